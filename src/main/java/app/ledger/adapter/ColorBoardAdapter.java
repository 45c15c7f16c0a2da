/*
 * Renders BoardPost entries as themed rows with a title, an author name, a date, download and view
 * counts, and up to three photos loaded through Glide. Theme values (text, point and line colors,
 * icon style, date format type) are parsed into fields by the constructor and again by
 * setColorBoardItemArr, and getView applies those fields on every bind, so a settings change
 * reaches the rows only after one of those two runs. A tap on a row's touch area or photo area
 * posts message 2055 with the row position to the supplied handler, which decides what happens
 * next.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.model.BoardPost;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class ColorBoardAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	/**
	 * Receives the tap messages built in getView's click listeners; onClick calls it directly, so
	 * it must be non-null by the time rows can be tapped.
	 */
	public Handler handler;
	
	/**
	 * These color ints are filled from AppSettings by the constructor and setColorBoardItemArr, so
	 * getView never parses color strings itself.
	 */
	public int textColor=0;
	public int lineColor=0;
	public int pointColor=0;
	public int iconStyle=0;
	public int dateType=0;
	
	public String language="";
	
	public ArrayList<BoardPost> items= new ArrayList<BoardPost>();
	
	public ColorBoardAdapter(Context context,ArrayList<BoardPost> item,final Handler handler) {
		this.context	= context;
		inflater 		= LayoutInflater.from (this.context);
		items=item;
		this.handler=handler;
		
		// Reload the settings when the font color is empty so the parseColor calls below, which
		// throw on a string they cannot read, get stored values.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		
		Color.parseColor(AppSettings.getInstance().topBgColor);
		textColor 	= Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor 	= Color.parseColor(AppSettings.getInstance().pointColor);
		lineColor	= Color.parseColor(AppSettings.getInstance().lineColor);
		AppSettings.getInstance();
		// In getView, 0 selects the white (_w) icon drawables and any other value selects the
		// plain ones.
		iconStyle	= AppSettings.getInstance().bgIcon;
		// The remaining theme colors are only parsed, which fails fast on a bad color value.
		Color.parseColor(AppSettings.getInstance().finishBgColor);
		Color.parseColor(AppSettings.getInstance().restoreBgColor);
		Color.parseColor(AppSettings.getInstance().deleteBgColor);
		Color.parseColor(AppSettings.getInstance().deferBgColor);
		Color.parseColor(AppSettings.getInstance().pinBgColor);
		Color.parseColor(AppSettings.getInstance().finishTextColor);
		Color.parseColor(AppSettings.getInstance().restoreTextColor);
		Color.parseColor(AppSettings.getInstance().deleteTextColor);
		Color.parseColor(AppSettings.getInstance().deferTextColor);
		Color.parseColor(AppSettings.getInstance().pinTextColor);
		
		// Passed on unchanged to StringUtil.getTitleDateFormat for every row's date text.
		dateType	= AppSettings.getInstance().dateNotiType;
		
		AppSettings.getInstance();
		// Only the language of the first configured locale is kept, and it is handed to the date
		// formatter; setColorBoardItemArr does not reread it.
		language=context.getResources().getConfiguration().getLocales().get(0).getLanguage();
	}
	
	@Override
	public int getCount() {

		return items.size();
	}

	public class ColorBoardViewHolder {
		public TextView titleView;
		public TextView nameView;
		public TextView dateView;
		
		public ImageView photo1View;
		public ImageView photo2View;
		public ImageView photo3View;
		
		public LinearLayout bottomLayout;
		public LinearLayout touchLayout;
		
		public ImageView downIcon;
		public TextView downView;
		
		public ImageView viewIcon;
		public TextView viewView;
		
		public LinearLayout photoLayout;
		public LinearLayout countLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ColorBoardViewHolder holder;
	
		// A null convertView means there is no row to recycle: inflate one, look up every child
		// view once into the holder, set the fonts once, and store the holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.color_board_item, parent, false);
			
			holder = new ColorBoardViewHolder();		
			
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name); // 이름
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			
			holder.photo1View = (ImageView) convertView.findViewById(R.id.iv_photo1);
			holder.photo2View = (ImageView) convertView.findViewById(R.id.iv_photo2);
			holder.photo3View = (ImageView) convertView.findViewById(R.id.iv_photo3);
			
			holder.bottomLayout	= (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.touchLayout	= (LinearLayout) convertView.findViewById(R.id.ll_touch);
			
			holder.downIcon	= (ImageView) convertView.findViewById(R.id.iv_down);
			holder.viewIcon	= (ImageView) convertView.findViewById(R.id.iv_view);
			
			holder.downView	= (TextView) convertView.findViewById(R.id.tv_down);
			holder.viewView	= (TextView) convertView.findViewById(R.id.tv_view);
			
			holder.photoLayout = (LinearLayout) convertView.findViewById(R.id.ll_photo);
			holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
			
			ReminderUtils.setFontType(context, holder.titleView);
			ReminderUtils.setFontType(context, holder.nameView);
			ReminderUtils.setFontType(context, holder.dateView);
			ReminderUtils.setFontType(context, holder.downView);
			ReminderUtils.setFontType(context, holder.viewView);
			
			convertView.setTag(holder);
		}

		else {
			holder = (ColorBoardViewHolder) convertView.getTag();
		}
		
		// Colors and icons are applied on every bind, not only at inflation, so recycled rows also
		// take values refreshed by setColorBoardItemArr.
		holder.titleView.setTextColor(textColor);
		holder.dateView.setTextColor(textColor);
		holder.nameView.setTextColor(pointColor);
		holder.downView.setTextColor(textColor);
		holder.viewView.setTextColor(textColor);
		
		holder.bottomLayout.setBackgroundColor(lineColor);
		
		if(iconStyle==0){
			holder.downIcon.setImageResource(R.drawable.color_down_w);
			holder.viewIcon.setImageResource(R.drawable.color_view_w);
		}
		else{
			holder.downIcon.setImageResource(R.drawable.color_down);
			holder.viewIcon.setImageResource(R.drawable.color_view);
		}
		
		holder.titleView.setText(items.get(position).title);
		holder.nameView.setText(items.get(position).name);
		
		// Made visible first on each bind because a recycled row may have been hidden by a
		// formatting failure at its earlier position.
		holder.countLayout.setVisibility(View.VISIBLE);
		
		try{
			holder.downView.setText(StringUtil.toNumFormat(items.get(position).down));
			holder.viewView.setText(StringUtil.toNumFormat(items.get(position).view));
		}
		catch(Exception e){
			holder.countLayout.setVisibility(View.GONE);
		}
		// regDate is formatted only when non-empty, using the device language, the fixed 0
		// argument and the stored dateType.
		if(!ReminderUtils.nvl(items.get(position).regDate).equals("")){
			String dtString=StringUtil.getTitleDateFormat(context,language, items.get(position).regDate,0,dateType);
			holder.dateView.setText(dtString);
		}
		
		// Clearing first cancels any request still pending from this view's previous position, so
		// a slow earlier image cannot land on the current row; when the photo field is empty the
		// view stays cleared.
		Glide.with(context).clear(holder.photo1View);
		if(!ReminderUtils.nvl(items.get(position).photo1).equals("")){
			// All three photos are loaded with the same options: fitCenter scaling with animation
			// and transformation turned off.
			Glide.with(context).load(items.get(position).photo1)
					.apply(new RequestOptions().fitCenter().dontAnimate().dontTransform())
					.into(holder.photo1View);	
		}
		
		Glide.with(context).clear(holder.photo2View);
		if(!ReminderUtils.nvl(items.get(position).photo2).equals("")){
			Glide.with(context).load(items.get(position).photo2)
					.apply(new RequestOptions().fitCenter().dontAnimate().dontTransform())
					.into(holder.photo2View);	
		}
		
		Glide.with(context).clear(holder.photo3View);
		if(!ReminderUtils.nvl(items.get(position).photo3).equals("")){
			Glide.with(context).load(items.get(position).photo3)
					.apply(new RequestOptions().fitCenter().dontAnimate().dontTransform())
					.into(holder.photo3View);	
		}
				
		// The listener is set again on every bind so that it captures the current position, not
		// the one the recycled row first had.
		holder.touchLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// obtainMessage takes a message from the shared pool already aimed at this
				// handler; arg1 lets the receiver look the post up with getItem.
				Message msg= handler.obtainMessage();
				msg.what=2055;
				msg.arg1=position;
				
				handler.sendMessage(msg);
			}
		});
		
		// The photo area sends exactly the same message as the touch area, so both react to a tap
		// in the same way.
		holder.photoLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Message msg= handler.obtainMessage();
				msg.what=2055;
				msg.arg1=position;
				
				handler.sendMessage(msg);
			}
		});
		
		return convertView;
	}

	@Override
	public BoardPost getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * Swaps in a new list and rereads the theme fields, so data and colors are refreshed together;
	 * the caller still has to call notifyDataSetChanged for the rows to redraw.
	 */
	public void setColorBoardItemArr(ArrayList<BoardPost> item){
		items=item;
		
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")){
			ReminderUtils.loadUserData(context);
		}
		
		Color.parseColor(AppSettings.getInstance().topBgColor);
		textColor 	= Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor 	= Color.parseColor(AppSettings.getInstance().pointColor);
		lineColor	= Color.parseColor(AppSettings.getInstance().lineColor);
		AppSettings.getInstance();
		iconStyle	= AppSettings.getInstance().bgIcon;
		Color.parseColor(AppSettings.getInstance().finishBgColor);
		Color.parseColor(AppSettings.getInstance().restoreBgColor);
		Color.parseColor(AppSettings.getInstance().deleteBgColor);
		Color.parseColor(AppSettings.getInstance().deferBgColor);
		Color.parseColor(AppSettings.getInstance().pinBgColor);
		Color.parseColor(AppSettings.getInstance().finishTextColor);
		Color.parseColor(AppSettings.getInstance().restoreTextColor);
		Color.parseColor(AppSettings.getInstance().deleteTextColor);
		Color.parseColor(AppSettings.getInstance().deferTextColor);
		Color.parseColor(AppSettings.getInstance().pinTextColor);
		
		dateType	= AppSettings.getInstance().dateNotiType;
		AppSettings.getInstance();
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they shift whenever the list is swapped or reordered.
		return position;
	}

}
