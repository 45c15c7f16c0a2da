/*
 * Close button handler: finishing the horizontal habit detail activity returns to the screen
 * beneath it in the back stack.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;

public class HabitDetailCloseClickListener implements View.OnClickListener {

	public final HabitDetailHorizontalViewActivity activity;

	public HabitDetailCloseClickListener(HabitDetailHorizontalViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
