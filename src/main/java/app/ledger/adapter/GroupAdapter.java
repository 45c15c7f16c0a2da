/*
 * Backs a RecyclerView of groups that the user can reorder by dragging and open by tapping. Each
 * bind paints the group's name and colours, shows the top strip only on the first row and the
 * bottom strip only on the last, and attaches a DragTouchListener to the drag handle. That
 * listener feeds touches to a GestureDetector: a long press sets the shared isDrag flag, asks the
 * DragStartCallback to start dragging the holder and shows the move overlay text, while a single
 * tap posts a message with the row's position to the handler. onItemMove and onItemDismiss edit
 * the shared items list in place and notify the RecyclerView.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.GroupItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;

/**
 * 그룹 관리 목록 adapter.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> implements ItemMoveCallback {

    /**
     * Same list object the caller passed in, so moves and dismissals below change the caller's
     * list too.
     */
    public ArrayList<GroupItem> items = new ArrayList<GroupItem>();
    /**
     * Receives the holder on a long press, so starting the drag itself is handled outside this
     * adapter.
     */
    public final DragStartCallback dragStarter;
    public Context context;
    /**
     * Target for the tap messages sent from DragGestureListener; it must be set when a row is
     * tapped.
     */
    public Handler handler;

    /**
     * 생성자.
     */
    public GroupAdapter(Context context, ArrayList<GroupItem> items, Handler handler, DragStartCallback dragStarter) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.items = items;

        this.handler = handler;
        this.dragStarter = dragStarter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Remove first, then notify, so getItemCount already reports the smaller size when the
        // RecyclerView asks; position must lie in 0..size-1 or remove throws.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps rather than shifts, which matches a drag that passes one row at a time: moving the
        // row at 2 down to 3 exchanges items 2 and 3. Returning true reports the move as accepted.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 신규 데이터 설정.
     */
    public void setGroupItemArr(ArrayList<GroupItem> items) {
        // Only replaces the reference; no notify call is made here, so rows refresh only after the
        // caller notifies the adapter.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, final int position) {

        // The move overlay is hidden on every bind because a recycled holder may still show it
        // from an earlier long press.
        holder.tv_move_effect.setVisibility(View.GONE);

        holder.tv_group.setText(items.get(position).groupName);
        holder.tv_move_effect.setText(items.get(position).groupName);

        // Colour strings that parseColor cannot read, or a background that is not a
        // GradientDrawable, throw here and are ignored, leaving whatever colours the holder had
        // before.
        try {
            GradientDrawable gd = (GradientDrawable)holder.tv_group.getBackground();
            gd.setColor(Color.parseColor(items.get(position).groupColor));

            holder.tv_group.setTextColor(Color.parseColor(items.get(position).groupTextColor));
            holder.tv_move_effect.setTextColor(Color.parseColor(items.get(position).groupTextColor));
        } catch (Exception e) {
        }

        // Example with three groups: row 0 shows ll_top, row 2 shows ll_bottom and row 1 shows
        // neither; a single group shows both.
        if(position == 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
        } else {
            holder.ll_top.setVisibility(View.GONE);
        }
        if(position == items.size()-1) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }

        // holding
        holder.drag_view.setOnTouchListener(new DragTouchListener(GroupAdapter.this, holder, position));
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_list_item, parent, false);
        return new GroupViewHolder(view);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {

        public TextView tv_group;
        public FrameLayout drag_view;
        public TextView tv_move_effect;
        public LinearLayout ll_top;
        public LinearLayout ll_bottom;
        public GroupViewHolder(View itemView) {

            super(itemView);

            tv_group = itemView.findViewById(R.id.tv_group);
            drag_view = itemView.findViewById(R.id.drag_view);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            tv_move_effect = itemView.findViewById(R.id.tv_move_effect);
            ll_top = itemView.findViewById(R.id.ll_top);

            // Fonts are set once per holder rather than per bind, since holders are reused for
            // many rows.
            ReminderUtils.setFontType(context, tv_group);
            ReminderUtils.setFontType(context, tv_move_effect);
        }

        @Override
        public void onItemSelected() {
            // Shown while the holder is selected for dragging; onItemClear resets the background
            // to 0, which is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * A new listener is created on every bind, so the handle always gets a detector tied to the
     * holder it was last bound with.
     */
    private class DragTouchListener implements View.OnTouchListener {
        final GroupAdapter adapter;
        final GroupViewHolder holder;
        final int position;
        private GestureDetector detector;

        public DragTouchListener(GroupAdapter adapter, GroupViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            // The detector turns raw touch events into long-press and tap callbacks on
            // DragGestureListener.
            detector = new GestureDetector(adapter.context, new DragGestureListener(this));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
            // coming to this view so the detector can recognise long presses and taps; the
            // handle's own click handling never sees these events.
            detector.onTouchEvent(event);
            return true;
        }

        private class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
            private final DragTouchListener touchListener;

            public DragGestureListener(DragTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                try {
                    // Sets the shared drag flag before dragging starts so code reading AppSettings
                    // can tell a drag is under way; an exception from the settings singleton is
                    // ignored and the drag still starts.
                    AppSettings.getInstance().isDrag = true;
                } catch (Exception ee) {
                }
                touchListener.adapter.dragStarter.onStartDrag(touchListener.holder);
                // The overlay stays visible until the row is bound again, which hides it.
                touchListener.holder.tv_move_effect.setVisibility(View.VISIBLE);
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The handler receives what 2012 with the holder's current adapter position in
                // arg1 and 0 in arg2.
                int currentPosition = touchListener.holder.getAdapterPosition();
                // The position captured at bind time can go stale after onItemMove, since
                // notifyItemMoved does not rebind rows, so the live adapter position is read;
                // NO_POSITION, as during a pending removal, sends nothing.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return super.onSingleTapUp(e);
                }
                Message msg = this.touchListener.adapter.handler.obtainMessage();
                msg.what = 2012;
                msg.arg1 = currentPosition;
                msg.arg2 = 0;
                this.touchListener.adapter.handler.sendMessage(msg);
                return super.onSingleTapUp(e);
            }
        }
    }
}
