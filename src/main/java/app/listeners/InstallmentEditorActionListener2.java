/*
 * Reformats the money field of InstallmentEditActivity when the keyboard's Done action is pressed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentEditorActionListener2 implements TextView.OnEditorActionListener {

    public final InstallmentEditActivity activity;

    public InstallmentEditorActionListener2(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            InstallmentEditActivity.formatMoney(activity);
        }
        // Returning false leaves the action unconsumed, so the default Done handling, such as
        // closing the keyboard, still runs after the reformat.
        return false;
    }
}
