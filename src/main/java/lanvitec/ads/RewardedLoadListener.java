package lanvitec.ads;

/**
 * onLoaded() is called once a rewarded app is ready, and onFailed() when preparation fails.
 */
public interface RewardedLoadListener {
    void onLoaded();
    void onFailed();
}
