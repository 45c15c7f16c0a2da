/*
 * Closes the link editor with a fade animation without setting a result, so nothing typed on the
 * screen is returned to the caller.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LinkEditActivity;

public class LinkEditCloseListener implements View.OnClickListener {
    private final LinkEditActivity activity;

    public LinkEditCloseListener(LinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
