/*
 * Offers an installment period picker as a list dialog of month counts. Picking an entry updates
 * the activity's label, stores the matching count as a string in monthlyCount, and asks the
 * activity to recompute the monthly price.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentPeriodDialogListener implements View.OnClickListener {

    public final InstallmentEditActivity activity;

    public InstallmentPeriodDialogListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final ArrayList<String> texts = new ArrayList<>();
        final ArrayList<String> values = new ArrayList<>();
        // The loop builds 35 entries for 2 through 36 months, where index i stands for i+2. So i=0
        // gives "2" plus the monthly suffix, and i=34 gives "36".
        for(int i = 0 ; i < 35 ; i++){
            texts.add((i+2)+activity.getResources().getString(R.string.monthly));
            values.add(""+(i+2));
        }
        final String[] arrTexts = texts.toArray(new String[texts.size()]);	// array 화 하기위해 사용
        // The arrays run in parallel: `which` picks the display text and the numeric string at the
        // same index.
        final String[] arrValues = values.toArray(new String[values.size()]);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.AppDialog);
        dialog.setItems(arrTexts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label and the count are both updated before recalculateMonthlyPrice() is
                // called, so the new choice is in place when the recomputation runs.
                activity.monthlyLabel.setText(arrTexts[which]);
                activity.monthlyCount = arrValues[which];

                activity.recalculateMonthlyPrice();
            }
        });
        dialog.show();
    }
}
