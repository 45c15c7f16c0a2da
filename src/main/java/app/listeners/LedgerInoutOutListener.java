/*
 * Switches the ledger in/out screen to the OUT tab. It records the type, loads the OUT list and
 * swaps the tab underline views. It then shows either the list or the empty state.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutActivity;

public class LedgerInoutOutListener implements View.OnClickListener {
    public final LedgerInoutActivity activity;

    public LedgerInoutOutListener(LedgerInoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inoutType = "OUT";
        activity.loadInoutList("OUT");

        activity.inLineOn.setVisibility(View.GONE);
        activity.inLineOff.setVisibility(View.VISIBLE);
        activity.outLineOn.setVisibility(View.VISIBLE);
        activity.outLineOff.setVisibility(View.GONE);

        // items is read only after loadInoutList has run. Zero entries hide the recycler and show
        // the empty text and layout; otherwise the reverse.
        if (activity.items.size() == 0) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
        }
    }
}
