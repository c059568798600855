/*
 * Tests RestartDialog on level a01, which is marked finished and has saved progress 64, opened
 * over a plain Activity with a callback that records a restart. Two tests go through the
 * confirmation that the restart and delete buttons open, and check that each clears the finished
 * mark and the saved progress; restart calls the callback, and delete leaves it uncalled. The
 * third test waits for the preview picture to load from the stub GameServer, then checks that
 * tapping it shows the same bitmap in a ViewImageDialog.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.AppPrefs;
import app.progress.LevelProgressStore;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RestartDialogTest {

    private Level level;
    /**
     * Set only by the dialog's restart callback, so it stays false unless that callback runs.
     */
    private boolean restarted;
    private RestartDialog dialog;

    @Before
    public void finishTheLevel() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Started before the level lookup; the preview test later waits for a picture loaded from
        // this server.
        GameServer.start();
        level = AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0);
        // Gives the level a finished mark and saved progress, the two things that both confirm
        // paths must clear.
        LevelProgressStore.getInstance().completeLevel(level.getFileName(), 8);
        AppPrefs.saveLevelProgress(level, "progress", 64);
        // A bare Activity is enough to host the dialog; no main screen is built.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new RestartDialog(screen, level, () -> restarted = true);
        dialog.show();
    }

    /** Taps a button of the confirmation that the given button opens. */
    private void confirmWith(int buttonId, int confirmId) {
        // The first idle lets the confirmation appear so getLatestDialog finds it, and the second
        // lets the confirm click's work finish before the asserts.
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(confirmId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restartClearsTheProgressAndStartsAgain() {
        // The restart confirmation is accepted through a button with id exit, whereas the delete
        // confirmation below uses yes.
        confirmWith(R.id.restartButton, R.id.exit);

        assertFalse(LevelProgressStore.getInstance().isLevelFinished(level));
        // The 64 saved in setup must now read back as -1.
        assertEquals(-1, AppPrefs.getLevelRealProgress(level));
        assertTrue(restarted);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteDeletesTheLevelWithoutRestarting() {
        // Delete is confirmed with yes; the restart callback must stay uncalled.
        confirmWith(R.id.deleteButton, R.id.yes);

        assertFalse(LevelProgressStore.getInstance().isLevelFinished(level));
        assertEquals(-1, AppPrefs.getLevelRealProgress(level));
        assertFalse(restarted);
    }

    @Test
    public void viewShowsTheFinishedPictureFullSize() throws InterruptedException {
        // The preview loads from the server; it opens the picture once it has loaded.
        ImageView preview = dialog.findViewById(R.id.previewView);
        // Waits up to 400 rounds until a click listener shows that the preview has loaded. Each
        // round sleeps 5 ms of real time for the background load and advances the looper 50 ms, so
        // the wait is at most about 2 s real and 20 s of looper time.
        for (int i = 0; i < 400 && !preview.hasOnClickListeners(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        preview.performClick();
        Dialog view = ShadowDialog.getLatestDialog();
        assertTrue(view instanceof ViewImageDialog);
        ImageView picture = view.findViewById(R.id.image);
        // The preview wraps its bitmap in a RoundedBitmapDrawable and the full view uses a plain
        // BitmapDrawable; the unwrapped bitmaps must be equal.
        assertEquals(((RoundedBitmapDrawable) preview.getDrawable()).getBitmap(),
                ((BitmapDrawable) picture.getDrawable()).getBitmap());
    }
}
