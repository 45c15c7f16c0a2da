package kr.co.cysaria.myremind.activity;

import android.widget.TextView;

import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.main.core.shared.util.RemindDao;
import app.main.core.shared.util.StringUtil;
import common.text.build.util.LogUtil;

import java.util.ArrayList;

/**
 * Keeps rows of per-minute values, colours and indices in trackerItems and saves them through
 * dbHelper as delimited strings, together with a total time and a chosen colour.
 */
public class TimeTrackerActivity extends BaseActivity {

    /**
     * selectedIndex keys the stored total and the plan record, through data3. schIdx keys the
     * colour record. Both stay 0 until assigned.
     */
    public int selectedIndex = 0, schIdx = 0;
    /**
     * This is written into data4 only when a new plan record is created.
     */
    public String date = "";
    /**
     * This is stored as it stands in the colour record, even when it is still "".
     */
    public String selectedColor = "";
    public TextView timeLabel2;

    /**
     * null means no plan record is held. saveTimeTable then inserts one when the total is
     * non-empty and keeps it here.
     */
    public PhotoItem planInfo = null;
    /**
     * Each item supplies min1 to min60, minColor1 to minColor60 and minIdx1 to minIdx60, so it
     * forms one row of 60 slots. The list order is the row order in the saved strings.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<MinuteRecord>();
    /**
     * This must be set before saveTimeTable runs, because every save path calls it.
     */
    public RemindDao dbHelper;

    /**
     * Joins the minute values, colours and indices of every row into "," separated lists
     * (rows separated by "|") and stores them together with the selected colour.
     */
    public final void saveTimeTable() {
        // All three strings accumulate across rows. Value and index rows end without a trailing
        // comma, and colour rows end with one.
        String value = "";
        String color = "", index = "";
        int i = 0;

        for (i = 0; i < trackerItems.size(); i++) {
            // A "|" is added only once something has been written, so the first row has no leading
            // separator. Each row adds 60 entries, so every later row is preceded by one. Two rows
            // give "a1,...,a60|b1,...,b60". With no rows, all three strings stay "".
            if (!StringUtil.nvl(value).equals("")) value = LogUtil.concat(value, "|");
            if (!StringUtil.nvl(color).equals(""))
                color = LogUtil.concat(color, "|");
            if (!StringUtil.nvl(index).equals(""))
                index = LogUtil.concat(index, "|");

            // The calls read from the inside out. The innermost builder wraps the text so far, and
            // min1 is appended first. The outermost call appends min59, so the minutes land in
            // order from min1 to min60. Each of min1 to min59 is followed by ",", while min60 is
            // appended bare. A row therefore holds 60 entries and 59 commas, for example
            // "5,0,...,0,12".
            value = LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(value),
                    trackerItems.get(i).min1, ",")), trackerItems.get(i).min2, ",")), trackerItems.get(i).min3, ",")), trackerItems.get(i).min4, ",")),
                    trackerItems.get(i).min5, ",")), trackerItems.get(i).min6, ",")), trackerItems.get(i).min7, ",")), trackerItems.get(i).min8, ",")),
                    trackerItems.get(i).min9, ",")), trackerItems.get(i).min10, ",")), trackerItems.get(i).min11, ",")), trackerItems.get(i).min12, ",")),
                    trackerItems.get(i).min13, ",")), trackerItems.get(i).min14, ",")), trackerItems.get(i).min15, ",")), trackerItems.get(i).min16, ",")),
                    trackerItems.get(i).min17, ",")), trackerItems.get(i).min18, ",")), trackerItems.get(i).min19, ",")), trackerItems.get(i).min20, ",")),
                    trackerItems.get(i).min21, ",")), trackerItems.get(i).min22, ",")), trackerItems.get(i).min23, ",")), trackerItems.get(i).min24, ",")),
                    trackerItems.get(i).min25, ",")), trackerItems.get(i).min26, ",")), trackerItems.get(i).min27, ",")), trackerItems.get(i).min28, ",")),
                    trackerItems.get(i).min29, ",")), trackerItems.get(i).min30, ",")), trackerItems.get(i).min31, ",")), trackerItems.get(i).min32, ",")),
                    trackerItems.get(i).min33, ",")), trackerItems.get(i).min34, ",")), trackerItems.get(i).min35, ",")), trackerItems.get(i).min36, ",")),
                    trackerItems.get(i).min37, ",")), trackerItems.get(i).min38, ",")), trackerItems.get(i).min39, ",")), trackerItems.get(i).min40, ",")),
                    trackerItems.get(i).min41, ",")), trackerItems.get(i).min42, ",")), trackerItems.get(i).min43, ",")), trackerItems.get(i).min44, ",")),
                    trackerItems.get(i).min45, ",")), trackerItems.get(i).min46, ",")), trackerItems.get(i).min47, ",")), trackerItems.get(i).min48, ",")),
                    trackerItems.get(i).min49, ",")), trackerItems.get(i).min50, ",")), trackerItems.get(i).min51, ",")), trackerItems.get(i).min52, ",")),
                    trackerItems.get(i).min53, ",")), trackerItems.get(i).min54, ",")), trackerItems.get(i).min55, ",")), trackerItems.get(i).min56, ",")),
                    trackerItems.get(i).min57, ",")), trackerItems.get(i).min58, ",")), trackerItems.get(i).min59, ","))
                    .append(trackerItems.get(i).min60).toString();

            // Every colour entry ends with ",", whether it is filled or not. Each colour row
            // therefore has 60 entries and ends in a comma before the next "|", unlike the value
            // and index rows.
            if (!StringUtil.nvl(trackerItems.get(i).minColor1).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor1, ",");
            } else {
                // A blank colour still takes its slot as "0". This keeps 60 entries per row, so
                // the n-th colour stays aligned with the n-th minute and index.
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor2).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor2, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor3).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor3, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor4).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor4, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor5).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor5, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor6).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor6, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor7).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor7, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor8).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor8, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor9).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor9, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor10).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor10, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor11).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor11, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor12).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor12, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor13).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor13, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor14).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor14, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor15).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor15, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor16).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor16, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor17).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor17, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor18).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor18, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor19).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor19, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor20).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor20, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor21).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor21, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor22).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor22, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor23).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor23, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor24).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor24, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor25).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor25, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor26).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor26, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor27).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor27, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor28).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor28, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor29).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor29, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor30).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor30, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor31).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor31, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor32).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor32, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor33).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor33, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor34).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor34, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor35).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor35, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor36).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor36, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor37).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor37, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor38).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor38, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor39).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor39, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor40).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor40, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor41).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor41, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor42).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor42, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor43).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor43, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor44).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor44, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor45).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor45, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor46).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor46, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor47).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor47, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor48).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor48, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor49).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor49, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor50).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor50, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor51).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor51, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor52).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor52, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor53).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor53, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor54).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor54, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor55).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor55, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor56).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor56, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor57).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor57, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor58).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor58, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor59).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor59, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!StringUtil.nvl(trackerItems.get(i).minColor60).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor60, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }

            // This list is built the same way as the minute list, from minIdx1 to minIdx60 with no
            // comma after the last. The n-th entry here lines up with the n-th entry of the minute
            // list.
            index = LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(index),
                    trackerItems.get(i).minIdx1, ",")), trackerItems.get(i).minIdx2, ",")), trackerItems.get(i).minIdx3, ",")), trackerItems.get(i).minIdx4, ",")),
                    trackerItems.get(i).minIdx5, ",")), trackerItems.get(i).minIdx6, ",")), trackerItems.get(i).minIdx7, ",")), trackerItems.get(i).minIdx8, ",")),
                    trackerItems.get(i).minIdx9, ",")), trackerItems.get(i).minIdx10, ",")), trackerItems.get(i).minIdx11, ",")), trackerItems.get(i).minIdx12, ",")),
                    trackerItems.get(i).minIdx13, ",")), trackerItems.get(i).minIdx14, ",")), trackerItems.get(i).minIdx15, ",")), trackerItems.get(i).minIdx16, ",")),
                    trackerItems.get(i).minIdx17, ",")), trackerItems.get(i).minIdx18, ",")), trackerItems.get(i).minIdx19, ",")), trackerItems.get(i).minIdx20, ",")),
                    trackerItems.get(i).minIdx21, ",")), trackerItems.get(i).minIdx22, ",")), trackerItems.get(i).minIdx23, ",")), trackerItems.get(i).minIdx24, ",")),
                    trackerItems.get(i).minIdx25, ",")), trackerItems.get(i).minIdx26, ",")), trackerItems.get(i).minIdx27, ",")), trackerItems.get(i).minIdx28, ",")),
                    trackerItems.get(i).minIdx29, ",")), trackerItems.get(i).minIdx30, ",")), trackerItems.get(i).minIdx31, ",")), trackerItems.get(i).minIdx32, ",")),
                    trackerItems.get(i).minIdx33, ",")), trackerItems.get(i).minIdx34, ",")), trackerItems.get(i).minIdx35, ",")), trackerItems.get(i).minIdx36, ",")),
                    trackerItems.get(i).minIdx37, ",")), trackerItems.get(i).minIdx38, ",")), trackerItems.get(i).minIdx39, ",")), trackerItems.get(i).minIdx40, ",")),
                    trackerItems.get(i).minIdx41, ",")), trackerItems.get(i).minIdx42, ",")), trackerItems.get(i).minIdx43, ",")), trackerItems.get(i).minIdx44, ",")),
                    trackerItems.get(i).minIdx45, ",")), trackerItems.get(i).minIdx46, ",")), trackerItems.get(i).minIdx47, ",")), trackerItems.get(i).minIdx48, ",")),
                    trackerItems.get(i).minIdx49, ",")), trackerItems.get(i).minIdx50, ",")), trackerItems.get(i).minIdx51, ",")), trackerItems.get(i).minIdx52, ",")),
                    trackerItems.get(i).minIdx53, ",")), trackerItems.get(i).minIdx54, ",")), trackerItems.get(i).minIdx55, ",")), trackerItems.get(i).minIdx56, ",")),
                    trackerItems.get(i).minIdx57, ",")), trackerItems.get(i).minIdx58, ",")), trackerItems.get(i).minIdx59, ","))
                    .append(trackerItems.get(i).minIdx60).toString();

        }
        // A total of "" or "0" is stored as "". A table with no time counted clears the stored
        // total instead of saving a zero.
        String selectedTotal = getSelectedTotalTime();
        if (StringUtil.nvl(getSelectedTotalTime()).equals("")
                || StringUtil.nvl(getSelectedTotalTime()).equals("0"))
            selectedTotal = "";
        dbHelper.updateTimeTrackerTime(selectedIndex, selectedTotal);
        // A new record is inserted only when no plan is held and the total is non-empty, so a save
        // with no time never creates a record. An existing record is still updated in the else
        // branch, even when the total has dropped to "".
        if (planInfo == null) {
            if (!StringUtil.nvl(selectedTotal).equals("")) {
                // Keeping the new record in planInfo makes the next save take the update branch
                // instead of inserting a second record.
                planInfo = new PhotoItem();
                // The new record is tagged "TIME_TRACKER" in data1 and data2, keyed by
                // selectedIndex in data3 and by date in data4. data5 to data7 take the value,
                // index and colour lists in that order, the same slots the update branch rewrites.
                planInfo.data1 = "TIME_TRACKER";
                planInfo.data2 = "TIME_TRACKER";
                planInfo.data3 = selectedIndex + "";
                planInfo.data4 = date;
                planInfo.data5 = value;
                planInfo.data6 = index;
                planInfo.data7 = color;
                dbHelper.setMultiInfo3(planInfo);
            }
        } else {
            // Only the three lists are replaced. data1 to data4 keep whatever the held record
            // already contains, so a changed date or selectedIndex is not written here.
            planInfo.data5 = value;
            planInfo.data6 = index;
            planInfo.data7 = color;
            dbHelper.updateTimeTracker(planInfo);
        }
        // The total and the plan record have already been written by this point. A failure while
        // saving the colour leaves them in place.
        try {
            String background = "";
            // The colour record is looked up by schIdx, while the total and plan use
            // selectedIndex.
            PhotoItem tracker = dbHelper.getTimeTrackerColor(schIdx + "");
            // With no colour record for this schIdx, one is inserted, tagged "TIME_TRACKER" and
            // "TIME_TRACKER_COLOR", with schIdx in data3 and the colour in data4.
            if (tracker == null) {
                tracker = new PhotoItem();
                tracker.data1 = "TIME_TRACKER";
                tracker.data2 = "TIME_TRACKER_COLOR";
                tracker.data3 = schIdx + "";
                tracker.data4 = selectedColor;
                dbHelper.setMultiInfo3(tracker);

            } else {
                // The stored data3 is passed back unchanged, so only the colour is replaced. The
                // background argument is always "" from this method.
                dbHelper.updateTimeTrackerColor(tracker.idx, tracker.data3, selectedColor, background);
            }
        } catch (Exception e) {
        }
    }

}
