/*
 * Holds one product entry as strings (id, name, picture URL, price, VIP price, up time and
 * circulation) with plain accessors that return whatever was set, null included. No value is
 * defaulted or parsed, so prices and times stay text and any comparison or arithmetic belongs to
 * the caller.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class CalendarBean implements Serializable {
    private String auctionProductId;
    private String name;
    private String pictureUrl;
    /**
     * price and vipPrice are independent; nothing here checks that either is numeric or that one
     * is lower than the other.
     */
    private String price;
    private String vipPrice;
    private String upTime;
    private String circulation;

    public String getAuctionProductId() {
        return auctionProductId;
    }

    public String getCirculation() {
        return circulation;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setAuctionProductId(String auctionProductId) {
        this.auctionProductId = auctionProductId;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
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

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
