/*
 * Holds two reward figures, activeReward and dailyInviteReward, as Strings with plain accessors,
 * although the sample object in its comment shows them as numbers, so callers parse them before
 * use.
 */
package com.bradetro.toothbrush.bean;

public class NodeRewardInfoBean {

    /**
     *
     * {
     *   "activeReward": 0,
     *   "dailyInviteReward": 0
     * }
     */

    private String activeReward;
    private String dailyInviteReward;

    public String getActiveReward() {
        return activeReward;
    }

    public String getDailyInviteReward() {
        return dailyInviteReward;
    }

    public void setActiveReward(String activeReward) {
        this.activeReward = activeReward;
    }

    public void setDailyInviteReward(String dailyInviteReward) {
        this.dailyInviteReward = dailyInviteReward;
    }
}
