/*
 * Closes exitDialog on LedgerDetailEditActivity without finishing the activity or touching any
 * data, so the edit screen stays as it was.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

/**
 * 다이얼로그 닫기
 */
public class LedgerDetailEditCancelListener implements View.OnClickListener {

    public final LedgerDetailEditActivity activity;

    public LedgerDetailEditCancelListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
