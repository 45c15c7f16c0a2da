/*
 * Lets the user pick a country for holiday data and installs the matching holiday database as
 * holidayDB in the app's private holiday_databases folder. selectHolidayDb finds a bundled asset
 * whose name holds the country code between underscores, copies it in with assetCopyDB, and
 * records the choice in shared preferences. When a network is connected, it also starts a
 * background version check whose result goes to HolidayResponseListener. Two main-thread handler
 * messages carry the update further: 1000 downloads downloadFileName into the external image
 * folder, and 100 copies that download over holidayDB through serverCopyDB. Both install paths end
 * by flagging the application's list and week views for reload and refreshing the home-screen
 * widgets.
 */
package kr.co.cysaria.myremind.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.FileDownloadTask;
import app.listeners.HolidayAddClickListener;
import app.listeners.HolidayClickListener;
import app.listeners.HolidayClickListener2;
import app.listeners.HolidayClickListener3;
import app.listeners.HolidayClickListener4;
import app.listeners.HolidayCloseListener;
import app.listeners.HolidayErrorConsumer;
import app.listeners.HolidayJapanListener;
import app.listeners.HolidayPermissionListener;
import app.listeners.HolidayPermissionListener2;
import app.listeners.HolidayPermissionListener3;
import app.listeners.HolidayPermissionListener4;
import app.listeners.HolidayPermissionListener5;
import app.listeners.HolidayResetClickListener;
import app.listeners.HolidayResponseListener;
import app.listeners.HolidayResultConsumer;
import app.listeners.HolidayUsClickListener;
import app.listeners.HolidayVersionTask;
import app.listeners.ThrowableIgnoreConsumer;

import app.util.AppSettings;
import app.util.LoadingDialog;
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

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

public class HolidayActivity extends BaseActivity {
    public final static int UNSET = 0x00000000;

    public RelativeLayout backLayout, headLayout;
    public TextView titleText, usText, krText, jpText, gbText, sgText, caText, auText, ruText, inText, idText, myText, phText, notSetText;
    public ImageView backIcon, usIcon, krIcon, jpIcon, gbIcon, sgIcon, caIcon, auIcon, ruIcon, inIcon, idIcon, myIcon, phIcon, notSetIcon, dotIcon, stickerIcon;
    public LinearLayout rootLayout, titleLayout, stickerLayout;
    public LinearLayout usLayout, krLayout, jpLayout, gbLayout, sgLayout, caLayout, auLayout, ruLayout, inLayout, idLayout, myLayout, phLayout, notSetLayout;
    public LinearLayout usLine, krLine, jpLine, gbLine, sgLine, caLine, auLine, ruLine, inLine, idLine, myLine, phLine;
    public MyRemindApplication application;
    public LoadingDialog progressDialog;
    /**
     * Read by selectHolidayDb and passed to HolidayVersionTask; it is matched as "_" + code + "_",
     * so for "us" an asset named like "holiday_us_1.db" matches while "holiday_usa.db" does not.
     */
    public String countryCode = "";
    /**
     * Asset file name that selectHolidayDb picks and assetCopyDB opens under the databases asset
     * folder; the search only assigns it on a match and does not clear it first.
     */
    public String dbName = "";
    /**
     * Name of the file that downloadFile fetches and serverCopyDB later reads, deletes and stores
     * as the preference "name"; while it is empty, downloadFile shows the network error toast
     * instead of downloading.
     */
    public String downloadFileName = "";
    /**
     * Holds the latest Rx subscription; each new background job started here overwrites it, so
     * only the most recent one is reachable through this field.
     */
    public Disposable subscription;

    /**
     * Bound to the main looper so both steps run on the UI thread; each step swallows its
     * exceptions, so a failed step does not end the activity.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 100 replaces holidayDB with the file already downloaded into the image
                // folder.
                case 100:
                    try {
                        serverCopyDB();
                    } catch (Exception ignored) { }
                    break;
                // Message 1000 fetches downloadFileName from the fixed holiday file endpoint; the
                // result arrives later through HolidayResultConsumer.
                case 1000:
                    try {
                        downloadFile(HolidayActivity.this, "https://share.calendar-app.example/api/holidayFile.php", downloadFileName);
                    } catch (Exception ignored) { }
                    break;
                default:
                    break;
            }
        }
	};

    // Installs the bundled holiday DB matching countryCode, then queries the server when online
    public static void selectHolidayDb(HolidayActivity activity) {
        try {
            // Lists the bundled files under assets/databases and keeps the first name containing
            // the code between underscores, stopping the loop there so later matches are ignored.
            String[] fileNames = activity.getAssets().list("databases");
            for (int i = 0; i < fileNames.length; i++) {
                if (ReminderUtils.nvl(fileNames[i]).indexOf("_" + activity.countryCode + "_") > -1) {
                    activity.dbName = fileNames[i];
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When no name is set, the method does nothing further: no copy, no toast, no preference
        // write and no widget refresh.
        if (!ReminderUtils.nvl(activity.dbName).equals("")) {
            // Removes the current holidayDB first; assetCopyDB then writes the bundled copy at the
            // same path.
            StringUtil.fileDelete("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
            activity.assetCopyDB();

            // commit writes synchronously, so the chosen country and asset name are on disk before
            // the network step starts.
            SharedPreferences.Editor holidayPref = activity.getApplicationContext().getSharedPreferences("holidayDbNmae", MODE_PRIVATE).edit();
            holidayPref.putString("countryCode", activity.countryCode);
            holidayPref.putString("name", activity.dbName);
            holidayPref.commit();

            // getActiveNetworkInfo can return null with no network, hence the null check; only a
            // connected network leads to the server version check.
            NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                String code = activity.countryCode;
                try {
                    // Any loading dialog still showing is dismissed before a new one is created,
                    // so repeated taps do not stack dialogs held by this field.
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) { }
                try {
                    activity.progressDialog = LoadingDialog.show(activity, "", "", true, true, null);
                } catch (Exception ignored) { }
                // Runs HolidayVersionTask with "A" and the country code on the io scheduler, then
                // hands the result on the main thread to HolidayResponseListener, or an error to
                // HolidayErrorConsumer.
                activity.subscription = Observable.fromCallable(new HolidayVersionTask("A", code))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HolidayResponseListener(activity), HolidayErrorConsumer.instance);
            } else {
                // Offline, the bundled database stays installed: the user gets the network toast
                // and the list, week calendar and widgets are told to reload so they show the
                // newly selected country.
                StringUtil.showToast(activity, activity.getString(R.string.holiday_down_network_err), 1);
                if (activity.application != null) {
                    activity.application.isRemindListReload = true;
                    activity.application.isWeekCalReload = true;
                }
                activity.widgetUpdate();
            }
        }
    }

    /**
     * Checks the activity's downloadFileName, not the fileName argument, for emptiness. With a
     * name set, it makes sure the external files image folder exists and downloads url into it on
     * the io scheduler. HolidayResultConsumer receives the result on the main thread, and any
     * error is dropped by ThrowableIgnoreConsumer.
     */
    public static void downloadFile(HolidayActivity activity, String url, String fileName) {
        if (ReminderUtils.nvl(activity.downloadFileName).equals("")) {
            StringUtil.showToast(activity, activity.getString(R.string.network_error_msg), 0);
        } else {
            // Same image subfolder that serverCopyDB reads from, so the two methods must keep this
            // path in step.
            String filePath = activity.getExternalFilesDir(null).getAbsolutePath() + "/" + "image";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            activity.subscription = Observable.fromCallable(new FileDownloadTask(filePath, url, fileName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HolidayResultConsumer(activity), ThrowableIgnoreConsumer.INSTANCE);
        }
    }

    /**
     * Copies assets/databases/<dbName> into holidayDB inside the app's private holiday_databases
     * folder, creating the folder if needed and overwriting any existing file. dbName must name an
     * existing asset. On any IOException the copy stops without a message, so an error part-way
     * through can leave a short or empty file.
     */
    public void assetCopyDB() {
        AssetManager assetManager;
        assetManager = this.getAssets();
        final String DB_PATH = "/data/data/kr.co.cysaria.myremind/holiday_databases";
        final String DB_NAME = "holidayDB";

        File destDir = new File(DB_PATH);
        File destF = new File(DB_PATH + "/" + DB_NAME);

        try {
            InputStream is = assetManager.open("databases/" + dbName);
            BufferedInputStream bis = new BufferedInputStream(is);

            if (!destDir.exists()) {
                //폴더 -디렉토리- 안에 파일 만들거라서 해당 폴더 없으면 만들기
                destDir.mkdirs();
            }

            if (destF.exists()) {
                //파일 있으면 지우고 다시 만들
                destF.delete();
                destF.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(destF);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            int read = -1;
            byte[] buffer = new byte[1024];
            // Reads up to 1024 bytes per pass and writes only the count read, so a final short
            // chunk, say 300 bytes, is written as 300 bytes rather than a full buffer.
            while ((read = bis.read(buffer, 0, 1024)) != -1) {
                bos.write(buffer, 0, read);
            }
            bos.flush();
            bos.close();
            fos.close();
            bis.close();
            is.close();
        }catch (IOException ignored) { }
    }

    /**
     * Returns true only when write-storage permission is already granted. Otherwise it sends a
     * request with code 3000 and returns false at once, so the grant result arrives later through
     * the activity's permission callback, not through this return value. When the rationale flag
     * is false, it also shows a dialog whose positive button opens this app's system settings
     * page.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;

        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3000);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3000);

                try {
                    new AlertDialog.Builder(this, R.style.AppDialog)
                            .setMessage(getString(R.string.write_permi_msg))
                            .setPositiveButton(R.string.write_permi_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the app details screen for this package, where the
                                    // user can grant the permission by hand.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) { }
                            })
                            .show();
                } catch (Exception ignored) { }

            }
        }
        return false;
    }

    /**
     * Deletes the files directly inside holiday_databases, holidayDB included; File.delete fails
     * on a non-empty subfolder, so such folders stay.
     */
    public void deleteDB() {
        final String DB_PATH = "/data/data/kr.co.cysaria.myremind/holiday_databases";
        File destDir = new File(DB_PATH);

        if(destDir.length() > 0) {
            if(destDir.listFiles().length > 0) {
                for (File f : destDir.listFiles()) {
                    f.delete();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);

        application = (MyRemindApplication) this.getApplication();

        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.ll_root);
        titleLayout = findViewById(R.id.ll_title);
        backIcon = findViewById(R.id.iv_back);

        usLayout = findViewById(R.id.ll_us);
        krLayout = findViewById(R.id.ll_kr);
        jpLayout = findViewById(R.id.ll_jp);
        gbLayout = findViewById(R.id.ll_gb);
        sgLayout = findViewById(R.id.ll_sg);
        caLayout = findViewById(R.id.ll_ca);
        auLayout = findViewById(R.id.ll_au);
        ruLayout = findViewById(R.id.ll_ru);
        inLayout = findViewById(R.id.ll_in);
        idLayout = findViewById(R.id.ll_id);
        myLayout = findViewById(R.id.ll_my);
        phLayout = findViewById(R.id.ll_ph);
        notSetLayout = findViewById(R.id.ll_not_set);

        usText = findViewById(R.id.tv_us);
        krText = findViewById(R.id.tv_kr);
        jpText = findViewById(R.id.tv_jp);
        gbText = findViewById(R.id.tv_gb);
        sgText = findViewById(R.id.tv_sg);
        caText = findViewById(R.id.tv_ca);
        auText = findViewById(R.id.tv_au);
        ruText = findViewById(R.id.tv_ru);
        inText = findViewById(R.id.tv_in);
        idText = findViewById(R.id.tv_id);
        myText = findViewById(R.id.tv_my);
        phText = findViewById(R.id.tv_ph);
        notSetText = findViewById(R.id.tv_not_set);

        usIcon = findViewById(R.id.iv_us);
        krIcon = findViewById(R.id.iv_kr);
        jpIcon = findViewById(R.id.iv_jp);
        gbIcon = findViewById(R.id.iv_gb);
        sgIcon = findViewById(R.id.iv_sg);
        caIcon = findViewById(R.id.iv_ca);
        auIcon = findViewById(R.id.iv_au);
        ruIcon = findViewById(R.id.iv_ru);
        inIcon = findViewById(R.id.iv_in);
        idIcon = findViewById(R.id.iv_id);
        myIcon = findViewById(R.id.iv_my);
        phIcon = findViewById(R.id.iv_ph);
        notSetIcon = findViewById(R.id.iv_not_set);

        usLine = findViewById(R.id.ll_us_line);
        krLine = findViewById(R.id.ll_kr_line);
        jpLine = findViewById(R.id.ll_jp_line);
        gbLine = findViewById(R.id.ll_gb_line);
        sgLine = findViewById(R.id.ll_sg_line);
        caLine = findViewById(R.id.ll_ca_line);
        auLine = findViewById(R.id.ll_au_line);
        ruLine = findViewById(R.id.ll_ru_line);
        inLine = findViewById(R.id.ll_in_line);
        idLine = findViewById(R.id.ll_id_line);
        myLine = findViewById(R.id.ll_my_line);
        phLine = findViewById(R.id.ll_ph_line);

        ImageView characterIcon = findViewById(R.id.iv_character);
        stickerIcon = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);

        headLayout = findViewById(R.id.rl_head);
        ImageView myImage = findViewById(R.id.iv_my_photo);
        dotIcon = findViewById(R.id.iv_dot);
        
        RemindDao remindDao = new RemindDao(this);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so each theme
        // colour in AppSettings must be a valid colour such as "#FFFFFF" or the screen fails to
        // open.
        AppSettings app = AppSettings.getInstance();
        int bgColor = Color.parseColor(app.topBgColor);
        int topFontColor = Color.parseColor(app.topFontColor);
        int lineBgColor = Color.parseColor(app.bgColor);
        int fontColor = Color.parseColor(app.fontColor);
        int pointColor = Color.parseColor(app.pointColor);
        int lineColor = Color.parseColor(app.lineColor);
        int titleLineColor = Color.parseColor(app.titleLineColor);
        int mainIcon = app.statusBarFontColor;
        int topIcon = app.topBgIcon;
        int bgIcon = app.bgIcon;

        // The status bar takes the header colour. statusBarFontColor 1 asks for dark status bar
        // icons, and any other value clears that flag. API 30 and later use
        // WindowInsetsController, older versions the system UI visibility flags. Any failure is
        // ignored so theming never blocks the screen.
        try {
            int version = android.os.Build.VERSION.SDK_INT;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bgColor);
            if(version >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if(mainIcon == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if(mainIcon == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception ignored) { }

        headLayout.setBackgroundColor(bgColor);
        rootLayout.setBackgroundColor(lineBgColor);
        try {
            // A background that is not a GradientDrawable throws ClassCastException here; the
            // catch leaves the layout's own background unchanged.
            GradientDrawable shape = (GradientDrawable) stickerLayout.getBackground();
            shape.setColor(lineBgColor);
        } catch (Exception ignored) {}

        try {
            GradientDrawable shape = (GradientDrawable) titleLayout.getBackground();
            shape.setColor(titleLineColor);
        } catch (Exception ignored) {}

		try {
            GradientDrawable shape = (GradientDrawable) stickerLayout.getBackground();
            shape.setColor(lineBgColor);
        } catch (Exception ignored) {}
        
		ReminderUtils.setFontTypeBold(HolidayActivity.this, titleText);
        StringUtil.setFontType(HolidayActivity.this, usText);
        StringUtil.setFontType(HolidayActivity.this, krText);
        StringUtil.setFontType(HolidayActivity.this, jpText);
        StringUtil.setFontType(HolidayActivity.this, gbText);
        StringUtil.setFontType(HolidayActivity.this, sgText);
        StringUtil.setFontType(HolidayActivity.this, caText);
        StringUtil.setFontType(HolidayActivity.this, auText);
        StringUtil.setFontType(HolidayActivity.this, ruText);
        StringUtil.setFontType(HolidayActivity.this, inText);
        StringUtil.setFontType(HolidayActivity.this, idText);
        StringUtil.setFontType(HolidayActivity.this, myText);
        StringUtil.setFontType(HolidayActivity.this, phText);
        StringUtil.setFontType(HolidayActivity.this, notSetText);

        titleText.setTextColor(topFontColor);
		usText.setTextColor(fontColor);
        krText.setTextColor(fontColor);
        jpText.setTextColor(fontColor);
        gbText.setTextColor(fontColor);
        sgText.setTextColor(fontColor);
        caText.setTextColor(fontColor);
        auText.setTextColor(fontColor);
        ruText.setTextColor(fontColor);
        inText.setTextColor(fontColor);
        idText.setTextColor(fontColor);
        myText.setTextColor(fontColor);
        phText.setTextColor(fontColor);
        notSetText.setTextColor(fontColor);

        // topBgIcon 0 selects the back_w arrow and any other value the plain back arrow; bgIcon
        // chooses between next_w and next the same way for the row arrows below.
        if(topIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
        }

        if(bgIcon == 0) {
            usIcon.setImageResource(R.drawable.next_w);
            krIcon.setImageResource(R.drawable.next_w);
            jpIcon.setImageResource(R.drawable.next_w);
            gbIcon.setImageResource(R.drawable.next_w);
            sgIcon.setImageResource(R.drawable.next_w);
            caIcon.setImageResource(R.drawable.next_w);
            auIcon.setImageResource(R.drawable.next_w);
            ruIcon.setImageResource(R.drawable.next_w);
            inIcon.setImageResource(R.drawable.next_w);
            idIcon.setImageResource(R.drawable.next_w);
            myIcon.setImageResource(R.drawable.next_w);
            phIcon.setImageResource(R.drawable.next_w);
            notSetIcon.setImageResource(R.drawable.next_w);
        } else {
            usIcon.setImageResource(R.drawable.next);
            krIcon.setImageResource(R.drawable.next);
            jpIcon.setImageResource(R.drawable.next);
            gbIcon.setImageResource(R.drawable.next);
            sgIcon.setImageResource(R.drawable.next);
            caIcon.setImageResource(R.drawable.next);
            auIcon.setImageResource(R.drawable.next);
            ruIcon.setImageResource(R.drawable.next);
            inIcon.setImageResource(R.drawable.next);
            idIcon.setImageResource(R.drawable.next);
            myIcon.setImageResource(R.drawable.next);
            phIcon.setImageResource(R.drawable.next);
            notSetIcon.setImageResource(R.drawable.next);
        }

        usLine.setBackgroundColor(lineColor);
        krLine.setBackgroundColor(lineColor);
        jpLine.setBackgroundColor(lineColor);
        gbLine.setBackgroundColor(lineColor);
        sgLine.setBackgroundColor(lineColor);
        caLine.setBackgroundColor(lineColor);
        auLine.setBackgroundColor(lineColor);
        ruLine.setBackgroundColor(lineColor);
        inLine.setBackgroundColor(lineColor);
        idLine.setBackgroundColor(lineColor);
        myLine.setBackgroundColor(lineColor);
        phLine.setBackgroundColor(lineColor);

        app = AppSettings.getInstance();
        // stickerType "S" shows a sticker image and hides the dot, "D" shows a dot and hides the
        // sticker, and any other value hides both; stickerName selects the image in either case.
        if(ReminderUtils.nvl(app.stickerType).equals("S")) {
            dotIcon.setVisibility(View.GONE);
            app = AppSettings.getInstance();
            stickerIcon.setImageResource(StringUtil.getStickerImage(app.stickerName));
        } else if(ReminderUtils.nvl(app.stickerType).equals("D")) {
            stickerIcon.setVisibility(View.GONE);
            app = AppSettings.getInstance();
            dotIcon.setImageResource(ReminderUtils.getDotImage(app.stickerName));
        } else {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setVisibility(View.GONE);
        }
        
        // Each row gets its own listener instance that holds this activity, so the listeners can
        // reach its public fields and static methods.
        backLayout.setOnClickListener(new HolidayCloseListener(this));
        notSetLayout.setOnClickListener(new HolidayResetClickListener(this));
        usLayout.setOnClickListener(new HolidayUsClickListener(this));
        krLayout.setOnClickListener(new HolidayClickListener2(this));
        jpLayout.setOnClickListener(new HolidayJapanListener(this));
        gbLayout.setOnClickListener(new HolidayClickListener3(this));
        sgLayout.setOnClickListener(new HolidayPermissionListener4(this));
        caLayout.setOnClickListener(new HolidayClickListener4(this));
        auLayout.setOnClickListener(new HolidayPermissionListener5(this));
        ruLayout.setOnClickListener(new HolidayClickListener(this));
        inLayout.setOnClickListener(new HolidayPermissionListener(this));
        idLayout.setOnClickListener(new HolidayPermissionListener2(this));
        myLayout.setOnClickListener(new HolidayAddClickListener(this));
        phLayout.setOnClickListener(new HolidayPermissionListener3(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread from the handler. deleteDB clears the whole holiday_databases folder
     * first, so the old holiday DB is gone before the downloaded copy is written. When the copy
     * throws, the catch below reinstalls the bundled DB, shows an error and returns before the
     * toast, the preference write and the widget refresh.
     */
    public void serverCopyDB() {
        deleteDB();
        String sdPath = getExternalFilesDir(null).getAbsolutePath();
        String filePath = sdPath + "/" + "image";
        File file = new File(filePath);

        if (!file.exists()) {
            file.mkdirs();
        }
        // Must match the folder and name that downloadFile wrote, since the downloaded database is
        // read from exactly this path.
        String fileFullPath = sdPath + "/" + "image" + "/" + downloadFileName;

        File outFile = new File(fileFullPath);
        try {
            // Only logs the size; a missing file is handled below, where FileInputStream throws
            // and the catch falls back to the bundled asset.
            if (outFile.isFile()) {
                Log.d("myLog", "holiday update length: " + outFile.length());
            }
        } catch (Exception ignored) { }
        try {
            FileInputStream readFile = new FileInputStream(outFile);
            // Writes to the same holidayDB path that assetCopyDB uses, so either install path
            // replaces the same file that the rest of the app opens.
            FileOutputStream writeFile = new FileOutputStream("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
            int read = -1;
            byte[] buffer = new byte[1024];
            while ((read = readFile.read(buffer, 0, 1024)) != -1) {
                writeFile.write(buffer, 0, read);
            }
            writeFile.close();
            readFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            assetCopyDB();
            StringUtil.showToast(HolidayActivity.this, getString(R.string.network_error_msg), 0);
            return;
        }

        // The download is deleted only after a successful copy; on failure the method has already
        // returned and the file stays in the image folder.
        StringUtil.fileDelete(fileFullPath);
        StringUtil.showToast(HolidayActivity.this, getString(R.string.save_success), 0);

        // Tells the remind list and week calendar to reload so they pick up holidays from the new
        // database.
        if(application != null) {
            application.isRemindListReload = true;
            application.isWeekCalReload = true;
        }

        SharedPreferences preference = getApplicationContext().getSharedPreferences("holidayDbNmae", MODE_PRIVATE);
        SharedPreferences.Editor holidayPref = preference.edit();
        // This overwrites "name" with the downloaded file name, replacing the asset name that
        // selectHolidayDb stored. "countryCode" is left as that method wrote it.
        holidayPref.putString("name", downloadFileName);
        holidayPref.commit();

        widgetUpdate();
        Log.d("myLog", "holiday update success");
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of the six widget providers, passing the ids currently
     * placed for that provider. Each broadcast has its own try, so a failure for one provider does
     * not stop the others. With no widgets of a kind placed, getAppWidgetIds returns an empty
     * array and the broadcast still goes out.
     */
    public void widgetUpdate() {
        try {
            // The intent names the provider class, so only that provider receives this update
            // broadcast.
            Intent intentWidgetCal = new Intent(HolidayActivity.this, WidgetProviderLine.class);
            intentWidgetCal.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] idsCal = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intentWidgetCal.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsCal);
            sendBroadcast(intentWidgetCal);
        } catch (Exception ignored) { }

        try {
            // widget1
            Intent intentWidget1 = new Intent(HolidayActivity.this, WidgetProvider.class);
            intentWidget1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids1 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intentWidget1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids1);
            sendBroadcast(intentWidget1);
        } catch (Exception ignored) { }

        try {
            // widget2
            Intent intentWidget2 = new Intent(HolidayActivity.this, WidgetDdayProvider.class);
            intentWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            intentWidget2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget2);
        } catch (Exception ignored) { }

        try {
            // widget3
            Intent intentWidget3 = new Intent(HolidayActivity.this, WidgetProviderMemoList.class);
            intentWidget3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids3 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intentWidget3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
            sendBroadcast(intentWidget3);
        } catch (Exception ignored) { }

        try {
            // widget4
            Intent intentWidget4 = new Intent(HolidayActivity.this, WidgetMemoProvider.class);
            intentWidget4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids4 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intentWidget4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids4);
            sendBroadcast(intentWidget4);
        } catch (Exception ignored) { }

        try {
            // week widget
            Intent intentWidget5 = new Intent(HolidayActivity.this, WidgetProviderWeekLine.class);
            intentWidget5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids5 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intentWidget5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids5);
            sendBroadcast(intentWidget5);
        } catch (Exception ignored) { }
    }
}
