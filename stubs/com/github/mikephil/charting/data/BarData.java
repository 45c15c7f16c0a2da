// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    public void setValueTextSize(float size) {
        for (IBarDataSet set : dataSets) set.setValueTextSize(size);
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        for (IBarDataSet set : dataSets) set.setValueTypeface(typeface);
    }
}
