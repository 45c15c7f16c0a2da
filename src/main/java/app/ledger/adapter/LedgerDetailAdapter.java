/*
 * RecyclerView adapter that draws each PhotoGroup of a shared list as a ledger row: a title, a
 * money-formatted amount colored by in/out type, a subtitle, a category icon, an optional group
 * label and up to three photo thumbnails. The constructor and setMultiItemArr read color strings
 * from the AppSettings singleton and parse them into int fields, and onBindViewHolder uses only
 * those fields. Each bound row gets a DragTouchListener on its drag handle, whose long press calls
 * dragCallback. The ItemMoveCallback methods then swap or remove entries in the same list and
 * notify the RecyclerView. Tapping a thumbnail opens PhotoDetailActivity with the row's photos.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.LogUtil;
import app.drag.DragStartCallback;
import app.drag.ItemMoveCallback;
import app.drag.ItemStateCallback;
import app.model.PhotoGroup;
import app.model.PhotoItem2;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;

import static app.util.StringUtil.getColor;
import static app.util.ReminderUtils.loadUserData;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setLedgerInoutIcon;
import static app.util.StringUtil.toMoneyFormat;

public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.LedgerItemHolder> implements ItemMoveCallback {
    public Context context;
    /**
     * The list is held by reference, so onItemMove and onItemDismiss also change the list the
     * caller passed in.
     */
    public ArrayList<PhotoGroup> items = new ArrayList<PhotoGroup>();
    public Handler handler;
    /**
     * These are parsed color ints cached from AppSettings. They stay 0 until the constructor or
     * setMultiItemArr assigns them.
     */
    public int fontColor = 0;
    public int pointColor = 0;
    /**
     * Copied from AppSettings.bgIcon. A value of 0 picks the drawables whose names end in _w, and
     * any other value picks the other set.
     */
    public int iconStyle = 0;
    public int subTitleColor = 0;
    /**
     * When true, each row shows its group label taken from data4.
     */
    public boolean showGroup = false;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * GestureListener calls onStartDrag on this callback when a row's drag handle is long-pressed.
     */
    public final DragStartCallback dragCallback;

    /**
     * Color.parseColor throws IllegalArgumentException for a string that is not a valid color. For
     * every setting except the subtitle color, that exception leaves the constructor uncaught.
     */
    public LedgerDetailAdapter(Context context, ArrayList<PhotoGroup> items, Handler handler, DragStartCallback dragCallback, boolean showGroup) {
        this.context = context;
        LayoutInflater.from(context);
        this.items = items;
        this.handler = handler;
        this.dragCallback = dragCallback;
        this.showGroup = showGroup;

        // When the font color setting is empty, loadUserData runs first, before any color string
        // below is parsed.
        if(nvl(AppSettings.getInstance().fontColor).equals("")) {
            loadUserData(this.context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.colorOf(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.bgIcon;

        AppSettings appSettings = AppSettings.getInstance();

        int finishBgColor = Color.parseColor(appSettings.finishBgColor);
        int restoreBgColor = Color.parseColor(appSettings.restoreBgColor);
        int deleteBgColor = Color.parseColor(appSettings.deleteBgColor);
        int deferBgColor = Color.parseColor(appSettings.deferBgColor);
        int pinBgColor = Color.parseColor(appSettings.pinBgColor);
        int finishTextColor = Color.parseColor(appSettings.finishTextColor);
        int restoreTextColor = Color.parseColor(appSettings.restoreTextColor);
        int deleteTextColor = Color.parseColor(appSettings.deleteTextColor);
        int deferTextColor = Color.parseColor(appSettings.deferTextColor);
        int pinTextColor = Color.parseColor(appSettings.pinTextColor);

        // The subtitle color reuses the font color's RGB digits behind a fixed alpha byte of 75.
        // For example, #336699 becomes #75336699. An eight-digit font color such as #FF336699
        // would give ten digits, which parseColor rejects, so the catch falls back to the
        // disableTextColor resource.
        try {
            subTitleColor = Color.parseColor("#75"+AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            subTitleColor = getColor(this.context, R.color.disableTextColor);
        }

    }

    /**
     * Removes the entry and animates its removal. The position must be a valid index, or ArrayList
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Swaps only the two entries and leaves the ones between them in place. For a one-step move
     * such as 2 to 3, this gives the same order as shifting. Always returns true.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Looks up the row's child views once per inflated layout. As an ItemStateCallback, it shades
     * the row while the row is selected for dragging.
     */
    public class LedgerItemHolder extends RecyclerView.ViewHolder implements ItemStateCallback {
        public FrameLayout drag_view;
        public TextView tv_ledger;
        public TextView tv_pay;
        public LinearLayout ll_top;
        public LinearLayout ll_photo;
        public ImageView iv_photo1;
        public ImageView iv_photo2;
        public ImageView iv_photo3;
        public LinearLayout ll_bottom;
        public TextView tv_ledger_group;
        public ImageView iv_icon;
        public TextView tv_pay_title;
        public ImageView iv_pay_icon;

        public LedgerItemHolder(View itemView) {
            super(itemView);
            drag_view = (FrameLayout) itemView.findViewById(R.id.drag_view);

            tv_ledger = (TextView) itemView.findViewById(R.id.tv_ledger);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            ll_photo = (LinearLayout) itemView.findViewById(R.id.ll_photo);
            iv_photo1 = (ImageView) itemView.findViewById(R.id.iv_photo1);
            iv_photo2 = (ImageView) itemView.findViewById(R.id.iv_photo2);
            iv_photo3 = (ImageView) itemView.findViewById(R.id.iv_photo3);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            tv_ledger_group = (TextView) itemView.findViewById(R.id.tv_ledger_group);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_pay_title = (TextView) itemView.findViewById(R.id.tv_pay_title);
            iv_pay_icon = (ImageView) itemView.findViewById(R.id.iv_pay_icon);

            // Fonts are applied once per holder rather than on each bind, because the same
            // TextViews are reused for every row this holder displays.
            ReminderUtils.setFontType(context, tv_ledger);
            ReminderUtils.setFontType(context, tv_pay);
            ReminderUtils.setFontType(context, tv_ledger_group);
            ReminderUtils.setFontType(context, tv_pay_title);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, so clearing removes any background color from the row
            // view, not just the gray.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Replaces the list reference and recomputes the colors the same way the constructor does. It
     * does not notify the RecyclerView, so the caller must call a notify method before the new
     * list is drawn.
     */
    public void setMultiItemArr(ArrayList<PhotoGroup> items) {
        this.items = items;

        if(nvl(AppSettings.getInstance().fontColor).equals("")) {
            loadUserData(this.context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.colorOf(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.bgIcon;

        AppSettings appSettings = AppSettings.getInstance();

        int finishBgColor = Color.parseColor(appSettings.finishBgColor);
        int restoreBgColor = Color.parseColor(appSettings.restoreBgColor);
        int deleteBgColor = Color.parseColor(appSettings.deleteBgColor);
        int deferBgColor = Color.parseColor(appSettings.deferBgColor);
        int pinBgColor = Color.parseColor(appSettings.pinBgColor);
        int finishTextColor = Color.parseColor(appSettings.finishTextColor);
        int restoreTextColor = Color.parseColor(appSettings.restoreTextColor);
        int deleteTextColor = Color.parseColor(appSettings.deleteTextColor);
        int deferTextColor = Color.parseColor(appSettings.deferTextColor);
        int pinTextColor = Color.parseColor(appSettings.pinTextColor);

        try {
            subTitleColor = Color.parseColor("#75"+AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        } catch (Exception e) {
            subTitleColor = getColor(this.context, R.color.disableTextColor);
        }
    }

    @Override
    public LedgerDetailAdapter.LedgerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself. The parent is
        // still passed so the layout params in the XML are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_detail_list_item, parent, false);
        return new LedgerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final LedgerDetailAdapter.LedgerItemHolder holder, final int position){

        holder.tv_ledger.setTextColor(fontColor);
        holder.tv_ledger_group.setTextColor(pointColor);
        holder.tv_pay_title.setTextColor(subTitleColor);

        // The amount color is set only when data23 is IN or OUT. For any other value, tv_pay keeps
        // whatever color it last had.
        if(nvl(items.get(position).data23).equals("IN")) {
            holder.tv_pay.setTextColor(getColor(context, R.color.ledger_in_color));
        } else if(nvl(items.get(position).data23).equals("OUT")) {
            holder.tv_pay.setTextColor(getColor(context, R.color.ledger_out_color));
        }

        holder.tv_ledger.setText(items.get(position).data10);
        holder.tv_pay.setText(toMoneyFormat(items.get(position).data9));

        // For example, data8 A with data11 B gives "A - B". When nvl(data11) is empty, the
        // subtitle is just A.
        if(!nvl(items.get(position).data11).equals("")) {
            holder.tv_pay_title.setText(items.get(position).data8 + " - " + nvl(items.get(position).data11));
        } else {
            holder.tv_pay_title.setText(items.get(position).data8);
        }

        // Only data15 equal to MONTHLY shows the installment icon, in the variant chosen by
        // iconStyle.
        if(nvl(items.get(position).data15).equals("MONTHLY")) {
            holder.iv_pay_icon.setVisibility(View.VISIBLE);

            if(iconStyle == 0) {
                holder.iv_pay_icon.setImageResource(R.drawable.installment_w);
            } else {
                holder.iv_pay_icon.setImageResource(R.drawable.installment);
            }

        } else {
            holder.iv_pay_icon.setVisibility(View.GONE);
        }

        // A named icon is resolved by setLedgerInoutIcon from the name, iconStyle and data18.
        // Without a name, data18 alone decides: IN picks an income drawable, and any other value,
        // including empty, picks an outcome drawable.
        if(!nvl(items.get(position).iconName).equals("")) {
            int icon = setLedgerInoutIcon(context, nvl(items.get(position).iconName), iconStyle, nvl(items.get(position).data18));
            holder.iv_icon.setImageResource(icon);
        } else {
            if(nvl(items.get(position).data18).equals("IN")) {
                if(iconStyle == 0) {
                    holder.iv_icon.setImageResource(R.drawable.income_w);
                } else {
                    holder.iv_icon.setImageResource(R.drawable.income_b);
                }
            } else {
                if(iconStyle == 0) {
                    holder.iv_icon.setImageResource(R.drawable.outcome_w);
                } else {
                    holder.iv_icon.setImageResource(R.drawable.outcome_b);
                }
            }
        }

        // data4 is read only when showGroup is true. Otherwise the label is hidden.
        if(showGroup) {
            holder.tv_ledger_group.setVisibility(View.VISIBLE);
            holder.tv_ledger_group.setText(items.get(position).data4);
        } else {
            holder.tv_ledger_group.setVisibility(View.GONE);
        }

        // ll_top appears only on the row bound at position 0.
        if(position == 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
        } else {
            holder.ll_top.setVisibility(View.GONE);
        }

        if(items.get(position).photoItemArr != null && items.get(position).photoItemArr.size() > 0) {
            holder.ll_photo.setVisibility(View.VISIBLE);

            // Clearing and hiding all three slots first stops a reused holder from showing
            // thumbnails left over from the row it displayed before.
            holder.iv_photo1.setImageResource(0);
            holder.iv_photo2.setImageResource(0);
            holder.iv_photo3.setImageResource(0);

            holder.iv_photo1.setVisibility(View.GONE);
            holder.iv_photo2.setVisibility(View.GONE);
            holder.iv_photo3.setVisibility(View.GONE);

            // at most three thumbnails are shown
            for(int i=0; i<items.get(position).photoItemArr.size(); i++) {
                if(i == 0) {
                    holder.iv_photo1.setVisibility(View.VISIBLE);
                    RequestOptions options = LogUtil.newRequestOptions().override(300, 300).dontTransform();
                    LogUtil.loadPrefixedPath(LogUtil.pathPrefix("file://"), items.get(position).photoItemArr.get(i).data4, Glide.with(context)).apply(options).into(holder.iv_photo1);
                }
                else if(i == 1) {
                    holder.iv_photo2.setVisibility(View.VISIBLE);
                    RequestOptions options = LogUtil.newRequestOptions().override(300, 300).dontTransform();
                    LogUtil.loadPrefixedPath(LogUtil.pathPrefix("file://"), items.get(position).photoItemArr.get(i).data4, Glide.with(context)).apply(options).into(holder.iv_photo2);
                }
                else if(i == 2) {
                    holder.iv_photo3.setVisibility(View.VISIBLE);
                    RequestOptions options = LogUtil.newRequestOptions().override(300, 300).dontTransform();
                    LogUtil.loadPrefixedPath(LogUtil.pathPrefix("file://"), items.get(position).photoItemArr.get(i).data4, Glide.with(context)).apply(options).into(holder.iv_photo3);
                } else {
                    // With five photos, i = 0, 1 and 2 fill the three slots, and i = 3 reaches
                    // this break.
                    break;
                }
            }
        } else {
            holder.ll_photo.setVisibility(View.GONE);
        }

        // The listener reads the holder's current adapter position when clicked rather than the
        // bind-time position, so it follows the row after moves. NO_POSITION means the holder has
        // no current item, and the click is ignored.
        holder.iv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if(position == RecyclerView.NO_POSITION) return;
                // All of the row's photos are passed, not only the three shown. pos is the index
                // of the tapped slot, here 0, so the detail screen opens on the first photo.
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                for(int i=0; i<items.get(position).photoItemArr.size(); i++) {
                    PhotoItem2 photoItem2 = new PhotoItem2();
                    photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                    photoItemArr.add(photoItem2);
                }
                // When the photo list is empty, nothing is started.
                if(items.get(position).photoItemArr.size() > 0) {
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("photoItemArr", photoItemArr);
                    intent.putExtra("pos", 0);
                    context.startActivity(intent);
                }
            }
        });
        // Works the same as the first slot, except pos is 1, so the detail screen opens on the
        // second photo.
        holder.iv_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if(position == RecyclerView.NO_POSITION) return;
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                for(int i=0; i<items.get(position).photoItemArr.size(); i++) {
                    PhotoItem2 photoItem2 = new PhotoItem2();
                    photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                    photoItemArr.add(photoItem2);
                }
                if(items.get(position).photoItemArr.size() > 0) {
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("photoItemArr", photoItemArr);
                    intent.putExtra("pos", 1);
                    context.startActivity(intent);
                }
            }
        });
        // Works the same as the first slot, except pos is 2, so the detail screen opens on the
        // third photo.
        holder.iv_photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if(position == RecyclerView.NO_POSITION) return;
                ArrayList<PhotoItem2> photoItemArr = new ArrayList<PhotoItem2>();
                for(int i=0; i<items.get(position).photoItemArr.size(); i++) {
                    PhotoItem2 photoItem2 = new PhotoItem2();
                    photoItem2.photo = items.get(position).photoItemArr.get(i).data4;
                    photoItemArr.add(photoItem2);
                }
                if(items.get(position).photoItemArr.size() > 0) {
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("photoItemArr", photoItemArr);
                    intent.putExtra("pos", 2);
                    context.startActivity(intent);
                }
            }
        });

        // ll_bottom appears only on the row bound at the last index. For example, with 4 items
        // that is position 3.
        if(items.size() - 1 == position) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }

        // A new DragTouchListener replaces the previous one on every bind. It consumes all events
        // on drag_view, and the tap it reports uses the holder's live adapter position rather than
        // the position passed here.
        holder.drag_view.setOnTouchListener(new DragTouchListener(this, holder, position));
    }
}
