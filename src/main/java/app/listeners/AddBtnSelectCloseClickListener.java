/*
 * Closes the add-button selection screen when clicked: the activity is finished, then a fade
 * transition replaces its default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnSelectCloseClickListener implements View.OnClickListener {
    private final AddBtnSelectActivity activity;

    public AddBtnSelectCloseClickListener(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
