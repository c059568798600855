package locking;

import java.util.concurrent.locks.Lock;

/**
 * Read and write locks over one preferences set's values in memory.
 */
public interface LockProvider {

    Lock getReadLock();

    Lock getWriteLock();
}
