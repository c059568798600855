// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's app events logger. There is no app id here, so events are
 * dropped.
 */
public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
