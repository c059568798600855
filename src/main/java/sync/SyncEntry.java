package sync;

/**
 * One key of a preferences write: read (1), update with new bytes (2) or removal (3).
 */
public final class SyncEntry {

    public static final int TYPE_READ = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_REMOVE = 3;

    private final int type;
    private final String key;
    private final byte[] value;

    private SyncEntry(int type, String key, byte[] value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    /**
     * A value read from disk; null when the key has no file.
     */
    public static SyncEntry of(String key, byte[] value) {
        return new SyncEntry(TYPE_READ, key, value);
    }

    public static SyncEntry update(String key, byte[] value) {
        return new SyncEntry(TYPE_UPDATE, key, value);
    }

    public static SyncEntry remove(String key) {
        return new SyncEntry(TYPE_REMOVE, key, null);
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }
}
