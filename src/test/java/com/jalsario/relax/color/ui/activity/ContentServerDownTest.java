/*
 * Starts LoadingActivity while the stub server answers 404 for both content hosts. It checks that
 * the activity still hands over to MainActivity and that AmazonApi falls back to the index shipped
 * with the app. The host properties are set once for the class in @BeforeClass.
 */
package com.jalsario.relax.color.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import app.AppPrefs;
import stubserver.GameServer;

/**
 * Start while both content hosts answer 404: in a class of its own, since the hosts are read once.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServerDownTest {

    @BeforeClass
    public static void pointTheHostsAtMissingFiles() {
        // start() returns the port the stub server listens on.
        int port = GameServer.start();
        System.setProperty("game.server", "http://127.0.0.1:" + port + "/missing/");
        System.setProperty("game.mirror", "http://localhost:" + port + "/missing/");
    }

    @Test
    public void loadingHandsOverWithTheShippedIndex() throws InterruptedException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Up to 400 rounds of 5 ms sleep and 50 ms looper time; peekNextStartedActivity leaves the
        // intent in place for getNextStartedActivity below.
        for (int i = 0; i < 400 && shadowOf(loading).peekNextStartedActivity() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertNotNull("the loading screen did not hand over", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        assertEquals(3, AmazonApi.getInstance().getCategories().size());
        assertEquals(6, AmazonApi.getInstance().getPopularLevels().size());
        // A stored time of 0 and no files.json.gz show that no downloaded index was accepted.
        assertEquals(0, AppPrefs.getLastUpdatedTime());
        assertFalse(new File(App.getInstance().getFilesDir(), "files.json.gz").exists());
        // Building the main screen on the shipped index must not throw.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
