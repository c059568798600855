package keyset;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key set kept per preferences name in a shared map, so every instance of a name sees the same
 * keys.
 */
public final class StringSetStore implements KeyValueStore {

    private final Set<String> keys;

    public StringSetStore(String name, Map<String, Set<String>> allKeys) {
        this.keys = allKeys.computeIfAbsent(name, n -> ConcurrentHashMap.newKeySet());
    }

    @Override
    public boolean contains(String key) {
        return keys.contains(key);
    }

    @Override
    public Set<String> keys() {
        return Collections.unmodifiableSet(keys);
    }

    @Override
    public void put(String key) {
        keys.add(key);
    }

    @Override
    public void remove(String key) {
        keys.remove(key);
    }
}
