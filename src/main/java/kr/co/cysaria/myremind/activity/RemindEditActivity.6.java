package kr.co.cysaria.myremind.activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.MessageDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;

/**
 * Edit screen for one reminder. Its fields also hold state for updateTimeLines: itemIdx picks
 * which item's minutes count, isPlanMode and planTime choose the header text, and planSum and
 * planCount receive the results.
 */
public class RemindEditActivity extends BaseActivity {
    public boolean showSaveToast;
    public RemindDao dbHelper;
    public ScheduleEvent remindItem;
    public MessageDialog confirmDialog;
    /**
     * Compared with every minIdx value in the grid. Only minutes whose stored index equals this
     * value are counted and colored. At the default of 0, minutes stored with index 0 match.
     */
    public int itemIdx = 0;
    public int checkBoxCount = 0;
    public int planMinutes = 0;
    /**
     * Color int for the column header labels and the hour labels of the grid. At the default of 0
     * the labels are fully transparent, because an int color of 0 has zero alpha.
     */
    public int textColor = 0;
    public boolean photoChanged = false;
    public ImageView arrowIcon;
    public TextView shareText;
    public PopupWindow popupWindow;
    public LinearLayout statusLayout;
    public TextView statusText;
    public RelativeLayout commentCancelButton;
    public RelativeLayout dateRangeLayout;
    public RelativeLayout timeTrackerLayout;
    public RelativeLayout contentLayout2;
    public LinearLayout itemContainer;
    public LinearLayout itemBarLayout;
    public ImageView habitIcon;
    public TextView timeTrackerLabel;
    public TextView dateText2;
    /**
     * When true, updateTimeLines shows only the planTime summary and skips the remindItem tracker
     * and plan labels.
     */
    public boolean isPlanMode = false;
    /**
     * Expected as "hours:minutes", for example "1:30". In plan mode an empty value leaves the
     * header views untouched.
     */
    public String planTime = "";
    /**
     * updateTimeLines sets this to the number of minutes in photoItem1 marked for itemIdx. It is
     * reset only when photoItem1 is non-null, so a null argument leaves the previous count in
     * place.
     */
    public int planSum = 0;
    /**
     * Same as planSum, but counted from photoItem2.
     */
    public int planCount = 0;

    /**
     * Rebuilds the time grid in itemContainer: a header row, then one row per hour from the
     * earliest to the latest hour that holds a minute for itemIdx. photoItem1 is parsed into
     * realList and photoItem2 into fullList, and both are painted onto the same rows, fullList
     * last. Every failure is swallowed, so an exception partway through leaves whatever views were
     * already added.
     */
    public final void updateTimeLines(PhotoItem photoItem1, PhotoItem photoItem2) {
        // With neither source there is nothing to draw, and the container and labels are left
        // exactly as they were.
        if (photoItem1 == null && photoItem2 == null) return;

        PhotoItem photoItem = null;
        // Every step below runs inside this try. Any uncaught failure ends the method quietly at
        // the point it reached.
        try {
            // The line setting is read on every call. It decides the border color of every hour
            // row drawn below.
            photoItem = dbHelper.getTimeTrackerSetting();
            String lineColor = "";

            // No stored setting yet. Build a default from the user's pointColor, reloading user
            // data once if the cached settings have no color, and save it so later calls find a
            // stored record.
            if (photoItem == null) {
                AppSettings appSettings = AppSettings.getInstance();
                lineColor = appSettings.pointColor;

                if (ReminderUtils.nvl(lineColor).equals("")) {
                    ReminderUtils.loadUserData(this);
                    appSettings = AppSettings.getInstance();
                    lineColor = appSettings.pointColor;

                    // Last fallback, used when even the reloaded settings carry no point color.
                    if (ReminderUtils.nvl(lineColor).equals(""))
                        lineColor = "#232323";
                }

                // Below, data3 is read as the color mode and data4 as the stored color; the
                // remaining fields are written as constants.
                photoItem = new PhotoItem();

                photoItem.data1 = "TIME_TRACKER";
                photoItem.data2 = "TIME_TRACKER_SETTING";
                photoItem.data3 = "T";
                photoItem.data4 = lineColor;
                photoItem.data5 = "Y";
                photoItem.data6 = "0";

                // This is saved before the mode check below, so the record persists even if
                // building the grid later fails.
                dbHelper.setMultiInfo3(photoItem);
            }

            // Modes "S" and "C" use the color stored in data4. Every other mode, including the "T"
            // written by the default above, takes the current pointColor from AppSettings.
            if (ReminderUtils.nvl(photoItem.data3).equals("S")) {
                lineColor = photoItem.data4;
            } else if (ReminderUtils.nvl(photoItem.data3).equals("C")) {
                lineColor = photoItem.data4;
            } else {
                AppSettings appSettings = AppSettings.getInstance();
                lineColor = appSettings.pointColor;
            }

            // Plan mode shows only the planTime summary in dateText2; the tracker label stays
            // hidden.
            if (isPlanMode) {
                // Exceptions in this block are swallowed, so a failure leaves the header in
                // whatever state it had reached.
                try {
                    // The header views are reset only when there is a plan time to show.
                    if (!ReminderUtils.nvl(planTime).equals("")) {
                        // Clears the rows from any earlier call before the header and hour rows
                        // are added again below.
                        itemContainer.removeAllViews();
                        itemContainer.setVisibility(View.VISIBLE);

                        itemBarLayout.setVisibility(View.VISIBLE);
                        dateText2.setVisibility(View.GONE);
                        timeTrackerLabel.setVisibility(View.GONE);

                        String temp = "";

                        // planTime splits at the colon into hours and minutes. Any result other
                        // than exactly two parts leaves temp empty, and the label ends in " - ".
                        String[] timeDatas = planTime.split("[:]");

                        if (timeDatas.length == 2) {
                            // Zero is recognized only as the exact text "0". Examples: "0:45"
                            // gives "45m", "2:0" gives "2h", "1:30" gives "1h 30m", and "00:30"
                            // gives "00h 30m".
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        dateText2.setText(getResources().getString(R.string.time_plan) + " - " + ReminderUtils.nvl(temp));
                        dateText2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            } else {
                // Outside plan mode the container is always cleared, and both labels start hidden.
                // Each label is shown again only if its remindItem field is set.
                itemContainer.removeAllViews();
                itemContainer.setVisibility(View.VISIBLE);

                itemBarLayout.setVisibility(View.VISIBLE);
                dateText2.setVisibility(View.GONE);
                timeTrackerLabel.setVisibility(View.GONE);


                // Records whether the tracker label was shown, so the plan label below knows
                // whether to add a separator.
                boolean showTracker = false;

                try {
                    // remindItem.data3 holds the tracked time as "hours:minutes" and is formatted
                    // the same way as planTime.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data3).equals("")) {
                        String temp = "";

                        String[] timeDatas = remindItem.data3.split("[:]");

                        if (timeDatas.length == 2) {
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        // showTracker is set only after the label is filled in, so a failure in
                        // this block also drops the separator below.
                        timeTrackerLabel.setText(getResources().getString(R.string.time_tracker) + " - " + ReminderUtils.nvl(temp));
                        timeTrackerLabel.setVisibility(View.VISIBLE);
                        showTracker = true;
                    }
                } catch (Exception e) {
                }

                try {
                    // remindItem.data6 holds the planned time as "hours:minutes". This block must
                    // run after the tracker block because it reads showTracker.
                    if (remindItem != null && !ReminderUtils.nvl(remindItem.data6).equals("")) {
                        String temp = "";

                        String[] timeDatas = remindItem.data6.split("[:]");

                        if (timeDatas.length == 2) {
                            if (ReminderUtils.nvl(timeDatas[0]).equals("0"))
                                temp = timeDatas[1] + "m";
                            else {
                                if (timeDatas[1].equals("0"))
                                    temp = timeDatas[0] + "h";
                                else
                                    temp = timeDatas[0] + "h " + timeDatas[1] + "m";
                            }
                        }

                        // When both labels are shown, dateText2 ends in "  |  ", so a plan of
                        // "1:30" reads as the plan label, " - 1h 30m", then the separator.
                        String space = "";

                        if (showTracker)
                            space = "  |  ";

                        dateText2.setText(getResources().getString(R.string.time_plan) + " - " + ReminderUtils.nvl(temp) + space);
                        dateText2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            // Header row with the minute labels
            final LayoutInflater inflater = LayoutInflater.from(this);

            // Inflated with no parent, so the root's layout_* attributes are not applied and the
            // container's default layout params are used when it is added.
            View itemLayout = inflater.inflate(R.layout.time_tracker_view_top_item, null);

            // Six header labels, one above each ten-minute column group of the hour rows.
            TextView tvTime1 = (TextView) itemLayout.findViewById(R.id.tv_time1);
            TextView tvTime2 = (TextView) itemLayout.findViewById(R.id.tv_time2);
            TextView tvTime3 = (TextView) itemLayout.findViewById(R.id.tv_time3);
            TextView tvTime4 = (TextView) itemLayout.findViewById(R.id.tv_time4);
            TextView tvTime5 = (TextView) itemLayout.findViewById(R.id.tv_time5);
            TextView tvTime6 = (TextView) itemLayout.findViewById(R.id.tv_time6);

            ReminderUtils.setFontType(this, tvTime1);
            ReminderUtils.setFontType(this, tvTime2);
            ReminderUtils.setFontType(this, tvTime3);
            ReminderUtils.setFontType(this, tvTime4);
            ReminderUtils.setFontType(this, tvTime5);
            ReminderUtils.setFontType(this, tvTime6);

            tvTime1.setTextColor(textColor);
            tvTime2.setTextColor(textColor);
            tvTime3.setTextColor(textColor);
            tvTime4.setTextColor(textColor);
            tvTime5.setTextColor(textColor);
            tvTime6.setTextColor(textColor);

            // The header is added even when no hour row follows. If nothing is painted, it is
            // hidden with the rest of the container at the end.
            itemContainer.addView(itemLayout);


            // realList gets photoItem1's hours and fullList gets photoItem2's. Both are read with
            // the same hour index i when painting, so each must hold a record for every row drawn;
            // a shorter list throws, and the catch around the paint loop stops adding rows.
            ArrayList<MinuteRecord> fullList = new ArrayList<MinuteRecord>();
            ArrayList<MinuteRecord> realList = new ArrayList<MinuteRecord>();

            // These track the first and last matching minute of the pass in progress, encoded as
            // hour * 60 + minute. 0 means no match yet.
            int firstMin = 0;
            int lastMin = 0;
            // Earliest and latest matching hour and minute: the time* values come from photoItem1
            // and the real* values from photoItem2. The hour values are 1-based row numbers, and 0
            // means none.
            int timeFirstHour = 0;
            int timeFirstMin = 0;
            int timeLastHour = 0;
            int timeLastMin = 0;
            int realFirstHour = 0;
            int realFirstMin = 0;
            int realLastHour = 0;
            int realLastMin = 0;
            String tempTimeDatas;
            String tempTimeDatas2;
            String tempTimeDatas3;
            String[] timeDatas;
            String[] timeDatas2;
            String[] timeDatas3;

            // data5/data6/data7 hold one '|'-separated entry per hour, each with 60 comma-separated
            // values: minute flags, minute item indexes and minute colors
            if (photoItem1 != null) {
                // Reset only here, so the count covers this call's photoItem1 alone.
                planSum = 0;
                // An empty field splits into a single empty hour entry. Parsing that entry throws
                // at once, and this pass ends with no records.
                tempTimeDatas = ReminderUtils.nvl(photoItem1.data5);
                tempTimeDatas2 = ReminderUtils.nvl(photoItem1.data6);
                tempTimeDatas3 = ReminderUtils.nvl(photoItem1.data7);

                // The three fields must hold the same number of hour entries in the same order;
                // entry i of each one describes hour i.
                timeDatas = tempTimeDatas.split("[|]");
                timeDatas2 = tempTimeDatas2.split("[|]");
                timeDatas3 = tempTimeDatas3.split("[|]");

                // Any parse failure ends this pass. The records, count and range gathered before
                // it are kept.
                try {
                    // One MinuteRecord per hour entry. Hour i is labeled with getHourFormat of i.
                    for (int i = 0; i < timeDatas.length; i++) {
                        MinuteRecord minuteRecord = new MinuteRecord();
                        minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                        minuteRecord.color = ReminderUtils.nvl(photoItem1.data6);
                        // Every record carries the same line color, which is used for its row
                        // borders when drawn.
                        minuteRecord.lineColor = ReminderUtils.nvl(lineColor);

                        // Each hour entry must hold 60 comma-separated integers. String.split
                        // drops trailing empty strings, so an entry ending in empty fields comes
                        // out shorter. A short or non-numeric entry throws, and the catch ends
                        // this pass with the hours read so far.
                        String[] splitTimeData = timeDatas[i].split(",");
                        // Index 0 holds minute 1, and index k holds minute k + 1.
                        minuteRecord.min1 = Integer.parseInt(splitTimeData[0]);
                        minuteRecord.min2 = Integer.parseInt(splitTimeData[1]);
                        minuteRecord.min3 = Integer.parseInt(splitTimeData[2]);
                        minuteRecord.min4 = Integer.parseInt(splitTimeData[3]);
                        minuteRecord.min5 = Integer.parseInt(splitTimeData[4]);
                        minuteRecord.min6 = Integer.parseInt(splitTimeData[5]);
                        minuteRecord.min7 = Integer.parseInt(splitTimeData[6]);
                        minuteRecord.min8 = Integer.parseInt(splitTimeData[7]);
                        minuteRecord.min9 = Integer.parseInt(splitTimeData[8]);
                        minuteRecord.min10 = Integer.parseInt(splitTimeData[9]);
                        minuteRecord.min11 = Integer.parseInt(splitTimeData[10]);
                        minuteRecord.min12 = Integer.parseInt(splitTimeData[11]);
                        minuteRecord.min13 = Integer.parseInt(splitTimeData[12]);
                        minuteRecord.min14 = Integer.parseInt(splitTimeData[13]);
                        minuteRecord.min15 = Integer.parseInt(splitTimeData[14]);
                        minuteRecord.min16 = Integer.parseInt(splitTimeData[15]);
                        minuteRecord.min17 = Integer.parseInt(splitTimeData[16]);
                        minuteRecord.min18 = Integer.parseInt(splitTimeData[17]);
                        minuteRecord.min19 = Integer.parseInt(splitTimeData[18]);
                        minuteRecord.min20 = Integer.parseInt(splitTimeData[19]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);
                        minuteRecord.min31 = Integer.parseInt(splitTimeData[30]);
                        minuteRecord.min32 = Integer.parseInt(splitTimeData[31]);
                        minuteRecord.min33 = Integer.parseInt(splitTimeData[32]);
                        minuteRecord.min34 = Integer.parseInt(splitTimeData[33]);
                        minuteRecord.min35 = Integer.parseInt(splitTimeData[34]);
                        minuteRecord.min36 = Integer.parseInt(splitTimeData[35]);
                        minuteRecord.min37 = Integer.parseInt(splitTimeData[36]);
                        minuteRecord.min38 = Integer.parseInt(splitTimeData[37]);
                        minuteRecord.min39 = Integer.parseInt(splitTimeData[38]);
                        minuteRecord.min40 = Integer.parseInt(splitTimeData[39]);

                        minuteRecord.min41 = Integer.parseInt(splitTimeData[40]);
                        minuteRecord.min42 = Integer.parseInt(splitTimeData[41]);
                        minuteRecord.min43 = Integer.parseInt(splitTimeData[42]);
                        minuteRecord.min44 = Integer.parseInt(splitTimeData[43]);
                        minuteRecord.min45 = Integer.parseInt(splitTimeData[44]);
                        minuteRecord.min46 = Integer.parseInt(splitTimeData[45]);
                        minuteRecord.min47 = Integer.parseInt(splitTimeData[46]);
                        minuteRecord.min48 = Integer.parseInt(splitTimeData[47]);
                        minuteRecord.min49 = Integer.parseInt(splitTimeData[48]);
                        minuteRecord.min50 = Integer.parseInt(splitTimeData[49]);

                        minuteRecord.min51 = Integer.parseInt(splitTimeData[50]);
                        minuteRecord.min52 = Integer.parseInt(splitTimeData[51]);
                        minuteRecord.min53 = Integer.parseInt(splitTimeData[52]);
                        minuteRecord.min54 = Integer.parseInt(splitTimeData[53]);
                        minuteRecord.min55 = Integer.parseInt(splitTimeData[54]);
                        minuteRecord.min56 = Integer.parseInt(splitTimeData[55]);
                        minuteRecord.min57 = Integer.parseInt(splitTimeData[56]);
                        minuteRecord.min58 = Integer.parseInt(splitTimeData[57]);
                        minuteRecord.min59 = Integer.parseInt(splitTimeData[58]);
                        minuteRecord.min60 = Integer.parseInt(splitTimeData[59]);

                        String[] splitTimeData2 = timeDatas2[i].split(",");
                        // Item indexes for the same 60 minutes. Each one is compared with itemIdx
                        // to decide whether the flag above counts.
                        minuteRecord.minIdx1 = Integer.parseInt(splitTimeData2[0]);
                        minuteRecord.minIdx2 = Integer.parseInt(splitTimeData2[1]);
                        minuteRecord.minIdx3 = Integer.parseInt(splitTimeData2[2]);
                        minuteRecord.minIdx4 = Integer.parseInt(splitTimeData2[3]);
                        minuteRecord.minIdx5 = Integer.parseInt(splitTimeData2[4]);
                        minuteRecord.minIdx6 = Integer.parseInt(splitTimeData2[5]);
                        minuteRecord.minIdx7 = Integer.parseInt(splitTimeData2[6]);
                        minuteRecord.minIdx8 = Integer.parseInt(splitTimeData2[7]);
                        minuteRecord.minIdx9 = Integer.parseInt(splitTimeData2[8]);
                        minuteRecord.minIdx10 = Integer.parseInt(splitTimeData2[9]);
                        minuteRecord.minIdx11 = Integer.parseInt(splitTimeData2[10]);
                        minuteRecord.minIdx12 = Integer.parseInt(splitTimeData2[11]);
                        minuteRecord.minIdx13 = Integer.parseInt(splitTimeData2[12]);
                        minuteRecord.minIdx14 = Integer.parseInt(splitTimeData2[13]);
                        minuteRecord.minIdx15 = Integer.parseInt(splitTimeData2[14]);
                        minuteRecord.minIdx16 = Integer.parseInt(splitTimeData2[15]);
                        minuteRecord.minIdx17 = Integer.parseInt(splitTimeData2[16]);
                        minuteRecord.minIdx18 = Integer.parseInt(splitTimeData2[17]);
                        minuteRecord.minIdx19 = Integer.parseInt(splitTimeData2[18]);
                        minuteRecord.minIdx20 = Integer.parseInt(splitTimeData2[19]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);
                        minuteRecord.minIdx31 = Integer.parseInt(splitTimeData2[30]);
                        minuteRecord.minIdx32 = Integer.parseInt(splitTimeData2[31]);
                        minuteRecord.minIdx33 = Integer.parseInt(splitTimeData2[32]);
                        minuteRecord.minIdx34 = Integer.parseInt(splitTimeData2[33]);
                        minuteRecord.minIdx35 = Integer.parseInt(splitTimeData2[34]);
                        minuteRecord.minIdx36 = Integer.parseInt(splitTimeData2[35]);
                        minuteRecord.minIdx37 = Integer.parseInt(splitTimeData2[36]);
                        minuteRecord.minIdx38 = Integer.parseInt(splitTimeData2[37]);
                        minuteRecord.minIdx39 = Integer.parseInt(splitTimeData2[38]);
                        minuteRecord.minIdx40 = Integer.parseInt(splitTimeData2[39]);

                        minuteRecord.minIdx41 = Integer.parseInt(splitTimeData2[40]);
                        minuteRecord.minIdx42 = Integer.parseInt(splitTimeData2[41]);
                        minuteRecord.minIdx43 = Integer.parseInt(splitTimeData2[42]);
                        minuteRecord.minIdx44 = Integer.parseInt(splitTimeData2[43]);
                        minuteRecord.minIdx45 = Integer.parseInt(splitTimeData2[44]);
                        minuteRecord.minIdx46 = Integer.parseInt(splitTimeData2[45]);
                        minuteRecord.minIdx47 = Integer.parseInt(splitTimeData2[46]);
                        minuteRecord.minIdx48 = Integer.parseInt(splitTimeData2[47]);
                        minuteRecord.minIdx49 = Integer.parseInt(splitTimeData2[48]);
                        minuteRecord.minIdx50 = Integer.parseInt(splitTimeData2[49]);

                        minuteRecord.minIdx51 = Integer.parseInt(splitTimeData2[50]);
                        minuteRecord.minIdx52 = Integer.parseInt(splitTimeData2[51]);
                        minuteRecord.minIdx53 = Integer.parseInt(splitTimeData2[52]);
                        minuteRecord.minIdx54 = Integer.parseInt(splitTimeData2[53]);
                        minuteRecord.minIdx55 = Integer.parseInt(splitTimeData2[54]);
                        minuteRecord.minIdx56 = Integer.parseInt(splitTimeData2[55]);
                        minuteRecord.minIdx57 = Integer.parseInt(splitTimeData2[56]);
                        minuteRecord.minIdx58 = Integer.parseInt(splitTimeData2[57]);
                        minuteRecord.minIdx59 = Integer.parseInt(splitTimeData2[58]);
                        minuteRecord.minIdx60 = Integer.parseInt(splitTimeData2[59]);


                        // Colors for the same 60 minutes. Empty fields may appear in the middle
                        // but not at the end: split drops trailing empties, and indexing past them
                        // throws.
                        String[] splitTimeData3 = timeDatas3[i].split(",");

                        // Both "" and "0" mean no color. The minColor field then keeps the value
                        // MinuteRecord starts with.
                        if (!splitTimeData3[0].equals("") && !splitTimeData3[0].equals("0"))
                            minuteRecord.minColor1 = splitTimeData3[0];

                        if (!splitTimeData3[1].equals("") && !splitTimeData3[1].equals("0"))
                            minuteRecord.minColor2 = splitTimeData3[1];

                        if (!splitTimeData3[2].equals("") && !splitTimeData3[2].equals("0"))
                            minuteRecord.minColor3 = splitTimeData3[2];

                        if (!splitTimeData3[3].equals("") && !splitTimeData3[3].equals("0"))
                            minuteRecord.minColor4 = splitTimeData3[3];

                        if (!splitTimeData3[4].equals("") && !splitTimeData3[4].equals("0"))
                            minuteRecord.minColor5 = splitTimeData3[4];

                        if (!splitTimeData3[5].equals("") && !splitTimeData3[5].equals("0"))
                            minuteRecord.minColor6 = splitTimeData3[5];

                        if (!splitTimeData3[6].equals("") && !splitTimeData3[6].equals("0"))
                            minuteRecord.minColor7 = splitTimeData3[6];

                        if (!splitTimeData3[7].equals("") && !splitTimeData3[7].equals("0"))
                            minuteRecord.minColor8 = splitTimeData3[7];

                        if (!splitTimeData3[8].equals("") && !splitTimeData3[8].equals("0"))
                            minuteRecord.minColor9 = splitTimeData3[8];

                        if (!splitTimeData3[9].equals("") && !splitTimeData3[9].equals("0"))
                            minuteRecord.minColor10 = splitTimeData3[9];

                        if (!splitTimeData3[10].equals("") && !splitTimeData3[10].equals("0"))
                            minuteRecord.minColor11 = splitTimeData3[10];

                        if (!splitTimeData3[11].equals("") && !splitTimeData3[11].equals("0"))
                            minuteRecord.minColor12 = splitTimeData3[11];

                        if (!splitTimeData3[12].equals("") && !splitTimeData3[12].equals("0"))
                            minuteRecord.minColor13 = splitTimeData3[12];

                        if (!splitTimeData3[13].equals("") && !splitTimeData3[13].equals("0"))
                            minuteRecord.minColor14 = splitTimeData3[13];

                        if (!splitTimeData3[14].equals("") && !splitTimeData3[14].equals("0"))
                            minuteRecord.minColor15 = splitTimeData3[14];

                        if (!splitTimeData3[15].equals("") && !splitTimeData3[15].equals("0"))
                            minuteRecord.minColor16 = splitTimeData3[15];

                        if (!splitTimeData3[16].equals("") && !splitTimeData3[16].equals("0"))
                            minuteRecord.minColor17 = splitTimeData3[16];

                        if (!splitTimeData3[17].equals("") && !splitTimeData3[17].equals("0"))
                            minuteRecord.minColor18 = splitTimeData3[17];

                        if (!splitTimeData3[18].equals("") && !splitTimeData3[18].equals("0"))
                            minuteRecord.minColor19 = splitTimeData3[18];

                        if (!splitTimeData3[19].equals("") && !splitTimeData3[19].equals("0"))
                            minuteRecord.minColor20 = splitTimeData3[19];

                        if (!splitTimeData3[20].equals("") && !splitTimeData3[20].equals("0"))
                            minuteRecord.minColor21 = splitTimeData3[20];

                        if (!splitTimeData3[21].equals("") && !splitTimeData3[21].equals("0"))
                            minuteRecord.minColor22 = splitTimeData3[21];

                        if (!splitTimeData3[22].equals("") && !splitTimeData3[22].equals("0"))
                            minuteRecord.minColor23 = splitTimeData3[22];

                        if (!splitTimeData3[23].equals("") && !splitTimeData3[23].equals("0"))
                            minuteRecord.minColor24 = splitTimeData3[23];

                        if (!splitTimeData3[24].equals("") && !splitTimeData3[24].equals("0"))
                            minuteRecord.minColor25 = splitTimeData3[24];

                        if (!splitTimeData3[25].equals("") && !splitTimeData3[25].equals("0"))
                            minuteRecord.minColor26 = splitTimeData3[25];

                        if (!splitTimeData3[26].equals("") && !splitTimeData3[26].equals("0"))
                            minuteRecord.minColor27 = splitTimeData3[26];

                        if (!splitTimeData3[27].equals("") && !splitTimeData3[27].equals("0"))
                            minuteRecord.minColor28 = splitTimeData3[27];

                        if (!splitTimeData3[28].equals("") && !splitTimeData3[28].equals("0"))
                            minuteRecord.minColor29 = splitTimeData3[28];

                        if (!splitTimeData3[29].equals("") && !splitTimeData3[29].equals("0"))
                            minuteRecord.minColor30 = splitTimeData3[29];

                        if (!splitTimeData3[30].equals("") && !splitTimeData3[30].equals("0"))
                            minuteRecord.minColor31 = splitTimeData3[30];

                        if (!splitTimeData3[31].equals("") && !splitTimeData3[31].equals("0"))
                            minuteRecord.minColor32 = splitTimeData3[31];

                        if (!splitTimeData3[32].equals("") && !splitTimeData3[32].equals("0"))
                            minuteRecord.minColor33 = splitTimeData3[32];

                        if (!splitTimeData3[33].equals("") && !splitTimeData3[33].equals("0"))
                            minuteRecord.minColor34 = splitTimeData3[33];

                        if (!splitTimeData3[34].equals("") && !splitTimeData3[34].equals("0"))
                            minuteRecord.minColor35 = splitTimeData3[34];

                        if (!splitTimeData3[35].equals("") && !splitTimeData3[35].equals("0"))
                            minuteRecord.minColor36 = splitTimeData3[35];

                        if (!splitTimeData3[36].equals("") && !splitTimeData3[36].equals("0"))
                            minuteRecord.minColor37 = splitTimeData3[36];

                        if (!splitTimeData3[37].equals("") && !splitTimeData3[37].equals("0"))
                            minuteRecord.minColor38 = splitTimeData3[37];

                        if (!splitTimeData3[38].equals("") && !splitTimeData3[38].equals("0"))
                            minuteRecord.minColor39 = splitTimeData3[38];

                        if (!splitTimeData3[39].equals("") && !splitTimeData3[39].equals("0"))
                            minuteRecord.minColor40 = splitTimeData3[39];

                        if (!splitTimeData3[40].equals("") && !splitTimeData3[40].equals("0"))
                            minuteRecord.minColor41 = splitTimeData3[40];

                        if (!splitTimeData3[41].equals("") && !splitTimeData3[41].equals("0"))
                            minuteRecord.minColor42 = splitTimeData3[41];

                        if (!splitTimeData3[42].equals("") && !splitTimeData3[42].equals("0"))
                            minuteRecord.minColor43 = splitTimeData3[42];

                        if (!splitTimeData3[43].equals("") && !splitTimeData3[43].equals("0"))
                            minuteRecord.minColor44 = splitTimeData3[43];

                        if (!splitTimeData3[44].equals("") && !splitTimeData3[44].equals("0"))
                            minuteRecord.minColor45 = splitTimeData3[44];

                        if (!splitTimeData3[45].equals("") && !splitTimeData3[45].equals("0"))
                            minuteRecord.minColor46 = splitTimeData3[45];

                        if (!splitTimeData3[46].equals("") && !splitTimeData3[46].equals("0"))
                            minuteRecord.minColor47 = splitTimeData3[46];

                        if (!splitTimeData3[47].equals("") && !splitTimeData3[47].equals("0"))
                            minuteRecord.minColor48 = splitTimeData3[47];

                        if (!splitTimeData3[48].equals("") && !splitTimeData3[48].equals("0"))
                            minuteRecord.minColor49 = splitTimeData3[48];

                        if (!splitTimeData3[49].equals("") && !splitTimeData3[49].equals("0"))
                            minuteRecord.minColor50 = splitTimeData3[49];

                        if (!splitTimeData3[50].equals("") && !splitTimeData3[50].equals("0"))
                            minuteRecord.minColor51 = splitTimeData3[50];

                        if (!splitTimeData3[51].equals("") && !splitTimeData3[51].equals("0"))
                            minuteRecord.minColor52 = splitTimeData3[51];

                        if (!splitTimeData3[52].equals("") && !splitTimeData3[52].equals("0"))
                            minuteRecord.minColor53 = splitTimeData3[52];

                        if (!splitTimeData3[53].equals("") && !splitTimeData3[53].equals("0"))
                            minuteRecord.minColor54 = splitTimeData3[53];

                        if (!splitTimeData3[54].equals("") && !splitTimeData3[54].equals("0"))
                            minuteRecord.minColor55 = splitTimeData3[54];

                        if (!splitTimeData3[55].equals("") && !splitTimeData3[55].equals("0"))
                            minuteRecord.minColor56 = splitTimeData3[55];

                        if (!splitTimeData3[56].equals("") && !splitTimeData3[56].equals("0"))
                            minuteRecord.minColor57 = splitTimeData3[56];

                        if (!splitTimeData3[57].equals("") && !splitTimeData3[57].equals("0"))
                            minuteRecord.minColor58 = splitTimeData3[57];

                        if (!splitTimeData3[58].equals("") && !splitTimeData3[58].equals("0"))
                            minuteRecord.minColor59 = splitTimeData3[58];

                        if (!splitTimeData3[59].equals("") && !splitTimeData3[59].equals("0"))
                            minuteRecord.minColor60 = splitTimeData3[59];

                        // A minute counts only when its flag is exactly 1 and its index equals
                        // itemIdx. Each such minute adds one to planSum.
                        int tempData = 0;

                        if (minuteRecord.min1 == 1) {
                            if (minuteRecord.minIdx1 == itemIdx) {
                                planSum++;
                                // Minute m of hour i is stored as i * 60 + m, with m from 1 to 60.
                                // Example: hour 9, minute 15 gives 555; minute 60 of hour 8 gives
                                // 540.
                                tempData = i * 60 + 1;

                                // The first match sets firstMin. tempData is always at least 1, so
                                // 0 can mean "unset". Minutes are scanned in increasing order, so
                                // lastMin ends on the latest match.
                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min2 == 1) {
                            if (minuteRecord.minIdx2 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 2;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min3 == 1) {
                            if (minuteRecord.minIdx3 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 3;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min4 == 1) {
                            if (minuteRecord.minIdx4 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 4;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min5 == 1) {
                            if (minuteRecord.minIdx5 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 5;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min6 == 1) {
                            if (minuteRecord.minIdx6 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 6;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min7 == 1) {
                            if (minuteRecord.minIdx7 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 7;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min8 == 1) {
                            if (minuteRecord.minIdx8 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 8;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min9 == 1) {
                            if (minuteRecord.minIdx9 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 9;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min10 == 1) {
                            if (minuteRecord.minIdx10 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 10;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min11 == 1) {
                            if (minuteRecord.minIdx11 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 11;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min12 == 1) {
                            if (minuteRecord.minIdx12 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 12;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min13 == 1) {
                            if (minuteRecord.minIdx13 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 13;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min14 == 1) {
                            if (minuteRecord.minIdx14 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 14;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min15 == 1) {
                            if (minuteRecord.minIdx15 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 15;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min16 == 1) {
                            if (minuteRecord.minIdx16 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 16;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min17 == 1) {
                            if (minuteRecord.minIdx17 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 17;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min18 == 1) {
                            if (minuteRecord.minIdx18 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 18;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min19 == 1) {
                            if (minuteRecord.minIdx19 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 19;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min20 == 1) {
                            if (minuteRecord.minIdx20 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 20;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min21 == 1) {
                            if (minuteRecord.minIdx21 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 21;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min22 == 1) {
                            if (minuteRecord.minIdx22 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 22;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min23 == 1) {
                            if (minuteRecord.minIdx23 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 23;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min24 == 1) {
                            if (minuteRecord.minIdx24 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 24;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min25 == 1) {
                            if (minuteRecord.minIdx25 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 25;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min26 == 1) {
                            if (minuteRecord.minIdx26 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 26;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min27 == 1) {
                            if (minuteRecord.minIdx27 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 27;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min28 == 1) {
                            if (minuteRecord.minIdx28 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 28;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min29 == 1) {
                            if (minuteRecord.minIdx29 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 29;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min30 == 1) {
                            if (minuteRecord.minIdx30 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 30;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min31 == 1) {
                            if (minuteRecord.minIdx31 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 31;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min32 == 1) {
                            if (minuteRecord.minIdx32 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 32;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min33 == 1) {
                            if (minuteRecord.minIdx33 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 33;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min34 == 1) {
                            if (minuteRecord.minIdx34 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 34;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min35 == 1) {
                            if (minuteRecord.minIdx35 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 35;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min36 == 1) {
                            if (minuteRecord.minIdx36 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 36;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min37 == 1) {
                            if (minuteRecord.minIdx37 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 37;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min38 == 1) {
                            if (minuteRecord.minIdx38 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 38;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min39 == 1) {
                            if (minuteRecord.minIdx39 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 39;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min40 == 1) {
                            if (minuteRecord.minIdx40 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 40;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min41 == 1) {
                            if (minuteRecord.minIdx41 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 41;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min42 == 1) {
                            if (minuteRecord.minIdx42 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 42;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min43 == 1) {
                            if (minuteRecord.minIdx43 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 43;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min44 == 1) {
                            if (minuteRecord.minIdx44 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 44;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min45 == 1) {
                            if (minuteRecord.minIdx45 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 45;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min46 == 1) {
                            if (minuteRecord.minIdx46 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 46;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min47 == 1) {
                            if (minuteRecord.minIdx47 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 47;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min48 == 1) {
                            if (minuteRecord.minIdx48 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 48;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min49 == 1) {
                            if (minuteRecord.minIdx49 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 49;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min50 == 1) {
                            if (minuteRecord.minIdx50 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 50;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min51 == 1) {
                            if (minuteRecord.minIdx51 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 51;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min52 == 1) {
                            if (minuteRecord.minIdx52 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 52;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min53 == 1) {
                            if (minuteRecord.minIdx53 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 53;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min54 == 1) {
                            if (minuteRecord.minIdx54 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 54;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min55 == 1) {
                            if (minuteRecord.minIdx55 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 55;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min56 == 1) {
                            if (minuteRecord.minIdx56 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 56;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min57 == 1) {
                            if (minuteRecord.minIdx57 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 57;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min58 == 1) {
                            if (minuteRecord.minIdx58 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 58;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min59 == 1) {
                            if (minuteRecord.minIdx59 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 59;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min60 == 1) {
                            if (minuteRecord.minIdx60 == itemIdx) {
                                planSum++;
                                tempData = i * 60 + 60;

                                // Same result as the other minutes: the first match sets both
                                // values, and later matches move only lastMin.
                                if (firstMin == 0) {
                                    firstMin = tempData;
                                    lastMin = tempData;
                                } else {
                                    lastMin = tempData;
                                }
                            }
                        }

                        // Only fully parsed hours are added. The hour that throws is lost, along
                        // with every hour after it.
                        realList.add(minuteRecord);
                    }
                } catch (Exception e) {
                }

                // Hours read before a parse failure still count toward this range.
                timeFirstMin = firstMin;
                timeLastMin = lastMin;
            }

            // Cleared so the photoItem2 pass starts its own range instead of extending
            // photoItem1's.
            firstMin = 0;
            lastMin = 0;

            if (photoItem2 != null) {
                // Reset only here, so the count covers this call's photoItem2 alone.
                planCount = 0;
                // Same field layout as photoItem1: data5 holds flags, data6 item indexes and data7
                // colors, with one '|'-separated entry per hour.
                tempTimeDatas = ReminderUtils.nvl(photoItem2.data5);
                tempTimeDatas2 = ReminderUtils.nvl(photoItem2.data6);
                tempTimeDatas3 = ReminderUtils.nvl(photoItem2.data7);

                timeDatas = tempTimeDatas.split("[|]");
                timeDatas2 = tempTimeDatas2.split("[|]");
                timeDatas3 = tempTimeDatas3.split("[|]");

                // A parse failure ends this pass. The fullList records, planCount and range
                // gathered before it are kept.
                try {
                    // Parsed exactly like photoItem1, but matches add to planCount and the records
                    // go to fullList.
                    for (int i = 0; i < timeDatas.length; i++) {
                        MinuteRecord minuteRecord = new MinuteRecord();
                        minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                        minuteRecord.color = ReminderUtils.nvl(photoItem2.data6);
                        minuteRecord.lineColor = ReminderUtils.nvl(lineColor);

                        // Same rule as before: 60 integers per entry, with no trailing empty
                        // fields.
                        String[] splitTimeData = timeDatas[i].split(",");
                        minuteRecord.min1 = Integer.parseInt(splitTimeData[0]);
                        minuteRecord.min2 = Integer.parseInt(splitTimeData[1]);
                        minuteRecord.min3 = Integer.parseInt(splitTimeData[2]);
                        minuteRecord.min4 = Integer.parseInt(splitTimeData[3]);
                        minuteRecord.min5 = Integer.parseInt(splitTimeData[4]);
                        minuteRecord.min6 = Integer.parseInt(splitTimeData[5]);
                        minuteRecord.min7 = Integer.parseInt(splitTimeData[6]);
                        minuteRecord.min8 = Integer.parseInt(splitTimeData[7]);
                        minuteRecord.min9 = Integer.parseInt(splitTimeData[8]);
                        minuteRecord.min10 = Integer.parseInt(splitTimeData[9]);
                        minuteRecord.min11 = Integer.parseInt(splitTimeData[10]);
                        minuteRecord.min12 = Integer.parseInt(splitTimeData[11]);
                        minuteRecord.min13 = Integer.parseInt(splitTimeData[12]);
                        minuteRecord.min14 = Integer.parseInt(splitTimeData[13]);
                        minuteRecord.min15 = Integer.parseInt(splitTimeData[14]);
                        minuteRecord.min16 = Integer.parseInt(splitTimeData[15]);
                        minuteRecord.min17 = Integer.parseInt(splitTimeData[16]);
                        minuteRecord.min18 = Integer.parseInt(splitTimeData[17]);
                        minuteRecord.min19 = Integer.parseInt(splitTimeData[18]);
                        minuteRecord.min20 = Integer.parseInt(splitTimeData[19]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);

                        minuteRecord.min21 = Integer.parseInt(splitTimeData[20]);
                        minuteRecord.min22 = Integer.parseInt(splitTimeData[21]);
                        minuteRecord.min23 = Integer.parseInt(splitTimeData[22]);
                        minuteRecord.min24 = Integer.parseInt(splitTimeData[23]);
                        minuteRecord.min25 = Integer.parseInt(splitTimeData[24]);
                        minuteRecord.min26 = Integer.parseInt(splitTimeData[25]);
                        minuteRecord.min27 = Integer.parseInt(splitTimeData[26]);
                        minuteRecord.min28 = Integer.parseInt(splitTimeData[27]);
                        minuteRecord.min29 = Integer.parseInt(splitTimeData[28]);
                        minuteRecord.min30 = Integer.parseInt(splitTimeData[29]);
                        minuteRecord.min31 = Integer.parseInt(splitTimeData[30]);
                        minuteRecord.min32 = Integer.parseInt(splitTimeData[31]);
                        minuteRecord.min33 = Integer.parseInt(splitTimeData[32]);
                        minuteRecord.min34 = Integer.parseInt(splitTimeData[33]);
                        minuteRecord.min35 = Integer.parseInt(splitTimeData[34]);
                        minuteRecord.min36 = Integer.parseInt(splitTimeData[35]);
                        minuteRecord.min37 = Integer.parseInt(splitTimeData[36]);
                        minuteRecord.min38 = Integer.parseInt(splitTimeData[37]);
                        minuteRecord.min39 = Integer.parseInt(splitTimeData[38]);
                        minuteRecord.min40 = Integer.parseInt(splitTimeData[39]);

                        minuteRecord.min41 = Integer.parseInt(splitTimeData[40]);
                        minuteRecord.min42 = Integer.parseInt(splitTimeData[41]);
                        minuteRecord.min43 = Integer.parseInt(splitTimeData[42]);
                        minuteRecord.min44 = Integer.parseInt(splitTimeData[43]);
                        minuteRecord.min45 = Integer.parseInt(splitTimeData[44]);
                        minuteRecord.min46 = Integer.parseInt(splitTimeData[45]);
                        minuteRecord.min47 = Integer.parseInt(splitTimeData[46]);
                        minuteRecord.min48 = Integer.parseInt(splitTimeData[47]);
                        minuteRecord.min49 = Integer.parseInt(splitTimeData[48]);
                        minuteRecord.min50 = Integer.parseInt(splitTimeData[49]);

                        minuteRecord.min51 = Integer.parseInt(splitTimeData[50]);
                        minuteRecord.min52 = Integer.parseInt(splitTimeData[51]);
                        minuteRecord.min53 = Integer.parseInt(splitTimeData[52]);
                        minuteRecord.min54 = Integer.parseInt(splitTimeData[53]);
                        minuteRecord.min55 = Integer.parseInt(splitTimeData[54]);
                        minuteRecord.min56 = Integer.parseInt(splitTimeData[55]);
                        minuteRecord.min57 = Integer.parseInt(splitTimeData[56]);
                        minuteRecord.min58 = Integer.parseInt(splitTimeData[57]);
                        minuteRecord.min59 = Integer.parseInt(splitTimeData[58]);
                        minuteRecord.min60 = Integer.parseInt(splitTimeData[59]);

                        // Item indexes for the 60 minutes, compared with itemIdx below.
                        String[] splitTimeData2 = timeDatas2[i].split(",");
                        minuteRecord.minIdx1 = Integer.parseInt(splitTimeData2[0]);
                        minuteRecord.minIdx2 = Integer.parseInt(splitTimeData2[1]);
                        minuteRecord.minIdx3 = Integer.parseInt(splitTimeData2[2]);
                        minuteRecord.minIdx4 = Integer.parseInt(splitTimeData2[3]);
                        minuteRecord.minIdx5 = Integer.parseInt(splitTimeData2[4]);
                        minuteRecord.minIdx6 = Integer.parseInt(splitTimeData2[5]);
                        minuteRecord.minIdx7 = Integer.parseInt(splitTimeData2[6]);
                        minuteRecord.minIdx8 = Integer.parseInt(splitTimeData2[7]);
                        minuteRecord.minIdx9 = Integer.parseInt(splitTimeData2[8]);
                        minuteRecord.minIdx10 = Integer.parseInt(splitTimeData2[9]);
                        minuteRecord.minIdx11 = Integer.parseInt(splitTimeData2[10]);
                        minuteRecord.minIdx12 = Integer.parseInt(splitTimeData2[11]);
                        minuteRecord.minIdx13 = Integer.parseInt(splitTimeData2[12]);
                        minuteRecord.minIdx14 = Integer.parseInt(splitTimeData2[13]);
                        minuteRecord.minIdx15 = Integer.parseInt(splitTimeData2[14]);
                        minuteRecord.minIdx16 = Integer.parseInt(splitTimeData2[15]);
                        minuteRecord.minIdx17 = Integer.parseInt(splitTimeData2[16]);
                        minuteRecord.minIdx18 = Integer.parseInt(splitTimeData2[17]);
                        minuteRecord.minIdx19 = Integer.parseInt(splitTimeData2[18]);
                        minuteRecord.minIdx20 = Integer.parseInt(splitTimeData2[19]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);

                        minuteRecord.minIdx21 = Integer.parseInt(splitTimeData2[20]);
                        minuteRecord.minIdx22 = Integer.parseInt(splitTimeData2[21]);
                        minuteRecord.minIdx23 = Integer.parseInt(splitTimeData2[22]);
                        minuteRecord.minIdx24 = Integer.parseInt(splitTimeData2[23]);
                        minuteRecord.minIdx25 = Integer.parseInt(splitTimeData2[24]);
                        minuteRecord.minIdx26 = Integer.parseInt(splitTimeData2[25]);
                        minuteRecord.minIdx27 = Integer.parseInt(splitTimeData2[26]);
                        minuteRecord.minIdx28 = Integer.parseInt(splitTimeData2[27]);
                        minuteRecord.minIdx29 = Integer.parseInt(splitTimeData2[28]);
                        minuteRecord.minIdx30 = Integer.parseInt(splitTimeData2[29]);
                        minuteRecord.minIdx31 = Integer.parseInt(splitTimeData2[30]);
                        minuteRecord.minIdx32 = Integer.parseInt(splitTimeData2[31]);
                        minuteRecord.minIdx33 = Integer.parseInt(splitTimeData2[32]);
                        minuteRecord.minIdx34 = Integer.parseInt(splitTimeData2[33]);
                        minuteRecord.minIdx35 = Integer.parseInt(splitTimeData2[34]);
                        minuteRecord.minIdx36 = Integer.parseInt(splitTimeData2[35]);
                        minuteRecord.minIdx37 = Integer.parseInt(splitTimeData2[36]);
                        minuteRecord.minIdx38 = Integer.parseInt(splitTimeData2[37]);
                        minuteRecord.minIdx39 = Integer.parseInt(splitTimeData2[38]);
                        minuteRecord.minIdx40 = Integer.parseInt(splitTimeData2[39]);

                        minuteRecord.minIdx41 = Integer.parseInt(splitTimeData2[40]);
                        minuteRecord.minIdx42 = Integer.parseInt(splitTimeData2[41]);
                        minuteRecord.minIdx43 = Integer.parseInt(splitTimeData2[42]);
                        minuteRecord.minIdx44 = Integer.parseInt(splitTimeData2[43]);
                        minuteRecord.minIdx45 = Integer.parseInt(splitTimeData2[44]);
                        minuteRecord.minIdx46 = Integer.parseInt(splitTimeData2[45]);
                        minuteRecord.minIdx47 = Integer.parseInt(splitTimeData2[46]);
                        minuteRecord.minIdx48 = Integer.parseInt(splitTimeData2[47]);
                        minuteRecord.minIdx49 = Integer.parseInt(splitTimeData2[48]);
                        minuteRecord.minIdx50 = Integer.parseInt(splitTimeData2[49]);

                        minuteRecord.minIdx51 = Integer.parseInt(splitTimeData2[50]);
                        minuteRecord.minIdx52 = Integer.parseInt(splitTimeData2[51]);
                        minuteRecord.minIdx53 = Integer.parseInt(splitTimeData2[52]);
                        minuteRecord.minIdx54 = Integer.parseInt(splitTimeData2[53]);
                        minuteRecord.minIdx55 = Integer.parseInt(splitTimeData2[54]);
                        minuteRecord.minIdx56 = Integer.parseInt(splitTimeData2[55]);
                        minuteRecord.minIdx57 = Integer.parseInt(splitTimeData2[56]);
                        minuteRecord.minIdx58 = Integer.parseInt(splitTimeData2[57]);
                        minuteRecord.minIdx59 = Integer.parseInt(splitTimeData2[58]);
                        minuteRecord.minIdx60 = Integer.parseInt(splitTimeData2[59]);


                        // Same color rules as for photoItem1: "" and "0" leave the minute
                        // uncolored.
                        String[] splitTimeData3 = timeDatas3[i].split(",");

                        if (!splitTimeData3[0].equals("") && !splitTimeData3[0].equals("0"))
                            minuteRecord.minColor1 = splitTimeData3[0];

                        if (!splitTimeData3[1].equals("") && !splitTimeData3[1].equals("0"))
                            minuteRecord.minColor2 = splitTimeData3[1];

                        if (!splitTimeData3[2].equals("") && !splitTimeData3[2].equals("0"))
                            minuteRecord.minColor3 = splitTimeData3[2];

                        if (!splitTimeData3[3].equals("") && !splitTimeData3[3].equals("0"))
                            minuteRecord.minColor4 = splitTimeData3[3];

                        if (!splitTimeData3[4].equals("") && !splitTimeData3[4].equals("0"))
                            minuteRecord.minColor5 = splitTimeData3[4];

                        if (!splitTimeData3[5].equals("") && !splitTimeData3[5].equals("0"))
                            minuteRecord.minColor6 = splitTimeData3[5];

                        if (!splitTimeData3[6].equals("") && !splitTimeData3[6].equals("0"))
                            minuteRecord.minColor7 = splitTimeData3[6];

                        if (!splitTimeData3[7].equals("") && !splitTimeData3[7].equals("0"))
                            minuteRecord.minColor8 = splitTimeData3[7];

                        if (!splitTimeData3[8].equals("") && !splitTimeData3[8].equals("0"))
                            minuteRecord.minColor9 = splitTimeData3[8];

                        if (!splitTimeData3[9].equals("") && !splitTimeData3[9].equals("0"))
                            minuteRecord.minColor10 = splitTimeData3[9];

                        if (!splitTimeData3[10].equals("") && !splitTimeData3[10].equals("0"))
                            minuteRecord.minColor11 = splitTimeData3[10];

                        if (!splitTimeData3[11].equals("") && !splitTimeData3[11].equals("0"))
                            minuteRecord.minColor12 = splitTimeData3[11];

                        if (!splitTimeData3[12].equals("") && !splitTimeData3[12].equals("0"))
                            minuteRecord.minColor13 = splitTimeData3[12];

                        if (!splitTimeData3[13].equals("") && !splitTimeData3[13].equals("0"))
                            minuteRecord.minColor14 = splitTimeData3[13];

                        if (!splitTimeData3[14].equals("") && !splitTimeData3[14].equals("0"))
                            minuteRecord.minColor15 = splitTimeData3[14];

                        if (!splitTimeData3[15].equals("") && !splitTimeData3[15].equals("0"))
                            minuteRecord.minColor16 = splitTimeData3[15];

                        if (!splitTimeData3[16].equals("") && !splitTimeData3[16].equals("0"))
                            minuteRecord.minColor17 = splitTimeData3[16];

                        if (!splitTimeData3[17].equals("") && !splitTimeData3[17].equals("0"))
                            minuteRecord.minColor18 = splitTimeData3[17];

                        if (!splitTimeData3[18].equals("") && !splitTimeData3[18].equals("0"))
                            minuteRecord.minColor19 = splitTimeData3[18];

                        if (!splitTimeData3[19].equals("") && !splitTimeData3[19].equals("0"))
                            minuteRecord.minColor20 = splitTimeData3[19];

                        if (!splitTimeData3[20].equals("") && !splitTimeData3[20].equals("0"))
                            minuteRecord.minColor21 = splitTimeData3[20];

                        if (!splitTimeData3[21].equals("") && !splitTimeData3[21].equals("0"))
                            minuteRecord.minColor22 = splitTimeData3[21];

                        if (!splitTimeData3[22].equals("") && !splitTimeData3[22].equals("0"))
                            minuteRecord.minColor23 = splitTimeData3[22];

                        if (!splitTimeData3[23].equals("") && !splitTimeData3[23].equals("0"))
                            minuteRecord.minColor24 = splitTimeData3[23];

                        if (!splitTimeData3[24].equals("") && !splitTimeData3[24].equals("0"))
                            minuteRecord.minColor25 = splitTimeData3[24];

                        if (!splitTimeData3[25].equals("") && !splitTimeData3[25].equals("0"))
                            minuteRecord.minColor26 = splitTimeData3[25];

                        if (!splitTimeData3[26].equals("") && !splitTimeData3[26].equals("0"))
                            minuteRecord.minColor27 = splitTimeData3[26];

                        if (!splitTimeData3[27].equals("") && !splitTimeData3[27].equals("0"))
                            minuteRecord.minColor28 = splitTimeData3[27];

                        if (!splitTimeData3[28].equals("") && !splitTimeData3[28].equals("0"))
                            minuteRecord.minColor29 = splitTimeData3[28];

                        if (!splitTimeData3[29].equals("") && !splitTimeData3[29].equals("0"))
                            minuteRecord.minColor30 = splitTimeData3[29];

                        if (!splitTimeData3[30].equals("") && !splitTimeData3[30].equals("0"))
                            minuteRecord.minColor31 = splitTimeData3[30];

                        if (!splitTimeData3[31].equals("") && !splitTimeData3[31].equals("0"))
                            minuteRecord.minColor32 = splitTimeData3[31];

                        if (!splitTimeData3[32].equals("") && !splitTimeData3[32].equals("0"))
                            minuteRecord.minColor33 = splitTimeData3[32];

                        if (!splitTimeData3[33].equals("") && !splitTimeData3[33].equals("0"))
                            minuteRecord.minColor34 = splitTimeData3[33];

                        if (!splitTimeData3[34].equals("") && !splitTimeData3[34].equals("0"))
                            minuteRecord.minColor35 = splitTimeData3[34];

                        if (!splitTimeData3[35].equals("") && !splitTimeData3[35].equals("0"))
                            minuteRecord.minColor36 = splitTimeData3[35];

                        if (!splitTimeData3[36].equals("") && !splitTimeData3[36].equals("0"))
                            minuteRecord.minColor37 = splitTimeData3[36];

                        if (!splitTimeData3[37].equals("") && !splitTimeData3[37].equals("0"))
                            minuteRecord.minColor38 = splitTimeData3[37];

                        if (!splitTimeData3[38].equals("") && !splitTimeData3[38].equals("0"))
                            minuteRecord.minColor39 = splitTimeData3[38];

                        if (!splitTimeData3[39].equals("") && !splitTimeData3[39].equals("0"))
                            minuteRecord.minColor40 = splitTimeData3[39];

                        if (!splitTimeData3[40].equals("") && !splitTimeData3[40].equals("0"))
                            minuteRecord.minColor41 = splitTimeData3[40];

                        if (!splitTimeData3[41].equals("") && !splitTimeData3[41].equals("0"))
                            minuteRecord.minColor42 = splitTimeData3[41];

                        if (!splitTimeData3[42].equals("") && !splitTimeData3[42].equals("0"))
                            minuteRecord.minColor43 = splitTimeData3[42];

                        if (!splitTimeData3[43].equals("") && !splitTimeData3[43].equals("0"))
                            minuteRecord.minColor44 = splitTimeData3[43];

                        if (!splitTimeData3[44].equals("") && !splitTimeData3[44].equals("0"))
                            minuteRecord.minColor45 = splitTimeData3[44];

                        if (!splitTimeData3[45].equals("") && !splitTimeData3[45].equals("0"))
                            minuteRecord.minColor46 = splitTimeData3[45];

                        if (!splitTimeData3[46].equals("") && !splitTimeData3[46].equals("0"))
                            minuteRecord.minColor47 = splitTimeData3[46];

                        if (!splitTimeData3[47].equals("") && !splitTimeData3[47].equals("0"))
                            minuteRecord.minColor48 = splitTimeData3[47];

                        if (!splitTimeData3[48].equals("") && !splitTimeData3[48].equals("0"))
                            minuteRecord.minColor49 = splitTimeData3[48];

                        if (!splitTimeData3[49].equals("") && !splitTimeData3[49].equals("0"))
                            minuteRecord.minColor50 = splitTimeData3[49];

                        if (!splitTimeData3[50].equals("") && !splitTimeData3[50].equals("0"))
                            minuteRecord.minColor51 = splitTimeData3[50];

                        if (!splitTimeData3[51].equals("") && !splitTimeData3[51].equals("0"))
                            minuteRecord.minColor52 = splitTimeData3[51];

                        if (!splitTimeData3[52].equals("") && !splitTimeData3[52].equals("0"))
                            minuteRecord.minColor53 = splitTimeData3[52];

                        if (!splitTimeData3[53].equals("") && !splitTimeData3[53].equals("0"))
                            minuteRecord.minColor54 = splitTimeData3[53];

                        if (!splitTimeData3[54].equals("") && !splitTimeData3[54].equals("0"))
                            minuteRecord.minColor55 = splitTimeData3[54];

                        if (!splitTimeData3[55].equals("") && !splitTimeData3[55].equals("0"))
                            minuteRecord.minColor56 = splitTimeData3[55];

                        if (!splitTimeData3[56].equals("") && !splitTimeData3[56].equals("0"))
                            minuteRecord.minColor57 = splitTimeData3[56];

                        if (!splitTimeData3[57].equals("") && !splitTimeData3[57].equals("0"))
                            minuteRecord.minColor58 = splitTimeData3[57];

                        if (!splitTimeData3[58].equals("") && !splitTimeData3[58].equals("0"))
                            minuteRecord.minColor59 = splitTimeData3[58];

                        if (!splitTimeData3[59].equals("") && !splitTimeData3[59].equals("0"))
                            minuteRecord.minColor60 = splitTimeData3[59];

                        // Each matching minute adds one to planCount. The range goes to
                        // realFirstMin and realLastMin.
                        int tempData = 0;

                        if (minuteRecord.min1 == 1) {
                            if (minuteRecord.minIdx1 == itemIdx) {
                                planCount++;
                                // Same encoding, i * 60 + m. Hour 0, minute 1 gives 1, and hour
                                // 23, minute 60 gives 1440.
                                tempData = i * 60 + 1;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min2 == 1) {
                            if (minuteRecord.minIdx2 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 2;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min3 == 1) {
                            if (minuteRecord.minIdx3 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 3;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min4 == 1) {
                            if (minuteRecord.minIdx4 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 4;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min5 == 1) {
                            if (minuteRecord.minIdx5 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 5;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min6 == 1) {
                            if (minuteRecord.minIdx6 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 6;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min7 == 1) {
                            if (minuteRecord.minIdx7 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 7;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min8 == 1) {
                            if (minuteRecord.minIdx8 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 8;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min9 == 1) {
                            if (minuteRecord.minIdx9 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 9;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min10 == 1) {
                            if (minuteRecord.minIdx10 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 10;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min11 == 1) {
                            if (minuteRecord.minIdx11 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 11;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min12 == 1) {
                            if (minuteRecord.minIdx12 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 12;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min13 == 1) {
                            if (minuteRecord.minIdx13 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 13;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min14 == 1) {
                            if (minuteRecord.minIdx14 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 14;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min15 == 1) {
                            if (minuteRecord.minIdx15 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 15;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min16 == 1) {
                            if (minuteRecord.minIdx16 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 16;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min17 == 1) {
                            if (minuteRecord.minIdx17 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 17;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min18 == 1) {
                            if (minuteRecord.minIdx18 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 18;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min19 == 1) {
                            if (minuteRecord.minIdx19 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 19;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min20 == 1) {
                            if (minuteRecord.minIdx20 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 20;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min21 == 1) {
                            if (minuteRecord.minIdx21 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 21;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min22 == 1) {
                            if (minuteRecord.minIdx22 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 22;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min23 == 1) {
                            if (minuteRecord.minIdx23 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 23;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min24 == 1) {
                            if (minuteRecord.minIdx24 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 24;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min25 == 1) {
                            if (minuteRecord.minIdx25 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 25;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min26 == 1) {
                            if (minuteRecord.minIdx26 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 26;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min27 == 1) {
                            if (minuteRecord.minIdx27 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 27;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min28 == 1) {
                            if (minuteRecord.minIdx28 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 28;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min29 == 1) {
                            if (minuteRecord.minIdx29 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 29;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min30 == 1) {
                            if (minuteRecord.minIdx30 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 30;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min31 == 1) {
                            if (minuteRecord.minIdx31 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 31;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min32 == 1) {
                            if (minuteRecord.minIdx32 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 32;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min33 == 1) {
                            if (minuteRecord.minIdx33 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 33;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min34 == 1) {
                            if (minuteRecord.minIdx34 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 34;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min35 == 1) {
                            if (minuteRecord.minIdx35 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 35;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min36 == 1) {
                            if (minuteRecord.minIdx36 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 36;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min37 == 1) {
                            if (minuteRecord.minIdx37 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 37;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min38 == 1) {
                            if (minuteRecord.minIdx38 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 38;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min39 == 1) {
                            if (minuteRecord.minIdx39 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 39;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min40 == 1) {
                            if (minuteRecord.minIdx40 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 40;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min41 == 1) {
                            if (minuteRecord.minIdx41 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 41;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min42 == 1) {
                            if (minuteRecord.minIdx42 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 42;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min43 == 1) {
                            if (minuteRecord.minIdx43 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 43;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min44 == 1) {
                            if (minuteRecord.minIdx44 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 44;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min45 == 1) {
                            if (minuteRecord.minIdx45 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 45;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min46 == 1) {
                            if (minuteRecord.minIdx46 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 46;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min47 == 1) {
                            if (minuteRecord.minIdx47 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 47;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min48 == 1) {
                            if (minuteRecord.minIdx48 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 48;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min49 == 1) {
                            if (minuteRecord.minIdx49 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 49;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min50 == 1) {
                            if (minuteRecord.minIdx50 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 50;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min51 == 1) {
                            if (minuteRecord.minIdx51 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 51;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min52 == 1) {
                            if (minuteRecord.minIdx52 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 52;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min53 == 1) {
                            if (minuteRecord.minIdx53 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 53;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min54 == 1) {
                            if (minuteRecord.minIdx54 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 54;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min55 == 1) {
                            if (minuteRecord.minIdx55 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 55;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min56 == 1) {
                            if (minuteRecord.minIdx56 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 56;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min57 == 1) {
                            if (minuteRecord.minIdx57 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 57;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min58 == 1) {
                            if (minuteRecord.minIdx58 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 58;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min59 == 1) {
                            if (minuteRecord.minIdx59 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 59;

                                if (firstMin == 0)
                                    firstMin = tempData;

                                lastMin = tempData;
                            }
                        }

                        if (minuteRecord.min60 == 1) {
                            if (minuteRecord.minIdx60 == itemIdx) {
                                planCount++;
                                tempData = i * 60 + 60;

                                // The first match sets both values, and later matches move only
                                // lastMin.
                                if (firstMin == 0) {
                                    firstMin = tempData;
                                    lastMin = tempData;
                                } else {
                                    lastMin = tempData;
                                }
                            }
                        }

                        // A parse failure drops this hour and every later one from fullList.
                        fullList.add(minuteRecord);
                    }
                } catch (Exception e) {
                }

                // These ranges decide which rows are drawn whenever photoItem2 is present.
                realFirstMin = firstMin;
                realLastMin = lastMin;
            }

            // A missing source becomes 24 empty hours. This keeps realList and fullList aligned by
            // hour index for the paint loop below.
            if (photoItem1 == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                    minuteRecord.color = "";
                    // Placeholder records get only a label and the line color; no minute, index or
                    // color field is set here.
                    minuteRecord.lineColor = lineColor;

                    realList.add(minuteRecord);
                }
            }

            // Same padding for fullList when photoItem2 is absent.
            if (photoItem2 == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord minuteRecord = new MinuteRecord();
                    minuteRecord.time = ReminderUtils.getHourFormat("" + i);
                    minuteRecord.color = "";
                    minuteRecord.lineColor = lineColor;

                    fullList.add(minuteRecord);
                }
            }

            // Minutes become 1-based row numbers by rounding up. Examples: 555 / 60 = 9.25 gives
            // 10, the row for hour index 9. 540 gives exactly 9, the row for hour index 8, so
            // minute 60 stays in its own hour. 0 stays 0, which means no match.
            timeFirstHour = (int) Math.ceil((float) timeFirstMin / (float) 60);
            timeLastHour = (int) Math.ceil((float) timeLastMin / (float) 60);

            // When only photoItem2 is given, this range is used as it is.
            realFirstHour = (int) Math.ceil((float) realFirstMin / (float) 60);
            realLastHour = (int) Math.ceil((float) realLastMin / (float) 60);

            // When both sources are present and both ranges are set, the drawn range is the union
            // of the two: the earlier first hour and the later last hour.
            if (photoItem1 != null && photoItem2 != null) {
                if (realFirstHour > 0 && realLastHour > 0 && timeFirstHour > 0 && timeLastHour > 0) {
                    if (timeFirstHour < realFirstHour)
                        realFirstHour = timeFirstHour;

                    if (timeLastHour > realLastHour)
                        realLastHour = timeLastHour;
                }

                // photoItem2 had no match, so photoItem1's range is used. If photoItem1 had none
                // either, both stay 0 and no rows are drawn.
                if (realFirstHour == 0 && realLastHour == 0 && timeFirstHour > 0 && timeLastHour > 0) {
                    realFirstHour = timeFirstHour;
                    realLastHour = timeLastHour;
                }
            }

            // With only photoItem1, fullList becomes the same records as realList. Each cell is
            // then painted twice with the same color, and the range is photoItem1's.
            if (photoItem1 != null && photoItem2 == null) {
                fullList.clear();
                fullList.addAll(realList);

                realFirstHour = timeFirstHour;
                realLastHour = timeLastHour;
            }

            // Only the first drawn row uses the *_border backgrounds. Every later row uses the
            // *_border2 variants.
            boolean flag = true;
            // Stays true until some cell is colored. If it is still true at the end, the whole
            // grid is hidden.
            boolean isEmpty = true;

            // A failure while building a row stops all further rows. Rows already added stay, and
            // isEmpty keeps the value it had at that point.
            try {
                // A row is drawn only for an index i with realFirstHour <= i + 1 <= realLastHour.
                // When both are 0, no row is drawn. Example: range 10..12 draws the rows for hour
                // indexes 9, 10 and 11.
                for (int i = 0; i < fullList.size(); i++) {
                    if (realFirstHour <= i + 1 && realLastHour >= i + 1) {
                        // Inflated fresh for every drawn row, with no parent, like the header.
                        View itemLayout1 = inflater.inflate(R.layout.time_tracker_view_item, null);

                        TextView tvTime = (TextView) itemLayout1.findViewById(R.id.tv_time);
                        TextView tvTime10 = (TextView) itemLayout1.findViewById(R.id.tv_time10);
                        TextView tvTime20 = (TextView) itemLayout1.findViewById(R.id.tv_time20);
                        TextView tvTime30 = (TextView) itemLayout1.findViewById(R.id.tv_time30);
                        TextView tvTime40 = (TextView) itemLayout1.findViewById(R.id.tv_time40);
                        TextView tvTime50 = (TextView) itemLayout1.findViewById(R.id.tv_time50);
                        TextView tvTime60 = (TextView) itemLayout1.findViewById(R.id.tv_time60);

                        // Six groups of ten cells make up the 60 minutes of a row, in the same
                        // order as the six header labels.
                        LinearLayout llItem1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1);
                        LinearLayout llItem2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2);
                        LinearLayout llItem3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3);
                        LinearLayout llItem4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4);
                        LinearLayout llItem5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5);
                        LinearLayout llItem6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6);

                        RelativeLayout rlItem1 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item1);
                        RelativeLayout rlItem2 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item2);
                        RelativeLayout rlItem3 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item3);
                        RelativeLayout rlItem4 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item4);
                        RelativeLayout rlItem5 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item5);
                        RelativeLayout rlItem6 = (RelativeLayout) itemLayout1.findViewById(R.id.rl_item6);


                        // Cell k of group g shows minute (g - 1) * 10 + k. Example: minute 37 is
                        // cell 7 of group 4.
                        LinearLayout llItem1Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub1);
                        LinearLayout llItem1Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub2);
                        LinearLayout llItem1Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub3);
                        LinearLayout llItem1Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub4);
                        LinearLayout llItem1Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub5);
                        LinearLayout llItem1Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub6);
                        LinearLayout llItem1Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub7);
                        LinearLayout llItem1Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub8);
                        LinearLayout llItem1Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub9);
                        LinearLayout llItem1Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item1_sub10);

                        LinearLayout llItem2Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub1);
                        LinearLayout llItem2Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub2);
                        LinearLayout llItem2Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub3);
                        LinearLayout llItem2Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub4);
                        LinearLayout llItem2Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub5);
                        LinearLayout llItem2Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub6);
                        LinearLayout llItem2Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub7);
                        LinearLayout llItem2Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub8);
                        LinearLayout llItem2Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub9);
                        LinearLayout llItem2Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item2_sub10);

                        LinearLayout llItem3Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub1);
                        LinearLayout llItem3Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub2);
                        LinearLayout llItem3Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub3);
                        LinearLayout llItem3Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub4);
                        LinearLayout llItem3Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub5);
                        LinearLayout llItem3Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub6);
                        LinearLayout llItem3Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub7);
                        LinearLayout llItem3Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub8);
                        LinearLayout llItem3Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub9);
                        LinearLayout llItem3Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item3_sub10);

                        LinearLayout llItem4Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub1);
                        LinearLayout llItem4Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub2);
                        LinearLayout llItem4Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub3);
                        LinearLayout llItem4Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub4);
                        LinearLayout llItem4Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub5);
                        LinearLayout llItem4Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub6);
                        LinearLayout llItem4Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub7);
                        LinearLayout llItem4Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub8);
                        LinearLayout llItem4Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub9);
                        LinearLayout llItem4Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item4_sub10);

                        LinearLayout llItem5Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub1);
                        LinearLayout llItem5Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub2);
                        LinearLayout llItem5Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub3);
                        LinearLayout llItem5Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub4);
                        LinearLayout llItem5Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub5);
                        LinearLayout llItem5Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub6);
                        LinearLayout llItem5Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub7);
                        LinearLayout llItem5Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub8);
                        LinearLayout llItem5Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub9);
                        LinearLayout llItem5Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item5_sub10);

                        LinearLayout llItem6Sub1 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub1);
                        LinearLayout llItem6Sub2 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub2);
                        LinearLayout llItem6Sub3 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub3);
                        LinearLayout llItem6Sub4 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub4);
                        LinearLayout llItem6Sub5 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub5);
                        LinearLayout llItem6Sub6 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub6);
                        LinearLayout llItem6Sub7 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub7);
                        LinearLayout llItem6Sub8 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub8);
                        LinearLayout llItem6Sub9 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub9);
                        LinearLayout llItem6Sub10 = (LinearLayout) itemLayout1.findViewById(R.id.ll_item6_sub10);

                        ReminderUtils.setFontType(this, tvTime);
                        tvTime.setText(fullList.get(i).time);
                        tvTime.setTextColor(textColor);

                        if (flag) {
                            rlItem1.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem2.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem3.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem4.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem5.setBackgroundResource(R.drawable.rect_left_border);
                            rlItem6.setBackgroundResource(R.drawable.rect_left_right_border);

                            flag = false;
                        } else {
                            rlItem1.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem2.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem3.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem4.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem5.setBackgroundResource(R.drawable.rect_left_border2);
                            rlItem6.setBackgroundResource(R.drawable.rect_left_right_border2);
                        }

                        // Each background must be an InsetDrawable wrapping a GradientDrawable.
                        // Any other drawable, or a lineColor that Color.parseColor rejects, throws
                        // here. The catch then leaves the remaining borders of this row at their
                        // drawable defaults, and the minute cells are still painted.
                        try {
                            GradientDrawable gd = (GradientDrawable) ((InsetDrawable) rlItem1.getBackground()).getDrawable();
                            // The value from convertDpToPixel is cast to int, which truncates:
                            // 2.75 pixels becomes 2.
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem2.getBackground()).getDrawable();
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem3.getBackground()).getDrawable();
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem4.getBackground()).getDrawable();
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem5.getBackground()).getDrawable();
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));

                            gd = (GradientDrawable) ((InsetDrawable) rlItem6.getBackground()).getDrawable();
                            gd.setStroke((int) ReminderUtils.convertDpToPixel(1, this), Color.parseColor(fullList.get(i).lineColor));
                        } catch (Exception e) {
                        }

                        // realList pass. The same flag-and-index rule as in parsing decides which
                        // cells get their minute's color. Minutes 1 to 10 fill group 1, cells 1 to
                        // 10.
                        if (realList.get(i).min1 == 1) {
                            if (realList.get(i).minIdx1 == itemIdx) {
                                // getHexColor receives the stored minColor string. For a minute
                                // whose color field was "" or "0", that is MinuteRecord's starting
                                // value.
                                llItem1Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor1));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min2 == 1) {
                            if (realList.get(i).minIdx2 == itemIdx) {
                                llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor2));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min3 == 1) {
                            if (realList.get(i).minIdx3 == itemIdx) {
                                llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor3));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min4 == 1) {
                            if (realList.get(i).minIdx4 == itemIdx) {
                                llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor4));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min5 == 1) {
                            if (realList.get(i).minIdx5 == itemIdx) {
                                llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor5));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min6 == 1) {
                            if (realList.get(i).minIdx6 == itemIdx) {
                                llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor6));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min7 == 1) {
                            if (realList.get(i).minIdx7 == itemIdx) {
                                llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor7));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min8 == 1) {
                            if (realList.get(i).minIdx8 == itemIdx) {
                                llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor8));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min9 == 1) {
                            if (realList.get(i).minIdx9 == itemIdx) {
                                llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor9));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min10 == 1) {
                            if (realList.get(i).minIdx10 == itemIdx) {
                                llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor10));
                                isEmpty = false;
                            }
                        }

                        // Minutes 11 to 20 fill group 2, cells 1 to 10.
                        if (realList.get(i).min11 == 1) {
                            if (realList.get(i).minIdx11 == itemIdx) {
                                llItem2Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor11));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min12 == 1) {
                            if (realList.get(i).minIdx12 == itemIdx) {
                                llItem2Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor12));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min13 == 1) {
                            if (realList.get(i).minIdx13 == itemIdx) {
                                llItem2Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor13));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min14 == 1) {
                            if (realList.get(i).minIdx14 == itemIdx) {
                                llItem2Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor14));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min15 == 1) {
                            if (realList.get(i).minIdx15 == itemIdx) {
                                llItem2Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor15));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min16 == 1) {
                            if (realList.get(i).minIdx16 == itemIdx) {
                                llItem2Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor16));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min17 == 1) {
                            if (realList.get(i).minIdx17 == itemIdx) {
                                llItem2Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor17));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min18 == 1) {
                            if (realList.get(i).minIdx18 == itemIdx) {
                                llItem2Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor18));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min19 == 1) {
                            if (realList.get(i).minIdx19 == itemIdx) {
                                llItem2Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor19));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min20 == 1) {
                            if (realList.get(i).minIdx20 == itemIdx) {
                                llItem2Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor20));
                                isEmpty = false;
                            }
                        }

                        // Minutes 21 to 30 fill group 3.
                        if (realList.get(i).min21 == 1) {
                            if (realList.get(i).minIdx21 == itemIdx) {
                                llItem3Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor21));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min22 == 1) {
                            if (realList.get(i).minIdx22 == itemIdx) {
                                llItem3Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor22));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min23 == 1) {
                            if (realList.get(i).minIdx23 == itemIdx) {
                                llItem3Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor23));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min24 == 1) {
                            if (realList.get(i).minIdx24 == itemIdx) {
                                llItem3Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor24));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min25 == 1) {
                            if (realList.get(i).minIdx25 == itemIdx) {
                                llItem3Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor25));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min26 == 1) {
                            if (realList.get(i).minIdx26 == itemIdx) {
                                llItem3Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor26));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min27 == 1) {
                            if (realList.get(i).minIdx27 == itemIdx) {
                                llItem3Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor27));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min28 == 1) {
                            if (realList.get(i).minIdx28 == itemIdx) {
                                llItem3Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor28));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min29 == 1) {
                            if (realList.get(i).minIdx29 == itemIdx) {
                                llItem3Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor29));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min30 == 1) {
                            if (realList.get(i).minIdx30 == itemIdx) {
                                llItem3Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor30));
                                isEmpty = false;
                            }
                        }

                        // Minutes 31 to 40 fill group 4. Example: minute 37 colors the seventh
                        // cell of group 4.
                        if (realList.get(i).min31 == 1) {
                            if (realList.get(i).minIdx31 == itemIdx) {
                                llItem4Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor31));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min32 == 1) {
                            if (realList.get(i).minIdx32 == itemIdx) {
                                llItem4Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor32));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min33 == 1) {
                            if (realList.get(i).minIdx33 == itemIdx) {
                                llItem4Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor33));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min34 == 1) {
                            if (realList.get(i).minIdx34 == itemIdx) {
                                llItem4Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor34));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min35 == 1) {
                            if (realList.get(i).minIdx35 == itemIdx) {
                                llItem4Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor35));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min36 == 1) {
                            if (realList.get(i).minIdx36 == itemIdx) {
                                llItem4Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor36));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min37 == 1) {
                            if (realList.get(i).minIdx37 == itemIdx) {
                                llItem4Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor37));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min38 == 1) {
                            if (realList.get(i).minIdx38 == itemIdx) {
                                llItem4Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor38));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min39 == 1) {
                            if (realList.get(i).minIdx39 == itemIdx) {
                                llItem4Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor39));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min40 == 1) {
                            if (realList.get(i).minIdx40 == itemIdx) {
                                llItem4Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor40));
                                isEmpty = false;
                            }
                        }

                        // Minutes 41 to 50 fill group 5.
                        if (realList.get(i).min41 == 1) {
                            if (realList.get(i).minIdx41 == itemIdx) {
                                llItem5Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor41));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min42 == 1) {
                            if (realList.get(i).minIdx42 == itemIdx) {
                                llItem5Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor42));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min43 == 1) {
                            if (realList.get(i).minIdx43 == itemIdx) {
                                llItem5Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor43));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min44 == 1) {
                            if (realList.get(i).minIdx44 == itemIdx) {
                                llItem5Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor44));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min45 == 1) {
                            if (realList.get(i).minIdx45 == itemIdx) {
                                llItem5Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor45));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min46 == 1) {
                            if (realList.get(i).minIdx46 == itemIdx) {
                                llItem5Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor46));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min47 == 1) {
                            if (realList.get(i).minIdx47 == itemIdx) {
                                llItem5Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor47));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min48 == 1) {
                            if (realList.get(i).minIdx48 == itemIdx) {
                                llItem5Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor48));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min49 == 1) {
                            if (realList.get(i).minIdx49 == itemIdx) {
                                llItem5Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor49));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min50 == 1) {
                            if (realList.get(i).minIdx50 == itemIdx) {
                                llItem5Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor50));
                                isEmpty = false;
                            }
                        }

                        // Minutes 51 to 60 fill group 6; minute 60 lands in the last cell.
                        if (realList.get(i).min51 == 1) {
                            if (realList.get(i).minIdx51 == itemIdx) {
                                llItem6Sub1.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor51));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min52 == 1) {
                            if (realList.get(i).minIdx52 == itemIdx) {
                                llItem6Sub2.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor52));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min53 == 1) {
                            if (realList.get(i).minIdx53 == itemIdx) {
                                llItem6Sub3.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor53));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min54 == 1) {
                            if (realList.get(i).minIdx54 == itemIdx) {
                                llItem6Sub4.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor54));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min55 == 1) {
                            if (realList.get(i).minIdx55 == itemIdx) {
                                llItem6Sub5.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor55));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min56 == 1) {
                            if (realList.get(i).minIdx56 == itemIdx) {
                                llItem6Sub6.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor56));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min57 == 1) {
                            if (realList.get(i).minIdx57 == itemIdx) {
                                llItem6Sub7.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor57));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min58 == 1) {
                            if (realList.get(i).minIdx58 == itemIdx) {
                                llItem6Sub8.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor58));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min59 == 1) {
                            if (realList.get(i).minIdx59 == itemIdx) {
                                llItem6Sub9.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor59));
                                isEmpty = false;
                            }
                        }

                        if (realList.get(i).min60 == 1) {
                            if (realList.get(i).minIdx60 == itemIdx) {
                                llItem6Sub10.setBackgroundColor(ReminderUtils.getHexColor(realList.get(i).minColor60));
                                isEmpty = false;
                            }
                        }

                        // fullList pass over the same cells. It runs after the realList pass, so
                        // where both sources color a minute for itemIdx, fullList's color is the
                        // one left showing.
                        if (fullList.get(i).min1 == 1) {
                            if (fullList.get(i).minIdx1 == itemIdx) {
                                llItem1Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor1));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min2 == 1) {
                            if (fullList.get(i).minIdx2 == itemIdx) {
                                llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor2));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min3 == 1) {
                            if (fullList.get(i).minIdx3 == itemIdx) {
                                llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor3));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min4 == 1) {
                            if (fullList.get(i).minIdx4 == itemIdx) {
                                llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor4));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min5 == 1) {
                            if (fullList.get(i).minIdx5 == itemIdx) {
                                llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor5));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min6 == 1) {
                            if (fullList.get(i).minIdx6 == itemIdx) {
                                llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor6));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min7 == 1) {
                            if (fullList.get(i).minIdx7 == itemIdx) {
                                llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor7));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min8 == 1) {
                            if (fullList.get(i).minIdx8 == itemIdx) {
                                llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor8));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min9 == 1) {
                            if (fullList.get(i).minIdx9 == itemIdx) {
                                llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor9));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min10 == 1) {
                            if (fullList.get(i).minIdx10 == itemIdx) {
                                llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor10));
                                isEmpty = false;
                            }
                        }

                        // Same group mapping as the realList pass: minutes 11 to 20 go to group 2.
                        if (fullList.get(i).min11 == 1) {
                            if (fullList.get(i).minIdx11 == itemIdx) {
                                llItem2Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor11));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min12 == 1) {
                            if (fullList.get(i).minIdx12 == itemIdx) {
                                llItem2Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor12));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min13 == 1) {
                            if (fullList.get(i).minIdx13 == itemIdx) {
                                llItem2Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor13));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min14 == 1) {
                            if (fullList.get(i).minIdx14 == itemIdx) {
                                llItem2Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor14));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min15 == 1) {
                            if (fullList.get(i).minIdx15 == itemIdx) {
                                llItem2Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor15));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min16 == 1) {
                            if (fullList.get(i).minIdx16 == itemIdx) {
                                llItem2Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor16));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min17 == 1) {
                            if (fullList.get(i).minIdx17 == itemIdx) {
                                llItem2Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor17));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min18 == 1) {
                            if (fullList.get(i).minIdx18 == itemIdx) {
                                llItem2Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor18));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min19 == 1) {
                            if (fullList.get(i).minIdx19 == itemIdx) {
                                llItem2Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor19));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min20 == 1) {
                            if (fullList.get(i).minIdx20 == itemIdx) {
                                llItem2Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor20));
                                isEmpty = false;
                            }
                        }

                        // Minutes 21 to 30 go to group 3.
                        if (fullList.get(i).min21 == 1) {
                            if (fullList.get(i).minIdx21 == itemIdx) {
                                llItem3Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor21));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min22 == 1) {
                            if (fullList.get(i).minIdx22 == itemIdx) {
                                llItem3Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor22));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min23 == 1) {
                            if (fullList.get(i).minIdx23 == itemIdx) {
                                llItem3Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor23));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min24 == 1) {
                            if (fullList.get(i).minIdx24 == itemIdx) {
                                llItem3Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor24));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min25 == 1) {
                            if (fullList.get(i).minIdx25 == itemIdx) {
                                llItem3Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor25));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min26 == 1) {
                            if (fullList.get(i).minIdx26 == itemIdx) {
                                llItem3Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor26));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min27 == 1) {
                            if (fullList.get(i).minIdx27 == itemIdx) {
                                llItem3Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor27));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min28 == 1) {
                            if (fullList.get(i).minIdx28 == itemIdx) {
                                llItem3Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor28));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min29 == 1) {
                            if (fullList.get(i).minIdx29 == itemIdx) {
                                llItem3Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor29));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min30 == 1) {
                            if (fullList.get(i).minIdx30 == itemIdx) {
                                llItem3Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor30));
                                isEmpty = false;
                            }
                        }

                        // Minutes 31 to 40 go to group 4.
                        if (fullList.get(i).min31 == 1) {
                            if (fullList.get(i).minIdx31 == itemIdx) {
                                llItem4Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor31));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min32 == 1) {
                            if (fullList.get(i).minIdx32 == itemIdx) {
                                llItem4Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor32));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min33 == 1) {
                            if (fullList.get(i).minIdx33 == itemIdx) {
                                llItem4Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor33));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min34 == 1) {
                            if (fullList.get(i).minIdx34 == itemIdx) {
                                llItem4Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor34));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min35 == 1) {
                            if (fullList.get(i).minIdx35 == itemIdx) {
                                llItem4Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor35));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min36 == 1) {
                            if (fullList.get(i).minIdx36 == itemIdx) {
                                llItem4Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor36));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min37 == 1) {
                            if (fullList.get(i).minIdx37 == itemIdx) {
                                llItem4Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor37));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min38 == 1) {
                            if (fullList.get(i).minIdx38 == itemIdx) {
                                llItem4Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor38));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min39 == 1) {
                            if (fullList.get(i).minIdx39 == itemIdx) {
                                llItem4Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor39));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min40 == 1) {
                            if (fullList.get(i).minIdx40 == itemIdx) {
                                llItem4Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor40));
                                isEmpty = false;
                            }
                        }

                        // Minutes 41 to 50 go to group 5.
                        if (fullList.get(i).min41 == 1) {
                            if (fullList.get(i).minIdx41 == itemIdx) {
                                llItem5Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor41));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min42 == 1) {
                            if (fullList.get(i).minIdx42 == itemIdx) {
                                llItem5Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor42));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min43 == 1) {
                            if (fullList.get(i).minIdx43 == itemIdx) {
                                llItem5Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor43));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min44 == 1) {
                            if (fullList.get(i).minIdx44 == itemIdx) {
                                llItem5Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor44));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min45 == 1) {
                            if (fullList.get(i).minIdx45 == itemIdx) {
                                llItem5Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor45));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min46 == 1) {
                            if (fullList.get(i).minIdx46 == itemIdx) {
                                llItem5Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor46));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min47 == 1) {
                            if (fullList.get(i).minIdx47 == itemIdx) {
                                llItem5Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor47));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min48 == 1) {
                            if (fullList.get(i).minIdx48 == itemIdx) {
                                llItem5Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor48));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min49 == 1) {
                            if (fullList.get(i).minIdx49 == itemIdx) {
                                llItem5Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor49));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min50 == 1) {
                            if (fullList.get(i).minIdx50 == itemIdx) {
                                llItem5Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor50));
                                isEmpty = false;
                            }
                        }

                        // Minutes 51 to 60 go to group 6.
                        if (fullList.get(i).min51 == 1) {
                            if (fullList.get(i).minIdx51 == itemIdx) {
                                llItem6Sub1.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor51));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min52 == 1) {
                            if (fullList.get(i).minIdx52 == itemIdx) {
                                llItem6Sub2.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor52));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min53 == 1) {
                            if (fullList.get(i).minIdx53 == itemIdx) {
                                llItem6Sub3.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor53));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min54 == 1) {
                            if (fullList.get(i).minIdx54 == itemIdx) {
                                llItem6Sub4.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor54));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min55 == 1) {
                            if (fullList.get(i).minIdx55 == itemIdx) {
                                llItem6Sub5.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor55));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min56 == 1) {
                            if (fullList.get(i).minIdx56 == itemIdx) {
                                llItem6Sub6.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor56));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min57 == 1) {
                            if (fullList.get(i).minIdx57 == itemIdx) {
                                llItem6Sub7.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor57));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min58 == 1) {
                            if (fullList.get(i).minIdx58 == itemIdx) {
                                llItem6Sub8.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor58));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min59 == 1) {
                            if (fullList.get(i).minIdx59 == itemIdx) {
                                llItem6Sub9.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor59));
                                isEmpty = false;
                            }
                        }

                        if (fullList.get(i).min60 == 1) {
                            if (fullList.get(i).minIdx60 == itemIdx) {
                                llItem6Sub10.setBackgroundColor(ReminderUtils.getHexColor(fullList.get(i).minColor60));
                                isEmpty = false;
                            }
                        }

                        // The row is added even if none of its cells were colored, so an hour
                        // inside the range with no match shows as an empty row.
                        itemContainer.addView(itemLayout1);
                    }
                }
            } catch (Exception e) {
            }

            // No cell was colored in any drawn row, so the grid and its bar are hidden, header
            // included.
            if (isEmpty) {
                itemContainer.setVisibility(View.GONE);
                itemBarLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

}
