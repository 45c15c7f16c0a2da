/*
 * Only dismisses the main activity's confirmDialog; that dialog must already exist when the view
 * is clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainDismissListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
