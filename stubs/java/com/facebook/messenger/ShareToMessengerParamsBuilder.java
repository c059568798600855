// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.messenger;

import android.net.Uri;

/**
 * Stand-in for the Facebook Messenger share parameters' builder.
 */
public final class ShareToMessengerParamsBuilder {
    final Uri uri;
    final String mimeType;
    String metaData;

    ShareToMessengerParamsBuilder(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public ShareToMessengerParamsBuilder setMetaData(String metaData) {
        this.metaData = metaData;
        return this;
    }

    public ShareToMessengerParams build() {
        return new ShareToMessengerParams(this);
    }
}
