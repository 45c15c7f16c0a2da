/*
 * Deletes the quick menu item identified by quickItemIdx2, then redraws the quick menus on the
 * screen.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;

public class QuickMenuDeleteListener2 implements View.OnClickListener {
    public final QuickMenuActivity activity;

    public QuickMenuDeleteListener2(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The delete has to finish before refreshQuickMenus, so the redraw reads the updated data.
        activity.dataManager.quickMenuDelete(activity.quickItemIdx2);
        activity.refreshQuickMenus();
        // Marks the change on app only when it exists.
        if (activity.app != null) {
            activity.app.isQuickMenuUpdate = true;
        }
    }
}
