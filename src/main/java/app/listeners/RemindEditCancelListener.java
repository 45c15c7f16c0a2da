/*
 * Dismisses the edit screen's action dialog when the cancel view is clicked. actionDialog must
 * already exist, because dismiss() is called on it directly.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditCancelListener implements View.OnClickListener {

    public final RemindEditActivity activity;

    public RemindEditCancelListener(final RemindEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.actionDialog.dismiss();
    }
}
