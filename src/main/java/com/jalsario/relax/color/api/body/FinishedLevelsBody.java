/*
 * Request body of the synchronize call, filled only through setters by requestSynchronization.
 * List fields stay null when the matching pending set is null or the id list is empty. The login
 * fields stay null unless a Facebook or Play Games id still needs linking. Numeric fields are
 * primitives, so any unset one holds 0 rather than null.
 */
package com.jalsario.relax.color.api.body;

import java.util.List;

public class FinishedLevelsBody {
    /**
     * Levels begun but not yet synced; they share the element type of finishedLevels, so both
     * compare by file name and time.
     */
    private List<FinishedLevel> startedLevels;
    private List<FinishedLevel> finishedLevels;
    /**
     * Filled from getHiddenLevelNames.
     */
    private List<String> unlockedLevels;
    private List<String> unlockedCollections;
    private List<String> likedLevels;
    private List<String> dislikedLevels;
    /**
     * Premium sku from AppPrefs.getPremiumSku, passed as it is read.
     */
    private String sku;
    /**
     * Either "facebook" or "google", and set only together with requestSynchronizationFacebookId.
     */
    private String network;
    private String requestSynchronizationFacebookId;
    private String requestSynchronizationPlayGamesId;
    /**
     * email and name are set by either login branch.
     */
    private String email;
    private String name;
    private int androidApiLevel;
    /**
     * Set on every request, even when null.
     */
    private String pushToken;
    /**
     * Always 5 as set by requestSynchronization.
     */
    private int versionCode;
    /**
     * A long here, unlike the int hint and key counts.
     */
    private long transactionsCount;
    private int hintsCount;
    private int keysCount;

    public void setAndroidApiLevel(int androidApiLevel) {
        this.androidApiLevel = androidApiLevel;
    }

    public void setDislikedLevels(List<String> dislikedLevels) {
        this.dislikedLevels = dislikedLevels;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFinishedLevels(List<FinishedLevel> finishedLevels) {
        this.finishedLevels = finishedLevels;
    }

    public void setHintsCount(int hintsCount) {
        this.hintsCount = hintsCount;
    }

    public void setKeysCount(int keysCount) {
        this.keysCount = keysCount;
    }

    public void setLikedLevels(List<String> likedLevels) {
        this.likedLevels = likedLevels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setRequestSynchronizationFacebookId(String requestSynchronizationFacebookId) {
        this.requestSynchronizationFacebookId = requestSynchronizationFacebookId;
    }

    public void setRequestSynchronizationPlayGamesId(String requestSynchronizationPlayGamesId) {
        this.requestSynchronizationPlayGamesId = requestSynchronizationPlayGamesId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStartedLevels(List<FinishedLevel> startedLevels) {
        this.startedLevels = startedLevels;
    }

    public void setTransactionsCount(long transactionsCount) {
        this.transactionsCount = transactionsCount;
    }

    public void setUnlockedCollections(List<String> unlockedCollections) {
        this.unlockedCollections = unlockedCollections;
    }

    public void setUnlockedLevels(List<String> unlockedLevels) {
        this.unlockedLevels = unlockedLevels;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
