package com.jalsario.lanvitec.model;

import com.google.gson.annotations.SerializedName;

/**
 * One promoted app in the promo config.
 */
public class LanviTecApp {

    @SerializedName("package")
    private String packageName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("id")
    private String id;

    @SerializedName("int_image")
    private String intImage;

    @SerializedName("name")
    private String name;

    @SerializedName("video_long")
    private String videoLong;

    @SerializedName("video_short")
    private String videoShort;

    /** Store package, also checked for being installed. */
    public String getPackageName() {
        return packageName;
    }

    /** Icon image base name. */
    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /** Interstitial banner image base name. */
    public String getIntImage() {
        return intImage;
    }

    public String getName() {
        return name;
    }

    /** File of the long video, played by the rewarded promo. */
    public String getVideoLong() {
        return videoLong;
    }

    /** File of the short video, played by the interstitial promo. */
    public String getVideoShort() {
        return videoShort;
    }
}
