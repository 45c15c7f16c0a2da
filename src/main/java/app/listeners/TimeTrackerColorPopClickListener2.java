/*
 * Opens a free color wheel for time tracker colors, for paid users only. An unpaid tap shows a
 * dialog leading to the payment screen. A paid tap moves the check mark onto the custom color
 * swatch and opens a picker whose selection, confirm and cancel handling go to separate listener
 * classes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

/**
 * 타임트래커 색상 선택 팝업 색상 선택기 클릭 리스너
 */
public class TimeTrackerColorPopClickListener2 implements View.OnClickListener {
    private final TimeTrackerColorPopActivity activity;

    public TimeTrackerColorPopClickListener2(TimeTrackerColorPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // paid is read on each tap. When it is false, the dialog's OK opens the payment screen and
        // cancel only closes the dialog.
        if (!activity.paid) {
            new android.app.AlertDialog.Builder(activity, R.style.AppDialog).setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        } else {
            // The existing check marks are cleared before the custom swatch is marked below.
            TimeTrackerColorPopActivity.updateCheckIcons(activity);

            // A bgIcon of 0 uses the white check icon; any other value uses the standard one.
            if (activity.bgIcon == 0) {
                activity.ivBgColor.setImageResource(R.drawable.check_on_w);
            } else {
                activity.ivBgColor.setImageResource(R.drawable.check_on);
            }

            // -1 as an int is 0xFFFFFFFF, which is opaque white, so the wheel opens on white.
            // false is passed as the default reset choice to the style helper.
            buildColorPicker(activity, -1, false);
        }
    }

    /**
     * Builds the picker with the flask colorpicker builder, styled by LogUtil.applyWheelStyle with
     * the FLOWER wheel and 12. Live selections go to TimeTrackerColorSelectListener2, OK goes to
     * TimeTrackerColorSelectListener with 1, and cancel goes to EmptyDialogClickListener. The
     * parameter shadows the field.
     */
    private void buildColorPicker(final TimeTrackerColorPopActivity activity, int initColor, boolean setDefaultReset) {
        LogUtil.applyWheelStyle(com.flask.colorpicker.builder.ColorPickerDialogBuilder
                .with(activity, R.style.AppDialog)
                .initialColor(initColor), com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER, 12, setDefaultReset)
                .setOnColorSelectedListener(new TimeTrackerColorSelectListener2(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new TimeTrackerColorSelectListener(activity, 1))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new EmptyDialogClickListener(activity))
                .build()
                .show();
    }


}
