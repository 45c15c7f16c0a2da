// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// Turns a chart value into the text drawn for it; by default one decimal place.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
