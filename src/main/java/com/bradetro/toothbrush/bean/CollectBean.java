/*
 * Flattens the product and auction details of one item into a single Serializable record, all as
 * strings except one boolean flag. Most getters pass values through unchanged. getName, getPrice,
 * getVipPrice and getProviderName return an empty string instead of null, and getProductStatus
 * returns "2" when unset, so callers can use these values without null checks.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String id;
    private String name;
    private String pictureUrl;
    private String price;
    private String vipPrice;
    private String upTime;
    private String circulation;
    private String likes;
    private String sale;
    private String productStatus;
    private String endTime;
    private String bidPrice;
    private String lastPrice;
    private String providerName;
    private String providerLogo;
    private String introduceUrl;
    private String startTime;
    private String startPrice;
    private String earnestMoney;
    private String delayCycle;
    private String auctionStatus;
    private String upLevel;
    /**
     * Unlike AuctionBaseBean.getProcess, which falls back to "0", the getter here returns null
     * when progress was never set, so parsing it needs a null check.
     */
    private String process;// 拍卖进度
    /**
     * Primitive, so it is false until setFlag is called.
     */
    private boolean flag;

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCirculation() {
        return circulation;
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

    /**
     * The identifier is stored as id; this class has no auctionProductId field, unlike
     * AuctionBaseBean and CalendarBean.
     */
    public String getId() {
        return id;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Empty-string fallback: a bean with no name yields "" rather than null, so concatenation and
     * length checks need no guard.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Same fallback as getName, and getVipPrice does the same, while startPrice, bidPrice and
     * lastPrice are returned as stored and may be null.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getProcess() {
        return process;
    }

    /**
     * An unset status is reported as "2", so callers cannot tell a missing status from an explicit
     * "2".
     */
    public String getProductStatus() {
        return productStatus == null ? "2" : productStatus;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    /**
     * providerName falls back to "" but providerLogo does not, so a bean can return "" for the
     * name while the logo getter returns null.
     */
    public String getProviderName() {
        return providerName == null ? "" : providerName;
    }

    public String getSale() {
        return sale;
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

    public String getUpTime() {
        return upTime;
    }

    public String getVipPrice() {
        return vipPrice == null ? "" : vipPrice;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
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

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setProviderLogo(String providerLogo) {
        this.providerLogo = providerLogo;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setSale(String sale) {
        this.sale = sale;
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

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * Storing null here is allowed; getVipPrice turns it back into "".
     */
    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
