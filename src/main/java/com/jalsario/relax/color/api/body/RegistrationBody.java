/*
 * Request body of the register call, filled by registerDevice from build info and AppPrefs. Unlike
 * the sync body, it sends premium as a true or false flag rather than a sku, and hint, key and
 * transaction counts go with it.
 */
package com.jalsario.relax.color.api.body;

public class RegistrationBody {
    /**
     * Name built by buildDeviceName, such as "Acme X1".
     */
    private String device;
    private int androidApiLevel;
    private int versionCode;
    private boolean premium;

    private long transactionsCount;
    private int hintsCount;
    private int keysCount;

    public void setAndroidApiLevel(int androidApiLevel) {
        this.androidApiLevel = androidApiLevel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setHintsCount(int hintsCount) {
        this.hintsCount = hintsCount;
    }

    public void setKeysCount(int keysCount) {
        this.keysCount = keysCount;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setTransactionsCount(long transactionsCount) {
        this.transactionsCount = transactionsCount;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
