package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

/**
 * Colour wheel selection on the ledger calendar settings: nothing happens until OK, which
 * LedgerCalendarColorPickListener handles.
 */
public class LedgerCalendarColorSelectListener implements OnColorSelectedListener {

    public LedgerCalendarColorSelectListener(LedgerCalendarSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int color) {
    }
}
