/*
 * Handles an alarm launch. With a non-zero schIdx extra it saves the idx, menu and date in the
 * "alarmInfo" preferences, cancels and deletes every repeat alarm that RemindDao returns for that
 * idx and alarmFlag, then opens MainActivity and finishes without animation. Without schIdx it
 * only restarts MainActivity in a fresh task.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.listeners.BaseActivity;
import app.model.AlarmItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class DummyActivity extends BaseActivity {

    public RemindDao dbHelper;
    public MyRemindApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        application = (MyRemindApplication)getApplication();

        Intent intent = getIntent();
        int idx = intent.getIntExtra("schIdx",0);
        int repeatIdx = intent.getIntExtra("idx",0);
        String alarmFlag = intent.getStringExtra("alarmFlag");
        String menu = intent.getStringExtra("menu");
        String date = intent.getStringExtra("date");

        // idx 값이 없을 경우 메인 페이지로 넘어감
        if(idx == 0) {
            Intent intent1 = new Intent(DummyActivity.this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so
            // MainActivity becomes its only one.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
            overridePendingTransition(0,0);
            // Returns before the preferences, the database or any alarm is touched.
            return;
        } else {

            SharedPreferences pref = getSharedPreferences("alarmInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("idx",idx);
            editor.putString("menu",menu);
            editor.putString("date",date);
            // commit writes synchronously, so the values are stored before MainActivity is started
            // below.
            editor.commit();
        }

        dbHelper = new RemindDao(this);

        // 기존 반복 알람을 가져와서 전부 삭제
        ArrayList<AlarmItem> alarmItems = dbHelper.getRepeatAlarm(idx, alarmFlag);

        // Each alarm is first cancelled with the system and then its row is deleted, both by the
        // alarm's own idx.
        for(int i = 0 ; i < alarmItems.size(); i++) {
            // 알람 취소 및 삭제
            StringUtil.alarmCancel(this, alarmItems.get(i).idx);
            dbHelper.alarmDelete(alarmItems.get(i).idx);
        }

        // 메인 액티비티가 존재할때
        if( application != null && application.isMainAct) {
            try {
                Intent intent1 = new Intent(this, MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front and
                // closes the activities above it, instead of stacking a new one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                overridePendingTransition(0, 0);


            } catch (Exception e) {
                // If that start throws, MainActivity is started again with default flags.
                Intent intent1 = new Intent(DummyActivity.this, MainActivity.class);
                startActivity(intent1);
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            // 메인 액티비티가 존재하지 않을때
            Intent intent1 = new Intent(DummyActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
