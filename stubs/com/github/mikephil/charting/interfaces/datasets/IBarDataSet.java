// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// What a bar chart reads from one of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    String getLabel();

    String[] getStackLabels();

    ValueFormatter getValueFormatter();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    Typeface getValueTypeface();

    float getValueTextSize();

    void setValueTextSize(float size);

    void setValueTypeface(Typeface typeface);
}
