/*
 * Switches the in/out list to the income tab. It sets inoutType to IN, reloads the list for that
 * type, flips the four tab underline views, and shows either the list or the empty state.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutActivity;

/** LedgerInoutActivity 수입(IN) 탭 리스너 */
public class LedgerInoutInListener implements View.OnClickListener {
    public final LedgerInoutActivity activity;
    public LedgerInoutInListener(LedgerInoutActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.inoutType = "IN";
        activity.loadInoutList(activity.inoutType);
        // Income gets its on line and outgo gets its off line, and the two lines of each tab are
        // shown and hidden in pairs.
        activity.inLineOn.setVisibility(View.VISIBLE);
        activity.inLineOff.setVisibility(View.GONE);
        activity.outLineOn.setVisibility(View.GONE);
        activity.outLineOff.setVisibility(View.VISIBLE);
        // 값이 없는 경우 처리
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
