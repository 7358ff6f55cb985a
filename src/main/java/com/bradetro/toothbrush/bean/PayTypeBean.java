/*
 * Describes one selectable payment choice by an int ids, a name and a checked flag.
 */
package com.bradetro.toothbrush.bean;

public class PayTypeBean {

    private int ids;
    private String name;
    private boolean isCheck;

    /**
     * This is the only constructor, so every instance must be given all three values and there is
     * no default state.
     */
    public PayTypeBean(int ids, String name, boolean isCheck) {
        this.ids = ids;
        this.name = name;
        this.isCheck = isCheck;
    }

    public int getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }
}
