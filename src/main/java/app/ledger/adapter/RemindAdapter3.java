/*
 * Binds a list of ScheduleEvent reminders to a RecyclerView. Item type 1 gets a header row holding
 * a shared layout; every other type gets a full reminder row. Colors, icon sets and format choices
 * are read from the AppSettings singleton into fields by the constructor and again by
 * setRemindItemArr, then applied on each bind. onBindViewHolder first hides every optional section
 * of the recycled row, then reveals only what the item holds. Taps, check-box toggles and swipes
 * in ItemViewHolder become Message codes sent to the caller's Handler, some after writing state
 * through RemindDao; drag moves arrive through ItemMoveListener.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStartListener;
import app.drag.ItemMoveListener;
import app.drag.ItemStateListener;
import app.like.LikeStateListener;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.itemtouchhelper.swipe.SwipeLayout;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.RadiusImageView;

/**
 * Implements ItemMoveListener so a drag helper can reorder or remove rows; both callbacks change
 * the items list in place and notify RecyclerView of just that change.
 */
public class RemindAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
    /**
     * The header row is filled only when this is above 0 and headerLayout is not null. The
     * constructor leaves it at 0 and only setRemindItemArr sets it, so header rows stay empty
     * until that call.
     */
    public int headerCount = 0;
    public LinearLayout headerLayout;

    /**
     * The color fields are ARGB ints produced by Color.parseColor from AppSettings strings.
     * parseColor throws IllegalArgumentException on a string it cannot read, so an unreadable
     * stored value makes the constructor or setRemindItemArr fail.
     */
    public int fontColor = 0;
    public int pointColor = 0;
    public int lineColor = 0;
    public int topBgColor = 0;
    public int topFontColor = 0;

    /**
     * topBgIcon 1 picks remind_finish for the title-row icon and any other value picks
     * remind_finish_w. bgIcon 0 picks the _w variant of every row icon and any other value picks
     * the plain one.
     */
    public int topBgIcon = 0;
    public int bgIcon = 0;
    /**
     * When true, the row shows the full left_view, and a left swipe reaching its clamp finishes or
     * restores the item. When false, left_view_short with its own button shows instead, and the
     * same swipe only raises ll_touch_cover.
     */
    public boolean finishSwipeEnabled = true;
    /**
     * Value 1 adds ll_bottom2 below the last row.
     */
    public int habitTrackerMainIcon = 0;

    public int finishBgColor = 0;
    public int restoreBgColor = 0;
    public int deleteBgColor = 0;
    public int deferBgColor = 0;

    public int finishTextColor = 0;
    public int restoreTextColor = 0;
    public int deleteTextColor = 0;
    public int deferTextColor = 0;
    public int nextDeferBgColor = 0;
    public int nextDeferTextColor = 0;

    /**
     * Value 0 turns setStrikeThrough into a no-op, so check-box labels keep whatever paint flags
     * they already have.
     */
    public int remindCheckBoxCancel = 0;
    /**
     * dateNotiType and timeNotiType are passed to the StringUtil date and time formatters.
     * fontType chooses the top spacers of the repeat, time-tracker and habit sections: 2 shows the
     * first spacer, 3 and 4 hide both, and 5 or any other value shows the second.
     */
    public int dateNotiType = 0;
    public int timeNotiType = 0;
    public int fontType = 0;
    /**
     * Receives the holder when DragGestureListener sees a long press on a type-0 row.
     */
    public final DragStartListener dragStarter;
    /**
     * Built from the constructor's context and used only for check-box child rows;
     * onCreateViewHolder inflates from the parent's context instead.
     */
    public LayoutInflater inflater;

    public Context context;
    /**
     * Created per adapter. Bind and the listeners write through it: the new-mark clear, check-box
     * states and the open state of the detail section.
     */
    public RemindDao dbHelper;
    /**
     * Every user action leaves through this handler. Codes 2003, 2007, 2016, 2044, 2047 and 2062
     * carry the list position in arg1. Codes 2000, 2001, 2002 and 2013 carry the item's idx in
     * arg1, schIdx in arg2 and eventFlag in obj.
     */
    public Handler handler;
    public final RequestManager requestManager;
    /**
     * Holds the caller's list itself, not a copy, because the constructor and setRemindItemArr
     * store the reference. onItemDismiss and onItemMove therefore change the caller's list too,
     * and the initial empty list is replaced at construction.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<>();
    /**
     * Language code of the first configured locale. The values "ja" and "ko" switch separators and
     * habit-tracker wording during bind.
     */
    public String localeLanguage  = "";

    /**
     * Reads every display setting once. The same reads repeat in setRemindItemArr, so a setting
     * added here has to be read there as well to survive a list swap.
     */
    public RemindAdapter3(Context context, RequestManager requestManager, DragStartListener dragStarter, ArrayList<ScheduleEvent> items, Handler handler, LinearLayout headerLayout) {
        this.context = context;
        this.dragStarter = dragStarter;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;
        this.requestManager = requestManager;
        this.headerLayout = headerLayout;
        dbHelper = new RemindDao(context);
        dbHelper.getDeleteUidArr();

        // loadUserData runs only when the font color in AppSettings comes back empty through nvl,
        // and it runs before any of the parseColor calls below read the stored colors.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        topBgIcon = AppSettings.getInstance().topBgIcon;
        bgIcon = AppSettings.getInstance().bgIcon;
        finishSwipeEnabled = AppSettings.getInstance().isFinishSiwpe;
        habitTrackerMainIcon = AppSettings.getInstance().habitTrackerMainIcon;

        finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        nextDeferBgColor = Color.parseColor(AppSettings.getInstance().nextDeferBgColor);
        nextDeferTextColor = Color.parseColor(AppSettings.getInstance().nextDeferTextColor);

        dateNotiType = AppSettings.getInstance().dateNotiType;
        timeNotiType = AppSettings.getInstance().timeNotiType;
        fontType = AppSettings.getInstance().fontType;
        localeLanguage = context.getResources().getConfiguration().getLocales().get(0).getLanguage();

        remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;
    }

    /**
     * Recounts from the views, not the data. A child counts as checked when its rl_check tag reads
     * "1", which the like listeners and the initial bind set. With three children tagged "1", "0",
     * "1", the text becomes "(2/3)". Any exception, such as a child without rl_check, is swallowed
     * and leaves the previous text.
     */
    public static void updateCheckCount(RemindAdapter3 adapter, LinearLayout ll_checkbox, TextView tv_checkbox_count) {
        int checked = 0;
        int count = 0;
        try {
            for (int i = 0; i < ll_checkbox.getChildCount(); i++) {
                View child = ll_checkbox.getChildAt(i);
                RelativeLayout relativeLayout = child.findViewById(R.id.rl_check);
                if (relativeLayout.getTag() != null && ReminderUtils.nvl(relativeLayout.getTag().toString()).equals("1")) {
                    count++;
                }
            }
            checked = count;
            tv_checkbox_count.setText("(" + checked + "/" + ll_checkbox.getChildCount() + ")");
        } catch (Exception e) {

        }
    }

    /**
     * Header and type-4 title rows are entries of the same list, so they are included in this
     * count.
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * Value "1" adds STRIKE_THRU_TEXT_FLAG to the existing paint flags with OR. Any other value
     * removes just that bit with AND NOT and keeps the rest.
     */
    public final void setStrikeThrough(String checkYn, TextView textView) {
        try{
            if (remindCheckBoxCancel == 0) {
                return;
            }
            if (ReminderUtils.nvl(checkYn).equals("1")) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                try {
                    textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } catch (Exception e) {
                    // If clearing the bit throws, every paint flag is reset to 0 instead.
                    textView.setPaintFlags(0);
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).itemType == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Holders are recycled, so a row can arrive carrying any state of an earlier item. The method
     * hides every optional part and reapplies colors first, then shows only what this item has.
     * Type-4 rows stop after their title. Other rows go through icons, content, details,
     * checklist, photos, repeat, time, alarm and swipe labels in that order, and some later steps
     * read visibility or flags set by earlier ones.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // A long press in DragGestureListener shows ll_move_effect; hiding it here ends that
            // highlight once the row is bound again.
            holder.ll_move_effect.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.ll_start_alarm.setVisibility(View.GONE);
            holder.tv_start_time.setVisibility(View.GONE);
            holder.tv_end_time.setVisibility(View.GONE);
            holder.tv_dash.setVisibility(View.GONE);
            holder.tv_location.setVisibility(View.GONE);
            holder.ll_checkbox.setVisibility(View.GONE);
            holder.ll_photo.setVisibility(View.GONE);
            holder.ll_group_title.setVisibility(View.GONE);
            holder.ll_group_top.setVisibility(View.GONE);
            holder.ll_bottom.setVisibility(View.GONE);
            holder.ll_bottom2.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
            holder.ll_comment_title.setVisibility(View.GONE);
            holder.ll_checkbox_title.setVisibility(View.GONE);
            holder.ll_location_title.setVisibility(View.GONE);
            holder.ll_group.setVisibility(View.GONE);
            holder.iv_defer.setVisibility(View.GONE);
            holder.iv_new.setVisibility(View.GONE);
            holder.ll_repeat_layout.setVisibility(View.GONE);
            holder.ll_link_title.setVisibility(View.GONE);
            holder.tv_link.setVisibility(View.GONE);
            holder.ll_touch_cover.setVisibility(View.GONE);
            holder.ll_time_tracker_title.setVisibility(View.GONE);
            holder.getHabitTrackerTitleLayout().setVisibility(View.GONE);

            // Colors come from the fields, so changes loaded by setRemindItemArr reach a row the
            // next time it is bound.
            holder.tv_content.setTextColor(fontColor);
            holder.tv_comment.setTextColor(fontColor);
            holder.tv_start_time.setTextColor(fontColor);
            holder.tv_dash.setTextColor(fontColor);
            holder.tv_end_time.setTextColor(fontColor);
            holder.tv_start_alarm.setTextColor(fontColor);
            holder.tv_location.setTextColor(fontColor);
            holder.tv_group_title.setTextColor(topFontColor);
            holder.tv_content_cancel.setTextColor(fontColor);
            holder.tv_link.setTextColor(fontColor);

            holder.tv_location_title.setTextColor(pointColor);
            holder.tv_checkbox_title.setTextColor(pointColor);
            holder.tv_checkbox_count.setTextColor(pointColor);
            holder.tv_comment_title.setTextColor(pointColor);
            holder.tv_repeat.setTextColor(pointColor);
            holder.ll_bottom_line.setBackgroundColor(lineColor);
            holder.tv_link_title.setTextColor(pointColor);
            holder.tv_time_tracker_title.setTextColor(pointColor);
            holder.getTimePlanTitle().setTextColor(pointColor);
            holder.getHabitTrackerTitleText().setTextColor(pointColor);

            holder.ll_group_bg.setBackgroundColor(topBgColor);
            // Any exception while coloring the swipe buttons is swallowed. The finish and defer
            // buttons are colored again further down for non-title rows.
            try {
                holder.tv_delete.setBackgroundColor(deleteBgColor);
                holder.tv_defer.setBackgroundColor(deferBgColor);
                holder.tv_finish.setBackgroundColor(finishBgColor);
                holder.tv_finish_short.setBackgroundColor(finishBgColor);
                holder.tv_delete.setTextColor(deleteTextColor);
                holder.tv_defer.setTextColor(deferTextColor);
                holder.tv_finish.setTextColor(finishTextColor);
                holder.tv_finish_short.setTextColor(finishTextColor);
                holder.tv_next_defer.setBackgroundColor(nextDeferBgColor);
                holder.tv_next_defer.setTextColor(nextDeferTextColor);
            } catch (Exception e) {

            }

            // Clears a swipe offset that the recycled row may still hold before it shows this
            // item.
            holder.swipeLayout.reset();
            // Type-4 title rows hide the whole swipe layout, so they cannot be swiped.
            holder.swipeLayout.setVisibility(this.items.get(position).itemType == 4 ? View.GONE : View.VISIBLE);

            //완료 목록일 경우
            if (this.items.get(position).itemType == 4) {
                // itemType 4 is a title row. It shows only the group title, its swipe layout
                // hidden above, and returns early. The top spacer is hidden only when this is the
                // first row.
                if (position == 0) {
                    holder.ll_group_top.setVisibility(View.GONE);
                } else {
                    holder.ll_group_top.setVisibility(View.VISIBLE);
                }
                holder.ll_group_title.setVisibility(View.VISIBLE);
                holder.ll_bottom_line.setVisibility(View.GONE);
                // The title text and icon are fixed; a title row reads no item field other than
                // its type.
                holder.tv_group_title.setText(context.getResources().getString(R.string.remind_finish));
                if (topBgIcon == 1) {
                    holder.iv_group.setImageResource(R.drawable.remind_finish);
                } else {
                    holder.iv_group.setImageResource(R.drawable.remind_finish_w);
                }
                return;
            } else {

                // bgIcon 0 selects the _w icon set and any other value selects the plain set. The
                // same test later picks the defer, checklist and expand icons.
                if (this.bgIcon == 0 ){
                    holder.iv_repeat.setImageResource(R.drawable.calendar_h_w);
                    holder.iv_alarm.setImageResource(R.drawable.list_alarm_h_w);
                    holder.iv_comment.setImageResource(R.drawable.memo_h_w);
                    holder.iv_check_title.setImageResource(R.drawable.check_on_h_w);
                    holder.iv_location.setImageResource(R.drawable.location_h_w);
                    holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    holder.iv_link.setImageResource(R.drawable.link_h_w);
                    holder.iv_time_tracker.setImageResource(R.drawable.time_tracker_h_w);
                    holder.getHabitTrackerTitleIcon().setImageResource(R.drawable.habit_tracker_h_w);
                }
                else{
                    holder.iv_repeat.setImageResource(R.drawable.calendar_h);
                    holder.iv_alarm.setImageResource(R.drawable.list_alarm_h);
                    holder.iv_comment.setImageResource(R.drawable.memo_h);
                    holder.iv_check_title.setImageResource(R.drawable.check_on_h);
                    holder.iv_location.setImageResource(R.drawable.location_h);
                    holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    holder.iv_link.setImageResource(R.drawable.link_h);
                    holder.iv_time_tracker.setImageResource(R.drawable.time_tracker_h);
                    holder.getHabitTrackerTitleIcon().setImageResource(R.drawable.habit_tracker_h);
                }

                // Exactly one of the two left panels is visible, so tv_finish and tv_finish_short
                // never show together.
                if (finishSwipeEnabled) {
                    holder.left_view.setVisibility(View.VISIBLE);
                    holder.left_view_short.setVisibility(View.GONE);
                } else {
                    holder.left_view.setVisibility(View.GONE);
                    holder.left_view_short.setVisibility(View.VISIBLE);
                }

                holder.ll_group.setVisibility(View.VISIBLE);

                // Rows whose checkYn is not 1 show the separator everywhere except position 0.
                // Rows with checkYn 1 show it only when isTopLine is set. For example, an
                // unchecked item at position 3 gets the line, while a checked one at position 3
                // without isTopLine does not.
                if (this.items.get(position).checkYn != 1) {
                    if (position == 0) {
                        holder.ll_bottom_line.setVisibility(View.GONE);
                    } else {
                        holder.ll_bottom_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (this.items.get(position).isTopLine) {
                        holder.ll_bottom_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_bottom_line.setVisibility(View.GONE);
                    }
                }

                // The badge shows for this bind, and setNewClear is called with the item's idx in
                // the same step, so every bind of an item with newYn 1 makes that call.
                if (this.items.get(position).newYn == 1) {
                    holder.iv_new.setVisibility(View.VISIBLE);
                    dbHelper.setNewClear("REMIND", this.items.get(position).idx);
                }

                try {
                    // mutate gives this view its own drawable state, so recoloring the group tag
                    // does not change other rows sharing the same drawable. A null or unreadable
                    // group color throws and is swallowed, which leaves the tag's previous color.
                    GradientDrawable shape = (GradientDrawable) holder.iv_group_tag.getBackground().mutate();
                    shape.setColor(Color.parseColor(this.items.get(position).groupColor));
                } catch (Exception e) {

                }

                // Both text views get the content and both start hidden. Type 0 reveals
                // tv_content, type 3 reveals the struck-through tv_content_cancel, and any other
                // type shows neither.
                holder.tv_content.setText(this.items.get(position).content);
                holder.tv_content_cancel.setText(this.items.get(position).content);
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_content_cancel.setVisibility(View.GONE);

                // Type 0 rows get the finish label and finish colors on both finish buttons. A
                // checkYn of 2 or 3 adds the defer or next-defer mark beside the content.
                if (this.items.get(position).itemType == 0) {
                    holder.tv_finish.setText(R.string.remind_finish);
                    holder.tv_finish_short.setText(R.string.remind_finish);
                    holder.tv_finish.setBackgroundColor(finishBgColor);
                    holder.tv_finish_short.setBackgroundColor(finishBgColor);
                    holder.tv_finish.setTextColor(finishTextColor);
                    holder.tv_finish_short.setTextColor(finishTextColor);
                    holder.tv_content.setVisibility(View.VISIBLE);

                    if (this.items.get(position).checkYn == 2) {
                        holder.iv_defer.setImageResource(R.drawable.defer);
                        holder.iv_defer.setVisibility(View.VISIBLE);
                    } else if (this.items.get(position).checkYn == 3) {
                        if (this.bgIcon == 0 ){
                            holder.iv_defer.setImageResource(R.drawable.next_defer_w);
                        }
                        else{
                            holder.iv_defer.setImageResource(R.drawable.next_defer);
                        }
                        holder.iv_defer.setVisibility(View.VISIBLE);
                    }
                } else if (this.items.get(position).itemType == 3) {
                    holder.tv_finish.setText(R.string.remind_normal);
                    holder.tv_finish_short.setText(R.string.remind_normal);
                    holder.tv_finish.setBackgroundColor(restoreBgColor);
                    holder.tv_finish_short.setBackgroundColor(restoreBgColor);
                    holder.tv_finish.setTextColor(restoreTextColor);
                    holder.tv_finish_short.setTextColor(restoreTextColor);
                    holder.tv_content_cancel.setPaintFlags(holder.tv_content_cancel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tv_content_cancel.setVisibility(View.VISIBLE);
                }

                // Each detail section that shows sets this flag. At the end it decides whether
                // rl_more is visible, so a row with no details has no expand control.
                boolean isDisplay = false;

                if (!ReminderUtils.nvl(this.items.get(position).comment).equals("")) {
                    holder.tv_comment.setText(this.items.get(position).comment);
                    holder.tv_comment.setVisibility(View.VISIBLE);
                    holder.ll_comment_title.setVisibility(View.VISIBLE);
                    isDisplay = true;
                }

                if (!ReminderUtils.nvl(this.items.get(position).location).equals("")) {
                    holder.tv_location.setText(this.items.get(position).location);
                    holder.tv_location.setVisibility(View.VISIBLE);
                    holder.ll_location_title.setVisibility(View.VISIBLE);
                    isDisplay = true;
                }

                if (!ReminderUtils.nvl(this.items.get(position).data2).equals("")) {
                    holder.tv_link.setText(this.items.get(position).data2);
                    holder.tv_link.setVisibility(View.VISIBLE);
                    holder.ll_link_title.setVisibility(View.VISIBLE);
                    isDisplay = true;
                }

                holder.tv_time_tracker_title.setVisibility(View.GONE);
                holder.getTimePlanTitle().setVisibility(View.GONE);

                // Records that the tracker label is shown, so the time-plan label below can append
                // a separator after its own time.
                boolean timeTracker = false;
                // data3 holds the tracked time as hours and minutes joined by a colon. "0:45"
                // gives "45m", "2:0" gives "2h", and "1:30" gives "1h 30m". A value that does not
                // split into two parts leaves the time text empty but still shows the label.
                // Japanese joins label and time with a space; other languages use " - ".
                if (!ReminderUtils.nvl(this.items.get(position).data3).equals("")) {
                    try {
                        String resultTimeStr = "";
                        String[] arrTime = this.items.get(position).data3.split("[:]");
                        String tMin = "";
                        String tHour = "";
                        if (arrTime.length == 2) {
                            tHour = arrTime[0];
                            tMin = arrTime[1];
                            if (ReminderUtils.nvl(tHour).equals("0")) {
                                resultTimeStr = tMin + "m";
                            } else if (tMin.equals("0")) {
                                resultTimeStr = tHour + "h";
                            } else {
                                resultTimeStr = tHour + "h " + tMin + "m";
                            }
                        }

                        if (ReminderUtils.nvl(localeLanguage).equals("ja")) {
                            holder.tv_time_tracker_title.setText(context.getResources().getString(R.string.time_tracker2) + " " + resultTimeStr);
                        } else {
                            holder.tv_time_tracker_title.setText(context.getResources().getString(R.string.time_tracker2) + " - " + resultTimeStr);
                        }

                        holder.tv_time_tracker_title.setVisibility(View.VISIBLE);
                        holder.ll_time_tracker_title.setVisibility(View.VISIBLE);
                        timeTracker = true;

                        try {
                            // The spacer choice by fontType matches the repeat and habit sections:
                            // 2 shows top1, 3 and 4 hide both, and 5 or any other value shows
                            // top2.
                            if (this.fontType == 2) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.VISIBLE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 3) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 4) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 5) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.VISIBLE);
                            } else {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){

                        }
                    } catch (Exception e) {

                    }
                    // The section counts as displayed even when the parsing above failed and was
                    // swallowed.
                    isDisplay = true;
                }

                // data6 uses the same hours:minutes format as data3. When the tracker label is
                // also shown, "  |  " is appended, so data6 "1:30" with a tracker gives time_plan2
                // followed by " - 1h 30m  |  ". Both labels share ll_time_tracker_title.
                if (!ReminderUtils.nvl(this.items.get(position).data6).equals("")) {
                    try {
                        String resultTimeStr = "";
                        String[] arrTime = this.items.get(position).data6.split("[:]");
                        String tMin = "";
                        String tHour = "";
                        if (arrTime.length == 2) {
                            tHour = arrTime[0];
                            tMin = arrTime[1];
                            if (ReminderUtils.nvl(tHour).equals("0")) {
                                resultTimeStr = tMin + "m";
                            } else if (tMin.equals("0")) {
                                resultTimeStr = tHour + "h";
                            } else {
                                resultTimeStr = tHour + "h " + tMin + "m";
                            }
                        }
                        String timeTrackerStr = "";
                        if (timeTracker) {
                            timeTrackerStr = "  |  ";
                        }
                        if (ReminderUtils.nvl(localeLanguage).equals("ja")) {
                            holder.getTimePlanTitle().setText(context.getResources().getString(R.string.time_plan2) + " - " + resultTimeStr + timeTrackerStr);
                        } else {
                            holder.getTimePlanTitle().setText(context.getResources().getString(R.string.time_plan2) + " - " + resultTimeStr + timeTrackerStr);
                        }

                        holder.getTimePlanTitle().setVisibility(View.VISIBLE);
                        holder.ll_time_tracker_title.setVisibility(View.VISIBLE);

                        try {
                            if (this.fontType == 2) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.VISIBLE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 3) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 4) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.GONE);
                            } else if (this.fontType == 5) {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.VISIBLE);
                            } else {
                                holder.getTimeTrackerTop1Layout().setVisibility(View.GONE);
                                holder.getTimeTrackerTop2Layout().setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){

                        }
                    } catch (Exception e) {

                    }
                    isDisplay = true;
                }

                // This section shows only when both data4 and habitStartDate are non-empty. days
                // adds 1 to the interval from habitStartDate to eventStartDate, so an interval of
                // 0 reads as day 1 and an interval of 9 as day 10.
                if (!ReminderUtils.nvl(this.items.get(position).data4).equals("") && !ReminderUtils.nvl(this.items.get(position).habitStartDate).equals("")) {
                    holder.getHabitTrackerTitleLayout().setVisibility(View.VISIBLE);

                    long interval = StringUtil.calDateBetweenAandB(this.items.get(position).habitStartDate, this.items.get(position).eventStartDate);

                    long days = interval + 1;

                    // A blank locale is refilled from the configuration before the start date is
                    // formatted.
                    if (ReminderUtils.nvl(localeLanguage).equals("")) {
                        localeLanguage = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                    }

                    try {
                        String date = StringUtil.getTitleDateFormat(context, localeLanguage, ReminderUtils.nvl(this.items.get(position).habitStartDate), 0, dateNotiType);

                        // For ja and ko, the count and habit_tracker_current are appended in
                        // parentheses on the same line. Other languages break the line and format
                        // the count into habit_tracker_current2 when days is 1, or
                        // habit_tracker_current3 otherwise. If formatting throws, the text is
                        // built with getDateFormat_ENG and the bare count instead.
                        if (ReminderUtils.nvl(localeLanguage).equals("ja")) {
                            holder.getHabitTrackerTitleText().setText(context.getResources().getString(R.string.habit_tracker) + " - " + context.getResources().getString(R.string.habit_tracker_start) + ": " + date + " (" + days + context.getResources().getString(R.string.habit_tracker_current) + ")");
                        } else if (ReminderUtils.nvl(localeLanguage).equals("ko")) {
                            holder.getHabitTrackerTitleText().setText(context.getResources().getString(R.string.habit_tracker) + " - " + context.getResources().getString(R.string.habit_tracker_start) + ": " + date + " (" + days + context.getResources().getString(R.string.habit_tracker_current) + ")");
                        } else {
                            if (days == 1) {
                                holder.getHabitTrackerTitleText().setText(context.getResources().getString(R.string.habit_tracker) + " - " + context.getResources().getString(R.string.habit_tracker_start) + ": " + date + " \n(" + String.format(context.getResources().getString(R.string.habit_tracker_current2), days + "") + ")");
                            } else {
                                holder.getHabitTrackerTitleText().setText(context.getResources().getString(R.string.habit_tracker) + " - " + context.getResources().getString(R.string.habit_tracker_start) + ": " + date + " \n(" + String.format(context.getResources().getString(R.string.habit_tracker_current3), days + "") + ")");
                            }
                        }

                    } catch (Exception e) {
                        holder.getHabitTrackerTitleText().setText(context.getResources().getString(R.string.habit_tracker) + " - " + context.getResources().getString(R.string.habit_tracker_start) + ": " + ReminderUtils.getDateFormat_ENG(this.items.get(position).habitStartDate, context) + " (" + days + ")");
                    }

                    if (this.fontType == 2) {
                        holder.getHabitTrackerTop1Layout().setVisibility(View.VISIBLE);
                        holder.getHabitTrackerTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 3) {
                        holder.getHabitTrackerTop1Layout().setVisibility(View.GONE);
                        holder.getHabitTrackerTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 4) {
                        holder.getHabitTrackerTop1Layout().setVisibility(View.GONE);
                        holder.getHabitTrackerTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 5) {
                        holder.getHabitTrackerTop1Layout().setVisibility(View.GONE);
                        holder.getHabitTrackerTop2Layout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getHabitTrackerTop1Layout().setVisibility(View.GONE);
                        holder.getHabitTrackerTop2Layout().setVisibility(View.VISIBLE);
                    }

                    try {
                        // ll_time_tracker_title was hidden at the start of this bind and is shown
                        // only by the data3 or data6 sections above, so this test reflects the
                        // current item. The habit block has to stay after those two sections for
                        // that to hold.
                        if(holder.ll_time_tracker_title.getVisibility() == View.VISIBLE){
                            holder.getHabitTrackerTitleTopLayout().setVisibility(View.GONE);
                        }
                        else{
                            holder.getHabitTrackerTitleTopLayout().setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }

                    isDisplay = true;
                }

                int checkCount = 0;
                // removeAllViews runs only when the item has checklist entries. For an empty list,
                // ll_checkbox stays hidden from the reset above, so old children are not shown.
                if (this.items.get(position).checkItemArr != null && this.items.get(position).checkItemArr.size() > 0) {
                    holder.ll_checkbox.removeAllViews();
                    holder.ll_checkbox.setVisibility(View.VISIBLE);
                    holder.ll_checkbox_title.setVisibility(View.VISIBLE);
                    isDisplay = true;
                    for (int i = 0; i < this.items.get(position).checkItemArr.size(); i++) {
                        View mV = null;
                        // Each entry inflates checkbox_read_item. Its LikeButton takes the top
                        // background color for its animation colors and picks _w or plain check
                        // icons from bgIcon.
                        try {
                            mV = inflater.inflate(R.layout.checkbox_read_item, null);
                            RelativeLayout rl_check = mV.findViewById(R.id.rl_check);
                            final LikeButton likeButton = mV.findViewById(R.id.iv_check);
                            final TextView checkText = mV.findViewById(R.id.tv_check);
                            // j fixes the entry index for the listeners. At toggle time they look
                            // the entry up again through the holder's position.
                            final int j = i;
                            LinearLayout ll_check = mV.findViewById(R.id.ll_check);
                            checkText.setText(ReminderUtils.nvl(this.items.get(position).checkItemArr.get(j).text));
                            checkText.setTextColor(fontColor);
                            likeButton.setCircleStartColorInt(topBgColor);
                            likeButton.setCircleEndColorInt(topBgColor);
                            likeButton.setExplodingDotColorsInt(topBgColor, topBgColor);
                            ReminderUtils.setFontType(context, checkText);

                            if( bgIcon == 0){
                                likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                                likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                            }
                            else{
                                likeButton.setLikeDrawableRes(R.drawable.check_on);
                                likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                            }


                            // SECTION events tag the button with the entry's schIdx, and other
                            // events with its idx. The listeners parse this tag as the id written
                            // to RemindDao.
                            if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("SECTION")) {
                                String id = "" + this.items.get(position).checkItemArr.get(j).schIdx;
                                likeButton.setTag(id);
                            } else {
                                String id = "" + this.items.get(position).checkItemArr.get(j).idx;
                                likeButton.setTag(id);
                            }
                            // Both listeners follow one order. They return if the holder has no
                            // position, then update the rl_check tag that updateCheckCount reads,
                            // persist the state, strike or unstrike the label, and recount. Last,
                            // they send 2016 with the position in arg1, the entry's idx in arg2,
                            // and "1" or "0" in obj.
                            likeButton.setOnLikeListener(new LikeStateListener() {
                                public void liked(LikeButton button) {
                                    final int position = holder.getAdapterPosition();
                                    if (position == -1) {
                                        return;
                                    }
                                    rl_check.setTag("1");
                                    likeButton.setLiked(true);
                                    if (likeButton.getTag() != null && !likeButton.getTag().toString().equals("")) {
                                        // SECTION events store the state together with the label
                                        // text and the item's start and original end dates; other
                                        // events store it by id alone. Nothing is written when the
                                        // tag is null or empty.
                                        if (ReminderUtils.nvl(RemindAdapter3.this.items.get(position).eventFlag).equals("SECTION")) {
                                            RemindAdapter3.this.dbHelper.setSectionCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), checkText.getText().toString(), "1", ReminderUtils.nvl(RemindAdapter3.this.items.get(position).eventStartDate), ReminderUtils.nvl(RemindAdapter3.this.items.get(position).oriEventEndDate));
                                        } else {
                                            RemindAdapter3.this.dbHelper.setCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), "1");
                                        }
                                    }
                                    RemindAdapter3.this.setStrikeThrough("1", checkText);
                                    RemindAdapter3.updateCheckCount(RemindAdapter3.this, holder.ll_checkbox, holder.tv_checkbox_count);
                                    Message msg = RemindAdapter3.this.handler.obtainMessage();
                                    msg.what = 2016;
                                    // position is the holder's current adapter position, read
                                    // when the box is toggled.
                                    msg.arg1 = position;
                                    msg.arg2 = RemindAdapter3.this.items.get(position).checkItemArr.get(j).idx;
                                    msg.obj = "1";
                                    RemindAdapter3.this.handler.sendMessage(msg);
                                }

                                public void unLiked(LikeButton button) {
                                    final int position = holder.getAdapterPosition();
                                    if (position == -1) {
                                        return;
                                    }
                                    rl_check.setTag("0");
                                    likeButton.setLiked(false);
                                    if (likeButton.getTag() != null && !likeButton.getTag().toString().equals("")) {
                                        if (ReminderUtils.nvl(RemindAdapter3.this.items.get(position).eventFlag).equals("SECTION")) {
                                            RemindAdapter3.this.dbHelper.setSectionCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), checkText.getText().toString(), "0", ReminderUtils.nvl(RemindAdapter3.this.items.get(position).eventStartDate), ReminderUtils.nvl(RemindAdapter3.this.items.get(position).oriEventEndDate));
                                        } else {
                                            RemindAdapter3.this.dbHelper.setCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), "0");
                                        }
                                    }
                                    RemindAdapter3.this.setStrikeThrough("0", checkText);
                                    RemindAdapter3.updateCheckCount(RemindAdapter3.this, holder.ll_checkbox, holder.tv_checkbox_count);
                                    Message msg = RemindAdapter3.this.handler.obtainMessage();
                                    msg.what = 2016;
                                    msg.arg1 = position;
                                    msg.arg2 = RemindAdapter3.this.items.get(position).checkItemArr.get(j).idx;
                                    msg.obj = "0";
                                    RemindAdapter3.this.handler.sendMessage(msg);
                                }
                            });

                            // The entry's initial state comes from its checkYn. "0" and "1" set
                            // the tag, the button and the strike; any other value sets none of
                            // them, so the freshly inflated rl_check keeps a null tag and
                            // updateCheckCount does not count it. Only "1" adds to checkCount.
                            if (ReminderUtils.nvl(this.items.get(position).checkItemArr.get(j).checkYn).equals("0")) {
                                rl_check.setTag("0");
                                likeButton.setLiked(false);
                                setStrikeThrough("0", checkText);
                            } else if (ReminderUtils.nvl(this.items.get(position).checkItemArr.get(j).checkYn).equals("1")) {
                                rl_check.setTag("1");
                                likeButton.setLiked(true);
                                setStrikeThrough("1", checkText);
                                checkCount++;
                            }

                            // Taps on the check area and on the surrounding row both forward to
                            // the button, so either one toggles the entry through the listeners
                            // above.
                            rl_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    likeButton.performClick();
                                }
                            });

                            ll_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    likeButton.performClick();
                                }
                            });
                        } catch (Exception e) {
                            // A failure while building one entry skips it: the entry is neither
                            // added nor counted, and the loop continues with the next.
                            continue;
                        }
                        try {
                            // The count text is rewritten after each child. Its total is the entry
                            // list size, not the child count, so after three entries with two
                            // checked it reads "(2/3)".
                            holder.ll_checkbox.addView(mV);
                            holder.tv_checkbox_count.setText("(" + checkCount + "/" + this.items.get(position).checkItemArr.size() + ")");
                        } catch (Exception e2) {
                        }
                    }
                }

                if (this.items.get(position).photoItemArr != null && this.items.get(position).photoItemArr.size() > 0) {
                    holder.ll_photo.setVisibility(View.VISIBLE);
                    isDisplay = true;
                    holder.iv_photo1.setImageResource(0);
                    holder.iv_photo2.setImageResource(0);
                    holder.iv_photo3.setImageResource(0);
                    holder.iv_photo1.setVisibility(View.GONE);
                    holder.iv_photo2.setVisibility(View.GONE);
                    holder.iv_photo3.setVisibility(View.GONE);
                    for (int i = 0; i < this.items.get(position).photoItemArr.size(); i++) {
                        if (i == 0) {
                            holder.iv_photo1.setVisibility(View.VISIBLE);
                            this.requestManager.load(context).load("file://" + this.items.get(position).photoItemArr.get(i).photo).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo1);
                        } else if (i == 1) {
                            holder.iv_photo2.setVisibility(View.VISIBLE);
                            this.requestManager.load(context).load("file://" + this.items.get(position).photoItemArr.get(i).photo).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo2);
                        } else if (i == 2) {
                            holder.iv_photo3.setVisibility(View.VISIBLE);
                            this.requestManager.load(context).load("file://" + this.items.get(position).photoItemArr.get(i).photo).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo3);
                        } else {
                            break;
                        }
                    }
                }

                // isRepeat first means a repeat rule is shown. The time and alarm sections later
                // widen it to mean that ll_repeat_layout should show.
                boolean isRepeat = false;
                try {
                    holder.ll_repeat.setVisibility(View.VISIBLE);
                    // Each eventFlag chooses a repeat label. WEEK formats eventWeek; DAY and
                    // DAY_YEAR format oriEventStartDate with the monthly and yearly helpers;
                    // SECTION and DATE show a start~end range of the original dates. ONE_DAY hides
                    // ll_repeat and leaves isRepeat false. An exception here is swallowed, with
                    // isRepeat left as it stood.
                    if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("WEEK")) {
                        holder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title1) + " - " + StringUtil.geWeekRepeatDate(context, this.items.get(position).eventWeek));
                        isRepeat = true;
                    } else if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("DAY")) {
                        String date = ReminderUtils.getMonthRepeatDate(context, this.items.get(position).oriEventStartDate, localeLanguage);
                        holder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title2) + " - " + date);
                        isRepeat = true;
                    } else if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("DAY_YEAR")) {
                        String date = StringUtil.getYearRepeatDate(context, this.items.get(position).oriEventStartDate, dateNotiType, localeLanguage);
                        holder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title3) + " - " + date);
                        isRepeat = true;
                    } else if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("SECTION")) {
                        String sDate = StringUtil.getTitleDateFormat(context, localeLanguage, this.items.get(position).oriEventStartDate, 0, dateNotiType) + "~" + StringUtil.getTitleDateFormat(context, localeLanguage, this.items.get(position).oriEventEndDate, 0, dateNotiType);
                        holder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title4) + " - " + sDate);
                        isRepeat = true;
                    } else if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("ONE_DAY")) {
                        holder.ll_repeat.setVisibility(View.GONE);
                    } else if (ReminderUtils.nvl(this.items.get(position).eventFlag).equals("DATE")) {
                        String sDate = StringUtil.getTitleDateFormat(context, localeLanguage, this.items.get(position).oriEventStartDate, 0, dateNotiType) + "~" + StringUtil.getTitleDateFormat(context, localeLanguage, this.items.get(position).oriEventEndDate, 0, dateNotiType);
                        holder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title5) + " - " + sDate);
                        isRepeat = true;
                    }
                } catch (Exception e) {

                }

                // Only a shown repeat rule picks a spacer, using the same fontType rule as the
                // time-tracker and habit sections.
                if(isRepeat == true){
                    isDisplay = true;
                    if (this.fontType == 2) {
                        holder.getRepeatTop1Layout().setVisibility(View.VISIBLE);
                        holder.getRepeatTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 3) {
                        holder.getRepeatTop1Layout().setVisibility(View.GONE);
                        holder.getRepeatTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 4) {
                        holder.getRepeatTop1Layout().setVisibility(View.GONE);
                        holder.getRepeatTop2Layout().setVisibility(View.GONE);
                    } else if (this.fontType == 5) {
                        holder.getRepeatTop1Layout().setVisibility(View.GONE);
                        holder.getRepeatTop2Layout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getRepeatTop1Layout().setVisibility(View.GONE);
                        holder.getRepeatTop2Layout().setVisibility(View.VISIBLE);
                    }
                }

                try {

                    // timeLeftLayout follows the repeat rule alone, because this check runs before
                    // the time and alarm sections set isRepeat.
                    if(isRepeat) {
                        holder.getTimeLeftLayout().setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.getTimeLeftLayout().setVisibility(View.GONE);
                    }

                    // Equal start and end times show only the start time
                    if (!ReminderUtils.nvl(this.items.get(position).eventStartTime).equals(ReminderUtils.nvl(this.items.get(position).eventEndTime))) {
                        // Times are hours and minutes joined by a colon, parsed to ints for
                        // getNotiTime. Start "09:00" with end "10:30" shows both with a dash. An
                        // empty start with end "10:30" shows the dash and the end alone. A parse
                        // failure jumps to the catch below and keeps whatever was shown before it.
                        if (!ReminderUtils.nvl(this.items.get(position).eventStartTime).equals("")) {
                            isDisplay = true;
                            isRepeat = true;
                            holder.ll_time.setVisibility(View.VISIBLE);
                            holder.tv_start_time.setVisibility(View.VISIBLE);
                            String[] times = this.items.get(position).eventStartTime.split(":");
                            holder.tv_start_time.setText(StringUtil.getNotiTime(context, Integer.parseInt(times[0]), Integer.parseInt(times[1]), timeNotiType));
                        }
                        if (!ReminderUtils.nvl(this.items.get(position).eventEndTime).equals("")) {
                            isDisplay = true;
                            isRepeat = true;
                            holder.ll_time.setVisibility(View.VISIBLE);
                            holder.tv_end_time.setVisibility(View.VISIBLE);
                            holder.tv_dash.setVisibility(View.VISIBLE);
                            String[] times2 = this.items.get(position).eventEndTime.split(":");
                            holder.tv_end_time.setText(StringUtil.getNotiTime(context, Integer.parseInt(times2[0]), Integer.parseInt(times2[1]), timeNotiType));
                        }
                    } else if (!ReminderUtils.nvl(this.items.get(position).eventStartTime).equals("")) {
                        isDisplay = true;
                        isRepeat = true;
                        holder.ll_time.setVisibility(View.VISIBLE);
                        holder.tv_start_time.setVisibility(View.VISIBLE);
                        String[] times = this.items.get(position).eventStartTime.split(":");
                        holder.tv_start_time.setText(StringUtil.getNotiTime(context, Integer.parseInt(times[0]), Integer.parseInt(times[1]), timeNotiType));
                    }
                } catch (Exception e7) {

                }

                // startAlarmBefore values 1 to 6 pick the matching alarm_before_section string
                // after the start label. Value -100 with a non-empty data1 shows data1 as a
                // formatted time. Any other value leaves the text empty while the alarm row still
                // shows.
                if (this.items.get(position).startAlarmYn > 0) {
                    String alarmStr = "";
                    if (this.items.get(position).startAlarmBefore == 1) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section1);
                    } else if (this.items.get(position).startAlarmBefore == 2) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section2);
                    } else if (this.items.get(position).startAlarmBefore == 3) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section3);
                    } else if (this.items.get(position).startAlarmBefore == 4) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section4);
                    } else if (this.items.get(position).startAlarmBefore == 5) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section5);
                    } else if (this.items.get(position).startAlarmBefore == 6) {
                        alarmStr = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section6);
                    } else if (this.items.get(position).startAlarmBefore == -100 && !ReminderUtils.nvl(this.items.get(position).data1).equals("")) {
                        String[] times3 = this.items.get(position).data1.split(":");
                        alarmStr = StringUtil.getNotiTime(context, Integer.parseInt(times3[0]), Integer.parseInt(times3[1]), timeNotiType);
                    }
                    holder.ll_start_alarm.setVisibility(View.VISIBLE);
                    holder.tv_start_alarm.setText(alarmStr);
                    isDisplay = true;
                    isRepeat = true;
                }

                // The repeat block shows when any of the repeat rule, time or alarm is shown;
                // otherwise it stays hidden from the reset.
                if(isRepeat == true){
                    holder.ll_repeat_layout.setVisibility(View.VISIBLE);
                }


                // INVISIBLE rather than GONE keeps the control's space in the row when there are
                // no details.
                if (isDisplay) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_more.setVisibility(View.INVISIBLE);
                }
                // The rl_more click handler rotates iv_more between 0 and 180 degrees, and a
                // recycled row may still hold 180. Rotation goes back to 0 here, and the drawable
                // alone marks open or closed.
                holder.iv_more.setRotation(0);
                // Resetting to MATCH_PARENT and WRAP_CONTENT drops any fixed size
                // left on the recycled expandable layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.expandableLayout.setLayoutParams(layoutParams);
                // openYn is the saved open state that the rl_more click toggles and writes to
                // RemindDao. Value 1 shows the detail section expanded with the expand_less icon.
                if (this.items.get(position).openYn == 1) {
                    holder.expandableLayout.setVisibility(View.VISIBLE);
                    if( bgIcon == 0 ){
                        holder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
                    }
                    else{
                        holder.iv_more.setBackgroundResource(R.drawable.expand_less);
                    }
                } else {
                    holder.expandableLayout.setVisibility(View.GONE);
                    if( bgIcon == 0 ){
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    }
                    else{
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                }

                // A new touch listener is set on every bind with this bind's position, replacing
                // the one left from the row's earlier item.
                holder.drag_view.setOnTouchListener(new RemindDragTouchListener(this, position, holder));

                // Defer and next-defer start each bind with their normal labels and colors.
                // checkYn 2 turns defer into restore and checkYn 3 turns next-defer into restore,
                // matching the click handlers, which send 2002 in those states.
                holder.tv_defer.setText(this.context.getResources().getString(R.string.remind_defer));
                holder.tv_defer.setBackgroundColor(this.deferBgColor);
                holder.tv_defer.setTextColor(this.deferTextColor);

                holder.tv_next_defer.setText(this.context.getResources().getString(R.string.remind_next_defer));
                holder.tv_next_defer.setBackgroundColor(this.nextDeferBgColor);
                holder.tv_next_defer.setTextColor(this.nextDeferTextColor);

                if (this.items.get(position).checkYn == 2) {
                    holder.tv_defer.setText(this.context.getResources().getString(R.string.remind_restore));
                    holder.tv_defer.setBackgroundColor(this.restoreBgColor);
                    holder.tv_defer.setTextColor(this.restoreTextColor);
                } else if (this.items.get(position).checkYn == 3) {
                    holder.tv_next_defer.setText(this.context.getResources().getString(R.string.remind_restore));
                    holder.tv_next_defer.setBackgroundColor(this.restoreBgColor);
                    holder.tv_next_defer.setTextColor(this.restoreTextColor);
                }
                // Only the last row shows ll_bottom, plus ll_bottom2 when habitTrackerMainIcon is
                // 1. Both were hidden in the reset, so a row that stops being last loses them on
                // rebind.
                if ((this.items.size() - 1) == position) {
                    holder.ll_bottom.setVisibility(View.VISIBLE);
                    if( habitTrackerMainIcon == 1 ){
                        holder.ll_bottom2.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (viewHolder instanceof HeaderViewHolder) {
            // ll_root is emptied first so the shared header is not added twice to the same holder.
            // headerLayout is a single View, so it must have no other parent at this point;
            // ViewGroup.addView throws IllegalStateException for a child that is already attached.
            HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            headerHolder.ll_root.removeAllViews();
            if (this.headerLayout != null && this.headerCount > 0) {
                headerHolder.ll_root.addView(this.headerLayout);
            }
        }
    }

    /**
     * getItemViewType returns only 0 or 1, so the null result for any other type is never
     * returned.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_header_item, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remind_item, parent, false);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Removes the entry from the caller's list and notifies RecyclerView of that single removal.
     */
    public void onItemDismiss(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Swapping the two entries equals a move only when the positions are adjacent, as when a drag
     * passes one row at a time. Returning true accepts the move.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Holds only the container that receives the shared header layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;

        public HeaderViewHolder(View v) {
            super(v);
            ll_root = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }

    /**
     * Swaps in a new list and header and rereads every display setting from AppSettings as the
     * constructor does, except localeLanguage. It sends no change notification, so the caller must
     * refresh the RecyclerView for the new list and colors to be drawn.
     */
    public void setRemindItemArr(ArrayList<ScheduleEvent> remindItemArr, LinearLayout headerLayout, int headerCount){
        items = remindItemArr;
        this.headerLayout = headerLayout;
        this.headerCount = headerCount;
        if (this.dbHelper != null) {
            this.dbHelper.getDeleteUidArr();
        }

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(this.context);
        }

        this.topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        this.topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        this.fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        this.pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        this.lineColor = Color.parseColor(AppSettings.getInstance().lineColor);

        this.topBgIcon = AppSettings.getInstance().topBgIcon;
        this.bgIcon = AppSettings.getInstance().bgIcon;
        this.finishSwipeEnabled = AppSettings.getInstance().isFinishSiwpe;
        this.habitTrackerMainIcon = AppSettings.getInstance().habitTrackerMainIcon;

        this.finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        this.restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        this.deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        this.deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        this.finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        this.restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        this.deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        this.deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        this.nextDeferBgColor = Color.parseColor(AppSettings.getInstance().nextDeferBgColor);
        this.nextDeferTextColor = Color.parseColor(AppSettings.getInstance().nextDeferTextColor);

        this.remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;
        this.dateNotiType = AppSettings.getInstance().dateNotiType;
        this.timeNotiType = AppSettings.getInstance().timeNotiType;
        this.fontType = AppSettings.getInstance().fontType;

    }
    /**
     * An inner class, so its listeners read the adapter's items, handler, context and setting
     * fields directly. Listeners are set once when the holder is created. Each looks up its item
     * through getAdapterPosition at click time and does nothing when that is -1,
     * RecyclerView.NO_POSITION, as for a row that is being removed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemStateListener {
        public TextView tv_content;
        public LinearLayout ll_touch;
        public LinearLayout ll_group;
        public TextView tv_comment;
        public LinearLayout ll_time;
        public TextView tv_start_time;
        public TextView tv_dash;
        public TextView tv_end_time;
        public LinearLayout ll_start_alarm;
        public TextView tv_start_alarm;
        public TextView tv_location;
        public LinearLayout ll_checkbox;
        public LinearLayout ll_photo;
        public SwipeLayout swipeLayout;
        public LinearLayout left_view;
        public LinearLayout right_view;
        public LinearLayout ll_move_effect;
        public LinearLayout ll_group_title;
        public TextView tv_group_title;
        public LinearLayout expandableLayout;
        public RelativeLayout rl_more;
        public ImageView iv_more;
        public LinearLayout ll_bottom;
        public LinearLayout ll_bottom2;
        public LinearLayout drag_view;
        public TextView tv_defer;
        public TextView tv_finish;
        public TextView tv_delete;
        public LinearLayout ll_bottom_line;
        public LinearLayout ll_comment_title;
        public TextView tv_comment_title;
        public LinearLayout ll_checkbox_title;
        public TextView tv_checkbox_title;
        public TextView tv_checkbox_count;
        public LinearLayout ll_location_title;
        public TextView tv_location_title;
        public LinearLayout ll_group_top;
        public ImageView iv_group;
        public RadiusImageView iv_photo1;
        public RadiusImageView iv_photo2;
        public RadiusImageView iv_photo3;
        public TextView tv_content_cancel;
        public ImageView iv_new;
        public ImageView iv_group_tag;
        public LinearLayout ll_group_bg;
        public LinearLayout ll_repeat;
        public TextView tv_repeat;
        public ImageView iv_repeat;
        public ImageView iv_alarm;
        public ImageView iv_comment;
        public ImageView iv_check_title;
        public ImageView iv_location;
        public ImageView iv_defer;
        public LinearLayout ll_repeat_layout;
        /**
         * A swipe that reaches its clamp without finishing the item raises this view; tapping it
         * closes the swipe and hides it again.
         */
        public LinearLayout ll_touch_cover;
        public LinearLayout ll_link_title;
        public ImageView iv_link;
        public TextView tv_link_title;
        public TextView tv_link;
        public LinearLayout left_view_short;
        public TextView tv_finish_short;
        public TextView tv_next_defer;
        public LinearLayout ll_time_tracker_title;
        public ImageView iv_time_tracker;
        public TextView tv_time_tracker_title;
        public LinearLayout habitTrackerTitleLayout;
        public ImageView habitTrackerTitleIcon;
        public TextView habitTrackerTitleText;
        public TextView timePlanTitle;
        public LinearLayout timeLeftLayout;
        public LinearLayout repeatTop1Layout;
        public LinearLayout repeatTop2Layout;
        public LinearLayout timeTrackerTop1Layout;
        public LinearLayout timeTrackerTop2Layout;
        public LinearLayout habitTrackerTop1Layout;
        public LinearLayout habitTrackerTop2Layout;
        public LinearLayout habitTrackerTitleTopLayout;

        public LinearLayout getHabitTrackerTitleLayout() {
            return habitTrackerTitleLayout;
        }

        public TextView getTimePlanTitle() {
            return timePlanTitle;
        }

        public LinearLayout getRepeatTop1Layout() {
            return repeatTop1Layout;
        }

        public LinearLayout getRepeatTop2Layout() {
            return repeatTop2Layout;
        }

        public LinearLayout getTimeLeftLayout() {
            return timeLeftLayout;
        }

        public TextView getHabitTrackerTitleText() {
            return habitTrackerTitleText;
        }

        public ImageView getHabitTrackerTitleIcon() {
            return habitTrackerTitleIcon;
        }

        public LinearLayout getTimeTrackerTop1Layout() {
            return timeTrackerTop1Layout;
        }

        public LinearLayout getTimeTrackerTop2Layout() {
            return timeTrackerTop2Layout;
        }

        public LinearLayout getHabitTrackerTop1Layout() {
            return habitTrackerTop1Layout;
        }

        public LinearLayout getHabitTrackerTop2Layout() {
            return habitTrackerTop2Layout;
        }

        public LinearLayout getHabitTrackerTitleTopLayout() {
            return habitTrackerTitleTopLayout;
        }

        /**
         * Looks up every child view of remind_item by id once, so onBindViewHolder only changes
         * their state.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_touch = (LinearLayout) itemView.findViewById(R.id.ll_touch);
            ll_group = (LinearLayout) itemView.findViewById(R.id.ll_group);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
            ll_time = (LinearLayout) itemView.findViewById(R.id.ll_time);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_dash = (TextView) itemView.findViewById(R.id.tv_dash);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            ll_start_alarm = (LinearLayout) itemView.findViewById(R.id.ll_start_alarm);
            tv_start_alarm = (TextView) itemView.findViewById(R.id.tv_start_alarm);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            ll_checkbox = (LinearLayout) itemView.findViewById(R.id.ll_checkbox);
            ll_photo = (LinearLayout) itemView.findViewById(R.id.ll_photo);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            left_view = (LinearLayout) itemView.findViewById(R.id.left_view);
            right_view = (LinearLayout) itemView.findViewById(R.id.right_view);
            ll_move_effect = (LinearLayout) itemView.findViewById(R.id.ll_move_effect);
            ll_group_title = (LinearLayout) itemView.findViewById(R.id.ll_group_title);
            tv_group_title = (TextView) itemView.findViewById(R.id.tv_group_title);
            expandableLayout = (LinearLayout) itemView.findViewById(R.id.expandableLayout);
            rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            ll_bottom2 = (LinearLayout) itemView.findViewById(R.id.ll_bottom2);
            drag_view = (LinearLayout) itemView.findViewById(R.id.drag_view);
            tv_defer = (TextView) itemView.findViewById(R.id.tv_defer);
            tv_finish = (TextView) itemView.findViewById(R.id.tv_finish);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            ll_bottom_line = (LinearLayout) itemView.findViewById(R.id.ll_bottom_line);
            ll_comment_title = (LinearLayout) itemView.findViewById(R.id.ll_comment_title);
            tv_comment_title = (TextView) itemView.findViewById(R.id.tv_comment_title);
            ll_checkbox_title = (LinearLayout) itemView.findViewById(R.id.ll_checkbox_title);
            tv_checkbox_title = (TextView) itemView.findViewById(R.id.tv_checkbox_title);
            tv_checkbox_count = (TextView) itemView.findViewById(R.id.tv_checkbox_count);
            ll_location_title = (LinearLayout) itemView.findViewById(R.id.ll_location_title);
            tv_location_title = (TextView) itemView.findViewById(R.id.tv_location_title);
            ll_group_top = (LinearLayout) itemView.findViewById(R.id.ll_group_top);
            iv_group = (ImageView) itemView.findViewById(R.id.iv_group);
            iv_photo1 = (RadiusImageView) itemView.findViewById(R.id.iv_photo1);
            iv_photo2 = (RadiusImageView) itemView.findViewById(R.id.iv_photo2);
            iv_photo3 = (RadiusImageView) itemView.findViewById(R.id.iv_photo3);
            tv_content_cancel = (TextView) itemView.findViewById(R.id.tv_content_cancel);
            iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
            iv_group_tag = (ImageView) itemView.findViewById(R.id.iv_group_tag);
            ll_group_bg = (LinearLayout) itemView.findViewById(R.id.ll_group_bg);
            ll_repeat = (LinearLayout) itemView.findViewById(R.id.ll_repeat);
            tv_repeat = (TextView) itemView.findViewById(R.id.tv_repeat);
            iv_repeat = (ImageView) itemView.findViewById(R.id.iv_repeat);
            iv_alarm = (ImageView) itemView.findViewById(R.id.iv_alarm);
            iv_comment = (ImageView) itemView.findViewById(R.id.iv_comment);
            iv_check_title = (ImageView) itemView.findViewById(R.id.iv_check_title);
            iv_location = (ImageView) itemView.findViewById(R.id.iv_location);
            iv_defer = (ImageView) itemView.findViewById(R.id.iv_defer);
            ll_repeat_layout = (LinearLayout) itemView.findViewById(R.id.ll_repeat_layout);
            ll_touch_cover = (LinearLayout) itemView.findViewById(R.id.ll_touch_cover);
            ll_link_title = (LinearLayout) itemView.findViewById(R.id.ll_link_title);
            iv_link = (ImageView) itemView.findViewById(R.id.iv_link);
            tv_link_title = (TextView) itemView.findViewById(R.id.tv_link_title);
            tv_link = (TextView) itemView.findViewById(R.id.tv_link);
            left_view_short = (LinearLayout) itemView.findViewById(R.id.left_view_short);
            tv_finish_short = (TextView) itemView.findViewById(R.id.tv_finish_short);
            tv_next_defer = (TextView) itemView.findViewById(R.id.tv_next_defer);
            ll_time_tracker_title = (LinearLayout) itemView.findViewById(R.id.ll_time_tracker_title);
            iv_time_tracker = (ImageView) itemView.findViewById(R.id.iv_time_tracker);
            tv_time_tracker_title = (TextView) itemView.findViewById(R.id.tv_time_tracker_title);

            habitTrackerTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_habit_tracker_title);
            habitTrackerTitleIcon = (ImageView) itemView.findViewById(R.id.iv_habit_tracker_title);
            habitTrackerTitleText = (TextView) itemView.findViewById(R.id.tv_habit_tracker_title);
            timePlanTitle = (TextView) itemView.findViewById(R.id.tv_time_plan_title);

            timeLeftLayout = (LinearLayout) itemView.findViewById(R.id.ll_time_left);
            repeatTop1Layout = (LinearLayout) itemView.findViewById(R.id.ll_repeat_top1);
            repeatTop2Layout = (LinearLayout) itemView.findViewById(R.id.ll_repeat_top2);
            timeTrackerTop1Layout = (LinearLayout) itemView.findViewById(R.id.ll_time_tracker_top1);
            timeTrackerTop2Layout = (LinearLayout) itemView.findViewById(R.id.ll_time_tracker_top2);
            habitTrackerTop1Layout = (LinearLayout) itemView.findViewById(R.id.ll_habit_tracker_top1);
            habitTrackerTop2Layout = (LinearLayout) itemView.findViewById(R.id.ll_habit_tracker_top2);

            habitTrackerTitleTopLayout = (LinearLayout) itemView.findViewById(R.id.ll_habit_tracker_title_top);

            // Fonts are applied once per holder here rather than on each bind, so a font change
            // reaches these views only in holders created after it.
            ReminderUtils.setFontTypeBold(context, tv_content);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_start_time);
            ReminderUtils.setFontType(context, tv_dash);
            ReminderUtils.setFontType(context, tv_end_time);
            ReminderUtils.setFontType(context, tv_start_alarm);
            ReminderUtils.setFontType(context, tv_location);
            ReminderUtils.setFontType(context, tv_group_title);
            ReminderUtils.setFontType(context, tv_defer);
            ReminderUtils.setFontType(context, tv_finish);
            ReminderUtils.setFontType(context, tv_delete);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_checkbox_title);
            ReminderUtils.setFontType(context, tv_checkbox_count);
            ReminderUtils.setFontType(context, tv_location_title);
            ReminderUtils.setFontTypeBold(context, tv_content_cancel);
            ReminderUtils.setFontType(context, tv_repeat);
            ReminderUtils.setFontType(context, tv_link_title);
            ReminderUtils.setFontType(context, tv_link);
            ReminderUtils.setFontType(context, tv_finish_short);
            ReminderUtils.setFontType(context, tv_next_defer);

            ReminderUtils.setFontType(context, tv_time_tracker_title);
            ReminderUtils.setFontType(context, habitTrackerTitleText);
            ReminderUtils.setFontType(context, timePlanTitle);

            // Opens LocationSearchActivity with the item's lat, lon and location. CLEAR_TOP
            // together with SINGLE_TOP brings a running instance to the top to receive the intent
            // instead of stacking a new one.
            tv_location.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        Intent intent = new Intent(context, LocationSearchActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("lat", ReminderUtils.nvl(items.get(position).lat));
                        intent.putExtra("lon", ReminderUtils.nvl(items.get(position).lon));
                        intent.putExtra("location", ReminderUtils.nvl(items.get(position).location));
                        context.startActivity(intent);
                    }
                }
            });

            tv_link.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ReminderUtils.nvl(items.get(position).data2)));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://" + ReminderUtils.nvl(items.get(position).data2)));
                            context.startActivity(intent);
                        }
                    }
                }
            });

            // Each thumbnail opens PhotoDetailActivity with the whole photo list and its own index
            // 0, 1 or 2 as "pos", but only when the list is long enough to have that index.
            iv_photo1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).photoItemArr.size() > 0) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", RemindAdapter3.this.items.get(position).photoItemArr);
                            intent.putExtra("pos", 0);
                            context.startActivity(intent);
                        }
                    }
                }
            });

            iv_photo2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).photoItemArr.size() > 1) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", RemindAdapter3.this.items.get(position).photoItemArr);
                            intent.putExtra("pos", 1);
                            context.startActivity(intent);
                        }
                    }
                }
            });

            iv_photo3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).photoItemArr.size() > 2) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", RemindAdapter3.this.items.get(position).photoItemArr);
                            intent.putExtra("pos", 2);
                            context.startActivity(intent);
                        }
                    }
                }
            });

            // Toggles the detail section. It updates openYn in memory and through setCommentOpen,
            // animates iv_more through 180 degrees over 200, expands or collapses
            // expandableLayout, then sends 2062 with the position. Both branches set the
            // expand_more drawable, so the rotation alone marks the state until the next bind.
            rl_more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).openYn == 1) {
                            if( bgIcon == 0 ){
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            }
                            else{
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }
                            StringUtil.createRotateAnimator(iv_more, 180.0f, 0.0f, 200).start();
                            StringUtil.collapse(expandableLayout);
                            RemindAdapter3.this.items.get(position).openYn = 0;
                            RemindAdapter3.this.dbHelper.setCommentOpen(RemindAdapter3.this.items.get(position).idx, 0);
                        } else {
                            if( bgIcon == 0 ){
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            }
                            else{
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }
                            StringUtil.createRotateAnimator(iv_more, 0.0f, 180.0f, 200).start();
                            StringUtil.expand(expandableLayout);
                            RemindAdapter3.this.items.get(position).openYn = 1;
                            RemindAdapter3.this.dbHelper.setCommentOpen(RemindAdapter3.this.items.get(position).idx, 1);
                        }
                        Message msg = RemindAdapter3.this.handler.obtainMessage();
                        msg.what = 2062;
                        msg.arg1 = position;
                        RemindAdapter3.this.handler.sendMessage(msg);
                    }
                }
            });

            // checkYn 0, 1 and 3 send 2001. Any other value sends 2002; for checkYn 2, bind labels
            // this button as restore. Both messages carry idx, schIdx and eventFlag.
            tv_defer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).checkYn == 0 || RemindAdapter3.this.items.get(position).checkYn == 1 || RemindAdapter3.this.items.get(position).checkYn == 3) {
                            Message msg = RemindAdapter3.this.handler.obtainMessage();
                            msg.what = 2001;
                            msg.arg1 = RemindAdapter3.this.items.get(position).idx;
                            msg.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                            msg.obj = RemindAdapter3.this.items.get(position).eventFlag;
                            RemindAdapter3.this.handler.sendMessage(msg);
                        } else {
                            Message msg2 = RemindAdapter3.this.handler.obtainMessage();
                            msg2.what = 2002;
                            msg2.arg1 = RemindAdapter3.this.items.get(position).idx;
                            msg2.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                            msg2.obj = RemindAdapter3.this.items.get(position).eventFlag;
                            RemindAdapter3.this.handler.sendMessage(msg2);
                        }
                    }
                }
            });

            // Sends 2000 with the item's ids whatever its type; the label set in bind is the only
            // part of this button that depends on the type.
            tv_finish.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        Message msg = RemindAdapter3.this.handler.obtainMessage();
                        msg.what = 2000;
                        msg.arg1 = RemindAdapter3.this.items.get(position).idx;
                        msg.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                        msg.obj = RemindAdapter3.this.items.get(position).eventFlag;
                        RemindAdapter3.this.handler.sendMessage(msg);
                    }
                }
            });

            // Sends the same 2003 with the position as a single tap on the row in
            // DragGestureListener.
            ll_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        Message msg = RemindAdapter3.this.handler.obtainMessage();
                        msg.what = 2003;
                        msg.arg1 = position;
                        RemindAdapter3.this.handler.sendMessage(msg);
                    }
                }
            });

            // Deletion is left to the handler: 2007 carries only the position, and nothing is
            // removed here.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        Message msg = RemindAdapter3.this.handler.obtainMessage();
                        msg.what = 2007;
                        msg.arg1 = position;
                        RemindAdapter3.this.handler.sendMessage(msg);
                    }
                }
            });

            // checkYn 0, 1 and 2 send 2044 with the position. Other values, labeled restore in
            // bind when checkYn is 3, send 2002 with the item's ids. The swipe is then closed with
            // reset.
            tv_next_defer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).checkYn == 0 || RemindAdapter3.this.items.get(position).checkYn == 1 ||RemindAdapter3.this.items.get(position).checkYn == 2) {
                            Message msg = RemindAdapter3.this.handler.obtainMessage();
                            msg.what = 2044;
                            msg.arg1 = position;
                            RemindAdapter3.this.handler.sendMessage(msg);
                        }
                        else{
                            Message msg = RemindAdapter3.this.handler.obtainMessage();
                            msg.what = 2002;
                            msg.arg1 = RemindAdapter3.this.items.get(position).idx;
                            msg.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                            msg.obj = RemindAdapter3.this.items.get(position).eventFlag;
                            RemindAdapter3.this.handler.sendMessage(msg);
                        }
                        swipeLayout.reset();
                    }
                }
            });

            // Tapping the cover closes the swipe with animateReset and hides the cover.
            ll_touch_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        swipeLayout.animateReset();
                        ll_touch_cover.setVisibility(View.GONE);
                    }
                }
            });

            // Type 0 sends 2013 and type 3 sends 2002, the same codes a full left swipe sends when
            // finishSwipeEnabled is true; other types send nothing.
            tv_finish_short.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (RemindAdapter3.this.items.get(position).itemType == 0) {
                            Message msg = RemindAdapter3.this.handler.obtainMessage();
                            msg.what = 2013;
                            msg.arg1 = RemindAdapter3.this.items.get(position).idx;
                            msg.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                            msg.obj = RemindAdapter3.this.items.get(position).eventFlag;
                            RemindAdapter3.this.handler.sendMessage(msg);
                        } else if (RemindAdapter3.this.items.get(position).itemType == 3) {
                            Message msg2 = RemindAdapter3.this.handler.obtainMessage();
                            msg2.what = 2002;
                            msg2.arg1 = RemindAdapter3.this.items.get(position).idx;
                            msg2.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                            msg2.obj = RemindAdapter3.this.items.get(position).eventFlag;
                            RemindAdapter3.this.handler.sendMessage(msg2);
                        }
                    }
                }
            });

            // Sends 2047 with the position when the habit-tracker title is tapped.
            getHabitTrackerTitleLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        Message msg = RemindAdapter3.this.handler.obtainMessage();
                        msg.what = 2047;
                        msg.arg1 = position;
                        RemindAdapter3.this.handler.sendMessage(msg);
                    }
                }
            });

            // Only onSwipeClampReached acts; the other callbacks are empty.
            swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {
                }

                @Override
                public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {
                }

                @Override
                public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {
                }

                @Override
                public void onSwipeClampReached(SwipeLayout swipeLayout, boolean isLeftSwipe) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        if (isLeftSwipe) {
                            if (finishSwipeEnabled) {
                                if (RemindAdapter3.this.items.get(position).itemType == 0) {
                                    Message msg = RemindAdapter3.this.handler.obtainMessage();
                                    msg.what = 2013;
                                    msg.arg1 = RemindAdapter3.this.items.get(position).idx;
                                    msg.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                                    msg.obj = RemindAdapter3.this.items.get(position).eventFlag;
                                    RemindAdapter3.this.handler.sendMessage(msg);
                                } else if (RemindAdapter3.this.items.get(position).itemType == 3) {
                                    Message msg2 = RemindAdapter3.this.handler.obtainMessage();
                                    msg2.what = 2002;
                                    msg2.arg1 = RemindAdapter3.this.items.get(position).idx;
                                    msg2.arg2 = RemindAdapter3.this.items.get(position).schIdx;
                                    msg2.obj = RemindAdapter3.this.items.get(position).eventFlag;
                                    RemindAdapter3.this.handler.sendMessage(msg2);
                                }
                            }
                            else {
                                ll_touch_cover.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_touch_cover.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        /**
         * The ItemStateListener drag hooks do nothing here. The move highlight is shown by
         * DragGestureListener and hidden by the next bind.
         */
        public void onItemSelected() {
        }

        public void onItemClear() {
        }
    }
}
