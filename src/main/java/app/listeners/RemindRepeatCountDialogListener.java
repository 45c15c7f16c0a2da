/*
 * Shows a list dialog of three repeat counts and stores the chosen count on the activity along
 * with its label.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatCountDialogListener implements View.OnClickListener {
    public final RemindRepeatEditActivity activity;

    public RemindRepeatCountDialogListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // items and counts are parallel arrays: the label at index which pairs with the count at
        // the same index, so tapping the second label stores 2.
        final String[] items = {
                activity.getResources().getString(R.string.alarm_before_count1),
                activity.getResources().getString(R.string.alarm_before_count2),
                activity.getResources().getString(R.string.alarm_before_count3)
        };
        final Integer[] counts = { 1, 2, 3 };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setTitle(R.string.alarm_before_count);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The count and the shown label are set together; a setItems dialog closes on
                // selection, so no explicit dismiss is needed.
                activity.startAlarmRepeatCount = counts[which];
                activity.tvStartRepeatCount.setText(items[which]);
            }
        });
        builder.show();
    }
}
