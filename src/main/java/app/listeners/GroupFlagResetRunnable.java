package app.listeners;

import kr.co.cysaria.myremind.activity.GroupEditActivity;

/**
 * Clears backKeyFlag, so the edit field's back press is handled again.
 */
public class GroupFlagResetRunnable implements Runnable {
    public final GroupEditActivity activity;

    public GroupFlagResetRunnable(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backKeyFlag = false;
    }
}
