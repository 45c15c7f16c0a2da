/*
 * Opens the habit detail view for the date selected on the main screen, passing
 * activity.selectedDate as the "date" extra; the main activity is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainHabitDetailListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainHabitDetailListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HabitDetailViewActivity.class);
        intent.putExtra("date", activity.selectedDate);
        activity.startActivity(intent);
    }
}
