/*
 * Shows a list of saved colour themes, one row per PhotoItem: twelve round swatches painted from
 * the item's fields, an add button styled from two more fields, a date, and a download marker.
 * getView binds each row through a ColorItemHolder kept in the view's tag and posts click messages
 * to the handler given at construction. The font colour and icon mode come from AppSettings and
 * are cached in textColor and iconMode by the constructor, setAdapterThema and setColorItemArr.
 * Each swatch is painted in its own try block, so one bad value affects only that swatch.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class ThemeAdapter extends BaseAdapter
{
    public Context context;
    public LayoutInflater inflater; 			// 레이아웃XML을 읽어들여서 뷰객체로 생성		
    /**
     * Held by reference; getView and the click listeners read it at the time they run, so
     * replacing it through setColorItemArr changes what a later click resolves to.
     */
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
    /**
     * Font colour as a packed ARGB int, applied to every text in each row on every bind.
     */
    public int textColor = 0;
    /**
     * Zero selects the white variants delete_w and color_down_w in getView; any other value
     * selects delete and color_down.
     */
    public int iconMode  = 0;
    
    /**
     * Receives the row click messages built in getView; what 2042 carries the item's idx in arg1
     * and 2043 carries the row position. It must not be null by the time a row is clicked, since
     * onClick calls obtainMessage on it.
     */
    public Handler clickHandler;
    
	//==============================================================================
    // 아답터 생성
	//==============================================================================
    public ThemeAdapter(Context mContext, ArrayList<PhotoItem> itemArr, Handler mHandler)
    {
    	context = mContext;
    	inflater = LayoutInflater.from(mContext);	// XML 레이아웃을 객체로 변환	
    	this.items = itemArr;
    	this.clickHandler = mHandler;

    	if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
			ReminderUtils.loadUserData(context);

    	// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a font
    	// colour that is still unusable after loading makes the constructor fail.
    	textColor = Color.parseColor(AppSettings.getInstance().fontColor);
    	Color.parseColor(AppSettings.getInstance().pointColor);
    	LogUtil.colorOf(AppSettings.getInstance().lineColor);
    	
    	iconMode  = AppSettings.getInstance().bgIcon;
    }

	//==============================================================================
    @Override
    public int getCount()
    {
        return items.size();
    }

	//==============================================================================
    @Override
    public PhotoItem getItem(int position)
    {
        return items.get(position);
    }

	//==============================================================================
    @Override
    public long getItemId(int position)
    {
        // Ids are row positions; the delete message uses the item's idx instead.
        return position;
    }
    
	//==============================================================================
    @Override
    public View getView(final int position, View v, ViewGroup p)		
    {      
    	View view = v;

        final ColorItemHolder item;	
        // A null view means no row to recycle, so the layout is inflated and its views are found
        // and stored in a new holder set as the tag; otherwise the holder comes back from the tag
        // and only the binding below runs.
        if(view == null)
        {
        	view = inflater.inflate(R.layout.my_thema_item, p, false);
            
        	item = new ColorItemHolder();

        	LinearLayout color1Layout = (LinearLayout) view.findViewById(R.id.ll_color1);
        	LinearLayout color2Layout = (LinearLayout) view.findViewById(R.id.ll_color2);
        	LinearLayout color3Layout = (LinearLayout) view.findViewById(R.id.ll_color3);
        	LinearLayout color4Layout = (LinearLayout) view.findViewById(R.id.ll_color4);
        	LinearLayout color5Layout = (LinearLayout) view.findViewById(R.id.ll_color5);
        	LinearLayout color6Layout = (LinearLayout) view.findViewById(R.id.ll_color6);
        	LinearLayout color7Layout = (LinearLayout) view.findViewById(R.id.ll_color7);
        	LinearLayout color9Layout = (LinearLayout) view.findViewById(R.id.ll_color9);
        	LinearLayout color10Layout = (LinearLayout) view.findViewById(R.id.ll_color10);
        	LinearLayout color11Layout = (LinearLayout) view.findViewById(R.id.ll_color11);
        	LinearLayout color12Layout = (LinearLayout) view.findViewById(R.id.ll_color12);
        	LinearLayout color13Layout = (LinearLayout) view.findViewById(R.id.ll_color13);

        	item.colorIcon1 = (ImageView) view.findViewById(R.id.iv_color1);
        	item.colorIcon2 = (ImageView) view.findViewById(R.id.iv_color2);
        	item.colorIcon3 = (ImageView) view.findViewById(R.id.iv_color3);
        	item.colorIcon4 = (ImageView) view.findViewById(R.id.iv_color4);
        	item.colorIcon5 = (ImageView) view.findViewById(R.id.iv_color5);
        	item.colorIcon6 = (ImageView) view.findViewById(R.id.iv_color6);
        	item.colorIcon7 = (ImageView) view.findViewById(R.id.iv_color7);
        	item.colorIcon9 = (ImageView) view.findViewById(R.id.iv_color9);
        	item.colorIcon10 = (ImageView) view.findViewById(R.id.iv_color10);
        	item.colorIcon11 = (ImageView) view.findViewById(R.id.iv_color11);
        	item.colorIcon12 = (ImageView) view.findViewById(R.id.iv_color12);
        	item.colorIcon13 = (ImageView) view.findViewById(R.id.iv_color13);

        	LinearLayout color1GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide1);
        	LinearLayout color2GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide2);
        	LinearLayout color3GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide3);
        	LinearLayout color4GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide4);
        	LinearLayout color5GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide5);
        	LinearLayout color6GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide6);
        	LinearLayout color7GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide7);
        	LinearLayout color9GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide9);
        	LinearLayout color10GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide10);
        	LinearLayout color11GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide11);
        	LinearLayout color12GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide12);
        	LinearLayout color13GuideLayout = (LinearLayout) view.findViewById(R.id.ll_guide13);


        	item.colorText1 = (TextView) view.findViewById(R.id.tv_color1);
        	item.colorText2 = (TextView) view.findViewById(R.id.tv_color2);
        	item.colorText3 = (TextView) view.findViewById(R.id.tv_color3);
        	item.colorText4 = (TextView) view.findViewById(R.id.tv_color4);
        	item.colorText5 = (TextView) view.findViewById(R.id.tv_color5);
        	item.colorText6 = (TextView) view.findViewById(R.id.tv_color6);
        	item.colorText7 = (TextView) view.findViewById(R.id.tv_color7);
        	item.colorText9 = (TextView) view.findViewById(R.id.tv_color9);
        	item.colorText10 = (TextView) view.findViewById(R.id.tv_color10);
        	item.colorText11 = (TextView) view.findViewById(R.id.tv_color11);
        	item.colorText12 = (TextView) view.findViewById(R.id.tv_color12);
        	item.colorText13 = (TextView) view.findViewById(R.id.tv_color13);

        	LinearLayout addButtonLayout = (LinearLayout) view.findViewById(R.id.ll_add_btn);
        	item.addButton = (Button) view.findViewById(R.id.bt_add);
        	LinearLayout addButtonGuideLayout = (LinearLayout) view.findViewById(R.id.ll_add_btn_guide);
        	item.addText = (TextView) view.findViewById(R.id.tv_add_btn);

        	LinearLayout endLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        	item.bottomSpace = (LinearLayout)view.findViewById(R.id.ll_bottom_space);

        	item.dateText = (TextView) view.findViewById(R.id.tv_date);

        	item.deleteLayout = (RelativeLayout)view.findViewById(R.id.rl_delete);
        	item.deleteIcon  = (ImageView) view.findViewById(R.id.iv_delete);

        	item.touchLayout = (LinearLayout)view.findViewById(R.id.ll_touch);

        	item.downLayout = (RelativeLayout)view.findViewById(R.id.rl_down);
        	item.downIcon  = (ImageView) view.findViewById(R.id.iv_down);

			// Typefaces are set only when a row is inflated, since a recycled row keeps its
			// typeface; colours, by contrast, are reset below on every bind.
			ReminderUtils.setFontType(context, item.colorText1);
			ReminderUtils.setFontType(context, item.colorText2);
			ReminderUtils.setFontType(context, item.colorText3);
			ReminderUtils.setFontType(context, item.colorText4);
			ReminderUtils.setFontType(context, item.colorText5);
			ReminderUtils.setFontType(context, item.colorText6);
			ReminderUtils.setFontType(context, item.colorText7);
			ReminderUtils.setFontType(context, item.colorText9);
			ReminderUtils.setFontType(context, item.colorText10);
			ReminderUtils.setFontType(context, item.colorText11);
			ReminderUtils.setFontType(context, item.colorText12);
			ReminderUtils.setFontType(context, item.colorText13);

			ReminderUtils.setFontType(context, item.addText);
			ReminderUtils.setFontType(context, item.dateText);
        	
            view.setTag(item);
        } 
        else 			
        {
        	item = (ColorItemHolder) view.getTag();	
        }   

		// Reapplied on every bind so that a textColor changed by setAdapterThema reaches rows that
		// were inflated earlier.
		item.colorText1.setTextColor(textColor);
		item.colorText2.setTextColor(textColor);
		item.colorText3.setTextColor(textColor);
		item.colorText4.setTextColor(textColor);
		item.colorText5.setTextColor(textColor);
		item.colorText6.setTextColor(textColor);
		item.colorText7.setTextColor(textColor);
		item.colorText9.setTextColor(textColor);
		item.colorText10.setTextColor(textColor);
		item.colorText11.setTextColor(textColor);
		item.colorText12.setTextColor(textColor);
		item.colorText13.setTextColor(textColor);
		item.addText.setTextColor(textColor);
		item.dateText.setTextColor(textColor);

        // Set on every bind because a recycled row keeps the drawables it was last given.
        if(iconMode == 0)
        {
        	item.deleteIcon.setImageResource(R.drawable.delete_w);
        	item.downIcon.setImageResource(R.drawable.color_down_w);
        }
        else 
        {
        	item.deleteIcon.setImageResource(R.drawable.delete);
        	item.downIcon.setImageResource(R.drawable.color_down);
        }
        
        // The download marker shows only when data19, passed through nvl, is not the empty string;
        // visibility is set both ways because rows are recycled.
        String data19 = ReminderUtils.nvl(items.get(position).data19);
        if(!data19.equals(""))
		{
        	item.downLayout.setVisibility(View.VISIBLE);
		}
        else
		{
			item.downLayout.setVisibility(View.GONE);
		}

        try
        {
        	// Dashes become dots and the text is cut to its first 16 characters, so a 19-character
        	// value loses its last 3. A value shorter than 16 makes substring throw; the catch
        	// swallows it and the date view keeps its current text.
        	String dateText = ReminderUtils.nvl(items.get(position).data18);
        	dateText = dateText.replaceAll("-", ".");
        	dateText = dateText.substring(0, 16);
			item.dateText.setText(dateText);
        }
        catch (Exception e)
        {
        	
        }

        // Each swatch background must be a GradientDrawable. A different drawable type raises
        // ClassCastException and an unparsable colour string raises IllegalArgumentException;
        // either is caught and the swatch keeps its current colour. Swatches 1 to 7 take data3 to
        // data9, and swatches 9 and 10 take data11 and data12.
        try
        {
        	((GradientDrawable)item.colorIcon1.getBackground()).setColor(Color.parseColor(items.get(position).data3));
        }
        catch (Exception e)
        {
        	
        }
        
        try
        {
        	((GradientDrawable)item.colorIcon2.getBackground()).setColor(Color.parseColor(items.get(position).data4));
        }
        catch (Exception e)
        {
        	
        }        
        
        try
        {
        	((GradientDrawable)item.colorIcon3.getBackground()).setColor(Color.parseColor(items.get(position).data5));
        }
        catch (Exception e)
        {
        	
        }
        
        try
        {
        	((GradientDrawable)item.colorIcon4.getBackground()).setColor(Color.parseColor(items.get(position).data6));
        }
	    catch (Exception e)
	    {
	    	
	    }
	    
	    try
	    {
	    	((GradientDrawable)item.colorIcon5.getBackground()).setColor(Color.parseColor(items.get(position).data7));
	    }
	    catch (Exception e)
	    {
	    	
	    } 
	    
	    try
	    {
	    	((GradientDrawable)item.colorIcon6.getBackground()).setColor(Color.parseColor(items.get(position).data8));
	    }
	    catch (Exception e)
	    {
	    	
	    } 
	    
	    try
	    {
	    	((GradientDrawable)item.colorIcon7.getBackground()).setColor(Color.parseColor(items.get(position).data9));
	    }
	    catch (Exception e)
	    {
	    	
	    }
	    
	    try
	    {
	    	((GradientDrawable)item.colorIcon9.getBackground()).setColor(Color.parseColor(items.get(position).data11));
	    }
	    catch (Exception e)
	    {
	    	
	    }

	    try
	    {
	    	((GradientDrawable)item.colorIcon10.getBackground()).setColor(Color.parseColor(items.get(position).data12));
	    }
	    catch (Exception e)
	    {
	    	
	    }	

	    try
	    {
	    	int colorCode2;
	    	
	    	// Swatches 11 to 13 get a flag rather than a colour string: "0" paints white and any
	    	// other string paints black. For example, data13 "0" gives #ffffff and data13 "1"
	    	// gives #000000.
	    	if(ReminderUtils.nvl(items.get(position).data13).equals("0"))
            {
	    		colorCode2 = Color.parseColor("#ffffff");
            }
            else
            {
            	colorCode2 = Color.parseColor("#000000");
            }
	    	((GradientDrawable)item.colorIcon11.getBackground()).setColor(colorCode2);
	    }
	    catch (Exception e)
	    {
	    	
	    }	
	    
	    try
	    {
	    	int colorCode3;
	    	
	    	if(ReminderUtils.nvl(items.get(position).data14).equals("0"))
            {
	    		colorCode3 = Color.parseColor("#ffffff");
            }
            else
            {
            	colorCode3 = Color.parseColor("#000000");
            }
	    	((GradientDrawable)item.colorIcon12.getBackground()).setColor(colorCode3);
	    }
	    catch (Exception e)
	    {
	    	
	    }	
	    
	    try
	    {
	    	int colorCode4;
	    	
	    	if(ReminderUtils.nvl(items.get(position).data15).equals("0"))
            {
	    		colorCode4 = Color.parseColor("#ffffff");
            }
            else
            {
            	colorCode4 = Color.parseColor("#000000");
            }
	    	((GradientDrawable)item.colorIcon13.getBackground()).setColor(colorCode4);
	    }
	    catch (Exception e)
	    {
	    	
	    }	
	    
	    try
	    {
	    	// Only the exact value "W" selects the white add icon, which goes in the top compound
	    	// slot. The button background, also cast to GradientDrawable, is coloured from data17
	    	// after the icon is set, so a failing colour still leaves the icon in place.
	    	if(ReminderUtils.nvl(items.get(position).data16).equals("W"))
	    	{
	    		Drawable addImage = context.getResources().getDrawable(R.drawable.add_w);
		        item.addButton.setCompoundDrawablesWithIntrinsicBounds(null, addImage, null, null);
	    	}
	    	else 
	    	{
	    		Drawable addImage = context.getResources().getDrawable(R.drawable.add);
		        item.addButton.setCompoundDrawablesWithIntrinsicBounds(null, addImage, null, null);	
	    	}

	        ((GradientDrawable)item.addButton.getBackground()).setColor(Color.parseColor(items.get(position).data17));
	        
	    }
	    catch (Exception e)
	    {
	    	
	    } 	    
	    
	    // A new listener replaces the old one on every bind, so a recycled row reports the
	    // position it now shows; the item's idx is looked up only when the click happens.
	    item.deleteLayout.setOnClickListener(new View.OnClickListener()
        {      
            @Override
            public void onClick(View arg0)
            {
            	Message msg = clickHandler.obtainMessage();
                msg.what = 2042;
                msg.arg1 = items.get(position).idx;
                clickHandler.sendMessage(msg);
            }      
        });
	    
	    // Unlike the delete message, this one carries the row position rather than the item's idx.
	    item.touchLayout.setOnClickListener(new View.OnClickListener()
        {      
            @Override
            public void onClick(View arg0)
            {
            	Message msg = clickHandler.obtainMessage();
                msg.what = 2043;
                msg.arg1 = position;
                clickHandler.sendMessage(msg);
            }      
        });
	    
	    // Only the last row shows the extra bottom space. With four items, position 3 shows it and
	    // positions 0 to 2 hide it.
	    if((items.size() - 1) == position)
    	{
    		item.bottomSpace.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		item.bottomSpace.setVisibility(View.GONE);
    	}
	    
        return view;
    }
    
	//==============================================================================
    public void setAdapterThema()
    {
    	// Re-reads the settings-derived values without touching the list; rows pick up the new
    	// values the next time getView binds them.
    	if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
			ReminderUtils.loadUserData(context);

    	textColor = Color.parseColor(AppSettings.getInstance().fontColor);
    	Color.parseColor(AppSettings.getInstance().pointColor);
    	LogUtil.colorOf(AppSettings.getInstance().lineColor);
   	
    	iconMode  = AppSettings.getInstance().bgIcon;
    }

	//==============================================================================
    public void setColorItemArr(ArrayList<PhotoItem> itemArr)
    {
    	// Replaces the list and refreshes the same settings-derived values as setAdapterThema; it
    	// does not call notifyDataSetChanged itself.
    	this.items = itemArr;

    	if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
			ReminderUtils.loadUserData(context);

    	textColor = Color.parseColor(AppSettings.getInstance().fontColor);
    	Color.parseColor(AppSettings.getInstance().pointColor);
    	LogUtil.colorOf(AppSettings.getInstance().lineColor);
    	
    	iconMode  = AppSettings.getInstance().bgIcon;
    }
    
	//==============================================================================
    // 아답터 홀더
	//==============================================================================
    public class ColorItemHolder
    {
    	/**
    	 * Child views of one inflated row, found once in getView and reused when that row is
    	 * recycled; the numbers in the swatch and text field names match the layout ids they come
    	 * from.
    	 */
    	public ImageView colorIcon1;
    	public ImageView colorIcon2;
    	public ImageView colorIcon3;
    	public ImageView colorIcon4;
    	public ImageView colorIcon5;
    	public ImageView colorIcon6;
    	public ImageView colorIcon7;
    	public ImageView colorIcon9;
    	public ImageView colorIcon10;
    	public ImageView colorIcon11;
		public ImageView colorIcon12;
		public ImageView colorIcon13;

		public TextView colorText1;
		public TextView colorText2;
		public TextView colorText3;
		public TextView colorText4;
		public TextView colorText5;
		public TextView colorText6;
		public TextView colorText7;
		public TextView colorText9;
		public TextView colorText10;
		public TextView colorText11;
		public TextView colorText12;
		public TextView colorText13;

		public TextView addText;
    	public Button addButton;

    	/**
    	 * deleteLayout and touchLayout carry the click listeners that post messages 2042 and 2043.
    	 */
    	public RelativeLayout deleteLayout;
    	public ImageView deleteIcon;
    	public LinearLayout touchLayout;

    	public TextView dateText;

    	/**
    	 * Shown or hidden per row from data19; downIcon inside it follows iconMode.
    	 */
    	public RelativeLayout downLayout;
    	public ImageView downIcon;

    	/**
    	 * Visible only on the last row of the list.
    	 */
    	public LinearLayout bottomSpace;
    }
}
