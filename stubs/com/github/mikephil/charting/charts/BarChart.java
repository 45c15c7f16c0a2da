// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// A bar chart: one bar per entry, stacked entries as segments laid end to end, bars standing up
// from the left axis range (drawn horizontally by HorizontalBarChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends Chart<BarData> {

    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private boolean drawValueAboveBar = true;
    private boolean doubleTapToZoom = true;
    private boolean scaleEnabled = true;
    private boolean highlightFullBar;
    private float maxHighlightDistance = 500f;
    private boolean fitBars;

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This stub plays no touch gestures, so this and the zoom, scale and highlight settings below
     * are stored and never read, unlike the library, which acts on them.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Stored and never read: values are always drawn at the middle of each bar segment, unlike the
     * library, which puts them above the bar end when this is true.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = newLegendItems();
        for (IBarDataSet set : data.getDataSets()) {
            String[] stackLabels = set.getStackLabels();
            boolean stacked = set.getEntryCount() > 0 && set.getEntryForIndex(0).isStacked();
            if (stacked && stackLabels != null && stackLabels.length > 0) {
                for (int p = 0; p < stackLabels.length; p++) {
                    if (stackLabels[p] != null && stackLabels[p].length() > 0) {
                        items.add(new LegendItem(set.getColor(p), stackLabels[p]));
                    }
                }
            } else if (set.getLabel() != null && set.getLabel().length() > 0) {
                items.add(new LegendItem(set.getColor(0), set.getLabel()));
            }
        }
        return items;
    }

    /** True when bars run left to right, false when they stand upwards. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = contentRect();
        int bars = 0;
        float dataMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                bars++;
                dataMax = Math.max(dataMax, set.getEntryForIndex(i).getY());
            }
        }
        if (bars == 0) return;
        float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataMax;
        if (max <= min) return;

        boolean horizontal = isHorizontal();
        float across = horizontal ? content.height() : content.width();
        float along = horizontal ? content.width() : content.height();
        // Bars get equal slots side by side in data-set order, so entry x values and the library's
        // bar width play no part here, and no axis lines or labels are drawn, unlike the library.
        float slot = across / bars;
        float thickness = fitBars ? slot : slot * 0.85f;
        int index = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++, index++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] parts = entry.isStacked() ? entry.getYVals() : new float[]{entry.getY()};
                float start = 0f;
                float slotStart = index * slot + (slot - thickness) / 2f;
                for (int p = 0; p < parts.length; p++) {
                    float from = Math.max(0f, (start - min) / (max - min)) * along;
                    float to = Math.min(1f, Math.max(0f, (start + parts[p] - min) / (max - min))) * along;
                    RectF bar = horizontal
                            ? new RectF(content.left + from, content.top + slotStart, content.left + to, content.top + slotStart + thickness)
                            : new RectF(content.left + slotStart, content.bottom - to, content.left + slotStart + thickness, content.bottom - from);
                    barPaint.setColor(set.getColor(entry.isStacked() ? p : i));
                    canvas.drawRect(bar, barPaint);
                    if (set.isDrawValuesEnabled()) {
                        String text = format(set.getValueFormatter(), parts[p]);
                        if (text != null && text.length() > 0) {
                            textPaint.setColor(set.getValueTextColor());
                            textPaint.setTextSize(dp(set.getValueTextSize()));
                            textPaint.setTypeface(set.getValueTypeface());
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(text, bar.centerX(), bar.centerY() + textPaint.getTextSize() / 3f, textPaint);
                        }
                    }
                    start += parts[p];
                }
            }
        }
    }
}
