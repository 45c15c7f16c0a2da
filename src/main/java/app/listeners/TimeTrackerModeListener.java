/*
 * Opens a color chooser based on checkState2. With 0 it calls showColorDialog with 1. With 1 it
 * calls showColorPicker with 1. With 2 it calls showColorPicker with selectedColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerModeListener implements View.OnClickListener {

    public final TimeTrackerActivity activity;

    public TimeTrackerModeListener(TimeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other checkState2 value makes the click do nothing.
        if (this.activity.checkState2 == 0) {
            TimeTrackerActivity.showColorDialog(this.activity, 1);
        } else if (this.activity.checkState2 == 1) {
            TimeTrackerActivity.showColorPicker(this.activity, 1);
        } else if (this.activity.checkState2 == 2) {
            TimeTrackerActivity.showColorPicker(this.activity, this.activity.selectedColor);
        }
    }
}
