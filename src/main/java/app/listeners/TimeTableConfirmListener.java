/*
 * Confirm action of a time-table popup. It validates the tracker and plan records' time fields
 * through TargetTimeCalculator, writes back the normalised data5 to data7 values, deletes records
 * that are already stored, then resets the activity's view state and redraws. The popup is
 * dismissed even when a step throws.
 */
package app.listeners;

import android.view.View;

import app.model.PhotoItem;
import app.util.TargetTimeCalculator;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableConfirmListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableConfirmListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
                if(activity.trackerRecord != null) {
                    // A null result leaves the record untouched and skips the delete. Otherwise
                    // data5 to data7 are overwritten, and a record with a positive idx is deleted
                    // through dataHelper.
                    PhotoItem recItem = TargetTimeCalculator.timeDataValidate(activity.trackerRecord.data5, activity.trackerRecord.data6, activity.trackerRecord.data7, activity.trackerRecord.data30);
                    if(recItem!=null) {
                        activity.trackerRecord.data5 = recItem.data5;
                        activity.trackerRecord.data6 = recItem.data6;
                        activity.trackerRecord.data7 = recItem.data7;
                        if(activity.trackerRecord.idx>0) {
                            activity.dataHelper.deleteTimeTrackerItem(activity.trackerRecord);
                        }
                    }
                }
                
                if(activity.planRecord != null) {
                    // Handled the same way as the tracker record, independently of whether that
                    // one existed or validated.
                    PhotoItem recItem = TargetTimeCalculator.timeDataValidate(activity.planRecord.data5, activity.planRecord.data6, activity.planRecord.data7, activity.planRecord.data30);
                    if(recItem!=null) {
                        activity.planRecord.data5 = recItem.data5;
                        activity.planRecord.data6 = recItem.data6;
                        activity.planRecord.data7 = recItem.data7;
                        if(activity.planRecord.idx>0) {
                            activity.dataHelper.deleteTimePlanItem(activity.planRecord);
                        }
                    }
                }

                // Both values are reset before refreshTimeTable is called, so the redraw sees
                // them.
                activity.viewMode = 0;
                activity.initialized = false;
                activity.refreshTimeTable();
        }   catch (Exception e) { }
        // This is outside the try, so the popup closes even when an exception cut the steps above
        // short.
        activity.popupWindow.dismiss();
    }
}
