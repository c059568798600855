package com.jalsario.relax.color.api;

import pc.c_2;

/**
 * One image entry. Category and collection entries count only when published; daily entries become
 * levels regardless of this flag.
 */
public class JsonLevel {

    @c_2(alternate = "placeholder", value = "p")
    private int[] placeholder;
    @c_2(alternate = "id", value = "i")
    private String id;
    @c_2(alternate = "published", value = "r")
    private boolean published;
    /**
     * "p" marks a premium level, but only for entries inside a category.
     */
    @c_2(alternate = "unlockType", value = "u")
    private String unlockType;
    @c_2(alternate = "url", value = "l")
    private String url;
    @c_2(alternate = "author", value = "a")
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
