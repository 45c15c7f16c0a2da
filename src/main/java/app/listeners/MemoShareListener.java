/*
 * Starts RemindEditActivity to create an entry from the memo list. It sets "MEMO" as both actName
 * and menu, passes StringUtil.currentDate() as currentDate, and waits for a result under request
 * code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class MemoShareListener implements View.OnClickListener {
    public final MemoListActivity activity;

    public MemoShareListener(MemoListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent i = new Intent(activity, RemindEditActivity.class);
        i.putExtra("actName", "MEMO");
        i.putExtra("menu", "MEMO");
        i.putExtra("currentDate", StringUtil.currentDate());
        activity.startActivityForResult(i, 100);
    }
}
