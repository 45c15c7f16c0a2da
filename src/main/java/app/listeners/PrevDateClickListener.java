/*
 * Moves the main screen back by one day and rebuilds its views for that date. It clears touch
 * images on every page adapter, focuses the new date on the current page, then reloads the list
 * and pager with chart animation turned off.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.MainActivity;

public class PrevDateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrevDateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    activity.selectedDate = StringUtil.getPrevDate(activity.selectedDate);
    activity.updateTitleDate();
    for (int day = 0; day < activity.pageAdapters.length; day++) {
        activity.pageAdapters[day].touchImageClear();
    }
    activity.pageAdapters[activity.currentPageIndex].setItemFocus(activity.selectedDate);
    activity.animateCharts = false;
    activity.listReload();
    activity.initViewPager();
    // The list returns to its first item, so the new day is shown from the top.
    activity.remindList.scrollToPosition(0);

}
}
