/*
 * Capture button handler on the timetable screen. An unpaid user gets a dialog that offers the
 * payment screen, and nothing is captured. A paid user opens the capture screen with the date,
 * summary, view mode, tracked and planned minute totals and font size, and the popup menu is then
 * closed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTableCaptureActivity;

public class TimeTableCaptureClickListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableCaptureClickListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The early return skips both the capture launch and the popup dismissal, so the popup
        // stays open behind the dialog.
        if(!activity.isPaid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.time_tracker_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a payment activity already in the
                            // stack, clearing the activities above it instead of adding a second
                            // copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog.
                        public void onClick(DialogInterface dialog, int which) {}
                    }).show();
            return;
        }

        Intent captureIntent = new Intent(activity, TimeTableCaptureActivity.class);
        captureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        captureIntent.putExtra("date", activity.currentDate);
        captureIntent.putExtra("total", ReminderUtils.nvl(activity.summaryText));
        captureIntent.putExtra("status", activity.viewMode);
        captureIntent.putExtra("sum", activity.trackedMinutes);
        captureIntent.putExtra("planSum", activity.dayTotalMin);
        captureIntent.putExtra("tableFontSize", activity.tableFontSize);
        activity.startActivity(captureIntent);
        // The popup is dismissed after the capture activity has been started.
        activity.popupWindow.dismiss();
    }}
