package com.jalsario.relax.color.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.api.AmazonApi;
import com.jalsario.relax.color.game.GameView;
import com.jalsario.relax.color.model.Level;
import com.jalsario.relax.color.ui.dialog.DialogPrivacyPolicy;
import com.jalsario.relax.color.ui.dialog.DialogStartLevel;
import com.jalsario.relax.color.ui.dialog.RateUsDialog;
import com.jalsario.relax.color.ui.dialog.WinDialog;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdAvailability;
import app.AppPrefs;
import app.InstallInfo;
import events.LevelUnlockedEvent;
import stubserver.GameServer;

/**
 * The main screen's dialogs around play: the privacy policy at first start, the rate-us dialog after
 * finished levels, and the interstitial before free levels. Native graphics: the start dialog cuts
 * the downloaded picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenExtrasTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Activities left running would keep hearing the bus in the next test.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen;
    }

    private ActivityController<MainActivity> startMain() throws InterruptedException {
        AmazonApi.getInstance().downloadFilesIndex(AmazonApi.MAIN_FILENAME_URL);
        waitFor(() -> !AmazonApi.getInstance().getPopularLevels().isEmpty());
        return start(MainActivity.class, null);
    }

    private static Level freeLevel() {
        return AmazonApi.getInstance().getLevelsByIds(Collections.singletonList("a01")).get(0);
    }

    /**
     * Opens the free level as a tap on it does; returns whether its start dialog came at once, i.e.
     * without an interstitial first. Either way the start dialog must follow.
     */
    private static boolean startDialogAtOnce(Level level) {
        Dialog before = ShadowDialog.getLatestDialog();
        EventBus.getDefault().post(new LevelUnlockedEvent(level));
        boolean atOnce = ShadowDialog.getLatestDialog() != before;
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogStartLevel && dialog != before && dialog.isShowing());
        dialog.dismiss();
        return atOnce;
    }

    @Test
    public void privacyPolicyAtFirstStartIsSavedWhenAccepted() throws InterruptedException {
        startMain();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof DialogPrivacyPolicy);
        assertTrue(policy.isShowing());

        policy.findViewById(R.id.acceptBtn).performClick();
        idle();
        assertFalse(policy.isShowing());
        assertTrue(AppPrefs.isPrivacyPolicyAccepted(InstallInfo.getPrivacyKey()));

        startMain();
        assertSame(policy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateUsDialogAfterTheSecondFinishedLevel() throws InterruptedException {
        // LoadingActivity sets this on a real start; without it the game restarts the app.
        App.enabled = true;
        AppPrefs.markFirstGameTutorialShown();
        AppPrefs.countFinishedLevel();
        ActivityController<MainActivity> main = startMain();
        EventBus.getDefault().post(new LevelUnlockedEvent(freeLevel()));
        Dialog startLevel = ShadowDialog.getLatestDialog();
        View play = startLevel.findViewById(R.id.playBtn);
        waitFor(play::isEnabled);
        play.performClick();
        idle();
        Intent game = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();

        JigsawGameActivity activity = start(JigsawGameActivity.class, game).get();
        GameView gameView = activity.findViewById(R.id.gameView);
        // The board is cut from the downloaded picture on a background thread.
        for (int i = 0; i < 200 && !gameView.isReady(); i++) {
            Thread.sleep(50);
            idle();
            if (gameView.getWidth() > 0) {
                gameView.draw(new Canvas(Bitmap.createBitmap(gameView.getWidth(), gameView.getHeight(),
                        Bitmap.Config.ARGB_8888)));
            }
        }
        while (gameView.autoPlaceNext()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog rateUs = ShadowDialog.getLatestDialog();
        assertTrue(rateUs instanceof RateUsDialog);
        assertTrue(rateUs.isShowing());

        // Five stars: the rating is saved and the win dialog follows.
        rateUs.findViewById(R.id.star5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(rateUs.isShowing());
        assertTrue(AppPrefs.isRatingDone());
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(win instanceof WinDialog);

        // Back on the main screen the finished level counts toward the in-app review.
        win.dismiss();
        idle();
        main.start().resume();
        idle();
        assertEquals(1, AppPrefs.getFinishedImagesAfterGoodRating());
    }

    @Test
    public void interstitialBeforeEveryThirdFreeLevelThenTheStartDialog() throws Exception {
        App.getInstance().initServices();
        MainActivity main = startMain().get();
        waitFor(() -> AdAvailability.getInstance().isInitialized());
        idle();
        Level level = freeLevel();

        // Interval 3 from remote_config_defaults: counts 0 and 3 show the ad, 1 and 2 do not.
        assertFalse(startDialogAtOnce(level));
        assertEquals(1, AppPrefs.getFreeAdsLevelCounter());
        assertTrue(startDialogAtOnce(level));
        assertTrue(startDialogAtOnce(level));
        assertFalse(startDialogAtOnce(level));
        assertEquals(4, AppPrefs.getFreeAdsLevelCounter());

        // An interstitial that fails to show, as one shown before does, still opens the level.
        Field loaded = MainActivity.class.getDeclaredField("interstitialAd");
        loaded.setAccessible(true);
        ((InterstitialAd) loaded.get(main)).show(main);
        idle();
        AppPrefs.setFreeAdsLevelCounter(6);
        assertFalse(startDialogAtOnce(level));
        assertEquals(7, AppPrefs.getFreeAdsLevelCounter());
    }
}
