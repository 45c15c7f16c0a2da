/*
 * Returns the add-button choice to the activity that started AddBtnSelectActivity and closes it.
 * The result intent carries type "B" and the activity's selectedColor.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnSelectClickListener implements View.OnClickListener {
    public final AddBtnSelectActivity activity;

    public AddBtnSelectClickListener(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The extras must be set before setResult, because the intent handed to setResult is what
        // the caller receives.
        Intent intent = LogUtil.intentWithExtra("type", "B");
        intent.putExtra("color", this.activity.selectedColor);
        // -1 is Activity.RESULT_OK. finish then ends the screen, and the fade pair applies to that
        // exit.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
