/*
 * One method that turns a float value into the label text the chart draws.
 */
package formatter;

// Plain stand-in for the vendored chart library's value formatter (MPAndroidChart is not served).
public interface ValueLabelFormatter {
    String formatValue(float value);
}
