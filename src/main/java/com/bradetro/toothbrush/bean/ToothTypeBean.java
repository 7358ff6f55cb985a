/*
 * The image id and name are fixed at construction, while setCheck can flip the checked flag, so a
 * selection list can toggle items in place; being Serializable lets a whole list travel in an
 * Intent or Bundle.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

/**
 * A selectable tooth type shown by an image resource id and a name, with a checked flag.
 */
public class ToothTypeBean implements Serializable {

    private boolean isCheck;
    private final int imageId;
    private final String name;

    public ToothTypeBean(boolean isCheck, int imageId, String name) {
        this.isCheck = isCheck;
        this.imageId = imageId;
        this.name = name;
    }

    public int getImageId() {
        return imageId;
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
}
