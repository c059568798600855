package callbacks;

import android.content.Intent;

import lanvitec.ads.LanviTecManager;

/**
 * Receives every activity result of the main screen and passes it to the cross-promotion manager,
 * whose promo screens answer with results.
 */
public class ActivityResultHandler {

    private static ActivityResultHandler instance;

    private ActivityResultHandler() {
    }

    public static ActivityResultHandler getInstance() {
        if (instance == null) {
            instance = new ActivityResultHandler();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LanviTecManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
