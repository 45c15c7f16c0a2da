/*
 * Applies a ledger calendar group filter. The PhotoItem at the bound position supplies idx, which
 * becomes the activity's filterIdx and is passed to the monthly fragment. The fragment then moves
 * to the activity's current year and month. Finally, the group labels are recolored so that only
 * the matching one uses the point color.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.PhotoItem;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

public class LedgerCalendarFilterClickListener implements View.OnClickListener {

    public final LedgerCalendarViewActivity activity;
    public final ArrayList list;
    public final int position;

    public LedgerCalendarFilterClickListener(LedgerCalendarViewActivity activity, ArrayList list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.filterIdx = ((PhotoItem) list.get(position)).idx;
        activity.monthlyFragment.setFilterIdx(activity.filterIdx);
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);

        try {
            for (int i = 0; i < activity.groupContainer.getChildCount(); i++) {
                View container = activity.groupContainer.getChildAt(i);
                TextView tv01 = container.findViewById(R.id.tv_group);
                // Labels without a tag are skipped. A tagged label holds an Integer idx: with a
                // selected idx of 3, the label tagged 3 gets pointColor and every other tagged
                // label gets fontColor.
                if (tv01.getTag() != null) {
                    int idx = (int) tv01.getTag();
                    if (idx == ((PhotoItem) list.get(position)).idx)
                        tv01.setTextColor(activity.pointColor);
                    else tv01.setTextColor(activity.fontColor);
                }
            }
        } catch (Exception e) {
        }
    }
}
