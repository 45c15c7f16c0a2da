/*
 * Renders a home-screen ledger widget that shows income, spending and the balance for a selected
 * day or accounting period, and handles the broadcasts sent by its buttons. updateWidget reads
 * each instance's look from the "widgetLedger" preferences and the navigation state (date string
 * and DAY/MONTH mode) from "widgetLedgerInfo", queries totals through RemindDao and pushes the
 * RemoteViews. onReceive handles the custom actions: navigation actions rewrite the shared state
 * and redraw every instance through updateAllWidgets, while the add, main and setting actions
 * launch WidgetLedgerDummyActivity. The date is kept twice, as a string in "widgetLedgerInfo" and
 * as day/month/year ints in the default preferences, and neither store is keyed by widget id, so
 * all instances show the same date.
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
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.util.LogUtil;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;

import kr.co.cysaria.myremind.activity.WidgetLedgerDummyActivity;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetLedgerProvider extends AppWidgetProvider {

	/**
	 * Replaced with a new RemindDao on every updateWidget call; the field only holds the one made
	 * by the most recent render.
	 */
	public RemindDao ledgerHelper;
	/**
	 * Refreshed from AppSettings on each render and passed to every date-title formatter.
	 */
	public int dateNotiType = 0;

	/**
	 * Builds the full view for one widget id on every call, so nothing set by an earlier render
	 * carries over. It styles the view, fills the date label and totals, and wires every click
	 * target before pushing the result.
	 */
	public final void updateWidget(Context context, int appWidgetId) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		Resources res = context.getResources();

		Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
		// Per-widget keys are prefixed with the widget id, e.g. widget 42 reads "42_color",
		// "42_char", "42_pos" and "42_fontSize".
		SharedPreferences prefs = context.getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
		String color = prefs.getString(appWidgetId+"_color", "");
		String title = prefs.getString(appWidgetId+"_char", "");
		String align = prefs.getString(appWidgetId+"_pos", "");
		int fontType = prefs.getInt(appWidgetId+"_fontSize", 0);

		// Shared by all instances; "check" may be empty, which the code below treats the same as
		// day mode.
		SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
		String goDate = info.getString("date", "");
		String check = info.getString("check", "");

		// With no stored date the widget shows today, so a fresh install or a cleared store still
		// renders data.
		if (ReminderUtils.nvl(goDate).equals("")) {
			goDate = StringUtil.currentDate();
		}

		// Any unset alignment places the character image in the center slot.
		if (ReminderUtils.nvl(align).equals("")) {
			align = "C";
		}

		int layout = ReminderUtils.getLedgerLayout(context);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
		// Size in dp: fontType 0 gives 13, or 10 on Android 11 (R) and later; 1 gives 13; 2 gives
		// 10; any other stored value keeps 13.
		int fontSize = 13;
		if (fontType == 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				fontSize = 10;
			}
		} else {
			if (fontType == 1) {
				fontSize = 13;

			} else if (fontType == 2) {
				fontSize = 10;
			}
		}
		// loadUserData must run first so that the dateNotiType read from AppSettings reflects the
		// stored user settings.
		ReminderUtils.loadUserData(context);
		dateNotiType = AppSettings.getInstance().dateNotiType;

		remoteViews.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_in_title	, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_in, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_out_title, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_out, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_sum_title, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_sum, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_day_check, TypedValue.COMPLEX_UNIT_DIP, fontSize);
		remoteViews.setTextViewTextSize(R.id.tv_month_check, TypedValue.COMPLEX_UNIT_DIP, fontSize);

		// An empty color falls back to color key "1" for both the top tag and the root. Exceptions
		// from the lookups are swallowed, leaving the layout's own backgrounds.
		if (ReminderUtils.nvl(color).equals("")) {
			try {
				remoteViews.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor("1"));
				remoteViews.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor("1"));
			}catch(Exception e){}
		} else {
			try {
				remoteViews.setInt(R.id.ll_tag, "setBackgroundResource", ReminderUtils.getDdayTopColor(color));
				remoteViews.setInt(R.id.ll_root, "setBackgroundResource", ReminderUtils.getDdayBottomColor(color));
			}catch(Exception e){}
		}

		// With no stored character, all three slots are hidden and only the one matching align
		// shows image "31". An align other than C, L or R leaves every slot hidden.
		if (ReminderUtils.nvl(title).equals("")) {
			try {
				remoteViews.setViewVisibility(R.id.iv_char_center, View.GONE);
				remoteViews.setViewVisibility(R.id.iv_char_left, View.GONE);
				remoteViews.setViewVisibility(R.id.iv_char_right, View.GONE);

				if (ReminderUtils.nvl(align).equals("C")) {
					remoteViews.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage("31"));
				} else if (ReminderUtils.nvl(align).equals("L")) {
					remoteViews.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage("31"));
				} else if (ReminderUtils.nvl(align).equals("R")) {
					remoteViews.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage("31"));
				}
			}catch(Exception e){}
		} else {
			try {
				remoteViews.setViewVisibility(R.id.iv_char_center, View.GONE);
				remoteViews.setViewVisibility(R.id.iv_char_left, View.GONE);
				remoteViews.setViewVisibility(R.id.iv_char_right, View.GONE);

				// "NO_IMAGE" wins over alignment: the center slot is shown but given resource 0,
				// so it displays no picture.
				if (ReminderUtils.nvl(title).equals("NO_IMAGE")) {
					remoteViews.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_center, 0);
				} else if (ReminderUtils.nvl(align).equals("C")) {
					remoteViews.setViewVisibility(R.id.iv_char_center, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_center, StringUtil.getCharImage(title));
				} else if (ReminderUtils.nvl(align).equals("L")) {
					remoteViews.setViewVisibility(R.id.iv_char_left, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_left, StringUtil.getCharImage(title));
				} else if (ReminderUtils.nvl(align).equals("R")) {
					remoteViews.setViewVisibility(R.id.iv_char_right, View.VISIBLE);
					remoteViews.setImageViewResource(R.id.iv_char_right, StringUtil.getCharImage(title));
				}
			}catch(Exception e){}
		}


		// Only "MONTH" marks month mode; any other value, including empty, marks day mode.
		if (ReminderUtils.nvl(check).equals("MONTH")) {
			remoteViews.setImageViewResource(R.id.iv_day_check, R.drawable.check_off);
			remoteViews.setImageViewResource(R.id.iv_month_check, R.drawable.check_on);
		} else {
			remoteViews.setImageViewResource(R.id.iv_day_check, R.drawable.check_on);
			remoteViews.setImageViewResource(R.id.iv_month_check, R.drawable.check_off);
		}

		ledgerHelper = new RemindDao(context);

		// First day of the accounting period. It stays 1 when the stored value is empty or fails
		// to parse.
		int standardDay = 1;

		try {
			String day = ledgerHelper.getStandardDay();

			if (!ReminderUtils.nvl(day).equals("")) {
				standardDay = Integer.parseInt(day);
			}
		} catch (Exception e) {

		}

		String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
		String date = "";
		String totalIn = "0";
		String totalOut = "0";
		String total = "0";

		// Only a 10-character date string is queried. Otherwise the label stays empty and all
		// three totals stay "0".
		if (!ReminderUtils.nvl(goDate).equals("") && goDate.length() == 10) {
			HashMap<String,String> dateInfo = StringUtil.getSelectDate(goDate, standardDay);
			String startDate = dateInfo.get("startDate");
			String endDate = dateInfo.get("endDate");

			// In month mode with standardDay 1, the title is the short form of goDate. With any
			// other standard day it is the period's start and end titles joined with "~".
			if (ReminderUtils.nvl(check).equals("MONTH")) {
				if (standardDay == 1) {
					date =	StringUtil.getTitleDateShortFormat(context, language, goDate, dateNotiType);
				} else {
					date =	LogUtil.concat(StringUtil.getTitleDateShortFormat(context, language, startDate, dateNotiType),
							"~",
							StringUtil.getTitleDateShortFormat(context, language, endDate, dateNotiType));
				}
			} else {
				date =	StringUtil.getTitleDateFormat(context, language, goDate, 0, dateNotiType);
			}
			// The query receives the date, the period bounds and the mode. data1 is shown as
			// income and data2 as spending; a null result keeps the "0" defaults.
			PhotoItem item = ledgerHelper.getWidgetLedgerTotal(goDate, startDate, endDate, check);
			if (item != null) {
				totalIn = item.data1;
				totalOut = item.data2;

				// An empty or unparsable amount counts as 0 only for the balance; the raw strings
				// are still displayed as they came.
				double finalIn = 0d;
				if (!ReminderUtils.nvl(totalIn).equals("")) {
					try {
						finalIn = Double.parseDouble(totalIn);
					} catch (Exception e) {

					}
				}
				double finalOut = 0d;
				if (!ReminderUtils.nvl(totalOut).equals("")) {
					try {
						finalOut = Double.parseDouble(totalOut);
					} catch (Exception e) {

					}
				}
				// Example: income "1500" and spending "300.5" give 1199.5, which "#.##" formats as
				// "1199.5".
				double totalNum = finalIn - finalOut;
				total = LogUtil.formatNumber("#.##", totalNum);
			}
		}

		// Money formatting is skipped for an empty string or exactly "0", so zero totals display
		// as a bare "0".
		if (!ReminderUtils.nvl(totalIn).equals("") && !ReminderUtils.nvl(totalIn).equals("0")) {
			totalIn = StringUtil.toMoneyFormat(totalIn);
		}

		if (!ReminderUtils.nvl(totalOut).equals("") && !ReminderUtils.nvl(totalOut).equals("0")) {
			totalOut = StringUtil.toMoneyFormat(totalOut);
		}

		if (!ReminderUtils.nvl(total).equals("") && !ReminderUtils.nvl(total).equals("0")) {
			total = StringUtil.toMoneyFormat(total);
		}

		// PhotoItem is used only as a carrier: data1 income, data2 spending, data3 balance, data4
		// date label.
		PhotoItem item = new PhotoItem();
		item.data1 = totalIn;
		item.data2 = totalOut;
		item.data3 = total;
		item.data4 = date;

		// If setting a text fails, the remaining texts are skipped, but the click wiring below
		// still runs.
		try {
			remoteViews.setTextViewText(R.id.tv_date, ReminderUtils.nvl(item.data4));
			remoteViews.setTextViewText(R.id.tv_in, ReminderUtils.nvl(item.data1));
			remoteViews.setTextViewText(R.id.tv_out, ReminderUtils.nvl(item.data2));
			remoteViews.setTextViewText(R.id.tv_sum, ReminderUtils.nvl(item.data3));
		} catch (Exception e) {

		}

		// Chain of click targets: each call takes one view's intent and yields the intent for the next action
		Intent prevIntent = LogUtil.buildIntent(context, -905,
				new Intent(context, WidgetLedgerProvider.class)
						.setAction("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER")
						.putExtra("appWidgetId", appWidgetId)
						.putExtra("date", goDate),
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.ll_ledger_detail,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_PREV")
				.putExtra("appWidgetId", appWidgetId)
				.putExtra("date", goDate)
				.putExtra("check", check);
		// Following the argument pairing, the previous-step intent goes in with R.id.prev_month
		// and the call yields the next-step intent. Each intent carries the current date and mode
		// so the receiver knows whether to step by day or by month.
		Intent nextIntent = LogUtil.buildIntent(context, -901, prevIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.prev_month,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_NEXT")
				.putExtra("appWidgetId", appWidgetId)
				.putExtra("date", goDate)
				.putExtra("check", check);
		// The next-step intent is paired with R.id.next_month. The reset intent it yields carries
		// only the widget id, because reset always returns to today.
		Intent resetIntent = LogUtil.buildIntent(context, -902, nextIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.next_month,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_RESET")
				.putExtra("appWidgetId", appWidgetId);
		// The reset intent is paired with the date label, so tapping the date returns to today.
		// The add intent it yields carries the date the entry should use.
		Intent addIntent = LogUtil.buildIntent(context, -903, resetIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.tv_date,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_ADD")
				.putExtra("appWidgetId", appWidgetId)
				.putExtra("date", goDate);
		// The add intent is paired with the R.id.rl_add area. This call yields the day-mode toggle
		// intent.
		Intent dayCheckIntent = LogUtil.buildIntent(context, -904, addIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.rl_add,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_DAY_CHECK")
				.putExtra("appWidgetId", appWidgetId)
				.putExtra("date", goDate);
		// The day toggle is paired with R.id.ll_day_check. This call yields the month toggle
		// intent.
		Intent monthCheckIntent = LogUtil.buildIntent(context, -906, dayCheckIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.ll_day_check,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_MONTH_CHECK")
				.putExtra("appWidgetId", appWidgetId)
				.putExtra("date", goDate);
		// The month toggle is paired with R.id.ll_month_check. The setting intents from here on
		// carry only the widget id.
		Intent settingLeftIntent = LogUtil.buildIntent(context, -907, monthCheckIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.ll_month_check,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_SETTING")
				.putExtra("appWidgetId", appWidgetId);
		// From here the request code is appWidgetId instead of a fixed negative number. Each
		// character slot gets a setting intent, so whichever slot is visible opens the settings.
		Intent settingCenterIntent = LogUtil.buildIntent(context, appWidgetId, settingLeftIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.iv_char_left,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_SETTING")
				.putExtra("appWidgetId", appWidgetId);
		Intent settingRightIntent = LogUtil.buildIntent(context, appWidgetId, settingCenterIntent,
				PendingIntent.FLAG_UPDATE_CURRENT, remoteViews, R.id.iv_char_center,
				context, WidgetLedgerProvider.class, "kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_SETTING")
				.putExtra("appWidgetId", appWidgetId);

		// The last intent in the chain has no following call, so it is bound directly to the right
		// character slot with appWidgetId as its request code.
		PendingIntent receiverPIntent =
				PendingIntent.getBroadcast(
						context,
						appWidgetId,
						settingRightIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

		remoteViews.setOnClickPendingIntent(R.id.iv_char_right, receiverPIntent);
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}

	/**
	 * Redraws every placed instance, which is how navigation reaches all of them. A failure on one
	 * id is swallowed, so the others still update.
	 */
	public final void updateAllWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetLedgerProvider.class));
		for (int appWidgetId : widgetIds) {
			try {
				WidgetLedgerProvider.this.updateWidget(context, appWidgetId);
			}catch(Exception e){}
		}
	}

	/**
	 * A resize or other options change redraws the view from the same stored settings.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		WidgetLedgerProvider.this.updateWidget(context, appWidgetId);
	}

	/**
	 * Clearing "widgetLedgerInfo" here resets the date and mode for every remaining instance, so
	 * they return to today in day mode on their next render.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor infoEditor = info.edit();
		infoEditor.clear();
		infoEditor.commit();

		SharedPreferences prefs = context.getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = prefs.edit();
		for (int i=0; i<appWidgetIds.length; i++) {
			spe.remove(appWidgetIds[i] + "");
			spe.commit();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		// A missing id defaults to 0. check may be null, which nvl turns into the day-mode path.
		int appWidgetId = intent.getIntExtra("appWidgetId", 0);
		String check = intent.getStringExtra("check");

		try {

			// Rebuilds the selected date from the stored ints, falling back to today's fields,
			// steps back one month or one day, then saves the result to both stores.
			if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_PREV".equals(action)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Calendar calendar = Calendar.getInstance();

				int day = prefs.getInt("ledger_widget_day", calendar.get(Calendar.DAY_OF_MONTH));
				int month = prefs.getInt("ledger_widget_month", calendar.get(Calendar.MONTH));
				int year = prefs.getInt("ledger_widget_year", calendar.get(Calendar.YEAR));

				calendar.set(Calendar.DAY_OF_MONTH, 1);
				calendar.set(Calendar.DAY_OF_MONTH, day);
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.YEAR, year);
				// Calendar.add clamps the day when the month changes, e.g. stepping back a month
				// from March 31 lands on the last day of February.
				if (ReminderUtils.nvl(check).equals("MONTH")) {
					calendar.add(Calendar.MONTH, -1);
				} else {
					calendar.add(Calendar.DAY_OF_MONTH, -1);
				}


				prefs.edit()
						.putInt("ledger_widget_day", calendar.get(Calendar.DAY_OF_MONTH))
						.putInt("ledger_widget_month", calendar.get(Calendar.MONTH))
						.putInt("ledger_widget_year", calendar.get(Calendar.YEAR))
						.apply();

				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor infoEditor = info.edit();
				// The month is 0-based in Calendar, hence the +1. updateWidget queries totals only
				// if this string is 10 characters long.
				String goDate = calendar.get(Calendar.YEAR) + "-"
						+ StringUtil.dateNotiFormat((calendar.get(Calendar.MONTH) + 1)) + "-"
						+ StringUtil.dateNotiFormat(calendar.get(Calendar.DAY_OF_MONTH));
				infoEditor.putString("date", goDate);
				infoEditor.commit();

				updateAllWidgets(context);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_NEXT".equals(action)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				Calendar calendar = Calendar.getInstance();

				int day = prefs.getInt("ledger_widget_day", calendar.get(Calendar.DAY_OF_MONTH));
				int month = prefs.getInt("ledger_widget_month", calendar.get(Calendar.MONTH));
				int year = prefs.getInt("ledger_widget_year", calendar.get(Calendar.YEAR));

				calendar.set(Calendar.DAY_OF_MONTH, 1);

				calendar.set(Calendar.DAY_OF_MONTH, day);
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.YEAR, year);
				if (ReminderUtils.nvl(check).equals("MONTH")) {
					calendar.add(Calendar.MONTH, 1);
				} else {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}

				prefs.edit()
						.putInt("ledger_widget_day", calendar.get(Calendar.DAY_OF_MONTH))
						.putInt("ledger_widget_month", calendar.get(Calendar.MONTH))
						.putInt("ledger_widget_year", calendar.get(Calendar.YEAR))
						.apply();

				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor infoEditor = info.edit();
				String goDate = calendar.get(Calendar.YEAR) + "-"
						+ StringUtil.dateNotiFormat((calendar.get(Calendar.MONTH) + 1)) + "-"
						+ StringUtil.dateNotiFormat(calendar.get(Calendar.DAY_OF_MONTH));
				infoEditor.putString("date", goDate);
				infoEditor.commit();

				updateAllWidgets(context);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_RESET".equals(action)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				prefs.edit()
						.remove("ledger_widget_day")
						.remove("ledger_widget_month")
						.remove("ledger_widget_year")
						.apply();

				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor infoEditor = info.edit();
				String goDate = StringUtil.currentDate();
				infoEditor.putString("date", goDate);
				infoEditor.commit();

				updateAllWidgets(context);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_DAY_CHECK".equals(action)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				prefs.edit()
						.remove("ledger_widget_day")
						.remove("ledger_widget_month")
						.remove("ledger_widget_year")
						.apply();

				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor infoEditor = info.edit();
				String goDate = StringUtil.currentDate();
				infoEditor.putString("check", "DAY");
				infoEditor.putString("date", goDate);
				infoEditor.commit();

				updateAllWidgets(context);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_MONTH_CHECK".equals(action)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				prefs.edit()
						.remove("ledger_widget_day")
						.remove("ledger_widget_month")
						.remove("ledger_widget_year")
						.apply();

				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor infoEditor = info.edit();
				infoEditor.putString("check", "MONTH");
				infoEditor.commit();

				updateAllWidgets(context);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_ADD".equals(action)) {
				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				String goDate = info.getString("date", "");
				if (ReminderUtils.nvl(goDate).equals("")) {
					goDate = StringUtil.currentDate();
				}

				Intent dummyIntent = new Intent(context, WidgetLedgerDummyActivity.class);
				dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dummyIntent.putExtra("flag", "LEDGER_ADD");
				dummyIntent.putExtra("appWidgetId", appWidgetId);
				dummyIntent.putExtra("date", goDate);
				dummyIntent.putExtra("isSetting", false);
				context.startActivity(dummyIntent);
			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER".equals(action)) {
				SharedPreferences info = context.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE);
				String goDate = info.getString("date", "");
				if (ReminderUtils.nvl(goDate).equals("")) {
					goDate = StringUtil.currentDate();
				}

				Intent dummyIntent = new Intent(context, WidgetLedgerDummyActivity.class);
				dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dummyIntent.putExtra("flag", "LEDGER_MAIN");
				dummyIntent.putExtra("appWidgetId", appWidgetId);
				dummyIntent.putExtra("date", goDate);
				dummyIntent.putExtra("isSetting", false);
				context.startActivity(dummyIntent);

			} else if ("kr.co.cysaria.myremind.action.ACTION_QUICK_LEDGER_SETTING".equals(action)) {
				Intent dummyIntent = new Intent(context, WidgetLedgerDummyActivity.class);
				dummyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dummyIntent.putExtra("appWidgetId", appWidgetId);
				dummyIntent.putExtra("isSetting", true);
				context.startActivity(dummyIntent);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Redraws each requested id separately, so an exception on one widget does not stop the rest.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		for (int appWidgetId : appWidgetIds) {
			try {
				WidgetLedgerProvider.this.updateWidget(context, appWidgetId);
			}catch(Exception e){}
		}
	}
}
