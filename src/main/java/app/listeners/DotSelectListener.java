/*
 * Click handler for one dot choice whose id is the layout's tag. If the user has paid or
 * isCodeThree accepts the tag, it returns type "DOT" and the tag as "item" with RESULT_OK and
 * closes. Otherwise it shows the premium dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;

public class DotSelectListener implements View.OnClickListener {

    public final CustomDotSelectActivity activity;

    public final LinearLayout layout;

    public DotSelectListener(CustomDotSelectActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // A layout with no tag makes the click do nothing.
        if (this.layout.getTag() != null) {

            // isPaid skips the per-item unlock check.
            if (this.activity.isPaid || this.activity.isCodeThree(this.layout.getTag()
                                                          .toString())) {
                Intent intent = LogUtil.newIntentWithExtra("type", "DOT");
                // The item extra is the tag's toString(), the same string that was checked above.
                intent.putExtra("item", this.layout.getTag()
                                           .toString());
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                CustomDotSelectActivity.showPremiumDialog(this.activity);
            }
        }
    }
}
