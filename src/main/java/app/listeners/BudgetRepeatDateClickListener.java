/*
 * Shows a dialog listing the days 1 to 31 on each click and keeps the tapped one in the activity's
 * repeatDay, echoing it into repeatDateText; the choice lives only in the activity fields here.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

/**
 * Opens a list of the days 1 to 31 and keeps the picked one as the budget's repeat day.
 */
public class BudgetRepeatDateClickListener implements View.OnClickListener {
    public final BudgetEditActivity activity;

    public BudgetRepeatDateClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] days = new CharSequence[31];
        for (int i = 0; i < days.length; i++) {
            // Entry i holds i + 1, so index 0 is "1" and index 30 is "31".
            days[i] = String.valueOf(i + 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setItems(days, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The label, not the index, is kept: tapping index 4 stores "5".
                activity.repeatDay = days[index].toString();
                activity.repeatDateText.setText(activity.repeatDay);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
