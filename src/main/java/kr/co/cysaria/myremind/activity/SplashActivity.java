/*
 * Runs the app's start-up screen: while it is created it prunes alarms whose time has passed and
 * registers the recurring, auto-backup and midnight alarms again, seeds default settings on a
 * fresh install, and copies theme values from the database into the AppSettings singleton and the
 * "appSetting" preferences. After 200 ms it either shows the permission panel or calls
 * checkConnectionAndStart. When online, that method starts a background version check and
 * schedules a delayed runnable; offline it goes straight to MainActivity. The shared
 * messageHandler then steps the flow by code: 1000 shows an update prompt or calls
 * checkHolidayUpdate, 100 installs a downloaded holiday database, and 6000 opens the main screen.
 * checkHolidayUpdate picks between the bundled asset database and a downloaded file, keeps the
 * chosen name in the "holidayDbNmae" preferences, and either navigates or starts a download whose
 * result re-enters the handler.
 */
package kr.co.cysaria.myremind.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.normal.TedPermission;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.ErrorLogConsumer2;
import app.listeners.FileDownloadTask2;
import app.listeners.SplashDelayRunnable;
import app.listeners.SplashErrorConsumer;
import app.listeners.SplashPermissionListener;
import app.listeners.VersionCheckCallable;
import app.listeners.VersionCheckConsumer;
import app.model.AlarmItem;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.SettingItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

public class SplashActivity extends BaseActivity{
    public final static int NONE = 0x0000;

    public RemindDao dbHelper;
    public MyRemindApplication application;
    /**
     * Set only when the user accepts the update dialog and leaves for the store; onResume checks
     * it so that returning from the store goes on with checkHolidayUpdate instead of leaving the
     * splash idle.
     */
    public boolean marketVisited = false;
    /**
     * Holds the most recent Rx subscription; checkConnectionAndStart and downloadFile both assign
     * it, so a download replaces the reference to the version check.
     */
    public Disposable subscription;
    public LinearLayout splashLayout, permissionLayout, habitItemContainer;
    public TextView titleView, commentView, permission1View, permission2View, permission3View, permission4View, permission5View, permissionView;
    /**
     * Compared with "permiVer" in the "permiCheck" preferences: a stored value below this number
     * shows the permission panel. For example, a fresh install has stored 0, and 0 < 1 shows the
     * panel. Once checkHolidayUpdate stores 1, later launches skip it. Raising this number makes
     * existing installs see the panel once more.
     */
    public int permissionVersion = 1;
    /**
     * Name of the holiday database file offered remotely; empty means none, and checkHolidayUpdate
     * then only makes sure a bundled copy is installed. It must pass isPlainFileName before it is
     * downloaded or copied.
     */
    public String remoteDbName = "";
    /**
     * First entry of assets/databases whose name contains "_" + countryCode + "_". It stays empty
     * when nothing matches or listing fails, and checkHolidayUpdate then skips all holiday work.
     */
    public String assetDbName = "";
    public String countryCode = "";
    /**
     * latestVersionCode and updateRequired decide the update dialog: it shows only when
     * updateRequired is exactly 1 and latestVersionCode is larger than the installed version code.
     */
    public int latestVersionCode = 0;
    public int updateRequired = 0;
    /**
     * Set after MainActivity has been started and this activity finished.
     */
    public boolean navigated = false;

    /**
     * Main-looper handler that drives the later stages by message code. onCreate also uses it to
     * post the 200 ms start-up runnable, and goToMain uses it to post the navigation. onDestroy
     * does not clear its queue.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by downloadFile when the download task returns 0. serverCopyDB installs the
                // downloaded file and then navigates; any exception it throws is swallowed here.
                case 100:
                    try {
                        serverCopyDB(); // 홀리데이 DB 복사
                    }catch (Exception e){}
                    break;
                // Example: with updateRequired 1, latest code 42 and installed code 40, the dialog
                // appears. With updateRequired 0 or latest 40, the code goes straight to the
                // holiday check. Both dialog buttons lead on, either now (cancel) or after the
                // store visit through onResume.
                case 1000 :
                    // 버전비교와 공휴일 db업데이트
                    // 1. 스토어 버전이 높고 업데이트가 필요하면 업데이트 대화상자 띄우기
                    if( updateRequired == 1 && latestVersionCode > StringUtil.getAppVersionCode(SplashActivity.this) ) {
                        new AlertDialog.Builder(SplashActivity.this)
                                .setMessage(getString(R.string.new_version_msg))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Set before leaving for the store so that onResume, which
                                        // runs when the user comes back, calls checkHolidayUpdate.
                                        marketVisited = true;
                                        // 마켓 나가기(플레이스토어)
                                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                        startActivity(marketIntent);
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining the update goes on with the normal holiday
                                        // check and navigation.
                                        checkHolidayUpdate();
                                    }
                                })
                                .show();
                    } else {
                        checkHolidayUpdate();
                    }
                    break;
                // Sent by downloadFile for any result other than 0, which skips installing the
                // download.
                case 6000 :
                    // 메인으로 넘어가기
                    goToMain();
                    break;
            }
        }
    };
    /**
     * Separate handler used only for the SplashDelayRunnable posted in checkConnectionAndStart;
     * onDestroy clears it so that runnable cannot fire after the activity is gone.
     */
    public Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        application = ((MyRemindApplication) getApplication());

        if(application != null){
            // A flag on the shared application object, set before any other start-up work.
            application.initLockAct = true;
        }

        permissionView = (TextView) findViewById(R.id.tv_permi);
        splashLayout = (LinearLayout) findViewById(R.id.ll_splash);
        permissionLayout = (LinearLayout) findViewById(R.id.ll_permi);

        titleView = (TextView) findViewById(R.id.tv_title);
        commentView = (TextView) findViewById(R.id.tv_comment);
        permission1View = (TextView) findViewById(R.id.tv_permi1);
        permission2View = (TextView) findViewById(R.id.tv_permi2);
        permission3View = (TextView) findViewById(R.id.tv_permi3);
        permission4View = (TextView) findViewById(R.id.tv_permi4);
        permission5View = (TextView) findViewById(R.id.tv_permi5);

        // Measured only once it has been laid out, through the global layout listener registered
        // at the end of onCreate.
        habitItemContainer = findViewById(R.id.ll_hibit_item_width);

        // 상태바 아이콘 색상 변경
        try {
            // API 30 and above change the status bar through WindowInsetsController; the mask and
            // value passed are equal, so that appearance bit is switched on. Older versions use
            // the light status bar system UI flag. Any failure is ignored and only the look of the
            // bar is affected.
            int osVer = Build.VERSION.SDK_INT; // 버전 체크
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (osVer >= Build.VERSION_CODES.R) {
                getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(8, 8);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }catch (Exception e){}

        // 저장된 국가코드 가져오기
        SharedPreferences holidayPref = getApplicationContext().getSharedPreferences("holidayDbNmae", 0);
        // The country code is decided once and kept. On first run it is the lower-cased country of
        // the first configured locale, for example a Korean locale gives "kr". Later launches
        // reuse the stored value even if the device locale changes.
        String savedCountryCode = holidayPref.getString("countryCode", "");
        if( ReminderUtils.nvl(savedCountryCode).equals("") ) {
            Locale currentLocale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            savedCountryCode = currentLocale.getCountry().toLowerCase();
            currentLocale.getLanguage();
            // shared preference 저장
            SharedPreferences.Editor holidayEditor = holidayPref.edit();
            holidayEditor.putString("countryCode", savedCountryCode);
            // commit writes synchronously, so the stored value exists before any later read in
            // this launch.
            holidayEditor.commit();
        }
        countryCode = savedCountryCode;

        // asset내 파일목록을 배열로 불러오고 국가코드에 맞는 파일 찾기
        AssetManager assetManager = getAssets();
        // Example: with countryCode "kr", an asset named like "x_kr_y" matches, while "x_kor_y"
        // does not, because the underscores on both sides must be present. The loop stops at the
        // first match in listing order.
        String[] assetFileList = null;
        // 에셋 디비 확인
        try {
            assetFileList = assetManager.list("databases");
            for(int i = 0; i < assetFileList.length; ++i) {
                if(ReminderUtils.nvl(assetFileList[i]).indexOf("_" + countryCode + "_") > -1){
                    assetDbName = assetFileList[i];
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 2. 홀리데이 데이터베이스 관련 작업
        Log.d("myLog", "getCountryCode-->" + countryCode + "," + assetDbName);

        // This single DAO instance serves the rest of onCreate, setThema and the later stages.
        dbHelper = new RemindDao(this);
        // 시간이 지난 알람 삭제
        ArrayList<AlarmItem> alarmWhole = dbHelper.getAllAlarm();
        // The pattern must fit both StringUtil.dtCurrent() and the stored alarmDate plus
        // alarmTime. When either fails to parse, the alarm is kept. An alarm whose time is
        // strictly earlier than now is deleted from the database and also removed from the
        // in-memory list through the iterator, which avoids a concurrent modification error.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Iterator<AlarmItem> alarmIterator = alarmWhole.iterator();
        while (alarmIterator.hasNext()) {
            AlarmItem item = alarmIterator.next();
            try
            {
                Date currentDate = dateFormatter.parse(StringUtil.dtCurrent());
                Date alarmDt = dateFormatter.parse(item.alarmDate + " " + item.alarmTime);
                if(alarmDt.getTime() < currentDate.getTime()) {
                    dbHelper.alarmDelete(item.idx);
                    alarmIterator.remove();
                }
            }
            catch (ParseException e){
                e.printStackTrace();
            }
        }

        // For each schedule group, the group's default schedule index is resolved and every alarm
        // under it is cancelled and then set again. This registers the system alarms anew with the
        // data now in the database.
        ArrayList<AlarmItem> regularListSch = dbHelper.getAlarmSchGroupIdx();
        for(int i = 0; i < regularListSch.size(); ++i) {
            int defaultGroupIdx = dbHelper.getDefaultAlarmSchIdx(regularListSch.get(i).schGroupIdx);
            ArrayList<AlarmItem> regularList = dbHelper.getAlarmSch(defaultGroupIdx);
            for(int k = 0; k < regularList.size(); ++k) {
                StringUtil.alarmCancel(this, regularList.get(k).idx);
                ReminderUtils.setAlarm(this, regularList.get(k));
            }
        }

        // 자동 백업 설정이 되어 있다면
        try {
            // The backup alarm is registered only when auto_backup is "Y" and a time is stored. It
            // uses the fixed id -1 for both cancel and set, and an empty date with only a time.
            // Any failure is ignored, so start-up goes on without it.
            SettingItem appSettings = dbHelper.getAutoBackup();
            if( appSettings != null ) {
                String chkVal = appSettings.auto_backup;
                String autoBackupTime = appSettings.auto_backup_time;
                if( ReminderUtils.nvl(chkVal).equals("Y") && !ReminderUtils.nvl(autoBackupTime).equals("") ) {
                    AlarmItem item = new AlarmItem();
                    item.idx = -1;
                    item.alarmDate = "";
                    item.alarmTime = autoBackupTime;
                    item.schIdx = 0;
                    item.schGroupIdx = 0;
                    item.alarmFlag = "AUTO_BACKUP";

                    StringUtil.alarmCancel(this, -1);
                    ReminderUtils.setAlarm(this, item);
                }
            }
        }catch (Exception e){}

        // 익일 자정 체크
        try {
            // The midnight alarm is rebuilt on every launch with the fixed id -3 and time "00:00";
            // it is cancelled first so it is registered again with these values.
            AlarmItem item = new AlarmItem();
            item.idx = -3;
            item.alarmDate = "";
            item.alarmTime = "00:00";
            item.schIdx = 0;
            item.schGroupIdx = 0;
            item.alarmFlag = "MIDNIGHT";

            StringUtil.alarmCancel(this, -3);
            ReminderUtils.setAlarm(this, item);
        }catch (Exception e){}

        // This runs after onCreate has returned. When the stored permission version is older than
        // permissionVersion, the splash is swapped for the permission panel and the flow waits for
        // the user; otherwise the network check starts at once.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 권한 체크
                SharedPreferences permiCheckPref = getApplicationContext().getSharedPreferences("permiCheck", 0); // 0 - for private mode
                int permiCheck = permiCheckPref.getInt("permiVer", 0);

                if(permiCheck < permissionVersion) {
                    splashLayout.setVisibility(View.GONE);
                    permissionLayout.setVisibility(View.VISIBLE);
                }else{
                    checkConnectionAndStart(SplashActivity.this);
                }
            }
        }, 200);

        // 권한 처리
        permissionView.setOnClickListener(new View.OnClickListener() {
            // Tapping the permission text asks for storage and camera permission through
            // TedPermission; SplashPermissionListener receives the result and takes the flow on
            // from there.
            @Override
            public void onClick(View v) {
                // 권한 수락 리스너 생성
                SplashPermissionListener permissionlistener = new SplashPermissionListener(SplashActivity.this);

                // 권한 요청
                TedPermission.create()
                        .setPermissionListener(permissionlistener)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .check();
            }
        });

        // 저장된 프로파일 정보 읽어오기
        ReminderUtils.loadUserData(this);
        // loadUserData fills AppSettings from stored preferences; a fontType of 0 counts as unset.
        // It then gets a default from the device language: "ko" or "en" give 2, "ja" gives 5, and
        // any other language gives 1. The result is saved so this runs only until a value exists.
        if(AppSettings.getInstance().fontType == 0){
            Locale currentLocale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            String languageCode = currentLocale.getLanguage();
            if(ReminderUtils.nvl(languageCode).equals("ko")) AppSettings.getInstance().fontType = 2;
            else if(ReminderUtils.nvl(languageCode).equals("en")) AppSettings.getInstance().fontType = 2;
            else if(ReminderUtils.nvl(languageCode).equals("ja")) AppSettings.getInstance().fontType = 5;
            else AppSettings.getInstance().fontType = 1;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("fontType", AppSettings.getInstance().fontType);
            editor.commit();
        }

        // 시스템 언어설정이 저장된 값과 다르면 테마 로컬값 업데이트
        Locale currentLocale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        // When a language was saved before and differs from the current one, the menu language in
        // the database is updated and the font default is picked again with the same mapping. On
        // first run nothing is saved yet, so nothing is reset. The current language is then always
        // saved for the next comparison.
        String languageCode = currentLocale.getLanguage();
        // 시스템 언어 설정
        SharedPreferences systemPref = getSharedPreferences("systemLanguage", 0); // 0 - for private mode
        String savedLanguageCode = systemPref.getString("language", "");
        if(!ReminderUtils.nvl(savedLanguageCode).equals("") && !savedLanguageCode.equals( ReminderUtils.nvl(languageCode)) ) {
            // 테마사용 로컬값 변경
            dbHelper.setSlidingMenuLanguageUpdate();

            // 로컬설정의 적합한 언어설정
            if(ReminderUtils.nvl(languageCode).equals("ko")) AppSettings.getInstance().fontType = 2;
            else if(ReminderUtils.nvl(languageCode).equals("en")) AppSettings.getInstance().fontType = 2;
            else if(ReminderUtils.nvl(languageCode).equals("ja")) AppSettings.getInstance().fontType = 5;
            else AppSettings.getInstance().fontType = 1;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("fontType", AppSettings.getInstance().fontType);
            editor.commit();
        }
        SharedPreferences.Editor systemPrefEditor = systemPref.edit();
        systemPrefEditor.putString("language", languageCode);
        systemPrefEditor.commit();

        // A count of 0 means a fresh or cleared settings table. It seeds one settings row, one
        // default group and the default theme colours, both in AppSettings and in the preferences.
        // setThema runs after this block, so any theme record already in the database overrides
        // these defaults.
        int cnt = dbHelper.getSettingCount();
        if( cnt == 0 ) {
            // 설정이 초기화되었거나 설치 직후
            SettingItem bean = new SettingItem();
            bean.lock_screen = 0;
            bean.auto_backup = "N";
            bean.auto_backup_time = "";
            bean.widget_bg_trans = "";
            bean.widget_bg_color = "";
            bean.current_version = StringUtil.getAppVersionCode(this);
            bean.data1 = "0";
            bean.data2 = "B";
            bean.data3 = "#ffffff";
            bean.data4 = "#342E37";
            bean.data5 = "#a4a4a4";
            bean.data6 = "#a4a4a4";
            bean.data7 = "A";
            bean.data8 = "C";
            bean.data9 = "13";
            bean.data10 = "S";
            bean.data11 = "1";
            bean.data12 = "T";
            dbHelper.setSetting(bean);

            GroupItem item = new GroupItem();
            String groupName = getResources().getString(R.string.group_default);
            item.groupName = groupName;
            item.orderNum = 1;
            // Masking with 0xFFFFFF drops the alpha byte before formatting, so a colour int of
            // 0xFF40782A becomes "#40782A": always six upper-case hex digits.
            item.groupColor = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(this, R.color.group_default_color)));
            item.groupTextColor = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(this, R.color.group_default_text_color)));
            item.flag = 1;
            dbHelper.setGroup(item);

            AppSettings.getInstance().fontColor = "#000000";
            AppSettings.getInstance().topFontColor = "#ffffff";
            AppSettings.getInstance().bgColor = "#ffffff";
            AppSettings.getInstance().topBgColor = "#FD7065";
            AppSettings.getInstance().lineColor = "#ffffff";
            AppSettings.getInstance().pointColor = "#40782A";
            AppSettings.getInstance().titleLineColor = "#FD7065";
            AppSettings.getInstance().calTodayColor = "#FEDE77";
            AppSettings.getInstance().calTodayFontColor = "#ffffff";
            AppSettings.getInstance().statusBarFontColor = 0;
            AppSettings.getInstance().topBgIcon = 0;
            AppSettings.getInstance().bgIcon = 1;
            AppSettings.getInstance().btnType = "W";
            AppSettings.getInstance().btnColor = "#40782A";
            AppSettings.getInstance().remindAddSort = "T";

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("fontColor", AppSettings.getInstance().fontColor);
            editor.putString("topFontColor", AppSettings.getInstance().topFontColor);
            editor.putString("bgColor", AppSettings.getInstance().bgColor);
            editor.putString("topBgColor", AppSettings.getInstance().topBgColor);
            editor.putString("lineColor", AppSettings.getInstance().lineColor);
            editor.putString("pointColor", AppSettings.getInstance().pointColor);
            editor.putString("titleLineColor", AppSettings.getInstance().titleLineColor);
            editor.putString("calTodayColor", AppSettings.getInstance().calTodayColor);
            editor.putString("calTodayFontColor", AppSettings.getInstance().calTodayFontColor);
            editor.putInt("statusBarFontColor", AppSettings.getInstance().statusBarFontColor);
            editor.putInt("topBgIcon", AppSettings.getInstance().topBgIcon);
            editor.putInt("bgIcon", AppSettings.getInstance().bgIcon);

            editor.putString("btnType", AppSettings.getInstance().btnType);
            editor.putString("btnColor", AppSettings.getInstance().btnColor);

            editor.putString("remindAddSort", AppSettings.getInstance().remindAddSort);
            editor.commit();
        }

        // 테마 업데이트(테마 및 케릭터, 라인 등 불러와서 전체적용)
        setThema();

        // 기존저장 이미지 삭제
        try {
            // Files in the external "image" folder whose names contain the "REMIND7280_" marker
            // are deleted on every launch. The folder is created first if it is missing, and any
            // failure is ignored.
            String destFileName = getExternalFilesDir(null ).getAbsolutePath() + "/image";
            File fileImg = new File(destFileName);
            if (!fileImg.exists()) {
                fileImg.mkdirs();
            }
            File dirImg = new File(destFileName);
            for(int i=0; i < dirImg.listFiles().length; i++) {
                File dirFile = dirImg.listFiles()[i];
                if (ReminderUtils.nvl(dirFile.getName()).indexOf("REMIND7280_") > -1) {
                    StringUtil.fileDelete(dirFile.getPath());
                }
            }
        }catch (Exception e){}

        // Runs on every launch after the theme has been applied.
        dbHelper.setBudgerRepeatUpdate();

        // Reads the container width once the first layout pass is done, because getWidth() is 0
        // before that. The width goes into AppSettings.habitViewItemWidth and the preferences.
        habitItemContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { // global 사이즈 체크용
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once, even though later layout
                // passes would call it again.
                habitItemContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = habitItemContainer.getWidth();

                AppSettings.getInstance().habitViewItemWidth = width;

                // 로컬설정 저장
                SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("habitViewItemWidth", AppSettings.getInstance().habitViewItemWidth);
                editor.commit();
            }
        });
    }

    /**
     * Only delayHandler is cleared, which stops a pending SplashDelayRunnable. Runnables and
     * messages already queued on messageHandler are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            delayHandler.removeCallbacksAndMessages(null);
        }catch (Exception e){
        }
    }

    /**
     * After the user returns from the store listing, the holiday check and navigation go on from
     * here; without the flag, onResume does nothing extra.
     */
    @Override
    public void onResume() {
        super.onResume();

        if( marketVisited ) {
            checkHolidayUpdate();
        }
    }

    /**
     * Sets the splash fonts, then loads each theme record from the database into AppSettings and
     * mirrors it into the "appSetting" preferences. The swipe, chart, time tracker and habit
     * tracker records are inserted with defaults when missing, so from the second launch on they
     * always come from the database.
     */
    public final void setThema(){
        // 테마 적용
        ReminderUtils.setFontTypeBold(this, titleView);
        StringUtil.setFontType(this, commentView);
        ReminderUtils.setFontTypeBold(this, permission1View);
        StringUtil.setFontType(this, permission2View);
        ReminderUtils.setFontTypeBold(this, permission3View);
        StringUtil.setFontType(this, permission4View);
        StringUtil.setFontType(this, permissionView);
        StringUtil.setFontType(this, permission5View);

        // 테마설정 - 기본 설정
        PhotoItem themaItem = dbHelper.getThemaColor();
        // Without a theme record, AppSettings keeps whatever loadUserData or the fresh-install
        // seed put there.
        if( themaItem != null ) {
            try {
                AppSettings.getInstance().fontColor = themaItem.data3;
                AppSettings.getInstance().topFontColor = themaItem.data4;
                AppSettings.getInstance().bgColor = themaItem.data5;
                AppSettings.getInstance().topBgColor = themaItem.data6;
                AppSettings.getInstance().lineColor = themaItem.data7;
                AppSettings.getInstance().pointColor = themaItem.data8;
                AppSettings.getInstance().titleLineColor = themaItem.data9;
                AppSettings.getInstance().calTodayColor = themaItem.data11;
                AppSettings.getInstance().calTodayFontColor = themaItem.data12;

                // Empty icon fields fall back: data13 to 1, data15 to 0 and data14 to 1. A
                // non-numeric value throws NumberFormatException, and the surrounding catch then
                // skips the remaining fields and the preference write; the colours assigned before
                // the throw stay in AppSettings.
                int topBgIcon = !ReminderUtils.nvl(themaItem.data13).equals("") ? Integer.parseInt(themaItem.data13) : 1;
                AppSettings.getInstance().topBgIcon = topBgIcon;
                int bgIcon = !ReminderUtils.nvl(themaItem.data15).equals("") ? Integer.parseInt(themaItem.data15) : 0;
                AppSettings.getInstance().bgIcon = bgIcon;
                int statusBarFontColor = !ReminderUtils.nvl(themaItem.data14).equals("") ? Integer.parseInt(themaItem.data14) : 1;
                AppSettings.getInstance().statusBarFontColor = statusBarFontColor;
                AppSettings.getInstance().btnType = themaItem.data16;
                AppSettings.getInstance().btnColor = themaItem.data17;

                // 로컬설정 저장
                SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("fontColor", AppSettings.getInstance().fontColor);
                editor.putString("topFontColor", AppSettings.getInstance().topFontColor);
                editor.putString("bgColor", AppSettings.getInstance().bgColor);
                editor.putString("topBgColor", AppSettings.getInstance().topBgColor);
                editor.putString("lineColor", AppSettings.getInstance().lineColor);
                editor.putString("pointColor", AppSettings.getInstance().pointColor);
                editor.putString("titleLineColor", AppSettings.getInstance().titleLineColor);
                editor.putString("calTodayColor", AppSettings.getInstance().calTodayColor);
                editor.putString("calTodayFontColor", AppSettings.getInstance().calTodayFontColor);
                editor.putInt("statusBarFontColor", AppSettings.getInstance().statusBarFontColor);
                editor.putInt("topBgIcon", AppSettings.getInstance().topBgIcon);
                editor.putInt("bgIcon", AppSettings.getInstance().bgIcon);
                editor.putString("btnType", AppSettings.getInstance().btnType);
                editor.putString("btnColor", AppSettings.getInstance().btnColor);
                editor.commit();
            }catch (Exception e){}
        }

        // 테마설정 - 케릭터
        SettingItem charBean = dbHelper.getCharacter();
        // The character and sticker blocks read the same record: data8 and data9 name the
        // character, data10 and data11 the sticker. Neither block runs when the record is null.
        if( charBean != null ) {
            AppSettings.getInstance().charType = charBean.data8;
            AppSettings.getInstance().charName = charBean.data9;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("charType", AppSettings.getInstance().charType);
            editor.putString("charName", AppSettings.getInstance().charName);
            editor.commit();
        }

        // 테마설정 - 스티커
        if( charBean != null ) {
            AppSettings.getInstance().stickerType = charBean.data10;
            AppSettings.getInstance().stickerName = charBean.data11;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("stickerType", AppSettings.getInstance().stickerType);
            editor.putString("stickerName", AppSettings.getInstance().stickerName);
            editor.commit();
        }

        // 테마 - 메인 밀기기능
        PhotoItem swipePhoto = dbHelper.getSwipeSetting(); // 데이터 없으면 기본 설정 등록하고 적용
        // Missing swipe record: the defaults are written to the database and copied into
        // AppSettings and the preferences. The colours in the else branch fall back to the same
        // defaults, so both branches leave equal values for empty fields.
        if( swipePhoto == null ) {
            PhotoItem insertBean = new PhotoItem();
            insertBean.data1 = "SWIPE_SETTING";
            insertBean.data2 = "SWIPE_OPTION";
            insertBean.data3 = "Y";
            insertBean.data4 = "#D2E9E1"; // finishSwipeBgColor
            insertBean.data5 = "#B6DCB6"; // restoreSwipeBgColor
            insertBean.data6 = "#FFDEE1"; // deleteSwipeBgColor
            insertBean.data7 = "#F8DDA9"; // deferSwipeBgColor
            insertBean.data8 = "#D2E9E1"; // pinSwipeBgColor
            insertBean.data9 = "#292939"; // finishSwipeTextColor
            insertBean.data10 = "#292939"; // restoreSwipeTextColor
            insertBean.data11 = "#292939"; // deleteSwipeTextColor
            insertBean.data12 = "#292939"; // deferSwipeTextColor
            insertBean.data13 = "#292939"; // pinSwipeTextColor
            insertBean.data14 = "#E7E7F7"; // nextDeferSwipeBgColor
            insertBean.data15 = "#292939"; // nextDeferSwipeTextColor
            dbHelper.setMultiInfo(insertBean);

            // 테마 업데이트(기본정보) - 전역
            AppSettings.getInstance().isFinishSiwpe = true;
            AppSettings.getInstance().finishBgColor = insertBean.data4;
            AppSettings.getInstance().restoreBgColor = insertBean.data5;
            AppSettings.getInstance().deleteBgColor = insertBean.data6;
            AppSettings.getInstance().deferBgColor = insertBean.data7;
            AppSettings.getInstance().pinBgColor = insertBean.data8;
            AppSettings.getInstance().finishTextColor = insertBean.data9;
            AppSettings.getInstance().restoreTextColor = insertBean.data10;
            AppSettings.getInstance().deleteTextColor = insertBean.data11;
            AppSettings.getInstance().deferTextColor = insertBean.data12;
            AppSettings.getInstance().pinTextColor = insertBean.data13;
            AppSettings.getInstance().nextDeferBgColor = insertBean.data14;
            AppSettings.getInstance().nextDeferTextColor = insertBean.data15;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isFinishSiwpe", AppSettings.getInstance().isFinishSiwpe);
            editor.putString("finishBgColor", AppSettings.getInstance().finishBgColor);
            editor.putString("restoreBgColor", AppSettings.getInstance().restoreBgColor);
            editor.putString("deleteBgColor", AppSettings.getInstance().deleteBgColor);
            editor.putString("deferBgColor", AppSettings.getInstance().deferBgColor);
            editor.putString("pinBgColor", AppSettings.getInstance().pinBgColor);
            editor.putString("finishTextColor", AppSettings.getInstance().finishTextColor);
            editor.putString("restoreTextColor", AppSettings.getInstance().restoreTextColor);
            editor.putString("deleteTextColor", AppSettings.getInstance().deleteTextColor);
            editor.putString("deferTextColor", AppSettings.getInstance().deferTextColor);
            editor.putString("pinTextColor", AppSettings.getInstance().pinTextColor);
            editor.putString("nextDeferBgColor", AppSettings.getInstance().nextDeferBgColor);
            editor.putString("nextDeferTextColor", AppSettings.getInstance().nextDeferTextColor);
            editor.commit();
        }else{
            // 데이터가 있다면 전역변수 업데이트
            if( ReminderUtils.nvl(swipePhoto.data3).equals("Y") ) AppSettings.getInstance().isFinishSiwpe = true;
            else AppSettings.getInstance().isFinishSiwpe = false;

            // The swipe flag is true only when data3 is exactly "Y"; any other value, including
            // null, turns it off. Each colour uses its stored value unless that value is null or
            // empty.
            if( !ReminderUtils.nvl(swipePhoto.data4).equals("") ) AppSettings.getInstance().finishBgColor = swipePhoto.data4;
            else AppSettings.getInstance().finishBgColor = "#D2E9E1";
            if( !ReminderUtils.nvl(swipePhoto.data5).equals("") ) AppSettings.getInstance().restoreBgColor = swipePhoto.data5;
            else AppSettings.getInstance().restoreBgColor = "#B6DCB6";
            if( !ReminderUtils.nvl(swipePhoto.data6).equals("") ) AppSettings.getInstance().deleteBgColor = swipePhoto.data6;
            else AppSettings.getInstance().deleteBgColor = "#FFDEE1";
            if( !ReminderUtils.nvl(swipePhoto.data7).equals("") ) AppSettings.getInstance().deferBgColor = swipePhoto.data7;
            else AppSettings.getInstance().deferBgColor = "#F8DDA9";
            if( !ReminderUtils.nvl(swipePhoto.data8).equals("") ) AppSettings.getInstance().pinBgColor = swipePhoto.data8;
            else AppSettings.getInstance().pinBgColor = "#D2E9E1";
            if( !ReminderUtils.nvl(swipePhoto.data9).equals("") ) AppSettings.getInstance().finishTextColor = swipePhoto.data9;
            else AppSettings.getInstance().finishTextColor = "#292939";
            if( !ReminderUtils.nvl(swipePhoto.data10).equals("") ) AppSettings.getInstance().restoreTextColor = swipePhoto.data10;
            else AppSettings.getInstance().restoreTextColor = "#292939";
            if( !ReminderUtils.nvl(swipePhoto.data11).equals("") ) AppSettings.getInstance().deleteTextColor = swipePhoto.data11;
            else AppSettings.getInstance().deleteTextColor = "#292939";
            if( !ReminderUtils.nvl(swipePhoto.data12).equals("") ) AppSettings.getInstance().deferTextColor = swipePhoto.data12;
            else AppSettings.getInstance().deferTextColor = "#292939";
            if( !ReminderUtils.nvl(swipePhoto.data13).equals("") ) AppSettings.getInstance().pinTextColor = swipePhoto.data13;
            else AppSettings.getInstance().pinTextColor = "#292939";
            if( !ReminderUtils.nvl(swipePhoto.data14).equals("") ) AppSettings.getInstance().nextDeferBgColor = swipePhoto.data14;
            else AppSettings.getInstance().nextDeferBgColor = "#E7E7F7";
            if( !ReminderUtils.nvl(swipePhoto.data15).equals("") ) AppSettings.getInstance().nextDeferTextColor = swipePhoto.data15;
            else AppSettings.getInstance().nextDeferTextColor = "#292939";

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isFinishSiwpe", AppSettings.getInstance().isFinishSiwpe);
            editor.putString("finishBgColor", AppSettings.getInstance().finishBgColor);
            editor.putString("restoreBgColor", AppSettings.getInstance().restoreBgColor);
            editor.putString("deleteBgColor", AppSettings.getInstance().deleteBgColor);
            editor.putString("deferBgColor", AppSettings.getInstance().deferBgColor);
            editor.putString("pinBgColor", AppSettings.getInstance().pinBgColor);
            editor.putString("finishTextColor", AppSettings.getInstance().finishTextColor);
            editor.putString("restoreTextColor", AppSettings.getInstance().restoreTextColor);
            editor.putString("deleteTextColor", AppSettings.getInstance().deleteTextColor);
            editor.putString("deferTextColor", AppSettings.getInstance().deferTextColor);
            editor.putString("pinTextColor", AppSettings.getInstance().pinTextColor);
            editor.putString("nextDeferBgColor", AppSettings.getInstance().nextDeferBgColor);
            editor.putString("nextDeferTextColor", AppSettings.getInstance().nextDeferTextColor);
            editor.commit();
        }

        // 테마 - 메인 그래프기능
        PhotoItem chartPhoto = dbHelper.getChartSetting(); // 데이터 없으면 기본 설정 등록하고 적용
        // A missing chart record is inserted as shown by default, with the given text colour and
        // the flag "P".
        if( chartPhoto == null ) {
            PhotoItem insertBean = new PhotoItem();
            insertBean.data1 = "CHART_SETTING";
            insertBean.data2 = "CHART_OPTION";
            insertBean.data3 = "Y";
            insertBean.data4 = "#292939";
            insertBean.data5 = "P";
            dbHelper.setMultiInfo(insertBean);

            // 테마 업데이트(기본정보) - 전역
            if( ReminderUtils.nvl(insertBean.data3).equals("Y") ) AppSettings.getInstance().isChartShow = true;
            else AppSettings.getInstance().isChartShow = false;
            AppSettings.getInstance().chartTextColor = insertBean.data4;
            AppSettings.getInstance().chartFlag = insertBean.data5;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isChartShow", AppSettings.getInstance().isChartShow);
            editor.putString("chartTextColor", AppSettings.getInstance().chartTextColor);
            editor.putString("chartFlag", AppSettings.getInstance().chartFlag);
            editor.commit();
        }else{
            // 데이터가 있다면 전역변수 업데이트
            if( ReminderUtils.nvl(chartPhoto.data3).equals("Y") ) AppSettings.getInstance().isChartShow = true;
            else AppSettings.getInstance().isChartShow = false;

            // Unlike the swipe colours, the stored chart colour and flag are copied as they are,
            // even when empty or null.
            AppSettings.getInstance().chartTextColor = chartPhoto.data4;
            AppSettings.getInstance().chartFlag = chartPhoto.data5;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isChartShow", AppSettings.getInstance().isChartShow);
            editor.putString("chartTextColor", AppSettings.getInstance().chartTextColor);
            editor.putString("chartFlag", AppSettings.getInstance().chartFlag);
            editor.commit();
        }

        // 테마 - 타이머용 설정
        PhotoItem timePhoto = dbHelper.getTimeTrackerSetting();

        // The time tracker record takes the current point colour. If that is empty, loadUserData
        // is run again, and "#232323" is used as a last resort. When the record is inserted here,
        // timeTrackerMainIcon is not updated, so the stored icon value stays as it was until a
        // later launch.
        if( timePhoto == null ) {
            String pointColor = AppSettings.getInstance().pointColor;
            if( ReminderUtils.nvl(pointColor).equals("") ) {
                ReminderUtils.loadUserData(this);
                pointColor = AppSettings.getInstance().pointColor;
                if( ReminderUtils.nvl(pointColor).equals("") ) pointColor = "#232323";
            }

            PhotoItem insertBean = new PhotoItem();
            insertBean.data1 = "TIME_TRACKER";
            insertBean.data2 = "TIME_TRACKER_SETTING";
            insertBean.data3 = "T";
            insertBean.data4 = pointColor;
            insertBean.data5 = "Y"; // 메인 아이콘 사용 여부
            insertBean.data6 = "0";
            dbHelper.setMultiInfo3(insertBean);
        }else{
            // 아이콘 설정
            if( ReminderUtils.nvl(timePhoto.data5).equals("Y") ) AppSettings.getInstance().timeTrackerMainIcon = 1;
            else AppSettings.getInstance().timeTrackerMainIcon = 0;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("timeTrackerMainIcon", AppSettings.getInstance().timeTrackerMainIcon);
            editor.commit();
        }

        // 테마 - 해빗용 설정
        PhotoItem habitPhoto = dbHelper.getHabitTrackerSetting();
        // Same rule as the time tracker, without the extra data6 field; habitTrackerMainIcon is
        // only set when a record already exists.
        if( habitPhoto == null ) {
            String pointColor = AppSettings.getInstance().pointColor;
            if( ReminderUtils.nvl(pointColor).equals("") ) {
                ReminderUtils.loadUserData(this);
                pointColor = AppSettings.getInstance().pointColor;
                if( ReminderUtils.nvl(pointColor).equals("") ) pointColor = "#232323";
            }

            PhotoItem insertBean = new PhotoItem();
            insertBean.data1 = "HABIT_TRACKER";
            insertBean.data2 = "HABIT_TRACKER_SETTING";
            insertBean.data3 = "T";
            insertBean.data4 = pointColor;
            insertBean.data5 = "Y"; // 메인 아이콘 사용 여부
            dbHelper.setMultiInfo3(insertBean);
        }else{
            // 아이콘 설정
            if( ReminderUtils.nvl(habitPhoto.data5).equals("Y") ) AppSettings.getInstance().habitTrackerMainIcon = 1;
            else AppSettings.getInstance().habitTrackerMainIcon = 0;

            // 로컬설정 저장
            SharedPreferences pref = getSharedPreferences("appSetting", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("habitTrackerMainIcon", AppSettings.getInstance().habitTrackerMainIcon);
            editor.commit();
        }

        // Ten integer flags are read from preferences and each reduced to 0 or 1. A missing key
        // reads as 0, and any non-zero value becomes 1, so a stored 2 becomes 1.
        SharedPreferences pref2 = getSharedPreferences("appSetting", 0); // 0 - for private mode
        int prevNextMainIcon = pref2.getInt("prevNextMainIcon", 0);
        int contentEnterKeyNextLine = pref2.getInt("contentEnterKeyNextLine", 0);
        int remindGroupSort = pref2.getInt("remindGroupSort", 0);
        int remindInsertSubClose = pref2.getInt("remindInsertSubClose", 0);
        int remindCheckBoxCancel = pref2.getInt("remindCheckBoxCancel", 0);
        int weekCalendarStartItem = pref2.getInt("weekCalendarStartItem", 0);
        int ledgerWeekCalendarStartItem = pref2.getInt("ledgerWeekCalendarStartItem", 0);
        int blockTypeSave = pref2.getInt("blockTypeSave", 0);
        int dateNotiType = pref2.getInt("dateNotiType", 0);
        int timeNotiType = pref2.getInt("timeNotiType", 0);
        if( prevNextMainIcon == 0 ) AppSettings.getInstance().prevNextMainIcon = 0;
        else AppSettings.getInstance().prevNextMainIcon = 1;
        if( contentEnterKeyNextLine == 0 ) AppSettings.getInstance().contentEnterKeyNextLine = 0;
        else AppSettings.getInstance().contentEnterKeyNextLine = 1;
        if( remindGroupSort == 0 ) AppSettings.getInstance().remindGroupSort = 0;
        else AppSettings.getInstance().remindGroupSort = 1;
        if( remindInsertSubClose == 0 ) AppSettings.getInstance().remindInsertSubClose = 0;
        else AppSettings.getInstance().remindInsertSubClose = 1;
        if( remindCheckBoxCancel == 0 ) AppSettings.getInstance().remindCheckBoxCancel = 0;
        else AppSettings.getInstance().remindCheckBoxCancel = 1;
        if( weekCalendarStartItem == 0 ) AppSettings.getInstance().weekCalendarStartItem = 0;
        else AppSettings.getInstance().weekCalendarStartItem = 1;
        if( ledgerWeekCalendarStartItem == 0 ) AppSettings.getInstance().ledgerWeekCalendarStartItem = 0;
        else AppSettings.getInstance().ledgerWeekCalendarStartItem = 1;
        if( blockTypeSave == 0 ) AppSettings.getInstance().blockTypeSave = 0;
        else AppSettings.getInstance().blockTypeSave = 1;
        if( dateNotiType == 0 ) AppSettings.getInstance().dateNotiType = 0;
        else AppSettings.getInstance().dateNotiType = 1;
        if( timeNotiType == 0 ) AppSettings.getInstance().timeNotiType = 0;
        else AppSettings.getInstance().timeNotiType = 1;
    }


    /**
     * Static and given the activity, so it can be called from the start-up runnable and from the
     * permission listener alike. When online, the version check runs on the io scheduler and its
     * result comes back on the main thread to VersionCheckConsumer, with errors going to
     * ErrorLogConsumer2. SplashDelayRunnable is also scheduled after 2500 ms. Offline, it resets
     * the ad counter and opens the main screen without any holiday work.
     */
    public static void checkConnectionAndStart(SplashActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (isConnected) {
            String countryCode = activity.countryCode;
            activity.subscription = Observable.fromCallable(new VersionCheckCallable(activity, "A", countryCode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VersionCheckConsumer(activity), ErrorLogConsumer2.INSTANCE);

            try {
                activity.delayHandler.postDelayed(new SplashDelayRunnable(activity), 2500);
            } catch (Exception e) {
                activity.resetAdCounter();
                activity.goToMain();
            }
        } else {
            // 네트워크 연결 실패 처리
            SharedPreferences permiCheckPref = activity.getApplicationContext().getSharedPreferences("permiCheck", 0); // 0 - for private mode
            // Offline start: permiVer is written only when none was stored, so a first launch
            // without a network does not show the permission panel again next time; a stored older
            // nonzero version is left as it is.
            SharedPreferences.Editor editor = permiCheckPref.edit();
            int permiVer = permiCheckPref.getInt("permiVer", 0);
            if(permiVer == 0){
                editor.putInt("permiVer", activity.permissionVersion);
                editor.commit();
            }

            // The ad counter is reset before navigation on this path and on the failed-post path
            // above.
            activity.resetAdCounter();
            activity.goToMain();
        }
    }

    // 공휴일 DB 업데이트 체크
    public final void checkHolidayUpdate() {
        // Returns at once when the activity is already finishing. Otherwise it picks the holiday
        // database source. With no matching asset it does nothing. With no remote name or no
        // storage permission, it only installs the asset copy when no name has ever been saved.
        // With permission and a remote name, it makes sure a copy exists and then downloads when
        // the saved name differs. Example: saved "a_kr_1" and remote "a_kr_2" starts a download;
        // equal names go straight to main.
        try {
            if( isFinishing() ) return;
        }catch (Exception e){}

        boolean goMain = true;

        try {
            if (ReminderUtils.nvl(assetDbName).equals("")) {
                // 국가에 맞는 에셋 DB가 없으면 바로 메인으로
            } else {
                // 네트워크 연결시 API 리스폰스 받은 값 업데이트 필요여부 체크
                if (ReminderUtils.nvl(remoteDbName).equals("")) {
                    if (ReminderUtils.nvl(getSavedDbName()).equals("")) {
                        assetCopyDB();
                        saveDbName(assetDbName);
                    }
                } else {
                    // 업데이트를 위해 권한 체크
                    boolean isPermit = checkPermission();
                    // Without write permission the remote file is never downloaded, even when it
                    // is newer.
                    if (!isPermit) {
                        if (ReminderUtils.nvl(getSavedDbName()).equals("")) {
                            assetCopyDB();
                            saveDbName(assetDbName);
                        }
                    } else {
                        // 체크
                        if (ReminderUtils.nvl(getSavedDbName()).equals("")) {
                            assetCopyDB();
                            saveDbName(assetDbName);
                        }

                        // The remote name must be a plain file name because it becomes part of a
                        // path in downloadFile and serverCopyDB.
                        if (!getSavedDbName().equals(remoteDbName) && isPlainFileName(remoteDbName)) {
                            // 공휴일 업데이트 체크
                            Log.d("myLog", "holiday update");
                            try {
                                // goMain is cleared before the download starts, so navigation is
                                // left to the download callback through messages 100 or 6000; if
                                // downloadFile throws here, goMain stays false.
                                goMain = false;
                                downloadFile("https://share.example/api/holidayFile.php", remoteDbName);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }catch (Exception e){}

        // 권한 버전 저장
        SharedPreferences permiCheckPref = getApplicationContext().getSharedPreferences("permiCheck", 0); // 0 - for private mode
        // The permission version is stored on every path, including the early returns inside the
        // try, so the permission panel is not shown on the next launch.
        SharedPreferences.Editor editor = permiCheckPref.edit();
        editor.putInt("permiVer", permissionVersion);
        editor.commit();

        // goMain is false only when a download was started; otherwise navigation happens here.
        if(goMain) {
            // 메인으로 넘어가기
            goToMain();
        }
    }

    // 메인으로 넘어가기
    public final void goToMain() {
        // Posting with delay 0 makes the navigation run after the current handler message or
        // callback returns, so code after a goToMain call, such as widgetUpdate in serverCopyDB,
        // still runs first.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack instead of
                // stacking a new one; "isSplash" tells it the launch came through here. The
                // transition animation is set to none.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("isSplash", true);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                navigated = true;
            }
        }, 0);
    }


    // 공휴일 파일 다운로드
    public final void downloadFile(String fileUrl, String fileName) {
        // Downloads go into the external "image" folder, the same folder serverCopyDB reads the
        // file from; both paths must stay in step.
        String localPath = getExternalFilesDir(null).getAbsolutePath() + "/" + "image";
        File localDir = new File(localPath);
        if (!localDir.exists()) {
            localDir.mkdirs();
        }

        // The download task runs on the io scheduler and returns an Integer, which is turned into
        // a handler message on the main thread; errors go to SplashErrorConsumer, which gets no
        // message code.
        subscription = Observable.fromCallable(new FileDownloadTask2(localPath, fileUrl, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) {
                        android.os.Message message = messageHandler.obtainMessage();
                        // Result 0 sends code 100 to copy the DB. Any other result sends code
                        // 6000, which opens MainActivity.
                        if (result == 0) {
                            message.what = 100;
                        } else {
                            message.what = 6000;
                        }
                        // The message is queued, not handled inline, so the copy or navigation
                        // runs after this callback returns.
                        messageHandler.sendMessage(message);

                        // The subscription is disposed after the single result has been handled.
                        subscription.dispose();
                    }
                }, SplashErrorConsumer.INSTANCE);
    }


    /**
     * Returns false only when write storage permission is not granted. The rationale call's result
     * is not used, and an exception leaves the default true.
     */
    public boolean checkPermission() {

        boolean isSuccess = true;

        try {

            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                isSuccess = false; // 권한 없음 !

            }

        } catch (Exception e) {}

        return isSuccess;

    }


    // 데이터베이스 저장 후 홀리데이 설정 업데이트
    public void serverCopyDB() {
        // A remote name with path separators or dot segments is rejected before any file work, and
        // the app simply goes on to the main screen.
        if (!isPlainFileName(this.remoteDbName)) {
            goToMain();
            return;
        }

        // 1. 기존 holiday db 지워주고
        deleteDB();

        // 2. 서버에서 받은 파일을 복사해준다.
        String localPath = getExternalFilesDir(null ).getAbsolutePath() + "/" + "image";
        // The holiday files are removed first, then the downloaded file in the external "image"
        // folder is streamed into the fixed holiday database path. Because deleteDB removes only
        // files, the directory itself is kept for the write.
        File fileImg = new File(localPath);
        if (!fileImg.exists()) {
            fileImg.mkdirs();
        }
        String sourceDB = localPath + "/" + this.remoteDbName;
        // Same fixed path that assetCopyDB writes, so both sources replace the same database file.
        String destDB = "/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB";

        // 받은 파일 크기 로그
        File f = new File(sourceDB);
        try {
            if (f.isFile()) {
                Log.d("myLog", "holiday update length: " + f.length());
            }
        } catch (Exception e) {}

        // copied becomes true only when every chunk was written and both streams closed; any
        // exception leaves it false.
        boolean copied = false;
        try {
            InputStream isSvr = new FileInputStream(f);
            FileOutputStream fosSvr = new FileOutputStream(destDB);
            byte[] buf = new byte[1024];
            int len;
            while ((len = isSvr.read(buf, 0, buf.length)) != -1) {
                fosSvr.write(buf, 0, len);
            }
            fosSvr.close();
            isSvr.close();
            copied = true;
        } catch (Exception e){
            e.printStackTrace();
        }

        // The downloaded file is deleted whether or not the copy worked, so a failed download is
        // not reused.
        StringUtil.fileDelete(sourceDB);

        // 3. 홀리데이 이름 저장
        if (copied) {
            // On success the remote name is saved, so checkHolidayUpdate sees equal names next
            // time and does not download again. On failure the bundled asset is copied back and
            // its name saved, leaving a usable database in either case.
            saveDbName(this.remoteDbName);
        } else {
            assetCopyDB();
            saveDbName(assetDbName);
        }

        // 4. 메인으로 이동
        goToMain();

        // 5. 위젯 업데이트
        try {
            // Widgets are told to redraw with the new holiday data; this and the log line run
            // before the navigation posted by goToMain.
            widgetUpdate();
        }catch (Exception e){}
        Log.d("myLog", "holiday update success");
    }


    // 경로 구분자 없는 단일 파일 이름인지 확인
    private static boolean isPlainFileName(String name) {
        // Accepts only a single path component: null, empty, ".", "..", any "/" or "\\", and any
        // NUL character are rejected. For example "b.db" passes, while "a/b.db" and ".." do not.
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    // 홀리데이 파일 이름 저장
    public final void saveDbName(String dbName) {
        // Uses the same "holidayDbNmae" preference file that stores countryCode, under the key
        // "name".
        SharedPreferences pref = getApplicationContext().getSharedPreferences("holidayDbNmae", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("name", dbName);
        editor.commit();
    }

    // 홀리데이 파일 이름 불러오기
    public final String getSavedDbName() {
        // Returns an empty string when no name has been saved, which checkHolidayUpdate reads as
        // "no database installed yet".
        SharedPreferences pref = getApplicationContext().getSharedPreferences("holidayDbNmae", 0);
        String name = pref.getString("name", "");
        return name;
    }

    // 데이터베이스 지우기
    public void deleteDB() {
        // Deletes each direct child of the holiday directory. It does not recurse, and the
        // directory itself is kept.
        String fileName = "/data/data/kr.co.cysaria.myremind/holiday_databases";
        File file = new File(fileName);

        // 길이가 0보다 크고 파일 목록이 1개 이상이면
        if (file.length() > 0 && file.listFiles().length > 0) {
            for (File f : file.listFiles()) {
                f.delete();
            }
        }
    }

    // 데이터베이스 복사
    public void assetCopyDB() {
        // Copies databases/<assetDbName> from the assets into the fixed holiday path in 1 KB
        // chunks. The directory is created if missing and any old file is deleted and re-created
        // first. An IOException is swallowed, and callers still save assetDbName afterwards.
        AssetManager assetManager = getAssets();
        File file = new File("/data/data/kr.co.cysaria.myremind/holiday_databases");
        File fileHoliday = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
        try {
            InputStream isAsset = assetManager.open("databases/" + assetDbName);
            BufferedInputStream bisAsset = new BufferedInputStream(isAsset);
            if(!file.exists()) {
                file.mkdirs();
            }
            if(fileHoliday.exists()){
                fileHoliday.delete();
                fileHoliday.createNewFile();
            }
            FileOutputStream fosAsset = new FileOutputStream(fileHoliday);
            BufferedOutputStream bosAsset = new BufferedOutputStream(fosAsset);
            byte[] buf = new byte[1024];
            int len;
            while ((len = bisAsset.read(buf, 0, buf.length)) != -1) {
                bosAsset.write(buf, 0, len);
            }
            // The buffered stream is flushed before closing so the last partial chunk reaches the
            // file.
            bosAsset.flush();
            bosAsset.close();
            fosAsset.close();
            bisAsset.close();
            isAsset.close();
        } catch (IOException e) {
        }
    }

    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to each of the seven widget providers with that
     * provider's current widget ids. Every send has its own try, so a failure for one provider
     * does not stop the others.
     */
    public void widgetUpdate(){
        try {
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        try {
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        try {
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        try {
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        try {
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        try {
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}

        // 가계부 위젯 업데이트
        try {
            Intent intent = new Intent(this, WidgetLedgerProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetLedgerProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        }catch (Exception e){}
    }

    // 광고 카운트 초기화
    public final void resetAdCounter() {
        // Does nothing once the activity is finishing. Otherwise it sets adCount to 5 and ad to 1
        // in AppSettings and saves both to the "appSetting" preferences, where the rest of the app
        // reads them.
        try {
            if (isFinishing()) return;
        }catch (Exception e){}

        AppSettings.getInstance().adCount = 5;
        AppSettings.getInstance().ad = 1;

        SharedPreferences preferences = getSharedPreferences("appSetting", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("adCount", AppSettings.getInstance().adCount);
        editor.putInt("ad", AppSettings.getInstance().ad);
        editor.commit();
    }

}
