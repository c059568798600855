package com.jalsario.lanvitec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The cross-promotion config as parsed by Gson: the promoted apps, and per host package the
 * interstitial pick and the rewarded app ids.
 */
public class LanviTec {

    @SerializedName("apps")
    private List<LanviTecApp> apps;

    @SerializedName("interstitial")
    private Map<String, InterstitialApp> interstitial;

    @SerializedName("rewarded")
    private Map<String, List<String>> rewarded;

    /** All promoted apps. */
    public List<LanviTecApp> getApps() {
        return apps;
    }

    /** Interstitial settings keyed by host package name. */
    public Map<String, InterstitialApp> getInterstitial() {
        return interstitial;
    }

    /** Rewarded app ids keyed by host package name. */
    public Map<String, List<String>> getRewarded() {
        return rewarded;
    }
}
