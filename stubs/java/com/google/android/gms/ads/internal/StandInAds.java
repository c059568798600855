// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Part of the Google Mobile Ads stand-in (no such class in the SDK): the load switch that only
 * tests turn (through MobileAds.setLoadsFailForTesting) and the show sequence that the stand-in
 * interstitial and rewarded ads share.
 */
public final class StandInAds {
    public static volatile boolean loadsFail;

    private StandInAds() {
    }

    /** The SDK's answer when it has no ad to serve (code 3, ERROR_CODE_NO_FILL). */
    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /**
     * A full-screen ad that shows nothing: showing runs its callback on the main looper in the
     * SDK's order (shown, the reward of a rewarded ad, dismissed). An ad shown a second time fails
     * to show, as in the SDK.
     */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /** Each step reads the callback when it runs, so a callback cleared meanwhile is skipped. */
        protected void showFullScreen(Runnable reward) {
            Handler handler = new Handler(Looper.getMainLooper());
            if (shown) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(1,
                                "The ad has already been shown.", "com.google.android.gms.ads"));
                    }
                });
                return;
            }
            shown = true;
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            });
            if (reward != null) {
                handler.post(reward);
            }
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
