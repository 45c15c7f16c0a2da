package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import app.ledger.adapter.TimeTrackerAdapter;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;

import java.util.ArrayList;

/**
 * Screen that holds two parallel lists of MinuteRecord rows, a plan list and a tracker list, and
 * merges a ten-slot block edited in another screen back into the row it came from.
 */
public class TimeTrackerActivity extends BaseActivity
{
    public TextView titleView;
    public TextView endTimeView;
    public ImageView iconView;

    /**
     * 1 selects the plan list. Any other value selects the tracker list when results are merged,
     * but only 1 and 2 trigger a time refresh afterwards.
     */
    public int viewMode = 0;
    /**
     * Set when a returned block is merged into planItems; it is never cleared here.
     */
    public boolean changed = false;
    /**
     * Set when a returned block is merged into trackerItems; it is kept apart from changed so plan
     * and tracker edits can be told apart.
     */
    public boolean dataChanged = false;

    /**
     * One record per row, addressed by the pos carried on a returned item; each record has sixty
     * slots, numbered 1 to 60.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();

    public TimeTrackerAdapter adapter;

    /**
     * Merges the block sent back by the editing screen into the matching row, then redraws the
     * list and recomputes the total for the current mode.
     */
    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data)
    {
        // The base class runs first, so it sees every result, including the ones ignored below.
        super.onActivityResult(requestCode , resultCode , data);
        // Only a confirmed result for request 100 is merged. A cancelled or unrelated result
        // leaves both lists and both flags as they were.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Assumes such a result always carries an intent with an "item" extra; if either is
            // missing, the next line throws a NullPointerException.
            MinuteRecord item = (MinuteRecord) data.getSerializableExtra("item");

            // pos must be a valid index into whichever list the mode selects; otherwise get()
            // throws IndexOutOfBoundsException before anything is written.
            int pos = item.pos;
            // flag 1..6 picks which block of ten minute slots the returned item fills
            int flag = item.flag;

            // The list is chosen by the mode at the time the result arrives, not when the editor
            // was opened, so switching modes in between writes the block into the other list.
            if (viewMode == 1) {
                // The flag is raised before flag is checked. A flag outside 1 to 6 copies nothing
                // but still marks the plan as changed and redraws the list.
                changed = true;

                // The returned item always carries its block in slots 1 to 10, whatever its
                // position in the row. The block is shifted by (flag - 1) * 10, so flag 1 maps 1
                // to 10 onto 1 to 10.
                if (flag == 1) {
                    // Fields are copied into the existing record instead of replacing the list
                    // element, so the other five blocks of the row keep their values.
                    planItems.get(pos).min1 = item.min1;
                    planItems.get(pos).min2 = item.min2;
                    planItems.get(pos).min3 = item.min3;
                    planItems.get(pos).min4 = item.min4;
                    planItems.get(pos).min5 = item.min5;
                    planItems.get(pos).min6 = item.min6;
                    planItems.get(pos).min7 = item.min7;
                    planItems.get(pos).min8 = item.min8;
                    planItems.get(pos).min9 = item.min9;
                    planItems.get(pos).min10 = item.min10;

                    // Each slot has three parallel values: min, minIdx and minColor. All three are
                    // copied with the same offset so a slot never mixes values from different
                    // sources.
                    planItems.get(pos).minIdx1 = item.minIdx1;
                    planItems.get(pos).minIdx2 = item.minIdx2;
                    planItems.get(pos).minIdx3 = item.minIdx3;
                    planItems.get(pos).minIdx4 = item.minIdx4;
                    planItems.get(pos).minIdx5 = item.minIdx5;
                    planItems.get(pos).minIdx6 = item.minIdx6;
                    planItems.get(pos).minIdx7 = item.minIdx7;
                    planItems.get(pos).minIdx8 = item.minIdx8;
                    planItems.get(pos).minIdx9 = item.minIdx9;
                    planItems.get(pos).minIdx10 = item.minIdx10;

                    planItems.get(pos).minColor1 = item.minColor1;
                    planItems.get(pos).minColor2 = item.minColor2;
                    planItems.get(pos).minColor3 = item.minColor3;
                    planItems.get(pos).minColor4 = item.minColor4;
                    planItems.get(pos).minColor5 = item.minColor5;
                    planItems.get(pos).minColor6 = item.minColor6;
                    planItems.get(pos).minColor7 = item.minColor7;
                    planItems.get(pos).minColor8 = item.minColor8;
                    planItems.get(pos).minColor9 = item.minColor9;
                    planItems.get(pos).minColor10 = item.minColor10;
                } else if (flag == 2) {
                    // Flag 2 shifts by 10: item.min1 goes to min11, and item.min10 goes to min20.
                    planItems.get(pos).min11 = item.min1;
                    planItems.get(pos).min12 = item.min2;
                    planItems.get(pos).min13 = item.min3;
                    planItems.get(pos).min14 = item.min4;
                    planItems.get(pos).min15 = item.min5;
                    planItems.get(pos).min16 = item.min6;
                    planItems.get(pos).min17 = item.min7;
                    planItems.get(pos).min18 = item.min8;
                    planItems.get(pos).min19 = item.min9;
                    planItems.get(pos).min20 = item.min10;

                    planItems.get(pos).minIdx11 = item.minIdx1;
                    planItems.get(pos).minIdx12 = item.minIdx2;
                    planItems.get(pos).minIdx13 = item.minIdx3;
                    planItems.get(pos).minIdx14 = item.minIdx4;
                    planItems.get(pos).minIdx15 = item.minIdx5;
                    planItems.get(pos).minIdx16 = item.minIdx6;
                    planItems.get(pos).minIdx17 = item.minIdx7;
                    planItems.get(pos).minIdx18 = item.minIdx8;
                    planItems.get(pos).minIdx19 = item.minIdx9;
                    planItems.get(pos).minIdx20 = item.minIdx10;

                    planItems.get(pos).minColor11 = item.minColor1;
                    planItems.get(pos).minColor12 = item.minColor2;
                    planItems.get(pos).minColor13 = item.minColor3;
                    planItems.get(pos).minColor14 = item.minColor4;
                    planItems.get(pos).minColor15 = item.minColor5;
                    planItems.get(pos).minColor16 = item.minColor6;
                    planItems.get(pos).minColor17 = item.minColor7;
                    planItems.get(pos).minColor18 = item.minColor8;
                    planItems.get(pos).minColor19 = item.minColor9;
                    planItems.get(pos).minColor20 = item.minColor10;
                } else if (flag == 3) {
                    // Flag 3 shifts by 20: item.min1 goes to min21, and item.min10 goes to min30.
                    planItems.get(pos).min21 = item.min1;
                    planItems.get(pos).min22 = item.min2;
                    planItems.get(pos).min23 = item.min3;
                    planItems.get(pos).min24 = item.min4;
                    planItems.get(pos).min25 = item.min5;
                    planItems.get(pos).min26 = item.min6;
                    planItems.get(pos).min27 = item.min7;
                    planItems.get(pos).min28 = item.min8;
                    planItems.get(pos).min29 = item.min9;
                    planItems.get(pos).min30 = item.min10;

                    planItems.get(pos).minIdx21 = item.minIdx1;
                    planItems.get(pos).minIdx22 = item.minIdx2;
                    planItems.get(pos).minIdx23 = item.minIdx3;
                    planItems.get(pos).minIdx24 = item.minIdx4;
                    planItems.get(pos).minIdx25 = item.minIdx5;
                    planItems.get(pos).minIdx26 = item.minIdx6;
                    planItems.get(pos).minIdx27 = item.minIdx7;
                    planItems.get(pos).minIdx28 = item.minIdx8;
                    planItems.get(pos).minIdx29 = item.minIdx9;
                    planItems.get(pos).minIdx30 = item.minIdx10;

                    planItems.get(pos).minColor21 = item.minColor1;
                    planItems.get(pos).minColor22 = item.minColor2;
                    planItems.get(pos).minColor23 = item.minColor3;
                    planItems.get(pos).minColor24 = item.minColor4;
                    planItems.get(pos).minColor25 = item.minColor5;
                    planItems.get(pos).minColor26 = item.minColor6;
                    planItems.get(pos).minColor27 = item.minColor7;
                    planItems.get(pos).minColor28 = item.minColor8;
                    planItems.get(pos).minColor29 = item.minColor9;
                    planItems.get(pos).minColor30 = item.minColor10;
                } else if (flag == 4) {
                    // Flag 4 shifts by 30: item.min1 goes to min31, and item.min10 goes to min40.
                    planItems.get(pos).min31 = item.min1;
                    planItems.get(pos).min32 = item.min2;
                    planItems.get(pos).min33 = item.min3;
                    planItems.get(pos).min34 = item.min4;
                    planItems.get(pos).min35 = item.min5;
                    planItems.get(pos).min36 = item.min6;
                    planItems.get(pos).min37 = item.min7;
                    planItems.get(pos).min38 = item.min8;
                    planItems.get(pos).min39 = item.min9;
                    planItems.get(pos).min40 = item.min10;

                    planItems.get(pos).minIdx31 = item.minIdx1;
                    planItems.get(pos).minIdx32 = item.minIdx2;
                    planItems.get(pos).minIdx33 = item.minIdx3;
                    planItems.get(pos).minIdx34 = item.minIdx4;
                    planItems.get(pos).minIdx35 = item.minIdx5;
                    planItems.get(pos).minIdx36 = item.minIdx6;
                    planItems.get(pos).minIdx37 = item.minIdx7;
                    planItems.get(pos).minIdx38 = item.minIdx8;
                    planItems.get(pos).minIdx39 = item.minIdx9;
                    planItems.get(pos).minIdx40 = item.minIdx10;

                    planItems.get(pos).minColor31 = item.minColor1;
                    planItems.get(pos).minColor32 = item.minColor2;
                    planItems.get(pos).minColor33 = item.minColor3;
                    planItems.get(pos).minColor34 = item.minColor4;
                    planItems.get(pos).minColor35 = item.minColor5;
                    planItems.get(pos).minColor36 = item.minColor6;
                    planItems.get(pos).minColor37 = item.minColor7;
                    planItems.get(pos).minColor38 = item.minColor8;
                    planItems.get(pos).minColor39 = item.minColor9;
                    planItems.get(pos).minColor40 = item.minColor10;

                } else if (flag == 5) {
                    // Flag 5 shifts by 40: item.min1 goes to min41, and item.min10 goes to min50.
                    planItems.get(pos).min41 = item.min1;
                    planItems.get(pos).min42 = item.min2;
                    planItems.get(pos).min43 = item.min3;
                    planItems.get(pos).min44 = item.min4;
                    planItems.get(pos).min45 = item.min5;
                    planItems.get(pos).min46 = item.min6;
                    planItems.get(pos).min47 = item.min7;
                    planItems.get(pos).min48 = item.min8;
                    planItems.get(pos).min49 = item.min9;
                    planItems.get(pos).min50 = item.min10;

                    planItems.get(pos).minIdx41 = item.minIdx1;
                    planItems.get(pos).minIdx42 = item.minIdx2;
                    planItems.get(pos).minIdx43 = item.minIdx3;
                    planItems.get(pos).minIdx44 = item.minIdx4;
                    planItems.get(pos).minIdx45 = item.minIdx5;
                    planItems.get(pos).minIdx46 = item.minIdx6;
                    planItems.get(pos).minIdx47 = item.minIdx7;
                    planItems.get(pos).minIdx48 = item.minIdx8;
                    planItems.get(pos).minIdx49 = item.minIdx9;
                    planItems.get(pos).minIdx50 = item.minIdx10;

                    planItems.get(pos).minColor41 = item.minColor1;
                    planItems.get(pos).minColor42 = item.minColor2;
                    planItems.get(pos).minColor43 = item.minColor3;
                    planItems.get(pos).minColor44 = item.minColor4;
                    planItems.get(pos).minColor45 = item.minColor5;
                    planItems.get(pos).minColor46 = item.minColor6;
                    planItems.get(pos).minColor47 = item.minColor7;
                    planItems.get(pos).minColor48 = item.minColor8;
                    planItems.get(pos).minColor49 = item.minColor9;
                    planItems.get(pos).minColor50 = item.minColor10;

                } else if (flag == 6) {
                    // Flag 6 shifts by 50 and fills the last block: item.min1 goes to min51, and
                    // item.min10 goes to min60.
                    planItems.get(pos).min51 = item.min1;
                    planItems.get(pos).min52 = item.min2;
                    planItems.get(pos).min53 = item.min3;
                    planItems.get(pos).min54 = item.min4;
                    planItems.get(pos).min55 = item.min5;
                    planItems.get(pos).min56 = item.min6;
                    planItems.get(pos).min57 = item.min7;
                    planItems.get(pos).min58 = item.min8;
                    planItems.get(pos).min59 = item.min9;
                    planItems.get(pos).min60 = item.min10;

                    planItems.get(pos).minIdx51 = item.minIdx1;
                    planItems.get(pos).minIdx52 = item.minIdx2;
                    planItems.get(pos).minIdx53 = item.minIdx3;
                    planItems.get(pos).minIdx54 = item.minIdx4;
                    planItems.get(pos).minIdx55 = item.minIdx5;
                    planItems.get(pos).minIdx56 = item.minIdx6;
                    planItems.get(pos).minIdx57 = item.minIdx7;
                    planItems.get(pos).minIdx58 = item.minIdx8;
                    planItems.get(pos).minIdx59 = item.minIdx9;
                    planItems.get(pos).minIdx60 = item.minIdx10;

                    planItems.get(pos).minColor51 = item.minColor1;
                    planItems.get(pos).minColor52 = item.minColor2;
                    planItems.get(pos).minColor53 = item.minColor3;
                    planItems.get(pos).minColor54 = item.minColor4;
                    planItems.get(pos).minColor55 = item.minColor5;
                    planItems.get(pos).minColor56 = item.minColor6;
                    planItems.get(pos).minColor57 = item.minColor7;
                    planItems.get(pos).minColor58 = item.minColor8;
                    planItems.get(pos).minColor59 = item.minColor9;
                    planItems.get(pos).minColor60 = item.minColor10;

                }
            } else {
                // Every mode other than 1 lands here, including the initial 0. As in the plan
                // branch, an out-of-range flag still sets the flag without copying anything.
                dataChanged = true;
                // Same mapping as the plan branch: slots 1 to 10 of the returned item move to
                // (flag - 1) * 10 + 1 through flag * 10 of the tracker row.
                if (flag == 1) {
                    // Only the chosen block is overwritten; the row's other slots keep their
                    // values.
                    trackerItems.get(pos).min1 = item.min1;
                    trackerItems.get(pos).min2 = item.min2;
                    trackerItems.get(pos).min3 = item.min3;
                    trackerItems.get(pos).min4 = item.min4;
                    trackerItems.get(pos).min5 = item.min5;
                    trackerItems.get(pos).min6 = item.min6;
                    trackerItems.get(pos).min7 = item.min7;
                    trackerItems.get(pos).min8 = item.min8;
                    trackerItems.get(pos).min9 = item.min9;
                    trackerItems.get(pos).min10 = item.min10;

                    // The index set is copied in step with the values so the two stay aligned slot
                    // by slot.
                    trackerItems.get(pos).minIdx1 = item.minIdx1;
                    trackerItems.get(pos).minIdx2 = item.minIdx2;
                    trackerItems.get(pos).minIdx3 = item.minIdx3;
                    trackerItems.get(pos).minIdx4 = item.minIdx4;
                    trackerItems.get(pos).minIdx5 = item.minIdx5;
                    trackerItems.get(pos).minIdx6 = item.minIdx6;
                    trackerItems.get(pos).minIdx7 = item.minIdx7;
                    trackerItems.get(pos).minIdx8 = item.minIdx8;
                    trackerItems.get(pos).minIdx9 = item.minIdx9;
                    trackerItems.get(pos).minIdx10 = item.minIdx10;

                    // The color set is copied in step as well; all three sets for a slot come from
                    // the same returned item.
                    trackerItems.get(pos).minColor1 = item.minColor1;
                    trackerItems.get(pos).minColor2 = item.minColor2;
                    trackerItems.get(pos).minColor3 = item.minColor3;
                    trackerItems.get(pos).minColor4 = item.minColor4;
                    trackerItems.get(pos).minColor5 = item.minColor5;
                    trackerItems.get(pos).minColor6 = item.minColor6;
                    trackerItems.get(pos).minColor7 = item.minColor7;
                    trackerItems.get(pos).minColor8 = item.minColor8;
                    trackerItems.get(pos).minColor9 = item.minColor9;
                    trackerItems.get(pos).minColor10 = item.minColor10;

                } else if (flag == 2) {
                    // Flag 2 shifts by 10: item.min1 goes to min11, and item.min10 goes to min20.
                    trackerItems.get(pos).min11 = item.min1;
                    trackerItems.get(pos).min12 = item.min2;
                    trackerItems.get(pos).min13 = item.min3;
                    trackerItems.get(pos).min14 = item.min4;
                    trackerItems.get(pos).min15 = item.min5;
                    trackerItems.get(pos).min16 = item.min6;
                    trackerItems.get(pos).min17 = item.min7;
                    trackerItems.get(pos).min18 = item.min8;
                    trackerItems.get(pos).min19 = item.min9;
                    trackerItems.get(pos).min20 = item.min10;

                    trackerItems.get(pos).minIdx11 = item.minIdx1;
                    trackerItems.get(pos).minIdx12 = item.minIdx2;
                    trackerItems.get(pos).minIdx13 = item.minIdx3;
                    trackerItems.get(pos).minIdx14 = item.minIdx4;
                    trackerItems.get(pos).minIdx15 = item.minIdx5;
                    trackerItems.get(pos).minIdx16 = item.minIdx6;
                    trackerItems.get(pos).minIdx17 = item.minIdx7;
                    trackerItems.get(pos).minIdx18 = item.minIdx8;
                    trackerItems.get(pos).minIdx19 = item.minIdx9;
                    trackerItems.get(pos).minIdx20 = item.minIdx10;

                    trackerItems.get(pos).minColor11 = item.minColor1;
                    trackerItems.get(pos).minColor12 = item.minColor2;
                    trackerItems.get(pos).minColor13 = item.minColor3;
                    trackerItems.get(pos).minColor14 = item.minColor4;
                    trackerItems.get(pos).minColor15 = item.minColor5;
                    trackerItems.get(pos).minColor16 = item.minColor6;
                    trackerItems.get(pos).minColor17 = item.minColor7;
                    trackerItems.get(pos).minColor18 = item.minColor8;
                    trackerItems.get(pos).minColor19 = item.minColor9;
                    trackerItems.get(pos).minColor20 = item.minColor10;

                } else if (flag == 3) {
                    // Flag 3 shifts by 20: item.min1 goes to min21, and item.min10 goes to min30.
                    trackerItems.get(pos).min21 = item.min1;
                    trackerItems.get(pos).min22 = item.min2;
                    trackerItems.get(pos).min23 = item.min3;
                    trackerItems.get(pos).min24 = item.min4;
                    trackerItems.get(pos).min25 = item.min5;
                    trackerItems.get(pos).min26 = item.min6;
                    trackerItems.get(pos).min27 = item.min7;
                    trackerItems.get(pos).min28 = item.min8;
                    trackerItems.get(pos).min29 = item.min9;
                    trackerItems.get(pos).min30 = item.min10;

                    trackerItems.get(pos).minIdx21 = item.minIdx1;
                    trackerItems.get(pos).minIdx22 = item.minIdx2;
                    trackerItems.get(pos).minIdx23 = item.minIdx3;
                    trackerItems.get(pos).minIdx24 = item.minIdx4;
                    trackerItems.get(pos).minIdx25 = item.minIdx5;
                    trackerItems.get(pos).minIdx26 = item.minIdx6;
                    trackerItems.get(pos).minIdx27 = item.minIdx7;
                    trackerItems.get(pos).minIdx28 = item.minIdx8;
                    trackerItems.get(pos).minIdx29 = item.minIdx9;
                    trackerItems.get(pos).minIdx30 = item.minIdx10;

                    trackerItems.get(pos).minColor21 = item.minColor1;
                    trackerItems.get(pos).minColor22 = item.minColor2;
                    trackerItems.get(pos).minColor23 = item.minColor3;
                    trackerItems.get(pos).minColor24 = item.minColor4;
                    trackerItems.get(pos).minColor25 = item.minColor5;
                    trackerItems.get(pos).minColor26 = item.minColor6;
                    trackerItems.get(pos).minColor27 = item.minColor7;
                    trackerItems.get(pos).minColor28 = item.minColor8;
                    trackerItems.get(pos).minColor29 = item.minColor9;
                    trackerItems.get(pos).minColor30 = item.minColor10;

                } else if (flag == 4) {
                    // Flag 4 shifts by 30: item.min1 goes to min31, and item.min10 goes to min40.
                    trackerItems.get(pos).min31 = item.min1;
                    trackerItems.get(pos).min32 = item.min2;
                    trackerItems.get(pos).min33 = item.min3;
                    trackerItems.get(pos).min34 = item.min4;
                    trackerItems.get(pos).min35 = item.min5;
                    trackerItems.get(pos).min36 = item.min6;
                    trackerItems.get(pos).min37 = item.min7;
                    trackerItems.get(pos).min38 = item.min8;
                    trackerItems.get(pos).min39 = item.min9;
                    trackerItems.get(pos).min40 = item.min10;

                    trackerItems.get(pos).minIdx31 = item.minIdx1;
                    trackerItems.get(pos).minIdx32 = item.minIdx2;
                    trackerItems.get(pos).minIdx33 = item.minIdx3;
                    trackerItems.get(pos).minIdx34 = item.minIdx4;
                    trackerItems.get(pos).minIdx35 = item.minIdx5;
                    trackerItems.get(pos).minIdx36 = item.minIdx6;
                    trackerItems.get(pos).minIdx37 = item.minIdx7;
                    trackerItems.get(pos).minIdx38 = item.minIdx8;
                    trackerItems.get(pos).minIdx39 = item.minIdx9;
                    trackerItems.get(pos).minIdx40 = item.minIdx10;

                    trackerItems.get(pos).minColor31 = item.minColor1;
                    trackerItems.get(pos).minColor32 = item.minColor2;
                    trackerItems.get(pos).minColor33 = item.minColor3;
                    trackerItems.get(pos).minColor34 = item.minColor4;
                    trackerItems.get(pos).minColor35 = item.minColor5;
                    trackerItems.get(pos).minColor36 = item.minColor6;
                    trackerItems.get(pos).minColor37 = item.minColor7;
                    trackerItems.get(pos).minColor38 = item.minColor8;
                    trackerItems.get(pos).minColor39 = item.minColor9;
                    trackerItems.get(pos).minColor40 = item.minColor10;

                } else if (flag == 5) {
                    // Flag 5 shifts by 40: item.min1 goes to min41, and item.min10 goes to min50.
                    trackerItems.get(pos).min41 = item.min1;
                    trackerItems.get(pos).min42 = item.min2;
                    trackerItems.get(pos).min43 = item.min3;
                    trackerItems.get(pos).min44 = item.min4;
                    trackerItems.get(pos).min45 = item.min5;
                    trackerItems.get(pos).min46 = item.min6;
                    trackerItems.get(pos).min47 = item.min7;
                    trackerItems.get(pos).min48 = item.min8;
                    trackerItems.get(pos).min49 = item.min9;
                    trackerItems.get(pos).min50 = item.min10;

                    trackerItems.get(pos).minIdx41 = item.minIdx1;
                    trackerItems.get(pos).minIdx42 = item.minIdx2;
                    trackerItems.get(pos).minIdx43 = item.minIdx3;
                    trackerItems.get(pos).minIdx44 = item.minIdx4;
                    trackerItems.get(pos).minIdx45 = item.minIdx5;
                    trackerItems.get(pos).minIdx46 = item.minIdx6;
                    trackerItems.get(pos).minIdx47 = item.minIdx7;
                    trackerItems.get(pos).minIdx48 = item.minIdx8;
                    trackerItems.get(pos).minIdx49 = item.minIdx9;
                    trackerItems.get(pos).minIdx50 = item.minIdx10;

                    trackerItems.get(pos).minColor41 = item.minColor1;
                    trackerItems.get(pos).minColor42 = item.minColor2;
                    trackerItems.get(pos).minColor43 = item.minColor3;
                    trackerItems.get(pos).minColor44 = item.minColor4;
                    trackerItems.get(pos).minColor45 = item.minColor5;
                    trackerItems.get(pos).minColor46 = item.minColor6;
                    trackerItems.get(pos).minColor47 = item.minColor7;
                    trackerItems.get(pos).minColor48 = item.minColor8;
                    trackerItems.get(pos).minColor49 = item.minColor9;
                    trackerItems.get(pos).minColor50 = item.minColor10;

                } else if (flag == 6) {
                    // Flag 6 shifts by 50: item.min1 goes to min51, and item.min10 goes to min60.
                    trackerItems.get(pos).min51 = item.min1;
                    trackerItems.get(pos).min52 = item.min2;
                    trackerItems.get(pos).min53 = item.min3;
                    trackerItems.get(pos).min54 = item.min4;
                    trackerItems.get(pos).min55 = item.min5;
                    trackerItems.get(pos).min56 = item.min6;
                    trackerItems.get(pos).min57 = item.min7;
                    trackerItems.get(pos).min58 = item.min8;
                    trackerItems.get(pos).min59 = item.min9;
                    trackerItems.get(pos).min60 = item.min10;

                    trackerItems.get(pos).minIdx51 = item.minIdx1;
                    trackerItems.get(pos).minIdx52 = item.minIdx2;
                    trackerItems.get(pos).minIdx53 = item.minIdx3;
                    trackerItems.get(pos).minIdx54 = item.minIdx4;
                    trackerItems.get(pos).minIdx55 = item.minIdx5;
                    trackerItems.get(pos).minIdx56 = item.minIdx6;
                    trackerItems.get(pos).minIdx57 = item.minIdx7;
                    trackerItems.get(pos).minIdx58 = item.minIdx8;
                    trackerItems.get(pos).minIdx59 = item.minIdx9;
                    trackerItems.get(pos).minIdx60 = item.minIdx10;

                    trackerItems.get(pos).minColor51 = item.minColor1;
                    trackerItems.get(pos).minColor52 = item.minColor2;
                    trackerItems.get(pos).minColor53 = item.minColor3;
                    trackerItems.get(pos).minColor54 = item.minColor4;
                    trackerItems.get(pos).minColor55 = item.minColor5;
                    trackerItems.get(pos).minColor56 = item.minColor6;
                    trackerItems.get(pos).minColor57 = item.minColor7;
                    trackerItems.get(pos).minColor58 = item.minColor8;
                    trackerItems.get(pos).minColor59 = item.minColor9;
                    trackerItems.get(pos).minColor60 = item.minColor10;

                }
            }

            // The records were changed in place and no add or remove was signalled, so the adapter
            // must be told after all copies are done. Calling this before the copy would redraw
            // stale slots.
            adapter.notifyDataSetChanged();

            // Totals are recomputed only after the lists hold the new slots. For a mode other than
            // 1 or 2, the data is written and redrawn, but neither total is recomputed.
            if (viewMode == 1) {
                updatePlanTime();
            } else if (viewMode == 2) {
                updateTrackerTime();
            }
        }
    }
}
