/*
 * Closes the theme screen by finishing the activity with the default transition and no fade
 * override.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MyThemaActivity;

public class ThemaCloseClickListener implements View.OnClickListener {
    private final MyThemaActivity activity;

    public ThemaCloseClickListener(MyThemaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
