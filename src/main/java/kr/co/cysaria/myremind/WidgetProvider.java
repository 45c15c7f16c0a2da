/*
 * Renders a home-screen reminder widget for one selected day and handles taps on its buttons and
 * list rows. The selected day lives in the default shared preferences as month_today, year_today
 * and day_today. updateWidget reads that day, draws the header, theme and click targets into
 * RemoteViews, and writes the formatted day and the resolved font colors to the widgetInfo and
 * widgetFont preferences. onReceive does one of three things: it moves the stored day, it changes
 * a row's state through RemindDao and then redraws every instance, or it forwards the tap to
 * WidgetDummyActivity. After each such redraw, notifyAppWidgetViewDataChanged makes the list,
 * which WidgetRemoteViewsService feeds, reload its rows.
 */
package kr.co.cysaria.myremind;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import app.gallery.ImageUtil;
import app.util.AppSettings;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kr.co.cysaria.myremind.activity.WidgetDummyActivity;
import app.model.SettingItem;

/**
 * The fields helper, pendingScrollPos and dateNotiType carry state from an onReceive branch into
 * the updateWidget calls it makes. The platform may create a fresh receiver instance per
 * broadcast, so these fields should not be relied on between separate taps.
 */
public class WidgetProvider extends AppWidgetProvider {

    /**
     * Action of the template PendingIntent set on the list. onReceive tells row taps with this
     * action apart by their "flag" extra.
     */
    public static final String ACTION_ITEM_TOUCH = "kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH";
    /**
     * Replaced with a new RemindDao on every updateWidget call and on every row-tap broadcast.
     */
    public RemindDao helper;
    /**
     * List row to scroll to after the next redraw, where -1 means none. onReceive sets it for
     * "remindMore" taps, updateWidget schedules the scroll, and the posted task sets it back to
     * -1.
     */
    public int pendingScrollPos = -1;
    /**
     * Copied from AppSettings on each updateWidget. It chooses the title date format and, for
     * Korean and Japanese, which weekday text variant is used.
     */
    public int dateNotiType = 0;
    /**
     * Bound to the main looper, so the delayed scroll task runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called for APPWIDGET_UPDATE broadcasts. Each listed instance is redrawn, and then its list
     * is told that its data changed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);

            // Needed in addition to updateAppWidget, because setting the same remote adapter again
            // does not make an already bound list fetch its rows again.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
        }

    }

    /**
     * Runs when an instance is resized or its options change. Only the RemoteViews are rebuilt
     * here; the list is not told to reload its data.
     */
    @TargetApi(16)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context, appWidgetId);
    }

    /**
     * Builds the full RemoteViews for one instance and pushes them with updateAppWidget. Callers
     * in this class run it after any change to the stored day or to a row's state, because it
     * rebuilds the title, the click extras and the widgetFont preferences from current data.
     * Callers that also need the rows reloaded call notifyAppWidgetViewDataChanged afterwards.
     */
    public final void updateWidget(Context context, final int appWidgetId) {
        ReminderUtils.loadUserData(context);// 사용자 데이터 로딩
        helper = new RemindDao(context);

        // One settings row drives the widget's look. data1 is matched against alpha steps "0" to
        // "13" and "100", data2 against "W", data3 to data6 are parsed as colors, and data7 is
        // matched against "B" to pick the widget type.
        SettingItem appsettingModel = helper.getWidgetTrans();

        String widgetAlpha = ReminderUtils.nvl(appsettingModel.data1);
        String widgetPosition = ReminderUtils.nvl(appsettingModel.data2);
        String bodyFontColor = ReminderUtils.nvl(appsettingModel.data3);
        String nightFontColor = ReminderUtils.nvl(appsettingModel.data4);
        String bodyFontColor2 = ReminderUtils.nvl(appsettingModel.data5);
        String nightFontColor2 = ReminderUtils.nvl(appsettingModel.data6);
        String widgetType = ReminderUtils.nvl(appsettingModel.data7);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Resources res = context.getResources();

        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        // The layout comes from StringUtil.getWidgetLayout. It must contain every view ID set
        // below, both the type A and the type B headers, because applying an action to a view that
        // does not exist makes the launcher fail to show the widget.
        int layoutId = StringUtil.getWidgetLayout(context);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);

        Intent adapter = new Intent(context, WidgetRemoteViewsService.class);
        // Binds listView to WidgetRemoteViewsService, which supplies the rows. This method only
        // draws the header and the click templates around the list.
        remoteViews.setRemoteAdapter(R.id.listView, adapter);

        //클릭하면 발생할 이벤트를 작성할 때 사용
        Intent itemTouchIntent = new Intent(context, WidgetProvider.class); //주의) 여기에선 본인이 사용할 클래스명을 직어주면 됨.
        itemTouchIntent.setAction(ACTION_ITEM_TOUCH);

        // A list cannot use per-view click intents inside its items, so it gets one template
        // PendingIntent (request code 0). Each row completes it with its own extras, and onReceive
        // reads those extras under ACTION_ITEM_TOUCH.
        PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(context, 0, itemTouchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setPendingIntentTemplate(R.id.listView, onClickPendingIntent);

        // 그룹데이터 가져오기
        SharedPreferences prefs_2 = context.getSharedPreferences("widgetGropPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs_2.edit();
        int groupIdx = prefs_2.getInt("groupIdx", 0);
        String groupName = prefs_2.getString("groupName","");

        // 테마 데이터 로딩
        SharedPreferences prefs = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);

        // Theme colors from the appSetting preferences, with the listed defaults when a key is
        // unset. topBgColor, topFontColor, bgColor and titleLineColor color the type A header
        // further down.
        String topBgColor = prefs.getString("topBgColor", "#104376");
        String topFontColor = prefs.getString("topFontColor", "#ffffff");
        String bgColor = prefs.getString("bgColor", "#ffffff");
        String fontColor = prefs.getString("fontColor", "#242424");
        String lineColor = prefs.getString("lineColor", "#a4a4a4");
        String pointColor = prefs.getString("pointColor", "#eaeaea");
        String titleLineColor = prefs.getString("titleLineColor", "#a4a4a4");

        // A topBgIcon of 0 selects the plain arrow and add icons for the type A header. Any other
        // value selects the _b set.
        int topBgIcon = prefs.getInt("topBgIcon", 0);
        int bgIcon = prefs.getInt("bgIcon", 0);

        // 월 레이아웃 월 설정
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar todayCal = Calendar.getInstance();          // 캘린더 오늘
        int today = todayCal.get(Calendar.DAY_OF_YEAR);          //  시스템 날짜구하기
        int thisYear = todayCal.get(Calendar.YEAR);
        // Each field falls back to today's value when no day is stored, so removing these three
        // keys returns the widget to the current date. month_today is zero-based, like
        // Calendar.MONTH.
        int thisMonth = mPrefs.getInt("month_today", todayCal.get(Calendar.MONTH));
        int selYear = mPrefs.getInt("year_today", todayCal.get(Calendar.YEAR));
        int selDate = mPrefs.getInt("day_today", todayCal.get(Calendar.DAY_OF_MONTH));

        // calendar is the same object as todayCal, so the fields set here overwrite today's
        // instance rather than a copy.
        Calendar calendar = todayCal;
        // DAY_OF_MONTH and DATE are the same Calendar field, so the selDate set last is the value
        // that counts. The lenient calendar moves an out-of-range day forward; for example, day 31
        // with MONTH 1 resolves into MONTH 2.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, thisMonth);
        calendar.set(Calendar.YEAR, selYear);
        calendar.set(Calendar.DATE, selDate);

        // Builds the day string as year, month and day joined by '-'. MONTH is zero-based, so 1 is
        // added first; for example, MONTH 0 is passed to dateNotiFormat as 1. This one string
        // feeds widgetInfo, the title formatters and the "date" extras of the click intents below.
        String monthName = calendar.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calendar.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(calendar.get(Calendar.DATE));

        // 투데이 셋
        SharedPreferences pref_today = context.getSharedPreferences("widgetInfo", Context.MODE_PRIVATE);
        // commit writes synchronously, so the day string is already persisted when the method
        // continues.
        SharedPreferences.Editor today_ed = pref_today.edit();
        today_ed.putString("date", monthName);
        today_ed.commit();

        // Only the first locale in the configuration decides the language. Its language code
        // selects the ko/ja branch below.
        Locale userLocale = context.getResources().getConfiguration().getLocales().get(0);
        String userLanguage = userLocale.getLanguage();
        String userCountry = userLocale.getCountry().toLowerCase();

        ReminderUtils.loadUserData(context); // 사용자 데이터 로딩
        // dateNotiType is read from the AppSettings singleton right after loadUserData and cached
        // in the field.
        AppSettings appConfig = AppSettings.getInstance();
        dateNotiType = appConfig.dateNotiType;


        // Any exception from the formatters is swallowed here. The four date and weekday views
        // then keep the text the layout defines.
        try {
            // In Korean or Japanese, dateNotiType 0 or 1 uses getTitleDateFormat_KO_JA. Every
            // other type in those languages, like every other language, uses getTitleDateFormat
            // with the type passed through.
            if (ReminderUtils.nvl(userLanguage).equals("ko") || ReminderUtils.nvl(userLanguage).equals("ja")) {
                if (dateNotiType == 0||dateNotiType == 1) {
                    String title_month_KO_JA = StringUtil.getTitleDateFormat_KO_JA(context, monthName);
                    String week_txt = ReminderUtils.getDateDayTextOri(monthName, context);
                    if(dateNotiType==3||dateNotiType==4||dateNotiType==8||dateNotiType==9){
                        week_txt = ReminderUtils.getDateDayTextOriEng(monthName, context);
                    }

                    // The type A views (tv_date, tv_week) and the type B views (the _B ones) all
                    // get the same text, because the layout holds both headers and only one of
                    // them is made visible later.
                    remoteViews.setTextViewText(R.id.tv_date, title_month_KO_JA);
                    remoteViews.setTextViewText(R.id.tv_date_B, title_month_KO_JA);
                    remoteViews.setTextViewText(R.id.tv_week, week_txt);
                    remoteViews.setTextViewText(R.id.tv_week_B, week_txt);
                } else {
                    String title_month = StringUtil.getTitleDateFormat(context, userLanguage, monthName, 0,dateNotiType);
                    String week_txt = ReminderUtils.getDateDayTextOri(monthName,context);
                    // In Korean or Japanese with type 3, 4, 8 or 9, the weekday text comes from
                    // getDateDayTextOriEng instead of getDateDayTextOri.
                    if(dateNotiType==3||dateNotiType==4||dateNotiType==8||dateNotiType==9){
                        week_txt = ReminderUtils.getDateDayTextOriEng(monthName, context);
                    }

                    remoteViews.setTextViewText(R.id.tv_date, title_month);
                    remoteViews.setTextViewText(R.id.tv_date_B, title_month);
                    remoteViews.setTextViewText(R.id.tv_week, week_txt);
                    remoteViews.setTextViewText(R.id.tv_week_B, week_txt);
                }
            } else {
                // Languages other than ko and ja always use getDateDayTextOri for the weekday,
                // whatever dateNotiType is.
                String title_month = StringUtil.getTitleDateFormat(context, userLanguage, monthName, 0,dateNotiType);
                String week_txt = ReminderUtils.getDateDayTextOri(monthName,context);

                remoteViews.setTextViewText(R.id.tv_date, title_month);
                remoteViews.setTextViewText(R.id.tv_date_B, title_month);
                remoteViews.setTextViewText(R.id.tv_week, week_txt);
                remoteViews.setTextViewText(R.id.tv_week_B, week_txt);
            }
        }catch(Exception e){

        }

        // 캐릭터 셋
        if(ReminderUtils.nvl(widgetType).equals("B")){

        }else{
            // Reached only when widgetType is not "B", so type B gets no character, photo or
            // sticker images.
            SharedPreferences widget_option = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            // widgetMainFontSize1 is the type A size option. A value of 1 goes with the smaller
            // text sizes set below, and it shows the character or photo in the second slot
            // (iv_character2, iv_my_photo2) while hiding the first slot.
            int widgetMainFontSizePos = widget_option.getInt("widgetMainFontSize1", 0);

            if(widgetMainFontSizePos == 1){
                remoteViews.setViewVisibility(R.id.iv_character, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_my_photo, View.GONE);

                // charType "C" shows a drawable from getCharImage(charName), "P" shows a bitmap
                // that ImageUtil loads from charName, and any other value hides both. In the
                // active slot at most one of the two views is left visible.
                if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
                    remoteViews.setImageViewResource(R.id.iv_character2, StringUtil.getCharImage(AppSettings.getInstance().charName));
                    remoteViews.setViewVisibility(R.id.iv_character2, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.iv_my_photo2, View.GONE);

                } else {
                    if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
                        // setImageViewBitmap packs the whole bitmap into the RemoteViews, so a
                        // large photo makes every update sent to the launcher larger.
                        remoteViews.setImageViewBitmap(R.id.iv_my_photo2, ImageUtil.getBitmapImage(AppSettings.getInstance().charName));
                        remoteViews.setViewVisibility(R.id.iv_my_photo2, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.iv_character2, View.GONE);
                    } else {
                        remoteViews.setViewVisibility(R.id.iv_character2, View.GONE);
                        remoteViews.setViewVisibility(R.id.iv_my_photo2, View.GONE);
                    }
                }
            }else{
                // With any size option other than 1, the second slot is hidden and the first slot
                // is used, following the same "C"/"P"/other rule.
                remoteViews.setViewVisibility(R.id.iv_character2, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_my_photo2, View.GONE);

                if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
                    remoteViews.setImageViewResource(R.id.iv_character, StringUtil.getCharImage(AppSettings.getInstance().charName));
                    remoteViews.setViewVisibility(R.id.iv_character, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.iv_my_photo, View.GONE);

                } else {
                    if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
                        remoteViews.setImageViewBitmap(R.id.iv_my_photo, ImageUtil.getBitmapImage(AppSettings.getInstance().charName));
                        remoteViews.setViewVisibility(R.id.iv_my_photo, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.iv_character, View.GONE);
                    } else {
                        remoteViews.setViewVisibility(R.id.iv_character, View.GONE);
                        remoteViews.setViewVisibility(R.id.iv_my_photo, View.GONE);
                    }
                }
            }


            // 스티커 셋
            if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
                // stickerType "S" shows a sticker drawable and "D" shows a dot image from
                // getDotImage; any other value hides both. The two are never visible together.
                remoteViews.setImageViewResource(R.id.iv_sticker, StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
                remoteViews.setViewVisibility(R.id.iv_sticker, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_dot, View.GONE);

            } else {
                if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
                    remoteViews.setImageViewResource(R.id.iv_dot, ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
                    remoteViews.setViewVisibility(R.id.iv_dot, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.iv_sticker, View.GONE);

                } else {
                    remoteViews.setViewVisibility(R.id.iv_dot, View.GONE);
                    remoteViews.setViewVisibility(R.id.iv_sticker, View.GONE);
                }
            }
        }

        // Type B is a translucent overlay header. Its background, icon set and text color come
        // from widgetPosition, widgetAlpha and the night font color, not from the appSetting
        // theme.
        if(ReminderUtils.nvl(widgetType).equals("B")){
            remoteViews.setViewVisibility(R.id.ll_type_A, View.GONE);
            remoteViews.setViewVisibility(R.id.ll_type_B, View.VISIBLE);


            SharedPreferences widget_option = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            // Type B reads its own size key, widgetMainFontSize2. A value of 1 gives 16/12/14, and
            // any other value gives 18/14/16.
            int widgetMainFontSizePos = widget_option.getInt("widgetMainFontSize2", 0);

            if(widgetMainFontSizePos == 1){
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these sizes are in density-independent
                // pixels.
                remoteViews.setTextViewTextSize(R.id.tv_date_B,1,16);
                remoteViews.setTextViewTextSize(R.id.tv_week_B,1,12);
                remoteViews.setTextViewTextSize(R.id.today_label_B,1,14);
            }else{
                remoteViews.setTextViewTextSize(R.id.tv_date_B,1,18);
                remoteViews.setTextViewTextSize(R.id.tv_week_B,1,14);
                remoteViews.setTextViewTextSize(R.id.today_label_B,1,16);
            }


            // Position "W" pairs a white overlay with the _b icon set. Any other position uses a
            // black overlay with the plain icons.
            if(ReminderUtils.nvl(widgetPosition).equals("W")){
                remoteViews.setImageViewResource(R.id.prev_date_B,R.drawable.cal_prev_b);
                remoteViews.setImageViewResource(R.id.remind_add_B,R.drawable.add_widget);
                remoteViews.setImageViewResource(R.id.next_date_B,R.drawable.cal_next_b);

                // Steps "0" to "12" map to alpha bytes 0x10 to 0xd0 in steps of 0x10; for example,
                // "7" gives #80ffffff, about half opaque. "13" gives fully opaque white, "100"
                // gives full transparency, and any other value, including an empty one, falls back
                // to step "0".
                if(widgetAlpha.equals("0")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                }else if(widgetAlpha.equals("1")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#20ffffff"));
                }else if(widgetAlpha.equals("2")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#30ffffff"));
                }else if(widgetAlpha.equals("3")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#40ffffff"));
                }else if(widgetAlpha.equals("4")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#50ffffff"));
                }else if(widgetAlpha.equals("5")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#60ffffff"));
                }else if(widgetAlpha.equals("6")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#70ffffff"));
                }else if(widgetAlpha.equals("7")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#80ffffff"));
                }else if(widgetAlpha.equals("8")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#90ffffff"));
                }else if(widgetAlpha.equals("9")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#a0ffffff"));
                }else if(widgetAlpha.equals("10")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#b0ffffff"));
                }else if(widgetAlpha.equals("11")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#c0ffffff"));
                }else if(widgetAlpha.equals("12")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#d0ffffff"));
                }else if(widgetAlpha.equals("13")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#ffffff"));
                }else if(widgetAlpha.equals("100")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                }else{
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                }

            }else{
                remoteViews.setImageViewResource(R.id.prev_date_B,R.drawable.cal_prev);
                remoteViews.setImageViewResource(R.id.remind_add_B,R.drawable.add_widget_w);
                remoteViews.setImageViewResource(R.id.next_date_B,R.drawable.cal_next);

                // The same steps are applied on black: "0" to "12" give alpha 0x10 to 0xd0. "13"
                // gives #f0000000, which is not fully opaque. "100" is fully transparent, and any
                // other value falls back to #10000000.
                if(widgetAlpha.equals("0")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                }else if(widgetAlpha.equals("1")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#20000000"));
                }else if(widgetAlpha.equals("2")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#30000000"));
                }else if(widgetAlpha.equals("3")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#40000000"));
                }else if(widgetAlpha.equals("4")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#50000000"));
                }else if(widgetAlpha.equals("5")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#60000000"));
                }else if(widgetAlpha.equals("6")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#70000000"));
                }else if(widgetAlpha.equals("7")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#80000000"));
                }else if(widgetAlpha.equals("8")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#90000000"));
                }else if(widgetAlpha.equals("9")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#a0000000"));
                }else if(widgetAlpha.equals("10")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#b0000000"));
                }else if(widgetAlpha.equals("11")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#c0000000"));
                }else if(widgetAlpha.equals("12")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#d0000000"));
                }else if(widgetAlpha.equals("13")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#f0000000"));
                }else if(widgetAlpha.equals("100")){
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                }else{
                    remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                }

                // For any position other than "W", the night colors are replaced by the body
                // colors. All later uses, including the widgetFont preferences, therefore see the
                // body colors.
                nightFontColor = bodyFontColor;
                nightFontColor2 = bodyFontColor2;
            }




            // Color.parseColor throws IllegalArgumentException on an empty or malformed string. No
            // catch surrounds these calls, so a bad stored color ends updateWidget before
            // updateAppWidget is reached.
            remoteViews.setTextColor(R.id.tv_date_B, Color.parseColor(nightFontColor));
            remoteViews.setTextColor(R.id.today_label_B, Color.parseColor(nightFontColor));
            remoteViews.setTextColor(R.id.tv_week_B, Color.parseColor(nightFontColor));

            // 리스트 백그라운드
            remoteViews.setInt(R.id.listView, "setBackgroundColor", Color.parseColor("#00000000"));

        } else {
            // Type A is an opaque header colored from the appSetting theme. ll_root is cleared to
            // transparent and the list takes bgColor.
            remoteViews.setViewVisibility(R.id.ll_type_A, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.ll_type_B, View.GONE);

            SharedPreferences widget_option = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            int widgetMainFontSizePos = widget_option.getInt("widgetMainFontSize1", 0);

            // A value of 1 selects the smaller type A sizes, 13/14/11 dip; any other value gives
            // 15/17/12.
            if(widgetMainFontSizePos == 1){
                remoteViews.setTextViewTextSize(R.id.today_label,1,13);
                remoteViews.setTextViewTextSize(R.id.tv_date,1,14);
                remoteViews.setTextViewTextSize(R.id.tv_week,1,11);
            }else{
                remoteViews.setTextViewTextSize(R.id.today_label,1,15);
                remoteViews.setTextViewTextSize(R.id.tv_date,1,17);
                remoteViews.setTextViewTextSize(R.id.tv_week,1,12);
            }

            // 리스트 백그라운드
            remoteViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
            remoteViews.setInt(R.id.listView, "setBackgroundColor", Color.parseColor(bgColor));

            // 컬러 셋2
            remoteViews.setInt(R.id.rl_head, "setBackgroundColor", Color.parseColor(topBgColor));
            // bgColor also fills ll_sticker, so the sticker strip matches the list background.
            remoteViews.setInt(R.id.ll_sticker, "setBackgroundColor", Color.parseColor(bgColor));
            remoteViews.setInt(R.id.ll_title, "setBackgroundColor", Color.parseColor(titleLineColor));


            remoteViews.setTextColor(R.id.tv_date, Color.parseColor(topFontColor));
            remoteViews.setTextColor(R.id.tv_week, Color.parseColor(topFontColor));
            remoteViews.setTextColor(R.id.today_label, Color.parseColor(topFontColor));

            if(topBgIcon == 0){
                remoteViews.setImageViewResource(R.id.prev_date,R.drawable.cal_prev);
                remoteViews.setImageViewResource(R.id.remind_add,R.drawable.add_widget_w);
                remoteViews.setImageViewResource(R.id.next_date,R.drawable.cal_next);

            }else{
                remoteViews.setImageViewResource(R.id.prev_date,R.drawable.cal_prev_b);
                remoteViews.setImageViewResource(R.id.remind_add,R.drawable.add_widget);
                remoteViews.setImageViewResource(R.id.next_date,R.drawable.cal_next_b);
            }

            // Type A always sets both night colors to black before they are saved to widgetFont,
            // whatever the settings row held.
            nightFontColor = "#000000";
            nightFontColor2 = "#000000";
        }



        // FONT COLOR
        ReminderUtils.loadUserData(context);
        // The widgetFont preferences receive the resolved font colors, the widget position (stored
        // under the key "bgColor") and the type. holidayFontColor comes from
        // AppSettings.pointColor, not from the appSetting pointColor read above.
        SharedPreferences mCheckYn = context.getSharedPreferences("widgetFont", Context.MODE_PRIVATE);
        SharedPreferences.Editor mCheckYnEditor = mCheckYn.edit();

        mCheckYnEditor.putString("fontColor", nightFontColor);
        mCheckYnEditor.putString("fontColor2", nightFontColor2);
        mCheckYnEditor.putString("bgColor", widgetPosition);
        mCheckYnEditor.putString("widgetType", widgetType);

        mCheckYnEditor.putString("holidayFontColor", AppSettings.getInstance().pointColor);

        // commit writes synchronously, so these values are persisted before the click intents and
        // the updateAppWidget call below.
        mCheckYnEditor.commit();


        // 날짜 선택화면 이동
        Intent addIntent = new Intent(context, WidgetProvider.class);
        // All three date targets use request code 1 and the same intent, so the three getBroadcast
        // calls return the same PendingIntent. FLAG_UPDATE_CURRENT replaces its "date" extra with
        // the current monthName on every update.
        addIntent.setAction("kr.co.cysaria.myremind.action.ACTION_DATE_TOUCH");
        addIntent.putExtra("date", monthName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_title_touch, pendingIntent);
        PendingIntent pendingIntent_3 = PendingIntent.getBroadcast(context, 1, addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.tv_date_B, pendingIntent_3);
        PendingIntent pendingIntent_4 = PendingIntent.getBroadcast(context, 1, addIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.tv_week_B, pendingIntent_4);

        // 리마인드 추가
        Intent add = new Intent(context, WidgetProvider.class);
        add.setAction("kr.co.cysaria.myremind.action.ACTION_ADD_TOUCH");
        add.putExtra("date", monthName);
        // Request code 2 serves both add buttons. The "date" extra carries monthName so that
        // onReceive can pass the shown day on to WidgetDummyActivity.
        PendingIntent pendingIntent_5 = PendingIntent.getBroadcast(context, 2, add, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.remind_add, pendingIntent_5);
        PendingIntent pendingIntent_10 = PendingIntent.getBroadcast(context, 2, add, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.remind_add_B, pendingIntent_10);

        // 이전 날짜
        Intent pre = new Intent(context, WidgetProvider.class);
        pre.setAction("kr.co.cysaria.myremind.action.ACTION_PREVIOUS_DATE_TOUCH");
        // Each action has its own request code: 3 for previous, 4 for next and 5 for today. These
        // intents carry no extras, because onReceive reads the stored day from preferences
        // instead.
        PendingIntent pendingIntent_6 = PendingIntent.getBroadcast(context, 3, pre, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.prev_date, pendingIntent_6);
        PendingIntent pendinIntent_7 = PendingIntent.getBroadcast(context, 3, pre, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.prev_date_B, pendinIntent_7);
        // 다음 날짜
        Intent nextDateIntent = new Intent(context, WidgetProvider.class);
        nextDateIntent.setAction("kr.co.cysaria.myremind.action.ACTION_NEXT_DATE_TOUCH");
        PendingIntent pendingIntent_8 = PendingIntent.getBroadcast(context, 4, nextDateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.next_date, pendingIntent_8);
        PendingIntent pendingIntent_9 = PendingIntent.getBroadcast(context, 4, nextDateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.next_date_B, pendingIntent_9);

        // 오늘로 이동
        Intent goToday = new Intent(context, WidgetProvider.class);
        goToday.setAction("kr.co.cysaria.myremind.action.ACTION_TODAY_TOUCH");
        PendingIntent pendingIntent_11 = PendingIntent.getBroadcast(context, 5, goToday, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.today_label, pendingIntent_11);
        PendingIntent pendingIntent_12 = PendingIntent.getBroadcast(context, 5, goToday, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.today_label_B, pendingIntent_12);


        // When a row expansion asked for a scroll, the scroll is applied 200 ms later with
        // partiallyUpdateAppWidget, so it lands after the full updateAppWidget at the end of this
        // method. pendingScrollPos is read when the task runs, not when it is posted.
        if(pendingScrollPos > -1){
            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        remoteViews.setScrollPosition(R.id.listView, pendingScrollPos);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                        // Reset so that a later update does not scroll again.
                        pendingScrollPos = -1;
                    }
                }, 200);
            }catch(Exception e){

            }
        }

        // Request the widget update
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * super.onReceive first passes the standard widget broadcasts to onUpdate,
     * onAppWidgetOptionsChanged and the other callbacks. The custom actions below pass through it
     * unhandled and are matched here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();

        // A date header tap opens WidgetDummyActivity with action "DATE" and the day string that
        // updateWidget put into the intent.
        if ("kr.co.cysaria.myremind.action.ACTION_DATE_TOUCH".equals(action)) {
            String date = intent.getStringExtra("date");

            Intent intent_3 = new Intent(context, WidgetDummyActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
            // without it, startActivity throws.
            intent_3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_3.putExtra("action", "DATE");
            intent_3.putExtra("date", date);
            context.startActivity(intent_3);

        } else if ("kr.co.cysaria.myremind.action.ACTION_ADD_TOUCH".equals(action)) {
            // An add tap is handed off the same way, with action "ADD", flag "REMIND" and the
            // shown day.
            String date = intent.getStringExtra("date");

            Intent intent_3 = new Intent(context, WidgetDummyActivity.class);
            intent_3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_3.putExtra("action", "ADD");
            intent_3.putExtra("flag", "REMIND");
            intent_3.putExtra("date", date);
            context.startActivity(intent_3);

        } else if ("kr.co.cysaria.myremind.action.ACTION_PREVIOUS_DATE_TOUCH".equals(action)) {
            // Moves the stored day back by one. The stored date is rebuilt the same way
            // updateWidget does, with today's fields as defaults, and Calendar.add then rolls over
            // month and year; for example, day 1 of MONTH 0 becomes day 31 of MONTH 11 in the
            // previous year.
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar todayCal = Calendar.getInstance();          // 캘린더 오늘
            int nextMonth = mPrefs.getInt("month_today", todayCal.get(Calendar.MONTH));
            int nextYear = mPrefs.getInt("year_today", todayCal.get(Calendar.YEAR));
            int nextDay = mPrefs.getInt("day_today", todayCal.get(Calendar.DAY_OF_MONTH));

            Calendar calendar = todayCal;
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, nextMonth);
            calendar.set(Calendar.YEAR, nextYear);
            calendar.set(Calendar.DATE, nextDay);

            calendar.add(Calendar.DATE, -1);

            // All three keys are written together with apply, which updates the in-memory
            // preferences at once, so the updateWidget calls below already see the new day.
            mPrefs.edit().putInt("month_today", calendar.get(Calendar.MONTH)).putInt("year_today", calendar.get(Calendar.YEAR)).putInt("day_today", calendar.get(Calendar.DATE)).apply();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WidgetProvider.class);
            int[] ids = appWidgetManager.getAppWidgetIds(componentName);

            // Every placed instance of this provider shares the one stored day, so all of them are
            // redrawn and their lists reloaded.
            for (int appWidgetId : ids) {
                updateWidget(context, appWidgetId);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
            }

        } else if ("kr.co.cysaria.myremind.action.ACTION_NEXT_DATE_TOUCH".equals(action)) {
            // Same as the previous-day branch but with +1; for example, day 31 of MONTH 11 rolls
            // over to day 1 of MONTH 0 in the next year.
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar todayCal = Calendar.getInstance();          // 캘린더 오늘
            int nextMonth = mPrefs.getInt("month_today", todayCal.get(Calendar.MONTH));
            int nextYear = mPrefs.getInt("year_today", todayCal.get(Calendar.YEAR));
            int nextDay = mPrefs.getInt("day_today", todayCal.get(Calendar.DAY_OF_MONTH));

            Calendar calendar = todayCal;
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, nextMonth);
            calendar.set(Calendar.YEAR, nextYear);
            calendar.set(Calendar.DATE, nextDay);

            calendar.add(Calendar.DATE, 1);

            mPrefs.edit().putInt("month_today", calendar.get(Calendar.MONTH)).putInt("year_today", calendar.get(Calendar.YEAR)).putInt("day_today", calendar.get(Calendar.DATE)).apply();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WidgetProvider.class);
            int[] ids = appWidgetManager.getAppWidgetIds(componentName);

            for (int appWidgetId : ids) {
                updateWidget(context, appWidgetId);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
            }

        }else if ("kr.co.cysaria.myremind.action.ACTION_TODAY_TOUCH".equals(action)){
            // The keys are removed rather than set to today's values, so every later read falls
            // back to the current date until previous or next is tapped again.
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            mPrefs.edit()
                    .remove("month_today")
                    .remove("year_today")
                    .remove("day_today")
                    .apply();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WidgetProvider.class);
            int[] ids = appWidgetManager.getAppWidgetIds(componentName);

            for (int appWidgetId : ids) {
                updateWidget(context, appWidgetId);
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
            }

        } else if (ACTION_ITEM_TOUCH.equals(action)) {
            // Row taps: the "flag" extra picks the case and "idx" picks the record, with idx
            // defaulting to 0 when absent.
            helper = new RemindDao(context);

            String flag = intent.getStringExtra("flag");
            int idx = intent.getIntExtra("idx", 0);

            // Expands or collapses a reminder's text: an openYn of 1 stores 0 through
            // setCommentOpen, and any other value stores 1. pos goes into pendingScrollPos so that
            // the redraw below scrolls the list to that row.
            if(ReminderUtils.nvl(flag).equals("remindMore")){
                pendingScrollPos = intent.getIntExtra("pos", 0);
                int openYn = intent.getIntExtra("openYn", 0);
                if(openYn ==1){
                    helper.setCommentOpen(idx, 0);
                }else{
                    helper.setCommentOpen(idx, 1);
                }

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("ddayMore")){
                // ddayMore and memoMore toggle the same way, both through setCommentOpenMemo, and
                // they redraw without scrolling.
                int openYn = intent.getIntExtra("openYn", 0);
                if(openYn ==1){
                    helper.setCommentOpenMemo(idx, 0);
                }else{
                    helper.setCommentOpenMemo(idx, 1);
                }
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("memoMore")){
                int openYn = intent.getIntExtra("openYn", 0);
                if(openYn ==1){
                    helper.setCommentOpenMemo(idx, 0);
                }else{
                    helper.setCommentOpenMemo(idx, 1);
                }
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("remindCheck")){
                String checkYn = intent.getStringExtra("checkYn");

                // A checkYn of "1" stores "0"; any other value stores "1".
                if(ReminderUtils.nvl(checkYn).equals("1")){
                    helper.setCheckBoxYn(idx, "0");
                }else{
                    helper.setCheckBoxYn(idx, "1");
                }

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("memoCheck")){
                // Same toggle as remindCheck, through the same setCheckBoxYn call.
                String checkYn = intent.getStringExtra("checkYn");

                if(ReminderUtils.nvl(checkYn).equals("1")){
                    helper.setCheckBoxYn(idx, "0");
                }else{
                    helper.setCheckBoxYn(idx, "1");
                }

                // Also asks WidgetProviderMemoList to redraw by broadcasting APPWIDGET_UPDATE with
                // its instance IDs. Any exception here is ignored, so this provider's own redraw
                // below still runs.
                try {
                    Intent intent_2 = new Intent(context, WidgetProviderMemoList.class);
                    intent_2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    AppWidgetManager appWidgetManager_2 = AppWidgetManager.getInstance(context);
                    intent_2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager_2.getAppWidgetIds(new ComponentName(context, WidgetProviderMemoList.class)));
                    context.sendBroadcast(intent_2);
                } catch (Exception e2) {
                }

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("remindTouch")){

                // remindTouch, ddayTouch and memoTouch start WidgetDummyActivity in EDIT mode with
                // flag REMIND, DDAY or MEMO and the row's idx.
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "EDIT");
                intent_2.putExtra("flag", "REMIND");
                intent_2.putExtra("idx", idx);
                context.startActivity(intent_2);

            }else if(ReminderUtils.nvl(flag).equals("ddayTouch")){
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "EDIT");
                intent_2.putExtra("flag", "DDAY");
                intent_2.putExtra("idx", idx);
                context.startActivity(intent_2);
            }else if(ReminderUtils.nvl(flag).equals("memoTouch")){
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "EDIT");
                intent_2.putExtra("flag", "MEMO");
                intent_2.putExtra("idx", idx);
                context.startActivity(intent_2);

            }else if(ReminderUtils.nvl(flag).equals("check")){
                // Completion toggle: a remindCheckYn of 1 stores 0 and any other value stores 1.
                // Either way the change is stamped with StringUtil.dtCurrent().
                int remindCheckYn = intent.getIntExtra("remindCheckYn", 0);

                if(remindCheckYn == 1){ // 체크 상태라면=> 미체크상태로 업데이트     cancel
                    helper.setRemindCheck(idx, 0, StringUtil.dtCurrent());
                }else{
                    helper.setRemindCheck(idx, 1, StringUtil.dtCurrent());
                }

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                int[] ids = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    updateWidget(context, appWidgetId);
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
                }

            }else if(ReminderUtils.nvl(flag).equals("photo")){ // 포토
                // photoItemArr and pos are passed on to WidgetDummyActivity as they arrived. When
                // the extra is absent, getSerializableExtra returns null and null is passed on.
                ArrayList photoItemArr = (ArrayList) intent.getSerializableExtra("photoItemArr");
                int pos = intent.getIntExtra("pos", 0);

                //앱 호출
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "PHOTO");
                intent_2.putExtra("photoItemArr", photoItemArr);
                intent_2.putExtra("pos", pos);
                context.startActivity(intent_2);
            } else if(ReminderUtils.nvl(flag).equals("location")) {
                // Location and link taps pass their string extras on to WidgetDummyActivity under
                // the actions LOCATION and LINK. Nothing is redrawn.
                String lat = intent.getStringExtra("lat");
                String lon = intent.getStringExtra("lon");
                String location = intent.getStringExtra("location");

                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "LOCATION");
                intent_2.putExtra("lat", lat);
                intent_2.putExtra("lon", lon);
                intent_2.putExtra("location", location);
                context.startActivity(intent_2);

            }else if(ReminderUtils.nvl(flag).equals("link")) {
                String url = intent.getStringExtra("url");

                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "LINK");
                intent_2.putExtra("url", url);
                context.startActivity(intent_2);

            }else if(ReminderUtils.nvl(flag).equals("timeTracker")){
                // 앱 호출
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                // timeTracker and habitTracker open the same EDIT/REMIND screen as remindTouch for
                // the row's idx.
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "EDIT");
                intent_2.putExtra("flag", "REMIND");
                intent_2.putExtra("idx", idx);
                context.startActivity(intent_2);

            }else if(ReminderUtils.nvl(flag).equals("habitTracker")){
                // 앱 호출
                Intent intent_2 = new Intent(context, WidgetDummyActivity.class);
                intent_2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_2.putExtra("action", "EDIT");
                intent_2.putExtra("flag", "REMIND");
                intent_2.putExtra("idx", idx);
                context.startActivity(intent_2);
            }
        }
    }

    /**
     * 모든 위젯 갱신
     */
    public final void refreshAllWidgets(Context context) {
        // Redraws every placed instance and reloads each list, the same loop that the onReceive
        // branches run inline.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName widget = new ComponentName(context, WidgetProvider.class);
        int[] ids = appWidgetManager.getAppWidgetIds(widget);

        for (int appWidgetId : ids) {
            updateWidget(context, appWidgetId);

            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
        }
    }

}
