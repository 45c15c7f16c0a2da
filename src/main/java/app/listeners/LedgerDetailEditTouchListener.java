/*
 * Removes commas from moneyEdit when the user touches it, so the amount can be edited as plain
 * digits.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

/** LedgerDetailEditActivity 터치 리스너 (터치 시 금액의 쉼표 제거) */
public class LedgerDetailEditTouchListener implements View.OnTouchListener {
    public final LedgerDetailEditActivity activity;
    public LedgerDetailEditTouchListener(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs only on ACTION_DOWN, so each touch strips once, and 12,500 becomes 12500.
            String text = activity.moneyEdit.getText().toString().replaceAll(",", "");
            activity.moneyEdit.setText(text);
        }
        // Returning false lets the EditText still receive the touch for focus and cursor
        // placement.
        return false;
    }
}
