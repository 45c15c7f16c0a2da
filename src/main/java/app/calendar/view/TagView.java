/*
 * Draws one calendar tag: a label, with an optional colored shape behind or beside it that is
 * chosen by a style string. The constructors store the sizes, colors, text and style, then call
 * initPaints. initPaints picks a typeface from the app's font setting when none was passed, builds
 * the paints and fills in default colors. On each draw, onDraw recomputes tagWidth from the
 * measured label and runs one branch for tagStyle, using cornerRadii and drawRoundRect for the
 * shapes. Color strings are parsed with Color.parseColor only at draw time.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;

public class TagView extends View {

    /**
     * tagWidth is taken from the constructor but replaced by the measured width on every onDraw,
     * so the passed value only matters before the first draw.
     */
    public int tagWidth = 0;
    public int tagHeight = 0;

    /**
     * This is one dp in whole pixels, set in initPaints; the offsets in onDraw are multiples of
     * it.
     */
    public int unitPx = 0;
    /**
     * Copied into textPaint only once, in initPaints; later changes still shift the baselines in
     * onDraw but do not change how the label is measured.
     */
    public int textSize = 0;

    public int textColor = 0;
    public String tagColor = "";
    public String tagTextColor = "";
    public String labelText = "";
    /**
     * Recognized values are ROUND, RECT, LINE, LINE_A, TEXT, TEXT_TAG, RECT_L and HIGH_LIGHTER;
     * any other value draws nothing.
     */
    public String tagStyle = "";
    public Paint basePaint;
    public Paint textPaint;
    public Paint strokePaint;
    public Paint overlayPaint;

    public Typeface typeface;

    /**
     * Fields are assigned before initPaints because it reads textSize, tagColor and tagTextColor.
     */
    public TagView(Context context, int tagWidth, int tagHeight, Typeface typeface, String tagColor, String tagTextColor, String labelText, int fontSize, String tagStyle, int textColor){
        super(context);
        this.tagWidth = tagWidth;
        this.tagColor = tagColor;
        this.tagTextColor = tagTextColor;
        this.labelText = labelText;
        this.textSize = fontSize;
        this.tagHeight = tagHeight;
        this.tagStyle = tagStyle;
        this.textColor = textColor;
        initPaints(context, typeface);
    }

    public TagView(Context context, AttributeSet attrs, int tagWidth, int tagHeight, Typeface typeface, String tagColor, String tagTextColor, String labelText, int fontSize, String tagStyle, int textColor){
        super(context, attrs);
        this.tagWidth = tagWidth;
        this.tagColor = tagColor;
        this.tagTextColor = tagTextColor;
        this.labelText = labelText;
        this.textSize = fontSize;
        this.tagHeight = tagHeight;
        this.tagStyle = tagStyle;
        this.textColor = textColor;
        initPaints(context, typeface);
    }

    /**
     * Builds a new Paint on every call, without anti-aliasing. The radii array holds an x/y pair
     * per corner, clockwise from top-left, and a color string that does not parse makes
     * Color.parseColor throw.
     */
    public final void drawRoundRect(float[] radii, RectF rect, String color, Canvas canvas) {
        Paint pann = new Paint();
        pann.setColor(Color.parseColor(color));
        Path path = new Path();
        path.addRoundRect( rect , radii, Path.Direction.CW);
        canvas.drawPath(path, pann);
    }

    // 1: rounded left side, 2: rounded right side, 3: all corners rounded, otherwise square
    public final float[] cornerRadii(int type){
        // Radii are fixed pixel values and are not scaled by unitPx.
        if(type == 1){
            return new float[]{15, 15, 0, 0, 0, 0, 15, 15};
        }else if(type ==2){
            return new float[]{0, 0, 15, 15, 15, 15, 0, 0};
        }else if(type ==3){
            return new float[]{15, 15, 15, 15, 15, 15, 15, 15};
        }else{
            return new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
    }

    public final void initPaints(Context context, Typeface typeface) {

        // Called before AppSettings.getInstance().fontType is read below.
        ReminderUtils.loadUserData(context);

        this.typeface = typeface;

        // A font is chosen only when the caller passed none. If getFont returns null for font
        // types 2 to 5, typeface stays null. Any exception falls back to Typeface.DEFAULT.
        if(this.typeface == null) {
            try {

                if(AppSettings.getInstance().fontType == 2) {
                    Typeface customTypeFace = ResourcesCompat.getFont(context, R.font.font_medium);
                    if(customTypeFace != null) {
                        this.typeface = customTypeFace;
                    }
                }else if(AppSettings.getInstance().fontType == 3) {
                    Typeface customTypeFace = ResourcesCompat.getFont(context, R.font.font_medium_ja);
                    if(customTypeFace != null) {
                        this.typeface = customTypeFace;
                    }
                }else if(AppSettings.getInstance().fontType == 4) {
                    Typeface customTypeFace = ResourcesCompat.getFont(context, R.font.font_medium_ko2);
                    if(customTypeFace != null) {
                        this.typeface = customTypeFace;
                    }
                }else if(AppSettings.getInstance().fontType == 5) {
                    Typeface customTypeFace = ResourcesCompat.getFont(context, R.font.font_medium_ja2);
                    if(customTypeFace != null) {
                        this.typeface = customTypeFace;
                    }
                }else{
                    this.typeface = Typeface.DEFAULT;
                }

            }catch (Exception e){
                this.typeface = Typeface.DEFAULT;
            }
        }

        basePaint = new Paint();
        basePaint.setColor(Color.WHITE);
        basePaint.setAntiAlias(true);
        basePaint.setTypeface(this.typeface);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize(textSize);

        // The cast truncates, so a result of 2.75 becomes 2.
        unitPx = (int)StringUtil.convertDpToPixel(1, context);

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#D5D5D5"));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(unitPx);

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setAntiAlias(true);

        // Defaults are applied here, so when either string is empty the draw branches get a gray
        // tag color and a black text color.
        if(ReminderUtils.nvl(tagColor).equals("")){
            tagColor = "#BDBDBD";
        }

        if(ReminderUtils.nvl(tagTextColor).equals("")){
            tagTextColor = "#000000";
        }

    }

    @Override
    public void onDraw(Canvas canvas) {

        int fontWidth = 0;
        // tag width is the label width plus 30dp of padding
        fontWidth = (int)textPaint.measureText(labelText) + (unitPx * 30);
        // Example: a 60px label with unitPx 3 gives 60 + 90 = 150.
        tagWidth = fontWidth;

        if(ReminderUtils.nvl(tagStyle).equals("ROUND")){

            textPaint.setColor(Color.parseColor(tagTextColor));
            // The shape starts 5dp below the top and runs down to tagHeight.
            RectF rect = new RectF(0, unitPx * 5, tagWidth, (float)tagHeight);
            drawRoundRect(cornerRadii(3), rect, tagColor, canvas);
            // Halving and then doubling drops one pixel from odd widths. A 61px label gives 30,
            // and x becomes (150 - 60) / 2 = 45. The baseline uses getHeight() here rather than
            // tagHeight: height 60 with textSize 30 gives 30 + 12 = 42.
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            canvas.drawText(labelText, ((tagWidth - (fontWidth*2)) / 2), (getHeight() / 2) + ((float)textSize / 2.5f), this.textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("RECT")){

            textPaint.setColor(Color.parseColor(tagTextColor));
            RectF rect = new RectF(0, unitPx * 5, tagWidth, (float)tagHeight);
            // cornerRadii(4) falls to the all-zero case, giving square corners.
            drawRoundRect(cornerRadii(4), rect, tagColor, canvas);
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            canvas.drawText(labelText, ((tagWidth - (fontWidth*2)) / 2), (getHeight() / 2) + ((float)textSize / 2.5f), this.textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("LINE")){

            // LINE, TEXT, RECT_L and HIGH_LIGHTER color the text with the int textColor, not
            // tagTextColor.
            textPaint.setColor(textColor);
            // This is a thin strip that ends unitPx above tagHeight. With tagHeight 85 and unitPx
            // 3, top = 85 - 3 - 10 = 72 and bottom = 82.
            RectF rect = new RectF(0, (unitPx * 2) - (unitPx * 3) + tagHeight - ((float)tagHeight/8.5f), tagWidth, (unitPx * 2)- (unitPx * 3) + tagHeight);
            drawRoundRect(cornerRadii(3), rect, tagColor, canvas);
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            // textSize / 2 is integer division here, so an odd size loses half a pixel.
            canvas.drawText(labelText, (tagWidth - (fontWidth*2)) / 2, ((float)tagHeight / 2.4f) + (textSize / 2), textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("LINE_A")){

            // LINE_A draws nothing

        }else if(ReminderUtils.nvl(tagStyle).equals("TEXT")){

            textPaint.setColor(textColor);
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            canvas.drawText(labelText, (tagWidth - (fontWidth*2)) / 2, ((float)tagHeight / 2.2f) + (unitPx * 5) + (textSize / 2), textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("TEXT_TAG")){

            // TEXT_TAG draws no shape and paints the label itself in the tag color.
            textPaint.setColor(Color.parseColor(tagColor));
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            canvas.drawText(labelText, (tagWidth - (fontWidth*2)) / 2, ((float)tagHeight / 2.2f) + (unitPx * 5) + (textSize / 2), textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("RECT_L")){

            textPaint.setColor(textColor);
            // A small square is drawn from x = 4dp to 12dp, inset 2dp top and bottom. The label is
            // left-aligned 3dp after it, at 15dp, not centered.
            RectF rect = new RectF(unitPx * 4, (unitPx * 5) + unitPx * 2, (unitPx * 12), (unitPx * 5) + tagHeight - unitPx * 2);
            drawRoundRect(cornerRadii(4), rect, tagColor, canvas);
            canvas.drawText(labelText, (unitPx * 12) + (unitPx * 3), ((float)tagHeight / 2.2f) + (unitPx * 5) + (textSize / 2), textPaint);

        }else if(ReminderUtils.nvl(tagStyle).equals("HIGH_LIGHTER")){

            textPaint.setColor(textColor);
            // This band covers the lower part of the tag, from 5dp + tagHeight/2 down to 5dp +
            // tagHeight/1.12. The color keeps the last six hex digits and adds alpha 77:
            // "#FF112233" becomes "#77112233".
            RectF rect = new RectF(0, (unitPx * 5) + ((float)tagHeight / 2), tagWidth, (unitPx * 5) + ((float)tagHeight / 1.12f));
            // semi-transparent version of the tag color
            drawRoundRect(cornerRadii(4), rect, ReminderUtils.nvl(tagColor).equals("") ? "" : "#77" + tagColor.replaceAll("#", "").substring(Math.max(0, tagColor.replaceAll("#", "").length() - 6)), canvas);
            fontWidth = ((int)textPaint.measureText(labelText)) / 2;
            canvas.drawText(labelText, (tagWidth - (fontWidth*2)) / 2, ((float)tagHeight / 2.2f) + (unitPx * 5) + (textSize / 2), textPaint);

        }
    }
}
