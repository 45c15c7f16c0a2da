/*
 * Turns a list of HabitMonthData into list rows, one month each, with 31 day cells whose look
 * depends on each day's dateN and idxN values. The constructor fixes today's date, the month key
 * and the base text colors once. getView inflates a row or reuses a recycled one and caches its
 * views in HabitViewHolder. On every bind it resets the per-day views to a neutral state, then
 * redraws them from the record at that position in the branch chosen by calendarStyle. It rewrites
 * the shared fields textColor, dimTextColor and todayDay on each call.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.HabitMonthData;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

/**
 * List adapter that draws one month per row: a label plus day cells 1 to 31, each showing whether
 * the habit was checked that day, with a today mark and one of five looks chosen by calendarStyle.
 * A tap on a day posts 2046 and a long press 2061 to the given handler (CellTouchListener1..31).
 */
public class HabitListAdapter extends BaseAdapter {
    /**
     * Backing rows, one HabitMonthData per list row. The constructor and setHabitItemArr store the
     * caller's list itself, without copying it, so changes the caller makes to that list appear at
     * the next bind. getView reads yearMonth, dateN and idxN from the element at the bound
     * position and nothing else from it.
     */
    public ArrayList<HabitMonthData> habitItems = new ArrayList<>();
    /**
     * Today's month as the year, a dot and the unpadded month number, for example "2024.3".
     * getView compares it with the row label's text to decide whether the row shows the current
     * month. The label format built in getView must stay identical to this one, or no row is ever
     * treated as the current month.
     */
    public String currentYearMonth;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Today in the format StringUtil.currentDate() returns. dateN fields are compared with it
     * by exact string equality.
     */
    public String currentDate = "";
    /**
     * Starts as today's day number, but getView overwrites it on every bind. After that step it
     * holds the day number only while the row being bound shows the current month, and "" for any
     * other row. The empty-date today test in each day block reads it.
     */
    public String todayDay = "";
    /**
     * Kept for the day-cell listeners. getView never reads it directly; it hands this adapter to
     * every CellTouchListener it creates, so the handler must be set before rows are bound.
     */
    public Handler handler;
    /**
     * Checked-day color. It is the fill of the solid circle and the stroke of the outline circle
     * in CIRCLE, and the day text background in the bordered default style. The three CHAR styles
     * use their own drawables and never read it.
     */
    public int accentColor = 0;
    /**
     * Stroke color of the cell borders, used only by the bordered default style. The stroke is 1
     * dp, truncated to whole pixels by an int cast.
     */
    public int borderColor = 0;
    /**
     * Working color for day numbers. It is a field rather than a local because the constructor,
     * getView and setHabitItemArr all write it. getView first restores it from baseTextColor, may
     * then replace it for the CHAR styles, and only then reads it.
     */
    public int textColor = 0;
    /**
     * Color for days whose dateN is empty. The constructor derives it, and getView restores it
     * from baseDimTextColor before it may swap in charDimTextColor, the same reset-then-override
     * step used for textColor.
     */
    public int dimTextColor = 0;
    /**
     * Fill of the today markers, parsed from AppSettings.topBgColor. It is painted onto the marker
     * backgrounds only when a row view is first inflated, so a value set after that reaches only
     * rows inflated later, never recycled ones.
     */
    public int todayBgColor = 0;
    /**
     * Cell height in pixels, written into all 32 cells once at inflation. A value of 0 or less
     * leaves the height from the layout. Like todayBgColor, it is read only when a row is created.
     */
    public int dayHeight = 0;
    /**
     * Chooses the row look by exact, case-sensitive comparison with "CIRCLE", "CHAR1", "CHAR2" and
     * "CHAR3". Any other value falls through to the bordered default branch in getView.
     */
    public String calendarStyle = "";

    /**
     * Fixed day-number colors for the CHAR styles. The constructor sets them only for those
     * styles, so under other styles they stay 0, and getView reads them only under the same
     * condition.
     */
    public int charTextColor = 0;
    public int charDimTextColor = 0;
    /**
     * Snapshots of textColor and dimTextColor taken after all the constructor's color logic.
     * getView copies them back into the working fields at the start of each bind, so a CHAR
     * override from one row cannot leak into the next.
     */
    public int baseTextColor = 0;
    public int baseDimTextColor = 0;

    /**
     * habitItems becomes the backing list by reference and must not be null, since getCount reads its
     * size. sn is accepted but not kept. The colors are ARGB ints used as they are, and dayHeight
     * is in pixels, where 0 or less keeps the layout height.
     */
    public HabitListAdapter(Context context, ArrayList<HabitMonthData> habitItems, ArrayList<ScheduleEvent> sn, Handler handler, int accentColor, int borderColor, int dayHeight, String calendarStyleInput) {
        this.context = context;
        // The inflater is created from the same context, so inflated rows resolve their resources
        // and theme through that context.
        this.inflater = LayoutInflater.from(context);
        this.habitItems = habitItems;
        this.handler = handler;
        this.accentColor = accentColor;
        this.borderColor = borderColor;
        this.dayHeight = dayHeight;
        // Stored exactly as given. The constructor and getView compare it with string literals, so
        // a value that differs only in case from "CIRCLE" gets the default look.
        this.calendarStyle = calendarStyleInput;

        // Today is read only here. An adapter kept alive past midnight keeps marking the day it
        // was created on; a new adapter must be built to move the markers.
        this.currentDate = StringUtil.currentDate();
        Calendar today = ReminderUtils.getDateCal(this.currentDate);
        // todayDay is the day number without padding, for
        // example "7". It is compared as text with what the day cells display, so it must stay in
        // that same form.
        this.todayDay = today.get(Calendar.DAY_OF_MONTH) + "";
        // Calendar counts MONTH from 0. The +1 gives the
        // calendar month, so March (index 2) yields a string ending in ".3". No zero padding is
        // applied, which matches how the month label is built in getView.
        this.currentYearMonth = today.get(Calendar.YEAR) + "." + (today.get(Calendar.MONTH) + 1);

        Locale userLocale = context.getResources().getConfiguration().getLocales().get(0);
        String countryName = userLocale.getCountry().toLowerCase();
        String languageName = userLocale.getLanguage();
        // The returned instance is discarded; the colors come from static fields of AppSettings
        // read on the following line, and the same pattern repeats before each read below.
        AppSettings.getInstance();
        // AppSettings.fontColor must be a string Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB". This call sits outside any try, so a malformed value makes the constructor
        // throw IllegalArgumentException.
        this.textColor = Color.parseColor(AppSettings.fontColor);

        AppSettings.getInstance();
        // topBgColor carries the same parse requirement as fontColor and is the only source of
        // todayBgColor.
        this.todayBgColor = Color.parseColor(AppSettings.topBgColor);

        AppSettings.getInstance();
        // Fallback value: dimTextColor starts equal to the full font color. If the alpha step
        // below fails, dimmed days simply look like normal days instead of the constructor
        // failing.
        this.dimTextColor = Color.parseColor(AppSettings.fontColor);
        try {
            AppSettings.getInstance();
            // The alpha prefix is tried only for a non-empty color string.
            if (!ReminderUtils.nvl(AppSettings.fontColor).equals("")) {
                AppSettings.getInstance();
                // Builds an eight-digit color by putting "75" in the alpha position before the RGB
                // digits, after removing every "#": "#336699" becomes "#75336699". A fontColor
                // that already has alpha, such as "#FF336699", becomes the ten-digit
                // "#75FF336699". parseColor rejects that, the empty catch swallows the exception,
                // and the fallback above stays in place.
                this.dimTextColor = Color.parseColor("#75" + AppSettings.fontColor.replaceAll("#", ""));
            }
        } catch (Exception en) {
        }



        // Taken last, after every constructor step that changes the two colors, so that getView's
        // per-row reset restores exactly these values.
        baseTextColor = textColor;
        baseDimTextColor = dimTextColor;

        // Only the CHAR styles get fixed day-number colors that do not depend on
        // AppSettings.fontColor. The dim variant keeps the same RGB digits behind the same "75"
        // alpha prefix used for dimming above.
        if ((ReminderUtils.nvl(calendarStyle).equals("CHAR1") || ReminderUtils.nvl(calendarStyle).equals("CHAR2")) || ReminderUtils.nvl(calendarStyle).equals("CHAR3")) {
            charTextColor = Color.parseColor("#292939");
            charDimTextColor = Color.parseColor("#75292939");
        }
    }

    @Override
    public int getCount() {
        // The row count follows habitItems directly. A null list, whether from the constructor or
        // from setHabitItemArr, throws here on the first layout pass.
        return this.habitItems.size();
    }

    @Override
    public HabitMonthData getItem(int position) {
        // Returns the live element from the list, not a copy. An out-of-range position throws
        // IndexOutOfBoundsException from ArrayList.
        return this.habitItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable. After rows are inserted or
        // removed, the same month gets a different id.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HabitViewHolder holder;
        // A null convertView means a fresh row: all one-time setup runs (view lookups, fonts,
        // today color, heights) and the holder is stored as the view's tag. Otherwise the recycled
        // view's holder is read back and only the per-bind code after this if/else runs, so any
        // setting that has to follow data or style belongs there.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the root its layout params from the
            // parent while leaving the parent's child list alone. The ListView adds the returned
            // view itself.
            convertView = inflater.inflate(R.layout.habit_list_item, parent, false);
            holder = new HabitViewHolder();

            // Each lookup is cast to the type its holder field declares. These casts are outside
            // any try, so a layout id that names a different view class throws ClassCastException
            // while the row is created.
            holder.dateLabel = (TextView) convertView.findViewById(R.id.tv_date);
            LinearLayout dayWeek1 = (LinearLayout) convertView.findViewById(R.id.ll_day_group1);
            LinearLayout dayWeek2 = (LinearLayout) convertView.findViewById(R.id.ll_day_group2);
            LinearLayout dayWeek3 = (LinearLayout) convertView.findViewById(R.id.ll_day_group3);
            // dayGroup4 is the only day group the holder keeps. Every style branch shows it for
            // 31-day months and hides it for months of 28 to 30 days.
            holder.dayGroup4 = (LinearLayout) convertView.findViewById(R.id.ll_day_group4);

            // Cells map to ids one to one: ll_dayN goes to dayCellN for N from 1 to 32. For N up
            // to 31, the number is the day of the month that the cell stands for in every branch
            // below.
            holder.dayCell1 = (RelativeLayout) convertView.findViewById(R.id.ll_day1);
            holder.dayCell2 = (RelativeLayout) convertView.findViewById(R.id.ll_day2);
            holder.dayCell3 = (RelativeLayout) convertView.findViewById(R.id.ll_day3);
            holder.dayCell4 = (RelativeLayout) convertView.findViewById(R.id.ll_day4);
            holder.dayCell5 = (RelativeLayout) convertView.findViewById(R.id.ll_day5);
            holder.dayCell6 = (RelativeLayout) convertView.findViewById(R.id.ll_day6);
            holder.dayCell7 = (RelativeLayout) convertView.findViewById(R.id.ll_day7);
            holder.dayCell8 = (RelativeLayout) convertView.findViewById(R.id.ll_day8);
            holder.dayCell9 = (RelativeLayout) convertView.findViewById(R.id.ll_day9);
            holder.dayCell10 = (RelativeLayout) convertView.findViewById(R.id.ll_day10);
            holder.dayCell11 = (RelativeLayout) convertView.findViewById(R.id.ll_day11);
            holder.dayCell12 = (RelativeLayout) convertView.findViewById(R.id.ll_day12);
            holder.dayCell13 = (RelativeLayout) convertView.findViewById(R.id.ll_day13);
            holder.dayCell14 = (RelativeLayout) convertView.findViewById(R.id.ll_day14);
            holder.dayCell15 = (RelativeLayout) convertView.findViewById(R.id.ll_day15);
            holder.dayCell16 = (RelativeLayout) convertView.findViewById(R.id.ll_day16);
            holder.dayCell17 = (RelativeLayout) convertView.findViewById(R.id.ll_day17);
            holder.dayCell18 = (RelativeLayout) convertView.findViewById(R.id.ll_day18);
            holder.dayCell19 = (RelativeLayout) convertView.findViewById(R.id.ll_day19);
            holder.dayCell20 = (RelativeLayout) convertView.findViewById(R.id.ll_day20);
            holder.dayCell21 = (RelativeLayout) convertView.findViewById(R.id.ll_day21);
            holder.dayCell22 = (RelativeLayout) convertView.findViewById(R.id.ll_day22);
            holder.dayCell23 = (RelativeLayout) convertView.findViewById(R.id.ll_day23);
            holder.dayCell24 = (RelativeLayout) convertView.findViewById(R.id.ll_day24);
            holder.dayCell25 = (RelativeLayout) convertView.findViewById(R.id.ll_day25);
            holder.dayCell26 = (RelativeLayout) convertView.findViewById(R.id.ll_day26);
            holder.dayCell27 = (RelativeLayout) convertView.findViewById(R.id.ll_day27);
            holder.dayCell28 = (RelativeLayout) convertView.findViewById(R.id.ll_day28);
            holder.dayCell29 = (RelativeLayout) convertView.findViewById(R.id.ll_day29);
            holder.dayCell30 = (RelativeLayout) convertView.findViewById(R.id.ll_day30);
            holder.dayCell31 = (RelativeLayout) convertView.findViewById(R.id.ll_day31);
            // dayCell32 has no text, marker, back or icon view in the holder. It receives the
            // height and, in the default style, a border-less background whose stroke is still
            // recolored.
            holder.dayCell32 = (RelativeLayout) convertView.findViewById(R.id.ll_day32);


            // Day text views carry the day number, its color, the checked background in the
            // default style, the idx tag, and the touch listener attached at the end of every
            // bind.
            holder.dayText1 = (TextView) convertView.findViewById(R.id.tv_day1);
            holder.dayText2 = (TextView) convertView.findViewById(R.id.tv_day2);
            holder.dayText3 = (TextView) convertView.findViewById(R.id.tv_day3);
            holder.dayText4 = (TextView) convertView.findViewById(R.id.tv_day4);
            holder.dayText5 = (TextView) convertView.findViewById(R.id.tv_day5);
            holder.dayText6 = (TextView) convertView.findViewById(R.id.tv_day6);
            holder.dayText7 = (TextView) convertView.findViewById(R.id.tv_day7);
            holder.dayText8 = (TextView) convertView.findViewById(R.id.tv_day8);
            holder.dayText9 = (TextView) convertView.findViewById(R.id.tv_day9);
            holder.dayText10 = (TextView) convertView.findViewById(R.id.tv_day10);
            holder.dayText11 = (TextView) convertView.findViewById(R.id.tv_day11);
            holder.dayText12 = (TextView) convertView.findViewById(R.id.tv_day12);
            holder.dayText13 = (TextView) convertView.findViewById(R.id.tv_day13);
            holder.dayText14 = (TextView) convertView.findViewById(R.id.tv_day14);
            holder.dayText15 = (TextView) convertView.findViewById(R.id.tv_day15);
            holder.dayText16 = (TextView) convertView.findViewById(R.id.tv_day16);
            holder.dayText17 = (TextView) convertView.findViewById(R.id.tv_day17);
            holder.dayText18 = (TextView) convertView.findViewById(R.id.tv_day18);
            holder.dayText19 = (TextView) convertView.findViewById(R.id.tv_day19);
            holder.dayText20 = (TextView) convertView.findViewById(R.id.tv_day20);
            holder.dayText21 = (TextView) convertView.findViewById(R.id.tv_day21);
            holder.dayText22 = (TextView) convertView.findViewById(R.id.tv_day22);
            holder.dayText23 = (TextView) convertView.findViewById(R.id.tv_day23);
            holder.dayText24 = (TextView) convertView.findViewById(R.id.tv_day24);
            holder.dayText25 = (TextView) convertView.findViewById(R.id.tv_day25);
            holder.dayText26 = (TextView) convertView.findViewById(R.id.tv_day26);
            holder.dayText27 = (TextView) convertView.findViewById(R.id.tv_day27);
            holder.dayText28 = (TextView) convertView.findViewById(R.id.tv_day28);
            holder.dayText29 = (TextView) convertView.findViewById(R.id.tv_day29);
            holder.dayText30 = (TextView) convertView.findViewById(R.id.tv_day30);
            holder.dayText31 = (TextView) convertView.findViewById(R.id.tv_day31);


            // Today markers get their fill once in the block below and have their visibility
            // decided on every bind.
            holder.todayMark1 = (ImageView) convertView.findViewById(R.id.iv_today1);
            holder.todayMark2 = (ImageView) convertView.findViewById(R.id.iv_today2);
            holder.todayMark3 = (ImageView) convertView.findViewById(R.id.iv_today3);
            holder.todayMark4 = (ImageView) convertView.findViewById(R.id.iv_today4);
            holder.todayMark5 = (ImageView) convertView.findViewById(R.id.iv_today5);
            holder.todayMark6 = (ImageView) convertView.findViewById(R.id.iv_today6);
            holder.todayMark7 = (ImageView) convertView.findViewById(R.id.iv_today7);
            holder.todayMark8 = (ImageView) convertView.findViewById(R.id.iv_today8);
            holder.todayMark9 = (ImageView) convertView.findViewById(R.id.iv_today9);
            holder.todayMark10 = (ImageView) convertView.findViewById(R.id.iv_today10);
            holder.todayMark11 = (ImageView) convertView.findViewById(R.id.iv_today11);
            holder.todayMark12 = (ImageView) convertView.findViewById(R.id.iv_today12);
            holder.todayMark13 = (ImageView) convertView.findViewById(R.id.iv_today13);
            holder.todayMark14 = (ImageView) convertView.findViewById(R.id.iv_today14);
            holder.todayMark15 = (ImageView) convertView.findViewById(R.id.iv_today15);
            holder.todayMark16 = (ImageView) convertView.findViewById(R.id.iv_today16);
            holder.todayMark17 = (ImageView) convertView.findViewById(R.id.iv_today17);
            holder.todayMark18 = (ImageView) convertView.findViewById(R.id.iv_today18);
            holder.todayMark19 = (ImageView) convertView.findViewById(R.id.iv_today19);
            holder.todayMark20 = (ImageView) convertView.findViewById(R.id.iv_today20);
            holder.todayMark21 = (ImageView) convertView.findViewById(R.id.iv_today21);
            holder.todayMark22 = (ImageView) convertView.findViewById(R.id.iv_today22);
            holder.todayMark23 = (ImageView) convertView.findViewById(R.id.iv_today23);
            holder.todayMark24 = (ImageView) convertView.findViewById(R.id.iv_today24);
            holder.todayMark25 = (ImageView) convertView.findViewById(R.id.iv_today25);
            holder.todayMark26 = (ImageView) convertView.findViewById(R.id.iv_today26);
            holder.todayMark27 = (ImageView) convertView.findViewById(R.id.iv_today27);
            holder.todayMark28 = (ImageView) convertView.findViewById(R.id.iv_today28);
            holder.todayMark29 = (ImageView) convertView.findViewById(R.id.iv_today29);
            holder.todayMark30 = (ImageView) convertView.findViewById(R.id.iv_today30);
            holder.todayMark31 = (ImageView) convertView.findViewById(R.id.iv_today31);


            // dayBack views are the circle layers; only the CIRCLE branch makes them visible, and
            // every other style leaves them GONE.
            holder.dayBack1 = (LinearLayout) convertView.findViewById(R.id.ll_day_back1);
            holder.dayBack2 = (LinearLayout) convertView.findViewById(R.id.ll_day_back2);
            holder.dayBack3 = (LinearLayout) convertView.findViewById(R.id.ll_day_back3);
            holder.dayBack4 = (LinearLayout) convertView.findViewById(R.id.ll_day_back4);
            holder.dayBack5 = (LinearLayout) convertView.findViewById(R.id.ll_day_back5);
            holder.dayBack6 = (LinearLayout) convertView.findViewById(R.id.ll_day_back6);
            holder.dayBack7 = (LinearLayout) convertView.findViewById(R.id.ll_day_back7);
            holder.dayBack8 = (LinearLayout) convertView.findViewById(R.id.ll_day_back8);
            holder.dayBack9 = (LinearLayout) convertView.findViewById(R.id.ll_day_back9);
            holder.dayBack10 = (LinearLayout) convertView.findViewById(R.id.ll_day_back10);
            holder.dayBack11 = (LinearLayout) convertView.findViewById(R.id.ll_day_back11);
            holder.dayBack12 = (LinearLayout) convertView.findViewById(R.id.ll_day_back12);
            holder.dayBack13 = (LinearLayout) convertView.findViewById(R.id.ll_day_back13);
            holder.dayBack14 = (LinearLayout) convertView.findViewById(R.id.ll_day_back14);
            holder.dayBack15 = (LinearLayout) convertView.findViewById(R.id.ll_day_back15);
            holder.dayBack16 = (LinearLayout) convertView.findViewById(R.id.ll_day_back16);
            holder.dayBack17 = (LinearLayout) convertView.findViewById(R.id.ll_day_back17);
            holder.dayBack18 = (LinearLayout) convertView.findViewById(R.id.ll_day_back18);
            holder.dayBack19 = (LinearLayout) convertView.findViewById(R.id.ll_day_back19);
            holder.dayBack20 = (LinearLayout) convertView.findViewById(R.id.ll_day_back20);
            holder.dayBack21 = (LinearLayout) convertView.findViewById(R.id.ll_day_back21);
            holder.dayBack22 = (LinearLayout) convertView.findViewById(R.id.ll_day_back22);
            holder.dayBack23 = (LinearLayout) convertView.findViewById(R.id.ll_day_back23);
            holder.dayBack24 = (LinearLayout) convertView.findViewById(R.id.ll_day_back24);
            holder.dayBack25 = (LinearLayout) convertView.findViewById(R.id.ll_day_back25);
            holder.dayBack26 = (LinearLayout) convertView.findViewById(R.id.ll_day_back26);
            holder.dayBack27 = (LinearLayout) convertView.findViewById(R.id.ll_day_back27);
            holder.dayBack28 = (LinearLayout) convertView.findViewById(R.id.ll_day_back28);
            holder.dayBack29 = (LinearLayout) convertView.findViewById(R.id.ll_day_back29);
            holder.dayBack30 = (LinearLayout) convertView.findViewById(R.id.ll_day_back30);
            holder.dayBack31 = (LinearLayout) convertView.findViewById(R.id.ll_day_back31);


            // dayIcon views hold the CHAR drawables; only the three CHAR branches make them
            // visible.
            holder.dayIcon1 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon1);
            holder.dayIcon2 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon2);
            holder.dayIcon3 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon3);
            holder.dayIcon4 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon4);
            holder.dayIcon5 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon5);
            holder.dayIcon6 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon6);
            holder.dayIcon7 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon7);
            holder.dayIcon8 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon8);
            holder.dayIcon9 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon9);
            holder.dayIcon10 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon10);
            holder.dayIcon11 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon11);
            holder.dayIcon12 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon12);
            holder.dayIcon13 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon13);
            holder.dayIcon14 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon14);
            holder.dayIcon15 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon15);
            holder.dayIcon16 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon16);
            holder.dayIcon17 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon17);
            holder.dayIcon18 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon18);
            holder.dayIcon19 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon19);
            holder.dayIcon20 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon20);
            holder.dayIcon21 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon21);
            holder.dayIcon22 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon22);
            holder.dayIcon23 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon23);
            holder.dayIcon24 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon24);
            holder.dayIcon25 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon25);
            holder.dayIcon26 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon26);
            holder.dayIcon27 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon27);
            holder.dayIcon28 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon28);
            holder.dayIcon29 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon29);
            holder.dayIcon30 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon30);
            holder.dayIcon31 = (LinearLayout) convertView.findViewById(R.id.ll_day_icon31);


            // 글꼴 적용
            ReminderUtils.setFontType(context, holder.dateLabel);
            // Runs once per inflated row. Whatever setFontType changes on these views stays with
            // them when the row is recycled, so binds do not repeat it.
            ReminderUtils.setFontType(context, holder.dayText1);
            ReminderUtils.setFontType(context, holder.dayText2);
            ReminderUtils.setFontType(context, holder.dayText3);
            ReminderUtils.setFontType(context, holder.dayText4);
            ReminderUtils.setFontType(context, holder.dayText5);
            ReminderUtils.setFontType(context, holder.dayText6);
            ReminderUtils.setFontType(context, holder.dayText7);
            ReminderUtils.setFontType(context, holder.dayText8);
            ReminderUtils.setFontType(context, holder.dayText9);
            ReminderUtils.setFontType(context, holder.dayText10);
            ReminderUtils.setFontType(context, holder.dayText11);
            ReminderUtils.setFontType(context, holder.dayText12);
            ReminderUtils.setFontType(context, holder.dayText13);
            ReminderUtils.setFontType(context, holder.dayText14);
            ReminderUtils.setFontType(context, holder.dayText15);
            ReminderUtils.setFontType(context, holder.dayText16);
            ReminderUtils.setFontType(context, holder.dayText17);
            ReminderUtils.setFontType(context, holder.dayText18);
            ReminderUtils.setFontType(context, holder.dayText19);
            ReminderUtils.setFontType(context, holder.dayText20);
            ReminderUtils.setFontType(context, holder.dayText21);
            ReminderUtils.setFontType(context, holder.dayText22);
            ReminderUtils.setFontType(context, holder.dayText23);
            ReminderUtils.setFontType(context, holder.dayText24);
            ReminderUtils.setFontType(context, holder.dayText25);
            ReminderUtils.setFontType(context, holder.dayText26);
            ReminderUtils.setFontType(context, holder.dayText27);
            ReminderUtils.setFontType(context, holder.dayText28);
            ReminderUtils.setFontType(context, holder.dayText29);
            ReminderUtils.setFontType(context, holder.dayText30);
            ReminderUtils.setFontType(context, holder.dayText31);

            // 오늘 배경 설정
            try {
                ((GradientDrawable) holder.todayMark1.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark2.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark3.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark4.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark5.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark6.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark7.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark8.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark9.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark10.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark11.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark12.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark13.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark14.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark15.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark16.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark17.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark18.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark19.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark20.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark21.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark22.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark23.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark24.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark25.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark26.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark27.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark28.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark29.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark30.getBackground()).setColor(todayBgColor);
                ((GradientDrawable) holder.todayMark31.getBackground()).setColor(todayBgColor);
            } catch (Exception ef) {
            }

            // Heights are written straight into the existing LayoutParams before the row has ever
            // been laid out, so no requestLayout call is needed. A single try wraps all 32 cells:
            // a failure on one cell, such as a missing view, leaves that cell and every cell after
            // it at the layout height.
            try {
                if (dayHeight > 0) {
                    holder.dayCell1.getLayoutParams().height = dayHeight;
                    holder.dayCell2.getLayoutParams().height = dayHeight;
                    holder.dayCell3.getLayoutParams().height = dayHeight;
                    holder.dayCell4.getLayoutParams().height = dayHeight;
                    holder.dayCell5.getLayoutParams().height = dayHeight;
                    holder.dayCell6.getLayoutParams().height = dayHeight;
                    holder.dayCell7.getLayoutParams().height = dayHeight;
                    holder.dayCell8.getLayoutParams().height = dayHeight;
                    holder.dayCell9.getLayoutParams().height = dayHeight;
                    holder.dayCell10.getLayoutParams().height = dayHeight;
                    holder.dayCell11.getLayoutParams().height = dayHeight;
                    holder.dayCell12.getLayoutParams().height = dayHeight;
                    holder.dayCell13.getLayoutParams().height = dayHeight;
                    holder.dayCell14.getLayoutParams().height = dayHeight;
                    holder.dayCell15.getLayoutParams().height = dayHeight;
                    holder.dayCell16.getLayoutParams().height = dayHeight;
                    holder.dayCell17.getLayoutParams().height = dayHeight;
                    holder.dayCell18.getLayoutParams().height = dayHeight;
                    holder.dayCell19.getLayoutParams().height = dayHeight;
                    holder.dayCell20.getLayoutParams().height = dayHeight;
                    holder.dayCell21.getLayoutParams().height = dayHeight;
                    holder.dayCell22.getLayoutParams().height = dayHeight;
                    holder.dayCell23.getLayoutParams().height = dayHeight;
                    holder.dayCell24.getLayoutParams().height = dayHeight;
                    holder.dayCell25.getLayoutParams().height = dayHeight;
                    holder.dayCell26.getLayoutParams().height = dayHeight;
                    holder.dayCell27.getLayoutParams().height = dayHeight;
                    holder.dayCell28.getLayoutParams().height = dayHeight;
                    holder.dayCell29.getLayoutParams().height = dayHeight;
                    holder.dayCell30.getLayoutParams().height = dayHeight;
                    holder.dayCell31.getLayoutParams().height = dayHeight;

                    // Cell 32 gets the same height as the day cells, so the extra cell lines up
                    // with them.
                    holder.dayCell32.getLayoutParams().height = dayHeight;
                }
            } catch (Exception en) {
            }

            // The tag is what recycling relies on. The else branch reads this same holder back, so
            // the holder and its views stay tied to this convertView for the view's whole life.
            convertView.setTag(holder);
        } else {
            // Any convertView handed back must have come from this adapter. A view tagged with
            // something other than a HabitViewHolder throws ClassCastException here.
            holder = (HabitViewHolder) convertView.getTag();
        }

        // The label takes yearMonth apart at "-" and parses the month as an int to drop its zero
        // padding, so "2024-03" shows as "2024.3". If yearMonth is null, has no "-" or has a
        // non-numeric month, the exception is swallowed and the recycled label keeps the previous
        // row's text.
        try {
            String[] tempDate = habitItems.get(position).yearMonth.split("-");
            holder.dateLabel.setText(tempDate[0] + "." + Integer.parseInt(tempDate[1]));
        } catch (Exception en) {

        }

        // The base colors are restored before this row's colors are chosen, because textColor and
        // dimTextColor are fields a previous bind may have overwritten with the CHAR values.
        textColor = baseTextColor;
        dimTextColor = baseDimTextColor;

        // The month label is colored before the CHAR override, so it always uses the font color,
        // even in the CHAR styles.
        holder.dateLabel.setTextColor(textColor);

        // Day numbers in the CHAR styles switch to the fixed CHAR colors. The condition is the
        // same one the constructor uses to fill those colors, so they are never read while still
        // 0.
        if ((ReminderUtils.nvl(calendarStyle).equals("CHAR1") || ReminderUtils.nvl(calendarStyle).equals("CHAR2")) || ReminderUtils.nvl(calendarStyle).equals("CHAR3")) {
            textColor = charTextColor;
            dimTextColor = charDimTextColor;
        }


        // Every day text first gets the full text color. The day blocks below dim only those whose
        // dateN is empty, so a day dimmed in the view's previous row does not stay dim here.
        holder.dayText1.setTextColor(textColor);
        holder.dayText2.setTextColor(textColor);
        holder.dayText3.setTextColor(textColor);
        holder.dayText4.setTextColor(textColor);
        holder.dayText5.setTextColor(textColor);
        holder.dayText6.setTextColor(textColor);
        holder.dayText7.setTextColor(textColor);
        holder.dayText8.setTextColor(textColor);
        holder.dayText9.setTextColor(textColor);
        holder.dayText10.setTextColor(textColor);
        holder.dayText11.setTextColor(textColor);
        holder.dayText12.setTextColor(textColor);
        holder.dayText13.setTextColor(textColor);
        holder.dayText14.setTextColor(textColor);
        holder.dayText15.setTextColor(textColor);
        holder.dayText16.setTextColor(textColor);
        holder.dayText17.setTextColor(textColor);
        holder.dayText18.setTextColor(textColor);
        holder.dayText19.setTextColor(textColor);
        holder.dayText20.setTextColor(textColor);
        holder.dayText21.setTextColor(textColor);
        holder.dayText22.setTextColor(textColor);
        holder.dayText23.setTextColor(textColor);
        holder.dayText24.setTextColor(textColor);
        holder.dayText25.setTextColor(textColor);
        holder.dayText26.setTextColor(textColor);
        holder.dayText27.setTextColor(textColor);
        holder.dayText28.setTextColor(textColor);
        holder.dayText29.setTextColor(textColor);
        holder.dayText30.setTextColor(textColor);
        holder.dayText31.setTextColor(textColor);


        // Every marker is hidden first. The day blocks below only ever show markers and never hide
        // them, so without this reset a marker from the view's previous row would stay visible.
        holder.todayMark1.setVisibility(View.GONE);
        holder.todayMark2.setVisibility(View.GONE);
        holder.todayMark3.setVisibility(View.GONE);
        holder.todayMark4.setVisibility(View.GONE);
        holder.todayMark5.setVisibility(View.GONE);
        holder.todayMark6.setVisibility(View.GONE);
        holder.todayMark7.setVisibility(View.GONE);
        holder.todayMark8.setVisibility(View.GONE);
        holder.todayMark9.setVisibility(View.GONE);
        holder.todayMark10.setVisibility(View.GONE);
        holder.todayMark11.setVisibility(View.GONE);
        holder.todayMark12.setVisibility(View.GONE);
        holder.todayMark13.setVisibility(View.GONE);
        holder.todayMark14.setVisibility(View.GONE);
        holder.todayMark15.setVisibility(View.GONE);
        holder.todayMark16.setVisibility(View.GONE);
        holder.todayMark17.setVisibility(View.GONE);
        holder.todayMark18.setVisibility(View.GONE);
        holder.todayMark19.setVisibility(View.GONE);
        holder.todayMark20.setVisibility(View.GONE);
        holder.todayMark21.setVisibility(View.GONE);
        holder.todayMark22.setVisibility(View.GONE);
        holder.todayMark23.setVisibility(View.GONE);
        holder.todayMark24.setVisibility(View.GONE);
        holder.todayMark25.setVisibility(View.GONE);
        holder.todayMark26.setVisibility(View.GONE);
        holder.todayMark27.setVisibility(View.GONE);
        holder.todayMark28.setVisibility(View.GONE);
        holder.todayMark29.setVisibility(View.GONE);
        holder.todayMark30.setVisibility(View.GONE);
        holder.todayMark31.setVisibility(View.GONE);


        // Clears the checked fills of the default style, which paints checked days through the
        // dayText backgrounds. One try covers both loops, so a failure on one view leaves every
        // later text and cell with its old background.
        try {
            holder.dayText1.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText2.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText3.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText4.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText5.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText6.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText7.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText8.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText9.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText10.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText11.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText12.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText13.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText14.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText15.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText16.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText17.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText18.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText19.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText20.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText21.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText22.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText23.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText24.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText25.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText26.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText27.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText28.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText29.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText30.setBackgroundColor(Color.TRANSPARENT);
            holder.dayText31.setBackgroundColor(Color.TRANSPARENT);

            // Cells go transparent too. In CIRCLE and the CHAR styles they stay that way, while
            // the default branch replaces them with its border drawables.
            holder.dayCell1.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell2.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell3.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell4.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell5.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell6.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell7.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell8.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell9.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell10.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell11.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell12.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell13.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell14.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell15.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell16.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell17.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell18.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell19.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell20.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell21.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell22.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell23.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell24.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell25.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell26.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell27.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell28.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell29.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell30.setBackgroundColor(Color.TRANSPARENT);
            holder.dayCell31.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception en) {
        }

        // Circle layers are hidden here and made visible again only by CIRCLE.
        holder.dayBack1.setVisibility(View.GONE);
        holder.dayBack2.setVisibility(View.GONE);
        holder.dayBack3.setVisibility(View.GONE);
        holder.dayBack4.setVisibility(View.GONE);
        holder.dayBack5.setVisibility(View.GONE);
        holder.dayBack6.setVisibility(View.GONE);
        holder.dayBack7.setVisibility(View.GONE);
        holder.dayBack8.setVisibility(View.GONE);
        holder.dayBack9.setVisibility(View.GONE);
        holder.dayBack10.setVisibility(View.GONE);
        holder.dayBack11.setVisibility(View.GONE);
        holder.dayBack12.setVisibility(View.GONE);
        holder.dayBack13.setVisibility(View.GONE);
        holder.dayBack14.setVisibility(View.GONE);
        holder.dayBack15.setVisibility(View.GONE);
        holder.dayBack16.setVisibility(View.GONE);
        holder.dayBack17.setVisibility(View.GONE);
        holder.dayBack18.setVisibility(View.GONE);
        holder.dayBack19.setVisibility(View.GONE);
        holder.dayBack20.setVisibility(View.GONE);
        holder.dayBack21.setVisibility(View.GONE);
        holder.dayBack22.setVisibility(View.GONE);
        holder.dayBack23.setVisibility(View.GONE);
        holder.dayBack24.setVisibility(View.GONE);
        holder.dayBack25.setVisibility(View.GONE);
        holder.dayBack26.setVisibility(View.GONE);
        holder.dayBack27.setVisibility(View.GONE);
        holder.dayBack28.setVisibility(View.GONE);
        holder.dayBack29.setVisibility(View.GONE);
        holder.dayBack30.setVisibility(View.GONE);
        holder.dayBack31.setVisibility(View.GONE);



        // Icon layers are hidden here and made visible again only by the CHAR branches.
        holder.dayIcon1.setVisibility(View.GONE);
        holder.dayIcon2.setVisibility(View.GONE);
        holder.dayIcon3.setVisibility(View.GONE);
        holder.dayIcon4.setVisibility(View.GONE);
        holder.dayIcon5.setVisibility(View.GONE);
        holder.dayIcon6.setVisibility(View.GONE);
        holder.dayIcon7.setVisibility(View.GONE);
        holder.dayIcon8.setVisibility(View.GONE);
        holder.dayIcon9.setVisibility(View.GONE);
        holder.dayIcon10.setVisibility(View.GONE);
        holder.dayIcon11.setVisibility(View.GONE);
        holder.dayIcon12.setVisibility(View.GONE);
        holder.dayIcon13.setVisibility(View.GONE);
        holder.dayIcon14.setVisibility(View.GONE);
        holder.dayIcon15.setVisibility(View.GONE);
        holder.dayIcon16.setVisibility(View.GONE);
        holder.dayIcon17.setVisibility(View.GONE);
        holder.dayIcon18.setVisibility(View.GONE);
        holder.dayIcon19.setVisibility(View.GONE);
        holder.dayIcon20.setVisibility(View.GONE);
        holder.dayIcon21.setVisibility(View.GONE);
        holder.dayIcon22.setVisibility(View.GONE);
        holder.dayIcon23.setVisibility(View.GONE);
        holder.dayIcon24.setVisibility(View.GONE);
        holder.dayIcon25.setVisibility(View.GONE);
        holder.dayIcon26.setVisibility(View.GONE);
        holder.dayIcon27.setVisibility(View.GONE);
        holder.dayIcon28.setVisibility(View.GONE);
        holder.dayIcon29.setVisibility(View.GONE);
        holder.dayIcon30.setVisibility(View.GONE);
        holder.dayIcon31.setVisibility(View.GONE);


        // Reads the label text set just above, so this must run after the label step and depends
        // on the label format. For a row whose yearMonth is "2024-03" while currentYearMonth is
        // "2024.3", todayDay becomes today's day number, for example "15". For any other month, or
        // when the label kept an old text because parsing failed, todayDay becomes "".
        this.todayDay = LogUtil.getText(holder.dateLabel).equals(ReminderUtils.nvl(this.currentYearMonth)) ? ReminderUtils.getDateCal(this.currentDate).get(Calendar.DAY_OF_MONTH) + "" : "";

        // Each of the 31 day blocks follows the same rule. When dateN is empty, the day text is
        // dimmed and today is found by matching the cell's shown number against todayDay. When
        // dateN is set, today is found only by exact string equality with currentDate, so dateN
        // must use the same format that StringUtil.currentDate() produces. Day 1 is shown here;
        // days 2 to 31 repeat it with their own fields and views.
        if (ReminderUtils.nvl(habitItems.get(position).date1).equals("")) {
            holder.dayText1.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText1).equals(todayDay)) holder.todayMark1.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date1).equals(currentDate)) {
                holder.todayMark1.setVisibility(View.VISIBLE);
            }
        }

        // The day blocks only set a dim color or show a marker; none of them undoes either. That
        // is why the color and marker resets above have to stay ahead of these blocks.
        if (ReminderUtils.nvl(habitItems.get(position).date2).equals("")) {
            holder.dayText2.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText2).equals(todayDay)) holder.todayMark2.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date2).equals(currentDate)) {
                holder.todayMark2.setVisibility(View.VISIBLE);
            }
        }

        // With date3 empty, the marker test compares dayText3's current text with todayDay.
        // getView never writes the texts of days 1 to 28, so those texts come from the layout and
        // must be plain unpadded numbers for the test to match.
        if (ReminderUtils.nvl(habitItems.get(position).date3).equals("")) {
            holder.dayText3.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText3).equals(todayDay)) holder.todayMark3.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date3).equals(currentDate)) {
                holder.todayMark3.setVisibility(View.VISIBLE);
            }
        }

        // When date4 is set, the day keeps the full color and only the exact-date test can show
        // marker 4. A date4 stored in a different format from StringUtil.currentDate() never gets
        // a marker, even when it is today.
        if (ReminderUtils.nvl(habitItems.get(position).date4).equals("")) {
            holder.dayText4.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText4).equals(todayDay)) holder.todayMark4.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date4).equals(currentDate)) {
                holder.todayMark4.setVisibility(View.VISIBLE);
            }
        }

        // Worked case: on the 5th of the current month, with date5 empty, dayText5 reads "5" and
        // todayDay is "5", so marker 5 shows over a dimmed number. In a row for any other month
        // todayDay is "", so no non-empty day text matches.
        if (ReminderUtils.nvl(habitItems.get(position).date5).equals("")) {
            holder.dayText5.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText5).equals(todayDay)) holder.todayMark5.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date5).equals(currentDate)) {
                holder.todayMark5.setVisibility(View.VISIBLE);
            }
        }

        // Dimming depends on dateN alone and never on idxN. A record with idx6 positive and date6
        // empty draws day 6 as checked by the style branch and as dimmed here at the same time.
        if (ReminderUtils.nvl(habitItems.get(position).date6).equals("")) {
            holder.dayText6.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText6).equals(todayDay)) holder.todayMark6.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date6).equals(currentDate)) {
                holder.todayMark6.setVisibility(View.VISIBLE);
            }
        }

        // Since markers are only hidden at the start of the bind, one row can show two markers:
        // for example, when date7 equals currentDate while an empty-date day elsewhere in the same
        // row matches todayDay.
        if (ReminderUtils.nvl(habitItems.get(position).date7).equals("")) {
            holder.dayText7.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText7).equals(todayDay)) holder.todayMark7.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date7).equals(currentDate)) {
                holder.todayMark7.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date8).equals("")) {
            holder.dayText8.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText8).equals(todayDay)) holder.todayMark8.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date8).equals(currentDate)) {
                holder.todayMark8.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date9).equals("")) {
            holder.dayText9.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText9).equals(todayDay)) holder.todayMark9.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date9).equals(currentDate)) {
                holder.todayMark9.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date10).equals("")) {
            holder.dayText10.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText10).equals(todayDay)) holder.todayMark10.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date10).equals(currentDate)) {
                holder.todayMark10.setVisibility(View.VISIBLE);
            }
        }

        // todayDay comes from a Calendar field with no zero padding, so it matches two-digit texts
        // such as "11" directly. A single-digit day would need its layout text to be "7", not
        // "07".
        if (ReminderUtils.nvl(habitItems.get(position).date11).equals("")) {
            holder.dayText11.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText11).equals(todayDay)) holder.todayMark11.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date11).equals(currentDate)) {
                holder.todayMark11.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date12).equals("")) {
            holder.dayText12.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText12).equals(todayDay)) holder.todayMark12.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date12).equals(currentDate)) {
                holder.todayMark12.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date13).equals("")) {
            holder.dayText13.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText13).equals(todayDay)) holder.todayMark13.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date13).equals(currentDate)) {
                holder.todayMark13.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date14).equals("")) {
            holder.dayText14.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText14).equals(todayDay)) holder.todayMark14.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date14).equals(currentDate)) {
                holder.todayMark14.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date15).equals("")) {
            holder.dayText15.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText15).equals(todayDay)) holder.todayMark15.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date15).equals(currentDate)) {
                holder.todayMark15.setVisibility(View.VISIBLE);
            }
        }

        // The exact-date test does not depend on todayDay, so it can mark a day even in a row
        // whose label failed to parse, as long as date16 equals currentDate.
        if (ReminderUtils.nvl(habitItems.get(position).date16).equals("")) {
            holder.dayText16.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText16).equals(todayDay)) holder.todayMark16.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date16).equals(currentDate)) {
                holder.todayMark16.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date17).equals("")) {
            holder.dayText17.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText17).equals(todayDay)) holder.todayMark17.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date17).equals(currentDate)) {
                holder.todayMark17.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date18).equals("")) {
            holder.dayText18.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText18).equals(todayDay)) holder.todayMark18.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date18).equals(currentDate)) {
                holder.todayMark18.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date19).equals("")) {
            holder.dayText19.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText19).equals(todayDay)) holder.todayMark19.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date19).equals(currentDate)) {
                holder.todayMark19.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date20).equals("")) {
            holder.dayText20.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText20).equals(todayDay)) holder.todayMark20.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date20).equals(currentDate)) {
                holder.todayMark20.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date21).equals("")) {
            holder.dayText21.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText21).equals(todayDay)) holder.todayMark21.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date21).equals(currentDate)) {
                holder.todayMark21.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date22).equals("")) {
            holder.dayText22.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText22).equals(todayDay)) holder.todayMark22.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date22).equals(currentDate)) {
                holder.todayMark22.setVisibility(View.VISIBLE);
            }
        }

        // Blocks for the other days follow the same pattern; each block reads only its own dateN
        // and writes only its own text color and marker, so the order of the blocks does not
        // matter.
        if (ReminderUtils.nvl(habitItems.get(position).date23).equals("")) {
            holder.dayText23.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText23).equals(todayDay)) holder.todayMark23.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date23).equals(currentDate)) {
                holder.todayMark23.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date24).equals("")) {
            holder.dayText24.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText24).equals(todayDay)) holder.todayMark24.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date24).equals(currentDate)) {
                holder.todayMark24.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date25).equals("")) {
            holder.dayText25.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText25).equals(todayDay)) holder.todayMark25.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date25).equals(currentDate)) {
                holder.todayMark25.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date26).equals("")) {
            holder.dayText26.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText26).equals(todayDay)) holder.todayMark26.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date26).equals(currentDate)) {
                holder.todayMark26.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date27).equals("")) {
            holder.dayText27.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText27).equals(todayDay)) holder.todayMark27.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date27).equals(currentDate)) {
                holder.todayMark27.setVisibility(View.VISIBLE);
            }
        }

        if (ReminderUtils.nvl(habitItems.get(position).date28).equals("")) {
            holder.dayText28.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText28).equals(todayDay)) holder.todayMark28.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date28).equals(currentDate)) {
                holder.todayMark28.setVisibility(View.VISIBLE);
            }
        }

        // Days 29 to 31 differ from the rest: this block reads dayText29 before the style branch
        // below writes "29" or "" into it. The comparison therefore sees the text from the view's
        // previous bind, or the layout's text on a freshly inflated row.
        if (ReminderUtils.nvl(habitItems.get(position).date29).equals("")) {
            holder.dayText29.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText29).equals(todayDay)) holder.todayMark29.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date29).equals(currentDate)) {
                holder.todayMark29.setVisibility(View.VISIBLE);
            }
        }

        // The same ordering holds for day 30. A previous bind for a 28- or 29-day month may have
        // left "" in dayText30 at this point, and the text is refreshed only afterwards.
        if (ReminderUtils.nvl(habitItems.get(position).date30).equals("")) {
            holder.dayText30.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText30).equals(todayDay)) holder.todayMark30.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date30).equals(currentDate)) {
                holder.todayMark30.setVisibility(View.VISIBLE);
            }
        }

        // Every branch writes "31" into dayText31 and none blanks it, so after a row's first bind
        // this text reads "31" on every later bind of that view.
        if (ReminderUtils.nvl(habitItems.get(position).date31).equals("")) {
            holder.dayText31.setTextColor(dimTextColor);
            if (LogUtil.getText(holder.dayText31).equals(todayDay)) holder.todayMark31.setVisibility(View.VISIBLE);
        } else {
            if (ReminderUtils.nvl(habitItems.get(position).date31).equals(currentDate)) {
                holder.todayMark31.setVisibility(View.VISIBLE);
            }
        }


        // The month length decides which of cells 29 to 31 stay visible. Every branch handles 28,
        // 29 and 30 and treats any other value as a full 31-day month with everything shown.
        int monthMaxDay = ReminderUtils.getMonthLastDay(habitItems.get(position).yearMonth);

        // CIRCLE style: every day gets an outline circle in accentColor, which checked days
        // replace with a filled circle.
        if (ReminderUtils.nvl(calendarStyle).equals("CIRCLE")) {
            try {
                // Padding is set to zero so the circle layer can use the whole cell. No branch
                // sets it back, so the zero padding stays with the view.
                holder.dayCell1.setPadding(0, 0, 0, 0);
                holder.dayCell2.setPadding(0, 0, 0, 0);
                holder.dayCell3.setPadding(0, 0, 0, 0);
                holder.dayCell4.setPadding(0, 0, 0, 0);
                holder.dayCell5.setPadding(0, 0, 0, 0);
                holder.dayCell6.setPadding(0, 0, 0, 0);
                holder.dayCell7.setPadding(0, 0, 0, 0);
                holder.dayCell8.setPadding(0, 0, 0, 0);
                holder.dayCell9.setPadding(0, 0, 0, 0);
                holder.dayCell10.setPadding(0, 0, 0, 0);
                holder.dayCell11.setPadding(0, 0, 0, 0);
                holder.dayCell12.setPadding(0, 0, 0, 0);
                holder.dayCell13.setPadding(0, 0, 0, 0);
                holder.dayCell14.setPadding(0, 0, 0, 0);
                holder.dayCell15.setPadding(0, 0, 0, 0);
                holder.dayCell16.setPadding(0, 0, 0, 0);
                holder.dayCell17.setPadding(0, 0, 0, 0);
                holder.dayCell18.setPadding(0, 0, 0, 0);
                holder.dayCell19.setPadding(0, 0, 0, 0);
                holder.dayCell20.setPadding(0, 0, 0, 0);
                holder.dayCell21.setPadding(0, 0, 0, 0);
                holder.dayCell22.setPadding(0, 0, 0, 0);
                holder.dayCell23.setPadding(0, 0, 0, 0);
                holder.dayCell24.setPadding(0, 0, 0, 0);
                holder.dayCell25.setPadding(0, 0, 0, 0);
                holder.dayCell26.setPadding(0, 0, 0, 0);
                holder.dayCell27.setPadding(0, 0, 0, 0);
                holder.dayCell28.setPadding(0, 0, 0, 0);
                holder.dayCell29.setPadding(0, 0, 0, 0);
                holder.dayCell30.setPadding(0, 0, 0, 0);
                holder.dayCell31.setPadding(0, 0, 0, 0);
            } catch (Exception ed) {
            }

            // All 31 circle layers are shown, including days past the month end; the short-month
            // checks below hide the cells themselves instead.
            holder.dayBack1.setVisibility(View.VISIBLE);
            holder.dayBack2.setVisibility(View.VISIBLE);
            holder.dayBack3.setVisibility(View.VISIBLE);
            holder.dayBack4.setVisibility(View.VISIBLE);
            holder.dayBack5.setVisibility(View.VISIBLE);
            holder.dayBack6.setVisibility(View.VISIBLE);
            holder.dayBack7.setVisibility(View.VISIBLE);
            holder.dayBack8.setVisibility(View.VISIBLE);
            holder.dayBack9.setVisibility(View.VISIBLE);
            holder.dayBack10.setVisibility(View.VISIBLE);
            holder.dayBack11.setVisibility(View.VISIBLE);
            holder.dayBack12.setVisibility(View.VISIBLE);
            holder.dayBack13.setVisibility(View.VISIBLE);
            holder.dayBack14.setVisibility(View.VISIBLE);
            holder.dayBack15.setVisibility(View.VISIBLE);
            holder.dayBack16.setVisibility(View.VISIBLE);
            holder.dayBack17.setVisibility(View.VISIBLE);
            holder.dayBack18.setVisibility(View.VISIBLE);
            holder.dayBack19.setVisibility(View.VISIBLE);
            holder.dayBack20.setVisibility(View.VISIBLE);
            holder.dayBack21.setVisibility(View.VISIBLE);
            holder.dayBack22.setVisibility(View.VISIBLE);
            holder.dayBack23.setVisibility(View.VISIBLE);
            holder.dayBack24.setVisibility(View.VISIBLE);
            holder.dayBack25.setVisibility(View.VISIBLE);
            holder.dayBack26.setVisibility(View.VISIBLE);
            holder.dayBack27.setVisibility(View.VISIBLE);
            holder.dayBack28.setVisibility(View.VISIBLE);
            holder.dayBack29.setVisibility(View.VISIBLE);
            holder.dayBack30.setVisibility(View.VISIBLE);
            holder.dayBack31.setVisibility(View.VISIBLE);



            // Restore the full-month state first, because a recycled view may have been trimmed
            // for a shorter month. The length checks below then take away only what this month
            // lacks.
            holder.dayGroup4.setVisibility(View.VISIBLE);
            holder.dayCell29.setVisibility(View.VISIBLE);
            holder.dayCell30.setVisibility(View.VISIBLE);
            holder.dayText29.setText("29");
            holder.dayText30.setText("30");
            holder.dayText31.setText("31");

            // 28 days: cells 29 and 30 become INVISIBLE and their texts are blanked, and dayGroup4
            // goes away. INVISIBLE keeps the cells' space in the layout, unlike GONE, so the cells
            // beside them do not shift.
            if (monthMaxDay == 28) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell29.setVisibility(View.INVISIBLE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText29.setText("");
                holder.dayText30.setText("");
            } else if (monthMaxDay == 29) {
                // 29 days: only cell 30 is hidden and blanked; cell 29 keeps the "29" written
                // above.
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText30.setText("");
            } else if (monthMaxDay == 30) {
                // 30 days: cells 29 and 30 stay, and only dayGroup4 is hidden.
                holder.dayGroup4.setVisibility(View.GONE);
            }


            try {
                // Each circle layer gets the outline drawable and a stroke of 1.2 dp. The int cast
                // truncates StringUtil.convertDpToPixel's float, for example 2.4 down to 2. One
                // try covers all 31 layers, so the first failure skips the outlines of every later
                // day.
                holder.dayBack1.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack1.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack2.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack2.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack3.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack3.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack4.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack4.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack5.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack5.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack6.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack6.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack7.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack7.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack8.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack8.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack9.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack9.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack10.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack10.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack11.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack11.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack12.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack12.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack13.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack13.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack14.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack14.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack15.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack15.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack16.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack16.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack17.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack17.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack18.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack18.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack19.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack19.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack20.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack20.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack21.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack21.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack22.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack22.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack23.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack23.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack24.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack24.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack25.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack25.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack26.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack26.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack27.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack27.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack28.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack28.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack29.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack29.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack30.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack30.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
                holder.dayBack31.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable) holder.dayBack31.getBackground()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), accentColor);
            } catch (Exception en) {
            }

            // A positive idx1 turns layer 1 into the filled circle and stores idx1 as dayText1's
            // tag. Zero or a negative value leaves the outline, and the tag is left as it was.
            if (habitItems.get(position).idx1 > 0) {
                try {
                    // setBackgroundResource puts a new drawable in place, so the outline stroke
                    // set above is no longer what this day shows; setColor then paints the fill in
                    // accentColor.
                    holder.dayBack1.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack1.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }

                // The idx value is stored boxed as the tag of the text view, the same view that
                // gets its touch listener at the end of the bind.
                holder.dayText1.setTag(habitItems.get(position).idx1);
            }

            // Each day's fill has its own try, unlike the outline step, so a failed fill on day 2
            // still lets day 3 and later days be filled.
            if (habitItems.get(position).idx2 > 0) {
                try {
                    holder.dayBack2.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack2.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText2.setTag(habitItems.get(position).idx2);
            }

            if (habitItems.get(position).idx3 > 0) {
                try {
                    holder.dayBack3.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack3.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText3.setTag(habitItems.get(position).idx3);
            }

            if (habitItems.get(position).idx4 > 0) {
                try {
                    holder.dayBack4.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack4.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText4.setTag(habitItems.get(position).idx4);
            }

            if (habitItems.get(position).idx5 > 0) {
                try {
                    holder.dayBack5.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack5.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText5.setTag(habitItems.get(position).idx5);
            }

            if (habitItems.get(position).idx6 > 0) {
                try {
                    holder.dayBack6.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack6.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText6.setTag(habitItems.get(position).idx6);
            }

            if (habitItems.get(position).idx7 > 0) {
                try {
                    holder.dayBack7.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack7.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText7.setTag(habitItems.get(position).idx7);
            }

            if (habitItems.get(position).idx8 > 0) {
                try {
                    holder.dayBack8.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack8.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText8.setTag(habitItems.get(position).idx8);
            }

            if (habitItems.get(position).idx9 > 0) {
                try {
                    holder.dayBack9.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack9.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText9.setTag(habitItems.get(position).idx9);
            }

            if (habitItems.get(position).idx10 > 0) {
                try {
                    holder.dayBack10.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack10.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText10.setTag(habitItems.get(position).idx10);
            }


            // The fill replaces only the background of the circle layer; the day text keeps the
            // color chosen in the day blocks, so a checked, dimmed day shows a dim number on a
            // full accent circle.
            if (habitItems.get(position).idx11 > 0) {
                try {
                    holder.dayBack11.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack11.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText11.setTag(habitItems.get(position).idx11);
            }

            if (habitItems.get(position).idx12 > 0) {
                try {
                    holder.dayBack12.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack12.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText12.setTag(habitItems.get(position).idx12);
            }

            if (habitItems.get(position).idx13 > 0) {
                try {
                    holder.dayBack13.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack13.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText13.setTag(habitItems.get(position).idx13);
            }

            if (habitItems.get(position).idx14 > 0) {
                try {
                    holder.dayBack14.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack14.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText14.setTag(habitItems.get(position).idx14);
            }

            if (habitItems.get(position).idx15 > 0) {
                try {
                    holder.dayBack15.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack15.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText15.setTag(habitItems.get(position).idx15);
            }

            if (habitItems.get(position).idx16 > 0) {
                try {
                    holder.dayBack16.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack16.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText16.setTag(habitItems.get(position).idx16);
            }

            if (habitItems.get(position).idx17 > 0) {
                try {
                    holder.dayBack17.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack17.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText17.setTag(habitItems.get(position).idx17);
            }

            if (habitItems.get(position).idx18 > 0) {
                try {
                    holder.dayBack18.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack18.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText18.setTag(habitItems.get(position).idx18);
            }

            if (habitItems.get(position).idx19 > 0) {
                try {
                    holder.dayBack19.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack19.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText19.setTag(habitItems.get(position).idx19);
            }

            if (habitItems.get(position).idx20 > 0) {
                try {
                    holder.dayBack20.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack20.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText20.setTag(habitItems.get(position).idx20);
            }

            if (habitItems.get(position).idx21 > 0) {
                try {
                    holder.dayBack21.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack21.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText21.setTag(habitItems.get(position).idx21);
            }

            if (habitItems.get(position).idx22 > 0) {
                try {
                    holder.dayBack22.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack22.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText22.setTag(habitItems.get(position).idx22);
            }

            if (habitItems.get(position).idx23 > 0) {
                try {
                    holder.dayBack23.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack23.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText23.setTag(habitItems.get(position).idx23);
            }

            if (habitItems.get(position).idx24 > 0) {
                try {
                    holder.dayBack24.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack24.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText24.setTag(habitItems.get(position).idx24);
            }

            if (habitItems.get(position).idx25 > 0) {
                try {
                    holder.dayBack25.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack25.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText25.setTag(habitItems.get(position).idx25);
            }

            if (habitItems.get(position).idx26 > 0) {
                try {
                    holder.dayBack26.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack26.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText26.setTag(habitItems.get(position).idx26);
            }

            if (habitItems.get(position).idx27 > 0) {
                try {
                    holder.dayBack27.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack27.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText27.setTag(habitItems.get(position).idx27);
            }

            if (habitItems.get(position).idx28 > 0) {
                try {
                    holder.dayBack28.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack28.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText28.setTag(habitItems.get(position).idx28);
            }

            // A checked day 29 in a 28-day month still gets its filled layer and its tag, but cell
            // 29 is INVISIBLE, so nothing shows. The same holds for day 30 in months of 28 or 29
            // days.
            if (habitItems.get(position).idx29 > 0) {
                try {
                    holder.dayBack29.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack29.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText29.setTag(habitItems.get(position).idx29);
            }

            if (habitItems.get(position).idx30 > 0) {
                try {
                    holder.dayBack30.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack30.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText30.setTag(habitItems.get(position).idx30);
            }

            // idx31 is tested whatever the month length, so the data alone decides the fill, and
            // monthMaxDay only controls visibility.
            if (habitItems.get(position).idx31 > 0) {
                try {
                    holder.dayBack31.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable) holder.dayBack31.getBackground()).setColor(accentColor);
                } catch (Exception es) {
                }
                holder.dayText31.setTag(habitItems.get(position).idx31);
            }
        } else if (ReminderUtils.nvl(calendarStyle).equals("CHAR1")) {
            // CHAR1: the icon layers become visible for all 31 days. Each starts with the off
            // drawable, and checked days switch to the on drawable.
            holder.dayIcon1.setVisibility(View.VISIBLE);
            holder.dayIcon2.setVisibility(View.VISIBLE);
            holder.dayIcon3.setVisibility(View.VISIBLE);
            holder.dayIcon4.setVisibility(View.VISIBLE);
            holder.dayIcon5.setVisibility(View.VISIBLE);
            holder.dayIcon6.setVisibility(View.VISIBLE);
            holder.dayIcon7.setVisibility(View.VISIBLE);
            holder.dayIcon8.setVisibility(View.VISIBLE);
            holder.dayIcon9.setVisibility(View.VISIBLE);
            holder.dayIcon10.setVisibility(View.VISIBLE);
            holder.dayIcon11.setVisibility(View.VISIBLE);
            holder.dayIcon12.setVisibility(View.VISIBLE);
            holder.dayIcon13.setVisibility(View.VISIBLE);
            holder.dayIcon14.setVisibility(View.VISIBLE);
            holder.dayIcon15.setVisibility(View.VISIBLE);
            holder.dayIcon16.setVisibility(View.VISIBLE);
            holder.dayIcon17.setVisibility(View.VISIBLE);
            holder.dayIcon18.setVisibility(View.VISIBLE);
            holder.dayIcon19.setVisibility(View.VISIBLE);
            holder.dayIcon20.setVisibility(View.VISIBLE);
            holder.dayIcon21.setVisibility(View.VISIBLE);
            holder.dayIcon22.setVisibility(View.VISIBLE);
            holder.dayIcon23.setVisibility(View.VISIBLE);
            holder.dayIcon24.setVisibility(View.VISIBLE);
            holder.dayIcon25.setVisibility(View.VISIBLE);
            holder.dayIcon26.setVisibility(View.VISIBLE);
            holder.dayIcon27.setVisibility(View.VISIBLE);
            holder.dayIcon28.setVisibility(View.VISIBLE);
            holder.dayIcon29.setVisibility(View.VISIBLE);
            holder.dayIcon30.setVisibility(View.VISIBLE);
            holder.dayIcon31.setVisibility(View.VISIBLE);


            // Same month-length reset and trimming as in CIRCLE; CIRCLE and the three CHAR
            // branches repeat it line for line, so a change to one must be copied to the others.
            holder.dayGroup4.setVisibility(View.VISIBLE);
            holder.dayCell29.setVisibility(View.VISIBLE);
            holder.dayCell30.setVisibility(View.VISIBLE);
            holder.dayText29.setText("29");
            holder.dayText30.setText("30");
            holder.dayText31.setText("31");

            if (monthMaxDay == 28) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell29.setVisibility(View.INVISIBLE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText29.setText("");
                holder.dayText30.setText("");
            } else if (monthMaxDay == 29) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText30.setText("");
            } else if (monthMaxDay == 30) {
                holder.dayGroup4.setVisibility(View.GONE);
            }

            // Every icon gets the off look first, so a recycled view cannot keep an on icon from
            // its previous row.
            holder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off1);
            holder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off1);

            // A checked day 1 switches to the on drawable and stores idx1 as the tag. No color is
            // applied, so accentColor plays no part in the CHAR styles.
            if (habitItems.get(position).idx1 > 0) {
                holder.dayIcon1.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText1.setTag(habitItems.get(position).idx1);
            }

            // Tests read the record at the bound position on every access rather than through a
            // local; the list must not change size while getView runs.
            if (habitItems.get(position).idx2 > 0) {
                holder.dayIcon2.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText2.setTag(habitItems.get(position).idx2);
            }

            if (habitItems.get(position).idx3 > 0) {
                holder.dayIcon3.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText3.setTag(habitItems.get(position).idx3);
            }

            if (habitItems.get(position).idx4 > 0) {
                holder.dayIcon4.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText4.setTag(habitItems.get(position).idx4);
            }

            if (habitItems.get(position).idx5 > 0) {
                holder.dayIcon5.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText5.setTag(habitItems.get(position).idx5);
            }

            if (habitItems.get(position).idx6 > 0) {
                holder.dayIcon6.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText6.setTag(habitItems.get(position).idx6);
            }

            if (habitItems.get(position).idx7 > 0) {
                holder.dayIcon7.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText7.setTag(habitItems.get(position).idx7);
            }

            if (habitItems.get(position).idx8 > 0) {
                holder.dayIcon8.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText8.setTag(habitItems.get(position).idx8);
            }

            if (habitItems.get(position).idx9 > 0) {
                holder.dayIcon9.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText9.setTag(habitItems.get(position).idx9);
            }

            if (habitItems.get(position).idx10 > 0) {
                holder.dayIcon10.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText10.setTag(habitItems.get(position).idx10);
            }

            if (habitItems.get(position).idx11 > 0) {
                holder.dayIcon11.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText11.setTag(habitItems.get(position).idx11);
            }

            if (habitItems.get(position).idx12 > 0) {
                holder.dayIcon12.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText12.setTag(habitItems.get(position).idx12);
            }

            if (habitItems.get(position).idx13 > 0) {
                holder.dayIcon13.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText13.setTag(habitItems.get(position).idx13);
            }

            if (habitItems.get(position).idx14 > 0) {
                holder.dayIcon14.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText14.setTag(habitItems.get(position).idx14);
            }

            if (habitItems.get(position).idx15 > 0) {
                holder.dayIcon15.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText15.setTag(habitItems.get(position).idx15);
            }

            if (habitItems.get(position).idx16 > 0) {
                holder.dayIcon16.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText16.setTag(habitItems.get(position).idx16);
            }

            if (habitItems.get(position).idx17 > 0) {
                holder.dayIcon17.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText17.setTag(habitItems.get(position).idx17);
            }

            if (habitItems.get(position).idx18 > 0) {
                holder.dayIcon18.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText18.setTag(habitItems.get(position).idx18);
            }

            if (habitItems.get(position).idx19 > 0) {
                holder.dayIcon19.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText19.setTag(habitItems.get(position).idx19);
            }

            if (habitItems.get(position).idx20 > 0) {
                holder.dayIcon20.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText20.setTag(habitItems.get(position).idx20);
            }

            if (habitItems.get(position).idx21 > 0) {
                holder.dayIcon21.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText21.setTag(habitItems.get(position).idx21);
            }

            if (habitItems.get(position).idx22 > 0) {
                holder.dayIcon22.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText22.setTag(habitItems.get(position).idx22);
            }

            if (habitItems.get(position).idx23 > 0) {
                holder.dayIcon23.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText23.setTag(habitItems.get(position).idx23);
            }

            if (habitItems.get(position).idx24 > 0) {
                holder.dayIcon24.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText24.setTag(habitItems.get(position).idx24);
            }

            if (habitItems.get(position).idx25 > 0) {
                holder.dayIcon25.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText25.setTag(habitItems.get(position).idx25);
            }

            if (habitItems.get(position).idx26 > 0) {
                holder.dayIcon26.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText26.setTag(habitItems.get(position).idx26);
            }

            if (habitItems.get(position).idx27 > 0) {
                holder.dayIcon27.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText27.setTag(habitItems.get(position).idx27);
            }

            if (habitItems.get(position).idx28 > 0) {
                holder.dayIcon28.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText28.setTag(habitItems.get(position).idx28);
            }

            // As in CIRCLE, cell 29 or 30 can be hidden for a short month and still hold an on
            // icon and a tag when the data marks that day.
            if (habitItems.get(position).idx29 > 0) {
                holder.dayIcon29.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText29.setTag(habitItems.get(position).idx29);
            }

            if (habitItems.get(position).idx30 > 0) {
                holder.dayIcon30.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText30.setTag(habitItems.get(position).idx30);
            }

            if (habitItems.get(position).idx31 > 0) {
                holder.dayIcon31.setBackgroundResource(R.drawable.h_bg1);
                holder.dayText31.setTag(habitItems.get(position).idx31);
            }
        } else if (ReminderUtils.nvl(calendarStyle).equals("CHAR2")) {
            // CHAR2 matches CHAR1 step for step and differs only in its drawables, h_bg_off2 and
            // h_bg2.
            holder.dayIcon1.setVisibility(View.VISIBLE);
            holder.dayIcon2.setVisibility(View.VISIBLE);
            holder.dayIcon3.setVisibility(View.VISIBLE);
            holder.dayIcon4.setVisibility(View.VISIBLE);
            holder.dayIcon5.setVisibility(View.VISIBLE);
            holder.dayIcon6.setVisibility(View.VISIBLE);
            holder.dayIcon7.setVisibility(View.VISIBLE);
            holder.dayIcon8.setVisibility(View.VISIBLE);
            holder.dayIcon9.setVisibility(View.VISIBLE);
            holder.dayIcon10.setVisibility(View.VISIBLE);
            holder.dayIcon11.setVisibility(View.VISIBLE);
            holder.dayIcon12.setVisibility(View.VISIBLE);
            holder.dayIcon13.setVisibility(View.VISIBLE);
            holder.dayIcon14.setVisibility(View.VISIBLE);
            holder.dayIcon15.setVisibility(View.VISIBLE);
            holder.dayIcon16.setVisibility(View.VISIBLE);
            holder.dayIcon17.setVisibility(View.VISIBLE);
            holder.dayIcon18.setVisibility(View.VISIBLE);
            holder.dayIcon19.setVisibility(View.VISIBLE);
            holder.dayIcon20.setVisibility(View.VISIBLE);
            holder.dayIcon21.setVisibility(View.VISIBLE);
            holder.dayIcon22.setVisibility(View.VISIBLE);
            holder.dayIcon23.setVisibility(View.VISIBLE);
            holder.dayIcon24.setVisibility(View.VISIBLE);
            holder.dayIcon25.setVisibility(View.VISIBLE);
            holder.dayIcon26.setVisibility(View.VISIBLE);
            holder.dayIcon27.setVisibility(View.VISIBLE);
            holder.dayIcon28.setVisibility(View.VISIBLE);
            holder.dayIcon29.setVisibility(View.VISIBLE);
            holder.dayIcon30.setVisibility(View.VISIBLE);
            holder.dayIcon31.setVisibility(View.VISIBLE);


            holder.dayGroup4.setVisibility(View.VISIBLE);
            holder.dayCell29.setVisibility(View.VISIBLE);
            holder.dayCell30.setVisibility(View.VISIBLE);
            holder.dayText29.setText("29");
            holder.dayText30.setText("30");
            holder.dayText31.setText("31");

            if (monthMaxDay == 28) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell29.setVisibility(View.INVISIBLE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText29.setText("");
                holder.dayText30.setText("");
            } else if (monthMaxDay == 29) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText30.setText("");
            } else if (monthMaxDay == 30) {
                holder.dayGroup4.setVisibility(View.GONE);
            }

            // Off look for every day of CHAR2, applied before the checked days are switched on.
            holder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off2);
            holder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off2);

            // A positive idxN switches day N to h_bg2 and tags its text with the value, the same
            // rule CHAR1 uses with its own drawable.
            if (habitItems.get(position).idx1 > 0) {
                holder.dayIcon1.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText1.setTag(habitItems.get(position).idx1);
            }

            if (habitItems.get(position).idx2 > 0) {
                holder.dayIcon2.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText2.setTag(habitItems.get(position).idx2);
            }

            if (habitItems.get(position).idx3 > 0) {
                holder.dayIcon3.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText3.setTag(habitItems.get(position).idx3);
            }

            if (habitItems.get(position).idx4 > 0) {
                holder.dayIcon4.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText4.setTag(habitItems.get(position).idx4);
            }

            if (habitItems.get(position).idx5 > 0) {
                holder.dayIcon5.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText5.setTag(habitItems.get(position).idx5);
            }

            if (habitItems.get(position).idx6 > 0) {
                holder.dayIcon6.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText6.setTag(habitItems.get(position).idx6);
            }

            if (habitItems.get(position).idx7 > 0) {
                holder.dayIcon7.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText7.setTag(habitItems.get(position).idx7);
            }

            if (habitItems.get(position).idx8 > 0) {
                holder.dayIcon8.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText8.setTag(habitItems.get(position).idx8);
            }

            if (habitItems.get(position).idx9 > 0) {
                holder.dayIcon9.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText9.setTag(habitItems.get(position).idx9);
            }

            if (habitItems.get(position).idx10 > 0) {
                holder.dayIcon10.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText10.setTag(habitItems.get(position).idx10);
            }

            if (habitItems.get(position).idx11 > 0) {
                holder.dayIcon11.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText11.setTag(habitItems.get(position).idx11);
            }

            if (habitItems.get(position).idx12 > 0) {
                holder.dayIcon12.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText12.setTag(habitItems.get(position).idx12);
            }

            if (habitItems.get(position).idx13 > 0) {
                holder.dayIcon13.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText13.setTag(habitItems.get(position).idx13);
            }

            if (habitItems.get(position).idx14 > 0) {
                holder.dayIcon14.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText14.setTag(habitItems.get(position).idx14);
            }

            if (habitItems.get(position).idx15 > 0) {
                holder.dayIcon15.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText15.setTag(habitItems.get(position).idx15);
            }

            if (habitItems.get(position).idx16 > 0) {
                holder.dayIcon16.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText16.setTag(habitItems.get(position).idx16);
            }

            if (habitItems.get(position).idx17 > 0) {
                holder.dayIcon17.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText17.setTag(habitItems.get(position).idx17);
            }

            if (habitItems.get(position).idx18 > 0) {
                holder.dayIcon18.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText18.setTag(habitItems.get(position).idx18);
            }

            if (habitItems.get(position).idx19 > 0) {
                holder.dayIcon19.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText19.setTag(habitItems.get(position).idx19);
            }

            if (habitItems.get(position).idx20 > 0) {
                holder.dayIcon20.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText20.setTag(habitItems.get(position).idx20);
            }

            if (habitItems.get(position).idx21 > 0) {
                holder.dayIcon21.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText21.setTag(habitItems.get(position).idx21);
            }

            if (habitItems.get(position).idx22 > 0) {
                holder.dayIcon22.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText22.setTag(habitItems.get(position).idx22);
            }

            if (habitItems.get(position).idx23 > 0) {
                holder.dayIcon23.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText23.setTag(habitItems.get(position).idx23);
            }

            if (habitItems.get(position).idx24 > 0) {
                holder.dayIcon24.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText24.setTag(habitItems.get(position).idx24);
            }

            if (habitItems.get(position).idx25 > 0) {
                holder.dayIcon25.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText25.setTag(habitItems.get(position).idx25);
            }

            if (habitItems.get(position).idx26 > 0) {
                holder.dayIcon26.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText26.setTag(habitItems.get(position).idx26);
            }

            if (habitItems.get(position).idx27 > 0) {
                holder.dayIcon27.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText27.setTag(habitItems.get(position).idx27);
            }

            if (habitItems.get(position).idx28 > 0) {
                holder.dayIcon28.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText28.setTag(habitItems.get(position).idx28);
            }

            // Day 29 here is switched on from idx29 alone; whether the cell is visible was already
            // decided by monthMaxDay above.
            if (habitItems.get(position).idx29 > 0) {
                holder.dayIcon29.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText29.setTag(habitItems.get(position).idx29);
            }

            if (habitItems.get(position).idx30 > 0) {
                holder.dayIcon30.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText30.setTag(habitItems.get(position).idx30);
            }

            if (habitItems.get(position).idx31 > 0) {
                holder.dayIcon31.setBackgroundResource(R.drawable.h_bg2);
                holder.dayText31.setTag(habitItems.get(position).idx31);
            }
        } else if (ReminderUtils.nvl(calendarStyle).equals("CHAR3")) {
            // CHAR3 again repeats CHAR1, this time with h_bg_off3 and h_bg3.
            holder.dayIcon1.setVisibility(View.VISIBLE);
            holder.dayIcon2.setVisibility(View.VISIBLE);
            holder.dayIcon3.setVisibility(View.VISIBLE);
            holder.dayIcon4.setVisibility(View.VISIBLE);
            holder.dayIcon5.setVisibility(View.VISIBLE);
            holder.dayIcon6.setVisibility(View.VISIBLE);
            holder.dayIcon7.setVisibility(View.VISIBLE);
            holder.dayIcon8.setVisibility(View.VISIBLE);
            holder.dayIcon9.setVisibility(View.VISIBLE);
            holder.dayIcon10.setVisibility(View.VISIBLE);
            holder.dayIcon11.setVisibility(View.VISIBLE);
            holder.dayIcon12.setVisibility(View.VISIBLE);
            holder.dayIcon13.setVisibility(View.VISIBLE);
            holder.dayIcon14.setVisibility(View.VISIBLE);
            holder.dayIcon15.setVisibility(View.VISIBLE);
            holder.dayIcon16.setVisibility(View.VISIBLE);
            holder.dayIcon17.setVisibility(View.VISIBLE);
            holder.dayIcon18.setVisibility(View.VISIBLE);
            holder.dayIcon19.setVisibility(View.VISIBLE);
            holder.dayIcon20.setVisibility(View.VISIBLE);
            holder.dayIcon21.setVisibility(View.VISIBLE);
            holder.dayIcon22.setVisibility(View.VISIBLE);
            holder.dayIcon23.setVisibility(View.VISIBLE);
            holder.dayIcon24.setVisibility(View.VISIBLE);
            holder.dayIcon25.setVisibility(View.VISIBLE);
            holder.dayIcon26.setVisibility(View.VISIBLE);
            holder.dayIcon27.setVisibility(View.VISIBLE);
            holder.dayIcon28.setVisibility(View.VISIBLE);
            holder.dayIcon29.setVisibility(View.VISIBLE);
            holder.dayIcon30.setVisibility(View.VISIBLE);
            holder.dayIcon31.setVisibility(View.VISIBLE);


            holder.dayGroup4.setVisibility(View.VISIBLE);
            holder.dayCell29.setVisibility(View.VISIBLE);
            holder.dayCell30.setVisibility(View.VISIBLE);
            holder.dayText29.setText("29");
            holder.dayText30.setText("30");
            holder.dayText31.setText("31");

            if (monthMaxDay == 28) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell29.setVisibility(View.INVISIBLE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText29.setText("");
                holder.dayText30.setText("");
            } else if (monthMaxDay == 29) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayCell30.setVisibility(View.INVISIBLE);
                holder.dayText30.setText("");
            } else if (monthMaxDay == 30) {
                holder.dayGroup4.setVisibility(View.GONE);
            }

            // Off look for every day of CHAR3; setting it before the checked test is what clears
            // on icons left by a recycled row.
            holder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off3);
            holder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off3);

            // Checked days switch to h_bg3 and store their idx as the tag, as in the other CHAR
            // styles.
            if (habitItems.get(position).idx1 > 0) {
                holder.dayIcon1.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText1.setTag(habitItems.get(position).idx1);
            }

            if (habitItems.get(position).idx2 > 0) {
                holder.dayIcon2.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText2.setTag(habitItems.get(position).idx2);
            }

            if (habitItems.get(position).idx3 > 0) {
                holder.dayIcon3.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText3.setTag(habitItems.get(position).idx3);
            }

            if (habitItems.get(position).idx4 > 0) {
                holder.dayIcon4.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText4.setTag(habitItems.get(position).idx4);
            }

            if (habitItems.get(position).idx5 > 0) {
                holder.dayIcon5.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText5.setTag(habitItems.get(position).idx5);
            }

            if (habitItems.get(position).idx6 > 0) {
                holder.dayIcon6.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText6.setTag(habitItems.get(position).idx6);
            }

            if (habitItems.get(position).idx7 > 0) {
                holder.dayIcon7.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText7.setTag(habitItems.get(position).idx7);
            }

            if (habitItems.get(position).idx8 > 0) {
                holder.dayIcon8.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText8.setTag(habitItems.get(position).idx8);
            }

            if (habitItems.get(position).idx9 > 0) {
                holder.dayIcon9.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText9.setTag(habitItems.get(position).idx9);
            }

            if (habitItems.get(position).idx10 > 0) {
                holder.dayIcon10.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText10.setTag(habitItems.get(position).idx10);
            }

            if (habitItems.get(position).idx11 > 0) {
                holder.dayIcon11.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText11.setTag(habitItems.get(position).idx11);
            }

            if (habitItems.get(position).idx12 > 0) {
                holder.dayIcon12.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText12.setTag(habitItems.get(position).idx12);
            }

            if (habitItems.get(position).idx13 > 0) {
                holder.dayIcon13.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText13.setTag(habitItems.get(position).idx13);
            }

            if (habitItems.get(position).idx14 > 0) {
                holder.dayIcon14.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText14.setTag(habitItems.get(position).idx14);
            }

            if (habitItems.get(position).idx15 > 0) {
                holder.dayIcon15.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText15.setTag(habitItems.get(position).idx15);
            }

            if (habitItems.get(position).idx16 > 0) {
                holder.dayIcon16.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText16.setTag(habitItems.get(position).idx16);
            }

            if (habitItems.get(position).idx17 > 0) {
                holder.dayIcon17.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText17.setTag(habitItems.get(position).idx17);
            }

            if (habitItems.get(position).idx18 > 0) {
                holder.dayIcon18.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText18.setTag(habitItems.get(position).idx18);
            }

            if (habitItems.get(position).idx19 > 0) {
                holder.dayIcon19.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText19.setTag(habitItems.get(position).idx19);
            }

            if (habitItems.get(position).idx20 > 0) {
                holder.dayIcon20.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText20.setTag(habitItems.get(position).idx20);
            }

            if (habitItems.get(position).idx21 > 0) {
                holder.dayIcon21.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText21.setTag(habitItems.get(position).idx21);
            }

            if (habitItems.get(position).idx22 > 0) {
                holder.dayIcon22.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText22.setTag(habitItems.get(position).idx22);
            }

            if (habitItems.get(position).idx23 > 0) {
                holder.dayIcon23.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText23.setTag(habitItems.get(position).idx23);
            }

            if (habitItems.get(position).idx24 > 0) {
                holder.dayIcon24.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText24.setTag(habitItems.get(position).idx24);
            }

            if (habitItems.get(position).idx25 > 0) {
                holder.dayIcon25.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText25.setTag(habitItems.get(position).idx25);
            }

            if (habitItems.get(position).idx26 > 0) {
                holder.dayIcon26.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText26.setTag(habitItems.get(position).idx26);
            }

            if (habitItems.get(position).idx27 > 0) {
                holder.dayIcon27.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText27.setTag(habitItems.get(position).idx27);
            }

            if (habitItems.get(position).idx28 > 0) {
                holder.dayIcon28.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText28.setTag(habitItems.get(position).idx28);
            }

            // As in the other styles, a checked day past the month end is switched on but sits in
            // a hidden cell.
            if (habitItems.get(position).idx29 > 0) {
                holder.dayIcon29.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText29.setTag(habitItems.get(position).idx29);
            }

            if (habitItems.get(position).idx30 > 0) {
                holder.dayIcon30.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText30.setTag(habitItems.get(position).idx30);
            }

            if (habitItems.get(position).idx31 > 0) {
                holder.dayIcon31.setBackgroundResource(R.drawable.h_bg3);
                holder.dayText31.setTag(habitItems.get(position).idx31);
            }
        } else {
            // Default style, bordered cells. Days 1 to 9 use rect_left_border and day 10 closes
            // that run with rect_left_right_border. Days 11 to 19 use rect_left_border2 with day
            // 20 closing on rect_left_right_border2, days 21 to 29 repeat that with day 30
            // closing, and day 31 takes rect_left_border2 again.
            holder.dayCell1.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell2.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell3.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell4.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell5.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell6.setBackgroundResource(R.drawable.rect_left_border);
            holder.dayCell7.setBackgroundResource(R.drawable.rect_left_border);

            holder.dayCell8.setBackgroundResource(R.drawable.rect_left_border);

            holder.dayCell9.setBackgroundResource(R.drawable.rect_left_border);
            // Day 10 is the only one of the first ten days whose drawable has a right edge.
            holder.dayCell10.setBackgroundResource(R.drawable.rect_left_right_border);

            // From day 11 onward the drawables switch to the variants ending in 2.
            holder.dayCell11.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell12.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell13.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell14.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell15.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell16.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell17.setBackgroundResource(R.drawable.rect_left_border2);

            holder.dayCell18.setBackgroundResource(R.drawable.rect_left_border2);

            holder.dayCell19.setBackgroundResource(R.drawable.rect_left_border2);
            // Day 20 closes the second run with the right-edged variant.
            holder.dayCell20.setBackgroundResource(R.drawable.rect_left_right_border2);

            holder.dayCell21.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell22.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell23.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell24.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell25.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell26.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell27.setBackgroundResource(R.drawable.rect_left_border2);

            holder.dayCell28.setBackgroundResource(R.drawable.rect_left_border2);

            holder.dayCell29.setBackgroundResource(R.drawable.rect_left_border2);
            // Day 30 closes the third run the same way.
            holder.dayCell30.setBackgroundResource(R.drawable.rect_left_right_border2);

            holder.dayCell31.setBackgroundResource(R.drawable.rect_left_border2);


            // Cell 32 gets the drawable without a border line; its stroke is still recolored in
            // the step below.
            holder.dayCell32.setBackgroundResource(R.drawable.rect_left_no_border);

            // The group and texts are reset for a full month first, as in the other branches.
            // Cells 29, 30 and 32 are given their regular drawables again because the short-month
            // cases below replace them.
            holder.dayGroup4.setVisibility(View.VISIBLE);
            holder.dayCell29.setBackgroundResource(R.drawable.rect_left_border2);
            holder.dayCell30.setBackgroundResource(R.drawable.rect_left_right_border2);
            holder.dayCell32.setBackgroundResource(R.drawable.rect_left_no_border);

            holder.dayText29.setText("29");
            holder.dayText30.setText("30");
            holder.dayText31.setText("31");

            // 28 days: the texts of days 29 and 30 are blanked, cell 29 switches to the
            // border-less drawable and cell 30 loses its background entirely, since resource 0
            // removes it. Unlike the other styles, these cells stay VISIBLE.
            if (monthMaxDay == 28) {
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayText29.setText("");
                holder.dayText30.setText("");
                holder.dayCell29.setBackgroundResource(R.drawable.rect_left_no_border);
                holder.dayCell30.setBackgroundResource(0);
            } else if (monthMaxDay == 29) {
                // 29 days: cell 29 keeps its border and only cell 30 switches to the border-less
                // drawable.
                holder.dayGroup4.setVisibility(View.GONE);
                holder.dayText30.setText("");
                holder.dayCell30.setBackgroundResource(R.drawable.rect_left_no_border);
            } else if (monthMaxDay == 30) {
                // 30 days: every cell keeps its drawable and only dayGroup4 is hidden.
                holder.dayGroup4.setVisibility(View.GONE);
            }

            // Each cell background is expected to be an InsetDrawable wrapping a GradientDrawable,
            // whose stroke becomes borderColor at 1 dp truncated to whole pixels. One try covers
            // all 32 cells, so the first cell whose background is missing or of another kind
            // throws, and every later cell keeps the stroke its drawable resource defines.
            try {
                ((GradientDrawable) ((InsetDrawable) holder.dayCell1.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell2.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell3.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell4.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell5.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell6.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell7.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell8.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell9.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell10.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell11.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell12.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell13.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell14.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell15.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell16.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell17.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell18.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell19.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell20.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell21.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell22.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell23.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell24.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell25.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell26.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell27.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell28.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);

                ((GradientDrawable) ((InsetDrawable) holder.dayCell29.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell30.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
                ((GradientDrawable) ((InsetDrawable) holder.dayCell31.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);


                ((GradientDrawable) ((InsetDrawable) holder.dayCell32.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1, context), borderColor);
            } catch (Exception en) {
            }

            // Checked days in the default style fill the whole day text background with
            // accentColor. The transparent reset near the start of the bind is what clears that
            // fill when the view is reused.
            if (habitItems.get(position).idx1 > 0) {
                holder.dayText1.setBackgroundColor(accentColor);
                holder.dayText1.setTag(habitItems.get(position).idx1);
            }

            // Unlike CIRCLE, no try is needed here: setBackgroundColor works on any view, so no
            // cast can fail.
            if (habitItems.get(position).idx2 > 0) {
                holder.dayText2.setBackgroundColor(accentColor);
                holder.dayText2.setTag(habitItems.get(position).idx2);
            }

            if (habitItems.get(position).idx3 > 0) {
                holder.dayText3.setBackgroundColor(accentColor);
                holder.dayText3.setTag(habitItems.get(position).idx3);
            }

            if (habitItems.get(position).idx4 > 0) {
                holder.dayText4.setBackgroundColor(accentColor);
                holder.dayText4.setTag(habitItems.get(position).idx4);
            }

            if (habitItems.get(position).idx5 > 0) {
                holder.dayText5.setBackgroundColor(accentColor);
                holder.dayText5.setTag(habitItems.get(position).idx5);
            }

            if (habitItems.get(position).idx6 > 0) {
                holder.dayText6.setBackgroundColor(accentColor);
                holder.dayText6.setTag(habitItems.get(position).idx6);
            }

            if (habitItems.get(position).idx7 > 0) {
                holder.dayText7.setBackgroundColor(accentColor);
                holder.dayText7.setTag(habitItems.get(position).idx7);
            }

            if (habitItems.get(position).idx8 > 0) {
                holder.dayText8.setBackgroundColor(accentColor);
                holder.dayText8.setTag(habitItems.get(position).idx8);
            }


            if (habitItems.get(position).idx9 > 0) {
                holder.dayText9.setBackgroundColor(accentColor);
                holder.dayText9.setTag(habitItems.get(position).idx9);
            }

            if (habitItems.get(position).idx10 > 0) {
                holder.dayText10.setBackgroundColor(accentColor);
                holder.dayText10.setTag(habitItems.get(position).idx10);
            }


            if (habitItems.get(position).idx11 > 0) {
                holder.dayText11.setBackgroundColor(accentColor);
                holder.dayText11.setTag(habitItems.get(position).idx11);
            }

            if (habitItems.get(position).idx12 > 0) {
                holder.dayText12.setBackgroundColor(accentColor);
                holder.dayText12.setTag(habitItems.get(position).idx12);
            }

            if (habitItems.get(position).idx13 > 0) {
                holder.dayText13.setBackgroundColor(accentColor);
                holder.dayText13.setTag(habitItems.get(position).idx13);
            }

            if (habitItems.get(position).idx14 > 0) {
                holder.dayText14.setBackgroundColor(accentColor);
                holder.dayText14.setTag(habitItems.get(position).idx14);
            }

            if (habitItems.get(position).idx15 > 0) {
                holder.dayText15.setBackgroundColor(accentColor);
                holder.dayText15.setTag(habitItems.get(position).idx15);
            }

            if (habitItems.get(position).idx16 > 0) {
                holder.dayText16.setBackgroundColor(accentColor);
                holder.dayText16.setTag(habitItems.get(position).idx16);
            }

            if (habitItems.get(position).idx17 > 0) {
                holder.dayText17.setBackgroundColor(accentColor);
                holder.dayText17.setTag(habitItems.get(position).idx17);
            }

            if (habitItems.get(position).idx18 > 0) {
                holder.dayText18.setBackgroundColor(accentColor);
                holder.dayText18.setTag(habitItems.get(position).idx18);
            }

            if (habitItems.get(position).idx19 > 0) {
                holder.dayText19.setBackgroundColor(accentColor);
                holder.dayText19.setTag(habitItems.get(position).idx19);
            }

            if (habitItems.get(position).idx20 > 0) {
                holder.dayText20.setBackgroundColor(accentColor);
                holder.dayText20.setTag(habitItems.get(position).idx20);
            }

            if (habitItems.get(position).idx21 > 0) {
                holder.dayText21.setBackgroundColor(accentColor);
                holder.dayText21.setTag(habitItems.get(position).idx21);
            }

            if (habitItems.get(position).idx22 > 0) {
                holder.dayText22.setBackgroundColor(accentColor);
                holder.dayText22.setTag(habitItems.get(position).idx22);
            }

            if (habitItems.get(position).idx23 > 0) {
                holder.dayText23.setBackgroundColor(accentColor);
                holder.dayText23.setTag(habitItems.get(position).idx23);
            }

            if (habitItems.get(position).idx24 > 0) {
                holder.dayText24.setBackgroundColor(accentColor);
                holder.dayText24.setTag(habitItems.get(position).idx24);
            }

            if (habitItems.get(position).idx25 > 0) {
                holder.dayText25.setBackgroundColor(accentColor);
                holder.dayText25.setTag(habitItems.get(position).idx25);
            }

            if (habitItems.get(position).idx26 > 0) {
                holder.dayText26.setBackgroundColor(accentColor);
                holder.dayText26.setTag(habitItems.get(position).idx26);
            }

            if (habitItems.get(position).idx27 > 0) {
                holder.dayText27.setBackgroundColor(accentColor);
                holder.dayText27.setTag(habitItems.get(position).idx27);
            }

            if (habitItems.get(position).idx28 > 0) {
                holder.dayText28.setBackgroundColor(accentColor);
                holder.dayText28.setTag(habitItems.get(position).idx28);
            }

            // The cells stay visible in this style, so a checked day 29 or 30 blanked by a short
            // month shows as an accent block with no number.
            if (habitItems.get(position).idx29 > 0) {
                holder.dayText29.setBackgroundColor(accentColor);
                holder.dayText29.setTag(habitItems.get(position).idx29);
            }

            if (habitItems.get(position).idx30 > 0) {
                holder.dayText30.setBackgroundColor(accentColor);
                holder.dayText30.setTag(habitItems.get(position).idx30);
            }

            if (habitItems.get(position).idx31 > 0) {
                holder.dayText31.setBackgroundColor(accentColor);
                holder.dayText31.setTag(habitItems.get(position).idx31);
            }
        }

        try {
            // A new listener is attached on every bind, replacing the one from the row this view
            // showed before.
            holder.dayText1.setOnTouchListener(new CellTouchListener1(this, position));
        } catch (Exception er) {
        }
        // Each listener receives this adapter and the position as an int fixed at bind time. If
        // habitItems is replaced and the row is not rebound, the listener still carries the old
        // position.
        try {
            holder.dayText2.setOnTouchListener(new CellTouchListener2(this, position));
        } catch (Exception er) {
        }
        // Each attachment has its own try, so a failure on one day does not cost the other days
        // their listeners.
        try {
            holder.dayText3.setOnTouchListener(new CellTouchListener3(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText4.setOnTouchListener(new CellTouchListener4(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText5.setOnTouchListener(new CellTouchListener5(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText6.setOnTouchListener(new CellTouchListener6(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText7.setOnTouchListener(new CellTouchListener7(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText8.setOnTouchListener(new CellTouchListener8(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText9.setOnTouchListener(new CellTouchListener9(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText10.setOnTouchListener(new CellTouchListener10(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText11.setOnTouchListener(new CellTouchListener11(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText12.setOnTouchListener(new CellTouchListener12(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText13.setOnTouchListener(new CellTouchListener13(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText14.setOnTouchListener(new CellTouchListener14(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText15.setOnTouchListener(new CellTouchListener15(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText16.setOnTouchListener(new CellTouchListener16(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText17.setOnTouchListener(new CellTouchListener17(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText18.setOnTouchListener(new CellTouchListener18(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText19.setOnTouchListener(new CellTouchListener19(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText20.setOnTouchListener(new CellTouchListener20(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText21.setOnTouchListener(new CellTouchListener21(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText22.setOnTouchListener(new CellTouchListener22(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText23.setOnTouchListener(new CellTouchListener23(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText24.setOnTouchListener(new CellTouchListener24(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText25.setOnTouchListener(new CellTouchListener25(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText26.setOnTouchListener(new CellTouchListener26(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText27.setOnTouchListener(new CellTouchListener27(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText28.setOnTouchListener(new CellTouchListener28(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText29.setOnTouchListener(new CellTouchListener29(this, position));
        } catch (Exception er) {
        }
        try {
            holder.dayText30.setOnTouchListener(new CellTouchListener30(this, position));
        } catch (Exception er) {
        }
        try {
            // Listeners sit on the text views, not the cells, so only touches inside a day's text
            // view reach them; a cell made INVISIBLE for a short month does not take touches.
            holder.dayText31.setOnTouchListener(new CellTouchListener31(this, position));
        } catch (Exception er) {
        }

        // The same convertView is returned whether it was inflated or recycled, now bound to this
        // position.
        return convertView;
    }

    /**
     * Swaps the backing list by reference without copying it. Nothing here redraws the list: rows
     * change only after the adapter's observers are notified, for example by notifyDataSetChanged.
     * The color is re-parsed from AppSettings.fontColor, so an invalid value throws here just as
     * in the constructor.
     */
    public void setHabitItemArr(ArrayList<HabitMonthData> habitItems) {
        this.habitItems = habitItems;
        AppSettings.getInstance();
        this.textColor = Color.parseColor(AppSettings.fontColor);
    }


    /**
     * Caches the views of one inflated row so rebinding skips the lookups. It is an inner class,
     * so each instance also keeps a reference to its adapter.
     */
    public class HabitViewHolder {
        public TextView dateLabel;
        /**
         * Fields are listed in string order (1, 10, 11 to 19, 2, 20 and so on), not in day order;
         * the number in each name is the day.
         */
        public LinearLayout dayBack1;
        public LinearLayout dayBack10;
        public LinearLayout dayBack11;
        public LinearLayout dayBack12;
        public LinearLayout dayBack13;
        public LinearLayout dayBack14;
        public LinearLayout dayBack15;
        public LinearLayout dayBack16;
        public LinearLayout dayBack17;
        public LinearLayout dayBack18;
        public LinearLayout dayBack19;
        public LinearLayout dayBack2;
        public LinearLayout dayBack20;
        public LinearLayout dayBack21;
        public LinearLayout dayBack22;
        public LinearLayout dayBack23;
        public LinearLayout dayBack24;
        public LinearLayout dayBack25;
        public LinearLayout dayBack26;
        public LinearLayout dayBack27;
        public LinearLayout dayBack28;
        public LinearLayout dayBack29;
        public LinearLayout dayBack3;
        public LinearLayout dayBack30;
        public LinearLayout dayBack31;
        public LinearLayout dayBack4;
        public LinearLayout dayBack5;
        public LinearLayout dayBack6;
        public LinearLayout dayBack7;
        public LinearLayout dayBack8;
        public LinearLayout dayBack9;
        /**
         * The one day group shown only for 31-day months.
         */
        public LinearLayout dayGroup4;
        /**
         * Icon layers shown only by the CHAR styles.
         */
        public LinearLayout dayIcon1;
        public LinearLayout dayIcon10;
        public LinearLayout dayIcon11;
        public LinearLayout dayIcon12;
        public LinearLayout dayIcon13;
        public LinearLayout dayIcon14;
        public LinearLayout dayIcon15;
        public LinearLayout dayIcon16;
        public LinearLayout dayIcon17;
        public LinearLayout dayIcon18;
        public LinearLayout dayIcon19;
        public LinearLayout dayIcon2;
        public LinearLayout dayIcon20;
        public LinearLayout dayIcon21;
        public LinearLayout dayIcon22;
        public LinearLayout dayIcon23;
        public LinearLayout dayIcon24;
        public LinearLayout dayIcon25;
        public LinearLayout dayIcon26;
        public LinearLayout dayIcon27;
        public LinearLayout dayIcon28;
        public LinearLayout dayIcon29;
        public LinearLayout dayIcon3;
        public LinearLayout dayIcon30;
        public LinearLayout dayIcon31;
        public LinearLayout dayIcon4;
        public LinearLayout dayIcon5;
        public LinearLayout dayIcon6;
        public LinearLayout dayIcon7;
        public LinearLayout dayIcon8;
        public LinearLayout dayIcon9;

        /**
         * Cells 1 to 31 are days of the month; cell 32 is the extra cell with no text.
         */
        public RelativeLayout dayCell1;
        public RelativeLayout dayCell10;
        public RelativeLayout dayCell11;
        public RelativeLayout dayCell12;
        public RelativeLayout dayCell13;
        public RelativeLayout dayCell14;
        public RelativeLayout dayCell15;
        public RelativeLayout dayCell16;
        public RelativeLayout dayCell17;
        public RelativeLayout dayCell18;
        public RelativeLayout dayCell19;
        public RelativeLayout dayCell2;
        public RelativeLayout dayCell20;
        public RelativeLayout dayCell21;
        public RelativeLayout dayCell22;
        public RelativeLayout dayCell23;
        public RelativeLayout dayCell24;
        public RelativeLayout dayCell25;
        public RelativeLayout dayCell26;
        public RelativeLayout dayCell27;
        public RelativeLayout dayCell28;
        public RelativeLayout dayCell29;
        public RelativeLayout dayCell3;
        public RelativeLayout dayCell30;
        public RelativeLayout dayCell31;
        /**
         * Receives the height and, in the default style, a border-less background; no style shows
         * or hides it.
         */
        public RelativeLayout dayCell32;
        public RelativeLayout dayCell4;
        public RelativeLayout dayCell5;
        public RelativeLayout dayCell6;
        public RelativeLayout dayCell7;
        public RelativeLayout dayCell8;
        public RelativeLayout dayCell9;

        /**
         * Text views that carry the day number, the idx tag and the touch listener.
         */
        public TextView dayText1;
        public TextView dayText10;
        public TextView dayText11;
        public TextView dayText12;
        public TextView dayText13;
        public TextView dayText14;
        public TextView dayText15;
        public TextView dayText16;
        public TextView dayText17;
        public TextView dayText18;
        public TextView dayText19;
        public TextView dayText2;
        public TextView dayText20;
        public TextView dayText21;
        public TextView dayText22;
        public TextView dayText23;
        public TextView dayText24;
        public TextView dayText25;
        public TextView dayText26;
        public TextView dayText27;
        public TextView dayText28;
        public TextView dayText29;
        public TextView dayText3;
        public TextView dayText30;
        public TextView dayText31;
        public TextView dayText4;
        public TextView dayText5;
        public TextView dayText6;
        public TextView dayText7;
        public TextView dayText8;
        public TextView dayText9;

        /**
         * Today markers, filled once at inflation and shown per bind.
         */
        public ImageView todayMark1;
        public ImageView todayMark10;
        public ImageView todayMark11;
        public ImageView todayMark12;
        public ImageView todayMark13;
        public ImageView todayMark14;
        public ImageView todayMark15;
        public ImageView todayMark16;
        public ImageView todayMark17;
        public ImageView todayMark18;
        public ImageView todayMark19;
        public ImageView todayMark2;
        public ImageView todayMark20;
        public ImageView todayMark21;
        public ImageView todayMark22;
        public ImageView todayMark23;
        public ImageView todayMark24;
        public ImageView todayMark25;
        public ImageView todayMark26;
        public ImageView todayMark27;
        public ImageView todayMark28;
        public ImageView todayMark29;
        public ImageView todayMark3;
        public ImageView todayMark30;
        public ImageView todayMark31;
        public ImageView todayMark4;
        public ImageView todayMark5;
        public ImageView todayMark6;
        public ImageView todayMark7;
        public ImageView todayMark8;
        public ImageView todayMark9;
    }

}
