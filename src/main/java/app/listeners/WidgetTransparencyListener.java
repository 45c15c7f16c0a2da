/*
 * Drives the widget transparency seek bar. Each progress change redraws the preview unless
 * selectedWidget is 100. When a drag ends, a user without isPremium is snapped back to a fixed
 * value, which is shown in the label, set on the bar and stored for widgetSlot.
 */
package app.listeners;

import android.widget.SeekBar;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetTransparencyListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetSettingActivity activity;

    public WidgetTransparencyListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.selectedWidget != 100) {
            activity.updateWidgetPreview(progress);
        }
    }

    /**
     * Nothing needs to happen when a drag starts; previews follow progress and the premium check
     * waits for the release.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        if (!activity.isPremium) {
            // Widgets above 6 reset to progress 13 with the label "14"; the others reset to
            // progress 0 with the label "1". The label is always one more than the progress, and
            // the stored string equals the progress.
            if (activity.selectedWidget > 6) {
                activity.widgetLabel.setText(LogUtil.stringBuilder("14 ").append(activity.getResources().getString(R.string.widget_unit)).toString());
                activity.transparencySeekBar.setProgress(13);
                activity.widgetTransStore.setWidgetTrans(activity.widgetSlot, "13");
            } else {
                activity.widgetLabel.setText(LogUtil.stringBuilder("1 ").append(activity.getResources().getString(R.string.widget_unit)).toString());
                activity.transparencySeekBar.setProgress(0);
                activity.widgetTransStore.setWidgetTrans(activity.widgetSlot, "0");
            }
        }
    }
}
