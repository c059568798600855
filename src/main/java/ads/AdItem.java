package ads;

import android.app.Activity;

/**
 * One full-screen ad that the game screen may show when it is left.
 */
public interface AdItem {

    boolean isLoaded();

    void show(Activity activity);

    void onDestroy();
}
