package app.billing;

import com.jalsario.relax.color.ui.activity.MainActivity;

import events.MainScreenHolder;

public final class StartupTask implements Runnable {
    public StartupTask(MainScreenHolder mainScreenHolder) {
    }

    @Override
    public final void run() {
        MainActivity.handleUnlockForInterstitial(null);
    }
}
