package kr.co.cysaria.myremind.activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import kr.co.cysaria.myremind.R;
import app.ledger.adapter.TimeTrackerAdapter;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.util.ReminderUtils;

import java.util.ArrayList;

/**
 * Activity whose rows in trackerItems each hold sixty slots, min1 to min60. Each slot has a flag,
 * an owning selection index and a color string. applyTimeSelection edits the slots ten at a time.
 */
public class TimeTrackerActivity extends BaseActivity {

    public static final int HOUR_COUNT = 24;

    /**
     * Rows addressed by the index argument of applyTimeSelection. Each row is read and modified in
     * place, and the adapter is told to redraw afterwards.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    public TimeTrackerAdapter adapter;
    /**
     * This value is written into minIdx of every slot this activity fills. Slots whose minIdx is 0
     * count as free. A slot is treated as belonging to someone else only when its minIdx is
     * nonzero and differs from this value.
     */
    public int selectedIndex = 0;
    /**
     * This is copied into minColor of each slot filled. Before use, it may be replaced by the
     * result of normalizeColor when it is longer than seven characters.
     */
    public String selectedColor = "";
    /**
     * Value 1 routes applyTimeSelection to applyMinutes. Value 2 makes it call updateTrackerTime
     * after the slots are written.
     */
    public int viewMode = 0;
    /**
     * Every applyTimeSelection call outside mode 1 sets this to true, whether or not any slot
     * actually changed.
     */
    public boolean dataChanged = false;

    public LinearLayout bgColorLayout;
    public TextView titleView;
    public TextView endTimeView;
    public ImageView iconView;


    /**
     * Applies a fill or a clear to one block of ten slots in the row at index. hourIndex 1 to 6
     * picks the block, which covers slots (hourIndex - 1) * 10 + 1 through hourIndex * 10, so
     * hourIndex 4 touches min31 to min40. minuteOffset 10 fills the block for selectedIndex and
     * minuteOffset 100 clears it. Any other hourIndex or minuteOffset changes no slot but still
     * sets dataChanged and refreshes the adapter. index must lie within trackerItems, or
     * ArrayList.get throws once a branch reads the row, after dataChanged has already been set.
     */
    public final void applyTimeSelection(final int index, final int hourIndex, final int minuteOffset) {
        // Mode 1 is handed entirely to applyMinutes and returns here. Nothing below runs for it,
        // including the color check, the dataChanged flag, the slot rules and the adapter refresh.
        if (viewMode == 1) {
            applyMinutes(index, hourIndex, minuteOffset);
            return;
        }

        // Only a color longer than seven characters goes through normalizeColor. Any exception
        // from the check or the conversion is swallowed, and selectedColor keeps its previous
        // value. A bad color therefore never stops the slot update below, and the unconverted
        // string is what gets stored in the slots.
        try {
            if (ReminderUtils.nvl(selectedColor).length() > 7) {
                selectedColor = normalizeColor(selectedColor);
            }
        } catch (Exception ignored) {
        }

        // This is set before any slot is examined. It is true even when every slot in the block
        // belongs to another index, when the clear leaves everything in place, or when hourIndex
        // or minuteOffset match no branch.
        dataChanged = true;

        // Block 1 covers slots 1 to 10, since (1 - 1) * 10 + 1 = 1 and 1 * 10 = 10. The six blocks
        // repeat the same fill and clear rules on their own ten fields each. A change to either
        // rule has to be made in all twelve branches, or blocks will start behaving differently.
        if (hourIndex == 1) {
            // This is the fill. Each slot is judged on its own: a slot whose minIdx is 0 (free) or
            // already equal to selectedIndex is taken, and a slot held by any other index is left
            // untouched. A block can therefore end up partly filled. For example, slots 1 to 4 and
            // 8 to 10 may be taken while slots 5 to 7 stay with another index.
            if (minuteOffset == 10) {
                // applied1 records that at least one slot in the block was written for
                // selectedIndex. blocked records that at least one slot was owned by a different
                // index. Both can be true after a partial fill.
                boolean applied1 = false;
                boolean blocked = false;
                // Taking a slot writes three fields together. The flag becomes 1, minIdx records
                // selectedIndex as the owner, and minColor copies selectedColor. A slot already
                // owned by selectedIndex is taken again: it counts as applied and its stored color
                // is replaced with the current selectedColor.
                if (trackerItems.get(index).minIdx1 == 0 || trackerItems.get(index).minIdx1 == selectedIndex) {
                    trackerItems.get(index).min1 = 1;
                    trackerItems.get(index).minIdx1 = selectedIndex;
                    trackerItems.get(index).minColor1 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx2 == 0 || trackerItems.get(index).minIdx2 == selectedIndex) {
                    trackerItems.get(index).min2 = 1;
                    trackerItems.get(index).minIdx2 = selectedIndex;
                    trackerItems.get(index).minColor2 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx3 == 0 || trackerItems.get(index).minIdx3 == selectedIndex) {
                    trackerItems.get(index).min3 = 1;
                    trackerItems.get(index).minIdx3 = selectedIndex;
                    trackerItems.get(index).minColor3 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx4 == 0 || trackerItems.get(index).minIdx4 == selectedIndex) {
                    trackerItems.get(index).min4 = 1;
                    trackerItems.get(index).minIdx4 = selectedIndex;
                    trackerItems.get(index).minColor4 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx5 == 0 || trackerItems.get(index).minIdx5 == selectedIndex) {
                    trackerItems.get(index).min5 = 1;
                    trackerItems.get(index).minIdx5 = selectedIndex;
                    trackerItems.get(index).minColor5 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx6 == 0 || trackerItems.get(index).minIdx6 == selectedIndex) {
                    trackerItems.get(index).min6 = 1;
                    trackerItems.get(index).minIdx6 = selectedIndex;
                    trackerItems.get(index).minColor6 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx7 == 0 || trackerItems.get(index).minIdx7 == selectedIndex) {
                    trackerItems.get(index).min7 = 1;
                    trackerItems.get(index).minIdx7 = selectedIndex;
                    trackerItems.get(index).minColor7 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx8 == 0 || trackerItems.get(index).minIdx8 == selectedIndex) {
                    trackerItems.get(index).min8 = 1;
                    trackerItems.get(index).minIdx8 = selectedIndex;
                    trackerItems.get(index).minColor8 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx9 == 0 || trackerItems.get(index).minIdx9 == selectedIndex) {
                    trackerItems.get(index).min9 = 1;
                    trackerItems.get(index).minIdx9 = selectedIndex;
                    trackerItems.get(index).minColor9 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx10 == 0 || trackerItems.get(index).minIdx10 == selectedIndex) {
                    trackerItems.get(index).min10 = 1;
                    trackerItems.get(index).minIdx10 = selectedIndex;
                    trackerItems.get(index).minColor10 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                // Every slot either applies or blocks, so this message appears only when none of
                // the ten could be written, meaning all ten belong to other indices. A partial
                // fill, or a fill over slots already owned by selectedIndex, shows nothing.
                if (!applied1 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // This is the clear. Only slots that are free or owned by selectedIndex are reset.
                // Slots held by another index keep their flag, owner and color, and unlike the
                // fill no message is shown for them. A reset slot goes back to flag 0, owner 0 and
                // the color string "0", so free slots are rewritten with those same values.
                if (trackerItems.get(index).minIdx1 == 0 || trackerItems.get(index).minIdx1 == selectedIndex) {
                    trackerItems.get(index).min1 = 0;
                    trackerItems.get(index).minIdx1 = 0;
                    trackerItems.get(index).minColor1 = "0";
                }
                if (trackerItems.get(index).minIdx2 == 0 || trackerItems.get(index).minIdx2 == selectedIndex) {
                    trackerItems.get(index).min2 = 0;
                    trackerItems.get(index).minIdx2 = 0;
                    trackerItems.get(index).minColor2 = "0";
                }
                if (trackerItems.get(index).minIdx3 == 0 || trackerItems.get(index).minIdx3 == selectedIndex) {
                    trackerItems.get(index).min3 = 0;
                    trackerItems.get(index).minIdx3 = 0;
                    trackerItems.get(index).minColor3 = "0";
                }
                if (trackerItems.get(index).minIdx4 == 0 || trackerItems.get(index).minIdx4 == selectedIndex) {
                    trackerItems.get(index).min4 = 0;
                    trackerItems.get(index).minIdx4 = 0;
                    trackerItems.get(index).minColor4 = "0";
                }
                if (trackerItems.get(index).minIdx5 == 0 || trackerItems.get(index).minIdx5 == selectedIndex) {
                    trackerItems.get(index).min5 = 0;
                    trackerItems.get(index).minIdx5 = 0;
                    trackerItems.get(index).minColor5 = "0";
                }
                if (trackerItems.get(index).minIdx6 == 0 || trackerItems.get(index).minIdx6 == selectedIndex) {
                    trackerItems.get(index).min6 = 0;
                    trackerItems.get(index).minIdx6 = 0;
                    trackerItems.get(index).minColor6 = "0";
                }
                if (trackerItems.get(index).minIdx7 == 0 || trackerItems.get(index).minIdx7 == selectedIndex) {
                    trackerItems.get(index).min7 = 0;
                    trackerItems.get(index).minIdx7 = 0;
                    trackerItems.get(index).minColor7 = "0";
                }
                if (trackerItems.get(index).minIdx8 == 0 || trackerItems.get(index).minIdx8 == selectedIndex) {
                    trackerItems.get(index).min8 = 0;
                    trackerItems.get(index).minIdx8 = 0;
                    trackerItems.get(index).minColor8 = "0";
                }
                if (trackerItems.get(index).minIdx9 == 0 || trackerItems.get(index).minIdx9 == selectedIndex) {
                    trackerItems.get(index).min9 = 0;
                    trackerItems.get(index).minIdx9 = 0;
                    trackerItems.get(index).minColor9 = "0";
                }
                if (trackerItems.get(index).minIdx10 == 0 || trackerItems.get(index).minIdx10 == selectedIndex) {
                    trackerItems.get(index).min10 = 0;
                    trackerItems.get(index).minIdx10 = 0;
                    trackerItems.get(index).minColor10 = "0";
                }
            }
        } else if (hourIndex == 2) {
            // Block 2 covers slots 11 to 20, since (2 - 1) * 10 + 1 = 11 and 2 * 10 = 20. It
            // follows the same fill rule as block 1: free or own slots are taken, and other
            // indices' slots are skipped one by one.
            if (minuteOffset == 10) {
                // applied2 and blocked play the same roles as in block 1, scoped to slots 11 to
                // 20.
                boolean applied2 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx11 == 0 || trackerItems.get(index).minIdx11 == selectedIndex) {
                    trackerItems.get(index).min11 = 1;
                    trackerItems.get(index).minIdx11 = selectedIndex;
                    trackerItems.get(index).minColor11 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx12 == 0 || trackerItems.get(index).minIdx12 == selectedIndex) {
                    trackerItems.get(index).min12 = 1;
                    trackerItems.get(index).minIdx12 = selectedIndex;
                    trackerItems.get(index).minColor12 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx13 == 0 || trackerItems.get(index).minIdx13 == selectedIndex) {
                    trackerItems.get(index).min13 = 1;
                    trackerItems.get(index).minIdx13 = selectedIndex;
                    trackerItems.get(index).minColor13 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx14 == 0 || trackerItems.get(index).minIdx14 == selectedIndex) {
                    trackerItems.get(index).min14 = 1;
                    trackerItems.get(index).minIdx14 = selectedIndex;
                    trackerItems.get(index).minColor14 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx15 == 0 || trackerItems.get(index).minIdx15 == selectedIndex) {
                    trackerItems.get(index).min15 = 1;
                    trackerItems.get(index).minIdx15 = selectedIndex;
                    trackerItems.get(index).minColor15 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx16 == 0 || trackerItems.get(index).minIdx16 == selectedIndex) {
                    trackerItems.get(index).min16 = 1;
                    trackerItems.get(index).minIdx16 = selectedIndex;
                    trackerItems.get(index).minColor16 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx17 == 0 || trackerItems.get(index).minIdx17 == selectedIndex) {
                    trackerItems.get(index).min17 = 1;
                    trackerItems.get(index).minIdx17 = selectedIndex;
                    trackerItems.get(index).minColor17 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx18 == 0 || trackerItems.get(index).minIdx18 == selectedIndex) {
                    trackerItems.get(index).min18 = 1;
                    trackerItems.get(index).minIdx18 = selectedIndex;
                    trackerItems.get(index).minColor18 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx19 == 0 || trackerItems.get(index).minIdx19 == selectedIndex) {
                    trackerItems.get(index).min19 = 1;
                    trackerItems.get(index).minIdx19 = selectedIndex;
                    trackerItems.get(index).minColor19 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx20 == 0 || trackerItems.get(index).minIdx20 == selectedIndex) {
                    trackerItems.get(index).min20 = 1;
                    trackerItems.get(index).minIdx20 = selectedIndex;
                    trackerItems.get(index).minColor20 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 11 to 20 belong to other indices and none could be
                // written.
                if (!applied2 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Same clear as block 1, for slots 11 to 20. Slots owned by other indices are kept
                // and no message is shown.
                if (trackerItems.get(index).minIdx11 == 0 || trackerItems.get(index).minIdx11 == selectedIndex) {
                    trackerItems.get(index).min11 = 0;
                    trackerItems.get(index).minIdx11 = 0;
                    trackerItems.get(index).minColor11 = "0";
                }
                if (trackerItems.get(index).minIdx12 == 0 || trackerItems.get(index).minIdx12 == selectedIndex) {
                    trackerItems.get(index).min12 = 0;
                    trackerItems.get(index).minIdx12 = 0;
                    trackerItems.get(index).minColor12 = "0";
                }
                if (trackerItems.get(index).minIdx13 == 0 || trackerItems.get(index).minIdx13 == selectedIndex) {
                    trackerItems.get(index).min13 = 0;
                    trackerItems.get(index).minIdx13 = 0;
                    trackerItems.get(index).minColor13 = "0";
                }
                if (trackerItems.get(index).minIdx14 == 0 || trackerItems.get(index).minIdx14 == selectedIndex) {
                    trackerItems.get(index).min14 = 0;
                    trackerItems.get(index).minIdx14 = 0;
                    trackerItems.get(index).minColor14 = "0";
                }
                if (trackerItems.get(index).minIdx15 == 0 || trackerItems.get(index).minIdx15 == selectedIndex) {
                    trackerItems.get(index).min15 = 0;
                    trackerItems.get(index).minIdx15 = 0;
                    trackerItems.get(index).minColor15 = "0";
                }
                if (trackerItems.get(index).minIdx16 == 0 || trackerItems.get(index).minIdx16 == selectedIndex) {
                    trackerItems.get(index).min16 = 0;
                    trackerItems.get(index).minIdx16 = 0;
                    trackerItems.get(index).minColor16 = "0";
                }
                if (trackerItems.get(index).minIdx17 == 0 || trackerItems.get(index).minIdx17 == selectedIndex) {
                    trackerItems.get(index).min17 = 0;
                    trackerItems.get(index).minIdx17 = 0;
                    trackerItems.get(index).minColor17 = "0";
                }
                if (trackerItems.get(index).minIdx18 == 0 || trackerItems.get(index).minIdx18 == selectedIndex) {
                    trackerItems.get(index).min18 = 0;
                    trackerItems.get(index).minIdx18 = 0;
                    trackerItems.get(index).minColor18 = "0";
                }
                if (trackerItems.get(index).minIdx19 == 0 || trackerItems.get(index).minIdx19 == selectedIndex) {
                    trackerItems.get(index).min19 = 0;
                    trackerItems.get(index).minIdx19 = 0;
                    trackerItems.get(index).minColor19 = "0";
                }
                if (trackerItems.get(index).minIdx20 == 0 || trackerItems.get(index).minIdx20 == selectedIndex) {
                    trackerItems.get(index).min20 = 0;
                    trackerItems.get(index).minIdx20 = 0;
                    trackerItems.get(index).minColor20 = "0";
                }
            }
        } else if (hourIndex == 3) {
            // Block 3 covers slots 21 to 30, since (3 - 1) * 10 + 1 = 21 and 3 * 10 = 30. Free or
            // own slots are taken, and others are skipped.
            if (minuteOffset == 10) {
                // applied3 and blocked are scoped to slots 21 to 30 and start false on every call.
                boolean applied3 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx21 == 0 || trackerItems.get(index).minIdx21 == selectedIndex) {
                    trackerItems.get(index).min21 = 1;
                    trackerItems.get(index).minIdx21 = selectedIndex;
                    trackerItems.get(index).minColor21 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx22 == 0 || trackerItems.get(index).minIdx22 == selectedIndex) {
                    trackerItems.get(index).min22 = 1;
                    trackerItems.get(index).minIdx22 = selectedIndex;
                    trackerItems.get(index).minColor22 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx23 == 0 || trackerItems.get(index).minIdx23 == selectedIndex) {
                    trackerItems.get(index).min23 = 1;
                    trackerItems.get(index).minIdx23 = selectedIndex;
                    trackerItems.get(index).minColor23 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx24 == 0 || trackerItems.get(index).minIdx24 == selectedIndex) {
                    trackerItems.get(index).min24 = 1;
                    trackerItems.get(index).minIdx24 = selectedIndex;
                    trackerItems.get(index).minColor24 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx25 == 0 || trackerItems.get(index).minIdx25 == selectedIndex) {
                    trackerItems.get(index).min25 = 1;
                    trackerItems.get(index).minIdx25 = selectedIndex;
                    trackerItems.get(index).minColor25 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx26 == 0 || trackerItems.get(index).minIdx26 == selectedIndex) {
                    trackerItems.get(index).min26 = 1;
                    trackerItems.get(index).minIdx26 = selectedIndex;
                    trackerItems.get(index).minColor26 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx27 == 0 || trackerItems.get(index).minIdx27 == selectedIndex) {
                    trackerItems.get(index).min27 = 1;
                    trackerItems.get(index).minIdx27 = selectedIndex;
                    trackerItems.get(index).minColor27 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx28 == 0 || trackerItems.get(index).minIdx28 == selectedIndex) {
                    trackerItems.get(index).min28 = 1;
                    trackerItems.get(index).minIdx28 = selectedIndex;
                    trackerItems.get(index).minColor28 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx29 == 0 || trackerItems.get(index).minIdx29 == selectedIndex) {
                    trackerItems.get(index).min29 = 1;
                    trackerItems.get(index).minIdx29 = selectedIndex;
                    trackerItems.get(index).minColor29 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx30 == 0 || trackerItems.get(index).minIdx30 == selectedIndex) {
                    trackerItems.get(index).min30 = 1;
                    trackerItems.get(index).minIdx30 = selectedIndex;
                    trackerItems.get(index).minColor30 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 21 to 30 belong to other indices.
                if (!applied3 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 21 to 30 to flag 0, owner 0 and color
                // "0". Other indices' slots stay as they are.
                if (trackerItems.get(index).minIdx21 == 0 || trackerItems.get(index).minIdx21 == selectedIndex) {
                    trackerItems.get(index).min21 = 0;
                    trackerItems.get(index).minIdx21 = 0;
                    trackerItems.get(index).minColor21 = "0";
                }
                if (trackerItems.get(index).minIdx22 == 0 || trackerItems.get(index).minIdx22 == selectedIndex) {
                    trackerItems.get(index).min22 = 0;
                    trackerItems.get(index).minIdx22 = 0;
                    trackerItems.get(index).minColor22 = "0";
                }
                if (trackerItems.get(index).minIdx23 == 0 || trackerItems.get(index).minIdx23 == selectedIndex) {
                    trackerItems.get(index).min23 = 0;
                    trackerItems.get(index).minIdx23 = 0;
                    trackerItems.get(index).minColor23 = "0";
                }
                if (trackerItems.get(index).minIdx24 == 0 || trackerItems.get(index).minIdx24 == selectedIndex) {
                    trackerItems.get(index).min24 = 0;
                    trackerItems.get(index).minIdx24 = 0;
                    trackerItems.get(index).minColor24 = "0";
                }
                if (trackerItems.get(index).minIdx25 == 0 || trackerItems.get(index).minIdx25 == selectedIndex) {
                    trackerItems.get(index).min25 = 0;
                    trackerItems.get(index).minIdx25 = 0;
                    trackerItems.get(index).minColor25 = "0";
                }
                if (trackerItems.get(index).minIdx26 == 0 || trackerItems.get(index).minIdx26 == selectedIndex) {
                    trackerItems.get(index).min26 = 0;
                    trackerItems.get(index).minIdx26 = 0;
                    trackerItems.get(index).minColor26 = "0";
                }
                if (trackerItems.get(index).minIdx27 == 0 || trackerItems.get(index).minIdx27 == selectedIndex) {
                    trackerItems.get(index).min27 = 0;
                    trackerItems.get(index).minIdx27 = 0;
                    trackerItems.get(index).minColor27 = "0";
                }
                if (trackerItems.get(index).minIdx28 == 0 || trackerItems.get(index).minIdx28 == selectedIndex) {
                    trackerItems.get(index).min28 = 0;
                    trackerItems.get(index).minIdx28 = 0;
                    trackerItems.get(index).minColor28 = "0";
                }
                if (trackerItems.get(index).minIdx29 == 0 || trackerItems.get(index).minIdx29 == selectedIndex) {
                    trackerItems.get(index).min29 = 0;
                    trackerItems.get(index).minIdx29 = 0;
                    trackerItems.get(index).minColor29 = "0";
                }
                if (trackerItems.get(index).minIdx30 == 0 || trackerItems.get(index).minIdx30 == selectedIndex) {
                    trackerItems.get(index).min30 = 0;
                    trackerItems.get(index).minIdx30 = 0;
                    trackerItems.get(index).minColor30 = "0";
                }
            }
        } else if (hourIndex == 4) {
            // Block 4 covers slots 31 to 40, since (4 - 1) * 10 + 1 = 31 and 4 * 10 = 40. It uses
            // the same per-slot fill rule.
            if (minuteOffset == 10) {
                // applied4 and blocked are scoped to slots 31 to 40.
                boolean applied4 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx31 == 0 || trackerItems.get(index).minIdx31 == selectedIndex) {
                    trackerItems.get(index).min31 = 1;
                    trackerItems.get(index).minIdx31 = selectedIndex;
                    trackerItems.get(index).minColor31 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx32 == 0 || trackerItems.get(index).minIdx32 == selectedIndex) {
                    trackerItems.get(index).min32 = 1;
                    trackerItems.get(index).minIdx32 = selectedIndex;
                    trackerItems.get(index).minColor32 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx33 == 0 || trackerItems.get(index).minIdx33 == selectedIndex) {
                    trackerItems.get(index).min33 = 1;
                    trackerItems.get(index).minIdx33 = selectedIndex;
                    trackerItems.get(index).minColor33 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx34 == 0 || trackerItems.get(index).minIdx34 == selectedIndex) {
                    trackerItems.get(index).min34 = 1;
                    trackerItems.get(index).minIdx34 = selectedIndex;
                    trackerItems.get(index).minColor34 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx35 == 0 || trackerItems.get(index).minIdx35 == selectedIndex) {
                    trackerItems.get(index).min35 = 1;
                    trackerItems.get(index).minIdx35 = selectedIndex;
                    trackerItems.get(index).minColor35 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx36 == 0 || trackerItems.get(index).minIdx36 == selectedIndex) {
                    trackerItems.get(index).min36 = 1;
                    trackerItems.get(index).minIdx36 = selectedIndex;
                    trackerItems.get(index).minColor36 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx37 == 0 || trackerItems.get(index).minIdx37 == selectedIndex) {
                    trackerItems.get(index).min37 = 1;
                    trackerItems.get(index).minIdx37 = selectedIndex;
                    trackerItems.get(index).minColor37 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx38 == 0 || trackerItems.get(index).minIdx38 == selectedIndex) {
                    trackerItems.get(index).min38 = 1;
                    trackerItems.get(index).minIdx38 = selectedIndex;
                    trackerItems.get(index).minColor38 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx39 == 0 || trackerItems.get(index).minIdx39 == selectedIndex) {
                    trackerItems.get(index).min39 = 1;
                    trackerItems.get(index).minIdx39 = selectedIndex;
                    trackerItems.get(index).minColor39 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx40 == 0 || trackerItems.get(index).minIdx40 == selectedIndex) {
                    trackerItems.get(index).min40 = 1;
                    trackerItems.get(index).minIdx40 = selectedIndex;
                    trackerItems.get(index).minColor40 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 31 to 40 belong to other indices.
                if (!applied4 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 31 to 40, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx31 == 0 || trackerItems.get(index).minIdx31 == selectedIndex) {
                    trackerItems.get(index).min31 = 0;
                    trackerItems.get(index).minIdx31 = 0;
                    trackerItems.get(index).minColor31 = "0";
                }
                if (trackerItems.get(index).minIdx32 == 0 || trackerItems.get(index).minIdx32 == selectedIndex) {
                    trackerItems.get(index).min32 = 0;
                    trackerItems.get(index).minIdx32 = 0;
                    trackerItems.get(index).minColor32 = "0";
                }
                if (trackerItems.get(index).minIdx33 == 0 || trackerItems.get(index).minIdx33 == selectedIndex) {
                    trackerItems.get(index).min33 = 0;
                    trackerItems.get(index).minIdx33 = 0;
                    trackerItems.get(index).minColor33 = "0";
                }
                if (trackerItems.get(index).minIdx34 == 0 || trackerItems.get(index).minIdx34 == selectedIndex) {
                    trackerItems.get(index).min34 = 0;
                    trackerItems.get(index).minIdx34 = 0;
                    trackerItems.get(index).minColor34 = "0";
                }
                if (trackerItems.get(index).minIdx35 == 0 || trackerItems.get(index).minIdx35 == selectedIndex) {
                    trackerItems.get(index).min35 = 0;
                    trackerItems.get(index).minIdx35 = 0;
                    trackerItems.get(index).minColor35 = "0";
                }
                if (trackerItems.get(index).minIdx36 == 0 || trackerItems.get(index).minIdx36 == selectedIndex) {
                    trackerItems.get(index).min36 = 0;
                    trackerItems.get(index).minIdx36 = 0;
                    trackerItems.get(index).minColor36 = "0";
                }
                if (trackerItems.get(index).minIdx37 == 0 || trackerItems.get(index).minIdx37 == selectedIndex) {
                    trackerItems.get(index).min37 = 0;
                    trackerItems.get(index).minIdx37 = 0;
                    trackerItems.get(index).minColor37 = "0";
                }
                if (trackerItems.get(index).minIdx38 == 0 || trackerItems.get(index).minIdx38 == selectedIndex) {
                    trackerItems.get(index).min38 = 0;
                    trackerItems.get(index).minIdx38 = 0;
                    trackerItems.get(index).minColor38 = "0";
                }
                if (trackerItems.get(index).minIdx39 == 0 || trackerItems.get(index).minIdx39 == selectedIndex) {
                    trackerItems.get(index).min39 = 0;
                    trackerItems.get(index).minIdx39 = 0;
                    trackerItems.get(index).minColor39 = "0";
                }
                if (trackerItems.get(index).minIdx40 == 0 || trackerItems.get(index).minIdx40 == selectedIndex) {
                    trackerItems.get(index).min40 = 0;
                    trackerItems.get(index).minIdx40 = 0;
                    trackerItems.get(index).minColor40 = "0";
                }
            }
        } else if (hourIndex == 5) {
            // Block 5 covers slots 41 to 50, since (5 - 1) * 10 + 1 = 41 and 5 * 10 = 50. It uses
            // the same per-slot fill rule.
            if (minuteOffset == 10) {
                // applied5 and blocked are scoped to slots 41 to 50.
                boolean applied5 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx41 == 0 || trackerItems.get(index).minIdx41 == selectedIndex) {
                    trackerItems.get(index).min41 = 1;
                    trackerItems.get(index).minIdx41 = selectedIndex;
                    trackerItems.get(index).minColor41 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx42 == 0 || trackerItems.get(index).minIdx42 == selectedIndex) {
                    trackerItems.get(index).min42 = 1;
                    trackerItems.get(index).minIdx42 = selectedIndex;
                    trackerItems.get(index).minColor42 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx43 == 0 || trackerItems.get(index).minIdx43 == selectedIndex) {
                    trackerItems.get(index).min43 = 1;
                    trackerItems.get(index).minIdx43 = selectedIndex;
                    trackerItems.get(index).minColor43 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx44 == 0 || trackerItems.get(index).minIdx44 == selectedIndex) {
                    trackerItems.get(index).min44 = 1;
                    trackerItems.get(index).minIdx44 = selectedIndex;
                    trackerItems.get(index).minColor44 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx45 == 0 || trackerItems.get(index).minIdx45 == selectedIndex) {
                    trackerItems.get(index).min45 = 1;
                    trackerItems.get(index).minIdx45 = selectedIndex;
                    trackerItems.get(index).minColor45 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx46 == 0 || trackerItems.get(index).minIdx46 == selectedIndex) {
                    trackerItems.get(index).min46 = 1;
                    trackerItems.get(index).minIdx46 = selectedIndex;
                    trackerItems.get(index).minColor46 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx47 == 0 || trackerItems.get(index).minIdx47 == selectedIndex) {
                    trackerItems.get(index).min47 = 1;
                    trackerItems.get(index).minIdx47 = selectedIndex;
                    trackerItems.get(index).minColor47 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx48 == 0 || trackerItems.get(index).minIdx48 == selectedIndex) {
                    trackerItems.get(index).min48 = 1;
                    trackerItems.get(index).minIdx48 = selectedIndex;
                    trackerItems.get(index).minColor48 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx49 == 0 || trackerItems.get(index).minIdx49 == selectedIndex) {
                    trackerItems.get(index).min49 = 1;
                    trackerItems.get(index).minIdx49 = selectedIndex;
                    trackerItems.get(index).minColor49 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx50 == 0 || trackerItems.get(index).minIdx50 == selectedIndex) {
                    trackerItems.get(index).min50 = 1;
                    trackerItems.get(index).minIdx50 = selectedIndex;
                    trackerItems.get(index).minColor50 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 41 to 50 belong to other indices.
                if (!applied5 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 41 to 50, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx41 == 0 || trackerItems.get(index).minIdx41 == selectedIndex) {
                    trackerItems.get(index).min41 = 0;
                    trackerItems.get(index).minIdx41 = 0;
                    trackerItems.get(index).minColor41 = "0";
                }
                if (trackerItems.get(index).minIdx42 == 0 || trackerItems.get(index).minIdx42 == selectedIndex) {
                    trackerItems.get(index).min42 = 0;
                    trackerItems.get(index).minIdx42 = 0;
                    trackerItems.get(index).minColor42 = "0";
                }
                if (trackerItems.get(index).minIdx43 == 0 || trackerItems.get(index).minIdx43 == selectedIndex) {
                    trackerItems.get(index).min43 = 0;
                    trackerItems.get(index).minIdx43 = 0;
                    trackerItems.get(index).minColor43 = "0";
                }
                if (trackerItems.get(index).minIdx44 == 0 || trackerItems.get(index).minIdx44 == selectedIndex) {
                    trackerItems.get(index).min44 = 0;
                    trackerItems.get(index).minIdx44 = 0;
                    trackerItems.get(index).minColor44 = "0";
                }
                if (trackerItems.get(index).minIdx45 == 0 || trackerItems.get(index).minIdx45 == selectedIndex) {
                    trackerItems.get(index).min45 = 0;
                    trackerItems.get(index).minIdx45 = 0;
                    trackerItems.get(index).minColor45 = "0";
                }
                if (trackerItems.get(index).minIdx46 == 0 || trackerItems.get(index).minIdx46 == selectedIndex) {
                    trackerItems.get(index).min46 = 0;
                    trackerItems.get(index).minIdx46 = 0;
                    trackerItems.get(index).minColor46 = "0";
                }
                if (trackerItems.get(index).minIdx47 == 0 || trackerItems.get(index).minIdx47 == selectedIndex) {
                    trackerItems.get(index).min47 = 0;
                    trackerItems.get(index).minIdx47 = 0;
                    trackerItems.get(index).minColor47 = "0";
                }
                if (trackerItems.get(index).minIdx48 == 0 || trackerItems.get(index).minIdx48 == selectedIndex) {
                    trackerItems.get(index).min48 = 0;
                    trackerItems.get(index).minIdx48 = 0;
                    trackerItems.get(index).minColor48 = "0";
                }
                if (trackerItems.get(index).minIdx49 == 0 || trackerItems.get(index).minIdx49 == selectedIndex) {
                    trackerItems.get(index).min49 = 0;
                    trackerItems.get(index).minIdx49 = 0;
                    trackerItems.get(index).minColor49 = "0";
                }
                if (trackerItems.get(index).minIdx50 == 0 || trackerItems.get(index).minIdx50 == selectedIndex) {
                    trackerItems.get(index).min50 = 0;
                    trackerItems.get(index).minIdx50 = 0;
                    trackerItems.get(index).minColor50 = "0";
                }
            }
        } else if (hourIndex == 6) {
            // Block 6 covers slots 51 to 60, since (6 - 1) * 10 + 1 = 51 and 6 * 10 = 60. This is
            // the last block: an hourIndex of 0, 7 or more matches no branch and leaves the row
            // unchanged.
            if (minuteOffset == 10) {
                // applied6 and blocked are scoped to slots 51 to 60.
                boolean applied6 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx51 == 0 || trackerItems.get(index).minIdx51 == selectedIndex) {
                    trackerItems.get(index).min51 = 1;
                    trackerItems.get(index).minIdx51 = selectedIndex;
                    trackerItems.get(index).minColor51 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx52 == 0 || trackerItems.get(index).minIdx52 == selectedIndex) {
                    trackerItems.get(index).min52 = 1;
                    trackerItems.get(index).minIdx52 = selectedIndex;
                    trackerItems.get(index).minColor52 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx53 == 0 || trackerItems.get(index).minIdx53 == selectedIndex) {
                    trackerItems.get(index).min53 = 1;
                    trackerItems.get(index).minIdx53 = selectedIndex;
                    trackerItems.get(index).minColor53 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx54 == 0 || trackerItems.get(index).minIdx54 == selectedIndex) {
                    trackerItems.get(index).min54 = 1;
                    trackerItems.get(index).minIdx54 = selectedIndex;
                    trackerItems.get(index).minColor54 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx55 == 0 || trackerItems.get(index).minIdx55 == selectedIndex) {
                    trackerItems.get(index).min55 = 1;
                    trackerItems.get(index).minIdx55 = selectedIndex;
                    trackerItems.get(index).minColor55 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx56 == 0 || trackerItems.get(index).minIdx56 == selectedIndex) {
                    trackerItems.get(index).min56 = 1;
                    trackerItems.get(index).minIdx56 = selectedIndex;
                    trackerItems.get(index).minColor56 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx57 == 0 || trackerItems.get(index).minIdx57 == selectedIndex) {
                    trackerItems.get(index).min57 = 1;
                    trackerItems.get(index).minIdx57 = selectedIndex;
                    trackerItems.get(index).minColor57 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx58 == 0 || trackerItems.get(index).minIdx58 == selectedIndex) {
                    trackerItems.get(index).min58 = 1;
                    trackerItems.get(index).minIdx58 = selectedIndex;
                    trackerItems.get(index).minColor58 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx59 == 0 || trackerItems.get(index).minIdx59 == selectedIndex) {
                    trackerItems.get(index).min59 = 1;
                    trackerItems.get(index).minIdx59 = selectedIndex;
                    trackerItems.get(index).minColor59 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx60 == 0 || trackerItems.get(index).minIdx60 == selectedIndex) {
                    trackerItems.get(index).min60 = 1;
                    trackerItems.get(index).minIdx60 = selectedIndex;
                    trackerItems.get(index).minColor60 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 51 to 60 belong to other indices.
                if (!applied6 && blocked) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 51 to 60, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx51 == 0 || trackerItems.get(index).minIdx51 == selectedIndex) {
                    trackerItems.get(index).min51 = 0;
                    trackerItems.get(index).minIdx51 = 0;
                    trackerItems.get(index).minColor51 = "0";
                }
                if (trackerItems.get(index).minIdx52 == 0 || trackerItems.get(index).minIdx52 == selectedIndex) {
                    trackerItems.get(index).min52 = 0;
                    trackerItems.get(index).minIdx52 = 0;
                    trackerItems.get(index).minColor52 = "0";
                }
                if (trackerItems.get(index).minIdx53 == 0 || trackerItems.get(index).minIdx53 == selectedIndex) {
                    trackerItems.get(index).min53 = 0;
                    trackerItems.get(index).minIdx53 = 0;
                    trackerItems.get(index).minColor53 = "0";
                }
                if (trackerItems.get(index).minIdx54 == 0 || trackerItems.get(index).minIdx54 == selectedIndex) {
                    trackerItems.get(index).min54 = 0;
                    trackerItems.get(index).minIdx54 = 0;
                    trackerItems.get(index).minColor54 = "0";
                }
                if (trackerItems.get(index).minIdx55 == 0 || trackerItems.get(index).minIdx55 == selectedIndex) {
                    trackerItems.get(index).min55 = 0;
                    trackerItems.get(index).minIdx55 = 0;
                    trackerItems.get(index).minColor55 = "0";
                }
                if (trackerItems.get(index).minIdx56 == 0 || trackerItems.get(index).minIdx56 == selectedIndex) {
                    trackerItems.get(index).min56 = 0;
                    trackerItems.get(index).minIdx56 = 0;
                    trackerItems.get(index).minColor56 = "0";
                }
                if (trackerItems.get(index).minIdx57 == 0 || trackerItems.get(index).minIdx57 == selectedIndex) {
                    trackerItems.get(index).min57 = 0;
                    trackerItems.get(index).minIdx57 = 0;
                    trackerItems.get(index).minColor57 = "0";
                }
                if (trackerItems.get(index).minIdx58 == 0 || trackerItems.get(index).minIdx58 == selectedIndex) {
                    trackerItems.get(index).min58 = 0;
                    trackerItems.get(index).minIdx58 = 0;
                    trackerItems.get(index).minColor58 = "0";
                }
                if (trackerItems.get(index).minIdx59 == 0 || trackerItems.get(index).minIdx59 == selectedIndex) {
                    trackerItems.get(index).min59 = 0;
                    trackerItems.get(index).minIdx59 = 0;
                    trackerItems.get(index).minColor59 = "0";
                }
                if (trackerItems.get(index).minIdx60 == 0 || trackerItems.get(index).minIdx60 == selectedIndex) {
                    trackerItems.get(index).min60 = 0;
                    trackerItems.get(index).minIdx60 = 0;
                    trackerItems.get(index).minColor60 = "0";
                }
            }
        }

        if (viewMode == 1) {
            updatePlanTime();
        } else if (viewMode == 2) {
            // In mode 2 this runs after the slot fields are written, so updateTrackerTime reads
            // the updated row. It also runs before the adapter refresh below.
            updateTrackerTime();
        }
        // This is reached on every path past the mode 1 return. The list is therefore refreshed
        // even when no slot changed or hourIndex matched no block.
        adapter.notifyDataSetChanged();
    }

}
