/*
 * Watches the income/expense name field and, on any text change, sets its hint color to the
 * disabledTextColor resource.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

// 가계부 수입/지출 명칭 입력 시 힌트 색상 변경
public class LedgerInoutHintColorWatcher implements TextWatcher {

    public final LedgerInoutEditActivity activity;

    public LedgerInoutHintColorWatcher(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including deleting back to an empty field, and nothing in this
        // watcher restores the earlier hint color, so after the first edit the hint stays in that
        // color.
        activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.disableTextColor));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
