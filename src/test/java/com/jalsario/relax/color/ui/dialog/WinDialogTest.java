/*
 * Opens a WinDialog over a plain Activity for level a01. It checks that the dialog adds the given
 * key reward to the stored count and shows the new total, and that its like button marks the level
 * liked. Each test builds its dialog through openFor, so the field is set by the time tearDown
 * dismisses it and idles the looper.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import app.AppPrefs;
import app.progress.LevelProgressStore;

@RunWith(RobolectricTestRunner.class)
public class WinDialogTest {

    /**
     * Set by openFor; tearDown dereferences it, so every test must call openFor first.
     */
    private WinDialog dialog;

    @Before
    public void setUp() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Closing it takes it off the bus, where later tests post.
        dialog.dismiss();
        // Idling runs anything the dismissal posted to the main looper before the next test
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openFor(Level level, int reward) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new WinDialog(screen, level, reward);
        dialog.show();
    }

    private static Level level() {
        return AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0);
    }

    @Test
    public void addsTheKeysRewardOfTheSize() {
        int before = AppPrefs.getKeysCount();
        // Size 8 is worth 4 keys, as the game passes it on.
        int reward = DialogStartLevel.createPuzzleSizes().get(1).getReward();
        openFor(level(), reward);

        // Five seconds of looper time let any delayed work of the dialog finish before the count
        // and the text are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(before + reward, AppPrefs.getKeysCount());
        // The label must show the whole new total (before plus reward), not just the reward.
        assertEquals(String.valueOf(before + reward), ((TextView) dialog.findViewById(R.id.keysText)).getText().toString());
    }

    @Test
    public void likeTogglesTheLevelsLike() {
        Level level = level();
        // The reward value plays no part in this check.
        openFor(level, 2);

        dialog.findViewById(R.id.likeButton).performClick();

        // This is checked right after the click with no looper idle, so the like must be stored
        // during the click itself.
        assertTrue(LevelProgressStore.getInstance().isLevelLiked(level.getFileName()));
    }
}
