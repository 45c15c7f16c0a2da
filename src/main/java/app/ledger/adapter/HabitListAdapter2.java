/*
 * Binds each HabitMonthData entry to one list row that shows a month of up to 31 day cells, a
 * title, and a checkCount/dayMax progress bar. The constructor parses every color from AppSettings
 * once, and setHabitItemArr later swaps in the list, the cell height and the month length. getView
 * inflates or recycles a row and caches its views in DayViewHolder. It then resets all per-day
 * state, marks today and styles the days by the item's type: CIRCLE, CHAR1, CHAR2, CHAR3, or a
 * bordered rectangle grid for any other value. The fields textColor and dimTextColor are shared by
 * all rows and rewritten on every bind, so getView must keep its step order.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.HabitMonthData;
import app.util.LogUtil;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

/**
 * A BaseAdapter whose rows are built entirely in getView. Every color, height and date field below
 * is public, so callers can read or change them between binds. getView reads most of them at bind
 * time, but itemHeight only when a row is first inflated. The colors come from AppSettings strings
 * in #RRGGBB-style form, and the dimmed variants are made by putting an alpha byte in front of
 * those digits.
 */
public class HabitListAdapter2 extends BaseAdapter {
    /**
     * The list the rows are drawn from. The constructor and setHabitItemArr store the reference
     * they are given rather than a copy, so the adapter and the caller share one ArrayList. A null
     * list makes getCount and getView throw NullPointerException the first time the list view asks
     * for rows.
     */
    public ArrayList<HabitMonthData> items;
    /**
     * Built once from the context in the constructor and used only to inflate habit_list_v_item
     * rows in getView.
     */
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Used on every bind for typefaces, dp-to-pixel conversion and drawable resources, so it has
     * to stay valid for as long as the adapter is attached to a list.
     */
    public Context context;
    /**
     * Shared, mutable row color. getView first sets it to activeTextColor for the title and count
     * label, then switches it to the off or active value by item type before painting the day
     * numbers. After a bind it therefore holds the value chosen for the last row bound, not any
     * fixed setting.
     */
    public int textColor = 0;
    /**
     * Dimmed counterpart of textColor, applied only to days whose stored date is empty. getView
     * overwrites it for every row, with offDimColor for CHAR1 to CHAR3 rows and activeDimColor for
     * all other types.
     */
    public int dimTextColor = 0;

    /**
     * Border color for the rectangle grid, supplied by the caller. The CIRCLE branch strokes its
     * outlines with the item's own habitBgColor instead, and the CHAR branches draw no stroke.
     */
    public int strokeColor = 0;
    /**
     * Color of the progress bar's background and secondary layers: topBgColor with alpha 0x50
     * placed in front of its digits, or the opaque topBgColor if building that string fails to
     * parse.
     */
    public int topBgDimColor = 0;
    /**
     * Color of the progress bar's filled layer, the opaque form of the settings' topBgColor.
     */
    public int topBgColor = 0;


    /**
     * Set once from StringUtil.currentDate() and never refreshed by this class. It is compared
     * as a whole string with each day's stored date.
     */
    public String todayDate = "";
    /**
     * Day of month of todayDate as an unpadded string. getView compares it with the shown number
     * of each day that has no stored date. setHabitItemArr recomputes it or clears it to an empty
     * string depending on isLoc.
     */
    public String todayDay = "";
    /**
     * Pixel height forced onto all 32 day cells. It is read only while a row is being inflated and
     * only when above zero. The default 0 therefore keeps the layout's own heights, and a value
     * set later reaches only rows inflated after that.
     */
    public int itemHeight = 0;
    /**
     * Number of days in the shown month. Only 28, 29 and 30 cause cells to be hidden or blanked.
     * The default 0 and the value 31 both leave every day shown. Set by setHabitItemArr.
     */
    public int monthLastDay = 0;

    /**
     * Parses all colors once. By the end of the empty check below, AppSettings fontColor and
     * topBgColor must both be strings Color.parseColor accepts, or the constructor throws
     * IllegalArgumentException. Only the two dimmed variants are wrapped in try blocks. The
     * handler and strokeColor are stored as given.
     */
    public HabitListAdapter2(Context context, ArrayList<HabitMonthData> items, Handler handler, int strokeColor)
    {
        super();
        this.items = new ArrayList<HabitMonthData>();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.handler = handler;
        // Stored as given. The rectangle branch applies it as a 1 dp stroke to the border drawable
        // of each of the 32 cells.
        this.strokeColor = strokeColor;

        // Computed before todayDay, which is derived from it on the next line and again in
        // setHabitItemArr.
        todayDate = StringUtil.currentDate();
        // getDateCal returns a Calendar for the date string, and DAY_OF_MONTH yields 1 to 31. For
        // the 15th, Integer.toString gives "15", which getView compares with the text shown in
        // each day cell.
        todayDay = Integer.toString(ReminderUtils.getDateCal(todayDate).get(Calendar.DAY_OF_MONTH));

        //색상 값이 없으면 사용자 데이터 불러오기.
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            // Runs only when fontColor is empty. It comes before the parses below because
            // Color.parseColor throws IllegalArgumentException on an empty string. Nothing here
            // checks afterwards that the settings were filled.
            ReminderUtils.loadUserData(context);
        }

        //todo : font Color
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.getLocales().get(0);
        String country = locale.getCountry().toLowerCase();
        String lang = locale.getLanguage();

        // Opaque font color for the day numbers. Through the copy into activeTextColor further
        // down, it is also the color getView gives every title and count label.
        this.textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        // Fill color for the 31 today marks. getView applies it only when a row is inflated, so
        // rows created earlier keep their old fill.
        this.boxColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        // Starts as the opaque font color, so dimTextColor still has a usable value if the
        // alpha-prefixed string below fails to parse.
        this.dimTextColor = Color.parseColor(AppSettings.getInstance().fontColor);

        try {
            if (!ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
                // Builds an #AARRGGBB string by putting alpha 75 (hex) in front of the digits,
                // with every '#' removed. With fontColor "#336699" the string becomes "#75336699".
                // If fontColor already carries its own alpha byte, the result has ten digits,
                // Color.parseColor throws, and the empty catch keeps the opaque value set above.
                this.dimTextColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.replaceAll("#", ""));
            }
        } catch (Exception eee) {}

        // Opaque fallback, for the same reason as the dim font color above.
        this.topBgDimColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        try {
            if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                // Same pattern with alpha 50 (hex): "#336699" becomes "#50336699". A topBgColor
                // that already has eight digits fails to parse here and keeps the opaque fallback.
                this.topBgDimColor = Color.parseColor("#50" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
            }
        } catch (Exception eee) {}
        // Opaque topBgColor, kept separately as the progress bar's filled layer while
        // topBgDimColor paints the track.
        this.topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        // Snapshots taken after the dim attempt, so activeDimColor is the translucent variant when
        // it parsed and the opaque font color otherwise. getView copies these back into textColor
        // and dimTextColor for every row whose type is not CHAR1, CHAR2 or CHAR3, because the
        // shared fields may still hold a previous row's off colors.
        this.activeTextColor = this.textColor;
        this.activeDimColor = this.dimTextColor;

        // Fixed colors for CHAR1, CHAR2 and CHAR3 day numbers, independent of the user's font
        // color. The dim form repeats the same RGB digits behind the same 75 alpha prefix used for
        // dimTextColor.
        this.offTextColor = Color.parseColor("#292939");
        this.offDimColor = Color.parseColor("#75292939");
    }

    /***************************************************************/
    /****************** item class           ***********************/
    /***************************************************************/
    public class DayViewHolder
    {
        /**
         * Cached views of one inflated row, so findViewById runs only when a row is created and
         * never on recycling. There are 31 each of day texts, today marks, circle backs and icon
         * holders, and 32 cells. The title is styled bold once at inflate and filled with the
         * item's content on every bind.
         */
        public TextView titleText; //제목
        public LinearLayout dayGroup4Layout;

        /**
         * Day containers. Their height follows itemHeight at inflate. Their background is cleared
         * on each bind, then replaced with border drawables by the rectangle branch. The CIRCLE
         * branch zeroes their padding, and short months hide cells 29 and 30 in every branch but
         * the rectangle one.
         */
        public RelativeLayout dayCell1;
        public RelativeLayout dayCell2;
        public RelativeLayout dayCell3;
        public RelativeLayout dayCell4;
        public RelativeLayout dayCell5;
        public RelativeLayout dayCell6;
        public RelativeLayout dayCell7;
        public RelativeLayout dayCell8;
        public RelativeLayout dayCell9;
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
        public RelativeLayout dayCell30;
        public RelativeLayout dayCell31;
        /**
         * A 32nd cell with no text, mark, back or icon of its own. It is sized by itemHeight at
         * inflate, and only the rectangle branch styles it, giving it rect_left_no_border and a
         * stroke.
         */
        public RelativeLayout dayCell32;

        /**
         * Day numbers. On every bind each gets the row text color, a transparent background (or a
         * habitBgColor fill in rectangle rows), an idx tag when the day has one, and a new touch
         * listener. Texts 29 to 31 are rewritten in the type branches to match monthLastDay. The
         * other texts are never set in this class.
         */
        public TextView dayText1;
        public TextView dayText2;
        public TextView dayText3;
        public TextView dayText4;
        public TextView dayText5;
        public TextView dayText6;
        public TextView dayText7;
        public TextView dayText8;
        public TextView dayText9;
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
        public TextView dayText30;
        public TextView dayText31;

        /**
         * Completion bar, its "checked/max" label, and the layout holding both. The layout is
         * hidden if setting up the bar throws.
         */
        public ProgressBar progressBar;
        public TextView countText;
        public LinearLayout progressLayout;

        /**
         * Today markers. They are hidden at the start of every bind and shown only for days that
         * match today. Their GradientDrawable fill is set to boxColor at inflate.
         */
        public ImageView todayMark1;
        public ImageView todayMark2;
        public ImageView todayMark3;
        public ImageView todayMark4;
        public ImageView todayMark5;
        public ImageView todayMark6;
        public ImageView todayMark7;
        public ImageView todayMark8;
        public ImageView todayMark9;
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
        public ImageView todayMark30;
        public ImageView todayMark31;

        /**
         * Circle backgrounds, hidden on each bind and shown again only for CIRCLE rows.
         */
        public LinearLayout dayBack1;
        public LinearLayout dayBack2;
        public LinearLayout dayBack3;
        public LinearLayout dayBack4;
        public LinearLayout dayBack5;
        public LinearLayout dayBack6;
        public LinearLayout dayBack7;
        public LinearLayout dayBack8;
        public LinearLayout dayBack9;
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
        public LinearLayout dayBack30;
        public LinearLayout dayBack31;

        /**
         * Icon holders, hidden on each bind and shown again only for CHAR1, CHAR2 and CHAR3 rows.
         */
        public LinearLayout dayIcon1;
        public LinearLayout dayIcon2;
        public LinearLayout dayIcon3;
        public LinearLayout dayIcon4;
        public LinearLayout dayIcon5;
        public LinearLayout dayIcon6;
        public LinearLayout dayIcon7;
        public LinearLayout dayIcon8;
        public LinearLayout dayIcon9;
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
        public LinearLayout dayIcon30;
        public LinearLayout dayIcon31;
    }

    @Override
    public int getCount() {
        // One row per HabitMonthData in the current list. The count changes only when the shared
        // list changes or setHabitItemArr stores a new one.
        return items.size();
    }

    @Override
    public HabitMonthData getItem(int position) {
        // Returns the entry itself. A position outside the list throws IndexOutOfBoundsException
        // from ArrayList.get.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to a particular entry and shift
        // whenever the list is reordered or replaced.
        return position;
    }

    /**
     * Parsed from topBgColor in the constructor and used as the fill of the 31 today marks when a
     * row is inflated. Rows that already exist keep the fill they got at creation.
     */
    public int boxColor = 0;

    /**
     * Builds one row in a fixed order: inflate or reuse, reset all per-day state, color the texts,
     * mark today, style by type, set up the progress bar, then attach touch listeners. The reset
     * steps must stay ahead of the type branches. A recycled view still carries the visibility,
     * backgrounds, texts and tags of the row it last showed, and the branches only switch things
     * on.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        //초기화
        DayViewHolder viewHolder = null;

        // A null convertView means the list has no spare row to recycle, so the view tree and its
        // holder are built here. Otherwise the holder saved in the view's tag is reused.
        if (convertView == null)
        {
            // Inflates against parent with attachToRoot false, so the row gets layout params
            // suited to the parent without being added to it. The list adds the returned view
            // itself.
            convertView = inflater.inflate(R.layout.habit_list_v_item, parent, false);

            viewHolder = new DayViewHolder();

            // Each lookup below runs once per inflated row. From then on getView reaches every
            // view through the holder fields.
            viewHolder.titleText = (TextView)convertView.findViewById(R.id.tv_title); //제목

            LinearLayout dayGroupLayout1 = convertView.findViewById(R.id.ll_day_group1);
            LinearLayout dayGroupLayout2 = convertView.findViewById(R.id.ll_day_group2);
            LinearLayout dayGroupLayout3 = convertView.findViewById(R.id.ll_day_group3);

            // Only the fourth day group is kept in the holder. The type branches show it for full
            // months and hide it for months of 28, 29 or 30 days.
            viewHolder.dayGroup4Layout = convertView.findViewById(R.id.ll_day_group4);

            // Cell ids run ll_day1 to ll_day31 in order, and ll_day32 is looked up separately
            // below. Each holder field depends on its id existing in habit_list_v_item. A missing
            // one leaves the field null, and the next unguarded call on it throws.
            viewHolder.dayCell1 = convertView.findViewById(R.id.ll_day1);
            viewHolder.dayCell2 = convertView.findViewById(R.id.ll_day2);
            viewHolder.dayCell3 = convertView.findViewById(R.id.ll_day3);
            viewHolder.dayCell4 = convertView.findViewById(R.id.ll_day4);
            viewHolder.dayCell5 = convertView.findViewById(R.id.ll_day5);
            viewHolder.dayCell6 = convertView.findViewById(R.id.ll_day6);
            viewHolder.dayCell7 = convertView.findViewById(R.id.ll_day7);
            viewHolder.dayCell8 = convertView.findViewById(R.id.ll_day8);
            viewHolder.dayCell9 = convertView.findViewById(R.id.ll_day9);
            viewHolder.dayCell10 = convertView.findViewById(R.id.ll_day10);
            viewHolder.dayCell11 = convertView.findViewById(R.id.ll_day11);
            viewHolder.dayCell12 = convertView.findViewById(R.id.ll_day12);
            viewHolder.dayCell13 = convertView.findViewById(R.id.ll_day13);
            viewHolder.dayCell14 = convertView.findViewById(R.id.ll_day14);
            viewHolder.dayCell15 = convertView.findViewById(R.id.ll_day15);
            viewHolder.dayCell16 = convertView.findViewById(R.id.ll_day16);
            viewHolder.dayCell17 = convertView.findViewById(R.id.ll_day17);
            viewHolder.dayCell18 = convertView.findViewById(R.id.ll_day18);
            viewHolder.dayCell19 = convertView.findViewById(R.id.ll_day19);
            viewHolder.dayCell20 = convertView.findViewById(R.id.ll_day20);
            viewHolder.dayCell21 = convertView.findViewById(R.id.ll_day21);
            viewHolder.dayCell22 = convertView.findViewById(R.id.ll_day22);
            viewHolder.dayCell23 = convertView.findViewById(R.id.ll_day23);
            viewHolder.dayCell24 = convertView.findViewById(R.id.ll_day24);
            viewHolder.dayCell25 = convertView.findViewById(R.id.ll_day25);
            viewHolder.dayCell26 = convertView.findViewById(R.id.ll_day26);
            viewHolder.dayCell27 = convertView.findViewById(R.id.ll_day27);
            viewHolder.dayCell28 = convertView.findViewById(R.id.ll_day28);
            viewHolder.dayCell29 = convertView.findViewById(R.id.ll_day29);
            viewHolder.dayCell30 = convertView.findViewById(R.id.ll_day30);
            viewHolder.dayCell31 = convertView.findViewById(R.id.ll_day31);

            viewHolder.dayCell32 = convertView.findViewById(R.id.ll_day32);

            // Texts tv_day1 to tv_day31 map one to one onto dayText1 to dayText31. The number each
            // one shows comes from the layout except for 29 to 31, which the type branches
            // overwrite.
            viewHolder.dayText1 = (TextView) convertView.findViewById(R.id.tv_day1);
            viewHolder.dayText2 = (TextView) convertView.findViewById(R.id.tv_day2);
            viewHolder.dayText3 = (TextView) convertView.findViewById(R.id.tv_day3);
            viewHolder.dayText4 = (TextView) convertView.findViewById(R.id.tv_day4);
            viewHolder.dayText5 = (TextView) convertView.findViewById(R.id.tv_day5);
            viewHolder.dayText6 = (TextView) convertView.findViewById(R.id.tv_day6);
            viewHolder.dayText7 = (TextView) convertView.findViewById(R.id.tv_day7);
            viewHolder.dayText8 = (TextView) convertView.findViewById(R.id.tv_day8);
            viewHolder.dayText9 = (TextView) convertView.findViewById(R.id.tv_day9);
            viewHolder.dayText10 = (TextView) convertView.findViewById(R.id.tv_day10);
            viewHolder.dayText11 = (TextView) convertView.findViewById(R.id.tv_day11);
            viewHolder.dayText12 = (TextView) convertView.findViewById(R.id.tv_day12);
            viewHolder.dayText13 = (TextView) convertView.findViewById(R.id.tv_day13);
            viewHolder.dayText14 = (TextView) convertView.findViewById(R.id.tv_day14);
            viewHolder.dayText15 = (TextView) convertView.findViewById(R.id.tv_day15);
            viewHolder.dayText16 = (TextView) convertView.findViewById(R.id.tv_day16);
            viewHolder.dayText17 = (TextView) convertView.findViewById(R.id.tv_day17);
            viewHolder.dayText18 = (TextView) convertView.findViewById(R.id.tv_day18);
            viewHolder.dayText19 = (TextView) convertView.findViewById(R.id.tv_day19);
            viewHolder.dayText20 = (TextView) convertView.findViewById(R.id.tv_day20);
            viewHolder.dayText21 = (TextView) convertView.findViewById(R.id.tv_day21);
            viewHolder.dayText22 = (TextView) convertView.findViewById(R.id.tv_day22);
            viewHolder.dayText23 = (TextView) convertView.findViewById(R.id.tv_day23);
            viewHolder.dayText24 = (TextView) convertView.findViewById(R.id.tv_day24);
            viewHolder.dayText25 = (TextView) convertView.findViewById(R.id.tv_day25);
            viewHolder.dayText26 = (TextView) convertView.findViewById(R.id.tv_day26);
            viewHolder.dayText27 = (TextView) convertView.findViewById(R.id.tv_day27);
            viewHolder.dayText28 = (TextView) convertView.findViewById(R.id.tv_day28);
            viewHolder.dayText29 = (TextView) convertView.findViewById(R.id.tv_day29);
            viewHolder.dayText30 = (TextView) convertView.findViewById(R.id.tv_day30);
            viewHolder.dayText31 = (TextView) convertView.findViewById(R.id.tv_day31);

            viewHolder.progressBar = convertView.findViewById(R.id.progress);
            viewHolder.countText = convertView.findViewById(R.id.tv_count);
            viewHolder.progressLayout = convertView.findViewById(R.id.ll_progress);

            viewHolder.todayMark1 = convertView.findViewById(R.id.iv_today1);
            viewHolder.todayMark2 = convertView.findViewById(R.id.iv_today2);
            viewHolder.todayMark3 = convertView.findViewById(R.id.iv_today3);
            viewHolder.todayMark4 = convertView.findViewById(R.id.iv_today4);
            viewHolder.todayMark5 = convertView.findViewById(R.id.iv_today5);
            viewHolder.todayMark6 = convertView.findViewById(R.id.iv_today6);
            viewHolder.todayMark7 = convertView.findViewById(R.id.iv_today7);
            viewHolder.todayMark8 = convertView.findViewById(R.id.iv_today8);
            viewHolder.todayMark9 = convertView.findViewById(R.id.iv_today9);
            viewHolder.todayMark10 = convertView.findViewById(R.id.iv_today10);
            viewHolder.todayMark11 = convertView.findViewById(R.id.iv_today11);
            viewHolder.todayMark12 = convertView.findViewById(R.id.iv_today12);
            viewHolder.todayMark13 = convertView.findViewById(R.id.iv_today13);
            viewHolder.todayMark14 = convertView.findViewById(R.id.iv_today14);
            viewHolder.todayMark15 = convertView.findViewById(R.id.iv_today15);
            viewHolder.todayMark16 = convertView.findViewById(R.id.iv_today16);
            viewHolder.todayMark17 = convertView.findViewById(R.id.iv_today17);
            viewHolder.todayMark18 = convertView.findViewById(R.id.iv_today18);
            viewHolder.todayMark19 = convertView.findViewById(R.id.iv_today19);
            viewHolder.todayMark20 = convertView.findViewById(R.id.iv_today20);
            viewHolder.todayMark21 = convertView.findViewById(R.id.iv_today21);
            viewHolder.todayMark22 = convertView.findViewById(R.id.iv_today22);
            viewHolder.todayMark23 = convertView.findViewById(R.id.iv_today23);
            viewHolder.todayMark24 = convertView.findViewById(R.id.iv_today24);
            viewHolder.todayMark25 = convertView.findViewById(R.id.iv_today25);
            viewHolder.todayMark26 = convertView.findViewById(R.id.iv_today26);
            viewHolder.todayMark27 = convertView.findViewById(R.id.iv_today27);
            viewHolder.todayMark28 = convertView.findViewById(R.id.iv_today28);
            viewHolder.todayMark29 = convertView.findViewById(R.id.iv_today29);
            viewHolder.todayMark30 = convertView.findViewById(R.id.iv_today30);
            viewHolder.todayMark31 = convertView.findViewById(R.id.iv_today31);

            // Circle backs ll_day_back1 to 31 and, below, icon holders ll_day_icon1 to 31. Both
            // sets are hidden on every bind, and only their own branch shows them again.
            viewHolder.dayBack1 = convertView.findViewById(R.id.ll_day_back1);
            viewHolder.dayBack2 = convertView.findViewById(R.id.ll_day_back2);
            viewHolder.dayBack3 = convertView.findViewById(R.id.ll_day_back3);
            viewHolder.dayBack4 = convertView.findViewById(R.id.ll_day_back4);
            viewHolder.dayBack5 = convertView.findViewById(R.id.ll_day_back5);
            viewHolder.dayBack6 = convertView.findViewById(R.id.ll_day_back6);
            viewHolder.dayBack7 = convertView.findViewById(R.id.ll_day_back7);
            viewHolder.dayBack8 = convertView.findViewById(R.id.ll_day_back8);
            viewHolder.dayBack9 = convertView.findViewById(R.id.ll_day_back9);
            viewHolder.dayBack10 = convertView.findViewById(R.id.ll_day_back10);
            viewHolder.dayBack11 = convertView.findViewById(R.id.ll_day_back11);
            viewHolder.dayBack12 = convertView.findViewById(R.id.ll_day_back12);
            viewHolder.dayBack13 = convertView.findViewById(R.id.ll_day_back13);
            viewHolder.dayBack14 = convertView.findViewById(R.id.ll_day_back14);
            viewHolder.dayBack15 = convertView.findViewById(R.id.ll_day_back15);
            viewHolder.dayBack16 = convertView.findViewById(R.id.ll_day_back16);
            viewHolder.dayBack17 = convertView.findViewById(R.id.ll_day_back17);
            viewHolder.dayBack18 = convertView.findViewById(R.id.ll_day_back18);
            viewHolder.dayBack19 = convertView.findViewById(R.id.ll_day_back19);
            viewHolder.dayBack20 = convertView.findViewById(R.id.ll_day_back20);
            viewHolder.dayBack21 = convertView.findViewById(R.id.ll_day_back21);
            viewHolder.dayBack22 = convertView.findViewById(R.id.ll_day_back22);
            viewHolder.dayBack23 = convertView.findViewById(R.id.ll_day_back23);
            viewHolder.dayBack24 = convertView.findViewById(R.id.ll_day_back24);
            viewHolder.dayBack25 = convertView.findViewById(R.id.ll_day_back25);
            viewHolder.dayBack26 = convertView.findViewById(R.id.ll_day_back26);
            viewHolder.dayBack27 = convertView.findViewById(R.id.ll_day_back27);
            viewHolder.dayBack28 = convertView.findViewById(R.id.ll_day_back28);
            viewHolder.dayBack29 = convertView.findViewById(R.id.ll_day_back29);
            viewHolder.dayBack30 = convertView.findViewById(R.id.ll_day_back30);
            viewHolder.dayBack31 = convertView.findViewById(R.id.ll_day_back31);

            viewHolder.dayIcon1 = convertView.findViewById(R.id.ll_day_icon1);
            viewHolder.dayIcon2 = convertView.findViewById(R.id.ll_day_icon2);
            viewHolder.dayIcon3 = convertView.findViewById(R.id.ll_day_icon3);
            viewHolder.dayIcon4 = convertView.findViewById(R.id.ll_day_icon4);
            viewHolder.dayIcon5 = convertView.findViewById(R.id.ll_day_icon5);
            viewHolder.dayIcon6 = convertView.findViewById(R.id.ll_day_icon6);
            viewHolder.dayIcon7 = convertView.findViewById(R.id.ll_day_icon7);
            viewHolder.dayIcon8 = convertView.findViewById(R.id.ll_day_icon8);
            viewHolder.dayIcon9 = convertView.findViewById(R.id.ll_day_icon9);
            viewHolder.dayIcon10 = convertView.findViewById(R.id.ll_day_icon10);
            viewHolder.dayIcon11 = convertView.findViewById(R.id.ll_day_icon11);
            viewHolder.dayIcon12 = convertView.findViewById(R.id.ll_day_icon12);
            viewHolder.dayIcon13 = convertView.findViewById(R.id.ll_day_icon13);
            viewHolder.dayIcon14 = convertView.findViewById(R.id.ll_day_icon14);
            viewHolder.dayIcon15 = convertView.findViewById(R.id.ll_day_icon15);
            viewHolder.dayIcon16 = convertView.findViewById(R.id.ll_day_icon16);
            viewHolder.dayIcon17 = convertView.findViewById(R.id.ll_day_icon17);
            viewHolder.dayIcon18 = convertView.findViewById(R.id.ll_day_icon18);
            viewHolder.dayIcon19 = convertView.findViewById(R.id.ll_day_icon19);
            viewHolder.dayIcon20 = convertView.findViewById(R.id.ll_day_icon20);
            viewHolder.dayIcon21 = convertView.findViewById(R.id.ll_day_icon21);
            viewHolder.dayIcon22 = convertView.findViewById(R.id.ll_day_icon22);
            viewHolder.dayIcon23 = convertView.findViewById(R.id.ll_day_icon23);
            viewHolder.dayIcon24 = convertView.findViewById(R.id.ll_day_icon24);
            viewHolder.dayIcon25 = convertView.findViewById(R.id.ll_day_icon25);
            viewHolder.dayIcon26 = convertView.findViewById(R.id.ll_day_icon26);
            viewHolder.dayIcon27 = convertView.findViewById(R.id.ll_day_icon27);
            viewHolder.dayIcon28 = convertView.findViewById(R.id.ll_day_icon28);
            viewHolder.dayIcon29 = convertView.findViewById(R.id.ll_day_icon29);
            viewHolder.dayIcon30 = convertView.findViewById(R.id.ll_day_icon30);
            viewHolder.dayIcon31 = convertView.findViewById(R.id.ll_day_icon31);

            // Typefaces are applied once per inflated row: bold for the title, the regular face
            // for the 31 day numbers and the count label. Nothing in the bind changes a typeface,
            // so recycled rows keep them.
            ReminderUtils.setFontTypeBold(context, viewHolder.titleText);
            ReminderUtils.setFontType(context, viewHolder.dayText1);
            ReminderUtils.setFontType(context, viewHolder.dayText2);
            ReminderUtils.setFontType(context, viewHolder.dayText3);
            ReminderUtils.setFontType(context, viewHolder.dayText4);
            ReminderUtils.setFontType(context, viewHolder.dayText5);
            ReminderUtils.setFontType(context, viewHolder.dayText6);
            ReminderUtils.setFontType(context, viewHolder.dayText7);
            ReminderUtils.setFontType(context, viewHolder.dayText8);
            ReminderUtils.setFontType(context, viewHolder.dayText9);
            ReminderUtils.setFontType(context, viewHolder.dayText10);
            ReminderUtils.setFontType(context, viewHolder.dayText11);
            ReminderUtils.setFontType(context, viewHolder.dayText12);
            ReminderUtils.setFontType(context, viewHolder.dayText13);
            ReminderUtils.setFontType(context, viewHolder.dayText14);
            ReminderUtils.setFontType(context, viewHolder.dayText15);
            ReminderUtils.setFontType(context, viewHolder.dayText16);
            ReminderUtils.setFontType(context, viewHolder.dayText17);
            ReminderUtils.setFontType(context, viewHolder.dayText18);
            ReminderUtils.setFontType(context, viewHolder.dayText19);
            ReminderUtils.setFontType(context, viewHolder.dayText20);
            ReminderUtils.setFontType(context, viewHolder.dayText21);
            ReminderUtils.setFontType(context, viewHolder.dayText22);
            ReminderUtils.setFontType(context, viewHolder.dayText23);
            ReminderUtils.setFontType(context, viewHolder.dayText24);
            ReminderUtils.setFontType(context, viewHolder.dayText25);
            ReminderUtils.setFontType(context, viewHolder.dayText26);
            ReminderUtils.setFontType(context, viewHolder.dayText27);
            ReminderUtils.setFontType(context, viewHolder.dayText28);
            ReminderUtils.setFontType(context, viewHolder.dayText29);
            ReminderUtils.setFontType(context, viewHolder.dayText30);
            ReminderUtils.setFontType(context, viewHolder.dayText31);

            ReminderUtils.setFontType(context, viewHolder.countText);

            // Tints each today mark with boxColor. The casts assume every mark's background is a
            // GradientDrawable. The whole run shares one try, so the first failing cast ends the
            // block and the marks after it keep their layout color.
            try {
                ((GradientDrawable)viewHolder.todayMark1.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark2.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark3.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark4.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark5.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark6.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark7.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark8.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark9.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark10.getBackground()).setColor(boxColor);

                ((GradientDrawable)viewHolder.todayMark11.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark12.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark13.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark14.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark15.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark16.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark17.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark18.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark19.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark20.getBackground()).setColor(boxColor);

                ((GradientDrawable)viewHolder.todayMark21.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark22.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark23.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark24.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark25.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark26.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark27.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark28.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark29.getBackground()).setColor(boxColor);
                ((GradientDrawable)viewHolder.todayMark30.getBackground()).setColor(boxColor);

                ((GradientDrawable)viewHolder.todayMark31.getBackground()).setColor(boxColor);
            } catch (Exception eee) {}

            //높이 설정.
            try {
                // Runs only at inflate and only for a positive itemHeight, so 0 leaves the
                // layout's heights. The row has not been laid out yet, so setting height on the
                // existing layout params is enough without requestLayout. A null cell or null
                // params ends the block for every later cell.
                if (itemHeight > 0) {
                    viewHolder.dayCell1.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell2.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell3.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell4.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell5.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell6.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell7.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell8.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell9.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell10.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell11.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell12.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell13.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell14.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell15.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell16.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell17.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell18.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell19.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell20.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell21.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell22.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell23.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell24.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell25.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell26.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell27.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell28.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell29.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell30.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell31.getLayoutParams().height = itemHeight;
                    viewHolder.dayCell32.getLayoutParams().height = itemHeight;
                }
            } catch (Exception eee) {}

            //태그 저장.
            convertView.setTag(viewHolder);
        }
        else {
            // Reuses the holder stored at inflate. This relies on every convertView handed back
            // being one this adapter inflated; any other view would have no holder tag here.
            viewHolder = (DayViewHolder)convertView.getTag();
        }

        //제목
        viewHolder.titleText.setText(items.get(position).content);
        // The assignment inside the call resets the shared textColor to activeTextColor, undoing
        // any off color a CHAR row left there, and paints the title with it. The count label on
        // the next line takes the same value, so titles and counts use the active color for every
        // type.
        viewHolder.titleText.setTextColor(textColor = activeTextColor);
        viewHolder.countText.setTextColor(textColor);
        // CHAR1, CHAR2 and CHAR3 each select the fixed off pair. Every other type, whether CIRCLE,
        // an unknown value or an empty one, restores the active pair. The chosen pair is then used
        // for the day numbers and for the empty-date dimming below.
        if(ReminderUtils.nvl(items.get(position).type).equals("CHAR1")) {
            textColor = offTextColor;
            dimTextColor = offDimColor;
        } else if(ReminderUtils.nvl(items.get(position).type).equals("CHAR2")) {
            textColor = offTextColor;
            dimTextColor = offDimColor;
        } else if(ReminderUtils.nvl(items.get(position).type).equals("CHAR3")) {
            textColor = offTextColor;
            dimTextColor = offDimColor;
        } else {
            // Restoring here is needed because the two fields are shared across rows. Without it,
            // a row bound right after a CHAR row would inherit the off colors.
            textColor = activeTextColor;
            dimTextColor = activeDimColor;
        }

        //텍스트 색상 지정.
        viewHolder.dayText1.setTextColor(textColor);
        // All 31 numbers start in the row color. The empty-date checks further down then switch
        // single days to dimTextColor, so this coloring must come first.
        viewHolder.dayText2.setTextColor(textColor);
        viewHolder.dayText3.setTextColor(textColor);
        viewHolder.dayText4.setTextColor(textColor);
        viewHolder.dayText5.setTextColor(textColor);
        viewHolder.dayText6.setTextColor(textColor);
        viewHolder.dayText7.setTextColor(textColor);
        viewHolder.dayText8.setTextColor(textColor);
        viewHolder.dayText9.setTextColor(textColor);
        viewHolder.dayText10.setTextColor(textColor);
        viewHolder.dayText11.setTextColor(textColor);
        viewHolder.dayText12.setTextColor(textColor);
        viewHolder.dayText13.setTextColor(textColor);
        viewHolder.dayText14.setTextColor(textColor);
        viewHolder.dayText15.setTextColor(textColor);
        viewHolder.dayText16.setTextColor(textColor);
        viewHolder.dayText17.setTextColor(textColor);
        viewHolder.dayText18.setTextColor(textColor);
        viewHolder.dayText19.setTextColor(textColor);
        viewHolder.dayText20.setTextColor(textColor);
        viewHolder.dayText21.setTextColor(textColor);
        viewHolder.dayText22.setTextColor(textColor);
        viewHolder.dayText23.setTextColor(textColor);
        viewHolder.dayText24.setTextColor(textColor);
        viewHolder.dayText25.setTextColor(textColor);
        viewHolder.dayText26.setTextColor(textColor);
        viewHolder.dayText27.setTextColor(textColor);
        viewHolder.dayText28.setTextColor(textColor);
        viewHolder.dayText29.setTextColor(textColor);
        viewHolder.dayText30.setTextColor(textColor);
        viewHolder.dayText31.setTextColor(textColor);

        // Every today mark is hidden before the date checks, which only ever make marks visible.
        // Without this reset a recycled row would keep the mark of the row it showed before.
        viewHolder.todayMark1.setVisibility(View.GONE);
        viewHolder.todayMark2.setVisibility(View.GONE);
        viewHolder.todayMark3.setVisibility(View.GONE);
        viewHolder.todayMark4.setVisibility(View.GONE);
        viewHolder.todayMark5.setVisibility(View.GONE);
        viewHolder.todayMark6.setVisibility(View.GONE);
        viewHolder.todayMark7.setVisibility(View.GONE);
        viewHolder.todayMark8.setVisibility(View.GONE);
        viewHolder.todayMark9.setVisibility(View.GONE);
        viewHolder.todayMark10.setVisibility(View.GONE);

        viewHolder.todayMark11.setVisibility(View.GONE);
        viewHolder.todayMark12.setVisibility(View.GONE);
        viewHolder.todayMark13.setVisibility(View.GONE);
        viewHolder.todayMark14.setVisibility(View.GONE);
        viewHolder.todayMark15.setVisibility(View.GONE);
        viewHolder.todayMark16.setVisibility(View.GONE);
        viewHolder.todayMark17.setVisibility(View.GONE);
        viewHolder.todayMark18.setVisibility(View.GONE);
        viewHolder.todayMark19.setVisibility(View.GONE);
        viewHolder.todayMark20.setVisibility(View.GONE);

        viewHolder.todayMark21.setVisibility(View.GONE);
        viewHolder.todayMark22.setVisibility(View.GONE);
        viewHolder.todayMark23.setVisibility(View.GONE);
        viewHolder.todayMark24.setVisibility(View.GONE);
        viewHolder.todayMark25.setVisibility(View.GONE);
        viewHolder.todayMark26.setVisibility(View.GONE);
        viewHolder.todayMark27.setVisibility(View.GONE);
        viewHolder.todayMark28.setVisibility(View.GONE);
        viewHolder.todayMark29.setVisibility(View.GONE);
        viewHolder.todayMark30.setVisibility(View.GONE);

        viewHolder.todayMark31.setVisibility(View.GONE);

        //값 지정.
        try {
            // Clears the habitBgColor fill the rectangle branch may have given a recycled text.
            // Only rectangle rows refill it, so CIRCLE and CHAR rows show their numbers without a
            // fill.
            viewHolder.dayText1.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText2.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText3.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText4.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText5.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText6.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText7.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText8.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText9.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText10.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText11.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText12.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText13.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText14.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText15.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText16.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText17.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText18.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText19.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText20.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText21.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText22.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText23.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText24.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText25.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText26.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText27.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText28.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText29.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText30.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayText31.setBackgroundColor(Color.TRANSPARENT);

            // Clears the cell backgrounds too. Rectangle rows replace them with border drawables
            // below, while CIRCLE and CHAR rows keep the cells transparent.
            viewHolder.dayCell1.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell2.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell3.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell4.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell5.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell6.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell7.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell8.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell9.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell10.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell11.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell12.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell13.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell14.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell15.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell16.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell17.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell18.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell19.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell20.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell21.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell22.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell23.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell24.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell25.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell26.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell27.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell28.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell29.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell30.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.dayCell31.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception eee) {}

        // Circle backs are hidden for every type, and only the CIRCLE branch shows them again.
        viewHolder.dayBack1.setVisibility(View.GONE);
        viewHolder.dayBack2.setVisibility(View.GONE);
        viewHolder.dayBack3.setVisibility(View.GONE);
        viewHolder.dayBack4.setVisibility(View.GONE);
        viewHolder.dayBack5.setVisibility(View.GONE);
        viewHolder.dayBack6.setVisibility(View.GONE);
        viewHolder.dayBack7.setVisibility(View.GONE);
        viewHolder.dayBack8.setVisibility(View.GONE);
        viewHolder.dayBack9.setVisibility(View.GONE);
        viewHolder.dayBack10.setVisibility(View.GONE);

        viewHolder.dayBack11.setVisibility(View.GONE);
        viewHolder.dayBack12.setVisibility(View.GONE);
        viewHolder.dayBack13.setVisibility(View.GONE);
        viewHolder.dayBack14.setVisibility(View.GONE);
        viewHolder.dayBack15.setVisibility(View.GONE);
        viewHolder.dayBack16.setVisibility(View.GONE);
        viewHolder.dayBack17.setVisibility(View.GONE);
        viewHolder.dayBack18.setVisibility(View.GONE);
        viewHolder.dayBack19.setVisibility(View.GONE);
        viewHolder.dayBack20.setVisibility(View.GONE);

        viewHolder.dayBack21.setVisibility(View.GONE);
        viewHolder.dayBack22.setVisibility(View.GONE);
        viewHolder.dayBack23.setVisibility(View.GONE);
        viewHolder.dayBack24.setVisibility(View.GONE);
        viewHolder.dayBack25.setVisibility(View.GONE);
        viewHolder.dayBack26.setVisibility(View.GONE);
        viewHolder.dayBack27.setVisibility(View.GONE);
        viewHolder.dayBack28.setVisibility(View.GONE);
        viewHolder.dayBack29.setVisibility(View.GONE);
        viewHolder.dayBack30.setVisibility(View.GONE);

        viewHolder.dayBack31.setVisibility(View.GONE);

        // Icon holders are hidden likewise, and only the three CHAR branches show them again.
        viewHolder.dayIcon1.setVisibility(View.GONE);
        viewHolder.dayIcon2.setVisibility(View.GONE);
        viewHolder.dayIcon3.setVisibility(View.GONE);
        viewHolder.dayIcon4.setVisibility(View.GONE);
        viewHolder.dayIcon5.setVisibility(View.GONE);
        viewHolder.dayIcon6.setVisibility(View.GONE);
        viewHolder.dayIcon7.setVisibility(View.GONE);
        viewHolder.dayIcon8.setVisibility(View.GONE);
        viewHolder.dayIcon9.setVisibility(View.GONE);
        viewHolder.dayIcon10.setVisibility(View.GONE);

        viewHolder.dayIcon11.setVisibility(View.GONE);
        viewHolder.dayIcon12.setVisibility(View.GONE);
        viewHolder.dayIcon13.setVisibility(View.GONE);
        viewHolder.dayIcon14.setVisibility(View.GONE);
        viewHolder.dayIcon15.setVisibility(View.GONE);
        viewHolder.dayIcon16.setVisibility(View.GONE);
        viewHolder.dayIcon17.setVisibility(View.GONE);
        viewHolder.dayIcon18.setVisibility(View.GONE);
        viewHolder.dayIcon19.setVisibility(View.GONE);
        viewHolder.dayIcon20.setVisibility(View.GONE);

        viewHolder.dayIcon21.setVisibility(View.GONE);
        viewHolder.dayIcon22.setVisibility(View.GONE);
        viewHolder.dayIcon23.setVisibility(View.GONE);
        viewHolder.dayIcon24.setVisibility(View.GONE);
        viewHolder.dayIcon25.setVisibility(View.GONE);
        viewHolder.dayIcon26.setVisibility(View.GONE);
        viewHolder.dayIcon27.setVisibility(View.GONE);
        viewHolder.dayIcon28.setVisibility(View.GONE);
        viewHolder.dayIcon29.setVisibility(View.GONE);
        viewHolder.dayIcon30.setVisibility(View.GONE);

        viewHolder.dayIcon31.setVisibility(View.GONE);

        // The row's text color is set before this point, so an empty date only dims that one day.
        // A day without a stored date is marked as today when its displayed text equals todayDay,
        // which is unpadded (for example "7", not "07"). A day with a stored date is marked only
        // when the stored string equals todayDate exactly. That string must therefore use the same
        // format as StringUtil.currentDate(). The same rule repeats for days 2 to 31.
        if(ReminderUtils.nvl(items.get(position).date1).equals("")) {
            // Example: with todayDay "7", the day whose text reads "7" gets its mark if its date
            // is empty. The text read here is whatever the view currently shows. Days 1 to 28 are
            // never set in this class, so their digits come from the layout, and today's cell is
            // found by its label rather than by a stored date.
            viewHolder.dayText1.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText1).equals(todayDay)) viewHolder.todayMark1.setVisibility(View.VISIBLE);
        } else {
            // A stored date is compared whole with todayDate, and the number shown in the cell
            // plays no part. A stored date for the same day number in another month therefore
            // never marks today.
            if(ReminderUtils.nvl(items.get(position).date1).equals(todayDate)) viewHolder.todayMark1.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date2).equals("")) {
            viewHolder.dayText2.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText2).equals(todayDay)) viewHolder.todayMark2.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date2).equals(todayDate)) viewHolder.todayMark2.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date3).equals("")) {
            viewHolder.dayText3.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText3).equals(todayDay)) viewHolder.todayMark3.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date3).equals(todayDate)) viewHolder.todayMark3.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date4).equals("")) {
            viewHolder.dayText4.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText4).equals(todayDay)) viewHolder.todayMark4.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date4).equals(todayDate)) viewHolder.todayMark4.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date5).equals("")) {
            viewHolder.dayText5.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText5).equals(todayDay)) viewHolder.todayMark5.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date5).equals(todayDate)) viewHolder.todayMark5.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date6).equals("")) {
            viewHolder.dayText6.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText6).equals(todayDay)) viewHolder.todayMark6.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date6).equals(todayDate)) viewHolder.todayMark6.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date7).equals("")) {
            viewHolder.dayText7.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText7).equals(todayDay)) viewHolder.todayMark7.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date7).equals(todayDate)) viewHolder.todayMark7.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date8).equals("")) {
            viewHolder.dayText8.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText8).equals(todayDay)) viewHolder.todayMark8.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date8).equals(todayDate)) viewHolder.todayMark8.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date9).equals("")) {
            viewHolder.dayText9.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText9).equals(todayDay)) viewHolder.todayMark9.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date9).equals(todayDate)) viewHolder.todayMark9.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date10).equals("")) {
            viewHolder.dayText10.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText10).equals(todayDay)) viewHolder.todayMark10.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date10).equals(todayDate)) viewHolder.todayMark10.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date11).equals("")) {
            viewHolder.dayText11.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText11).equals(todayDay)) viewHolder.todayMark11.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date11).equals(todayDate)) viewHolder.todayMark11.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date12).equals("")) {
            viewHolder.dayText12.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText12).equals(todayDay)) viewHolder.todayMark12.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date12).equals(todayDate)) viewHolder.todayMark12.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date13).equals("")) {
            viewHolder.dayText13.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText13).equals(todayDay)) viewHolder.todayMark13.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date13).equals(todayDate)) viewHolder.todayMark13.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date14).equals("")) {
            viewHolder.dayText14.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText14).equals(todayDay)) viewHolder.todayMark14.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date14).equals(todayDate)) viewHolder.todayMark14.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date15).equals("")) {
            viewHolder.dayText15.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText15).equals(todayDay)) viewHolder.todayMark15.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date15).equals(todayDate)) viewHolder.todayMark15.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date16).equals("")) {
            viewHolder.dayText16.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText16).equals(todayDay)) viewHolder.todayMark16.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date16).equals(todayDate)) viewHolder.todayMark16.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date17).equals("")) {
            viewHolder.dayText17.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText17).equals(todayDay)) viewHolder.todayMark17.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date17).equals(todayDate)) viewHolder.todayMark17.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date18).equals("")) {
            viewHolder.dayText18.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText18).equals(todayDay)) viewHolder.todayMark18.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date18).equals(todayDate)) viewHolder.todayMark18.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date19).equals("")) {
            viewHolder.dayText19.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText19).equals(todayDay)) viewHolder.todayMark19.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date19).equals(todayDate)) viewHolder.todayMark19.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date20).equals("")) {
            viewHolder.dayText20.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText20).equals(todayDay)) viewHolder.todayMark20.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date20).equals(todayDate)) viewHolder.todayMark20.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date21).equals("")) {
            viewHolder.dayText21.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText21).equals(todayDay)) viewHolder.todayMark21.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date21).equals(todayDate)) viewHolder.todayMark21.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date22).equals("")) {
            viewHolder.dayText22.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText22).equals(todayDay)) viewHolder.todayMark22.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date22).equals(todayDate)) viewHolder.todayMark22.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date23).equals("")) {
            viewHolder.dayText23.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText23).equals(todayDay)) viewHolder.todayMark23.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date23).equals(todayDate)) viewHolder.todayMark23.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date24).equals("")) {
            viewHolder.dayText24.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText24).equals(todayDay)) viewHolder.todayMark24.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date24).equals(todayDate)) viewHolder.todayMark24.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date25).equals("")) {
            viewHolder.dayText25.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText25).equals(todayDay)) viewHolder.todayMark25.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date25).equals(todayDate)) viewHolder.todayMark25.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date26).equals("")) {
            viewHolder.dayText26.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText26).equals(todayDay)) viewHolder.todayMark26.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date26).equals(todayDate)) viewHolder.todayMark26.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date27).equals("")) {
            viewHolder.dayText27.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText27).equals(todayDay)) viewHolder.todayMark27.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date27).equals(todayDate)) viewHolder.todayMark27.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date28).equals("")) {
            viewHolder.dayText28.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText28).equals(todayDay)) viewHolder.todayMark28.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date28).equals(todayDate)) viewHolder.todayMark28.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date29).equals("")) {
            viewHolder.dayText29.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText29).equals(todayDay)) viewHolder.todayMark29.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date29).equals(todayDate)) viewHolder.todayMark29.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date30).equals("")) {
            viewHolder.dayText30.setTextColor(dimTextColor);
            if(LogUtil.textOf(viewHolder.dayText30).equals(todayDay)) viewHolder.todayMark30.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date30).equals(todayDate)) viewHolder.todayMark30.setVisibility(View.VISIBLE);
        }

        if(ReminderUtils.nvl(items.get(position).date31).equals("")) {
            viewHolder.dayText31.setTextColor(dimTextColor);
            // Day 31 takes the same check even in short months, because this runs before the type
            // branch hides or blanks any cell.
            if(LogUtil.textOf(viewHolder.dayText31).equals(todayDay)) viewHolder.todayMark31.setVisibility(View.VISIBLE);
        } else {
            if(ReminderUtils.nvl(items.get(position).date31).equals(todayDate)) viewHolder.todayMark31.setVisibility(View.VISIBLE);
        }

        //원형 타입일 경우.
        if(ReminderUtils.nvl(items.get(position).type).equals("CIRCLE")) {
            //원형 bg 적용
            try {
                // Zeroes the padding of each of the 31 cells before the circle backs are shown.
                // The run shares one try, so a failure on one cell leaves the later cells with
                // their padding.
                viewHolder.dayCell1.setPadding(0,0,0,0);
                viewHolder.dayCell2.setPadding(0,0,0,0);
                viewHolder.dayCell3.setPadding(0,0,0,0);
                viewHolder.dayCell4.setPadding(0,0,0,0);
                viewHolder.dayCell5.setPadding(0,0,0,0);
                viewHolder.dayCell6.setPadding(0,0,0,0);
                viewHolder.dayCell7.setPadding(0,0,0,0);
                viewHolder.dayCell8.setPadding(0,0,0,0);
                viewHolder.dayCell9.setPadding(0,0,0,0);
                viewHolder.dayCell10.setPadding(0,0,0,0);
                viewHolder.dayCell11.setPadding(0,0,0,0);
                viewHolder.dayCell12.setPadding(0,0,0,0);
                viewHolder.dayCell13.setPadding(0,0,0,0);
                viewHolder.dayCell14.setPadding(0,0,0,0);
                viewHolder.dayCell15.setPadding(0,0,0,0);
                viewHolder.dayCell16.setPadding(0,0,0,0);
                viewHolder.dayCell17.setPadding(0,0,0,0);
                viewHolder.dayCell18.setPadding(0,0,0,0);
                viewHolder.dayCell19.setPadding(0,0,0,0);
                viewHolder.dayCell20.setPadding(0,0,0,0);
                viewHolder.dayCell21.setPadding(0,0,0,0);
                viewHolder.dayCell22.setPadding(0,0,0,0);
                viewHolder.dayCell23.setPadding(0,0,0,0);
                viewHolder.dayCell24.setPadding(0,0,0,0);
                viewHolder.dayCell25.setPadding(0,0,0,0);
                viewHolder.dayCell26.setPadding(0,0,0,0);
                viewHolder.dayCell27.setPadding(0,0,0,0);
                viewHolder.dayCell28.setPadding(0,0,0,0);
                viewHolder.dayCell29.setPadding(0,0,0,0);
                viewHolder.dayCell30.setPadding(0,0,0,0);
                viewHolder.dayCell31.setPadding(0,0,0,0);
            } catch (Exception eee) {}

            // The backs hidden during the reset are shown again for all 31 days. Below, each is
            // outlined, and days with an entry are then filled.
            viewHolder.dayBack1.setVisibility(View.VISIBLE);
            viewHolder.dayBack2.setVisibility(View.VISIBLE);
            viewHolder.dayBack3.setVisibility(View.VISIBLE);
            viewHolder.dayBack4.setVisibility(View.VISIBLE);
            viewHolder.dayBack5.setVisibility(View.VISIBLE);
            viewHolder.dayBack6.setVisibility(View.VISIBLE);
            viewHolder.dayBack7.setVisibility(View.VISIBLE);
            viewHolder.dayBack8.setVisibility(View.VISIBLE);
            viewHolder.dayBack9.setVisibility(View.VISIBLE);
            viewHolder.dayBack10.setVisibility(View.VISIBLE);

            viewHolder.dayBack11.setVisibility(View.VISIBLE);
            viewHolder.dayBack12.setVisibility(View.VISIBLE);
            viewHolder.dayBack13.setVisibility(View.VISIBLE);
            viewHolder.dayBack14.setVisibility(View.VISIBLE);
            viewHolder.dayBack15.setVisibility(View.VISIBLE);
            viewHolder.dayBack16.setVisibility(View.VISIBLE);
            viewHolder.dayBack17.setVisibility(View.VISIBLE);
            viewHolder.dayBack18.setVisibility(View.VISIBLE);
            viewHolder.dayBack19.setVisibility(View.VISIBLE);
            viewHolder.dayBack20.setVisibility(View.VISIBLE);

            viewHolder.dayBack21.setVisibility(View.VISIBLE);
            viewHolder.dayBack22.setVisibility(View.VISIBLE);
            viewHolder.dayBack23.setVisibility(View.VISIBLE);
            viewHolder.dayBack24.setVisibility(View.VISIBLE);
            viewHolder.dayBack25.setVisibility(View.VISIBLE);
            viewHolder.dayBack26.setVisibility(View.VISIBLE);
            viewHolder.dayBack27.setVisibility(View.VISIBLE);
            viewHolder.dayBack28.setVisibility(View.VISIBLE);
            viewHolder.dayBack29.setVisibility(View.VISIBLE);
            viewHolder.dayBack30.setVisibility(View.VISIBLE);

            viewHolder.dayBack31.setVisibility(View.VISIBLE);

            // Starts from the full 31-day state, so a recycled row that last showed a shorter
            // month is restored. The month-length check that follows then trims it.
            viewHolder.dayGroup4Layout.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setVisibility(View.VISIBLE);
            viewHolder.dayCell30.setVisibility(View.VISIBLE);
            viewHolder.dayText29.setText("29");
            viewHolder.dayText30.setText("30");
            viewHolder.dayText31.setText("31");

            // Trace: 28 hides the fourth group, makes cells 29 and 30 INVISIBLE and blanks their
            // texts. 29 hides the group and makes only cell 30 INVISIBLE. 30 hides just the group.
            // INVISIBLE keeps the cells' space in their row, where GONE would collapse it. Any
            // other value, including 31 and the default 0, leaves all days shown.
            if(monthLastDay == 28) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell29.setVisibility(View.INVISIBLE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);
                viewHolder.dayText29.setText("");
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 29) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                // With 29 days, cell 29 stays visible with the "29" set above, and only cell 30 is
                // emptied.
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 30) {
                // With 30 days, cells 29 and 30 keep their numbers, and only the fourth group is
                // hidden.
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
            }

            //테두리 색상 적용하기.
            try {
                // Each back first gets the outline drawable. mutate() gives this view its own
                // drawable state, so the stroke in the habit's color does not spread to other
                // views using the same resource. The width is 1.2 dp truncated to whole pixels, so
                // a density of 2.0 gives 2.4, then 2 px. An unparseable habitBgColor throws at the
                // first stroke, and the catch leaves every later back unstroked.
                viewHolder.dayBack1.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack1.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack2.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack2.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack3.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack3.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack4.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack4.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack5.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack5.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack6.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack6.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack7.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack7.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack8.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack8.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack9.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack9.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack10.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack10.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));

                viewHolder.dayBack11.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack11.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack12.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack12.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack13.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack13.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack14.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack14.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack15.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack15.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack16.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack16.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack17.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack17.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack18.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack18.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack19.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack19.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack20.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack20.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));

                viewHolder.dayBack21.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack21.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack22.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack22.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack23.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack23.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack24.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack24.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack25.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack25.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack26.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack26.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack27.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack27.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack28.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack28.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack29.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack29.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayBack30.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack30.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));

                viewHolder.dayBack31.setBackgroundResource(R.drawable.h_circle_border);
                ((GradientDrawable)viewHolder.dayBack31.getBackground().mutate()).setStroke((int) StringUtil.convertDpToPixel(1.2f, context), Color.parseColor(items.get(position).habitBgColor));
            } catch (Exception eee) {
            }

            //날짜가 존재할 경우.
            if(items.get(position).idx1 > 0) {
                // A day with an entry (idx above zero) swaps the outline for the filled circle in
                // habitBgColor, again mutated per view. Each day has its own try, so a bad color
                // only leaves that day's fill at the resource's default, and the tag below is
                // still written.
                try {
                    // setBackgroundResource replaces the stroked outline set above, so a day with
                    // an entry shows the fill instead of the border.
                    viewHolder.dayBack1.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack1.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                // Tags are written only for days with idx above zero, in this branch and in each
                // of the other three.
                viewHolder.dayText1.setTag(items.get(position).idx1);
            }
            if(items.get(position).idx2 > 0) {
                try {
                    viewHolder.dayBack2.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack2.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText2.setTag(items.get(position).idx2);
            }
            if(items.get(position).idx3 > 0) {
                try {
                    viewHolder.dayBack3.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack3.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText3.setTag(items.get(position).idx3);
            }
            if(items.get(position).idx4 > 0) {
                try {
                    viewHolder.dayBack4.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack4.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText4.setTag(items.get(position).idx4);
            }
            if(items.get(position).idx5 > 0) {
                try {
                    viewHolder.dayBack5.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack5.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText5.setTag(items.get(position).idx5);
            }
            if(items.get(position).idx6 > 0) {
                try {
                    viewHolder.dayBack6.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack6.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText6.setTag(items.get(position).idx6);
            }
            if(items.get(position).idx7 > 0) {
                try {
                    viewHolder.dayBack7.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack7.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText7.setTag(items.get(position).idx7);
            }
            if(items.get(position).idx8 > 0) {
                try {
                    viewHolder.dayBack8.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack8.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText8.setTag(items.get(position).idx8);
            }
            if(items.get(position).idx9 > 0) {
                try {
                    viewHolder.dayBack9.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack9.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText9.setTag(items.get(position).idx9);
            }
            if(items.get(position).idx10 > 0) {
                try {
                    viewHolder.dayBack10.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack10.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText10.setTag(items.get(position).idx10);
            }
            if(items.get(position).idx11 > 0) {
                try {
                    viewHolder.dayBack11.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack11.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText11.setTag(items.get(position).idx11);
            }
            if(items.get(position).idx12 > 0) {
                try {
                    viewHolder.dayBack12.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack12.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText12.setTag(items.get(position).idx12);
            }
            if(items.get(position).idx13 > 0) {
                try {
                    viewHolder.dayBack13.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack13.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText13.setTag(items.get(position).idx13);
            }
            if(items.get(position).idx14 > 0) {
                try {
                    viewHolder.dayBack14.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack14.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText14.setTag(items.get(position).idx14);
            }
            if(items.get(position).idx15 > 0) {
                try {
                    viewHolder.dayBack15.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack15.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText15.setTag(items.get(position).idx15);
            }
            if(items.get(position).idx16 > 0) {
                try {
                    viewHolder.dayBack16.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack16.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText16.setTag(items.get(position).idx16);
            }
            if(items.get(position).idx17 > 0) {
                try {
                    viewHolder.dayBack17.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack17.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText17.setTag(items.get(position).idx17);
            }
            if(items.get(position).idx18 > 0) {
                try {
                    viewHolder.dayBack18.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack18.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText18.setTag(items.get(position).idx18);
            }
            if(items.get(position).idx19 > 0) {
                try {
                    viewHolder.dayBack19.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack19.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText19.setTag(items.get(position).idx19);
            }
            if(items.get(position).idx20 > 0) {
                try {
                    viewHolder.dayBack20.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack20.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText20.setTag(items.get(position).idx20);
            }
            if(items.get(position).idx21 > 0) {
                try {
                    viewHolder.dayBack21.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack21.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText21.setTag(items.get(position).idx21);
            }
            if(items.get(position).idx22 > 0) {
                try {
                    viewHolder.dayBack22.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack22.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText22.setTag(items.get(position).idx22);
            }
            if(items.get(position).idx23 > 0) {
                try {
                    viewHolder.dayBack23.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack23.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText23.setTag(items.get(position).idx23);
            }
            if(items.get(position).idx24 > 0) {
                try {
                    viewHolder.dayBack24.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack24.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText24.setTag(items.get(position).idx24);
            }
            if(items.get(position).idx25 > 0) {
                try {
                    viewHolder.dayBack25.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack25.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText25.setTag(items.get(position).idx25);
            }
            if(items.get(position).idx26 > 0) {
                try {
                    viewHolder.dayBack26.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack26.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText26.setTag(items.get(position).idx26);
            }
            if(items.get(position).idx27 > 0) {
                try {
                    viewHolder.dayBack27.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack27.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText27.setTag(items.get(position).idx27);
            }
            if(items.get(position).idx28 > 0) {
                try {
                    viewHolder.dayBack28.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack28.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText28.setTag(items.get(position).idx28);
            }
            if(items.get(position).idx29 > 0) {
                try {
                    viewHolder.dayBack29.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack29.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText29.setTag(items.get(position).idx29);
            }
            if(items.get(position).idx30 > 0) {
                try {
                    viewHolder.dayBack30.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack30.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText30.setTag(items.get(position).idx30);
            }
            if(items.get(position).idx31 > 0) {
                try {
                    viewHolder.dayBack31.setBackgroundResource(R.drawable.h_circle);
                    ((GradientDrawable)viewHolder.dayBack31.getBackground().mutate()).setColor(Color.parseColor(items.get(position).habitBgColor));
                } catch (Exception eee) {}
                viewHolder.dayText31.setTag(items.get(position).idx31);
            }
        }
        else if(ReminderUtils.nvl(items.get(position).type).equals("CHAR1")) {
            // Shows the 31 icon holders hidden during the reset. Their numbers were already
            // colored with offTextColor and offDimColor above.
            viewHolder.dayIcon1.setVisibility(View.VISIBLE);
            viewHolder.dayIcon2.setVisibility(View.VISIBLE);
            viewHolder.dayIcon3.setVisibility(View.VISIBLE);
            viewHolder.dayIcon4.setVisibility(View.VISIBLE);
            viewHolder.dayIcon5.setVisibility(View.VISIBLE);
            viewHolder.dayIcon6.setVisibility(View.VISIBLE);
            viewHolder.dayIcon7.setVisibility(View.VISIBLE);
            viewHolder.dayIcon8.setVisibility(View.VISIBLE);
            viewHolder.dayIcon9.setVisibility(View.VISIBLE);
            viewHolder.dayIcon10.setVisibility(View.VISIBLE);

            viewHolder.dayIcon11.setVisibility(View.VISIBLE);
            viewHolder.dayIcon12.setVisibility(View.VISIBLE);
            viewHolder.dayIcon13.setVisibility(View.VISIBLE);
            viewHolder.dayIcon14.setVisibility(View.VISIBLE);
            viewHolder.dayIcon15.setVisibility(View.VISIBLE);
            viewHolder.dayIcon16.setVisibility(View.VISIBLE);
            viewHolder.dayIcon17.setVisibility(View.VISIBLE);
            viewHolder.dayIcon18.setVisibility(View.VISIBLE);
            viewHolder.dayIcon19.setVisibility(View.VISIBLE);
            viewHolder.dayIcon20.setVisibility(View.VISIBLE);

            viewHolder.dayIcon21.setVisibility(View.VISIBLE);
            viewHolder.dayIcon22.setVisibility(View.VISIBLE);
            viewHolder.dayIcon23.setVisibility(View.VISIBLE);
            viewHolder.dayIcon24.setVisibility(View.VISIBLE);
            viewHolder.dayIcon25.setVisibility(View.VISIBLE);
            viewHolder.dayIcon26.setVisibility(View.VISIBLE);
            viewHolder.dayIcon27.setVisibility(View.VISIBLE);
            viewHolder.dayIcon28.setVisibility(View.VISIBLE);
            viewHolder.dayIcon29.setVisibility(View.VISIBLE);
            viewHolder.dayIcon30.setVisibility(View.VISIBLE);

            viewHolder.dayIcon31.setVisibility(View.VISIBLE);

            // Same 31-day restore and 28/29/30 trimming as the CIRCLE branch, repeated in each
            // CHAR branch. A change to one copy has to be made in all four.
            viewHolder.dayGroup4Layout.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setVisibility(View.VISIBLE);
            viewHolder.dayCell30.setVisibility(View.VISIBLE);
            viewHolder.dayText29.setText("29");
            viewHolder.dayText30.setText("30");
            viewHolder.dayText31.setText("31");

            if(monthLastDay == 28) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell29.setVisibility(View.INVISIBLE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);

                viewHolder.dayText29.setText("");
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 29) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 30) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
            }

            // Every icon starts from h_bg_off1, so a recycled icon never keeps the h_bg1 drawable
            // of an earlier row. Days with idx above zero are switched to h_bg1 below.
            viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off1);

            viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off1);

            viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off1);
            viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off1);

            viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off1);

            //날짜가 존재할 경우.
            if(items.get(position).idx1 > 0) {
                // No color is parsed here. The icon drawable comes straight from the resource, so
                // habitBgColor has no effect on CHAR rows.
                viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText1.setTag(items.get(position).idx1);
            }
            if(items.get(position).idx2 > 0) {
                viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText2.setTag(items.get(position).idx2);
            }
            if(items.get(position).idx3 > 0) {
                viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText3.setTag(items.get(position).idx3);
            }
            if(items.get(position).idx4 > 0) {
                viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText4.setTag(items.get(position).idx4);
            }
            if(items.get(position).idx5 > 0) {
                viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText5.setTag(items.get(position).idx5);
            }
            if(items.get(position).idx6 > 0) {
                viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText6.setTag(items.get(position).idx6);
            }
            if(items.get(position).idx7 > 0) {
                viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText7.setTag(items.get(position).idx7);
            }
            if(items.get(position).idx8 > 0) {
                viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText8.setTag(items.get(position).idx8);
            }
            if(items.get(position).idx9 > 0) {
                viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText9.setTag(items.get(position).idx9);
            }
            if(items.get(position).idx10 > 0) {
                viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText10.setTag(items.get(position).idx10);
            }
            if(items.get(position).idx11 > 0) {
                viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText11.setTag(items.get(position).idx11);
            }
            if(items.get(position).idx12 > 0) {
                viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText12.setTag(items.get(position).idx12);
            }
            if(items.get(position).idx13 > 0) {
                viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText13.setTag(items.get(position).idx13);
            }
            if(items.get(position).idx14 > 0) {
                viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText14.setTag(items.get(position).idx14);
            }
            if(items.get(position).idx15 > 0) {
                viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText15.setTag(items.get(position).idx15);
            }
            if(items.get(position).idx16 > 0) {
                viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText16.setTag(items.get(position).idx16);
            }
            if(items.get(position).idx17 > 0) {
                viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText17.setTag(items.get(position).idx17);
            }
            if(items.get(position).idx18 > 0) {
                viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText18.setTag(items.get(position).idx18);
            }
            if(items.get(position).idx19 > 0) {
                viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText19.setTag(items.get(position).idx19);
            }
            if(items.get(position).idx20 > 0) {
                viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText20.setTag(items.get(position).idx20);
            }
            if(items.get(position).idx21 > 0) {
                viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText21.setTag(items.get(position).idx21);
            }
            if(items.get(position).idx22 > 0) {
                viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText22.setTag(items.get(position).idx22);
            }
            if(items.get(position).idx23 > 0) {
                viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText23.setTag(items.get(position).idx23);
            }
            if(items.get(position).idx24 > 0) {
                viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText24.setTag(items.get(position).idx24);
            }
            if(items.get(position).idx25 > 0) {
                viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText25.setTag(items.get(position).idx25);
            }
            if(items.get(position).idx26 > 0) {
                viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText26.setTag(items.get(position).idx26);
            }
            if(items.get(position).idx27 > 0) {
                viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText27.setTag(items.get(position).idx27);
            }
            if(items.get(position).idx28 > 0) {
                viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText28.setTag(items.get(position).idx28);
            }
            if(items.get(position).idx29 > 0) {
                viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText29.setTag(items.get(position).idx29);
            }
            if(items.get(position).idx30 > 0) {
                viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText30.setTag(items.get(position).idx30);
            }
            if(items.get(position).idx31 > 0) {
                viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg1);
                viewHolder.dayText31.setTag(items.get(position).idx31);
            }
        }
        else if(ReminderUtils.nvl(items.get(position).type).equals("CHAR2")) {
            // CHAR2 follows CHAR1 step for step, using h_bg_off2 for every day and h_bg2 for days
            // with an entry.
            viewHolder.dayIcon1.setVisibility(View.VISIBLE);
            viewHolder.dayIcon2.setVisibility(View.VISIBLE);
            viewHolder.dayIcon3.setVisibility(View.VISIBLE);
            viewHolder.dayIcon4.setVisibility(View.VISIBLE);
            viewHolder.dayIcon5.setVisibility(View.VISIBLE);
            viewHolder.dayIcon6.setVisibility(View.VISIBLE);
            viewHolder.dayIcon7.setVisibility(View.VISIBLE);
            viewHolder.dayIcon8.setVisibility(View.VISIBLE);
            viewHolder.dayIcon9.setVisibility(View.VISIBLE);
            viewHolder.dayIcon10.setVisibility(View.VISIBLE);

            viewHolder.dayIcon11.setVisibility(View.VISIBLE);
            viewHolder.dayIcon12.setVisibility(View.VISIBLE);
            viewHolder.dayIcon13.setVisibility(View.VISIBLE);
            viewHolder.dayIcon14.setVisibility(View.VISIBLE);
            viewHolder.dayIcon15.setVisibility(View.VISIBLE);
            viewHolder.dayIcon16.setVisibility(View.VISIBLE);
            viewHolder.dayIcon17.setVisibility(View.VISIBLE);
            viewHolder.dayIcon18.setVisibility(View.VISIBLE);
            viewHolder.dayIcon19.setVisibility(View.VISIBLE);
            viewHolder.dayIcon20.setVisibility(View.VISIBLE);

            viewHolder.dayIcon21.setVisibility(View.VISIBLE);
            viewHolder.dayIcon22.setVisibility(View.VISIBLE);
            viewHolder.dayIcon23.setVisibility(View.VISIBLE);
            viewHolder.dayIcon24.setVisibility(View.VISIBLE);
            viewHolder.dayIcon25.setVisibility(View.VISIBLE);
            viewHolder.dayIcon26.setVisibility(View.VISIBLE);
            viewHolder.dayIcon27.setVisibility(View.VISIBLE);
            viewHolder.dayIcon28.setVisibility(View.VISIBLE);
            viewHolder.dayIcon29.setVisibility(View.VISIBLE);
            viewHolder.dayIcon30.setVisibility(View.VISIBLE);

            viewHolder.dayIcon31.setVisibility(View.VISIBLE);

            viewHolder.dayGroup4Layout.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setVisibility(View.VISIBLE);
            viewHolder.dayCell30.setVisibility(View.VISIBLE);
            viewHolder.dayText29.setText("29");
            viewHolder.dayText30.setText("30");
            viewHolder.dayText31.setText("31");

            if(monthLastDay == 28) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell29.setVisibility(View.INVISIBLE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);

                viewHolder.dayText29.setText("");
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 29) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 30) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
            }

            viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off2);

            viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off2);

            viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off2);
            viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off2);

            viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off2);

            if(items.get(position).idx1 > 0) {
                // A day with an entry gets h_bg2 and its idx tag, the same way as in CHAR1.
                viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText1.setTag(items.get(position).idx1);
            }
            if(items.get(position).idx2 > 0) {
                viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText2.setTag(items.get(position).idx2);
            }
            if(items.get(position).idx3 > 0) {
                viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText3.setTag(items.get(position).idx3);
            }
            if(items.get(position).idx4 > 0) {
                viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText4.setTag(items.get(position).idx4);
            }
            if(items.get(position).idx5 > 0) {
                viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText5.setTag(items.get(position).idx5);
            }
            if(items.get(position).idx6 > 0) {
                viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText6.setTag(items.get(position).idx6);
            }
            if(items.get(position).idx7 > 0) {
                viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText7.setTag(items.get(position).idx7);
            }
            if(items.get(position).idx8 > 0) {
                viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText8.setTag(items.get(position).idx8);
            }
            if(items.get(position).idx9 > 0) {
                viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText9.setTag(items.get(position).idx9);
            }
            if(items.get(position).idx10 > 0) {
                viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText10.setTag(items.get(position).idx10);
            }
            if(items.get(position).idx11 > 0) {
                viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText11.setTag(items.get(position).idx11);
            }
            if(items.get(position).idx12 > 0) {
                viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText12.setTag(items.get(position).idx12);
            }
            if(items.get(position).idx13 > 0) {
                viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText13.setTag(items.get(position).idx13);
            }
            if(items.get(position).idx14 > 0) {
                viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText14.setTag(items.get(position).idx14);
            }
            if(items.get(position).idx15 > 0) {
                viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText15.setTag(items.get(position).idx15);
            }
            if(items.get(position).idx16 > 0) {
                viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText16.setTag(items.get(position).idx16);
            }
            if(items.get(position).idx17 > 0) {
                viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText17.setTag(items.get(position).idx17);
            }
            if(items.get(position).idx18 > 0) {
                viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText18.setTag(items.get(position).idx18);
            }
            if(items.get(position).idx19 > 0) {
                viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText19.setTag(items.get(position).idx19);
            }
            if(items.get(position).idx20 > 0) {
                viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText20.setTag(items.get(position).idx20);
            }
            if(items.get(position).idx21 > 0) {
                viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText21.setTag(items.get(position).idx21);
            }
            if(items.get(position).idx22 > 0) {
                viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText22.setTag(items.get(position).idx22);
            }
            if(items.get(position).idx23 > 0) {
                viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText23.setTag(items.get(position).idx23);
            }
            if(items.get(position).idx24 > 0) {
                viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText24.setTag(items.get(position).idx24);
            }
            if(items.get(position).idx25 > 0) {
                viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText25.setTag(items.get(position).idx25);
            }
            if(items.get(position).idx26 > 0) {
                viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText26.setTag(items.get(position).idx26);
            }
            if(items.get(position).idx27 > 0) {
                viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText27.setTag(items.get(position).idx27);
            }
            if(items.get(position).idx28 > 0) {
                viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText28.setTag(items.get(position).idx28);
            }
            if(items.get(position).idx29 > 0) {
                viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText29.setTag(items.get(position).idx29);
            }
            if(items.get(position).idx30 > 0) {
                viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText30.setTag(items.get(position).idx30);
            }
            if(items.get(position).idx31 > 0) {
                viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg2);
                viewHolder.dayText31.setTag(items.get(position).idx31);
            }
        }
        else if(ReminderUtils.nvl(items.get(position).type).equals("CHAR3")) {
            // CHAR3 repeats the same steps with h_bg_off3 and h_bg3.
            viewHolder.dayIcon1.setVisibility(View.VISIBLE);
            viewHolder.dayIcon2.setVisibility(View.VISIBLE);
            viewHolder.dayIcon3.setVisibility(View.VISIBLE);
            viewHolder.dayIcon4.setVisibility(View.VISIBLE);
            viewHolder.dayIcon5.setVisibility(View.VISIBLE);
            viewHolder.dayIcon6.setVisibility(View.VISIBLE);
            viewHolder.dayIcon7.setVisibility(View.VISIBLE);
            viewHolder.dayIcon8.setVisibility(View.VISIBLE);
            viewHolder.dayIcon9.setVisibility(View.VISIBLE);
            viewHolder.dayIcon10.setVisibility(View.VISIBLE);

            viewHolder.dayIcon11.setVisibility(View.VISIBLE);
            viewHolder.dayIcon12.setVisibility(View.VISIBLE);
            viewHolder.dayIcon13.setVisibility(View.VISIBLE);
            viewHolder.dayIcon14.setVisibility(View.VISIBLE);
            viewHolder.dayIcon15.setVisibility(View.VISIBLE);
            viewHolder.dayIcon16.setVisibility(View.VISIBLE);
            viewHolder.dayIcon17.setVisibility(View.VISIBLE);
            viewHolder.dayIcon18.setVisibility(View.VISIBLE);
            viewHolder.dayIcon19.setVisibility(View.VISIBLE);
            viewHolder.dayIcon20.setVisibility(View.VISIBLE);

            viewHolder.dayIcon21.setVisibility(View.VISIBLE);
            viewHolder.dayIcon22.setVisibility(View.VISIBLE);
            viewHolder.dayIcon23.setVisibility(View.VISIBLE);
            viewHolder.dayIcon24.setVisibility(View.VISIBLE);
            viewHolder.dayIcon25.setVisibility(View.VISIBLE);
            viewHolder.dayIcon26.setVisibility(View.VISIBLE);
            viewHolder.dayIcon27.setVisibility(View.VISIBLE);
            viewHolder.dayIcon28.setVisibility(View.VISIBLE);
            viewHolder.dayIcon29.setVisibility(View.VISIBLE);
            viewHolder.dayIcon30.setVisibility(View.VISIBLE);

            viewHolder.dayIcon31.setVisibility(View.VISIBLE);

            viewHolder.dayGroup4Layout.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setVisibility(View.VISIBLE);
            viewHolder.dayCell30.setVisibility(View.VISIBLE);
            viewHolder.dayText29.setText("29");
            viewHolder.dayText30.setText("30");
            viewHolder.dayText31.setText("31");

            if(monthLastDay == 28) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell29.setVisibility(View.INVISIBLE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);

                viewHolder.dayText29.setText("");
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 29) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayCell30.setVisibility(View.INVISIBLE);
                viewHolder.dayText30.setText("");
            } else if(monthLastDay == 30) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
            }

            viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg_off3);

            viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg_off3);

            viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg_off3);
            viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg_off3);

            viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg_off3);

            //날짜가 존재할 경우.
            if(items.get(position).idx1 > 0) {
                viewHolder.dayIcon1.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText1.setTag(items.get(position).idx1);
            }
            if(items.get(position).idx2 > 0) {
                viewHolder.dayIcon2.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText2.setTag(items.get(position).idx2);
            }
            if(items.get(position).idx3 > 0) {
                viewHolder.dayIcon3.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText3.setTag(items.get(position).idx3);
            }
            if(items.get(position).idx4 > 0) {
                viewHolder.dayIcon4.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText4.setTag(items.get(position).idx4);
            }
            if(items.get(position).idx5 > 0) {
                viewHolder.dayIcon5.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText5.setTag(items.get(position).idx5);
            }
            if(items.get(position).idx6 > 0) {
                viewHolder.dayIcon6.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText6.setTag(items.get(position).idx6);
            }
            if(items.get(position).idx7 > 0) {
                viewHolder.dayIcon7.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText7.setTag(items.get(position).idx7);
            }
            if(items.get(position).idx8 > 0) {
                viewHolder.dayIcon8.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText8.setTag(items.get(position).idx8);
            }
            if(items.get(position).idx9 > 0) {
                viewHolder.dayIcon9.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText9.setTag(items.get(position).idx9);
            }
            if(items.get(position).idx10 > 0) {
                viewHolder.dayIcon10.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText10.setTag(items.get(position).idx10);
            }
            if(items.get(position).idx11 > 0) {
                viewHolder.dayIcon11.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText11.setTag(items.get(position).idx11);
            }
            if(items.get(position).idx12 > 0) {
                viewHolder.dayIcon12.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText12.setTag(items.get(position).idx12);
            }
            if(items.get(position).idx13 > 0) {
                viewHolder.dayIcon13.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText13.setTag(items.get(position).idx13);
            }
            if(items.get(position).idx14 > 0) {
                viewHolder.dayIcon14.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText14.setTag(items.get(position).idx14);
            }
            if(items.get(position).idx15 > 0) {
                viewHolder.dayIcon15.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText15.setTag(items.get(position).idx15);
            }
            if(items.get(position).idx16 > 0) {
                viewHolder.dayIcon16.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText16.setTag(items.get(position).idx16);
            }
            if(items.get(position).idx17 > 0) {
                viewHolder.dayIcon17.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText17.setTag(items.get(position).idx17);
            }
            if(items.get(position).idx18 > 0) {
                viewHolder.dayIcon18.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText18.setTag(items.get(position).idx18);
            }
            if(items.get(position).idx19 > 0) {
                viewHolder.dayIcon19.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText19.setTag(items.get(position).idx19);
            }
            if(items.get(position).idx20 > 0) {
                viewHolder.dayIcon20.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText20.setTag(items.get(position).idx20);
            }
            if(items.get(position).idx21 > 0) {
                viewHolder.dayIcon21.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText21.setTag(items.get(position).idx21);
            }
            if(items.get(position).idx22 > 0) {
                viewHolder.dayIcon22.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText22.setTag(items.get(position).idx22);
            }
            if(items.get(position).idx23 > 0) {
                viewHolder.dayIcon23.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText23.setTag(items.get(position).idx23);
            }
            if(items.get(position).idx24 > 0) {
                viewHolder.dayIcon24.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText24.setTag(items.get(position).idx24);
            }
            if(items.get(position).idx25 > 0) {
                viewHolder.dayIcon25.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText25.setTag(items.get(position).idx25);
            }
            if(items.get(position).idx26 > 0) {
                viewHolder.dayIcon26.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText26.setTag(items.get(position).idx26);
            }
            if(items.get(position).idx27 > 0) {
                viewHolder.dayIcon27.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText27.setTag(items.get(position).idx27);
            }
            if(items.get(position).idx28 > 0) {
                viewHolder.dayIcon28.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText28.setTag(items.get(position).idx28);
            }
            if(items.get(position).idx29 > 0) {
                viewHolder.dayIcon29.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText29.setTag(items.get(position).idx29);
            }
            if(items.get(position).idx30 > 0) {
                viewHolder.dayIcon30.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText30.setTag(items.get(position).idx30);
            }
            if(items.get(position).idx31 > 0) {
                viewHolder.dayIcon31.setBackgroundResource(R.drawable.h_bg3);
                viewHolder.dayText31.setTag(items.get(position).idx31);
            }
        }
        else
        {
            //원형이 아닐경우 사각형 테두리 bg 적용.

            //bg 값 재조절.
            viewHolder.dayCell1.setBackgroundResource(R.drawable.rect_left_border);
            // Any type not matched above, including an empty one, uses the rectangle grid. Cells 1
            // to 9 take rect_left_border, and cell 10 takes rect_left_right_border. Cells 11 to
            // 19, 21 to 29 and 31 take rect_left_border2, cells 20 and 30 take
            // rect_left_right_border2, and cell 32 takes rect_left_no_border. The stroke code
            // below expects each of these to be an InsetDrawable around a GradientDrawable.
            viewHolder.dayCell2.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell3.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell4.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell5.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell6.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell7.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell8.setBackgroundResource(R.drawable.rect_left_border);
            viewHolder.dayCell9.setBackgroundResource(R.drawable.rect_left_border);
            // Cell 10 is the first cell given a left_right variant, and cells 20 and 30 repeat
            // that at every tenth day.
            viewHolder.dayCell10.setBackgroundResource(R.drawable.rect_left_right_border);
            viewHolder.dayCell11.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell12.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell13.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell14.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell15.setBackgroundResource(R.drawable.rect_left_border2);

            viewHolder.dayCell16.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell17.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell18.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell19.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell20.setBackgroundResource(R.drawable.rect_left_right_border2);
            viewHolder.dayCell21.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell22.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell23.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell24.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell25.setBackgroundResource(R.drawable.rect_left_border2);

            viewHolder.dayCell26.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell27.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell28.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell29.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell30.setBackgroundResource(R.drawable.rect_left_right_border2);
            viewHolder.dayCell31.setBackgroundResource(R.drawable.rect_left_border2);

            viewHolder.dayCell32.setBackgroundResource(R.drawable.rect_left_no_border);

            // Restores the 31-day state, including the backgrounds of cells 29, 30 and 32 that the
            // 28- and 29-day cases below replace. A recycled row that last showed a short month is
            // reset this way.
            viewHolder.dayGroup4Layout.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setVisibility(View.VISIBLE);
            viewHolder.dayCell30.setVisibility(View.VISIBLE);
            viewHolder.dayCell29.setBackgroundResource(R.drawable.rect_left_border2);
            viewHolder.dayCell30.setBackgroundResource(R.drawable.rect_left_right_border2);
            viewHolder.dayCell32.setBackgroundResource(R.drawable.rect_left_no_border);

            viewHolder.dayText29.setText("29");
            viewHolder.dayText30.setText("30");
            viewHolder.dayText31.setText("31");

            // Trimming differs from the other branches: cells 29 and 30 stay VISIBLE, and their
            // backgrounds are swapped instead. For 28 days cell 29 gets rect_left_no_border and
            // cell 30 loses its background. For 29 days cell 30 gets rect_left_no_border. For 30
            // days only the fourth group is hidden.
            if(monthLastDay == 28) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayText29.setText("");
                viewHolder.dayText30.setText("");
                viewHolder.dayCell29.setBackgroundResource(R.drawable.rect_left_no_border);
                // Color.TRANSPARENT is the int 0, and a resource id of 0 passed to
                // setBackgroundResource removes the background rather than painting a color.
                viewHolder.dayCell30.setBackgroundResource(Color.TRANSPARENT);
            } else if(monthLastDay == 29) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
                viewHolder.dayText30.setText("");
                viewHolder.dayCell30.setBackgroundResource(R.drawable.rect_left_no_border);
            } else if(monthLastDay == 30) {
                viewHolder.dayGroup4Layout.setVisibility(View.GONE);
            }

            // Strokes each cell's border 1 dp wide in strokeColor, reaching through the
            // InsetDrawable to its GradientDrawable. The whole run shares one try, so the first
            // cell whose background is not that shape ends the block, and the cells after it keep
            // the stroke their resource defines.
            try {
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell1.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell2.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell3.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell4.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell5.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell6.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell7.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell8.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell9.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell10.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);

                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell11.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell12.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell13.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell14.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell15.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell16.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell17.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell18.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell19.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell20.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);

                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell21.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell22.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell23.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell24.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell25.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell26.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell27.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell28.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell29.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell30.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);

                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell31.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);

                ((GradientDrawable)((InsetDrawable)viewHolder.dayCell32.getBackground()).getDrawable()).setStroke((int) StringUtil.convertDpToPixel(1f, context), strokeColor);
            } catch (Exception eee) {}

            //날짜가 존재할 경우.
            if(items.get(position).idx1 > 0) {
                // Rectangle rows mark a day with an entry by filling its number's background with
                // habitBgColor. habitBgColor must parse here, because these calls sit outside any
                // try. For any item with an idx above zero, a bad value throws
                // IllegalArgumentException out of getView.
                viewHolder.dayText1.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText1.setTag(items.get(position).idx1);
            }
            if(items.get(position).idx2 > 0) {
                viewHolder.dayText2.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText2.setTag(items.get(position).idx2);
            }
            if(items.get(position).idx3 > 0) {
                viewHolder.dayText3.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText3.setTag(items.get(position).idx3);
            }
            if(items.get(position).idx4 > 0) {
                viewHolder.dayText4.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText4.setTag(items.get(position).idx4);
            }
            if(items.get(position).idx5 > 0) {
                viewHolder.dayText5.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText5.setTag(items.get(position).idx5);
            }
            if(items.get(position).idx6 > 0) {
                viewHolder.dayText6.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText6.setTag(items.get(position).idx6);
            }
            if(items.get(position).idx7 > 0) {
                viewHolder.dayText7.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText7.setTag(items.get(position).idx7);
            }
            if(items.get(position).idx8 > 0) {
                viewHolder.dayText8.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText8.setTag(items.get(position).idx8);
            }
            if(items.get(position).idx9 > 0) {
                viewHolder.dayText9.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText9.setTag(items.get(position).idx9);
            }
            if(items.get(position).idx10 > 0) {
                viewHolder.dayText10.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText10.setTag(items.get(position).idx10);
            }
            if(items.get(position).idx11 > 0) {
                viewHolder.dayText11.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText11.setTag(items.get(position).idx11);
            }
            if(items.get(position).idx12 > 0) {
                viewHolder.dayText12.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText12.setTag(items.get(position).idx12);
            }
            if(items.get(position).idx13 > 0) {
                viewHolder.dayText13.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText13.setTag(items.get(position).idx13);
            }
            if(items.get(position).idx14 > 0) {
                viewHolder.dayText14.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText14.setTag(items.get(position).idx14);
            }
            if(items.get(position).idx15 > 0) {
                viewHolder.dayText15.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText15.setTag(items.get(position).idx15);
            }
            if(items.get(position).idx16 > 0) {
                viewHolder.dayText16.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText16.setTag(items.get(position).idx16);
            }
            if(items.get(position).idx17 > 0) {
                viewHolder.dayText17.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText17.setTag(items.get(position).idx17);
            }
            if(items.get(position).idx18 > 0) {
                viewHolder.dayText18.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText18.setTag(items.get(position).idx18);
            }
            if(items.get(position).idx19 > 0) {
                viewHolder.dayText19.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText19.setTag(items.get(position).idx19);
            }
            if(items.get(position).idx20 > 0) {
                viewHolder.dayText20.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText20.setTag(items.get(position).idx20);
            }
            if(items.get(position).idx21 > 0) {
                viewHolder.dayText21.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText21.setTag(items.get(position).idx21);
            }
            if(items.get(position).idx22 > 0) {
                viewHolder.dayText22.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText22.setTag(items.get(position).idx22);
            }
            if(items.get(position).idx23 > 0) {
                viewHolder.dayText23.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText23.setTag(items.get(position).idx23);
            }
            if(items.get(position).idx24 > 0) {
                viewHolder.dayText24.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText24.setTag(items.get(position).idx24);
            }
            if(items.get(position).idx25 > 0) {
                viewHolder.dayText25.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText25.setTag(items.get(position).idx25);
            }
            if(items.get(position).idx26 > 0) {
                viewHolder.dayText26.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText26.setTag(items.get(position).idx26);
            }
            if(items.get(position).idx27 > 0) {
                viewHolder.dayText27.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText27.setTag(items.get(position).idx27);
            }
            if(items.get(position).idx28 > 0) {
                viewHolder.dayText28.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText28.setTag(items.get(position).idx28);
            }
            if(items.get(position).idx29 > 0) {
                viewHolder.dayText29.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText29.setTag(items.get(position).idx29);
            }
            if(items.get(position).idx30 > 0) {
                viewHolder.dayText30.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText30.setTag(items.get(position).idx30);
            }
            if(items.get(position).idx31 > 0) {
                viewHolder.dayText31.setBackgroundColor(Color.parseColor(items.get(position).habitBgColor));
                viewHolder.dayText31.setTag(items.get(position).idx31);
            }
        }

        //완료바 세팅.
        try {
            // Shrinks the bar to 60% of its height about its pivot, which a View places at its
            // centre by default.
            viewHolder.progressBar.setScaleY(0.6f);
            // setMax runs before setProgress because ProgressBar clamps progress to the current
            // max. If the two were swapped, a recycled bar left at max 28 would store 28 for a
            // checkCount of 30.
            viewHolder.progressBar.setMax(items.get(position).dayMax);
            // A checkCount above dayMax is clamped to dayMax in the bar, while the label still
            // shows the raw numbers, for example "31/30".
            viewHolder.progressBar.setProgress(items.get(position).checkCount);
            // Label is checkCount, a slash, then dayMax, for example "12/30".
            String showTextStr = items.get(position).checkCount+"/"+items.get(position).dayMax;
            viewHolder.countText.setText(showTextStr);

            // The background and secondary layers share topBgDimColor. Secondary progress is never
            // set by this adapter, so that layer only repeats the track.
            ColorDrawable divColor = new ColorDrawable(topBgDimColor);

            ColorDrawable shaColor = new ColorDrawable(topBgDimColor);

            // Anchored left with width scale 1 and height scale -1, so height is not scaled.
            // ProgressBar sets this layer's level to progress/max × 10000, and the drawable shows
            // that share of its width. 12 of 30 gives level 4000 and a fill 40% wide.
            ScaleDrawable progressDrawable = new ScaleDrawable(new ColorDrawable(topBgColor), Gravity.LEFT, 1, -1);


            // A new LayerDrawable is built on every bind, so no two rows share one progress
            // drawable.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{divColor, shaColor, progressDrawable});

            // ProgressBar looks up its layers by these standard ids: background for the track,
            // secondaryProgress and progress for the two levels it drives.
            layerDrawable.setId(0, android.R.id.background);

            layerDrawable.setId(1, android.R.id.secondaryProgress);

            // The scaled fill is the last layer, and LayerDrawable draws in array order, so the
            // fill is drawn over the two dim layers.
            layerDrawable.setId(2, android.R.id.progress);

            viewHolder.progressBar.setProgressDrawable(layerDrawable);
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
        } catch (Exception eee) {
            // Any exception in the block hides the whole progress area for this row. A later bind
            // that succeeds shows it again through the VISIBLE call above.
            viewHolder.progressLayout.setVisibility(View.GONE);
        }

        try {
            // Each bind gives every day text a new touch listener built from this adapter and the
            // current position, replacing the one a recycled view carried for its previous row.
            // Each sits in its own try, so one failure does not skip the remaining days.
            viewHolder.dayText1.setOnTouchListener(new ScheduleSlotTouchListener1(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText2.setOnTouchListener(new Slot2TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText3.setOnTouchListener(new EntryTouchListener3(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText4.setOnTouchListener(new EntryTouchListener4(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText5.setOnTouchListener(new ScheduleSlotTouchListener5(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText6.setOnTouchListener(new ScheduleSlotTouchListener6(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText7.setOnTouchListener(new ScheduleSlotTouchListener7(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText8.setOnTouchListener(new ScheduleSlotTouchListener8(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText9.setOnTouchListener(new ScheduleSlotTouchListener9(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText10.setOnTouchListener(new ScheduleSlotTouchListener10(this, position));
        } catch (Exception eee) { }

        try {
            viewHolder.dayText11.setOnTouchListener(new ScheduleSlotTouchListener11(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText12.setOnTouchListener(new ScheduleSlotTouchListener12(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText13.setOnTouchListener(new ScheduleSlotTouchListener13(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText14.setOnTouchListener(new ScheduleSlotTouchListener14(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText15.setOnTouchListener(new Slot15TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText16.setOnTouchListener(new Slot16TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText17.setOnTouchListener(new Slot17TouchListener(this, position));
        } catch (Exception eee) { }

        try {
            viewHolder.dayText18.setOnTouchListener(new Slot18TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText19.setOnTouchListener(new Slot19TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText20.setOnTouchListener(new Slot20TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText21.setOnTouchListener(new Slot21TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText22.setOnTouchListener(new Slot22TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText23.setOnTouchListener(new Slot23TouchListener(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText24.setOnTouchListener(new Slot24TouchListener(this, position));
        } catch (Exception eee) { }

        try {
            viewHolder.dayText25.setOnTouchListener(new EntryTouchListener25(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText26.setOnTouchListener(new EntryTouchListener26(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText27.setOnTouchListener(new EntryTouchListener27(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText28.setOnTouchListener(new EntryTouchListener28(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText29.setOnTouchListener(new EntryTouchListener29(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText30.setOnTouchListener(new EntryTouchListener30(this, position));
        } catch (Exception eee) { }
        try {
            viewHolder.dayText31.setOnTouchListener(new EntryTouchListener31(this, position));
        } catch (Exception eee) { }

        // Returns the same view, inflated or recycled, with its holder tag intact for the next
        // reuse.
        return convertView;
    }

    /**
     * Active pair, copied from textColor and dimTextColor at the end of the constructor. getView
     * reads them to restore the shared fields for every row that is not CHAR1, CHAR2 or CHAR3.
     */
    public int activeTextColor = 0;
    public int activeDimColor = 0;
    /**
     * Off pair, fixed in the constructor and used for CHAR1, CHAR2 and CHAR3 day numbers.
     */
    public int offTextColor = 0;
    public int offDimColor = 0;

    /**
     * Replaces the data for a month. It only stores values and does not call notifyDataSetChanged,
     * so rows on screen show the new values only when getView next runs for them.
     */
    public void setHabitItemArr(ArrayList<HabitMonthData> items, int itemHeight, int lastDay, boolean isLoc) {
        // Like the constructor, this keeps the caller's list itself, so the caller and the adapter
        // share it from here on.
        this.items = items;
        // The new height reaches only rows inflated after this call. Recycled rows keep the height
        // they were given when created.
        this.itemHeight = itemHeight;

        // lastDay drives the 28/29/30 trimming in every type branch, and any other value shows all
        // 31 days.
        this.monthLastDay = lastDay;

        // When isLoc is true, todayDay is recomputed from the todayDate captured in the
        // constructor, so it takes the same value as at construction. todayDate itself is not read
        // again.
        if(isLoc) {
            todayDay = Integer.toString(ReminderUtils.getDateCal(todayDate).get(Calendar.DAY_OF_MONTH));
        } else {
            // With todayDay empty, the number-based check for days without a stored date does not
            // match a shown day number. Only stored dates equal to todayDate can then mark today.
            this.todayDay = "";
        }

        // Re-parses the font color from AppSettings, throwing IllegalArgumentException if it is
        // empty or malformed. activeTextColor and activeDimColor are not changed here.
        this.textColor = Color.parseColor(AppSettings.getInstance().fontColor);
    }
}
