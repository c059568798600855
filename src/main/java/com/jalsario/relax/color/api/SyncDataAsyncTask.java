/*
 * Sends the app's pending progress to the server in one background request and merges the reply
 * into local state. startSync snapshots the pending queues from LevelProgressStore and
 * SelectedIds, plus the push token, and passes them to a new task. doInBackground builds a
 * FinishedLevelsBody from that snapshot and from AppPrefs, then calls synchronize synchronously.
 * onPostExecute runs on the main thread, applies the reply, and only then removes the sent items
 * from the queues. registerDevice is a separate blocking call that gets and saves a token, and
 * progress is reported by posting ProgressEvent on the default EventBus.
 */
package com.jalsario.relax.color.api;

import android.os.AsyncTask;
import android.os.Build;

import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.body.FinishedLevel;
import com.jalsario.relax.color.api.body.FinishedLevelsBody;
import com.jalsario.relax.color.api.body.RegistrationBody;
import com.jalsario.relax.color.api.body.RegistrationResult;
import com.jalsario.relax.color.api.body.SynchronizationResult;

import retrofit2.Call;
import retrofit2.Response;

import app.AppPrefs;
import app.Analytics;
import app.SelectedIds;
import app.progress.LevelProgressStore;
import app.progress.LikedLevelEntity;
import com.jalsario.relax.color.db.AppDatabase;

import events.AllImagesUnlockedEvent;
import events.LevelsRestoredEvent;
import events.ProgressEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SyncDataAsyncTask extends AsyncTask<Void, Void, SynchronizationResult> {

    /**
     * Holds the store's getSyncStartedLevels set; cleared through removeSyncStartedLevels.
     */
    private final Set<FinishedLevel> startedLevels;
    /**
     * Pending finished levels from getSyncFinishedLevels; they are removed through
     * removeSyncFinishedLevels only after a successful reply.
     */
    private final Set<FinishedLevel> finishedLevels;
    /**
     * Names from getHiddenLevelNames, sent as unlocked levels and cleared through
     * removeHiddenLevels.
     */
    private final Set<String> unlockedLevels;
    /**
     * Holds getSyncUnlockedCollectionIds; cleared through removeSyncUnlockedCollections.
     */
    private final Set<String> unlockedCollections;
    /**
     * Copies of SelectedIds' enabled and disabled ids taken in startSync, so they are never null.
     * Later changes to SelectedIds alter neither what is sent nor what is passed to removeIds.
     */
    private final List<String> likedLevels;
    private final List<String> dislikedLevels;
    /**
     * Read from AppPrefs when the task is built and sent as it is, even when null.
     */
    private final String pushToken;

    private SyncDataAsyncTask(Set<FinishedLevel> startedLevels, Set<FinishedLevel> finishedLevels,
                              Set<String> unlockedLevels, Set<String> unlockedCollections,
                              List<String> likedLevels, List<String> dislikedLevels,
                              String pushToken) {
        this.startedLevels = startedLevels;
        this.finishedLevels = finishedLevels;
        this.unlockedLevels = unlockedLevels;
        this.unlockedCollections = unlockedCollections;
        this.likedLevels = likedLevels;
        this.dislikedLevels = dislikedLevels;
        this.pushToken = pushToken;
    }

    /**
     * Runs on the background thread through doInBackground, and execute blocks until the server
     * answers. A non-success status gives null, and a network failure throws IOException to the
     * caller; either way onPostExecute returns early and the pending queues stay untouched.
     */
    private SynchronizationResult requestSynchronization() throws IOException {
        FinishedLevelsBody body = new FinishedLevelsBody();
        body.setAndroidApiLevel(android.os.Build.VERSION.SDK_INT);
        // The literal version code 5 is sent, the same value registerDevice sends.
        body.setVersionCode(5);
        body.setSku(AppPrefs.getPremiumSku());
        body.setHintsCount(AppPrefs.getHintsCount());
        body.setKeysCount(AppPrefs.getKeysCount());
        body.setTransactionsCount(AppPrefs.getTransactionCount());

        // A null snapshot leaves the matching body list null. The sets are copied into ArrayLists
        // because the body holds List fields.
        if (startedLevels != null) {
            body.setStartedLevels(new ArrayList<>(startedLevels));
        }
        if (finishedLevels != null) {
            body.setFinishedLevels(new ArrayList<>(finishedLevels));
        }
        if (unlockedLevels != null) {
            body.setUnlockedLevels(new ArrayList<>(unlockedLevels));
        }
        if (unlockedCollections != null) {
            body.setUnlockedCollections(new ArrayList<>(unlockedCollections));
        }
        // These lists are never null because startSync always passes new ArrayLists, so only
        // emptiness is checked; an empty list leaves the body field null.
        if (!likedLevels.isEmpty()) {
            body.setLikedLevels(likedLevels);
        }
        if (!dislikedLevels.isEmpty()) {
            body.setDislikedLevels(dislikedLevels);
        }

        // A login id that is not yet linked is sent with the email and name, and network is
        // "facebook" when isFacebookLogin holds, otherwise "google". The synchronized flag is set
        // only in onPostExecute once a reply carries a token, so the id is resent on every sync
        // until then.
        if (AppPrefs.getLoggedInFacebookId() != null && !AppPrefs.isFacebookIdSynchronized()) {
            body.setRequestSynchronizationFacebookId(AppPrefs.getLoggedInFacebookId());
            body.setEmail(AppPrefs.getLoggedInEmail());
            body.setName(AppPrefs.getLoggedInName());
            body.setNetwork(AppPrefs.isFacebookLogin() ? "facebook" : "google");
        }

        // Same pattern for the Play Games id. If both ids are pending, this branch writes the same
        // email and name again and keeps the network set above.
        if (AppPrefs.getPlayGamesUserId() != null && !AppPrefs.isPlayGamesSynchronized()) {
            body.setRequestSynchronizationPlayGamesId(AppPrefs.getPlayGamesUserId());
            body.setEmail(AppPrefs.getLoggedInEmail());
            body.setName(AppPrefs.getLoggedInName());
        }

        body.setPushToken(pushToken);

        Call<SynchronizationResult> synchronizeCall = App.getInstance().getApiService().synchronize(body);
        // body() can be null even on a successful status; onPostExecute then treats it like a
        // failure.
        Response<SynchronizationResult> result = synchronizeCall.execute();
        if (result.isSuccessful()) {
            return result.body();
        } else {
            return null;
        }
    }

    /**
     * Returns "" for null or empty input and upper-cases only the first character, e.g. "acme"
     * gives "Acme", while "Acme" is returned unchanged.
     */
    private static String capitalizeFirst(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        return Character.isUpperCase(first) ? s : Character.toUpperCase(first) + s.substring(1);
    }

    private static String buildDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A model that already starts with the manufacturer is used alone so the name is not
        // doubled: manufacturer "acme" with model "acme x1" gives "Acme x1", with model "X1" gives
        // "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalizeFirst(model);
        }
        return capitalizeFirst(manufacturer) + " " + model;
    }

    /**
     * Blocking call that must run off the main thread. It returns the new token after saving it
     * through saveToken, or null when the call throws, the status is not successful or the body is
     * missing.
     */
    static String registerDevice() {
        RegistrationBody body = new RegistrationBody();
        body.setAndroidApiLevel(Build.VERSION.SDK_INT);
        body.setVersionCode(5);
        body.setDevice(buildDeviceName());
        body.setPremium(AppPrefs.hasPremium());
        body.setHintsCount(AppPrefs.getHintsCount());
        body.setKeysCount(AppPrefs.getKeysCount());
        body.setTransactionsCount(AppPrefs.getTransactionCount());

        Call<RegistrationResult> call = App.getInstance().getApiService().register(body);
        try {
            Response<RegistrationResult> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                String token = response.body().getToken();
                App.getInstance().saveToken(token);
                return token;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Does nothing on low-memory devices; forceSync skips this check.
     */
    public static void syncIfNeeded() {
        if (App.getInstance().isLowMemoryDevice()) {
            return;
        }

        startSync();
    }

    /**
     * Reads the store and SelectedIds at call time, so each task carries what was pending at that
     * moment. The same set objects are later passed back to the remove methods.
     */
    private static void startSync() {
        Set<FinishedLevel> startedLevels = LevelProgressStore.getInstance().getSyncStartedLevels();
        Set<FinishedLevel> finishedLevels = LevelProgressStore.getInstance().getSyncFinishedLevels();
        Set<String> unlockedLevels = LevelProgressStore.getInstance().getHiddenLevelNames();
        Set<String> unlockedCollections = LevelProgressStore.getInstance().getSyncUnlockedCollectionIds();

        String pushToken = AppPrefs.getPushToken();

        SyncDataAsyncTask task = new SyncDataAsyncTask(startedLevels, finishedLevels,
                unlockedLevels, unlockedCollections,
                new ArrayList<>(SelectedIds.getEnabledIds()),
                new ArrayList<>(SelectedIds.getDisabledIds()),
                pushToken);
        // Each sync builds a new task because an AsyncTask instance can be executed only once.
        task.execute();
    }

    public static void forceSync() {
        startSync();
    }

    /**
     * An IOException is printed and mapped to null, the same result as an unsuccessful status.
     */
    @Override
    protected SynchronizationResult doInBackground(Void... voids) {
        try {
            return requestSynchronization();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the main thread after doInBackground. On null nothing is applied or removed, so all
     * pending data stays queued for the next sync.
     */
    @Override
    protected void onPostExecute(SynchronizationResult result) {
        if (result == null) {
            return;
        }

        Analytics.logSimpleEvent(Analytics.Event.UserUpdated);

        // Counts are only raised, never lowered: with 3 local hints and 5 from the server the
        // value becomes 5, and with 7 local it stays 7. Null counts are skipped.
        if (result.getHintsCount() != null && AppPrefs.getHintsCount() < result.getHintsCount()) {
            AppPrefs.setHintsCount(result.getHintsCount());
        }
        if (result.getKeysCount() != null && AppPrefs.getKeysCount() < result.getKeysCount()) {
            AppPrefs.setKeysCount(result.getKeysCount());
        }

        // ProgressEvent values 10, 30, 60, 80 and 100 are posted in this fixed order as each stage
        // finishes.
        EventBus.getDefault().post(new ProgressEvent(10));

        if (result.getTransactionsCount() != null && AppPrefs.getTransactionCount() < result.getTransactionsCount()) {
            AppPrefs.setTransactionCount(result.getTransactionsCount());
        }
        if (result.getSku() != null) {
            // 24*60*60*1000*3 = 259,200,000 ms, which is three days and still fits in an int. Any
            // sku in the reply also posts AllImagesUnlockedEvent.
            AppPrefs.setPremium(result.getSku(), 24 * 60 * 60 * 1000 * 3);
            EventBus.getDefault().post(new AllImagesUnlockedEvent());
        }

        EventBus.getDefault().post(new ProgressEvent(30));

        // Restored finished levels mark the first-game tutorial as shown, go to deleteLevels and
        // then trigger LevelsRestoredEvent.
        if (result.getFinishedLevels() != null) {
            AppPrefs.markFirstGameTutorialShown();
            LevelProgressStore.getInstance().deleteLevels(result.getFinishedLevels());
            EventBus.getDefault().post(new LevelsRestoredEvent());
        }
        if (result.getUnlockedLevels() != null) {
            LevelProgressStore.getInstance().hideLevels(result.getUnlockedLevels());
        }
        if (result.getUnlockedCollections() != null) {
            LevelProgressStore.getInstance().unlockCollections(result.getUnlockedCollections());
        }

        EventBus.getDefault().post(new ProgressEvent(60));

        // Likes are read from the liked-levels table, so restored likes go there.
        if (result.getLikedLevels() != null) {
            for (String likedLevel : result.getLikedLevels()) {
                AppDatabase.getInstance().getLikedLevelDao().insert(new LikedLevelEntity(likedLevel));
            }
        }

        EventBus.getDefault().post(new ProgressEvent(80));

        // A token in the reply marks pending login ids as synchronized, which stops
        // requestSynchronization from sending them again, and the token is saved.
        if (result.getToken() != null) {
            Analytics.logSimpleEvent(Analytics.Event.UserRestored);
            if (AppPrefs.getLoggedInFacebookId() != null && !AppPrefs.isFacebookIdSynchronized()) {
                AppPrefs.markFacebookIdSynchronized();
            }
            if (AppPrefs.getPlayGamesUserId() != null && !AppPrefs.isPlayGamesSynchronized()) {
                AppPrefs.markPlayGamesSynchronized();
            }
            App.getInstance().saveToken(result.getToken());
        }

        // The sent items leave the pending queues only here, after the reply has been applied; a
        // null result never reaches this point, so nothing is lost.
        if (startedLevels != null) {
            LevelProgressStore.getInstance().removeSyncStartedLevels(startedLevels);
        }
        if (finishedLevels != null) {
            LevelProgressStore.getInstance().removeSyncFinishedLevels(finishedLevels);
        }
        if (unlockedLevels != null) {
            LevelProgressStore.getInstance().removeHiddenLevels(unlockedLevels);
        }
        if (unlockedCollections != null) {
            LevelProgressStore.getInstance().removeSyncUnlockedCollections(unlockedCollections);
        }
        SelectedIds.removeIds(likedLevels, dislikedLevels);

        EventBus.getDefault().post(new ProgressEvent(100));
    }
}
