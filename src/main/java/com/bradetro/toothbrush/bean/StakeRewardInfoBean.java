/*
 * Holds two stake-reward totals from the user/stakeRewardInfo endpoint, each kept as a String with
 * no parsing or checks, so callers must convert them before doing arithmetic.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class StakeRewardInfoBean implements Serializable {
    private String totalStakeBounsReward;
    private String totalStakeReward;

    public String getTotalStakeBounsReward() {
        return totalStakeBounsReward;
    }

    public String getTotalStakeReward() {
        return totalStakeReward;
    }

    public void setTotalStakeBounsReward(String totalStakeBounsReward) {
        this.totalStakeBounsReward = totalStakeBounsReward;
    }

    public void setTotalStakeReward(String totalStakeReward) {
        this.totalStakeReward = totalStakeReward;
    }
}
