/*
 * Clears the group filter on the ledger calendar screen. It saves a sumFlag of 2000 in the
 * ledgerOptionData preferences, sets the filter index to -100, and reloads the monthly fragment at
 * the current year and month. It then recolors the group labels so only the label tagged -100 is
 * highlighted.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;

public class FilterResetClickListener implements View.OnClickListener {
    public final LedgerCalendarViewActivity activity;

    public FilterResetClickListener(LedgerCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences ledgerOptionData = activity.getSharedPreferences("ledgerOptionData", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = ledgerOptionData.edit();
        editor.putInt("sumFlag", 2000);
        // commit() writes synchronously, so the new sumFlag is stored before the fragment reloads
        // below.
        editor.commit();

        // -100 is both the filter index passed to the fragment and the tag that marks the
        // highlighted label in the loop below, so the two uses must stay equal.
        activity.filterIdx = -100;

        activity.monthlyFragment.setFilterIdx(activity.filterIdx);
        // setFilterIdx must run before gotoYearMonth so the reload uses the cleared filter.
        activity.monthlyFragment.gotoYearMonth(activity.year, activity.month);

        // Each group row's tv_group label is recolored: the label tagged -100 gets pointColor,
        // other tagged labels get fontColor, and untagged labels are skipped. Any exception ends
        // the loop silently, leaving later rows as they were.
        try {
            for( int i=0; i< activity.groupContainer.getChildCount(); i++ ){
                View tempView = activity.groupContainer.getChildAt(i);  //반복문 임시변수
                //ID값으로 TextView를 찾는다.
                TextView tv = tempView.findViewById(R.id.tv_group);
                if (tv.getTag() != null) {
                    if (((Integer)tv.getTag()) == -100) {
                        tv.setTextColor(activity.pointColor);
                    } else {
                        tv.setTextColor(activity.fontColor);
                    }
                }
            }
        } catch (Exception e) {}
    }
}
