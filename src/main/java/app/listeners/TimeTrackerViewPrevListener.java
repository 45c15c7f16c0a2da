/*
 * Moves the time tracker view one day back. It resets pendingReload to 0, steps dateString back
 * with getPrevDate and updates the title. It then reloads the data and gives planSlots and
 * trackerSlots to the adapter before redrawing.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 이전 날짜 버튼 클릭 처리.
 */
public class TimeTrackerViewPrevListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerViewPrevListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingReload = 0;
        activity.dateString = StringUtil.getPrevDate(activity.dateString);
        // When the new date is empty the title stays as it was, but the reload below still runs.
        if (!ReminderUtils.nvl(activity.dateString).equals("")) {
            String titleStr = StringUtil.getTitleDateFormat(activity, activity.languageCode, activity.dateString, 0, activity.dateNotiType);
            activity.titleText.setText(titleStr);
        }
        // loadData runs before the adapter is handed the slot lists.
        activity.loadData(activity.pendingReload);
        activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
        activity.adapter.notifyDataSetChanged();
    }
}
