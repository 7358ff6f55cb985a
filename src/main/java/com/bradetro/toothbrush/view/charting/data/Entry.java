/*
 * A chart point with public, mutable x and y, plus an optional payload object that stays null when
 * the two-argument constructor is used.
 */
package com.bradetro.toothbrush.view.charting.data;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): one point.
public class Entry {
    public float x, y;
    public Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getY() {
        return y;
    }
}
