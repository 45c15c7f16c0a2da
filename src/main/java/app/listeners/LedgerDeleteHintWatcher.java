/*
 * Watches the name field of LedgerDeleteActivity and, on each text change, sets its hint color to
 * disableTextColor. beforeTextChanged and afterTextChanged are left empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerDeleteHintWatcher implements TextWatcher {
    public final LedgerDeleteActivity activity;
    public LedgerDeleteHintWatcher(LedgerDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is applied on every change, so whatever hint color was set before the user typed is
        // replaced once editing starts.
        activity.nameInput.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
