/*
 * Gson model of the top-level catalog index that AmazonApi parses. Each field reads either a
 * one-letter key or its long name through the alternate entry, and a field whose key is absent
 * stays at its Java default.
 */
package com.jalsario.relax.color.api;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class JigsawData {
    /**
     * Compared with the stored last-update time; only a strictly larger value replaces the cached
     * index.
     */
    @SerializedName(alternate = "time", value = "t")
    private long time;
    @SerializedName(alternate = "popular", value = "p")
    private List<String> popular;
    @SerializedName(alternate = "categories", value = "c")
    private List<JigsawRelaxCategory> categories;
    @SerializedName(alternate = "newToday", value = "n")
    private List<String> newToday;
    /**
     * Each key becomes the string half of a daily pair, and its JsonLevel becomes a fresh Level.
     */
    @SerializedName(alternate = "daily", value = "d")
    private Map<String, JsonLevel> daily;
    /**
     * An ordered list of level ids; ids not found among published levels are dropped.
     */
    @SerializedName(alternate = "newList", value = "l")
    private List<String> newList;
    @SerializedName(alternate = "collections", value = "s")
    private List<JigsawRelaxCollection> collections;

    public List<JigsawRelaxCollection> getCollections() {
        return collections;
    }

    public List<String> getNewList() {
        return newList;
    }

    public Map<String, JsonLevel> getDaily() {
        return daily;
    }

    public List<String> getNewToday() {
        return newToday;
    }

    public List<String> getPopular() {
        return popular;
    }

    public List<JigsawRelaxCategory> getCategories() {
        return categories;
    }

    public long getTime() {
        return time;
    }
}
