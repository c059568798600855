package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the Mobile Ads SDK once for the process and tells waiting callers when the start has
 * finished.
 */
public class AdAvailability {

    private static AdAvailability instance;

    private final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    private InitializationStatus status;
    private boolean started;
    private boolean initializationFailed;

    private AdAvailability() {
    }

    public static AdAvailability getInstance() {
        if (instance == null) {
            instance = new AdAvailability();
        }
        return instance;
    }

    /**
     * Called by App.initServices; later calls do nothing, so the SDK starts once.
     */
    public void initialize(Context context) {
        if (started) {
            return;
        }
        started = true;
        try {
            MobileAds.initialize(context, this::onInitialized);
        } catch (RuntimeException e) {
            // The SDK throws when it cannot start; callers then stop waiting for ads.
            e.printStackTrace();
            initializationFailed = true;
            listeners.clear();
        }
    }

    /**
     * Runs the listener at once when the SDK has started, otherwise once it has.
     */
    public void whenInitialized(OnInitializationCompleteListener listener) {
        if (status != null) {
            listener.onInitializationComplete(status);
        } else if (!initializationFailed) {
            listeners.add(listener);
        }
    }

    public boolean isInitialized() {
        return status != null;
    }

    public boolean isInitializationFailed() {
        return initializationFailed;
    }

    private void onInitialized(InitializationStatus initializationStatus) {
        status = initializationStatus;
        // A copy, because a listener may register another one while the list is walked.
        List<OnInitializationCompleteListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(initializationStatus);
        }
    }
}
