/*
 * Buffers puts and removes in the editor. store then applies them to the cache and key set under
 * the write lock, notifies listeners of each changed key, and queues the serialized entries on the
 * serializer's executor, where they are written while holding the writer's lock. commit waits on
 * that task and apply does not.
 */
package prefs;

import cache.MapStore;
import convert.ValueConverter;
import events.PreferencesDelegate;
import keyset.KeyValueStore;
import serial.TypeSerializer;
import sync.SyncEntry;
import sync.SyncStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

/**
 * Collects changes and applies them together: memory at once under the write lock, then the disk
 * on the preferences' write thread (apply) or before returning (commit).
 */
final class PreferencesEditorImpl implements PreferencesEditor {

    private final SyncStore writer;
    private final PreferencesDelegate delegate;
    private final TypeSerializer serializer;
    private final ValueConverter converter;
    private final MapStore cache;
    private final KeyValueStore keys;
    private final Lock writeLock;

    /**
     * Insertion order is kept, so disk entries follow the order of the puts; a key put twice keeps
     * its first position and its last value.
     */
    private final Map<String, Object> updates = new LinkedHashMap<>();
    private final Set<String> removals = new HashSet<>();
    private boolean clear;

    PreferencesEditorImpl(SyncStore writer, PreferencesDelegate delegate, TypeSerializer serializer,
                          ValueConverter converter, MapStore cache, KeyValueStore keys, Lock writeLock) {
        this.writer = writer;
        this.delegate = delegate;
        this.serializer = serializer;
        this.converter = converter;
        this.cache = cache;
        this.keys = keys;
        this.writeLock = writeLock;
    }

    private PreferencesEditor put(String key, Object value) {
        // A null value removes the key, as in SharedPreferences.
        if (value == null) {
            return remove(key);
        }
        updates.put(key, value);
        // A put cancels an earlier remove of the same key: remove("a") then putInt("a", 1) leaves
        // "a" only in updates, so it is written.
        removals.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        // Copying the set means changes the caller makes afterwards do not reach the stored value.
        return put(key, values == null ? null : new HashSet<>(values));
    }

    @Override
    public PreferencesEditor remove(String key) {
        removals.add(key);
        updates.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        clear = true;
        return this;
    }

    @Override
    public boolean commit() {
        try {
            // Memory has already changed when this waits; false only means the disk write failed
            // or the wait was interrupted.
            store().get();
            return true;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void apply() {
        // The returned future is dropped, so a failed disk write is not reported to the caller.
        store();
    }

    /**
     * Memory changes first, so reads right after see the new values; the disk follows on the
     * write thread, in the order of the edits.
     */
    private Future<?> store() {
        final List<SyncEntry> entries = new ArrayList<>();
        List<String> changed = new ArrayList<>();
        writeLock.lock();
        try {
            Set<String> removed = new HashSet<>(removals);
            if (clear) {
                // Removals run before updates, so clear() followed by putString keeps the new
                // value, as in SharedPreferences.
                removed.addAll(keys.keys());
            }
            for (String key : removed) {
                cache.remove(key);
                keys.remove(key);
                entries.add(SyncEntry.remove(key));
                changed.add(key);
            }
            for (Map.Entry<String, Object> update : updates.entrySet()) {
                cache.put(update.getKey(), update.getValue());
                keys.put(update.getKey());
                // Values are serialized here under the lock, so the queued bytes reflect this edit
                // even if the cache changes before the write runs.
                entries.add(SyncEntry.update(update.getKey(), converter.serialize(update.getValue())));
                changed.add(update.getKey());
            }
        } finally {
            writeLock.unlock();
        }
        for (String key : changed) {
            delegate.notifyChanged(key);
        }
        return serializer.submit(() -> {
            // Holding the writer's lock keeps this batch from interleaving with other writes to
            // the same files.
            writer.lock();
            try {
                writer.put(entries);
            } finally {
                writer.unlock();
            }
        });
    }
}
