/*
 * Switches the repeat screen to background color mode 0, checks the first color option and
 * unchecks the code option, then opens the activity's color picker dialog with argument 1.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatOptionClickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatOptionClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bgColorMode = 0;

        activity.ivBgColor.setImageResource(R.drawable.check_on);
        activity.ivBgCodeColor.setImageResource(R.drawable.check_off);

        RemindRepeatEditActivity.showColorPickerDialog(activity, 1);
    }
}
