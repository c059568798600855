package events;

import android.content.SharedPreferences;

/**
 * A change listener paired with the preferences it listens to. Two wrappers of the same listener
 * are equal, so one built for removal finds the one built at registration.
 */
public final class ListenerWrapper implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ListenerWrapper(SharedPreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        listener.onSharedPreferenceChanged(preferences, key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerWrapper && ((ListenerWrapper) other).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener);
    }
}
