package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

/**
 * Selects the income tab by storing "IN" in inoutTab and then passing that same field to
 * selectTab, so the field and the shown tab stay in step.
 */
public class LedgerInoutSelectInListener implements View.OnClickListener {
    public final LedgerInoutSelectActivity activity;

    public LedgerInoutSelectInListener(LedgerInoutSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inoutTab = "IN";
        activity.selectTab(activity.inoutTab);
    }
}
