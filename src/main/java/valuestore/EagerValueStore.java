/*
 * Wraps a LazyValueStore and reads every key once while it is built, so the disk reads happen up
 * front and later calls are answered from the cache.
 */
package valuestore;

import cache.MapStore;
import convert.ValueConverter;
import keyset.KeyValueStore;
import locking.LockProvider;
import serial.TypeSerializer;
import sync.SyncStore;

import java.util.Map;

/**
 * Reads every stored value into memory when it is built, then answers from memory.
 */
public final class EagerValueStore implements ValueStore {

    private final LazyValueStore values;

    public EagerValueStore(LockProvider lockProvider, TypeSerializer serializer, KeyValueStore keys,
                           MapStore cache, SyncStore disk, ValueConverter converter) {
        this.values = new LazyValueStore(lockProvider, serializer, keys, cache, disk, converter);
        // The returned map is dropped because this call only fills the cache. Keys whose disk
        // value is null are not cached and are read from disk again later.
        values.getAll();
    }

    @Override
    public <T> T get(String key, T defaultValue) {
        return values.get(key, defaultValue);
    }

    @Override
    public Map<String, Object> getAll() {
        return values.getAll();
    }

    @Override
    public boolean contains(String key) {
        return values.contains(key);
    }
}
