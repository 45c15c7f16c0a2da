/*
 * Closes the time picker screen when its close view is tapped, finishing the activity and swapping
 * the default exit animation for a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

public class TimePickerCloseClickListener implements View.OnClickListener
{
    private final TimePickerActivity activity;

    public TimePickerCloseClickListener(TimePickerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
