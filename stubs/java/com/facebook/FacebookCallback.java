// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
