/*
 * On click, reopens the group edit color dialog through GroupEditActivity.showColorDialog, with
 * both arguments set to 0.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditResetListener implements View.OnClickListener {
    public final GroupEditActivity activity;

    public GroupEditResetListener(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GroupEditActivity.showColorDialog(activity, 0, 0);
    }
}
