/*
 * Starts JigsawGameActivity on a freshly cut 3x3 level and checks its hint buttons and the win
 * path. startGame() builds the activity from JigsawGameActivity.createIntent, then runs the looper
 * and draws the GameView until isReady(). Each test then works on the activity, gameView and level
 * fields that startGame() filled.
 */
package com.jalsario.relax.color.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.game.GameView;
import com.jalsario.relax.color.model.Level;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.AppPrefs;
import app.Backgrounds;
import app.progress.LevelProgressStore;
import events.LevelFinishedEvent;
import hints.Hint3Dialog;
import hints.Hint4Dialog;
import puzzle.BorderGenerator;
import puzzle.PointStore;
import puzzle.PuzzleBoardTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawGameActivityTest {
    private JigsawGameActivity activity;
    private GameView gameView;
    private Level level;

    @Before
    public void startGame() {
        // The game relies on App.enabled, which LoadingActivity sets on a real start.
        App.enabled = true;
        // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppPrefs.markFirstGameTutorialShown();
        // Clears sticky events left by earlier tests, so the LevelFinishedEvent found later is
        // this test's own.
        EventBus.getDefault().removeAllStickyEvents();
        // The nanoTime suffix gives each test its own level, so points and progress saved by
        // another test do not carry over.
        BorderGenerator generator = PuzzleBoardTest.cut("game" + System.nanoTime(), 200, 160, 3);
        level = generator.getLevel();
        activity = Robolectric.buildActivity(JigsawGameActivity.class,
                JigsawGameActivity.createIntent(RuntimeEnvironment.getApplication(), generator)).setup().get();
        gameView = activity.findViewById(R.id.gameView);
        // The board is built by an AsyncTask; wait for it, then let the pieces fly into the tray.
        for (int i = 0; i < 100 && !gameView.isReady(); i++) {
            // Up to 100 rounds of 100 ms looper time; drawing waits for a laid-out width, since a
            // bitmap needs a positive size.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (gameView.getWidth() > 0) {
                gameView.draw(new Canvas(Bitmap.createBitmap(gameView.getWidth(), gameView.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    @Test
    public void edgesHintAndPlaceHint() {
        activity.findViewById(R.id.hint1Btn).performClick();
        assertTrue(gameView.isShowOnlyBorders());
        // The button shows the mode through its activated state.
        assertTrue(activity.findViewById(R.id.hint1Btn).isActivated());

        int hints = AppPrefs.getHintsCount();
        activity.findViewById(R.id.hint2Btn).performClick();
        assertEquals(hints - 1, AppPrefs.getHintsCount());
        // The one hint spent places one piece, whose position is the only one saved for this
        // level.
        assertEquals(1, PointStore.getInstance().loadPoints(level).size());
    }

    @Test
    public void winRecordsLevelAndTellsMainScreen() {
        while (gameView.autoPlaceNext()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // An extra second lets the completion's posted work run, so the level is recorded and the
        // win dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LevelProgressStore.getInstance().isLevelFinished(level));

        // Taken before the wait, as the latest dialog once the level is won.
        Dialog winDialog = ShadowDialog.getLatestDialog();
        // Continue answers once the keys have flown in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        winDialog.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(winDialog.isShowing());
        // The event is sticky, so it stays on the bus for a subscriber that registers later.
        assertNotNull(EventBus.getDefault().getStickyEvent(LevelFinishedEvent.class));
    }

    @Test
    public void pictureHintAndBackgroundHint() {
        activity.findViewById(R.id.hint3Btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Hint3Dialog);
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.hint4Btn).performClick();
        Hint4Dialog dialog = (Hint4Dialog) ShadowDialog.getLatestDialog();
        ViewGroup icons = dialog.findViewById(R.id.hint4Backgrounds);
        // The third icon matches the third background, since the icons follow the order of
        // Backgrounds.getAll().
        icons.getChildAt(2).performClick();
        Backgrounds.Background chosen = Backgrounds.getInstance().getAll().get(2);
        assertEquals(chosen, Backgrounds.getInstance().getCurrent());
        // The choice is applied at once to the activity's background view as a plain colour.
        assertEquals(chosen.getColor(), ((ColorDrawable) activity.findViewById(R.id.backgroundImage).getBackground()).getColor());
        // Choosing a background also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
