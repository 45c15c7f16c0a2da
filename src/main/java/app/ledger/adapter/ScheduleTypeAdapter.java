/*
 * Lists PhotoItem entries as tag chips, building a new TagView for each row inside a container
 * recycled from sch_type_item. The constructor turns four dimension resources into pixel sizes,
 * supplies default line and text colors when none are given, and picks a typeface from the
 * font-type setting. getView passes these values to each TagView, together with the item's data2
 * and data1 and a text color read from resources.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import app.calendar.view.TagView;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class ScheduleTypeAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
	
	public int itemWidth=0;;
	public int itemHeight=0;
	public int rowHeight=0;
	public int padding=0;
	
	public Typeface fontTypeface = null;
	
	public String lineColor="";
	/**
	 * Kept as color strings and passed unchanged to every TagView.
	 */
	public String textColor="";

	public ScheduleTypeAdapter(Context context,ArrayList<PhotoItem> item ,String lineColor ,String textColor) {

		this.context	= context;
		inflater 		= LayoutInflater.from (this.context);
		this.items =item;
		this.lineColor=lineColor;
		this.textColor=textColor;
		
		// getDimension returns pixels for the current display density as a float; the int cast
		// drops any fraction, so 52.5 becomes 52.
		itemWidth=(int)context.getResources().getDimension(R.dimen.dp100);
		itemHeight=(int)context.getResources().getDimension(R.dimen.dp26);
		rowHeight=(int)context.getResources().getDimension(R.dimen.dp30);
		padding=(int)context.getResources().getDimension(R.dimen.dp12);
		
		// An empty line color falls back to grey and an empty text color to black, so TagView
		// always receives a color string.
		if(ReminderUtils.nvl(lineColor).equals("")) this.lineColor="#BDBDBD";
		
		if(ReminderUtils.nvl(this.textColor).equals("")) this.textColor="#000000";
		
		try
		{
			// Font types 2 to 5 each select a bundled font; if that lookup returns null,
			// fontTypeface stays null. Any other type uses the default typeface.
			if(AppSettings.getInstance().fontType == 2){
				Typeface typeface = ResourcesCompat.getFont(context, R.font.font_medium);
				if(typeface!=null) fontTypeface = typeface;
			}
			else  if(AppSettings.getInstance().fontType == 3){
				Typeface typeface = ResourcesCompat.getFont(context, R.font.font_medium_ja);
				if(typeface!=null) fontTypeface = typeface;
			}
			else  if(AppSettings.getInstance().fontType == 4){
				Typeface typeface = ResourcesCompat.getFont(context, R.font.font_medium_ko2);
				if(typeface!=null) fontTypeface = typeface;
			}
			else  if(AppSettings.getInstance().fontType == 5){
				Typeface typeface = ResourcesCompat.getFont(context, R.font.font_medium_ja2);
				if(typeface!=null) fontTypeface = typeface;
			}
			else
				fontTypeface = Typeface.DEFAULT;
		}
		catch( Exception e){
			// A failed font lookup falls back to the default typeface, so a broken font setting
			// does not stop the adapter from being built.
			fontTypeface = Typeface.DEFAULT;
		}
		
		// Unlike the empty-color check in the other adapters, the user settings are reloaded here
		// every time, before the theme colors are parsed.
		ReminderUtils.loadUserData(context);
		
		// The parsed theme colors are not kept; parsing only fails fast on a bad color value.
		Color.parseColor(AppSettings.getInstance().topBgColor);
		Color.parseColor(AppSettings.getInstance().topFontColor);
		
		Color.parseColor(AppSettings.getInstance().bgColor);
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		Color.parseColor(AppSettings.getInstance().lineColor);
		
		Color.parseColor(AppSettings.getInstance().titleLineColor);
		
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
	}
	
	@Override
	public int getCount() {

		return items.size();
	}

	public class TypeViewHolder {
		public LinearLayout container;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TypeViewHolder holder;
			
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sch_type_item, parent, false);
			
			holder = new TypeViewHolder();		
			
			holder.container 	= (LinearLayout) convertView.findViewById(R.id.ll_type);
			
			convertView.setTag(holder);
		}

		else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		
		// Read again from the baseTextColor resource on every bind and passed as the last TagView
		// argument.
		int typeColor= StringUtil.getColor(context, R.color.baseTextColor);
		
		// The recycled container is emptied first; without this, each bind would add another
		// TagView next to the one left from the row's previous position.
		holder.container.removeAllViews();
		
		// Each chip fills the row's width and is rowHeight pixels tall, while TagView itself
		// receives the itemWidth and itemHeight sizes.
		LinearLayout.LayoutParams typeViewParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
		
		TagView typeView = new TagView(context,itemWidth,itemHeight
				,fontTypeface,lineColor,textColor,items.get(position).data2,padding
				,items.get(position).data1,typeColor);
		
		typeView.setLayoutParams(typeViewParam);
		
		holder.container.addView(typeView);		
		
		return convertView;
	}

	@Override
	public PhotoItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
