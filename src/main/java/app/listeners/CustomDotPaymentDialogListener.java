/*
 * Opens the payment screen from the dot selection dialog. The button index is not checked, so it
 * acts the same on whichever button it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/**
 * 도트 선택에서 결제 화면 이동 다이얼로그 클릭 리스너
 */
public class CustomDotPaymentDialogListener implements DialogInterface.OnClickListener {
    private final CustomDotSelectActivity activity;

    public CustomDotPaymentDialogListener(CustomDotSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing PaymentActivity in the task to the front
        // and clears the activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
