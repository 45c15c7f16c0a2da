/*
 * Toggles the main screen's previous/next icon setting from the quick menu. Users without isPay
 * get a dialog offering the payment screen, and nothing changes. For other users, prevNextIcon
 * flips between 0 and 1 and the switch image changes to match the icon theme. The value is
 * mirrored into AppSettings.prevNextMainIcon, saved in the "appSetting" preferences, and
 * isPrevNextIconUpdate is set on the application object.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.QuickMenuActivity;

public class QuickMenuPrevNextListener implements View.OnClickListener {
    public final QuickMenuActivity activity;

    public QuickMenuPrevNextListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without isPay the method returns right after showing the dialog, so the setting is
        // neither toggled nor saved.
        if (!activity.isPay) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppDialog);
            alert.setMessage(activity.getString(R.string.quick_premium_msg2))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity already in the
                            // task, clearing the screens above it, instead of stacking a new copy.
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            );
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();

            return;
        }
        // Only the values 0 and 1 are toggled; any other value skips both branches but is still
        // written to preferences below.
        if (activity.prevNextIcon == 0) {
            activity.prevNextIcon = 1;
            // ICON_THEME 0 uses the _w drawables; any other theme uses the plain ones.
            if (activity.ICON_THEME == 0)
                activity.iv_date_btn_line.setImageResource(R.drawable.push_on_w);
            else
                activity.iv_date_btn_line.setImageResource(R.drawable.push_on);

            AppSettings.getInstance();
            // Keeps the in-memory setting equal to prevNextIcon.
            AppSettings.prevNextMainIcon = 1;
        } else if (activity.prevNextIcon == 1) {
            activity.prevNextIcon = 0;
            if (activity.ICON_THEME == 0)
                activity.iv_date_btn_line.setImageResource(R.drawable.push_off_w);
            else
                activity.iv_date_btn_line.setImageResource(R.drawable.push_off);

            AppSettings.getInstance();
            AppSettings.prevNextMainIcon = 0;
        }

        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so after a click that turns 0 into
        // 1, "prevNextMainIcon" holds 1 once this returns.
        SharedPreferences preferences = activity.getSharedPreferences("appSetting", 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("prevNextMainIcon", activity.prevNextIcon);
        editor.commit();

        // isPrevNextIconUpdate is set only when the activity holds a non-null application
        // reference.
        MyRemindApplication app40 = activity.app;
        if (app40 != null) {
            app40.isPrevNextIconUpdate = true;
        }
    }
}
