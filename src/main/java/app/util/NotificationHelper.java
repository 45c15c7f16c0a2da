/*
 * Builds and posts one persistent status-bar notification with a custom layout of up to five
 * slots. setNotification reads a list of items and today's reminder counts from RemindDao, then
 * walks the items in order and fills slot 1 through slot 5 of one RemoteViews. Each item's string
 * code in data12 decides which of the slot's five containers is shown and which broadcast action
 * StatusNotificationReceiver gets when the slot is tapped. On API 26 and later the notification
 * uses the "myremind_channel" channel, which is registered just before posting. Older releases run
 * a second branch with the same slot logic and no channel. Both branches post under id -1, so each
 * call replaces the notification posted by the previous one.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NotiDummyActivity;
import kr.co.cysaria.myremind.receiver.StatusNotificationReceiver;

import static app.util.StringUtil.currentDate;
import static app.util.StringUtil.getddayType;
import static app.util.ReminderUtils.nvl;
import static kr.co.cysaria.myremind.R.id.*;

/**
 * Has only static code and keeps no fields, so nothing is cached between calls and each call
 * rebuilds the whole notification from the database.
 */
public class NotificationHelper {
    /**
     * Rebuilds and reposts the notification, so call it again whenever the items or today's
     * reminder counts change. The context must resolve the R resources and the
     * NOTIFICATION_SERVICE system service. Nothing is returned. An exception from the DAO or from
     * Color.parseColor reaches the caller before notify runs, and then nothing new is posted.
     */
    public static void setNotification(Context context) {
        // The pre-O branch posts with this reference directly. The O branch fetches the same
        // service again before it registers the channel.
        NotificationManager mNM = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // A new DAO is made on each call. Its three queries below are the only source for the slot
        // contents and the schedule counts.
        RemindDao remindDao = new RemindDao(context);

        ArrayList<PhotoItem> data = new ArrayList<>();
        // Items are laid out in list order, so the order getNotiItemList returns is the order of
        // slots 1 to 5. Items after the fifth never reach the layout.
        data = remindDao.getNotiItemList();

        // Today's reminder total is shown in any slot with code "50". When it is zero, that slot
        // shows its no-schedule text instead of the counts. The date passed is the current date
        // string from StringUtil.
        int todayRemindCount = remindDao.getTodayRemindCount(currentDate());
        // This is the finished count for the same date string. It goes into the schedule text
        // unchanged, even when the total is zero.
        int todayRemindFinishCount = remindDao.getTodayRemindFinishCount(currentDate());
        // The unfinished count starts at 0 and stays 0 when there are no reminders today, whatever
        // the finished count is. Otherwise it is total minus finished: for example 7 total and 3
        // finished gives 4.
        int todayRemindNoFinishCount = 0;
        if(todayRemindCount > 0){
            todayRemindNoFinishCount = todayRemindCount - todayRemindFinishCount;
        }

        // From API 26 (Android 8.0) the builder needs a channel id, and that channel must be
        // registered before notify. The else branch repeats the same slot code with the older
        // Builder constructor, which takes no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create Pending Intents.
            Intent launchNotificationIntent = new Intent(context, NotiDummyActivity.class);
            // A tap on the notification outside the slot views starts NotiDummyActivity. The slot
            // views get their own broadcast PendingIntents inside the loop below.
            PendingIntent piNoti = PendingIntent.getActivity(
                    context,
                    0,
                    launchNotificationIntent,
                    0
            );

            // Create the notification.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "myremind_channel")
                    .setSmallIcon(R.drawable.s_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentIntent(piNoti)
                    .setTicker("TICKER");

            // RemoteViews is the custom status bar layout
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_item);

            // i counts the slots filled so far and picks which set of view ids the current item
            // writes to. contentView is a new RemoteViews of notification_item on every call, so
            // any slot that gets no item keeps what the layout file declares.
            int i = 0;

            // The loop visits every item, but only i values 0 to 4 have a branch. Each branch ends
            // with i++, so i equals ii for the first five items. A sixth or later item matches no
            // branch and changes nothing. An empty list leaves all five slots as the layout
            // declares them and still posts the notification.
            for(int ii = 0; ii < data.size(); ii++){
                // Slot 1 takes the item at index 0. It writes to the view ids ending in 1, and its
                // memo and d-day taps send actions ending in "1".
                if(i == 0){
                    // All five containers of the slot are hidden first. Every branch of the code
                    // chain below then makes exactly one of them visible, so the slot never shows
                    // two containers whatever the layout's defaults are.
                    contentView.setViewVisibility(rl_memo1, View.GONE);
                    contentView.setViewVisibility(ll_icon1, View.GONE);
                    contentView.setViewVisibility(rl_sch1, View.GONE);
                    contentView.setViewVisibility(rl_empty1, View.GONE);
                    contentView.setViewVisibility(rl_dday1, View.GONE);

                    // This stays empty only when data12 matches none of the known codes. The
                    // broadcast below is then built with an empty action string.
                    String intentAction = "";

                    // data12 is compared as a string after nvl, and the first matching code wins.
                    // Code "0" shows the icon row with the memo_add image and the noti_add label,
                    // and sends the "add" action.
                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        // setImageAndGetString receives the RemoteViews, the slot's image button
                        // id, a drawable, the context and a string resource, and its return value
                        // becomes tv_title1's text. Codes "40", "60", "70" and "80" use the same
                        // call with other drawables and strings.
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo1, View.VISIBLE);
                        contentView.setTextViewText(tv_memo1, data.get(ii).data3);
                        // The tint is applied only when data9 is non-empty after nvl.
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for anything else, and that exception
                        // ends the whole call before anything is posted.
                        if(!nvl(data.get(ii).data9).equals("")){
                            // setInt records a call to the view's setBackgroundColor, which runs
                            // when the notification is inflated. For example, "#FF0000" parses to
                            // opaque red and fills ll_memo1.
                            contentView.setInt(R.id.ll_memo1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo1, View.VISIBLE);
                        contentView.setTextViewText(tv_memo1, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        // Code "30" uses the d-day container, with data3 as the main line and a
                        // second line computed from data8.
                        contentView.setViewVisibility(rl_dday1, View.VISIBLE);
                        contentView.setTextViewText(tv_dday1, data.get(ii).data3);
                        // getddayType receives the context, today's date string and data8. Its
                        // returned text fills tv_dday1_2.
                        contentView.setTextViewText(tv_dday1_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            // The tint goes to ll_dday1 here, because this branch shows the d-day
                            // container rather than the memo container.
                            contentView.setInt(R.id.ll_dday1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        // D-day taps send the same action as memo taps in this slot, so the action
                        // alone does not separate them. The extras set below carry the item's own
                        // fields.
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        // Code "40" is an icon-row shortcut like "0", but with the calendar_add
                        // image and the noti_cal label. It sends the "cal" action.
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        // Code "50" shows the schedule container. Its three count lines come from
                        // the totals read before the loop, not from this item's fields.
                        contentView.setViewVisibility(rl_sch1, View.VISIBLE);
                        // The nested calls run innermost first. The noti_total label and
                        // todayRemindCount are appended to a new StringBuilder with " " between
                        // them, and the result goes to setTextAndNewBuilder with tv_sch1. That
                        // result gets the noti_finish label and the finished count and goes to
                        // setTextAndNewBuilder with tv_sch1_2. That result then gets the
                        // noti_no_finish label and the unfinished count, and the outermost value
                        // is set on tv_sch1_3.
                        contentView.setTextViewText(tv_sch1_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch1_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch1
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        // With no reminders today only tv_no_sch1 is shown. The three count lines
                        // are hidden even though their text was written just above.
                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch1, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1, View.GONE);
                            contentView.setViewVisibility(tv_sch1_2, View.GONE);
                            contentView.setViewVisibility(tv_sch1_3, View.GONE);
                        }else{
                            // Both outcomes set all four views explicitly, so the result does not
                            // depend on their default visibility in the layout.
                            contentView.setViewVisibility(tv_no_sch1, View.GONE);
                            contentView.setViewVisibility(tv_sch1, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1_3, View.VISIBLE);
                        }
                        // Schedule taps send "sch", which has no slot number. A schedule item in
                        // any slot sends the same action.
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        // Code "60" is an icon row with the ledger image and the noti_ledger
                        // label, and sends the "ledger" action.
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        // Code "70" is an icon row with the ledger_add_quick image and the
                        // noti_ledger_add label, and sends the "ledger_add" action.
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        // Code "80" is an icon row with the setting image and the
                        // noti_ledger_setting label, and sends the "setting" action.
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        // Any other code, including an empty data12, shows the empty container and
                        // leaves intentAction as "".
                        contentView.setViewVisibility(rl_empty1, View.VISIBLE);
                    }

                    // setClass makes the intent explicit, so only StatusNotificationReceiver gets
                    // it. The action string is what the receiver can switch on.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    // The item's data4, data5, data6, data3 and data7 are sent as idx, pwd, hint,
                    // memo and menu. They are attached for every code, shortcut rows included,
                    // whatever those fields hold for that item.
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // PendingIntents are matched by action, component and request code, not by
                    // extras, and the request code here is always 0. Each distinct action gets its
                    // own PendingIntent. Slots that share an action, such as "sch" or "add", get
                    // the same one, and FLAG_UPDATE_CURRENT overwrites its extras with those of
                    // the slot built last.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    // The same PendingIntent is attached to all six clickable views of the slot. A
                    // tap on whichever container is visible, or on the image button, sends this
                    // slot's broadcast.
                    contentView.setOnClickPendingIntent(R.id.rl_memo1, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch1, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday1, intent8);
                    // Moves on to the next slot. Because this runs in every slot branch, the next
                    // item lands in slot 2.
                    i++;
                }else if(i == 1){
                    // Slot 2 follows the same pattern as slot 1 with ids ending in 2. Its memo and
                    // d-day taps send actions ending in "2", while the shortcut and schedule
                    // actions are the same strings as in slot 1.
                    contentView.setViewVisibility(rl_memo2, View.GONE);
                    contentView.setViewVisibility(ll_icon2, View.GONE);
                    contentView.setViewVisibility(rl_sch2, View.GONE);
                    contentView.setViewVisibility(rl_empty2, View.GONE);
                    contentView.setViewVisibility(rl_dday2, View.GONE);

                    String intentAction = "";

                    // This code chain repeats in each of the five slots and again in the pre-O
                    // branch. A new code must be added in all ten places to behave the same in
                    // every slot position.
                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo2, View.VISIBLE);
                        contentView.setTextViewText(tv_memo2, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        // "notimemoview2" differs from slot 1's action, so memo items in slots 1
                        // and 2 get separate PendingIntents and keep their own extras.
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo2, View.VISIBLE);
                        contentView.setTextViewText(tv_memo2, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday2, View.VISIBLE);
                        contentView.setTextViewText(tv_dday2, data.get(ii).data3);
                        // The same getddayType call as in slot 1, but its result goes to
                        // tv_dday2_2.
                        contentView.setTextViewText(tv_dday2_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch2, View.VISIBLE);
                        contentView.setTextViewText(tv_sch2_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch2_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch2
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        // The zero check uses the shared total for the day, so every slot with
                        // code "50" shows the same numbers and the same visibility.
                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2, View.GONE);
                            contentView.setViewVisibility(tv_sch2_2, View.GONE);
                            contentView.setViewVisibility(tv_sch2_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch2, View.GONE);
                            contentView.setViewVisibility(tv_sch2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty2, View.VISIBLE);
                    }

                    // Built from the item at ii, which is index 1 here, so the extras describe the
                    // second item.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // As in slot 1 the request code is 0. If slots 1 and 2 both carry code "40",
                    // their "cal" intents become one PendingIntent that holds slot 2's extras.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo2, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch2, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday2, intent8);
                    // i becomes 2, so the next item goes to slot 3.
                    i++;
                }else if(i == 2){
                    // Slot 3 takes the item at index 2, uses ids ending in 3 and sends memo and
                    // d-day actions ending in "3".
                    contentView.setViewVisibility(rl_memo3, View.GONE);
                    contentView.setViewVisibility(ll_icon3, View.GONE);
                    contentView.setViewVisibility(rl_sch3, View.GONE);
                    contentView.setViewVisibility(rl_empty3, View.GONE);
                    contentView.setViewVisibility(rl_dday3, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo3, View.VISIBLE);
                        contentView.setTextViewText(tv_memo3, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        // The slot-3 memo action keeps this slot's tap apart from memo taps in
                        // slots 1, 2, 4 and 5.
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo3, View.VISIBLE);
                        contentView.setTextViewText(tv_memo3, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday3, View.VISIBLE);
                        contentView.setTextViewText(tv_dday3, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday3_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch3, View.VISIBLE);
                        // The same three-part count text as the other schedule slots, written to
                        // tv_sch3, tv_sch3_2 and tv_sch3_3. For example, 4 total and 1 finished
                        // gives the counts 4, 1 and 3.
                        contentView.setTextViewText(tv_sch3_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch3_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch3
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch3, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3, View.GONE);
                            contentView.setViewVisibility(tv_sch3_2, View.GONE);
                            contentView.setViewVisibility(tv_sch3_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch3, View.GONE);
                            contentView.setViewVisibility(tv_sch3, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty3, View.VISIBLE);
                    }

                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);


                    // This PendingIntent is shared with any other slot that sends the same action.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);


                    contentView.setOnClickPendingIntent(R.id.rl_memo3, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch3, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday3, intent8);
                    // i becomes 3, so the next item goes to slot 4.
                    i++;
                }else if(i == 3){
                    // Slot 4 takes the item at index 3, uses ids ending in 4 and sends memo and
                    // d-day actions ending in "4".
                    contentView.setViewVisibility(rl_memo4, View.GONE);
                    contentView.setViewVisibility(ll_icon4, View.GONE);
                    contentView.setViewVisibility(rl_sch4, View.GONE);
                    contentView.setViewVisibility(rl_empty4, View.GONE);
                    contentView.setViewVisibility(rl_dday4, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo4, View.VISIBLE);
                        contentView.setTextViewText(tv_memo4, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo4, View.VISIBLE);
                        contentView.setTextViewText(tv_memo4, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday4, View.VISIBLE);
                        contentView.setTextViewText(tv_dday4, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday4_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            // Tints the slot-4 d-day background only when data9 is non-empty. A
                            // value Color.parseColor cannot read ends the call, as in the other
                            // slots.
                            contentView.setInt(R.id.ll_dday4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch4, View.VISIBLE);
                        contentView.setTextViewText(tv_sch4_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch4_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch4
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch4, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4, View.GONE);
                            contentView.setViewVisibility(tv_sch4_2, View.GONE);
                            contentView.setViewVisibility(tv_sch4_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch4, View.GONE);
                            contentView.setViewVisibility(tv_sch4, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty4, View.VISIBLE);
                    }

                    // As in the earlier slots, the empty action from an unknown code still
                    // produces a broadcast to the receiver.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo4, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch4, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday4, intent8);
                    // i becomes 4, so the next item goes to slot 5.
                    i++;
                }else if(i == 4){
                    // Slot 5 is the last one. After its i++ no branch matches, and the remaining
                    // items are passed over.
                    contentView.setViewVisibility(rl_memo5, View.GONE);
                    contentView.setViewVisibility(ll_icon5, View.GONE);
                    contentView.setViewVisibility(rl_sch5, View.GONE);
                    contentView.setViewVisibility(rl_empty5, View.GONE);
                    contentView.setViewVisibility(rl_dday5, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo5, View.VISIBLE);
                        contentView.setTextViewText(tv_memo5, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        // The slot-5 memo action keeps this slot's tap apart from memo taps in
                        // slots 1 to 4.
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo5, View.VISIBLE);
                        contentView.setTextViewText(tv_memo5, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday5, View.VISIBLE);
                        contentView.setTextViewText(tv_dday5, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday5_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch5, View.VISIBLE);
                        contentView.setTextViewText(tv_sch5_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch5_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch5
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch5, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5, View.GONE);
                            contentView.setViewVisibility(tv_sch5_2, View.GONE);
                            contentView.setViewVisibility(tv_sch5_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch5, View.GONE);
                            contentView.setViewVisibility(tv_sch5, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty5, View.VISIBLE);
                    }

                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // The slot-5 PendingIntent is matched against the four built before it. A
                    // repeated shortcut action leaves slot 5's extras on the shared intent.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo5, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch5, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday5, intent8);
                    // i becomes 5. From here on the loop runs to the end of the list without
                    // touching the views.
                    i++;
                }
            }

            // setContent runs after the loop, so the builder gets the RemoteViews with every slot
            // already filled.
            mBuilder.setContent(contentView);

            // The notification is built before the channel is registered. Only notify needs the
            // channel to exist.
            Notification notification = mBuilder.build();

            // The channel is registered here, after build and before notify, which is the last
            // point where it must already exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the (mandatory) notification channel when running on Android 8.0 or later.
                String channelId = "myremind_channel";
                // IMPORTANCE_DEFAULT would normally let the channel make sound. setSound(null,
                // null) below removes the sound for this channel.
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                // The id must match the "myremind_channel" string passed to the builder above. If
                // the ids differ, API 26 and later do not show the notification.
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        context.getString(R.string.app_name),
                        importance
                );

                // Both the channel name and its description use app_name. These are the texts
                // users see in the system's notification settings.
                channel.setDescription(context.getString(R.string.app_name));

                // Vibration, lights, sound and the launcher badge are all turned off, so reposting
                // the notification draws no attention.
                channel.enableVibration(false);
                channel.enableLights(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);

                // Fetches the same system service as the one obtained at the top of the method.
                mNM = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                // Registering an id that already exists keeps its current importance, sound and
                // vibration. Only the name and description are updated, so changes to those
                // settings here take effect only when the channel is first created.
                mNM.createNotificationChannel(channel);
            }
            // FLAG_NO_CLEAR keeps the notification when the user clears all notifications. It is
            // set on the built object because the builder is not told to make it ongoing.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // The fixed id -1, with no tag, means each call replaces the notification from the
            // previous call instead of adding another. Cancelling it takes the same id.
            mNM.notify(-1, notification);
        }else{
            // Create Pending Intents.
            Intent launchNotificationIntent = new Intent(context, NotiDummyActivity.class);
            // The pre-O content intent opens NotiDummyActivity, as in the O branch. This builder
            // sets PRIORITY_DEFAULT instead of a channel and has no ticker.
            PendingIntent piNoti = PendingIntent.getActivity(
                    context,
                    0,
                    launchNotificationIntent,
                    0
            );

            // Create the notification.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.s_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(piNoti);

            // RemoteViews is the custom status bar layout
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_item);

            // Same slot counter as in the O branch. This RemoteViews is also a new inflation, so
            // slots no item reaches show the layout's defaults.
            int i = 0;

            // For example, with seven items coded "0", "10", "30", "50", "60", "80", "70", the
            // first five fill slots 1 to 5. The last two find i at 5 and change nothing.
            for(int ii = 0; ii < data.size(); ii++){
                // Slot 1 on releases before API 26. The view ids and actions are the same as in
                // the O branch's slot 1.
                if(i == 0){
                    // Hiding all five containers first leaves exactly one visible after the code
                    // chain, as in the O branch.
                    contentView.setViewVisibility(rl_memo1, View.GONE);
                    contentView.setViewVisibility(ll_icon1, View.GONE);
                    contentView.setViewVisibility(rl_sch1, View.GONE);
                    contentView.setViewVisibility(rl_empty1, View.GONE);
                    contentView.setViewVisibility(rl_dday1, View.GONE);

                    String intentAction = "";

                    // The code chain is tested in the same order as above, so a code behaves the
                    // same on every API level.
                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo1, View.VISIBLE);
                        contentView.setTextViewText(tv_memo1, data.get(ii).data3);
                        // If data9 is empty after nvl, ll_memo1 keeps the background the layout
                        // gives it.
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo1, View.VISIBLE);
                        contentView.setTextViewText(tv_memo1, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday1, View.VISIBLE);
                        contentView.setTextViewText(tv_dday1, data.get(ii).data3);
                        // today's date and data8 go to getddayType, and its text fills the second
                        // d-day line.
                        contentView.setTextViewText(tv_dday1_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday1, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview1";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch1, View.VISIBLE);
                        // For example, 4 reminders with 1 finished give the counts 4, 1 and 3,
                        // each joined to its label with " " and written to tv_sch1, tv_sch1_2 and
                        // tv_sch1_3.
                        contentView.setTextViewText(tv_sch1_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch1_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch1
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        // When the total is 0 the no-schedule text replaces the three count lines.
                        // The unfinished count is then 0 as well.
                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch1, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1, View.GONE);
                            contentView.setViewVisibility(tv_sch1_2, View.GONE);
                            contentView.setViewVisibility(tv_sch1_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch1, View.GONE);
                            contentView.setViewVisibility(tv_sch1, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch1_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon1, View.VISIBLE);
                        contentView.setTextViewText(tv_title1, LogUtil.setImageAndGetString(contentView, ib_memo1, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty1, View.VISIBLE);
                    }

                    // The explicit receiver class, plus the chosen action, lets the receiver tell
                    // these slot taps apart.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // The request code is 0 with FLAG_UPDATE_CURRENT, as in the O branch. A
                    // repeated action across slots leaves one PendingIntent with the last slot's
                    // extras.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo1, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch1, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty1, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday1, intent8);
                    // Moves to slot 2 for the next item.
                    i++;
                }else if(i == 1){
                    // Slot 2 before API 26, with ids ending in 2 and memo and d-day actions ending
                    // in "2".
                    contentView.setViewVisibility(rl_memo2, View.GONE);
                    contentView.setViewVisibility(ll_icon2, View.GONE);
                    contentView.setViewVisibility(rl_sch2, View.GONE);
                    contentView.setViewVisibility(rl_empty2, View.GONE);
                    contentView.setViewVisibility(rl_dday2, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo2, View.VISIBLE);
                        contentView.setTextViewText(tv_memo2, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo2, View.VISIBLE);
                        contentView.setTextViewText(tv_memo2, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday2, View.VISIBLE);
                        contentView.setTextViewText(tv_dday2, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday2_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday2, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview2";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch2, View.VISIBLE);
                        contentView.setTextViewText(tv_sch2_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch2_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch2
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        // Every schedule slot shares the same counts, so the choice here matches
                        // what slot 1 would show.
                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2, View.GONE);
                            contentView.setViewVisibility(tv_sch2_2, View.GONE);
                            contentView.setViewVisibility(tv_sch2_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch2, View.GONE);
                            contentView.setViewVisibility(tv_sch2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch2_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon2, View.VISIBLE);
                        contentView.setTextViewText(tv_title2, LogUtil.setImageAndGetString(contentView, ib_memo2, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty2, View.VISIBLE);
                    }

                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // A slot-2 memo action gives its own PendingIntent. Shortcut actions are
                    // shared with slot 1.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo2, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch2, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty2, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday2, intent8);
                    i++;
                }else if(i == 2){
                    // Slot 3 before API 26, with ids ending in 3 and memo and d-day actions ending
                    // in "3".
                    contentView.setViewVisibility(rl_memo3, View.GONE);
                    contentView.setViewVisibility(ll_icon3, View.GONE);
                    contentView.setViewVisibility(rl_sch3, View.GONE);
                    contentView.setViewVisibility(rl_empty3, View.GONE);
                    contentView.setViewVisibility(rl_dday3, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo3, View.VISIBLE);
                        contentView.setTextViewText(tv_memo3, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo3, View.VISIBLE);
                        contentView.setTextViewText(tv_memo3, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday3, View.VISIBLE);
                        contentView.setTextViewText(tv_dday3, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday3_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday3, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview3";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch3, View.VISIBLE);
                        contentView.setTextViewText(tv_sch3_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch3_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch3
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch3, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3, View.GONE);
                            contentView.setViewVisibility(tv_sch3_2, View.GONE);
                            contentView.setViewVisibility(tv_sch3_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch3, View.GONE);
                            contentView.setViewVisibility(tv_sch3, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch3_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon3, View.VISIBLE);
                        contentView.setTextViewText(tv_title3, LogUtil.setImageAndGetString(contentView, ib_memo3, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty3, View.VISIBLE);
                    }

                    // Extras come from the third item, index 2.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo3, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch3, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty3, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday3, intent8);
                    i++;
                }else if(i == 3){
                    // Slot 4 before API 26, with ids ending in 4 and memo and d-day actions ending
                    // in "4".
                    contentView.setViewVisibility(rl_memo4, View.GONE);
                    contentView.setViewVisibility(ll_icon4, View.GONE);
                    contentView.setViewVisibility(rl_sch4, View.GONE);
                    contentView.setViewVisibility(rl_empty4, View.GONE);
                    contentView.setViewVisibility(rl_dday4, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo4, View.VISIBLE);
                        contentView.setTextViewText(tv_memo4, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo4, View.VISIBLE);
                        contentView.setTextViewText(tv_memo4, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday4, View.VISIBLE);
                        contentView.setTextViewText(tv_dday4, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday4_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday4, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview4";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch4, View.VISIBLE);
                        contentView.setTextViewText(tv_sch4_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch4_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch4
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch4, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4, View.GONE);
                            contentView.setViewVisibility(tv_sch4_2, View.GONE);
                            contentView.setViewVisibility(tv_sch4_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch4, View.GONE);
                            contentView.setViewVisibility(tv_sch4, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch4_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon4, View.VISIBLE);
                        contentView.setTextViewText(tv_title4, LogUtil.setImageAndGetString(contentView, ib_memo4, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        contentView.setViewVisibility(rl_empty4, View.VISIBLE);
                    }

                    // Extras come from the fourth item, index 3.
                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo4, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch4, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty4, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday4, intent8);
                    i++;
                }else if(i == 4){
                    // Slot 5 before API 26, the last slot. After this branch i is 5 and no further
                    // item is drawn.
                    contentView.setViewVisibility(rl_memo5, View.GONE);
                    contentView.setViewVisibility(ll_icon5, View.GONE);
                    contentView.setViewVisibility(rl_sch5, View.GONE);
                    contentView.setViewVisibility(rl_empty5, View.GONE);
                    contentView.setViewVisibility(rl_dday5, View.GONE);

                    String intentAction = "";

                    if(nvl(data.get(ii).data12).equals("0")){
                        intentAction = "kr.co.cysaria.myremind.add";
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.memo_add, context, R.string.noti_add));
                    }else if(nvl(data.get(ii).data12).equals("10")){
                        contentView.setViewVisibility(rl_memo5, View.VISIBLE);
                        contentView.setTextViewText(tv_memo5, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("20")){
                        contentView.setViewVisibility(rl_memo5, View.VISIBLE);
                        contentView.setTextViewText(tv_memo5, data.get(ii).data3);
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_memo5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("30")){
                        contentView.setViewVisibility(rl_dday5, View.VISIBLE);
                        contentView.setTextViewText(tv_dday5, data.get(ii).data3);
                        contentView.setTextViewText(tv_dday5_2, getddayType(context, currentDate(), data.get(ii).data8));
                        if(!nvl(data.get(ii).data9).equals("")){
                            contentView.setInt(R.id.ll_dday5, "setBackgroundColor", Color.parseColor(data.get(ii).data9));
                        }
                        intentAction = "kr.co.cysaria.myremind.notimemoview5";
                    }else if(nvl(data.get(ii).data12).equals("40")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.calendar_add, context, R.string.noti_cal));
                        intentAction = "kr.co.cysaria.myremind.cal";
                    }else if(nvl(data.get(ii).data12).equals("50")){
                        contentView.setViewVisibility(rl_sch5, View.VISIBLE);
                        contentView.setTextViewText(tv_sch5_3
                                , LogUtil.appendLabelAndCount(context, R.string.noti_no_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch5_2
                                        , LogUtil.appendLabelAndCount(context, R.string.noti_finish, LogUtil.setTextAndNewBuilder(contentView, tv_sch5
                                                , LogUtil.appendLabelAndCount(context, R.string.noti_total, new StringBuilder(), " ", todayRemindCount)), " ", todayRemindFinishCount)), " ", todayRemindNoFinishCount));

                        if(todayRemindCount == 0){
                            contentView.setViewVisibility(tv_no_sch5, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5, View.GONE);
                            contentView.setViewVisibility(tv_sch5_2, View.GONE);
                            contentView.setViewVisibility(tv_sch5_3, View.GONE);
                        }else{
                            contentView.setViewVisibility(tv_no_sch5, View.GONE);
                            contentView.setViewVisibility(tv_sch5, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5_2, View.VISIBLE);
                            contentView.setViewVisibility(tv_sch5_3, View.VISIBLE);
                        }
                        intentAction = "kr.co.cysaria.myremind.sch";
                    }else if(nvl(data.get(ii).data12).equals("60")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.ledger, context, R.string.noti_ledger));
                        intentAction = "kr.co.cysaria.myremind.ledger";
                    }else if(nvl(data.get(ii).data12).equals("70")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.ledger_add_quick, context, R.string.noti_ledger_add));
                        intentAction = "kr.co.cysaria.myremind.ledger_add";
                    }else if(nvl(data.get(ii).data12).equals("80")){
                        contentView.setViewVisibility(ll_icon5, View.VISIBLE);
                        contentView.setTextViewText(tv_title5, LogUtil.setImageAndGetString(contentView, ib_memo5, R.drawable.setting, context, R.string.noti_ledger_setting));
                        intentAction = "kr.co.cysaria.myremind.setting";
                    }else{
                        // An unknown code shows the empty container, and its tap still sends a
                        // broadcast with an empty action.
                        contentView.setViewVisibility(rl_empty5, View.VISIBLE);
                    }

                    Intent launchNotificationIntent2 = new Intent(intentAction).setClass(context, StatusNotificationReceiver.class);
                    launchNotificationIntent2.putExtra("idx", data.get(ii).data4);
                    launchNotificationIntent2.putExtra("pwd", data.get(ii).data5);
                    launchNotificationIntent2.putExtra("hint", data.get(ii).data6);
                    launchNotificationIntent2.putExtra("memo", data.get(ii).data3);
                    launchNotificationIntent2.putExtra("menu", data.get(ii).data7);

                    // The last PendingIntent built. For any action shared with earlier slots, its
                    // extras are the ones the receiver will get.
                    PendingIntent intent8 = PendingIntent.getBroadcast(context, 0, launchNotificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.rl_memo5, intent8);

                    contentView.setOnClickPendingIntent(R.id.ll_icon5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_sch5, intent8);

                    contentView.setOnClickPendingIntent(R.id.ib_memo5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_empty5, intent8);

                    contentView.setOnClickPendingIntent(R.id.rl_dday5, intent8);
                    i++;
                }
            }

            // No channel is involved here. The filled RemoteViews becomes the notification's
            // custom content, as in the O branch.
            mBuilder.setContent(contentView);

            // Built once after all slots are filled. Nothing is changed on contentView after this
            // point.
            Notification notification = mBuilder.build();

            // Same flag as the O branch, so a clear-all action leaves the notification in place.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // Posts under the same id -1 as the O branch, so each later call replaces this
            // notification rather than adding a new one.
            mNM.notify(-1, notification);
        }
    }
}
