/*
 * Shows a list of PhotoItem rows, each with a colored group label, an optional comment block and
 * an optional budget block with a date range and repeat count, and lets the user reorder or remove
 * rows. Display colors, icon style and date format are read from the AppSettings singleton when
 * the adapter is built and again whenever a new list is supplied, so later settings changes show
 * up only after the next list is supplied. Each bind attaches a touch listener to the row's drag
 * handle: a long press marks a drag in AppSettings and asks the DragStartCallback to begin
 * dragging, and a single tap sends the row's current position to the handler. Moves and dismissals
 * change the adapter's own list and notify RecyclerView of the change.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kr.co.cysaria.myremind.R;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.LedgerViewHolder>
        implements ItemMoveCallback {

    /**
     * The constructor and getMultiItemArr store the caller's list reference, so swaps and removals
     * made here are visible to whoever else holds that list.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();
    public Handler handler;
    public Context context;
    /**
     * Packed ARGB ints from Color.parseColor: fontColor is used for body text and pointColor for
     * the comment and budget titles.
     */
    public int fontColor = 0, pointColor = 0;
    /**
     * 0 selects the memo_w and budget_w drawables; any other value selects memo and budget.
     */
    public int iconStyle = 0;
    /**
     * Passed unchanged to StringUtil.getTitleDateFormat for both ends of the budget date range.
     */
    public int dateNotiType = 0;
    /**
     * Language code of the first configured locale, such as "en", also passed to the date
     * formatter.
     */
    public String language = "";

    public final DragStartCallback dragListener;

    public LedgerAdapter(Context context, ArrayList<PhotoItem> items, Handler handler, DragStartCallback dragListener) {
        this.context = context;

        LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;
        this.dragListener = dragListener;

        // An empty font color after nvl triggers loadUserData first, so the parses below run on
        // loaded settings.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        // The remaining colors are only parsed, which fails early on a malformed setting
        Color.parseColor(AppSettings.getInstance().topBgColor);
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown color, which aborts construction.
        fontColor =  Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColorValue(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.getInstance().bgIcon;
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
        dateNotiType = AppSettings.getInstance().dateNotiType;

        AppSettings.getInstance();
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps in a new list and rereads the same settings as the constructor, but it does not notify
     * RecyclerView, so the rows refresh only when the caller triggers a notify.
     */
    public void getMultiItemArr(ArrayList<PhotoItem> items) {
        this.items = items;

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor =  Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColorValue(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.getInstance().bgIcon;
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
        dateNotiType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();
    }


    @Override
    public void onItemDismiss(int position) {
        // The position must be in 0..size-1 or ArrayList.remove throws; notifying after the
        // removal keeps getItemCount in step with the animation.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Each call swaps only the two slots: moving from 2 to 3 in [A,B,C,D] gives [A,B,D,C], so
        // a long drag arrives as a chain of such swaps. Returning true reports the move as
        // accepted.
        Collections.swap(items, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerViewHolder holder, int position) {
        holder.tv_group.setText(items.get(position).data3);

        holder.tv_comment.setTextColor(fontColor);
        holder.tv_comment_title.setTextColor(pointColor);

        holder.tv_budget.setTextColor(fontColor);
        holder.tv_budget_date.setTextColor(fontColor);
        holder.tv_budget_title.setTextColor(pointColor);
        holder.tv_repeat.setTextColor(fontColor);

        // Icons are set on every bind because recycled holders keep the drawables of their
        // previous row.
        if (iconStyle == 0) {
            holder.iv_comment.setImageResource(R.drawable.memo_w);
            holder.iv_budget.setImageResource(R.drawable.budget_w);
        } else {
            holder.iv_comment.setImageResource(R.drawable.memo);
            holder.iv_budget.setImageResource(R.drawable.budget);
        }

        // The comment title and text are shown only when data4 is non-empty after nvl, and hidden
        // with GONE otherwise so they take no space.
        if (!ReminderUtils.nvl(items.get(position).data4).equals("")) {
            holder.ll_comment_title.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_comment.setText(items.get(position).data4);
        } else {
            holder.ll_comment_title.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
        }

        // The budget block depends on data28: the dates come from data26 and data27, and the
        // amount line reads as data28, then " / ", then data29 run through toMoneyFormat.
        if (!ReminderUtils.nvl(items.get(position).data28).equals("")) {
            holder.ll_budget_title.setVisibility(View.VISIBLE);
            holder.tv_budget.setVisibility(View.VISIBLE);
            holder.tv_budget_date.setVisibility(View.VISIBLE);

            String from = StringUtil.getTitleDateFormat(context, language, ReminderUtils.nvl(items.get(position).data26), 0, dateNotiType);
            String to = StringUtil.getTitleDateFormat(context, language, ReminderUtils.nvl(items.get(position).data27), 0, dateNotiType);
            holder.tv_budget_date.setText(from + " ~ " + to);
            holder.tv_budget.setText(items.get(position).data28 + " / " + StringUtil.toMoneyFormat(items.get(position).data29));

            // The repeat line sits inside the budget branch, so a row without data28 never shows
            // it, even when data24 is set.
            if (!ReminderUtils.nvl(items.get(position).data24).equals("")) {
                holder.tv_repeat.setVisibility(View.VISIBLE);
                holder.tv_repeat.setText("(" + items.get(position).data24 +  " " + context.getResources().getString(R.string.budget_month_repeat) +")");
            } else {
                holder.tv_repeat.setVisibility(View.GONE);
            }

        } else {
            holder.ll_budget_title.setVisibility(View.GONE);
            holder.tv_budget.setVisibility(View.GONE);
            holder.tv_budget_date.setVisibility(View.GONE);
            holder.tv_repeat.setVisibility(View.GONE);
        }

        // Needs the label background to be a GradientDrawable and data7 and data8 to be parseable
        // colors. Any failure is swallowed, and the label keeps whatever colors the view already
        // had.
        try {
            Drawable drawable = holder.tv_group.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(Color.parseColor(items.get(position).data7));
            holder.tv_group.setTextColor(Color.parseColor(items.get(position).data8));
        } catch (Exception e) {}

        // Top and bottom spacers mark the list ends. A list with one item shows both on that row.
        if (position == 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
        } else {
            holder.ll_top.setVisibility(View.GONE);
        }

        if (position == items.size() - 1) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }

        // notifyItemMoved does not rebind, so taps read the holder's current adapter position
        // rather than this bind's position.
        holder.drag_view.setOnTouchListener(new DragTouchListener(this, holder, position));

    }

    @NonNull
    @Override
    public LedgerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_list_item, parent, false);
        return new LedgerViewHolder(itemView);
    }

    /**
     * Inner, non-static class, so its constructor can use the adapter's context for fonts. Its
     * ItemStateCallback methods highlight the row while it is dragged.
     */
    public class LedgerViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public TextView tv_group;

        public FrameLayout drag_view;
        public LinearLayout ll_top, ll_bottom;

        public LinearLayout ll_comment_title;
        public ImageView iv_comment;
        public TextView tv_comment, tv_comment_title;

        public LinearLayout ll_budget_title;
        public ImageView iv_budget;
        public TextView tv_budget, tv_budget_date, tv_budget_title, tv_repeat;

        public LedgerViewHolder(View itemView) {
            super(itemView);

            tv_group = itemView.findViewById(R.id.tv_group);

            drag_view = itemView.findViewById(R.id.drag_view);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_top = itemView.findViewById(R.id.ll_top);

            ll_comment_title = itemView.findViewById(R.id.ll_comment_title);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);

            ll_budget_title = itemView.findViewById(R.id.ll_budget_title);
            iv_budget = itemView.findViewById(R.id.iv_budget);
            tv_budget = itemView.findViewById(R.id.tv_budget);
            tv_budget_date = itemView.findViewById(R.id.tv_budget_date);
            tv_budget_title = itemView.findViewById(R.id.tv_budget_title);
            tv_repeat = itemView.findViewById(R.id.tv_repeat);

            // Fonts are applied once per holder here rather than on each bind, since the font type
            // does not change per row.
            ReminderUtils.setFontType(context, tv_group);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_budget);
            ReminderUtils.setFontType(context, tv_budget_date);
            ReminderUtils.setFontType(context, tv_budget_title);
            ReminderUtils.setFontType(context, tv_repeat);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is a fully transparent color, which clears the drag highlight set in
            // onItemSelected.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * A new listener and GestureDetector are created on each bind. Each listener holds the adapter
     * and holder so the gesture callbacks can reach the drag callback and the handler.
     */
    static class DragTouchListener implements View.OnTouchListener {
        private final LedgerAdapter adapter;
        private final LedgerViewHolder holder;
        private final int position;
        private GestureDetector gestureDetector;

        DragTouchListener(LedgerAdapter adapter, LedgerViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            gestureDetector = new GestureDetector(this.adapter.context, new DragGestureListener(this));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true for every event keeps the whole gesture stream on drag_view, which
            // the GestureDetector needs to recognize long presses and tap-ups.
            gestureDetector.onTouchEvent(event);
            return true;
        }

        /**
         * Static nested class that reaches the adapter and holder only through the listener passed
         * in.
         */
        static class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
            private final DragTouchListener touchListener;

            DragGestureListener(DragTouchListener touchListener) {
                this.touchListener = touchListener;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }


            @Override
            public void onLongPress(MotionEvent e) {
                // Fails with NullPointerException before the settings flag or drag start if the
                // adapter reference is missing.
                Objects.requireNonNull(touchListener.adapter);

                try {
                    // The drag flag is set before onStartDrag so that code reading AppSettings
                    // during the drag sees it. Any exception from the singleton is ignored and the
                    // drag still starts.
                    AppSettings.getInstance().isDrag = true;

                } catch (Exception ignore) {}

                // The callback receives the ViewHolder, not a position, so it works even after
                // earlier swaps have moved the row.
                touchListener.adapter.dragListener.onStartDrag(touchListener.holder);
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // NO_POSITION (-1) means the holder is being removed or its position is not yet
                // known. The tap is then dropped and no message is sent.
                int currentPosition = touchListener.holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return super.onSingleTapUp(e);
                }
                // obtainMessage takes a message from the shared pool and targets this handler, so
                // sendMessage delivers it on that handler's looper thread.
                Message msg = touchListener.adapter.handler.obtainMessage();
                // Single taps reach the handler as what 2048, with the current adapter position in
                // arg1 and arg2 always 0. The receiver dispatches on these values.
                msg.what = 2048;
                msg.arg1 = currentPosition;
                msg.arg2 = 0;
                touchListener.adapter.handler.sendMessage(msg);

                return super.onSingleTapUp(e);
            }
        }
    }
}
