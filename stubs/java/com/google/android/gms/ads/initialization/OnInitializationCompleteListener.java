// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's start listener.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
