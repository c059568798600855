/*
 * Drains registered SharedPreferences into a target. applyTo walks the sources in the order add
 * received them, writes every entry into the target through one editor per source, commits, and
 * then clears that source.
 */
package prefsregistry;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Older SharedPreferences whose values move into new preferences when those are opened; each
 * source is emptied once copied.
 */
public final class PreferencesRegistry {

    private final List<SharedPreferences> sources = new ArrayList<>();

    public void add(SharedPreferences preferences) {
        sources.add(preferences);
    }

    @SuppressWarnings("unchecked")
    public void applyTo(SharedPreferences target) {
        // Each source is committed separately. When two sources hold the same key, the target
        // keeps the value from the source added later, and any key already in the target is
        // overwritten.
        for (SharedPreferences source : sources) {
            SharedPreferences.Editor editor = target.edit();
            for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
                Object value = entry.getValue();
                // getAll only yields the six SharedPreferences value types, so this chain sends
                // each entry to the typed put that matches it.
                if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof String) {
                    editor.putString(entry.getKey(), (String) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(entry.getKey(), (Set<String>) value);
                }
            }
            editor.commit();
            // The clear runs after the target's commit call returns, so a source is emptied only
            // after its values have gone to the target.
            source.edit().clear().commit();
        }
    }
}
