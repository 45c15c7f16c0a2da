/*
 * Click handler for one group label in the calendar view. It sets filterIdx to the idx of the
 * GroupItem at its position and hands it to the monthly fragment. It reloads the current year and
 * month, then recolors the labels so only the chosen group uses pointColor.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.GroupItem;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;

public class GroupFilterListener implements View.OnClickListener {

    public final CalendarViewActivity activity;
    public final ArrayList items;
    public final int position;

    public GroupFilterListener(CalendarViewActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.activity.filterIdx = ((GroupItem) this.items.get(this.position)).idx;

        this.activity.monthlyFragment.setFilterIdx(this.activity.filterIdx);
        // Called after setFilterIdx, so the fragment already holds the new filter when it moves to
        // the same year and month.
        this.activity.monthlyFragment.gotoYearMonth(this.activity.year, this.activity.month);

        try {
            // Each child's tv_group tag holds a group idx as an Integer. Untagged labels keep
            // their color. Any exception, such as a child without tv_group, silently ends the
            // recoloring.
            for (int k2 = 0; k2 < this.activity.groupLayout.getChildCount(); k2++) {
                TextView tv = (TextView) this.activity.groupLayout.getChildAt(k2).findViewById(R.id.tv_group);

                if (tv.getTag() != null) {
                    // With filter idx 3, the label tagged 3 gets pointColor and every other tagged
                    // label gets fontColor.
                    if (((Integer) tv.getTag()).intValue() == ((GroupItem) this.items.get(this.position)).idx) {
                        tv.setTextColor(this.activity.pointColor);
                    } else {
                        tv.setTextColor(this.activity.fontColor);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }
}
