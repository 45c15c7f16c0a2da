/*
 * Switches the tracker view to mode 1: sets pendingReload, reloads data, gives the adapter
 * planSlots and trackerSlots, redraws the list and closes the second popup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerViewModeClickListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerViewModeClickListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingReload = 1;
        activity.loadData(1);
        // Order matters: the adapter is handed planSlots and trackerSlots only after loadData(1)
        // has run, and notifyDataSetChanged follows so the list redraws with them.
        activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
        activity.adapter.notifyDataSetChanged();
        activity.secondPopup.dismiss();
    }
}
