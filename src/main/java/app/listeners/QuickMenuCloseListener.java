/*
 * Closes the quick menu screen by finishing its activity when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;

public class QuickMenuCloseListener implements android.view.View.OnClickListener {
    public final QuickMenuActivity activity;

    public QuickMenuCloseListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
