/*
 * Pairs one BrushDataBean record with a selected flag that setSelect can toggle; the constructor
 * takes the flag first, then the record, and holds the record by reference.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class BrushSelectBean implements Serializable {
    private BrushDataBean brushDataBean;
    private boolean isSelect;

    public BrushSelectBean(boolean isSelect, BrushDataBean brushDataBean) {
        this.isSelect = isSelect;
        this.brushDataBean = brushDataBean;
    }

    public BrushDataBean getBrushDataBean() {
        return brushDataBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBrushDataBean(BrushDataBean brushDataBean) {
        this.brushDataBean = brushDataBean;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
