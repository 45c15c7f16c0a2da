/*
 * Turns a tap on a notification action into a launch of NotiDummyActivity. The intent action is
 * mapped to a string code, and the idx, pwd, hint, memo and menu extras are copied across
 * unchanged. The activity is then started in a new task. After launching, it broadcasts a request
 * to close system dialogs so the notification shade collapses.
 */
package kr.co.cysaria.myremind.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.NotiDummyActivity;

public class StatusNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // notification에 요청된 activity를 다시 불러오는 역할
        String flag = "";

        if(intent.getAction().equals("kr.co.cysaria.myremind.add")) {
            flag = "0";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.cal")) {
            flag = "40";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.sch")) {
            flag = "50";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.ledger")) {
            flag = "60";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.ledger_add")) {
            flag = "70";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.setting")) {
            flag = "80";

        } else if(intent.getAction().equals("kr.co.cysaria.myremind.notimemoview1")
                || intent.getAction().equals("kr.co.cysaria.myremind.notimemoview2")
                || intent.getAction().equals("kr.co.cysaria.myremind.notimemoview3")
                || intent.getAction().equals("kr.co.cysaria.myremind.notimemoview4")
                || intent.getAction().equals("kr.co.cysaria.myremind.notimemoview5")) {
            flag = "10";
        }

        String idx = intent.getStringExtra("idx");
        String pwd = intent.getStringExtra("pwd");
        String hint = intent.getStringExtra("hint");
        String memo = intent.getStringExtra("memo");
        String menu = intent.getStringExtra("menu");

        Intent mainIntent = new Intent(context, NotiDummyActivity.class);
        // A receiver's Context is not an activity, so startActivity needs a new task here.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("flag", flag);
        mainIntent.putExtra("idx", idx);
        mainIntent.putExtra("pwd", pwd);
        mainIntent.putExtra("hint", hint);
        mainIntent.putExtra("memo", memo);
        mainIntent.putExtra("menu", menu);

        context.startActivity(mainIntent);

        Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.getApplicationContext().sendBroadcast(closeIntent);
    }
}
