// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager, which routes activity results to the login
 * callback. The stand-in login answers without an activity, so no result is ever its.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
