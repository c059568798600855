package com.jalsario.relax.color.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.api.JsonLevel;
import com.jalsario.relax.color.model.Level;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.AppPrefs;
import puzzle.BorderGenerator;
import stubserver.GameServer;

/** Native graphics: cutting the picture reads its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogStartLevelTest {

    private BorderGenerator started;

    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private DialogStartLevel open(Level level) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DialogStartLevel dialog = new DialogStartLevel(screen, level, 0, new DialogStartLevel.LevelSelectionListener() {
            @Override
            public void onLevelStart(BorderGenerator puzzleLayout) {
                started = puzzleLayout;
            }

            @Override
            public void onLoadFailed(int size) {
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void downloadsThePictureThenPlayStartsTheLevel() throws InterruptedException {
        Level level = AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0);
        DialogStartLevel dialog = open(level);
        View play = dialog.findViewById(R.id.playBtn);
        assertFalse(play.isEnabled());

        waitFor(play::isEnabled);
        assertEquals(1000, ((ProgressBar) dialog.findViewById(R.id.loadingProgressBar)).getProgress());
        assertEquals(View.GONE, dialog.findViewById(R.id.loadingProgressBarContainer).getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started);
        assertEquals(6, AppPrefs.getLevelSize(level));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMissingPictureSaysSoAndCloses() throws InterruptedException {
        Level level = new Level(new Gson().fromJson("{\"i\":\"missing\",\"p\":[0,0,0,0]}", JsonLevel.class));
        DialogStartLevel dialog = open(level);

        waitFor(() -> !dialog.isShowing());
        assertEquals(App.getInstance().getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
