/*
 * Wraps Firebase Remote Config in a lazily created singleton and exposes typed getters for ad,
 * rating, reminder and content settings. Creating the instance applies the fetch settings and the
 * XML defaults, then starts a fetch-and-activate that runs in the background. Each getter reads
 * whatever values are active at call time, so early calls see the defaults until activation
 * completes.
 */
package app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalsario.jigsaw.puzzle.relax.R;

public class RemoteConfig {

    private static RemoteConfig instance;
    private final FirebaseRemoteConfig firebaseConfig;

    private RemoteConfig() {
        firebaseConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values count as fresh for 3600 seconds, one hour, so fetches within that window
        // are served from the cache.
        firebaseConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        firebaseConfig.fetchAndActivate();
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /**
     * Replaces the wrapper unconditionally. Because FirebaseRemoteConfig.getInstance returns the
     * shared default instance, this reapplies the settings and defaults and starts another
     * fetchAndActivate.
     */
    public static void reset() {
        instance = new RemoteConfig();
    }

    /**
     * A key missing from both the fetched values and the defaults reads as false here and as 0
     * from getLong.
     */
    public boolean isInterstitialBeforeLevelEnabled() {
        return firebaseConfig.getBoolean("interstitial_before_level_enabled");
    }

    public boolean isGameBannerEnabled() {
        return firebaseConfig.getBoolean("game_banner_enabled");
    }

    public boolean isShowOnlyNativeRateUs() {
        return firebaseConfig.getBoolean("show_only_native_rate_us");
    }

    public boolean isUseGoogleRateUs() {
        return firebaseConfig.getBoolean("use_google_rate_us");
    }

    /**
     * getLong is narrowed to int, so a remote value outside the int range wraps.
     */
    public int getInterstitialFirstDay() {
        return (int) firebaseConfig.getLong("interstitial_first_day");
    }

    public int getRateUsDialogInterval() {
        return (int) firebaseConfig.getLong("rate_us_dialog_interval");
    }

    public int getBeforeLevelInterstitialInterval() {
        return (int) firebaseConfig.getLong("before_level_interstitial_interval");
    }

    public int getReminderNotificationVersion() {
        return (int) firebaseConfig.getLong("reminder_notification_version");
    }

    /**
     * Fixed at 10.0; this value is not read from remote config.
     */
    public float getCompletionMovesPercent() {
        return 10.0f;
    }

    public int getNewImagesCount() {
        return (int) firebaseConfig.getLong("new_images_count");
    }

    public boolean canCollectKeys() {
        return firebaseConfig.getBoolean("can_collect_keys");
    }

}
