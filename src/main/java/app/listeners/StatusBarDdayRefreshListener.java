/*
 * Switches the status bar add screen to its D-day tab: updates the menu lines, reloads D-day items
 * from the database into the adapter and shows either the list or an empty message.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;

public class StatusBarDdayRefreshListener implements View.OnClickListener {

    public final StatusBarNotiAddActivity activity;

    public StatusBarDdayRefreshListener(StatusBarNotiAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old list is cleared before a new list is loaded from the database.
        activity.items.clear();
        StatusBarNotiAddActivity.switchMenuLines(activity);
        // Set after switchMenuLines, so these two lines end in these states whatever it set.
        activity.ddayMenuLine.setVisibility(View.VISIBLE);
        activity.ddayMenuLine2.setVisibility(View.GONE);

        activity.items = activity.database.getStatusBarAddItem("DDAY");
        // The adapter gets the new list object, since items was replaced rather than refilled.
        activity.adapter.setRemindItemArr(activity.items);
        activity.adapter.notifyDataSetChanged();

        // With no items the list is hidden and the dday_empty text is shown; otherwise the
        // reverse.
        if ( activity.items.size() == 0 ) {
            activity.infoList.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyText.setText(R.string.dday_empty);
        }
        else {
            activity.infoList.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.GONE);
        }
    }
}
