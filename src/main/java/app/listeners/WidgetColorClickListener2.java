/*
 * Opens the widget color screen from the ledger widget settings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class WidgetColorClickListener2 implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public WidgetColorClickListener2(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent colorIntent = new Intent(activity, DdayWidgetColorActivity.class);
        // Request code 100 is the code the settings activity must match to receive the chosen
        // color. A fade transition then replaces the default animation.
        activity.startActivityForResult(colorIntent, 100);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}
