/*
 * Switches from ColorSettingActivity to MyThemaActivity, finishing the current screen, with no
 * transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class OpenMyThemaListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public OpenMyThemaListener(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(activity, MyThemaActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MyThemaActivity already in the task and clears the
        // screens above it, instead of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
