package events;

/**
 * Asks the main screen to open the login offer.
 */
public class OfferLoginDialogOpenEvent {
}
