/*
 * Close button for the one-time share popup. A click only calls the activity's static
 * finishWithResult, which sets the result and closes the screen.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimeCloseListener implements View.OnClickListener {
    public final ShareOnetimePopActivity activity;
    public ShareOnetimeCloseListener(ShareOnetimePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareOnetimePopActivity.finishWithResult(activity);
    }
}
