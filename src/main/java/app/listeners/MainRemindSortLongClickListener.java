/*
 * Long-click handler that re-sorts MainActivity's remind list by event start, stores the new order
 * and reloads the list.
 */
package app.listeners;

import android.view.View;

import app.model.ScheduleEvent;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainRemindSortLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public MainRemindSortLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // The comparator is an inner class of MainActivity, so it is created against this
            // activity instance.
            Collections.sort(activity.remindItems, activity.new EventStartComparator());
            ArrayList<ScheduleEvent> oList = new ArrayList<>();
            for (int i = 0; i < activity.remindItems.size(); i++) {
                if (activity.remindItems.get(i).itemType != 2) {
                    // orderNum counts positions in the sorted list, including skipped itemType 2
                    // entries. With types [1, 2, 1], the saved items get orderNum 1 and 3.
                    activity.remindItems.get(i).orderNum = i + 1;
                    oList.add(activity.remindItems.get(i));
                }
            }

            activity.dataManager.setRemindSort(oList);

            activity.listReload();
        } catch (Exception e) {

        }
        // Returning true marks the long click as consumed, so no ordinary click follows it. Any
        // exception from the sort, save or reload is ignored.
        return true;
    }
}
