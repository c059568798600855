package events;

/**
 * Keeps the change listeners of one preferences set and tells them about changed keys.
 */
public interface PreferencesDelegate {

    void registerOnSharedPreferenceChangeListener(ListenerWrapper listener);

    void unregisterOnSharedPreferenceChangeListener(ListenerWrapper listener);

    void notifyChanged(String key);
}
