/*
 * Forwards a click to addButton through performClick, so this view triggers whatever addButton's
 * own listener does.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MemoListActivity;

public class MemoListAddListener implements View.OnClickListener {
    private final MemoListActivity activity;
    public MemoListAddListener(MemoListActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.addButton.performClick(); }
}
