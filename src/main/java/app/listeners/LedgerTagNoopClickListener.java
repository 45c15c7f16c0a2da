/*
 * Click listener that takes no action; the activity passed to the constructor is not kept.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerTagNoopClickListener implements View.OnClickListener {
    public LedgerTagNoopClickListener(LedgerTagActivity activity) {}

    @Override
    public void onClick(View v) {
    }
}
