/*
 * Pairs a timeMill string with a list of time strings. The only constructor takes both, so there
 * is no no-argument constructor, and the list is stored as passed, not copied.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;
import java.util.List;

public class ScatterBean implements Serializable {
    private String timeMill;
    private List<String> timeList;

    public ScatterBean(String timeMill, List<String> timeList) {
        this.timeMill = timeMill;
        this.timeList = timeList;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public String getTimeMill() {
        return timeMill;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public void setTimeMill(String timeMill) {
        this.timeMill = timeMill;
    }
}
