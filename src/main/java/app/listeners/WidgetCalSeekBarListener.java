/*
 * Tracks the widget seek bar on WidgetCalSettingActivity. Progress changes restyle the widget
 * live, except when selectedWidgetIndex is 100. When a drag ends and isPaid is false, the bar
 * snaps back to a fixed position, and that position is saved in widgetSetting.data3 through
 * settingStore.
 */
package app.listeners;

import android.widget.SeekBar;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private final WidgetCalSettingActivity activity;

    public WidgetCalSeekBarListener(WidgetCalSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean flag)
    {
        if(activity.selectedWidgetIndex != 100)
            activity.setWidgetStyle(progress);
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
        if(!activity.isPaid)
        {
            // Indices above 6 reset to progress 13, labelled "14" plus the unit; the others reset
            // to progress 0, labelled "1". The label always shows progress plus one.
            if(activity.selectedWidgetIndex > 6)
            {
                activity.widgetCountLabel.setText((new StringBuilder()).append("14 ").append(activity.getResources().getString(R.string.widget_unit)).toString());
                activity.widgetSeekBar.setProgress(13);
                activity.widgetSetting.data3 = "13";
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
            } else
            {
                activity.widgetCountLabel.setText((new StringBuilder()).append("1 ").append(activity.getResources().getString(R.string.widget_unit)).toString());
                activity.widgetSeekBar.setProgress(0);
                activity.widgetSetting.data3 = "0";
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
            }
        }
    }
}
