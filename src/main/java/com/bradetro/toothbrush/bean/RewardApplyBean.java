/*
 * Holds a boolean canApply, false unless set, and a waitUntil string kept unparsed; the getters
 * and setters do no checks.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class RewardApplyBean implements Serializable {
    private boolean canApply;
    private String waitUntil;

    public String getWaitUntil() {
        return waitUntil;
    }

    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public void setWaitUntil(String waitUntil) {
        this.waitUntil = waitUntil;
    }
}
