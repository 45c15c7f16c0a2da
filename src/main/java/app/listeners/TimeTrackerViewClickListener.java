/*
 * Opens the time tracker capture screen from TimeTrackerViewActivity, gated on paymentChecked.
 * Users who have not paid get a dialog whose OK button opens PaymentActivity and whose cancel
 * button only closes the dialog. Paid users start TimeTrackerCaptureActivity with the date, the
 * displayed total text and the activity's reload and total values as extras, and the second popup
 * is then dismissed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerCaptureActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;
import app.util.ReminderUtils;

/**
 * 보기 클릭시 Payment 유무 및 시간기록 적용 하기
 */
public class TimeTrackerViewClickListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;
    public TimeTrackerViewClickListener(TimeTrackerViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //시간기록 기능은 유료사용자만 사용가능 합니다.
        if(!activity.paymentChecked){
            // The dialog is built and shown anew on each click, and secondPopup stays open on this
            // path.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppDialog);
            alert.setMessage(activity.getString(R.string.time_tracker_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity already on the
                            // back stack and clears the activities above it, instead of stacking a
                            // new instance.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }else{
            Intent intent = new Intent(activity, TimeTrackerCaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("date", activity.dateString);
            // nvl guards the total text, which is sent as a string; the other extras keep their
            // field types.
            intent.putExtra("total", ReminderUtils.nvl(activity.totalText.getText().toString()));
            intent.putExtra("status", activity.pendingReload);
            intent.putExtra("sum", activity.planTotal);
            intent.putExtra("planSum", activity.trackerTotal);
            activity.startActivity(intent);

            activity.secondPopup.dismiss();
        }
    }
}
