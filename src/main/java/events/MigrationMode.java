package events;

/**
 * What the preferences do about a failed background write. NONE: nothing beyond logging it.
 */
public enum MigrationMode {
    NONE
}
