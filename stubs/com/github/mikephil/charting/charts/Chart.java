// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// The base chart View: keeps the data, description and legend it is given and draws them in
// onDraw (the legend as a row of colour squares and labels along the bottom). Touch gestures and animations are not played: animateY just redraws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected boolean highlightPerTapEnabled = true;
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The x axis can be set up but is never drawn in this stub, unlike the library, which draws
     * its line and labels.
     */
    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Stored and never read, as this stub takes no taps, unlike the library, which highlights the
     * tapped value when this is on.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Extra margins around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The area left for the chart itself, inside the padding, the extra offsets and the legend. */
    protected RectF contentRect() {
        float legendHeight = showsLegend() ? dp(legend.getTextSize()) * 2f : 0f;
        return new RectF(getPaddingLeft() + dp(extraLeftOffset), getPaddingTop() + dp(extraTopOffset),
                getWidth() - getPaddingRight() - dp(extraRightOffset),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset) - legendHeight);
    }

    /** One legend item: a colour and its label. */
    protected static class LegendItem {
        final int color;
        final String label;

        LegendItem(int color, String label) {
            this.color = color;
            this.label = label;
        }
    }

    /** The colours and labels the legend lists; items without a label are left out. */
    protected abstract List<LegendItem> legendItems();

    private boolean showsLegend() {
        return legend.isEnabled() && data != null && !legendItems().isEmpty();
    }

    private void drawLegend(Canvas canvas) {
        float size = dp(legend.getTextSize());
        float x = getPaddingLeft() + dp(5);
        float baseline = getHeight() - getPaddingBottom() - size * 0.5f;
        Paint square = new Paint();
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextSize(size);
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LegendItem item : legendItems()) {
            square.setColor(item.color);
            canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, square);
            x += size * 1.2f;
            canvas.drawText(item.label, x, baseline, textPaint);
            x += textPaint.measureText(item.label) + size;
        }
    }

    protected static List<LegendItem> newLegendItems() {
        return new ArrayList<>();
    }

    protected static String format(ValueFormatter formatter, float value) {
        if (formatter != null) return formatter.getFormattedValue(value);
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        drawData(canvas);
        if (showsLegend()) {
            drawLegend(canvas);
        }
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTypeface(description.getTypeface());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), textPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
