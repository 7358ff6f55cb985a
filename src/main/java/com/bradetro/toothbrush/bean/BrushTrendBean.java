/*
 * Groups a date string with a list of BrushDataBean records; the constructor sets only the date,
 * so getRateList returns null until setRateList is called.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class BrushTrendBean implements Serializable {
    private String date;
    private List<BrushDataBean> rateList;

    public BrushTrendBean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public List<BrushDataBean> getRateList() {
        return rateList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRateList(List<BrushDataBean> rateList) {
        this.rateList = rateList;
    }
}
