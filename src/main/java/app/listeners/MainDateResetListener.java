/*
 * Resets the main screen to today: selectedDate is replaced by StringUtil.currentDate(). The
 * title, the view pager and the list are then refreshed in that order, after the date field has
 * changed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class MainDateResetListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDateResetListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.selectedDate = StringUtil.currentDate();
        activity.updateTitleDate();
        activity.initViewPager();
        activity.listReload();
    }
}
