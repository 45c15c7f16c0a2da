/*
 * Picks tag color 4 in the time tracker color popup. The click dismisses the alert dialog and
 * finishes the activity with that color as a #RRGGBB string, no matter which title or index the
 * listener was built with.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorPopListener implements View.OnClickListener {
    public final TimeTrackerColorPopActivity activity;
    public final String title;
    public final int index;

    public TimeTrackerColorPopListener(TimeTrackerColorPopActivity activity, String colorName, int position) {
        this.activity = activity;
        this.title = colorName;
        this.index = position;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        int textColor = StringUtil.getColor(activity, R.color.tag_color4);
        // The 0xFFFFFF mask keeps the low 24 bits; for example, 0x80ABCDEF becomes "#ABCDEF".
        activity.finishWithColor(String.format("#%06X", new Object[] { Integer.valueOf(0xFFFFFF & textColor) }));
    }
}
