package ads;

import android.app.Activity;
import android.content.Intent;

import com.jalsario.relax.color.ads.analytics.AdsDataHelper;

import app.Analytics;
import lanvitec.ads.InterstitialCallback;
import lanvitec.ads.InterstitialLoadListener;
import lanvitec.ads.LanviTecManager;

/**
 * The game's finishing ad: a cross-promotion interstitial from LanviTecManager. The promo screen's
 * result comes back through handleActivityResult, and the callback runs once it is closed or
 * could not be shown.
 */
public class FinishAd implements AdItem {

    private FinishCallback finishCallback;
    private boolean shown;

    /**
     * Asks the manager to prepare a promo if none is ready. The answer is not kept: isLoaded reads
     * the manager when the game is left, so a promo that gets ready later still counts.
     */
    public FinishAd(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        LanviTecManager.getInstance().loadInterstitial(new InterstitialLoadListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * The promo's configured show chance decides, drawn on each call.
     */
    public boolean isAvailable() {
        return LanviTecManager.getInstance().shouldShowInterstitial();
    }

    @Override
    public boolean isLoaded() {
        return LanviTecManager.getInstance().hasInterstitial();
    }

    @Override
    public void show(Activity activity) {
        LanviTecManager.getInstance().showInterstitialAd(activity, new InterstitialCallback() {
            @Override
            public void onClosed() {
                Analytics.logSimpleEvent(Analytics.Event.PromoInterstitialClosed);
                finish();
            }

            @Override
            public void onShown() {
                shown = true;
                AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.interstitial);
                Analytics.logSimpleEvent(Analytics.Event.PromoInterstitialShown);
                Analytics.logSimpleEvent(Analytics.Event.PromoTotalAdsShowed);
            }

            @Override
            public void onFailed() {
                // onFailed() alone means nothing was launched; after a launch onClosed() follows
                // and finishes.
                if (!shown) {
                    Analytics.logSimpleEvent(Analytics.Event.PromoInterstitialFailedToShow);
                    finish();
                }
            }
        });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        LanviTecManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void finish() {
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    @Override
    public void onDestroy() {
        finishCallback = null;
    }
}
