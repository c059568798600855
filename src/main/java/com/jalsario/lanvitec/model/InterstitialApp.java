package com.jalsario.lanvitec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One host app's interstitial settings in the promo config: candidate app ids and the show chance
 * in percent.
 */
public class InterstitialApp {

    @SerializedName("apps")
    private List<String> apps;

    @SerializedName("chance")
    private Integer chance;

    public List<String> getApps() {
        return apps;
    }

    public Integer getChance() {
        return chance;
    }
}
