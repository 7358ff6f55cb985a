/*
 * Carries the store-sale summary that ApiService.getStoreSale returns: device counts and claimed
 * or pending reward amounts, all held as unparsed Strings.
 */
package com.bradetro.toothbrush.bean;

/**
 * Unlike most beans here it does not implement Serializable, so Java serialization of an instance
 * throws NotSerializableException.
 */
public class StockInfoBean {
    /**
     * Counts are Strings too, so a caller comparing or summing them must parse first; each field
     * stays null until its setter runs.
     */
    private String activatedStockDeviceCount;
    private String claimedReward;
    private String pendingActivationStockCount;
    private String pendingClaimReward;
    private String totalStockDeviceCount;

    public String getActivatedStockDeviceCount() {
        return activatedStockDeviceCount;
    }

    public String getClaimedReward() {
        return claimedReward;
    }

    public String getPendingActivationStockCount() {
        return pendingActivationStockCount;
    }

    public String getPendingClaimReward() {
        return pendingClaimReward;
    }

    public String getTotalStockDeviceCount() {
        return totalStockDeviceCount;
    }

    public void setActivatedStockDeviceCount(String activatedStockDeviceCount) {
        this.activatedStockDeviceCount = activatedStockDeviceCount;
    }

    public void setClaimedReward(String claimedReward) {
        this.claimedReward = claimedReward;
    }

    public void setPendingActivationStockCount(String pendingActivationStockCount) {
        this.pendingActivationStockCount = pendingActivationStockCount;
    }

    public void setPendingClaimReward(String pendingClaimReward) {
        this.pendingClaimReward = pendingClaimReward;
    }

    public void setTotalStockDeviceCount(String totalStockDeviceCount) {
        this.totalStockDeviceCount = totalStockDeviceCount;
    }
}
