/*
 * Base of the axes, legend and description: an on/off flag that starts on and a label text colour,
 * both public fields with plain setters.
 */
package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served). Member names are the
// ones the callers use.
public class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
