/*
 * Feeds a ListView of ledger entries to pick from; each row shows the entry name from data3, an
 * inout icon and a next arrow. The constructor and setMultiItemArr read the theme from the
 * AppSettings singleton, reloading user data first when the font color is blank. getView uses
 * iconStyle from that theme to choose the arrow drawable.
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

import app.util.LogUtil;
import app.model.PhotoItem;
import app.util.AppSettings;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

import static app.util.ReminderUtils.loadUserData;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setFontTypeBold;
import static app.util.ReminderUtils.setLedgerInoutIcon;

// 리스트 뷰용
public class SelectAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;

    public Context context = null;

    /**
     * Held by reference, so edits to the caller's list appear here; getView indexes it by
     * position.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public int iconStyle = 0;

    public SelectAdapter(Context context, ArrayList<PhotoItem> items, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(this.context);

        // 컬러 설정
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        // Each parseColor call throws IllegalArgumentException on a malformed string, so the
        // constructor fails unless every color setting read here is valid.
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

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
        // The row index is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final SelectViewHolder holder;

        // Views are inflated and cached only when no recycled row is given; a reused view brings
        // its holder along through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ledger_list_inout_select_item, viewGroup, false);
            holder = new SelectViewHolder();

            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.nextIcon = convertView.findViewById(R.id.iv_next);
            holder.topLayout = convertView.findViewById(R.id.ll_top);
            holder.bottomLayout = convertView.findViewById(R.id.ll_bottom);
            holder.iconView = convertView.findViewById(R.id.iv_icon);

            setFontTypeBold(context, holder.nameText);

            convertView.setTag(holder);

        } else {
            holder = (SelectViewHolder) convertView.getTag();

        }

        // Set on every call because a recycled row may have been drawn under an earlier iconStyle.
        if (iconStyle == 0)
            holder.nextIcon.setImageResource(R.drawable.next_w);
        else
            holder.nextIcon.setImageResource(R.drawable.next);

        holder.nameText.setText(items.get(position).data3);

        // The style argument is the constant 1, so the entry icon ignores iconStyle while the
        // arrow above follows it.
        holder.iconView.setImageResource(setLedgerInoutIcon( context, nvl(items.get(position).data7), 1, nvl(items.get(position).data6) ));

        // The top block shows only on the first row and the bottom block only on the last, so a
        // single item shows both. The else branches clear flags left on recycled views.
        if (position == 0)
            holder.topLayout.setVisibility(View.VISIBLE);
        else
            holder.topLayout.setVisibility(View.GONE);

        if (position == items.size() - 1)
            holder.bottomLayout.setVisibility(View.VISIBLE);
        else
            holder.bottomLayout.setVisibility(View.GONE);

        return convertView;
    }

    public class SelectViewHolder {
        public LinearLayout topLayout, bottomLayout;
        public ImageView nextIcon, iconView;
        public TextView nameText;
    }

    // 테마 변경시
    public void setMultiItemArr(ArrayList<PhotoItem> items) {
        // Swaps the list reference and re-reads the theme without calling notifyDataSetChanged, so
        // the caller must call it for the rows to redraw.
        this.items = items;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(context);

        // 컬러 설정
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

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
    }
}
