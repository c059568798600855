// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad callback. The stand-in ads call it in
 * the SDK's order: shown, then dismissed; or failed to show.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
