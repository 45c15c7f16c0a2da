/*
 * Back button handler for LedgerMainActivity. When the screen was opened from a notification, it
 * starts MainActivity with isNotiHome set to true, finishes, and suppresses the transition
 * animation with 0, 0. Otherwise it only finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

/**
 * 뒤로가기: 알림으로 열린 경우 메인 화면으로 이동
 */
public class LedgerMainBackListener implements View.OnClickListener {
    public final LedgerMainActivity activity;
    public LedgerMainBackListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.fromNotification){
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNotiHome", true);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }else {
            activity.finish();
        }
    }
}
