/*
 * On the first touch of the amount field, strips the grouping commas from its text so the user
 * edits bare digits; "1,234,500" becomes "1234500".
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentAmountTouchListener implements View.OnTouchListener {
    public final InstallmentEditActivity activity;

    public InstallmentAmountTouchListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            String amountDisplayed = activity.moneyInput.getText().toString();
            amountDisplayed = amountDisplayed.replaceAll(",", "");
            activity.moneyInput.setText(amountDisplayed);
        }

        // Returning false leaves the touch unconsumed, so the field's normal touch handling still
        // runs.
        return false;
    }
}
