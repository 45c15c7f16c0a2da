/*
 * Forwards clicks from a view on the group edit screen to GroupEditActivity; the listener keeps no
 * state besides the activity it was built with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * All handling is left to the activity's checkFinish.
 */
public class GroupEditRefreshListener4 implements View.OnClickListener {

    public final GroupEditActivity activity;

    public GroupEditRefreshListener4(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.checkFinish();
    }
}
