// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInAds;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad. A load succeeds on the main looper (fails
 * once a test has called MobileAds.setLoadsFailForTesting); showing shows nothing and runs, on the
 * main looper, shown, the reward, then dismissed.
 */
public final class RewardedAd extends StandInAds.FullScreenAd {

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StandInAds.loadsFail) {
                callback.onAdFailedToLoad(StandInAds.noFillError());
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showFullScreen(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
