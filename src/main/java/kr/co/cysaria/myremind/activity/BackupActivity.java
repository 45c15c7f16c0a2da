/*
 * Drives the backup screen. It themes every view from AppSettings, then runs backup, restore,
 * e-mail sharing and save-to-document work as RxJava callables on the io scheduler, delivers their
 * results on the main thread, and shows a non-cancelable loading dialog while they run. Operations
 * that need the storage permission first record themselves in pendingAction and call
 * checkPermission, and onRequestPermissionsResult resumes them when the grant arrives. Results
 * from other screens come back through onActivityResult by request code: 1000 saves a document,
 * 1200 restores a picked file, 200 sets an auto-backup time and 1500 starts a chosen backup type.
 * After a device restore succeeds, restoreFromServer calls the static helpers below in a fixed
 * order to copy restored database rows into AppSettings and SharedPreferences, insert missing
 * default rows, re-arm alarms and ask the seven imported widget providers to redraw.
 */
package kr.co.cysaria.myremind.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BackupErrorConsumer;
import app.listeners.BackupErrorConsumer2;
import app.listeners.BackupErrorHandler;
import app.listeners.BackupFailureConsumer;
import app.listeners.BackupResultConsumer;
import app.listeners.BackupResultConsumer2;
import app.listeners.BackupResultConsumer3;
import app.listeners.BackupRestoreTask;
import app.listeners.BackupResultListener;
import app.listeners.BackupZipCallable;
import app.listeners.BackupZipCallable2;
import app.listeners.BackupZipCallable3;
import app.listeners.BackupZipTask;
import app.listeners.BaseActivity;
import app.listeners.RestoreBackupTask;
import app.listeners.RestoreErrorListener;

import app.model.AlarmItem;
import app.model.FileEntry;
import app.model.PhotoItem;
import app.model.Profile;
import app.model.SettingItem;

import app.util.AppSettings;
import app.util.MessageDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Most restore follow-up helpers are static and take the activity as their argument, reaching its
 * public settingsHelper field; applyProfileSettings swaps that field for a fresh RemindDao, and
 * every helper called after it in restoreFromServer reads through the new instance.
 */
public class BackupActivity extends BaseActivity {
    /**
     * View references, all bound by findViewById in onCreate; they stay null until then, so
     * loadAutoBackupSettings and the listeners that touch them must not run before onCreate has
     * finished binding.
     */
    public LinearLayout rootLayout,moreLayout, backupLayout, restoreLayout, emailLayout, folderLayout, backupLine, restoreLine, backupSendLine, autoBackupLine, moreTouchLayout,head_sticker_layout,titleLayout;
    public RelativeLayout backLayout, useLayout, headLayout;
    public TextView titleText, backupTitle, backupMsg1, backupMsg2, restoreFolder, restoreTitle, restoreMsg1, restoreMsg2, restoreMsg3, autoBackupTitle, autoBackupMsg1, autoBackupMsg2, autoBackupTimeTitle, timeText, backupSendTitle, backupSendMsg1, backupMsg3, moreTouchText;
    public ImageView backImage, backupImage, restoreImage, emailImage, autoBackupImage, useImage,moreTouchImage,stickerImage,dotImage;

    /**
     * The document chosen for request 1200, stored before the confirmation dialog appears so the
     * positive-button handler can still read it after the user answers.
     */
    public Uri selectedUri;
    /**
     * Database access used for counts, auto-backup state, alarms and the settings rows read after
     * a restore; applyProfileSettings replaces it with a new instance.
     */
    public RemindDao settingsHelper;

    /**
     * Holds the most recent Rx subscription and is overwritten by each launch. The inline
     * consumers in backupToServer and restoreFromServer dispose it from the main thread. Their
     * results are posted to the main looper, so they run only after the assignment that subscribed
     * has returned, and the field is set by then.
     */
    public Disposable disposable;
    /**
     * Operation waiting for the storage permission: 0 none, 1 backup (also set by the e-mail row),
     * 2 restore. It is set before checkPermission so onRequestPermissionsResult can pick the
     * operation back up; below Q, value 1 resumes as backupToServer and value 2 as
     * restoreFromServer.
     */
    public int pendingAction = 0;
    /**
     * Each showLoading call creates a new dialog here, so dismissLoading closes only the one
     * created last.
     */
    public MessageDialog loadingDialog;
    /**
     * Set to the confirmed restore document just before restoreFromUri is started from the 1200
     * result.
     */
    public Uri pendingUri;

    /**
     * Auto-backup flag ("Y" or "N") and its time as "HH:mm". loadAutoBackupSettings fills them
     * from the database, defaulting to "N" and "23:00", and they are written back through
     * setAutoBackupUpdate.
     */
    public String autoBackupTime = "", autoBackupFlag = "";

    /**
     * Hour and minute parsed from autoBackupTime; they seed the time picker and are replaced by
     * its result.
     */
    public int hour = 0;
    public int minute = 0;
    /**
     * Row index of the auto-backup setting, passed back unchanged to setAutoBackupUpdate so the
     * same row is updated.
     */
    public int autoBackupIdx = 0;
    /**
     * Refreshed in every onResume; while false, the auto-backup switch and time both open the
     * payment prompt instead of changing anything.
     */
    public boolean isPaid = false;
    public AlertDialog alertDialog;
    /**
     * Request code for the time picker; onActivityResult matches it with the literal case 200, so
     * both must stay equal.
     */
    public static final int TIME_PICKER_ACT = 200;
    /**
     * Filled by restoreFromServer just before BackupRestoreTask is built with this activity,
     * selecting the device backup folder and file name for the current Android version.
     */
    public String backupFileName = "", backupRootPath = "";
    /**
     * Icon variants taken from the theme: 0 selects the white "_w" drawables, any other value the
     * plain ones.
     */
    public int topBgIcon = 0, bgIcon = 0;
    /**
     * Display style handed to StringUtil.getNotiTime whenever the auto-backup time is shown.
     */
    public int timeNotiType = 0;
    /**
     * Application object whose reload and theme flags are raised after a successful restore so
     * other screens refresh.
     */
    public  MyRemindApplication app3;

    // 1000: shares the backup file by e-mail, 2000: lets the user pick where to save it
    public Handler backupHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so startActivity and toasts here are on the UI thread whichever
        // thread sent the message.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                try {
                    // The e-mail attachment is the rebornBackup file in the app-specific external
                    // files directory; when no file is there (or the path is a directory), a toast
                    // is shown and nothing is sent.
                    String filePath = getExternalFilesDir(null).getAbsolutePath() + "/rebornBackup";
                    File backupFile = new File(filePath);
                    if (!backupFile.isFile()) {
                        StringUtil.showToast(getApplicationContext(), getString(R.string.backup_email_empty_msg), Toast.LENGTH_SHORT);
                        return;
                    }
                    // The subject ends with StringUtil.currentDate() and the body starts with
                    // StringUtil.dtCurrent(), so each mail carries when it was made.
                    String subject = getResources().getString(R.string.backup_email_subject) + " " + StringUtil.currentDate();
                    String content = StringUtil.dtCurrent() + " " + getResources().getString(R.string.backup_email_content);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("plain/text");
                    // An array holding one empty address leaves the recipient for the user to fill
                    // in the mail app.
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, content);
                    // A FileProvider content URI is required because a raw file path in
                    // app-specific storage cannot be opened by the receiving app. The authority
                    // must match a provider declared in the manifest, otherwise getUriForFile
                    // throws and the catch below drops the share silently.
                    intent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(BackupActivity.this, "kr.co.cysaria.myremind.provider", backupFile));
                    // No chooser is wrapped around the intent; if no app handles ACTION_SEND, the
                    // ActivityNotFoundException is swallowed and nothing visible happens.
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else if (msg.what == 2000) {
                try {
                    // CREATE_DOCUMENT lets the user pick where the backup is written, with
                    // "rebornBackup" offered as the name. The picked URI comes back as request
                    // 1000, where onActivityResult copies the backup bytes into it.
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_TITLE, "rebornBackup");
                    startActivityForResult(intent, 1000);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        // Cast to the app's own Application type so the restore path can set its reload flags.
        app3 = (MyRemindApplication) getApplication();

        settingsHelper = new RemindDao(BackupActivity.this);
        backLayout = findViewById(R.id.rl_back);
        backupLayout = findViewById(R.id.ll_backup);
        restoreLayout = findViewById(R.id.ll_restore);
        useLayout = findViewById(R.id.rl_use);
        timeText = findViewById(R.id.tv_time);
        useImage = findViewById(R.id.iv_use);
        folderLayout = findViewById(R.id.ll_folder);
        emailLayout = findViewById(R.id.ll_email);

        titleText = findViewById(R.id.tv_title);
        backupTitle = findViewById(R.id.tv_backup_title);
        backupMsg1 = findViewById(R.id.tv_backup_msg1);
        backupMsg2 = findViewById(R.id.tv_backup_msg2);
        restoreTitle = findViewById(R.id.tv_restore_title);
        restoreFolder = findViewById(R.id.tv_restore_folder);
        restoreMsg1 = findViewById(R.id.tv_restore_msg1);
        restoreMsg2 = findViewById(R.id.tv_restore_msg2);
        restoreMsg3 = findViewById(R.id.tv_restore_msg3);
        autoBackupTitle = findViewById(R.id.tv_auto_backup_title);
        autoBackupTimeTitle = findViewById(R.id.tv_auto_backup_time_title);
        autoBackupMsg1 = findViewById(R.id.tv_auto_backup_msg1);
        autoBackupMsg2 = findViewById(R.id.tv_auto_backup_msg2);
        backupSendTitle = findViewById(R.id.tv_backup_send_title);
        backupSendMsg1 = findViewById(R.id.tv_backup_send_msg1);

        rootLayout = findViewById(R.id.ll_root);
        
        ImageView character_image = findViewById(R.id.iv_character);

        stickerImage = findViewById(R.id.iv_sticker);
        head_sticker_layout = findViewById(R.id.ll_sticker);

        headLayout = findViewById(R.id.rl_head);
        titleLayout = findViewById(R.id.ll_title);
        ImageView main_photo = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);

        backupMsg3 = findViewById(R.id.tv_backup_msg3);
        backImage = findViewById(R.id.iv_back);
        backupImage = findViewById(R.id.iv_backup);
        restoreImage = findViewById(R.id.iv_restore);
        emailImage = findViewById(R.id.iv_email);
        autoBackupImage = findViewById(R.id.iv_auto_backup_title);

        LinearLayout backLine = findViewById(R.id.ll_line3);

        backupLine = findViewById(R.id.ll_backup_line);
        restoreLine = findViewById(R.id.ll_restore_line);
        backupSendLine = findViewById(R.id.ll_backup_send_line);
        autoBackupLine = findViewById(R.id.ll_auto_backup_line);

        moreTouchLayout = findViewById(R.id.ll_more_touch);
        moreTouchText = findViewById(R.id.tv_more_touch);
        moreTouchImage = findViewById(R.id.iv_more_touch);

        moreLayout = findViewById(R.id.ll_more);

        // From Q on, the manual folder row and the messages about the shared external folder are
        // hidden and the auto-backup texts are switched, because device backups then live in the
        // app-specific directory (see restoreFromServer). Below Q, the same views are shown and
        // given their texts explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folderLayout.setVisibility(View.GONE);
            backupMsg2.setVisibility(View.GONE);
            restoreMsg3.setVisibility(View.GONE);
            restoreMsg2.setVisibility(View.GONE);
            autoBackupMsg1.setText(getString(R.string.back_sub_msg_q));
            autoBackupMsg2.setText(getString(R.string.auto_backup_msg5));
        } else {
            backupMsg2.setVisibility(View.VISIBLE);
            restoreMsg3.setVisibility(View.VISIBLE);
            restoreMsg2.setVisibility(View.VISIBLE);
            backupMsg2.setText(getString(R.string.back_sub_msg));
            restoreMsg2.setText(getString(R.string.restore_sub_msg));
            autoBackupMsg1.setText(getString(R.string.auto_backup_msg));
            autoBackupMsg2.setText(getString(R.string.auto_backup_msg2));
        }

        // Theme colours are parsed outside any try. Color.parseColor throws on an empty or
        // malformed string, so the AppSettings colour fields must already hold valid "#RRGGBB" or
        // "#AARRGGBB" values before this screen opens.
        int topBgColor,bgColor,lineColor,pointColor,topFontColor,fontColor,titleLineColor;

        // The returned instance is discarded. The settings are static fields read directly, and
        // the repeated getInstance calls below work the same way.
        AppSettings.getInstance();
        topBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        topFontColor = Color.parseColor(AppSettings.topFontColor);

        AppSettings.getInstance();
        bgColor = Color.parseColor(AppSettings.bgColor);

        AppSettings.getInstance();
        fontColor = Color.parseColor(AppSettings.fontColor);

        AppSettings.getInstance();
        pointColor = Color.parseColor(AppSettings.pointColor);

        AppSettings.getInstance();
        lineColor = Color.parseColor(AppSettings.lineColor);

        AppSettings.getInstance();
        titleLineColor = Color.parseColor(AppSettings.titleLineColor);

        AppSettings.getInstance();
        // A value of 1 asks for dark status-bar text on a light bar; any other value gives light
        // text.
        int status_font_color = AppSettings.statusBarFontColor;

        AppSettings.getInstance();
        topBgIcon = AppSettings.topBgIcon;

        AppSettings.getInstance();
        bgIcon = AppSettings.bgIcon;

        AppSettings.getInstance();

        AppSettings.getInstance();
        timeNotiType = AppSettings.timeNotiType;

        // Status-bar styling is wrapped in try so a failure there leaves the default bar instead
        // of stopping onCreate.
        try {
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);
            // From R on, the insets controller is used. Its second argument is the mask, so
            // passing 0 as the appearance with the LIGHT_STATUS_BARS mask clears only that flag.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if (status_font_color == 1) {//글자색 검정으로
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {//글자색 하얀으로
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }

            } else {
                // Before R, SYSTEM_UI_FLAG_VISIBLE (0) replaces the whole visibility value, which
                // removes the light-status-bar flag set by the other branch.
                if (status_font_color == 1) {//글자색 검정으로
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {//글자색 하얀으로
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
        }
        // layout background color set
        headLayout.setBackgroundColor(topBgColor);
        // The header's top background colour is set just above; the root takes the body background
        // colour from the theme.
        rootLayout.setBackgroundColor(bgColor);

        // The cast assumes the sticker and title backgrounds are shape drawables; if they are not,
        // the ClassCastException is caught and the view keeps its original colour.
        try {
            GradientDrawable drawable = (GradientDrawable) head_sticker_layout.getBackground();
            drawable.setColor(bgColor);
        } catch (Exception e) {
        }
        try{
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        }catch (Exception e){

        }
        // Only the title uses the bold font; every other text view gets the regular font before
        // its colour is applied.
        ReminderUtils.setFontTypeBold(BackupActivity.this, titleText);
        ReminderUtils.setFontType(BackupActivity.this, backupTitle);
        ReminderUtils.setFontType(BackupActivity.this, backupMsg1);
        ReminderUtils.setFontType(BackupActivity.this, backupMsg2);
        ReminderUtils.setFontType(BackupActivity.this, restoreTitle);
        ReminderUtils.setFontType(BackupActivity.this, restoreFolder);
        ReminderUtils.setFontType(BackupActivity.this, restoreMsg1);
        ReminderUtils.setFontType(BackupActivity.this, restoreMsg2);
        ReminderUtils.setFontType(BackupActivity.this, restoreMsg3);
        ReminderUtils.setFontType(BackupActivity.this, autoBackupTitle);
        ReminderUtils.setFontType(BackupActivity.this, autoBackupTimeTitle);
        ReminderUtils.setFontType(BackupActivity.this, timeText);
        ReminderUtils.setFontType(BackupActivity.this, autoBackupMsg1);
        ReminderUtils.setFontType(BackupActivity.this, autoBackupMsg2);
        ReminderUtils.setFontType(BackupActivity.this, backupSendTitle);
        ReminderUtils.setFontType(BackupActivity.this, backupSendMsg1);
        ReminderUtils.setFontType(BackupActivity.this, backupMsg3);
        ReminderUtils.setFontType(BackupActivity.this, moreTouchText);

        // Header text uses the top font colour, body text the general font colour, and the two
        // extra notice lines use the theme's point colour.
        titleText.setTextColor(topFontColor);
        backupTitle.setTextColor(fontColor);
        backupMsg1.setTextColor(fontColor);
        backupMsg2.setTextColor(fontColor);
        restoreTitle.setTextColor(fontColor);
        restoreFolder.setTextColor(fontColor);
        restoreMsg1.setTextColor(fontColor);
        restoreMsg2.setTextColor(fontColor);
        restoreMsg3.setTextColor(pointColor);
        autoBackupTitle.setTextColor(fontColor);
        autoBackupTimeTitle.setTextColor(fontColor);
        timeText.setTextColor(fontColor);
        autoBackupMsg1.setTextColor(fontColor);
        autoBackupMsg2.setTextColor(fontColor);
        backupSendTitle.setTextColor(fontColor);
        backupSendMsg1.setTextColor(fontColor);
        backupMsg3.setTextColor(pointColor);
        moreTouchText.setTextColor(fontColor);

        // Chooses the back arrow to match the header background: topBgIcon 0 gives the white
        // variant.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }
        // With bgIcon 0 the white "_w" drawables are used for the row icons and the expand arrow.
        // The switch icon set here is replaced later by loadAutoBackupSettings.
        if (bgIcon == 0) {
            backupImage.setImageResource(R.drawable.backup1_w);
            restoreImage.setImageResource(R.drawable.backup2_w);
            emailImage.setImageResource(R.drawable.backup3_w);
            autoBackupImage.setImageResource(R.drawable.backup1_w);
            useImage.setImageResource(R.drawable.push_off_w);
            moreTouchImage.setImageResource(R.drawable.expand_more_w);
        } else {
            backupImage.setImageResource(R.drawable.backup1);
            restoreImage.setImageResource(R.drawable.backup2);
            emailImage.setImageResource(R.drawable.backup3);
            autoBackupImage.setImageResource(R.drawable.backup1);
            useImage.setImageResource(R.drawable.push_off_w);
            moreTouchImage.setImageResource(R.drawable.expand_more);
        }

        backupLine.setBackgroundColor(lineColor);
        restoreLine.setBackgroundColor(lineColor);
        backupSendLine.setBackgroundColor(lineColor);
        autoBackupLine.setBackgroundColor(lineColor);

        // Sticker type "S" shows the sticker image and hides the dot, "D" shows the dot and hides
        // the sticker, and any other value hides both.
        AppSettings.getInstance();
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                stickerImage.setVisibility(View.GONE);
                AppSettings.getInstance();
                dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
            } else {
                dotImage.setVisibility(View.GONE);
                stickerImage.setVisibility(View.GONE);
            }
        }

        // Must run after useImage and timeText are bound and after bgIcon and timeNotiType are
        // read, because it sets the switch icon and the time text from them.
        loadAutoBackupSettings();

        // Toggles auto backup. isPaid is set in onResume, which runs before the user can tap, so
        // the payment gate already reflects the current purchase state.
        useLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unpaid users get a prompt whose OK opens PaymentActivity; Cancel closes the
                // dialog and changes nothing.
                if (!isPaid) {
                    new AlertDialog.Builder(BackupActivity.this)
                            .setMessage(getString(R.string.auto_backup_msg3))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(BackupActivity.this, PaymentActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    // Turning off cancels the pending alarm with idx -1 and saves "N" with the
                    // unchanged time, so the time is kept for the next time the switch is turned
                    // on.
                    if (ReminderUtils.nvl(autoBackupFlag).equals("Y")) {
                        autoBackupFlag = "N";
                        if (bgIcon == 0) {
                            useImage.setImageResource(R.drawable.push_off_w);
                        } else {
                            useImage.setImageResource(R.drawable.push_off);
                        }

                        // Cancel
                        StringUtil.alarmCancel(BackupActivity.this, -1);

                        // The database row is written only after the alarm is cancelled, so the
                        // stored flag matches the alarm state the user just saw.
                        settingsHelper.setAutoBackupUpdate(autoBackupIdx, autoBackupFlag, autoBackupTime);
                        StringUtil.showToast(BackupActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT);
                    } else {
                        autoBackupFlag = "Y";
                        if (bgIcon == 0) {
                            useImage.setImageResource(R.drawable.push_on_w);
                        } else {
                            useImage.setImageResource(R.drawable.push_on);
                        }

                        // Auto backup is scheduled as a daily-style alarm item with the fixed idx
                        // -1, an empty date, the "HH:mm" time and the flag "AUTO_BACKUP"; the same
                        // shape is built in onActivityResult and rescheduleAlarms.
                        AlarmItem alarmItem = new AlarmItem();
                        alarmItem.idx = -1;
                        alarmItem.alarmDate = "";
                        alarmItem.alarmTime = autoBackupTime;
                        alarmItem.schIdx = 0;
                        alarmItem.schGroupIdx = 0;
                        alarmItem.alarmFlag = "AUTO_BACKUP";

                        // Cancel -> Set
                        StringUtil.alarmCancel(BackupActivity.this, -1);
                        // Cancelling idx -1 first means turning the switch on repeatedly replaces
                        // the one auto-backup alarm instead of leaving older ones armed.
                        ReminderUtils.setAlarm(BackupActivity.this, alarmItem);

                        settingsHelper.setAutoBackupUpdate(autoBackupIdx, autoBackupFlag, autoBackupTime);
                        StringUtil.showToast(BackupActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        // Opens the time picker with the current hour and minute; the result returns as
        // TIME_PICKER_ACT and is handled in case 200 of onActivityResult.
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPaid) {
                    new AlertDialog.Builder(BackupActivity.this)
                            .setMessage(getString(R.string.auto_backup_msg3))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(BackupActivity.this, PaymentActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    // CLEAR_TOP and SINGLE_TOP reuse a picker already on the stack instead of
                    // stacking a second copy.
                    Intent intent = new Intent(BackupActivity.this, TimePickerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("hour", hour);
                    intent.putExtra("minute", minute);
                    startActivityForResult(intent, TIME_PICKER_ACT);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        // Expands or collapses the extra options. beginDelayedTransition must be called before the
        // visibility change so the Slide of 400 ms captures it; if the transition setup throws,
        // the visibility is still changed, only without animation.
        moreTouchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility decides the direction: a visible panel is collapsed and
                // gets the "open" label, a hidden one is expanded and gets the "close" label with
                // the matching arrow.
                if(moreLayout.getVisibility() == View.VISIBLE){
                    moreTouchText.setText(getResources().getString(R.string.backup_more_open));
                    if (bgIcon == 0) {
                        moreTouchImage.setImageResource(R.drawable.expand_more_w);
                    } else {
                        moreTouchImage.setImageResource(R.drawable.expand_more);
                    }

                    try {
                        Slide transition = new Slide(Gravity.BOTTOM);
                        transition.setDuration(400);
                        transition.addTarget(moreLayout);
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                        moreLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        moreLayout.setVisibility(View.GONE);
                    }
                }else{
                    moreTouchText.setText(getResources().getString(R.string.backup_more_close));
                    if (bgIcon == 0) {
                        moreTouchImage.setImageResource(R.drawable.expand_less_w);
                    } else {
                        moreTouchImage.setImageResource(R.drawable.expand_less);
                    }

                    try {
                        Slide transition = new Slide(Gravity.BOTTOM);
                        transition.setDuration(400);
                        transition.addTarget(moreLayout);
                        TransitionManager.beginDelayedTransition(rootLayout, transition);
                        moreLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity leaves any running backup to its subscription; nothing here
                // disposes it.
                finish();
            }
        });

        // Starts a backup. With no stored records, a toast is shown and nothing is written.
        backupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingsHelper.getAllCount() == 0) {
                    StringUtil.showToast(getApplicationContext(), getString(R.string.backup_empty_msg), Toast.LENGTH_SHORT);
                } else {
                    // From Q on, the user picks the backup type in BackupSelectActivity, which
                    // answers as request 1500. Below Q, a confirmation dialog leads to
                    // backupToServer, which writes into the device folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (checkPermission()) {
                            // pendingAction is set before checkPermission so a permission grant
                            // can resume the backup; from Q on, onRequestPermissionsResult does
                            // not resume, and the user taps again once the permission is granted.
                            pendingAction = 1;
                            Intent intent = new Intent(BackupActivity.this, BackupSelectActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivityForResult(intent, 1500);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    } else {
                        new AlertDialog.Builder(BackupActivity.this)
                                .setMessage(getString(R.string.backup_alart_msg))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        pendingAction = 1;
                                        if (checkPermission()) {
                                            backupToServer();
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        // Restore opens a bottom sheet that offers the device backup or a file picked by the user;
        // see RestoreClickListener.
        restoreLayout.setOnClickListener(new RestoreClickListener(BackupActivity.this));

        // Creates the backup folder by hand and reports whether it was made or already existed. If
        // mkdirs fails, no toast is shown because the second exists check is false.
        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //앱 폴더를 생성하자.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on, the folder is the app-specific external files directory, although
                    // this row is hidden on those versions by the branch near the top of onCreate.
                    String folderPath = getExternalFilesDir(null).getAbsolutePath();
                    File folderFile = new File(folderPath);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                        if (new File(folderPath).exists()) {
                            StringUtil.showToast(getApplicationContext(), getString(R.string.back_app_folder_create_complete), Toast.LENGTH_SHORT);
                        }
                    } else {
                        StringUtil.showToast(getApplicationContext(), getString(R.string.back_app_folder_create_complete2), Toast.LENGTH_SHORT);
                    }
                } else {
                    // Below Q, the folder is Remind7280 at the root of shared external storage,
                    // the same place restoreFromServer looks for "backup".
                    String folderPath = Environment.getExternalStorageDirectory() + "/Remind7280";

                    File folderFile = new File(folderPath);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                        //생성 여부 확인
                        if (new File(folderPath).exists()) {
                            StringUtil.showToast(getApplicationContext(), getString(R.string.back_folder_create_complete), Toast.LENGTH_SHORT);
                        }
                    } else {
                        StringUtil.showToast(getApplicationContext(), getString(R.string.back_folder_create_complete2), Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares the backup by e-mail once the permission is present. If the
                    // permission is requested instead, the pending value 1 resumes as
                    // backupToServer below Q, not as an e-mail.
                    pendingAction = 1;
                    if (checkPermission()) {
                        sendBackupByEmail(BackupActivity.this);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3000 is the one used by checkPermission; other codes fall through
        // untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 3000) {
            // permissions and grantResults are parallel arrays. When the request is interrupted
            // both are empty, the loop does not run, and the pending action stays recorded.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // Resumption happens only below Q. From Q on, a grant just returns,
                            // and the user repeats the action.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                if (pendingAction == 1) {
                                    backupToServer();
                                } else if (pendingAction == 2) {
                                    restoreFromServer();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The user picked a save location for request 1000. A cancelled picker skips the block
            // entirely. A null URI leaves result false, and any exception while opening or copying
            // also ends in the failure toast.
            case 1000:
                if (resultCode == RESULT_OK) {
                    boolean result = false;
                    try {
                        if (data.getData() != null) {
                            // openOutputStream is cast to FileOutputStream; a provider that
                            // returns another stream type throws ClassCastException here, which
                            // ends in the failure toast.
                            FileOutputStream fos = (FileOutputStream) getContentResolver().openOutputStream(data.getData());
                            // The source is rebornBackup in the package's internal files
                            // directory, built from the package name; if it is absent,
                            // FileInputStream throws and the failure toast is shown.
                            String dataDir = "/data/data/" + this.getPackageName() + "/files";
                            File imageFile = new File(dataDir + "/rebornBackup");
                            FileInputStream fis = new FileInputStream(imageFile);

                            // Copies in 1 KB chunks until read returns -1, writing only the len
                            // bytes actually read so the last partial chunk is not padded.
                            byte[] buffer = new byte[1024];
                            int len;
                            while( ( len = fis.read(buffer, 0, buffer.length )) != -1 ) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            fis.close();
                            result = true;
                        }
                    } catch (Exception e) {
                        result = false;
                    }

                    if(result){
                        StringUtil.showToast(getApplicationContext(), getString(R.string.backup_success_msg), Toast.LENGTH_SHORT);
                    }else{
                        StringUtil.showToast(getApplicationContext(), getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
                    }
                }
                break;

            // A file was picked for restore (request 1200). The URI is kept in selectedUri before
            // the dialog appears, and nothing happens if the picker returned no URI.
            case 1200:
                if (resultCode == RESULT_OK) {
                    selectedUri = data.getData();
                    if (selectedUri != null) {
                        try {
                            new AlertDialog.Builder(this, R.style.AppDialog)
                                    .setMessage(getString(R.string.restore_alart_msg))
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The restore starts only when the URI resolves to an
                                            // existing single document. If it does not, the dialog
                                            // just closes.
                                            DocumentFile file = DocumentFile.fromSingleUri(BackupActivity.this, selectedUri);
                                            if (file != null && file.exists()) {
                                                pendingUri = selectedUri;
                                                pendingAction = 2;
                                                if (checkPermission()) {
                                                    // The second argument is the literal "uri", not the
                                                    // address; the chosen document stays reachable
                                                    // through this activity's selectedUri and
                                                    // pendingUri. If the permission must first be
                                                    // requested, the pending value 2 resumes as
                                                    // restoreFromServer below Q.
                                                    restoreFromUri(BackupActivity.this, "uri");
                                                }
                                            }
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                        }
                    }
                }
                break;

            // New auto-backup time from the picker. A missing extra falls back to 0, so a result
            // without values gives 00:00.
            case 200:
                if (resultCode == RESULT_OK) {
                    hour = data.getIntExtra("hour", 0);
                    minute = data.getIntExtra("minute", 0);
                    // The time is stored as the two formatted parts joined by ":";
                    // loadAutoBackupSettings later splits on ":" and parses each part, so hour 7
                    // and minute 30 come back as 7 and 30.
                    autoBackupTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);
                    timeText.setText(StringUtil.getNotiTime(BackupActivity.this, hour, minute, timeNotiType));

                    // With auto backup off, the new time is kept only in autoBackupTime and shown.
                    // It reaches the database the next time the switch is turned on, because that
                    // save uses autoBackupTime.
                    if (ReminderUtils.nvl(autoBackupFlag).equals("Y")) {
                        if (bgIcon == 0) {
                            useImage.setImageResource(R.drawable.push_on_w);
                        } else {
                            useImage.setImageResource(R.drawable.push_on);
                        }

                        AlarmItem alarmItem = new AlarmItem();
                        alarmItem.idx = -1;
                        alarmItem.alarmDate = "";
                        alarmItem.alarmTime = autoBackupTime;
                        alarmItem.schIdx = 0;
                        alarmItem.schGroupIdx = 0;
                        alarmItem.alarmFlag = "AUTO_BACKUP";

                        // Cancel -> Set
                        StringUtil.alarmCancel(BackupActivity.this, -1);
                        // The same cancel-then-set on idx -1 as the switch, so changing the time
                        // moves the single auto-backup alarm instead of adding another.
                        ReminderUtils.setAlarm(BackupActivity.this, alarmItem);

                        settingsHelper.setAutoBackupUpdate(autoBackupIdx, autoBackupFlag, autoBackupTime);
                        StringUtil.showToast(BackupActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT);
                    }
                }
                break;

            // Backup type chosen in BackupSelectActivity: "app" runs BackupZipCallable2 and
            // "download" runs BackupZipTask, each with its own result and error consumers that
            // receive this activity. Any other or missing flag does nothing and shows no loading
            // dialog.
            case 1500:
                if (resultCode == RESULT_OK) {
                    String flag = data.getStringExtra("flag");
                    if (ReminderUtils.nvl(flag).equals("app")) {
                        HashMap<String, String> map = new HashMap<>();
                        showLoading();
                        // The subscription is stored in disposable, replacing whatever it held
                        // before.
                        disposable = Observable.fromCallable(new BackupZipCallable2(BackupActivity.this, map))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BackupResultListener(BackupActivity.this), new BackupFailureConsumer(BackupActivity.this));
                    }else if (ReminderUtils.nvl(flag).equals("download")) {
                        HashMap<String, String> map = new HashMap<>();
                        showLoading();
                        disposable = Observable.fromCallable(new BackupZipTask(BackupActivity.this, map))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BackupResultConsumer2(BackupActivity.this), new BackupErrorConsumer(BackupActivity.this));
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a purchase made in PaymentActivity takes effect as soon as
        // the user returns.
        isPaid = ReminderUtils.paymentCheck(BackupActivity.this);

    }

    /**
     * Restores from a user-picked document. Success and failure are handled by
     * BackupResultConsumer3 and RestoreErrorListener, which receive the activity and are the only
     * ones that can dismiss the loading dialog shown here.
     */
    public static void restoreFromUri(BackupActivity activity, String uriString) {
        HashMap<String, String> map = new HashMap<>();
        activity.showLoading();
        activity.disposable = Observable.fromCallable(new RestoreBackupTask(activity, uriString, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackupResultConsumer3(activity), new RestoreErrorListener(activity));
    }

    /**
     * Writes the device backup through BackupZipCallable3. The callable returns a map whose
     * "RESULT" entry "0" means success; any other value shows the failure toast, and thrown errors
     * go to BackupErrorHandler.
     */
    public final void backupToServer() {
        HashMap<String, String> map = new HashMap<>();
        showLoading();
        disposable = Observable.fromCallable(new BackupZipCallable3(BackupActivity.this, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> resMap) {
                        // nvl wraps the map lookup, and anything other than the exact string "0"
                        // is treated as failure, including a missing key.
                        if (ReminderUtils.nvl(resMap.get("RESULT")).equals("0")) {
                            StringUtil.showToast(getApplicationContext(), getString(R.string.backup_success_msg), Toast.LENGTH_SHORT);
                        } else {
                            StringUtil.showToast(getApplicationContext(), getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
                        }
                        // The dialog is dismissed and the subscription disposed on both branches,
                        // so neither outcome leaves the loading dialog on screen.
                        dismissLoading();
                        disposable.dispose();
                    }
                }, new BackupErrorHandler(BackupActivity.this));
    }

    /**
     * Builds the backup with BackupZipCallable and passes the result to BackupResultConsumer. The
     * handler's message 1000 then attaches the file at getExternalFilesDir/rebornBackup, so that
     * file has to exist by the time the share is sent.
     */
    public static void sendBackupByEmail(BackupActivity activity) {
        HashMap<String, String> map = new HashMap<>();
        activity.showLoading();
        activity.disposable = Observable.fromCallable(new BackupZipCallable(activity, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackupResultConsumer(activity), new BackupErrorConsumer2(activity));
    }

    /**
     * Runs BackupRestoreTask on the device backup. A RESULT of "0" reapplies every restored
     * setting, "-2" reports that there is no backup file, and anything else shows a failure toast.
     */
    public final void restoreFromServer() {
        // Starts from an empty map handed to BackupRestoreTask together with this activity.
        HashMap<String, String> map = new HashMap<>();
        // The device backup: rebornBackup in the app folder from Q on, Remind7280/backup before.
        backupRootPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getExternalFilesDir(null).getAbsolutePath() : Environment.getExternalStorageDirectory() + "/Remind7280";
        backupFileName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "rebornBackup" : "backup";
        // The loading dialog is shown after the path fields are set, so the task created next sees
        // both backupRootPath and backupFileName.
        showLoading();
        disposable = Observable.fromCallable(new BackupRestoreTask(BackupActivity.this, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> resMap) {
                        // On success the auto-backup row is read again so the switch and time on
                        // this screen show the restored values.
                        if (ReminderUtils.nvl(resMap.get("RESULT")).equals("0")) {
                            loadAutoBackupSettings();
                            StringUtil.showToast(getApplicationContext(), getString(R.string.restore_success_msg), Toast.LENGTH_SHORT);

                            // applyProfileSettings must stay first, because it creates the new
                            // RemindDao that every later helper reads through; the theme is
                            // applied before the rows that depend on it.
                            applyProfileSettings(BackupActivity.this);
                            applyThemeSettings(BackupActivity.this);
                            ensureSlidingMenuSettings(BackupActivity.this);
                            ensureSwipeSettings(BackupActivity.this);
                            // Clears the "ledgerOption" preferences completely rather than
                            // migrating them, so ledger options fall back to their defaults after
                            // a restore.
                            SharedPreferences ledgerPrefs = getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ledgerEditor = ledgerPrefs.edit();
                            ledgerEditor.clear();
                            ledgerEditor.commit();
                            settingsHelper.setBudgerRepeatUpdate();
                            settingsHelper.setSlidingMenuLanguageUpdate();
                            // The tracker helpers run after the theme, because a missing tracker
                            // row takes its first colour from AppSettings.pointColor.
                            ensureChartSettings(BackupActivity.this);
                            ensureTimeTrackerSettings(BackupActivity.this);
                            ensureHabitTrackerSettings(BackupActivity.this);
                            StringUtil.showStatusBar(BackupActivity.this);
                            // Alarms are re-armed from the restored database, since the alarms set
                            // before the restore no longer match its rows.
                            rescheduleAlarms(BackupActivity.this);

                            // The flags tell other screens held by the application to reload lists
                            // and re-theme; app3 is checked in case the cast in onCreate produced
                            // null.
                            if(app3 != null) {
                                app3.isRemindListReload = true;
                                app3.isThemaChange = true;
                            }

                            // Widgets are refreshed last, after every table and setting they might
                            // read has been rewritten.
                            sendWidgetUpdates(BackupActivity.this);
                        } else if (ReminderUtils.nvl(resMap.get("RESULT")).equals("-2")) {
                            new AlertDialog.Builder(BackupActivity.this)
                                    .setMessage(getString(R.string.restore_no_file_msg))
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } else {
                            StringUtil.showToast(getApplicationContext(), getString(R.string.restore_fail_msg), Toast.LENGTH_LONG);
                        }
                        dismissLoading();
                        disposable.dispose();
                    }
                }, new RestoreErrorListener(BackupActivity.this));
    }

    public final void showLoading() {
        // A new dialog is created on each call. If construction or show throws, the exception is
        // swallowed and loadingDialog may still point at an earlier dialog.
        try {
            String loadingMessage = getResources().getString(R.string.loading);
            loadingDialog = new MessageDialog(BackupActivity.this, loadingMessage);
            // A transparent window background so only the dialog's own layout is drawn.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Non-cancelable, so back presses cannot hide the dialog while work runs; only
            // dismissLoading closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
        }
    }

    public final void dismissLoading() {
        // Checking for null and isShowing lets callers invoke this twice, or before any dialog
        // exists, without error.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends each of the seven widget providers an explicit ACTION_APPWIDGET_UPDATE broadcast
     * carrying its current widget IDs. Each provider has its own try, so a failure for one still
     * lets the others refresh.
     */
    public static void sendWidgetUpdates(BackupActivity activity) {
        try {
            Intent lineIntent = new Intent(activity, WidgetProviderLine.class);
            lineIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager lineManager1 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName lineComponent = new ComponentName(activity.getApplication(), WidgetProviderLine.class);
            // getAppWidgetIds lists only the instances of this provider placed on the home screen;
            // with none placed the array is empty and the provider gets nothing to redraw.
            int[] lineWidgetIds = lineManager1.getAppWidgetIds(lineComponent);
            lineIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, lineWidgetIds);
            activity.sendBroadcast(lineIntent);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetProvider: an explicit component, the update action and this
            // provider's own widget IDs.
            Intent intent2 = new Intent(activity, WidgetProvider.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager2 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component2 = new ComponentName(activity.getApplication(), WidgetProvider.class);

            int[] ids2 = manager2.getAppWidgetIds(component2);
            intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            activity.sendBroadcast(intent2);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetDdayProvider.
            Intent intent3 = new Intent(activity, WidgetDdayProvider.class);
            intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager3 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component3 = new ComponentName(activity.getApplication(), WidgetDdayProvider.class);

            int[] ids3 = manager3.getAppWidgetIds(component3);
            intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
            activity.sendBroadcast(intent3);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetProviderMemoList.
            Intent intent4 = new Intent(activity, WidgetProviderMemoList.class);
            intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager4 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component4 = new ComponentName(activity.getApplication(), WidgetProviderMemoList.class);

            int[] ids4 = manager4.getAppWidgetIds(component4);
            intent4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids4);
            activity.sendBroadcast(intent4);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetMemoProvider.
            Intent intent5 = new Intent(activity, WidgetMemoProvider.class);
            intent5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager5 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component5 = new ComponentName(activity.getApplication(), WidgetMemoProvider.class);

            int[] ids5 = manager5.getAppWidgetIds(component5);
            intent5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids5);
            activity.sendBroadcast(intent5);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetProviderWeekLine.
            Intent intent6 = new Intent(activity, WidgetProviderWeekLine.class);
            intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager6 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component6 = new ComponentName(activity.getApplication(), WidgetProviderWeekLine.class);

            int[] ids6 = manager6.getAppWidgetIds(component6);
            intent6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids6);
            activity.sendBroadcast(intent6);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetLedgerProvider, the last of the seven.
            Intent intent7 = new Intent(activity, WidgetLedgerProvider.class);
            intent7.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager manager7 = AppWidgetManager.getInstance(activity.getApplication());
            ComponentName component7 = new ComponentName(activity.getApplication(), WidgetLedgerProvider.class);

            int[] ids7 = manager7.getAppWidgetIds(component7);
            intent7.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids7);
            activity.sendBroadcast(intent7);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the restored profile into the "userInfo" preferences and the AppSettings identity
     * fields. A null profile resets only AppSettings to empty values and default colours, and
     * leaves the "userInfo" preferences as they were.
     */
    public static void applyProfileSettings(BackupActivity activity) {
        // A fresh RemindDao replaces the activity's field so the reads below, and every helper
        // called after this one, go through a new instance after the restore.
        activity.settingsHelper = new RemindDao(activity);

        Profile profile = activity.settingsHelper.getProfile();

        String color = "";
        String text_color = "";

        if (profile != null) {

            if (ReminderUtils.nvl(profile.color).equals("")) {
                // An empty stored colour falls back to the profile_color resource. Masking with
                // 0xFFFFFF drops the alpha byte and "%06X" pads to six hex digits, so 0xFF3A7BD5
                // becomes "#3A7BD5" and 0xFF00007F becomes "#00007F".
                color = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.profile_color)));
            } else {
                color = profile.color;
            }

            if (ReminderUtils.nvl(profile.textColor).equals("")) {
                text_color = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.profile_text_color)));
            } else {
                text_color = profile.textColor;
            }

            SharedPreferences pref = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("uid", profile.uid);
            editor.putString("name", profile.name);
            // The preference gets nvl(photo) while AppSettings.photo below receives profile.photo
            // as it is.
            editor.putString("photo", ReminderUtils.nvl(profile.photo));
            editor.putString("color", color);
            editor.putString("textColor", text_color);
            // commit writes synchronously, so the values are on disk before the next helper runs.
            editor.commit();

            AppSettings.getInstance();
            AppSettings.uid = profile.uid;

            AppSettings.getInstance();
            AppSettings.name = profile.name;

            AppSettings.getInstance();
            AppSettings.photo = profile.photo;

            AppSettings.getInstance();
            AppSettings.color = color;

            AppSettings.getInstance();
            AppSettings.textColor = text_color;

        } else {

            AppSettings.getInstance();
            AppSettings.uid = "";

            AppSettings.getInstance();
            AppSettings.name = "";

            AppSettings.getInstance();
            AppSettings.photo = "";

            AppSettings.getInstance();
            // Same default derivation as above, applied when no profile row exists at all.
            AppSettings.color = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.profile_color)));

            AppSettings.getInstance();
            AppSettings.textColor = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.profile_text_color)));
        }

    }

    /**
     * Copies the restored theme row into AppSettings and the "appSetting" preferences, then the
     * character and sticker choices from the settings row. The field mapping is data3 font, data4
     * top font, data5 background, data6 top background, data7 line, data8 point, data9 title line,
     * data11 and data12 today colours, and data16 and data17 button type and colour.
     */
    public static void applyThemeSettings(BackupActivity activity) {
        PhotoItem thema_item = activity.settingsHelper.getThemaColor();

        if (thema_item != null) {

            // Integer.parseInt below can throw. When it does, the catch skips the rest of this
            // block: fields already assigned stay in AppSettings, but nothing from this block is
            // written to the preferences.
            try {
                AppSettings.getInstance();
                AppSettings.fontColor = thema_item.data3;

                AppSettings.getInstance();
                AppSettings.topFontColor = thema_item.data4;

                AppSettings.getInstance();
                AppSettings.bgColor = thema_item.data5;

                AppSettings.getInstance();
                AppSettings.topBgColor = thema_item.data6;

                AppSettings.getInstance();
                AppSettings.lineColor = thema_item.data7;

                AppSettings.getInstance();
                AppSettings.pointColor = thema_item.data8;

                AppSettings.getInstance();
                AppSettings.titleLineColor = thema_item.data9;

                AppSettings.getInstance();
                AppSettings.calTodayColor = thema_item.data11;
                AppSettings.getInstance();
                AppSettings.calTodayFontColor = thema_item.data12;

                // Defaults when the numeric field is empty: topBgIcon 1 from data13, bgIcon 0 from
                // data15, statusBarFontColor 1 from data14.
                int topBgIconNum = 1;
                if (!ReminderUtils.nvl(thema_item.data13).equals("")) {
                    topBgIconNum = Integer.parseInt(thema_item.data13);
                }

                AppSettings.getInstance();
                AppSettings.topBgIcon = topBgIconNum;

                int bgIconNum = 0;
                if (!ReminderUtils.nvl(thema_item.data15).equals("")) {
                    bgIconNum = Integer.parseInt(thema_item.data15);
                }
                AppSettings.getInstance();
                AppSettings.bgIcon = bgIconNum;

                int status_bar_font_color = 1;
                if (!ReminderUtils.nvl(thema_item.data14).equals("")) {
                    status_bar_font_color = Integer.parseInt(thema_item.data14);
                }
                AppSettings.getInstance();
                AppSettings.statusBarFontColor = status_bar_font_color;

                AppSettings.getInstance();
                AppSettings.btnType = thema_item.data16;

                AppSettings.getInstance();
                AppSettings.btnColor = thema_item.data17;

                // The preferences are filled from AppSettings after all assignments, so they hold
                // the values just set above.
                SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                AppSettings.getInstance();
                editor.putString("fontColor", AppSettings.fontColor);
                AppSettings.getInstance();
                editor.putString("topFontColor", AppSettings.topFontColor);
                AppSettings.getInstance();
                editor.putString("bgColor", AppSettings.bgColor);
                AppSettings.getInstance();
                editor.putString("topBgColor", AppSettings.topBgColor);
                AppSettings.getInstance();
                editor.putString("lineColor", AppSettings.lineColor);
                AppSettings.getInstance();
                editor.putString("pointColor", AppSettings.pointColor);
                AppSettings.getInstance();
                editor.putString("titleLineColor", AppSettings.titleLineColor);
                AppSettings.getInstance();
                editor.putString("calTodayColor", AppSettings.calTodayColor);
                AppSettings.getInstance();
                editor.putString("calTodayFontColor", AppSettings.calTodayFontColor);
                AppSettings.getInstance();
                editor.putInt("statusBarFontColor", AppSettings.statusBarFontColor);
                AppSettings.getInstance();
                editor.putInt("topBgIcon", AppSettings.topBgIcon);
                AppSettings.getInstance();
                editor.putInt("bgIcon", AppSettings.bgIcon);
                AppSettings.getInstance();
                editor.putString("btnType", AppSettings.btnType);

                AppSettings.getInstance();
                editor.putString("btnColor", AppSettings.btnColor);
                editor.commit();


            } catch (Exception e) {
            }
        }

        // Character (data8, data9) and sticker (data10, data11) come from the same settings row.
        // Each pair is committed separately, and a null row leaves both unchanged.
        SettingItem appSetting = activity.settingsHelper.getCharacter();
        if (appSetting != null) {
            AppSettings.getInstance();
            AppSettings.charType = appSetting.data8;
            AppSettings.getInstance();
            AppSettings.charName = appSetting.data9;

            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putString("charType", AppSettings.charType);
            AppSettings.getInstance();
            editor.putString("charName", AppSettings.charName);
            editor.commit();
        }

        if (appSetting != null) {
            AppSettings.getInstance();
            AppSettings.stickerType = appSetting.data10;
            AppSettings.getInstance();
            AppSettings.stickerName = appSetting.data11;

            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putString("stickerType", AppSettings.stickerType);
            AppSettings.getInstance();
            editor.putString("stickerName", AppSettings.stickerName);
            editor.commit();
        }


    }

    /**
     * Inserts the default drawer menu only when the restored database has no sliding-menu rows.
     * That is eleven SLIDING_MENU rows ordered by data5 "1" to "11" and one QUICK_MENU row for
     * TODAY_DIARY with order "0".
     */
    public static void ensureSlidingMenuSettings(BackupActivity activity) {
        if (activity.settingsHelper.getSlidingMenuList().size() == 0) {
            PhotoItem sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            // Labels are taken from string resources in the current locale at restore time, so the
            // stored text follows the device language.
            sliding_item.data3 = activity.getResources().getString(R.string.group_list);
            sliding_item.data4 = "GROUP";
            sliding_item.data5 = "1";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.memo_list);
            sliding_item.data4 = "MEMO";
            sliding_item.data5 = "2";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.dday_list);
            sliding_item.data4 = "DDAY";
            sliding_item.data5 = "3";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.calendar_menu);
            sliding_item.data4 = "CALENDAR";
            sliding_item.data5 = "4";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.search);
            sliding_item.data4 = "SEARCH";
            sliding_item.data5 = "5";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.ledger_main);
            sliding_item.data4 = "LEDGER";
            sliding_item.data5 = "6";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.ledger_cal_title);
            sliding_item.data4 = "LEDGER_CAL";
            sliding_item.data5 = "7";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.today_diary_title);
            sliding_item.data4 = "TODAY_DIARY";
            sliding_item.data5 = "8";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.color_setting);
            sliding_item.data4 = "THEMA";
            sliding_item.data5 = "9";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.widget_setting);
            // The key "WIDGER" is stored as written, and readers of these rows must match it
            // exactly.
            sliding_item.data4 = "WIDGER";
            sliding_item.data5 = "10";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "SLIDING_MENU";
            sliding_item.data2 = "SLIDING_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.setting_title);
            sliding_item.data4 = "SETTING";
            sliding_item.data5 = "11";

            activity.settingsHelper.setMultiInfo(sliding_item);
            sliding_item = new PhotoItem();

            sliding_item.data1 = "QUICK_MENU";
            sliding_item.data2 = "QUICK_MENU_SETTING";
            sliding_item.data3 = activity.getResources().getString(R.string.today_diary_title);
            sliding_item.data4 = "TODAY_DIARY";
            sliding_item.data5 = "0";

            activity.settingsHelper.setMultiInfo(sliding_item);
        }
    }

    /**
     * Loads swipe options into AppSettings and the "appSetting" preferences. When the restored
     * database has none, it first inserts a default row. data3 "Y" enables finish-swipe; data4 to
     * data8 are the finish, restore, delete, defer and pin backgrounds, data9 to data13 their text
     * colours, and data14 and data15 the next-defer colours.
     */
    public static void ensureSwipeSettings(BackupActivity activity) {
        PhotoItem swipe_item = activity.settingsHelper.getSwipeSetting();
        if (swipe_item == null) {
            swipe_item = new PhotoItem();

            swipe_item.data1 = "SWIPE_SETTING";
            swipe_item.data2 = "SWIPE_OPTION";
            swipe_item.data3 = "Y";
            swipe_item.data4 = "#D2E9E1";
            swipe_item.data5 = "#B6DCB6";
            swipe_item.data6 = "#FFDEE1";
            swipe_item.data7 = "#F8DDA9";
            swipe_item.data8 = "#D2E9E1";
            swipe_item.data9 = "#292939";
            swipe_item.data10 = "#292939";
            swipe_item.data11 = "#292939";
            swipe_item.data12 = "#292939";
            swipe_item.data13 = "#292939";
            swipe_item.data14 = "#E7E7F7";
            swipe_item.data15 = "#292939";

            // The default row is stored in the database before it is mirrored, so later reads see
            // the same values.
            activity.settingsHelper.setMultiInfo(swipe_item);

            AppSettings.getInstance();
            AppSettings.isFinishSiwpe = true;
            AppSettings.getInstance();
            AppSettings.finishBgColor = swipe_item.data4;
            AppSettings.getInstance();
            AppSettings.restoreBgColor = swipe_item.data5;
            AppSettings.getInstance();
            AppSettings.deleteBgColor = swipe_item.data6;
            AppSettings.getInstance();
            AppSettings.deferBgColor = swipe_item.data7;
            AppSettings.getInstance();
            AppSettings.pinBgColor = swipe_item.data8;
            AppSettings.getInstance();
            AppSettings.finishTextColor = swipe_item.data9;
            AppSettings.getInstance();
            AppSettings.restoreTextColor = swipe_item.data10;
            AppSettings.getInstance();
            AppSettings.deleteTextColor = swipe_item.data11;
            AppSettings.getInstance();
            AppSettings.deferTextColor = swipe_item.data12;
            AppSettings.getInstance();
            AppSettings.pinTextColor = swipe_item.data13;
            AppSettings.getInstance();
            AppSettings.nextDeferBgColor = swipe_item.data14;
            AppSettings.getInstance();
            AppSettings.nextDeferTextColor = swipe_item.data15;


            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putBoolean("isFinishSiwpe", AppSettings.isFinishSiwpe);
            AppSettings.getInstance();
            editor.putString("finishBgColor", AppSettings.finishBgColor);
            AppSettings.getInstance();
            editor.putString("restoreBgColor", AppSettings.restoreBgColor);
            AppSettings.getInstance();
            editor.putString("deleteBgColor", AppSettings.deleteBgColor);
            AppSettings.getInstance();
            editor.putString("deferBgColor", AppSettings.deferBgColor);
            AppSettings.getInstance();
            editor.putString("pinBgColor", AppSettings.pinBgColor);
            AppSettings.getInstance();
            editor.putString("finishTextColor", AppSettings.finishTextColor);
            AppSettings.getInstance();
            editor.putString("restoreTextColor", AppSettings.restoreTextColor);
            AppSettings.getInstance();
            editor.putString("deleteTextColor", AppSettings.deleteTextColor);
            AppSettings.getInstance();
            editor.putString("deferTextColor", AppSettings.deferTextColor);
            AppSettings.getInstance();
            editor.putString("pinTextColor", AppSettings.pinTextColor);
            AppSettings.getInstance();
            editor.putString("nextDeferBgColor", AppSettings.nextDeferBgColor);
            AppSettings.getInstance();
            editor.putString("nextDeferTextColor", AppSettings.nextDeferTextColor);

            editor.commit();

        } else {
            // For an existing row, only the exact value "Y" enables finish-swipe; anything else,
            // including empty, disables it.
            if (ReminderUtils.nvl(swipe_item.data3).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.isFinishSiwpe = true;


            } else {
                AppSettings.getInstance();
                AppSettings.isFinishSiwpe = false;
            }

            // Each empty colour falls back to the same default used when inserting, but the
            // fallback goes only to AppSettings and the preferences; the database row keeps its
            // empty field.
            if (!ReminderUtils.nvl(swipe_item.data4).equals("")) {
                AppSettings.getInstance();
                AppSettings.finishBgColor = swipe_item.data4;

            } else {
                AppSettings.getInstance();
                AppSettings.finishBgColor = "#D2E9E1";
            }

            if (!ReminderUtils.nvl(swipe_item.data5).equals("")) {
                AppSettings.getInstance();
                AppSettings.restoreBgColor = swipe_item.data5;


            } else {
                AppSettings.getInstance();
                AppSettings.restoreBgColor = "#B6DCB6";
            }

            if (!ReminderUtils.nvl(swipe_item.data6).equals("")) {
                AppSettings.getInstance();
                AppSettings.deleteBgColor = swipe_item.data6;

            } else {
                AppSettings.getInstance();
                AppSettings.deleteBgColor = "#FFDEE1";
            }

            if (!ReminderUtils.nvl(swipe_item.data7).equals("")) {
                AppSettings.getInstance();
                AppSettings.deferBgColor = swipe_item.data7;

            } else {
                AppSettings.getInstance();
                AppSettings.deferBgColor = "#F8DDA9";
            }

            if (!ReminderUtils.nvl(swipe_item.data8).equals("")) {
                AppSettings.getInstance();
                AppSettings.pinBgColor = swipe_item.data8;

            } else {
                AppSettings.getInstance();
                AppSettings.pinBgColor = "#D2E9E1";
            }


            if (!ReminderUtils.nvl(swipe_item.data9).equals("")) {
                AppSettings.getInstance();
                AppSettings.finishTextColor = swipe_item.data9;

            } else {
                AppSettings.getInstance();
                AppSettings.finishTextColor = "#292939";
            }

            if (!ReminderUtils.nvl(swipe_item.data10).equals("")) {
                AppSettings.getInstance();
                AppSettings.restoreTextColor = swipe_item.data10;


            } else {
                AppSettings.getInstance();
                AppSettings.restoreTextColor = "#292939";
            }

            if (!ReminderUtils.nvl(swipe_item.data11).equals("")) {
                AppSettings.getInstance();
                AppSettings.deleteTextColor = swipe_item.data11;

            } else {
                AppSettings.getInstance();
                AppSettings.deleteTextColor = "#292939";
            }

            if (!ReminderUtils.nvl(swipe_item.data12).equals("")) {
                AppSettings.getInstance();
                AppSettings.deferTextColor = swipe_item.data12;


            } else {
                AppSettings.getInstance();
                AppSettings.deferTextColor = "#292939";
            }

            if (!ReminderUtils.nvl(swipe_item.data13).equals("")) {
                AppSettings.getInstance();
                AppSettings.pinTextColor = swipe_item.data13;

            } else {
                AppSettings.getInstance();
                AppSettings.pinTextColor = "#292939";
            }

            if (!ReminderUtils.nvl(swipe_item.data14).equals("")) {
                AppSettings.getInstance();
                AppSettings.nextDeferBgColor = swipe_item.data14;

            } else {
                AppSettings.getInstance();
                AppSettings.nextDeferBgColor = "#E7E7F7";
            }

            if (!ReminderUtils.nvl(swipe_item.data15).equals("")) {
                AppSettings.getInstance();
                AppSettings.nextDeferTextColor = swipe_item.data15;

            } else {
                AppSettings.getInstance();
                AppSettings.nextDeferTextColor = "#292939";
            }

            // Both branches finish by writing the same thirteen preference keys, so the
            // preferences always mirror AppSettings after this call.
            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putBoolean("isFinishSiwpe", AppSettings.isFinishSiwpe);
            AppSettings.getInstance();
            editor.putString("finishBgColor", AppSettings.finishBgColor);
            AppSettings.getInstance();
            editor.putString("restoreBgColor", AppSettings.restoreBgColor);
            AppSettings.getInstance();
            editor.putString("deleteBgColor", AppSettings.deleteBgColor);
            AppSettings.getInstance();
            editor.putString("deferBgColor", AppSettings.deferBgColor);
            AppSettings.getInstance();
            editor.putString("pinBgColor", AppSettings.pinBgColor);
            AppSettings.getInstance();
            editor.putString("finishTextColor", AppSettings.finishTextColor);
            AppSettings.getInstance();
            editor.putString("restoreTextColor", AppSettings.restoreTextColor);
            AppSettings.getInstance();
            editor.putString("deleteTextColor", AppSettings.deleteTextColor);
            AppSettings.getInstance();
            editor.putString("deferTextColor", AppSettings.deferTextColor);
            AppSettings.getInstance();
            editor.putString("pinTextColor", AppSettings.pinTextColor);
            AppSettings.getInstance();
            editor.putString("nextDeferBgColor", AppSettings.nextDeferBgColor);
            AppSettings.getInstance();
            editor.putString("nextDeferTextColor", AppSettings.nextDeferTextColor);
            editor.commit();
        }
    }

    /**
     * Loads chart options, inserting "Y", "#292939" and "P" when no row exists. Both branches
     * mirror data3 as a boolean and data4 and data5 as-is into AppSettings and the preferences.
     */
    public static void ensureChartSettings(BackupActivity activity) {
        PhotoItem chart_item = activity.settingsHelper.getChartSetting();
        if (chart_item == null) {
            chart_item = new PhotoItem();

            chart_item.data1 = "CHART_SETTING";
            chart_item.data2 = "CHART_OPTION";
            chart_item.data3 = "Y";
            chart_item.data4 = "#292939";
            chart_item.data5 = "P";

            activity.settingsHelper.setMultiInfo(chart_item);

            // The freshly built row always has "Y" here, so this test only keeps the branch shaped
            // like the one for an existing row.
            if (ReminderUtils.nvl(chart_item.data3).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.isChartShow = true;
            } else {
                AppSettings.getInstance();
                AppSettings.isChartShow = false;
            }

            AppSettings.getInstance();
            AppSettings.chartTextColor = chart_item.data4;

            AppSettings.getInstance();
            AppSettings.chartFlag = chart_item.data5;

            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putBoolean("isChartShow", AppSettings.isChartShow);
            AppSettings.getInstance();
            editor.putString("chartTextColor", AppSettings.chartTextColor);
            AppSettings.getInstance();
            editor.putString("chartFlag", AppSettings.chartFlag);

            editor.commit();

        } else {
            if (ReminderUtils.nvl(chart_item.data3).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.isChartShow = true;
            } else {
                AppSettings.getInstance();
                AppSettings.isChartShow = false;
            }

            // Unlike the swipe colours, data4 and data5 of an existing row are copied without a
            // fallback, so an empty or null value is stored as it is.
            AppSettings.getInstance();
            AppSettings.chartTextColor = chart_item.data4;

            AppSettings.getInstance();
            AppSettings.chartFlag = chart_item.data5;

            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putBoolean("isChartShow", AppSettings.isChartShow);
            AppSettings.getInstance();
            editor.putString("chartTextColor", AppSettings.chartTextColor);
            AppSettings.getInstance();
            editor.putString("chartFlag", AppSettings.chartFlag);

            editor.commit();
        }
    }

    /**
     * When no time-tracker row exists, inserts one with type "T", the point colour, main icon "Y"
     * and "0". Otherwise it maps data5 "Y" to timeTrackerMainIcon 1, else 0, and saves that. The
     * insert branch leaves timeTrackerMainIcon and its preference untouched.
     */
    public static void ensureTimeTrackerSettings(BackupActivity activity) {
        PhotoItem time_tracker_item = activity.settingsHelper.getTimeTrackerSetting();
        if (time_tracker_item == null) {
            AppSettings.getInstance();
            // The colour falls back in steps: the current point colour, then the value after
            // ReminderUtils.loadUserData reloads settings, then "#232323" if both are empty.
            String firstColor = AppSettings.pointColor;
            if (ReminderUtils.nvl(firstColor).equals("")) {
                ReminderUtils.loadUserData(activity);
                AppSettings.getInstance();
                firstColor = AppSettings.pointColor;
                if (ReminderUtils.nvl(firstColor).equals("")) {
                    firstColor = "#232323";
                }
            }

            time_tracker_item = new PhotoItem();

            time_tracker_item.data1 = "TIME_TRACKER";
            time_tracker_item.data2 = "TIME_TRACKER_SETTING";
            time_tracker_item.data3 = "T";
            time_tracker_item.data4 = firstColor;
            time_tracker_item.data5 = "Y";
            time_tracker_item.data6 = "0";

            // Inserted through setMultiInfo3, not the setMultiInfo used for the menu, swipe and
            // chart rows.
            activity.settingsHelper.setMultiInfo3(time_tracker_item);

        } else {
            if (ReminderUtils.nvl(time_tracker_item.data5).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.timeTrackerMainIcon = 1;
            } else {
                AppSettings.getInstance();
                AppSettings.timeTrackerMainIcon = 0;
            }
            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putInt("timeTrackerMainIcon", AppSettings.timeTrackerMainIcon);
            editor.commit();
        }
    }


    /**
     * Same as the time-tracker helper for the habit tracker row, without the fourth value. Only an
     * existing row updates habitTrackerMainIcon, with 1 for "Y" and 0 otherwise.
     */
    public static void ensureHabitTrackerSettings(BackupActivity activity) {
        PhotoItem habit_tracker_item = activity.settingsHelper.getHabitTrackerSetting();
        if (habit_tracker_item == null) {
            AppSettings.getInstance();
            String firstColor = AppSettings.pointColor;
            if (ReminderUtils.nvl(firstColor).equals("")) {
                ReminderUtils.loadUserData(activity);
                AppSettings.getInstance();
                firstColor = AppSettings.pointColor;
                if (ReminderUtils.nvl(firstColor).equals("")) {
                    firstColor = "#232323";
                }
            }

            habit_tracker_item = new PhotoItem();

            habit_tracker_item.data1 = "HABIT_TRACKER";
            habit_tracker_item.data2 = "HABIT_TRACKER_SETTING";
            habit_tracker_item.data3 = "T";
            habit_tracker_item.data4 = firstColor;
            habit_tracker_item.data5 = "Y";

            activity.settingsHelper.setMultiInfo3(habit_tracker_item);

        } else {
            if (ReminderUtils.nvl(habit_tracker_item.data5).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.habitTrackerMainIcon = 1;
            } else {
                AppSettings.getInstance();
                AppSettings.habitTrackerMainIcon = 0;
            }
            SharedPreferences pref = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            AppSettings.getInstance();
            editor.putInt("habitTrackerMainIcon", AppSettings.habitTrackerMainIcon);
            editor.commit();
        }
    }


    /**
     * Reads the auto-backup row and updates the fields, the switch icon and the time text.
     * getAutoBackup must return a row: a null result throws at the first field access, outside any
     * try.
     */
    public final void loadAutoBackupSettings() {
        SettingItem appsettings = settingsHelper.getAutoBackup();
        autoBackupIdx = appsettings.idx;
        autoBackupFlag = appsettings.auto_backup;
        autoBackupTime = appsettings.auto_backup_time;

        // Missing values default to off and "23:00", so a fresh install shows 11 PM with the
        // switch off.
        if (ReminderUtils.nvl(autoBackupFlag).equals("")) {
            autoBackupFlag = "N";
        }
        if (ReminderUtils.nvl(autoBackupTime).equals("")) {
            autoBackupTime = "23:00";
        }

        if (ReminderUtils.nvl(autoBackupFlag).equals("Y")) {
            if (bgIcon == 0) {
                useImage.setImageResource(R.drawable.push_on_w);
            } else {
                useImage.setImageResource(R.drawable.push_on);
            }
        } else {
            if (bgIcon == 0) {
                useImage.setImageResource(R.drawable.push_off_w);
            } else {
                useImage.setImageResource(R.drawable.push_off);
            }
        }

        // "[:]" is a character class matching a single colon, the same as ":". "23:00" gives hour
        // 23 and minute 0. A stored time without a colon, or with non-digits, throws here, and
        // nothing catches it.
        String[] times = autoBackupTime.split("[:]");
        hour = Integer.parseInt(times[0]);
        minute = Integer.parseInt(times[1]);

        timeText.setText(StringUtil.getNotiTime(BackupActivity.this, hour, minute, timeNotiType));
    }

    /**
     * Re-arms alarms after a restore. It deletes alarms whose date and time are already past,
     * re-sets every alarm of each schedule group's default schedule, re-arms auto backup when it
     * is on, and always re-arms the midnight alarm.
     */
    public static void rescheduleAlarms(BackupActivity activity) {

        ArrayList<AlarmItem> alarmList = activity.settingsHelper.getAllAlarm();

        // StringUtil.dtCurrent() must produce the same "yyyy-MM-dd HH:mm" pattern or the parse
        // throws. A row that fails to parse is logged and kept.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Iterator<AlarmItem> iterator = alarmList.iterator();
        while (iterator.hasNext()) {
            AlarmItem item = iterator.next();
            try {
                Date today = dateFormat.parse(StringUtil.dtCurrent());
                Date alarmDate = dateFormat.parse(item.alarmDate + " " + item.alarmTime);
                // The test is strict: an alarm one minute before now is deleted from the database,
                // while one at the current minute is kept.
                if (alarmDate.getTime() < today.getTime()) {
                    activity.settingsHelper.alarmDelete(item.idx);
                    iterator.remove();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each group row supplies a schGroupIdx. getDefaultAlarmSchIdx maps it to a schedule, and
        // every alarm of that schedule is cancelled and set again so no stale system alarm stays
        // alongside the new one.
        ArrayList<AlarmItem> groupAlarmList = activity.settingsHelper.getAlarmSchGroupIdx();

        for (int i = 0; i < groupAlarmList.size(); i++) {
            int defaultGroupIdx = activity.settingsHelper.getDefaultAlarmSchIdx(groupAlarmList.get(i).schGroupIdx);

            ArrayList<AlarmItem> list = activity.settingsHelper.getAlarmSch(defaultGroupIdx);
            for (int j = 0; j < list.size(); j++) {
                StringUtil.alarmCancel(activity, list.get(j).idx);
                ReminderUtils.setAlarm(activity, list.get(j));
            }
        }

        // Auto backup is re-armed only when the restored row has flag "Y" and a non-empty time,
        // again as idx -1 with cancel before set.
        try {
            SettingItem appSettings = activity.settingsHelper.getAutoBackup();
            if (appSettings != null) {
                String auto_backup = appSettings.auto_backup;
                String auto_backup_time = appSettings.auto_backup_time;

                if (ReminderUtils.nvl(auto_backup).equals("Y") && !ReminderUtils.nvl(auto_backup_time).equals("")) {

                    AlarmItem alarmItem = new AlarmItem();
                    alarmItem.idx = -1;
                    alarmItem.alarmDate = "";
                    alarmItem.alarmTime = auto_backup_time;
                    alarmItem.schIdx = 0;
                    alarmItem.schGroupIdx = 0;
                    alarmItem.alarmFlag = "AUTO_BACKUP";

                    // Cancel -> Set
                    StringUtil.alarmCancel(activity, -1);
                    ReminderUtils.setAlarm(activity, alarmItem);
                }
            }
        } catch (Exception e) {
        }

        // The midnight alarm uses the fixed idx -3 at "00:00" with flag "MIDNIGHT". It is always
        // re-armed, and its own try keeps a failure from affecting the steps above.
        try {
            AlarmItem alarmItem = new AlarmItem();
            alarmItem.idx = -3;
            alarmItem.alarmDate = "";
            alarmItem.alarmTime = "00:00";
            alarmItem.schIdx = 0;
            alarmItem.schGroupIdx = 0;
            alarmItem.alarmFlag = "MIDNIGHT";

            // Cancel -> Set
            StringUtil.alarmCancel(activity, -3);
            ReminderUtils.setAlarm(activity, alarmItem);
        } catch (Exception e) {
        }
    }

    /**
     * Orders file entries newest first by datetime.
     */
    public static class DateTimeComparator implements Comparator<FileEntry> {
        @Override
        public int compare(FileEntry lhs, FileEntry rhs) {

            // Explicit comparisons instead of subtraction, so large datetime values cannot
            // overflow the int result; equal times return 0 and keep their relative order in a
            // stable sort.
            if (lhs.datetime > rhs.datetime) {
                return -1;
            } else if (lhs.datetime < rhs.datetime) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Copies one path to another only if the source exists. FileOutputStream creates or truncates
     * the target, and any I/O error is swallowed, which can leave a partial target.
     */
    public void fileCopy(String inFileName, String outFileName) {
        File inFile = new File(inFileName);
        if (inFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(inFile);
                FileOutputStream fos = new FileOutputStream(outFileName);
                int readcount = 0;
                byte[] buffer = new byte[1024];
                while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                    fos.write(buffer, 0, readcount);
                }
                fos.close();
                fis.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same 1 KB copy without the existence check; a missing source throws FileNotFoundException,
     * which is swallowed, and the target is then not touched.
     */
    public void realFileCopy(File file1, File file2) {
        try {
            FileInputStream fis = new FileInputStream(file1);
            FileOutputStream newfos = new FileOutputStream(file2);
            int readcount = 0;
            byte[] buffer = new byte[1024];

            while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
                newfos.write(buffer, 0, readcount);
            }

            newfos.close();
            fis.close();
        } catch (Exception e) {
        }
    }

    /**
     * Copies a content URI into a temporary file and returns it. The result is null only if
     * opening the stream or creating the file throws; a copy that fails later still returns the
     * partly written file.
     */
    public File uriToFile(Uri contentUri) {
        File returnValue = null;

        try {
            InputStream input = getContentResolver().openInputStream(contentUri);

            // createTempFile puts the file in the default temp directory and appends the suffix
            // verbatim, so the name ends in "zip" with no dot before it.
            File tempFile = File.createTempFile("rebornBackupTemp7280", "zip");
            returnValue = tempFile;
            // deleteOnExit asks the JVM to remove the file when it exits normally.
            tempFile.deleteOnExit();

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // A null stream skips the copy and leaves an empty temp file.
            if (input != null) {
                byte[] buffer = new byte[4 * 1024];
                int read;

                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                input.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (Exception e) {
        }

        return returnValue;
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted. Otherwise it starts the permission
     * request with code 3000 and returns false, and the caller's pendingAction tells
     * onRequestPermissionsResult what to resume.
     */
    public boolean checkPermission() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(BackupActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(BackupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(BackupActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            } else {
                ActivityCompat.requestPermissions(BackupActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends a local broadcast with action "kr.co.cysaria.myremind.br_back_msg" and the text under
     * "msg". Only receivers registered with LocalBroadcastManager in this process receive it.
     */
    public void sendMsg(String message) {
        // Any failure while sending is swallowed, so a message that is not delivered gives no
        // sign.
        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BackupActivity.this);
            // The local variable is named Intent, so the next lines call instance methods on it,
            // not static members of the class.
            Intent Intent = new Intent();
            Intent.setAction("kr.co.cysaria.myremind.br_back_msg");
            Intent.putExtra("msg", message);
            localBroadcastManager.sendBroadcast(Intent);
        } catch (Exception e) {
        }
    }

    /**
     * Inner rather than static, so pendingAction, checkPermission, restoreFromServer and
     * startActivityForResult in the callback act on the enclosing activity; the activity field is
     * used only to build the dialog.
     */
    private class RestoreClickListener implements View.OnClickListener {
        private BackupActivity activity;

        public RestoreClickListener(BackupActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            BottomDialog bottomDialog = new BottomDialog(activity);
            bottomDialog.show();

            // Set after show(), which is still before any button can be tapped, because taps are
            // delivered only after this click handler returns.
            bottomDialog.setOnMyClickListener(new BottomDialog.OnMyClickListener() {
                @Override
                public void onClick(String flag) {
                    // "server" restores the device backup through restoreFromServer, once the
                    // permission is present.
                    if (flag.equals("server")) {
                        pendingAction = 2;
                        if (checkPermission()) {
                            restoreFromServer();
                        }
                    } else if (flag.equals("file")) {
                        // "file" opens a document picker whose result is request 1200. Below Q,
                        // the Remind7280 folder is created first so it exists when the user
                        // browses for a backup.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            String appFolder = "Remind7280";
                            String folderPath = Environment.getExternalStorageDirectory() + "/" + appFolder;
                            File folderFile = new File(folderPath);
                            if (!folderFile.exists()) {
                                folderFile.mkdirs();
                            }
                        }

                        try {
                            Intent intent = null;
                            // From API 19, ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a
                            // URI that can be opened as a stream; older versions fall back to
                            // ACTION_GET_CONTENT.
                            if (Build.VERSION.SDK_INT >= 19) {
                                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                            } else {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                            }

                            intent.setType("*/*");
                            startActivityForResult(intent, 1200);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * A bottom-anchored dialog with server, file and cancel buttons. It reports the choice as the
     * string "server" or "file" through OnMyClickListener, and Cancel only dismisses.
     */
    private static class BottomDialog extends Dialog {
        private Context context;
        /**
         * The dialog itself, kept so the anonymous click listeners below can dismiss it.
         */
        private Dialog dialog = this;


        public BottomDialog(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Runs on the first show(). The colour strings from AppSettings are parsed without a try,
         * so they must be valid there too, and each button background must be a GradientDrawable
         * or the cast throws.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.bottom_restore_dialog);

            LinearLayout cancel_btn = findViewById(R.id.ll_cancel);
            TextView cancel_text = findViewById(R.id.tv_cancel);
            LinearLayout server_layout = findViewById(R.id.ll_server);
            TextView server_text = findViewById(R.id.tv_server);
            LinearLayout file_layout = findViewById(R.id.ll_file);
            TextView file_text = findViewById(R.id.tv_file);


            AppSettings.getInstance();
            String fontColor = AppSettings.fontColor;
            AppSettings.getInstance();
            String lineColor = AppSettings.lineColor;
            AppSettings.getInstance();
            String pointColor = AppSettings.pointColor;

            // The outer rows get a white fill with a 1 px border in the line colour.
            GradientDrawable drawable = (GradientDrawable) cancel_btn.getBackground();
            drawable.setColor(StringUtil.getColor(context, R.color.white));
            drawable.setStroke(1, Color.parseColor(lineColor));

            GradientDrawable drawable2 = (GradientDrawable) server_layout.getBackground();
            drawable2.setColor(StringUtil.getColor(context, R.color.white));
            drawable2.setStroke(1, Color.parseColor(lineColor));

            GradientDrawable drawable3 = (GradientDrawable) file_layout.getBackground();
            drawable3.setColor(StringUtil.getColor(context, R.color.white));
            drawable3.setStroke(1, Color.parseColor(lineColor));

            ReminderUtils.setFontType(context, server_text);
            ReminderUtils.setFontType(context, file_text);
            ReminderUtils.setFontType(context, cancel_text);

            cancel_text.setTextColor(Color.parseColor(fontColor));
            server_text.setTextColor(StringUtil.getColor(context, R.color.white));
            file_text.setTextColor(StringUtil.getColor(context, R.color.white));

            // The server and file labels carry their own shape backgrounds filled with the point
            // colour behind white text.
            GradientDrawable drawable4 = (GradientDrawable) server_text.getBackground();
            drawable4.setColor(Color.parseColor(pointColor));
            drawable4.setStroke(1, Color.parseColor(lineColor));

            GradientDrawable drawable5 = (GradientDrawable) file_text.getBackground();
            drawable5.setColor(Color.parseColor(pointColor));
            drawable5.setStroke(1, Color.parseColor(lineColor));

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            server_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the choice is passed on, so a file picker or
                    // loading dialog opened by the callback is not covered by this sheet.
                    dialog.dismiss();
                    onMyClickListener.onClick("server");
                }
            });

            file_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onMyClickListener.onClick("file");
                }
            });

            // Dialog background Transparent
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Dialog position on bottom
            WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
            // Bottom gravity anchors the window to the bottom of the screen; together with the
            // transparent background above, only the layout's own shapes are drawn.
            wlp.gravity = Gravity.BOTTOM;

            this.getWindow().setAttributes(wlp);
        }

        /**
         * Must be set before any button is tapped: server_layout and file_layout call it without a
         * null check.
         */
        BottomDialog.OnMyClickListener onMyClickListener;

        /**
         * Receives "server" or "file" as the flag.
         */
        public interface OnMyClickListener {
            void onClick(String flag);
        }

        public void setOnMyClickListener(final OnMyClickListener onMyClickListener) {
            this.onMyClickListener = onMyClickListener;
        }
    }
}
