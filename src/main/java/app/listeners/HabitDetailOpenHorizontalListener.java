/*
 * Opens HabitDetailHorizontalViewActivity and passes the activity's yearMonth field as the "date"
 * extra. The field is read at click time, so the extra carries whatever value the field holds at
 * that moment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitDetailOpenHorizontalListener implements View.OnClickListener {

    public final HabitDetailViewActivity activity;

    public HabitDetailOpenHorizontalListener(HabitDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, HabitDetailHorizontalViewActivity.class);
        i.putExtra("date", activity.yearMonth);
        activity.startActivity(i);
    }
}
