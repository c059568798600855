package events;

/**
 * Posted when rewarded video availability changes.
 */
public class RewardedVideoStatusEvent {
}
