/*
 * Builds a level from a JsonLevel, copying its id as the file name along with the author, url and
 * placeholder. The unlock type decides the lock state. A null or empty type gives an unlocked
 * level with a null type and price 0. Any other value locks the level, stores that type and sets
 * the price to 1. After construction, only the unlocked and new-today flags can change.
 */
package com.jalsario.relax.color.model;

import android.text.TextUtils;

import com.jalsario.relax.color.api.JsonLevel;

public class Level {

    /**
     * These are the known unlock type values, but the constructor stores whatever non-empty string
     * arrives, not only these two.
     */
    public static final String UNLOCK_TYPE_VIDEO = "v";
    public static final String UNLOCK_TYPE_PREMIUM = "p";

    private boolean isUnlocked;
    private final String fileName;
    private final String author;
    private final String unlockType;
    private final String url;
    private final int[] placeholder;
    private boolean isNewToday;

    private final int unlockPrice;

    public Level(JsonLevel jsonLevel) {
        this.fileName = jsonLevel.getId();
        this.author = jsonLevel.getAuthor();
        this.url = jsonLevel.getUrl();
        this.placeholder = jsonLevel.getPlaceholder();

        if (TextUtils.isEmpty(jsonLevel.getUnlockType())) {
            this.isUnlocked = true;
            this.unlockType = null;
            this.unlockPrice = 0;
        } else {
            this.isUnlocked = false;
            this.unlockType = jsonLevel.getUnlockType();
            this.unlockPrice = 1;
        }
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Always returns .jpg, whatever the level.
     */
    public String getFileExtension() {
        return ".jpg";
    }

    public int[] getPlaceholder() {
        return placeholder;
    }

    public int getUnlockPrice() {
        return unlockPrice;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public boolean isNewToday() {
        return isNewToday;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setNewToday(boolean newToday) {
        this.isNewToday = newToday;
    }

    public void setUnlocked(boolean unlocked) {
        this.isUnlocked = unlocked;
    }
}
