package keyset;

import java.util.Set;

/**
 * The set of keys one preferences set holds on disk, whether or not their values are cached.
 */
public interface KeyValueStore {

    boolean contains(String key);

    Set<String> keys();

    void put(String key);

    void remove(String key);
}
