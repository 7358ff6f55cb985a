/*
 * Represents one calendar day for display: week, day, year and month as Strings, plus an int
 * position and a checked flag.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class WeekDayBean implements Serializable {
    private String week;
    private String day;
    private String year;
    private String month;
    private int position;
    private boolean isCheck;

    /**
     * The only constructor takes all six values, so there is no no-argument constructor and code
     * that creates beans reflectively without arguments cannot build one.
     */
    public WeekDayBean(String week, String day, String year, String month, int position, boolean isCheck) {
        this.week = week;
        this.day = day;
        this.year = year;
        this.month = month;
        this.position = position;
        this.isCheck = isCheck;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public int getPosition() {
        return position;
    }

    public String getWeek() {
        return week;
    }

    public String getYear() {
        return year;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only isCheck; the date fields and position keep their constructor values unless
     * their own setters are called.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
