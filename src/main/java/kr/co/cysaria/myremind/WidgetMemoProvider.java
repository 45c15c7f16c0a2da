/*
 * Draws home-screen memo widgets and turns taps on them into screens of WidgetMemoDummyActivity.
 * For one widget id, updateWidget reads that widget's settings from the "widgetMemo" preferences,
 * loads the linked memo through RemindDao, and builds a RemoteViews with font sizes, colors, a
 * character image and click PendingIntents. Those PendingIntents are broadcasts aimed back at this
 * provider, and onReceive turns them into activity launches. onUpdate and
 * onAppWidgetOptionsChanged both redraw through updateWidget, and onDeleted drops each removed
 * widget's memo-index key.
 */
package kr.co.cysaria.myremind;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.util.LogUtil;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.activity.WidgetMemoDummyActivity;

public class WidgetMemoProvider extends AppWidgetProvider {

    /**
     * Replaced with a new RemindDao on every updateWidget call, so it holds nothing between
     * redraws.
     */
    public RemindDao memoDb;

    /**
     * 특정 위젯과 데이터를 업데이트
     *
     * @param context
     * @param appWidgetId 위젯 ID
     */
    public final void updateWidget(Context context, int appWidgetId) {
        // Runs before getMemoLayout, which returns the layout resource that the RemoteViews below
        // is built from in this app's package.
        ReminderUtils.loadUserData(context);

        // 사용할 위젯 레이아웃을 지정
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        context.getResources();
        awm.getAppWidgetOptions(appWidgetId);
        int imgLay = ReminderUtils.getMemoLayout(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), imgLay);

        // 위젯 정보 가져오기
        SharedPreferences pref = context.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
        // Every setting is keyed by the widget id, so widget 42 reads "42", "42_color", "42_char",
        // "42_pos" and "42_fontSize". An index of 0, the default when no memo is linked, leads to
        // the empty-widget branch.
        int idx = pref.getInt("" + appWidgetId, 0);
        String widget_color = pref.getString(appWidgetId + "_color", "");
        String widget_char = pref.getString(appWidgetId + "_char", "");
        String widget_pos = pref.getString(appWidgetId + "_pos", "");
        int widget_size = pref.getInt(appWidgetId + "_fontSize", 0);
        // An unset position means the character image goes in the centre slot.
        if(ReminderUtils.nvl(widget_pos).equals("")) widget_pos = "C";

        // 위젯 등록물 상태 표시
        memoDb = new RemindDao(context);

        // widget_size picks the memo and empty-text sizes in dip. 1 gives 13/12, 2 gives 11/10 and
        // 3 gives 15/14. 0, the default when unset, gives 11/10 on Android 11 (API 30, R) and
        // later and 15/14 on older releases. Any other value gives 13/12.
        int tvFontSize, tvEmptyFontSize;
        switch(widget_size) {
            case 1:
                tvFontSize = 13;
                tvEmptyFontSize = 12;
                break;
            case 2:
                tvFontSize = 11;
                tvEmptyFontSize = 10;
                break;
            case 3:
                tvFontSize = 15;
                tvEmptyFontSize = 14;
                break;
            case 0:
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    tvFontSize = 11;
                    tvEmptyFontSize = 10;
                } else {
                    tvFontSize = 15;
                    tvEmptyFontSize = 14;
                }
                break;
            default:
                tvFontSize = 13;
                tvEmptyFontSize = 12;
                break;
        }
        views.setTextViewTextSize(R.id.tv_memo, TypedValue.COMPLEX_UNIT_DIP, tvFontSize);
        views.setTextViewTextSize(R.id.tv_new, TypedValue.COMPLEX_UNIT_DIP, tvEmptyFontSize);

        // Only a positive index with a memo found in the database shows memo text. Every other
        // case shows the tv_new prompt, the default colour "1" and the default character "31" in
        // the centre.
        if(idx > 0) {
            views.setViewVisibility(R.id.tv_memo, View.VISIBLE);
            views.setViewVisibility(R.id.tv_new, View.GONE);
            memoDb = new RemindDao(context);
            // A null result, meaning no memo for this index, falls through to the same empty
            // layout as an unlinked widget.
            ScheduleEvent evt = memoDb.getMemo(idx, "");
            if(evt != null) {
                views.setTextViewText(R.id.tv_memo, ReminderUtils.nvl(evt.content));

                try {
                    // The top colour resource goes on ll_tag and the bottom one on ll_root. An
                    // unset colour uses code "1". If a lookup throws, the exception is swallowed
                    // and the layout's own backgrounds stay.
                    if(!ReminderUtils.nvl(widget_color).equals("")) {
                        views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor(widget_color));
                        views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor(widget_color));
                    }else{
                        views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                        views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
                    }
                }catch(Exception e){}

                try{
                    // All three image slots are hidden first so that at most one ends up visible.
                    // "NO_IMAGE" shows the centre slot with resource 0, which leaves it blank. If
                    // the position is not C, L or R, every slot stays hidden.
                    if(!ReminderUtils.nvl(widget_char).equals("")) {
                        views.setViewVisibility(R.id.iv_char_center, View.GONE);
                        views.setViewVisibility(R.id.iv_char_left, View.GONE);
                        views.setViewVisibility(R.id.iv_char_right, View.GONE);
                        if(ReminderUtils.nvl(widget_char).equals("NO_IMAGE")) {
                            views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                            views.setImageViewResource(R.id.iv_char_center, 0);
                        }else {
                            if(ReminderUtils.nvl(widget_pos).equals("C")) {
                                views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage(widget_char));
                            }else if(ReminderUtils.nvl(widget_pos).equals("L")) {
                                views.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage(widget_char));
                            }else if(ReminderUtils.nvl(widget_pos).equals("R")) {
                                views.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage(widget_char));
                            }
                        }
                    }else{
                        views.setViewVisibility(R.id.iv_char_center, View.GONE);
                        views.setViewVisibility(R.id.iv_char_left, View.GONE);
                        views.setViewVisibility(R.id.iv_char_right, View.GONE);
                        if(ReminderUtils.nvl(widget_pos).equals("C")) {
                            views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                            views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
                        }else if(ReminderUtils.nvl(widget_pos).equals("L")) {
                            views.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
                            views.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage("31"));
                        }else if(ReminderUtils.nvl(widget_pos).equals("R")) {
                            views.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
                            views.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage("31"));
                        }
                    }
                }catch(Exception e){}

                // 각 뷰에 클릭 시 보낼 브로드캐스트 연결
                Intent intent = new Intent(context, WidgetMemoProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_DETAIL").putExtra("appWidgetId", appWidgetId).putExtra("idx", idx);
                // Each bindBroadcastClick call takes the previous intent and returns one. That
                // result, with appWidgetId and idx added, is passed into the next call.
                intent = LogUtil.bindBroadcastClick(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT, views, R.id.ll_root, context, WidgetMemoProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_SETTING").putExtra("appWidgetId", appWidgetId).putExtra("idx", idx);
                intent = LogUtil.bindBroadcastClick(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT, views, R.id.iv_char_left, context, WidgetMemoProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_SETTING").putExtra("appWidgetId", appWidgetId).putExtra("idx", idx);
                intent = LogUtil.bindBroadcastClick(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT, views, R.id.iv_char_center, context, WidgetMemoProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_SETTING").putExtra("appWidgetId", appWidgetId).putExtra("idx", idx);
                // The right-hand image gets the intent returned by the last bindBroadcastClick
                // call, not one built separately.
                views.setOnClickPendingIntent(R.id.iv_char_right, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }else{
                views.setViewVisibility(R.id.tv_memo, View.GONE);
                views.setViewVisibility(R.id.tv_new, View.VISIBLE);
                // The empty-memo string goes onto tv_memo while that view is hidden and tv_new is
                // shown.
                views.setTextViewText(R.id.tv_memo, context.getResources().getString(R.string.widget_memo_empty));
                try{
                    views.setViewVisibility(R.id.iv_char_left, View.GONE);
                    views.setViewVisibility(R.id.iv_char_center, View.GONE);
                    views.setViewVisibility(R.id.iv_char_right, View.GONE);
                    views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                    views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
                }catch(Exception e){}
                try{
                    views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                    views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
                }catch(Exception e){}
            }
        }else{
            views.setViewVisibility(R.id.tv_memo, View.GONE);
            views.setViewVisibility(R.id.tv_new, View.VISIBLE);
            views.setTextViewText(R.id.tv_memo, context.getResources().getString(R.string.widget_memo_empty));
            try{
                views.setViewVisibility(R.id.iv_char_left, View.GONE);
                views.setViewVisibility(R.id.iv_char_center, View.GONE);
                views.setViewVisibility(R.id.iv_char_right, View.GONE);
                views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
            }catch(Exception e){}
            try{
                views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
            }catch(Exception e){}
        }

        // This runs in every branch, so tv_new always sends the NEW action. That click only leads
        // to a visible screen when tv_new is shown.
        views.setOnClickPendingIntent(R.id.tv_new,
                PendingIntent.getBroadcast(context,
                        appWidgetId,
                        new Intent(context, WidgetMemoProvider.class)
                                .setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_NEW")
                                .putExtra("appWidgetId", appWidgetId)
                                .putExtra("idx", idx)
                        , PendingIntent.FLAG_UPDATE_CURRENT));

        // The whole RemoteViews built above replaces what the widget showed before, so every view
        // state must be set on each pass.
        awm.updateAppWidget(appWidgetId, views);
    }

    /**
     * The resize/options callback exists from API 16, and the widget is simply redrawn with its
     * stored settings.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Only the memo-index key ("" + id) is removed for each deleted widget. The commit runs
        // once per id, inside the loop.
        SharedPreferences pref = context.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        for (int appWidgetId : appWidgetIds) {
            editor.remove("" + appWidgetId);
            editor.commit();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts and calls onUpdate, onDeleted and
        // onAppWidgetOptionsChanged. The code below only acts on this app's own actions.
        super.onReceive(context, intent);

        String action = intent.getAction();

        // A missing or zero widget id makes this method ignore the broadcast. The "idx" extra
        // defaults to 0 when absent.
        int appWidgetId = intent.getIntExtra("appWidgetId", 0);
        int idx = intent.getIntExtra("idx", 0);
        if (appWidgetId > 0) {
            // Each action starts WidgetMemoDummyActivity in a new task, because a receiver has no
            // activity to launch from. The actions differ only in the extras they pass. QUICK_MEMO
            // passes idx, NEW passes only the widget id, SETTING adds isSetting with idx, and
            // DETAIL adds isDetail with idx.
            if("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO".equals(action)) {
                Intent i = new Intent(context, WidgetMemoDummyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("idx", idx);
                i.putExtra("appWidgetId", appWidgetId);
                context.startActivity(i);
            }else if("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_NEW".equals(action)) {
                Intent i = new Intent(context, WidgetMemoDummyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("appWidgetId", appWidgetId);
                context.startActivity(i);
            }else if("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_SETTING".equals(action)) {
                Intent i = new Intent(context, WidgetMemoDummyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("appWidgetId", appWidgetId);
                i.putExtra("isSetting", true);
                i.putExtra("idx", idx);
                context.startActivity(i);
            }else if("kr.co.cysaria.myremind.action.ACTION_QUICK_MEMO_DETAIL".equals(action)) {
                Intent i = new Intent(context, WidgetMemoDummyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("appWidgetId", appWidgetId);
                i.putExtra("idx", idx);
                i.putExtra("isDetail", true);
                context.startActivity(i);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each widget id in the batch is redrawn on its own from its stored settings.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);
        }
    }

}
