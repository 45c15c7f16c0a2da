/*
 * Toggles the start-alarm repeat option on the repeat editor. The flag, its check icon and the
 * visibility of its settings block switch together, and turning the option on also scrolls to the
 * bottom.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatToggleListener5 implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatToggleListener5(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isStartAlarmRepeat) {
            activity.isStartAlarmRepeat = false;
            activity.ivStartRepeat.setImageResource(R.drawable.check_off);
            activity.llStartRepeatSetting.setVisibility(View.GONE);
        } else {
            activity.isStartAlarmRepeat = true;
            activity.ivStartRepeat.setImageResource(R.drawable.check_on);
            activity.llStartRepeatSetting.setVisibility(View.VISIBLE);
            // The 200 ms delay gives the newly shown block time to be laid out before scrolling.
            // The large y value aims at the bottom of the scroll view.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.scroll.scrollTo(0, 999999);
                }
            }, 200);
        }
    }
}
