/*
 * Pairs a checked flag with an int drawableId. Both are set through the only constructor and can
 * be changed later through setters; there is no no-argument constructor.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class WhiteTypeBean implements Serializable {

    private boolean isCheck;
    private int drawableId;

    public WhiteTypeBean(boolean isCheck, int drawableId) {
        this.isCheck = isCheck;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
