package app.listeners;

import c.d.a.e_2;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

/**
 * Color callback that ignores the chosen color. The activity argument is not stored.
 */
public class LedgerEditColorNoopListener implements e_2 {

    public LedgerEditColorNoopListener(LedgerEditActivity activity) {
    }

    @Override public void onColorSelected(int color) {
        // Do nothing
    }
}
