package lanvitec.ads;

/**
 * a() is called once an interstitial is ready, and b() when none could be prepared.
 */
public interface InterstitialLoadListener {
    void a();
    void b();
}
