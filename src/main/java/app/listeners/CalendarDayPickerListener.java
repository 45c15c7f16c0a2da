/*
 * Lets the user choose a weekday from a list dialog, records the choice on the calendar settings
 * screen and reloads the color saved for it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarDayPickerListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarDayPickerListener(CalendarSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Monday to Sunday in this order, so index 0 is Monday and index 6 is Sunday; the dialog
        // hands back an index into this same array.
        final CharSequence[] days = {
                activity.getResources().getString(R.string.mon),
                activity.getResources().getString(R.string.tue),
                activity.getResources().getString(R.string.wed),
                activity.getResources().getString(R.string.thu),
                activity.getResources().getString(R.string.fri),
                activity.getResources().getString(R.string.sat),
                activity.getResources().getString(R.string.sun)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(days, new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The index and the visible label are both updated from the same position, so they
                // always agree.
                activity.dayIndex = index;
                activity.dayText.setText(days[index]);

                // Called only after dayIndex holds the new choice.
                activity.loadSavedColor();

                dialog.dismiss();
            }

        });

        builder.show();
    }
}
