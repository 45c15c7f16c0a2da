/*
 * Cancels the group screen: it returns RESULT_CANCELED with an empty intent to the caller and
 * closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupActivity;

/**
 * 취소 액션
 * 
 */
public class GroupCancelListener implements View.OnClickListener {

    public final GroupActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The intent carries no extras, so a caller handling this result has no data to read from
        // it.
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public GroupCancelListener(GroupActivity activity) {
        this.activity = activity;
    }
}
