/*
 * Binds PhotoItem records to rows that show the data4 text, a start~end date range built from
 * data6 and data7, and a repeat note when data10 is "Y". The constructor and setMultiItemArr store
 * the locale and dateNotiType that getView passes to StringUtil.getTitleDateFormat. Each row
 * caches its views in a BudgetViewHolder kept as the view tag. A tap on a row's delete area posts
 * a Message carrying the record's idx to the owner's Handler, so the actual removal happens
 * outside this adapter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class BudgetListAdapter extends BaseAdapter {
    public Context context;
	public LayoutInflater inflater;
	/**
	 * Held by reference; getView reads data4, data6, data7, data10, data12 and idx from each item.
	 */
	public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
	public Handler handler;
	public int backgroundColor = 0;
	/**
	 * Language code of the first configured locale; getView uses it together with dateNotiType to
	 * format the start and end dates.
	 */
	public String locale = "";
	public int dateNotiType = 0;

	/*********** Layout xml의 껍데기 역할 ViewHolder *************/
	public class BudgetViewHolder {
		public LinearLayout bottomLayout;
		public TextView budgetText;
		public TextView dateText;
		public RelativeLayout deleteLayout;
		public TextView repeatText;
	}

	/*************  CustomAdapter 생성자  *************/
    public BudgetListAdapter(Context context, ArrayList<PhotoItem> arr, Handler h) {
		this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so outside changes to arr reach getCount and
        // getView.
        items = arr;
		handler = h;

		// When fontColor is empty, ReminderUtils.loadUserData runs before the colours are parsed,
		// because Color.parseColor throws on strings it cannot parse.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.toColor(AppSettings.getInstance().lineColor);

		backgroundColor = Color.parseColor(AppSettings.bgColor);

		try {
			String t = AppSettings.getInstance().topBgColor;
			int bk = Color.parseColor("#75"+
					AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));

		} catch(Exception e) { }

		dateNotiType = AppSettings.getInstance().dateNotiType;

		AppSettings.getInstance();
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
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	/*************  리스트뷰에 보여지는 아이템  *************/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        BudgetViewHolder holder;
		// Inflation and font setup happen only for a new row; a recycled view reuses the holder
		// from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ledger_budget_list_item, parent, false);
            holder = new BudgetViewHolder();
			LinearLayout topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			LinearLayout infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
			holder.budgetText = (TextView) convertView.findViewById(R.id.tv_budget);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
			ImageView deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.repeatText = (TextView) convertView.findViewById(R.id.tv_repeat);

			ReminderUtils.setFontType(context, holder.budgetText);
			ReminderUtils.setFontType(context, holder.dateText);
			ReminderUtils.setFontType(context, holder.repeatText);

			convertView.setTag(holder);
        }else{
        	holder = (BudgetViewHolder) convertView.getTag();
        }

		// Both dates go through the same formatter with the same locale and dateNotiType and are
		// joined with "~" into a single range label.
		String sDate = StringUtil.getTitleDateFormat(context, locale, items.get(position).data6, 0, dateNotiType);
		String eDate = StringUtil.getTitleDateFormat(context, locale, items.get(position).data7, 0, dateNotiType);
		String date = sDate + "~" + eDate;

		holder.budgetText.setText(ReminderUtils.nvl(items.get(position).data4));
		holder.dateText.setText(date);

		// Only the exact string "Y" in data10 shows the repeat note; for example, a data12 of 3
		// gives "(3 " plus the budget_month_repeat text plus ")". Any other value hides the note,
		// which also resets recycled rows.
		if(ReminderUtils.nvl(items.get(position).data10).equals("Y")) {
			holder.repeatText.setVisibility(View.VISIBLE);
			holder.repeatText.setText("(" + items.get(position).data12 + " " +
					context.getResources().getString(R.string.budget_month_repeat) + ")");
		} else {
			holder.repeatText.setVisibility(View.GONE);
		}

		// Only the last position shows bottomLayout: with 3 items, position 2 shows it and
		// positions 0 and 1 hide it.
		if((items.size()-1) == position) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}

		// The listener is rebuilt on each bind and sends code 2054 with the item's idx field
		// rather than the row position, so the handler receives the record's own identifier.
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message msg = handler.obtainMessage();

				msg.what = 2054;
				msg.arg1 = items.get(position).idx;

				handler.sendMessage(msg);
			}
		});

		return convertView;	
	}

	public void setAdapterThema() {
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(context);
		}
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.colorOf(AppSettings.getInstance().lineColor);
	}

	/**
	 * Replaces the list by reference and rereads the background colour and dateNotiType; the
	 * locale is not reread, and notifyDataSetChanged is not called here.
	 */
	public void setMultiItemArr(ArrayList<PhotoItem> arr) {
		items = arr;

		if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(context);
		}
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.toColor(AppSettings.getInstance().lineColor);

		backgroundColor = Color.parseColor(AppSettings.bgColor);

		try {
			String t = AppSettings.getInstance().topBgColor;
			int bk = Color.parseColor("#75"+
					AppSettings.getInstance().topBgColor.substring(1, AppSettings.getInstance().topBgColor.length()));

		} catch(Exception e) { }

		dateNotiType = AppSettings.getInstance().dateNotiType;
		AppSettings.getInstance();
	}
}
