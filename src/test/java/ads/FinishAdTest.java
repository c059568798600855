/*
 * Runs a whole game under Robolectric. It starts the stub server and the promo manager and waits
 * for an interstitial promo. It then opens a game, places every piece and dismisses the latest
 * dialog. It checks that the game starts InterstitialAdPromoActivity for a result, that closing
 * the promo returns RESULT_OK, and that the game finishes only once that result is handed back.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jalsario.jigsaw.puzzle.relax.R;
import com.jalsario.lanvitec.activity.InterstitialAdPromoActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.AppPrefs;
import lanvitec.ads.LanviTecManager;
import lanvitec.ads.PromoIds;
import puzzle.PuzzleBoardTest;
import stubserver.GameServer;

/**
 * Leaving a won game with a cross-promotion ready: the game's finishing ad shows the promo screen
 * and the game finishes once it is closed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinishAdTest {

    @Test
    public void leavingAWonGameShowsTheReadyPromoAndFinishesWhenItIsClosed() throws Exception {
        App.enabled = true;
        // Set up by hand so that Picasso has a context before the game loads any image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
        AppPrefs.markFirstGameTutorialShown();
        LanviTecManager.getInstance().init(App.getInstance());
        // The promo config and its video arrive over loopback.
        for (int i = 0; i < 200 && !LanviTecManager.getInstance().hasInterstitial(); i++) {
            // Waits up to 200 rounds of 50 ms of real time, about ten seconds. Idling the main
            // looper runs whatever the loading posted to it.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JigsawGameActivity game = Robolectric.buildActivity(JigsawGameActivity.class, JigsawGameActivity
                .createIntent(RuntimeEnvironment.getApplication(), PuzzleBoardTest.cut("promo", 200, 160, 3)))
                .setup().get();
        GameView gameView = game.findViewById(R.id.gameView);
        // Uses looper time, not wall time: up to 100 steps of 100 ms until the board is built.
        for (int i = 0; i < 100 && !gameView.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Each call places one piece. The 500 ms of looper time lets the work posted by that
        // placement run before the next one.
        while (gameView.autoPlaceNext()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The activity started after this dismissal is the one checked below.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records started activities instead of running them, so the promo is built by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(InterstitialAdPromoActivity.class.getName(), started.intent.getComponent().getClassName());
        InterstitialAdPromoActivity promo = Robolectric
                .buildActivity(InterstitialAdPromoActivity.class, started.intent).setup().get();
        // The close button shows once the six-second countdown, timed by the wall clock, is over.
        View closeButton = promo.findViewById(PromoIds.closeButtonId);
        for (int i = 0; i < 100 && closeButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        closeButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());
        // Robolectric does not deliver the promo's result to the game on its own, so the game must
        // still be open until receiveResult hands it over.
        assertFalse(game.isFinishing());
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(game.isFinishing());
    }
}
