/*
 * Carries a long named q and a timestamp kept as a string, with plain accessors; q is 0 until set.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    private long q;
    private String timestamp;

    public long getQ() {
        return q;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setQ(long q) {
        this.q = q;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
