/*
 * Keeps the app's persisted state as static getters and setters over the SharedPreferences
 * returned by App.getInstance().getPrefs(): tutorial and display flags, music track unlocks, hint,
 * key and bucket balances, login identities, ad and notification counters, premium state,
 * per-level progress and cached store prices. Balance mutators read the current value, write the
 * new total, add one to a shared transaction counter (setHintsCount excepted) and post an EventBus
 * event carrying the new total. Writes go through apply(), which updates the in-memory preferences
 * at once and persists in the background, so a getter called right after a setter already sees the
 * new value.
 */
package app;

import android.content.SharedPreferences;

import billing.StoreProduct;

import org.greenrobot.eventbus.EventBus;

import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.SyncDataAsyncTask;
import com.jalsario.relax.color.model.Level;

import events.BucketsChangedEvent;
import events.FacebookLoginEvent;
import events.HintsChangedEvent;
import events.KeysChangedEvent;
import events.SyncRequestEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AppPrefs {
    /**
     * Low-memory devices always report the tutorial as shown, whatever the stored flag says, so
     * markFirstGameTutorialShown has no visible effect there.
     */
    public static boolean isFirstGameTutorialShown() {
        if (App.getInstance().isLowMemoryDevice()) {
            return true;
        }
        return getPreferences().getBoolean("first_game_tutorial_shown", false);
    }

    public static void markFirstGameTutorialShown() {
        getPreferences().edit().putBoolean("first_game_tutorial_shown", true).apply();
    }

    /**
     * Same low-memory override as the tutorial flag: those devices are always treated as low-res,
     * and markLowResVersion only matters on other devices.
     */
    public static boolean isLowResVersion() {
        if (App.getInstance().isLowMemoryDevice()) {
            return true;
        }
        return getPreferences().getBoolean("low_res_version", false);
    }

    public static void markLowResVersion() {
        getPreferences().edit().putBoolean("low_res_version", true).apply();
    }

    public static boolean isRemoveFinishedImages() {
        return getPreferences().getBoolean("remove_finished_images", false);
    }

    /**
     * Returns, in input order, the track ids whose play flag is set. Track 0 defaults to playable
     * and every other id defaults to not playable, so on a fresh install [0, 3, 5] yields [0].
     * Duplicate ids in the input appear duplicated in the output.
     */
    public static List<Integer> filterPlayableTrackIds(List<Integer> trackIds) {
        List<Integer> result = new ArrayList<>();

        SharedPreferences prefs = getPreferences();
        for (Integer trackId : trackIds) {
            if (prefs.getBoolean("play_track_with_id_" + trackId, trackId == 0)) {
                result.add(trackId);
            }
        }
        return result;
    }

    /**
     * Stores the flag under the per-track key that filterPlayableTrackIds reads. The last write
     * stores played as given, so passing false turns a track off, including track 0, whose default
     * would otherwise be playable.
     */
    public static void setTrackPlayed(int trackId, boolean played) {
        boolean prevPlayed = getPreferences().getBoolean("play_track_with_id_" + trackId, false);

        if (trackId > 0 && !prevPlayed && played) {
            getPreferences().edit().putBoolean("play_track_with_id_" + trackId, true).apply();
        }

        getPreferences().edit().putBoolean("play_track_with_id_" + trackId, played).apply();
    }

    /**
     * Overwrites the hint balance and notifies listeners. Unlike every other balance change here,
     * it leaves the transaction counter unchanged.
     */
    public static void setHintsCount(int hintsCount) {
        getPreferences().edit().putInt("hintsCount", hintsCount).apply();
        EventBus.getDefault().post(new HintsChangedEvent(hintsCount));
    }

    /**
     * Overwrites the key balance, counts one transaction and notifies listeners with the new
     * total.
     */
    public static void setKeysCount(int keysCount) {
        getPreferences().edit().putInt("keysCount", keysCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new KeysChangedEvent(keysCount));
    }

    public static void addHints(int hintsAdd) {
        // Adds to the current balance, which is 3 if never stored, so a first addHints(2) stores
        // 5. A negative hintsAdd lowers the balance with no floor.
        int hintsCount = getHintsCount() + hintsAdd;
        getPreferences().edit().putInt("hintsCount", hintsCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new HintsChangedEvent(hintsCount));
    }

    public static void addKeys(int keysAdd) {
        // Fresh installs start at 5 keys, so a first addKeys(3) stores 8.
        int keysCount = getKeysCount() + keysAdd;
        getPreferences().edit().putInt("keysCount", keysCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new KeysChangedEvent(keysCount));
    }

    public static void addBuckets(int bucketsAdd) {
        // Fresh installs start at 3 buckets, so a first addBuckets(1) stores 4.
        int bucketsCount = getBucketsCount() + bucketsAdd;
        getPreferences().edit().putInt("bucketsCount", bucketsCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new BucketsChangedEvent(bucketsCount));
    }

    public static void useHints(int hintsUse) {
        int hintsCount = getHintsCount();
        // Clamped at zero: with 3 hints, useHints(5) stores 0, and the event reports 0.
        hintsCount = Math.max(0, hintsCount - hintsUse);
        getPreferences().edit().putInt("hintsCount", hintsCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new HintsChangedEvent(hintsCount));
    }

    public static void useKeys(int keysUse) {
        int keysCount = getKeysCount();
        // Unlike useHints there is no clamp here: with 5 keys, useKeys(7) stores -2 and the event
        // reports -2.
        keysCount -= keysUse;
        getPreferences().edit().putInt("keysCount", keysCount).apply();
        incrementTransactionCount();
        EventBus.getDefault().post(new KeysChangedEvent(keysCount));
    }

    /**
     * The default of 3 is the starting balance that addHints and useHints build on until a value
     * is written.
     */
    public static int getHintsCount() {
        return getPreferences().getInt("hintsCount", 3);
    }

    public static int getKeysCount() {
        return getPreferences().getInt("keysCount", 5);
    }

    public static int getBucketsCount() {
        return getPreferences().getInt("bucketsCount", 3);
    }

    public static void setTransactionCount(long count) {
        getPreferences().edit().putLong("transactionCount", count).apply();
    }

    public static long getTransactionCount() {
        return getPreferences().getLong("transactionCount", 0);
    }

    /**
     * Reads the current count, which is 0 if never stored, and writes it back plus one. Each
     * balance change calls this once.
     */
    private static void incrementTransactionCount() {
        setTransactionCount(getTransactionCount() + 1);
    }

    /**
     * Defaults to tab position 1 when nothing was saved.
     */
    public static int getLastTabPosition() {
        return getPreferences().getInt("last_tab_position", 1);
    }

    public static void setLastTabPosition(int position) {
        getPreferences().edit().putInt("last_tab_position", position).apply();
    }

    public static void setLastUpdatedTime(long time) {
        getPreferences().edit().putLong("last_updated_time", time).apply();
    }

    public static long getLastUpdatedTime() {
        return getPreferences().getLong("last_updated_time", 0);
    }

    /**
     * Writes the four login values before posting FacebookLoginEvent and SyncRequestEvent, so
     * subscribers reading these preferences already see the new identity. It then starts a sync
     * through SyncDataAsyncTask. The getters return null both for a null value and for one never
     * saved.
     */
    public static void saveFacebookLogin(String facebookId, String email, String name, boolean usingFacebook) {
        getPreferences().edit().putString("logged_in_facebook_id", facebookId).apply();
        getPreferences().edit().putString("logged_in_email", email).apply();
        getPreferences().edit().putString("logged_in_name", name).apply();
        getPreferences().edit().putBoolean("PREFS_IS_FACEBOOK_LOGIN", usingFacebook).apply();
        EventBus.getDefault().post(new FacebookLoginEvent());
        EventBus.getDefault().post(new SyncRequestEvent());
        SyncDataAsyncTask.syncIfNeeded();
    }

    /**
     * All three login getters return null until saveFacebookLogin has run.
     */
    public static String getLoggedInFacebookId() {
        return getPreferences().getString("logged_in_facebook_id", null);
    }

    public static String getLoggedInName() {
        return getPreferences().getString("logged_in_name", null);
    }

    public static String getLoggedInEmail() {
        return getPreferences().getString("logged_in_email", null);
    }

    public static boolean isFacebookLogin() {
        return getPreferences().getBoolean("PREFS_IS_FACEBOOK_LOGIN", false);
    }

    public static void markFacebookIdSynchronized() {
        getPreferences().edit().putBoolean("logged_in_facebook_id_is_synchronized", true).apply();
    }

    public static boolean isFacebookIdSynchronized() {
        return getPreferences().getBoolean("logged_in_facebook_id_is_synchronized", false);
    }

    public static boolean isPlayGamesSynchronized() {
        return getPreferences().getBoolean("logged_in_play_games_is_synchronized", false);
    }

    public static void markPlayGamesSynchronized() {
        getPreferences().edit().putBoolean("logged_in_play_games_is_synchronized", true).apply();
    }

    /**
     * Stores the Play Games identity and starts a sync. Unlike saveFacebookLogin, it posts no
     * events.
     */
    public static void savePlayGamesLogin(String userId, String email, String name) {
        getPreferences().edit().putString("play_games_user_id", userId).apply();
        getPreferences().edit().putString("play_games_user_email", email).apply();
        getPreferences().edit().putString("play_games_user_name", name).apply();
        SyncDataAsyncTask.syncIfNeeded();
    }

    public static String getPlayGamesUserId() {
        return getPreferences().getString("play_games_user_id", null);
    }

    public static boolean isLoginOfferRequested() {
        return getPreferences().getBoolean("login_offer_request", false);
    }

    public static void markLoginOfferRequested() {
        getPreferences().edit().putBoolean("login_offer_request", true).apply();
    }

    /**
     * getPlayGamesLoginFirstTry returns 0 until this has been called.
     */
    public static void setPlayGamesLoginFirstTry(long mills) {
        getPreferences().edit().putLong("play_games_login_first_try", mills).apply();
    }

    public static long getPlayGamesLoginFirstTry() {
        return getPreferences().getLong("play_games_login_first_try", 0);
    }

    public static void setInterstitialAdsCounter(int count) {
        getPreferences().edit().putInt("interstitial_ads_counter", count).apply();
    }

    public static int getInterstitialAdsCounter() {
        return getPreferences().getInt("interstitial_ads_counter", 0);
    }

    public static void setFreeAdsLevelCounter(int count) {
        getPreferences().edit().putInt("free_ads_level_counter", count).apply();
    }

    public static int getFreeAdsLevelCounter() {
        return getPreferences().getInt("free_ads_level_counter", 0);
    }

    public static void setRewardedAdsCounter(int count) {
        getPreferences().edit().putInt("rewarded_ads_counter", count).apply();
    }

    public static int getRewardedAdsCounter() {
        return getPreferences().getInt("rewarded_ads_counter", 0);
    }

    public static boolean isFixedFrame() {
        return getPreferences().getBoolean("is_fixed_frame", false);
    }

    public static void setSelectSettings(boolean selectSettings) {
        getPreferences().edit().putBoolean("select_settings", selectSettings).apply();
    }

    public static boolean isAppFirstStartLogged() {
        return getPreferences().getBoolean("app_first_start_logged", false);
    }

    public static boolean isNativeRateUseRequested() {
        return getPreferences().getBoolean("native_rate_use_requested", false);
    }

    public static boolean isNotificationsEnabled() {
        return getPreferences().getBoolean("is_notifications_enabled", true);
    }

    public static void setNotificationsEnabled(boolean notificationsEnabled) {
        getPreferences().edit().putBoolean("is_notifications_enabled", notificationsEnabled).apply();
    }

    public static void setNativeRateUseRequested(boolean nativeRateUseRequested) {
        getPreferences().edit().putBoolean("native_rate_use_requested", nativeRateUseRequested).apply();
    }

    public static String getPushToken() {
        return getPreferences().getString("push_token", null);
    }

    public static int getNotificationCount() {
        return getPreferences().getInt("notification_count", 0);
    }

    public static void setNotificationCount(int notificationCount) {
        getPreferences().edit().putInt("notification_count", notificationCount).apply();
    }

    public static void setNotificationDaysLeft(int notificationDaysLeft) {
        getPreferences().edit().putInt("notification_days_left", notificationDaysLeft).apply();
    }

    public static void setPushToken(String pushToken) {
        getPreferences().edit().putString("push_token", pushToken).apply();
    }

    /**
     * Counts every ad shown and logs an analytics event only at the milestone counts 10, 30, 50,
     * 100, 200, 500 and 1000. The 30th call logs AdsShownCount30 and the 31st logs nothing.
     */
    public static void trackAdsShown() {
        int adsShowCount = getPreferences().getInt("ads_shown", 0);
        adsShowCount++;
        getPreferences().edit().putInt("ads_shown", adsShowCount).apply();
        int logCount = 0;
        switch (adsShowCount) {
            case 10:
            case 30:
            case 50:
            case 100:
            case 200:
            case 500:
            case 1000:
                logCount = adsShowCount;
                break;
        }
        if (logCount != 0) {
            Analytics.logEvent("AdsShownCount" + logCount);
        }
    }

    /**
     * True when RemoteConfig's canCollectKeys returns true or when any premium SKU is stored. The
     * stored SKU alone is enough, whatever the disable start and duration hold.
     */
    public static boolean hasPremium() {
        return RemoteConfig.getInstance().canCollectKeys() || getPremiumSku() != null;
    }

    /**
     * Saves the SKU, a disable start reset to 0 and the given duration in one apply, so the three
     * values always change together.
     */
    public static void setPremium(String premiumSku, long delay) {
        getPreferences().edit()
                .putString("premiumSku", premiumSku)
                .putLong("premiumDisableStartTime", 0)
                .putLong("premiumDisableDurationTime", delay)
                .apply();
    }

    public static void setSoundEnabled(boolean soundEnabled) {
        getPreferences().edit().putBoolean("is_sound_enabled", soundEnabled).apply();
    }

    public static boolean isSoundEnabled() {
        return getPreferences().getBoolean("is_sound_enabled", true);
    }

    public static void setMusicEnabled(boolean musicEnabled) {
        getPreferences().edit().putBoolean("is_music_enabled", musicEnabled).apply();
    }

    public static boolean isMusicEnabled() {
        // Music is off by default, while sound defaults to on.
        return getPreferences().getBoolean("is_music_enabled", false);
    }

    public static int getFinishedLevelsCount() {
        return getPreferences().getInt("finished_levels_count", 0);
    }

    /**
     * Increments before comparing, so the tenth finished level logs ColoringFinished10. The
     * milestone counts are the same as in trackAdsShown.
     */
    public static void countFinishedLevel() {
        int finishedLevelsCount = getPreferences().getInt("finished_levels_count", 0);
        getPreferences().edit().putInt("finished_levels_count", ++finishedLevelsCount).apply();
        int logCount = 0;
        switch (finishedLevelsCount) {
            case 10:
            case 30:
            case 50:
            case 100:
            case 200:
            case 500:
            case 1000:
                logCount = finishedLevelsCount;
                break;
        }
        if (logCount != 0) {
            Analytics.logEvent("ColoringFinished" + logCount);
        }
    }

    public static void setAlternativeReminderCounter(int counter) {
        getPreferences().edit().putInt("alternative_reminder_notification_counter", counter).apply();
    }

    public static int getAlternativeReminderCounter() {
        return getPreferences().getInt("alternative_reminder_notification_counter", 0);
    }

    public static void markRatingDone() {
        getPreferences().edit().putBoolean("rating_done", true).apply();
    }

    public static boolean isRatingDone() {
        return getPreferences().getBoolean("rating_done", false);
    }

    /**
     * Each privacy key has its own flag, so acceptance stored under one key says nothing about
     * another. InstallInfo.getPrivacyKey supplies the key.
     */
    public static void acceptPrivacyPolicy(long privacyKey) {
        getPreferences().edit().putBoolean("privacy_policy_accepted_" + privacyKey, true).apply();
    }

    public static boolean isPrivacyPolicyAccepted(long privacyKey) {
        return getPreferences().getBoolean("privacy_policy_accepted_" + privacyKey, false);
    }

    public static void setFinishedImagesAfterGoodRating(int finishedImagesAfterGoodRating) {
        getPreferences().edit().putInt("finished_images_after_good_rating_given", finishedImagesAfterGoodRating).apply();
    }

    public static int getFinishedImagesAfterGoodRating() {
        return getPreferences().getInt("finished_images_after_good_rating_given", 0);
    }

    /**
     * Delegates to setPremium with a one-day duration of 86,400,000 ms.
     */
    public static void setPremiumSku(String sku) {
        setPremium(sku, TimeUnit.DAYS.toMillis(1));
    }

    public static String getPremiumSku() {
        return getPreferences().getString("premiumSku", null);
    }

    /**
     * Both keys are built from the level's file name and written in one editor, so the progress
     * text and the numeric progress are applied together.
     */
    public static void saveLevelProgress(Level level, String progress, int realProgress) {
        getPreferences().edit()
                .putString("level_progress3_" + level.getFileName(), progress)
                .putInt("level_real_progress_" + level.getFileName(), realProgress)
                .apply();
    }

    /**
     * -1 marks a level with no saved progress, distinct from a real value of 0.
     */
    public static int getLevelRealProgress(Level level) {
        return getPreferences().getInt("level_real_progress_" + level.getFileName(), -1);
    }

    /**
     * The seed is keyed by file name and size, so one level keeps a separate seed for each size.
     * getLevelSeed returns 0 for any combination never saved.
     */
    public static void setLevelSeed(Level level, int size, long seed) {
        getPreferences().edit().putLong("level_seed_" + level.getFileName() + "_size_" + size, seed).apply();
    }

    public static long getLevelSeed(Level level, int size) {
        return getPreferences().getLong("level_seed_" + level.getFileName() + "_size_" + size, 0);
    }

    public static void setLevelSize(Level level, int size) {
        getPreferences().edit().putInt("level_size_" + level.getFileName(), size).apply();
    }

    /**
     * Sets a liked flag for each id in a single apply. Existing liked flags are left untouched,
     * and an empty set writes nothing new.
     */
    public static void addLikedLevelIds(Set<String> levelIds) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String levelId : levelIds) {
            editor.putBoolean("level_liked_id_" + levelId, true);
        }
        editor.apply();
    }

    /**
     * Returns 0 when no size was saved for this level.
     */
    public static int getLevelSize(Level level) {
        return getPreferences().getInt("level_size_" + level.getFileName(), 0);
    }

    public static void setPremiumDisableStart(long start) {
        getPreferences().edit().putLong("premiumDisableStartTime", start).apply();
    }

    public static long getPremiumDisableStart() {
        return getPreferences().getLong("premiumDisableStartTime", 0);
    }

    /**
     * Defaults to one day when setPremium was never called, which matches the duration
     * setPremiumSku uses.
     */
    public static long getPremiumDisableDuration() {
        return getPreferences().getLong("premiumDisableDurationTime", TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Returns the text saved by saveLevelProgress, or null when none exists.
     */
    public static String getLevelProgress(Level level) {
        return getPreferences().getString("level_progress3_" + level.getFileName(), null);
    }

    public static void setLastFinishedImageId(String levelId) {
        getPreferences().edit().putString("last_finished_image_id", levelId).apply();
    }

    public static void markAppFirstStartLogged() {
        getPreferences().edit().putBoolean("app_first_start_logged", true).apply();
    }

    /**
     * Drops the two cached entries for the lifetime SKU first, then writes a display price and a
     * micros amount for each product. Removals and puts share one editor, and a later put replaces
     * an earlier removal of the same key. As a result the lifetime price survives only if kList
     * contains it, while prices of other SKUs absent from the list stay cached.
     */
    public static void saveSkuPrices(List<StoreProduct> kList) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("sku_price_premiumversionlifetime");
        editor.remove("sku_price_micros_premiumversionlifetime");
        for (StoreProduct storeProduct : kList) {
            editor.putString("sku_price_" + storeProduct.sku.id, storeProduct.price);
            editor.putLong("sku_price_micros_" + storeProduct.sku.id, storeProduct.priceAmount.micros);
        }
        editor.apply();
    }

    /**
     * Every accessor here reads and writes through this one instance taken from App.
     */
    public static SharedPreferences getPreferences() {
        return App.getInstance().getPrefs();
    }

    /**
     * Returns the formatted price string cached by saveSkuPrices, or null for an unknown SKU.
     */
    public static String getSkuPrice(String sku) {
        return getPreferences().getString("sku_price_" + sku, null);
    }
}
