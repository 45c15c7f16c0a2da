/*
 * Handles the done action on a ledger entry text field. It closes the name suggestion list and,
 * under the conditions below, moves focus to the amount field.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.util.ReminderUtils;

/**
 * 가계부 내역 편집 액션 리스너
 */
public class LedgerDetailEditActionListener implements TextView.OnEditorActionListener {
    private final LedgerDetailEditActivity activity;

    public LedgerDetailEditActionListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is the value of EditorInfo.IME_ACTION_DONE; any other action skips this block.
        if (actionId == 6) { //엔터를 눌렀을 경우
            activity.nameFilterItems.removeAllViews();
            activity.nameFilterCloseText.setVisibility(View.GONE);
            activity.nameFilterLayout.setVisibility(View.GONE);

            // All three conditions must hold: detailIdx is 0, the amount is empty and the title is
            // not. For example, a typed title with an empty amount moves focus to the amount,
            // while a filled amount leaves focus where it is.
            if (activity.detailIdx == 0 && (ReminderUtils.nvl(activity.moneyEdit.getText().toString()).equals(""))
                    && !ReminderUtils.nvl(activity.titleEdit.getText().toString()).equals("")) {
                LedgerDetailEditActivity.requestMoneyFocus(activity);
            }
        }

        // Always returns false, so the editor's default action handling still runs after this one.
        return false;
    }
}
