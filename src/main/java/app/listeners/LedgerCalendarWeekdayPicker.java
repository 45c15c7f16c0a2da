/*
 * Opens a list dialog of the seven weekday names, Monday first, when clicked. Choosing one stores
 * its position as the settings screen's weekday, shows the name in the day label and reloads the
 * color settings for that day.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarWeekdayPicker implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarWeekdayPicker(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The names come from string resources, so the list follows the device language.
        CharSequence items[] = new CharSequence[]{
                activity.getResources().getString(R.string.mon),
                activity.getResources().getString(R.string.tue),
                activity.getResources().getString(R.string.wed),
                activity.getResources().getString(R.string.thu),
                activity.getResources().getString(R.string.fri),
                activity.getResources().getString(R.string.sat),
                activity.getResources().getString(R.string.sun)};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The stored weekday is the list position, 0 for Monday through 6 for Sunday;
                // picking the fourth item saves 3.
                activity.weekday = item;
                activity.dayLabel.setText((String) items[item]);
                activity.loadColorSetting();

                dialog.dismiss();
            }
        });
        builder.show();
    }
}
