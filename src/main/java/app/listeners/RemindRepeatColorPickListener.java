/*
 * Opens the time tracker color popup from the repeat reminder editor, but only while a time plan
 * is being added. The current planColor is sent as "bgColor", and the chosen color returns under
 * request code 300.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class RemindRepeatColorPickListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatColorPickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isTimePlanAdd) return;
        Intent intent = new Intent(activity, TimeTrackerColorPopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bgColor", activity.planColor);
        activity.startActivityForResult(intent, 300);
    }}
