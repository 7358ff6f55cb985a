/*
 * Holds seven invite and referral figures (order count and amount sum, active and continuous
 * rewards, and invited user, hardware and active hardware counts) with one plain getter and setter
 * each.
 */
package com.bradetro.toothbrush.bean;

public class NodeInviteInfoBean {
    /**
     *     {
     *       "referralOrderCount": 0,
     *       "referralOrderAmountSum": 0,
     *       "activeReward": 0,
     *       "continuousReward": 0,
     *       "inviteUserCount": 0,
     *       "inviteHardwareCount": 0,
     *       "inviteHardwareActiveCount": 0
     *     }
     */
    private String referralOrderCount;
    /**
     * The sample object in the comment above shows every value as a number, yet all seven fields
     * are Strings. Callers must therefore parse them before any arithmetic or comparison, and may
     * get null for a value never set.
     */
    private String referralOrderAmountSum;
    private String activeReward;
    private String continuousReward;
    private String inviteUserCount;
    private String inviteHardwareCount;
    private String inviteHardwareActiveCount;

    public String getActiveReward() {
        return activeReward;
    }

    public String getContinuousReward() {
        return continuousReward;
    }

    /**
     * The active hardware count and the total hardware count are stored separately, and nothing
     * here keeps the active count at or below the total.
     */
    public String getInviteHardwareActiveCount() {
        return inviteHardwareActiveCount;
    }

    public String getInviteHardwareCount() {
        return inviteHardwareCount;
    }

    public String getInviteUserCount() {
        return inviteUserCount;
    }

    public String getReferralOrderAmountSum() {
        return referralOrderAmountSum;
    }

    public String getReferralOrderCount() {
        return referralOrderCount;
    }

    /**
     * Setters store the text as given, without checking that it is numeric or non-negative.
     */
    public void setActiveReward(String activeReward) {
        this.activeReward = activeReward;
    }

    public void setContinuousReward(String continuousReward) {
        this.continuousReward = continuousReward;
    }

    public void setInviteHardwareActiveCount(String inviteHardwareActiveCount) {
        this.inviteHardwareActiveCount = inviteHardwareActiveCount;
    }

    public void setInviteHardwareCount(String inviteHardwareCount) {
        this.inviteHardwareCount = inviteHardwareCount;
    }

    public void setInviteUserCount(String inviteUserCount) {
        this.inviteUserCount = inviteUserCount;
    }

    public void setReferralOrderAmountSum(String referralOrderAmountSum) {
        this.referralOrderAmountSum = referralOrderAmountSum;
    }

    public void setReferralOrderCount(String referralOrderCount) {
        this.referralOrderCount = referralOrderCount;
    }
}
