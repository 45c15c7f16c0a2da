/*
 * Shows a shared colour-theme post as a full-screen photo pager with page dots, and lets premium
 * users save that post's theme and make it the active app theme. onCreate reads the BoardPost
 * passed under "item", collects up to three photo URLs, binds them to ImagePagerAdapter and logs a
 * VIEW action through a background task. onResume refreshes isPremium, which the download click
 * reads to choose between a payment prompt and the save flow. Saving validates the post's colours,
 * inserts a saved-theme row, and on confirmation copies it into the active theme row. It then
 * reloads that theme into the AppSettings singleton and the "appSetting" preferences, restyles the
 * screen, flags the application and broadcasts updates to six widget providers.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseActivity;
import app.listeners.ColorBoardCountTask;
import app.listeners.ColorBoardDetailNoOpListener;
import app.listeners.ColorBoardDialogListener;
import app.listeners.ColorBoardEmailListener;
import app.listeners.ColorBoardErrorConsumer2;
import app.listeners.ColorBoardPaymentClickListener;
import app.model.BoardPost;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.ExtendedViewPager;
import kr.co.cysaria.myremind.util.PhotoImageView;

import org.json.JSONObject;

/**
 * Activity state is held in public fields: the DAO, the photo list shared with the pager adapter,
 * the selected page index, the ten indicator dots and the premium flag read by the download click.
 */
public class ColorBoardDetailActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the most recent logAction subscription, which disposes itself from inside its own
     * success callback.
     */
    public Disposable subscription;
    public RemindDao dbHelper;

    /**
     * Filled only in onCreate from photo1 to photo3, so it holds zero to three URLs; the adapter
     * reads this same list object.
     */
    public ArrayList<String> photoUrls = new ArrayList<>();
    public ImagePagerAdapter adapter;

    /**
     * Index of the page the pager reports as selected; updateDots reads it to decide which dot is
     * lit.
     */
    public int currentPage = 0;
    public RelativeLayout closeLayout;
    public ExtendedViewPager viewPager;
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;
    public ImageView dot5;
    public ImageView dot6;
    public ImageView dot7;
    public ImageView dot8;
    public ImageView dot9;
    public ImageView dot10;
    public LinearLayout downLayout;
    public TextView downText;
    public TextView notiMessageText;

    public BoardPost colorItem;
    public MyRemindApplication application;

    /**
     * Starts false and is reset from ReminderUtils.paymentCheck on every onResume, so the download
     * click always sees the status from the last resume.
     */
    public boolean isPremium = false;

    public ColorBoardDetailActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Sends a count action for a post on a background thread: idx is the post's idx as a string,
     * and type is "VIEW" from onCreate or "DOWN" after a premium save passes validation.
     * fromCallable runs ColorBoardCountTask on the io scheduler, and the JSONObject result is
     * delivered on the main thread. Errors go to the shared ColorBoardErrorConsumer2 instance
     * rather than this callback.
     */
    public final void logAction(String idx, String type){
        HashMap data = new HashMap<String, String>();
        subscription = Observable.fromCallable(new ColorBoardCountTask(idx, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) {

                        // A null result skips the RESULT_CODE read but still reaches the dispose
                        // below.
                        if(result != null){
                            // Any exception while reading the JSON is swallowed so the dispose
                            // step still runs.
                            try {
                                String resultCode = JsonUtil.getString(result, "RESULT_CODE");
                                if(resultCode.equals("00")){
                                }
                            }catch(Exception e){}
                        }
                        // Disposes through the field, so it acts on whichever subscription the
                        // field holds when the result arrives.
                        subscription.dispose();
                    }
                }, ColorBoardErrorConsumer2.instance);
    }

    /**
     * Resets all ten dots to the off image and then lights the one whose position matches
     * currentPage. For example, currentPage 2 turns dot3 on. A value outside 0 to 9 leaves every
     * dot off.
     */
    public final void updateDots() {
        dot1.setImageResource(R.drawable.dot_off);
        dot2.setImageResource(R.drawable.dot_off);
        dot3.setImageResource(R.drawable.dot_off);
        dot4.setImageResource(R.drawable.dot_off);
        dot5.setImageResource(R.drawable.dot_off);
        dot6.setImageResource(R.drawable.dot_off);
        dot7.setImageResource(R.drawable.dot_off);
        dot8.setImageResource(R.drawable.dot_off);
        dot9.setImageResource(R.drawable.dot_off);
        dot10.setImageResource(R.drawable.dot_off);
        if(currentPage==0) {
            dot1.setImageResource(R.drawable.dot_on);
        }else if(currentPage==1) {
            dot2.setImageResource(R.drawable.dot_on);
        }else if(currentPage==2) {
            dot3.setImageResource(R.drawable.dot_on);
        }else if(currentPage==3) {
            dot4.setImageResource(R.drawable.dot_on);
        }else if(currentPage==4) {
            dot5.setImageResource(R.drawable.dot_on);
        }else if(currentPage==5) {
            dot6.setImageResource(R.drawable.dot_on);
        }else if(currentPage==6) {
            dot7.setImageResource(R.drawable.dot_on);
        }else if(currentPage==7) {
            dot8.setImageResource(R.drawable.dot_on);
        }else if(currentPage==8) {
            dot9.setImageResource(R.drawable.dot_on);
        }else if(currentPage==9) {
            dot10.setImageResource(R.drawable.dot_on);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish is called again and the fade pair replaces the
        // system exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_color_board_detail);

        application = (MyRemindApplication) getApplication();

        // The caller must put a Serializable BoardPost under the "item" extra.
        colorItem = (BoardPost) getIntent().getSerializableExtra("item");

        // Without an item the activity closes at once with no animation and returns before any
        // view lookup. The rest of onCreate can therefore rely on colorItem being non-null.
        if(colorItem == null){
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        // Only photo1 to photo3 are read, and an entry whose nvl value is empty is skipped, so the
        // pages stay contiguous. For example, photo1 and photo3 set with photo2 empty gives two
        // pages.
        if(!ReminderUtils.nvl(colorItem.photo1).equals("")) {
            photoUrls.add(colorItem.photo1);
        }
        if(!ReminderUtils.nvl(colorItem.photo2).equals("")) {
            photoUrls.add(colorItem.photo2);
        }
        if(!ReminderUtils.nvl(colorItem.photo3).equals("")) {
            photoUrls.add(colorItem.photo3);
        }

        // Provides the queries used by the download click: the saved-count check, row inserts and
        // updates, and the theme reloads.
        dbHelper = new RemindDao(this);

        closeLayout = (RelativeLayout)findViewById(R.id.rl_close);
        viewPager = (ExtendedViewPager)findViewById(R.id.view_pager);
        ImageView iv_close = (ImageView)findViewById(R.id.iv_close);
        dot1 = (ImageView)findViewById(R.id.iv_dot1);
        dot2 = (ImageView)findViewById(R.id.iv_dot2);
        dot3 = (ImageView)findViewById(R.id.iv_dot3);
        dot4 = (ImageView)findViewById(R.id.iv_dot4);
        dot5 = (ImageView)findViewById(R.id.iv_dot5);
        dot6 = (ImageView)findViewById(R.id.iv_dot6);
        dot7 = (ImageView)findViewById(R.id.iv_dot7);
        dot8 = (ImageView)findViewById(R.id.iv_dot8);
        dot9 = (ImageView)findViewById(R.id.iv_dot9);
        dot10 = (ImageView)findViewById(R.id.iv_dot10);
        downLayout = (LinearLayout)findViewById(R.id.ll_down);
        downText = (TextView)findViewById(R.id.tv_down);
        notiMessageText = (TextView)findViewById(R.id.tv_noti_msg);

        // Runs after the views are found because it applies fonts to downText and notiMessageText.
        setThema();

        // 데이터 바인딩
        adapter = new ImagePagerAdapter(this, photoUrls);
        // The adapter wraps the same photoUrls list, so its page count is the number of URLs
        // collected above.
        viewPager.setAdapter(adapter);
        // A limit of three pages on each side covers every page this screen can have, so swiping
        // never destroys and reloads a photo.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // currentPage must be stored before updateDots runs, because updateDots reads the
                // field rather than the argument.
                currentPage = i;
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // Every dot is hidden first, and the branch below then shows one dot per photo. For
        // example, three photos make dot1 to dot3 visible. With zero or one photo no dot is shown.
        dot1.setVisibility(View.GONE);
        dot2.setVisibility(View.GONE);
        dot3.setVisibility(View.GONE);
        dot4.setVisibility(View.GONE);
        dot5.setVisibility(View.GONE);
        dot6.setVisibility(View.GONE);
        dot7.setVisibility(View.GONE);
        dot8.setVisibility(View.GONE);
        dot9.setVisibility(View.GONE);
        dot10.setVisibility(View.GONE);

        if(photoUrls.size() == 1){
        }else if(photoUrls.size() == 2){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 3){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 4){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 5){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 6){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 7){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
            dot7.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 8){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
            dot7.setVisibility(View.VISIBLE);
            dot8.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 9){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
            dot7.setVisibility(View.VISIBLE);
            dot8.setVisibility(View.VISIBLE);
            dot9.setVisibility(View.VISIBLE);
        }else if(photoUrls.size() == 10){
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
            dot5.setVisibility(View.VISIBLE);
            dot6.setVisibility(View.VISIBLE);
            dot7.setVisibility(View.VISIBLE);
            dot8.setVisibility(View.VISIBLE);
            dot9.setVisibility(View.VISIBLE);
            dot10.setVisibility(View.VISIBLE);
        }

        // Sets the initial indicator: currentPage is still 0 here, so dot1 is lit.
        updateDots();

        // Logs one VIEW per creation of the activity, with the post idx converted to a string.
        logAction(colorItem.idx+"", "VIEW");

        // The close control exits with the same fade pair as the back button.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Non-premium users only get a prompt whose OK button goes to
        // ColorBoardPaymentClickListener. Premium users go through the duplicate check, validation
        // and save below.
        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPremium) {
                    new AlertDialog.Builder(ColorBoardDetailActivity.this, R.style.AppDialog)
                            .setMessage(getString(R.string.color_board_premium_msg))
                            .setPositiveButton(R.string.ok, new ColorBoardPaymentClickListener(ColorBoardDetailActivity.this))
                            .setNegativeButton(R.string.cancel, new ColorBoardDialogListener(ColorBoardDetailActivity.this))
                            .show();
                }else{
                    // A post whose idx already has a saved theme gets a toast and nothing more, so
                    // the same post is not stored twice.
                    int saveCnt = dbHelper.getThemaSaveItemCount(colorItem.idx+"");
                    if(saveCnt > 0){
                        StringUtil.showToast(ColorBoardDetailActivity.this, getString(R.string.color_board_saved_item_msg), Toast.LENGTH_SHORT);
                        return;
                    }

                    boolean isSuccess = true;
                    // Each colour field and the three numeric fields are parsed only for
                    // validation, and the parsed values are discarded. Any exception, whether from
                    // a null or a malformed string, jumps to the catch block. data10 is not
                    // checked here, and data16 is copied without any check.
                    try {
                        Color.parseColor(colorItem.data3);
                        Color.parseColor(colorItem.data4);
                        Color.parseColor(colorItem.data5);
                        Color.parseColor(colorItem.data6);
                        Color.parseColor(colorItem.data7);
                        Color.parseColor(colorItem.data8);
                        Color.parseColor(colorItem.data9);
                        Color.parseColor(colorItem.data11);
                        Color.parseColor(colorItem.data12);
                        Integer.parseInt(colorItem.data13);
                        Integer.parseInt(colorItem.data15);
                        Integer.parseInt(colorItem.data14);
                        Color.parseColor(colorItem.data17);
                    }catch (Exception e){
                        isSuccess = false;
                        PhotoItem defaultItem = new PhotoItem();
                        defaultItem.data3 = "#000000";
                        defaultItem.data4 = "#ffffff";
                        defaultItem.data5 = "#ffffff";
                        defaultItem.data6 = "#FD7065";
                        defaultItem.data7 = "#ffffff";
                        defaultItem.data8 = "#40782A";
                        defaultItem.data9 = "#FD7065";
                        defaultItem.data11 = "#FEDE77";
                        defaultItem.data12 = "#ffffff";
                        defaultItem.data13 = "0";
                        defaultItem.data14 = "0";
                        defaultItem.data15 = "1";
                        defaultItem.data16 = "W";
                        defaultItem.data17 = "#40782A";

                        AppSettings.getInstance().fontColor = defaultItem.data3;
                        AppSettings.getInstance().topFontColor = defaultItem.data4;
                        AppSettings.getInstance().bgColor = defaultItem.data5;
                        AppSettings.getInstance().topBgColor = defaultItem.data6;
                        AppSettings.getInstance().lineColor = defaultItem.data7;
                        AppSettings.getInstance().pointColor = defaultItem.data8;
                        AppSettings.getInstance().titleLineColor = defaultItem.data9;
                        AppSettings.getInstance().calTodayColor = defaultItem.data11;
                        AppSettings.getInstance().calTodayFontColor = defaultItem.data12;
                        // The same empty-string fallbacks as the success path apply. With the
                        // fallback strings "0", "1" and "0", topBgIcon becomes 0, bgIcon 1 and
                        // statusBarFontColor 0.
                        AppSettings.getInstance().topBgIcon = !ReminderUtils.nvl(defaultItem.data13).equals("") ? Integer.parseInt(defaultItem.data13) : 1;
                        AppSettings.getInstance().bgIcon = !ReminderUtils.nvl(defaultItem.data15).equals("") ? Integer.parseInt(defaultItem.data15) : 0;
                        AppSettings.getInstance().statusBarFontColor = !ReminderUtils.nvl(defaultItem.data14).equals("") ? Integer.parseInt(defaultItem.data14) : 1;
                        AppSettings.getInstance().btnType = defaultItem.data16;
                        AppSettings.getInstance().btnColor = defaultItem.data17;

                        // Writes the same fourteen preference keys as the success path, so both
                        // paths leave the stored settings in the same shape.
                        SharedPreferences preference = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preference.edit();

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
                        // commit writes synchronously, so the preferences are on disk before the
                        // database update that follows.
                        editor.commit();

                        Color.parseColor(AppSettings.getInstance().topBgColor);
                        Color.parseColor(AppSettings.getInstance().topFontColor);
                        Color.parseColor(AppSettings.getInstance().bgColor);
                        Color.parseColor(AppSettings.getInstance().fontColor);
                        Color.parseColor(AppSettings.getInstance().pointColor);
                        Color.parseColor(AppSettings.getInstance().lineColor);
                        Color.parseColor(AppSettings.getInstance().titleLineColor);

                        // Reapplies the font to the download label after the theme reset.
                        StringUtil.setFontType(ColorBoardDetailActivity.this, downText);
                        dbHelper.setThemaColorUpdate(defaultItem);
                    }
                    // Only a post whose fields all parsed reaches the save. The else branch shows
                    // the failure dialog after the fallback reset.
                    if(isSuccess){
                        // DOWN is logged before the insert, so it is recorded whatever
                        // setMultiInfo returns.
                        logAction(colorItem.idx+"", "DOWN");
                        // Builds a saved-theme row. data1 and data2 tag the row kind, data3 to
                        // data17 are copied from the post, data18 is the current time from
                        // dtCurrent, and data19 is the post idx in the same string form given to
                        // getThemaSaveItemCount above.
                        PhotoItem beanAdd = new PhotoItem();
                        beanAdd.data1 = "THEMA_COLOR_SAVE";
                        beanAdd.data2 = "THEMA_COLOR_SETTING_SAVE";
                        beanAdd.data3 = colorItem.data3;
                        beanAdd.data4 = colorItem.data4;
                        beanAdd.data5 = colorItem.data5;
                        beanAdd.data6 = colorItem.data6;
                        beanAdd.data7 = colorItem.data7;
                        beanAdd.data8 = colorItem.data8;
                        beanAdd.data9 = colorItem.data9;
                        beanAdd.data11 = colorItem.data11;
                        beanAdd.data12 = colorItem.data12;
                        beanAdd.data13 = colorItem.data13;
                        beanAdd.data14 = colorItem.data14;
                        beanAdd.data15 = colorItem.data15;
                        beanAdd.data16 = colorItem.data16;
                        beanAdd.data17 = colorItem.data17;
                        beanAdd.data18 = StringUtil.dtCurrent();
                        beanAdd.data19 = colorItem.idx + "";

                        // Only a return of 1 counts as a stored row. Any other value shows no
                        // dialog and leaves the screen open.
                        int rtnData = dbHelper.setMultiInfo(beanAdd);

                        if (rtnData == 1) {
                            // Read straight after the insert and captured by the OK listener, so
                            // confirming loads the row that was just saved.
                            int lastIdx = dbHelper.getThemaSaveLastIdx();
                            new AlertDialog.Builder(ColorBoardDetailActivity.this, R.style.AppDialog)
                                    .setMessage(getString(R.string.color_board_save_success_msg))
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The saved row is read back by the captured idx. If
                                            // no row comes back, the theme is left as it was, but
                                            // the result below is still sent.
                                            PhotoItem beanList = dbHelper.getSaveThemaItem(lastIdx);

                                            if (beanList != null) {
                                                // A count of 0 means no active theme row exists yet.
                                                // In that case the loaded copy is retagged
                                                // THEMA_COLOR / THEMA_COLOR_SETTING and inserted.
                                                // Otherwise the existing active row is overwritten
                                                // with it.
                                                int themaCheck = dbHelper.themaColorCheck();

                                                if (themaCheck == 0) {
                                                    beanList.data1 = "THEMA_COLOR";
                                                    beanList.data2 = "THEMA_COLOR_SETTING";
                                                    dbHelper.setMultiInfo(beanList);
                                                } else {
                                                    dbHelper.setThemaColorUpdate(beanList);
                                                }

                                                // The theme is reloaded from the database rather
                                                // than taken from beanList, so AppSettings and the
                                                // preferences reflect what was actually stored.
                                                PhotoItem bean = dbHelper.getThemaColor();

                                                if (bean != null) {
                                                    // If an exception is thrown here, for example from
                                                    // one of the int parses, the fields already assigned
                                                    // stay changed and the preferences are not written.
                                                    // The exception is swallowed.
                                                    try {
                                                        AppSettings.getInstance().fontColor = bean.data3;
                                                        AppSettings.getInstance().topFontColor = bean.data4;
                                                        AppSettings.getInstance().bgColor = bean.data5;
                                                        AppSettings.getInstance().topBgColor = bean.data6;
                                                        AppSettings.getInstance().lineColor = bean.data7;
                                                        AppSettings.getInstance().pointColor = bean.data8;
                                                        AppSettings.getInstance().titleLineColor = bean.data9;
                                                        AppSettings.getInstance().calTodayColor = bean.data11;
                                                        AppSettings.getInstance().calTodayFontColor = bean.data12;
                                                        // An empty stored value falls back to 1 for
                                                        // topBgIcon, 0 for bgIcon and 1 for
                                                        // statusBarFontColor. For example, data13 "" gives
                                                        // topBgIcon 1 and data13 "3" gives 3.
                                                        AppSettings.getInstance().topBgIcon = !ReminderUtils.nvl(bean.data13).equals("") ? Integer.parseInt(bean.data13) : 1;
                                                        AppSettings.getInstance().bgIcon = !ReminderUtils.nvl(bean.data15).equals("") ? Integer.parseInt(bean.data15) : 0;
                                                        AppSettings.getInstance().statusBarFontColor = !ReminderUtils.nvl(bean.data14).equals("") ? Integer.parseInt(bean.data14) : 1;
                                                        AppSettings.getInstance().btnType = bean.data16;
                                                        AppSettings.getInstance().btnColor = bean.data17;

                                                        SharedPreferences preference = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                                                        SharedPreferences.Editor editor = preference.edit();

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
                                                    } catch (Exception e) {
                                                    }
                                                }

                                                // Restyles this screen with the new AppSettings
                                                // values before it closes.
                                                setThema();

                                                // Both application flags are raised so other screens
                                                // can tell that the theme changed.
                                                if (application != null) {
                                                    application.isMyThemaChange = true;
                                                    application.isThemaChange = true;
                                                }

                                                // Asks every home-screen widget type to redraw with
                                                // the new theme.
                                                widgetUpdate();
                                            }

                                            // RESULT_OK with isThemaSave true is returned on OK
                                            // even when the saved row could not be reloaded.
                                            Intent intent = new Intent();
                                            intent.putExtra("isThemaSave", true);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel closes without setting a result, so the
                                            // caller sees the default cancelled result. The
                                            // saved-theme row inserted above stays in the
                                            // database.
                                            finish();
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }
                                    })
                                    .show();
                        }
                    }else{
                        // The error dialog appears after the fallback palette has been applied.
                        // Its positive button goes to ColorBoardEmailListener and its negative one
                        // to ColorBoardDetailNoOpListener.
                        new AlertDialog.Builder(ColorBoardDetailActivity.this, R.style.AppDialog)
                                .setMessage(getString(R.string.color_save_fail_msg))
                                .setPositiveButton(R.string.err_email_send, new ColorBoardEmailListener(ColorBoardDetailActivity.this))
                                .setNegativeButton(R.string.cancel, new ColorBoardDetailNoOpListener(ColorBoardDetailActivity.this))
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a payment-status change made while this screen was paused
        // applies to the next download click.
        isPremium = ReminderUtils.paymentCheck(this);
    }

    /**
     * The parses come first so that any invalid colour in AppSettings throws before fonts are
     * applied. Every exception is swallowed, so a bad theme leaves the views unstyled instead of
     * crashing.
     */
    public final void setThema() {
        try {
            Color.parseColor(AppSettings.getInstance().topBgColor);
            Color.parseColor(AppSettings.getInstance().topFontColor);
            Color.parseColor(AppSettings.getInstance().bgColor);
            Color.parseColor(AppSettings.getInstance().fontColor);
            Color.parseColor(AppSettings.getInstance().pointColor);
            Color.parseColor(AppSettings.getInstance().lineColor);
            Color.parseColor(AppSettings.getInstance().titleLineColor);

            if(AppSettings.getInstance().bgIcon == 0) {

            } else {

            }
            // Fonts are applied only when all seven colour parses above succeed.
            StringUtil.setFontType(ColorBoardDetailActivity.this, downText);
            StringUtil.setFontType(ColorBoardDetailActivity.this, notiMessageText);
        } catch (Exception e) {

        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of six widget provider classes. Each intent names its
     * provider explicitly and carries every widget id the AppWidgetManager reports for that
     * provider. Each broadcast sits in its own try block, so a failure for one provider does not
     * stop the others.
     */
    public void widgetUpdate(){
        try {
            Intent intentWidget = new Intent(this, WidgetProviderLine.class);
            // With no widgets of this type placed, the id array is empty and the broadcast is
            // still sent.
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
        try {
            Intent intentWidget = new Intent(this, WidgetProvider.class);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
        try {
            Intent intentWidget = new Intent(this, WidgetDdayProvider.class);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
        try {
            Intent intentWidget = new Intent(this, WidgetProviderMemoList.class);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
        try {
            Intent intentWidget = new Intent(this, WidgetMemoProvider.class);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
        try {
            Intent intentWidget = new Intent(this, WidgetProviderWeekLine.class);
            int[] ids2 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            sendBroadcast(intentWidget);
        }catch(Exception e){}
    }

    /**
     * Pager adapter that turns each photo URL into a zoomable PhotoImageView loaded by Glide. It holds
     * a reference to the activity's photoUrls list.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * The empty list set here is replaced by the constructor argument, so the adapter reads
         * the activity's list directly.
         */
        public ArrayList<String> imageUrls = new ArrayList<>();

        public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // The page count follows the size of the shared list, which onCreate fills before the
            // adapter is created.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the pager when the pager releases that position.
            ViewPager viewPager = (ViewPager) container;
            View view = (View) object;
            viewPager.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new zoomable view is created for each instantiated page. Glide is bound to this
            // activity and loads the URL at that position into the view.
            PhotoImageView photoView = new PhotoImageView(ColorBoardDetailActivity.this);
            Glide.with(ColorBoardDetailActivity.this).load(imageUrls.get(position)).apply(new RequestOptions().centerCrop().dontAnimate().dontTransform()).into(photoView);

            ViewPager viewPager = (ViewPager) container;
            // The child insertion index does not set page order; the ViewPager positions pages by
            // the index it passed in.
            viewPager.addView(photoView, 0);

            return photoView;
        }
    }
}
