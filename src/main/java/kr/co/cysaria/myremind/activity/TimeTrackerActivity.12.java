package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.AppSettings;

import java.util.ArrayList;

/**
 * Holds one plan's hourly time table as MinuteRecord rows in trackerItems, and tints
 * backgroundView with the colour picked while loading.
 */
public class TimeTrackerActivity extends BaseActivity {

    // =========================================================================
    // Views
    // =========================================================================
    public ImageView backgroundView;
    public RelativeLayout deleteLayout;
    public ImageView iconView;

    // =========================================================================
    // State
    // =========================================================================
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    /**
     * Must be set before loadTimeTable. While it is null the load throws inside its first block,
     * adds no rows, and the fallback colour is still applied.
     */
    public PhotoItem planInfo = null;
    /**
     * This is the minute index whose stored colour becomes selectedColor. It is compared only
     * against minutes that have a colour of their own, so the default 0 picks up only coloured
     * minutes stored with index 0.
     */
    public int idx = 0;
    /**
     * This is the output of loadTimeTable and is passed to Color.parseColor, e.g. "#FF8800". The
     * load never resets it, so a value from an earlier call stays when no minute matches idx.
     */
    public String selectedColor = "";
    /**
     * Copied into every record, including hours that have no selected index.
     */
    public String lineColor = "";

    // =========================================================================
    // Data Loading
    // =========================================================================
    // Loads the stored time table into trackerItems and applies the background colour.
    public final void loadTimeTable() {
        // Any exception ends this block, such as a null planInfo, a short field or a non-numeric
        // entry. Hours already added stay in trackerItems, the failing hour and all later hours
        // are skipped, and the colour step below still runs. Rows are appended and trackerItems is
        // not cleared first, so each call adds another set.
        try {
            // Split stored data per hour
            String[] hourValues = ReminderUtils.nvl(planInfo.data5).split("[|]");
            String[] indexValues = ReminderUtils.nvl(planInfo.data6).split("[|]");
            String[] colorValues = ReminderUtils.nvl(planInfo.data7).split("[|]");
            String[] selectedIndexValues = ReminderUtils.nvl(planInfo.data30).split(",");

            // One record per "|" entry of data5, with hour as its 0-based position. An empty
            // string still splits to one entry, [""]. With data5 and data6 empty and data30 empty,
            // one uncoloured row for hour 0 is added. With the same empty fields but any selected
            // index, parseInt("") throws and no row is added.
            for (int hour = 0; hour < hourValues.length; hour++) {
                MinuteRecord record = new MinuteRecord();
                record.time = ReminderUtils.getHourFormat("" + hour);
                record.lineColor = ReminderUtils.nvl(lineColor);

                // Check whether any minute index of this hour is one of the selected indexes
                String[] minuteValues = hourValues[hour].split(",");
                String[] minuteIndexValues = indexValues[hour].split(",");
                boolean hasColor = false;
                // The inner break leaves only the scan of selected indexes. The outer loop keeps
                // going over the remaining minutes, which cannot turn hasColor back to false.
                // Example: data30 "3,7" and minute indexes "0,0,3,..." set hasColor at the third
                // minute.
                for (int minute = 0; minute < minuteIndexValues.length; minute++) {
                    for (int i = 0; i < selectedIndexValues.length; i++) {
                        // Empty entries come from leading or doubled commas; for example ",3"
                        // splits to ["", "3"]. Skipping them keeps parseInt off an empty string.
                        // Trailing commas produce no entry, since split drops trailing empty
                        // strings.
                        if (ReminderUtils.nvl(selectedIndexValues[i]).equals("")) {
                            continue;
                        }

                        // Both sides are compared as ints, so "03" and "3" match. A non-numeric
                        // entry on either side throws and ends the load.
                        if (Integer.parseInt(minuteIndexValues[minute]) == Integer.parseInt(selectedIndexValues[i])) {
                            hasColor = true;
                            break;
                        }
                    }
                }

                // Read stored per-minute values, indexes and colours (empty or "0" means no colour)
                if (hasColor == true) {
                    record.min1 = Integer.parseInt(minuteValues[0]);
                    record.min2 = Integer.parseInt(minuteValues[1]);
                    record.min3 = Integer.parseInt(minuteValues[2]);
                    record.min4 = Integer.parseInt(minuteValues[3]);
                    record.min5 = Integer.parseInt(minuteValues[4]);
                    record.min6 = Integer.parseInt(minuteValues[5]);
                    record.min7 = Integer.parseInt(minuteValues[6]);
                    record.min8 = Integer.parseInt(minuteValues[7]);
                    record.min9 = Integer.parseInt(minuteValues[8]);
                    record.min10 = Integer.parseInt(minuteValues[9]);
                    record.min11 = Integer.parseInt(minuteValues[10]);
                    record.min12 = Integer.parseInt(minuteValues[11]);
                    record.min13 = Integer.parseInt(minuteValues[12]);
                    record.min14 = Integer.parseInt(minuteValues[13]);
                    record.min15 = Integer.parseInt(minuteValues[14]);
                    record.min16 = Integer.parseInt(minuteValues[15]);
                    record.min17 = Integer.parseInt(minuteValues[16]);
                    record.min18 = Integer.parseInt(minuteValues[17]);
                    record.min19 = Integer.parseInt(minuteValues[18]);
                    record.min20 = Integer.parseInt(minuteValues[19]);
                    record.min21 = Integer.parseInt(minuteValues[20]);
                    record.min22 = Integer.parseInt(minuteValues[21]);
                    record.min23 = Integer.parseInt(minuteValues[22]);
                    record.min24 = Integer.parseInt(minuteValues[23]);
                    record.min25 = Integer.parseInt(minuteValues[24]);
                    record.min26 = Integer.parseInt(minuteValues[25]);
                    record.min27 = Integer.parseInt(minuteValues[26]);
                    record.min28 = Integer.parseInt(minuteValues[27]);
                    record.min29 = Integer.parseInt(minuteValues[28]);
                    record.min30 = Integer.parseInt(minuteValues[29]);

                    record.min21 = Integer.parseInt(minuteValues[20]);
                    record.min22 = Integer.parseInt(minuteValues[21]);
                    record.min23 = Integer.parseInt(minuteValues[22]);
                    record.min24 = Integer.parseInt(minuteValues[23]);
                    record.min25 = Integer.parseInt(minuteValues[24]);
                    record.min26 = Integer.parseInt(minuteValues[25]);
                    record.min27 = Integer.parseInt(minuteValues[26]);
                    record.min28 = Integer.parseInt(minuteValues[27]);
                    record.min29 = Integer.parseInt(minuteValues[28]);
                    record.min30 = Integer.parseInt(minuteValues[29]);
                    record.min31 = Integer.parseInt(minuteValues[30]);
                    record.min32 = Integer.parseInt(minuteValues[31]);
                    record.min33 = Integer.parseInt(minuteValues[32]);
                    record.min34 = Integer.parseInt(minuteValues[33]);
                    record.min35 = Integer.parseInt(minuteValues[34]);
                    record.min36 = Integer.parseInt(minuteValues[35]);
                    record.min37 = Integer.parseInt(minuteValues[36]);
                    record.min38 = Integer.parseInt(minuteValues[37]);
                    record.min39 = Integer.parseInt(minuteValues[38]);
                    record.min40 = Integer.parseInt(minuteValues[39]);
                    record.min41 = Integer.parseInt(minuteValues[40]);
                    record.min42 = Integer.parseInt(minuteValues[41]);
                    record.min43 = Integer.parseInt(minuteValues[42]);
                    record.min44 = Integer.parseInt(minuteValues[43]);
                    record.min45 = Integer.parseInt(minuteValues[44]);
                    record.min46 = Integer.parseInt(minuteValues[45]);
                    record.min47 = Integer.parseInt(minuteValues[46]);
                    record.min48 = Integer.parseInt(minuteValues[47]);
                    record.min49 = Integer.parseInt(minuteValues[48]);
                    record.min50 = Integer.parseInt(minuteValues[49]);
                    record.min51 = Integer.parseInt(minuteValues[50]);
                    record.min52 = Integer.parseInt(minuteValues[51]);
                    record.min53 = Integer.parseInt(minuteValues[52]);
                    record.min54 = Integer.parseInt(minuteValues[53]);
                    record.min55 = Integer.parseInt(minuteValues[54]);
                    record.min56 = Integer.parseInt(minuteValues[55]);
                    record.min57 = Integer.parseInt(minuteValues[56]);
                    record.min58 = Integer.parseInt(minuteValues[57]);
                    record.min59 = Integer.parseInt(minuteValues[58]);
                    record.min60 = Integer.parseInt(minuteValues[59]);

                    // The minIdx fields must be filled before the colour checks below, which
                    // compare them with idx.
                    record.minIdx1 = Integer.parseInt(minuteIndexValues[0]);
                    record.minIdx2 = Integer.parseInt(minuteIndexValues[1]);
                    record.minIdx3 = Integer.parseInt(minuteIndexValues[2]);
                    record.minIdx4 = Integer.parseInt(minuteIndexValues[3]);
                    record.minIdx5 = Integer.parseInt(minuteIndexValues[4]);
                    record.minIdx6 = Integer.parseInt(minuteIndexValues[5]);
                    record.minIdx7 = Integer.parseInt(minuteIndexValues[6]);
                    record.minIdx8 = Integer.parseInt(minuteIndexValues[7]);
                    record.minIdx9 = Integer.parseInt(minuteIndexValues[8]);
                    record.minIdx10 = Integer.parseInt(minuteIndexValues[9]);
                    record.minIdx11 = Integer.parseInt(minuteIndexValues[10]);
                    record.minIdx12 = Integer.parseInt(minuteIndexValues[11]);
                    record.minIdx13 = Integer.parseInt(minuteIndexValues[12]);
                    record.minIdx14 = Integer.parseInt(minuteIndexValues[13]);
                    record.minIdx15 = Integer.parseInt(minuteIndexValues[14]);
                    record.minIdx16 = Integer.parseInt(minuteIndexValues[15]);
                    record.minIdx17 = Integer.parseInt(minuteIndexValues[16]);
                    record.minIdx18 = Integer.parseInt(minuteIndexValues[17]);
                    record.minIdx19 = Integer.parseInt(minuteIndexValues[18]);
                    record.minIdx20 = Integer.parseInt(minuteIndexValues[19]);
                    record.minIdx21 = Integer.parseInt(minuteIndexValues[20]);
                    record.minIdx22 = Integer.parseInt(minuteIndexValues[21]);
                    record.minIdx23 = Integer.parseInt(minuteIndexValues[22]);
                    record.minIdx24 = Integer.parseInt(minuteIndexValues[23]);
                    record.minIdx25 = Integer.parseInt(minuteIndexValues[24]);
                    record.minIdx26 = Integer.parseInt(minuteIndexValues[25]);
                    record.minIdx27 = Integer.parseInt(minuteIndexValues[26]);
                    record.minIdx28 = Integer.parseInt(minuteIndexValues[27]);
                    record.minIdx29 = Integer.parseInt(minuteIndexValues[28]);
                    record.minIdx30 = Integer.parseInt(minuteIndexValues[29]);

                    record.minIdx21 = Integer.parseInt(minuteIndexValues[20]);
                    record.minIdx22 = Integer.parseInt(minuteIndexValues[21]);
                    record.minIdx23 = Integer.parseInt(minuteIndexValues[22]);
                    record.minIdx24 = Integer.parseInt(minuteIndexValues[23]);
                    record.minIdx25 = Integer.parseInt(minuteIndexValues[24]);
                    record.minIdx26 = Integer.parseInt(minuteIndexValues[25]);
                    record.minIdx27 = Integer.parseInt(minuteIndexValues[26]);
                    record.minIdx28 = Integer.parseInt(minuteIndexValues[27]);
                    record.minIdx29 = Integer.parseInt(minuteIndexValues[28]);
                    record.minIdx30 = Integer.parseInt(minuteIndexValues[29]);
                    record.minIdx31 = Integer.parseInt(minuteIndexValues[30]);
                    record.minIdx32 = Integer.parseInt(minuteIndexValues[31]);
                    record.minIdx33 = Integer.parseInt(minuteIndexValues[32]);
                    record.minIdx34 = Integer.parseInt(minuteIndexValues[33]);
                    record.minIdx35 = Integer.parseInt(minuteIndexValues[34]);
                    record.minIdx36 = Integer.parseInt(minuteIndexValues[35]);
                    record.minIdx37 = Integer.parseInt(minuteIndexValues[36]);
                    record.minIdx38 = Integer.parseInt(minuteIndexValues[37]);
                    record.minIdx39 = Integer.parseInt(minuteIndexValues[38]);
                    record.minIdx40 = Integer.parseInt(minuteIndexValues[39]);
                    record.minIdx41 = Integer.parseInt(minuteIndexValues[40]);
                    record.minIdx42 = Integer.parseInt(minuteIndexValues[41]);
                    record.minIdx43 = Integer.parseInt(minuteIndexValues[42]);
                    record.minIdx44 = Integer.parseInt(minuteIndexValues[43]);
                    record.minIdx45 = Integer.parseInt(minuteIndexValues[44]);
                    record.minIdx46 = Integer.parseInt(minuteIndexValues[45]);
                    record.minIdx47 = Integer.parseInt(minuteIndexValues[46]);
                    record.minIdx48 = Integer.parseInt(minuteIndexValues[47]);
                    record.minIdx49 = Integer.parseInt(minuteIndexValues[48]);
                    record.minIdx50 = Integer.parseInt(minuteIndexValues[49]);
                    record.minIdx51 = Integer.parseInt(minuteIndexValues[50]);
                    record.minIdx52 = Integer.parseInt(minuteIndexValues[51]);
                    record.minIdx53 = Integer.parseInt(minuteIndexValues[52]);
                    record.minIdx54 = Integer.parseInt(minuteIndexValues[53]);
                    record.minIdx55 = Integer.parseInt(minuteIndexValues[54]);
                    record.minIdx56 = Integer.parseInt(minuteIndexValues[55]);
                    record.minIdx57 = Integer.parseInt(minuteIndexValues[56]);
                    record.minIdx58 = Integer.parseInt(minuteIndexValues[57]);
                    record.minIdx59 = Integer.parseInt(minuteIndexValues[58]);
                    record.minIdx60 = Integer.parseInt(minuteIndexValues[59]);

                    // colors needs at least 60 entries for this hour. String.split drops trailing
                    // empty strings, so an uncoloured minute at the end of an hour keeps its place
                    // only when stored as "0".
                    String[] colors = colorValues[hour].split(",");
                    // A minute passes its colour to selectedColor only if it has its own colour
                    // and its index equals idx. When several minutes match, the last one read wins
                    // across all hours, so a later hour overrides an earlier one. Example: idx 5
                    // on minute 10 of hour 2 with "#112233" and on minute 0 of hour 4 with
                    // "#445566" leaves "#445566".
                    if (!colors[0].equals("") && !colors[0].equals("0")) {
                        record.minColor1 = colors[0];
                        if (record.minIdx1 == idx) {
                            selectedColor = colors[0];
                        }
                    }
                    if (!colors[1].equals("") && !colors[1].equals("0")) {
                        record.minColor2 = colors[1];
                        if (record.minIdx2 == idx) {
                            selectedColor = colors[1];
                        }
                    }
                    if (!colors[2].equals("") && !colors[2].equals("0")) {
                        record.minColor3 = colors[2];
                        if (record.minIdx3 == idx) {
                            selectedColor = colors[2];
                        }
                    }
                    if (!colors[3].equals("") && !colors[3].equals("0")) {
                        record.minColor4 = colors[3];
                        if (record.minIdx4 == idx) {
                            selectedColor = colors[3];
                        }
                    }
                    if (!colors[4].equals("") && !colors[4].equals("0")) {
                        record.minColor5 = colors[4];
                        if (record.minIdx5 == idx) {
                            selectedColor = colors[4];
                        }
                    }
                    if (!colors[5].equals("") && !colors[5].equals("0")) {
                        record.minColor6 = colors[5];
                        if (record.minIdx6 == idx) {
                            selectedColor = colors[5];
                        }
                    }
                    if (!colors[6].equals("") && !colors[6].equals("0")) {
                        record.minColor7 = colors[6];
                        if (record.minIdx7 == idx) {
                            selectedColor = colors[6];
                        }
                    }
                    if (!colors[7].equals("") && !colors[7].equals("0")) {
                        record.minColor8 = colors[7];
                        if (record.minIdx8 == idx) {
                            selectedColor = colors[7];
                        }
                    }
                    if (!colors[8].equals("") && !colors[8].equals("0")) {
                        record.minColor9 = colors[8];
                        if (record.minIdx9 == idx) {
                            selectedColor = colors[8];
                        }
                    }
                    if (!colors[9].equals("") && !colors[9].equals("0")) {
                        record.minColor10 = colors[9];
                        if (record.minIdx10 == idx) {
                            selectedColor = colors[9];
                        }
                    }
                    if (!colors[10].equals("") && !colors[10].equals("0")) {
                        record.minColor11 = colors[10];
                        if (record.minIdx11 == idx) {
                            selectedColor = colors[10];
                        }
                    }
                    if (!colors[11].equals("") && !colors[11].equals("0")) {
                        record.minColor12 = colors[11];
                        if (record.minIdx12 == idx) {
                            selectedColor = colors[11];
                        }
                    }
                    if (!colors[12].equals("") && !colors[12].equals("0")) {
                        record.minColor13 = colors[12];
                        if (record.minIdx13 == idx) {
                            selectedColor = colors[12];
                        }
                    }
                    if (!colors[13].equals("") && !colors[13].equals("0")) {
                        record.minColor14 = colors[13];
                        if (record.minIdx14 == idx) {
                            selectedColor = colors[13];
                        }
                    }
                    if (!colors[14].equals("") && !colors[14].equals("0")) {
                        record.minColor15 = colors[14];
                        if (record.minIdx15 == idx) {
                            selectedColor = colors[14];
                        }
                    }
                    if (!colors[15].equals("") && !colors[15].equals("0")) {
                        record.minColor16 = colors[15];
                        if (record.minIdx16 == idx) {
                            selectedColor = colors[15];
                        }
                    }
                    if (!colors[16].equals("") && !colors[16].equals("0")) {
                        record.minColor17 = colors[16];
                        if (record.minIdx17 == idx) {
                            selectedColor = colors[16];
                        }
                    }
                    if (!colors[17].equals("") && !colors[17].equals("0")) {
                        record.minColor18 = colors[17];
                        if (record.minIdx18 == idx) {
                            selectedColor = colors[17];
                        }
                    }
                    if (!colors[18].equals("") && !colors[18].equals("0")) {
                        record.minColor19 = colors[18];
                        if (record.minIdx19 == idx) {
                            selectedColor = colors[18];
                        }
                    }
                    if (!colors[19].equals("") && !colors[19].equals("0")) {
                        record.minColor20 = colors[19];
                        if (record.minIdx20 == idx) {
                            selectedColor = colors[19];
                        }
                    }

                    if (!colors[20].equals("") && !colors[20].equals("0")) {
                        record.minColor21 = colors[20];
                        if (record.minIdx21 == idx) {
                            selectedColor = colors[20];
                        }
                    }
                    if (!colors[21].equals("") && !colors[21].equals("0")) {
                        record.minColor22 = colors[21];
                        if (record.minIdx22 == idx) {
                            selectedColor = colors[21];
                        }
                    }
                    if (!colors[22].equals("") && !colors[22].equals("0")) {
                        record.minColor23 = colors[22];
                        if (record.minIdx23 == idx) {
                            selectedColor = colors[22];
                        }
                    }
                    if (!colors[23].equals("") && !colors[23].equals("0")) {
                        record.minColor24 = colors[23];
                        if (record.minIdx24 == idx) {
                            selectedColor = colors[23];
                        }
                    }
                    if (!colors[24].equals("") && !colors[24].equals("0")) {
                        record.minColor25 = colors[24];
                        if (record.minIdx25 == idx) {
                            selectedColor = colors[24];
                        }
                    }
                    if (!colors[25].equals("") && !colors[25].equals("0")) {
                        record.minColor26 = colors[25];
                        if (record.minIdx26 == idx) {
                            selectedColor = colors[25];
                        }
                    }
                    if (!colors[26].equals("") && !colors[26].equals("0")) {
                        record.minColor27 = colors[26];
                        if (record.minIdx27 == idx) {
                            selectedColor = colors[26];
                        }
                    }
                    if (!colors[27].equals("") && !colors[27].equals("0")) {
                        record.minColor28 = colors[27];
                        if (record.minIdx28 == idx) {
                            selectedColor = colors[27];
                        }
                    }
                    if (!colors[28].equals("") && !colors[28].equals("0")) {
                        record.minColor29 = colors[28];
                        if (record.minIdx29 == idx) {
                            selectedColor = colors[28];
                        }
                    }
                    if (!colors[29].equals("") && !colors[29].equals("0")) {
                        record.minColor30 = colors[29];
                        if (record.minIdx30 == idx) {
                            selectedColor = colors[29];
                        }
                    }

                    if (!colors[30].equals("") && !colors[30].equals("0")) {
                        record.minColor31 = colors[30];
                        if (record.minIdx31 == idx) {
                            selectedColor = colors[30];
                        }
                    }
                    if (!colors[31].equals("") && !colors[31].equals("0")) {
                        record.minColor32 = colors[31];
                        if (record.minIdx32 == idx) {
                            selectedColor = colors[31];
                        }
                    }
                    if (!colors[32].equals("") && !colors[32].equals("0")) {
                        record.minColor33 = colors[32];
                        if (record.minIdx33 == idx) {
                            selectedColor = colors[32];
                        }
                    }
                    if (!colors[33].equals("") && !colors[33].equals("0")) {
                        record.minColor34 = colors[33];
                        if (record.minIdx34 == idx) {
                            selectedColor = colors[33];
                        }
                    }
                    if (!colors[34].equals("") && !colors[34].equals("0")) {
                        record.minColor35 = colors[34];
                        if (record.minIdx35 == idx) {
                            selectedColor = colors[34];
                        }
                    }
                    if (!colors[35].equals("") && !colors[35].equals("0")) {
                        record.minColor36 = colors[35];
                        if (record.minIdx36 == idx) {
                            selectedColor = colors[35];
                        }
                    }
                    if (!colors[36].equals("") && !colors[36].equals("0")) {
                        record.minColor37 = colors[36];
                        if (record.minIdx37 == idx) {
                            selectedColor = colors[36];
                        }
                    }
                    if (!colors[37].equals("") && !colors[37].equals("0")) {
                        record.minColor38 = colors[37];
                        if (record.minIdx38 == idx) {
                            selectedColor = colors[37];
                        }
                    }
                    if (!colors[38].equals("") && !colors[38].equals("0")) {
                        record.minColor39 = colors[38];
                        if (record.minIdx39 == idx) {
                            selectedColor = colors[38];
                        }
                    }
                    if (!colors[39].equals("") && !colors[39].equals("0")) {
                        record.minColor40 = colors[39];
                        if (record.minIdx40 == idx) {
                            selectedColor = colors[39];
                        }
                    }

                    if (!colors[40].equals("") && !colors[40].equals("0")) {
                        record.minColor41 = colors[40];
                        if (record.minIdx41 == idx) {
                            selectedColor = colors[40];
                        }
                    }
                    if (!colors[41].equals("") && !colors[41].equals("0")) {
                        record.minColor42 = colors[41];
                        if (record.minIdx42 == idx) {
                            selectedColor = colors[41];
                        }
                    }
                    if (!colors[42].equals("") && !colors[42].equals("0")) {
                        record.minColor43 = colors[42];
                        if (record.minIdx43 == idx) {
                            selectedColor = colors[42];
                        }
                    }
                    if (!colors[43].equals("") && !colors[43].equals("0")) {
                        record.minColor44 = colors[43];
                        if (record.minIdx44 == idx) {
                            selectedColor = colors[43];
                        }
                    }
                    if (!colors[44].equals("") && !colors[44].equals("0")) {
                        record.minColor45 = colors[44];
                        if (record.minIdx45 == idx) {
                            selectedColor = colors[44];
                        }
                    }
                    if (!colors[45].equals("") && !colors[45].equals("0")) {
                        record.minColor46 = colors[45];
                        if (record.minIdx46 == idx) {
                            selectedColor = colors[45];
                        }
                    }
                    if (!colors[46].equals("") && !colors[46].equals("0")) {
                        record.minColor47 = colors[46];
                        if (record.minIdx47 == idx) {
                            selectedColor = colors[46];
                        }
                    }
                    if (!colors[47].equals("") && !colors[47].equals("0")) {
                        record.minColor48 = colors[47];
                        if (record.minIdx48 == idx) {
                            selectedColor = colors[47];
                        }
                    }
                    if (!colors[48].equals("") && !colors[48].equals("0")) {
                        record.minColor49 = colors[48];
                        if (record.minIdx49 == idx) {
                            selectedColor = colors[48];
                        }
                    }
                    if (!colors[49].equals("") && !colors[49].equals("0")) {
                        record.minColor50 = colors[49];
                        if (record.minIdx50 == idx) {
                            selectedColor = colors[49];
                        }
                    }

                    if (!colors[50].equals("") && !colors[50].equals("0")) {
                        record.minColor51 = colors[50];
                        if (record.minIdx51 == idx) {
                            selectedColor = colors[50];
                        }
                    }
                    if (!colors[51].equals("") && !colors[51].equals("0")) {
                        record.minColor52 = colors[51];
                        if (record.minIdx52 == idx) {
                            selectedColor = colors[51];
                        }
                    }
                    if (!colors[52].equals("") && !colors[52].equals("0")) {
                        record.minColor53 = colors[52];
                        if (record.minIdx53 == idx) {
                            selectedColor = colors[52];
                        }
                    }
                    if (!colors[53].equals("") && !colors[53].equals("0")) {
                        record.minColor54 = colors[53];
                        if (record.minIdx54 == idx) {
                            selectedColor = colors[53];
                        }
                    }
                    if (!colors[54].equals("") && !colors[54].equals("0")) {
                        record.minColor55 = colors[54];
                        if (record.minIdx55 == idx) {
                            selectedColor = colors[54];
                        }
                    }
                    if (!colors[55].equals("") && !colors[55].equals("0")) {
                        record.minColor56 = colors[55];
                        if (record.minIdx56 == idx) {
                            selectedColor = colors[55];
                        }
                    }
                    if (!colors[56].equals("") && !colors[56].equals("0")) {
                        record.minColor57 = colors[56];
                        if (record.minIdx57 == idx) {
                            selectedColor = colors[56];
                        }
                    }
                    if (!colors[57].equals("") && !colors[57].equals("0")) {
                        record.minColor58 = colors[57];
                        if (record.minIdx58 == idx) {
                            selectedColor = colors[57];
                        }
                    }
                    if (!colors[58].equals("") && !colors[58].equals("0")) {
                        record.minColor59 = colors[58];
                        if (record.minIdx59 == idx) {
                            selectedColor = colors[58];
                        }
                    }
                    if (!colors[59].equals("") && !colors[59].equals("0")) {
                        record.minColor60 = colors[59];
                        if (record.minIdx60 == idx) {
                            selectedColor = colors[59];
                        }
                    }
                }
                // Added whether or not the hour had a selected index, so trackerItems holds one
                // row per hour in order, up to the first hour that fails.
                trackerItems.add(record);
            }
        } catch (Exception e) {}

        // The fallback applies when no coloured minute matched idx in this call or an earlier one,
        // or when the load threw before any match.
        if (ReminderUtils.nvl(selectedColor).equals("")) {
            // The returned instance is unused; the call comes before the static read of
            // topBgColor.
            AppSettings.getInstance();
            selectedColor = AppSettings.topBgColor;
        }

        // Fails silently and leaves the background unchanged if backgroundView is null or its
        // background is not a GradientDrawable. It also fails silently if selectedColor is not a
        // format Color.parseColor accepts: #RRGGBB, #AARRGGBB or a supported colour name.
        try {
            ((GradientDrawable) backgroundView.getBackground()).setColor(Color.parseColor(selectedColor));
        } catch (Exception e) {}
    }

}
