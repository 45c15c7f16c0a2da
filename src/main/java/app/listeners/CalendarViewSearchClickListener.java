/*
 * Opens the search screen from the calendar view when the bound view is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.SearchActivity;

public class CalendarViewSearchClickListener implements View.OnClickListener {
    public final CalendarViewActivity activity;

    public CalendarViewSearchClickListener(CalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a SearchActivity already in the task and clears the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
