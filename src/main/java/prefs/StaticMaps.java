/*
 * Holds process-wide registries of locks, cached values, string sets, change listeners and
 * executor services, each a static ConcurrentHashMap keyed by string. Instances carry no state of
 * their own, so every getter on every instance returns the same map and all builders see one
 * another's entries.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

final class StaticMaps {
    /**
     * Concurrent maps let threads look up or add entries without outside locking.
     */
    private static final Map<String, ReadWriteLock> readWriteLocks = new ConcurrentHashMap<>();

    private static final Map<String, Lock> locks = new ConcurrentHashMap<>();

    private static final Map<String, Map<String, Object>> values = new ConcurrentHashMap<>();

    private static final Map<String, Set<String>> stringSets = new ConcurrentHashMap<>();

    private static final Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = new ConcurrentHashMap<>();

    private static final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> getListeners() {
        return listeners;
    }

    Map<String, Set<String>> getStringSets() {
        return stringSets;
    }

    Map<String, Map<String, Object>> getValues() {
        return values;
    }

    Map<String, ExecutorService> getExecutors() {
        return executors;
    }

    Map<String, ReadWriteLock> getReadWriteLocks() {
        return readWriteLocks;
    }

    Map<String, Lock> getLocks() {
        return locks;
    }
}
