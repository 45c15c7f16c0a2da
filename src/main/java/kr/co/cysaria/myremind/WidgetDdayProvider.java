/*
 * Renders a home-screen widget that shows one saved reminder's title and a day count measured from
 * today, and sends taps on it back through this same receiver. Each widget's settings live in the
 * "widgetDday" SharedPreferences under keys built from its widget id: the bare id holds the chosen
 * record index, and the "_color", "_char", "_pos" and "_fontSize" suffixes hold its styling.
 * updateWidget reads those keys, loads the record through RemindDao, fills a RemoteViews and
 * attaches broadcast PendingIntents. onReceive later turns those broadcasts into launches of
 * WidgetDdayDummyActivity, with extras that mark a detail, settings or new-entry request.
 * onDeleted removes the index key of each deleted widget.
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

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.activity.WidgetDdayDummyActivity;

public class WidgetDdayProvider extends AppWidgetProvider {
    /**
     * Replaced with a new RemindDao on every updateWidget call, so no DAO state carries over from
     * one render to the next.
     */
    public RemindDao dbHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onDeleted and
        // onAppWidgetOptionsChanged; the custom actions below are matched only after that.
        super.onReceive(context, intent);

        String action = intent.getAction();
        // Defaults to 0 when the extra is absent, and the check below then skips every launch, so
        // only intents that carry a positive widget id open the activity.
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

        Intent _intent = null;
        // Also 0 when absent; the NEW branch does not forward it at all.
        int idx = intent.getIntExtra("idx",0);

        if (widgetId > 0) {
            if("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY".equals(action)){
                _intent = new Intent(context, WidgetDdayDummyActivity.class);
    			// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver
    			// Context rather than from an activity.
    			_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			_intent.putExtra("idx", idx);
    			
    			_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);	
    			context.startActivity(_intent);
			}else if("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_NEW".equals(action)){
                _intent = new Intent(context, WidgetDdayDummyActivity.class);
    			_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  	
    			_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);	
    			context.startActivity(_intent);
			}else if("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_SETTING".equals(action)){
                _intent = new Intent(context, WidgetDdayDummyActivity.class);
    			_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    			// The isSetting flag separates this request from the detail request, which
    			// otherwise carries the same id and idx extras.
    			_intent.putExtra("isSetting", true);	
    			_intent.putExtra("idx", idx);
    			context.startActivity(_intent);
			}else if("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_DETAIL".equals(action)){
                _intent = new Intent(context, WidgetDdayDummyActivity.class);
    			_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			_intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    			_intent.putExtra("idx", idx);
    			_intent.putExtra("isDetail", true);	
    			context.startActivity(_intent);
			}
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize or other options change re-renders the widget along the same path that onUpdate
        // uses.
        updateWidget(context, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Mode 0 is MODE_PRIVATE; this is the same preference file that updateWidget reads.
        SharedPreferences pref = context.getSharedPreferences("widgetDday", 0);
        SharedPreferences.Editor editor = pref.edit();

        for(int i=0; i<appWidgetIds.length; i++){
            // The key is the widget id as a string, which matches the index key read in
            // updateWidget; commit writes synchronously on each pass of the loop.
            editor.remove("" + appWidgetIds[i]);
            editor.commit();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int widgetId : appWidgetIds) {
            updateWidget(context, widgetId);
        }
    }

    /**
     * Builds the complete view for one widget from its stored preferences and its record, then
     * pushes that view; it is public so that other code holding a widget id can force a redraw.
     */
    public final void updateWidget(Context context, int widgetId) {

        ReminderUtils.loadUserData(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        context.getResources();

        appWidgetManager.getAppWidgetOptions(widgetId);

            RemoteViews views = new RemoteViews(context.getPackageName(), ReminderUtils.getDdayLayout(context));

            SharedPreferences pref = context.getSharedPreferences("widgetDday", 0);

            // Stays 0 when the widget was never configured or its key was removed, which sends
            // rendering to the empty branch further down.
            int idx = pref.getInt(widgetId + "", 0);
            String dday_color = pref.getString(widgetId + "_color", "");
            String dday_char = pref.getString(widgetId + "_char", "");
            String dday_char_position = pref.getString(widgetId + "_pos", "");
            int dday_fontsize = pref.getInt(widgetId + "_fontSize", 0);

            // An unset character position falls back to "C", which places the image in the center
            // slot.
            if(ReminderUtils.nvl(dday_char_position).equals(""))
                dday_char_position = "C";

            dbHelper = new RemindDao(context);

            int ddayFontSize, titleFontSize, newBarFontSize;

            // Picks between two size sets, either 16/13/14 or 13/10/10 dip for the count, title
            // and new-entry bar. If the size is unset, devices below Android 11 (R) get 16/13/14
            // and newer ones get 13/10/10. A stored 2 always gives 13/10/10, and any other stored
            // value, for example 1, gives 16/13/14.
            if(dday_fontsize == 0){ //미설정
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ddayFontSize = 16; titleFontSize = 13; newBarFontSize = 14;
                }else{
                    ddayFontSize = 13; titleFontSize = 10; newBarFontSize = 10;
                }
            }else if(dday_fontsize == 2){
                ddayFontSize = 13; titleFontSize = 10; newBarFontSize = 10;
            }else{
                ddayFontSize = 16; titleFontSize = 13; newBarFontSize = 14;
            }

            views.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_DIP, ddayFontSize);
            views.setTextViewTextSize(R.id.tv_title, TypedValue.COMPLEX_UNIT_DIP, titleFontSize);
            views.setTextViewTextSize(R.id.tv_new, TypedValue.COMPLEX_UNIT_DIP, newBarFontSize);

            if (idx > 0) {
                views.setViewVisibility(R.id.tv_title, View.VISIBLE);
                views.setViewVisibility(R.id.tv_dday, View.VISIBLE);
                views.setViewVisibility(R.id.tv_new, View.GONE);

                dbHelper = new RemindDao(context);
                // Returns null when the stored record no longer exists, and that case falls
                // through to the deleted-record branch.
                ScheduleEvent memo = dbHelper.getMemo(idx, "");

                if (memo != null) {
                    views.setTextViewText(R.id.tv_title, ReminderUtils.nvl(memo.content));

                    String ddayDate = ReminderUtils.nvl(memo.dday);
                    // The count text comes from StringUtil.getddayType, which compares today's
                    // date with the record's stored dday date.
                    views.setTextViewText(R.id.tv_dday, StringUtil.getddayType(context, StringUtil.currentDate(), ddayDate));

                    try {
                        // An empty color falls back to palette "1". The top strip and the root
                        // background always take their colors from the same key. If a lookup
                        // throws, the exception is swallowed, so the widget still updates with the
                        // backgrounds it had before.
                        if (ReminderUtils.nvl(dday_color).equals("")) {
                            views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                            views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
                        } else {
                            views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor(dday_color));
                            views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor(dday_color));
                        }
                    } catch (Exception e) { }

                    try {
                        // Each branch hides all three character slots and then shows only the one
                        // for the stored position. An empty character uses image "31", and a
                        // position other than C, L or R leaves every slot hidden.
                        if (ReminderUtils.nvl(dday_char).equals("")) {

                            views.setViewVisibility(R.id.iv_char_center, View.GONE);
                            views.setViewVisibility(R.id.iv_char_left, View.GONE);
                            views.setViewVisibility(R.id.iv_char_right, View.GONE);

                            if (ReminderUtils.nvl(dday_char_position).equals("C")) {
                                views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
                            } else if (ReminderUtils.nvl(dday_char_position).equals("L")) {
                                views.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage("31"));
                            } else if (ReminderUtils.nvl(dday_char_position).equals("R")) {
                                views.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage("31"));
                            }
                        }else if(ReminderUtils.nvl(dday_char).equals("NO_IMAGE")){

                            views.setViewVisibility(R.id.iv_char_center, View.GONE);
                            views.setViewVisibility(R.id.iv_char_left, View.GONE);
                            views.setViewVisibility(R.id.iv_char_right, View.GONE);

                            // "NO_IMAGE" keeps the center slot visible but clears its drawable
                            // with resource 0, so the settings click bound to iv_char_center below
                            // stays attached to a visible view.
                            views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                            views.setImageViewResource(R.id.iv_char_center, 0);
                        } else {

                            views.setViewVisibility(R.id.iv_char_center, View.GONE);
                            views.setViewVisibility(R.id.iv_char_left, View.GONE);
                            views.setViewVisibility(R.id.iv_char_right, View.GONE);

                            if (ReminderUtils.nvl(dday_char_position).equals("C")) {
                                views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage(dday_char));
                            } else if (ReminderUtils.nvl(dday_char_position).equals("L")) {
                                views.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage(dday_char));
                            } else if (ReminderUtils.nvl(dday_char_position).equals("R")) {
                                views.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
                                views.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage(dday_char));
                            }
                        }
                    } catch (Exception e) { }

                    // A tap on the root opens the detail request, and a tap on any character slot
                    // opens the settings request. Every PendingIntent uses widgetId as its request
                    // code, which keeps separate widgets apart. The different actions keep one
                    // widget's intents distinct from each other, and FLAG_UPDATE_CURRENT refreshes
                    // their idx extra on each render.
                    views.setOnClickPendingIntent(R.id.ll_root, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetDdayProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_DETAIL").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("idx", idx), PendingIntent.FLAG_UPDATE_CURRENT));
                    views.setOnClickPendingIntent(R.id.iv_char_left, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetDdayProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_SETTING").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("idx", idx), PendingIntent.FLAG_UPDATE_CURRENT));
                    views.setOnClickPendingIntent(R.id.iv_char_center, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetDdayProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_SETTING").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("idx", idx), PendingIntent.FLAG_UPDATE_CURRENT));
                    views.setOnClickPendingIntent(R.id.iv_char_right, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetDdayProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_SETTING").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("idx", idx), PendingIntent.FLAG_UPDATE_CURRENT));

                } else {
                    //위젯에 설정한 memo가 삭제된경우
                    views.setViewVisibility(R.id.tv_title, View.GONE);
                    views.setViewVisibility(R.id.tv_dday, View.GONE);
                    // A stored index whose record is gone shows the new-entry bar in place of the
                    // title and count, with the default image and palette.
                    views.setViewVisibility(R.id.tv_new, View.VISIBLE);

                    // The title text is filled even though tv_title is hidden in this state.
                    views.setTextViewText(R.id.tv_title, context.getResources().getString(R.string.widget_dday_empty));

                    try {
                        views.setViewVisibility(R.id.iv_char_left, View.GONE);
                        views.setViewVisibility(R.id.iv_char_center, View.GONE);
                        views.setViewVisibility(R.id.iv_char_right, View.GONE);

                        views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                        // Image "31" in the center slot is the fallback character for every state
                        // that has no record.
                        views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
                    } catch (Exception e) { }

                    try {
                        views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                        views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
                    } catch (Exception e) { }
                }
            } else {
                //위젯에 설정한 idx가 없을때
                views.setViewVisibility(R.id.tv_title, View.GONE);
                views.setViewVisibility(R.id.tv_dday, View.GONE);
                // Same fallback display as the deleted-record case: the new-entry bar, center
                // image "31" and palette "1".
                views.setViewVisibility(R.id.tv_new, View.VISIBLE);

                views.setTextViewText(R.id.tv_title, context.getResources().getString(R.string.widget_dday_empty));

                try {
                    views.setViewVisibility(R.id.iv_char_left, View.GONE);
                    views.setViewVisibility(R.id.iv_char_center, View.GONE);
                    views.setViewVisibility(R.id.iv_char_right, View.GONE);

                    views.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
                    views.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
                } catch (Exception e) { }

                try {
                    views.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
                    views.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
                } catch (Exception e) { }
            }

            // Bound in every branch, even where tv_new is hidden. The idx it carries is 0 when no
            // record index is stored, and onReceive drops it for the NEW action anyway.
            views.setOnClickPendingIntent(R.id.tv_new, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetDdayProvider.class).setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_DDAY_NEW").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("idx", idx), PendingIntent.FLAG_UPDATE_CURRENT));

            // The RemoteViews is built fresh on each call, so this replaces the widget's whole
            // view. Any view that a branch did not set keeps the layout's own default.
            appWidgetManager.updateAppWidget(widgetId, views);
    }
}
