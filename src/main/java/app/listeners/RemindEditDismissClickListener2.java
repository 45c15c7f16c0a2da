/*
 * Dismisses RemindEditActivity's action dialog on click. The activity itself stays open.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditDismissClickListener2 implements View.OnClickListener {
    private final RemindEditActivity activity;

    public RemindEditDismissClickListener2(RemindEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.actionDialog.dismiss();
    }
}
