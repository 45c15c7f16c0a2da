/*
 * Binds a list of PhotoItem entries to rows of the noti_item layout, where each row shows at most
 * one of five panes (icon button, memo, D-day, today's schedule summary or empty-list message),
 * chosen by the item's data12 code. The constructor reads color and icon settings from
 * AppSettings, loading user data first when the font color is empty. It also asks RemindDao once
 * for today's total and finished reminder counts, which every schedule row then reuses. Touching a
 * row does nothing locally; it posts a message to the supplied Handler carrying the row's position
 * and the item's idx, so the owning screen decides what happens.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;

import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class NotiListAdapter extends BaseAdapter {
    public Context context;
    public Handler handler;
    public LayoutInflater inflater;
    /**
     * Backing list, held by reference rather than copied in both the constructor and
     * setNotiiItemArr, so later changes the caller makes to that list appear on the next bind.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    /**
     * Width given to every pane in getView, in pixels as LayoutParams expects; 0 or less keeps the
     * widths from the layout file.
     */
    public int itemWidth = 0;

    /**
     * Snapshot of today's counts taken in the constructor; swapping the list does not refresh
     * them, only building a new adapter does.
     */
    public int todayRemindCount = 0;
    public int todayFinishCount = 0;
    public int todayUnfinishedCount = 0;

    /**
     * Copied from AppSettings.bgIcon; 0 selects the white drag-handle drawable, any other value
     * the default one.
     */
    public int bgIconStyle = 0;

    public NotiListAdapter(Context c, ArrayList<PhotoItem> items, Handler mh, int width) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.items = items;
        handler = mh;
        itemWidth = width;

        // Settings count as not yet loaded when the font color reads empty through nvl, so user
        // data is loaded before the color strings below are parsed.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }
        // Color.parseColor throws on a malformed color string, so a bad stored setting makes
        // construction fail here instead of during binding.
        int tfc = Color.parseColor(AppSettings.getInstance().topFontColor);
        int tbc = Color.parseColor(AppSettings.getInstance().topBgColor);
        int nfc = Color.parseColor(AppSettings.getInstance().fontColor);
        int npc = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColorValue(AppSettings.getInstance().lineColor);

        bgIconStyle = AppSettings.bgIcon;

        // Both queries use the same currentDate string. Example: 5 reminders today with 3 finished
        // gives todayUnfinishedCount 2; with no reminders the subtraction is skipped and it stays
        // at its initial 0.
        RemindDao dao = new RemindDao(context);
        todayRemindCount = dao.getTodayRemindCount(StringUtil.currentDate());
        todayFinishCount = dao.getTodayRemindFinishCount(StringUtil.currentDate());
        if (todayRemindCount > 0) {
            todayUnfinishedCount = todayRemindCount - todayFinishCount;
        }

    }

    /**
     * Only the reference is swapped; the ListView redraws once notifyDataSetChanged is called, and
     * this method does not call it.
     */
    public void setNotiiItemArr(ArrayList<PhotoItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PhotoItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id; the item's own idx travels separately in the click
        // message.
        return position;
    }

    /**
     * Caches the child views of one inflated row so a recycled row skips findViewById; stored as
     * the row's tag.
     */
    public class NotiHolder {
        public RelativeLayout rlMemo;
        public LinearLayout llMemo;
        public TextView tvMemo;
        public ImageView ivHandle;
        public LinearLayout llIcon;
        public ImageButton ibMemo;
        public TextView tvTitle;
        public LinearLayout llSch;
        public TextView tvSch1;
        public TextView tvSch2;
        public TextView tvSch3;
        public LinearLayout llTouch;
        public TextView tvNoSch;
        public RelativeLayout rlNoItem;
        public TextView tvNoItem;
        public RelativeLayout rlDday;
        public LinearLayout llDday;  //line
        public TextView tvDday;        //dday
        public TextView tvDday2;        //type
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listview = convertView;
        NotiHolder holder;

        // Lookups and font setup happen only when a row is first inflated; a recycled convertView
        // already carries its holder in the tag.
        if (convertView == null) {
            listview = inflater.inflate(R.layout.noti_item, parent, false);
            holder = new NotiHolder();

            holder.rlMemo = (RelativeLayout) listview.findViewById(R.id.rl_memo);     //memo
            holder.llMemo = (LinearLayout) listview.findViewById(R.id.ll_memo);        //memo line
            holder.tvMemo = (TextView) listview.findViewById(R.id.tv_memo);         //memo title
            holder.ivHandle = (ImageView) listview.findViewById(R.id.iv_handle);       //drag handle

            holder.llIcon = (LinearLayout) listview.findViewById(R.id.ll_icon);    //icon
            holder.ibMemo = (ImageButton) listview.findViewById(R.id.ib_memo);      //icon image
            holder.tvTitle = (TextView) listview.findViewById(R.id.tv_title);         //icon title

            holder.llSch = (LinearLayout) listview.findViewById(R.id.ll_sch);    //calendar
            holder.tvSch1 = (TextView) listview.findViewById(R.id.tv_sch1);         //total count
            holder.tvSch2 = (TextView) listview.findViewById(R.id.tv_sch2);         //finish count
            holder.tvSch3 = (TextView) listview.findViewById(R.id.tv_sch3);         //unfinished count
            holder.llTouch = (LinearLayout) listview.findViewById(R.id.ll_touch);  //touch
            holder.tvNoSch = (TextView) listview.findViewById(R.id.tv_no_sch);       //no sch msg

            holder.rlNoItem = (RelativeLayout) listview.findViewById(R.id.rl_no_item);     //no item
            holder.tvNoItem = (TextView) listview.findViewById(R.id.tv_no_item);           //no item msg

            holder.rlDday = (RelativeLayout) listview.findViewById(R.id.rl_dday);     // dday
            holder.llDday = (LinearLayout) listview.findViewById(R.id.ll_dday);      //dday line
            holder.tvDday = (TextView) listview.findViewById(R.id.tv_dday);       //dday title
            holder.tvDday2 = (TextView) listview.findViewById(R.id.tv_dday2);       //dday type name

            ReminderUtils.setFontType(context, holder.tvMemo);
            ReminderUtils.setFontType(context, holder.tvTitle);
            ReminderUtils.setFontType(context, holder.tvSch1);
            ReminderUtils.setFontType(context, holder.tvSch2);
            ReminderUtils.setFontType(context, holder.tvSch3);
            ReminderUtils.setFontType(context, holder.tvNoSch);
            ReminderUtils.setFontType(context, holder.tvNoItem);

            ReminderUtils.setFontType(context, holder.tvDday);
            ReminderUtils.setFontType(context, holder.tvDday2);

            listview.setTag(holder);
        }else{
            holder = (NotiHolder) listview.getTag();
        }

        if (bgIconStyle == 0) {
            holder.ivHandle.setImageResource(R.drawable.drag_sort_w);
        } else {
            holder.ivHandle.setImageResource(R.drawable.drag_sort);
        }

        // One LayoutParams instance is shared by all five panes, giving each the width itemWidth
        // and the parent's full height.
        if (itemWidth > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rlMemo.setLayoutParams(lp);
            holder.llSch.setLayoutParams(lp);
            holder.llIcon.setLayoutParams(lp);
            holder.rlNoItem.setLayoutParams(lp);
            holder.rlDday.setLayoutParams(lp);  //dday
        }

        // Every pane is hidden first because a recycled row may still show its previous item's
        // pane; the chain below reveals at most one, and a data12 code matching none of its
        // branches leaves the row blank.
        holder.rlMemo.setVisibility(View.GONE);          //memo

        holder.llIcon.setVisibility(View.GONE);          //icon

        holder.llSch.setVisibility(View.GONE);          //calendar

        holder.rlNoItem.setVisibility(View.GONE);          //no item

        holder.rlDday.setVisibility(View.GONE);          //dday


        // Codes 0, 40, 60, 70 and 80 all reuse the icon pane and differ only in drawable and title
        // string.
        if (items.get(position).data12.equals("0")) {                 //add
            holder.llIcon.setVisibility(View.VISIBLE);
            holder.ibMemo.setImageResource(R.drawable.memo_add);
            holder.tvTitle.setText(R.string.noti_add);
        } else if (items.get(position).data12.equals("10")) {           //memo
            holder.rlMemo.setVisibility(View.VISIBLE);
            // data9 must be a string Color.parseColor accepts, otherwise binding this row throws.
            holder.llMemo.setBackgroundColor(Color.parseColor(items.get(position).data9));
            holder.tvMemo.setText(items.get(position).data3);
        } else if (items.get(position).data12.equals("20")) {
            holder.rlMemo.setVisibility(View.VISIBLE);
            holder.llMemo.setBackgroundColor(Color.parseColor(items.get(position).data9));
            holder.tvMemo.setText(items.get(position).data3);
        } else if (items.get(position).data12.equals("30")) {           //dday
            holder.rlDday.setVisibility(View.VISIBLE);
            holder.llDday.setBackgroundColor(Color.parseColor(items.get(position).data9));
            holder.tvDday.setText(items.get(position).data3);
            // The D-day type label comes from StringUtil.getddayType given today's date and the
            // item's data8.
            holder.tvDday2.setText(StringUtil.getddayType(context, StringUtil.currentDate(), items.get(position).data8));
        } else if (items.get(position).data12.equals("40")) {           //calendar add
            holder.llIcon.setVisibility(View.VISIBLE);
            holder.ibMemo.setImageResource(R.drawable.calendar_add);
            holder.tvTitle.setText(R.string.noti_cal);
        } else if (items.get(position).data12.equals("50")) {           //calendar
            holder.llSch.setVisibility(View.VISIBLE);

            // The no-schedule message starts hidden and takes the place of the three count lines
            // only when today has no reminders. Example: counts 5, 3 and 2 show as the total,
            // finish and unfinished labels, each followed by a space and its number.
            holder.tvNoSch.setVisibility(View.GONE);
            holder.tvSch1.setText(context.getResources().getString(R.string.noti_total) + " " + todayRemindCount);
            holder.tvSch2.setText(context.getResources().getString(R.string.noti_finish) + " " + todayFinishCount);
            holder.tvSch3.setText(context.getResources().getString(R.string.noti_no_finish) + " " + todayUnfinishedCount);
            if (todayRemindCount == 0) {
                holder.tvNoSch.setVisibility(View.VISIBLE);
                holder.tvSch1.setVisibility(View.GONE);
                holder.tvSch2.setVisibility(View.GONE);
                holder.tvSch3.setVisibility(View.GONE);
            }
        } else if (items.get(position).data12.equals("60")) {        //ledger
            holder.llIcon.setVisibility(View.VISIBLE);
            holder.ibMemo.setImageResource(R.drawable.ledger);
            holder.tvTitle.setText(R.string.noti_ledger);
        } else if (items.get(position).data12.equals("70")) {        //ledger add
            holder.llIcon.setVisibility(View.VISIBLE);
            holder.ibMemo.setImageResource(R.drawable.ledger_add_quick);
            holder.tvTitle.setText(R.string.noti_ledger_add);
        } else if (items.get(position).data12.equals("80")) {        //setting
            holder.llIcon.setVisibility(View.VISIBLE);
            holder.ibMemo.setImageResource(R.drawable.setting);
            holder.tvTitle.setText(R.string.noti_ledger_setting);
        } else if (items.get(position).data12.equals("-100")) {         //no item
            holder.rlNoItem.setVisibility(View.VISIBLE);
        }

        // tell the handler which item was touched
        holder.llTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is set on every bind, so a recycled row reports the position it
                // now shows. The message goes out under the what code 2040, with arg1 holding the
                // position captured at bind time and arg2 the idx read from items when the click
                // happens.
                Message msg = handler.obtainMessage();
                msg.what = 2040;
                msg.arg1 = position;
                msg.arg2 = items.get(position).idx;
                handler.sendMessage(msg);
            }
        });
        return listview;
    }
}
