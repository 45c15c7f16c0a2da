/*
 * Closes the remind edit screen's actionDialog when clicked, leaving the activity and its data as
 * they are.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditDismissClickListener3 implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditDismissClickListener3(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionDialog.dismiss();
    }
}
