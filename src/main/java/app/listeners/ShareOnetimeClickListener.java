/*
 * Handles a click on the one-time share popup by calling the activity's static finishWithResult
 * with the activity itself.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimeClickListener implements View.OnClickListener {
    private final ShareOnetimePopActivity activity;

    public ShareOnetimeClickListener(ShareOnetimePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareOnetimePopActivity.finishWithResult(activity);
    }
}
