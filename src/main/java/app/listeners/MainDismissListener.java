/*
 * Click handler that only dismisses the main activity's confirm dialog. The dialog is read from
 * the activity at click time, not at construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
