/*
 * Greys out the name field's hint as soon as the watched text changes: each onTextChanged call
 * sets nameEdit's hint color to disableTextColor, while the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayHintColorWatcher implements TextWatcher {
    public final LedgerPayEditActivity activity;

    public LedgerPayHintColorWatcher(LedgerPayEditActivity activity) { this.activity = activity; }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // This runs on every edit, so the same color is set again and again; nothing in this class
        // switches it back.
        activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }
}
