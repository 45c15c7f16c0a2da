/*
 * Save button for the link editor. An empty URL field shows the activity's emptyText warning and
 * keeps the screen open. Otherwise the text goes back to the caller as the "url" extra with
 * RESULT_OK, and the screen closes with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LinkEditActivity;

public class LinkEditSaveListener implements View.OnClickListener {

    public final LinkEditActivity activity;

    public LinkEditSaveListener(LinkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(LogUtil.textEquals(activity.urlEdit, "")) {
            activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            Intent returnIntent = new Intent();
            // The text is returned exactly as entered; nothing here trims or checks it beyond the
            // empty test.
            returnIntent.putExtra("url",String.valueOf(activity.urlEdit.getText().toString()));
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
