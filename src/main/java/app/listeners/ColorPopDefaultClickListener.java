/*
 * Closes the color dialog and finishes TimeTrackerColorPopActivity with the tag_color1 resource as
 * a hex string.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class ColorPopDefaultClickListener implements View.OnClickListener
{
    public final TimeTrackerColorPopActivity activity;

    public final String label;
    public final int index;

    public ColorPopDefaultClickListener(TimeTrackerColorPopActivity act, String label, int index)
    {
        activity = act;
        this.label = label;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        activity.alertDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase digits, so
        // 0xFF1A2B3C becomes "#1A2B3C".
        activity.finishWithColor(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color1))));
    }
}
