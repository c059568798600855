/*
 * Answers reads from a shared key set, an in-memory cache and a lockable disk store. The
 * constructor fills the key set from disk when it is empty. Each read holds the provider's read
 * lock, tries the cache and then the disk, and deserializes and caches what it finds. contains
 * uses the key set alone and never reads the disk.
 */
package valuestore;

import cache.MapStore;
import convert.ValueConverter;
import keyset.KeyValueStore;
import locking.LockProvider;
import serial.TypeSerializer;
import sync.SyncEntry;
import sync.SyncStore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Learns the stored keys at once but reads a value from disk only when it is first asked for,
 * then keeps it in memory.
 */
public final class LazyValueStore implements ValueStore {

    private final Lock readLock;
    private final KeyValueStore keys;
    private final MapStore cache;
    private final SyncStore disk;
    private final ValueConverter converter;

    public LazyValueStore(LockProvider lockProvider, TypeSerializer serializer, KeyValueStore keys,
                          MapStore cache, SyncStore disk, ValueConverter converter) {
        this.readLock = lockProvider.getReadLock();
        this.keys = keys;
        this.cache = cache;
        this.disk = disk;
        this.converter = converter;
        // The key set is shared by name, so only the first instance of a name fills it.
        if (keys.keys().isEmpty()) {
            disk.lock();
            try {
                for (String key : disk.keys()) {
                    keys.put(key);
                }
            } finally {
                disk.unlock();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key, T defaultValue) {
        readLock.lock();
        try {
            Object value = load(key);
            // The cast is unchecked, so a stored value whose type is not T fails only where the
            // caller uses the result.
            return value == null ? defaultValue : (T) value;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<String, Object> getAll() {
        readLock.lock();
        try {
            Map<String, Object> all = new HashMap<>();
            for (String key : keys.keys()) {
                Object value = load(key);
                // Keys that have no readable value are left out, so the map can hold fewer entries
                // than the key set.
                if (value != null) {
                    all.put(key, value);
                }
            }
            return all;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean contains(String key) {
        readLock.lock();
        try {
            return keys.contains(key);
        } finally {
            readLock.unlock();
        }
    }

    private Object load(String key) {
        Object value = cache.get(key);
        // A cached value is returned even when its key is missing from the key set. A key that is
        // neither cached nor in the key set yields null without any disk read.
        if (value != null || !keys.contains(key)) {
            return value;
        }
        SyncEntry entry;
        disk.lock();
        try {
            entry = disk.get(key);
        } finally {
            disk.unlock();
        }
        // A missing value is not cached, so every later load of that key goes back to disk.
        if (entry.getValue() == null) {
            return null;
        }
        value = converter.deserialize(entry.getValue());
        cache.put(key, value);
        return value;
    }
}
