/*
 * Feeds the side menu list: each PhotoItem row shows its data3 label, an icon picked from its
 * data4 code, a drag handle and a remove button. The constructor reads the theme once, keeping the
 * text color and an icon style that chooses between the white drawable set (style 0) and the plain
 * set. A tap on remove posts message 2052 to the handler with the row position and the item's idx,
 * and the handler's owner performs the removal. setMenuItemArr swaps the list without rereading
 * the theme.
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

import app.util.LogUtil;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class SlidingMenuAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	
	public ArrayList<PhotoItem> items = new ArrayList<>();
	
	/**
	 * Receives message 2052 from the remove buttons; it is called directly in onClick, so it must
	 * be non-null while rows can be tapped.
	 */
	public Handler handler;
	
	public int textColor=0;
	public int iconStyle=0;
	
	public SlidingMenuAdapter(Context context,ArrayList<PhotoItem> item,Handler handler) {

		this.context	= context;
		inflater 		= LayoutInflater.from (this.context);
		this.items	=item;
		this.handler=handler;
		
		// An empty font color means the user settings are not loaded yet; loading them first gives
		// parseColor, which throws on a string it cannot read, stored values.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		
		// Only the text color and icon style are kept; the other colors are parsed to fail fast on a bad value.
		Color.parseColor(AppSettings.getInstance().topFontColor);
		Color.parseColor(AppSettings.getInstance().topBgColor);
		textColor 	= Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		LogUtil.parseMenuLineColor(AppSettings.getInstance().lineColor);

		// In getView, 0 selects the white (_w) drawables for the handle, remove and menu icons;
		// any other value selects the plain ones.
		iconStyle	= AppSettings.bgIcon;
	}

	/**
	 * Replaces the backing list only: the caller must call notifyDataSetChanged to redraw, and the
	 * text color and icon style stay as the constructor read them.
	 */
	public void setMenuItemArr(ArrayList<PhotoItem> item){
		items=item;
	}
	
	@Override
	public int getCount() {

		return items.size();
	}

	public class MenuViewHolder {
		public TextView menuText;
		public ImageView menuIcon;
		public ImageView handleIcon;
		
		public RelativeLayout removeLayout;
		public ImageView removeIcon;
		
		public LinearLayout bottomLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MenuViewHolder holder;
			
		// A null convertView means there is no row to recycle: inflate one, cache its child views
		// in the holder and store the holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sliding_menu_item, parent, false);
			
			holder = new MenuViewHolder();		
			
			holder.menuText 	= (TextView) convertView.findViewById(R.id.tv_menu);
			holder.menuIcon 	= (ImageView) convertView.findViewById(R.id.iv_menu);
			holder.handleIcon 	= (ImageView) convertView.findViewById(R.id.iv_handle);
			
			holder.removeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_remove);
			holder.removeIcon 	= (ImageView) convertView.findViewById(R.id.iv_remove);
			
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			
			ReminderUtils.setFontType(context, holder.menuText);
			
			convertView.setTag(holder);
		}

		else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		
		if(iconStyle==0){
			holder.handleIcon.setImageResource(R.drawable.drag_sort_w);
			holder.removeIcon.setImageResource(R.drawable.delete2_w);
		}
		else{
			holder.handleIcon.setImageResource(R.drawable.drag_sort);
			holder.removeIcon.setImageResource(R.drawable.delete2);
		}
		
		ReminderUtils.setFontType(context, holder.menuText);
		
		holder.menuText.setTextColor(textColor);
		
		holder.menuText.setText(items.get(position).data3);
		
		// data4 is compared with equals on itself, so it must be non-null. The SETTING entry gets
		// no remove button; every other code, including unknown ones, shows it, and the visibility
		// is set both ways because rows are recycled.
		if(items.get(position).data4.equals("SETTING")){
			holder.removeLayout.setVisibility(View.GONE);
		}
		else{
			holder.removeLayout.setVisibility(View.VISIBLE);
		}
		
		// Each known data4 code maps to one drawable in the chosen set, for example LEDGER_CAL
		// gives ledger_cal_w when iconStyle is 0; a code with no match sets no icon on this bind.
		if(iconStyle==0){// 화이트
			
			if(items.get(position).data4.equals("GROUP")){
				holder.menuIcon.setImageResource(R.drawable.group_icon_w);
			}
			else if(items.get(position).data4.equals("MEMO")){
				holder.menuIcon.setImageResource(R.drawable.memo_w);
			}
			else if(items.get(position).data4.equals("DDAY")){
				holder.menuIcon.setImageResource(R.drawable.dday_w);
			}
			else if(items.get(position).data4.equals("CALENDAR")){
				holder.menuIcon.setImageResource(R.drawable.calendar_w);
			}
			else if(items.get(position).data4.equals("SEARCH")){
				holder.menuIcon.setImageResource(R.drawable.search_w);
			}
			else if(items.get(position).data4.equals("LEDGER")){
				holder.menuIcon.setImageResource(R.drawable.ledger_w);
			}
			else if(items.get(position).data4.equals("LEDGER_CAL")){
				holder.menuIcon.setImageResource(R.drawable.ledger_cal_w);
			}
			else if(items.get(position).data4.equals("TODAY_DIARY")){
				holder.menuIcon.setImageResource(R.drawable.today_diary_w);
			}
			else if(items.get(position).data4.equals("THEMA")){
				holder.menuIcon.setImageResource(R.drawable.palette_w);
			}
			else if(items.get(position).data4.equals("WIDGER")){
				holder.menuIcon.setImageResource(R.drawable.widget_w);
			}
			else if(items.get(position).data4.equals("SETTING")){
				holder.menuIcon.setImageResource(R.drawable.setting_w);
			}
		}
		else {
			if(items.get(position).data4.equals("GROUP")){
				holder.menuIcon.setImageResource(R.drawable.group_icon);
			}
			else if(items.get(position).data4.equals("MEMO")){
				holder.menuIcon.setImageResource(R.drawable.memo);
			}
			else if(items.get(position).data4.equals("DDAY")){
				holder.menuIcon.setImageResource(R.drawable.dday);
			}
			else if(items.get(position).data4.equals("CALENDAR")){
				holder.menuIcon.setImageResource(R.drawable.calendar);
			}
			else if(items.get(position).data4.equals("SEARCH")){
				holder.menuIcon.setImageResource(R.drawable.search);
			}
			else if(items.get(position).data4.equals("LEDGER")){
				holder.menuIcon.setImageResource(R.drawable.ledger);
			}
			else if(items.get(position).data4.equals("LEDGER_CAL")){
				holder.menuIcon.setImageResource(R.drawable.ledger_cal);
			}
			else if(items.get(position).data4.equals("TODAY_DIARY")){
				holder.menuIcon.setImageResource(R.drawable.today_diary);
			}
			else if(items.get(position).data4.equals("THEMA")){
				holder.menuIcon.setImageResource(R.drawable.palette_b);
			}
			else if(items.get(position).data4.equals("WIDGER")){
				holder.menuIcon.setImageResource(R.drawable.widget);
			}
			else if(items.get(position).data4.equals("SETTING")){
				holder.menuIcon.setImageResource(R.drawable.setting);
			}
		}
		
		// arg1 carries the position and arg2 the item's idx. The listener reads items when the tap
		// happens, so that position must still exist in the list at that moment.
		holder.removeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg= handler.obtainMessage();
				msg.what=2052;
				msg.arg1=position;
				msg.arg2=items.get(position).idx;
				handler.sendMessage(msg);
			}
		});
		
		// The bottom layout appears only under the last row; with 5 items, only position 4 shows
		// it. It is switched both ways because a recycled row may have been the last one before.
		if(items.size()-1 ==position){
			holder.bottomLayout.setVisibility(View.VISIBLE);
		}
		else{
			holder.bottomLayout.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public PhotoItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when setMenuItemArr swaps in a list or the entries are
		// reordered.
		return position;
	}
}
