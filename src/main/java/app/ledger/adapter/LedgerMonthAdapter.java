/*
 * Binds a list of month-grouped ledger entries to a PinnedSectionListView, where each row in the
 * shared items list is either a date header (itemType 0) or an entry (itemType 1). The constructor
 * and setMultiItemArr read colors from the AppSettings singleton into fields that getView applies
 * each time it binds a row. getView reuses views through ViewHolder tags, loads up to three photo
 * thumbnails with Glide, and sends row taps back to the owning screen as Handler messages. Photo
 * taps open PhotoDetailActivity directly with the row's full photo list.
 */
package app.ledger.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.model.PhotoGroup;
import app.model.PhotoItem2;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.util.PinnedSectionListView;

/**
 * Every row lookup indexes items by the list position, so items must match what the ListView was
 * last told about.
 */
public class LedgerMonthAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListener {

	/**
	 * Replaced by reference, not copied, in the constructor and in setMultiItemArr, so changes the
	 * caller makes to that list show up here.
	 */
	public ArrayList<PhotoGroup> items = new ArrayList<>();
	public LayoutInflater inflater;
	public Context context = null;
	/**
	 * Colors are ARGB ints from Color.parseColor, and bgIcon is an int flag where 0 picks the
	 * drawables ending in _w and any other value picks the alternate set.
	 */
	public int fontColor = 0, pointColor = 0, bgIcon = 0, bgColor = 0, dateBgColor = 0, disabledTextColor = 0;
	public boolean showGroupName = false;
	public Handler handler;
	/**
	 * Read from AppSettings and handed to StringUtil.getTitleDateFormat to format the header date
	 * text.
	 */
	public int dateNotiType = 0;
	/**
	 * Language code of the first configured locale, for example "en", used only for header date
	 * formatting.
	 */
	public String	language = "";

	/**
	 * Parses every theme color eagerly, so a malformed color string in AppSettings throws here
	 * rather than while binding rows.
	 */
	public LedgerMonthAdapter(Context context, ArrayList<PhotoGroup> items, Handler handler, boolean showGroupName) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.items = items;
		this.showGroupName = showGroupName;

		
		// Empty fontColor is taken to mean settings have not been loaded yet, so user data is
		// loaded before any color is parsed.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		bgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

		AppSettings app = AppSettings.getInstance();
		bgColor = Color.parseColor(app.bgColor);
		fontColor = Color.parseColor(app.fontColor);
		pointColor = Color.parseColor(app.pointColor);
		int lineColor = Color.parseColor(app.lineColor);
		bgIcon = app.bgIcon;
		int syncColor= Color.parseColor(app.finishBgColor);
		int cloudColor= Color.parseColor(app.restoreBgColor);
		int toRemindColor= Color.parseColor(app.deleteBgColor);
		int deferColor= Color.parseColor(app.deferBgColor);
		int pinColor= Color.parseColor(app.pinBgColor);
		int finishIconColor= Color.parseColor(app.finishTextColor);
		int restoreIconColor= Color.parseColor(app.restoreTextColor);
		int deleteIconColor= Color.parseColor(app.deleteTextColor);
		int deferIconColor= Color.parseColor(app.deferTextColor);
		int pinIconColor= Color.parseColor(app.pinTextColor);

		dateBgColor = Color.parseColor(app.titleLineColor);

		dateNotiType = AppSettings.getInstance().dateNotiType;

		// Puts "#75" in front of the hex digits after '#', giving an #AARRGGBB string whose alpha
		// byte is 75; for example "#3366CC" becomes "#753366CC". A value that already has eight
		// digits becomes ten digits and fails to parse, and an empty string fails in substring;
		// both fall back to bgColor.
		try{
			dateBgColor = Color.parseColor("#75"+AppSettings.getInstance().topBgColor.substring(1,AppSettings.getInstance().topBgColor.length()));
		}
		catch(Exception ex){
			dateBgColor = bgColor;
		}

		// Same alpha-prefix rule applied to the font color, falling back to a color resource when
		// parsing fails.
		try{
			disabledTextColor = Color.parseColor("#75"+AppSettings.getInstance().fontColor.substring(1,AppSettings.getInstance().fontColor.length()));
		}
		catch(Exception ex){
			disabledTextColor = StringUtil.getColor(context, R.color.disableTextColor);
		}

		// Locales are read once here, so a language change takes effect only when a new adapter is
		// built.
		language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
	}

	/**
	 * Swaps in a new row list and re-reads the theme colors but not bgColor, which keeps its
	 * constructor value and also serves as the dateBgColor fallback. It does not call
	 * notifyDataSetChanged itself.
	 */
	public void setMultiItemArr(ArrayList<PhotoGroup> items) {
		this.items = items;

		// Same lazy settings load as the constructor, so this also works if settings were cleared
		// in between.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

		AppSettings app = AppSettings.getInstance();
		fontColor = Color.parseColor(app.fontColor);
		pointColor = Color.parseColor(app.pointColor);
		int lineColor = Color.parseColor(app.lineColor);
		bgIcon = app.bgIcon;
		int syncColor= Color.parseColor(app.finishBgColor);
		int cloudColor= Color.parseColor(app.restoreBgColor);
		int toRemindColor= Color.parseColor(app.deleteBgColor);
		int deferColor= Color.parseColor(app.deferBgColor);
		int pinColor= Color.parseColor(app.pinBgColor);
		int finishIconColor= Color.parseColor(app.finishTextColor);
		int restoreIconColor= Color.parseColor(app.restoreTextColor);
		int deleteIconColor= Color.parseColor(app.deleteTextColor);
		int deferIconColor= Color.parseColor(app.deferTextColor);
		int pinIconColor= Color.parseColor(app.pinTextColor);

		dateBgColor = Color.parseColor(app.titleLineColor);

		dateNotiType = AppSettings.getInstance().dateNotiType;

		// If the top background color cannot be given the alpha prefix, the header pill falls back
		// to bgColor from construction.
		try{
			dateBgColor = Color.parseColor("#75"+AppSettings.getInstance().topBgColor.substring(1,AppSettings.getInstance().topBgColor.length()));
		}
		catch(Exception ex){
			dateBgColor = bgColor;
		}

		try{
			disabledTextColor = Color.parseColor("#75"+AppSettings.getInstance().fontColor.substring(1,AppSettings.getInstance().fontColor.length()));
		}
		catch(Exception ex){
			disabledTextColor = StringUtil.getColor(context, R.color.disableTextColor);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// itemType must be 0 or 1 to stay within getViewTypeCount; any other value leaves
		// convertView null in getView.
		return items.get(position).itemType;
	}

	/**
	 * Only the row at position 0 reports itself as pinned, whatever its item type.
	 */
	@Override
	public boolean isItemViewTypePinned(int position) {
		// return item type = 0
		return position == 0;
	}

	/**
	 * Caches child view lookups for one inflated row; only the fields for that row's type are
	 * filled, and the rest stay null.
	 */
	public class ViewHolder {

		public LinearLayout ll_date_top;
		public LinearLayout ll_date_root;
		public LinearLayout ll_top;
		public RelativeLayout rl_date;
		public LinearLayout ll_date;
		public TextView tv_date;

		public FrameLayout drag_view;
		public TextView tv_ledger;
		public TextView tv_pay;
		public ImageView iv_photo1;
		public ImageView iv_photo2;
		public ImageView iv_photo3;
		public LinearLayout ll_photo;
		public LinearLayout ll_bottom;
		public ImageView iv_icon;
		public TextView tv_pay_title;
		public TextView tv_ledger_group;
		public ImageView iv_pay_icon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The type decides both which layout is inflated and which branch binds the data, so a
		// recycled view always matches the holder fields it carries.
		int type = getItemViewType(position);

		ViewHolder holder = null;
		// The ListView passes back only views of the same view type, so the tag on a recycled view
		// is a holder built for this type.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
				case 0: {
					convertView = inflater.inflate(R.layout.ledger_month_list_date_item, parent, false);
					holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
					holder.rl_date = (RelativeLayout) convertView.findViewById(R.id.rl_date);
					holder.ll_date = (LinearLayout) convertView.findViewById(R.id.ll_date);
					holder.ll_date_root = (LinearLayout) convertView.findViewById(R.id.ll_date_root);
					holder.ll_date_top = (LinearLayout) convertView.findViewById(R.id.ll_date_top);
					ReminderUtils.setFontType(context, holder.tv_date);
					break;
				}
				case 1:
					convertView = inflater.inflate(R.layout.ledger_month_list_item, parent, false);
					holder.drag_view = (FrameLayout) convertView.findViewById(R.id.drag_view);
					holder.tv_ledger = (TextView) convertView.findViewById(R.id.tv_ledger);
					holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
					holder.ll_photo = (LinearLayout) convertView.findViewById(R.id.ll_photo);
					holder.iv_photo1 = (ImageView) convertView.findViewById(R.id.iv_photo1);
					holder.iv_photo2 = (ImageView) convertView.findViewById(R.id.iv_photo2);
					holder.iv_photo3 = (ImageView) convertView.findViewById(R.id.iv_photo3);
					holder.ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
					holder.tv_ledger_group = (TextView) convertView.findViewById(R.id.tv_ledger_group);
					holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
					holder.tv_pay_title = (TextView) convertView.findViewById(R.id.tv_pay_title);
					holder.iv_pay_icon = (ImageView) convertView.findViewById(R.id.iv_pay_icon);

					ReminderUtils.setFontType(context, holder.tv_ledger);
					ReminderUtils.setFontType(context, holder.tv_pay);
					ReminderUtils.setFontType(context, holder.tv_ledger_group);
					ReminderUtils.setFontType(context, holder.tv_pay_title);
					break;
			}

			// Storing the holder on the view lets later binds skip findViewById and font setup.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		switch (type) {
			case 0: {
				// data20 is passed through unchanged as the date source, together with the cached
				// language and dateNotiType.
				holder.tv_date.setText(StringUtil.getTitleDateFormat(context, language, items.get(position).data20, 0, dateNotiType));

				holder.tv_date.setTextColor(fontColor);
				holder.rl_date.setBackgroundColor(bgColor);
				holder.ll_date_root.setBackgroundColor(bgColor);
				// The date pill's background is recolored only when it is a GradientDrawable;
				// otherwise the exception is swallowed and the layout's own background stays.
				try{
					GradientDrawable shape = (GradientDrawable) holder.ll_date.getBackground();
					shape.setColor(dateBgColor);
				}
				catch(Exception ex){}

				// The spacer above a header is hidden for the first row only, so the list starts
				// flush with the top.
				if(position==0) holder.ll_date_top.setVisibility(View.GONE);
				else holder.ll_date_top.setVisibility(View.VISIBLE);

				break;
			}
			case 1: {
				holder.tv_ledger.setTextColor(fontColor);
				holder.tv_ledger_group.setTextColor(pointColor);
				holder.tv_pay_title.setTextColor(disabledTextColor);

				// A named icon is resolved by ReminderUtils using bgIcon and the data18 direction;
				// without a name, data18 equal to "IN" picks the income drawable and any other
				// value, including null, picks outcome.
				if (!ReminderUtils.nvl(items.get(position).iconName).equals("")) {
					holder.iv_icon.setImageResource(ReminderUtils.setLedgerInoutIcon(context, ReminderUtils.nvl(items.get(position).iconName), bgIcon, ReminderUtils.nvl(items.get(position).data18)));
				} else {
					// nvl makes a null data18 compare like an empty string, so it falls to the
					// outcome branch.
					if (ReminderUtils.nvl(items.get(position).data18).equals("IN")) {
						if (bgIcon == 0)
							holder.iv_icon.setImageResource(R.drawable.income_w);
						else
							holder.iv_icon.setImageResource(R.drawable.income_b);
					} else {
						if (bgIcon == 0)
							holder.iv_icon.setImageResource(R.drawable.outcome_w);
						else
							holder.iv_icon.setImageResource(R.drawable.outcome_b);
					}
				}

				// Amount color follows data23: "IN" and "OUT" each get their own color resource,
				// and any other value leaves whatever color the text view already has.
				if(ReminderUtils.nvl(items.get(position).data23).equals("IN")) {
					holder.tv_pay.setTextColor(StringUtil.getColor(context, R.color.ledger_in_color));
				}
				else if(ReminderUtils.nvl(items.get(position).data23).equals("OUT")) {
					holder.tv_pay.setTextColor(StringUtil.getColor(context, R.color.ledger_out_color));
				}
				holder.tv_ledger.setText(items.get(position).data10);
				holder.tv_pay.setText(StringUtil.toMoneyFormat(items.get(position).data9));
				// When data11 is present the title joins two parts, for example data8 "A" and
				// data11 "B" give "A - B"; otherwise data8 is shown alone.
				if(!ReminderUtils.nvl(items.get(position).data11).equals("")) {
					holder.tv_pay_title.setText(items.get(position).data8+" - "+ ReminderUtils.nvl(items.get(position).data11));
				}
				else {
					holder.tv_pay_title.setText(items.get(position).data8);
				}

				// The extra icon is shown only for data15 equal to "MONTHLY" and hidden otherwise,
				// so recycled rows do not keep a stale icon.
				if(ReminderUtils.nvl(items.get(position).data15).equals("MONTHLY")){
					holder.iv_pay_icon.setVisibility(View.VISIBLE);
					if (bgIcon == 0)
						holder.iv_pay_icon.setImageResource(R.drawable.installment_w);
					else
						holder.iv_pay_icon.setImageResource(R.drawable.installment);
				}
				else {
					holder.iv_pay_icon.setVisibility(View.GONE);
				}

				// showGroupName is fixed at construction and decides whether data4 appears under
				// the entry text.
				if (showGroupName) {
					holder.tv_ledger_group.setVisibility(View.VISIBLE);
					holder.tv_ledger_group.setText(items.get(position).data4);
				} else holder.tv_ledger_group.setVisibility(View.GONE);


				// A null or empty photo list hides the whole photo strip.
				if (items.get(position).photoItemArr != null && items.get(position).photoItemArr.size() > 0) {
					holder.ll_photo.setVisibility(View.VISIBLE);

					// Clearing and hiding all three slots first stops a recycled row from showing
					// pictures left over from its previous entry.
					holder.iv_photo1.setImageResource(0);
					holder.iv_photo2.setImageResource(0);
					holder.iv_photo3.setImageResource(0);

					holder.iv_photo1.setVisibility(View.GONE);
					holder.iv_photo2.setVisibility(View.GONE);
					holder.iv_photo3.setVisibility(View.GONE);

					// Fills slots in order and stops at the fourth photo; for example, five photos
					// show slots 1 to 3, and one photo shows only slot 1.
					for (int z = 0; z < items.get(position).photoItemArr.size(); z++) {
						if (z == 0) {
							holder.iv_photo1.setVisibility(View.VISIBLE);
							Glide.with(context).load("file://" + items.get(position).photoItemArr.get(z).data4).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo1);
						} else if (z == 1) {
							holder.iv_photo2.setVisibility(View.VISIBLE);
							Glide.with(context).load("file://" + items.get(position).photoItemArr.get(z).data4).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo2);
						} else if (z == 2) {
							holder.iv_photo3.setVisibility(View.VISIBLE);
							Glide.with(context).load("file://" + items.get(position).photoItemArr.get(z).data4).apply(new RequestOptions().override(300, 300).dontTransform()).into(holder.iv_photo3);
						} else {
							break;
						}
					}
				} else {
					holder.ll_photo.setVisibility(View.GONE);
				}

				// Listeners are rebuilt on every bind so they capture the current position rather
				// than the one the recycled view last held.
				holder.iv_photo1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<PhotoItem2> imgArr = new ArrayList<>();
						// The detail screen gets every photo of the entry, not only the three
						// shown, and "pos" tells it which one to open first: 0, 1 or 2 for the
						// three slots.
						for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
							PhotoItem2 item = new PhotoItem2();
							item.photo = items.get(position).photoItemArr.get(i).data4;

							imgArr.add(item);
						}
						// The screen opens only when the entry has at least one photo.
						if (items.get(position).photoItemArr.size() > 0) {
							Intent intent = new Intent(context, PhotoDetailActivity.class);
							intent.putExtra("photoItemArr", imgArr);
							intent.putExtra("pos", 0);
							context.startActivity(intent);
						}
					}
				});

				holder.iv_photo2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<PhotoItem2> imgArr = new ArrayList<>();
						for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
							PhotoItem2 item = new PhotoItem2();
							item.photo = items.get(position).photoItemArr.get(i).data4;

							imgArr.add(item);
						}
						if (items.get(position).photoItemArr.size() > 0) {
							Intent intent = new Intent(context, PhotoDetailActivity.class);
							intent.putExtra("photoItemArr", imgArr);
							intent.putExtra("pos", 1);
							context.startActivity(intent);
						}
					}
				});

				holder.iv_photo3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<PhotoItem2> imgArr = new ArrayList<>();
						for (int i = 0; i < items.get(position).photoItemArr.size(); i++) {
							PhotoItem2 item = new PhotoItem2();
							item.photo = items.get(position).photoItemArr.get(i).data4;

							imgArr.add(item);
						}
						if (items.get(position).photoItemArr.size() > 0) {
							Intent intent = new Intent(context, PhotoDetailActivity.class);
							intent.putExtra("photoItemArr", imgArr);
							intent.putExtra("pos", 2);
							context.startActivity(intent);
						}
					}
				});

				// A tap on the row body is passed to the handler as message 2051 with the position
				// in arg1, leaving the response to the screen that owns the handler.
				holder.drag_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Message msg = handler.obtainMessage();
						msg.what = 2051;
						msg.arg1 = position;
						msg.arg2 = 0;

						handler.sendMessage(msg);
					}
				});

				// The bottom block is visible only on the last row of the list and hidden on every
				// other row, including recycled ones.
				if(items.size()-1 == position){
					holder.ll_bottom.setVisibility(View.VISIBLE);
				}
				else {
					holder.ll_bottom.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}
}
