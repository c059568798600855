package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.JigsawCollection;
import com.jalsario.relax.color.ui.fragment.JigsawCollectionFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.AppPrefs;
import app.progress.LevelProgressStore;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class DialogUnlockCollectionTest {

    @After
    public void tearDown() {
        // Lets the click guard of bound buttons reset for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the collection screen with the given keys, taps unlock, then yes; returns the next
     * dialog, checked before a sync can answer.
     */
    private Dialog unlockWith(JigsawCollection collection, int keys) {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppPrefs.setKeysCount(keys);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, JigsawCollectionFragment.newInstance(collection))
                .commitNow();
        screen.findViewById(R.id.unblockBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void enoughKeysUnlockTheCollectionAndStaySpentAfterTheSync() throws InterruptedException {
        GameServer.start();
        // The sync that the unlock starts reads the keys at once, as its background thread often
        // does on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JigsawCollection collection = AmazonApi.getInstance().getCollections().get(1);

        Dialog shown = unlockWith(collection, collection.getKeys());

        assertTrue(shown instanceof DialogCollectionUnlocked);
        assertTrue(LevelProgressStore.getInstance().isCollectionUnlocked(collection.getId()));
        assertEquals(0, AppPrefs.getKeysCount());
        // The unlock starts a sync; its answer empties the queue of collections to send.
        for (int i = 0; i < 500 && !LevelProgressStore.getInstance().getSyncUnlockedCollectionIds().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(LevelProgressStore.getInstance().getSyncUnlockedCollectionIds().isEmpty());
        assertEquals(0, AppPrefs.getKeysCount());
    }

    @Test
    public void tooFewKeysOpenTheNotUnlockedDialog() {
        JigsawCollection collection = AmazonApi.getInstance().getCollections().get(0);

        Dialog shown = unlockWith(collection, collection.getKeys() - 1);

        assertTrue(shown instanceof DialogCollectionNotUnlocked);
        assertFalse(LevelProgressStore.getInstance().isCollectionUnlocked(collection.getId()));
        assertEquals(collection.getKeys() - 1, AppPrefs.getKeysCount());
    }
}
