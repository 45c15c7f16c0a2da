package kr.co.cysaria.myremind.activity;

import android.widget.ImageView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;

import java.util.ArrayList;

/**
 * Screen state for one tracker screen. buildEntry reads planItems or trackerItems depending on
 * viewMode, so both lists and viewMode must be set before it is called.
 */
public class TimeTrackerActivity extends BaseActivity {
    /**
     * The only viewMode value that selects planItems. Every other value, including the default 0,
     * falls through to trackerItems.
     */
    private static final int PLAN_VIEW = 1;

    public ImageView iconView;
    /**
     * Indexed by the pos argument of buildEntry whenever viewMode is not PLAN_VIEW. Each record is
     * read in blocks of ten across slots 1..60.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<MinuteRecord>();
    /**
     * Indexed by the pos argument of buildEntry when viewMode equals PLAN_VIEW. It has the same
     * 60-slot layout as trackerItems.
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<MinuteRecord>();
    /**
     * Starts at 0, so a new activity reads trackerItems until this is set to PLAN_VIEW.
     */
    public int viewMode = 0;

    // Copies the flag-th block of ten minute slots (values, indexes, colors) of the record at pos
    // into slots 1..10 of a new record.
    public final MinuteRecord buildEntry(int pos, int flag) {
        // flag picks source slots (flag - 1) * 10 + 1 through flag * 10. For example, flag 3
        // copies slots 21..30 into the entry's slots 1..10. The entry's slots 11..60 are never
        // assigned here. pos must be a valid index into the selected list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        MinuteRecord entry = new MinuteRecord();
        // flag and pos are stored before any branching, so they are set even when flag is outside
        // 1..6 and nothing else is copied.
        entry.flag = flag;
        entry.pos = pos;
        // The equality test against PLAN_VIEW is the only switch. Any viewMode other than
        // PLAN_VIEW reads trackerItems.
        if (viewMode == PLAN_VIEW) {
            // Each flag branch copies three parallel arrays of fields (min, minIdx, minColor) from
            // the same ten-slot block. After the copy, entry slot k holds the value, index and
            // color of one source slot. Changing the offset in one group but not the others would
            // pair a minute with another minute's index or color.
            if (flag == 1) {
                entry.min1 = planItems.get(pos).min1;
                entry.min2 = planItems.get(pos).min2;
                entry.min3 = planItems.get(pos).min3;
                entry.min4 = planItems.get(pos).min4;
                entry.min5 = planItems.get(pos).min5;
                entry.min6 = planItems.get(pos).min6;
                entry.min7 = planItems.get(pos).min7;
                entry.min8 = planItems.get(pos).min8;
                entry.min9 = planItems.get(pos).min9;
                entry.min10 = planItems.get(pos).min10;

                // The indexes use the same 1..10 offset as the min values above. Keep the two
                // groups in step.
                entry.minIdx1 = planItems.get(pos).minIdx1;
                entry.minIdx2 = planItems.get(pos).minIdx2;
                entry.minIdx3 = planItems.get(pos).minIdx3;
                entry.minIdx4 = planItems.get(pos).minIdx4;
                entry.minIdx5 = planItems.get(pos).minIdx5;
                entry.minIdx6 = planItems.get(pos).minIdx6;
                entry.minIdx7 = planItems.get(pos).minIdx7;
                entry.minIdx8 = planItems.get(pos).minIdx8;
                entry.minIdx9 = planItems.get(pos).minIdx9;
                entry.minIdx10 = planItems.get(pos).minIdx10;

                // The colors use the same 1..10 offset as well. For example, minColor7 here comes
                // from source slot 7, just as min7 and minIdx7 do.
                entry.minColor1 = planItems.get(pos).minColor1;
                entry.minColor2 = planItems.get(pos).minColor2;
                entry.minColor3 = planItems.get(pos).minColor3;
                entry.minColor4 = planItems.get(pos).minColor4;
                entry.minColor5 = planItems.get(pos).minColor5;
                entry.minColor6 = planItems.get(pos).minColor6;
                entry.minColor7 = planItems.get(pos).minColor7;
                entry.minColor8 = planItems.get(pos).minColor8;
                entry.minColor9 = planItems.get(pos).minColor9;
                entry.minColor10 = planItems.get(pos).minColor10;
            } else if (flag == 2) {
                entry.min1 = planItems.get(pos).min11;
                entry.min2 = planItems.get(pos).min12;
                entry.min3 = planItems.get(pos).min13;
                entry.min4 = planItems.get(pos).min14;
                entry.min5 = planItems.get(pos).min15;
                entry.min6 = planItems.get(pos).min16;
                entry.min7 = planItems.get(pos).min17;
                entry.min8 = planItems.get(pos).min18;
                entry.min9 = planItems.get(pos).min19;
                entry.min10 = planItems.get(pos).min20;

                entry.minIdx1 = planItems.get(pos).minIdx11;
                entry.minIdx2 = planItems.get(pos).minIdx12;
                entry.minIdx3 = planItems.get(pos).minIdx13;
                entry.minIdx4 = planItems.get(pos).minIdx14;
                entry.minIdx5 = planItems.get(pos).minIdx15;
                entry.minIdx6 = planItems.get(pos).minIdx16;
                entry.minIdx7 = planItems.get(pos).minIdx17;
                entry.minIdx8 = planItems.get(pos).minIdx18;
                entry.minIdx9 = planItems.get(pos).minIdx19;
                entry.minIdx10 = planItems.get(pos).minIdx20;

                entry.minColor1 = planItems.get(pos).minColor11;
                entry.minColor2 = planItems.get(pos).minColor12;
                entry.minColor3 = planItems.get(pos).minColor13;
                entry.minColor4 = planItems.get(pos).minColor14;
                entry.minColor5 = planItems.get(pos).minColor15;
                entry.minColor6 = planItems.get(pos).minColor16;
                entry.minColor7 = planItems.get(pos).minColor17;
                entry.minColor8 = planItems.get(pos).minColor18;
                entry.minColor9 = planItems.get(pos).minColor19;
                entry.minColor10 = planItems.get(pos).minColor20;
            } else if (flag == 3) {
                entry.min1 = planItems.get(pos).min21;
                entry.min2 = planItems.get(pos).min22;
                entry.min3 = planItems.get(pos).min23;
                entry.min4 = planItems.get(pos).min24;
                entry.min5 = planItems.get(pos).min25;
                entry.min6 = planItems.get(pos).min26;
                entry.min7 = planItems.get(pos).min27;
                entry.min8 = planItems.get(pos).min28;
                entry.min9 = planItems.get(pos).min29;
                entry.min10 = planItems.get(pos).min30;

                entry.minIdx1 = planItems.get(pos).minIdx21;
                entry.minIdx2 = planItems.get(pos).minIdx22;
                entry.minIdx3 = planItems.get(pos).minIdx23;
                entry.minIdx4 = planItems.get(pos).minIdx24;
                entry.minIdx5 = planItems.get(pos).minIdx25;
                entry.minIdx6 = planItems.get(pos).minIdx26;
                entry.minIdx7 = planItems.get(pos).minIdx27;
                entry.minIdx8 = planItems.get(pos).minIdx28;
                entry.minIdx9 = planItems.get(pos).minIdx29;
                entry.minIdx10 = planItems.get(pos).minIdx30;

                entry.minColor1 = planItems.get(pos).minColor21;
                entry.minColor2 = planItems.get(pos).minColor22;
                entry.minColor3 = planItems.get(pos).minColor23;
                entry.minColor4 = planItems.get(pos).minColor24;
                entry.minColor5 = planItems.get(pos).minColor25;
                entry.minColor6 = planItems.get(pos).minColor26;
                entry.minColor7 = planItems.get(pos).minColor27;
                entry.minColor8 = planItems.get(pos).minColor28;
                entry.minColor9 = planItems.get(pos).minColor29;
                entry.minColor10 = planItems.get(pos).minColor30;
            } else if (flag == 4) {
                entry.min1 = planItems.get(pos).min31;
                entry.min2 = planItems.get(pos).min32;
                entry.min3 = planItems.get(pos).min33;
                entry.min4 = planItems.get(pos).min34;
                entry.min5 = planItems.get(pos).min35;
                entry.min6 = planItems.get(pos).min36;
                entry.min7 = planItems.get(pos).min37;
                entry.min8 = planItems.get(pos).min38;
                entry.min9 = planItems.get(pos).min39;
                entry.min10 = planItems.get(pos).min40;

                entry.minIdx1 = planItems.get(pos).minIdx31;
                entry.minIdx2 = planItems.get(pos).minIdx32;
                entry.minIdx3 = planItems.get(pos).minIdx33;
                entry.minIdx4 = planItems.get(pos).minIdx34;
                entry.minIdx5 = planItems.get(pos).minIdx35;
                entry.minIdx6 = planItems.get(pos).minIdx36;
                entry.minIdx7 = planItems.get(pos).minIdx37;
                entry.minIdx8 = planItems.get(pos).minIdx38;
                entry.minIdx9 = planItems.get(pos).minIdx39;
                entry.minIdx10 = planItems.get(pos).minIdx40;

                entry.minColor1 = planItems.get(pos).minColor31;
                entry.minColor2 = planItems.get(pos).minColor32;
                entry.minColor3 = planItems.get(pos).minColor33;
                entry.minColor4 = planItems.get(pos).minColor34;
                entry.minColor5 = planItems.get(pos).minColor35;
                entry.minColor6 = planItems.get(pos).minColor36;
                entry.minColor7 = planItems.get(pos).minColor37;
                entry.minColor8 = planItems.get(pos).minColor38;
                entry.minColor9 = planItems.get(pos).minColor39;
                entry.minColor10 = planItems.get(pos).minColor40;
            } else if (flag == 5) {
                entry.min1 = planItems.get(pos).min41;
                entry.min2 = planItems.get(pos).min42;
                entry.min3 = planItems.get(pos).min43;
                entry.min4 = planItems.get(pos).min44;
                entry.min5 = planItems.get(pos).min45;
                entry.min6 = planItems.get(pos).min46;
                entry.min7 = planItems.get(pos).min47;
                entry.min8 = planItems.get(pos).min48;
                entry.min9 = planItems.get(pos).min49;
                entry.min10 = planItems.get(pos).min50;

                entry.minIdx1 = planItems.get(pos).minIdx41;
                entry.minIdx2 = planItems.get(pos).minIdx42;
                entry.minIdx3 = planItems.get(pos).minIdx43;
                entry.minIdx4 = planItems.get(pos).minIdx44;
                entry.minIdx5 = planItems.get(pos).minIdx45;
                entry.minIdx6 = planItems.get(pos).minIdx46;
                entry.minIdx7 = planItems.get(pos).minIdx47;
                entry.minIdx8 = planItems.get(pos).minIdx48;
                entry.minIdx9 = planItems.get(pos).minIdx49;
                entry.minIdx10 = planItems.get(pos).minIdx50;

                entry.minColor1 = planItems.get(pos).minColor41;
                entry.minColor2 = planItems.get(pos).minColor42;
                entry.minColor3 = planItems.get(pos).minColor43;
                entry.minColor4 = planItems.get(pos).minColor44;
                entry.minColor5 = planItems.get(pos).minColor45;
                entry.minColor6 = planItems.get(pos).minColor46;
                entry.minColor7 = planItems.get(pos).minColor47;
                entry.minColor8 = planItems.get(pos).minColor48;
                entry.minColor9 = planItems.get(pos).minColor49;
                entry.minColor10 = planItems.get(pos).minColor50;
            } else if (flag == 6) {
                entry.min1 = planItems.get(pos).min51;
                entry.min2 = planItems.get(pos).min52;
                entry.min3 = planItems.get(pos).min53;
                entry.min4 = planItems.get(pos).min54;
                entry.min5 = planItems.get(pos).min55;
                entry.min6 = planItems.get(pos).min56;
                entry.min7 = planItems.get(pos).min57;
                entry.min8 = planItems.get(pos).min58;
                entry.min9 = planItems.get(pos).min59;
                entry.min10 = planItems.get(pos).min60;

                entry.minIdx1 = planItems.get(pos).minIdx51;
                entry.minIdx2 = planItems.get(pos).minIdx52;
                entry.minIdx3 = planItems.get(pos).minIdx53;
                entry.minIdx4 = planItems.get(pos).minIdx54;
                entry.minIdx5 = planItems.get(pos).minIdx55;
                entry.minIdx6 = planItems.get(pos).minIdx56;
                entry.minIdx7 = planItems.get(pos).minIdx57;
                entry.minIdx8 = planItems.get(pos).minIdx58;
                entry.minIdx9 = planItems.get(pos).minIdx59;
                entry.minIdx10 = planItems.get(pos).minIdx60;

                entry.minColor1 = planItems.get(pos).minColor51;
                entry.minColor2 = planItems.get(pos).minColor52;
                entry.minColor3 = planItems.get(pos).minColor53;
                entry.minColor4 = planItems.get(pos).minColor54;
                entry.minColor5 = planItems.get(pos).minColor55;
                entry.minColor6 = planItems.get(pos).minColor56;
                entry.minColor7 = planItems.get(pos).minColor57;
                entry.minColor8 = planItems.get(pos).minColor58;
                entry.minColor9 = planItems.get(pos).minColor59;
                entry.minColor10 = planItems.get(pos).minColor60;
            }
        } else {
            // This branch repeats the plan branch field for field, with trackerItems as the
            // source. Any change to the slot mapping has to be made in both branches, or the two
            // view modes will produce different entries for the same flag.
            if (flag == 1) {
                entry.min1 = trackerItems.get(pos).min1;
                entry.min2 = trackerItems.get(pos).min2;
                entry.min3 = trackerItems.get(pos).min3;
                entry.min4 = trackerItems.get(pos).min4;
                entry.min5 = trackerItems.get(pos).min5;
                entry.min6 = trackerItems.get(pos).min6;
                entry.min7 = trackerItems.get(pos).min7;
                entry.min8 = trackerItems.get(pos).min8;
                entry.min9 = trackerItems.get(pos).min9;
                entry.min10 = trackerItems.get(pos).min10;

                entry.minIdx1 = trackerItems.get(pos).minIdx1;
                entry.minIdx2 = trackerItems.get(pos).minIdx2;
                entry.minIdx3 = trackerItems.get(pos).minIdx3;
                entry.minIdx4 = trackerItems.get(pos).minIdx4;
                entry.minIdx5 = trackerItems.get(pos).minIdx5;
                entry.minIdx6 = trackerItems.get(pos).minIdx6;
                entry.minIdx7 = trackerItems.get(pos).minIdx7;
                entry.minIdx8 = trackerItems.get(pos).minIdx8;
                entry.minIdx9 = trackerItems.get(pos).minIdx9;
                entry.minIdx10 = trackerItems.get(pos).minIdx10;

                entry.minColor1 = trackerItems.get(pos).minColor1;
                entry.minColor2 = trackerItems.get(pos).minColor2;
                entry.minColor3 = trackerItems.get(pos).minColor3;
                entry.minColor4 = trackerItems.get(pos).minColor4;
                entry.minColor5 = trackerItems.get(pos).minColor5;
                entry.minColor6 = trackerItems.get(pos).minColor6;
                entry.minColor7 = trackerItems.get(pos).minColor7;
                entry.minColor8 = trackerItems.get(pos).minColor8;
                entry.minColor9 = trackerItems.get(pos).minColor9;
                entry.minColor10 = trackerItems.get(pos).minColor10;
            } else if (flag == 2) {
                // Same mapping as plan block 2: source slots 11..20 go to entry slots 1..10, for
                // values, indexes and colors alike.
                entry.min1 = trackerItems.get(pos).min11;
                entry.min2 = trackerItems.get(pos).min12;
                entry.min3 = trackerItems.get(pos).min13;
                entry.min4 = trackerItems.get(pos).min14;
                entry.min5 = trackerItems.get(pos).min15;
                entry.min6 = trackerItems.get(pos).min16;
                entry.min7 = trackerItems.get(pos).min17;
                entry.min8 = trackerItems.get(pos).min18;
                entry.min9 = trackerItems.get(pos).min19;
                entry.min10 = trackerItems.get(pos).min20;
                entry.minIdx1 = trackerItems.get(pos).minIdx11;
                entry.minIdx2 = trackerItems.get(pos).minIdx12;
                entry.minIdx3 = trackerItems.get(pos).minIdx13;
                entry.minIdx4 = trackerItems.get(pos).minIdx14;
                entry.minIdx5 = trackerItems.get(pos).minIdx15;
                entry.minIdx6 = trackerItems.get(pos).minIdx16;
                entry.minIdx7 = trackerItems.get(pos).minIdx17;
                entry.minIdx8 = trackerItems.get(pos).minIdx18;
                entry.minIdx9 = trackerItems.get(pos).minIdx19;
                entry.minIdx10 = trackerItems.get(pos).minIdx20;
                entry.minColor1 = trackerItems.get(pos).minColor11;
                entry.minColor2 = trackerItems.get(pos).minColor12;
                entry.minColor3 = trackerItems.get(pos).minColor13;
                entry.minColor4 = trackerItems.get(pos).minColor14;
                entry.minColor5 = trackerItems.get(pos).minColor15;
                entry.minColor6 = trackerItems.get(pos).minColor16;
                entry.minColor7 = trackerItems.get(pos).minColor17;
                entry.minColor8 = trackerItems.get(pos).minColor18;
                entry.minColor9 = trackerItems.get(pos).minColor19;
                entry.minColor10 = trackerItems.get(pos).minColor20;
            } else if (flag == 3) {
                entry.min1 = trackerItems.get(pos).min21;
                entry.min2 = trackerItems.get(pos).min22;
                entry.min3 = trackerItems.get(pos).min23;
                entry.min4 = trackerItems.get(pos).min24;
                entry.min5 = trackerItems.get(pos).min25;
                entry.min6 = trackerItems.get(pos).min26;
                entry.min7 = trackerItems.get(pos).min27;
                entry.min8 = trackerItems.get(pos).min28;
                entry.min9 = trackerItems.get(pos).min29;
                entry.min10 = trackerItems.get(pos).min30;
                entry.minIdx1 = trackerItems.get(pos).minIdx21;
                entry.minIdx2 = trackerItems.get(pos).minIdx22;
                entry.minIdx3 = trackerItems.get(pos).minIdx23;
                entry.minIdx4 = trackerItems.get(pos).minIdx24;
                entry.minIdx5 = trackerItems.get(pos).minIdx25;
                entry.minIdx6 = trackerItems.get(pos).minIdx26;
                entry.minIdx7 = trackerItems.get(pos).minIdx27;
                entry.minIdx8 = trackerItems.get(pos).minIdx28;
                entry.minIdx9 = trackerItems.get(pos).minIdx29;
                entry.minIdx10 = trackerItems.get(pos).minIdx30;
                entry.minColor1 = trackerItems.get(pos).minColor21;
                entry.minColor2 = trackerItems.get(pos).minColor22;
                entry.minColor3 = trackerItems.get(pos).minColor23;
                entry.minColor4 = trackerItems.get(pos).minColor24;
                entry.minColor5 = trackerItems.get(pos).minColor25;
                entry.minColor6 = trackerItems.get(pos).minColor26;
                entry.minColor7 = trackerItems.get(pos).minColor27;
                entry.minColor8 = trackerItems.get(pos).minColor28;
                entry.minColor9 = trackerItems.get(pos).minColor29;
                entry.minColor10 = trackerItems.get(pos).minColor30;
            } else if (flag == 4) {
                entry.min1 = trackerItems.get(pos).min31;
                entry.min2 = trackerItems.get(pos).min32;
                entry.min3 = trackerItems.get(pos).min33;
                entry.min4 = trackerItems.get(pos).min34;
                entry.min5 = trackerItems.get(pos).min35;
                entry.min6 = trackerItems.get(pos).min36;
                entry.min7 = trackerItems.get(pos).min37;
                entry.min8 = trackerItems.get(pos).min38;
                entry.min9 = trackerItems.get(pos).min39;
                entry.min10 = trackerItems.get(pos).min40;
                entry.minIdx1 = trackerItems.get(pos).minIdx31;
                entry.minIdx2 = trackerItems.get(pos).minIdx32;
                entry.minIdx3 = trackerItems.get(pos).minIdx33;
                entry.minIdx4 = trackerItems.get(pos).minIdx34;
                entry.minIdx5 = trackerItems.get(pos).minIdx35;
                entry.minIdx6 = trackerItems.get(pos).minIdx36;
                entry.minIdx7 = trackerItems.get(pos).minIdx37;
                entry.minIdx8 = trackerItems.get(pos).minIdx38;
                entry.minIdx9 = trackerItems.get(pos).minIdx39;
                entry.minIdx10 = trackerItems.get(pos).minIdx40;
                entry.minColor1 = trackerItems.get(pos).minColor31;
                entry.minColor2 = trackerItems.get(pos).minColor32;
                entry.minColor3 = trackerItems.get(pos).minColor33;
                entry.minColor4 = trackerItems.get(pos).minColor34;
                entry.minColor5 = trackerItems.get(pos).minColor35;
                entry.minColor6 = trackerItems.get(pos).minColor36;
                entry.minColor7 = trackerItems.get(pos).minColor37;
                entry.minColor8 = trackerItems.get(pos).minColor38;
                entry.minColor9 = trackerItems.get(pos).minColor39;
                entry.minColor10 = trackerItems.get(pos).minColor40;
            } else if (flag == 5) {
                entry.min1 = trackerItems.get(pos).min41;
                entry.min2 = trackerItems.get(pos).min42;
                entry.min3 = trackerItems.get(pos).min43;
                entry.min4 = trackerItems.get(pos).min44;
                entry.min5 = trackerItems.get(pos).min45;
                entry.min6 = trackerItems.get(pos).min46;
                entry.min7 = trackerItems.get(pos).min47;
                entry.min8 = trackerItems.get(pos).min48;
                entry.min9 = trackerItems.get(pos).min49;
                entry.min10 = trackerItems.get(pos).min50;
                entry.minIdx1 = trackerItems.get(pos).minIdx41;
                entry.minIdx2 = trackerItems.get(pos).minIdx42;
                entry.minIdx3 = trackerItems.get(pos).minIdx43;
                entry.minIdx4 = trackerItems.get(pos).minIdx44;
                entry.minIdx5 = trackerItems.get(pos).minIdx45;
                entry.minIdx6 = trackerItems.get(pos).minIdx46;
                entry.minIdx7 = trackerItems.get(pos).minIdx47;
                entry.minIdx8 = trackerItems.get(pos).minIdx48;
                entry.minIdx9 = trackerItems.get(pos).minIdx49;
                entry.minIdx10 = trackerItems.get(pos).minIdx50;
                entry.minColor1 = trackerItems.get(pos).minColor41;
                entry.minColor2 = trackerItems.get(pos).minColor42;
                entry.minColor3 = trackerItems.get(pos).minColor43;
                entry.minColor4 = trackerItems.get(pos).minColor44;
                entry.minColor5 = trackerItems.get(pos).minColor45;
                entry.minColor6 = trackerItems.get(pos).minColor46;
                entry.minColor7 = trackerItems.get(pos).minColor47;
                entry.minColor8 = trackerItems.get(pos).minColor48;
                entry.minColor9 = trackerItems.get(pos).minColor49;
                entry.minColor10 = trackerItems.get(pos).minColor50;
            } else if (flag == 6) {
                // Same mapping as plan block 6: source slots 51..60 go to entry slots 1..10.
                entry.min1 = trackerItems.get(pos).min51;
                entry.min2 = trackerItems.get(pos).min52;
                entry.min3 = trackerItems.get(pos).min53;
                entry.min4 = trackerItems.get(pos).min54;
                entry.min5 = trackerItems.get(pos).min55;
                entry.min6 = trackerItems.get(pos).min56;
                entry.min7 = trackerItems.get(pos).min57;
                entry.min8 = trackerItems.get(pos).min58;
                entry.min9 = trackerItems.get(pos).min59;
                entry.min10 = trackerItems.get(pos).min60;
                entry.minIdx1 = trackerItems.get(pos).minIdx51;
                entry.minIdx2 = trackerItems.get(pos).minIdx52;
                entry.minIdx3 = trackerItems.get(pos).minIdx53;
                entry.minIdx4 = trackerItems.get(pos).minIdx54;
                entry.minIdx5 = trackerItems.get(pos).minIdx55;
                entry.minIdx6 = trackerItems.get(pos).minIdx56;
                entry.minIdx7 = trackerItems.get(pos).minIdx57;
                entry.minIdx8 = trackerItems.get(pos).minIdx58;
                entry.minIdx9 = trackerItems.get(pos).minIdx59;
                entry.minIdx10 = trackerItems.get(pos).minIdx60;
                entry.minColor1 = trackerItems.get(pos).minColor51;
                entry.minColor2 = trackerItems.get(pos).minColor52;
                entry.minColor3 = trackerItems.get(pos).minColor53;
                entry.minColor4 = trackerItems.get(pos).minColor54;
                entry.minColor5 = trackerItems.get(pos).minColor55;
                entry.minColor6 = trackerItems.get(pos).minColor56;
                entry.minColor7 = trackerItems.get(pos).minColor57;
                entry.minColor8 = trackerItems.get(pos).minColor58;
                entry.minColor9 = trackerItems.get(pos).minColor59;
                entry.minColor10 = trackerItems.get(pos).minColor60;
            }
        }
        // When flag is 0, negative or above 6, the returned entry carries only flag and pos. Every
        // slot field keeps the default from MinuteRecord's constructor.
        return entry;
    }

    // Strips any '#' and prefixes the color with "#55" (semi-transparent alpha).
    public final String normalizeColor(String color) {
        // The input is kept as the fallback, so a failure in the steps below returns the argument
        // unchanged.
        String result = color;
        // A null color makes replaceAll throw NullPointerException. That exception is caught
        // below, so null comes back as null rather than propagating.
        try {
            // '#' has no special meaning in a regular expression, so this removes every literal
            // '#', wherever it appears. For example, "#FF0000" becomes "FF0000", and "##FF0000"
            // also becomes "FF0000".
            result = result.replaceAll("#", "");
            // The result is built after stripping, so exactly one leading '#' is present. For
            // example, "#FF0000" and "FF0000" both become "#55FF0000".
            result = "#55" + result;
        } catch (Exception ignored) {
        }
        // The result is the prefixed string on success, or the original argument when an exception
        // was caught.
        return result;
    }
}
