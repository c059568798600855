/*
 * Follows the hint path under Robolectric with ad loads made to fail. Once the rewarded promo is
 * ready and AdManager has stopped loading, the test opens a game, sets the hint count to zero and
 * clicks the place-hint button. It checks that RewardedAdPromoActivity is started for a result,
 * closes that promo, hands RESULT_OK back to the game, and expects one saved point for the level.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.lanvitec.activity.RewardedAdPromoActivity;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.game.GameView;
import com.jalsario.relax.color.ui.activity.JigsawGameActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.AppPrefs;
import lanvitec.ads.LanviTecManager;
import lanvitec.ads.PromoIds;
import puzzle.BorderGenerator;
import puzzle.PointStore;
import puzzle.PuzzleBoardTest;
import stubserver.GameServer;

/**
 * The place-a-piece hint with no hints left while no rewarded ad loads: AdManager shows the
 * rewarded cross-promotion, and watching it to the end places a piece.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardedPromoTest {

    @Test
    public void thePlaceHintShowsTheRewardedPromoWhoseEndPlacesAPiece() throws Exception {
        App.enabled = true;
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        // Makes ad loads fail, so AdManager ends up with no rewarded video to show.
        MobileAds.setLoadsFailForTesting(true);
        AppPrefs.markFirstGameTutorialShown();
        App.getInstance().initServices();
        LanviTecManager.getInstance().init(App.getInstance());
        // The promo config and its video arrive over loopback; the ad load fails.
        for (int i = 0; i < 200 && (!LanviTecManager.getInstance().hasRewarded()
                || AdManager.getInstance().isRewardedVideoLoading()); i++) {
            // Waits up to 200 rounds of 50 ms of real time. It needs both the rewarded promo and
            // the end of AdManager's failed load, so the click below does not land while a load is
            // still running.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BorderGenerator generator = PuzzleBoardTest.cut("rewarded", 200, 160, 3);
        JigsawGameActivity game = Robolectric.buildActivity(JigsawGameActivity.class, JigsawGameActivity
                .createIntent(RuntimeEnvironment.getApplication(), generator)).setup().get();
        GameView gameView = game.findViewById(R.id.gameView);
        for (int i = 0; i < 100 && !gameView.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Set after the game is ready, so no hint is left when the button is clicked.
        AppPrefs.setHintsCount(0);

        game.findViewById(R.id.hint2Btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(RewardedAdPromoActivity.class.getName(), started.intent.getComponent().getClassName());
        RewardedAdPromoActivity promo = Robolectric
                .buildActivity(RewardedAdPromoActivity.class, started.intent).setup().get();
        // The video stand-in ends at once; closing after the end grants the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        promo.findViewById(PromoIds.closeButtonId).performClick();
        assertTrue(promo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());
        // Robolectric does not pass results between activities, so this delivers the promo's
        // RESULT_OK to the game by hand.
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One stored point for the level stands for the single piece the reward placed.
        assertEquals(1, PointStore.getInstance().loadPoints(generator.getLevel()).size());
    }
}
