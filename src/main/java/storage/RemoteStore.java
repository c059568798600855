package storage;

/**
 * Byte storage of named values; the preferences keep one value per key in it.
 */
public interface RemoteStore {

    String[] keys();

    /**
     * Returns null when no value has that name.
     */
    byte[] get(String name);

    void put(String name, byte[] value);

    void remove(String name);
}
