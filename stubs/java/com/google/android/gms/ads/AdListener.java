// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's banner listener. The stand-in banner reports its load
 * result here; it is never clicked.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
