/*
 * Renders ledger balance summaries in a ListView, one card per PhotoItem showing a month label
 * from data1 and income, expense and total amounts from data2, data3 and data4. The constructor
 * and setMultiItemArr read theme colors and the date display type from AppSettings into fields,
 * and getView applies them to recycled views held by BalanceViewHolder. Taps on a card or its
 * income or expense title are sent to the supplied Handler as what 2060, with the row position in
 * arg1 and the tapped area in arg2.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;

/**
 * Holds the live list reference passed in, not a copy, so changes made by the owner show on the
 * next getView after the list view is refreshed.
 */
public class LedgerBalanceAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();  //리스트 항목의 자료를 저장할 장소를 마련한다.
    public LayoutInflater inflater;
    public Handler handler;
    public String language = "";
    /**
     * viewType 1 makes getView parse data1 as a date; any other value shows data1 as plain text.
     */
    public int fontColor = 0, pointColor = 0, bgColor = 0, viewType = 0, dateNotiType = 0;


    public LedgerBalanceAdapter(Context mContext, ArrayList<PhotoItem> inItems, Handler inHandler, int inType) {
        context = mContext;
        inflater = LayoutInflater.from(mContext);
        items = inItems;
        handler = inHandler;
        viewType = inType;

        // When the stored font color reads as empty, user data is loaded first so the
        // Color.parseColor calls below get values; parseColor throws IllegalArgumentException on a
        // string it cannot parse, which would fail construction.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData((context));
        }

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.readLineColor(AppSettings.getInstance().lineColor);
        bgColor = Color.parseColor(AppSettings.bgColor);
        dateNotiType = AppSettings.getInstance().dateNotiType;

        try {
            int overlaysetAlpha = 117;
            Color.parseColor("#" + Integer.toHexString(overlaysetAlpha) + AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        } catch (Exception ignore) { }

        // The language code comes from the first locale of the current configuration and picks the
        // month-label branch in getView.
        language = LogUtil.getLanguageCode(context.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * Caches the row's child views in the inflated view's tag so findViewById runs only when a row
     * is first inflated.
     */
    public class BalanceViewHolder {
        public LinearLayout ll_info;
        public TextView tv_month;
        public TextView tv_in, tv_in_title, tv_out, tv_out_title, tv_total, tv_total_title;
        public LinearLayout ll_inout_line, ll_bottom, ll_inout_line2, ll_in_title, ll_out_title;
    }

    //<ListView> ~~~~~~~~~어댑터가 반드시갖추어야 할 4가지 함수.....................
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
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates and sets fonts only for a new row; a recycled convertView keeps its holder and
        // fonts, so only colors, text, listeners and visibility are reapplied below.
        BalanceViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ledger_list_pay_balance_item, parent, false);
            holder = new BalanceViewHolder();

            convertView.findViewById(R.id.ll_top);
            holder.ll_info = convertView.findViewById(R.id.ll_info);
            holder.tv_month = convertView.findViewById(R.id.tv_month);
            holder.tv_in_title = convertView.findViewById(R.id.tv_in_title);
            holder.tv_in = convertView.findViewById(R.id.tv_in);
            holder.ll_inout_line = convertView.findViewById(R.id.ll_inout_line);
            holder.tv_out_title = convertView.findViewById(R.id.tv_out_title);
            holder.tv_out = convertView.findViewById(R.id.tv_out);
            holder.ll_inout_line2 = convertView.findViewById(R.id.ll_inout_line2);
            holder.tv_total_title = convertView.findViewById(R.id.tv_total_title);
            holder.tv_total = convertView.findViewById(R.id.tv_total);
            holder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
            convertView.findViewById(R.id.ll_balance);
            holder.ll_in_title = convertView.findViewById(R.id.ll_in_title);
            holder.ll_out_title = convertView.findViewById(R.id.ll_out_title);
            ReminderUtils.setFontTypeBold(context, holder.tv_month);
            ReminderUtils.setFontType(context, holder.tv_in_title);
            ReminderUtils.setFontType(context, holder.tv_in);
            ReminderUtils.setFontType(context, holder.tv_out_title);
            ReminderUtils.setFontType(context, holder.tv_out);
            ReminderUtils.setFontType(context, holder.tv_total_title);
            ReminderUtils.setFontType(context, holder.tv_total);
            convertView.setTag(holder);
        }
        else {
            holder = (BalanceViewHolder) convertView.getTag();
        }

        // The card background is expected to be a GradientDrawable; if it is not, the cast throws,
        // the exception is dropped and the layout's own background stays. The stroke is 1dp
        // converted to pixels in the point color.
        try {
            GradientDrawable gradDrawable = (GradientDrawable) holder.ll_info.getBackground();
            gradDrawable.setStroke((int) StringUtil.convertDpToPixel(1, context), pointColor);
            gradDrawable.setColor(bgColor);
        } catch (Exception ignore) { }

        holder.ll_inout_line.setBackgroundColor(pointColor);
        holder.ll_inout_line2.setBackgroundColor(pointColor);

        holder.tv_month.setTextColor(pointColor);
        holder.tv_in_title.setTextColor(fontColor);
        holder.tv_in.setTextColor(fontColor);
        holder.tv_out_title.setTextColor(fontColor);
        holder.tv_out.setTextColor(fontColor);
        holder.tv_total_title.setTextColor(fontColor);
        holder.tv_total.setTextColor(fontColor);

        // Calendar.MONTH is zero-based, hence the +1: a data1 date in March gives 2, shown as "3"
        // followed by the month string. For Korean or Japanese with dateNotiType 3, 4, 8 or 9, and
        // for every other language, the row's calendar and view are also passed to
        // LogUtil.setCalendarFieldText.
        if (viewType == 1) {
            Calendar cal = ReminderUtils.getDateCal(items.get(position).data1);
            if (ReminderUtils.nvl(language).equals("ko")) {
                holder.tv_month.setText((cal.get(Calendar.MONTH)+1)+context.getResources().getString(R.string.month));
                if (dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9) {
                    LogUtil.setCalendarFieldText(cal, Calendar.MONTH, 1, holder.tv_month);
                }
            } else if (ReminderUtils.nvl(language).equals("ja")) {
                holder.tv_month.setText(cal.get(Calendar.MONTH) + 1 + context.getResources().getString(R.string.month));
                if (dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9) {
                    LogUtil.setCalendarFieldText(cal, Calendar.MONTH, 1, holder.tv_month);
                }
            } else {
                LogUtil.setCalendarFieldText(cal, Calendar.MONTH, 1, holder.tv_month);
            }

        } else {
            holder.tv_month.setText(items.get(position).data1);
        }

        // All three listeners send what 2060 with the bind-time position in arg1; arg2 is 0 for
        // the whole card, 1 for the income title and 2 for the expense title. They are replaced on
        // every getView, so a recycled row never reports an old position.
        holder.ll_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Message msg = handler.obtainMessage();
                msg.what = 2060;
                msg.arg1 = position;
                msg.arg2 = 0;
                handler.sendMessage(msg);
            }
        });

        holder.ll_in_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Message msg = handler.obtainMessage();
                msg.what = 2060;
                msg.arg1 = position;
                msg.arg2 = 1;
                handler.sendMessage(msg);
            }
        });

        holder.ll_out_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Message msg = handler.obtainMessage();
                msg.what = 2060;
                msg.arg1 = position;
                msg.arg2 = 2;
                handler.sendMessage(msg);
            }
        });

        holder.tv_in.setText(StringUtil.toMoneyFormat(items.get(position).data2));
        holder.tv_out.setText(StringUtil.toMoneyFormat(items.get(position).data3));
        holder.tv_total.setText(StringUtil.toMoneyFormat(items.get(position).data4));

        // Only the last row shows the bottom area; with 5 items only position 4 does. Both
        // branches set visibility because a recycled view keeps whatever the previous row had.
        if (items.size() -1 == position) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Rereads only fontColor and pointColor; bgColor and dateNotiType keep their earlier values.
     * It does not call notifyDataSetChanged, so visible rows keep old colors until redrawn.
     */
    public void setAdapterThema() {

        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData((context));
        }

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.parseLineColor(AppSettings.getInstance().lineColor);
    }

    /**
     * Swaps in a new list and rereads the same theme values as the constructor; the caller has to
     * trigger notifyDataSetChanged for the change to appear.
     */
    public void setMultiItemArr(ArrayList<PhotoItem> list) {
        items = list;
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
            ReminderUtils.loadUserData((context));
        }
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        LogUtil.readLineColor(AppSettings.getInstance().lineColor);
        bgColor = Color.parseColor(AppSettings.bgColor);

        dateNotiType = AppSettings.getInstance().dateNotiType;

        try {
            int overlaysetAlpha = 117;
            Color.parseColor("#" + Integer.toHexString(overlaysetAlpha) + AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        } catch (Exception ignore) { }
    }
}
