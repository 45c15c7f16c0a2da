/*
 * Text watcher for the budget name field: on every text change it sets the field's hint color to
 * the disabled text color, while the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class ColorHintTextWatcher implements TextWatcher {
    public final BudgetEditActivity activity;

    public ColorHintTextWatcher(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each change, including one that empties the field.
        activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
