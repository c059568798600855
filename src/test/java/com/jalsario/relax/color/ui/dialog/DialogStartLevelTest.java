/*
 * Opens the level start dialog over a running MainActivity by posting LevelUnlockedEvent, while
 * GameServer serves the pictures. One test follows the download until play is enabled, moves the
 * ViewPager2 to its last size and waits for play again. It then checks that play starts
 * JigsawGameActivity, stores size 20 for the level and closes the dialog. The other test builds a
 * level from a small JSON string and expects the dialog to close with the no-connection toast.
 */
package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.api.JsonLevel;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.activity.JigsawGameActivity;
import com.jalsario.relax.color.ui.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.AppPrefs;
import events.LevelUnlockedEvent;
import stubserver.GameServer;

/** Native graphics: cutting the picture reads its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogStartLevelTest {

    /**
     * A fresh MainActivity for each test, built in setUp and destroyed in tearDown.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; every test's download goes to it.
        GameServer.start();
    }

    @Before
    public void setUp() {
        // Android starts the manifest's providers; Robolectric does not, and Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        // A main screen left running would keep hearing the bus in the next test.
        main.pause().stop().destroy();
    }

    /**
     * Up to 500 rounds of 10 ms real sleep, each followed by running the tasks already due on the
     * main looper, so about 5 s of real time at most before the final assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens a free level the way a tap on it does, and returns its start dialog. */
    private Dialog open(Level level) throws InterruptedException {
        // The event opens the dialog as a tap would; the wait covers any delay before the newest
        // dialog is a DialogStartLevel.
        EventBus.getDefault().post(new LevelUnlockedEvent(level));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogStartLevel);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void downloadsThePictureThenPlayStartsTheGame() throws InterruptedException {
        Level level = AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0);
        Dialog dialog = open(level);
        View play = dialog.findViewById(R.id.playBtn);
        // Play starts disabled and becomes enabled only after the download. By then the progress
        // bar must hold 1000 and its container must be gone.
        assertFalse(play.isEnabled());

        waitFor(play::isEnabled);
        assertEquals(1000, ((ProgressBar) dialog.findViewById(R.id.loadingProgressBar)).getProgress());
        assertEquals(View.GONE, dialog.findViewById(R.id.loadingProgressBarContainer).getVisibility());
        ViewPager2 sizes = dialog.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, sizes.getVisibility());

        // The largest size cuts the picture anew; the controls wait for its lines.
        sizes.setCurrentItem(sizes.getAdapter().getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Disabled straight after the size change, and enabled again once the new cut is ready.
        assertFalse(play.isEnabled());
        waitFor(play::isEnabled);

        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(JigsawGameActivity.class.getName(), game.getComponent().getClassName());
        // The size stored for the level after picking the last page must be 20, and the dialog
        // must close once the game starts.
        assertEquals(20, AppPrefs.getLevelSize(level));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMissingPictureSaysSoAndCloses() throws InterruptedException {
        // Built straight from JSON rather than taken from the index, so its picture download is
        // expected to fail.
        Level level = new Level(new Gson().fromJson("{\"i\":\"missing\",\"p\":[0,0,0,0]}", JsonLevel.class));
        Dialog dialog = open(level);

        // The dialog closes by itself; the latest toast must be the no_internet_connection string.
        waitFor(() -> !dialog.isShowing());
        assertEquals(App.getInstance().getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
