/*
 * A colour-picker callback that ignores every selected colour; the edit activity passed in is
 * neither stored nor used.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditColorNoopListener implements OnColorSelectedListener {

    public LedgerEditColorNoopListener(LedgerEditActivity activity) {
    }

    @Override public void onColorSelected(int color) {
        // Do nothing
    }
}
