/*
 * Holds the reward history of one device: activation data, running reward figures as strings, and
 * a list of RewardRecordDetail payouts. Each payout pairs an amount with a sent date and a
 * sentFlag. No totals are computed here. claimedRewards and pendingClaimRewards are stored as
 * given and are not checked against the payouts, whether their sentFlag is true or false.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class RewardRecordDetailBean implements Serializable {

    private String activatedBy;
    private String activationDate;
    private String activationRewards;
    private String claimedRewards;
    private String deviceId;
    /**
     * A date kept as text; nothing here parses it or relates it to activationDate or
     * weeklyRewards.
     */
    private String expectCompletionDate;
    private String pendingClaimRewards;
    /**
     * Null until setRewardRecords runs; the getter returns the stored list itself, so edits
     * through it reach this bean.
     */
    private List<RewardRecordDetail> rewardRecords;
    private String stockedDate;
    private String weeklyRewards;

    public String getActivatedBy() {
        return activatedBy;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getActivationRewards() {
        return activationRewards;
    }

    public String getClaimedRewards() {
        return claimedRewards;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExpectCompletionDate() {
        return expectCompletionDate;
    }

    public String getPendingClaimRewards() {
        return pendingClaimRewards;
    }

    public List<RewardRecordDetail> getRewardRecords() {
        return rewardRecords;
    }

    public String getStockedDate() {
        return stockedDate;
    }

    public String getWeeklyRewards() {
        return weeklyRewards;
    }

    public void setActivatedBy(String activatedBy) {
        this.activatedBy = activatedBy;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setActivationRewards(String activationRewards) {
        this.activationRewards = activationRewards;
    }

    public void setClaimedRewards(String claimedRewards) {
        this.claimedRewards = claimedRewards;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExpectCompletionDate(String expectCompletionDate) {
        this.expectCompletionDate = expectCompletionDate;
    }

    public void setPendingClaimRewards(String pendingClaimRewards) {
        this.pendingClaimRewards = pendingClaimRewards;
    }

    public void setRewardRecords(List<RewardRecordDetail> rewardRecords) {
        this.rewardRecords = rewardRecords;
    }

    public void setStockedDate(String stockedDate) {
        this.stockedDate = stockedDate;
    }

    public void setWeeklyRewards(String weeklyRewards) {
        this.weeklyRewards = weeklyRewards;
    }

    /**
     * Serializable, so the outer bean can be serialized while rewardRecords holds entries.
     */
    public static class RewardRecordDetail implements Serializable {
        private String amount;
        /**
         * Free text that may be null even when sentFlag is true; no check ties the two together.
         */
        private String sentDate;
        /**
         * Primitive boolean, false when never set, so an entry that lacks the flag reads as not
         * sent.
         */
        private boolean sentFlag;

        public String getAmount() {
            return amount;
        }

        public String getSentDate() {
            return sentDate;
        }

        public boolean isSentFlag() {
            return sentFlag;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSentDate(String sentDate) {
            this.sentDate = sentDate;
        }

        public void setSentFlag(boolean sentFlag) {
            this.sentFlag = sentFlag;
        }
    }
}
