/*
 * Positive-button handler for a dialog shown in GroupListActivity; it opens PaymentActivity and
 * ignores the dialog and button index it receives.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.GroupListActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/**
 * 다이얼로그 확인 버튼 클릭 시 결제 화면으로 이동하는 리스너
 */
public class GroupListPaymentClickListener implements DialogInterface.OnClickListener {

    private final GroupListActivity activity;

    public GroupListPaymentClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent storePayintent = new Intent(activity, PaymentActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing PaymentActivity in the task is brought
        // forward. Activities above it are removed and it receives the intent, rather than a
        // second copy being stacked.
        storePayintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(storePayintent);
    }
}
