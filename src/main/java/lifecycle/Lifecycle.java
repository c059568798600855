package lifecycle;

/**
 * Marks the app's process-wide singletons.
 */
public interface Lifecycle {
}
