/*
 * Shows a two-item list dialog for the alarm-before-minute option. Choosing an item stores its
 * value in startAlarmRepeatMinute and shows its label in tvStartRepeatMin.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RemindRepeatAlarmClickListener implements View.OnClickListener {
    private final RemindRepeatEditActivity activity;

    public RemindRepeatAlarmClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String[] data = {activity.getResources().getString(R.string.alarm_before_min1), activity.getResources().getString(R.string.alarm_before_min2)};
        // val lines up index for index with data, so which maps straight to a value. Picking the
        // second label stores 2.
        final Integer[] val = {1, 2};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setTitle(R.string.alarm_before_min);

        // setItems closes the dialog as soon as an item is tapped, so no buttons are needed.
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startAlarmRepeatMinute = val[which];
                activity.tvStartRepeatMin.setText(data[which]);
            }
        });
        builder.show();
    }
}
