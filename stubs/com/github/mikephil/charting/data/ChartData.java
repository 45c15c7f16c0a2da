// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// The data sets a chart draws; value text settings given here apply to all of them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public abstract void setValueTextSize(float size);

    public abstract void setValueTypeface(Typeface typeface);
}
