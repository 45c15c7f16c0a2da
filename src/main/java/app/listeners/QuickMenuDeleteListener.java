/*
 * Deletes the quick menu item whose index is held in quickItemIdx1, refreshes the list, and flags
 * the application object that the quick menus have changed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;

public class QuickMenuDeleteListener implements View.OnClickListener {

    public final QuickMenuActivity activity;

    public QuickMenuDeleteListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dataManager.quickMenuDelete(activity.quickItemIdx1);
        activity.refreshQuickMenus();
        // When the app reference is null, the delete and refresh still happen and only the flag is
        // skipped.
        if(activity.app != null) {
            activity.app.isQuickMenuUpdate = true;
        }
    }
}
