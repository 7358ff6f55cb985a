/*
 * Groups six String values (hash, collection number, product, user and provider names, and a
 * picture URL) into a serializable holder with one plain getter and setter each and no checks or
 * conversion.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class HashBean implements Serializable {

    private String hash;
    /**
     * collectionNum is text, not a number, so ordering or counting by it needs the caller to parse
     * it first.
     */
    private String collectionNum;
    private String productName;
    private String userName;
    private String providerName;

    /**
     * The URL is stored as given, and the class never validates or resolves it.
     */
    private String pictureUrl;

    public String getHash() {
        return hash;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getProductName() {
        return productName;
    }

    public String getUserName() {
        return userName;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
