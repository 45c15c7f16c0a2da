/*
 * Switches the habit's background color mode to 1, swaps the two check images to match, and opens
 * the RGB color picker preset to the current habit color.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatCheckClickListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public RepeatCheckClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 pairs with the code-color check being on and the plain background-color check
        // off.
        activity.bgColorMode = 1;
        activity.ivBgColor.setImageResource(R.drawable.check_off);
        activity.ivBgCodeColor.setImageResource(R.drawable.check_on);
        RemindRepeatEditActivity.showRgbColorPicker(activity, activity.habitColor);
    }
}
