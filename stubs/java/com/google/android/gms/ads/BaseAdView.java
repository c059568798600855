// Stand-in for the Google Mobile Ads SDK (play-services-ads): loads succeed, ads show nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.StandInAds;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view. It draws nothing; a load reports success
 * (or failure, once a test has called MobileAds.setLoadsFailForTesting) on the main looper.
 */
public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (StandInAds.loadsFail) {
                adListener.onAdFailedToLoad(StandInAds.noFillError());
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
