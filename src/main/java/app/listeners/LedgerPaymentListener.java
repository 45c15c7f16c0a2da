/*
 * Saves the color chosen for one weekday in the ledger calendar settings. Unpaid users get a
 * premium dialog whose OK button opens the payment screen, and nothing is saved. Paid users store
 * either an empty string for transparent or the color string. It goes into one of data11 to data17
 * by weekday 0 to 6. The settings are then saved through the repository, the color label is
 * toggled and a saved toast is shown.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/**
 * 선택한 요일의 색상을 저장한다. 프리미엄 사용자가 아니면 결제 안내를 띄운다.
 * 
 */
public class LedgerPaymentListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    @Override
    public void onClick(View v) {
        if (!activity.isPaid) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.premium_payment_msg)).setPositiveButton(
                            activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(activity, PaymentActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses a payment activity already
                                    // in the task instead of stacking a new one.
                                    intent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            }).setNegativeButton(activity.getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .show();
            // The early return keeps unpaid users from reaching the save code below.
            return;
        }

        String colorStr = "";
        // Transparent means no color, so an empty string is stored and the label is made visible.
        if (activity.isTransparent) {
            colorStr = "";

            // weekday picks the field: 0 writes data11, 3 writes data14, 6 writes data17; any
            // other value writes no field but the settings are still saved.
            if (activity.weekday == 0) {
                activity.ledgerSetting.data11 = colorStr;
            } else if (activity.weekday == 1) {
                activity.ledgerSetting.data12 = colorStr;
            } else if (activity.weekday == 2) {
                activity.ledgerSetting.data13 = colorStr;
            } else if (activity.weekday == 3) {
                activity.ledgerSetting.data14 = colorStr;
            } else if (activity.weekday == 4) {
                activity.ledgerSetting.data15 = colorStr;
            } else if (activity.weekday == 5) {
                activity.ledgerSetting.data16 = colorStr;
            } else if (activity.weekday == 6) {
                activity.ledgerSetting.data17 = colorStr;
            }

            activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);

            activity.colorLabel.setVisibility(View.VISIBLE);
        } else {
            // 컬러 값이 음영일 경우 음영 값을 갖고 온다.
            if (!activity.colorWithAlpha.equals("")) {
                // colorWithAlpha is used whenever it is not empty, otherwise currentColor; equals
                // is called on it, so it must be non-null here.
                colorStr = activity.colorWithAlpha;
            } else {
                colorStr = activity.currentColor;
            }

            if (activity.weekday == 0) {
                activity.ledgerSetting.data11 = colorStr;
            } else if (activity.weekday == 1) {
                activity.ledgerSetting.data12 = colorStr;
            } else if (activity.weekday == 2) {
                activity.ledgerSetting.data13 = colorStr;
            } else if (activity.weekday == 3) {
                activity.ledgerSetting.data14 = colorStr;
            } else if (activity.weekday == 4) {
                activity.ledgerSetting.data15 = colorStr;
            } else if (activity.weekday == 5) {
                activity.ledgerSetting.data16 = colorStr;
            } else if (activity.weekday == 6) {
                activity.ledgerSetting.data17 = colorStr;
            }

            activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);

            // The label is hidden when a real color is stored and shown only for transparent.
            activity.colorLabel.setVisibility(View.GONE);
        }

        // Shown on both branches, after the save call returns.
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
    }

    public LedgerPaymentListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }
}
