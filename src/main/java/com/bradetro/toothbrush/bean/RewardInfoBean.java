/*
 * Holds a reward summary with a list of per-device RewardInfo entries. The three top-level amounts
 * are strings set on their own. Nothing here sums the list entries into totalReward or totalWait,
 * so the two can disagree if the incoming values differ. Neither class has logic beyond getters
 * and setters, and neither overrides toString.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class RewardInfoBean implements Serializable {
    private String totalReward;/*总奖励*/
    private String totalWait;/*总待提取奖励*/
    private String toWallet;/*提取到钱包中的数量*/
    /**
     * Null until setList is called; getList returns this same reference, so callers must
     * null-check it before iterating.
     */
    private List<RewardInfo> list;

    public List<RewardInfo> getList() {
        return list;
    }

    public String getToWallet() {
        return toWallet;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public String getTotalWait() {
        return totalWait;
    }

    public void setList(List<RewardInfo> list) {
        this.list = list;
    }

    public void setToWallet(String toWallet) {
        this.toWallet = toWallet;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public void setTotalWait(String totalWait) {
        this.totalWait = totalWait;
    }

    /**
     * Static and Serializable. A RewardInfoBean with entries in list can be written with
     * Java serialization.
     */
    public static class RewardInfo implements Serializable {

        private String record_id;/*记录id*/
        private String user_id;/*用户id*/
        private String user_email;
        private String device_id;
        private String brush_name;
        private String bound_date;
        private String totalReward;
        private String waitReward;
        /**
         * bound_days and type are ints defaulting to 0; bound_date is kept as text and is not
         * compared to bound_days here.
         */
        private int bound_days;
        private int type;
        /**
         * nft_id and nftOwnerAddress are independent strings; either may be null while the other
         * is set.
         */
        private String nft_id;
        private String nftOwnerAddress;
        /**
         * Sits beside waitReward and totalReward; all three are separate strings, and none is
         * computed from another here.
         */
        private String totalWaitReward;

        public String getBound_date() {
            return bound_date;
        }

        public int getBound_days() {
            return bound_days;
        }

        public String getBrush_name() {
            return brush_name;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getNftOwnerAddress() {
            return nftOwnerAddress;
        }

        public String getNft_id() {
            return nft_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getTotalReward() {
            return totalReward;
        }

        public String getTotalWaitReward() {
            return totalWaitReward;
        }

        public int getType() {
            return type;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWaitReward() {
            return waitReward;
        }

        public void setBound_date(String bound_date) {
            this.bound_date = bound_date;
        }

        public void setBound_days(int bound_days) {
            this.bound_days = bound_days;
        }

        public void setBrush_name(String brush_name) {
            this.brush_name = brush_name;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setNftOwnerAddress(String nftOwnerAddress) {
            this.nftOwnerAddress = nftOwnerAddress;
        }

        public void setNft_id(String nft_id) {
            this.nft_id = nft_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setTotalReward(String totalReward) {
            this.totalReward = totalReward;
        }

        public void setTotalWaitReward(String totalWaitReward) {
            this.totalWaitReward = totalWaitReward;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWaitReward(String waitReward) {
            this.waitReward = waitReward;
        }
    }
}
