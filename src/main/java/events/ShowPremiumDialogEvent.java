package events;

/**
 * Asks the main screen to open the premium offer.
 */
public class ShowPremiumDialogEvent {
}
