/*
 * Switches the widget to the W background style on WidgetSettingActivity, for premium users only.
 * Without isPremium, a dialog explains the limit: its OK button opens PaymentActivity and Cancel
 * does nothing more. With isPremium, the style field, the two check images and the stored
 * background for widgetSlot are updated.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingBgClickListener implements View.OnClickListener
{
    private final WidgetSettingActivity activity;

    public WidgetSettingBgClickListener(WidgetSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (!activity.isPremium)
        {
            (new android.app.AlertDialog.Builder(activity)).setMessage(activity.getString(R.string.widget_w_bg_msg)).setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.setFlags(0x24000000);
                    activity.startActivity(intent);
                }
            }).setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which)
                {
                }
            }).show();
            // Returning here means a non-premium tap never changes the style or the stored
            // background.
            return;
        }
        activity.widgetStyle = "W";
        // bgIcon 0 selects the _w check images, and any other value uses the plain ones.
        if (activity.bgIcon == 0)
        {
            activity.whiteWidgetCheck.setImageResource(R.drawable.check_on_w);
            activity.blackWidgetCheck.setImageResource(R.drawable.check_off_w);
        } else
        {
            activity.whiteWidgetCheck.setImageResource(R.drawable.check_on);
            activity.blackWidgetCheck.setImageResource(R.drawable.check_off);
        }
        // The choice is stored under "BG" for the current widgetSlot after the check images have
        // been updated.
        activity.widgetTransStore.setWidgetBg("BG", activity.widgetSlot, "W");
    }
}
