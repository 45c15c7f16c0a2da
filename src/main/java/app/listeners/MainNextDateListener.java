/*
 * Moves the main screen forward by one date. It advances selectedDate, refreshes the title, clears
 * touch images on every page adapter, focuses the new date on the current page, then reloads the
 * list and view pager and scrolls the list to the top.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainNextDateListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNextDateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedDate = ReminderUtils.getNextDate(activity.selectedDate);
        activity.updateTitleDate();

        // Every adapter is cleared, not only the visible one.
        for (int i = 0; i < activity.pageAdapters.length; i++) {
            activity.pageAdapters[i].touchImageClear();
        }

        activity.pageAdapters[activity.currentPageIndex].setItemFocus(activity.selectedDate);

        // Set before listReload so the reload that follows draws charts without animation.
        activity.animateCharts = false;
        activity.listReload();
        activity.initViewPager();
        activity.remindList.scrollToPosition(0);
    }
}
