/*
 * Closes the licence screen by finishing the LicenceActivity it holds.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LicenceActivity;

public class LicenceCloseListener implements View.OnClickListener {
    public final LicenceActivity activity;

    public LicenceCloseListener(LicenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
