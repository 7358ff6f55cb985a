/*
 * Holds one page of RewardsRecord entries, with a total count set separately from the list. Each
 * entry stores device and activation data as strings, plus an activation flag.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class RewardsRecordBean implements Serializable {
    private List<RewardsRecord> list;
    private int total;

    public List<RewardsRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RewardsRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // RewardsRecord has no toString of its own, so each entry in the list prints as its class
        // name and hash.
        return "StakeRecordBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }

    public static class RewardsRecord implements Serializable {
        private String deviceId;
        private String activatedBy;
        private String activationRewards;
        private String activationDate;
        /**
         * Exposed as the bean property activated: the getter is isActivated and the setter is
         * setActivated, not isIsActivated.
         */
        private boolean isActivated;/*是否已经激活*/

        public String getActivatedBy() {
            return activatedBy;
        }

        public String getActivationDate() {
            return activationDate;
        }

        public String getActivationRewards() {
            return activationRewards;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public boolean isActivated() {
            return isActivated;
        }

        public void setActivated(boolean activated) {
            // The parameter is named activated, so the field needs no this. prefix here.
            isActivated = activated;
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

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

    }
}
