/*
 * Records each shown full-screen ad in AppPrefs and analytics, through one instance made on first
 * use.
 */
package com.jalsario.relax.color.ads.analytics;

import app.Analytics;
import app.AppPrefs;

/**
 * Counts the full-screen ads the user has seen, for the milestone analytics in AppPrefs.
 */
public class AdsDataHelper {

    public enum AdsType {
        interstitial,
        rewarded
    }

    private static AdsDataHelper instance;

    private AdsDataHelper() {
    }

    public static AdsDataHelper getInstance() {
        if (instance == null) {
            instance = new AdsDataHelper();
        }
        return instance;
    }

    /**
     * Both types update the ads-shown tracking and log the total; rewarded ads also raise the
     * rewarded counter by one.
     */
    public void onAdShown(AdsType type) {
        AppPrefs.trackAdsShown();
        if (type == AdsType.rewarded) {
            AppPrefs.setRewardedAdsCounter(AppPrefs.getRewardedAdsCounter() + 1);
        }
        Analytics.logSimpleEvent(Analytics.Event.TotalAdsShowed);
    }
}
