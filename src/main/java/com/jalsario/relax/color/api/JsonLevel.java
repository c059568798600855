/*
 * Gson model of a single level entry in the index, read from one-letter keys or long names. It is
 * used for category, collection and daily entries.
 */
package com.jalsario.relax.color.api;

import com.google.gson.annotations.SerializedName;

public class JsonLevel {

    @SerializedName(alternate = "placeholder", value = "p")
    private int[] placeholder;
    @SerializedName(alternate = "id", value = "i")
    private String id;
    /**
     * False when absent, so such levels are left out of categories and collections, though daily
     * entries ignore it.
     */
    @SerializedName(alternate = "published", value = "r")
    private boolean published;
    /**
     * AmazonApi files a level as premium only when this equals "p".
     */
    @SerializedName(alternate = "unlockType", value = "u")
    private String unlockType;
    @SerializedName(alternate = "url", value = "l")
    private String url;
    @SerializedName(alternate = "author", value = "a")
    private String author;

    public String getId() {
        return id;
    }

    public int[] getPlaceholder() {
        return placeholder;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPublished() {
        return published;
    }

    public String getAuthor() {
        return author;
    }
}
