/*
 * Ends the photo selection screen with a result meaning no image was picked. It sets type
 * "NO_IMAGE" and an empty "image" extra, then finishes with a fade transition.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;

public class NoImageResultListener implements View.OnClickListener  {

    public final CustomPhotoSelectActivity activity;

    public NoImageResultListener(CustomPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set activity result Intent
        Intent i = new Intent();
        i.putExtra ("type", "NO_IMAGE");
        i.putExtra ("image", "");
        // The result code is RESULT_OK even here, so the caller has to check the "type" extra
        // rather than the result code to tell this case apart.
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
