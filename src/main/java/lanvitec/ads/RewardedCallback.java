package lanvitec.ads;

/**
 * onShown() before launch, onFailed() or onExited() on cancel, onRewarded() on RESULT_OK, and
 * onClosed() last.
 */
public interface RewardedCallback {
    void onClosed();
    void onShown();
    void onFailed();
    void onExited();
    void onRewarded();
}
