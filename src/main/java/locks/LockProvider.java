package locks;

import java.util.concurrent.locks.Lock;

/**
 * The lock held while one preferences set's files are read or written.
 */
public interface LockProvider {

    Lock getLock();
}
