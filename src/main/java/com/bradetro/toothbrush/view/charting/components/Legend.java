/*
 * Legend settings; setForm takes a form but stores nothing, so only the inherited enabled flag and
 * text colour are kept.
 */
package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served). All data set labels in
// the app are empty, so the stand-in draws no legend.
public class Legend extends ComponentBase {
    public enum LegendForm { EMPTY }

    public void setForm(LegendForm form) {
    }
}
