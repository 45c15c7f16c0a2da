/*
 * Mirrors the ledger name being typed into the activity's groupColorText preview.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class NameTextWatcher implements TextWatcher {
    public final LedgerEditActivity activity;

    public NameTextWatcher(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hint color is reset to hintColor on every change.
        activity.titleEdit.setHintTextColor(activity.hintColor);
        // Empty text shows the ledger_name string resource as a placeholder.
        if (ReminderUtils.nvl(s.toString()).equals("")) {
            activity.groupColorText.setText(activity.getResources().getString(R.string.ledger_name));
        } else {
            String tempname = s.toString();

            // Names over 10 characters are cut to 10 plus "...": "Groceries2024" (13 characters)
            // becomes "Groceries2...", while a 10-character name is shown unchanged.
            if (!ReminderUtils.nvl(tempname).equals("") && tempname.length() > 10) {
                tempname = tempname.substring(0, 10) + "...";
            }
            activity.groupColorText.setText(tempname);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
