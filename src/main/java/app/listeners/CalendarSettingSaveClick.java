/*
 * Saves a color for one weekday slot of the calendar settings, or clears it in transparent mode,
 * but only for paid users. Unpaid users get a dialog that offers the payment screen, and nothing
 * is saved. On save, dayIndex picks the field, from 0 for data11 through 6 for data17. The whole
 * settings object is then written through settingsDao, a toast confirms the save and
 * CalendarSettingActivity.broadcastWidgetUpdates is called.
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
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class CalendarSettingSaveClick implements View.OnClickListener {
    public final CalendarSettingActivity activity;
    public CalendarSettingSaveClick(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.isPaid) {
            new AlertDialog.Builder(this.activity)
                    .setMessage(this.activity.getString(R.string.premium_payment_msg))
                    .setPositiveButton(this.activity.getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent intent = new Intent(activity, PaymentActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP brings an existing payment screen
                                    // in the task forward and closes the screens above it, instead
                                    // of stacking a new copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            }
                    )
                    .setNegativeButton(this.activity.getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }
                    )
                    .show();

            // Returning here leaves the settings untouched for unpaid users, whichever dialog
            // button they press.
            return;
        }

        if (this.activity.transparentMode) {
            // A dayIndex outside 0 to 6 matches no branch, but the settings object is still
            // written and the toast still shown.
            if (this.activity.dayIndex == 0) {
                // Transparent mode stores an empty string for the day, and the color hint is shown
                // afterwards.
                this.activity.settings.data11 = "";
            } else if (this.activity.dayIndex == 1) {
                this.activity.settings.data12 = "";
            } else if (this.activity.dayIndex == 2) {
                this.activity.settings.data13 = "";
            } else if (this.activity.dayIndex == 3) {
                this.activity.settings.data14 = "";
            } else if (this.activity.dayIndex == 4) {
                this.activity.settings.data15 = "";
            } else if (this.activity.dayIndex == 5) {
                this.activity.settings.data16 = "";
            } else if (this.activity.dayIndex == 6) {
                this.activity.settings.data17 = "";
            }

            this.activity.settingsDao.setCalendarSetting(this.activity.settings);
            this.activity.colorHintText.setVisibility(View.VISIBLE);
        } else {
            String color = "";

            // A non-empty savedColor takes precedence, and currentColor is used only when
            // savedColor is the empty string.
            if (!this.activity.savedColor.equals("")) {
                color = this.activity.savedColor;
            } else {
                color = this.activity.currentColor;
            }

            if (this.activity.dayIndex == 0) {
                this.activity.settings.data11 = color;
            } else if (this.activity.dayIndex == 1) {
                this.activity.settings.data12 = color;
            } else if (this.activity.dayIndex == 2) {
                this.activity.settings.data13 = color;
            } else if (this.activity.dayIndex == 3) {
                this.activity.settings.data14 = color;
            } else if (this.activity.dayIndex == 4) {
                this.activity.settings.data15 = color;
            } else if (this.activity.dayIndex == 5) {
                this.activity.settings.data16 = color;
            } else if (this.activity.dayIndex == 6) {
                this.activity.settings.data17 = color;
            }

            this.activity.settingsDao.setCalendarSetting(this.activity.settings);
            // The hint is hidden once a real color is stored, the reverse of the transparent
            // branch.
            this.activity.colorHintText.setVisibility(View.GONE);
        }

        StringUtil.showToast(this.activity, this.activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // Runs on both branches, only after the settings have been written and the toast shown.
        CalendarSettingActivity.broadcastWidgetUpdates(this.activity);
    }
}
