/*
 * Switches the status bar notification picker to the memo tab. It resets the menu lines, shows the
 * memo line, reloads "MEMO" items from the database into the adapter, and shows either the list or
 * the memo empty message.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class StatusBarNotiAddMemoListener implements View.OnClickListener {
    public final StatusBarNotiAddActivity activity;

    public StatusBarNotiAddMemoListener(StatusBarNotiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.items.clear();

        // The memo lines are set after switchMenuLines, so their visibility is the final state for
        // this tab.
        StatusBarNotiAddActivity.switchMenuLines(activity);

        activity.memoMenuLine.setVisibility(View.VISIBLE);
        activity.memoMenuLine2.setVisibility(View.GONE);

        // items is replaced by the database result and handed to the adapter before
        // notifyDataSetChanged, so the list redraws from the new data.
        activity.items = activity.database.getStatusBarAddItem("MEMO");
        activity.adapter.setRemindItemArr(activity.items);

        activity.adapter.notifyDataSetChanged();

        // With zero memo items the list is hidden and emptyText shows memo_empty; otherwise the
        // list is shown and emptyText hidden.
        if (activity.items.size() == 0) {
            activity.infoList.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyText.setText(R.string.memo_empty);
        } else {
            activity.infoList.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.GONE);
        }
    }
}
