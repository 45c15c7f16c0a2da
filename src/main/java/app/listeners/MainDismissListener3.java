/*
 * Click handler that only dismisses MainActivity's confirmDialog, read from the activity at click
 * time.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

/** MainActivity confirmDialog dismiss 리스너 */
public class MainDismissListener3 implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissListener3(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.confirmDialog.dismiss(); }
}
