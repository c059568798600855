package prefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Interface for save operations on a {@link Preferences}.
 */
public interface PreferencesEditor extends SharedPreferences.Editor {
    /**
     * @see android.content.SharedPreferences.Editor#putBoolean
     */
    PreferencesEditor putBoolean(String key, boolean value);

    /**
     * @see android.content.SharedPreferences.Editor#putFloat
     */
    PreferencesEditor putFloat(String key, float value);

    /**
     * @see android.content.SharedPreferences.Editor#putInt
     */
    PreferencesEditor putInt(String key, int value);

    /**
     * @see android.content.SharedPreferences.Editor#putLong
     */
    PreferencesEditor putLong(String key, long value);

    /**
     * @see android.content.SharedPreferences.Editor#putString
     */
    PreferencesEditor putString(String key, String value);

    /**
     * @see android.content.SharedPreferences.Editor#putStringSet
     */
    PreferencesEditor putStringSet(String key, Set<String> values);

    /**
     * @see android.content.SharedPreferences.Editor#remove
     */
    PreferencesEditor remove(String key);
}
