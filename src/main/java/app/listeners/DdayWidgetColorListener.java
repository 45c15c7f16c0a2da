/*
 * Handles the color choice on the D-day widget color screen. When activity.paid is false it shows
 * an AppDialog-styled alert with the premium message; its OK button opens PaymentActivity and its
 * cancel button only closes the dialog. When paid is true it returns RESULT_OK with an intent
 * carrying "item" = "7" and closes the screen with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import app.util.LogUtil;

/**
 * 색상 선택 버튼 클릭 처리.
 * 무료 사용자: 프리미엄 구매 안내 다이얼로그 표시.
 * 유료 사용자: 선택 결과("item")를 Activity result로 전달 후 닫기.
 */
public class DdayWidgetColorListener implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayWidgetColorListener(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No result is set on this branch, and the screen stays open behind the dialog.
        if (!activity.paid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent iVersionPayment = new Intent(activity, PaymentActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP brings back a PaymentActivity
                                    // already in the task rather than opening another.
                                    iVersionPayment.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(iVersionPayment);
                                }
                            })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .show();
        } else {
            // setResult comes before finish() so the caller receives the "item" extra with
            // RESULT_OK.
            Intent intent = LogUtil.intentWithExtra("item", "7");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
