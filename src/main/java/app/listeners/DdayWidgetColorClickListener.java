/*
 * Returns a result to whoever started DdayWidgetColorActivity. On click it sets RESULT_OK with an
 * intent built by LogUtil.intentWithExtra("item", "1"), finishes the activity, then applies a fade
 * transition.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;

public class DdayWidgetColorClickListener implements View.OnClickListener {

    private final DdayWidgetColorActivity activity;

    public DdayWidgetColorClickListener(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = LogUtil.intentWithExtra("item", "1");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Called right after finish() so the fade animations replace the default closing
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
