/*
 * Closes the color pop-up activity when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

/**
 * 팝업을 닫는다.
 * 
 */
public class ColorPopCloseListener implements View.OnClickListener {

    public final TimeTrackerColorPopActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish so the closing screen fades out instead of using the default
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public ColorPopCloseListener(TimeTrackerColorPopActivity activity) {
        this.activity = activity;
    }
}
