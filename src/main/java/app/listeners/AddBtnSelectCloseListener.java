/*
 * Closes the floating-button type selection screen on click. It finishes the held activity, then
 * sets the fade_in and fade_out animations in place of the default exit transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

/**
 * 플로팅 버튼 종류 선택 창 닫기 리스너
 */
public class AddBtnSelectCloseListener implements View.OnClickListener {

    public final AddBtnSelectActivity activity;

    public AddBtnSelectCloseListener(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
