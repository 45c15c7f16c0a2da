/*
 * Click handler that opens the group edit activity's color dialog through its static
 * showColorDialog helper, with the fixed arguments 0 and 2.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupEditClickListener implements View.OnClickListener {

	public final GroupEditActivity activity;

	public GroupEditClickListener(GroupEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GroupEditActivity.showColorDialog(activity, 0, 2);
	}
}
