package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jalsario.lanvitec.activity.InterstitialAdPromoActivity;
import com.jalsario.relax.color.App;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import lanvitec.ads.LanviTecManager;
import lanvitec.ads.PromoIds;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class FinishAdTest {

    @Before
    public void setUp() {
        // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.start();
    }

    @Test
    public void theFinishingAdShowsTheReadyPromoAndFinishesWhenItIsClosed() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        LanviTecManager.getInstance().init(App.getInstance());
        // The config and the promo video arrive over loopback.
        for (int i = 0; i < 200 && !LanviTecManager.getInstance().hasInterstitial(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FinishAd finishAd = new FinishAd(game::finish);
        assertTrue(finishAd.isLoaded() && finishAd.isAvailable());

        finishAd.show(game);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(InterstitialAdPromoActivity.class.getName(),
                started.intent.getComponent().getClassName());
        InterstitialAdPromoActivity promo = Robolectric
                .buildActivity(InterstitialAdPromoActivity.class, started.intent).setup().get();
        // The close button works once the six-second countdown, timed by the wall clock, is over.
        View closeButton = promo.findViewById(PromoIds.closeButtonId);
        for (int i = 0; i < 100 && closeButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        closeButton.performClick();
        assertTrue(promo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());

        finishAd.handleActivityResult(started.requestCode, Activity.RESULT_OK, null);
        assertTrue(game.isFinishing());
    }
}
