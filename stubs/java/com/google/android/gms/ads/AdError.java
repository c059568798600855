// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's error: the code, message and domain of a failed load
 * or show.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
