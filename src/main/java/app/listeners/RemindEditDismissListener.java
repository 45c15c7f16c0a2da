/*
 * Dismisses the reminder editor's action dialog when the attached view is clicked, without
 * changing any other state.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditDismissListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditDismissListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionDialog.dismiss();
    }
}
