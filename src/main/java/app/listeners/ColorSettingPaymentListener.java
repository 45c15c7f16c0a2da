/*
 * Dialog button handler that opens PaymentActivity from the color settings screen. It ignores
 * which button was pressed, so it acts the same on whichever dialog button it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/**
 * 다이얼로그 버튼 클릭 시 PaymentActivity로 이동합니다.
 */
public class ColorSettingPaymentListener implements DialogInterface.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingPaymentListener(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity already in the task instead of
        // stacking a second one.
        activity.startActivity(
            new Intent(activity, PaymentActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
