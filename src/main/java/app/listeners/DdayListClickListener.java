/*
 * Forwards the click to the activity's addButton with performClick(), so this view runs the same
 * handler that button has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayListActivity;

public class DdayListClickListener implements View.OnClickListener {

    public final DdayListActivity activity;

    public DdayListClickListener(DdayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addButton.performClick();
    }
}
