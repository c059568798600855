package lanvitec.ads;

/**
 * onLoaded() is called once an interstitial is ready, and onFailed() when none could be prepared.
 */
public interface InterstitialLoadListener {
    void onLoaded();
    void onFailed();
}
