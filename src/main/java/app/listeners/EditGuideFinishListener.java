/*
 * Closes the guide-editing screen when the attached view is clicked, by calling finish on the
 * activity passed in at construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.EditGuideActivity;

public class EditGuideFinishListener implements View.OnClickListener {
    public final EditGuideActivity activity;

    public EditGuideFinishListener(EditGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
