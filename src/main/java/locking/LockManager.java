package locking;

import directory.PreferenceFile;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Hands out the locks of one named preferences set. The maps are shared by every builder, so
 * all instances with the same name lock on the same objects. The app runs in one process, so the
 * file lock is an in-process lock too.
 */
public final class LockManager implements LockProvider, locks.LockProvider {

    private final ReadWriteLock readWriteLock;
    private final Lock fileLock;

    public LockManager(String name, PreferenceFile preferenceFile, Map<String, ReadWriteLock> readWriteLocks,
                       Map<String, Lock> locks) {
        this.readWriteLock = readWriteLocks.computeIfAbsent(name, n -> new ReentrantReadWriteLock());
        this.fileLock = locks.computeIfAbsent(name, n -> new ReentrantLock());
    }

    @Override
    public Lock getReadLock() {
        return readWriteLock.readLock();
    }

    @Override
    public Lock getWriteLock() {
        return readWriteLock.writeLock();
    }

    @Override
    public Lock getLock() {
        return fileLock;
    }
}
