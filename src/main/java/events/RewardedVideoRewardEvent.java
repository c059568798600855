package events;

/**
 * Posted when a rewarded video earned its reward.
 */
public class RewardedVideoRewardEvent {
}
