/*
 * Holds a phone value, a creation-time String and a VIP flag. The field is spelled creatTime while
 * its accessors use CreateTime, so tools that map by field name and tools that map by bean
 * property see different names.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class VipBean implements Serializable {
    private String creatTime;
    private String phone;
    private boolean isVip;

    public String getCreateTime() {
        return creatTime;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setCreateTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
