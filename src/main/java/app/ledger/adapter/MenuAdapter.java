/*
 * Backs a slide-out menu list in which each PhotoItem becomes one row, labelled from data3, with
 * an icon chosen by matching data4 against a fixed set of keys. The constructor and setMuneItemArr
 * follow the same steps: store the list, reload user data through ReminderUtils when the font
 * color setting is empty, then parse the theme colors held by the AppSettings singleton. getView
 * inflates a row only when no recycled view is offered and otherwise reuses the ViewHolder stored
 * in the view's tag.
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
import android.widget.TextView;

import app.util.LogUtil;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class MenuAdapter extends BaseAdapter{

    public Context context;
    public LayoutInflater inflater;
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear on the
     * next redraw.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public MenuAdapter(Context context, ArrayList<PhotoItem> data, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;

        // 폰트 컬러 값이 없을때
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            // The reload runs before the color parsing below, which reads the same AppSettings
            // fields.
            ReminderUtils.loadUserData(this.context);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty setting, so each color setting must hold a form like "#RRGGBB" by this point; the
        // first bad value ends the constructor with that exception.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColor(AppSettings.getInstance().lineColor);

        int finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        int finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);
    }

    @Override
    public int getCount() {
        // The count follows the current list, so it changes as soon as setMuneItemArr swaps in
        // another list.
        return items.size();
    }

    @Override
    public PhotoItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an item when the list is swapped
        // or reordered.
        return i;
    }
    /**
     * Caches a row's label and icon views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView title;
        public ImageView icon;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if(view == null) {
            // 리스트 아이템을 스크롤 해 indicator에 의해서 구성된 뷰를 재사용하지 않는 경우에만 새로 생성
            view = inflater.inflate(R.layout.sliding_menu_select_item, parent, false);
            // holder 인스턴스 생성
            holder = new ViewHolder();

            // Lookups and the font type are applied only to newly inflated rows; a recycled row
            // keeps them.
            holder.title = (TextView) view.findViewById(R.id.tv_menu);
            ImageView go = (ImageView) view.findViewById(R.id.iv_next);
            holder.icon = (ImageView) view.findViewById(R.id.iv_menu);
            ReminderUtils.setFontType(context, holder.title);
            // holder 안에 inflate 한 view들을 담아둔다.
            view.setTag(holder);
        } else {
            // holder를 get
            holder = (ViewHolder) view.getTag();
        }
        // Every row, new or recycled, is rebound from the item at its position, so no label from
        // the row's earlier item remains.
        holder.title.setText(items.get(position).data3);

        // Keys are compared with equals on data4, so a null data4 throws NullPointerException; a
        // value matching none of the branches leaves the icon's current image unchanged.
        if(items.get(position).data4.equals("GROUP")){
            holder.icon.setImageResource(R.drawable.group_icon);
        } else if(items.get(position).data4.equals("MEMO")){
            holder.icon.setImageResource(R.drawable.memo);
        } else if(items.get(position).data4.equals("DDAY")){
            holder.icon.setImageResource(R.drawable.dday);
        } else if(items.get(position).data4.equals("CALENDAR")){
            holder.icon.setImageResource(R.drawable.calendar);
        } else if(items.get(position).data4.equals("SEARCH")){
            holder.icon.setImageResource(R.drawable.search);
        } else if(items.get(position).data4.equals("LEDGER")){
            holder.icon.setImageResource(R.drawable.ledger);
        } else if(items.get(position).data4.equals("LEDGER_CAL")){
            holder.icon.setImageResource(R.drawable.ledger_cal);
        } else if(items.get(position).data4.equals("TODAY_DIARY")){
            holder.icon.setImageResource(R.drawable.today_diary);
        } else if(items.get(position).data4.equals("THEMA")){
            holder.icon.setImageResource(R.drawable.palette_b);
        } else if(items.get(position).data4.equals("WIDGER")){
            holder.icon.setImageResource(R.drawable.widget);
        } else if(items.get(position).data4.equals("SETTING")){
            holder.icon.setImageResource(R.drawable.setting);
        } else if(items.get(position).data4.equals("LEDGER_ADD")){
            holder.icon.setImageResource(R.drawable.ledger_add_quick);
        } else if(items.get(position).data4.equals("ALL_CLOSE")){
            holder.icon.setImageResource(R.drawable.all_close_b);
        }
        return view;
    }

    /**
     * Replaces the list reference and repeats the constructor's settings reload and color parsing;
     * it does not notify the list view, so callers call notifyDataSetChanged afterwards for the
     * new rows to be drawn.
     */
    public void setMuneItemArr(ArrayList<PhotoItem> arr) {
        this.items = arr;

        // 폰트 컬러 값이 없을때
        if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData(this.context);
        }

        // An unreadable color string throws here as in the constructor, after items has already
        // been replaced.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseColor(AppSettings.getInstance().lineColor);

        int finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        int restoreBgColor = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        int deleteBgColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        int deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        int pinBgColor = Color.parseColor(AppSettings.getInstance().pinBgColor);

        int finishTextColor = Color.parseColor(AppSettings.getInstance().finishTextColor);
        int restoreTextColor = Color.parseColor(AppSettings.getInstance().restoreTextColor);
        int deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        int deferTextColor = Color.parseColor(AppSettings.getInstance().deferTextColor);
        int pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);
    }

}
