/*
 * Delegates the click to ShareOnetimePopActivity's static finishWithResult, which decides what
 * result the pop-up returns when it closes.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ShareOnetimePopActivity;

public class ShareOnetimeClickListener3 implements View.OnClickListener {
    public final ShareOnetimePopActivity activity;

    public ShareOnetimeClickListener3(ShareOnetimePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareOnetimePopActivity.finishWithResult(this.activity);
    }
}
