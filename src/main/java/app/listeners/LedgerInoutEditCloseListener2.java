/*
 * Closes LedgerInoutEditActivity when clicked. The transition override is called right after
 * finish, so the screen leaves with the fade_in and fade_out animations instead of the default
 * one.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

/**
 * 화면 닫기
 */
public class LedgerInoutEditCloseListener2 implements View.OnClickListener {

    public final LedgerInoutEditActivity activity;

    public LedgerInoutEditCloseListener2(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
