package cache;

import app.store.KeyValueStore;

/**
 * The in-memory values of one preferences set, by key.
 */
public interface MapStore extends KeyValueStore {
}
