/*
 * Resets the ledger calendar view's filter on click. It stores a fixed sum-flag option in the
 * private "ledgerOptionData" preferences and sets the filter index back to 0 in both the activity
 * and its monthly fragment. It then redraws the current year and month and recolors the group
 * labels so that only the one tagged 0 is highlighted.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

public class LedgerCalendarViewResetListener implements View.OnClickListener {
    public final LedgerCalendarViewActivity activity;

    public LedgerCalendarViewResetListener(LedgerCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences pref = activity.getSharedPreferences("ledgerOptionData", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        int option = 1000;
        editor.putInt("sumFlag", option);
        // commit writes synchronously, so the option is saved before the view is redrawn.
        editor.commit();

        activity.filterIdx = 0;
        activity.monthlyFragment.setFilterIdx(0);
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);

        try {
            for (int i = 0; i < activity.groupContainer.getChildCount(); i++) {
                View child = activity.groupContainer.getChildAt(i);
                TextView tvGroup = child.findViewById(R.id.tv_group);
                // Labels without a tag are skipped; a label's tag holds its filter index.
                if (tvGroup.getTag() != null) {
                    int filterIdx = ((int) tvGroup.getTag());
                    if (filterIdx == 0) {
                        tvGroup.setTextColor(activity.pointColor);
                    } else {
                        tvGroup.setTextColor(activity.fontColor);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
