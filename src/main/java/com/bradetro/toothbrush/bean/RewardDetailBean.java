/*
 * Holds the reward details for one device as flat fields with getters and setters and no logic.
 * Reward amounts are strings. The counters and day counts are ints that default to 0, so an absent
 * value can't be told apart from a real zero. There is no toString, so logging the bean shows only
 * its class name and hash.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class RewardDetailBean implements Serializable {

    private String device_id;/*设备id*/
    private String email;/*邮箱*/
    private String nftOwnerAddress;/*nft所有者地址*/
    /**
     * totalReward and waitReward are both text; nothing here checks one against the other.
     */
    private String totalReward;/*总奖励*/
    private String waitReward;/*待提取奖励*/
    private int times;/*提取次数*/
    private int bound_days;/*绑定天数*/
    /**
     * Any int is accepted; no constants or checks here limit which values it may take.
     */
    private int type;/*类型*/
    private int head_bound_days;/*团队分奖励绑定天数*/
    private String head_device_id;/*团队分奖励绑定设备*/

    public int getBound_days() {
        return bound_days;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getEmail() {
        return email;
    }

    public int getHead_bound_days() {
        return head_bound_days;
    }

    public String getHead_device_id() {
        return head_device_id;
    }

    public String getNftOwnerAddress() {
        return nftOwnerAddress;
    }

    public int getTimes() {
        return times;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public int getType() {
        return type;
    }

    public String getWaitReward() {
        return waitReward;
    }

    public void setBound_days(int bound_days) {
        this.bound_days = bound_days;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_bound_days(int head_bound_days) {
        this.head_bound_days = head_bound_days;
    }

    public void setHead_device_id(String head_device_id) {
        this.head_device_id = head_device_id;
    }

    public void setNftOwnerAddress(String nftOwnerAddress) {
        this.nftOwnerAddress = nftOwnerAddress;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWaitReward(String waitReward) {
        this.waitReward = waitReward;
    }
}
