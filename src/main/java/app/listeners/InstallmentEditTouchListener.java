/*
 * Strips thousands separators from the original amount field when the user touches it, so editing
 * starts from a bare number.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

/** InstallmentEditActivity 터치 리스너 (터치 시 금액의 쉼표 제거) */
public class InstallmentEditTouchListener implements View.OnTouchListener {
    public final InstallmentEditActivity activity;
    public InstallmentEditTouchListener(InstallmentEditActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs only on ACTION_DOWN, once per touch, so 1,234,000 becomes 1234000.
            String text = activity.oriMoneyInput.getText().toString().replaceAll(",", "");
            activity.oriMoneyInput.setText(text);
        }
        // Returning false leaves the event unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }
}
