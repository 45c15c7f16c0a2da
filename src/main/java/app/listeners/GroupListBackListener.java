/*
 * Back button handler for the group list screen; a click only finishes the activity, with no
 * result set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupListActivity;

public class GroupListBackListener implements View.OnClickListener {
    private final GroupListActivity activity;
    public GroupListBackListener(GroupListActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.finish(); }
}
