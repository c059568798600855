// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's share dialog. Sharing needs the SDK's app id, which this project
 * has not got, so it reports that it cannot share and a show does nothing.
 */
public final class ShareDialog {

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void show(ShareContent content) {
    }
}
