/*
 * Runnable that returns the chosen icon to the calling activity. It puts iconName and the icon
 * resource id into a result intent, sets RESULT_OK, finishes and fades out.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconReturnTask implements Runnable {

    private final LedgerPayIconActivity activity;
    private final String                 iconName;
    private final int                    iconResId;

    public LedgerPayIconReturnTask(LedgerPayIconActivity act, String name, int icon) {
        this.activity = act;
        this.iconName = name;
        this.iconResId = icon;
    }

    @Override
    public void run() {
        Intent result = new Intent();
        result.putExtra("iconName", iconName);
        result.putExtra("icon",     iconResId);
        // setResult has to come before finish, or the caller does not receive this intent.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
