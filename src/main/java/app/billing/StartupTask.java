/*
 * Wraps a main-screen holder so MainActivity.runInterstitialUnlock can be scheduled later as a
 * plain Runnable.
 */
package app.billing;

import com.jalsario.relax.color.ui.activity.MainActivity;

import events.MainScreenHolder;

public final class StartupTask implements Runnable {
    private final MainScreenHolder mainScreenHolder;

    public StartupTask(MainScreenHolder mainScreenHolder) {
        this.mainScreenHolder = mainScreenHolder;
    }

    @Override
    public final void run() {
        MainActivity.runInterstitialUnlock(mainScreenHolder);
    }
}
