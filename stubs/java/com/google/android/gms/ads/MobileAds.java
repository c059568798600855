// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandInAds;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point. No ad network is reached here: the SDK
 * start completes at once, and every load succeeds with an ad that shows nothing, unless a test
 * has made loads fail.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /** Reports the start as complete on the main looper, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {
                }));
    }

    /**
     * Stand-in only, called by tests alone: from now on every load (interstitial, rewarded,
     * banner) fails with "no fill", so the no-ad paths can be tested.
     */
    public static void setLoadsFailForTesting(boolean fail) {
        StandInAds.loadsFail = fail;
    }
}
