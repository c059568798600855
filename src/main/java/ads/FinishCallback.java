package ads;

/**
 * Called when an ad shown on leaving a screen is over, so the screen can finish.
 */
public interface FinishCallback {

    void onFinish();
}
