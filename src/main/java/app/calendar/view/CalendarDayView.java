/*
 * Draws one day cell of a month calendar onto an Android Canvas: a weekday or override background,
 * a today tint, the day number, a secondary label and optional lunar date, then a stack of
 * schedule bars and D-day rows. The constructors store layout and colour inputs and call
 * initPaints, which resolves typefaces from AppSettings.fontType and reads display flags from a
 * PhotoItem. Callers then fill public fields and setters (texts, line geometry, userColorList,
 * ddayArr, bgColor1..bgColor7) before the framework calls onDraw, which reads them all on every
 * pass. onDraw changes shared state as it goes (eventPaint colour and strike-through, schNotiType,
 * whiteBgColor, leftSp), so values set for one event can carry into the next one or into the D-day
 * rows.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.StringUtil;

import app.util.LogUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

/**
 * Extends View with no onMeasure override, so the parent layout sets its size; getWidth and
 * getHeight drive most horizontal positions in onDraw, while cellWidth is used as the right edge
 * of event bars.
 */
public class CalendarDayView extends View {

    public int year;
    public int month;
    public int day;
    /**
     * Expected as 1..7; onDraw picks bgColor1..bgColor7 from it, and the weekday name methods use
     * it as an array index, so values above 7 or below 0 throw there.
     */
    public int dayOfWeek;
    public String textDay;
    /**
     * Secondary label, drawn centred below the day number, or left-aligned at cLeft when it is
     * wider than the view.
     */
    public String textAct;

    public Paint textDayPaint;
    public Paint eventPaint;
    public Paint textActPaint;
    public Paint lunarPaint;
    public Paint linePaint;

    public Paint bgPaint;
    public Bitmap photoBitmap;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public int textDayTopPadding;
    public int textDayLeftPadding;
    public int textActcntTopPadding;
    public int textActcntLeftPadding;
    /**
     * Weekday backgrounds indexed by dayOfWeek; a value of 0 is fully transparent, so drawColor
     * with it leaves the earlier layer visible.
     */
    public int bgColor1;
    public int bgColor2;
    public int bgColor3;
    public int bgColor4;
    public int bgColor5;
    public int bgColor6;
    public int bgColor7;

    public int oriTextDayColor;
    public boolean selected;
    /**
     * When true, the weekday colour is also copied into whiteBgColor and calTodayColor is painted
     * over the whole cell.
     */
    public boolean isToday = false;
    /**
     * Header-row mode: onDraw draws only textDay (at calTextTop / 1.4) and the bottom line, then
     * still runs the event and D-day loops.
     */
    public boolean isTopMenu = false;

    public int cellWidth = 0;
    public int lineCount = 0;
    /**
     * Baseline of the day number; the lunar row and label rows are placed at fixed multiples of it
     * (1.5x, 2x).
     */
    public int calTextTop = 0;
    /**
     * lineTop, lineHeight and lineDivid define the vertical event slots: slot n is centred at
     * lineTop - 4*strokeWidth + (lineHeight + lineDivid) * n, plus any lunar shift.
     */
    public int lineHeight = 0;
    public int lineDivid = 0;
    public int lineTop = 0;

    /**
     * Events drawn in list order; each carries its own slot in its lineCount field, so list order
     * only decides which draws on top.
     */
    public ArrayList<ScheduleEvent> userColorList = new ArrayList<>();
    /**
     * D-day entries drawn as icon-plus-text rows below the lineCount event slots, one row each.
     */
    public ArrayList<ScheduleEvent> ddayArr = new ArrayList<>();
    public int ddayCount = 0;
    public Bitmap ddayBitmap;
    /**
     * Value 1 puts the lunar text between the day number and the label; any other value uses the
     * lunarMode rules in onDraw.
     */
    public int textLayoutMode = 0;
    public boolean lunarMode = false;
    /**
     * When set, non-current-month cells that are not header cells get overrideBgColor before the
     * weekday colour is drawn over it.
     */
    public boolean overrideBgMode = false;
    
    public boolean currentMonth = false;
    public String lunarText;

    public boolean showTopLine = false;
    public boolean showRightLine = false;
    /**
     * When false, every event is drawn as RECT geometry and non-section events get no background
     * at all.
     */
    public boolean notiTypeEnabled = true;
    public boolean textTagEnabled = false;
    public int schTextColor = 0;
    public int photoHeight = 0;
    public boolean isPhoto = false;
    /**
     * One dp in pixels, set in initPaints; many offsets in onDraw are multiples of it, e.g. on a
     * density of 3 the RECT_L marker spans x = 12..30.
     */
    public int strokeWidth = 0;
    public int whiteBgColor = 0;

    public int fontColor = 0;
    public int calTodayColor = 0;
    public boolean centerText = false;
    public boolean strikeCheck = false;

    /**
     * Read from AppSettings in initPaints and parsed as the D-day text colour; an unparseable
     * value throws inside onDraw's D-day try block, which skips all D-day rows.
     */
    public String fontColorHex = "";
    public int overrideBgColor = 0;
    /**
     * Holds the style of the event currently being drawn; onDraw overwrites it on every loop step,
     * so after a draw it reflects the last event.
     */
    public String schNotiType = "RECT";

    /**
     * Used for XML inflation; stores the drawing options, then builds paints and typefaces through
     * initPaints.
     */
    public CalendarDayView(Context context, AttributeSet attrs,
                           int cellWidth, int lineCount, int textLayoutMode, boolean lunarMode, Typeface tf, int whiteBgColor, int schTextColor,
                           int calTodayColor, PhotoItem photoItem, Bitmap ddayBitmap, Typeface boldTypeface, boolean overrideBgMode, int overrideBgColor) {

        super(context, attrs);
        this.cellWidth = cellWidth;
        this.textLayoutMode = textLayoutMode;
        this.lunarMode = lunarMode;
        this.calTodayColor = calTodayColor;
        this.ddayBitmap = ddayBitmap;
        this.overrideBgMode = overrideBgMode;
        this.overrideBgColor = overrideBgColor;

        initPaints(context, tf, whiteBgColor, schTextColor, photoItem, boldTypeface);

    }

    /**
     * Same setup as the inflation constructor, for creating the cell in code without attributes.
     */
    public CalendarDayView(Context context, int cellWidth, int lineCount, int textLayoutMode, boolean lunarMode, Typeface tf,
                           int whiteBgColor, int schTextColor, int calTodayColor, PhotoItem photoItem, Bitmap ddayBitmap, Typeface boldTypeface, boolean overrideBgMode, int overrideBgColor) {

        super(context);
        this.cellWidth = cellWidth;
        this.textLayoutMode = textLayoutMode;
        this.lunarMode = lunarMode;
        this.calTodayColor = calTodayColor;
        this.ddayBitmap = ddayBitmap;
        this.overrideBgMode = overrideBgMode;
        this.overrideBgColor = overrideBgColor;

        initPaints(context, tf, whiteBgColor, schTextColor, photoItem, boldTypeface);

    }

    /**
     * Fills a path built from rect and the 8-value radii array (x,y pairs per corner, clockwise
     * from top-left) with a freshly allocated Paint; Color.parseColor throws
     * IllegalArgumentException on an unknown or empty colour string, which ends onDraw's event
     * loop for that pass.
     */
    public final void drawRoundedRect(float[] radii, RectF rect, String color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(color));
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * This prefixes alpha 0x88 to the last six digits of the color, so "#FF0000" and "#55FF0000"
     * both become "#88FF0000". Empty or null input returns "", and Color.parseColor rejects that
     * when it is drawn.
     */
    public final String toColorWithAlpha(String colorString) {
        if (ReminderUtils.nvl(colorString).equals("")) return "";
        String rgb = colorString.replaceAll("#", "");
        return LogUtil.concat("#88", rgb.substring(Math.max(0, rgb.length() - 6)));
    }

    /**
     * Maps a corner case to radii for drawRoundedRect: 1 rounds the left corners, 2 the right, 3
     * all four by 15px; onDraw passes 1 or 2 for the first or last cell of a multi-day bar and 3
     * for a bar that starts and ends here.
     */
    public final float[] getCornerRadii (int schCase) {
        if (schCase == 1) {
            // 왼쪽만
            return new float[] {
                    15, 15, // top left radius in px
                    0, 0, // top right radius in px
                    0, 0, // bottom right radius in px
                    15, 15  // bottom left radius in px
            };
        } else if (schCase == 2) {
            // 오른쪽만
            return new float[] {
                    0, 0, // top left radius in px
                    15, 15, // top right radius in px
                    15, 15, // bottom right radius in px
                    0, 0  // bottom left radius in px
            };
        } else if (schCase == 3) {
            // All corners rounded, used for a bar that both starts and ends in this cell.
            return new float[] {
                    15, 15, // top left radius in px
                    15, 15, // top right radius in px
                    15, 15, // bottom right radius in px
                    15, 15  // bottom left radius in px
            };
        } else {
            // Any other value, including the 4 and 0 onDraw uses, gives square corners.
            return new float[] {
                    0, 0, // top left radius in px
                    0, 0, // top right radius in px
                    0, 0, // bottom right radius in px
                    0, 0  // bottom left radius in px
            };
        }
    }

    /**
     * Copies only the date fields and the two texts through the setters; paints, events, geometry
     * and flags stay as they are on this view.
     */
    public void copyData(CalendarDayView src) {
        setYear(src.getYear());
        setMonth(src.getMonth());
        setDay(src.getDay());
        setDayOfWeek(src.getDayOfWeek());
        setTextDay(src.getTextDay());
        setTextAct(src.getTextAct());
    }

    public final void initPaints(Context context, Typeface tf, int whiteBgColor, int schTextColor, PhotoItem photoItem,
            Typeface boldTypeface) {
        ReminderUtils.loadUserData(context);
        fontColorHex = AppSettings.getInstance().fontColor;

        // A non-null tf wins; otherwise fontType 2 to 5 each load a bundled font, and any other
        // value, or an exception, falls back to Typeface.DEFAULT. If getFont returns null,
        // regularTypeface keeps its previous value.
        if (tf != null) {
            regularTypeface = tf;
        } else {
            try {
                if(AppSettings.getInstance().fontType == 2) {
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_medium);
                    if (font != null) {
                        regularTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 3){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_medium_ja);
                    if (font != null) {
                        regularTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 4){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_medium_ko2);
                    if (font != null) {
                        regularTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 5){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_medium_ja2);
                    if (font != null) {
                        regularTypeface = font;
                    }
                } else {
                    regularTypeface = Typeface.DEFAULT;
                }
            } catch (Exception e) {
                regularTypeface = Typeface.DEFAULT;
            }
        }

        // Same selection for the bold face, with Typeface.DEFAULT_BOLD as the fallback; only
        // setSelected applies it.
        if (boldTypeface != null) {
            this.boldTypeface = boldTypeface;
        } else {
            try {
                if(AppSettings.getInstance().fontType == 2) {
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_bold);
                    if (font != null) {
                        this.boldTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 3){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_bold_ja);
                    if (font != null) {
                        this.boldTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 4){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_bold_ko2);
                    if (font != null) {
                        this.boldTypeface = font;
                    }
                } else if(AppSettings.getInstance().fontType == 5){
                    Typeface font = ResourcesCompat.getFont(context, R.font.font_bold_ja2);
                    if (font != null) {
                        this.boldTypeface = font;
                    }
                } else {
                    this.boldTypeface = Typeface.DEFAULT_BOLD;
                }
            } catch (Exception e) {
                this.boldTypeface = Typeface.DEFAULT_BOLD;
            }
        }

        // Every paint is recreated here, so calling initPaints again discards text sizes and
        // colours set earlier through the setters.
        textDayPaint = new Paint();
        textDayPaint.setColor(Color.WHITE);
        textDayPaint.setAntiAlias(true);
        textDayPaint.setTypeface(regularTypeface);

        eventPaint = new Paint();
        eventPaint.setColor(Color.WHITE);
        eventPaint.setAntiAlias(true);
        eventPaint.setTypeface(regularTypeface);

        textActPaint = new Paint();
        textActPaint.setColor(StringUtil.getColor(context, R.color.sunColor));
        textActPaint.setAntiAlias(true);
        textActPaint.setTypeface(regularTypeface);

        lunarPaint = new Paint();
        lunarPaint.setColor(Color.parseColor("#8C8C8C"));
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTypeface(regularTypeface);

        // Rounded down to int by the cast, so a density giving 2.6px yields 2.
        strokeWidth = (int) StringUtil.convertDpToPixel(1, context);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);

        bgPaint = new Paint();
        bgPaint.setColor(whiteBgColor);
        this.whiteBgColor = whiteBgColor;

        // The padding fields are reset to 0; onDraw does not read them.
        setTextDayTopPadding(0);
        setTextDayLeftPadding(0);
        setTextActcntTopPadding(0);
        setTextActcntLeftPadding(0);
        selected = false;

        this.schTextColor = schTextColor;
        // With a PhotoItem, each of data3, data4, data8, data9, data6 and data18 turns its flag on
        // only when it equals "Y"; with a null photoItem the field defaults stand (notiTypeEnabled
        // true, the others false).
        if (photoItem != null) {
            if (ReminderUtils.nvl(photoItem.data3).equals("Y")) {
                showTopLine = true;
            } else {
                showTopLine = false;
            }

            if (ReminderUtils.nvl(photoItem.data4).equals("Y")) {
                showRightLine = true;
            } else {
                showRightLine = false;
            }

            if (ReminderUtils.nvl(photoItem.data8).equals("Y")) {
                notiTypeEnabled = true;
            } else {
                notiTypeEnabled = false;
            }

            if (ReminderUtils.nvl(photoItem.data9).equals("Y")) {
                textTagEnabled = true;
            } else {
                textTagEnabled = false;
            }

            if (ReminderUtils.nvl(photoItem.data6).equals("Y")) {
                centerText = true;
            } else {
                centerText = false;
            }

            if (ReminderUtils.nvl(photoItem.data18).equals("Y")) {
                strikeCheck = true;
            } else {
                strikeCheck = false;
            }
        }
    }

    /**
     * Paints in layers, each over the last: override background, weekday colour, today tint,
     * borders, date texts, event bars with their text, then D-day rows. The event and D-day passes
     * sit in separate try blocks, so a failure in one does not stop the other.
     */
    @Override
    public void onDraw(Canvas canvas) {

        // Runs before the weekday fill, so an opaque bgColorN hides the override; whiteBgColor and
        // bgPaint also take the override colour here.
        if (overrideBgMode && !isTopMenu && !currentMonth) {
            try {
                bgPaint.setColor(overrideBgColor);
                canvas.drawColor(overrideBgColor);
                whiteBgColor = overrideBgColor;
            } catch (Exception e) {
            }
        }
        // For today's cell the weekday colour replaces whiteBgColor, overwriting any override
        // colour set just above.
        if (getDayOfWeek() == 1) {
            canvas.drawColor(bgColor1);
            if (isToday == true) {
                whiteBgColor = bgColor1;
            }
        } else if (getDayOfWeek() == 2) {
            canvas.drawColor(bgColor2);
            if (isToday == true) {
                whiteBgColor = bgColor2;
            }
        } else if (getDayOfWeek() == 3) {
            canvas.drawColor(bgColor3);
            if (isToday == true) {
                whiteBgColor = bgColor3;
            }
        } else if (getDayOfWeek() == 4) {
            canvas.drawColor(bgColor4);
            if (isToday == true) {
                whiteBgColor = bgColor4;
            }
        } else if (getDayOfWeek() == 5) {
            canvas.drawColor(bgColor5);
            if (isToday == true) {
                whiteBgColor = bgColor5;
            }
        } else if (getDayOfWeek() == 6) {
            canvas.drawColor(bgColor6);
            if (isToday == true) {
                whiteBgColor = bgColor6;
            }
        } else if (getDayOfWeek() == 7) {
            canvas.drawColor(bgColor7);
            if (isToday == true) {
                whiteBgColor = bgColor7;
            }
        }

        // Drawn last so the today tint covers both background layers; a translucent calTodayColor
        // lets them show through.
        if(isToday == true) {
            canvas.drawColor(calTodayColor);
        }

        // Baseline for the date rows; with calTextTop 30 the day sits at 30, a lunar or label row
        // at 45 and the mode-1 label at 60.
        int y = calTextTop;

        int accumTextTop = 0;

        // Half widths for centring: x = center - half, so a 20px-wide day number in a 100px cell
        // starts at x = 40.
        int dayHalfWidth = ((int) this.textDayPaint.measureText(getTextDay())) / 2;
        int actHalfWidth = ((int) this.textActPaint.measureText(getTextAct())) / 2;

        int center = getWidth() / 2;

        // Fallback left x for wide labels and, reset in the loop, the event text indent; a 120px
        // cell gives center 60 and cLeft 10.
        int cLeft = center / 6;

        if (isToday == true) {
            if (whiteBgColor != 0) {
                this.bgPaint.setColor(whiteBgColor);
            }
        }

        if (isTopMenu) {
            canvas.drawText(getTextDay(), center - dayHalfWidth, (y / (float) 1.4), this.textDayPaint);

            if (showTopLine) {
                // Both branches draw this line at y = getHeight(), along the bottom edge of the
                // cell.
                canvas.drawLine(0, getHeight(), getWidth(), getHeight(), this.linePaint);
            }
        } else {
            if (showTopLine) {
                canvas.drawLine(0, getHeight(), getWidth(), getHeight(), this.linePaint);
            }
            if (showRightLine) {
                // Vertical line along the right edge at x = getWidth().
                canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), this.linePaint);
            }

            // Mode 1: day at y, lunar text centred at 1.5y, label at 2y. A non-empty lunar text
            // adds y/2 to accumTextTop, pushing events and D-days down; y = 30 adds 15.
            if (textLayoutMode == 1) {
                canvas.drawText(getTextDay(), center - dayHalfWidth, y, this.textDayPaint);
                try {
                    if (!ReminderUtils.nvl(lunarText).equals("")) {
                        int lunarHalfWidth = ((int) this.lunarPaint.measureText(lunarText)) / 2;
                        canvas.drawText(lunarText, center - lunarHalfWidth, (y * 1.5f), this.lunarPaint);
                        accumTextTop += (y * 0.5f);
                    }
                } catch (Exception e) {
                }
                if (actHalfWidth > center) {
                    canvas.drawText(getTextAct(), cLeft, (y * 2), this.textActPaint);
                } else {
                    canvas.drawText(getTextAct(), center - actHalfWidth, (y * 2), this.textActPaint);
                }
            } else {
                // lunarMode splits lunarText on "." and expects two parts. Without a label, the
                // lunar text shows only when the second part is "1", "10" or "20" (so "3.10"
                // shows, "3.11" does not); with a label, the label takes that row instead. Any
                // other part count draws nothing in that row.
                if (lunarMode) {
                    canvas.drawText(getTextDay(), center - dayHalfWidth, y, this.textDayPaint);
                    try {
                        if (!ReminderUtils.nvl(lunarText).equals("")) {
                            String[] lunarTextSp = lunarText.split("\\.");
                            if (lunarTextSp.length == 2) {
                                if (ReminderUtils.nvl(getTextAct()).equals("")) {
                                    if (ReminderUtils.nvl(lunarTextSp[1]).equals("1") || ReminderUtils.nvl(lunarTextSp[1]).equals("10") || ReminderUtils.nvl(lunarTextSp[1]).equals("20")) {
                                        int lunarHalfWidth = ((int) this.lunarPaint.measureText(lunarText)) / 2;
                                        canvas.drawText(lunarText, center - lunarHalfWidth, (y * 1.5f), this.lunarPaint);
                                    }
                                } else {
                                    if (actHalfWidth > center) {
                                        canvas.drawText(getTextAct(), cLeft, (y * 1.5f), this.textActPaint);
                                    } else {
                                        canvas.drawText(getTextAct(), center - actHalfWidth, (y * 1.5f), this.textActPaint);
                                    }
                                }
                            }
                        } else {
                            if (actHalfWidth > center) {
                                canvas.drawText(getTextAct(), cLeft, (y * 1.5f), this.textActPaint);
                            } else {
                                canvas.drawText(getTextAct(), center - actHalfWidth, (y * 1.5f), this.textActPaint);
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    canvas.drawText(getTextDay(), center - dayHalfWidth, y, this.textDayPaint);
                    if (actHalfWidth > center) {
                        canvas.drawText(getTextAct(), cLeft, (y * 1.5f), this.textActPaint);
                    } else {
                        canvas.drawText(getTextAct(), center - actHalfWidth, (y * 1.5f), this.textActPaint);
                    }
                }
            }
        }

        int startEvent = 0;
        int endEvent = 0;
        // Top reference for event slots, lifted four strokes and moved down by any lunar shift:
        // lineTop 80, strokeWidth 3, accumTextTop 15 gives 83.
        int cTop = this.lineTop - (strokeWidth * 4) + accumTextTop;
        // Left edge of event bars and the margin used in the centred-text overflow check.
        int sideMargin = center / 10;
        int leftSp = 0;

        float sectionTop = 0;
        float sectionBottom = 0;

        try {
            for (int i = 0; i < this.userColorList.size(); i++) {
                // A blank style falls back to RECT, and notiTypeEnabled false forces RECT whatever
                // the event asks for.
                schNotiType = this.userColorList.get(i).schNotiType;
                if (ReminderUtils.nvl(this.userColorList.get(i).schNotiType).equals("")) {
                    schNotiType = "RECT";
                }

                if (!notiTypeEnabled) {
                    schNotiType = "RECT";
                }

                // Reset each iteration because the RECT_L branch adds eight strokes to it; the
                // final value is also the x of the D-day rows.
                leftSp = center / 6;

                // Centre of this event's slot: cTop 83, lineHeight 30, lineDivid 4, slot 2 gives
                // 83 + 34*2 = 151.
                int cTopSp = (cTop + (this.lineHeight + this.lineDivid) * this.userColorList.get(i).lineCount);
                // ROUND, RECT and RECT_L bars span the slot centre ± lineHeight/2 (136..166 for
                // the example) and use groupTextColor for ROUND and RECT; the others use
                // schTextColor.
                if (ReminderUtils.nvl(schNotiType).equals("ROUND")) {
                    sectionTop = ((cTopSp - (this.lineHeight / 2)));
                    sectionBottom = (((cTopSp + (this.lineHeight / 2))));

                    eventPaint.setColor(Color.parseColor(this.userColorList.get(i).groupTextColor));
                } else if (ReminderUtils.nvl(schNotiType).equals("RECT")) {
                    sectionTop = ((cTopSp - (this.lineHeight / 2)));
                    sectionBottom = (((cTopSp + (this.lineHeight / 2))));

                    eventPaint.setColor(Color.parseColor(this.userColorList.get(i).groupTextColor));
                } else if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                    // LINE is a thin strip at the bottom of the slot, lineHeight/7 tall: 162..166
                    // for the example.
                    sectionTop = (((cTopSp + (this.lineHeight / 2)) - (this.lineHeight / 7)));
                    sectionBottom = ( ((cTopSp + (this.lineHeight / 2))) );

                    eventPaint.setColor(schTextColor);
                } else if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                    sectionTop = (((cTopSp - (this.lineHeight / 2))));
                    sectionBottom = ( ((cTopSp + (this.lineHeight / 2))) );

                    eventPaint.setColor(schTextColor);
                } else if (ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                    // HIGH_LIGHTER runs from the slot centre down by lineHeight/2.5, e.g.
                    // 151..163, covering the lower part of the text.
                    sectionTop = (((cTopSp + (this.lineHeight / 2)) - (this.lineHeight / 2)));
                    eventPaint.setColor(schTextColor);
                    sectionBottom = ( ((cTopSp + (this.lineHeight / 2.5f))) );
                } else {
                    // TEXT and TEXT_TAG get a zero-height band; any other unknown style leaves
                    // eventPaint with the previous event's colour.
                    if (ReminderUtils.nvl(schNotiType).equals("TEXT")) {
                        eventPaint.setColor(schTextColor);
                    } else if (ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                        eventPaint.setColor(Color.parseColor(this.userColorList.get(i).groupColor));
                    }
                    sectionBottom = 0;
                    sectionTop = 0;
                }

                // A SECTION event spans several days, and every cell it covers draws its own
                // piece; startItem and endItem mark the first and last cell.
                if (this.userColorList.get(i).eventFlag.equals("SECTION")) {

                    // 종료날짜가 시작날짜와 같으면
                    // 강제로 종료날짜 flag를 넣어준다.
                    if (ReminderUtils.nvl(this.userColorList.get(i).oriEventEndDate).equals(ReminderUtils.nvl(this.userColorList.get(i).eventStartDate))) {
                        // This write changes the shared event object, so the end flag stays set
                        // after this draw.
                        this.userColorList.get(i).endItem = true;
                    }
                    // Default bar for a piece: sideMargin to cellWidth, with square corners (sct
                    // 4).
                    float startPosition = sideMargin;
                    float endPosition = cellWidth;

                    int sct = 4;

                    // Corner choice: start and end gives 3 (all rounded), start only gives 1
                    // (left), end only gives 2 (right); RECT and HIGH_LIGHTER always keep 4
                    // (square). A middle piece runs from 0 to cellWidth so it joins its
                    // neighbours.
                    if (this.userColorList.get(i).startItem && this.userColorList.get(i).endItem) {

                        if (showRightLine) {
                            // With a right border shown, a starting piece begins one stroke in
                            // instead of at sideMargin.
                            startPosition = strokeWidth;
                        }

                        sct = 3;

                        if (ReminderUtils.nvl(schNotiType).equals("RECT") || ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                            sct = 4;
                        }
                    } else if (this.userColorList.get(i).startItem) {
                        if (showRightLine) {
                            startPosition = strokeWidth;
                        }
                        sct = 1;
                        if (ReminderUtils.nvl(schNotiType).equals("RECT") || ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                            sct = 4;
                        }

                    } else if (this.userColorList.get(i).endItem) {

                        // An end piece starts at x = 0 to join the previous cell; with a right
                        // border both style branches pull the right edge in by one stroke.
                        startPosition = 0;
                        if (showRightLine) {
                            if (!ReminderUtils.nvl(schNotiType).equals("RECT") && !ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                                endPosition -= strokeWidth;
                            } else {
                                endPosition -= strokeWidth;
                            }
                        }
                        sct = 2;

                        if (ReminderUtils.nvl(schNotiType).equals("RECT") || ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                            sct = 4;
                        }

                    } else {
                        startPosition = 0;
                    }

                    // Section length in cells: one more than calDateBetweenAandB for the item's
                    // start and end dates; endEvent is then the width of the whole section.
                    int sectionDays = (int) StringUtil.calDateBetweenAandB(this.userColorList.get(i).startItemDate, this.userColorList.get(i).endItemDate);
                    sectionDays++;
                    startEvent = (int) this.eventPaint.measureText(this.userColorList.get(i).content);
                    endEvent = getWidth() * sectionDays;

                    // text x position, shifted left by one cell per section index
                    int sectionLeft;
                    // Text is centred across the whole section, then moved left by one cell width
                    // per sectionIndex (getWidth() - 2*getWidth() is -getWidth()). Width 100, 3
                    // days, text 60 wide: 120 in the first cell, 20 in the second, -80 in the
                    // third, so all cells aim at the same spot.
                    if ((endEvent) > startEvent) {
                        sectionLeft = endEvent / 2 - startEvent / 2;
                        sectionLeft = (int) ((sectionLeft) + (getWidth() - getWidth() * 2) * this.userColorList.get(i).sectionIndex);
                    } else {
                        sectionLeft = (int) (cLeft + (getWidth() - getWidth() * 2) * this.userColorList.get(i).sectionIndex);
                    }

                    // RECT_L text is always left-aligned at cLeft of the first cell, shifted per
                    // section index.
                    if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                        sectionLeft = (int) (cLeft + (getWidth() - getWidth() * 2) * this.userColorList.get(i).sectionIndex);
                    }

                    // HIGH_LIGHTER fills with the group colour at alpha 0x88; RECT_L draws a small
                    // square marker from 4 to 10 strokes only in the first cell, with its text
                    // eight strokes further right; TEXT and TEXT_TAG draw no fill.
                    if (ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                        drawRoundedRect(getCornerRadii(sct), new RectF(startPosition, sectionTop, endPosition, sectionBottom), toColorWithAlpha(userColorList.get(i).groupColor), canvas);
                    } else if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {

                        if (this.userColorList.get(i).startItem) {
                            drawRoundedRect(getCornerRadii(4), new RectF((strokeWidth * 4), sectionTop, (strokeWidth * 10), sectionBottom), this.userColorList.get(i).groupColor, canvas);
                        }
                        canvas.drawText(this.userColorList.get(i).content, sectionLeft + (strokeWidth * 8), cTopSp + (this.lineHeight / 5), this.eventPaint);

                    } else if (ReminderUtils.nvl(schNotiType).equals("TEXT") || ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                        // text-only types draw no background
                    } else {
                        drawRoundedRect(getCornerRadii(sct), new RectF(startPosition, sectionTop, endPosition, sectionBottom), this.userColorList.get(i).groupColor, canvas);
                    }

                    // With strikeCheck off the strike flag is never set, so it stays at the
                    // paint's default of off.
                    if (strikeCheck) {
                        if (this.userColorList.get(i).checkYn == 1) {
                            this.eventPaint.setStrikeThruText(true);
                        } else {
                            this.eventPaint.setStrikeThruText(false);
                        }
                    }

                    // LINE text is raised by two strokes and then lowered by lineHeight/7 so it
                    // sits above the strip; with slot 151, lineHeight 30 and strokeWidth 3 the
                    // baseline is 151 - 6 + 6 + 4 = 155, against 157 for other styles.
                    int sectionSp2 = 0;
                    if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                        sectionSp2 = (strokeWidth * 2);
                    }

                    if (!ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                        if(ReminderUtils.nvl(schNotiType).equals("LINE")) {
                            canvas.drawText(this.userColorList.get(i).content, sectionLeft, cTopSp - sectionSp2 + (this.lineHeight / 5) + (this.lineHeight / 7), this.eventPaint);
                        } else {
                            canvas.drawText(this.userColorList.get(i).content, sectionLeft, cTopSp - sectionSp2 + (this.lineHeight / 5), this.eventPaint);
                        }
                    }

                } else {

                    // Non-section event. With notiTypeEnabled off there is no fill; the text uses
                    // the group colour when textTagEnabled is set, else schTextColor.
                    if (!notiTypeEnabled) {
                        if(textTagEnabled) {
                            this.eventPaint.setColor(Color.parseColor(this.userColorList.get(i).groupColor));
                        } else {
                            this.eventPaint.setColor(schTextColor);
                        }
                    } else {
                        float startPosition;
                        float endPosition;
                        int sct;
                        // RECT_L: same small square marker as sections, drawn in every cell, with
                        // the text indent moved eight strokes right.
                        if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                            startPosition =  (strokeWidth * 4);
                            endPosition = (strokeWidth * 10);
                            sct = 4;

                            leftSp = leftSp + (strokeWidth * 8);
                        } else if (ReminderUtils.nvl(schNotiType).equals("TEXT") || ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                            sct = 0;
                            startPosition = 0;
                            endPosition = 0;
                        } else {
                            // Other styles fill the cell from sideMargin to cellWidth, all-rounded
                            // (3) except RECT and HIGH_LIGHTER, which are square; a right border
                            // narrows it to strokeWidth..cellWidth - strokeWidth.
                            sct = 3;
                            startPosition = sideMargin;
                            endPosition = cellWidth;

                            if (ReminderUtils.nvl(schNotiType).equals("RECT") || ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                                sct = 4;
                            }

                            if (showRightLine) {
                                startPosition = strokeWidth;
                                endPosition -= strokeWidth;
                            }
                        }

                        if (ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                            drawRoundedRect(getCornerRadii(4), new RectF(startPosition, sectionTop, endPosition, sectionBottom), toColorWithAlpha(userColorList.get(i).groupColor), canvas);
                        } else if (ReminderUtils.nvl(schNotiType).equals("TEXT") || ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                            // text-only types draw no background
                        } else {
                            drawRoundedRect(getCornerRadii(sct), new RectF(startPosition, sectionTop, endPosition, sectionBottom), this.userColorList.get(i).groupColor, canvas);
                        }
                    }

                    if(strikeCheck) {
                        if (this.userColorList.get(i).checkYn == 1) {
                            this.eventPaint.setStrikeThruText(true);
                        } else {
                            this.eventPaint.setStrikeThruText(false);
                        }
                    }

                    int sectionSp2 = 0;
                    if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                        sectionSp2 = (strokeWidth * 2);
                    }

                    if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                        canvas.drawText(this.userColorList.get(i).content, leftSp, cTopSp - sectionSp2 + (this.lineHeight / 5), this.eventPaint);
                    } else {

                        int sectionSp = 0;
                        if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                            sectionSp = (this.lineHeight / 7);
                        }

                        // Centred text falls back to cLeft when half its width plus sideMargin
                        // exceeds center: center 60, sideMargin 6 and a 110px text give 55 + 6 >
                        // 60.
                        if(centerText) {
                            int cHalf = (int) this.eventPaint.measureText(this.userColorList.get(i).content) / 2;
                            if (cHalf + sideMargin > center) {
                                canvas.drawText(this.userColorList.get(i).content, cLeft, cTopSp - sectionSp2 + (this.lineHeight / 5) + sectionSp, this.eventPaint);
                            } else {
                                canvas.drawText(this.userColorList.get(i).content, center - cHalf, cTopSp - sectionSp2 + (this.lineHeight / 5) + sectionSp, this.eventPaint);
                            }
                        } else {
                            canvas.drawText(this.userColorList.get(i).content, leftSp, cTopSp - sectionSp2 + (this.lineHeight / 5) + sectionSp, this.eventPaint);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unparseable colour, stops the remaining events for this
            // pass; the D-day block below still runs.
            LogUtil.logError(e, LogUtil.message("-->"), "myLog");
        }

        try {
            if (this.ddayArr.size() > 0) {
                // Set only when there are D-day rows, so with none the paint keeps the last
                // event's colour.
                this.eventPaint.setColor(Color.parseColor(fontColorHex));
            }

            // D-day rows continue below the lineCount event slots; the first uses slot lineCount +
            // 1. lineCount 2, lineHeight 30, lineDivid 4, lineTop 80, no lunar shift gives ddayTop
            // = 34*3 + 80 = 182.
            int nextLineCount = this.lineCount;
            for (int i = 0; i < this.ddayArr.size(); i++) {
                nextLineCount++;
                int ddayTop = (this.lineHeight + this.lineDivid) * nextLineCount + this.lineTop + accumTextTop;
                // x is leftSp from the last event iteration, or 0 when there were no events; the
                // icon is raised by half its width. A null ddayBitmap throws here and the catch
                // skips every D-day row.
                canvas.drawBitmap(ddayBitmap, (leftSp), ddayTop - (ddayBitmap.getWidth() / 2), null);
                // Text starts one text-size plus half of leftSp past the icon's x.
                canvas.drawText(this.ddayArr.get(i).content, leftSp + this.eventPaint.getTextSize() + (leftSp / 2), ddayTop + (this.lineHeight / 5), this.eventPaint);
            }
        } catch (Exception e) {
        }
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = Math.min(11, Math.max(0, month));
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = Math.min(31, Math.max(1, day));
        this.day = day;
    }

    public int getDdayCount() {
        return ddayCount;
    }

    public void setDdayCount(int ddayCount) {
        this.ddayCount = ddayCount;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = Math.min(7, Math.max(1, dayOfWeek));
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Indexed directly by dayOfWeek: 1..7 map to Sunday..Saturday, and index 0 holds an entry that
     * 1..7 never reaches.
     */
    public String getDayOfWeekKorean() {

        String[] weekName = {"오류", "일", "월", "화", "수", "목", "금", "토"};
        return weekName[dayOfWeek];
    }

    /**
     * Same indexing as the Korean names, with 1 for Sunday.
     */
    public String getDayOfWeekEnglish() {
        String[] weekName = {"E", "Sun", "Mon", "Tues", "Wednes", "Thurs", "Fri", "Satur"};
        return weekName[dayOfWeek];
    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next draw; onDraw only
     * reads these entries.
     */
    public void setDdayArr(ArrayList<ScheduleEvent> ddayArr) {
        this.ddayArr = ddayArr;
    }

    public String getTextDay() {
        return textDay;
    }

    public void setTextDay(String textDay) {
        this.textDay = textDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getTextAct() {
        return textAct;
    }

    public void setTextAct(String textAct) {
        this.textAct = textAct;
    }

    /**
     * Reads the colour from textDayPaint, so it reflects setTextDayColor and the white default set
     * in initPaints.
     */
    public int getTextDayColor() {
        return textDayPaint.getColor();
    }

    public void setTextDayColor(int textDayColor) {
        this.textDayPaint.setColor(textDayColor);
    }

    public void setTextActcntColor(int textActcntColor) {
        this.textActPaint.setColor(textActcntColor);
    }

    /**
     * Paint text sizes are in pixels; initPaints recreates the paints, so sizes set here are lost
     * if it runs again.
     */
    public void setTextDaySize(int textDaySize) {
        this.textDayPaint.setTextSize(textDaySize);
    }

    public void setTextActcntSize(int textActcntSize) {
        this.textActPaint.setTextSize(textActcntSize);
    }

    public void setEventTextSize(int textActcntSize) {
        this.eventPaint.setTextSize(textActcntSize);
    }

    public int getTextDayTopPadding() {
        return textDayTopPadding;
    }

    public void setTextDayTopPadding(int textDayTopPadding) {
        this.textDayTopPadding = textDayTopPadding;
    }

    public int getTextDayLeftPadding() {
        return textDayLeftPadding;
    }

    public void setTextDayLeftPadding(int textDayLeftPadding) {
        this.textDayLeftPadding = textDayLeftPadding;
    }

    public int getTextActcntTopPadding() {
        return textActcntTopPadding;
    }

    public void setTextActcntTopPadding(int textActcntTopPadding) {
        this.textActcntTopPadding = textActcntTopPadding;
    }

    public int getTextActcntLeftPadding() {
        return textActcntLeftPadding;
    }

    public void setTextActcntLeftPadding(int textActcntLeftPadding) {
        this.textActcntLeftPadding = textActcntLeftPadding;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Swaps the day-number typeface between bold and regular and applies fontSize in both cases;
     * it does not call invalidate.
     */
    public void setSelected(boolean selected, int fontSize) {
        this.selected = selected;
        if (selected) {
            textDayPaint.setTypeface(boldTypeface);
            textDayPaint.setTextSize(fontSize);
        } else {
            textDayPaint.setTypeface(regularTypeface);
            textDayPaint.setTextSize(fontSize);
        }

    }

    /**
     * Stores the list itself; onDraw may set endItem on its events, and that change stays on the
     * objects.
     */
    public void setUserColor(ArrayList<ScheduleEvent> userColorList) {
        this.userColorList = userColorList;

    }

    public int getLineCount() {
        return lineCount;
    }

    /**
     * Base count of event slots; the D-day rows start in the slot after it.
     */
    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getCalTextTop() {
        return calTextTop;
    }

    /**
     * Like the other layout setters, these only store values and do not request a redraw.
     */
    public void setCalTextTop(int calTextTop) {
        this.calTextTop = calTextTop;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineDivid(int lineDivid) {
        this.lineDivid = lineDivid;
    }

    public void setLineTop(int lineTop) {
        this.lineTop = lineTop;
    }

    /**
     * Turns on the header-row drawing path in onDraw.
     */
    public void setTopMenu(boolean topMenu) {
        this.isTopMenu = topMenu;
    }

    /**
     * Sets the lunar text and its paint size together; an empty or null text hides the lunar row
     * in every layout mode.
     */
    public void setLunar(String lunar, int fontSize) {
        this.lunarText = lunar;
        lunarPaint.setTextSize(fontSize);
    }
}
