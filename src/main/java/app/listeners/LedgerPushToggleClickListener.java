/*
 * Toggles the ledger's init-load option, kept in ledgerSetting.data4 as "Y" or "N" and mirrored in
 * the initLedgerLoad preference. Turning it on also clears the calendar's initCalLoad preference
 * and turns the calendar setting off in the database, so the two are not on together. Each branch
 * updates the toggle image, and the setting is saved after either one.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;

public class LedgerPushToggleClickListener implements View.OnClickListener {
    private final LedgerSettingActivity activity;

    public LedgerPushToggleClickListener(LedgerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // nvl turns a null data4 into an empty string, which counts as off, so the click turns the
        // option on.
        if( ReminderUtils.nvl(activity.ledgerSetting.data4).equals("Y")) {
            SharedPreferences spfOption = activity.getSharedPreferences("ledgerOptionData", 0);
            SharedPreferences.Editor editor = spfOption.edit();
            editor.putBoolean("initLedgerLoad", false);
            editor.commit();

            activity.ledgerSetting.data4 = "N";
            activity.initImage.setImageResource(R.drawable.push_off);
        } else {

            SharedPreferences spfOption = activity.getSharedPreferences("ledgerOptionData", 0);
            SharedPreferences.Editor editor = spfOption.edit();
            editor.putBoolean("initLedgerLoad", true);
            editor.commit();

            SharedPreferences spfCalOption = activity.getSharedPreferences("optionData", 0);
            SharedPreferences.Editor editorCal = spfCalOption.edit();
            editorCal.putBoolean("initCalLoad", false);
            editorCal.commit();
            activity.db.appInitOffSetting("CALENDAR");

            activity.ledgerSetting.data4 = "Y";
            // bgIcon 0 selects the white variant of the on image.
            if( activity.bgIcon == 0) {
                activity.initImage.setImageResource(R.drawable.push_on_w);
            } else {
                activity.initImage.setImageResource(R.drawable.push_on);
            }
        }
        // Saved after both branches so the database matches the in-memory data4.
        activity.db.LedgerSettingUpdate(activity.ledgerSetting);
    }
}
