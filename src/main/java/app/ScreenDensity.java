/*
 * Maps a display density to a scale string. Low-memory devices get one step lower, except in the
 * lowest band, and are capped at 3.0.
 */
package app;

import android.content.Context;

import com.jalsario.relax.color.App;

public class ScreenDensity {
    public static String scaleForDensity(float density) {
        // Example: density 2.625 returns 3.0 normally but 2.0 on a low-memory device, while
        // density 1.0 returns 1.0 in both cases.
        if (App.getInstance().isLowMemoryDevice()) {
            if (density < 1.1f) {
                return "1.0";
            } else if (density < 1.6f) {
                return "1.0";
            } else if (density < 2.1f) {
                return "1.5";
            } else if (density < 3.1f) {
                return "2.0";
            } else {
                return "3.0";
            }
        }
        if (density < 1.1f) {
            return "1.0";
        } else if (density < 1.6f) {
            return "1.5";
        } else if (density < 2.1f) {
            return "2.0";
        } else if (density < 3.1f) {
            return "3.0";
        } else {
            return "4.0";
        }
    }

    /**
     * Reads the density from the context's display metrics and applies the same mapping.
     */
    public static String currentScale(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return scaleForDensity(density);
    }
}
