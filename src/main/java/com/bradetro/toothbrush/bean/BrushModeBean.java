/*
 * Describes one brushing mode: id, title, text, duration, speed and force, a header image id, and
 * flags for the checked state, a user-defined mode and display on the brushing screen. Three
 * constructors set progressively more of these fields. No constructor sets speed or force, so both
 * stay null until their setters are called. toString prints every field.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class BrushModeBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String time;
    private String speed;//转速
    private String force;// 力度
    private int headImgId;
    private boolean isCheck;
    private boolean isUserMode;
    /**
     * Public as well as exposed through getViewType and setViewType, so it can change without the
     * setter; it is 0 when the seven-argument constructor is used.
     */
    public int viewType;
    /**
     * False unless the nine-argument constructor or setShowInBrush sets it.
     */
    private boolean isShowInBrush;//是否显示在刷牙界面模式  true:显示

    /**
     * Leaves viewType at 0 and isShowInBrush at false; headImgId comes before time in the
     * parameter list, unlike the field order, so callers must match that order.
     */
    public BrushModeBean(String id, String title, String content, int headImgId, String time, boolean isCheck, boolean isUserMode) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.headImgId = headImgId;
        this.time = time;
        this.isCheck = isCheck;
        this.isUserMode = isUserMode;
    }

    public String getContent() {
        return content;
    }

    public String getForce() {
        return force;
    }

    public int getHeadImgId() {
        return headImgId;
    }

    public String getId() {
        return id;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShowInBrush() {
        return isShowInBrush;
    }

    public boolean isUserMode() {
        return isUserMode;
    }

    /**
     * The boolean accessors use the isX/setX pattern on fields already prefixed with is, so
     * JavaBeans introspection sees the properties as check, userMode and showInBrush.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setHeadImgId(int headImgId) {
        this.headImgId = headImgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowInBrush(boolean showInBrush) {
        isShowInBrush = showInBrush;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserMode(boolean userMode) {
        isUserMode = userMode;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "BrushModeBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", speed='" + speed + '\'' +
                ", force='" + force + '\'' +
                ", headImgId=" + headImgId +
                ", isCheck=" + isCheck +
                ", isUserMode=" + isUserMode +
                ", viewType=" + viewType +
                ", isShowInBrush=" + isShowInBrush +
                '}';
    }

    /**
     * Same as the seven-argument form plus viewType; isShowInBrush stays false.
     */
    public BrushModeBean(String id, String title, String content, int headImgId, String time, boolean isCheck, boolean isUserMode, int viewType) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.headImgId = headImgId;
        this.time = time;
        this.isCheck = isCheck;
        this.isUserMode = isUserMode;
        this.viewType = viewType;
    }

    /**
     * The only constructor that sets every field except speed and force.
     */
    public BrushModeBean(String id, String title, String content, int headImgId, String time, boolean isCheck, boolean isUserMode, int viewType, boolean isShowInBrush) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.headImgId = headImgId;
        this.time = time;
        this.isCheck = isCheck;
        this.isUserMode = isUserMode;
        this.viewType = viewType;
        this.isShowInBrush = isShowInBrush;
    }
}
