package errors;

/**
 * Thrown when preferences are opened off the main thread.
 */
public class IllegalThreadException extends RuntimeException {

    public IllegalThreadException(String message) {
        super(message);
    }
}
