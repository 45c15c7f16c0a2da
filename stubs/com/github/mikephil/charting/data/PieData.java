// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getEntries()) sum += e.getValue();
        return sum;
    }

    @Override
    public void setValueTextSize(float size) {
        for (PieDataSet set : dataSets) set.setValueTextSize(size);
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        for (PieDataSet set : dataSets) set.setValueTypeface(typeface);
    }
}
