/*
 * Switches the money field between formatted and raw text. Losing focus runs formatMoneyField, and
 * gaining focus strips the commas so the digits can be edited.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailEditFocusListener
        implements View.OnFocusChangeListener {
    private final LedgerDetailEditActivity activity;

    public LedgerDetailEditFocusListener(LedgerDetailEditActivity act) {
        this.activity = act;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.formatMoneyField();
            return;
        }
        // Example: "1,234,500" becomes "1234500".
        String raw = activity.moneyEdit.getText().toString()
                .replaceAll(",", "");
        activity.moneyEdit.setText(raw);
    }
}
