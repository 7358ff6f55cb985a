/*
 * Pairs an existence flag, which stays false until setExist is called, with an address string that
 * stays null unless set.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class CheckEmailBean implements Serializable {
    private boolean isExist;
    private String address;

    public String getAddress() {
        return address;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }
}
