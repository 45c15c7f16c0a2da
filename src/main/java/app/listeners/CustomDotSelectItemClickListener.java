/*
 * Handles a tap on a dot choice whose layout tag holds the item code: the code is returned to the
 * caller when the user is paid or isCodeThree accepts it, otherwise a premium dialog is shown.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

public class CustomDotSelectItemClickListener implements View.OnClickListener {
    public final CustomDotSelectActivity activity;
    public final LinearLayout layout;

    public CustomDotSelectItemClickListener(CustomDotSelectActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // A layout with no tag does nothing in either branch.
        if (layout.getTag() != null && (activity.isPaid || activity.isCodeThree(layout.getTag().toString()))) {

            // The result carries type DOT plus the item code; the fade transition is set right
            // after finish.
            Intent data = LogUtil.createIntent("type", "DOT");
            data.putExtra("item", layout.getTag().toString());

            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else if (layout.getTag() != null) {
            CustomDotSelectActivity.showPremiumDialog(activity);
        }

    }
}
