package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

/** GroupEditActivity: calls checkFinish. */
public class GroupEditRefreshListener3 implements View.OnClickListener {
    public final GroupEditActivity activity;
    public GroupEditRefreshListener3(GroupEditActivity activity) { this.activity = activity; }
    /**
     * All handling is in checkFinish; this listener adds no checks of its own.
     */
    @Override public void onClick(View v) { activity.checkFinish(); }
}
