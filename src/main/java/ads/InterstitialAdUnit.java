/*
 * Wraps one network interstitial that a screen shows as it closes. The constructor queues a load
 * until AdAvailability reports that the SDK has started, and the load callback stores the ad or
 * clears it. isLoaded reads that field. show either plays the ad, whose full-screen callback ends
 * in finish, or finishes at once when nothing is loaded, so the screen's FinishCallback runs on
 * every path until onDestroy clears it.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalsario.relax.color.App;
import com.jalsario.relax.color.ads.analytics.AdsDataHelper;

import app.Analytics;
import app.SoundManager;

/**
 * An ad network interstitial, loaded when the ad SDK has started, that calls back when it is
 * closed or cannot be shown.
 */
public class InterstitialAdUnit implements AdItem {

    private InterstitialAd interstitialAd;
    private FinishCallback finishCallback;

    public InterstitialAdUnit(String adUnitId, FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        // If the SDK failed to start, whenInitialized drops this listener, so no load happens,
        // isLoaded stays false and show finishes straight away.
        AdAvailability.getInstance().whenInitialized(status -> load(adUnitId));
    }

    private void load(String adUnitId) {
        InterstitialAd.load(App.getInstance(), adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void show(Activity activity) {
        // Having nothing loaded, whether the load is still running or has failed, still ends the
        // screen instead of leaving it waiting.
        if (interstitialAd == null) {
            finish();
            return;
        }
        // The callback is set before show so the shown, dismissed and failed events all reach it.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                SoundManager.pause();
                AdsDataHelper.getInstance().onAdShown(AdsDataHelper.AdsType.interstitial);
                Analytics.logSimpleEvent(Analytics.Event.AdsShowed);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Analytics.logSimpleEvent(Analytics.Event.AdsClosed);
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                finish();
            }
        });
        interstitialAd.show(activity);
    }

    private void finish() {
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the callback and nulling finishCallback means a dismissal that arrives after
        // the screen is gone runs nothing, because finish then does nothing.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        finishCallback = null;
    }
}
