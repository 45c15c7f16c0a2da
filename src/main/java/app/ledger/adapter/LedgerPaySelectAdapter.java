/*
 * Feeds a list of payment methods to pick from. Each PhotoItem row shows its name, a method icon
 * and a next arrow, and top and bottom spacers frame the whole list. Theme settings are read from
 * AppSettings in the constructor and in setMultiItemArr, and of those only the icon mode changes
 * what getView draws.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class LedgerPaySelectAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied; the owner's changes appear after notifyDataSetChanged.
     */
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();

    /**
     * 0 selects the next_w arrow; any other value selects next.
     */
    public int bgIconMode = 0;

    public LedgerPaySelectAdapter(Context mContext, ArrayList<PhotoItem> multiItemArr, Handler handler) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        this.items = multiItemArr;

        // When the stored font color comes back empty through nvl, the user data is loaded before
        // the settings are read.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        bgIconMode = AppSettings.getInstance().bgIcon;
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
        return position;
    }

    /**
     * A recycled view returns its holder from the tag. A fresh one is inflated and gets its bold
     * font once. Arrow, name, icon and spacers are set on every bind because recycled views keep
     * their previous state.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        PaySelectViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ledger_list_pay_select_item, parent, false);
            holder = new PaySelectViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivNext = (ImageView) convertView.findViewById(R.id.iv_next);
            holder.llTop = (LinearLayout) convertView.findViewById(R.id.ll_top);
            holder.llBottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);

            ReminderUtils.setFontTypeBold(context,holder.tvName);

            convertView.setTag(holder);
        } else {
            holder = (PaySelectViewHolder) convertView.getTag();
        }

        if(bgIconMode == 0) {
            holder.ivNext.setImageResource(R.drawable.next_w);
        }else {
            holder.ivNext.setImageResource(R.drawable.next);
        }

        holder.tvName.setText(items.get(position).data3);

        // The method icon is resolved from data7 by setLedgerPayIcon, with 1 as the third argument
        // for every row.
        holder.ivIcon.setImageResource(ReminderUtils.setLedgerPayIcon(context, ReminderUtils.nvl(items.get(position).data7), 1));

        // llTop shows only on row 0 and llBottom only on the last row. A one-item list shows both,
        // since position 0 is then also size minus one.
        if(position == 0){
            holder.llTop.setVisibility(View.VISIBLE);
        }else{
            holder.llTop.setVisibility(View.GONE);
        }

        if(position == items.size() - 1){
            holder.llBottom.setVisibility(View.VISIBLE);
        }else{
            holder.llBottom.setVisibility(View.GONE);
        }



        return convertView;
    }

    public class PaySelectViewHolder {
        public TextView tvName;
        public ImageView ivNext;
        public ImageView ivIcon;
        public LinearLayout llTop;
        public LinearLayout llBottom;
    }

    /**
     * Replaces the list reference and re-reads the settings; among the fields, only bgIconMode
     * changes. Rows redraw only after the caller calls notifyDataSetChanged.
     */
    public void setMultiItemArr(ArrayList<PhotoItem> multiItemArr) {
        this.items = multiItemArr;

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }

        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        bgIconMode = AppSettings.getInstance().bgIcon;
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
    }
}
