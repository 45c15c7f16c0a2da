package kr.co.cysaria.myremind.activity;

import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.util.StringUtil;

import java.util.ArrayList;

/**
 * Keeps two lists of MinuteRecord rows, each row carrying 60 numbered slots. A slot is a flag, an
 * owner index and a color. selectedIdx chooses which owner's slots clearSelectedMinute frees.
 */
public class TimeTrackerActivity extends BaseActivity {
    /**
     * Starts empty. With no records, clearSelectedMinute changes nothing and getTotalTime returns
     * "0".
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    /**
     * Starts empty and is only ever cleared here, never counted in getTotalTime.
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();
    /**
     * Owner index matched against each slot's minIdx field. Its starting value of 0 is also what a
     * freed slot's index is reset to. Because of that overlap, the min flag, not the index,
     * decides whether a slot belongs to anyone.
     */
    public int selectedIdx = 0;

    // Frees every minute slot that is assigned to the selected index, in both lists.
    public final void clearSelectedMinute() {
        // Records are changed in place, not replaced, so any other reference to the same
        // MinuteRecord objects sees the freed slots at once. The size is read once before the
        // loop; nothing here adds or removes records, so that bound stays valid for the whole
        // pass.
        for (int i = 0, j = trackerItems.size(); i < j; i++) {
            // The min1 == 1 test is what tells a taken slot from a free one. A freed slot has
            // minIdx1 reset to 0, so when selectedIdx is 0 the index comparison alone would also
            // match every free slot. Each of the 60 blocks below repeats this guard for its own
            // slot number.
            if (trackerItems.get(i).min1 == 1 && trackerItems.get(i).minIdx1 == selectedIdx) {
                // A slot is reset as a triple: flag to 0, owner index to 0 and color to "0". If
                // one of the three is left behind, the slot can read as free in one field while
                // still holding another owner's index or color in the others.
                trackerItems.get(i).min1 = 0;
                trackerItems.get(i).minIdx1 = 0;
                trackerItems.get(i).minColor1 = "0";
            }
            if (trackerItems.get(i).min2 == 1 && trackerItems.get(i).minIdx2 == selectedIdx) {
                trackerItems.get(i).min2 = 0;
                trackerItems.get(i).minIdx2 = 0;
                trackerItems.get(i).minColor2 = "0";
            }
            if (trackerItems.get(i).min3 == 1 && trackerItems.get(i).minIdx3 == selectedIdx) {
                trackerItems.get(i).min3 = 0;
                trackerItems.get(i).minIdx3 = 0;
                trackerItems.get(i).minColor3 = "0";
            }
            if (trackerItems.get(i).min4 == 1 && trackerItems.get(i).minIdx4 == selectedIdx) {
                trackerItems.get(i).min4 = 0;
                trackerItems.get(i).minIdx4 = 0;
                trackerItems.get(i).minColor4 = "0";
            }
            if (trackerItems.get(i).min5 == 1 && trackerItems.get(i).minIdx5 == selectedIdx) {
                trackerItems.get(i).min5 = 0;
                trackerItems.get(i).minIdx5 = 0;
                trackerItems.get(i).minColor5 = "0";
            }
            if (trackerItems.get(i).min6 == 1 && trackerItems.get(i).minIdx6 == selectedIdx) {
                trackerItems.get(i).min6 = 0;
                trackerItems.get(i).minIdx6 = 0;
                trackerItems.get(i).minColor6 = "0";
            }
            if (trackerItems.get(i).min7 == 1 && trackerItems.get(i).minIdx7 == selectedIdx) {
                trackerItems.get(i).min7 = 0;
                trackerItems.get(i).minIdx7 = 0;
                trackerItems.get(i).minColor7 = "0";
            }
            if (trackerItems.get(i).min8 == 1 && trackerItems.get(i).minIdx8 == selectedIdx) {
                trackerItems.get(i).min8 = 0;
                trackerItems.get(i).minIdx8 = 0;
                trackerItems.get(i).minColor8 = "0";
            }
            if (trackerItems.get(i).min9 == 1 && trackerItems.get(i).minIdx9 == selectedIdx) {
                trackerItems.get(i).min9 = 0;
                trackerItems.get(i).minIdx9 = 0;
                trackerItems.get(i).minColor9 = "0";
            }
            if (trackerItems.get(i).min10 == 1 && trackerItems.get(i).minIdx10 == selectedIdx) {
                trackerItems.get(i).min10 = 0;
                trackerItems.get(i).minIdx10 = 0;
                trackerItems.get(i).minColor10 = "0";
            }
            if (trackerItems.get(i).min11 == 1 && trackerItems.get(i).minIdx11 == selectedIdx) {
                trackerItems.get(i).min11 = 0;
                trackerItems.get(i).minIdx11 = 0;
                trackerItems.get(i).minColor11 = "0";
            }
            if (trackerItems.get(i).min12 == 1 && trackerItems.get(i).minIdx12 == selectedIdx) {
                trackerItems.get(i).min12 = 0;
                trackerItems.get(i).minIdx12 = 0;
                trackerItems.get(i).minColor12 = "0";
            }
            if (trackerItems.get(i).min13 == 1 && trackerItems.get(i).minIdx13 == selectedIdx) {
                trackerItems.get(i).min13 = 0;
                trackerItems.get(i).minIdx13 = 0;
                trackerItems.get(i).minColor13 = "0";
            }
            if (trackerItems.get(i).min14 == 1 && trackerItems.get(i).minIdx14 == selectedIdx) {
                trackerItems.get(i).min14 = 0;
                trackerItems.get(i).minIdx14 = 0;
                trackerItems.get(i).minColor14 = "0";
            }
            if (trackerItems.get(i).min15 == 1 && trackerItems.get(i).minIdx15 == selectedIdx) {
                trackerItems.get(i).min15 = 0;
                trackerItems.get(i).minIdx15 = 0;
                trackerItems.get(i).minColor15 = "0";
            }
            if (trackerItems.get(i).min16 == 1 && trackerItems.get(i).minIdx16 == selectedIdx) {
                trackerItems.get(i).min16 = 0;
                trackerItems.get(i).minIdx16 = 0;
                trackerItems.get(i).minColor16 = "0";
            }
            if (trackerItems.get(i).min17 == 1 && trackerItems.get(i).minIdx17 == selectedIdx) {
                trackerItems.get(i).min17 = 0;
                trackerItems.get(i).minIdx17 = 0;
                trackerItems.get(i).minColor17 = "0";
            }
            if (trackerItems.get(i).min18 == 1 && trackerItems.get(i).minIdx18 == selectedIdx) {
                trackerItems.get(i).min18 = 0;
                trackerItems.get(i).minIdx18 = 0;
                trackerItems.get(i).minColor18 = "0";
            }
            if (trackerItems.get(i).min19 == 1 && trackerItems.get(i).minIdx19 == selectedIdx) {
                trackerItems.get(i).min19 = 0;
                trackerItems.get(i).minIdx19 = 0;
                trackerItems.get(i).minColor19 = "0";
            }
            if (trackerItems.get(i).min20 == 1 && trackerItems.get(i).minIdx20 == selectedIdx) {
                trackerItems.get(i).min20 = 0;
                trackerItems.get(i).minIdx20 = 0;
                trackerItems.get(i).minColor20 = "0";
            }
            if (trackerItems.get(i).min21 == 1 && trackerItems.get(i).minIdx21 == selectedIdx) {
                trackerItems.get(i).min21 = 0;
                trackerItems.get(i).minIdx21 = 0;
                trackerItems.get(i).minColor21 = "0";
            }
            if (trackerItems.get(i).min22 == 1 && trackerItems.get(i).minIdx22 == selectedIdx) {
                trackerItems.get(i).min22 = 0;
                trackerItems.get(i).minIdx22 = 0;
                trackerItems.get(i).minColor22 = "0";
            }
            if (trackerItems.get(i).min23 == 1 && trackerItems.get(i).minIdx23 == selectedIdx) {
                trackerItems.get(i).min23 = 0;
                trackerItems.get(i).minIdx23 = 0;
                trackerItems.get(i).minColor23 = "0";
            }
            if (trackerItems.get(i).min24 == 1 && trackerItems.get(i).minIdx24 == selectedIdx) {
                trackerItems.get(i).min24 = 0;
                trackerItems.get(i).minIdx24 = 0;
                trackerItems.get(i).minColor24 = "0";
            }
            if (trackerItems.get(i).min25 == 1 && trackerItems.get(i).minIdx25 == selectedIdx) {
                trackerItems.get(i).min25 = 0;
                trackerItems.get(i).minIdx25 = 0;
                trackerItems.get(i).minColor25 = "0";
            }
            if (trackerItems.get(i).min26 == 1 && trackerItems.get(i).minIdx26 == selectedIdx) {
                trackerItems.get(i).min26 = 0;
                trackerItems.get(i).minIdx26 = 0;
                trackerItems.get(i).minColor26 = "0";
            }
            if (trackerItems.get(i).min27 == 1 && trackerItems.get(i).minIdx27 == selectedIdx) {
                trackerItems.get(i).min27 = 0;
                trackerItems.get(i).minIdx27 = 0;
                trackerItems.get(i).minColor27 = "0";
            }
            if (trackerItems.get(i).min28 == 1 && trackerItems.get(i).minIdx28 == selectedIdx) {
                trackerItems.get(i).min28 = 0;
                trackerItems.get(i).minIdx28 = 0;
                trackerItems.get(i).minColor28 = "0";
            }
            if (trackerItems.get(i).min29 == 1 && trackerItems.get(i).minIdx29 == selectedIdx) {
                trackerItems.get(i).min29 = 0;
                trackerItems.get(i).minIdx29 = 0;
                trackerItems.get(i).minColor29 = "0";
            }
            if (trackerItems.get(i).min30 == 1 && trackerItems.get(i).minIdx30 == selectedIdx) {
                trackerItems.get(i).min30 = 0;
                trackerItems.get(i).minIdx30 = 0;
                trackerItems.get(i).minColor30 = "0";
            }
            if (trackerItems.get(i).min31 == 1 && trackerItems.get(i).minIdx31 == selectedIdx) {
                trackerItems.get(i).min31 = 0;
                trackerItems.get(i).minIdx31 = 0;
                trackerItems.get(i).minColor31 = "0";
            }
            if (trackerItems.get(i).min32 == 1 && trackerItems.get(i).minIdx32 == selectedIdx) {
                trackerItems.get(i).min32 = 0;
                trackerItems.get(i).minIdx32 = 0;
                trackerItems.get(i).minColor32 = "0";
            }
            if (trackerItems.get(i).min33 == 1 && trackerItems.get(i).minIdx33 == selectedIdx) {
                trackerItems.get(i).min33 = 0;
                trackerItems.get(i).minIdx33 = 0;
                trackerItems.get(i).minColor33 = "0";
            }
            if (trackerItems.get(i).min34 == 1 && trackerItems.get(i).minIdx34 == selectedIdx) {
                trackerItems.get(i).min34 = 0;
                trackerItems.get(i).minIdx34 = 0;
                trackerItems.get(i).minColor34 = "0";
            }
            if (trackerItems.get(i).min35 == 1 && trackerItems.get(i).minIdx35 == selectedIdx) {
                trackerItems.get(i).min35 = 0;
                trackerItems.get(i).minIdx35 = 0;
                trackerItems.get(i).minColor35 = "0";
            }
            if (trackerItems.get(i).min36 == 1 && trackerItems.get(i).minIdx36 == selectedIdx) {
                trackerItems.get(i).min36 = 0;
                trackerItems.get(i).minIdx36 = 0;
                trackerItems.get(i).minColor36 = "0";
            }
            if (trackerItems.get(i).min37 == 1 && trackerItems.get(i).minIdx37 == selectedIdx) {
                trackerItems.get(i).min37 = 0;
                trackerItems.get(i).minIdx37 = 0;
                trackerItems.get(i).minColor37 = "0";
            }
            if (trackerItems.get(i).min38 == 1 && trackerItems.get(i).minIdx38 == selectedIdx) {
                trackerItems.get(i).min38 = 0;
                trackerItems.get(i).minIdx38 = 0;
                trackerItems.get(i).minColor38 = "0";
            }
            if (trackerItems.get(i).min39 == 1 && trackerItems.get(i).minIdx39 == selectedIdx) {
                trackerItems.get(i).min39 = 0;
                trackerItems.get(i).minIdx39 = 0;
                trackerItems.get(i).minColor39 = "0";
            }
            if (trackerItems.get(i).min40 == 1 && trackerItems.get(i).minIdx40 == selectedIdx) {
                trackerItems.get(i).min40 = 0;
                trackerItems.get(i).minIdx40 = 0;
                trackerItems.get(i).minColor40 = "0";
            }
            if (trackerItems.get(i).min41 == 1 && trackerItems.get(i).minIdx41 == selectedIdx) {
                trackerItems.get(i).min41 = 0;
                trackerItems.get(i).minIdx41 = 0;
                trackerItems.get(i).minColor41 = "0";
            }
            if (trackerItems.get(i).min42 == 1 && trackerItems.get(i).minIdx42 == selectedIdx) {
                trackerItems.get(i).min42 = 0;
                trackerItems.get(i).minIdx42 = 0;
                trackerItems.get(i).minColor42 = "0";
            }
            if (trackerItems.get(i).min43 == 1 && trackerItems.get(i).minIdx43 == selectedIdx) {
                trackerItems.get(i).min43 = 0;
                trackerItems.get(i).minIdx43 = 0;
                trackerItems.get(i).minColor43 = "0";
            }
            if (trackerItems.get(i).min44 == 1 && trackerItems.get(i).minIdx44 == selectedIdx) {
                trackerItems.get(i).min44 = 0;
                trackerItems.get(i).minIdx44 = 0;
                trackerItems.get(i).minColor44 = "0";
            }
            if (trackerItems.get(i).min45 == 1 && trackerItems.get(i).minIdx45 == selectedIdx) {
                trackerItems.get(i).min45 = 0;
                trackerItems.get(i).minIdx45 = 0;
                trackerItems.get(i).minColor45 = "0";
            }
            if (trackerItems.get(i).min46 == 1 && trackerItems.get(i).minIdx46 == selectedIdx) {
                trackerItems.get(i).min46 = 0;
                trackerItems.get(i).minIdx46 = 0;
                trackerItems.get(i).minColor46 = "0";
            }
            if (trackerItems.get(i).min47 == 1 && trackerItems.get(i).minIdx47 == selectedIdx) {
                trackerItems.get(i).min47 = 0;
                trackerItems.get(i).minIdx47 = 0;
                trackerItems.get(i).minColor47 = "0";
            }
            if (trackerItems.get(i).min48 == 1 && trackerItems.get(i).minIdx48 == selectedIdx) {
                trackerItems.get(i).min48 = 0;
                trackerItems.get(i).minIdx48 = 0;
                trackerItems.get(i).minColor48 = "0";
            }
            if (trackerItems.get(i).min49 == 1 && trackerItems.get(i).minIdx49 == selectedIdx) {
                trackerItems.get(i).min49 = 0;
                trackerItems.get(i).minIdx49 = 0;
                trackerItems.get(i).minColor49 = "0";
            }
            if (trackerItems.get(i).min50 == 1 && trackerItems.get(i).minIdx50 == selectedIdx) {
                trackerItems.get(i).min50 = 0;
                trackerItems.get(i).minIdx50 = 0;
                trackerItems.get(i).minColor50 = "0";
            }
            if (trackerItems.get(i).min51 == 1 && trackerItems.get(i).minIdx51 == selectedIdx) {
                trackerItems.get(i).min51 = 0;
                trackerItems.get(i).minIdx51 = 0;
                trackerItems.get(i).minColor51 = "0";
            }
            if (trackerItems.get(i).min52 == 1 && trackerItems.get(i).minIdx52 == selectedIdx) {
                trackerItems.get(i).min52 = 0;
                trackerItems.get(i).minIdx52 = 0;
                trackerItems.get(i).minColor52 = "0";
            }
            if (trackerItems.get(i).min53 == 1 && trackerItems.get(i).minIdx53 == selectedIdx) {
                trackerItems.get(i).min53 = 0;
                trackerItems.get(i).minIdx53 = 0;
                trackerItems.get(i).minColor53 = "0";
            }
            if (trackerItems.get(i).min54 == 1 && trackerItems.get(i).minIdx54 == selectedIdx) {
                trackerItems.get(i).min54 = 0;
                trackerItems.get(i).minIdx54 = 0;
                trackerItems.get(i).minColor54 = "0";
            }
            if (trackerItems.get(i).min55 == 1 && trackerItems.get(i).minIdx55 == selectedIdx) {
                trackerItems.get(i).min55 = 0;
                trackerItems.get(i).minIdx55 = 0;
                trackerItems.get(i).minColor55 = "0";
            }
            if (trackerItems.get(i).min56 == 1 && trackerItems.get(i).minIdx56 == selectedIdx) {
                trackerItems.get(i).min56 = 0;
                trackerItems.get(i).minIdx56 = 0;
                trackerItems.get(i).minColor56 = "0";
            }
            if (trackerItems.get(i).min57 == 1 && trackerItems.get(i).minIdx57 == selectedIdx) {
                trackerItems.get(i).min57 = 0;
                trackerItems.get(i).minIdx57 = 0;
                trackerItems.get(i).minColor57 = "0";
            }
            if (trackerItems.get(i).min58 == 1 && trackerItems.get(i).minIdx58 == selectedIdx) {
                trackerItems.get(i).min58 = 0;
                trackerItems.get(i).minIdx58 = 0;
                trackerItems.get(i).minColor58 = "0";
            }
            if (trackerItems.get(i).min59 == 1 && trackerItems.get(i).minIdx59 == selectedIdx) {
                trackerItems.get(i).min59 = 0;
                trackerItems.get(i).minIdx59 = 0;
                trackerItems.get(i).minColor59 = "0";
            }
            // Slot 60 is the last one handled. The tracker loop, the plan loop and the sum in
            // getTotalTime all cover the same 1 to 60 range. Adding or dropping a slot means
            // changing all three, or some slots are cleared but not counted, or counted but never
            // cleared.
            if (trackerItems.get(i).min60 == 1 && trackerItems.get(i).minIdx60 == selectedIdx) {
                trackerItems.get(i).min60 = 0;
                trackerItems.get(i).minIdx60 = 0;
                trackerItems.get(i).minColor60 = "0";
            }
        }
        // The plan list is freed by the same per-slot rule as the tracker list. The two loops
        // touch separate lists and share only selectedIdx, so their order does not change the
        // outcome.
        for (int i = 0, j = planItems.size(); i < j; i++) {
            // As in the tracker loop, the min flag must be 1 before the owner index is compared.
            // Otherwise, with selectedIdx at 0, every already-free plan slot would match too.
            if (planItems.get(i).min1 == 1 && planItems.get(i).minIdx1 == selectedIdx) {
                planItems.get(i).min1 = 0;
                planItems.get(i).minIdx1 = 0;
                planItems.get(i).minColor1 = "0";
            }
            if (planItems.get(i).min2 == 1 && planItems.get(i).minIdx2 == selectedIdx) {
                planItems.get(i).min2 = 0;
                planItems.get(i).minIdx2 = 0;
                planItems.get(i).minColor2 = "0";
            }
            if (planItems.get(i).min3 == 1 && planItems.get(i).minIdx3 == selectedIdx) {
                planItems.get(i).min3 = 0;
                planItems.get(i).minIdx3 = 0;
                planItems.get(i).minColor3 = "0";
            }
            if (planItems.get(i).min4 == 1 && planItems.get(i).minIdx4 == selectedIdx) {
                planItems.get(i).min4 = 0;
                planItems.get(i).minIdx4 = 0;
                planItems.get(i).minColor4 = "0";
            }
            if (planItems.get(i).min5 == 1 && planItems.get(i).minIdx5 == selectedIdx) {
                planItems.get(i).min5 = 0;
                planItems.get(i).minIdx5 = 0;
                planItems.get(i).minColor5 = "0";
            }
            if (planItems.get(i).min6 == 1 && planItems.get(i).minIdx6 == selectedIdx) {
                planItems.get(i).min6 = 0;
                planItems.get(i).minIdx6 = 0;
                planItems.get(i).minColor6 = "0";
            }
            if (planItems.get(i).min7 == 1 && planItems.get(i).minIdx7 == selectedIdx) {
                planItems.get(i).min7 = 0;
                planItems.get(i).minIdx7 = 0;
                planItems.get(i).minColor7 = "0";
            }
            if (planItems.get(i).min8 == 1 && planItems.get(i).minIdx8 == selectedIdx) {
                planItems.get(i).min8 = 0;
                planItems.get(i).minIdx8 = 0;
                planItems.get(i).minColor8 = "0";
            }
            if (planItems.get(i).min9 == 1 && planItems.get(i).minIdx9 == selectedIdx) {
                planItems.get(i).min9 = 0;
                planItems.get(i).minIdx9 = 0;
                planItems.get(i).minColor9 = "0";
            }
            if (planItems.get(i).min10 == 1 && planItems.get(i).minIdx10 == selectedIdx) {
                planItems.get(i).min10 = 0;
                planItems.get(i).minIdx10 = 0;
                planItems.get(i).minColor10 = "0";
            }
            if (planItems.get(i).min11 == 1 && planItems.get(i).minIdx11 == selectedIdx) {
                planItems.get(i).min11 = 0;
                planItems.get(i).minIdx11 = 0;
                planItems.get(i).minColor11 = "0";
            }
            if (planItems.get(i).min12 == 1 && planItems.get(i).minIdx12 == selectedIdx) {
                planItems.get(i).min12 = 0;
                planItems.get(i).minIdx12 = 0;
                planItems.get(i).minColor12 = "0";
            }
            if (planItems.get(i).min13 == 1 && planItems.get(i).minIdx13 == selectedIdx) {
                planItems.get(i).min13 = 0;
                planItems.get(i).minIdx13 = 0;
                planItems.get(i).minColor13 = "0";
            }
            if (planItems.get(i).min14 == 1 && planItems.get(i).minIdx14 == selectedIdx) {
                planItems.get(i).min14 = 0;
                planItems.get(i).minIdx14 = 0;
                planItems.get(i).minColor14 = "0";
            }
            if (planItems.get(i).min15 == 1 && planItems.get(i).minIdx15 == selectedIdx) {
                planItems.get(i).min15 = 0;
                planItems.get(i).minIdx15 = 0;
                planItems.get(i).minColor15 = "0";
            }
            if (planItems.get(i).min16 == 1 && planItems.get(i).minIdx16 == selectedIdx) {
                planItems.get(i).min16 = 0;
                planItems.get(i).minIdx16 = 0;
                planItems.get(i).minColor16 = "0";
            }
            if (planItems.get(i).min17 == 1 && planItems.get(i).minIdx17 == selectedIdx) {
                planItems.get(i).min17 = 0;
                planItems.get(i).minIdx17 = 0;
                planItems.get(i).minColor17 = "0";
            }
            if (planItems.get(i).min18 == 1 && planItems.get(i).minIdx18 == selectedIdx) {
                planItems.get(i).min18 = 0;
                planItems.get(i).minIdx18 = 0;
                planItems.get(i).minColor18 = "0";
            }
            if (planItems.get(i).min19 == 1 && planItems.get(i).minIdx19 == selectedIdx) {
                planItems.get(i).min19 = 0;
                planItems.get(i).minIdx19 = 0;
                planItems.get(i).minColor19 = "0";
            }
            if (planItems.get(i).min20 == 1 && planItems.get(i).minIdx20 == selectedIdx) {
                planItems.get(i).min20 = 0;
                planItems.get(i).minIdx20 = 0;
                planItems.get(i).minColor20 = "0";
            }
            if (planItems.get(i).min21 == 1 && planItems.get(i).minIdx21 == selectedIdx) {
                planItems.get(i).min21 = 0;
                planItems.get(i).minIdx21 = 0;
                planItems.get(i).minColor21 = "0";
            }
            if (planItems.get(i).min22 == 1 && planItems.get(i).minIdx22 == selectedIdx) {
                planItems.get(i).min22 = 0;
                planItems.get(i).minIdx22 = 0;
                planItems.get(i).minColor22 = "0";
            }
            if (planItems.get(i).min23 == 1 && planItems.get(i).minIdx23 == selectedIdx) {
                planItems.get(i).min23 = 0;
                planItems.get(i).minIdx23 = 0;
                planItems.get(i).minColor23 = "0";
            }
            if (planItems.get(i).min24 == 1 && planItems.get(i).minIdx24 == selectedIdx) {
                planItems.get(i).min24 = 0;
                planItems.get(i).minIdx24 = 0;
                planItems.get(i).minColor24 = "0";
            }
            if (planItems.get(i).min25 == 1 && planItems.get(i).minIdx25 == selectedIdx) {
                planItems.get(i).min25 = 0;
                planItems.get(i).minIdx25 = 0;
                planItems.get(i).minColor25 = "0";
            }
            if (planItems.get(i).min26 == 1 && planItems.get(i).minIdx26 == selectedIdx) {
                planItems.get(i).min26 = 0;
                planItems.get(i).minIdx26 = 0;
                planItems.get(i).minColor26 = "0";
            }
            if (planItems.get(i).min27 == 1 && planItems.get(i).minIdx27 == selectedIdx) {
                planItems.get(i).min27 = 0;
                planItems.get(i).minIdx27 = 0;
                planItems.get(i).minColor27 = "0";
            }
            if (planItems.get(i).min28 == 1 && planItems.get(i).minIdx28 == selectedIdx) {
                planItems.get(i).min28 = 0;
                planItems.get(i).minIdx28 = 0;
                planItems.get(i).minColor28 = "0";
            }
            if (planItems.get(i).min29 == 1 && planItems.get(i).minIdx29 == selectedIdx) {
                planItems.get(i).min29 = 0;
                planItems.get(i).minIdx29 = 0;
                planItems.get(i).minColor29 = "0";
            }
            if (planItems.get(i).min30 == 1 && planItems.get(i).minIdx30 == selectedIdx) {
                planItems.get(i).min30 = 0;
                planItems.get(i).minIdx30 = 0;
                planItems.get(i).minColor30 = "0";
            }
            if (planItems.get(i).min31 == 1 && planItems.get(i).minIdx31 == selectedIdx) {
                planItems.get(i).min31 = 0;
                planItems.get(i).minIdx31 = 0;
                planItems.get(i).minColor31 = "0";
            }
            if (planItems.get(i).min32 == 1 && planItems.get(i).minIdx32 == selectedIdx) {
                planItems.get(i).min32 = 0;
                planItems.get(i).minIdx32 = 0;
                planItems.get(i).minColor32 = "0";
            }
            if (planItems.get(i).min33 == 1 && planItems.get(i).minIdx33 == selectedIdx) {
                planItems.get(i).min33 = 0;
                planItems.get(i).minIdx33 = 0;
                planItems.get(i).minColor33 = "0";
            }
            if (planItems.get(i).min34 == 1 && planItems.get(i).minIdx34 == selectedIdx) {
                planItems.get(i).min34 = 0;
                planItems.get(i).minIdx34 = 0;
                planItems.get(i).minColor34 = "0";
            }
            if (planItems.get(i).min35 == 1 && planItems.get(i).minIdx35 == selectedIdx) {
                planItems.get(i).min35 = 0;
                planItems.get(i).minIdx35 = 0;
                planItems.get(i).minColor35 = "0";
            }
            if (planItems.get(i).min36 == 1 && planItems.get(i).minIdx36 == selectedIdx) {
                planItems.get(i).min36 = 0;
                planItems.get(i).minIdx36 = 0;
                planItems.get(i).minColor36 = "0";
            }
            if (planItems.get(i).min37 == 1 && planItems.get(i).minIdx37 == selectedIdx) {
                planItems.get(i).min37 = 0;
                planItems.get(i).minIdx37 = 0;
                planItems.get(i).minColor37 = "0";
            }
            if (planItems.get(i).min38 == 1 && planItems.get(i).minIdx38 == selectedIdx) {
                planItems.get(i).min38 = 0;
                planItems.get(i).minIdx38 = 0;
                planItems.get(i).minColor38 = "0";
            }
            if (planItems.get(i).min39 == 1 && planItems.get(i).minIdx39 == selectedIdx) {
                planItems.get(i).min39 = 0;
                planItems.get(i).minIdx39 = 0;
                planItems.get(i).minColor39 = "0";
            }
            if (planItems.get(i).min40 == 1 && planItems.get(i).minIdx40 == selectedIdx) {
                planItems.get(i).min40 = 0;
                planItems.get(i).minIdx40 = 0;
                planItems.get(i).minColor40 = "0";
            }
            if (planItems.get(i).min41 == 1 && planItems.get(i).minIdx41 == selectedIdx) {
                planItems.get(i).min41 = 0;
                planItems.get(i).minIdx41 = 0;
                planItems.get(i).minColor41 = "0";
            }
            if (planItems.get(i).min42 == 1 && planItems.get(i).minIdx42 == selectedIdx) {
                planItems.get(i).min42 = 0;
                planItems.get(i).minIdx42 = 0;
                planItems.get(i).minColor42 = "0";
            }
            if (planItems.get(i).min43 == 1 && planItems.get(i).minIdx43 == selectedIdx) {
                planItems.get(i).min43 = 0;
                planItems.get(i).minIdx43 = 0;
                planItems.get(i).minColor43 = "0";
            }
            if (planItems.get(i).min44 == 1 && planItems.get(i).minIdx44 == selectedIdx) {
                planItems.get(i).min44 = 0;
                planItems.get(i).minIdx44 = 0;
                planItems.get(i).minColor44 = "0";
            }
            if (planItems.get(i).min45 == 1 && planItems.get(i).minIdx45 == selectedIdx) {
                planItems.get(i).min45 = 0;
                planItems.get(i).minIdx45 = 0;
                planItems.get(i).minColor45 = "0";
            }
            if (planItems.get(i).min46 == 1 && planItems.get(i).minIdx46 == selectedIdx) {
                planItems.get(i).min46 = 0;
                planItems.get(i).minIdx46 = 0;
                planItems.get(i).minColor46 = "0";
            }
            if (planItems.get(i).min47 == 1 && planItems.get(i).minIdx47 == selectedIdx) {
                planItems.get(i).min47 = 0;
                planItems.get(i).minIdx47 = 0;
                planItems.get(i).minColor47 = "0";
            }
            if (planItems.get(i).min48 == 1 && planItems.get(i).minIdx48 == selectedIdx) {
                planItems.get(i).min48 = 0;
                planItems.get(i).minIdx48 = 0;
                planItems.get(i).minColor48 = "0";
            }
            if (planItems.get(i).min49 == 1 && planItems.get(i).minIdx49 == selectedIdx) {
                planItems.get(i).min49 = 0;
                planItems.get(i).minIdx49 = 0;
                planItems.get(i).minColor49 = "0";
            }
            if (planItems.get(i).min50 == 1 && planItems.get(i).minIdx50 == selectedIdx) {
                planItems.get(i).min50 = 0;
                planItems.get(i).minIdx50 = 0;
                planItems.get(i).minColor50 = "0";
            }
            if (planItems.get(i).min51 == 1 && planItems.get(i).minIdx51 == selectedIdx) {
                planItems.get(i).min51 = 0;
                planItems.get(i).minIdx51 = 0;
                planItems.get(i).minColor51 = "0";
            }
            if (planItems.get(i).min52 == 1 && planItems.get(i).minIdx52 == selectedIdx) {
                planItems.get(i).min52 = 0;
                planItems.get(i).minIdx52 = 0;
                planItems.get(i).minColor52 = "0";
            }
            if (planItems.get(i).min53 == 1 && planItems.get(i).minIdx53 == selectedIdx) {
                planItems.get(i).min53 = 0;
                planItems.get(i).minIdx53 = 0;
                planItems.get(i).minColor53 = "0";
            }
            if (planItems.get(i).min54 == 1 && planItems.get(i).minIdx54 == selectedIdx) {
                planItems.get(i).min54 = 0;
                planItems.get(i).minIdx54 = 0;
                planItems.get(i).minColor54 = "0";
            }
            if (planItems.get(i).min55 == 1 && planItems.get(i).minIdx55 == selectedIdx) {
                planItems.get(i).min55 = 0;
                planItems.get(i).minIdx55 = 0;
                planItems.get(i).minColor55 = "0";
            }
            if (planItems.get(i).min56 == 1 && planItems.get(i).minIdx56 == selectedIdx) {
                planItems.get(i).min56 = 0;
                planItems.get(i).minIdx56 = 0;
                planItems.get(i).minColor56 = "0";
            }
            if (planItems.get(i).min57 == 1 && planItems.get(i).minIdx57 == selectedIdx) {
                planItems.get(i).min57 = 0;
                planItems.get(i).minIdx57 = 0;
                planItems.get(i).minColor57 = "0";
            }
            if (planItems.get(i).min58 == 1 && planItems.get(i).minIdx58 == selectedIdx) {
                planItems.get(i).min58 = 0;
                planItems.get(i).minIdx58 = 0;
                planItems.get(i).minColor58 = "0";
            }
            if (planItems.get(i).min59 == 1 && planItems.get(i).minIdx59 == selectedIdx) {
                planItems.get(i).min59 = 0;
                planItems.get(i).minIdx59 = 0;
                planItems.get(i).minColor59 = "0";
            }
            if (planItems.get(i).min60 == 1 && planItems.get(i).minIdx60 == selectedIdx) {
                // Last plan slot; it must stay in step with the tracker loop's slot 60 above.
                planItems.get(i).min60 = 0;
                planItems.get(i).minIdx60 = 0;
                planItems.get(i).minColor60 = "0";
            }
        }
    }

    /**
     * Only trackerItems are counted; planItems never add to this total, so clearing plan slots
     * leaves the result unchanged. The sum is an int. With flags of 0 or 1 it stays below overflow
     * until the list holds about 35.8 million records (2^31 / 60).
     */
    public final String getTotalTime() {
        // Starting at 0 means an empty trackerItems list skips the loop and falls through to the
        // "0" result.
        int totalMin = 0;
        for (int i = 0, j = trackerItems.size(); i < j; i++) {
            // Each record adds the sum of its min1 to min60 fields. When every flag is 0 or 1, as
            // clearSelectedMinute treats them, this is the count of taken slots, at most 60 per
            // record. For example, one record with all 60 slots set and another with 15 set gives
            // totalMin 75.
            totalMin = totalMin
                    + trackerItems.get(i).min1 + trackerItems.get(i).min2 + trackerItems.get(i).min3 + trackerItems.get(i).min4 + trackerItems.get(i).min5 + trackerItems.get(i).min6 + trackerItems.get(i).min7 + trackerItems.get(i).min8 + trackerItems.get(i).min9 + trackerItems.get(i).min10
                    + trackerItems.get(i).min11 + trackerItems.get(i).min12 + trackerItems.get(i).min13 + trackerItems.get(i).min14 + trackerItems.get(i).min15 + trackerItems.get(i).min16 + trackerItems.get(i).min17 + trackerItems.get(i).min18 + trackerItems.get(i).min19 + trackerItems.get(i).min20
                    + trackerItems.get(i).min21 + trackerItems.get(i).min22 + trackerItems.get(i).min23 + trackerItems.get(i).min24 + trackerItems.get(i).min25 + trackerItems.get(i).min26 + trackerItems.get(i).min27 + trackerItems.get(i).min28 + trackerItems.get(i).min29 + trackerItems.get(i).min30
                    + trackerItems.get(i).min31 + trackerItems.get(i).min32 + trackerItems.get(i).min33 + trackerItems.get(i).min34 + trackerItems.get(i).min35 + trackerItems.get(i).min36 + trackerItems.get(i).min37 + trackerItems.get(i).min38 + trackerItems.get(i).min39 + trackerItems.get(i).min40
                    + trackerItems.get(i).min41 + trackerItems.get(i).min42 + trackerItems.get(i).min43 + trackerItems.get(i).min44 + trackerItems.get(i).min45 + trackerItems.get(i).min46 + trackerItems.get(i).min47 + trackerItems.get(i).min48 + trackerItems.get(i).min49 + trackerItems.get(i).min50
                    + trackerItems.get(i).min51 + trackerItems.get(i).min52 + trackerItems.get(i).min53 + trackerItems.get(i).min54 + trackerItems.get(i).min55 + trackerItems.get(i).min56 + trackerItems.get(i).min57 + trackerItems.get(i).min58 + trackerItems.get(i).min59 + trackerItems.get(i).min60;
        }
        // A total of 0 returns the literal "0" without calling StringUtil.minToTime. That happens
        // for an empty list or for records with no slot set. A negative sum would also take this
        // branch. Only a positive count is passed to minToTime.
        return totalMin > 0 ? StringUtil.minToTime(totalMin) : "0";
    }
}
