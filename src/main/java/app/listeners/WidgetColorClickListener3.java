/*
 * Opens DdayWidgetColorActivity from the memo widget settings with a fade transition. Its result
 * is delivered to this activity's onActivityResult with request code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class WidgetColorClickListener3 implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public WidgetColorClickListener3(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, DdayWidgetColorActivity.class);
        activity.startActivityForResult(i, 100);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
