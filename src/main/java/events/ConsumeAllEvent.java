package events;

/**
 * Asks the billing screen to consume all owned purchases.
 */
public class ConsumeAllEvent {
}
