/*
 * Switches the calendar widget between a transparent background and the numbered style chosen on
 * the seek bar, for paid users only. While transparency is on, selectedWidgetIndex holds the
 * marker 100 instead of a seek bar value. The switch icon, label, seek bar and preview are all
 * updated to match each mode.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * 캘린더 위젯 투명 토글 버튼 클릭 리스너
 */
public class WidgetCalTransparentToggleListener implements View.OnClickListener {
    private final WidgetCalSettingActivity activity;

    public WidgetCalTransparentToggleListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unpaid users get a dialog whose OK opens the payment screen, reusing an existing
        // instance, and whose cancel only closes the dialog.
        if (!activity.isPaid) {
            new android.app.AlertDialog.Builder(activity).setMessage(activity.getString(R.string.widget_trans_payment_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
        } else {
            if (activity.transparentOn) {
                activity.transparentOn = false;

                // 100 is the transparent marker set in the branch below, so turning transparency
                // off from that state falls back to 6. Any other value is kept as it is.
                if (activity.selectedWidgetIndex == 100) {
                    activity.selectedWidgetIndex = 6; // 기본값 6개
                }
                activity.transparentSwitch.setImageResource(R.drawable.push_off);

                // Example: after the fallback, the label reads "6 " followed by the widget_unit
                // string.
                activity.widgetCountLabel.setText(activity.selectedWidgetIndex + " " + activity.getResources().getString(R.string.widget_unit));

                // The seek bar and widget style are set to the restored value before the bar is
                // shown again.
                activity.widgetSeekBar.setProgress(activity.selectedWidgetIndex);
                activity.setWidgetStyle(activity.selectedWidgetIndex);
                activity.widgetSeekBar.setVisibility(View.VISIBLE);

            } else {
                activity.transparentOn = true;
                // 100 replaces the seek bar value, so the previous numbered choice is not kept
                // while transparency is on.
                activity.selectedWidgetIndex = 100;
                if (activity.themeBgIcon == 0) {
                    activity.transparentSwitch.setImageResource(R.drawable.push_on_w);
                } else {
                    activity.transparentSwitch.setImageResource(R.drawable.push_on);
                }
                // The progress is reset to 0 while the bar is hidden; turning transparency off
                // writes a real value back.
                activity.widgetSeekBar.setProgress(0);
                activity.setWidgetStyle(activity.selectedWidgetIndex);
                activity.widgetCountLabel.setText(activity.getResources().getString(R.string.transparent));
                activity.widgetSeekBar.setVisibility(View.GONE);
                // This is set after setWidgetStyle, so the transparent image replaces any preview
                // that call set.
                activity.widgetPreview.setImageResource(R.drawable.widget_transparent);
            }
        }
    }
}
