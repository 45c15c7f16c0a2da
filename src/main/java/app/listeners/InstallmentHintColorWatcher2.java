/*
 * Text watcher for the installment edit screen. On any change to the watched text, it sets the
 * money input's hint color to the disabled text color. The before and after callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentHintColorWatcher2 implements TextWatcher {
    public final InstallmentEditActivity activity;

    public InstallmentHintColorWatcher2(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for every change, including deleting back to an empty field, so the hint keeps
        // the disabled color afterwards.
        activity.moneyInput.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
