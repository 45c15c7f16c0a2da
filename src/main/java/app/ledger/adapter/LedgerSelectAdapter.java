/*
 * Fills a list with one row per PhotoItem, showing its data3 text as the row name, a forward arrow
 * whose drawable depends on the saved icon mode, and divider lines that appear only above the
 * first row and below the last. The constructor and setMultiItemArr both store the caller's list
 * and refresh iconMode from AppSettings, loading user data first when the font colour setting is
 * empty. getView then reads only that cached mode and the list. Rows are recycled through a
 * SelectItemHolder kept in each view's tag, so child views are looked up once per inflated row.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class LedgerSelectAdapter extends BaseAdapter
{
    public Context context;
    public LayoutInflater inflater;	// 레이아웃XML을 읽어들여서 뷰객체로 생성		
    /**
     * Holds the caller's list by reference, so getCount and getView follow later changes made to
     * that same list; the empty list created here is replaced in the constructor.
     */
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
    /**
     * Zero selects the white arrow drawable next_w in getView; any other value selects next.
     */
    public int iconMode = 0;

	//==============================================================================
    // 아답터 생성
	//==============================================================================
    public LedgerSelectAdapter(Context mContext, ArrayList<PhotoItem> itemArr, Handler callbackHandler)
    {
    	context = mContext;
    	inflater = LayoutInflater.from(mContext);	// XML 레이아웃을 객체로 변환	
    	this.items = itemArr;

		// When nvl(fontColor) is empty, user data is loaded first, so the AppSettings colour reads
		// below are not made on an empty value.
		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
			ReminderUtils.loadUserData(context);

    	Color.parseColor(AppSettings.getInstance().topBgColor);
    	Color.parseColor(AppSettings.getInstance().fontColor);
    	Color.parseColor(AppSettings.getInstance().pointColor);
    	LogUtil.colorOf(AppSettings.getInstance().lineColor);

    	// Cached once here; getView reads only this field, so a later change to AppSettings.bgIcon
    	// shows only after setMultiItemArr runs.
    	iconMode 	             = AppSettings.getInstance().bgIcon;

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
    }

	//==============================================================================
    // 아답터 데이터 변경 및 설정
	//==============================================================================
    public void setMultiItemArr(ArrayList<PhotoItem> itemArr)
    {
    	// Swaps in the new list without calling notifyDataSetChanged, so visible rows redraw only
    	// when the list view next asks for them.
    	this.items = itemArr;

		if(ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
			ReminderUtils.loadUserData(context);

    	Color.parseColor(AppSettings.getInstance().topBgColor);
    	Color.parseColor(AppSettings.getInstance().fontColor);
    	Color.parseColor(AppSettings.getInstance().pointColor);
    	LogUtil.colorOf(AppSettings.getInstance().lineColor);

    	// The icon mode is read again here, so a change in AppSettings.bgIcon takes effect when new
    	// data is set.
    	iconMode 	          = AppSettings.getInstance().bgIcon;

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
        // Row ids are positions, so an id names a slot in the current list, not a particular item.
        return position;
    }
    
	//==============================================================================
    @Override
    public View getView(int position, View v, ViewGroup p)		
    {      
    	View view = v;

        final SelectItemHolder item;	
        // A null view means no recycled row is available, so one is inflated, its children are
        // found once and a holder with them is stored as the tag; otherwise the holder is taken
        // back from the tag.
        if(view == null)
        {
        	// Passing the parent with attachToRoot false lets the row use the list's layout
        	// parameters while the list itself attaches the row.
        	view = inflater.inflate(R.layout.ledger_list_select_item, p, false);
            
        	item = new SelectItemHolder();
        	
        	item.nameText   = (TextView) view.findViewById(R.id.tv_name);
        	item.nextIcon   = (ImageView) view.findViewById(R.id.iv_next);
        	item.topLine    = (LinearLayout) view.findViewById(R.id.ll_top);
        	item.bottomLine = (LinearLayout) view.findViewById(R.id.ll_bottom);

			// 폰트타입 bold 처리
			ReminderUtils.setFontTypeBold(context, item.nameText);
            
            view.setTag(item);
        } 
        else 			
        {
        	item = (SelectItemHolder) view.getTag();	
        }   
        
        // Set on every bind, not only at inflation, because a recycled row keeps whatever icon it
        // was last given.
        if(iconMode == 0)
        {
        	item.nextIcon.setImageResource(R.drawable.next_w);
        }
        else
        {
        	item.nextIcon.setImageResource(R.drawable.next);
        }
        
    	item.nameText.setText(items.get(position).data3);
    	
    	// Example with three items: position 0 shows only the top line, position 1 shows neither,
    	// and position 2 shows only the bottom line; a single item shows both.
    	if(position == 0)
    	{
    		item.topLine.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		item.topLine.setVisibility(View.GONE);
    	}
    	 
    	if(position == (items.size() - 1))
    	{
    		item.bottomLine.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		item.bottomLine.setVisibility(View.GONE);
    	}
    	
        return view;
    }
    
	//==============================================================================
    // 아답터 홀더
	//==============================================================================
    public class SelectItemHolder
    {
    	/**
    	 * Child views of one inflated row, found once and reused whenever that row is recycled.
    	 */
    	public TextView nameText;
    	public ImageView nextIcon;
        public LinearLayout topLine;
        public LinearLayout bottomLine;
    }
}
