/*
 * Shows a list of ScheduleEvent reminders as swipeable, draggable, expandable RecyclerView rows.
 * Colors and the icon variant are read from static AppSettings fields in the constructor and again
 * in setRemindItemArr, then applied to each row on bind. Row actions (expand or collapse the
 * comment, pin, delete, single tap) are posted as Messages to the supplied Handler, with either
 * the adapter position or the item idx in arg1; the expand toggle also writes its state through
 * RemindDao. A long press on the drag handle sets AppSettings.isDrag and passes the holder to
 * DragStartCallback, and the ItemMoveCallback methods then reorder or remove entries in the shared
 * items list.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.itemtouchhelper.swipe.SwipeLayout;

/**
 * Implements ItemMoveCallback so a drag helper can reorder or remove entries directly in items
 * while keeping RecyclerView notified.
 */
public class RemindAdapter extends RecyclerView.Adapter<RemindAdapter.RemindViewHolder> implements ItemMoveCallback {

    public Context context;
    /**
     * The color fields hold ARGB ints produced by Color.parseColor and stay 0 until the
     * constructor reads AppSettings.
     */
    public int fontColor = 0;
    public int lineColor = 0;
    public int pointColor = 0;
    /**
     * A value of 0 selects the drawables with the "_w" suffix in onBindViewHolder; any other value
     * selects the plain drawables.
     */
    public int bgIcon = 0;
    public int deleteBgColor = 0;
    public int pinBgColor = 0;
    public int deleteTextColor = 0;
    public int pinTextColor = 0;
    /**
     * Holds the language code of the first configured locale and is passed to
     * StringUtil.getTitleDateFormat with dateNotiType.
     */
    public String language = "";
    public int dateNotiType = 0;

    /**
     * Receives every user action from the rows as a Message; the adapter itself only changes the
     * expand state.
     */
    public Handler handler;
    /**
     * Used only to persist each item's comment open state by idx.
     */
    public RemindDao repository;
    public final DragStartCallback dragStarter;

    /**
     * The adapter keeps a reference to the caller's list, so changes made on either side are
     * shared; the assignment below replaces the empty list from the field initializer, which runs
     * before this body.
     */
    public RemindAdapter(Context context, ArrayList<ScheduleEvent> items, Handler handler, DragStartCallback dragStarter) {
    	this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.items = items;

        this.handler = handler;
        this.dragStarter = dragStarter;
        repository = new RemindDao(this.context);

        /**
         * 어플 설정 정보 가져오기
         */

        AppSettings.getInstance();
        // When fontColor is null or empty, the settings are filled from stored user data first.
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
        // color setting must be a form such as "#RRGGBB" or "#AARRGGBB".
        if(ReminderUtils.nvl(AppSettings.fontColor).equals("")) {
            ReminderUtils.loadUserData(this.context);
        }

        AppSettings.getInstance();
        this.fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        this.pointColor = Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        this.lineColor = Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        AppSettings.getInstance();
        this.bgIcon = AppSettings.bgIcon;

        AppSettings.getInstance();
        int finishBgColor = Color.parseColor(AppSettings.finishBgColor);
        AppSettings.getInstance();
        int restoreBgColor = Color.parseColor(AppSettings.restoreBgColor);

        AppSettings.getInstance();
        this.deleteBgColor = Color.parseColor(AppSettings.deleteBgColor);
        AppSettings.getInstance();
        int deferBgColor = Color.parseColor(AppSettings.deferBgColor);
        AppSettings.getInstance();
        this.pinBgColor = Color.parseColor(AppSettings.pinBgColor);

        AppSettings.getInstance();
        int finishTextColor = Color.parseColor(AppSettings.finishTextColor);
        AppSettings.getInstance();
        int restoreTextColor = Color.parseColor(AppSettings.restoreTextColor);

        AppSettings.getInstance();
        this.deleteTextColor = Color.parseColor(AppSettings.deleteTextColor);
        AppSettings.getInstance();
        int deferTextColor = Color.parseColor(AppSettings.deferTextColor);
        AppSettings.getInstance();
        this.pinTextColor = Color.parseColor(AppSettings.pinTextColor);
        AppSettings.getInstance();
        this.dateNotiType = AppSettings.dateNotiType;

        AppSettings.getInstance();
        // getLocales().get(0) gives the preferred locale, so a device set to Korean first yields
        // "ko".
        this.language = this.context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after setRemindItemArr the count follows the new list.
        return items.size();
    }

    /**
     * Starts as an empty list, but the constructor and setRemindItemArr replace it with the
     * caller's list.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<ScheduleEvent>();

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry and then notifies RecyclerView so it animates the removal; a position
        // outside 0..size-1 throws IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries, so moving from 2 to 3 swaps items 2 and 3; nothing is
        // persisted here. Returning true tells the caller that the move was accepted.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Swaps in a new list and reads every setting again so changed theme colors take effect; it
     * calls no notify method, so the caller must trigger a rebind.
     */
    public void setRemindItemArr(ArrayList<ScheduleEvent> items) {
        this.items = items;

        AppSettings.getInstance();
        if(ReminderUtils.nvl(AppSettings.fontColor).equals("")) {
            ReminderUtils.loadUserData(this.context);
        }

        AppSettings.getInstance();
        this.fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        this.pointColor = Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        this.lineColor = Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        AppSettings.getInstance();
        this.bgIcon = AppSettings.bgIcon;

        AppSettings.getInstance();
        int finishBgColor = Color.parseColor(AppSettings.finishBgColor);
        AppSettings.getInstance();
        int restoreBgColor = Color.parseColor(AppSettings.restoreBgColor);

        AppSettings.getInstance();
        this.deleteBgColor= Color.parseColor(AppSettings.deleteBgColor);
        AppSettings.getInstance();
        int deferBgColor = Color.parseColor(AppSettings.deferBgColor);
        AppSettings.getInstance();
        this.pinBgColor = Color.parseColor(AppSettings.pinBgColor);

        AppSettings.getInstance();
        int finishTextColor = Color.parseColor(AppSettings.finishTextColor);
        AppSettings.getInstance();
        int restoreTextColor = Color.parseColor(AppSettings.restoreTextColor);

        AppSettings.getInstance();
        this.deleteTextColor = Color.parseColor(AppSettings.deleteTextColor);
        AppSettings.getInstance();
        int deferTextColor= Color.parseColor(AppSettings.deferTextColor);
        AppSettings.getInstance();
        this.pinTextColor = Color.parseColor(AppSettings.pinTextColor);
        AppSettings.getInstance();
        this.dateNotiType = AppSettings.dateNotiType;
        AppSettings.getInstance();
    }

    @Override
    public void onBindViewHolder(RemindViewHolder holder, final int position) {
        // ll_move_effect is made visible by a long press, so it must be hidden again when the
        // holder is reused.
        holder.ll_move_effect.setVisibility(View.GONE);
        holder.ll_group_title.setVisibility(View.GONE);
        holder.tv_comment.setVisibility(View.GONE);
        holder.ll_comment_title.setVisibility(View.GONE);

        holder.tv_content.setTextColor(this.fontColor);
        holder.tv_comment.setTextColor(this.fontColor);
        holder.tv_group_title.setTextColor(this.fontColor);
        holder.tv_dday.setTextColor(this.fontColor);
        holder.tv_comment_title.setTextColor(this.pointColor);
        holder.tv_dday_date.setTextColor(this.pointColor);

        holder.ll_bottom_line.setBackgroundColor(this.lineColor);
        // bgIcon picks the icon set; 0 uses the "_w" variants for the comment, dday, expand and
        // pin icons.
        if(this.bgIcon == 0) {
            holder.iv_comment.setImageResource(R.drawable.memo_h_w);
            holder.iv_dday.setImageResource(R.drawable.dday_w);
            holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
            holder.iv_status.setImageResource(R.drawable.pin_w);
        } else {
            holder.iv_comment.setImageResource(R.drawable.memo_h);
            holder.iv_dday.setImageResource(R.drawable.dday);
            holder.iv_more.setBackgroundResource(R.drawable.expand_more);
            holder.iv_status.setImageResource(R.drawable.pin);
        }

        try {
            holder.tv_delete.setBackgroundColor(this.deleteBgColor);
            holder.tv_pin.setBackgroundColor(this.pinBgColor);
            holder.tv_delete.setTextColor(this.deleteTextColor);
            holder.tv_pin.setTextColor(this.pinTextColor);
        } catch(Exception e) {}

        holder.iv_group_tag.setVisibility(View.VISIBLE);
        // A recycled holder may still carry the swipe offset of a previous row, so the swipe is
        // reset without animation.
        holder.swipeLayout.reset();

        // The divider is hidden on the first row only and shown on every other row.
        if(position == 0) {
            holder.ll_bottom_line.setVisibility(View.GONE);
        } else {
            holder.ll_bottom_line.setVisibility(View.VISIBLE);
        }

        try {
            // A null or empty groupColor skips tinting. mutate() gives this view its own copy of
            // the drawable state, so setColor does not tint other rows that share the same
            // background resource. A failed cast or color parse is discarded by the catch.
            if(!ReminderUtils.nvl(items.get(position).groupColor).equals("")) {
                ((GradientDrawable) holder.iv_group_tag.getBackground().mutate()).setColor(Color.parseColor(items.get(position).groupColor));
            }
        } catch (Exception ea) {}
        holder.tv_content.setText(items.get(position).content);
        // The dday text is computed against the current date each time the row binds.
        holder.tv_dday.setText(StringUtil.getddayType(this.context, StringUtil.currentDate(), items.get(position).dday));
        // 날짜 설정
        String dateText = StringUtil.getTitleDateFormat(this.context, this.language, items.get(position).dday, 0, dateNotiType);
        holder.tv_dday_date.setText(dateText);

        // Set to 1 only when the item has a non-empty comment, which also shows the comment views
        // and the expand button.
        int commentOpenYn = 0;
        if(!ReminderUtils.nvl(items.get(position).comment).equals("")) {
            holder.tv_comment.setText(items.get(position).comment);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.ll_comment_title.setVisibility(View.VISIBLE);
            commentOpenYn = 1;
        }
        if(commentOpenYn == 1) {
            holder.rl_more.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the button area still takes its space and rows line
            // up whether or not they have a comment.
            holder.rl_more.setVisibility(View.INVISIBLE);
        }
        // The click animation leaves iv_more rotated by 180 degrees. On bind the rotation is reset
        // and the direction is shown by picking expand_less or expand_more instead.
        holder.iv_more.setRotation(0);
        if(items.get(position).openYn == 1) {
            holder.expandableLayout.setVisibility(View.VISIBLE);
            if(this.bgIcon == 0) {
                holder.iv_more.setBackgroundResource(R.drawable.expand_less_w);
            } else {
                holder.iv_more.setBackgroundResource(R.drawable.expand_less);
            }
        } else {
            holder.expandableLayout.setVisibility(View.GONE);
            if(this.bgIcon == 0) {
                holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
            } else {
                holder.iv_more.setBackgroundResource(R.drawable.expand_more);
            }
        }

        // The position is read when the click happens because the position captured at bind time
        // can be stale after moves; NO_POSITION means the row is being removed or its layout is
        // pending.
        holder.rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // An open item is collapsed: the arrow rotates from 180 to 0 over 200 ms, the
                // layout collapses, and openYn 0 is stored both in memory and through RemindDao by
                // idx. The else branch does the reverse and stores 1.
                if(items.get(pos).openYn == 1) {
                    if(bgIcon == 0) {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                    StringUtil.createRotateAnimator(holder.iv_more, 180.0f, 0.0f, 200).start();
                    // 닫을때
                    StringUtil.collapse(holder.expandableLayout);
                    items.get(pos).openYn = 0;
                    repository.setCommentOpenMemo(items.get(pos).idx, 0);
                } else {
                    if(bgIcon == 0) {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        holder.iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                    StringUtil.createRotateAnimator(holder.iv_more, 0.0f, 180.0f, 200).start();
                    // 열때
                    StringUtil.expand(holder.expandableLayout);
                    items.get(pos).openYn = 1;
                    repository.setCommentOpenMemo(items.get(pos).idx, 1);
                }
                // 메인으로 전송 하는 루틴
                Message msg = handler.obtainMessage();
                // Sent after either branch with what 2062 and the adapter position in arg1.
                msg.what = 2062;
                msg.arg1 = pos;
                handler.sendMessage(msg);
            }
        });

        // Only the last row shows ll_bottom; with 5 items, only position 4 matches.
        if((this.items.size()-1) == position) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, replacing the one left by the row's previous
        // binding.
        holder.drag_view.setOnTouchListener(new DragListener(this, holder, position));

        // A flag of "Y" shows the status icon and labels the button with pin_off; any other value,
        // including null, hides the icon and uses pin_on.
        if(ReminderUtils.nvl(items.get(position).flag).equals("Y")) {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.tv_pin.setText(this.context.getResources().getString(R.string.pin_off));
            holder.tv_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    Message msg = handler.obtainMessage();
                    // Both branches send the same message, what 2004 with the position in arg1, so
                    // the receiver must decide from the item's state which action applies.
                    msg.what = 2004;
                    msg.arg1 = pos;
                    handler.sendMessage(msg);
                }
            });
        } else {
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_pin.setText(this.context.getResources().getString(R.string.pin_on));
            holder.tv_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    Message msg = handler.obtainMessage();
                    msg.what = 2004;
                    msg.arg1 = pos;
                    handler.sendMessage(msg);
                }
            });
        }


        // 삭제
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Message msg = handler.obtainMessage();
                // Unlike the pin and expand messages, arg1 carries the item's idx rather than its
                // position.
                msg.what = 2010;
                msg.arg1 = items.get(pos).idx;
                handler.sendMessage(msg);
            }
        });

        // 스와이프가 끝났을때 오퍼레이션
        holder.ll_touch_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.animateReset();
                holder.ll_touch_cover.setVisibility(View.GONE);
            }
        });

        // Of these callbacks, only onSwipeClampReached acts; it shows the touch cover over the
        // row.
        holder.swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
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
            public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
                holder.ll_touch_cover.setVisibility(View.VISIBLE);
            }
        });

        if((this.items.size()-1) == position) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is inflated against the parent so that its layout params apply, with attachToRoot
     * false because RecyclerView attaches the view itself.
     */
    @Override
    public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dday_select_item, parent, false);
        // create ViewHolder
        return new RemindViewHolder(rowView);
    }

    // inner class to hold a reference to each item of RecyclerView 
    public class RemindViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public TextView tv_content;
        public LinearLayout ll_touch;
        public LinearLayout ll_group;

        public TextView tv_comment;

        public SwipeLayout swipeLayout;
        public LinearLayout left_view;
        public LinearLayout right_view;
        public LinearLayout ll_move_effect;
        public LinearLayout ll_group_title;
        public TextView tv_group_title;
        public LinearLayout expandableLayout;
        public LinearLayout ll_bottom;
        public RelativeLayout rl_more;
        public ImageView iv_more;
        public LinearLayout drag_view;
        public TextView tv_pin;
        public TextView tv_delete;
        public LinearLayout ll_bottom_line;
        public LinearLayout ll_status;
        public ImageView iv_status;

        public TextView tv_dday;
        public LinearLayout ll_comment_title;
        public TextView tv_comment_title;
        public ImageView iv_group_tag;
        public ImageView iv_dday;
        public ImageView iv_comment;
        public TextView tv_dday_date;

        public RelativeLayout rl_check;
        public ImageView iv_check;

        public LinearLayout ll_touch_cover;

        public RemindViewHolder(View rowView) {
            super(rowView);
            tv_content = (TextView) rowView.findViewById(R.id.tv_content);
            ll_touch = (LinearLayout) rowView.findViewById(R.id.ll_touch);
            ll_group = (LinearLayout) rowView.findViewById(R.id.ll_group);
            rl_check = (RelativeLayout) rowView.findViewById(R.id.rl_check);
            iv_check = (ImageView) rowView.findViewById(R.id.iv_check);

            tv_comment = (TextView) rowView.findViewById(R.id.tv_comment);

            swipeLayout = (SwipeLayout) rowView.findViewById(R.id.swipe_layout);

            left_view = (LinearLayout) rowView.findViewById(R.id.left_view);
            right_view = (LinearLayout) rowView.findViewById(R.id.right_view);

            ll_move_effect = (LinearLayout) rowView.findViewById(R.id.ll_move_effect);
            ll_group_title = (LinearLayout) rowView.findViewById(R.id.ll_group_title);
            tv_group_title = (TextView) rowView.findViewById(R.id.tv_group_title);
            expandableLayout = (LinearLayout) rowView.findViewById(R.id.expandableLayout);

            ll_bottom = (LinearLayout) rowView.findViewById(R.id.ll_bottom);

            rl_more = (RelativeLayout) rowView.findViewById(R.id.rl_more);
            iv_more = (ImageView) rowView.findViewById(R.id.iv_more);
            drag_view = (LinearLayout) rowView.findViewById(R.id.drag_view);
            tv_pin = (TextView) rowView.findViewById(R.id.tv_pin);
            tv_delete = (TextView) rowView.findViewById(R.id.tv_delete);

            ll_bottom_line = (LinearLayout) rowView.findViewById(R.id.ll_bottom_line);
            ll_status = (LinearLayout) rowView.findViewById(R.id.ll_status);
            iv_status = (ImageView) rowView.findViewById(R.id.iv_status);

            tv_dday = (TextView) rowView.findViewById(R.id.tv_dday);
            ll_comment_title = (LinearLayout) rowView.findViewById(R.id.ll_comment_title);
            tv_comment_title = (TextView) rowView.findViewById(R.id.tv_comment_title);
            iv_group_tag = (ImageView) rowView.findViewById(R.id.iv_group_tag);

            iv_dday = (ImageView) rowView.findViewById(R.id.iv_dday);
            iv_comment = (ImageView) rowView.findViewById(R.id.iv_comment);
            tv_dday_date = (TextView) rowView.findViewById(R.id.tv_dday_date);

            ll_touch_cover = (LinearLayout) rowView.findViewById(R.id.ll_touch_cover);

            // Typefaces are set once when the holder is created, not on every bind; tv_content
            // gets the bold variant.
            ReminderUtils.setFontTypeBold(context, tv_content);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_group_title);
            ReminderUtils.setFontType(context, tv_pin);
            ReminderUtils.setFontType(context, tv_delete);
            ReminderUtils.setFontType(context, tv_dday);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_dday_date);
        }

        @Override
        public void onItemSelected() {
            // Highlights the whole row while it is selected, and onItemClear below returns it to
            // transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Turns touches on a row's drag handle into a long press, which starts a drag, or a single
     * tap, which closes an open swipe or reports the tap.
     */
    private class DragListener implements View.OnTouchListener {

        private GestureDetector gestureDetector;
        private final RemindViewHolder holder;
        private final int position;
        private final RemindAdapter adapter;

        public DragListener(RemindAdapter adapter, RemindViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            // Each listener has its own GestureDetector, so long-press and tap timing is tracked
            // per row.
            this.gestureDetector = new GestureDetector(adapter.context, new DragGestureListener(this));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every event, including ACTION_DOWN, which the view must
            // accept to receive the rest of the gesture that GestureDetector needs.
            gestureDetector.onTouchEvent(event);
            return true;
        }

        private class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Gives the gesture callbacks access to the holder and the adapter's handler, items
             * and dragStarter.
             */
            private final DragListener dragListener;

            public DragGestureListener(DragListener dragListener) {
                super();
                this.dragListener = dragListener;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                try {
                    AppSettings.getInstance();
                    AppSettings.isDrag = true;
                } catch (Exception ea) {}

                dragListener.adapter.dragStarter.onStartDrag(dragListener.holder);
                dragListener.holder.ll_move_effect.setVisibility(View.VISIBLE);
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // A tap on a row that is swiped open (nonzero offset) only animates it closed and
                // sends nothing.
                if(dragListener.holder.swipeLayout.getOffset() != 0) {
                    dragListener.holder.swipeLayout.animateReset();
                } else {
                    int pos = dragListener.holder.getAdapterPosition();
                    // When the row no longer has a position, no message is sent.
                    if (pos == RecyclerView.NO_POSITION) return super.onSingleTapUp(e);
                    Message msg = dragListener.adapter.handler.obtainMessage();
                    // Sends what 2011 with the item idx in arg1 and 0 in arg2.
                    msg.what = 2011;
                    msg.arg1 = dragListener.adapter.items.get(pos).idx;
                    msg.arg2 = 0;
                    dragListener.adapter.handler.sendMessage(msg);
                }
                return super.onSingleTapUp(e);
            }
        }
    }
}
