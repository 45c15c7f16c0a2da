package app.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.ReminderUtils;

/**
 * Day cell of the ledger month calendar (MonthCalendarView): a CalendarDayView that also draws the
 * day's ledger amounts, one per line. Each item's data2 is the text, data3 its "#RRGGBB" colour and
 * idx its line, counted from 1.
 */
public class DayCellView extends CalendarDayView {

    public ArrayList<PhotoItem> ledgerItemArr = new ArrayList<>();

    public DayCellView(Context context, int cellWidth, int lineCount, int textLayoutMode, boolean lunarMode, Typeface tf,
                       int whiteBgColor, int schTextColor, int calTodayColor, PhotoItem photoItem, Typeface boldTypeface) {
        super(context, cellWidth, lineCount, textLayoutMode, lunarMode, tf, whiteBgColor, schTextColor, calTodayColor,
                photoItem, null, boldTypeface, false, 0);
    }

    public void setLedgerItemArr(ArrayList<PhotoItem> ledgerItemArr) {
        this.ledgerItemArr = ledgerItemArr;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isTopMenu || ledgerItemArr == null) return;

        int cTop = this.lineTop - (strokeWidth * 4);
        for (int i = 0; i < ledgerItemArr.size(); i++) {
            PhotoItem item = ledgerItemArr.get(i);
            String text = ReminderUtils.nvl(item.data2);
            if (text.equals("")) continue;

            int color = schTextColor;
            try {
                color = Color.parseColor(item.data3);
            } catch (Exception e) {
            }
            eventPaint.setColor(color);

            // Amounts are right-aligned one stroke in from the cell's right edge.
            int y = cTop + (this.lineHeight + this.lineDivid) * item.idx;
            float x = getWidth() - eventPaint.measureText(text) - (strokeWidth * 2);
            if (x < 0) x = 0;
            canvas.drawText(text, x, y + (this.lineHeight / 5), eventPaint);
        }
        eventPaint.setColor(schTextColor);
    }
}
