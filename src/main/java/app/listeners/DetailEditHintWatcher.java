/*
 * Changes the hint color of the money field in LedgerDetailEditActivity on each text change, using
 * the color the activity keeps in hintColor.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class DetailEditHintWatcher implements TextWatcher {
    public final LedgerDetailEditActivity activity;

    public DetailEditHintWatcher(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads activity.hintColor at call time rather than copying it in the constructor, so
        // a later change to that field takes effect on the next keystroke.
        activity.moneyEdit.setHintTextColor(activity.hintColor);
     }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
