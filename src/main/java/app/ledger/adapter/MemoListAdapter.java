/*
 * Binds a list of ScheduleEvent memos to swipeable, draggable RecyclerView rows with optional
 * comment, location, link, checklist and photo sections. The constructor and setRemindItemArr
 * cache theme colors and the icon set from the AppSettings singleton. onBindViewHolder applies
 * them, resets the recycled row, then reveals only the sections the item has. User actions either
 * persist through the RemindDao or post a Message to the supplied Handler: what names the action,
 * and arg1 carries an item idx or a row position. Drag reordering and dismissal edit items in
 * place through ItemMoveCallback, with gestures arriving via MemoTouchListener.
 */
package app.ledger.adapter;

import android.annotation.SuppressLint;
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

import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.like.LikeStateListener;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;

import app.util.LogUtil;
import app.util.StringUtil;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.itemtouchhelper.swipe.SwipeLayout;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.RadiusImageView;

/**
 * Implements ItemMoveCallback so a drag helper can reorder and dismiss rows. Both callbacks edit
 * items directly, which keeps the list and the adapter positions in step.
 */
public class MemoListAdapter extends RecyclerView.Adapter<MemoListAdapter.MemoViewHolder> implements ItemMoveCallback {
    /**
     * The constructor and setRemindItemArr store the caller's list by reference, so changes made
     * to it elsewhere show up here once the adapter is notified. Every bind and every listener
     * indexes into this list by position.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Receives a Message for each row action: 2008 from the delete button, 2009 from a single tap,
     * 2004 from the pin button, 2021 from a checklist toggle and 2062 from expanding or
     * collapsing.
     */
    public Handler handler;

    public final RequestManager glideManager;
    /**
     * Told to start a drag when MemoGestureListener sees a long press on a row's drag handle.
     */
    public final DragStartCallback dragListener;

    /**
     * Persists changes made from rows: clearing the new marker, checklist states and the expanded
     * flag.
     */
    public RemindDao dbHelper;

    /**
     * Theme values cached as parsed ARGB ints, so binding does not parse color strings for each
     * row. bgIconType 0 selects the drawables ending in _w; any other value selects the unsuffixed
     * set.
     */
    public int fontColor = 0, lineColor = 0, pointColor = 0, bgIconType = 0, topBgColor = 0, deleteBgColor = 0,
            pinBgColor = 0, deleteTextColor = 0, pinTextColor = 0, remindCheckBoxCancel = 0, dateNotiType = 0, timeNotiType = 0;

    /**
     * Result of LogUtil.languageOf for the device's first configured locale. It is used only when
     * formatting row dates.
     */
    public String language = "";

    /**
     * Caches the theme from AppSettings once. Color.parseColor throws IllegalArgumentException on
     * a malformed color string, and nothing here catches it, so a bad stored color makes
     * construction throw.
     */
    public MemoListAdapter(Context context, RequestManager glideManager, ArrayList<ScheduleEvent> items, Handler handler, DragStartCallback dragListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;
        this.dragListener = dragListener;
        this.glideManager = glideManager;
        dbHelper = new RemindDao(context);
        dbHelper.getDeleteUidArr();

        // When fontColor comes back blank through nvl, loadUserData runs before any color is
        // parsed, so the parsing below sees whatever it loads.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        // topBgColor is used during binding only for the checkbox animation colors.
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);

        bgIconType = AppSettings.getInstance().bgIcon;

        // results unused; parseColor still throws on an invalid color string
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);

        deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);

        Color.parseColor(AppSettings.getInstance().deferBgColor);

        pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);

        deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);

        Color.parseColor(AppSettings.getInstance().deferTextColor);

        pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        // A remindCheckBoxCancel of 0 turns off strikethrough of checked entries in applyStrike.
        // dateNotiType and timeNotiType choose the notation for each row's date.
        remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;
        dateNotiType = AppSettings.getInstance().dateNotiType;
        timeNotiType = AppSettings.getInstance().timeNotiType;

        // getLocales requires API level 24 or later; index 0 is the user's top-priority locale.
        language = LogUtil.languageOf(context.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * Swaps in a new list and re-reads the theme from AppSettings. It calls no notify method, so
     * the caller must notify the adapter afterwards. dateNotiType, timeNotiType and language keep
     * their constructor values.
     */
    public void setRemindItemArr(ArrayList<ScheduleEvent> items) {
        this.items = items;

        if (dbHelper != null) {
            dbHelper.getDeleteUidArr();
        }

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);

        bgIconType = AppSettings.getInstance().bgIcon;

        // results unused; parseColor still throws on an invalid color string
        Color.parseColor(AppSettings.getInstance().finishBgColor);
        Color.parseColor(AppSettings.getInstance().restoreBgColor);

        deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);

        Color.parseColor(AppSettings.getInstance().deferBgColor);

        pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);

        deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);

        Color.parseColor(AppSettings.getInstance().deferTextColor);

        pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        remindCheckBoxCancel = AppSettings.getInstance().remindCheckBoxCancel;
    }

    /**
     * Every row uses the same layout, so the view type argument is ignored. Inflating against
     * viewGroup with attachToRoot false gives the view the parent's layout params without adding
     * it; RecyclerView adds it itself.
     */
    @NonNull
    @Override
    public MemoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ViewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.memo_select_item, viewGroup, false);

        return new MemoViewHolder(view);

    }

    /**
     * Looks up all row views once per holder and sets typefaces here rather than in
     * onBindViewHolder, since fonts do not vary by item. The ItemStateCallback hooks are empty, so
     * selection during a drag gives no extra feedback from the holder.
     */
    public class MemoViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public TextView tv_content, tv_comment, tv_location, tv_link, tv_delete, tv_group_title, tv_checkbox_count, tv_checkbox_title, tv_comment_title, tv_location_title, tv_pin, tv_date, tv_link_title;
        public ImageView iv_comment, iv_check_title, iv_location, iv_link;
        public LinearLayout left_view, right_view, ll_move_effect, ll_checkbox, ll_photo, ll_group_title, expandableLayout, ll_bottom, drag_view, ll_bottom_line, ll_status, ll_comment_title, ll_checkbox_title, ll_location_title, ll_group, ll_group_top,
                ll_touch, ll_touch_cover, ll_link_title, ll_date;
        public SwipeLayout swipeLayout;
        public RadiusImageView iv_photo1, iv_photo2, iv_photo3;
        public RelativeLayout rl_more;
        public ImageView iv_more, iv_status, iv_group_tag, iv_new, iv_group, iv_date;
        public ImageView iv_lock;

        public MemoViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_touch = itemView.findViewById(R.id.ll_touch);
            ll_group = itemView.findViewById(R.id.ll_group);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_location = itemView.findViewById(R.id.tv_location);
            ll_checkbox = itemView.findViewById(R.id.ll_checkbox);
            ll_photo = itemView.findViewById(R.id.ll_photo);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            left_view = itemView.findViewById(R.id.left_view);
            right_view = itemView.findViewById(R.id.right_view);
            ll_move_effect = itemView.findViewById(R.id.ll_move_effect);
            ll_group_title = itemView.findViewById(R.id.ll_group_title);
            tv_group_title = itemView.findViewById(R.id.tv_group_title);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            rl_more = itemView.findViewById(R.id.rl_more);
            iv_more = itemView.findViewById(R.id.iv_more);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            drag_view = itemView.findViewById(R.id.drag_view);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ll_bottom_line = itemView.findViewById(R.id.ll_bottom_line);
            ll_comment_title = itemView.findViewById(R.id.ll_comment_title);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);
            ll_checkbox_title = itemView.findViewById(R.id.ll_checkbox_title);
            tv_checkbox_title = itemView.findViewById(R.id.tv_checkbox_title);
            tv_checkbox_count = itemView.findViewById(R.id.tv_checkbox_count);
            ll_location_title = itemView.findViewById(R.id.ll_location_title);
            tv_location_title = itemView.findViewById(R.id.tv_location_title);
            iv_status = itemView.findViewById(R.id.iv_status);
            ll_group_top = itemView.findViewById(R.id.ll_group_top);
            iv_group = itemView.findViewById(R.id.iv_group);
            iv_photo1 = itemView.findViewById(R.id.iv_photo1);
            iv_photo2 = itemView.findViewById(R.id.iv_photo2);
            iv_photo3 = itemView.findViewById(R.id.iv_photo3);
            tv_pin = itemView.findViewById(R.id.tv_pin);
            iv_group_tag = itemView.findViewById(R.id.iv_group_tag);
            iv_new = itemView.findViewById(R.id.iv_new);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            iv_check_title = itemView.findViewById(R.id.iv_check_title);
            iv_location = itemView.findViewById(R.id.iv_location);
            ll_touch_cover = itemView.findViewById(R.id.ll_touch_cover);
            ll_link_title = itemView.findViewById(R.id.ll_link_title);
            iv_link = itemView.findViewById(R.id.iv_link);
            tv_link_title = itemView.findViewById(R.id.tv_link_title);
            tv_link = itemView.findViewById(R.id.tv_link);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_date = itemView.findViewById(R.id.ll_date);
            iv_date = itemView.findViewById(R.id.iv_date);

            // Only tv_content gets the bold typeface. The checklist rows inflated during binding
            // get their typeface at bind time.
            ReminderUtils.setFontTypeBold(context, tv_content);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_location);
            ReminderUtils.setFontType(context, tv_group_title);
            ReminderUtils.setFontType(context, tv_delete);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_checkbox_title);
            ReminderUtils.setFontType(context, tv_checkbox_count);
            ReminderUtils.setFontType(context, tv_location_title);
            ReminderUtils.setFontType(context, tv_pin);
            ReminderUtils.setFontType(context, tv_link_title);
            ReminderUtils.setFontType(context, tv_link);
            ReminderUtils.setFontType(context, tv_date);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * Binds in a fixed order: reset visibility and colors, fill each optional section, decide on
     * the expand arrow, wire listeners, then set the pin and bottom state. Most click handlers
     * re-read holder.getAdapterPosition at click time and return on NO_POSITION, since the bound
     * position changes after moves or removals. The location and photo handlers read items at the
     * bind-time position.
     */
    @Override
    public void onBindViewHolder(@NonNull final MemoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Holders are recycled, so every optional section is hidden first and shown below only
        // when this item has data for it. Dropping a line here would leave a previous item's
        // section visible.
        holder.ll_move_effect.setVisibility(View.GONE);
        holder.tv_location.setVisibility(View.GONE);
        holder.ll_checkbox.setVisibility(View.GONE);
        holder.ll_photo.setVisibility(View.GONE);
        holder.ll_group_title.setVisibility(View.GONE);
        holder.tv_comment.setVisibility(View.GONE);
        holder.ll_comment_title.setVisibility(View.GONE);
        holder.ll_checkbox_title.setVisibility(View.GONE);
        holder.ll_location_title.setVisibility(View.GONE);
        holder.iv_new.setVisibility(View.GONE);
        holder.ll_link_title.setVisibility(View.GONE);
        holder.tv_link.setVisibility(View.GONE);
        holder.iv_lock.setVisibility(View.GONE);
        // The group tag is visible on every row; only its color depends on the item.
        holder.iv_group_tag.setVisibility(View.VISIBLE);

        holder.tv_content.setTextColor(fontColor);
        holder.tv_comment.setTextColor(fontColor);
        holder.tv_location.setTextColor(fontColor);
        holder.tv_group_title.setTextColor(fontColor);
        holder.tv_link.setTextColor(fontColor);
        holder.tv_location_title.setTextColor(pointColor);
        holder.tv_checkbox_title.setTextColor(pointColor);
        holder.tv_checkbox_count.setTextColor(pointColor);
        holder.tv_comment_title.setTextColor(pointColor);
        holder.ll_bottom_line.setBackgroundColor(lineColor);
        holder.tv_link_title.setTextColor(pointColor);
        holder.tv_date.setTextColor(pointColor);

        // bgIconType 0 picks the drawables suffixed _w, plus edit_w; any other value picks the
        // unsuffixed set with edit_b. The same choice is repeated for the checkboxes and the
        // expand arrow below.
        if (bgIconType == 0) {
            holder.iv_comment.setImageResource(R.drawable.memo_h_w);
            holder.iv_check_title.setImageResource(R.drawable.check_on_h_w);
            holder.iv_location.setImageResource(R.drawable.location_h_w);
            holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
            holder.iv_link.setImageResource(R.drawable.link_h_w);
            holder.iv_status.setImageResource(R.drawable.pin_w);
            holder.iv_lock.setImageResource(R.drawable.lock_w);
            holder.iv_date.setImageResource(R.drawable.edit_w);
        } else {
            holder.iv_comment.setImageResource(R.drawable.memo_h);
            holder.iv_check_title.setImageResource(R.drawable.check_on_h);
            holder.iv_location.setImageResource(R.drawable.location_h);
            holder.iv_more.setBackgroundResource(R.drawable.expand_more);
            holder.iv_link.setImageResource(R.drawable.link_h);
            holder.iv_status.setImageResource(R.drawable.pin);
            holder.iv_lock.setImageResource(R.drawable.lock);
            holder.iv_date.setImageResource(R.drawable.edit_b);
        }

        // Any exception while coloring the swipe buttons is ignored, and binding goes on with the
        // colors the views already have.
        try {
            holder.tv_delete.setBackgroundColor(deleteBgColor);
            holder.tv_pin.setBackgroundColor(pinBgColor);
            holder.tv_delete.setTextColor(deleteTextColor);
            holder.tv_pin.setTextColor(pinTextColor);
        } catch (Exception e) {

        }

        // An unparsable groupColor, or a background that is not a GradientDrawable, throws, and
        // the exception is ignored. mutate gives this view its own drawable state, so recoloring
        // one tag does not recolor other rows that share the same background resource.
        try {
            if (!ReminderUtils.nvl(items.get(position).groupColor).equals("")) {
                GradientDrawable drawable = (GradientDrawable) holder.iv_group_tag.getBackground().mutate();
                drawable.setColor(Color.parseColor(items.get(position).groupColor));
            }
        } catch (Exception e) {

        }

        // Returns the recycled holder's swipe layout to its reset state, so a newly bound row does
        // not inherit another item's swipe.
        holder.swipeLayout.reset();

        // The first row gets no separator line; every other row shows one in lineColor.
        if (position == 0) {
            holder.ll_bottom_line.setVisibility(View.GONE);
        } else {
            holder.ll_bottom_line.setVisibility(View.VISIBLE);
        }

        holder.tv_content.setText(items.get(position).content);

        // regDate is parsed into a Calendar and reformatted using the user's date and time
        // notation settings. Any parse or format exception leaves tv_date unchanged.
        try {
            if (!ReminderUtils.nvl(items.get(position).regDate).equals("")) {
                Calendar cal = ReminderUtils.getDateTimeCal(items.get(position).regDate);
                // Calendar.MONTH is zero-based, hence the + 1: a March date yields 2 and is
                // written as month 3. The assembled year-month-day string is what
                // getTitleDateFormat receives.
                String date = "" + cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DATE));
                String dateNoti = StringUtil.getTitleDateFormat(context, language, date, 0, dateNotiType);
                String timeNoti = StringUtil.getNotiTime(context, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), timeNotiType);
                holder.tv_date.setText(dateNoti + " " + timeNoti);
            }
        } catch (Exception e) {

        }

        // Set to true when any expandable section has content, and decides whether the expand
        // arrow is shown. A non-empty data7 can force it back to false further down.
        boolean expandAvailable = false;

        // The comment, location and link sections each show a title row plus their content, and
        // any one of them makes the row expandable.
        if (!ReminderUtils.nvl(items.get(position).comment).equals("")) {
            holder.tv_comment.setText(items.get(position).comment);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.ll_comment_title.setVisibility(View.VISIBLE);
            expandAvailable = true;
        }

        if (!ReminderUtils.nvl(items.get(position).location).equals("")) {
            holder.tv_location.setText(items.get(position).location);
            holder.tv_location.setVisibility(View.VISIBLE);
            holder.ll_location_title.setVisibility(View.VISIBLE);
            // Tapping the location opens LocationSearchActivity with lat, lon and location extras.
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and closes any
            // activities above it.
            holder.tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LocationSearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("lat", ReminderUtils.nvl(items.get(position).lat));
                    intent.putExtra("lon", ReminderUtils.nvl(items.get(position).lon));
                    intent.putExtra("location", ReminderUtils.nvl(items.get(position).location));
                    context.startActivity(intent);
                }
            });
            expandAvailable = true;
        }
        // data2 is displayed as text and opened as a URI when tapped.
        if (!ReminderUtils.nvl(items.get(position).data2).equals("")) {
            holder.tv_link.setText(items.get(position).data2);
            holder.tv_link.setVisibility(View.VISIBLE);
            holder.ll_link_title.setVisibility(View.VISIBLE);
            holder.tv_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(ReminderUtils.nvl(items.get(position).data2)));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(LogUtil.newBuilder("http://").append(ReminderUtils.nvl(items.get(position).data2)).toString()));
                        context.startActivity(intent);
                    }
                }
            });
            expandAvailable = true;
        }

        // A newYn of 1 shows the marker and asks dbHelper to clear the stored flag for this idx.
        // This method leaves the item's own newYn at 1, so rebinding the same list shows the
        // marker again and repeats the call.
        if (items.get(position).newYn == 1) {
            holder.iv_new.setVisibility(View.VISIBLE);
            dbHelper.setNewClear("MEMO", items.get(position).idx);
        }

        // Rebuilds the checklist from scratch on every bind. removeAllViews drops rows inflated
        // for the previously bound item, then one checkbox_read_item is inflated per entry.
        if (items.get(position).checkItemArr != null && items.get(position).checkItemArr.size() > 0) {
            holder.ll_checkbox.removeAllViews();
            holder.ll_checkbox.setVisibility(View.VISIBLE);
            holder.ll_checkbox_title.setVisibility(View.VISIBLE);
            expandAvailable = true;

            // Counts entries whose checkYn is "1". The count label is rewritten after each row is
            // added, so it is final once the loop ends. For example, three entries with checkYn 1,
            // 0, 1 end as (2/3).
            int check_count = 0;
            for (int i = 0; i < items.get(position).checkItemArr.size(); i++) {
                // Copied into a final local so the listeners can later read the entry at this
                // index.
                final int checkIndex = i;
                try {
                    // Inflated with a null parent because the row is added to ll_checkbox by hand
                    // further down.
                    View vi = inflater.inflate(R.layout.checkbox_read_item, null);

                    final RelativeLayout checkLayout = vi.findViewById(R.id.rl_check);
                    final LikeButton likeButton = vi.findViewById(R.id.iv_check);
                    final TextView checkText = vi.findViewById(R.id.tv_check);
                    final LinearLayout ll_check = vi.findViewById(R.id.ll_check);

                    checkText.setText(ReminderUtils.nvl(items.get(position).checkItemArr.get(i).text));
                    checkText.setTextColor(fontColor);

                    // All burst animation colors of the button use topBgColor, so the check effect
                    // follows the theme.
                    likeButton.setCircleStartColorInt(topBgColor);
                    likeButton.setCircleEndColorInt(topBgColor);
                    likeButton.setExplodingDotColorsInt(topBgColor, topBgColor);

                    ReminderUtils.setFontType(context, checkText);

                    if (bgIconType == 0) {
                        likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                    } else {
                        likeButton.setLikeDrawableRes(R.drawable.check_on);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                    }

                    // The tag stores the entry's idx as a string. The listeners parse it back to
                    // address the entry in the database, and they skip persisting when it is null
                    // or empty.
                    likeButton.setTag("" + items.get(position).checkItemArr.get(i).idx);

                    // Both callbacks follow the same order: tag checkLayout, set the button state,
                    // strike or unstrike the text, recount from the tags, persist, then send what
                    // 2021 with the memo idx in arg1, the entry idx in arg2 and "1" or "0" in obj.
                    // The database write happens before the NO_POSITION check, so the toggle is
                    // stored even when the row is no longer bound and no message is sent.
                    likeButton.setOnLikeListener(new LikeStateListener() {
                        @Override
                        public void liked(LikeButton likeButton1) {
                            // updateCheckCount counts the tag on checkLayout, so the tag must be
                            // set before the recount two lines down.
                            checkLayout.setTag("1");
                            likeButton.setLiked(true);
                            applyStrike("1", checkText);
                            updateCheckCount(MemoListAdapter.this, holder.ll_checkbox, holder.tv_checkbox_count);

                            // A blank or missing tag skips the database write and the message, but
                            // the on-screen state and the count still change.
                            if (likeButton.getTag() != null && !likeButton.getTag().toString().equals("")) {
                                dbHelper.setCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), "1");
                                int currentPosition = holder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 2021;
                                // The item is looked up at the current adapter position, while
                                // checkIndex still holds the entry's index from bind time.
                                msg.arg1 = items.get(currentPosition).idx;
                                msg.arg2 = items.get(currentPosition).checkItemArr.get(checkIndex).idx;
                                msg.obj = "1";
                                handler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void unLiked(LikeButton likeButton2) {
                            checkLayout.setTag("0");
                            likeButton.setLiked(false);
                            applyStrike("0", checkText);
                            updateCheckCount(MemoListAdapter.this, holder.ll_checkbox, holder.tv_checkbox_count);

                            if (likeButton.getTag() != null && !likeButton.getTag().toString().equals("")) {
                                dbHelper.setCheckBoxYn(Integer.parseInt(likeButton.getTag().toString()), "0");
                                int currentPosition = holder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 2021;
                                msg.arg1 = items.get(currentPosition).idx;
                                msg.arg2 = items.get(currentPosition).checkItemArr.get(checkIndex).idx;
                                msg.obj = "0";
                                handler.sendMessage(msg);
                            }
                        }
                    });

                    // Sets the initial state from the model: "0" is unchecked, and "1" is checked
                    // and counted. Any other checkYn value sets neither, leaving the tag null, so
                    // updateCheckCount treats that row as unchecked.
                    if (ReminderUtils.nvl(items.get(position).checkItemArr.get(i).checkYn).equals("0")) {
                        checkLayout.setTag("0");

                        likeButton.setLiked(false);

                        applyStrike("0", checkText);
                    } else if (ReminderUtils.nvl(items.get(position).checkItemArr.get(i).checkYn).equals("1")) {
                        checkLayout.setTag("1");

                        likeButton.setLiked(true);

                        applyStrike("1", checkText);

                        check_count += 1;
                    }

                    try {
                        // Taps on the row container or its text area are forwarded to
                        // likeButton.performClick, so the whole row toggles the check through the
                        // same listener.
                        checkLayout.setOnClickListener(new View.OnClickListener() {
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

                        // If wiring or adding one row throws, the exception is ignored and the
                        // loop moves on; that entry's row is left out and the label keeps its last
                        // count.
                        holder.ll_checkbox.addView(vi);

                        holder.tv_checkbox_count.setText("(" + check_count + "/" + items.get(position).checkItemArr.size() + ")");
                    } catch (Exception e) {

                    }

                } catch (Exception e) {

                }
            }
        }

        // Shows up to three thumbnails: entries at index 0, 1 and 2 go to iv_photo1 through
        // iv_photo3, and later entries are skipped. Clearing the images first stops a recycled
        // holder from showing the previous item's photo in a slot this item leaves empty.
        if (items.get(position).photoItemArr != null && items.get(position).photoItemArr.size() > 0) {
            holder.ll_photo.setVisibility(View.VISIBLE);
            expandAvailable = true;

            holder.iv_photo1.setImageResource(0);
            holder.iv_photo2.setImageResource(0);
            holder.iv_photo3.setImageResource(0);

            for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
                if (i == 0) {
                    glideManager.load(context).load(LogUtil.newBuilder("file://").append(items.get(position).photoItemArr.get(i).photo).toString()).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo1);

                    int finalI = i;
                    holder.iv_photo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", items.get(position).photoItemArr);
                            intent.putExtra("pos", finalI);
                            context.startActivity(intent);
                        }
                    });
                } else if (i == 1) {
                    glideManager.load(context).load(LogUtil.newBuilder("file://").append(items.get(position).photoItemArr.get(i).photo).toString()).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo2);

                    int finalI = i;
                    holder.iv_photo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", items.get(position).photoItemArr);
                            intent.putExtra("pos", finalI);
                            context.startActivity(intent);
                        }
                    });
                } else if (i == 2) {
                    glideManager.load(context).load(LogUtil.newBuilder("file://").append(items.get(position).photoItemArr.get(i).photo).toString()).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo3);

                    int finalI = i;
                    holder.iv_photo3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PhotoDetailActivity.class);
                            intent.putExtra("photoItemArr", items.get(position).photoItemArr);
                            intent.putExtra("pos", finalI);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }

        // A non-empty data7 locks the row. It hides the arrow, forces the item's openYn to 0 so
        // the body stays collapsed, and shows the lock icon. The block runs after every section so
        // it can override expandAvailable; placed above them, the sections would switch expansion
        // back on.
        if (!ReminderUtils.nvl(items.get(position).data7).equals("")) {
            expandAvailable = false;
            items.get(position).openYn = 0;
            holder.iv_lock.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        if (expandAvailable) {
            holder.rl_more.setVisibility(View.VISIBLE);
        } else {
            holder.rl_more.setVisibility(View.INVISIBLE);
        }

        // A toggle animation can leave a recycled holder's arrow rotated to 180. Resetting it to 0
        // lets the drawable chosen below show the direction.
        holder.iv_more.setRotation(0f);

        if (items.get(position).openYn == 1) {
            holder.expandableLayout.setVisibility(View.VISIBLE);

            if (bgIconType == 0) {
                holder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
            } else {
                holder.iv_more.setBackgroundResource(R.drawable.expand_less);
            }
        } else {
            holder.expandableLayout.setVisibility(View.GONE);

            if (bgIconType == 0) {
                holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
            } else {
                holder.iv_more.setBackgroundResource(R.drawable.expand_more);
            }
        }

        // Toggles openYn for the item at the current position, persists it with
        // setCommentOpenMemo, and animates the arrow with a duration argument of 200. Both
        // branches set the expand_more drawable: it rotates to 180 when opening and back to 0 when
        // closing, whereas a fresh bind shows an open row as expand_less at rotation 0. Finally it
        // sends what 2062 with the row position, not the idx, in arg1.
        holder.rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (items.get(currentPosition).openYn == 1) {
                    if (bgIconType == 0) {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                    StringUtil.createRotateAnimator(holder.iv_more, 180f, 0f, 200).start();

                    StringUtil.collapse(holder.expandableLayout);

                    items.get(currentPosition).openYn = 0;
                    dbHelper.setCommentOpenMemo(items.get(currentPosition).idx, 0);
                } else {
                    if (bgIconType == 0) {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                    StringUtil.createRotateAnimator(holder.iv_more, 0f, 180f, 200).start();

                    StringUtil.expand(holder.expandableLayout);

                    items.get(currentPosition).openYn = 1;
                    dbHelper.setCommentOpenMemo(items.get(currentPosition).idx, 1);
                }

                Message msg = handler.obtainMessage();
                msg.what = 2062;
                msg.arg1 = currentPosition;
                handler.sendMessage(msg);
            }
        });

        // A new MemoTouchListener is attached on each bind, so its holder and position match this
        // bind. It consumes all touches on drag_view, turning long presses into drags and single
        // taps into what 2009 messages.
        holder.drag_view.setOnTouchListener(new MemoTouchListener(this, holder, position));

        // Delete sends what 2008 with the item's idx in arg1. Nothing here removes the item from
        // the list.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = 2008;
                msg.arg1 = items.get(currentPosition).idx;
                handler.sendMessage(msg);
            }
        });

        // ll_touch_cover appears when a swipe reaches its clamp. Tapping it closes the swipe with
        // animation and hides the cover again.
        holder.ll_touch_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.animateReset();
                holder.ll_touch_cover.setVisibility(View.GONE);
            }
        });

        holder.swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
            @Override
            public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {

            }

            @Override
            public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
                holder.ll_touch_cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

            }

            @Override
            public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

            }
        });

        // A flag of "Y" shows the pin icon and labels the button pin_off; any other flag labels it
        // pin_on. Both buttons send what 2004 with the row position in arg1, and the message does
        // not carry the current flag.
        if (ReminderUtils.nvl(items.get(position).flag).equals("Y")) {
            holder.iv_status.setVisibility(View.VISIBLE);

            holder.tv_pin.setText(context.getResources().getString(R.string.pin_off));

            holder.tv_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 2004;
                    msg.arg1 = currentPosition;
                    handler.sendMessage(msg);
                }
            });
        } else {
            holder.iv_status.setVisibility(View.GONE);

            holder.tv_pin.setText(context.getResources().getString(R.string.pin_on));

            holder.tv_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 2004;
                    msg.arg1 = currentPosition;
                    handler.sendMessage(msg);
                }
            });
        }

        // Only the last row shows ll_bottom; with 5 items that is position 4.
        if (items.size() - 1 == position) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Turns strikethrough on for checkYn "1" and off for any other value, changing only the
     * STRIKE_THRU bit so other paint flags are kept. For example, flags 0x01 become 0x11, since
     * STRIKE_THRU_TEXT_FLAG is 0x10. With remindCheckBoxCancel 0 it returns at once and leaves the
     * flags as they are.
     */
    public final void applyStrike(String checkYn, TextView tv) {
        try {
            if (remindCheckBoxCancel == 0) {
                return;
            }

            if (ReminderUtils.nvl(checkYn).equals("1")) {
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                try {
                    tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e) {
                    tv.setPaintFlags(0);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Recounts from the views, not the model. Each child of ll_checkbox must contain an rl_check
     * whose tag is "1" when checked, and the denominator is the child count, so rows tagged "1",
     * "0", "1" give (2/3). Any exception, such as a child without rl_check, is ignored and the
     * label keeps its old text.
     */
    public static void updateCheckCount(MemoListAdapter adapter, LinearLayout ll_checkbox, TextView tv_checkbox_count) {
        try {
            int check_count = 0;
            for (int i = 0; i < ll_checkbox.getChildCount(); i++) {
                RelativeLayout checkLayout = ll_checkbox.getChildAt(i).findViewById(R.id.rl_check);
                if (checkLayout.getTag() != null && ReminderUtils.nvl(checkLayout.getTag().toString()).equals("1")) {
                    check_count += 1;
                }
            }

            tv_checkbox_count.setText("(" + check_count + "/" + ll_checkbox.getChildCount() + ")");
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes the entry from the in-memory list and notifies RecyclerView, so later positions
     * shift down by one. Nothing is written to the database here.
     */
    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Swaps only the two entries: a move from 1 to 2 trades those two items, and notifyItemMoved
     * keeps the animation in step. Every move is accepted, and the new order stays in memory only.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

}
