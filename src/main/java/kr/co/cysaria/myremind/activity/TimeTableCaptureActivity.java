package kr.co.cysaria.myremind.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.TimeSlot;
import app.util.RemindDao;
import app.util.StringUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * View references and counters are public fields starting at 0 or "". The parsing method below
 * reads none of them, so it can run before any view is bound.
 */
public class TimeTableCaptureActivity extends BaseActivity {

    public RemindDao dataHelper;
    public TextView titleText;
    public LinearLayout headerContainer;
    public LinearLayout bodyContainer;
    public RelativeLayout footerCell;
    public LinearLayout leftAmLineLayout;

    public ImageView backImage;
    public ImageView characterImage;
    public ImageView dotImage;
    public ImageView iconImage;
    public ScrollView scrollView;
    public RelativeLayout backLayout;
    public ImageView markImage;
    public LinearLayout labelLayout;

    public TextView hourLabel1;
    public TextView hourLabel2;
    public TextView hourLabel3;
    public TextView hourLabel4;
    public TextView hourLabel5;
    public TextView hourLabel6;
    public TextView hourLabel7;
    public TextView hourLabel8;
    public TextView hourLabel9;
    public TextView hourLabel10;
    public TextView hourLabel11;
    public TextView hourLabel12;
    public TextView hourLabel13;
    public TextView hourLabel14;
    public TextView hourLabel15;
    public TextView hourLabel16;
    public TextView hourLabel17;
    public TextView hourLabel18;
    public TextView hourLabel19;
    public TextView hourLabel20;
    public TextView hourLabel21;
    public TextView hourLabel22;
    public TextView hourLabel23;
    public TextView hourLabel24;

    public LinearLayout hourLine1Layout;
    public LinearLayout hourLine2Layout;
    public LinearLayout hourLine3Layout;
    public LinearLayout hourLine4Layout;
    public LinearLayout hourLine5Layout;
    public LinearLayout hourLine6Layout;
    public LinearLayout hourLine7Layout;
    public LinearLayout hourLine8Layout;
    public LinearLayout hourLine9Layout;
    public LinearLayout hourLine10Layout;
    public LinearLayout hourLine11Layout;
    public LinearLayout hourLine12Layout;
    public LinearLayout hourLine13Layout;
    public LinearLayout hourLine14Layout;
    public LinearLayout hourLine15Layout;
    public LinearLayout hourLine16Layout;
    public LinearLayout hourLine17Layout;
    public LinearLayout hourLine18Layout;
    public LinearLayout hourLine19Layout;
    public LinearLayout hourLine20Layout;
    public LinearLayout hourLine21Layout;
    public LinearLayout hourLine22Layout;
    public LinearLayout hourLine23Layout;
    public LinearLayout hourLine24Layout;

    public LinearLayout sectionLayout1;
    public LinearLayout sectionLayout2;
    public LinearLayout sectionLayout3;
    public LinearLayout sectionLayout4;
    public LinearLayout sectionLayout5;
    public LinearLayout sectionLayout6;
    public LinearLayout sectionLayout7;
    public LinearLayout sectionLayout8;
    public LinearLayout sectionLayout9;
    public LinearLayout sectionLayout10;
    public LinearLayout sectionLayout11;
    public LinearLayout sectionLayout12;
    public LinearLayout sectionLayout13;
    public LinearLayout sectionLayout14;
    public LinearLayout sectionLayout15;
    public LinearLayout sectionLayout16;
    public LinearLayout sectionLayout17;
    public LinearLayout sectionLayout18;
    public LinearLayout sectionLayout19;
    public LinearLayout sectionLayout20;
    public LinearLayout sectionLayout21;
    public LinearLayout sectionLayout22;
    public LinearLayout sectionLayout23;
    public LinearLayout sectionLayout24;
    public LinearLayout sectionLayout25;
    public LinearLayout sectionLayout26;
    public LinearLayout sectionLayout27;
    public LinearLayout sectionLayout28;
    public LinearLayout sectionLayout29;
    public LinearLayout sectionLayout30;
    public LinearLayout sectionLayout31;
    public LinearLayout sectionLayout32;
    public LinearLayout sectionLayout33;

    public RelativeLayout hourCell1;
    public RelativeLayout hourCell2;
    public RelativeLayout hourCell3;
    public RelativeLayout hourCell4;
    public RelativeLayout hourCell5;
    public RelativeLayout hourCell6;
    public RelativeLayout hourCell7;
    public RelativeLayout hourCell8;
    public RelativeLayout hourCell9;
    public RelativeLayout hourCell10;
    public RelativeLayout hourCell11;
    public RelativeLayout hourCell12;
    public RelativeLayout hourCell13;
    public RelativeLayout hourCell14;
    public RelativeLayout hourCell15;
    public RelativeLayout hourCell16;
    public RelativeLayout hourCell17;
    public RelativeLayout hourCell18;
    public RelativeLayout hourCell19;
    public RelativeLayout hourCell20;
    public RelativeLayout hourCell21;
    public RelativeLayout hourCell22;
    public RelativeLayout hourCell23;
    public RelativeLayout hourCell24;

    public TextView amLabel;
    public TextView pmLabel;
    public LinearLayout hourAmEndLayout;
    public LinearLayout hourPmEndLayout;
    public TextView summaryText;
    public RelativeLayout chartLayout;
    public ImageView chartImage;
    public HorizontalBarChart barChart;
    public LinearLayout legendLayout;

    public String dateValue = "";
    public int columnCount1 = 0;
    public int columnCount2 = 0;
    public int columnCount3 = 0;
    public int columnCount4 = 0;
    public int columnCount5 = 0;
    public PhotoItem timePlanSetting;
    public PhotoItem timeTrackerSetting;
    public int counter1 = 0;
    public int counter2 = 0;
    public int counter3 = 0;
    public int counter4 = 0;
    public String titleValue = "";
    public ArrayList<TimeSlot> groupList = new ArrayList<>();
    public int index1 = 0;
    public int index2 = 0;
    public int index3 = 0;
    public LinearLayout footerLineLayout;
    public TextView messageText;
    public LinearLayout bottomLineLayout;
    public int count1 = 0;
    public int count2 = 0;
    public String messageValue = "";
    /**
     * Bound to the main looper explicitly, so anything posted here runs on the UI thread no matter
     * which thread posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Reads the comma-separated minute indexes of each '|'-separated row in data6 and returns them without duplicates.
    public final ArrayList<Integer> parseUniqueMinuteIndexes(PhotoItem input) {
        ArrayList<Integer> list = new ArrayList<>();
        try {
            // A null input skips parsing entirely, and the method returns an empty list.
            if(input != null) {
                // The pipe is a regex metacharacter, so it sits in a character class; split("|")
                // would cut between every character. Java's split also drops trailing empty
                // pieces, so "a|b|" counts as two rows.
                String[] splitRoadDate = StringUtil.nvl(input.data5).split("[|]");
                String[] splitRoadDetail = StringUtil.nvl(input.data6).split("[|]");

                MinuteRecord minuteData = null;
                for (int idx = 0; idx < splitRoadDate.length; idx++) {
                    // A fresh object per row only stages the parsed ints; nothing keeps it after
                    // its values reach the list.
                    minuteData = new MinuteRecord();

                    // Each row must hold at least 60 comma-separated integers. A shorter row
                    // throws at the first missing index, and a non-numeric entry throws
                    // NumberFormatException; either way the catch below ends all parsing. Entries
                    // past the sixtieth are ignored.
                    String[] innerMinSplit = splitRoadDetail[idx].split(",");

                    // parseInt accepts a leading sign but no surrounding spaces, so a row written
                    // as "1, 2" fails on " 2".
                    minuteData.minIdx1 = Integer.parseInt(innerMinSplit[0]);
                    minuteData.minIdx2 = Integer.parseInt(innerMinSplit[1]);
                    minuteData.minIdx3 = Integer.parseInt(innerMinSplit[2]);
                    minuteData.minIdx4 = Integer.parseInt(innerMinSplit[3]);
                    minuteData.minIdx5 = Integer.parseInt(innerMinSplit[4]);
                    minuteData.minIdx6 = Integer.parseInt(innerMinSplit[5]);
                    minuteData.minIdx7 = Integer.parseInt(innerMinSplit[6]);
                    minuteData.minIdx8 = Integer.parseInt(innerMinSplit[7]);
                    minuteData.minIdx9 = Integer.parseInt(innerMinSplit[8]);
                    minuteData.minIdx10 = Integer.parseInt(innerMinSplit[9]);
                    minuteData.minIdx11 = Integer.parseInt(innerMinSplit[10]);
                    minuteData.minIdx12 = Integer.parseInt(innerMinSplit[11]);
                    minuteData.minIdx13 = Integer.parseInt(innerMinSplit[12]);
                    minuteData.minIdx14 = Integer.parseInt(innerMinSplit[13]);
                    minuteData.minIdx15 = Integer.parseInt(innerMinSplit[14]);
                    minuteData.minIdx16 = Integer.parseInt(innerMinSplit[15]);
                    minuteData.minIdx17 = Integer.parseInt(innerMinSplit[16]);
                    minuteData.minIdx18 = Integer.parseInt(innerMinSplit[17]);
                    minuteData.minIdx19 = Integer.parseInt(innerMinSplit[18]);
                    minuteData.minIdx20 = Integer.parseInt(innerMinSplit[19]);
                    minuteData.minIdx21 = Integer.parseInt(innerMinSplit[20]);
                    minuteData.minIdx22 = Integer.parseInt(innerMinSplit[21]);
                    minuteData.minIdx23 = Integer.parseInt(innerMinSplit[22]);
                    minuteData.minIdx24 = Integer.parseInt(innerMinSplit[23]);
                    minuteData.minIdx25 = Integer.parseInt(innerMinSplit[24]);
                    minuteData.minIdx26 = Integer.parseInt(innerMinSplit[25]);
                    minuteData.minIdx27 = Integer.parseInt(innerMinSplit[26]);
                    minuteData.minIdx28 = Integer.parseInt(innerMinSplit[27]);
                    minuteData.minIdx29 = Integer.parseInt(innerMinSplit[28]);
                    minuteData.minIdx30 = Integer.parseInt(innerMinSplit[29]);
                    minuteData.minIdx31 = Integer.parseInt(innerMinSplit[30]);
                    minuteData.minIdx32 = Integer.parseInt(innerMinSplit[31]);
                    minuteData.minIdx33 = Integer.parseInt(innerMinSplit[32]);
                    minuteData.minIdx34 = Integer.parseInt(innerMinSplit[33]);
                    minuteData.minIdx35 = Integer.parseInt(innerMinSplit[34]);
                    minuteData.minIdx36 = Integer.parseInt(innerMinSplit[35]);
                    minuteData.minIdx37 = Integer.parseInt(innerMinSplit[36]);
                    minuteData.minIdx38 = Integer.parseInt(innerMinSplit[37]);
                    minuteData.minIdx39 = Integer.parseInt(innerMinSplit[38]);
                    minuteData.minIdx40 = Integer.parseInt(innerMinSplit[39]);
                    minuteData.minIdx41 = Integer.parseInt(innerMinSplit[40]);
                    minuteData.minIdx42 = Integer.parseInt(innerMinSplit[41]);
                    minuteData.minIdx43 = Integer.parseInt(innerMinSplit[42]);
                    minuteData.minIdx44 = Integer.parseInt(innerMinSplit[43]);
                    minuteData.minIdx45 = Integer.parseInt(innerMinSplit[44]);
                    minuteData.minIdx46 = Integer.parseInt(innerMinSplit[45]);
                    minuteData.minIdx47 = Integer.parseInt(innerMinSplit[46]);
                    minuteData.minIdx48 = Integer.parseInt(innerMinSplit[47]);
                    minuteData.minIdx49 = Integer.parseInt(innerMinSplit[48]);
                    minuteData.minIdx50 = Integer.parseInt(innerMinSplit[49]);
                    minuteData.minIdx51 = Integer.parseInt(innerMinSplit[50]);
                    minuteData.minIdx52 = Integer.parseInt(innerMinSplit[51]);
                    minuteData.minIdx53 = Integer.parseInt(innerMinSplit[52]);
                    minuteData.minIdx54 = Integer.parseInt(innerMinSplit[53]);
                    minuteData.minIdx55 = Integer.parseInt(innerMinSplit[54]);
                    minuteData.minIdx56 = Integer.parseInt(innerMinSplit[55]);
                    minuteData.minIdx57 = Integer.parseInt(innerMinSplit[56]);
                    minuteData.minIdx58 = Integer.parseInt(innerMinSplit[57]);
                    minuteData.minIdx59 = Integer.parseInt(innerMinSplit[58]);
                    minuteData.minIdx60 = Integer.parseInt(innerMinSplit[59]);

                    // Values are appended row by row in column order, so before deduplication n
                    // rows give 60*n entries; for example, 3 rows give 180.
                    list.add(minuteData.minIdx1);
                    list.add(minuteData.minIdx2);
                    list.add(minuteData.minIdx3);
                    list.add(minuteData.minIdx4);
                    list.add(minuteData.minIdx5);
                    list.add(minuteData.minIdx6);
                    list.add(minuteData.minIdx7);
                    list.add(minuteData.minIdx8);
                    list.add(minuteData.minIdx9);
                    list.add(minuteData.minIdx10);
                    list.add(minuteData.minIdx11);
                    list.add(minuteData.minIdx12);
                    list.add(minuteData.minIdx13);
                    list.add(minuteData.minIdx14);
                    list.add(minuteData.minIdx15);
                    list.add(minuteData.minIdx16);
                    list.add(minuteData.minIdx17);
                    list.add(minuteData.minIdx18);
                    list.add(minuteData.minIdx19);
                    list.add(minuteData.minIdx20);
                    list.add(minuteData.minIdx21);
                    list.add(minuteData.minIdx22);
                    list.add(minuteData.minIdx23);
                    list.add(minuteData.minIdx24);
                    list.add(minuteData.minIdx25);
                    list.add(minuteData.minIdx26);
                    list.add(minuteData.minIdx27);
                    list.add(minuteData.minIdx28);
                    list.add(minuteData.minIdx29);
                    list.add(minuteData.minIdx30);
                    list.add(minuteData.minIdx31);
                    list.add(minuteData.minIdx32);
                    list.add(minuteData.minIdx33);
                    list.add(minuteData.minIdx34);
                    list.add(minuteData.minIdx35);
                    list.add(minuteData.minIdx36);
                    list.add(minuteData.minIdx37);
                    list.add(minuteData.minIdx38);
                    list.add(minuteData.minIdx39);
                    list.add(minuteData.minIdx40);
                    list.add(minuteData.minIdx41);
                    list.add(minuteData.minIdx42);
                    list.add(minuteData.minIdx43);
                    list.add(minuteData.minIdx44);
                    list.add(minuteData.minIdx45);
                    list.add(minuteData.minIdx46);
                    list.add(minuteData.minIdx47);
                    list.add(minuteData.minIdx48);
                    list.add(minuteData.minIdx49);
                    list.add(minuteData.minIdx50);
                    list.add(minuteData.minIdx51);
                    list.add(minuteData.minIdx52);
                    list.add(minuteData.minIdx53);
                    list.add(minuteData.minIdx54);
                    list.add(minuteData.minIdx55);
                    list.add(minuteData.minIdx56);
                    list.add(minuteData.minIdx57);
                    list.add(minuteData.minIdx58);
                    list.add(minuteData.minIdx59);
                    list.add(minuteData.minIdx60);
                }
            }

            // Reached only when every row parsed. Any exception above skips this step, so the
            // caller then gets the values gathered so far with duplicates still in. The HashSet
            // also discards input order, so the returned order is unspecified and callers must not
            // rely on it.
            Set<Integer> dataSet = new HashSet<>(list);
            list = new ArrayList<>(dataSet);
        } catch (Exception e) {
        }
        // For null input this is an empty list. After an exception it is the partial list built up
        // to the failing row, not deduplicated.
        return list;
    }
}
