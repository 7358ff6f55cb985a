/*
 * Pairs an HTML page URL with an image URL for one banner; it is a distinct type from the nested
 * BannerBean classes of the auction beans.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String htmlUrl;
    private String imageUrl;

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
