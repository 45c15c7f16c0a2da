/*
 * Dismisses the main screen's confirmDialog on click; the activity must have created that dialog
 * before this listener can fire.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainDialogDismissListener2 implements View.OnClickListener {
    private final MainActivity activity;

    public MainDialogDismissListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
