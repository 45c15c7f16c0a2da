/*
 * Close button for the link editor. It finishes the activity and immediately afterwards applies a
 * fade in and fade out as its exit transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LinkEditActivity;

public class LinkEditCloseListener3 implements View.OnClickListener {
    public final LinkEditActivity activity;

    public LinkEditCloseListener3(LinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
