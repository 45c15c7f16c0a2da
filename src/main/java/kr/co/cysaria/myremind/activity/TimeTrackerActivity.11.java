package kr.co.cysaria.myremind.activity;

import android.widget.ListView;
import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.util.ReminderUtils;

import java.util.ArrayList;

/**
 * The activity keeps its plan records and the current selection in public fields. The total
 * depends only on what those fields hold when getTotalTime2 is called.
 */
public class TimeTrackerActivity extends BaseActivity {

    public ListView listView;

    /**
     * This starts as an empty list rather than null, so getTotalTime2 can run before any items are
     * loaded and then returns "0".
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<MinuteRecord>();

    /**
     * This starts at 0, so until it is changed, the total counts only slots whose minIdx field
     * equals 0.
     */
    public int selectedIndex = 0;

    // Sums the minutes of every slot assigned to the selected index and formats the total.
    public final String getTotalTime2(){
        // The minutes are added as plain int values. A slot counts only if its minIdx field equals
        // selectedIndex exactly.
        int totalTime = 0;
        // Records are summed independently of their position in the list, so reordering planItems
        // never changes the result. The same record appearing twice is counted twice.
        for(int i = 0; i < planItems.size(); i++){
            // Each slot is tested on its own, not with else-if, so every matching slot in a record
            // adds to the total. For example, if slots 3 and 7 both carry selectedIndex with min3
            // = 10 and min7 = 5, this record adds 15.
            if(planItems.get(i).minIdx1 == selectedIndex){
                totalTime += planItems.get(i).min1;
            }
            if(planItems.get(i).minIdx2 == selectedIndex){
                totalTime += planItems.get(i).min2;
            }
            if(planItems.get(i).minIdx3 == selectedIndex){
                totalTime += planItems.get(i).min3;
            }
            if(planItems.get(i).minIdx4 == selectedIndex){
                totalTime += planItems.get(i).min4;
            }
            if(planItems.get(i).minIdx5 == selectedIndex){
                totalTime += planItems.get(i).min5;
            }
            if(planItems.get(i).minIdx6 == selectedIndex){
                totalTime += planItems.get(i).min6;
            }
            if(planItems.get(i).minIdx7 == selectedIndex){
                totalTime += planItems.get(i).min7;
            }
            if(planItems.get(i).minIdx8 == selectedIndex){
                totalTime += planItems.get(i).min8;
            }
            if(planItems.get(i).minIdx9 == selectedIndex){
                totalTime += planItems.get(i).min9;
            }
            if(planItems.get(i).minIdx10 == selectedIndex){
                totalTime += planItems.get(i).min10;
            }
            if(planItems.get(i).minIdx11 == selectedIndex){
                totalTime += planItems.get(i).min11;
            }
            if(planItems.get(i).minIdx12 == selectedIndex){
                totalTime += planItems.get(i).min12;
            }
            if(planItems.get(i).minIdx13 == selectedIndex){
                totalTime += planItems.get(i).min13;
            }
            if(planItems.get(i).minIdx14 == selectedIndex){
                totalTime += planItems.get(i).min14;
            }
            if(planItems.get(i).minIdx15 == selectedIndex){
                totalTime += planItems.get(i).min15;
            }
            if(planItems.get(i).minIdx16 == selectedIndex){
                totalTime += planItems.get(i).min16;
            }
            if(planItems.get(i).minIdx17 == selectedIndex){
                totalTime += planItems.get(i).min17;
            }
            if(planItems.get(i).minIdx18 == selectedIndex){
                totalTime += planItems.get(i).min18;
            }
            if(planItems.get(i).minIdx19 == selectedIndex){
                totalTime += planItems.get(i).min19;
            }
            if(planItems.get(i).minIdx20 == selectedIndex){
                totalTime += planItems.get(i).min20;
            }
            if(planItems.get(i).minIdx21 == selectedIndex){
                totalTime += planItems.get(i).min21;
            }
            if(planItems.get(i).minIdx22 == selectedIndex){
                totalTime += planItems.get(i).min22;
            }
            if(planItems.get(i).minIdx23 == selectedIndex){
                totalTime += planItems.get(i).min23;
            }
            if(planItems.get(i).minIdx24 == selectedIndex){
                totalTime += planItems.get(i).min24;
            }
            if(planItems.get(i).minIdx25 == selectedIndex){
                totalTime += planItems.get(i).min25;
            }
            if(planItems.get(i).minIdx26 == selectedIndex){
                totalTime += planItems.get(i).min26;
            }
            if(planItems.get(i).minIdx27 == selectedIndex){
                totalTime += planItems.get(i).min27;
            }
            if(planItems.get(i).minIdx28 == selectedIndex){
                totalTime += planItems.get(i).min28;
            }
            if(planItems.get(i).minIdx29 == selectedIndex){
                totalTime += planItems.get(i).min29;
            }
            if(planItems.get(i).minIdx30 == selectedIndex){
                totalTime += planItems.get(i).min30;
            }
            if(planItems.get(i).minIdx31 == selectedIndex){
                totalTime += planItems.get(i).min31;
            }
            if(planItems.get(i).minIdx32 == selectedIndex){
                totalTime += planItems.get(i).min32;
            }
            if(planItems.get(i).minIdx33 == selectedIndex){
                totalTime += planItems.get(i).min33;
            }
            if(planItems.get(i).minIdx34 == selectedIndex){
                totalTime += planItems.get(i).min34;
            }
            if(planItems.get(i).minIdx35 == selectedIndex){
                totalTime += planItems.get(i).min35;
            }
            if(planItems.get(i).minIdx36 == selectedIndex){
                totalTime += planItems.get(i).min36;
            }
            if(planItems.get(i).minIdx37 == selectedIndex){
                totalTime += planItems.get(i).min37;
            }
            if(planItems.get(i).minIdx38 == selectedIndex){
                totalTime += planItems.get(i).min38;
            }
            if(planItems.get(i).minIdx39 == selectedIndex){
                totalTime += planItems.get(i).min39;
            }
            if(planItems.get(i).minIdx40 == selectedIndex){
                totalTime += planItems.get(i).min40;
            }
            if(planItems.get(i).minIdx41 == selectedIndex){
                totalTime += planItems.get(i).min41;
            }
            if(planItems.get(i).minIdx42 == selectedIndex){
                totalTime += planItems.get(i).min42;
            }
            if(planItems.get(i).minIdx43 == selectedIndex){
                totalTime += planItems.get(i).min43;
            }
            if(planItems.get(i).minIdx44 == selectedIndex){
                totalTime += planItems.get(i).min44;
            }
            if(planItems.get(i).minIdx45 == selectedIndex){
                totalTime += planItems.get(i).min45;
            }
            if(planItems.get(i).minIdx46 == selectedIndex){
                totalTime += planItems.get(i).min46;
            }
            if(planItems.get(i).minIdx47 == selectedIndex){
                totalTime += planItems.get(i).min47;
            }
            if(planItems.get(i).minIdx48 == selectedIndex){
                totalTime += planItems.get(i).min48;
            }
            if(planItems.get(i).minIdx49 == selectedIndex){
                totalTime += planItems.get(i).min49;
            }
            if(planItems.get(i).minIdx50 == selectedIndex){
                totalTime += planItems.get(i).min50;
            }
            if(planItems.get(i).minIdx51 == selectedIndex){
                totalTime += planItems.get(i).min51;
            }
            if(planItems.get(i).minIdx52 == selectedIndex){
                totalTime += planItems.get(i).min52;
            }
            if(planItems.get(i).minIdx53 == selectedIndex){
                totalTime += planItems.get(i).min53;
            }
            if(planItems.get(i).minIdx54 == selectedIndex){
                totalTime += planItems.get(i).min54;
            }
            if(planItems.get(i).minIdx55 == selectedIndex){
                totalTime += planItems.get(i).min55;
            }
            if(planItems.get(i).minIdx56 == selectedIndex){
                totalTime += planItems.get(i).min56;
            }
            if(planItems.get(i).minIdx57 == selectedIndex){
                totalTime += planItems.get(i).min57;
            }
            if(planItems.get(i).minIdx58 == selectedIndex){
                totalTime += planItems.get(i).min58;
            }
            if(planItems.get(i).minIdx59 == selectedIndex){
                totalTime += planItems.get(i).min59;
            }
            // Only slots 1 to 60 are read. A further min/minIdx pair on MinuteRecord would not be
            // counted without its own check here.
            if(planItems.get(i).minIdx60 == selectedIndex){
                totalTime += planItems.get(i).min60;
            }
        }

        // Only a positive total goes through ReminderUtils.minToTime, so it never receives zero or
        // a negative sum. An empty list, no matching slots, or slot minutes that cancel to zero or
        // below all return the literal "0" rather than a formatted time.
        return totalTime > 0 ? ReminderUtils.minToTime(totalTime) : "0";
    }

}
