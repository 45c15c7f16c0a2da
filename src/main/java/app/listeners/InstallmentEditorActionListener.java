/*
 * Watches the editor action of the installment total field and runs formatOriMoney only for Done.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

/**
 * Formats the installment total when Done is pressed on its field.
 */
public class InstallmentEditorActionListener implements TextView.OnEditorActionListener {
    public final InstallmentEditActivity activity;

    public InstallmentEditorActionListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InstallmentEditActivity.formatOriMoney(activity);
        }
        // False leaves the action unconsumed, so the keyboard's default Done handling, such as
        // closing it, still runs.
        return false;
    }
}
