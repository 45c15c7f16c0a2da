/*
 * Dismisses the main screen's shared confirmDialog; that dialog must already exist on the activity
 * when the click arrives.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainDialogDismissListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
