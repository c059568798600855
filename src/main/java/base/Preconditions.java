/*
 * Static argument checks that throw as soon as they get bad input.
 */
package base;

/**
 * Argument checks that fail fast with the usual exceptions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference so it can be checked inline; the exception message is the given name.
     */
    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
