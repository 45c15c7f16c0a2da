// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// A pie (or ring, with a hole) drawn as one arc per entry, with value texts and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;


public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private float centerTextOffsetX;
    private float centerTextOffsetY;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float maxAngle = 360f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    /** Shift of the centre text, in dp. */
    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = x;
        centerTextOffsetY = y;
    }

    public void setRotationEnabled(boolean enabled) {
        // Stored but never read in this class; in MPAndroidChart it lets the user turn the pie by
        // dragging it.
        rotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The angle all slices together span: 360 for a full pie, 180 for a half. */
    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** The part of the ring between the two radii that the given angles span (a wedge when inner is 0). */
    private static Path ringSegment(float cx, float cy, float outer, float inner, float start, float sweep) {
        Path path = new Path();
        RectF outerOval = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        if (sweep >= 360f) {
            path.addOval(outerOval, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CCW);
            }
            return path;
        }
        path.arcTo(outerOval, start, sweep);
        if (inner > 0f) {
            path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), start + sweep, -sweep);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = newLegendItems();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                items.add(new LegendItem(set.getColor(i), label));
            }
        }
        return items;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = contentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (radius <= 0f) return;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = data.getYValueSum();

        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float angle = rotationAngle;
        if (total > 0f) {
            for (int i = 0; i < entries.size(); i++) {
                float sweep = maxAngle * entries.get(i).getValue() / total;
                if (sweep > 0f) {
                    slicePaint.setColor(set.getColor(i));
                    slicePaint.setStyle(Paint.Style.FILL);
                    canvas.drawPath(ringSegment(cx, cy, radius, holeRadius, angle, sweep), slicePaint);
                }
                angle += sweep;
            }
        }

        if (drawHole) {
            // The translucent ring just outside the hole, then the hole itself.
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (Color.alpha(transparentCircleColor) > 0 && ringRadius > holeRadius) {
                slicePaint.setColor(transparentCircleColor);
                slicePaint.setAlpha(transparentCircleAlpha);
                canvas.drawPath(ringSegment(cx, cy, ringRadius, holeRadius, rotationAngle, maxAngle), slicePaint);
            }
            if (Color.alpha(holeColor) > 0) {
                slicePaint.setColor(holeColor);
                canvas.drawCircle(cx, cy, holeRadius, slicePaint);
            }
        }

        // Value texts and labels, each at the middle of its slice.
        float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? radius * 1.1f
                : (drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.7f);
        angle = rotationAngle;
        if (total > 0f) {
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float sweep = maxAngle * entry.getValue() / total;
                double mid = Math.toRadians(angle + sweep / 2f);
                if (sweep <= 0f) {
                    continue;
                }
                float x = cx + (float) (labelRadius * Math.cos(mid));
                float y = cy + (float) (labelRadius * Math.sin(mid));
                if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    // A line from the slice out to its value text.
                    float lineStart = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                    slicePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueTextColor());
                    slicePaint.setStyle(Paint.Style.STROKE);
                    slicePaint.setStrokeWidth(dp(1));
                    // One straight line runs from the offset radius to the text point at 1.1
                    // radii, unlike MPAndroidChart, which draws a two-part line whose second part
                    // runs sideways to the text.
                    canvas.drawLine(cx + (float) (lineStart * Math.cos(mid)), cy + (float) (lineStart * Math.sin(mid)),
                            x, y, slicePaint);
                    slicePaint.setStyle(Paint.Style.FILL);
                }
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (set.isDrawValuesEnabled()) {
                    float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTypeface(set.getValueTypeface());
                    canvas.drawText(format(set.getValueFormatter(), value), x, y, textPaint);
                }
                if (drawEntryLabels && entry.getLabel() != null && entry.getLabel().length() > 0) {
                    textPaint.setColor(entryLabelColor);
                    textPaint.setTextSize(dp(entryLabelTextSize));
                    textPaint.setTypeface(entryLabelTypeface);
                    canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
                angle += sweep;
            }
        }

        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setTypeface(centerTextTypeface);
            // The text is drawn as one plain line with toString, so spans are dropped and line
            // breaks are not laid out, unlike MPAndroidChart, which lays the centre text out over
            // several lines.
            canvas.drawText(centerText.toString(), cx + dp(centerTextOffsetX),
                    cy + dp(centerTextOffsetY) + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
