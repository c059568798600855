package com.jalsario.relax.color;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric from the command line (see README): runs {@link LaunchScreens}
 * and exits, since Robolectric, Room and Picasso leave threads behind.
 */
public final class Launch {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("game.server", System.getProperty("game.server", "http://127.0.0.1:8642/"));
        System.setProperty("game.mirror", System.getProperty("game.mirror", "http://localhost:8642/"));
        System.setProperty("promo.host", System.getProperty("promo.host", "http://127.0.0.1:8642"));
        Result result = new JUnitCore().run(LaunchScreens.class);
        result.getFailures().forEach(failure -> System.out.println("[launch] " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
