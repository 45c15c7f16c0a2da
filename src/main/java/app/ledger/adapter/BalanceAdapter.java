/*
 * Feeds a ListView of balance totals, one row per PhotoItem, styled with colors read from the
 * AppSettings singleton. The constructor and setMultiItemArr both load these colors, reloading
 * user data first when the font color is blank. getView then applies the colors to each row, fills
 * the month label from data1 and fills the total from data4. A tap on a row's info area goes to
 * the supplied Handler as message 2059 with the row position in arg1, so the Handler's owner
 * decides what the tap does. displayMode is fixed at construction and picks how data1 is shown.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.res.Configuration;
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

import app.util.LogUtil;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;

import static app.util.StringUtil.convertDpToPixel;
import static app.util.ReminderUtils.getDateCal;
import static app.util.ReminderUtils.loadUserData;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setFontType;
import static app.util.ReminderUtils.setFontTypeBold;
import static app.util.StringUtil.toMoneyFormat;

// 합계용
public class BalanceAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;

    public Context context = null;

    /**
     * The colors are packed ARGB ints from Color.parseColor. displayMode 1 makes getView parse
     * data1 as a date, and any other value shows data1 as plain text.
     */
    public int fontColor = 0, pointColor = 0, bgColor = 0, displayMode = 0, dateNotiType = 0;

    /**
     * Held by reference, so edits to the caller's list appear here once the list view is told to
     * refresh.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public Handler handler = null;
    public String language = "";

    public BalanceAdapter(Context context, ArrayList<PhotoItem> items, Handler handler, int displayMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        this.handler = handler;
        this.displayMode = displayMode;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(this.context);

        // 컬러 설정
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        // Color.parseColor throws IllegalArgumentException on a malformed or unknown string, so
        // the constructor fails unless each of these settings holds a valid color such as
        // "#336699".
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

        LogUtil.colorFromHex(AppSettings.getInstance().lineColor);

        bgColor = Color.parseColor( AppSettings.getInstance().bgColor );

        dateNotiType = AppSettings.getInstance().dateNotiType;

        // 컬로 투명 조정
        try {
            String transColor = AppSettings.getInstance().topBgColor;
            Color.parseColor("#75" + transColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        }catch( Exception e ) {

        }

        final Configuration configuration = this.context.getResources().getConfiguration();

        // Only the first locale of the configuration decides the language code that getView
        // compares with "ko" and "ja".
        language = LogUtil.getLanguage( configuration.getLocales().get( 0 ) );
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
        // The row index doubles as the id, so ids change when items move and are not stable across
        // list edits.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final BalanceViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are cached in a holder tag. Otherwise the tagged holder is reused, so findViewById
        // runs only once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ledger_list_inout_balance_item, viewGroup, false);
            holder = new BalanceViewHolder();

            LinearLayout ll_top = convertView.findViewById(R.id.ll_top);
            holder.infoLayout = convertView.findViewById(R.id.ll_info);
            holder.monthText = convertView.findViewById(R.id.tv_month);
            holder.totalText = convertView.findViewById(R.id.tv_total);
            holder.bottomLayout = convertView.findViewById(R.id.ll_bottom);
            LinearLayout ll_total = convertView.findViewById(R.id.ll_total);

            setFontTypeBold(context, holder.monthText);
            setFontType(context, holder.totalText);

            convertView.setTag(holder);

        } else {
            holder = (BalanceViewHolder) convertView.getTag();

        }

        // The cast fails if the info background is not a GradientDrawable. That exception is
        // swallowed, and the row keeps the background from its layout.
        try {
            final GradientDrawable infoBg = (GradientDrawable) holder.infoLayout.getBackground();
            infoBg.setStroke((int) convertDpToPixel(1, context), pointColor);
            infoBg.setColor( bgColor );
        } catch (Exception e) {

        }

        holder.monthText.setTextColor(pointColor);
        holder.totalText.setTextColor(fontColor);

        if (displayMode == 1) {
            final Calendar dateCal = getDateCal(items.get(position).data1);

            if (nvl(language).equals("ko")) {
                // Calendar.MONTH is zero-based, hence the +1: a date in March gives 2, which is
                // shown as 3 followed by the month string.
                holder.monthText.setText( ( dateCal.get( Calendar.MONTH ) + 1 ) + context.getResources().getString(R.string.month) );

                // For these four dateNotiType values, the plain month label just set is replaced
                // through LogUtil.setDateText. Languages other than ko and ja always go through
                // setDateText.
                if (dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9)
                    LogUtil.setDateText(dateCal, Calendar.MONTH, 1, holder.monthText);
            } else if (nvl(language).equals("ja")) {
                holder.monthText.setText( ( dateCal.get( Calendar.MONTH ) + 1 ) + context.getResources().getString(R.string.month) );

                if (dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9)
                    LogUtil.setDateText(dateCal, Calendar.MONTH, 1, holder.monthText);
            } else
                LogUtil.setDateText(dateCal, Calendar.MONTH, 1, holder.monthText);
        } else {
            holder.monthText.setText(items.get(position).data1);
        }

        // A fresh listener is set on every bind because a recycled row would otherwise report the
        // position it was first bound to. The final position captured here is the row this view
        // shows now.
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 2059;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        holder.totalText.setText(toMoneyFormat(items.get(position).data4));

        // Only the last row shows the bottom block. The else branch is needed because a recycled
        // view may have been the last row before.
        if (items.size() - 1 == position)
            holder.bottomLayout.setVisibility(View.VISIBLE);
        else
            holder.bottomLayout.setVisibility(View.GONE);

        return convertView;
    }

    public class BalanceViewHolder {
        public LinearLayout infoLayout, bottomLayout;
        public TextView monthText, totalText;
    }

    /**
     * Re-reads only the font and point colors; bgColor, dateNotiType and language keep their
     * earlier values. Rows show the new colors only when they are next drawn.
     */
    public void setAdapterThema() {
        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(context);

        // 컬러 설정
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

        LogUtil.parseColorText(AppSettings.getInstance().lineColor);
    }

    // 테마 변경시
    public void setMultiItemArr(ArrayList<PhotoItem> items) {
        // No notifyDataSetChanged call is made here, so the caller must trigger it for the new
        // list and colors to appear.
        this.items = items;

        // 폰트 가져오지 못했을 경우 다시 읽어오기
        if(nvl(AppSettings.getInstance().fontColor).equals(""))
            loadUserData(context);

        // 컬러 설정
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

        LogUtil.colorFromHex(AppSettings.getInstance().lineColor);

        bgColor = Color.parseColor( AppSettings.getInstance().bgColor );

        dateNotiType = AppSettings.getInstance().dateNotiType;

        // 컬로 투명 조정
        try {
            String transColor = AppSettings.getInstance().topBgColor;
            Color.parseColor("#75" + transColor.substring(1, AppSettings.getInstance().topBgColor.length()));
        }catch( Exception e ) {

        }
    }
}
