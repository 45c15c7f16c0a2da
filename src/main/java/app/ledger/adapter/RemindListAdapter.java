/*
 * Renders schedule entries as expandable list rows and turns taps on them into database writes,
 * activity launches and Handler messages. onCreateViewHolder inflates one shared row layout, and
 * RemindViewHolder looks up its views and sets fonts once. onBindViewHolder then hides every
 * optional section, applies the cached theme, and reveals only the sections the item has data for.
 * Checklist and photo sub-rows are inflated into their containers whenever the item has them;
 * checklist toggles write through RemindDao and recount via updateCheckCount, which reads tags
 * stored on the sub-row views. Expand state lives on the item's openYn field, so it survives
 * recycling. setRemindItemArr swaps the list and refreshes cached settings but issues no notify
 * call itself.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.drag.ItemStateCallback;
import app.like.LikeStateListener;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.like.LikeButton;

/**
 * Binds three row kinds chosen by the item's menu value: REMIND, MEMO and DDAY. Any other value
 * gets only the reset, colours and icons. Theme colours and icon style are cached from AppSettings
 * in the constructor and in setRemindItemArr, not read per bind. Row actions are reported to the
 * handler as Messages.
 */
public class RemindListAdapter extends RecyclerView.Adapter<RemindListAdapter.RemindViewHolder> {

    /**
     * Used for inflation, string resources, font setup and starting activities from row clicks;
     * the inner view holder reads it too.
     */
    public Context context;
    /**
     * Inflates checklist and photo sub-rows; each is inflated with no parent and then added to its
     * container by hand.
     */
    public LayoutInflater inflater;
    /**
     * Receives a Message for checklist toggles and for drag-view taps; in every message sent here
     * arg1 carries the bound position.
     */
    public Handler handler;
    /**
     * Created per adapter from the context; checklist toggles write through it at once, before the
     * handler is told about the change.
     */
    public RemindDao database;
    /**
     * The constructor and setRemindItemArr replace this initial list with the caller's own list
     * reference, so openYn changes made by the row toggles land in the caller's objects and are
     * seen on the next bind.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<>();

    /**
     * Theme colours held as ARGB ints parsed from AppSettings: fontColor tints body text,
     * pointColor tints titles and labels, lineColor fills the row separator, and topBgColor
     * colours the checkbox burst animation.
     */
    public int fontColor = 0;
    public int lineColor = 0;
    public int pointColor = 0;
    public int topBgColor = 0;
    /**
     * 0 selects the drawables suffixed _w for icons, checkboxes and the expand arrow; any other
     * value selects the plain set.
     */
    public int bgIcon = 0;

    /**
     * When 0, applyStrikeThrough returns at once, so checklist text is neither struck through nor
     * cleared.
     */
    public int remindCheckBoxCancel = 0;

    /**
     * Format selectors passed to the StringUtil and ReminderUtils formatters; dateNotiType goes to
     * date formatting and timeNotiType to every clock-time string.
     */
    public int dateNotiType = 0;
    public int timeNotiType = 0;

    /**
     * Language code of the first configured locale; read only in the constructor, so
     * setRemindItemArr does not refresh it.
     */
    public String language = "";

    /**
     * Caches settings so binding needs no AppSettings lookups for these values. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse and nothing here catches it, so
     * each colour setting read here must hold a parseable colour once loadUserData has run.
     */
    public RemindListAdapter(Context context, ArrayList<ScheduleEvent> items, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;

        database = new RemindDao(context);

        // An empty fontColor is taken as a sign the settings are not loaded yet, so loadUserData
        // runs before any colour is parsed.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        bgIcon = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);
        Color.parseColor(AppSettings.getInstance().deleteBgColor);
        Color.parseColor(AppSettings.getInstance().deferBgColor);
        Color.parseColor(AppSettings.getInstance().pinBgColor);

        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        Color.parseColor(AppSettings.getInstance().pinTextColor);

        remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;

        dateNotiType = AppSettings.getInstance().dateNotiType;
        timeNotiType = AppSettings.getInstance().timeNotiType;

        // getLocales needs API level 24 or higher; entry 0 is the locale with top priority in the
        // user's list.
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();

    }

    /**
     * Adds or clears the strike-through paint flag with bit operations, so other paint flags keep
     * their values. Only the string "1" strikes through; any other checkYn value clears it. The
     * check rows passed in are inflated fresh on each bind, so no flag carries over from a
     * recycled row. An outer exception is swallowed and the text keeps its current flags.
     */
    public final void applyStrikeThrough(String checkYn, TextView textView) {
        try {
            if (remindCheckBoxCancel == 0) {
                return;
            }
            if (ReminderUtils.nvl(checkYn).equals("1")) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                try {
                    // Example: anti-alias (1) plus strike-through (16) gives flags 17; 17 & ~16
                    // leaves 1, so only strike-through is removed.
                    textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e) {
                    // This fallback drops every paint flag, not just strike-through.
                    textView.setPaintFlags(0);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Counts every item whatever its menu value, so rows with an unknown menu still take a slot
     * and bind with only the reset, colours and icons.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and re-reads the theme, checkbox and format settings with the same steps
     * as the constructor, so a settings change shows on the next bind. It calls no notify method;
     * the caller has to do that for visible rows to rebind.
     */
    public void setRemindItemArr(ArrayList<ScheduleEvent> remindItemArr) {
        this.items = remindItemArr;

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        bgIcon = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);
        Color.parseColor(AppSettings.getInstance().deleteBgColor);
        Color.parseColor(AppSettings.getInstance().deferBgColor);
        Color.parseColor(AppSettings.getInstance().pinBgColor);

        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        Color.parseColor(AppSettings.getInstance().pinTextColor);

        remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;

        dateNotiType = AppSettings.getInstance().dateNotiType;
        timeNotiType = AppSettings.getInstance().timeNotiType;

    }

    /**
     * Binds the row at position i in three stages: reset, theme, then per-kind content. Every
     * listener created here captures i and calls items.get(i) only when it fires, so it acts on
     * whichever item sits at that index at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull final RemindViewHolder remindViewHolder, final int i) {

        // Holders are recycled, so every optional section is hidden first; without this a row
        // would keep showing the comment, photos or times of the item it displayed before.
        remindViewHolder.ll_dday_bottom_line.setVisibility(View.GONE);
        remindViewHolder.ll_bottom_line.setVisibility(View.GONE);
        remindViewHolder.ll_move_effect.setVisibility(View.GONE);
        remindViewHolder.ll_time.setVisibility(View.GONE);
        remindViewHolder.ll_start_alarm.setVisibility(View.GONE);
        remindViewHolder.tv_start_time.setVisibility(View.GONE);
        remindViewHolder.tv_end_time.setVisibility(View.GONE);
        remindViewHolder.tv_dash.setVisibility(View.GONE);
        remindViewHolder.tv_location.setVisibility(View.GONE);
        remindViewHolder.ll_checkbox.setVisibility(View.GONE);
        remindViewHolder.ll_photo.setVisibility(View.GONE);
        remindViewHolder.ll_bottom.setVisibility(View.GONE);
        remindViewHolder.tv_comment.setVisibility(View.GONE);
        remindViewHolder.ll_repeat_layout.setVisibility(View.GONE);
        remindViewHolder.ll_comment_title.setVisibility(View.GONE);
        remindViewHolder.ll_checkbox_title.setVisibility(View.GONE);
        remindViewHolder.ll_location_title.setVisibility(View.GONE);
        remindViewHolder.ll_dday.setVisibility(View.GONE);
        remindViewHolder.expandableLayout.setVisibility(View.GONE);
        remindViewHolder.ll_date.setVisibility(View.GONE);
        remindViewHolder.ll_memo.setVisibility(View.GONE);
        remindViewHolder.ll_repeat.setVisibility(View.GONE);
        remindViewHolder.ll_link_title.setVisibility(View.GONE);
        remindViewHolder.tv_link.setVisibility(View.GONE);
        remindViewHolder.ll_time_tracker_title.setVisibility(View.GONE);
        remindViewHolder.tv_time_tracker.setVisibility(View.GONE);

        // Colours are applied again on each bind so values refreshed by setRemindItemArr also
        // reach recycled holders.
        remindViewHolder.tv_content.setTextColor(fontColor);
        remindViewHolder.tv_comment.setTextColor(fontColor);
        remindViewHolder.tv_start_time.setTextColor(fontColor);
        remindViewHolder.tv_dash.setTextColor(fontColor);
        remindViewHolder.tv_end_time.setTextColor(fontColor);
        remindViewHolder.tv_start_alarm.setTextColor(fontColor);
        remindViewHolder.tv_location.setTextColor(fontColor);
        remindViewHolder.tv_dday.setTextColor(fontColor);
        remindViewHolder.tv_date.setTextColor(fontColor);
        remindViewHolder.tv_memo.setTextColor(fontColor);
        remindViewHolder.tv_link.setTextColor(fontColor);
        remindViewHolder.tv_time_tracker.setTextColor(fontColor);

        remindViewHolder.tv_location_title.setTextColor(pointColor);
        remindViewHolder.tv_checkbox_title.setTextColor(pointColor);

        remindViewHolder.tv_checkbox_count.setTextColor(pointColor);
        remindViewHolder.tv_comment_title.setTextColor(pointColor);
        remindViewHolder.tv_repeat.setTextColor(pointColor);
        remindViewHolder.tv_dday_date.setTextColor(pointColor);
        remindViewHolder.tv_link_title.setTextColor(pointColor);

        remindViewHolder.ll_bottom_line.setBackgroundColor(lineColor);
        remindViewHolder.tv_time_tracker_title.setTextColor(pointColor);

        // Picks the icon set per bind from bgIcon; the expand arrow is set as a background
        // resource, matching the later expand and collapse swaps that also set its background.
        if (bgIcon == 0) {
            remindViewHolder.iv_repeat.setImageResource(R.drawable.calendar_h_w);
            remindViewHolder.iv_alarm.setImageResource(R.drawable.list_alarm_h_w);
            remindViewHolder.iv_location.setImageResource(R.drawable.location_h_w);

            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
            remindViewHolder.iv_link.setImageResource(R.drawable.link_h_w);
            remindViewHolder.iv_dday.setImageResource(R.drawable.dday_w);
            remindViewHolder.iv_memo.setImageResource(R.drawable.memo_w);
            remindViewHolder.iv_checkbox_title.setImageResource(R.drawable.check_on_h_w);
            remindViewHolder.iv_comment_title.setImageResource(R.drawable.memo_h_w);
            remindViewHolder.iv_date.setImageResource(R.drawable.calendar_w);
            remindViewHolder.iv_time_tracker.setImageResource(R.drawable.time_tracker_h_w);
        } else {
            remindViewHolder.iv_repeat.setImageResource(R.drawable.calendar_h);
            remindViewHolder.iv_alarm.setImageResource(R.drawable.list_alarm_h);
            remindViewHolder.iv_location.setImageResource(R.drawable.location_h);

            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
            remindViewHolder.iv_link.setImageResource(R.drawable.link_h);
            remindViewHolder.iv_dday.setImageResource(R.drawable.dday);
            remindViewHolder.iv_memo.setImageResource(R.drawable.memo);
            remindViewHolder.iv_checkbox_title.setImageResource(R.drawable.check_on_h);
            remindViewHolder.iv_comment_title.setImageResource(R.drawable.memo_h);
            remindViewHolder.iv_date.setImageResource(R.drawable.calendar);
            remindViewHolder.iv_time_tracker.setImageResource(R.drawable.time_tracker_h);
        }

        // groupColor stays 0, which is fully transparent, when the item has no group colour; a
        // non-empty value must be parseable or parseColor throws out of the bind.
        int groupColor = 0;
        if (!ReminderUtils.nvl(items.get(i).groupColor).equals("")) {
            groupColor = Color.parseColor(items.get(i).groupColor);
        }
        if (!ReminderUtils.nvl(items.get(i).groupTextColor).equals("")) {
            Color.parseColor(items.get(i).groupTextColor);
        }

        // The separator is shown on every row except the first, so lines sit only between rows.
        if (i > 0) {
            remindViewHolder.ll_bottom_line.setVisibility(View.VISIBLE);
        } else {
            remindViewHolder.ll_bottom_line.setVisibility(View.GONE);
        }

        try {
            // mutate() gives this view its own drawable state, so recolouring one tag does not
            // recolour other views that share the same background resource. A missing background,
            // or one that is not a GradientDrawable, ends in the catch and the tag keeps its
            // previous colour.
            GradientDrawable shape = (GradientDrawable) remindViewHolder.iv_group_tag.getBackground().mutate();
            shape.setColor(groupColor);
        } catch (Exception e) {
            // ignore
        }

        // Menu strings are compared exactly. A REMIND row always shows the date line and can add
        // comment, location, link, tracker text, checklist, photos, repeat, time and alarm
        // sections.
        if (ReminderUtils.nvl(items.get(i).menu).equals("REMIND")) {

            // Set by each section that puts content in the expandable area; it decides later
            // whether the expand control rl_more is shown.
            boolean bottomExist = false;

            remindViewHolder.ll_date.setVisibility(View.VISIBLE);
            // schIdx 0 gets a start ~ end date range; any other value gets only the start date,
            // its day text and a status suffix.
            if (items.get(i).schIdx == 0) {
                String dateStr = StringUtil.getTitleDateFormat(context, language, items.get(i).eventStartDate, 0, dateNotiType);
                String startStr = StringUtil.getTitleDateFormat(context, language, items.get(i).eventEndDate, 0, dateNotiType);
                remindViewHolder.tv_date.setText(dateStr + " ~ " + startStr);
            } else {
                String finishStr = "";
                // checkYn 1, 2 and 3 pick the finish, defer and next-defer labels; for example
                // checkYn 2 appends a space, then the remind_defer string in parentheses. Any
                // other value adds no suffix.
                if (items.get(i).checkYn == 1) {
                    finishStr = " (" + context.getResources().getString(R.string.remind_finish) + ")";
                } else if (items.get(i).checkYn == 2) {
                    finishStr = " (" + context.getResources().getString(R.string.remind_defer) + ")";
                } else if (items.get(i).checkYn == 3) {
                    finishStr = " (" + context.getResources().getString(R.string.remind_next_defer2) + ")";
                }
                String dateStr = StringUtil.getTitleDateFormat(context, language, items.get(i).eventStartDate, 0, dateNotiType);
                remindViewHolder.tv_date.setText(dateStr + " " + ReminderUtils.getDateDayText(items.get(i).eventStartDate, context) + finishStr);
            }

            remindViewHolder.tv_content.setText(items.get(i).content);

            // A comment reveals both its title row and its text; an empty comment leaves both
            // hidden from the reset.
            if (!ReminderUtils.nvl(items.get(i).comment).equals("")) {
                remindViewHolder.tv_comment.setText(items.get(i).comment);
                remindViewHolder.tv_comment.setVisibility(View.VISIBLE);
                remindViewHolder.ll_comment_title.setVisibility(View.VISIBLE);
                bottomExist = true;
            }

            if (!ReminderUtils.nvl(items.get(i).location).equals("")) {
                remindViewHolder.tv_location.setText(items.get(i).location);
                remindViewHolder.tv_location.setVisibility(View.VISIBLE);
                remindViewHolder.ll_location_title.setVisibility(View.VISIBLE);

                // Opens LocationSearchActivity with the stored lat, lon and place name. With
                // CLEAR_TOP plus SINGLE_TOP, an instance already in the task is reused and the
                // activities above it are closed, instead of a new one being stacked.
                remindViewHolder.tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LocationSearchActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("lat", ReminderUtils.nvl(items.get(i).lat));
                        intent.putExtra("lon", ReminderUtils.nvl(items.get(i).lon));
                        intent.putExtra("location", ReminderUtils.nvl(items.get(i).location));
                        context.startActivity(intent);
                    }
                });

                bottomExist = true;
            }

            // data2 is shown as the link text and is also the address opened on tap.
            if (!ReminderUtils.nvl(items.get(i).data2).equals("")) {
                remindViewHolder.tv_link.setText(items.get(i).data2);
                remindViewHolder.tv_link.setVisibility(View.VISIBLE);
                remindViewHolder.ll_link_title.setVisibility(View.VISIBLE);

                remindViewHolder.tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ReminderUtils.nvl(items.get(i).data2)));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://" + ReminderUtils.nvl(items.get(i).data2)));
                            context.startActivity(intent);
                        }

                    }
                });

                bottomExist = true;
            }

            // data3 is shown as the time tracker text; unlike location and link it gets no click
            // action.
            if (!ReminderUtils.nvl(items.get(i).data3).equals("")) {
                remindViewHolder.tv_time_tracker.setText(items.get(i).data3);
                remindViewHolder.tv_time_tracker.setVisibility(View.VISIBLE);
                remindViewHolder.ll_time_tracker_title.setVisibility(View.VISIBLE);

                bottomExist = true;
            }

            // A null or empty checklist leaves the container and its title hidden from the reset
            // and skips the count label.
            if (items.get(i).checkItemArr != null && items.get(i).checkItemArr.size() > 0) {
                // Cleared first because the container belongs to a recycled holder; otherwise
                // sub-rows would pile up across binds.
                remindViewHolder.ll_checkbox.removeAllViews();
                remindViewHolder.ll_checkbox.setVisibility(View.VISIBLE);
                remindViewHolder.ll_checkbox_title.setVisibility(View.VISIBLE);

                // Counts sub-items whose checkYn is "1", for the (checked/total) label.
                int checkCount = 0;
                for (int j = 0; j < items.get(i).checkItemArr.size(); j++) {
                    try {

                        // Inflated with no parent, so the root's XML layout attributes are not
                        // applied and addView later gives it the container's default params.
                        View addView = inflater.inflate(R.layout.checkbox_read_item, null);

                        final RelativeLayout rl_check = addView.findViewById(R.id.rl_check);
                        final LikeButton iv_check = addView.findViewById(R.id.iv_check);
                        final TextView tv_check = addView.findViewById(R.id.tv_check);
                        final LinearLayout ll_check = addView.findViewById(R.id.ll_check);
                        final int finalJ = j;

                        // Each sub-row gets its text, the theme font colour, checkbox burst
                        // colours from topBgColor and the app font.
                        tv_check.setText(ReminderUtils.nvl(items.get(i).checkItemArr.get(j).text));
                        tv_check.setTextColor(fontColor);

                        iv_check.setCircleStartColorInt(topBgColor);
                        iv_check.setCircleEndColorInt(topBgColor);
                        iv_check.setExplodingDotColorsInt(topBgColor, topBgColor);
                        ReminderUtils.setFontType(context, tv_check);

                        if (bgIcon == 0) {
                            iv_check.setLikeDrawableRes(R.drawable.check_on_w);
                            iv_check.setUnlikeDrawableRes(R.drawable.check_off_w);
                        } else {
                            iv_check.setLikeDrawableRes(R.drawable.check_on);
                            iv_check.setUnlikeDrawableRes(R.drawable.check_off);
                        }

                        // For SECTION events the tag holds the sub-item's schIdx, otherwise its
                        // idx; the listeners parse it back to an int to choose which row the DAO
                        // updates.
                        if (ReminderUtils.nvl(items.get(i).eventFlag).equals("SECTION")) {
                            iv_check.setTag(items.get(i).checkItemArr.get(j).schIdx + "");
                        } else {
                            iv_check.setTag(items.get(i).checkItemArr.get(j).idx + "");
                        }

                        // A toggle tags rl_check with the new state before updateCheckCount runs,
                        // because the recount reads those tags rather than the model; reversing
                        // the order would show the old count.
                        iv_check.setOnLikeListener(new LikeStateListener() {
                            @Override
                            public void liked(LikeButton likeButton) {

                                rl_check.setTag("1");
                                iv_check.setLiked(true);
                                applyStrikeThrough("1", tv_check);
                                updateCheckCount(RemindListAdapter.this, remindViewHolder.ll_checkbox, remindViewHolder.tv_checkbox_count);

                                // The write is skipped when the tag is empty; otherwise
                                // Integer.parseInt needs a decimal int string here.
                                if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {

                                    // SECTION events pass the sub-item text and the item's start
                                    // and original end dates along with the new state to
                                    // setSectionCheckBoxYn; other events update by id alone.
                                    if (ReminderUtils.nvl(items.get(i).eventFlag).equals("SECTION")) {
                                        database.setSectionCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), tv_check.getText().toString(), "1", ReminderUtils.nvl(items.get(i).eventStartDate), ReminderUtils.nvl(items.get(i).oriEventEndDate));
                                    } else {
                                        database.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "1");
                                    }
                                }

                                // what 2016 reports a checklist change: arg1 is the row position,
                                // arg2 the sub-item's idx (idx even for SECTION, where the DAO was
                                // given schIdx), and obj the new state as "1".
                                Message msg = handler.obtainMessage();
                                msg.what = 2016;
                                msg.arg1 = i;
                                msg.arg2 = items.get(i).checkItemArr.get(finalJ).idx;
                                msg.obj = "1";
                                handler.sendMessage(msg);
                            }

                            // Same order as liked (tag, checkbox, strike-through, recount, DAO
                            // write, message), all with state "0".
                            @Override
                            public void unLiked(LikeButton likeButton) {

                                rl_check.setTag("0");
                                iv_check.setLiked(false);
                                applyStrikeThrough("0", tv_check);
                                updateCheckCount(RemindListAdapter.this, remindViewHolder.ll_checkbox, remindViewHolder.tv_checkbox_count);

                                if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {

                                    if (ReminderUtils.nvl(items.get(i).eventFlag).equals("SECTION")) {
                                        database.setSectionCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), tv_check.getText().toString(), "0", ReminderUtils.nvl(items.get(i).eventStartDate), ReminderUtils.nvl(items.get(i).oriEventEndDate));
                                    } else {
                                        database.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "0");
                                    }
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 2016;
                                msg.arg1 = i;
                                msg.arg2 = items.get(i).checkItemArr.get(finalJ).idx;
                                msg.obj = "0";
                                handler.sendMessage(msg);
                            }
                        });

                        // Initial state from the model: "0" and "1" set both tag and checkbox. Any
                        // other value leaves the LikeButton as inflated and rl_check untagged, so
                        // updateCheckCount counts it as unchecked.
                        if (ReminderUtils.nvl(items.get(i).checkItemArr.get(j).checkYn).equals("0")) {
                            rl_check.setTag("0");
                            iv_check.setLiked(false);
                            applyStrikeThrough("0", tv_check);
                        } else if (ReminderUtils.nvl(items.get(i).checkItemArr.get(j).checkYn).equals("1")) {
                            rl_check.setTag("1");
                            iv_check.setLiked(true);
                            applyStrikeThrough("1", tv_check);
                            checkCount++;
                        }

                        // Taps on the sub-row container are forwarded to the checkbox so a tap
                        // anywhere on the sub-row toggles it.
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check.performClick();
                            }
                        });

                        ll_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check.performClick();
                            }
                        });

                        remindViewHolder.ll_checkbox.addView(addView);
                        // Rewritten after each sub-row, so after the loop it shows the final count
                        // against the full list size; for example three sub-items with two checked
                        // give (2/3). A sub-row that throws is skipped without notice but still
                        // counts in the total.
                        remindViewHolder.tv_checkbox_count.setText("(" + checkCount + "/" + items.get(i).checkItemArr.size() + ")");

                    } catch (Exception e) {

                    }
                }

                bottomExist = true;

            }

            // Photos get no title row; the container itself is shown and refilled, after clearing
            // for the same recycling reason as the checklist.
            if (items.get(i).photoItemArr != null && items.get(i).photoItemArr.size() > 0) {

                remindViewHolder.ll_photo.removeAllViews();
                remindViewHolder.ll_photo.setVisibility(View.VISIBLE);

                for (int j = 0; j < items.get(i).photoItemArr.size(); j++) {

                    try {

                        String photo = items.get(i).photoItemArr.get(j).photo;

                        View addView = inflater.inflate(R.layout.add_photo_read_item, null);

                        final RelativeLayout rl_photo = addView.findViewById(R.id.rl_photo);
                        final ImageView iv_photo = addView.findViewById(R.id.iv_photo);
                        final LinearLayout ll_padding = addView.findViewById(R.id.ll_padding);
                        final int finalJ = j;

                        // The last thumbnail hides its padding view so no gap follows it; with 3
                        // photos only j = 2 hides it.
                        if (finalJ + 1 == items.get(i).photoItemArr.size()) {
                            ll_padding.setVisibility(View.GONE);
                        }

                        // Each thumbnail frame is 90dp square, converted to pixels for the screen
                        // density.
                        rl_photo.setLayoutParams(new LinearLayout.LayoutParams(
                                (int) StringUtil.convertDpToPixel(90, context),
                                (int) StringUtil.convertDpToPixel(90, context)));

                        // override(300, 300) sets the size Glide decodes to, dontTransform skips
                        // scaling transformations, and dontAnimate skips the fade-in.
                        Glide.with(context).load("file://" + photo)
                                .apply(new RequestOptions().dontAnimate()
                                        .override(300, 300)
                                        .dontTransform())
                                .into(iv_photo);

                        // Opens PhotoDetailActivity with the item's whole photo list and the
                        // tapped index as pos.
                        iv_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PhotoDetailActivity.class);
                                intent.putExtra("photoItemArr", items.get(i).photoItemArr);
                                intent.putExtra("pos", finalJ);
                                context.startActivity(intent);
                            }
                        });

                        remindViewHolder.ll_photo.addView(addView);

                    } catch (Exception e) {

                    }
                }

                bottomExist = true;
            }

            // Decides whether ll_repeat_layout is revealed; the repeat label, the time row and the
            // alarm row can each set it.
            boolean repeatExist = false;

            try {

                // Shown up front and hidden again only for ONE_DAY; an unrecognised flag leaves it
                // visible and sets neither flag.
                remindViewHolder.ll_repeat.setVisibility(View.VISIBLE);

                // WEEK formats eventWeek, DAY and DAY_YEAR format the original start date, and
                // SECTION and DATE show the original start~end range, each after its own repeat
                // title string. Any exception thrown by a formatter is swallowed by the catch.
                if (ReminderUtils.nvl(items.get(i).eventFlag).equals("WEEK")) {
                    remindViewHolder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title1) + " - " + StringUtil.geWeekRepeatDate(context, items.get(i).eventWeek));
                    bottomExist = true;
                    repeatExist = true;
                } else if (ReminderUtils.nvl(items.get(i).eventFlag).equals("DAY")) {
                    remindViewHolder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title2) + " - " + ReminderUtils.getMonthRepeatDate(context, items.get(i).oriEventStartDate, language));
                    bottomExist = true;
                    repeatExist = true;
                } else if (ReminderUtils.nvl(items.get(i).eventFlag).equals("DAY_YEAR")) {
                    remindViewHolder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title3) + " - " + StringUtil.getYearRepeatDate(context, items.get(i).oriEventStartDate, dateNotiType, language));
                    bottomExist = true;
                    repeatExist = true;
                } else if (ReminderUtils.nvl(items.get(i).eventFlag).equals("SECTION")) {
                    String sectionDateStr = StringUtil.getTitleDateFormat(context, language, items.get(i).oriEventStartDate, 0, dateNotiType) + "~" + StringUtil.getTitleDateFormat(context, language, items.get(i).oriEventEndDate, 0, dateNotiType);
                    remindViewHolder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title4) + " - " + sectionDateStr);
                    bottomExist = true;
                    repeatExist = true;
                } else if (ReminderUtils.nvl(items.get(i).eventFlag).equals("ONE_DAY")) {
                    remindViewHolder.ll_repeat.setVisibility(View.GONE);
                } else if (ReminderUtils.nvl(items.get(i).eventFlag).equals("DATE")) {
                    String sectionDateStr = StringUtil.getTitleDateFormat(context, language, items.get(i).oriEventStartDate, 0, dateNotiType) + "~" + StringUtil.getTitleDateFormat(context, language, items.get(i).oriEventEndDate, 0, dateNotiType);
                    remindViewHolder.tv_repeat.setText(context.getResources().getString(R.string.repeat_title5) + " - " + sectionDateStr);
                    bottomExist = true;
                    repeatExist = true;
                }

            } catch (Exception e) {

            }

            try {

                // ll_time_left follows only the repeat label, because it is decided before the
                // time and alarm checks below can set repeatExist.
                if (repeatExist == true) {
                    remindViewHolder.ll_time_left.setVisibility(View.VISIBLE);
                } else {
                    remindViewHolder.ll_time_left.setVisibility(View.GONE);
                }

                // True unless both times are empty. Examples: 09:00 and empty shows the start
                // only; 09:00 and 09:00 shows the start only; 09:00 and 10:30 shows start, dash
                // and end; empty and 10:30 shows the dash and end without a start.
                if(!ReminderUtils.nvl(items.get(i).eventStartTime).equals(ReminderUtils.nvl(items.get(i).eventEndTime)) || (ReminderUtils.nvl(items.get(i).eventStartTime).equals(ReminderUtils.nvl(items.get(i).eventEndTime)) && !ReminderUtils.nvl(items.get(i).eventStartTime).equals(""))) {

                    // The time row counts as shown even if parsing below fails
                    repeatExist = true;
                    bottomExist = true;

                    if (!ReminderUtils.nvl(items.get(i).eventStartTime).equals("")) {

                        remindViewHolder.ll_time.setVisibility(View.VISIBLE);
                        remindViewHolder.tv_start_time.setVisibility(View.VISIBLE);

                        // Times are colon-separated strings; the first two parts become hour and
                        // minute for getNotiTime. A missing part or a non-number throws, and the
                        // catch below leaves the time row as far as it got.
                        String[] timeArr = items.get(i).eventStartTime.split(":");
                        remindViewHolder.tv_start_time.setText(StringUtil.getNotiTime(context, Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), timeNotiType));
                    }

                    // An end time equal to the start time is not shown again
                    if (!ReminderUtils.nvl(items.get(i).eventStartTime).equals(ReminderUtils.nvl(items.get(i).eventEndTime)) && !ReminderUtils.nvl(items.get(i).eventEndTime).equals("")) {
                        remindViewHolder.ll_time.setVisibility(View.VISIBLE);
                        remindViewHolder.tv_end_time.setVisibility(View.VISIBLE);
                        remindViewHolder.tv_dash.setVisibility(View.VISIBLE);

                        String[] timeArr = items.get(i).eventEndTime.split(":");
                        remindViewHolder.tv_end_time.setText(StringUtil.getNotiTime(context, Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), timeNotiType));
                    }
                }

            } catch (Exception e) {

            }

            // Any positive startAlarmYn shows the alarm row, even when the lead-time code is not
            // recognised and the text stays empty.
            if (items.get(i).startAlarmYn > 0) {

                String alarmText = "";
                // startAlarmBefore 1 to 6 each put a preset lead-time string after the start
                // label; -100 uses a custom clock time stored in data1 in the same hour:minute
                // form as the event times.
                if (items.get(i).startAlarmBefore == 1) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section1);
                } else if (items.get(i).startAlarmBefore == 2) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section2);
                } else if (items.get(i).startAlarmBefore == 3) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section3);
                } else if (items.get(i).startAlarmBefore == 4) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section4);
                } else if (items.get(i).startAlarmBefore == 5) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section5);
                } else if (items.get(i).startAlarmBefore == 6) {
                    alarmText = context.getResources().getString(R.string.start) + " " + context.getResources().getString(R.string.alarm_before_section6);
                } else if (items.get(i).startAlarmBefore == -100) {
                    // An empty data1 leaves the alarm text blank.
                    if (!ReminderUtils.nvl(items.get(i).data1).equals("")) {
                        String[] timeArr = items.get(i).data1.split(":");
                        alarmText = StringUtil.getNotiTime(context, Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]), timeNotiType);
                    }
                }

                remindViewHolder.ll_start_alarm.setVisibility(View.VISIBLE);
                remindViewHolder.tv_start_alarm.setText(alarmText);

                repeatExist = true;
                bottomExist = true;
            }

            // This only turns the block on; the reset at the top of the bind is what turns it off.
            if (repeatExist == true) {
                remindViewHolder.ll_repeat_layout.setVisibility(View.VISIBLE);
            }

            // The expand control appears only if some section added content; a ONE_DAY reminder
            // with no times, alarm or extras gets none.
            if (bottomExist == true) {
                remindViewHolder.rl_more.setVisibility(View.VISIBLE);
            } else {
                remindViewHolder.rl_more.setVisibility(View.GONE);
            }
            // Rotation is reset because the toggle animation leaves iv_more rotated on a recycled
            // holder; at bind time the open or closed look comes from the drawable choice instead.
            remindViewHolder.iv_more.setRotation(0);
            // openYn 1 restores the expanded state without animation.
            if (items.get(i).openYn == 1) {
                remindViewHolder.expandableLayout.setVisibility(View.VISIBLE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less);
                }

            } else {
                remindViewHolder.expandableLayout.setVisibility(View.GONE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                }
            }

            // The toggle flips openYn on the model so a later rebind restores the same state. The
            // icon is set to the expand_more drawable in both directions, and the 200ms rotation
            // between 0 and 180 degrees shows which way it went.
            remindViewHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(i).openYn == 1) {
                        if (bgIcon == 0) {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                        } else {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        }
                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 180f, 0f, 200).start();
                        StringUtil.collapse(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 0;
                    } else {
                        if (bgIcon == 0) {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                        } else {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        }
                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 0f, 180f, 200).start();
                        StringUtil.expand(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 1;
                    }
                }
            });

            // Taps on drag_view are reported to the handler; each row kind uses its own what code,
            // 2003 here, with arg1 as position.
            remindViewHolder.drag_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2003;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }
            });


        } else if (ReminderUtils.nvl(items.get(i).menu).equals("MEMO")) {

            boolean bottomExist = false;

            // MEMO rows show the memo header plus the same comment, location, link, checklist and
            // photo sections as REMIND rows, without date, tracker, repeat, time or alarm parts.
            remindViewHolder.ll_memo.setVisibility(View.VISIBLE);

            remindViewHolder.tv_content.setText(items.get(i).content);

            if (!ReminderUtils.nvl(items.get(i).comment).equals("")) {
                remindViewHolder.tv_comment.setText(items.get(i).comment);
                remindViewHolder.tv_comment.setVisibility(View.VISIBLE);
                remindViewHolder.ll_comment_title.setVisibility(View.VISIBLE);
                bottomExist = true;
            }

            if (!ReminderUtils.nvl(items.get(i).location).equals("")) {
                remindViewHolder.tv_location.setText(items.get(i).location);
                remindViewHolder.tv_location.setVisibility(View.VISIBLE);
                remindViewHolder.ll_location_title.setVisibility(View.VISIBLE);

                remindViewHolder.tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LocationSearchActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("lat", ReminderUtils.nvl(items.get(i).lat));
                        intent.putExtra("lon", ReminderUtils.nvl(items.get(i).lon));
                        intent.putExtra("location", ReminderUtils.nvl(items.get(i).location));
                        context.startActivity(intent);
                    }
                });

                bottomExist = true;
            }

            if (!ReminderUtils.nvl(items.get(i).data2).equals("")) {
                remindViewHolder.tv_link.setText(items.get(i).data2);
                remindViewHolder.tv_link.setVisibility(View.VISIBLE);
                remindViewHolder.ll_link_title.setVisibility(View.VISIBLE);

                remindViewHolder.tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ReminderUtils.nvl(items.get(i).data2)));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://" + ReminderUtils.nvl(items.get(i).data2)));
                            context.startActivity(intent);
                        }

                    }
                });

                bottomExist = true;
            }

            // Same checklist build as the REMIND branch: cleared container, tags from schIdx or
            // idx, count label and tap forwarding.
            if (items.get(i).checkItemArr != null && items.get(i).checkItemArr.size() > 0) {
                remindViewHolder.ll_checkbox.removeAllViews();
                remindViewHolder.ll_checkbox.setVisibility(View.VISIBLE);
                remindViewHolder.ll_checkbox_title.setVisibility(View.VISIBLE);

                int checkCount = 0;
                for (int j = 0; j < items.get(i).checkItemArr.size(); j++) {
                    try {

                        View addView = inflater.inflate(R.layout.checkbox_read_item, null);

                        final RelativeLayout rl_check = addView.findViewById(R.id.rl_check);
                        final LikeButton iv_check = addView.findViewById(R.id.iv_check);
                        final TextView tv_check = addView.findViewById(R.id.tv_check);
                        final LinearLayout ll_check = addView.findViewById(R.id.ll_check);
                        final int finalJ = j;

                        tv_check.setText(ReminderUtils.nvl(items.get(i).checkItemArr.get(j).text));
                        tv_check.setTextColor(fontColor);

                        iv_check.setCircleStartColorInt(topBgColor);
                        iv_check.setCircleEndColorInt(topBgColor);
                        iv_check.setExplodingDotColorsInt(topBgColor, topBgColor);
                        ReminderUtils.setFontType(context, tv_check);

                        if (bgIcon == 0) {
                            iv_check.setLikeDrawableRes(R.drawable.check_on_w);
                            iv_check.setUnlikeDrawableRes(R.drawable.check_off_w);
                        } else {
                            iv_check.setLikeDrawableRes(R.drawable.check_on);
                            iv_check.setUnlikeDrawableRes(R.drawable.check_off);
                        }

                        if (ReminderUtils.nvl(items.get(i).eventFlag).equals("SECTION")) {
                            iv_check.setTag(items.get(i).checkItemArr.get(j).schIdx + "");
                        } else {
                            iv_check.setTag(items.get(i).checkItemArr.get(j).idx + "");
                        }

                        iv_check.setOnLikeListener(new LikeStateListener() {
                            @Override
                            public void liked(LikeButton likeButton) {

                                rl_check.setTag("1");
                                iv_check.setLiked(true);
                                applyStrikeThrough("1", tv_check);

                                updateCheckCount(RemindListAdapter.this, remindViewHolder.ll_checkbox, remindViewHolder.tv_checkbox_count);

                                if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {

                                    // Unlike REMIND rows, memo toggles always write through
                                    // setCheckBoxYn with the parsed tag.
                                    database.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "1");
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 2016;
                                msg.arg1 = i;
                                msg.arg2 = items.get(i).checkItemArr.get(finalJ).idx;
                                msg.obj = "1";
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void unLiked(LikeButton likeButton) {

                                rl_check.setTag("0");
                                iv_check.setLiked(false);
                                applyStrikeThrough("0", tv_check);

                                updateCheckCount(RemindListAdapter.this, remindViewHolder.ll_checkbox, remindViewHolder.tv_checkbox_count);

                                if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {

                                    database.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "0");
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 2016;
                                msg.arg1 = i;
                                msg.arg2 = items.get(i).checkItemArr.get(finalJ).idx;
                                msg.obj = "0";
                                handler.sendMessage(msg);
                            }
                        });

                        if (ReminderUtils.nvl(items.get(i).checkItemArr.get(j).checkYn).equals("0")) {
                            rl_check.setTag("0");
                            iv_check.setLiked(false);
                            applyStrikeThrough("0", tv_check);
                        } else if (ReminderUtils.nvl(items.get(i).checkItemArr.get(j).checkYn).equals("1")) {
                            rl_check.setTag("1");
                            iv_check.setLiked(true);
                            applyStrikeThrough("1", tv_check);
                            checkCount++;
                        }

                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check.performClick();
                            }
                        });

                        ll_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_check.performClick();
                            }
                        });

                        remindViewHolder.ll_checkbox.addView(addView);
                        remindViewHolder.tv_checkbox_count.setText("(" + checkCount + "/" + items.get(i).checkItemArr.size() + ")");

                    } catch (Exception e) {

                    }
                }

                bottomExist = true;

            }

            // Same thumbnail build as the REMIND branch, with the last padding view hidden.
            if (items.get(i).photoItemArr != null && items.get(i).photoItemArr.size() > 0) {

                remindViewHolder.ll_photo.removeAllViews();
                remindViewHolder.ll_photo.setVisibility(View.VISIBLE);

                for (int j = 0; j < items.get(i).photoItemArr.size(); j++) {

                    try {

                        String photo = items.get(i).photoItemArr.get(j).photo;

                        View addView = inflater.inflate(R.layout.add_photo_read_item, null);

                        final RelativeLayout rl_photo = addView.findViewById(R.id.rl_photo);
                        final ImageView iv_photo = addView.findViewById(R.id.iv_photo);
                        final LinearLayout ll_padding = addView.findViewById(R.id.ll_padding);
                        final int finalJ = j;

                        if (finalJ + 1 == items.get(i).photoItemArr.size()) {
                            ll_padding.setVisibility(View.GONE);
                        }

                        rl_photo.setLayoutParams(new LinearLayout.LayoutParams(
                                (int) StringUtil.convertDpToPixel(90, context),
                                (int) StringUtil.convertDpToPixel(90, context)));

                        Glide.with(context).load("file://" + photo)
                                .apply(new RequestOptions().dontAnimate()
                                        .override(300, 300)
                                        .dontTransform())
                                .into(iv_photo);

                        iv_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PhotoDetailActivity.class);
                                intent.putExtra("photoItemArr", items.get(i).photoItemArr);
                                intent.putExtra("pos", finalJ);
                                context.startActivity(intent);
                            }
                        });

                        remindViewHolder.ll_photo.addView(addView);

                    } catch (Exception e) {

                    }
                }

                bottomExist = true;
            }

            if (bottomExist == true) {
                remindViewHolder.rl_more.setVisibility(View.VISIBLE);
            } else {
                remindViewHolder.rl_more.setVisibility(View.GONE);
            }
            // Same rotation reset and expanded-state restore as REMIND rows.
            remindViewHolder.iv_more.setRotation(0);
            if (items.get(i).openYn == 1) {
                remindViewHolder.expandableLayout.setVisibility(View.VISIBLE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less);
                }

            } else {
                remindViewHolder.expandableLayout.setVisibility(View.GONE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                }
            }

            remindViewHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(i).openYn == 1) {
                        if (bgIcon == 0) {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                        } else {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        }

                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 180f, 0f, 200).start();
                        StringUtil.collapse(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 0;
                    } else {
                        if (bgIcon == 0) {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                        } else {
                            remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        }

                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 0f, 180f, 200).start();
                        StringUtil.expand(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 1;
                    }
                }
            });

            // MEMO rows report drag_view taps with what 2009.
            remindViewHolder.drag_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2009;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }
            });
        } else if (ReminderUtils.nvl(items.get(i).menu).equals("DDAY")) {

            boolean bottomExist = false;

            // DDAY rows show the dday header with a label relative to today and the formatted
            // target date; only a comment can give them an expandable section.
            remindViewHolder.ll_dday.setVisibility(View.VISIBLE);

            remindViewHolder.tv_dday.setText(items.get(i).dday);

            remindViewHolder.tv_content.setText(items.get(i).content);

            // getddayType compares the item's dday with the current date at bind time, so this
            // label replaces the raw value set above and only changes when the row is bound again.
            String dday = StringUtil.getddayType(context, StringUtil.currentDate(), items.get(i).dday);
            remindViewHolder.tv_dday.setText(dday);

            // The target date uses the same title format and dateNotiType as REMIND dates.
            String alarmDdayStr = StringUtil.getTitleDateFormat(context, language, items.get(i).dday, 0, dateNotiType);
            remindViewHolder.tv_dday_date.setText(alarmDdayStr);

            if (!ReminderUtils.nvl(items.get(i).comment).equals("")) {
                remindViewHolder.tv_comment.setText(items.get(i).comment);
                remindViewHolder.tv_comment.setVisibility(View.VISIBLE);
                remindViewHolder.ll_comment_title.setVisibility(View.VISIBLE);
                bottomExist = true;
            }

            if (bottomExist == true) {
                remindViewHolder.rl_more.setVisibility(View.VISIBLE);
            } else {
                remindViewHolder.rl_more.setVisibility(View.GONE);
            }
            remindViewHolder.iv_more.setRotation(0);
            if (items.get(i).openYn == 1) {
                remindViewHolder.expandableLayout.setVisibility(View.VISIBLE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_less);
                }

            } else {
                remindViewHolder.expandableLayout.setVisibility(View.GONE);

                if (bgIcon == 0) {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                } else {
                    remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                }
            }

            // Flips openYn and animates the arrow the same way as the other kinds.
            remindViewHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(i).openYn == 1) {
                        remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 180f, 0f, 200).start();
                        StringUtil.collapse(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 0;
                    } else {
                        remindViewHolder.iv_more.setBackgroundResource(R.drawable.expand_more);
                        StringUtil.createRotateAnimator(remindViewHolder.iv_more, 0f, 180f, 200).start();
                        StringUtil.expand(remindViewHolder.expandableLayout);
                        items.get(i).openYn = 1;
                    }
                }
            });

            // DDAY rows report drag_view taps with what 2011.
            remindViewHolder.drag_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2011;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }
            });
        }

    }

    /**
     * Every row uses the same layout, so the viewType argument is not consulted. attachToRoot is
     * false because RecyclerView attaches the view itself, while passing the parent still applies
     * its layout params.
     */
    @NonNull
    @Override
    public RemindViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.remind_search_item, viewGroup, false);

        return new RemindViewHolder(view);
    }

    /**
     * Inner rather than static so its constructor can reach the adapter's context for fonts. It
     * does the view lookups once per holder, and its ItemStateCallback methods tint the whole row
     * while it is selected.
     */
    public class RemindViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {

        public LinearLayout ll_touch;
        public LinearLayout ll_group;
        public TextView tv_content;
        public TextView tv_comment;
        public LinearLayout ll_time;
        public TextView tv_start_time;
        public TextView tv_dash;
        public TextView tv_end_time;
        public TextView tv_location;
        public LinearLayout ll_checkbox;
        public LinearLayout ll_photo;
        public LinearLayout ll_move_effect;
        public LinearLayout expandableLayout;
        public RelativeLayout rl_more;
        public ImageView iv_more;
        public LinearLayout ll_bottom;
        public LinearLayout drag_view;
        public LinearLayout ll_start_alarm;
        public TextView tv_start_alarm;
        public LinearLayout ll_bottom_line;
        public LinearLayout ll_repeat_layout;
        public LinearLayout ll_comment_title;
        public TextView tv_comment_title;
        public LinearLayout ll_checkbox_title;
        public TextView tv_checkbox_count;
        public TextView tv_checkbox_title;
        public LinearLayout ll_location_title;
        public TextView tv_location_title;
        public RelativeLayout rl_status;
        public LinearLayout ll_group_top_margin;
        public LinearLayout ll_finish_top_margin;
        public LinearLayout ll_time_left;
        public LinearLayout ll_dday;
        public TextView tv_dday;
        public ImageView iv_group;
        public ImageView iv_finish_title;
        public LinearLayout ll_dday_bottom_line;
        public ImageView iv_group_tag;
        public LinearLayout ll_date;
        public TextView tv_date;
        public LinearLayout ll_memo;
        public TextView tv_memo;
        public LinearLayout ll_repeat;
        public TextView tv_repeat;
        public TextView tv_dday_date;
        public LinearLayout ll_link_title;
        public ImageView iv_link;
        public TextView tv_link_title;
        public TextView tv_link;
        public ImageView iv_location;
        public ImageView iv_dday;
        public ImageView iv_date;
        public ImageView iv_memo;
        public ImageView iv_repeat;
        public ImageView iv_alarm;
        public ImageView iv_comment_title;
        public ImageView iv_checkbox_title;
        public LinearLayout ll_time_tracker_title;
        public ImageView iv_time_tracker;
        public TextView tv_time_tracker_title;
        public TextView tv_time_tracker;

        public RemindViewHolder(View itemView) {
            super(itemView);

            // All lookups happen once here, so binding only sets properties on the cached views.
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_touch = itemView.findViewById(R.id.ll_touch);
            ll_group = itemView.findViewById(R.id.ll_group);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_dash = itemView.findViewById(R.id.tv_dash);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            ll_start_alarm = itemView.findViewById(R.id.ll_start_alarm);
            tv_start_alarm = itemView.findViewById(R.id.tv_start_alarm);
            tv_location = itemView.findViewById(R.id.tv_location);
            ll_checkbox = itemView.findViewById(R.id.ll_checkbox);
            ll_photo = itemView.findViewById(R.id.ll_photo);
            ll_move_effect = itemView.findViewById(R.id.ll_move_effect);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            rl_more = itemView.findViewById(R.id.rl_more);
            iv_more = itemView.findViewById(R.id.iv_more);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            drag_view = itemView.findViewById(R.id.drag_view);

            ll_bottom_line = itemView.findViewById(R.id.ll_bottom_line);
            ll_repeat_layout = itemView.findViewById(R.id.ll_repeat_layout);
            ll_comment_title = itemView.findViewById(R.id.ll_comment_title);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);
            ll_checkbox_title = itemView.findViewById(R.id.ll_checkbox_title);
            tv_checkbox_title = itemView.findViewById(R.id.tv_checkbox_title);
            tv_checkbox_count = itemView.findViewById(R.id.tv_checkbox_count);
            ll_location_title = itemView.findViewById(R.id.ll_location_title);
            tv_location_title = itemView.findViewById(R.id.tv_location_title);

            rl_status = itemView.findViewById(R.id.rl_status);
            ll_group_top_margin = itemView.findViewById(R.id.ll_group_top_margin);
            ll_finish_top_margin = itemView.findViewById(R.id.ll_finish_top_margin);

            ll_dday = itemView.findViewById(R.id.ll_dday);
            tv_dday = itemView.findViewById(R.id.tv_dday);

            iv_group = itemView.findViewById(R.id.iv_group);
            iv_finish_title = itemView.findViewById(R.id.iv_finish_title);

            ll_dday_bottom_line = itemView.findViewById(R.id.ll_dday_bottom_line);
            iv_group_tag = itemView.findViewById(R.id.iv_group_tag);

            ll_date = itemView.findViewById(R.id.ll_date);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_memo = itemView.findViewById(R.id.ll_memo);
            tv_memo = itemView.findViewById(R.id.tv_memo);
            ll_repeat = itemView.findViewById(R.id.ll_repeat);
            tv_repeat = itemView.findViewById(R.id.tv_repeat);
            tv_dday_date = itemView.findViewById(R.id.tv_dday_date);
            ll_link_title = itemView.findViewById(R.id.ll_link_title);
            iv_link = itemView.findViewById(R.id.iv_link);
            tv_link_title = itemView.findViewById(R.id.tv_link_title);
            tv_link = itemView.findViewById(R.id.tv_link);

            iv_location = itemView.findViewById(R.id.iv_location);
            iv_dday = itemView.findViewById(R.id.iv_dday);
            iv_date = itemView.findViewById(R.id.iv_date);
            iv_memo = itemView.findViewById(R.id.iv_memo);
            iv_repeat = itemView.findViewById(R.id.iv_repeat);
            iv_alarm = itemView.findViewById(R.id.iv_alarm);
            iv_comment_title = itemView.findViewById(R.id.iv_comment_title);
            iv_checkbox_title = itemView.findViewById(R.id.iv_checkbox_title);

            ll_time_tracker_title = itemView.findViewById(R.id.ll_time_tracker_title);
            iv_time_tracker = itemView.findViewById(R.id.iv_time_tracker);
            tv_time_tracker_title = itemView.findViewById(R.id.tv_time_tracker_title);
            tv_time_tracker = itemView.findViewById(R.id.tv_time_tracker);

            ll_time_left = itemView.findViewById(R.id.ll_time_left);

            // Fonts are set once per holder rather than on each bind; setFontType takes only the
            // context and the view, so the result does not depend on the item.
            ReminderUtils.setFontType(context, tv_content);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_start_time);
            ReminderUtils.setFontType(context, tv_dash);
            ReminderUtils.setFontType(context, tv_end_time);
            ReminderUtils.setFontType(context, tv_start_alarm);
            ReminderUtils.setFontType(context, tv_location);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_checkbox_title);
            ReminderUtils.setFontType(context, tv_checkbox_count);
            ReminderUtils.setFontType(context, tv_location_title);
            ReminderUtils.setFontType(context, tv_dday);
            ReminderUtils.setFontType(context, tv_date);
            ReminderUtils.setFontType(context, tv_memo);
            ReminderUtils.setFontType(context, tv_repeat);
            ReminderUtils.setFontType(context, tv_dday_date);
            ReminderUtils.setFontType(context, tv_link_title);
            ReminderUtils.setFontType(context, tv_link);

            ReminderUtils.setFontType(context, tv_time_tracker_title);
            ReminderUtils.setFontType(context, tv_time_tracker);

        }

        /**
         * Light grey marks the row while selected; onItemClear sets 0, fully transparent, rather
         * than restoring a background from the layout.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Recomputes the label from the views, not the model: a sub-row counts as checked when its
     * rl_check tag reads "1". The total is the number of child views, so it can be lower than the
     * checklist size if a sub-row failed to build. Example: tags "1", "0" and none give (1/3). Any
     * exception, such as a child without rl_check, leaves the label unchanged.
     */
    public static void updateCheckCount(RemindListAdapter adapter, LinearLayout ll_checkbox, TextView tv_checkbox_count){

        try{

            int checkedCount = 0;
            for (int a = 0; a < ll_checkbox.getChildCount(); a++) {
                RelativeLayout rl_check = ll_checkbox.getChildAt(a).findViewById(R.id.rl_check);

                if (rl_check.getTag() != null && ReminderUtils.nvl(rl_check.getTag().toString()).equals("1")) {
                    checkedCount++;
                }
            }
            tv_checkbox_count.setText("(" + checkedCount + "/" + ll_checkbox.getChildCount() + ")");

        }catch (Exception ne){

        }
    }
}
