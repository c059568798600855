/*
 * Contract for a string-keyed store of arbitrary values with lookup, listing, insertion and
 * removal.
 */
package app.store;

import java.util.Map;
import java.util.Set;

public interface KeyValueStore {
    Object get(String key);

    Set<String> keys();

    void put(String key, Object value);

    boolean contains(String key);

    Map<String, Object> getAll();

    void remove(String key);
}
