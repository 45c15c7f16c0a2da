/*
 * Deletes the fourth quick menu slot. It removes the stored item, redraws the quick menus and
 * flags the app so that other screens rebuild their quick menus.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.QuickMenuActivity;

public class QuickMenuDeleteListener4 implements View.OnClickListener {
    public final QuickMenuActivity activity;

    public QuickMenuDeleteListener4(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // quickItemIdx4 is the stored index of the fourth slot's item; the data manager deletes it
        // before the redraw reads the new state.
        activity.dataManager.quickMenuDelete(activity.quickItemIdx4);
        activity.refreshQuickMenus();

        // The update flag is set only when app is present.
        if (activity.app != null) {
            activity.app.isQuickMenuUpdate = true;
        }
    }
}
