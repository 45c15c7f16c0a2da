/*
 * Closes the reminder editor's action dialog on click and does nothing else, so the editor screen
 * itself stays open.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditDismissClickListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditDismissClickListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionDialog.dismiss();
    }

}
