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
        // Deletes the long-pressed item, then refreshes the menu list.
        activity.dataManager.quickMenuDelete(activity.longTouchItemIdx);
        activity.refreshQuickMenus();
        // The update flag is set only when the application object is available.
        if(activity.application != null) {
            activity.application.isQuickMenuUpdate = true;
        }
    }
}
