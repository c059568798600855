package app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalsario.jigsaw.puzzle.relax.R;

/**
 * A lazily created singleton that is not synchronized; reset swaps in a new instance, and
 * references already held keep the old one.
 */
public class RemoteConfig {

    private static RemoteConfig instance;
    private final FirebaseRemoteConfig firebaseConfig;

    private RemoteConfig() {
        firebaseConfig = FirebaseRemoteConfig.getInstance();
        firebaseConfig.w(new oc.l_2.b_2().e(3600L).c());
        firebaseConfig.x(R.xml.remote_config_defaults);
        firebaseConfig.i();
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /**
     * The new instance applies the settings and defaults again in its constructor.
     */
    public static void reset() {
        instance = new RemoteConfig();
    }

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

    public int getInterstitialFirstDay() {
        return (int) firebaseConfig.o("interstitial_first_day");
    }

    public int getRateUsDialogInterval() {
        return (int) firebaseConfig.o("rate_us_dialog_interval");
    }

    public int getBeforeLevelInterstitialInterval() {
        return (int) firebaseConfig.o("before_level_interstitial_interval");
    }

    public int getReminderNotificationVersion() {
        // Only 1 selects the stepped reminder schedule in NotificationScheduler; every other value
        // selects the daily one.
        return (int) firebaseConfig.o("reminder_notification_version");
    }

    /**
     * A constant that is not read from remote config.
     */
    public float getFixedFloat() {
        return 10.0f;
    }

    public int getNewImagesCount() {
        return (int) firebaseConfig.o("new_images_count");
    }

    public boolean canCollectKeys() {
        return firebaseConfig.getBoolean("can_collect_keys");
    }

}
