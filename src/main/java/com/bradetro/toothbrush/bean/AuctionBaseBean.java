/*
 * Holds the details of one auctioned product (id, name, start and end times, prices, earnest
 * money, creator, delay cycle, status, provider name and logo, introduction URL, level and
 * progress) as strings, plus one boolean, payEarnestMoney. Every accessor passes its value through
 * unchanged except getProcess, which substitutes "0" for a missing value. AuctionArrBean extends
 * this class to add banner media.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class AuctionBaseBean implements Serializable {
    private String auctionProductId;
    private String name;
    private String startTime;
    /**
     * startPrice, earnestMoney and lastPrice are kept as text, not numbers; nothing here parses or
     * validates them, so any arithmetic on them is the caller's job.
     */
    private String startPrice;
    private String earnestMoney;
    private String creator;
    private String delayCycle;
    private String auctionStatus;
    private String endTime;
    private String lastPrice;
    private String providerName;
    private String providerLogo;
    private String introduceUrl;
    /**
     * Primitive, so it reads false on any bean where it was never set, for example one built with
     * the default constructor.
     */
    private boolean payEarnestMoney;
    private String upLevel;
    private String process;//拍卖进度

    public String getAuctionProductId() {
        return auctionProductId;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getCreator() {
        return creator;
    }

    public String getDelayCycle() {
        return delayCycle;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getName() {
        return name;
    }

    /**
     * Callers never receive null: with process unset this returns "0", which parses as a number
     * without a null check first.
     */
    public String getProcess() {
        return process == null ? "0" : process;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpLevel() {
        return upLevel;
    }

    public boolean isPayEarnestMoney() {
        return payEarnestMoney;
    }

    public void setAuctionProductId(String auctionProductId) {
        this.auctionProductId = auctionProductId;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDelayCycle(String delayCycle) {
        this.delayCycle = delayCycle;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayEarnestMoney(boolean payEarnestMoney) {
        this.payEarnestMoney = payEarnestMoney;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProviderLogo(String providerLogo) {
        this.providerLogo = providerLogo;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUpLevel(String upLevel) {
        this.upLevel = upLevel;
    }

    /**
     * Referenced from outside as AuctionBaseBean.BannerBean; it is a separate class from
     * AuctionArrBean.BannerBean and from the top-level BannerBean, so an instance of one cannot be
     * assigned to another.
     */
    public static class BannerBean {
        private String bannerImgUrl;
        private String videoUrl;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
