package prefs;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * API Interface for interacting with the Preferences system.
 */
public interface Preferences extends SharedPreferences {
    /**
     * Get an editor instance to make modifications to the {@link Preferences}.
     */
    PreferencesEditor edit();

    /**
     * Get all keys and values of entries in the {@link Preferences}
     */
    @Deprecated
    @Override
    Map<String, ?> getAll();
}
