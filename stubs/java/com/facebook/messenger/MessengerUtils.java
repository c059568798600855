// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.messenger;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Facebook Messenger share helper. The installed check is real; sharing needs
 * the SDK's app id, so a share is dropped.
 */
public final class MessengerUtils {
    private static final String PACKAGE_NAME = "com.facebook.orca";

    private MessengerUtils() {
    }

    public static boolean hasMessengerInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareToMessenger(Activity activity, int requestCode, ShareToMessengerParams params) {
    }
}
