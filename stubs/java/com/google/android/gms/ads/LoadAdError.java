// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's load error, given to load callbacks when a load fails.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
