package valuestore;

import java.util.Map;

/**
 * Reads preference values, from memory or from disk.
 */
public interface ValueStore {

    /**
     * Returns defaultValue when the key holds no value.
     */
    <T> T get(String key, T defaultValue);

    Map<String, Object> getAll();

    boolean contains(String key);
}
