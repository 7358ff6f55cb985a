package com.bradetro.toothbrush.view.charting.components;

// Plain stand-in for the vendored chart library (MPAndroidChart is not served): no text is ever set,
// so nothing is drawn for it.
public class Description extends ComponentBase {
}
