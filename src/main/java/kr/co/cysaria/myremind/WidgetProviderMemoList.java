/*
 * Runs a home-screen widget that shows a memo list, with its rows supplied by
 * WidgetRemoteViewsServiceMemoList. Each redraw builds a RemoteViews from a chosen layout and
 * themes it from RemindDao's widget settings and several SharedPreferences files. It then writes
 * the resolved font colors to the "widgetFont_MemoList" file and pushes the views to
 * AppWidgetManager. Taps come back as broadcasts to this same class, and onReceive either opens
 * WidgetDummyActivity with an "action" extra or changes a memo in the database and redraws every
 * instance. In updateAllWidgets and onUpdate, updateWidget commits those preferences before
 * notifyAppWidgetViewDataChanged is called, so a list reload sees the current values.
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
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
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

import kr.co.cysaria.myremind.activity.WidgetDummyActivity;
import app.model.SettingItem;

/**
 * Widget that shows the memo list.
 */
public class WidgetProviderMemoList extends AppWidgetProvider {

    /**
     * Action of the broadcast PendingIntent template for list rows; onReceive matches it and reads
     * the row's "flag" extra to decide what the tap does.
     */
    public static final String ACTION_ITEM_TOUCH = "kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH_MEMO_LIST";
    /**
     * Scroll target for the list, where -1 means none. updateWidget only schedules a scroll when
     * this is zero or more. The delayed task reads the field when it runs, not when it is posted,
     * and then resets it to -1.
     */
    public int pendingScrollPosition = -1;
    /**
     * Replaced with a new RemindDao on every updateWidget call and every item-touch broadcast; no
     * earlier instance is reused.
     */
    public RemindDao dbHelper;
    /**
     * Bound to the main looper, so the delayed scroll task runs on the main thread whichever
     * thread called updateWidget.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the full RemoteViews for one widget id and pushes it with updateAppWidget. It does
     * not ask the list to reload its rows; the loops in updateAllWidgets and onUpdate call
     * notifyAppWidgetViewDataChanged afterwards.
     */
    public final void updateWidget(Context context, final int appWidgetId) {
        // Update widget
        ReminderUtils.loadUserData(context);
        dbHelper = new RemindDao(context);
        // data1 is a background level and data2 selects the "W" styling. data3 to data6 are color
        // strings that end up in widgetFont_MemoList, and data7 is the theme type, where "B" picks
        // the compact branch.
        SettingItem appSettings = dbHelper.getWidgetTrans();

        String bgColorValue = ReminderUtils.nvl(appSettings.data1);
        String bgImageValue = ReminderUtils.nvl(appSettings.data2);
        String titleFontValue = ReminderUtils.nvl(appSettings.data3);
        String titleFontValue2 = ReminderUtils.nvl(appSettings.data4);
        String contentFontValue = ReminderUtils.nvl(appSettings.data5);
        String contentFontValue2 = ReminderUtils.nvl(appSettings.data6);
        String widgetThemeType = ReminderUtils.nvl(appSettings.data7);

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        context.getResources();
        appWidgetManager.getAppWidgetOptions(appWidgetId);

        //id를 설정해준다.
        int ll_root=R.id.ll_root;

        final int listView=R.id.listView;

        int rl_head=R.id.rl_head;
        int rl_title=R.id.rl_title;

        int tv_title=R.id.tv_title;
        int tv_title_B=R.id.tv_title_B;

        int ll_sticker=R.id.ll_sticker;
        int ll_title=R.id.ll_title;

        int ll_type_A=R.id.ll_type_A;
        int ll_type_B=R.id.ll_type_B;

        int iv_character=R.id.iv_character;
        int iv_my_photo=R.id.iv_my_photo;
        int iv_character2=R.id.iv_character2;
        int iv_my_photo2=R.id.iv_my_photo2;
        int iv_sticker=R.id.iv_sticker;
        int iv_dot=R.id.iv_dot;

        int memo_add=R.id.memo_add;
        int memo_add_B=R.id.memo_add_B;

        // Layout resource id chosen by StringUtil; all the view ids above are applied to whatever
        // layout it returns.
        int layout=StringUtil.getWidgetLayoutMemoList(context);

        // Specify the service to provide data for the collection widget.
        final Intent intent = new Intent(context, WidgetRemoteViewsServiceMemoList.class);

        final RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setRemoteAdapter(listView, intent);

        // Here we setup the a pending intent template. Individuals items of a collection
        // cannot setup their own pending intents, instead, the collection as a whole can
        // setup a pending intent template, and the individual items can set a fillInIntent
        // to create unique before on an item to item basis.
        Intent toastIntent = new Intent(context, WidgetProviderMemoList.class);
        // Each item's fill-in intent is merged into this template, so the row's extras (flag, idx
        // and others) arrive in onReceive together with this action.
        toastIntent.setAction(WidgetProviderMemoList.ACTION_ITEM_TOUCH);

        // Request code 0 keeps this PendingIntent apart from the title (1) and add (2) ones built
        // later; FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
        // instead of creating a second one.
        final PendingIntent toastPendingIntent = PendingIntent.getBroadcast(context, 0, toastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setPendingIntentTemplate(listView, toastPendingIntent);


        //해당 그룹 정보
        SharedPreferences pref = context.getSharedPreferences("widgetGropPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor wGropEditor = pref.edit();
        int groupIdx = pref.getInt("groupIdx", 0);
        String groupName = pref.getString("groupName", "");

        //셋팅값 알아오기
        ReminderUtils.loadUserData(context);
        // These colors fall back to the hex defaults when the "appSetting" file has no value. They
        // are parsed later with Color.parseColor, which throws IllegalArgumentException on a
        // malformed string.
        SharedPreferences appSetting = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        String topBgColor = appSetting.getString("topBgColor", "#104376");

        String topFontColor = appSetting.getString("topFontColor", "#ffffff");
        String bgColor = appSetting.getString("bgColor", "#ffffff");
        String fontColor = appSetting.getString("fontColor", "#242424"); //글씨
        String lineColor = appSetting.getString("lineColor", "#a4a4a4"); //경계선
        String pointColor = appSetting.getString("pointColor", "#eaeaea"); //포인트 경계선
        String titleLineColor = appSetting.getString("titleLineColor", "#a4a4a4"); //타이틀 밑줄

        int topBgIcon = appSetting.getInt("topBgIcon", 0);
        int bgIcon = appSetting.getInt("bgIcon", 0);

        //선택된 달력으로 네비가 이동한 경우 해당 달력으로에서 오늘 날짜값을 알아온다.
        SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(context);
        // Month, year and day come from the default preferences when stored, otherwise from today;
        // Calendar.MONTH is zero-based, so a stored 0 means January.
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_YEAR);
        int today_year = c.get(Calendar.YEAR);
        int month = pref2.getInt("month_today_memo_list", c.get(Calendar.MONTH));
        int year = pref2.getInt("year_today_memo_list", c.get(Calendar.YEAR));
        int day = pref2.getInt("day_today_memo_list", c.get(Calendar.DATE));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DATE, day);

        // Character and sticker images are set only for non-"B" themes; the "B" branch leaves
        // those views as the layout defines them.
        if (ReminderUtils.nvl(widgetThemeType).equals("B")) {
            //아이콘더하기, 작은위젯 테마!!!!!!!!!!!!!!!!!

        } else {
            SharedPreferences widgetOption = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            int textSize = widgetOption.getInt("widgetMainFontSize1", 0);

            // A widgetMainFontSize1 value of 1 selects the small variant, which uses the second
            // pair of image views (iv_character2, iv_my_photo2) and hides the first. Any other
            // value, including the default 0, uses the first pair.
            if (textSize == 1) {
                //작게
                views.setViewVisibility(iv_character, View.GONE);
                views.setViewVisibility(iv_my_photo, View.GONE);

                // charType "C" shows a drawable resource picked by charName, and "P" loads a
                // bitmap through ImageUtil from charName. Any other value hides both views of the
                // pair.
                if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
                    views.setImageViewResource(iv_character2, StringUtil.getCharImage(AppSettings.getInstance().charName));
                    views.setViewVisibility(iv_character2, View.VISIBLE);
                    views.setViewVisibility(iv_my_photo2, View.GONE);
                } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
                    views.setImageViewBitmap(iv_my_photo2, ImageUtil.getBitmapImage(AppSettings.getInstance().charName));
                    views.setViewVisibility(iv_my_photo2, View.VISIBLE);
                    views.setViewVisibility(iv_character2, View.GONE);
                } else {
                    views.setViewVisibility(iv_character2, View.GONE);
                    views.setViewVisibility(iv_my_photo2, View.GONE);
                }

            } else {
                // Hides the small-variant pair so that only one set of character images can be
                // visible.
                views.setViewVisibility(iv_character2, View.GONE);
                views.setViewVisibility(iv_my_photo2, View.GONE);

                if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
                    views.setImageViewResource(iv_character, StringUtil.getCharImage(AppSettings.getInstance().charName));
                    views.setViewVisibility(iv_character, View.VISIBLE);
                    views.setViewVisibility(iv_my_photo, View.GONE);
                } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
                    views.setImageViewBitmap(iv_my_photo, ImageUtil.getBitmapImage(AppSettings.getInstance().charName));
                    views.setViewVisibility(iv_my_photo, View.VISIBLE);
                    views.setViewVisibility(iv_character, View.GONE);
                } else {
                    views.setViewVisibility(iv_character, View.GONE);
                    views.setViewVisibility(iv_my_photo, View.GONE);
                }
            }

            // stickerType "S" shows a sticker drawable and "D" shows a dot drawable, both picked
            // by stickerName. At most one of the two views is visible, and any other type hides
            // both.
            if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
                views.setImageViewResource(iv_sticker, StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
                views.setViewVisibility(iv_sticker, View.VISIBLE);
                views.setViewVisibility(iv_dot, View.GONE);
            } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
                views.setImageViewResource(iv_dot, ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
                views.setViewVisibility(iv_dot, View.VISIBLE);
                views.setViewVisibility(iv_sticker, View.GONE);
            } else {
                views.setViewVisibility(iv_dot, View.GONE);
                views.setViewVisibility(iv_sticker, View.GONE);
            }
        }

        // Theme "B" shows ll_type_B and hides ll_type_A. Its title size follows
        // widgetMainFontSize2 (1 gives 16dip, otherwise 18dip), which is a separate key from the
        // one the other theme uses.
        if (ReminderUtils.nvl(widgetThemeType).equals("B")) {
            //아이콘더하기, 작은위젯 테마!!!!!!!!!!!!!!!!!

            views.setViewVisibility(ll_type_A, View.GONE);
            views.setViewVisibility(ll_type_B, View.VISIBLE);

            SharedPreferences widgetOption = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            int textSize = widgetOption.getInt("widgetMainFontSize2", 0);
            if (textSize == 1) {
                //작게
                views.setTextViewTextSize(tv_title_B, TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                views.setTextViewTextSize(tv_title_B, TypedValue.COMPLEX_UNIT_DIP, 18);
            }
            // With "W" the root gets a white tint whose alpha grows with bgColorValue: "0" gives
            // 0x10, and each step adds 0x10 up to "12" at 0xd0, while "13" gives opaque white. For
            // example, "5" maps to #60ffffff, which is alpha 96 of 255, about 38 percent. "100" is
            // fully transparent, and any other value, including empty, falls back to the level 0
            // tint.
            if(ReminderUtils.nvl(bgImageValue).equals("W")){
                views.setImageViewResource(memo_add_B, R.drawable.add_widget);

                if(bgColorValue.equals("0")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                } else if(bgColorValue.equals("1")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#20ffffff"));
                } else if(bgColorValue.equals("2")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#30ffffff"));
                } else if(bgColorValue.equals("3")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#40ffffff"));
                } else if(bgColorValue.equals("4")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#50ffffff"));
                } else if(bgColorValue.equals("5")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#60ffffff"));
                } else if(bgColorValue.equals("6")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#70ffffff"));
                } else if(bgColorValue.equals("7")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#80ffffff"));
                } else if(bgColorValue.equals("8")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#90ffffff"));
                } else if(bgColorValue.equals("9")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#a0ffffff"));
                } else if(bgColorValue.equals("10")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#b0ffffff"));
                } else if(bgColorValue.equals("11")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#c0ffffff"));
                } else if(bgColorValue.equals("12")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#d0ffffff"));
                } else if(bgColorValue.equals("13")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#ffffff"));
                } else if(bgColorValue.equals("100")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                } else {
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                }
            } else {
                // The other styling uses the add_widget_w icon over a black tint on the same
                // scale, except that "13" stops at alpha 0xf0 instead of fully opaque. "100" is
                // still transparent, and unknown values fall back to #10000000.
                views.setImageViewResource(memo_add_B, R.drawable.add_widget_w);

                if(bgColorValue.equals("0")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                } else if(bgColorValue.equals("1")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#20000000"));
                } else if(bgColorValue.equals("2")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#30000000"));
                } else if(bgColorValue.equals("3")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#40000000"));
                } else if(bgColorValue.equals("4")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#50000000"));
                } else if(bgColorValue.equals("5")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#60000000"));
                } else if(bgColorValue.equals("6")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#70000000"));
                } else if(bgColorValue.equals("7")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#80000000"));
                } else if(bgColorValue.equals("8")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#90000000"));
                } else if(bgColorValue.equals("9")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#a0000000"));
                } else if(bgColorValue.equals("10")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#b0000000"));
                } else if(bgColorValue.equals("11")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#c0000000"));
                } else if(bgColorValue.equals("12")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#d0000000"));
                } else if(bgColorValue.equals("13")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#f0000000"));
                } else if(bgColorValue.equals("100")){
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                } else {
                    views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                }

                // In this styling the data4 and data6 colors are replaced by data3 and data5, so
                // both pairs of keys written to widgetFont_MemoList below hold the primary colors.
                titleFontValue2 = titleFontValue;
                contentFontValue2 = contentFontValue;
            }


            // Color.parseColor throws IllegalArgumentException if titleFontValue2 is not a valid
            // color string, and the exception escapes updateWidget before updateAppWidget runs.
            // The list is made transparent so that the root tint shows behind the rows.
            views.setTextColor(tv_title_B, Color.parseColor(titleFontValue2));
            views.setInt(listView, "setBackgroundColor", Color.parseColor("#00000000"));
        } else {

            //기존 테마에서 쓰던 기능을 업데이트!!!!!!!!!!!!!!!!!!

            views.setViewVisibility(ll_type_A, View.VISIBLE);
            views.setViewVisibility(ll_type_B, View.GONE);

            SharedPreferences widgetOption = context.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
            // This reads widgetMainFontSize1, the same key that picked the small image views
            // above, so title size and image variant change together: 1 gives 16dip, otherwise
            // 18dip.
            int textSize = widgetOption.getInt("widgetMainFontSize1", 0);

            if (textSize == 1) {
                //작게
                //letter size
                views.setTextViewTextSize(tv_title, TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                views.setTextViewTextSize(tv_title, TypedValue.COMPLEX_UNIT_DIP, 18);
            }

            // In this theme the root stays transparent and all colors come from the "appSetting"
            // file: the list and sticker strip take bgColor, the header takes topBgColor, and the
            // ll_title strip takes titleLineColor.
            views.setInt(ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
            views.setInt(listView, "setBackgroundColor", Color.parseColor(bgColor));

            //헤더부분
            views.setInt(rl_head, "setBackgroundColor", Color.parseColor(topBgColor));
            views.setInt(ll_sticker, "setBackgroundColor", Color.parseColor(bgColor));
            views.setInt(ll_title, "setBackgroundColor", Color.parseColor(titleLineColor));
            views.setTextColor(tv_title, Color.parseColor(topFontColor));

            // topBgIcon 0, which is also the default, picks the add_widget_w icon; any other value
            // picks add_widget.
            if (topBgIcon == 0) {
                views.setImageViewResource(memo_add, R.drawable.add_widget_w);
            } else {
                views.setImageViewResource(memo_add, R.drawable.add_widget);
            }

            // This theme always stores black for both font colors and ignores the data3 to data6
            // values.
            titleFontValue2 = "#000000";
            contentFontValue2 = "#000000";
        }

        // commit writes synchronously, so these values are stored before updateWidget returns. The
        // "bgColor" key holds bgImageValue, the "W" flag, not a color, and "widgetType" holds the
        // theme letter.
        SharedPreferences sf = context.getSharedPreferences("widgetFont_MemoList", Context.MODE_PRIVATE);
        SharedPreferences.Editor widgetEditor = sf.edit();

        widgetEditor.putString("fontColor", titleFontValue2);
        widgetEditor.putString("fontColor2", contentFontValue2);
        widgetEditor.putString("bgColor", bgImageValue);
        widgetEditor.putString("widgetType", widgetThemeType);

        widgetEditor.commit();

        // Tapping the title opens the memo list, the add buttons open a new memo
        Intent dateTapIntent = new Intent(context, WidgetProviderMemoList.class).setAction("kr.co.cysaria.myremind.action.ACTION_DATE_TOUCH_MEMO_LIST");
        // Both title views send the same action with the same request code 1, so they resolve to
        // one shared PendingIntent, and the two add buttons share request code 2 the same way.
        // Each tap arrives in this class's onReceive.
        views.setOnClickPendingIntent(rl_title, PendingIntent.getBroadcast(context, 1, dateTapIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent titleTapIntent = new Intent(context, WidgetProviderMemoList.class).setAction("kr.co.cysaria.myremind.action.ACTION_DATE_TOUCH_MEMO_LIST");
        views.setOnClickPendingIntent(tv_title_B, PendingIntent.getBroadcast(context, 1, titleTapIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent addTapIntent = new Intent(context, WidgetProviderMemoList.class).setAction("kr.co.cysaria.myremind.action.ACTION_ADD_TOUCH_MEMO_LIST");
        views.setOnClickPendingIntent(memo_add, PendingIntent.getBroadcast(context, 2, addTapIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent addTapIntentB = new Intent(context, WidgetProviderMemoList.class).setAction("kr.co.cysaria.myremind.action.ACTION_ADD_TOUCH_MEMO_LIST");
        views.setOnClickPendingIntent(memo_add_B, PendingIntent.getBroadcast(context, 2, addTapIntentB, PendingIntent.FLAG_UPDATE_CURRENT));


        // The full updateAppWidget below runs first. About 200 ms later, the task adds a scroll
        // action to the same views object, sends it again with partiallyUpdateAppWidget and clears
        // the field. Any exception thrown while posting the task is ignored.
        if (pendingScrollPosition > -1) {
            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        views.setScrollPosition(listView, pendingScrollPosition);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
                        pendingScrollPosition = -1;
                    }
                }, 200);
            } catch (Exception e) {
            }
        }

        // Pushes the whole view tree for this id, replacing what the host showed before.
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    /**
     * Finds every placed instance of this provider through its ComponentName, redraws each one and
     * then asks the host to reload listView's rows. With no instances, the loop does nothing.
     */
    public final void updateAllWidgets(Context context) {


        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisAppWidget = new ComponentName(context, WidgetProviderMemoList.class);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(thisAppWidget);

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);
            // Trigger data fetch from Remote Views Service and update the list
            // contents
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listView);
        }
    }

    /**
     * Redraws the widget when its size options change.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(
            Context context,
            AppWidgetManager appWidgetManager,
            int appWidgetId, Bundle newOptions) {

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Only the view tree is rebuilt here; unlike onUpdate, this does not notify the list that
        // its data changed.
        updateWidget(context, appWidgetId);
    }

    /**
     * Handles taps on the title, the add buttons and the list items.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate,
        // onAppWidgetOptionsChanged and the other callbacks; the custom actions below are checked
        // after that.
        super.onReceive(context, intent);

        final String action = intent.getAction();
        if ("kr.co.cysaria.myremind.action.ACTION_DATE_TOUCH_MEMO_LIST".equals(action)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
            // WidgetDummyActivity learns what to open from the "action" extra, here "MEMO_LIST".
            final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
            dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dummyIntent.putExtra("action", "MEMO_LIST");
            context.startActivity(dummyIntent);
        } else if ("kr.co.cysaria.myremind.action.ACTION_ADD_TOUCH_MEMO_LIST".equals(action)) {
            // Same route as the title tap, but with "MEMO_ADD" as the action.
            final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
            dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dummyIntent.putExtra("action", "MEMO_ADD");
            context.startActivity(dummyIntent);
        } else if (ACTION_ITEM_TOUCH.equals(action)) {
            // For row taps, the "flag" extra chooses the handler and idx defaults to 0 when
            // absent; an unknown or missing flag does nothing.
            dbHelper = new RemindDao(context);
            final String gubun = intent.getStringExtra("flag");
            int idx = intent.getIntExtra("idx", 0);
            if (ReminderUtils.nvl(gubun).equals("memoMore")) {
                // Toggles the memo's open state: a stored 1 becomes 0, and any other value,
                // including a missing extra read as 0, becomes 1. Every instance is then redrawn
                // so the rows reload.
                int openYn = intent.getIntExtra("openYn", 0);
                if (openYn == 1) {
                    dbHelper.setCommentOpenMemo(idx, 0);
                } else {
                    dbHelper.setCommentOpenMemo(idx, 1);
                }
                updateAllWidgets(context);
            } else if (ReminderUtils.nvl(gubun).equals("memoCheck")) {

                // Same kind of toggle for the check box, but with string values: "1" becomes "0"
                // and anything else becomes "1".
                String checkYn = ReminderUtils.nvl(intent.getStringExtra("checkYn"));

                if (checkYn.equals("1")) {
                    dbHelper.setCheckBoxYn(idx, "0");
                } else {
                    dbHelper.setCheckBoxYn(idx, "1");
                }

                //위젯 업데이트
                try {
                    // Also sends ACTION_APPWIDGET_UPDATE to WidgetProvider with all of its ids, so
                    // those widgets redraw with the new check state. Any exception here is
                    // swallowed, so this widget still refreshes below.
                    final Intent iUpdateWidgetAll = new Intent(context, WidgetProvider.class );
                    iUpdateWidgetAll.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    ComponentName thisAppWidget = new ComponentName(context, WidgetProvider.class);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
                    iUpdateWidgetAll.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds );
                    context.sendBroadcast( iUpdateWidgetAll );
                } catch(Exception e){}

                updateAllWidgets(context);
            } else if (ReminderUtils.nvl(gubun).equals("memoTouch")) {
                // Opens the editor for this memo, passing action "EDIT", flag "MEMO" and the
                // memo's idx.
                final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dummyIntent.putExtra("action", "EDIT");
                dummyIntent.putExtra("flag", "MEMO");
                dummyIntent.putExtra("idx", idx); //메모인덱스
                context.startActivity(dummyIntent);
            } else if (ReminderUtils.nvl(gubun).equals("photo")) {
                // The photo list and position are passed on unchanged, and pos defaults to 0.
                ArrayList photoArr = (ArrayList) intent.getSerializableExtra("photoItemArr");
                int curPos = intent.getIntExtra("pos", 0);
                final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dummyIntent.putExtra("action", "PHOTO"); //사진
                dummyIntent.putExtra("photoItemArr", photoArr);
                dummyIntent.putExtra("pos", curPos); //포지션
                context.startActivity(dummyIntent);
            } else if(ReminderUtils.nvl(gubun).equals("location")){
                // Coordinates and place name are forwarded as strings without checks;
                // getStringExtra returns null for a missing extra, and that null is passed on.
                final String lat = intent.getStringExtra("lat");
                final String lon = intent.getStringExtra("lon");
                final String loc = intent.getStringExtra("location");
                final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dummyIntent.putExtra("action", "LOCATION");
                dummyIntent.putExtra("lat", lat);
                dummyIntent.putExtra("lon", lon);
                dummyIntent.putExtra("location", loc);
                context.startActivity(dummyIntent);
            } else if (ReminderUtils.nvl(gubun).equals("link")) {
                // The url is forwarded unchanged, or as null when the extra is missing.
                String url = intent.getStringExtra("url");
                final Intent dummyIntent = new Intent(context, WidgetDummyActivity.class);
                dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dummyIntent.putExtra("action", "LINK");
                dummyIntent.putExtra("url", url);
                context.startActivity(dummyIntent);
            }
        }

    }

    @Override
    public void onUpdate(
            Context context,
            AppWidgetManager appWidgetManager,
            int[] appWidgetIds
    ) {
        // Each id gets a fresh view tree and then a list data reload, the same pair of steps as
        // updateAllWidgets but only for the ids the system passed in.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // For each widget that needs an update:
        //   - Create a RemoteViews object for it
        //   - Set up its views in the RemoteViews object
        //   - Tell the AppWidgetManager to show that views object for the widget.
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; ++i) {
            updateWidget(context, appWidgetIds[i]);
            // Trigger data fetch from Remote Views Service and update the list
            // contents
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.listView);
        }
    }
}
