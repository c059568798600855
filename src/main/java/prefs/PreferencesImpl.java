/*
 * Implements the Preferences API by handing each read to a ValueStore and each change to an
 * editor. The lock provider's read and write locks are fetched once in the constructor. edit()
 * creates a PreferencesEditorImpl under the read lock and gives it the write lock along with the
 * writer, delegate, serializer, converter and both stores. Listener registration goes to the
 * delegate under the write lock, with each listener wrapped together with this instance.
 */
package prefs;

import cache.MapStore;
import convert.ValueConverter;
import events.ListenerWrapper;
import events.PreferencesDelegate;
import keyset.KeyValueStore;
import locking.LockProvider;
import serial.TypeSerializer;
import sync.SyncStore;
import valuestore.ValueStore;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

final class PreferencesImpl implements Preferences {

    private final PreferencesDelegate delegate;

    private final KeyValueStore keyValueStore;

    private final MapStore mapStore;

    private final TypeSerializer serializer;

    private final ValueConverter converter;

    private final SyncStore writer;

    private final Lock readLock;

    private final Lock writeLock;

    private final ValueStore values;

    PreferencesImpl(SyncStore writer,
                    PreferencesDelegate delegate,
                    KeyValueStore keyValueStore,
                    MapStore mapStore,
                    TypeSerializer serializer,
                    ValueConverter converter,
                    LockProvider lockProvider,
                    ValueStore values) {
        this.writer = writer;
        this.delegate = delegate;
        this.keyValueStore = keyValueStore;
        this.mapStore = mapStore;
        this.serializer = serializer;
        this.converter = converter;
        // Both locks come from the one provider, so readers, editors and listener calls on this
        // instance coordinate through the same pair.
        this.readLock = lockProvider.getReadLock();
        this.writeLock = lockProvider.getWriteLock();
        this.values = values;
    }

    @Override
    public boolean contains(String key) {
        return values.contains(key);
    }

    @Override
    public PreferencesEditor edit() {
        return createEditor();
    }

    private PreferencesEditor createEditor() {
        // The read lock is held only while the editor is constructed and is released before it is
        // returned; the editor later works with the write lock it was given.
        readLock.lock();
        try {
            return new PreferencesEditorImpl(writer, delegate, serializer, converter, mapStore, keyValueStore, writeLock);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<String, Object> getAll() {
        return values.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Every typed getter calls the same get method on the value store; the static type of the
        // default value selects which overload or generic type applies.
        return values.get(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        writeLock.lock();
        try {
            // The listener is paired with this instance before it reaches the delegate; unregister
            // builds a new wrapper in the same way.
            ListenerWrapper wrapper = new ListenerWrapper(this, listener);
            delegate.registerOnSharedPreferenceChangeListener(wrapper);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        writeLock.lock();
        try {
            ListenerWrapper wrapper = new ListenerWrapper(this, listener);
            delegate.unregisterOnSharedPreferenceChangeListener(wrapper);
        } finally {
            writeLock.unlock();
        }
    }
}
