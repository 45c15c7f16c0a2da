/*
 * Forwards a click to the screen's check layout, so both views share that layout's click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditClickListener implements View.OnClickListener {
    public final DdayAutoEditActivity activity;

    public DdayAutoEditClickListener(DdayAutoEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkLayout.performClick();
    }
}
