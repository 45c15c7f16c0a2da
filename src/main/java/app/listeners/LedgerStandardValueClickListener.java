/*
 * Shows a dialog of the days 1 to 31 on each click; tapping one writes it into
 * ledgerSetting.data5, shows it in standardValueText and stores the setting. Dismissing the dialog
 * without a pick changes nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;

/**
 * Opens a list of the days 1 to 31 and saves the picked one as the ledger's month start day
 * (setting data5).
 */
public class LedgerStandardValueClickListener implements View.OnClickListener {
    public final LedgerSettingActivity activity;

    public LedgerStandardValueClickListener(LedgerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] days = new CharSequence[31];
        for (int i = 0; i < days.length; i++) {
            // Index i holds the label for day i + 1.
            days[i] = String.valueOf(i + 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setItems(days, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The stored value is the label text: index 0 saves "1", index 30 saves "31".
                activity.ledgerSetting.data5 = days[index].toString();
                activity.standardValueText.setText(activity.ledgerSetting.data5);
                // Written straight away, before the dialog closes, so the choice needs no separate
                // save step.
                activity.db.LedgerSettingUpdate(activity.ledgerSetting);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
