package events;

/**
 * Posted when a rewarded video was closed without a reward.
 */
public class RewardedVideoCanceledEvent {
}
