package hub;

/**
 * Registry of value types the preferences may hold beyond the SharedPreferences ones. The app
 * stores only those, so nothing is registered in it.
 */
public final class ListenerHub {
}
