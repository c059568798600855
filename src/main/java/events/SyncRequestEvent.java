package events;

/**
 * Posted when the progress should be synchronized with the server.
 */
public class SyncRequestEvent {
}
