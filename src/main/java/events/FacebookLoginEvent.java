package events;

/**
 * Posted after a Facebook or Google login was saved.
 */
public class FacebookLoginEvent {
}
