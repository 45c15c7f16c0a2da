/*
 * Passes the click straight to the popup's static finishWithResult, which decides how the popup
 * ends.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimeClickListener2 implements View.OnClickListener {
    public final ShareOnetimePopActivity activity;

    public ShareOnetimeClickListener2(ShareOnetimePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareOnetimePopActivity.finishWithResult(activity);
    }
}
