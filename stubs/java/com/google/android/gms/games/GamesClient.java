// Stand-in for Play Games (play-services-games, not served).
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Games' client. There are no Play Games popups here, so the view is not used.
 */
public final class GamesClient {

    GamesClient() {
    }

    public Task<Void> setViewForPopups(View view) {
        return Tasks.forResult(null);
    }
}
