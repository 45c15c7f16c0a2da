/*
 * Runnable that returns the chosen in/out icon to the caller and closes the icon screen. The
 * result carries the icon's name and its drawable resource id, and the exit uses a fade.
 */
package app.listeners;

import android.content.Intent;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutIconActivity;

public class InoutIconResultRunnable implements Runnable {
    public final LedgerInoutIconActivity activity;
    public final String iconName;
    /**
     * Drawable resource id sent back as the "icon" extra, paired with the iconName string.
     */
    public final int iconResId;

    public InoutIconResultRunnable(LedgerInoutIconActivity ledgerInoutIconActivity, String iconName, int iconResId) {
        this.activity = ledgerInoutIconActivity;
        this.iconName = iconName;
        this.iconResId = iconResId;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("iconName", this.iconName);
        intent.putExtra("icon", this.iconResId);
        // Sets RESULT_OK with both extras before finish, so the caller gets them in
        // onActivityResult.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
