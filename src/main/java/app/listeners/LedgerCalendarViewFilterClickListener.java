/*
 * Switches the ledger calendar view to the -200 filter. It stores sumFlag 3000 in the
 * ledgerOptionData preferences, sets the filter on the activity and its monthly fragment, and
 * redraws the current year and month. It then recolors the group labels so only the label tagged
 * -200 uses the point color.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

public class LedgerCalendarViewFilterClickListener
        implements View.OnClickListener {
    private final LedgerCalendarViewActivity activity;

    public LedgerCalendarViewFilterClickListener(LedgerCalendarViewActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = activity.getSharedPreferences("ledgerOptionData", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("sumFlag", 3000);
        editor.commit();

        activity.filterIdx = -200;
        activity.monthlyFragment.setFilterIdx(-200);
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);

        // Any exception while walking the group rows is swallowed, such as a row without tv_group
        // or a tag that is not an Integer. The filter change made above still stands.
        try {
            for (int i = 0; i < activity.groupContainer.getChildCount(); i++) {
                TextView tvGroup = activity.groupContainer.getChildAt(i).findViewById(R.id.tv_group);
                // A label with no tag keeps its current color.
                if (tvGroup.getTag() == null) {
                    continue;
                }
                if ((Integer) tvGroup.getTag() == -200) {
                    tvGroup.setTextColor(activity.pointColor);
                } else {
                    tvGroup.setTextColor(activity.fontColor);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
