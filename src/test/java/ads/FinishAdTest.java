package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalsario.lanvitec.activity.InterstitialAdPromoActivity;
import com.jalsario.relax.color.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lanvitec.ads.LanviTecManager;
import stubserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class FinishAdTest {

    @Before
    public void setUp() {
        GameServer.start();
    }

    @Test
    public void theFinishingAdWithAReadyPromoOpensThePromoScreen() throws Exception {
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
    }
}
