/*
 * Binds NewsItem entries to rows of the notice_list_item layout, each row showing a title, an
 * optional content line, a divider and a next-arrow icon. The constructor resolves the device's
 * first locale to a language code and parses the theme colors from AppSettings once. getView
 * reapplies those colors on each bind and reads an item's Korean fields when the code is "ko", its
 * English fields otherwise. The adapter attaches no click handling to rows, and the list is
 * replaced whole through setMemoItemArr.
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

import app.model.NewsItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class NoticeListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<NewsItem> items = new ArrayList<>();

    /**
     * Set once in the constructor; only the exact value "ko" picks title and content, any other
     * value, empty included, picks title_eng and contnet_eng.
     */
    public String language = "";

    public int fontColor = 0;
    public int lineColor = 0;
    public int pointColor = 0;
    /**
     * 0 selects the white next-arrow drawable, any other value the default one.
     */
    public int iconStyle = 0;


    public NoticeListAdapter(Context c, ArrayList<NewsItem> items, Handler mh) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.items = items;

        // Configuration.getLocales requires API level 24 or later, and only the first,
        // highest-priority locale decides the language.
        language = LogUtil.getLanguage(context.getResources().getConfiguration().getLocales().get(0));

        // An empty font color is taken to mean settings are not loaded yet, so user data is loaded
        // before any color is parsed.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(context);
        }
        int tbc = Color.parseColor(AppSettings.getInstance().topBgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        iconStyle = AppSettings.getInstance().bgIcon;

        // As with the colors above, each parse throws on a malformed string, so a bad finish,
        // restore, delete, defer or pin color setting makes construction fail.
        int finishbgc = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restorebgc = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int deletebgc = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int deferbgc = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinbgc = Color.parseColor(AppSettings.getInstance().pinBgColor);

        int finishtc = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restoretc = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int deletetc = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int defertc = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pintc = Color.parseColor(AppSettings.getInstance().pinTextColor);
    }

    /**
     * Swaps the reference only; the view updates once notifyDataSetChanged is called.
     */
    public void setMemoItemArr(ArrayList<NewsItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Cached child views of one row, kept in the row's tag so recycled rows skip findViewById.
     */
    public class NoticeHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public ImageView ivNext;
        public LinearLayout llLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listview = convertView;
        NoticeHolder holder;

        if (convertView == null) {
            listview = inflater.inflate(R.layout.notice_list_item, parent, false);

            holder = new NoticeHolder();
            holder.tvTitle = (TextView) listview.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) listview.findViewById(R.id.tv_content);
            holder.ivNext = (ImageView) listview.findViewById(R.id.iv_next);
            holder.llLine = (LinearLayout) listview.findViewById(R.id.ll_line);

            ReminderUtils.setFontType(context, holder.tvTitle);
            ReminderUtils.setFontType(context, holder.tvContent);

            listview.setTag(holder);
        }else{
            holder = (NoticeHolder) listview.getTag();
        }

        // Colors and icon are set on each bind rather than only at inflate time, so every row
        // shown takes this adapter's settings.
        holder.tvTitle.setTextColor(fontColor);
        holder.tvContent.setTextColor(pointColor);
        holder.llLine.setBackgroundColor(lineColor);
        if (iconStyle == 0) {
            holder.ivNext.setImageResource(R.drawable.next_w);
        } else {
            holder.ivNext.setImageResource(R.drawable.next);
        }

        if(ReminderUtils.nvl(language).equals("ko")) {
            holder.tvTitle.setText(items.get(position).title);
        } else {
            holder.tvTitle.setText(items.get(position).title_eng);
        }

        if(ReminderUtils.nvl(language).equals("ko")) {
            // Empty content hides the line instead of leaving a blank gap; the text is still set
            // in that branch so a recycled row keeps no earlier item's content.
            if(!ReminderUtils.nvl(items.get(position).content).equals("")){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(items.get(position).content);
            }else{
                holder.tvContent.setVisibility(View.GONE);
                holder.tvContent.setText(items.get(position).content);
            }
        } else{
            // Same rule for the English content field, read under its name contnet_eng.
            if(!ReminderUtils.nvl(items.get(position).contnet_eng).equals("")){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(items.get(position).contnet_eng);
            }else{
                holder.tvContent.setVisibility(View.GONE);
                holder.tvContent.setText(items.get(position).contnet_eng);
            }
        }


        return listview;
    }
}
