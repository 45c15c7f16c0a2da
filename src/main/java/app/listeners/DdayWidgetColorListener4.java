/*
 * Returns item "2" as an OK result to the caller of the D-day widget color screen and closes it
 * with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;

/**
 * 항목 "2"를 선택 결과로 반환하고 액티비티를 종료한다.
 * 
 */
public class DdayWidgetColorListener4 implements View.OnClickListener {

    public final DdayWidgetColorActivity activity;

    @Override
    public void onClick(View v) {
        // The caller reads the choice from the "item" extra of this intent.
        Intent intent = LogUtil.intentWithExtra("item", "2");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public DdayWidgetColorListener4(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }
}
