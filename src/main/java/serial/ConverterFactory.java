package serial;

import events.MigrationMode;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One single-thread executor per preferences name, shared by every instance of that name, so
 * writes reach the disk in the order they were made.
 */
public final class ConverterFactory implements TypeSerializer {

    private final ExecutorService executor;

    public ConverterFactory(String name, MigrationMode migrationMode, Map<String, ExecutorService> executors) {
        this.executor = executors.computeIfAbsent(name, n -> Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "prefs-" + n);
            // A pending write must not keep the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }));
    }

    @Override
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
