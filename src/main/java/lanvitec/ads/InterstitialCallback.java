package lanvitec.ads;

/**
 * LanviTecManager calls onShown() before launch, onFailed() when nothing launches, and onClosed()
 * last.
 */
public interface InterstitialCallback {
    void onClosed();
    void onShown();
    void onFailed();
}
