// Stand-in for the QuadFlask colour picker library (com.flask.colorpicker), which no served
// repository carries: a View showing a plain grid of colour swatches (hues across, lighter to
// darker down, a grey row last); a tap picks the swatch's colour and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;
    private boolean showAlpha;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * The wheel type is only stored: this stub always draws the same swatch grid, unlike the
     * library, which draws a flower or circle wheel by it.
     */
    public void setRenderer(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setShowAlpha(boolean showAlpha) {
        this.showAlpha = showAlpha;
    }

    /**
     * updateText is ignored in this stub.
     */
    public void setInitialColor(int color, boolean updateText) {
        selectedColor = showAlpha ? color : (color | 0xFF000000);
        invalidate();
    }

    public void setColor(int color, boolean updateText) {
        setInitialColor(color, updateText);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return new Integer[]{selectedColor};
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    /** The colour of the swatch in the given column and row of the grid. */
    private int swatchColor(int column, int row) {
        if (row == ROWS) {
            float v = density <= 1 ? 0f : 1f - (float) column / (density - 1);
            return Color.HSVToColor(new float[]{0f, 0f, v});
        }
        float hue = 360f * column / density;
        float sat = row <= ROWS / 2 ? 0.35f + 0.65f * row / (ROWS / 2) : 1f;
        float val = row <= ROWS / 2 ? 1f : 1f - 0.6f * (row - ROWS / 2) / (float) (ROWS / 2 + 1);
        return Color.HSVToColor(new float[]{hue, sat, val});
    }

    /** Picks a colour as a tap would, and tells the listeners. */
    public void selectColor(int color) {
        selectedColor = color;
        invalidate();
        for (OnColorSelectedListener l : new ArrayList<>(listeners)) {
            l.onColorSelected(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        if (w == 0) w = 480;
        int cell = w / density;
        setMeasuredDimension(w, cell * (ROWS + 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getWidth() / density;
        for (int row = 0; row <= ROWS; row++) {
            for (int col = 0; col < density; col++) {
                paint.setColor(swatchColor(col, row));
                canvas.drawRect(col * cell, row * cell, (col + 1) * cell, (row + 1) * cell, paint);
            }
        }
        paint.setColor(selectedColor);
        canvas.drawRect(0, (ROWS + 1) * cell, getWidth(), (ROWS + 2) * cell, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            if (cell <= 0) return true;
            int col = (int) (event.getX() / cell);
            int row = (int) (event.getY() / cell);
            if (col >= 0 && col < density && row >= 0 && row <= ROWS) {
                selectColor(swatchColor(col, row));
            }
        }
        return true;
    }
}
