/*
 * Binds a list of PhotoItem records to rows that show a month label, three money-formatted amounts
 * and an optional forward amount, styled with colours read from the AppSettings singleton. The
 * constructor and setMultiItemArr copy theme colours, the icon choice and the date type into
 * fields. getView applies them to each recycled row through a BalanceViewHolder kept in the view
 * tag. Taps on a row's info or balance area are not handled here; they post a Message carrying the
 * row position to the Handler passed in by the owner. The mode argument decides whether data1 is
 * shown as a parsed month or as raw text.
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
import android.widget.ImageView;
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

public class BalanceListAdapter extends BaseAdapter {
    public Context context;
	public LayoutInflater inflater;
	/**
	 * Parsed colour ints for plain text and accents, refreshed by the constructor, setAdapterThema
	 * and setMultiItemArr and read on every getView, so a theme change shows on the next redraw.
	 */
	public int textColor = 0;
	public int pointColor = 0;
	public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
	/**
	 * In getView, a bgIcon of 0 selects the next_defer_w forward icon and any other value selects
	 * next_defer.
	 */
	public int bgIcon = 0;
	public int backgroundColor = 0;
	public Handler handler;
	public String locale = "";
	/**
	 * A mode of 1 makes getView parse data1 as a date and show its month; any other value shows
	 * data1 exactly as stored.
	 */
	public int mode = 0;
	/**
	 * For the ko and ja locales, dateNotiType values 3, 4, 8 and 9 make getView also run
	 * LogUtil.showFieldText after setting the number-plus-suffix month text.
	 */
	public int dateNotiType = 0;

	/*********** Layout xml의 껍데기 역할 ViewHolder *************/
	public class BalanceViewHolder {
		/**
		 * Views are looked up once per inflated row and kept in the row's tag, so recycled rows
		 * skip findViewById.
		 */
		public LinearLayout infoLayout;
		public TextView monthText;
		public TextView inTitleText;
		public TextView inText; //수입
		public LinearLayout inOutLine;
		public TextView outTitleText;
		public TextView outText; //지출
		public LinearLayout inOutLine2;
		public TextView totalTitleText;
		public TextView totalText; //합계
		public LinearLayout balanceLayout;
		public TextView forwardText;
		public ImageView forwardIcon;
		public LinearLayout bottomLayout;

		public LinearLayout forwardLayout;

	}

	/*************  CustomAdapter 생성자  *************/
    public BalanceListAdapter(Context context, ArrayList<PhotoItem> arr, Handler h, int mode) {
		this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so later changes to arr are seen by getCount
        // and getView.
        items = arr;
		handler = h;
		this.mode = mode;

		// When fontColor is empty, ReminderUtils.loadUserData runs before any colour is parsed;
		// Color.parseColor throws IllegalArgumentException on strings it cannot parse, an empty
		// one included.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		textColor = Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.colorOf(AppSettings.getInstance().lineColor);

		bgIcon = AppSettings.bgIcon;
		backgroundColor = Color.parseColor(AppSettings.getInstance().bgColor);
		dateNotiType = AppSettings.getInstance().dateNotiType;
		try {
			String t = AppSettings.getInstance().topBgColor;
			int bk = Color.parseColor("#75"+
					AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));

		} catch(Exception e) { }

		// Only the first configured locale is used; getView compares its language code with ko and
		// ja to choose the month format.
		locale = LogUtil.languageCodeOf(context.getResources().getConfiguration().getLocales().get(0));
	}

	/*************  CustomAdapter 갯수 설정  *************/
	@Override
	public int getCount() {
		return items.size();
	}

	/*************  idx 번째 아이템 얻기  *************/
	@Override
	public PhotoItem getItem(int idx) {
		return items.get(idx);
	}
	
	/*************  idx 번째 아이템의 ID값 얻기  *************/
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow list order and change when items are
		// inserted or removed.
		return position;
	}

	/*************  리스트뷰에 보여지는 아이템  *************/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        final BalanceViewHolder holder;
		// Inflation and font setup happen only for a new row; a recycled convertView already
		// carries its holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ledger_list_balance_item, parent, false);
            holder = new BalanceViewHolder();
			LinearLayout topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
			holder.monthText = (TextView) convertView.findViewById(R.id.tv_month);
			holder.inTitleText = (TextView) convertView.findViewById(R.id.tv_in_title);
			holder.inText = (TextView) convertView.findViewById(R.id.tv_in);
			holder.inOutLine = (LinearLayout) convertView.findViewById(R.id.ll_inout_line);
			holder.outTitleText = (TextView) convertView.findViewById(R.id.tv_out_title);
			holder.outText = (TextView) convertView.findViewById(R.id.tv_out);
			holder.inOutLine2 = (LinearLayout) convertView.findViewById(R.id.ll_inout_line2);
			holder.totalTitleText = (TextView) convertView.findViewById(R.id.tv_total_title);
			holder.totalText = (TextView) convertView.findViewById(R.id.tv_total);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.balanceLayout = (LinearLayout) convertView.findViewById(R.id.ll_balance);
			holder.forwardText = (TextView) convertView.findViewById(R.id.tv_forward);
			holder.forwardIcon = (ImageView) convertView.findViewById(R.id.iv_forward);
			holder.forwardLayout = (LinearLayout) convertView.findViewById(R.id.ll_forward);


			ReminderUtils.setFontTypeBold(context, holder.monthText);
			ReminderUtils.setFontType(context, holder.inTitleText);
			ReminderUtils.setFontType(context, holder.inText);
			ReminderUtils.setFontType(context, holder.outTitleText);
			ReminderUtils.setFontType(context, holder.outText);
			ReminderUtils.setFontType(context, holder.totalTitleText);
			ReminderUtils.setFontType(context, holder.totalText);
			ReminderUtils.setFontType(context, holder.forwardText);

			convertView.setTag(holder);
        }else{
        	holder = (BalanceViewHolder) convertView.getTag();
        }

		// If the info box background is null or not a GradientDrawable, the exception is
		// swallowed, the box keeps its look from the layout, and the colour settings below still
		// run.
		try {
			GradientDrawable shape = (GradientDrawable) holder.infoLayout.getBackground();
			shape.setStroke((int) StringUtil.convertDpToPixel((float) 1, context), pointColor);
			shape.setColor(backgroundColor);

		} catch(Exception e) {}

		// Colours are reapplied on every bind, not only at inflation, so recycled rows pick up
		// values refreshed by setAdapterThema.
		holder.inOutLine.setBackgroundColor(pointColor);
		holder.inOutLine2.setBackgroundColor(pointColor);
		holder.monthText.setTextColor(pointColor);
		holder.inTitleText.setTextColor(textColor);
		holder.inText.setTextColor(textColor);
		holder.outTitleText.setTextColor(textColor);
		holder.outText.setTextColor(textColor);
		holder.totalTitleText.setTextColor(textColor);
		holder.totalText.setTextColor(textColor);
		holder.forwardText.setTextColor(pointColor);

		if(mode == 1) {
			// Calendar.MONTH is zero-based, hence the +1 below: a March date gives 2, and the
			// label becomes 3 followed by the month string.
			Calendar cal = ReminderUtils.getDateCal(items.get(position).data1);

			if (ReminderUtils.nvl(locale).equals("ko")) {
				holder.monthText.setText((cal.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.month));
				if(dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9){
					LogUtil.showFieldText(cal, Calendar.MONTH, 1, holder.monthText);
				}
			} else if (ReminderUtils.nvl(locale).equals("ja")) {
				holder.monthText.setText((cal.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.month));
				if(dateNotiType == 3 || dateNotiType == 4 || dateNotiType == 8 || dateNotiType == 9){
					LogUtil.showFieldText(cal, Calendar.MONTH, 1, holder.monthText);
				}
			} else {
				// Other languages use LogUtil.showFieldText for the month label whatever
				// dateNotiType is.
				LogUtil.showFieldText(cal, Calendar.MONTH, 1, holder.monthText);
			}
		} else {
			holder.monthText.setText(items.get(position).data1);
		}

		// Listeners are set again on every bind so that a recycled row reports its current
		// position, not the one it was created for.
		holder.infoLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message msg = handler.obtainMessage();

				// Code 2057 with the position in arg1 lets the owner's handler tell an info tap
				// from a balance tap, which sends 2053.
				msg.what = 2057;
				msg.arg1 = position;

				handler.sendMessage(msg);
			}
		});

		holder.balanceLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message msg = handler.obtainMessage();

				msg.what = 2053;
				msg.arg1 = position;

				handler.sendMessage(msg);
			}
		});

		if(bgIcon == 0){
			holder.forwardIcon.setImageResource(R.drawable.next_defer_w);
		} else {
			holder.forwardIcon.setImageResource(R.drawable.next_defer);
		}

		// data2, data3 and data4 are each money-formatted into their own amount field.
		holder.inText.setText(StringUtil.toMoneyFormat(items.get(position).data2));
		holder.outText.setText(StringUtil.toMoneyFormat(items.get(position).data3));
		holder.totalText.setText(StringUtil.toMoneyFormat(items.get(position).data4));

		// Both branches set visibility because a recycled row may still carry the other state; a
		// data6 that nvl reports as empty hides the forward row.
		if(!ReminderUtils.nvl(items.get(position).data6).equals("")){
			holder.forwardLayout.setVisibility(View.VISIBLE);
			holder.forwardText.setText(StringUtil.toMoneyFormat(items.get(position).data6));
		} else {
			holder.forwardLayout.setVisibility(View.GONE);
		}

		// Only the last row shows bottomLayout: with 5 items, position 4 shows it and positions 0
		// to 3 hide it.
		if((items.size()-1) == position) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}

		return convertView;	
	}

	/**
	 * Refreshes only the text colour, accent colour and bgIcon; backgroundColor and dateNotiType
	 * change only through the constructor or setMultiItemArr. No redraw is requested here.
	 */
	public void setAdapterThema() {
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(context);
		}
		textColor = Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.colorOf(AppSettings.getInstance().lineColor);

		bgIcon = AppSettings.bgIcon;
	}

	/**
	 * Swaps in a new list by reference and rereads the same theme values as the constructor, but
	 * not the locale. notifyDataSetChanged is not called here.
	 */
	public void setMultiItemArr(ArrayList<PhotoItem> arr) {
		items = arr;

		if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(context);
		}
		textColor = Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.colorOf(AppSettings.getInstance().lineColor);

		bgIcon = AppSettings.bgIcon;

		backgroundColor = Color.parseColor(AppSettings.getInstance().bgColor);
		dateNotiType = AppSettings.getInstance().dateNotiType;
		try {
			String t = AppSettings.getInstance().topBgColor;
			int bk = Color.parseColor("#75"+
					AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));

		} catch(Exception e) { }
	}
}
