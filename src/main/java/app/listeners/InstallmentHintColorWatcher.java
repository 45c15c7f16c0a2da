/*
 * Text watcher for InstallmentEditActivity that sets the hint color of oriMoneyInput to
 * disableTextColor on every text change. The before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class InstallmentHintColorWatcher implements TextWatcher {
    public final InstallmentEditActivity activity;
    public InstallmentHintColorWatcher(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each change, deletions included, so the disabled hint color is applied
        // again whenever the field is edited, even when it is cleared.
        activity.oriMoneyInput.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
