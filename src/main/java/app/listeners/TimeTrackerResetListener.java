/*
 * Reset button handler. It clears pendingReload, calls loadData(0), hands the activity's planSlots
 * and trackerSlots to the adapter, refreshes it, and closes secondPopup.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerResetListener implements View.OnClickListener {
	
	public final TimeTrackerViewActivity activity;

	public TimeTrackerResetListener(TimeTrackerViewActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(View view) {
		activity.pendingReload = 0;
		activity.loadData(0);
		activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
		activity.adapter.notifyDataSetChanged();
		activity.secondPopup.dismiss();
	}

}
