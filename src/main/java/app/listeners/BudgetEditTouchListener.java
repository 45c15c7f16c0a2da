/*
 * Removes thousands separators from the budget field as soon as it is pressed, so the user edits a
 * plain number.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetEditTouchListener implements View.OnTouchListener {

    public final BudgetEditActivity activity;

    public BudgetEditTouchListener(BudgetEditActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if ( event.getAction() == MotionEvent.ACTION_DOWN) {
            String numberStr = activity.budgetEdit.getText().toString();
            // For example, "1,234,000" becomes "1234000".
            numberStr = numberStr.replaceAll(",","");
            activity.budgetEdit.setText(numberStr);
        }

        // Returning false lets the field's own touch handling, such as focus and cursor placement,
        // still run.
        return false;
    }
}
