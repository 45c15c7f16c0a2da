/*
 * Closes the name filter panel. It removes every suggestion view from nameFilterItems, then hides
 * the panel's close text and its layout.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

/** LedgerDetailEditActivity 이름 필터 닫기 리스너 */
public class LedgerDetailEditClearListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;
    public LedgerDetailEditClearListener(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The child views are removed, not just hidden, so a reopened panel starts with no old
        // entries.
        activity.nameFilterItems.removeAllViews();
        activity.nameFilterCloseText.setVisibility(View.GONE);
        activity.nameFilterLayout.setVisibility(View.GONE);
    }
}
