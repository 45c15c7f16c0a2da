/*
 * Drives a RecyclerView of ledger entries that can be reordered by a long-press drag and that
 * reports taps to a Handler. Theme colors come from the AppSettings singleton in the constructor
 * and again in getMultiItemArr, which also swaps in a new list and the ledgerType used for the
 * totals label. onBindViewHolder fills each row from PhotoItem fields and attaches a
 * DragTouchListener. That listener's gesture detector sends message 2049 on a single tap and
 * starts a drag through the DragStartCallback on a long press. The ItemMoveCallback hooks
 * onItemMove and onItemDismiss edit the same list the caller passed in.
 */
package app.ledger.adapter;

import android.annotation.SuppressLint;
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

import app.util.LogUtil;
import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;

import static app.util.StringUtil.getColor;
import static app.util.ReminderUtils.loadUserData;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setFontType;
import static app.util.ReminderUtils.setLedgerInoutIcon;
import static app.util.StringUtil.toMoneyFormat;

// 리스트 보여주기
public class LedgerInoutAdapter extends RecyclerView.Adapter<LedgerInoutAdapter.InoutViewHolder> implements ItemMoveCallback {
    /**
     * Receives the holder when a long press starts a drag; supplied by the list's owner.
     */
    public final DragStartCallback dragStartListener;

    public ArrayList<PhotoItem> items = new ArrayList<>();

    public Context context;

    /**
     * dimTextColor is the font color at reduced alpha and is used for the month and total lines.
     * iconStyle 0 selects the *_w icon drawables, and any other value selects the plain ones.
     */
    public int textColor = 0, pointColor = 0, iconStyle = 0, dimTextColor = 0;
    /**
     * Only the value "IN" matters here: it picks the income label for the totals line, and
     * anything else, including empty, picks the outgoing label.
     */
    public String ledgerType = "";

    public Handler handler;

    public LedgerInoutAdapter(Context context, ArrayList<PhotoItem> items, Handler handler, DragStartCallback dragStartCallback ) {
        this.context = context;
        LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;
        this.dragStartListener = dragStartCallback;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(this.context);

        // 컬러 설정
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        // Each parseColor call throws IllegalArgumentException on a malformed string, and nothing
        // here catches it, so every color setting read below must be valid.
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColorText(AppSettings.getInstance().lineColor);

        // 설정한 아이콘으로 교체할 변수
        iconStyle = AppSettings.getInstance().bgIcon;

        // 버튼 배경색
        int finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        // 버튼 글자색
        int finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        try {
            String fontColor = AppSettings.getInstance().fontColor;
            // Replaces the leading '#' with "#75" to build an #AARRGGBB value, so "#336699"
            // becomes "#75336699". An eight-digit font color gives too many digits and a null one
            // fails on substring; both land in the catch and fall back to the disableTextColor
            // resource.
            dimTextColor = Color.parseColor("#75" + fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            dimTextColor = getColor(this.context, R.color.disableTextColor);
        }
    }

    /**
     * Stores the new list reference and ledgerType and reloads the theme values. No notify call is
     * made, so the caller must refresh the RecyclerView afterwards.
     */
    public void getMultiItemArr(ArrayList<PhotoItem> items, String ledgerType) {
        this.items = items;
        this.ledgerType = ledgerType;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(context);

        // 컬러 설정
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColorText(AppSettings.getInstance().lineColor);

        // 설정한 아이콘으로 교체할 변수
        iconStyle = AppSettings.getInstance().bgIcon;

        // 버튼 배경색
        int finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        // 버튼 글자색
        int finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);

        try {
            String fontColor = AppSettings.getInstance().fontColor;
            dimTextColor = Color.parseColor("#75" + fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            dimTextColor = getColor(context, R.color.disableTextColor);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class InoutViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public FrameLayout drag_view;
        public LinearLayout ll_bottom, ll_top, ll_comment_title, ll_total;
        public ImageView iv_comment, iv_next, iv_next2, iv_inout;
        public TextView tv_name, tv_comment, tv_comment_title, tv_month, tv_total;
        public Drawable nameBg;

        /**
         * Looks up every child view once per inflated row. It also keeps tv_name's original
         * background so that each bind can start from a fresh copy of it.
         */
        public InoutViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            nameBg = tv_name.getBackground();
            drag_view = itemView.findViewById(R.id.drag_view);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_top = itemView.findViewById(R.id.ll_top);
            iv_inout = itemView.findViewById(R.id.iv_inout);
            ll_comment_title = itemView.findViewById(R.id.ll_comment_title);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);
            ll_total = itemView.findViewById(R.id.ll_total);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_total = itemView.findViewById(R.id.tv_total);
            iv_next = itemView.findViewById(R.id.iv_next);
            iv_next2 = itemView.findViewById(R.id.iv_next2);

            setFontType(context, tv_name);
            setFontType(context, tv_comment);
            setFontType(context, tv_comment_title);
            setFontType(context, tv_month);
            setFontType(context, tv_total);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is picked up for dragging.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, so the row ends with no background color rather than
            // one from the layout.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Created on every bind. It keeps the holder and the position the row was bound with, and the
     * holder's adapter position at tap time becomes arg1 of the tap message.
     */
    class DragTouchListener implements View.OnTouchListener {
        private final InoutViewHolder holder;
        private final int position;
        private final LedgerInoutAdapter adapter;
        private GestureDetector gestureDetector;

        DragTouchListener(LedgerInoutAdapter adapter, InoutViewHolder holder, int position ) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            // The detector turns raw touch events into the tap and long-press callbacks below.
            this.gestureDetector = new GestureDetector(this.adapter.context, new DragGestureListener(this));
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            // Returning true consumes every event on the drag handle, so the detector is the only
            // place where taps and long presses on it are handled.
            return true;
        }

        class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
            final DragTouchListener dragTouchListener;
            DragGestureListener(DragTouchListener dragTouchListener) {
                this.dragTouchListener = dragTouchListener;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return super.onDoubleTap(event);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // The position is read at tap time rather than taken from the bind, so arg1 still
                // indexes the current items after moves or removals. NO_POSITION means the row is
                // being removed or is not laid out yet, and then no message is sent.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION)
                    return super.onSingleTapUp(event);
                Message msg = dragTouchListener.adapter.handler.obtainMessage();
                msg.what = 2049;
                msg.arg1 = currentPosition;
                msg.arg2 = 0;
                dragTouchListener.adapter.handler.sendMessage(msg);

                return super.onSingleTapUp(event);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                try{
                    // Marks a drag as in progress on the shared AppSettings instance before the
                    // callback starts the drag.
                    AppSettings.getInstance().isDrag = true;
                }catch (Exception e) {

                }

                // Start Drag & Drop
                dragTouchListener.adapter.dragStartListener.onStartDrag( holder );

                // The name turns to the point color while it is dragged; the next bind resets it
                // to textColor.
                holder.tv_name.setTextColor(dragTouchListener.adapter.pointColor);

                super.onLongPress(event);
            }
        } // DragGestureListener
    } // DragTouchListener

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just these two entries, which amounts to a plain move when
        // the positions are neighbours, for example from 2 to 3. The list is the caller's own
        // object, so the caller's order changes too.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Later items shift down by one. The position must lie within 0..size-1, or ArrayList
        // throws IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull InoutViewHolder holder, final int position) {
        // Every bind resets all colors first, because a recycled holder may still carry the point
        // color from a drag or values from another row.
        holder.tv_name.setTextColor(textColor);
        holder.tv_comment.setTextColor(textColor);
        holder.tv_comment_title.setTextColor(pointColor);
        holder.tv_month.setTextColor(dimTextColor);
        holder.tv_total.setTextColor(dimTextColor);

        holder.tv_name.setText(items.get(position).data3);

        // nvl guards against a null data8, so null and empty both hide the comment block.
        if (!nvl(items.get(position).data8).equals("")) {
            holder.ll_comment_title.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_comment.setText(items.get(position).data8);
        } else {
            holder.ll_comment_title.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
        }

        if (iconStyle == 0) {
            holder.iv_comment.setImageResource(R.drawable.memo_w);
            holder.iv_next.setImageResource(R.drawable.next_w);
            holder.iv_next2.setImageResource(R.drawable.next_w);
        } else {
            holder.iv_comment.setImageResource(R.drawable.memo);
            holder.iv_next.setImageResource(R.drawable.next);
            holder.iv_next2.setImageResource(R.drawable.next);
        }

        // The inout icon is chosen from data7 and data6 together with iconStyle.
        holder.iv_inout.setImageResource(setLedgerInoutIcon( context, nvl(items.get(position).data7), iconStyle, nvl(items.get(position).data6) ));

        try {
            // A mutated copy of the saved background is set so that changing its color affects
            // this row only; drawables made from one resource share state until they are mutated.
            // If data7 or data8 is not a parseable color, the exception ends the block and the
            // name keeps textColor.
            holder.tv_name.setBackground(holder.nameBg.getConstantState().newDrawable().mutate());
            final GradientDrawable inoutBg = (GradientDrawable) holder.tv_name.getBackground();
            inoutBg.setColor(Color.parseColor(items.get(position).data7));

            holder.tv_name.setTextColor(Color.parseColor(items.get(position).data8));
        } catch (Exception e) {

        }

        // Only the first row shows the top block and only the last row shows the bottom one. Both
        // branches are needed because holders are recycled.
        if (position == 0)
            holder.ll_top.setVisibility(View.VISIBLE);
        else
            holder.ll_top.setVisibility(View.GONE);

        if (position == items.size() - 1)
            holder.ll_bottom.setVisibility(View.VISIBLE);
        else
            holder.ll_bottom.setVisibility(View.GONE);

        if (position == items.size() - 1)
            holder.ll_bottom.setVisibility(View.VISIBLE);
        else
            holder.ll_bottom.setVisibility(View.GONE);

        // A new listener on each bind ties the gesture handling to this holder.
        holder.drag_view.setOnTouchListener(new DragTouchListener(this, holder, position));

        // 합계 밑에 표시
        try {
            holder.ll_total.setVisibility(View.VISIBLE);

            // For example, with ledgerType "IN" and data20 "12000", the line reads the ledger_in
            // string, then ": ", then toMoneyFormat of "12000".
            if( nvl( ledgerType ).equals("IN" ) )
                holder.tv_total.setText(context.getResources().getString( R.string.ledger_in ) + ": " + toMoneyFormat(items.get(position).data20));
            else
                holder.tv_total.setText(context.getResources().getString( R.string.ledger_out ) + ": " + toMoneyFormat(items.get(position).data20));

            // data19 fills the month line; nvl turns a null into an empty string.
            holder.tv_month.setText(nvl(items.get(position).data19));
        } catch (Exception e) {
        }

        // what = 2058 with arg1 as the current adapter position reports a tap on the totals row.
        holder.ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION)
                    return;
                Message msg = handler.obtainMessage();
                msg.what = 2058;
                msg.arg1 = currentPosition;
                msg.arg2 = 0;
                handler.sendMessage(msg);
            }
        });
    }

    @NonNull
    @Override
    public InoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves the attaching to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_list_inout_item, parent, false);
        return new InoutViewHolder(itemView);
    }
}
