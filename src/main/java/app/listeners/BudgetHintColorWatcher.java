/*
 * Updates the hint color of the budget edit box in BudgetEditActivity as the user types, through a
 * TextWatcher that acts only in onTextChanged.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetHintColorWatcher implements TextWatcher {
    public final BudgetEditActivity activity;

    public BudgetHintColorWatcher(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including one that empties the field, so the hint takes
        // disableTextColor whenever it shows again; the color is looked up from resources on each
        // keystroke.
        activity.budgetEdit.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
