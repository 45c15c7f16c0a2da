/*
 * Toggles full widget background transparency in WidgetSettingActivity; for users who are not
 * premium, it instead offers a route to PaymentActivity and changes nothing. selectedWidget serves
 * as the seek bar value and uses 100 to mark full transparency. Each toggle updates
 * transparentEnabled, the icon, the label, the seek bar and the preview together.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetTransparencyClickListener implements View.OnClickListener {

    private final WidgetSettingActivity activity;

    public WidgetTransparencyClickListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because of the return after the dialog, a tap by a user who is not premium never touches
        // transparentEnabled or selectedWidget.
        if (!activity.isPremium) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.widget_trans_payment_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent menuAdIntent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing PaymentActivity in the
                            // task instead of stacking another one.
                            menuAdIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(menuAdIntent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond the dialog's own dismissal.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            return;
        }
        if (activity.transparentEnabled) {
            activity.transparentEnabled = false;

            // 100 is the transparency marker set in the other branch, so leaving transparency
            // falls back to 6. An earlier value is not remembered: 40, then enable gives 100, then
            // disable gives 6.
            if (activity.selectedWidget == 100) {
                activity.selectedWidget = 6;
            }

            // A bgIcon of 0 picks the _w icon variant.
            if (activity.bgIcon == 0) {
                activity.transparentIcon.setImageResource(R.drawable.push_off_w);
            } else {
                activity.transparentIcon.setImageResource(R.drawable.push_off);
            }

            activity.widgetLabel.setText(activity.selectedWidget + " " + activity.getResources().getString(R.string.widget_unit));
            activity.transparencySeekBar.setProgress(activity.selectedWidget);
            activity.updateWidgetPreview(activity.selectedWidget);
            activity.transparencySeekBar.setVisibility(View.VISIBLE);
        } else {
            activity.transparentEnabled = true;
            activity.selectedWidget = 100;

            if (activity.bgIcon == 0) {
                activity.transparentIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.transparentIcon.setImageResource(R.drawable.push_on);
            }

            // While transparent, the bar is reset to 0 and hidden, even though selectedWidget
            // holds 100.
            activity.transparencySeekBar.setProgress(0);
            activity.updateWidgetPreview(activity.selectedWidget);
            activity.widgetLabel.setText(activity.getResources().getString(R.string.transparent));
            activity.transparencySeekBar.setVisibility(View.GONE);
            // Set after updateWidgetPreview(100), so this image is the last one applied to the
            // preview in this click.
            activity.widgetPreview.setImageResource(R.drawable.widget_transparent);
        }
    }
}
