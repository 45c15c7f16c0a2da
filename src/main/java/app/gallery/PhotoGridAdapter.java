/*
 * Grid adapter that turns a list of ImageItem records into square thumbnail cells, each with a
 * date label and a selection mark. The constructor fixes the cell size from the screen width and
 * reads text colour, date style and language once. getView reuses cells through a ViewHolder
 * stored as the view tag and loads each thumbnail with Glide. Tapping a selection area does not
 * change the item: it posts message 1000 with the position to the caller's Handler, which owns the
 * checked state. setListData swaps the list that getCount, getItem and getView all read.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppSettings;
import app.util.ReminderUtils;

import app.util.LogUtil;
import app.util.StringUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

public class PhotoGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int layoutRes;
    public ArrayList<ImageItem> items;

    /**
     * 0 means no custom colour; getView applies the colour only when it is non-zero.
     */
    public int textColor = 0;

    /**
     * The constructor always overwrites this with its Handler argument, and click messages go to
     * that handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When true, every cell hides its selection area.
     */
    public boolean hideCheck = false;

    /**
     * Side length in pixels of each square thumbnail, computed once in the constructor.
     */
    public int thumbSize = 0;

    /**
     * Passed to StringUtil.getTitleDateFormat to choose how each date label is formatted.
     */
    public int dateNotiType = 0;

    /**
     * Language code of the first configured locale, such as "en"; passed to the date formatter.
     */
    public String language = "";

    public PhotoGridAdapter(Context c, int layoutRes, ArrayList<ImageItem> data, Handler h, boolean hideCheck) {
        this.context = c;
        inflater = LayoutInflater.from(context);
    	this.layoutRes = layoutRes;
        items = data;
        handler = h;
        this.hideCheck = hideCheck;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A third of the screen width with integer division, then 10dp less. If 10dp converts to
        // 30 px, a 1080 px wide screen gives 360 - 30 = 330 px.
        thumbSize = metrics.widthPixels/3;
        thumbSize = (int)(thumbSize-StringUtil.convertDpToPixel(10, context));

        ReminderUtils.loadUserData(context);

        // Text colour and date type are read only when a font colour is set. Otherwise textColor
        // stays 0, the date keeps the layout's text colour, and dateNotiType stays 0.
        if(!ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
    		// Color.parseColor throws IllegalArgumentException on an unknown format, which would
    		// escape the constructor. "#000000" parses to 0xFF000000, which is non-zero and is
    		// applied, but "#00000000" parses to 0 and is treated as unset.
    		textColor = Color.parseColor(AppSettings.getInstance().fontColor);
    		dateNotiType = AppSettings.getInstance().dateNotiType;
      	}

        LocaleList localeList = context.getResources().getConfiguration().getLocales();
        Locale locale = localeList.get(0);
        language = locale.getLanguage();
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
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a recycled cell, so every per-item property below must be set again
        // on each call.
        View rowView = view;

        	ViewHolder holder;
        	if (rowView == null) {
        		// Font and thumbnail size are applied only when a cell is first created, because
        		// recycled cells keep them.
        		rowView = inflater.inflate(layoutRes, parent, false);
        		holder = new ViewHolder();
        		holder.thumbImage = (ImageView)rowView.findViewById(R.id.thumb_img);
        		holder.selectImage = (ImageView)rowView.findViewById(R.id.select_img);
                holder.dateText = (TextView)rowView.findViewById(R.id.tv_date);
        		holder.selectLayout = (RelativeLayout)rowView.findViewById(R.id.rl_select_img);

                ReminderUtils.setFontType(context, holder.dateText);

        		RelativeLayout.LayoutParams thumbSizeRayout = new RelativeLayout.LayoutParams(thumbSize,thumbSize);
        		holder.thumbImage.setLayoutParams(thumbSizeRayout);

        		rowView.setTag(holder);
        	} else {
        		holder = (ViewHolder) rowView.getTag();
        	}

            // Fields are read by position on every bind, so the list must not shrink while the
            // grid is showing it.
            String ImagePath = items.get(position).ImagePath;
            String ImageName = items.get(position).ImageName;
            String Orientation = items.get(position).Orientation;
            String OriImage = items.get(position).OriImage;
            String Width = items.get(position).Width;
            String Height = items.get(position).Height;

            // Integer.parseInt below needs a number, so an Orientation that nvl reduces to ""
            // becomes "0", meaning no rotation.
            if(ReminderUtils.nvl(Orientation).equals("")) Orientation = "0";
            if(textColor != 0) holder.dateText.setTextColor(textColor);

            try{
                // OriImageDate is taken as milliseconds since the epoch and formatted as
                // yyyy-MM-dd in the default time zone.
                Date currentTime = new Date((items.get(position).OriImageDate));
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                String currentDate = dt.format(currentTime);

                // An epoch date means the image has no known date
                if(ReminderUtils.nvl(currentDate).equals("1970-01-01")) {
                	holder.dateText.setText("");
                }else{
                	// Reformats the date for the locale language and dateNotiType.
                	currentDate = StringUtil.getTitleDateFormat(context, language, currentDate, 0, dateNotiType);
                	holder.dateText.setText(currentDate);
                }
            }catch(Exception E)
            {
            	// Any date formatting failure leaves the label blank instead of failing the whole
            	// cell.
            	holder.dateText.setText("");
            }

            if(hideCheck) {
            	holder.selectLayout.setVisibility(View.GONE);
            }else{
            	holder.selectLayout.setVisibility(View.VISIBLE);
            }

            if(items.get(position).Check==0) {
            	holder.selectImage.setImageResource(R.drawable.photo_check_off);
            }else{
            	holder.selectImage.setImageResource(R.drawable.photo_check_on);
            }

            // A new listener is set on each bind so it carries this position. The message has what
            // 1000, arg1 set to the position and obj set to the tapped view.
            holder.selectLayout.setOnClickListener(new View.OnClickListener() {
    			 @Override
    			 public void onClick(View v) {
    				 Message msg = handler.obtainMessage();
    				 msg.what = 1000;
    				 msg.arg1 = position;
    				 msg.obj = v;
    				 handler.sendMessage(msg);
    			 }
           });

            // From Android 10 on, the image is loaded by its content Uri rather than a file path.
            // Rotation is reset to 0 because a recycled cell may keep a rotation from an earlier
            // item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            	Glide.with(context)
					.load(items.get(position).ImageUri)
					.apply(LogUtil.getOptions().override(0, 300).dontTransform())
					.into(holder.thumbImage);
            	  holder.thumbImage.setRotation(0);
            }else {
                // "Y" loads the file downscaled and unrotated. Any other value loads it at full
                // size and rotates the view by Orientation degrees, e.g. "90" turns it a quarter
                // turn.
                if(ReminderUtils.nvl(OriImage).equals("Y")) {
            		Glide.with(context)
    					.load("file://"+ImagePath)
    					.apply(LogUtil.getOptions().override(0, 300).dontTransform())
    					.into(holder.thumbImage);
					holder.thumbImage.setRotation(0);
            	}else {
            		Glide.with(context)
    					.load("file://"+ImagePath)
    					.apply(LogUtil.getOptions().dontTransform())
    					.into(holder.thumbImage);
					holder.thumbImage.setRotation(Integer.parseInt(Orientation));
            	}
            }

        return rowView;
    }

	/**
	 * Only the reference is replaced; the grid redraws once the caller calls notifyDataSetChanged.
	 */
	public void setListData(ArrayList<ImageItem> data) {
		items = data;
	}

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order and are not stable when the
        // list changes.
        return position;
    }

    /**
     * Caches a cell's child views so recycled cells skip findViewById.
     */
    public class ViewHolder {
        public ImageView thumbImage;
        public ImageView selectImage;
        public TextView dateText;
        public RelativeLayout selectLayout;
    }

}
