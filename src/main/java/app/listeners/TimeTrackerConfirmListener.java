/*
 * On a tap, the tracker record and then the plan record, each only when not null, go through
 * TargetTimeCalculator.timeDataValidate. The data5 to data7 it returns are copied back onto the
 * record, and a record with a positive idx is passed to the matching dbHelper delete call. The day
 * is then reloaded, the adapter gets planSlots and trackerSlots and redraws, and the popup closes.
 */
package app.listeners;

import android.view.View;

import app.model.PhotoItem;
import app.util.TargetTimeCalculator;

import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

/**
 * The "reset" entry of the tracker-view popup. As the time table's reset does, it normalises the
 * tracker and plan time fields, writes them back, reloads the day and closes the popup.
 */
public class TimeTrackerConfirmListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerConfirmListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.trackerRecord != null) {
                PhotoItem recItem = TargetTimeCalculator.timeDataValidate(activity.trackerRecord.data5, activity.trackerRecord.data6, activity.trackerRecord.data7, activity.trackerRecord.data30);
                // A null result leaves the record as it was and skips the database call for it.
                if (recItem != null) {
                    activity.trackerRecord.data5 = recItem.data5;
                    activity.trackerRecord.data6 = recItem.data6;
                    activity.trackerRecord.data7 = recItem.data7;
                    // Only a record with an idx above 0 reaches the database; with 0 or less, only
                    // the in-memory fields change.
                    if (activity.trackerRecord.idx > 0) {
                        activity.dbHelper.deleteTimeTrackerItem(activity.trackerRecord);
                    }
                }
            }

            if (activity.planRecord != null) {
                PhotoItem recItem = TargetTimeCalculator.timeDataValidate(activity.planRecord.data5, activity.planRecord.data6, activity.planRecord.data7, activity.planRecord.data30);
                if (recItem != null) {
                    activity.planRecord.data5 = recItem.data5;
                    activity.planRecord.data6 = recItem.data6;
                    activity.planRecord.data7 = recItem.data7;
                    if (activity.planRecord.idx > 0) {
                        activity.dbHelper.deleteTimePlanItem(activity.planRecord);
                    }
                }
            }

            // The reload steps run in this order: reset pendingReload, load day 0, hand the slot
            // lists to the adapter, then notify it.
            activity.pendingReload = 0;
            activity.loadData(0);
            activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) { }
        // This sits outside the try, so the popup closes even when a step above throws; the caught
        // exception is dropped silently.
        activity.secondPopup.dismiss();
    }
}
