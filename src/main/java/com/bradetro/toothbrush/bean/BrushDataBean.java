/*
 * Records one brushing session (user, title id, email, device, time and date, score, mode,
 * intensity, coverage, area and signature data) as a LitePal model that can also travel through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle fields in the same order,
 * and CREATOR lets Android rebuild instances from that stream.
 */
package com.bradetro.toothbrush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class BrushDataBean extends LitePalSupport implements Parcelable {
    /**
     * The "0" default survives only on beans built with the no-argument constructor; the Parcel
     * constructor replaces it with the value read, which is null if null was written.
     */
    private String isUpdate = "0";
    /**
     * Package-private with no initialiser, so it is 0 until set or read back from a Parcel.
     */
    long id;
    private String userId;
    private String titleId;
    private String email;
    private String deviceId;
    private String time;
    private String date;
    private String score;// 刷牙评分
    private String mode;
    private String intensity;// 刷牙力度
    private String coverage;// 覆盖率
    private String area;// 刷牙面积
    private String waitSignData;// 签名时待签名数据
    private String signData;// 签名数据

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit one, and
     * LitePal's reflective loading needs a no-argument constructor.
     */
    public BrushDataBean() {
    }

    public String getArea() {
        return area;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    public String getIntensity() {
        return intensity;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getMode() {
        return mode;
    }

    public String getScore() {
        return score;
    }

    public String getSignData() {
        return signData;
    }

    public String getTime() {
        return time;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaitSignData() {
        return waitSignData;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaitSignData(String waitSignData) {
        this.waitSignData = waitSignData;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id as a long first, then fourteen strings ending with isUpdate; the Parcel
     * constructor reads them in exactly this order, so adding, removing or reordering a field here
     * needs the same change there or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.titleId);
        dest.writeString(this.email);
        dest.writeString(this.deviceId);
        dest.writeString(this.time);
        dest.writeString(this.date);
        dest.writeString(this.score);
        dest.writeString(this.mode);
        dest.writeString(this.intensity);
        dest.writeString(this.coverage);
        dest.writeString(this.area);
        dest.writeString(this.waitSignData);
        dest.writeString(this.signData);
        dest.writeString(this.isUpdate);
    }

    /**
     * Reads back in writeToParcel's order; swapping score and mode here, for example, would
     * silently put the score into mode, since both are strings and nothing checks names.
     */
    public BrushDataBean(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readString();
        this.titleId = in.readString();
        this.email = in.readString();
        this.deviceId = in.readString();
        this.time = in.readString();
        this.date = in.readString();
        this.score = in.readString();
        this.mode = in.readString();
        this.intensity = in.readString();
        this.coverage = in.readString();
        this.area = in.readString();
        this.waitSignData = in.readString();
        this.signData = in.readString();
        this.isUpdate = in.readString();
    }

    /**
     * Android requires this public static CREATOR to unmarshal a Parcelable; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<BrushDataBean> CREATOR = new Creator<BrushDataBean>() {
        @Override
        public BrushDataBean createFromParcel(Parcel source) {
            return new BrushDataBean(source);
        }

        @Override
        public BrushDataBean[] newArray(int size) {
            return new BrushDataBean[size];
        }
    };
}
