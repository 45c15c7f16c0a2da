/*
 * Closes the custom photo selection screen with a fade instead of the default transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;

public class CustomPhotoCloseListener implements View.OnClickListener {

    public final CustomPhotoSelectActivity activity;

    public CustomPhotoCloseListener(CustomPhotoSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish() so the fade replaces the default exit animation.
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }


}
