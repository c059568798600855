// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's start status; the code only passes it along.
 */
public interface InitializationStatus {
}
