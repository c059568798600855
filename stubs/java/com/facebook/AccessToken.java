// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token. Login never succeeds here, so none is issued.
 */
public final class AccessToken {
    private final String userId;

    private AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
