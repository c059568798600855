/*
 * Keeps one listener list per preferences name, so every instance built with the same name and map
 * shares its registrations. Each changed key is handed to those listeners in a task posted to the
 * main looper.
 */
package events;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners kept per preferences name in a shared map and called on the main thread, as
 * SharedPreferences does.
 */
public class DefaultPreferences implements PreferencesDelegate {

    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultPreferences(String name, Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> allListeners) {
        // computeIfAbsent creates the list only for the first instance of a name. A copy-on-write
        // list lets the posted loop run over a snapshot while other threads add or remove
        // listeners.
        this.listeners = allListeners.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(ListenerWrapper listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(ListenerWrapper listener) {
        listeners.remove(listener);
    }

    @Override
    public void notifyChanged(String key) {
        if (listeners.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
                listener.onSharedPreferenceChanged(null, key);
            }
        });
    }
}
