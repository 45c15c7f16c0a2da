/*
 * Toggles the lunar checkbox on the repeat edit screen, flipping lunarFlag and the check image
 * together.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

// 반복일정 체크 상태 전환
public class RemindRepeatCheckListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public RemindRepeatCheckListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 1 counts as checked; any other lunarFlag value, such as 0 or -1, becomes 1 and
        // shows check_on.
        if (activity.lunarFlag == 1) {
            activity.lunarFlag = 0;
            activity.ivLunar.setImageResource(R.drawable.check_off);
        } else {
            activity.lunarFlag = 1;
            activity.ivLunar.setImageResource(R.drawable.check_on);
        }
    }
}
