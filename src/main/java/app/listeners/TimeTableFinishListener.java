/*
 * Closes the time table screen when clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableFinishListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableFinishListener(TimeTableActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
