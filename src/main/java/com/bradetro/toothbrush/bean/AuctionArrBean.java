/*
 * Extends the shared auction fields with a list of banner media entries, each pairing an image URL
 * with a video URL, and adds nothing beyond plain accessors.
 */
package com.bradetro.toothbrush.bean;

import java.util.List;

public class AuctionArrBean extends AuctionBaseBean {
    /**
     * The element type resolves to the nested BannerBean below, not to the package-level
     * BannerBean that holds htmlUrl and imageUrl.
     */
    private List<BannerBean> pictureUrl;

    public List<BannerBean> getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(List<BannerBean> pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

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
