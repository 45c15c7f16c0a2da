/*
 * Delegates a click on the one-time share pop-up to the activity's static finishWithResult, so the
 * result and the closing steps live there.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimeClickListener4
		implements View.OnClickListener
{
	public final ShareOnetimePopActivity activity;
	public ShareOnetimeClickListener4( ShareOnetimePopActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v )
	{
		ShareOnetimePopActivity.finishWithResult(activity);
	}
}
