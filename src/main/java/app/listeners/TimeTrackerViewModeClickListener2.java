/*
 * Switches the time-tracker view to mode 2. It reloads the data, hands the new plan and tracker
 * slots to the adapter, redraws the list and closes the second popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerViewModeClickListener2 implements View.OnClickListener {

    public final TimeTrackerViewActivity activity;

    public TimeTrackerViewModeClickListener2(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingReload = 2;
        // loadData fills planSlots and trackerSlots, so it must run before the adapter receives
        // them on the next line.
        activity.loadData(2);
        activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
        activity.adapter.notifyDataSetChanged();
        activity.secondPopup.dismiss();
    }
}
