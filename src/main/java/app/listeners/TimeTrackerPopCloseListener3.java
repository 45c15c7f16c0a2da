/*
 * Closes the time tracker popup with result code -1, attaching activity.item under "item" to the
 * result intent, then finishes with the fade transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopCloseListener3 implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopCloseListener3(TimeTrackerPopActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        activity.setResult(-1, intent);
        // The extra is put on the same intent object that was passed to setResult just before.
        intent.putExtra("item", activity.item);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
