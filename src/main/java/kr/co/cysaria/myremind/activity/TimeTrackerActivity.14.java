package kr.co.cysaria.myremind.activity;

import android.widget.ImageView;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.ledger.adapter.TimeTrackerAdapter;
import app.model.MinuteRecord;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;

import java.util.ArrayList;

/**
 * Edits the slot grid kept in planItems through applyMinutes. Each MinuteRecord carries sixty
 * slots, min1..min60, each with an owner index minIdxN and a color minColorN.
 */
public class TimeTrackerActivity extends BaseActivity {
    public TextView startTimeView, endTimeView;

    public TimeTrackerAdapter adapter;
    public ImageView iconView;
    /**
     * applyMinutes addresses items by idx. An idx outside the list makes planItems.get throw after
     * changed has already been set.
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();

    /**
     * applyMinutes writes this value into minIdxN when marking and compares against it when
     * marking or clearing. A value of 0 is the same value that means a slot is free.
     */
    public int selectedIndex = 0;
    /**
     * This is the raw color for new marks, and applyMinutes may pass it through normalizeColor
     * before storing it. Cleared slots get "0" instead, not this value.
     */
    public String selectedColor = "";
    /**
     * This selects which totals applyMinutes recomputes: 1 runs updatePlanTime, 2 runs
     * updateTrackerTime, and any other value runs neither.
     */
    public int viewMode = 0;
    /**
     * Every applyMinutes call sets this to true, whatever it changed, and nothing in this class
     * sets it back.
     */
    public boolean changed = false;

    // Marks (changeType 10) or clears (changeType 100) the ten minute slots of block "target" (1..6)
    // of the item at idx for the selected entry; slots owned by another entry are left untouched.
    public final void applyMinutes(int idx, int target, int changeType) {
        // This color is written to every slot marked in this call. Values of up to seven
        // characters go through normalizeColor, and longer ones are stored exactly as
        // selectedColor holds them. If that step throws, the exception is swallowed and mColor
        // keeps the raw selectedColor, so a bad color does not stop the marking.
        String mColor = selectedColor;
        try {
            if(ReminderUtils.nvl(mColor).length() <= 7) {
                mColor = normalizeColor(selectedColor);
            }
        } catch (Exception ignore) {}
        // This is set before target and changeType are checked and before planItems is read. It is
        // therefore true even when no slot changes: a target outside 1..6, a changeType other than
        // 10 or 100, a block owned entirely by other entries, or an idx that makes planItems.get
        // throw.
        changed = true;
        // Block t covers slots 10*(t-1)+1 through 10*t. For example, target 1 is slots 1..10 and
        // target 4 is slots 31..40. Each of the six blocks repeats the same pattern on its own ten
        // fields. A change to the rules has to be made in all six, in both the mark and the clear
        // branch.
        if(target == 1) {
            if(changeType == 10) {
                // use counts slots marked for the selected entry, and nouse counts slots skipped
                // because another entry owns them. Both exist only for the warning check after the
                // tenth slot.
                int use = 0;
                int nouse = 0;
                // Ownership rule for all sixty slots: a minIdxN of 0 means the slot is free, and
                // any other value is the selectedIndex of the entry holding it. A slot is marked
                // only if it is free or already held by the current selectedIndex. Re-marking a
                // slot the entry already owns just overwrites its color with mColor. Because 0 is
                // also the free marker, marking with a selectedIndex of 0 leaves minIdxN at 0, so
                // any entry can later take or clear those slots.
                if (planItems.get(idx).minIdx1 == 0 || planItems.get(idx).minIdx1 == selectedIndex) {
                    planItems.get(idx).min1 = 1;
                    planItems.get(idx).minIdx1 = selectedIndex;
                    planItems.get(idx).minColor1 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx2 == 0 || planItems.get(idx).minIdx2 == selectedIndex) {
                    planItems.get(idx).min2 = 1;
                    planItems.get(idx).minIdx2 = selectedIndex;
                    planItems.get(idx).minColor2 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx3 == 0 || planItems.get(idx).minIdx3 == selectedIndex) {
                    planItems.get(idx).min3 = 1;
                    planItems.get(idx).minIdx3 = selectedIndex;
                    planItems.get(idx).minColor3 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx4 == 0 || planItems.get(idx).minIdx4 == selectedIndex) {
                    planItems.get(idx).min4 = 1;
                    planItems.get(idx).minIdx4 = selectedIndex;
                    planItems.get(idx).minColor4 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx5 == 0 || planItems.get(idx).minIdx5 == selectedIndex) {
                    planItems.get(idx).min5 = 1;
                    planItems.get(idx).minIdx5 = selectedIndex;
                    planItems.get(idx).minColor5 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx6 == 0 || planItems.get(idx).minIdx6 == selectedIndex) {
                    planItems.get(idx).min6 = 1;
                    planItems.get(idx).minIdx6 = selectedIndex;
                    planItems.get(idx).minColor6 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx7 == 0 || planItems.get(idx).minIdx7 == selectedIndex) {
                    planItems.get(idx).min7 = 1;
                    planItems.get(idx).minIdx7 = selectedIndex;
                    planItems.get(idx).minColor7 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx8 == 0 || planItems.get(idx).minIdx8 == selectedIndex) {
                    planItems.get(idx).min8 = 1;
                    planItems.get(idx).minIdx8 = selectedIndex;
                    planItems.get(idx).minColor8 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx9 == 0 || planItems.get(idx).minIdx9 == selectedIndex) {
                    planItems.get(idx).min9 = 1;
                    planItems.get(idx).minIdx9 = selectedIndex;
                    planItems.get(idx).minColor9 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx10 == 0 || planItems.get(idx).minIdx10 == selectedIndex) {
                    planItems.get(idx).min10 = 1;
                    planItems.get(idx).minIdx10 = selectedIndex;
                    planItems.get(idx).minColor10 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                // The warning appears only when all ten slots are held by other entries, giving
                // use 0 and nouse 10. Every slot lands in exactly one of the two counters, so use
                // 0 alone already implies nouse 10. A partly taken block gets no message. For
                // example, with 3 slots owned elsewhere and 7 free, use is 7 and nouse is 3: the
                // free seven are marked silently.
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                // Clearing uses the same ownership test as marking, so slots held by another entry
                // stay as they are. Free slots and slots owned by selectedIndex are reset to min
                // 0, owner 0 and color "0". The reset is written even to slots that are already
                // free. No message is shown when nothing could be cleared.
                if(planItems.get(idx).minIdx1 == 0 || planItems.get(idx).minIdx1 == selectedIndex) {
                    planItems.get(idx).min1 = 0;
                    planItems.get(idx).minIdx1 = 0;
                    planItems.get(idx).minColor1 = "0";
                }
                if (planItems.get(idx).minIdx2 == 0 || planItems.get(idx).minIdx2 == selectedIndex) {
                    planItems.get(idx).min2 = 0;
                    planItems.get(idx).minIdx2 = 0;
                    planItems.get(idx).minColor2 = "0";
                }
                if (planItems.get(idx).minIdx3 == 0 || planItems.get(idx).minIdx3 == selectedIndex) {
                    planItems.get(idx).min3 = 0;
                    planItems.get(idx).minIdx3 = 0;
                    planItems.get(idx).minColor3 = "0";
                }
                if (planItems.get(idx).minIdx4 == 0 || planItems.get(idx).minIdx4 == selectedIndex) {
                    planItems.get(idx).min4 = 0;
                    planItems.get(idx).minIdx4 = 0;
                    planItems.get(idx).minColor4 = "0";
                }
                if (planItems.get(idx).minIdx5 == 0 || planItems.get(idx).minIdx5 == selectedIndex) {
                    planItems.get(idx).min5 = 0;
                    planItems.get(idx).minIdx5 = 0;
                    planItems.get(idx).minColor5 = "0";
                }
                if (planItems.get(idx).minIdx6 == 0 || planItems.get(idx).minIdx6 == selectedIndex) {
                    planItems.get(idx).min6 = 0;
                    planItems.get(idx).minIdx6 = 0;
                    planItems.get(idx).minColor6 = "0";
                }
                if (planItems.get(idx).minIdx7 == 0 || planItems.get(idx).minIdx7 == selectedIndex) {
                    planItems.get(idx).min7 = 0;
                    planItems.get(idx).minIdx7 = 0;
                    planItems.get(idx).minColor7 = "0";
                }
                if (planItems.get(idx).minIdx8 == 0 || planItems.get(idx).minIdx8 == selectedIndex) {
                    planItems.get(idx).min8 = 0;
                    planItems.get(idx).minIdx8 = 0;
                    planItems.get(idx).minColor8 = "0";
                }
                if (planItems.get(idx).minIdx9 == 0 || planItems.get(idx).minIdx9 == selectedIndex) {
                    planItems.get(idx).min9 = 0;
                    planItems.get(idx).minIdx9 = 0;
                    planItems.get(idx).minColor9 = "0";
                }
                if (planItems.get(idx).minIdx10 == 0 || planItems.get(idx).minIdx10 == selectedIndex) {
                    planItems.get(idx).min10 = 0;
                    planItems.get(idx).minIdx10 = 0;
                    planItems.get(idx).minColor10 = "0";
                }
            }
        } else if(target == 2) {
            // Block 2 covers slots 11..20, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx11 == 0 || planItems.get(idx).minIdx11 == selectedIndex) {
                    planItems.get(idx).min11 = 1;
                    planItems.get(idx).minIdx11 = selectedIndex;
                    planItems.get(idx).minColor11 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx12 == 0 || planItems.get(idx).minIdx12 == selectedIndex) {
                    planItems.get(idx).min12 = 1;
                    planItems.get(idx).minIdx12 = selectedIndex;
                    planItems.get(idx).minColor12 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx13 == 0 || planItems.get(idx).minIdx13 == selectedIndex) {
                    planItems.get(idx).min13 = 1;
                    planItems.get(idx).minIdx13 = selectedIndex;
                    planItems.get(idx).minColor13 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx14 == 0 || planItems.get(idx).minIdx14 == selectedIndex) {
                    planItems.get(idx).min14 = 1;
                    planItems.get(idx).minIdx14 = selectedIndex;
                    planItems.get(idx).minColor14 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx15 == 0 || planItems.get(idx).minIdx15 == selectedIndex) {
                    planItems.get(idx).min15 = 1;
                    planItems.get(idx).minIdx15 = selectedIndex;
                    planItems.get(idx).minColor15 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx16 == 0 || planItems.get(idx).minIdx16 == selectedIndex) {
                    planItems.get(idx).min16 = 1;
                    planItems.get(idx).minIdx16 = selectedIndex;
                    planItems.get(idx).minColor16 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx17 == 0 || planItems.get(idx).minIdx17 == selectedIndex) {
                    planItems.get(idx).min17 = 1;
                    planItems.get(idx).minIdx17 = selectedIndex;
                    planItems.get(idx).minColor17 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx18 == 0 || planItems.get(idx).minIdx18 == selectedIndex) {
                    planItems.get(idx).min18 = 1;
                    planItems.get(idx).minIdx18 = selectedIndex;
                    planItems.get(idx).minColor18 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx19 == 0 || planItems.get(idx).minIdx19 == selectedIndex) {
                    planItems.get(idx).min19 = 1;
                    planItems.get(idx).minIdx19 = selectedIndex;
                    planItems.get(idx).minColor19 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx20 == 0 || planItems.get(idx).minIdx20 == selectedIndex) {
                    planItems.get(idx).min20 = 1;
                    planItems.get(idx).minIdx20 = selectedIndex;
                    planItems.get(idx).minColor20 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx11 == 0 || planItems.get(idx).minIdx11 == selectedIndex) {
                    planItems.get(idx).min11 = 0;
                    planItems.get(idx).minIdx11 = 0;
                    planItems.get(idx).minColor11 = "0";
                }
                if(planItems.get(idx).minIdx12 == 0 || planItems.get(idx).minIdx12 == selectedIndex) {
                    planItems.get(idx).min12 = 0;
                    planItems.get(idx).minIdx12 = 0;
                    planItems.get(idx).minColor12 = "0";
                }
                if(planItems.get(idx).minIdx13 == 0 || planItems.get(idx).minIdx13 == selectedIndex) {
                    planItems.get(idx).min13 = 0;
                    planItems.get(idx).minIdx13 = 0;
                    planItems.get(idx).minColor13 = "0";
                }
                if(planItems.get(idx).minIdx14 == 0 || planItems.get(idx).minIdx14 == selectedIndex) {
                    planItems.get(idx).min14 = 0;
                    planItems.get(idx).minIdx14 = 0;
                    planItems.get(idx).minColor14 = "0";
                }
                if(planItems.get(idx).minIdx15 == 0 || planItems.get(idx).minIdx15 == selectedIndex) {
                    planItems.get(idx).min15 = 0;
                    planItems.get(idx).minIdx15 = 0;
                    planItems.get(idx).minColor15 = "0";
                }
                if(planItems.get(idx).minIdx16 == 0 || planItems.get(idx).minIdx16 == selectedIndex) {
                    planItems.get(idx).min16 = 0;
                    planItems.get(idx).minIdx16 = 0;
                    planItems.get(idx).minColor16 = "0";
                }
                if(planItems.get(idx).minIdx17 == 0 || planItems.get(idx).minIdx17 == selectedIndex) {
                    planItems.get(idx).min17 = 0;
                    planItems.get(idx).minIdx17 = 0;
                    planItems.get(idx).minColor17 = "0";
                }
                if(planItems.get(idx).minIdx18 == 0 || planItems.get(idx).minIdx18 == selectedIndex) {
                    planItems.get(idx).min18 = 0;
                    planItems.get(idx).minIdx18 = 0;
                    planItems.get(idx).minColor18 = "0";
                }
                if(planItems.get(idx).minIdx19 == 0 || planItems.get(idx).minIdx19 == selectedIndex) {
                    planItems.get(idx).min19 = 0;
                    planItems.get(idx).minIdx19 = 0;
                    planItems.get(idx).minColor19 = "0";
                }
                if(planItems.get(idx).minIdx20 == 0 || planItems.get(idx).minIdx20 == selectedIndex) {
                    planItems.get(idx).min20 = 0;
                    planItems.get(idx).minIdx20 = 0;
                    planItems.get(idx).minColor20 = "0";
                }
            }
        } else if(target == 3) {
            // Block 3 covers slots 21..30, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx21 == 0 || planItems.get(idx).minIdx21 == selectedIndex) {
                    planItems.get(idx).min21 = 1;
                    planItems.get(idx).minIdx21 = selectedIndex;
                    planItems.get(idx).minColor21 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx22 == 0 || planItems.get(idx).minIdx22 == selectedIndex) {
                    planItems.get(idx).min22 = 1;
                    planItems.get(idx).minIdx22 = selectedIndex;
                    planItems.get(idx).minColor22 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx23 == 0 || planItems.get(idx).minIdx23 == selectedIndex) {
                    planItems.get(idx).min23 = 1;
                    planItems.get(idx).minIdx23 = selectedIndex;
                    planItems.get(idx).minColor23 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx24 == 0 || planItems.get(idx).minIdx24 == selectedIndex) {
                    planItems.get(idx).min24 = 1;
                    planItems.get(idx).minIdx24 = selectedIndex;
                    planItems.get(idx).minColor24 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx25 == 0 || planItems.get(idx).minIdx25 == selectedIndex) {
                    planItems.get(idx).min25 = 1;
                    planItems.get(idx).minIdx25 = selectedIndex;
                    planItems.get(idx).minColor25 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx26 == 0 || planItems.get(idx).minIdx26 == selectedIndex) {
                    planItems.get(idx).min26 = 1;
                    planItems.get(idx).minIdx26 = selectedIndex;
                    planItems.get(idx).minColor26 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx27 == 0 || planItems.get(idx).minIdx27 == selectedIndex) {
                    planItems.get(idx).min27 = 1;
                    planItems.get(idx).minIdx27 = selectedIndex;
                    planItems.get(idx).minColor27 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx28 == 0 || planItems.get(idx).minIdx28 == selectedIndex) {
                    planItems.get(idx).min28 = 1;
                    planItems.get(idx).minIdx28 = selectedIndex;
                    planItems.get(idx).minColor28 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx29 == 0 || planItems.get(idx).minIdx29 == selectedIndex) {
                    planItems.get(idx).min29 = 1;
                    planItems.get(idx).minIdx29 = selectedIndex;
                    planItems.get(idx).minColor29 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx30 == 0 || planItems.get(idx).minIdx30 == selectedIndex) {
                    planItems.get(idx).min30 = 1;
                    planItems.get(idx).minIdx30 = selectedIndex;
                    planItems.get(idx).minColor30 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx21 == 0 || planItems.get(idx).minIdx21 == selectedIndex) {
                    planItems.get(idx).min21 = 0;
                    planItems.get(idx).minIdx21 = 0;
                    planItems.get(idx).minColor21 = "0";
                }
                if(planItems.get(idx).minIdx22 == 0 || planItems.get(idx).minIdx22 == selectedIndex) {
                    planItems.get(idx).min22 = 0;
                    planItems.get(idx).minIdx22 = 0;
                    planItems.get(idx).minColor22 = "0";
                }
                if(planItems.get(idx).minIdx23 == 0 || planItems.get(idx).minIdx23 == selectedIndex) {
                    planItems.get(idx).min23 = 0;
                    planItems.get(idx).minIdx23 = 0;
                    planItems.get(idx).minColor23 = "0";
                }
                if(planItems.get(idx).minIdx24 == 0 || planItems.get(idx).minIdx24 == selectedIndex) {
                    planItems.get(idx).min24 = 0;
                    planItems.get(idx).minIdx24 = 0;
                    planItems.get(idx).minColor24 = "0";
                }
                if(planItems.get(idx).minIdx25 == 0 || planItems.get(idx).minIdx25 == selectedIndex) {

                    planItems.get(idx).min25 = 0;
                    planItems.get(idx).minIdx25 = 0;
                    planItems.get(idx).minColor25 = "0";
                }
                if(planItems.get(idx).minIdx26 == 0 || planItems.get(idx).minIdx26 == selectedIndex) {
                    planItems.get(idx).min26 = 0;
                    planItems.get(idx).minIdx26 = 0;
                    planItems.get(idx).minColor26 = "0";
                }
                if(planItems.get(idx).minIdx27 == 0 || planItems.get(idx).minIdx27 == selectedIndex) {
                    planItems.get(idx).min27 = 0;
                    planItems.get(idx).minIdx27 = 0;
                    planItems.get(idx).minColor27 = "0";
                }
                if(planItems.get(idx).minIdx28 == 0 || planItems.get(idx).minIdx28 == selectedIndex) {
                    planItems.get(idx).min28 = 0;
                    planItems.get(idx).minIdx28 = 0;
                    planItems.get(idx).minColor28 = "0";
                }
                if(planItems.get(idx).minIdx29 == 0 || planItems.get(idx).minIdx29 == selectedIndex) {
                    planItems.get(idx).min29 = 0;
                    planItems.get(idx).minIdx29 = 0;
                    planItems.get(idx).minColor29 = "0";
                }
                if(planItems.get(idx).minIdx30 == 0 || planItems.get(idx).minIdx30 == selectedIndex) {
                    planItems.get(idx).min30 = 0;
                    planItems.get(idx).minIdx30 = 0;
                    planItems.get(idx).minColor30 = "0";
                }
            }
        } else if(target == 4) {
            // Block 4 covers slots 31..40, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx31 == 0 || planItems.get(idx).minIdx31 == selectedIndex) {
                    planItems.get(idx).min31 = 1;
                    planItems.get(idx).minIdx31 = selectedIndex;
                    planItems.get(idx).minColor31 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx32 == 0 || planItems.get(idx).minIdx32 == selectedIndex) {
                    planItems.get(idx).min32 = 1;
                    planItems.get(idx).minIdx32 = selectedIndex;
                    planItems.get(idx).minColor32 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx33 == 0 || planItems.get(idx).minIdx33 == selectedIndex) {
                    planItems.get(idx).min33 = 1;
                    planItems.get(idx).minIdx33 = selectedIndex;
                    planItems.get(idx).minColor33 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx34 == 0 || planItems.get(idx).minIdx34 == selectedIndex) {
                    planItems.get(idx).min34 = 1;
                    planItems.get(idx).minIdx34 = selectedIndex;
                    planItems.get(idx).minColor34 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx35 == 0 || planItems.get(idx).minIdx35 == selectedIndex) {
                    planItems.get(idx).min35 = 1;
                    planItems.get(idx).minIdx35 = selectedIndex;
                    planItems.get(idx).minColor35 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx36 == 0 || planItems.get(idx).minIdx36 == selectedIndex) {
                    planItems.get(idx).min36 = 1;
                    planItems.get(idx).minIdx36 = selectedIndex;
                    planItems.get(idx).minColor36 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx37 == 0 || planItems.get(idx).minIdx37 == selectedIndex) {
                    planItems.get(idx).min37 = 1;
                    planItems.get(idx).minIdx37 = selectedIndex;
                    planItems.get(idx).minColor37 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx38 == 0 || planItems.get(idx).minIdx38 == selectedIndex) {
                    planItems.get(idx).min38 = 1;
                    planItems.get(idx).minIdx38 = selectedIndex;
                    planItems.get(idx).minColor38 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx39 == 0 || planItems.get(idx).minIdx39 == selectedIndex) {
                    planItems.get(idx).min39 = 1;
                    planItems.get(idx).minIdx39 = selectedIndex;
                    planItems.get(idx).minColor39 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx40 == 0 || planItems.get(idx).minIdx40 == selectedIndex) {
                    planItems.get(idx).min40 = 1;
                    planItems.get(idx).minIdx40 = selectedIndex;
                    planItems.get(idx).minColor40 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx31 == 0 || planItems.get(idx).minIdx31 == selectedIndex) {
                    planItems.get(idx).min31 = 0;
                    planItems.get(idx).minIdx31 = 0;
                    planItems.get(idx).minColor31 = "0";
                }
                if(planItems.get(idx).minIdx32 == 0 || planItems.get(idx).minIdx32 == selectedIndex) {
                    planItems.get(idx).min32 = 0;
                    planItems.get(idx).minIdx32 = 0;
                    planItems.get(idx).minColor32 = "0";
                }
                if(planItems.get(idx).minIdx33 == 0 || planItems.get(idx).minIdx33 == selectedIndex) {
                    planItems.get(idx).min33 = 0;
                    planItems.get(idx).minIdx33 = 0;
                    planItems.get(idx).minColor33 = "0";
                }
                if(planItems.get(idx).minIdx34 == 0 || planItems.get(idx).minIdx34 == selectedIndex) {
                    planItems.get(idx).min34 = 0;
                    planItems.get(idx).minIdx34 = 0;
                    planItems.get(idx).minColor34 = "0";
                }
                if(planItems.get(idx).minIdx35 == 0 || planItems.get(idx).minIdx35 == selectedIndex) {
                    planItems.get(idx).min35 = 0;
                    planItems.get(idx).minIdx35 = 0;
                    planItems.get(idx).minColor35 = "0";
                }
                if(planItems.get(idx).minIdx36 == 0 || planItems.get(idx).minIdx36 == selectedIndex) {
                    planItems.get(idx).min36 = 0;
                    planItems.get(idx).minIdx36 = 0;
                    planItems.get(idx).minColor36 = "0";
                }
                if(planItems.get(idx).minIdx37 == 0 || planItems.get(idx).minIdx37 == selectedIndex) {
                    planItems.get(idx).min37 = 0;
                    planItems.get(idx).minIdx37 = 0;
                    planItems.get(idx).minColor37 = "0";
                }
                if(planItems.get(idx).minIdx38 == 0 || planItems.get(idx).minIdx38 == selectedIndex) {
                    planItems.get(idx).min38 = 0;
                    planItems.get(idx).minIdx38 = 0;
                    planItems.get(idx).minColor38 = "0";
                }
                if(planItems.get(idx).minIdx39 == 0 || planItems.get(idx).minIdx39 == selectedIndex) {
                    planItems.get(idx).min39 = 0;
                    planItems.get(idx).minIdx39 = 0;
                    planItems.get(idx).minColor39 = "0";
                }
                if(planItems.get(idx).minIdx40 == 0 || planItems.get(idx).minIdx40 == selectedIndex) {
                    planItems.get(idx).min40 = 0;
                    planItems.get(idx).minIdx40 = 0;
                    planItems.get(idx).minColor40 = "0";
                }
            }
        } else if(target == 5) {
            // Block 5 covers slots 41..50, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx41 == 0 || planItems.get(idx).minIdx41 == selectedIndex) {
                    planItems.get(idx).min41 = 1;
                    planItems.get(idx).minIdx41 = selectedIndex;
                    planItems.get(idx).minColor41 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx42 == 0 || planItems.get(idx).minIdx42 == selectedIndex) {
                    planItems.get(idx).min42 = 1;
                    planItems.get(idx).minIdx42 = selectedIndex;
                    planItems.get(idx).minColor42 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx43 == 0 || planItems.get(idx).minIdx43 == selectedIndex) {
                    planItems.get(idx).min43 = 1;
                    planItems.get(idx).minIdx43 = selectedIndex;
                    planItems.get(idx).minColor43 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx44 == 0 || planItems.get(idx).minIdx44 == selectedIndex) {
                    planItems.get(idx).min44 = 1;
                    planItems.get(idx).minIdx44 = selectedIndex;
                    planItems.get(idx).minColor44 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx45 == 0 || planItems.get(idx).minIdx45 == selectedIndex) {
                    planItems.get(idx).min45 = 1;
                    planItems.get(idx).minIdx45 = selectedIndex;
                    planItems.get(idx).minColor45 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx46 == 0 || planItems.get(idx).minIdx46 == selectedIndex) {
                    planItems.get(idx).min46 = 1;
                    planItems.get(idx).minIdx46 = selectedIndex;
                    planItems.get(idx).minColor46 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx47 == 0 || planItems.get(idx).minIdx47 == selectedIndex) {
                    planItems.get(idx).min47 = 1;
                    planItems.get(idx).minIdx47 = selectedIndex;
                    planItems.get(idx).minColor47 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx48 == 0 || planItems.get(idx).minIdx48 == selectedIndex) {
                    planItems.get(idx).min48 = 1;
                    planItems.get(idx).minIdx48 = selectedIndex;
                    planItems.get(idx).minColor48 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx49 == 0 || planItems.get(idx).minIdx49 == selectedIndex) {
                    planItems.get(idx).min49 = 1;
                    planItems.get(idx).minIdx49 = selectedIndex;
                    planItems.get(idx).minColor49 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx50 == 0 || planItems.get(idx).minIdx50 == selectedIndex) {
                    planItems.get(idx).min50 = 1;
                    planItems.get(idx).minIdx50 = selectedIndex;
                    planItems.get(idx).minColor50 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx41 == 0 || planItems.get(idx).minIdx41 == selectedIndex) {
                    planItems.get(idx).min41 = 0;
                    planItems.get(idx).minIdx41 = 0;
                    planItems.get(idx).minColor41 = "0";
                }
                if(planItems.get(idx).minIdx42 == 0 || planItems.get(idx).minIdx42 == selectedIndex) {
                    planItems.get(idx).min42 = 0;
                    planItems.get(idx).minIdx42 = 0;
                    planItems.get(idx).minColor42 = "0";
                }
                if(planItems.get(idx).minIdx43 == 0 || planItems.get(idx).minIdx43 == selectedIndex) {
                    planItems.get(idx).min43 = 0;
                    planItems.get(idx).minIdx43 = 0;
                    planItems.get(idx).minColor43 = "0";
                }
                if(planItems.get(idx).minIdx44 == 0 || planItems.get(idx).minIdx44 == selectedIndex) {
                    planItems.get(idx).min44 = 0;
                    planItems.get(idx).minIdx44 = 0;
                    planItems.get(idx).minColor44 = "0";
                }
                if(planItems.get(idx).minIdx45 == 0 || planItems.get(idx).minIdx45 == selectedIndex) {
                    planItems.get(idx).min45 = 0;
                    planItems.get(idx).minIdx45 = 0;
                    planItems.get(idx).minColor45 = "0";
                }
                if(planItems.get(idx).minIdx46 == 0 || planItems.get(idx).minIdx46 == selectedIndex) {
                    planItems.get(idx).min46 = 0;
                    planItems.get(idx).minIdx46 = 0;
                    planItems.get(idx).minColor46 = "0";
                }
                if(planItems.get(idx).minIdx47 == 0 || planItems.get(idx).minIdx47 == selectedIndex) {
                    planItems.get(idx).min47 = 0;
                    planItems.get(idx).minIdx47 = 0;
                    planItems.get(idx).minColor47 = "0";
                }
                if(planItems.get(idx).minIdx48 == 0 || planItems.get(idx).minIdx48 == selectedIndex) {
                    planItems.get(idx).min48 = 0;
                    planItems.get(idx).minIdx48 = 0;
                    planItems.get(idx).minColor48 = "0";
                }
                if(planItems.get(idx).minIdx49 == 0 || planItems.get(idx).minIdx49 == selectedIndex) {
                    planItems.get(idx).min49 = 0;
                    planItems.get(idx).minIdx49 = 0;
                    planItems.get(idx).minColor49 = "0";
                }
                if(planItems.get(idx).minIdx50 == 0 || planItems.get(idx).minIdx50 == selectedIndex) {
                    planItems.get(idx).min50 = 0;
                    planItems.get(idx).minIdx50 = 0;
                    planItems.get(idx).minColor50 = "0";
                }
            }
        } else if(target == 6) {
            // Block 6 covers slots 51..60, the last block. Any target above 6 matches no branch
            // and leaves every slot unchanged.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx51 == 0 || planItems.get(idx).minIdx51 == selectedIndex) {
                    planItems.get(idx).min51 = 1;
                    planItems.get(idx).minIdx51 = selectedIndex;
                    planItems.get(idx).minColor51 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx52 == 0 || planItems.get(idx).minIdx52 == selectedIndex) {
                    planItems.get(idx).min52 = 1;
                    planItems.get(idx).minIdx52 = selectedIndex;
                    planItems.get(idx).minColor52 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx53 == 0 || planItems.get(idx).minIdx53 == selectedIndex) {
                    planItems.get(idx).min53 = 1;
                    planItems.get(idx).minIdx53 = selectedIndex;
                    planItems.get(idx).minColor53 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx54 == 0 || planItems.get(idx).minIdx54 == selectedIndex) {
                    planItems.get(idx).min54 = 1;
                    planItems.get(idx).minIdx54 = selectedIndex;
                    planItems.get(idx).minColor54 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx55 == 0 || planItems.get(idx).minIdx55 == selectedIndex) {
                    planItems.get(idx).min55 = 1;
                    planItems.get(idx).minIdx55 = selectedIndex;
                    planItems.get(idx).minColor55 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx56 == 0 || planItems.get(idx).minIdx56 == selectedIndex) {
                    planItems.get(idx).min56 = 1;
                    planItems.get(idx).minIdx56 = selectedIndex;
                    planItems.get(idx).minColor56 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx57 == 0 || planItems.get(idx).minIdx57 == selectedIndex) {
                    planItems.get(idx).min57 = 1;
                    planItems.get(idx).minIdx57 = selectedIndex;
                    planItems.get(idx).minColor57 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx58 == 0 || planItems.get(idx).minIdx58 == selectedIndex) {
                    planItems.get(idx).min58 = 1;
                    planItems.get(idx).minIdx58 = selectedIndex;
                    planItems.get(idx).minColor58 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx59 == 0 || planItems.get(idx).minIdx59 == selectedIndex) {
                    planItems.get(idx).min59 = 1;
                    planItems.get(idx).minIdx59 = selectedIndex;
                    planItems.get(idx).minColor59 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx60 == 0 || planItems.get(idx).minIdx60 == selectedIndex) {
                    planItems.get(idx).min60 = 1;
                    planItems.get(idx).minIdx60 = selectedIndex;
                    planItems.get(idx).minColor60 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    ReminderUtils.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx51 == 0 || planItems.get(idx).minIdx51 == selectedIndex) {
                    planItems.get(idx).min51 = 0;
                    planItems.get(idx).minIdx51 = 0;
                    planItems.get(idx).minColor51 = "0";
                }
                if(planItems.get(idx).minIdx52 == 0 || planItems.get(idx).minIdx52 == selectedIndex) {
                    planItems.get(idx).min52 = 0;
                    planItems.get(idx).minIdx52 = 0;
                    planItems.get(idx).minColor52 = "0";
                }
                if(planItems.get(idx).minIdx53 == 0 || planItems.get(idx).minIdx53 == selectedIndex) {
                    planItems.get(idx).min53 = 0;
                    planItems.get(idx).minIdx53 = 0;
                    planItems.get(idx).minColor53 = "0";
                }
                if(planItems.get(idx).minIdx54 == 0 || planItems.get(idx).minIdx54 == selectedIndex) {
                    planItems.get(idx).min54 = 0;
                    planItems.get(idx).minIdx54 = 0;
                    planItems.get(idx).minColor54 = "0";
                }
                if(planItems.get(idx).minIdx55 == 0 || planItems.get(idx).minIdx55 == selectedIndex) {
                    planItems.get(idx).min55 = 0;
                    planItems.get(idx).minIdx55 = 0;
                    planItems.get(idx).minColor55 = "0";
                }
                if(planItems.get(idx).minIdx56 == 0 || planItems.get(idx).minIdx56 == selectedIndex) {
                    planItems.get(idx).min56 = 0;
                    planItems.get(idx).minIdx56 = 0;
                    planItems.get(idx).minColor56 = "0";
                }
                if(planItems.get(idx).minIdx57 == 0 || planItems.get(idx).minIdx57 == selectedIndex) {
                    planItems.get(idx).min57 = 0;
                    planItems.get(idx).minIdx57 = 0;
                    planItems.get(idx).minColor57 = "0";
                }
                if(planItems.get(idx).minIdx58 == 0 || planItems.get(idx).minIdx58 == selectedIndex) {
                    planItems.get(idx).min58 = 0;
                    planItems.get(idx).minIdx58 = 0;
                    planItems.get(idx).minColor58 = "0";
                }
                if(planItems.get(idx).minIdx59 == 0 || planItems.get(idx).minIdx59 == selectedIndex) {
                    planItems.get(idx).min59 = 0;
                    planItems.get(idx).minIdx59 = 0;
                    planItems.get(idx).minColor59 = "0";
                }
                if(planItems.get(idx).minIdx60 == 0 || planItems.get(idx).minIdx60 == selectedIndex) {
                    planItems.get(idx).min60 = 0;
                    planItems.get(idx).minIdx60 = 0;
                    planItems.get(idx).minColor60 = "0";
                }
            }
        }

        // Only view modes 1 and 2 recompute totals. With any other viewMode the slots still
        // change, but neither update method runs.
        if(viewMode == 1) {
            updatePlanTime();
        } else if(viewMode == 2) {
            updateTrackerTime();
        }

        // This runs on every call that gets this far, including calls that changed no slot.
        adapter.notifyDataSetChanged();
    }

}
