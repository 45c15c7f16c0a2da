/*
 * Handles dismissal of a dialog on the add-button selection screen; the constructor keeps no
 * reference to the activity, and onDismiss returns without acting.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnDismissListener implements DialogInterface.OnDismissListener {

    public AddBtnDismissListener(AddBtnSelectActivity addBtnSelectActivity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
