/*
 * Checks the sync that AppPrefs.saveFacebookLogin starts. Progress queued in LevelProgressStore is
 * registered and sent to the stub server, and the queues drain once the answer is merged. The test
 * then imitates a new install by dropping the database, clearing preferences and nulling App's
 * apiService. It logs in again with the same id and checks that the token and the progress come
 * back.
 */
package com.jalsario.relax.color.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsario.relax.color.App;
import com.jalsario.relax.color.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.AppPrefs;
import app.progress.LevelProgressStore;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SyncDataAsyncTaskTest {

    /**
     * Closes AppDatabase's static instance by reflection and clears the field so the closed one is
     * not reused, then deletes the "levels" database file.
     */
    private static void dropDatabase() throws ReflectiveOperationException {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        App.getInstance().deleteDatabase("levels");
    }

    /**
     * Up to 500 rounds of 10 ms sleep and a main-looper idle, about 5 s; the final assert fails if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        GameServer.start();
        dropDatabase();
    }

    @Test
    public void registersSendsTheQueuesAndALoginRestoresThemOnANewInstall() throws Exception {
        LevelProgressStore store = LevelProgressStore.getInstance();
        // With no stored token, the sync has to register first.
        App.getInstance().getPrefs().edit().remove("api_token").commit();
        store.addSyncStartedLevel("a01", 12);
        store.completeLevel("n01", 12);
        store.toggleLiked("a02", true);
        store.hideLevel("a03");
        store.unlockCollection("sea");

        // Logging in starts a sync that registers and sends the queues with the login id.
        AppPrefs.saveFacebookLogin("fb-1", null, null, true);
        // Sent queues are emptied once the answer is merged.
        waitFor(() -> AppPrefs.isFacebookIdSynchronized()
                && store.getSyncStartedLevels().isEmpty() && store.getSyncFinishedLevels().isEmpty()
                && store.getHiddenLevelNames().isEmpty() && store.getSyncUnlockedCollectionIds().isEmpty());
        // The token from the first registration; the reinstall below must be given the same one.
        String token = App.getInstance().getPrefs().getString("api_token", null);
        assertNotNull(token);
        // An answer that restores nothing leaves the first game's tutorial to come.
        assertFalse(AppPrefs.isFirstGameTutorialShown());

        // A new install registers anew; logging in with the same id gets everything back.
        dropDatabase();
        App.getInstance().getPrefs().edit().clear().commit();
        // Together with the cleared preferences and the dropped database, this leaves nothing of
        // the first install for the second login to reuse.
        Field service = App.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(App.getInstance(), null);
        AppPrefs.saveFacebookLogin("fb-1", null, null, true);
        // The database was dropped, so n01 can only be finished again through the server's answer.
        waitFor(() -> store.isLevelFinished("n01"));
        assertEquals(token, App.getInstance().getPrefs().getString("api_token", null));
        assertTrue(store.isLevelHidden("a03"));
        assertTrue(store.isCollectionUnlocked("sea"));
        assertTrue(store.isLevelLiked("a02"));
        assertTrue(AppPrefs.isFirstGameTutorialShown());
    }
}
