/*
 * Sends the ledger home back to today on each click.
 */
package app.listeners;

import android.view.View;

import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

/**
 * Moves the ledger home to today's date.
 */
public class LedgerMainTodayListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerMainTodayListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The date is read at click time, so a screen left open past midnight goes to the new day.
        activity.changeDate(StringUtil.currentDate());
    }
}
