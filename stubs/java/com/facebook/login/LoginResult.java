// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's login result. The stand-in login never succeeds, so none is made.
 */
public final class LoginResult {
    private final AccessToken accessToken;

    private LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
