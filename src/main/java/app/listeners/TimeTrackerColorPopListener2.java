/*
 * Picks tag_color5 in the time tracker color popup. It dismisses alertDialog and ends the popup
 * through finishWithColor, passing the color as a "#RRGGBB" string.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 팝업에서 tag_color5 색상 클릭 처리.
 */
public class TimeTrackerColorPopListener2 implements View.OnClickListener {
    public final TimeTrackerColorPopActivity activity;
    public final String name;
    public final int value;

    public TimeTrackerColorPopListener2(TimeTrackerColorPopActivity activity, String name, int value) {
        this.activity = activity;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        // Masking with 0xFFFFFF drops alpha before %06X formatting, so 0x80FF0000 becomes
        // "#FF0000".
        activity.finishWithColor("#" + String.format("%06X",
                (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color5))));
    }
}
