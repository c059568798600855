/*
 * Keeps values in one namespace of a shared map of namespaces. The constructor finds that
 * namespace's map, or creates and registers a ConcurrentHashMap for it, and every later call reads
 * or writes that inner map directly. Instances built with the same name and outer map therefore
 * share data.
 */
package app.store;

import cache.MapStore;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MapKeyValueStore implements MapStore {
    private final Map<String, Object> data;

    public MapKeyValueStore(String ns, Map<String, Map<String, Object>> allNs) {
        this.data = namespaceMap(ns, allNs);
    }

    private Map<String, Object> namespaceMap(String ns, Map<String, Map<String, Object>> allNs) {
        Map<String, Object> nsData;
        if (allNs.containsKey(ns)) {
            nsData = allNs.get(ns);
        } else {
            nsData = new ConcurrentHashMap<>();
            allNs.put(ns, nsData);
        }
        return nsData;
    }

    @Override
    public Object get(String key) {
        return data.get(key);
    }

    @Override
    public Set<String> keys() {
        // The key view is read-only but stays live over the map.
        return Collections.unmodifiableSet(data.keySet());
    }

    @Override
    public void put(String key, Object val) {
        data.put(key, val);
    }

    @Override
    public boolean contains(String key) {
        return data.containsKey(key);
    }

    @Override
    public Map<String, Object> getAll() {
        // Returns the backing map itself, so changes made through it show up in this store and any
        // other sharing the namespace.
        return data;
    }

    @Override
    public void remove(String key) {
        data.remove(key);
    }
}
