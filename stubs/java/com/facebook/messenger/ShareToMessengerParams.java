// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.messenger;

import android.net.Uri;

/**
 * Stand-in for the Facebook Messenger share parameters: the content, its MIME type and metadata.
 */
public final class ShareToMessengerParams {
    final Uri uri;
    final String mimeType;
    final String metaData;

    ShareToMessengerParams(ShareToMessengerParamsBuilder builder) {
        uri = builder.uri;
        mimeType = builder.mimeType;
        metaData = builder.metaData;
    }

    public static ShareToMessengerParamsBuilder newBuilder(Uri uri, String mimeType) {
        return new ShareToMessengerParamsBuilder(uri, mimeType);
    }
}
