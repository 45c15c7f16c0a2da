/*
 * Resets the calendar view's filter to index 0 and reloads the monthly fragment for the activity's
 * current year and month. It then recolors the group filter labels, giving the point color to the
 * label tagged 0 and the normal font color to the rest.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;

public class CalendarViewResetListener implements View.OnClickListener {

    public final CalendarViewActivity activity;

    public CalendarViewResetListener(CalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.filterIdx = 0;
        activity.monthlyFragment.setFilterIdx(0);
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);

        /** 필터링시, 해당 필터 링크의 색상도 변경*/
        try {
            // Each child of groupLayout is read as a row holding a tv_group label tagged with an
            // Integer index. Labels without a tag keep their color, and any exception silently
            // ends the recoloring.
            for (int m = 0; m < activity.groupLayout.getChildCount(); m++) {
                View view = activity.groupLayout.getChildAt(m);
                TextView groupName = view.findViewById(R.id.tv_group);
                if (groupName.getTag() != null) {
                    if ((Integer) groupName.getTag() == 0) {
                        groupName.setTextColor(activity.pointColor);
                    } else {
                        groupName.setTextColor(activity.fontColor);
                    }
                }
            }
        }catch(Exception e){}
    }
}
