package kr.co.cysaria.myremind.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;

import java.util.ArrayList;

/**
 * Screen that shows minute records for both tracking and planning. It keeps the two record lists
 * and the currently selected index, recolours the slots that belong to that index, and writes
 * formatted totals into labelText4 and totalText.
 */
public class TimeTrackerActivity extends BaseActivity {

    public ImageView iconView;
    public TextView labelText1;
    public TextView labelText2;
    public TextView labelText4;
    public TextView totalText;
    public ListView listView;
    /**
     * Tracker records, changed in place by setMinuteColor. The list starts empty, so before any
     * records are added the recolour loop does nothing.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    /**
     * Plan records, which receive the normalized colour in setMinuteColor. The list starts empty.
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();
    /**
     * The index matched against each slot's minIdxN field. It starts at 0, so until it is changed,
     * recolouring affects only slots tagged with index 0.
     */
    public int selectedIndex = 0;

    /**
     * Sets the colour of every minute slot that is switched on (minN == 1) and tagged with the
     * current selectedIndex (minIdxN == selectedIndex). This covers all 60 slots of every record
     * in both lists. Slots that are off, or that belong to another index, keep their colour. Both
     * lists are changed in place, and an empty list leaves nothing changed.
     */
    public final void setMinuteColor(String color) {
        for (int i = 0; i < trackerItems.size(); i++) {
            // Both conditions must hold. A slot tagged with the selected index but switched off
            // (min1 != 1) keeps its old colour.
            if (trackerItems.get(i).min1 == 1 && trackerItems.get(i).minIdx1 == selectedIndex) {
                trackerItems.get(i).minColor1 = color;
            }
            if (trackerItems.get(i).min2 == 1 && trackerItems.get(i).minIdx2 == selectedIndex) {
                trackerItems.get(i).minColor2 = color;
            }
            if (trackerItems.get(i).min3 == 1 && trackerItems.get(i).minIdx3 == selectedIndex) {
                trackerItems.get(i).minColor3 = color;
            }
            if (trackerItems.get(i).min4 == 1 && trackerItems.get(i).minIdx4 == selectedIndex) {
                trackerItems.get(i).minColor4 = color;
            }
            if (trackerItems.get(i).min5 == 1 && trackerItems.get(i).minIdx5 == selectedIndex) {
                trackerItems.get(i).minColor5 = color;
            }
            if (trackerItems.get(i).min6 == 1 && trackerItems.get(i).minIdx6 == selectedIndex) {
                trackerItems.get(i).minColor6 = color;
            }
            if (trackerItems.get(i).min7 == 1 && trackerItems.get(i).minIdx7 == selectedIndex) {
                trackerItems.get(i).minColor7 = color;
            }
            if (trackerItems.get(i).min8 == 1 && trackerItems.get(i).minIdx8 == selectedIndex) {
                trackerItems.get(i).minColor8 = color;
            }
            if (trackerItems.get(i).min9 == 1 && trackerItems.get(i).minIdx9 == selectedIndex) {
                trackerItems.get(i).minColor9 = color;
            }
            if (trackerItems.get(i).min10 == 1 && trackerItems.get(i).minIdx10 == selectedIndex) {
                trackerItems.get(i).minColor10 = color;
            }
            if (trackerItems.get(i).min11 == 1 && trackerItems.get(i).minIdx11 == selectedIndex) {
                trackerItems.get(i).minColor11 = color;
            }
            if (trackerItems.get(i).min12 == 1 && trackerItems.get(i).minIdx12 == selectedIndex) {
                trackerItems.get(i).minColor12 = color;
            }
            if (trackerItems.get(i).min13 == 1 && trackerItems.get(i).minIdx13 == selectedIndex) {
                trackerItems.get(i).minColor13 = color;
            }
            if (trackerItems.get(i).min14 == 1 && trackerItems.get(i).minIdx14 == selectedIndex) {
                trackerItems.get(i).minColor14 = color;
            }
            if (trackerItems.get(i).min15 == 1 && trackerItems.get(i).minIdx15 == selectedIndex) {
                trackerItems.get(i).minColor15 = color;
            }
            if (trackerItems.get(i).min16 == 1 && trackerItems.get(i).minIdx16 == selectedIndex) {
                trackerItems.get(i).minColor16 = color;
            }
            if (trackerItems.get(i).min17 == 1 && trackerItems.get(i).minIdx17 == selectedIndex) {
                trackerItems.get(i).minColor17 = color;
            }
            if (trackerItems.get(i).min18 == 1 && trackerItems.get(i).minIdx18 == selectedIndex) {
                trackerItems.get(i).minColor18 = color;
            }
            if (trackerItems.get(i).min19 == 1 && trackerItems.get(i).minIdx19 == selectedIndex) {
                trackerItems.get(i).minColor19 = color;
            }
            if (trackerItems.get(i).min20 == 1 && trackerItems.get(i).minIdx20 == selectedIndex) {
                trackerItems.get(i).minColor20 = color;
            }
            if (trackerItems.get(i).min21 == 1 && trackerItems.get(i).minIdx21 == selectedIndex) {
                trackerItems.get(i).minColor21 = color;
            }
            if (trackerItems.get(i).min22 == 1 && trackerItems.get(i).minIdx22 == selectedIndex) {
                trackerItems.get(i).minColor22 = color;
            }
            if (trackerItems.get(i).min23 == 1 && trackerItems.get(i).minIdx23 == selectedIndex) {
                trackerItems.get(i).minColor23 = color;
            }
            if (trackerItems.get(i).min24 == 1 && trackerItems.get(i).minIdx24 == selectedIndex) {
                trackerItems.get(i).minColor24 = color;
            }
            if (trackerItems.get(i).min25 == 1 && trackerItems.get(i).minIdx25 == selectedIndex) {
                trackerItems.get(i).minColor25 = color;
            }
            if (trackerItems.get(i).min26 == 1 && trackerItems.get(i).minIdx26 == selectedIndex) {
                trackerItems.get(i).minColor26 = color;
            }
            if (trackerItems.get(i).min27 == 1 && trackerItems.get(i).minIdx27 == selectedIndex) {
                trackerItems.get(i).minColor27 = color;
            }
            if (trackerItems.get(i).min28 == 1 && trackerItems.get(i).minIdx28 == selectedIndex) {
                trackerItems.get(i).minColor28 = color;
            }
            if (trackerItems.get(i).min29 == 1 && trackerItems.get(i).minIdx29 == selectedIndex) {
                trackerItems.get(i).minColor29 = color;
            }
            if (trackerItems.get(i).min30 == 1 && trackerItems.get(i).minIdx30 == selectedIndex) {
                trackerItems.get(i).minColor30 = color;
            }
            if (trackerItems.get(i).min31 == 1 && trackerItems.get(i).minIdx31 == selectedIndex) {
                trackerItems.get(i).minColor31 = color;
            }
            if (trackerItems.get(i).min32 == 1 && trackerItems.get(i).minIdx32 == selectedIndex) {
                trackerItems.get(i).minColor32 = color;
            }
            if (trackerItems.get(i).min33 == 1 && trackerItems.get(i).minIdx33 == selectedIndex) {
                trackerItems.get(i).minColor33 = color;
            }
            if (trackerItems.get(i).min34 == 1 && trackerItems.get(i).minIdx34 == selectedIndex) {
                trackerItems.get(i).minColor34 = color;
            }
            if (trackerItems.get(i).min35 == 1 && trackerItems.get(i).minIdx35 == selectedIndex) {
                trackerItems.get(i).minColor35 = color;
            }
            if (trackerItems.get(i).min36 == 1 && trackerItems.get(i).minIdx36 == selectedIndex) {
                trackerItems.get(i).minColor36 = color;
            }
            if (trackerItems.get(i).min37 == 1 && trackerItems.get(i).minIdx37 == selectedIndex) {
                trackerItems.get(i).minColor37 = color;
            }
            if (trackerItems.get(i).min38 == 1 && trackerItems.get(i).minIdx38 == selectedIndex) {
                trackerItems.get(i).minColor38 = color;
            }
            if (trackerItems.get(i).min39 == 1 && trackerItems.get(i).minIdx39 == selectedIndex) {
                trackerItems.get(i).minColor39 = color;
            }
            if (trackerItems.get(i).min40 == 1 && trackerItems.get(i).minIdx40 == selectedIndex) {
                trackerItems.get(i).minColor40 = color;
            }
            if (trackerItems.get(i).min41 == 1 && trackerItems.get(i).minIdx41 == selectedIndex) {
                trackerItems.get(i).minColor41 = color;
            }
            if (trackerItems.get(i).min42 == 1 && trackerItems.get(i).minIdx42 == selectedIndex) {
                trackerItems.get(i).minColor42 = color;
            }
            if (trackerItems.get(i).min43 == 1 && trackerItems.get(i).minIdx43 == selectedIndex) {
                trackerItems.get(i).minColor43 = color;
            }
            if (trackerItems.get(i).min44 == 1 && trackerItems.get(i).minIdx44 == selectedIndex) {
                trackerItems.get(i).minColor44 = color;
            }
            if (trackerItems.get(i).min45 == 1 && trackerItems.get(i).minIdx45 == selectedIndex) {
                trackerItems.get(i).minColor45 = color;
            }
            if (trackerItems.get(i).min46 == 1 && trackerItems.get(i).minIdx46 == selectedIndex) {
                trackerItems.get(i).minColor46 = color;
            }
            if (trackerItems.get(i).min47 == 1 && trackerItems.get(i).minIdx47 == selectedIndex) {
                trackerItems.get(i).minColor47 = color;
            }
            if (trackerItems.get(i).min48 == 1 && trackerItems.get(i).minIdx48 == selectedIndex) {
                trackerItems.get(i).minColor48 = color;
            }
            if (trackerItems.get(i).min49 == 1 && trackerItems.get(i).minIdx49 == selectedIndex) {
                trackerItems.get(i).minColor49 = color;
            }
            if (trackerItems.get(i).min50 == 1 && trackerItems.get(i).minIdx50 == selectedIndex) {
                trackerItems.get(i).minColor50 = color;
            }
            if (trackerItems.get(i).min51 == 1 && trackerItems.get(i).minIdx51 == selectedIndex) {
                trackerItems.get(i).minColor51 = color;
            }
            if (trackerItems.get(i).min52 == 1 && trackerItems.get(i).minIdx52 == selectedIndex) {
                trackerItems.get(i).minColor52 = color;
            }
            if (trackerItems.get(i).min53 == 1 && trackerItems.get(i).minIdx53 == selectedIndex) {
                trackerItems.get(i).minColor53 = color;
            }
            if (trackerItems.get(i).min54 == 1 && trackerItems.get(i).minIdx54 == selectedIndex) {
                trackerItems.get(i).minColor54 = color;
            }
            if (trackerItems.get(i).min55 == 1 && trackerItems.get(i).minIdx55 == selectedIndex) {
                trackerItems.get(i).minColor55 = color;
            }
            if (trackerItems.get(i).min56 == 1 && trackerItems.get(i).minIdx56 == selectedIndex) {
                trackerItems.get(i).minColor56 = color;
            }
            if (trackerItems.get(i).min57 == 1 && trackerItems.get(i).minIdx57 == selectedIndex) {
                trackerItems.get(i).minColor57 = color;
            }
            if (trackerItems.get(i).min58 == 1 && trackerItems.get(i).minIdx58 == selectedIndex) {
                trackerItems.get(i).minColor58 = color;
            }
            if (trackerItems.get(i).min59 == 1 && trackerItems.get(i).minIdx59 == selectedIndex) {
                trackerItems.get(i).minColor59 = color;
            }
            if (trackerItems.get(i).min60 == 1 && trackerItems.get(i).minIdx60 == selectedIndex) {
                trackerItems.get(i).minColor60 = color;
            }
        }
        // Plan records get the colour after normalizeColor, while tracker records above get the
        // argument exactly as passed. The normalized value is computed once, before the loop, so
        // every plan slot that matches receives the same string.
        String planColor = normalizeColor(color);
        for (int i = 0; i < planItems.size(); i++) {
            // Same rule as the tracker loop: the slot must be on and tagged with selectedIndex.
            // The colour assigned is the normalized planColor.
            if (planItems.get(i).min1 == 1 && planItems.get(i).minIdx1 == selectedIndex) {
                planItems.get(i).minColor1 = planColor;
            }
            if (planItems.get(i).min2 == 1 && planItems.get(i).minIdx2 == selectedIndex) {
                planItems.get(i).minColor2 = planColor;
            }
            if (planItems.get(i).min3 == 1 && planItems.get(i).minIdx3 == selectedIndex) {
                planItems.get(i).minColor3 = planColor;
            }
            if (planItems.get(i).min4 == 1 && planItems.get(i).minIdx4 == selectedIndex) {
                planItems.get(i).minColor4 = planColor;
            }
            if (planItems.get(i).min5 == 1 && planItems.get(i).minIdx5 == selectedIndex) {
                planItems.get(i).minColor5 = planColor;
            }
            if (planItems.get(i).min6 == 1 && planItems.get(i).minIdx6 == selectedIndex) {
                planItems.get(i).minColor6 = planColor;
            }
            if (planItems.get(i).min7 == 1 && planItems.get(i).minIdx7 == selectedIndex) {
                planItems.get(i).minColor7 = planColor;
            }
            if (planItems.get(i).min8 == 1 && planItems.get(i).minIdx8 == selectedIndex) {
                planItems.get(i).minColor8 = planColor;
            }
            if (planItems.get(i).min9 == 1 && planItems.get(i).minIdx9 == selectedIndex) {
                planItems.get(i).minColor9 = planColor;
            }
            if (planItems.get(i).min10 == 1 && planItems.get(i).minIdx10 == selectedIndex) {
                planItems.get(i).minColor10 = planColor;
            }
            if (planItems.get(i).min11 == 1 && planItems.get(i).minIdx11 == selectedIndex) {
                planItems.get(i).minColor11 = planColor;
            }
            if (planItems.get(i).min12 == 1 && planItems.get(i).minIdx12 == selectedIndex) {
                planItems.get(i).minColor12 = planColor;
            }
            if (planItems.get(i).min13 == 1 && planItems.get(i).minIdx13 == selectedIndex) {
                planItems.get(i).minColor13 = planColor;
            }
            if (planItems.get(i).min14 == 1 && planItems.get(i).minIdx14 == selectedIndex) {
                planItems.get(i).minColor14 = planColor;
            }
            if (planItems.get(i).min15 == 1 && planItems.get(i).minIdx15 == selectedIndex) {
                planItems.get(i).minColor15 = planColor;
            }
            if (planItems.get(i).min16 == 1 && planItems.get(i).minIdx16 == selectedIndex) {
                planItems.get(i).minColor16 = planColor;
            }
            if (planItems.get(i).min17 == 1 && planItems.get(i).minIdx17 == selectedIndex) {
                planItems.get(i).minColor17 = planColor;
            }
            if (planItems.get(i).min18 == 1 && planItems.get(i).minIdx18 == selectedIndex) {
                planItems.get(i).minColor18 = planColor;
            }
            if (planItems.get(i).min19 == 1 && planItems.get(i).minIdx19 == selectedIndex) {
                planItems.get(i).minColor19 = planColor;
            }
            if (planItems.get(i).min20 == 1 && planItems.get(i).minIdx20 == selectedIndex) {
                planItems.get(i).minColor20 = planColor;
            }
            if (planItems.get(i).min21 == 1 && planItems.get(i).minIdx21 == selectedIndex) {
                planItems.get(i).minColor21 = planColor;
            }
            if (planItems.get(i).min22 == 1 && planItems.get(i).minIdx22 == selectedIndex) {
                planItems.get(i).minColor22 = planColor;
            }
            if (planItems.get(i).min23 == 1 && planItems.get(i).minIdx23 == selectedIndex) {
                planItems.get(i).minColor23 = planColor;
            }
            if (planItems.get(i).min24 == 1 && planItems.get(i).minIdx24 == selectedIndex) {
                planItems.get(i).minColor24 = planColor;
            }
            if (planItems.get(i).min25 == 1 && planItems.get(i).minIdx25 == selectedIndex) {
                planItems.get(i).minColor25 = planColor;
            }
            if (planItems.get(i).min26 == 1 && planItems.get(i).minIdx26 == selectedIndex) {
                planItems.get(i).minColor26 = planColor;
            }
            if (planItems.get(i).min27 == 1 && planItems.get(i).minIdx27 == selectedIndex) {
                planItems.get(i).minColor27 = planColor;
            }
            if (planItems.get(i).min28 == 1 && planItems.get(i).minIdx28 == selectedIndex) {
                planItems.get(i).minColor28 = planColor;
            }
            if (planItems.get(i).min29 == 1 && planItems.get(i).minIdx29 == selectedIndex) {
                planItems.get(i).minColor29 = planColor;
            }
            if (planItems.get(i).min30 == 1 && planItems.get(i).minIdx30 == selectedIndex) {
                planItems.get(i).minColor30 = planColor;
            }
            if (planItems.get(i).min31 == 1 && planItems.get(i).minIdx31 == selectedIndex) {
                planItems.get(i).minColor31 = planColor;
            }
            if (planItems.get(i).min32 == 1 && planItems.get(i).minIdx32 == selectedIndex) {
                planItems.get(i).minColor32 = planColor;
            }
            if (planItems.get(i).min33 == 1 && planItems.get(i).minIdx33 == selectedIndex) {
                planItems.get(i).minColor33 = planColor;
            }
            if (planItems.get(i).min34 == 1 && planItems.get(i).minIdx34 == selectedIndex) {
                planItems.get(i).minColor34 = planColor;
            }
            if (planItems.get(i).min35 == 1 && planItems.get(i).minIdx35 == selectedIndex) {
                planItems.get(i).minColor35 = planColor;
            }
            if (planItems.get(i).min36 == 1 && planItems.get(i).minIdx36 == selectedIndex) {
                planItems.get(i).minColor36 = planColor;
            }
            if (planItems.get(i).min37 == 1 && planItems.get(i).minIdx37 == selectedIndex) {
                planItems.get(i).minColor37 = planColor;
            }
            if (planItems.get(i).min38 == 1 && planItems.get(i).minIdx38 == selectedIndex) {
                planItems.get(i).minColor38 = planColor;
            }
            if (planItems.get(i).min39 == 1 && planItems.get(i).minIdx39 == selectedIndex) {
                planItems.get(i).minColor39 = planColor;
            }
            if (planItems.get(i).min40 == 1 && planItems.get(i).minIdx40 == selectedIndex) {
                planItems.get(i).minColor40 = planColor;
            }
            if (planItems.get(i).min41 == 1 && planItems.get(i).minIdx41 == selectedIndex) {
                planItems.get(i).minColor41 = planColor;
            }
            if (planItems.get(i).min42 == 1 && planItems.get(i).minIdx42 == selectedIndex) {
                planItems.get(i).minColor42 = planColor;
            }
            if (planItems.get(i).min43 == 1 && planItems.get(i).minIdx43 == selectedIndex) {
                planItems.get(i).minColor43 = planColor;
            }
            if (planItems.get(i).min44 == 1 && planItems.get(i).minIdx44 == selectedIndex) {
                planItems.get(i).minColor44 = planColor;
            }
            if (planItems.get(i).min45 == 1 && planItems.get(i).minIdx45 == selectedIndex) {
                planItems.get(i).minColor45 = planColor;
            }
            if (planItems.get(i).min46 == 1 && planItems.get(i).minIdx46 == selectedIndex) {
                planItems.get(i).minColor46 = planColor;
            }
            if (planItems.get(i).min47 == 1 && planItems.get(i).minIdx47 == selectedIndex) {
                planItems.get(i).minColor47 = planColor;
            }
            if (planItems.get(i).min48 == 1 && planItems.get(i).minIdx48 == selectedIndex) {
                planItems.get(i).minColor48 = planColor;
            }
            if (planItems.get(i).min49 == 1 && planItems.get(i).minIdx49 == selectedIndex) {
                planItems.get(i).minColor49 = planColor;
            }
            if (planItems.get(i).min50 == 1 && planItems.get(i).minIdx50 == selectedIndex) {
                planItems.get(i).minColor50 = planColor;
            }
            if (planItems.get(i).min51 == 1 && planItems.get(i).minIdx51 == selectedIndex) {
                planItems.get(i).minColor51 = planColor;
            }
            if (planItems.get(i).min52 == 1 && planItems.get(i).minIdx52 == selectedIndex) {
                planItems.get(i).minColor52 = planColor;
            }
            if (planItems.get(i).min53 == 1 && planItems.get(i).minIdx53 == selectedIndex) {
                planItems.get(i).minColor53 = planColor;
            }
            if (planItems.get(i).min54 == 1 && planItems.get(i).minIdx54 == selectedIndex) {
                planItems.get(i).minColor54 = planColor;
            }
            if (planItems.get(i).min55 == 1 && planItems.get(i).minIdx55 == selectedIndex) {
                planItems.get(i).minColor55 = planColor;
            }
            if (planItems.get(i).min56 == 1 && planItems.get(i).minIdx56 == selectedIndex) {
                planItems.get(i).minColor56 = planColor;
            }
            if (planItems.get(i).min57 == 1 && planItems.get(i).minIdx57 == selectedIndex) {
                planItems.get(i).minColor57 = planColor;
            }
            if (planItems.get(i).min58 == 1 && planItems.get(i).minIdx58 == selectedIndex) {
                planItems.get(i).minColor58 = planColor;
            }
            if (planItems.get(i).min59 == 1 && planItems.get(i).minIdx59 == selectedIndex) {
                planItems.get(i).minColor59 = planColor;
            }
            if (planItems.get(i).min60 == 1 && planItems.get(i).minIdx60 == selectedIndex) {
                planItems.get(i).minColor60 = planColor;
            }
        }
    }

    /**
     * Rebuilds the tracker labels from two "hours:minutes" strings: the selected total from
     * getSelectedTotalTime() and the overall total from getTotalTime(). Each is turned into a
     * short form: "0:45" becomes "45m", "2:0" becomes "2h", and "1:30" becomes "1h 30m". Every
     * exception from a getter or from formatting is caught and dropped. The string then keeps
     * whatever it held when the exception was thrown, which is "" if the getter itself failed.
     */
    public final void updateTrackerTime() {
        String selectedTotalTime = "";
        try {
            selectedTotalTime = getSelectedTotalTime();
            try {
                // Only the exact text "0" counts as zero here. The result is passed through
                // ReminderUtils.nvl before the comparison, and a zero selected total is shown as
                // "0m".
                if (!ReminderUtils.nvl(selectedTotalTime).equals("0")) {
                    String[] selectedTotalTimeArr = selectedTotalTime.split("[:]");
                    // Only a value that splits into exactly two parts is reformatted. Anything
                    // else, such as "45" or "1:2:3", is left as the getter returned it. Both parts
                    // are compared as text, so "00" is not treated as zero, and the digits are
                    // printed exactly as they came.
                    if (selectedTotalTimeArr.length == 2) {
                        // The hours test goes through nvl, but the minutes test below compares the
                        // raw piece. With no zero hours and no zero minutes, the two parts are
                        // joined with a space, e.g. "3:5" becomes "3h 5m".
                        if (ReminderUtils.nvl(selectedTotalTimeArr[0]).equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[1] + "m";
                        } else if (selectedTotalTimeArr[1].equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h";
                        } else {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h" + " " + selectedTotalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero is shown as "0m" rather than hidden, so the label always carries a
                    // value.
                    selectedTotalTime = "0m";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        String totalTime = "";
        try {
            totalTime = getTotalTime();
            try {
                // A zero overall total is shown as "" rather than "0m". The check at 438 depends
                // on this empty string to fall back to the title.
                if (!ReminderUtils.nvl(totalTime).equals("0")) {
                    // The pieces come from a second getTotalTime() call, not from the value tested
                    // just above. Whatever that call returns is what gets formatted.
                    String[] totalTimeArr = getTotalTime().split("[:]");
                    if (totalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(totalTimeArr[0]).equals("0")) {
                            totalTime = totalTimeArr[1] + "m";
                        } else if (totalTimeArr[1].equals("0")) {
                            totalTime = totalTimeArr[0] + "h";
                        } else {
                            totalTime = totalTimeArr[0] + "h" + " " + totalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero becomes the empty string, marking "no overall total" for the check
                    // below.
                    totalTime = "";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        // The plain title is shown only when nothing is selected ("0m") and the overall total is
        // the empty string. These are the two values the zero branches above produce. If a getter
        // throws, the selected string stays "", which does not match "0m", so the else branch runs
        // with an empty label.
        if (selectedTotalTime.equals("0m") && totalTime.equals("")) {
            labelText4.setText(getResources().getString(R.string.time_tracker));
            totalText.setVisibility(View.GONE);
        } else {
            // When the selected and overall totals read the same, only labelText4 is shown,
            // because a second line would repeat it. For example, selected "1h 30m" with total "1h
            // 30m" shows one line. Selected "30m" with total "1h 30m" also shows totalText,
            // reading "<time_tracker> <time_tracker_total>: 1h 30m". If the overall total is ""
            // but the selected total is not "0m", totalText is still shown, with nothing after the
            // colon.
            if (ReminderUtils.nvl(totalTime).equals(selectedTotalTime)) {
                labelText4.setText(selectedTotalTime);
                totalText.setVisibility(View.GONE);
            } else {
                labelText4.setText(selectedTotalTime);
                // The label text is assembled from two string resources plus the formatted overall
                // total.
                totalText.setText(getResources().getString(R.string.time_tracker) + " " + getResources().getString(R.string.time_tracker_total) + ": " + totalTime);
                totalText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * This is the plan counterpart of updateTrackerTime. It formats getTotalTime2() as the
     * selected total and getAllTotalTime() as the overall total, and uses R.string.time_plan as
     * the title and label prefix. The parsing rules are the same: "0:45" becomes "45m", "2:0"
     * becomes "2h", "1:30" becomes "1h 30m". Exceptions are dropped in the same way.
     */
    public final void updatePlanTime() {
        String selectedTotalTime = "";
        try {
            selectedTotalTime = getTotalTime2();
            try {
                // Only the exact text "0" counts as zero, and a zero selected plan total is shown
                // as "0m".
                if (!ReminderUtils.nvl(selectedTotalTime).equals("0")) {
                    String[] selectedTotalTimeArr = selectedTotalTime.split("[:]");
                    // Only a two-part "hours:minutes" value is reformatted, and any other shape is
                    // shown unchanged. Zero is detected by exact text only, so "00" is printed as
                    // given.
                    if (selectedTotalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(selectedTotalTimeArr[0]).equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[1] + "m";
                        } else if (selectedTotalTimeArr[1].equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h";
                        } else {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h" + " " + selectedTotalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero is shown as "0m" rather than hidden.
                    selectedTotalTime = "0m";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        String totalTime = "";
        try {
            totalTime = getAllTotalTime();
            try {
                // A zero overall plan total becomes "", which is what the title check at 497
                // expects.
                if (!ReminderUtils.nvl(totalTime).equals("0")) {
                    // The pieces come from a second getAllTotalTime() call, not from the value
                    // tested just above. Whatever that call returns is what gets formatted.
                    String[] totalTimeArr = getAllTotalTime().split("[:]");
                    if (totalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(totalTimeArr[0]).equals("0")) {
                            totalTime = totalTimeArr[1] + "m";
                        } else if (totalTimeArr[1].equals("0")) {
                            totalTime = totalTimeArr[0] + "h";
                        } else {
                            totalTime = totalTimeArr[0] + "h" + " " + totalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero becomes the empty string, marking "no overall plan total".
                    totalTime = "";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        // The plan title is shown alone only for "0m" selected together with an empty overall
        // total.
        if (selectedTotalTime.equals("0m") && totalTime.equals("")) {
            labelText4.setText(getResources().getString(R.string.time_plan));
            totalText.setVisibility(View.GONE);
        } else {
            // Equal selected and overall totals show a single line. If they differ, totalText also
            // appears, e.g. "<time_plan> <time_tracker_total>: 2h".
            if (ReminderUtils.nvl(totalTime).equals(selectedTotalTime)) {
                labelText4.setText(selectedTotalTime);
                totalText.setVisibility(View.GONE);
            } else {
                labelText4.setText(selectedTotalTime);
                // The label text is built the same way as the tracker label, but with the plan
                // title resource as its first part.
                totalText.setText(getResources().getString(R.string.time_plan) + " " + getResources().getString(R.string.time_tracker_total) + ": " + totalTime);
                totalText.setVisibility(View.VISIBLE);
            }
        }

    }

}
