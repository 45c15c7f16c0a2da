/*
 * Closes the group edit screen on tap with a fade instead of the default exit animation, without
 * saving anything or asking first.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditCloseListener implements View.OnClickListener {
    public final GroupEditActivity activity;

    public GroupEditCloseListener(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
