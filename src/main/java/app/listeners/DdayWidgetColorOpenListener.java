/*
 * Opens the widget color screen from the Dday widget settings with a fade transition. The result
 * returns to the settings activity under request code 100, so its result handling must check for
 * that code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetColorOpenListener implements View.OnClickListener {
    public final DdayWidgetSettingActivity activity;

    public DdayWidgetColorOpenListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DdayWidgetColorActivity.class);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }}
