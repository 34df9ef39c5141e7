package com.velrilio.sdk.reward;

/**
 * The reward of a rewarded video: whether the user earned it.
 */
public class WMRewardInfo {
    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
