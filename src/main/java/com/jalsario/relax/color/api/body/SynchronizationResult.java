/*
 * Reply of the synchronize call, read through getters in onPostExecute. Every field is a boxed or
 * reference type, so a missing key stays null, and each one is null-checked before use.
 */
package com.jalsario.relax.color.api.body;

import java.util.Set;

public class SynchronizationResult {
    /**
     * These counts only raise the local values; a lower or null count leaves them as they are.
     */
    private Integer hintsCount;
    private Integer keysCount;
    private Long transactionsCount;
    private String sku;
    /**
     * File names of finished levels, passed to deleteLevels.
     */
    private Set<String> finishedLevels;
    private Set<String> unlockedLevels;
    private Set<String> unlockedCollections;
    private Set<String> likedLevels;
    /**
     * When non-null, onPostExecute saves it and marks pending login ids as synchronized.
     */
    private String token;

    public Set<String> getFinishedLevels() {
        return finishedLevels;
    }

    public Integer getHintsCount() {
        return hintsCount;
    }

    public Integer getKeysCount() {
        return keysCount;
    }

    public Set<String> getLikedLevels() {
        return likedLevels;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public Long getTransactionsCount() {
        return transactionsCount;
    }

    public Set<String> getUnlockedCollections() {
        return unlockedCollections;
    }

    public Set<String> getUnlockedLevels() {
        return unlockedLevels;
    }
}
