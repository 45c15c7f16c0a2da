/*
 * Closes CustomDotSelectActivity when its close view is clicked, and swaps the default exit
 * animation for a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

/** CustomDotSelectActivity 닫기 리스너 */
public class CustomDotSelectCloseListener implements View.OnClickListener {
    public final CustomDotSelectActivity activity;

    public CustomDotSelectCloseListener(CustomDotSelectActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Set right after finish so that the fade pair replaces the default transition for this
        // closing screen.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
