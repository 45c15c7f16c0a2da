/*
 * Handles the next action on the location search screen by checking three states in order. A
 * visible selectLayout shows the empty-search toast. A visible locationCloseLayout passes the
 * click to locationIcon. Otherwise a chosen address opens LocationNameEditActivity with request
 * code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchNextListener implements View.OnClickListener {
    private final LocationSearchActivity activity;

    public LocationSearchNextListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!(activity.selectLayout.getVisibility() == View.VISIBLE)) {
            if(!(activity.locationCloseLayout.getVisibility() == View.VISIBLE)) {
                // With no address chosen, the toast depends on locationList: rows present means
                // one must be picked, and no rows means the search found nothing.
                if(ReminderUtils.nvl(activity.address).equals("")) {
                    try{
                        if(activity.locationList.getChildCount() > 0) {
                            StringUtil.showToast(activity, activity.getString(R.string.location_select_msg), 0);

                        } else {
                            StringUtil.showToast(activity, activity.getString(R.string.location_search_empty), 0);
                        }
                    }catch (Exception e){ }

                    return;
                }

                Intent intent = new Intent(activity, LocationNameEditActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing LocationNameEditActivity on the
                // back stack instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("location", activity.address);
                activity.startActivityForResult(intent, 100);

            } else {
                activity.locationIcon.performClick();
            }
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.location_search_empty), 0);
        }
    }
}
