/*
 * Shows ledger payment entries in a RecyclerView that the user can reorder and dismiss by drag.
 * Construction and getMultiItemArr cache theme colors and the icon style from AppSettings, and
 * onBindViewHolder fills each row from PhotoItem fields: name in data3, comment in data8, icon and
 * name color in data7, month in data18, income in data19 and expense in data20. ItemMoveCallback
 * methods change the backing list in place and notify the RecyclerView. Drag starts through
 * LedgerPayDragTouchListener on each row's handle, and taps on a row's total area reach the
 * Handler as what 2056.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;

/**
 * The items list is the caller's object, so removals and swaps made here are visible to whoever
 * passed it in.
 */
public class LedgerPayAdapter extends RecyclerView.Adapter<LedgerPayAdapter.PayViewHolder> implements ItemMoveCallback {
    public Context context;
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
    public int textColor = 0, pointColor = 0, iconStyle = 0, amountColor = 0;;
    public Handler handler;
    public final DragStartCallback dragListener;

    public LedgerPayAdapter(Context inContext,
                            ArrayList<PhotoItem> inItems,
                            Handler inHandler,
                            DragStartCallback dragListener) {
        this.context = inContext;
        LayoutInflater.from(inContext);
        this.items = inItems;
        this.handler = inHandler;
        this.dragListener = dragListener;
        // Loads user data when the stored font color reads as empty, so the parse calls below have
        // strings to work on.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData((this.context));
        }
        Color.parseColor(AppSettings.getInstance().topBgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseLineColor(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.bgIcon;

        // results unused; each call throws on a malformed theme color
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

        // Builds a translucent amount color by putting alpha 0x75 (117 of 255) before the font
        // color's digits: "#333333" becomes "#75333333". An eight-digit "#AARRGGBB" font color
        // gives ten digits, which parseColor rejects, so the disabled text color is used instead.
        try {
            amountColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            amountColor = StringUtil.getColor(this.context, R.color.disableTextColor);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and rereads every theme value the constructor reads; it does not notify
     * the RecyclerView itself.
     */
    public void getMultiItemArr(ArrayList<PhotoItem> list) {
        this.items = list;
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData((this.context));
        }
        Color.parseColor(AppSettings.getInstance().topBgColor);
        textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseLineColor(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.bgIcon;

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
        try {
            amountColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            amountColor = StringUtil.getColor(this.context, R.color.disableTextColor);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Besides holding the row's views, it highlights the row in light gray while it is being
     * dragged and clears it to transparent afterwards.
     */
    public class PayViewHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public TextView tv_name, tv_comment, tv_comment_title, tv_month, tv_in, tv_out;
        public FrameLayout drag_view;
        public LinearLayout ll_bottom, ll_top, ll_comment_title, ll_total;
        public ImageView iv_pay, iv_comment, iv_next, iv_next2;
        public Drawable nameBg;


        public PayViewHolder(View itemView) {
            super((itemView));
            tv_name = itemView.findViewById(R.id.tv_name);
            // Keeps the background as inflated so each bind can start from a fresh copy of it.
            nameBg = tv_name.getBackground();
            drag_view = itemView.findViewById(R.id.drag_view);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_top = itemView.findViewById(R.id.ll_top);
            iv_pay = itemView.findViewById(R.id.iv_pay);
            ll_comment_title = itemView.findViewById(R.id.ll_comment_title);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_comment_title = itemView.findViewById(R.id.tv_comment_title);
            ll_total = itemView.findViewById(R.id.ll_total);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_in = itemView.findViewById(R.id.tv_in);
            tv_out = itemView.findViewById(R.id.tv_out);
            iv_next = itemView.findViewById(R.id.iv_next);
            iv_next2 = itemView.findViewById(R.id.iv_next2);
            ReminderUtils.setFontType(context, tv_name);
            ReminderUtils.setFontType(context, tv_comment);
            ReminderUtils.setFontType(context, tv_comment_title);
            ReminderUtils.setFontType(context, tv_month);
            ReminderUtils.setFontType(context, tv_in);
            ReminderUtils.setFontType(context, tv_out);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

    }

    @Override
    public void onBindViewHolder(PayViewHolder holder, final int position) {

        holder.tv_name.setTextColor(textColor);
        holder.tv_comment.setTextColor(textColor);
        holder.tv_comment_title.setTextColor(pointColor);
        holder.tv_month.setTextColor(amountColor);
        holder.tv_in.setTextColor(amountColor);
        holder.tv_out.setTextColor(amountColor);

        holder.tv_name.setText(this.items.get(position).data3);

        // The comment title and text show only when data8 is non-empty after nvl; a recycled row
        // needs the GONE branch to hide an earlier comment.
        if (!ReminderUtils.nvl(this.items.get(position).data8).equals("")) {
            holder.ll_comment_title.setVisibility(View.VISIBLE);
            holder.tv_comment.setVisibility(View.VISIBLE);
            holder.tv_comment.setText(this.items.get(position).data8);
        } else {
            holder.ll_comment_title.setVisibility(View.GONE);
            holder.tv_comment.setVisibility(View.GONE);
        }

        // Icon style 0 selects the "_w" drawables; any other value selects the plain ones.
        if (iconStyle == 0) {
            holder.iv_comment.setImageResource(R.drawable.memo_w);
            holder.iv_next.setImageResource(R.drawable.next_w);
            holder.iv_next2.setImageResource(R.drawable.next_w);
        } else {
            holder.iv_comment.setImageResource(R.drawable.memo);
            holder.iv_next.setImageResource(R.drawable.next);
            holder.iv_next2.setImageResource(R.drawable.next);
        }

        holder.iv_pay.setImageResource(ReminderUtils.setLedgerPayIcon(this.context, ReminderUtils.nvl(this.items.get(position).data7), iconStyle));

        // A new mutated copy of the saved background is set on each bind, so recoloring it with
        // data7 cannot change the shared drawable state of other rows. If data7 or data8 fails to
        // parse, the rest of the block is skipped: the name keeps the copy's original color and,
        // when data7 fails, the textColor set above.
        try {
            holder.tv_name.setBackground(holder.nameBg.getConstantState().newDrawable().mutate());
            GradientDrawable gradDrawable = (GradientDrawable) holder.tv_name.getBackground();
            gradDrawable.setColor(Color.parseColor(this.items.get(position).data7));
            holder.tv_name.setTextColor(Color.parseColor(this.items.get(position).data8));
        } catch (Exception ignore) {
        }

        // Top area only on the first row and bottom area only on the last; a one-item list shows
        // both. Both branches are needed because views are recycled.
        if(position==0){
            holder.ll_top.setVisibility(View.VISIBLE);
        }else{
            holder.ll_top.setVisibility(View.GONE);
        }

        if(position==this.items.size()-1){
            holder.ll_bottom.setVisibility(View.VISIBLE);
        }else{
            holder.ll_bottom.setVisibility(View.GONE);
        }

        // Hands the touch listener this adapter, the holder and the position at bind time.
        holder.drag_view.setOnTouchListener(new LedgerPayDragTouchListener(this, holder, position));

        holder.tv_in.setText(this.context.getResources().getString(R.string.ledger_in)+": "+StringUtil.toMoneyFormat(this.items.get(position).data19));
        holder.tv_out.setText(this.context.getResources().getString(R.string.ledger_out)+": "+StringUtil.toMoneyFormat(this.items.get(position).data20));
        holder.tv_month.setText(ReminderUtils.nvl(this.items.get(position).data18));
        // Reads the holder's position at tap time, not the bound one, because dragging or
        // dismissing can move the row without a rebind; NO_POSITION, given while the row is being
        // removed or the layout is pending, makes the tap do nothing.
        holder.ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = 2056;
                msg.arg1 = pos;
                msg.arg2 = 0;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for correct layout params without attaching; viewType is
        // ignored because every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_list_pay_item, parent, false);
        return new LedgerPayAdapter.PayViewHolder(view);
    }

}
