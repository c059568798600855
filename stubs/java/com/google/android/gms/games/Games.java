// Stand-in for Play Games (play-services-games, not served).
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play Games' entry point (play-services-games is not served). It is reached only
 * after a Google sign-in, which cannot succeed here.
 */
public final class Games {

    private Games() {
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }
}
