package serial;

import java.util.concurrent.Future;

/**
 * Runs preference disk writes off the caller's thread, one after another.
 */
public interface TypeSerializer {

    Future<?> submit(Runnable task);
}
