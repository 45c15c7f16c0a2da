/*
 * Click handler for the custom dot selection screen; each click rebuilds the screen's rows by
 * calling buildRows on the activity it was created with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

public class CustomDotSelectClickListener implements View.OnClickListener {
    public final CustomDotSelectActivity activity;

    public CustomDotSelectClickListener(CustomDotSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int code = CustomDotSelectActivity.DEFAULT_CODE;
        // Redraws the tape grid in place of the dots.
        activity.buildRows();
    }

}
