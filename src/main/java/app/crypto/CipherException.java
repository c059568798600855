package app.crypto;

/**
 * Thrown when a key format is given an unusable key.
 */
public class CipherException extends RuntimeException {

    public CipherException(String message) {
        super(message);
    }
}
