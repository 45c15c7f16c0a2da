/*
 * Backs a list view with PhotoItem rows, showing each item's data1 text in one TextView of an
 * alert_list_item row. The constructor reloads the user settings when the stored font color is
 * empty, then parses the theme colors, so a malformed value throws before any row is built.
 * getView recycles row views through a holder kept in each view's tag, so the view lookup and font
 * setup run once per inflated row instead of on every bind.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.LogUtil;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

public class AlertListAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	
	/**
	 * The constructor replaces this default with the caller's own list object, so the adapter and
	 * the caller share one list; getCount and getView read it directly.
	 */
	public ArrayList<PhotoItem> items = new ArrayList<>();
	
	public AlertListAdapter(Context context,ArrayList<PhotoItem> item,final Handler handler) {
		this.context	= context;
		inflater 		= LayoutInflater.from (this.context);
		items=item;
		
		Locale locale=context.getResources().getConfiguration().getLocales().get(0);
		String country=locale.getCountry().toLowerCase();
		String language=locale.getLanguage();
		
		// An empty font color is taken to mean the user settings are not loaded yet; loading them
		// first gives the parseColor calls below stored values, since parseColor throws
		// IllegalArgumentException on a string it cannot read.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		
		// The parsed theme colors are not kept; parsing only fails fast on a bad color value.
		Color.parseColor(AppSettings.getInstance().topBgColor);
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		LogUtil.parseLineColor(AppSettings.getInstance().lineColor);
		Color.parseColor(AppSettings.finishBgColor);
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

	public class AlertViewHolder {
		public TextView titleView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AlertViewHolder holder;
	
		// With no view to recycle, the row is inflated without attaching it to the parent, because
		// the list attaches it itself; the holder then caches the looked-up view in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.alert_list_item, parent, false);
			
			holder = new AlertViewHolder();		
			
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_name); // 이름
			
			ReminderUtils.setFontType(context, holder.titleView);
			
			convertView.setTag(holder);
		}

		else {
			// A recycled row already has its holder in the tag; the text set below overwrites
			// whatever the row showed for its previous position.
			holder = (AlertViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(items.get(position).data1);
				
		return convertView;
	}

	@Override
	public PhotoItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so an item's id changes when items before it are added
		// or removed.
		return position;
	}
}
