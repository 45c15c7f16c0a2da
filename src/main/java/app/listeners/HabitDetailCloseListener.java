/*
 * Closes the habit detail screen by finishing the HabitDetailViewActivity it was built with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitDetailCloseListener implements View.OnClickListener {
    public final HabitDetailViewActivity activity;

    public HabitDetailCloseListener(HabitDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
