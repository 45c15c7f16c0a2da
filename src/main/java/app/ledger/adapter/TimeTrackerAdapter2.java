/*
 * Draws a list of MinuteRecord rows as a grid of minute cells, where each list row is six blocks
 * of ten cells and so covers minutes 1 through 60. getView inflates the row layout only when no
 * recycled view is passed in, and caches its views in an ItemHolder stored as the view tag. On
 * every bind it resets colors and label visibility, gives the six block borders a stroke in the
 * row's lineColor, and colors the set minutes from subItems and then from items at the same
 * position. It also gives every cell a click listener that posts message 2045 to the shared
 * handler. The adapter's state is public and shared: items, subItems, handler and fontColor.
 * setTimeTrackerItemArr swaps both lists and re-reads the font color, while getCount, getItem and
 * the last-row footer check go by items alone.
 */
package app.ledger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.MinuteRecord;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

/**
 * BaseAdapter subclass whose row count comes only from items. subItems is an overlay read at the
 * same positions, so whenever subItems is non-empty it needs at least as many entries as items.
 */
public class TimeTrackerAdapter2 extends BaseAdapter {
	/**
	 * Context kept for inflating, for applying fonts to the labels and for the dp-to-pixel call
	 * that sizes the border stroke.
	 */
	public Context context;
	/**
	 * Created once in the constructor from the given context and reused for every row that has to
	 * be inflated.
	 */
	public LayoutInflater inflater;
	/**
	 * Primary records, one per list row; their size is the adapter's count. The initial empty list
	 * is replaced by whatever the constructor or setTimeTrackerItemArr passes in, so the caller's
	 * list object is the one that is read.
	 */
	public ArrayList<MinuteRecord> items = new ArrayList<MinuteRecord>();
	/**
	 * Secondary records indexed by the same position as items. An empty list turns off both the
	 * overlay coloring and the arg1 value of click messages, because every read is guarded by a
	 * size check.
	 */
	public ArrayList<MinuteRecord> subItems = new ArrayList<MinuteRecord>();
	/**
	 * Receives every cell click as a Message. The listeners read this field when the click
	 * happens, not when the row is bound.
	 */
	public Handler handler;
	
	/**
	 * Packed ARGB color applied to all seven labels on each bind. It is 0 only until the
	 * constructor parses the settings value.
	 */
	public int fontColor = 0;

	/**
	 * Stores the caller's lists and handler as given, then reads the font color from AppSettings.
	 * That color string must be one Color.parseColor accepts, such as #RRGGBB.
	 */
	public TimeTrackerAdapter2(Context context, ArrayList<MinuteRecord> items,  ArrayList<MinuteRecord> subItems, Handler handler) {
		this.context = context;
		// LayoutInflater.from reads the inflater service from the context, so rows inflate with
		// that context's theme.
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.subItems = subItems;
		this.handler = handler;
		
		// Parsed once here and again in setTimeTrackerItemArr, so a later change to the settings
		// shows up only after one of those two calls.
		fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
	}

	@Override
	public int getCount() {
		// Only items decides how many rows exist. If subItems has extra entries they are never
		// shown, and if it has fewer then reading a missing index throws inside the overlay pass.
		return items.size();
	}

	/**
	 * Builds or reuses one row view. The steps run in a fixed order: look up the holder, reset
	 * everything the last bind may have changed, apply borders, overlay subItems, overlay items,
	 * attach listeners, toggle the footer. Because a recycled view keeps its old state, leaving
	 * out any reset would let colors or hidden labels leak in from another position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Filled in one of two ways: built new when the list passes no view to recycle, or read
		// back from the tag of the recycled view.
		ItemHolder holder = null;
		// A null convertView means no recycled row is available, so the lookups and font setup
		// below run only once per physical row view.
		if (convertView == null) {
			// Passing parent with attachToRoot false gives the root its layout params from the
			// list, while leaving the adding of the view to the list itself.
			convertView = inflater.inflate(R.layout.time_tracker_item, parent,false);

			// The holder is created only here, and it stays tied to this view through setTag for
			// as long as the view is reused.
			holder = new ItemHolder();

			// Label views: timeText holds the row's time value, and time10Text through time60Text
			// each head one block of ten minutes.
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.time10Text = (TextView) convertView.findViewById(R.id.tv_time10);
			holder.time20Text = (TextView) convertView.findViewById(R.id.tv_time20);
			holder.time30Text = (TextView) convertView.findViewById(R.id.tv_time30);
			holder.time40Text = (TextView) convertView.findViewById(R.id.tv_time40);
			holder.time50Text = (TextView) convertView.findViewById(R.id.tv_time50);
			holder.time60Text = (TextView) convertView.findViewById(R.id.tv_time60);
			
			LinearLayout row1Layout = (LinearLayout) convertView.findViewById(R.id.ll_item1);
			LinearLayout row2Layout = (LinearLayout) convertView.findViewById(R.id.ll_item2);
			LinearLayout row3Layout = (LinearLayout) convertView.findViewById(R.id.ll_item3);
			LinearLayout row4Layout = (LinearLayout) convertView.findViewById(R.id.ll_item4);
			LinearLayout row5Layout = (LinearLayout) convertView.findViewById(R.id.ll_item5);
			LinearLayout row6Layout = (LinearLayout) convertView.findViewById(R.id.ll_item6);
			
			// The six block containers, one per ten minutes. Their backgrounds are replaced and
			// their strokes recolored on each bind.
			holder.row1 = (RelativeLayout) convertView.findViewById(R.id.rl_item1);
			holder.row2 = (RelativeLayout) convertView.findViewById(R.id.rl_item2);
			holder.row3 = (RelativeLayout) convertView.findViewById(R.id.rl_item3);
			holder.row4 = (RelativeLayout) convertView.findViewById(R.id.rl_item4);
			holder.row5 = (RelativeLayout) convertView.findViewById(R.id.rl_item5);
			holder.row6 = (RelativeLayout) convertView.findViewById(R.id.rl_item6);
			
			
			// Block one cells. Cell n here maps to minute n, so row1Sub4 is colored by min4 and
			// minColor4 and reports minIdx4.
			holder.row1Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub1);
			holder.row1Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub2);
			holder.row1Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub3);
			holder.row1Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub4);
			holder.row1Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub5);
			holder.row1Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub6);
			holder.row1Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub7);
			holder.row1Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub8);
			holder.row1Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub9);
			holder.row1Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub10);
			
			// Block two cells, minutes 11 to 20: row2SubN maps to minute 10 + N, so row2Sub3 is
			// minute 13.
			holder.row2Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub1);
			holder.row2Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub2);
			holder.row2Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub3);
			holder.row2Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub4);
			holder.row2Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub5);
			holder.row2Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub6);
			holder.row2Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub7);
			holder.row2Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub8);
			holder.row2Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub9);
			holder.row2Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub10);
			
			// Block three cells, minutes 21 to 30: row3Sub7 is minute 27 and uses min27,
			// minColor27 and minIdx27.
			holder.row3Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub1);
			holder.row3Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub2);
			holder.row3Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub3);
			holder.row3Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub4);
			holder.row3Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub5);
			holder.row3Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub6);
			holder.row3Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub7);
			holder.row3Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub8);
			holder.row3Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub9);
			holder.row3Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub10);
			
			
			// Block four cells, minutes 31 to 40. In general row R, cell S is minute (R - 1) * 10
			// + S, so row4Sub1 is minute 31.
			holder.row4Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub1);
			holder.row4Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub2);
			holder.row4Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub3);
			holder.row4Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub4);
			holder.row4Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub5);
			holder.row4Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub6);
			holder.row4Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub7);
			holder.row4Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub8);
			holder.row4Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub9);
			holder.row4Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub10);
			
			// Block five cells, minutes 41 to 50: row5Sub10 is minute 50.
			holder.row5Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub1);
			holder.row5Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub2);
			holder.row5Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub3);
			holder.row5Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub4);
			holder.row5Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub5);
			holder.row5Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub6);
			holder.row5Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub7);
			holder.row5Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub8);
			holder.row5Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub9);
			holder.row5Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub10);
			
			// Block six cells, minutes 51 to 60: row6Sub10 is minute 60, the last field of each
			// MinuteRecord group.
			holder.row6Sub1  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub1);
			holder.row6Sub2  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub2);
			holder.row6Sub3  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub3);
			holder.row6Sub4  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub4);
			holder.row6Sub5  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub5);
			holder.row6Sub6  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub6);
			holder.row6Sub7  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub7);
			holder.row6Sub8  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub8);
			holder.row6Sub9  = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub9);
			holder.row6Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub10);
			
			// Footer view, shown only under the last row by the check at the end of getView.
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			
			// The typeface is set only at inflation because it stays on a recycled view. Text
			// color, by contrast, is set on every bind, since fontColor can change between binds.
			ReminderUtils.setFontType(context, holder.timeText);
			ReminderUtils.setFontType(context, holder.time10Text);
			ReminderUtils.setFontType(context, holder.time20Text);
			ReminderUtils.setFontType(context, holder.time30Text);
			ReminderUtils.setFontType(context, holder.time40Text);
			ReminderUtils.setFontType(context, holder.time50Text);
			ReminderUtils.setFontType(context, holder.time60Text);
			
			
			// Caching the holder in the tag lets later binds of this view skip every findViewById
			// lookup.
			convertView.setTag(holder);
		} else {
			// A recycled view always carries the holder stored when it was inflated, since setTag
			// runs on every inflation path.
			holder = (ItemHolder) convertView.getTag();
		}
		
		// Applied on every bind so that a new fontColor from setTimeTrackerItemArr reaches views
		// that were already inflated.
		holder.timeText.setTextColor(fontColor);
		holder.time10Text.setTextColor(fontColor);
		holder.time20Text.setTextColor(fontColor);
		holder.time30Text.setTextColor(fontColor);
		holder.time40Text.setTextColor(fontColor);
		holder.time50Text.setTextColor(fontColor);
		holder.time60Text.setTextColor(fontColor);
		
		// The row's time value always comes from items, even when subItems has an entry at the
		// same position.
		holder.timeText.setText(items.get(position).time);
		
		// Restores all six block labels before the coloring passes. Each pass only ever hides a
		// label, so without this reset a label hidden for an earlier position would stay hidden on
		// a recycled view.
		holder.time10Text.setVisibility(View.VISIBLE);
		holder.time20Text.setVisibility(View.VISIBLE);
		holder.time30Text.setVisibility(View.VISIBLE);
		holder.time40Text.setVisibility(View.VISIBLE);
		holder.time50Text.setVisibility(View.VISIBLE);
		holder.time60Text.setVisibility(View.VISIBLE);
		
		// Sets a fresh background resource on all six blocks, giving the stroke code below a
		// drawable to mutate.
		holder.row1.setBackgroundResource(R.drawable.rect_left_border);
		holder.row2.setBackgroundResource(R.drawable.rect_left_border);
		holder.row3.setBackgroundResource(R.drawable.rect_left_border);
		holder.row4.setBackgroundResource(R.drawable.rect_left_border);
		holder.row5.setBackgroundResource(R.drawable.rect_left_border);
		holder.row6.setBackgroundResource(R.drawable.rect_left_border);
		
		// Position 0 gets one set of border drawables and every later position gets the set whose
		// names end in 2. In both sets row6 has its own drawable that differs from the other five.
		if ( position ==0 ) {
			holder.row1.setBackgroundResource(R.drawable.rect_left_border);
			holder.row2.setBackgroundResource(R.drawable.rect_left_border);
			holder.row3.setBackgroundResource(R.drawable.rect_left_border);
			holder.row4.setBackgroundResource(R.drawable.rect_left_border);
			holder.row5.setBackgroundResource(R.drawable.rect_left_border);
			holder.row6.setBackgroundResource(R.drawable.rect_left_right_border);
		} else {
			// Rows after the first use this second drawable set. The same cast to InsetDrawable
			// and then GradientDrawable must still hold for it, or the stroke step below throws.
			holder.row1.setBackgroundResource(R.drawable.rect_left_border2);
			holder.row2.setBackgroundResource(R.drawable.rect_left_border2);
			holder.row3.setBackgroundResource(R.drawable.rect_left_border2);
			holder.row4.setBackgroundResource(R.drawable.rect_left_border2);
			holder.row5.setBackgroundResource(R.drawable.rect_left_border2);
			holder.row6.setBackgroundResource(R.drawable.rect_left_right_border2);
		}
		
		// Colors each block border with the row's lineColor. If a cast or the color parse throws,
		// the catch ends the sequence at that block, and the blocks done before it keep their new
		// stroke.
		try {
			// mutate() gives this view its own copy of the drawable state, so changing the stroke
			// does not change the other views that loaded the same resource. The chain assumes the
			// background is an InsetDrawable wrapping a GradientDrawable.
			GradientDrawable s = (GradientDrawable) ((InsetDrawable) holder.row1.getBackground().mutate()).getDrawable();
			// The width is the float from convertDpToPixel cast to int, so a fractional value is
			// truncated; for example 2.75 becomes 2. The color comes from items only; subItems has
			// no effect on borders.
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));

			// Same stroke for block two. The width and color are computed again for each block,
			// but they hold the same values for the whole row.
			s = (GradientDrawable) ((InsetDrawable) holder.row2.getBackground().mutate()).getDrawable();
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));
			
			s = (GradientDrawable) ((InsetDrawable) holder.row3.getBackground().mutate()).getDrawable();
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));
			
			s = (GradientDrawable) ((InsetDrawable) holder.row4.getBackground().mutate()).getDrawable();
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));
			
			s = (GradientDrawable) ((InsetDrawable) holder.row5.getBackground().mutate()).getDrawable();
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));
			
			s = (GradientDrawable) ((InsetDrawable) holder.row6.getBackground().mutate()).getDrawable();
			// Block six is last, so an exception in any earlier block leaves this border with the
			// stroke its drawable resource already had.
			s.setStroke((int)StringUtil.convertDpToPixel(1, context), Color.parseColor(items.get(position).lineColor));
		} catch (Exception e) {
			
		}
		
		// Clears every minute cell to transparent before the two coloring passes. They only ever
		// set colors, so a recycled row would otherwise show cells colored for another position.
		holder.row1Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row1Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		// Block two reset. Together with the other blocks, all sixty cells start clear on every
		// bind.
		holder.row2Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row2Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		holder.row3Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row3Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		holder.row4Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row4Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		holder.row5Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row5Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		// Block six reset, the last of the cell clearing. From here on a cell has color only if
		// one of the two passes below sets it.
		holder.row6Sub1.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub2.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub3.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub4.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub5.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub6.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub7.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub8.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub9.setBackgroundColor(Color.TRANSPARENT);
		holder.row6Sub10.setBackgroundColor(Color.TRANSPARENT);
		
		// Color each set minute cell; hide a block's label when any of its minutes is set
		try {
			// Tracks whether the current block of ten has any set minute. It is reset before each
			// block, and when true that block's label is hidden.
			boolean isSmall  = false;

			// An empty subItems skips the whole overlay. Otherwise subItems.get(position) must
			// exist; a shorter list throws here, and the catch ends this pass.
			if ( subItems.size() > 0 ) {
				// A minute counts as set only when its flag equals exactly 1; any other value
				// leaves the cell transparent. The color comes from ReminderUtils.getHexColor
				// applied to the matching minColor string.
				if ( subItems.get(position).min1 == 1 ) {
					holder.row1Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor1));
					isSmall = true;
				}
				if ( subItems.get(position).min2 == 1 ) {
					holder.row1Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor2));
					isSmall = true;
				}
				if ( subItems.get(position).min3 == 1 ) {
					holder.row1Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor3));
					isSmall = true;
				}
				if ( subItems.get(position).min4 == 1 ) {
					holder.row1Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor4));
					isSmall = true;
				}
				if ( subItems.get(position).min5 == 1 ) {
					holder.row1Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor5));
					isSmall = true;
				}
				if ( subItems.get(position).min6 == 1 ) {
					holder.row1Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor6));
					isSmall = true;
				}
				if ( subItems.get(position).min7 == 1 ) {
					holder.row1Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor7));
					isSmall = true;
				}
				if ( subItems.get(position).min8 == 1 ) {
					holder.row1Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor8));
					isSmall = true;
				}
				if ( subItems.get(position).min9 == 1 ) {
					holder.row1Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor9));
					isSmall = true;
				}
				if ( subItems.get(position).min10== 1 ) {
					holder.row1Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor10));
					isSmall = true;
				}
				
				// If any of minutes 1 to 10 is set in subItems, the block-one label is hidden to
				// make room. For example, min7 = 1 alone hides time10Text.
				if ( isSmall == true ) {
					holder.time10Text.setVisibility(View.GONE);
				}
				
				// Cleared so that a set minute in block one does not also hide block two's label.
				isSmall = false;
				// Block two, minutes 11 to 20. For example, min15 = 1 colors row2Sub5 with
				// minColor15.
				if ( subItems.get(position).min11 == 1 ) {
					holder.row2Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor11));
					isSmall = true;
				}
				if ( subItems.get(position).min12 == 1 ) {
					holder.row2Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor12));
					isSmall = true;
				}
				if ( subItems.get(position).min13 == 1 ) {
					holder.row2Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor13));
					isSmall = true;
				}
				if ( subItems.get(position).min14 == 1 ) {
					holder.row2Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor14));
					isSmall = true;
				}
				if ( subItems.get(position).min15 == 1 ) {
					holder.row2Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor15));
					isSmall = true;
				}
				if ( subItems.get(position).min16 == 1 ) {
					holder.row2Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor16));
					isSmall = true;
				}
				if ( subItems.get(position).min17 == 1 ) {
					holder.row2Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor17));
					isSmall = true;
				}
				if ( subItems.get(position).min18 == 1 ) {
					holder.row2Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor18));
					isSmall = true;
				}
				if ( subItems.get(position).min19 == 1 ) {
					holder.row2Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor19));
					isSmall = true;
				}
				if ( subItems.get(position).min20 == 1 ) {
					holder.row2Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor20));
					isSmall = true;
				}
				
				// Hides time20Text if any of minutes 11 to 20 was set by subItems.
				if ( isSmall == true ) {
					holder.time20Text.setVisibility(View.GONE);
				}
				
				// Block three, minutes 21 to 30, read from the same subItems record.
				isSmall = false;
				if ( subItems.get(position).min21 == 1 ) {
					holder.row3Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor21));
					isSmall = true;
				}
				if ( subItems.get(position).min22 == 1 ) {
					holder.row3Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor22));
					isSmall = true;
				}
				if ( subItems.get(position).min23 == 1 ) {
					holder.row3Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor23));
					isSmall = true;
				}
				if ( subItems.get(position).min24 == 1 ) {
					holder.row3Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor24));
					isSmall = true;
				}
				if ( subItems.get(position).min25 == 1 ) {
					holder.row3Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor25));
					isSmall = true;
				}
				if ( subItems.get(position).min26 == 1 ) {
					holder.row3Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor26));
					isSmall = true;
				}
				if ( subItems.get(position).min27 == 1 ) {
					holder.row3Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor27));
					isSmall = true;
				}
				if ( subItems.get(position).min28 == 1 ) {
					holder.row3Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor28));
					isSmall = true;
				}
				if ( subItems.get(position).min29 == 1 ) {
					holder.row3Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor29));
					isSmall = true;
				}
				if ( subItems.get(position).min30 == 1 ) {
					holder.row3Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor30));
					isSmall = true;
				}
				
				// Hides time30Text when any of minutes 21 to 30 is set in subItems.
				if ( isSmall == true ) {
					holder.time30Text.setVisibility(View.GONE);
				}
				
				// Block four, minutes 31 to 40, which are cells row4Sub1 to row4Sub10.
				isSmall = false;
				if ( subItems.get(position).min31 == 1 ) {
					holder.row4Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor31));
					isSmall = true;
				}
				if ( subItems.get(position).min32 == 1 ) {
					holder.row4Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor32));
					isSmall = true;
				}
				if ( subItems.get(position).min33 == 1 ) {
					holder.row4Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor33));
					isSmall = true;
				}
				if ( subItems.get(position).min34 == 1 ) {
					holder.row4Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor34));
					isSmall = true;
				}
				if ( subItems.get(position).min35 == 1 ) {
					holder.row4Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor35));
					isSmall = true;
				}
				if ( subItems.get(position).min36 == 1 ) {
					holder.row4Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor36));
					isSmall = true;
				}
				if ( subItems.get(position).min37 == 1 ) {
					holder.row4Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor37));
					isSmall = true;
				}
				if ( subItems.get(position).min38 == 1 ) {
					holder.row4Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor38));
					isSmall = true;
				}
				if ( subItems.get(position).min39 == 1 ) {
					holder.row4Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor39));
					isSmall = true;
				}
				if ( subItems.get(position).min40 == 1 ) {
					holder.row4Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor40));
					isSmall = true;
				}
				
				// Hides time40Text when any of minutes 31 to 40 is set in subItems.
				if ( isSmall == true ) {
					holder.time40Text.setVisibility(View.GONE);
				}
				
				// Block five, minutes 41 to 50, which are cells row5Sub1 to row5Sub10.
				isSmall = false;
				if ( subItems.get(position).min41 == 1 ) {
					holder.row5Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor41));
					isSmall = true;
				}
				if ( subItems.get(position).min42 == 1 ) {
					holder.row5Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor42));
					isSmall = true;
				}
				if ( subItems.get(position).min43 == 1 ) {
					holder.row5Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor43));
					isSmall = true;
				}
				if ( subItems.get(position).min44 == 1 ) {
					holder.row5Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor44));
					isSmall = true;
				}
				if ( subItems.get(position).min45 == 1 ) {
					holder.row5Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor45));
					isSmall = true;
				}
				if ( subItems.get(position).min46 == 1 ) {
					holder.row5Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor46));
					isSmall = true;
				}
				if ( subItems.get(position).min47 == 1 ) {
					holder.row5Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor47));
					isSmall = true;
				}
				if ( subItems.get(position).min48 == 1 ) {
					holder.row5Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor48));
					isSmall = true;
				}
				if ( subItems.get(position).min49 == 1 ) {
					holder.row5Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor49));
					isSmall = true;
				}
				if ( subItems.get(position).min50 == 1 ) {
					holder.row5Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor50));
					isSmall = true;
				}
				
				// Hides time50Text when any of minutes 41 to 50 is set in subItems.
				if ( isSmall == true ) {
					holder.time50Text.setVisibility(View.GONE);
				}
				
				// Block six, minutes 51 to 60, which are cells row6Sub1 to row6Sub10.
				isSmall = false;
				if ( subItems.get(position).min51 == 1 ) {
					holder.row6Sub1.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor51));
					isSmall = true;
				}
				if ( subItems.get(position).min52 == 1 ) {
					holder.row6Sub2.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor52));
					isSmall = true;
				}
				if ( subItems.get(position).min53 == 1 ) {
					holder.row6Sub3.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor53));
					isSmall = true;
				}
				if ( subItems.get(position).min54 == 1 ) {
					holder.row6Sub4.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor54));
					isSmall = true;
				}
				if ( subItems.get(position).min55 == 1 ) {
					holder.row6Sub5.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor55));
					isSmall = true;
				}
				if ( subItems.get(position).min56 == 1 ) {
					holder.row6Sub6.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor56));
					isSmall = true;
				}
				if ( subItems.get(position).min57 == 1 ) {
					holder.row6Sub7.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor57));
					isSmall = true;
				}
				if ( subItems.get(position).min58 == 1 ) {
					holder.row6Sub8.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor58));
					isSmall = true;
				}
				if ( subItems.get(position).min59 == 1 ) {
					holder.row6Sub9.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor59));
					isSmall = true;
				}
				if ( subItems.get(position).min60 == 1 ) {
					holder.row6Sub10.setBackgroundColor(ReminderUtils.getHexColor(subItems.get(position).minColor60));
					isSmall = true;
				}
				
				// Hides time60Text when any of minutes 51 to 60 is set in subItems.
				if ( isSmall == true ) {
					holder.time60Text.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		
		}
			
		// The items pass runs after the subItems pass and has its own try, so it runs even if the
		// overlay pass threw. Where both lists set the same minute, the items color is applied
		// last and is the one shown. A label hidden by either pass stays hidden, since neither
		// pass makes labels visible.
		try {
			boolean isSmall  = false;

			// Always true whenever getView is called, because getCount is items.size(). The guard
			// matters only if items changes size between getCount and this bind.
			if ( items.size() > 0 ) {
				// Same minute-to-cell mapping as the overlay pass, but read from items. For
				// example, if subItems sets min1 with one color and items sets min1 with another,
				// row1Sub1 ends up with the items color.
				if ( items.get(position).min1 == 1 ) {
					holder.row1Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor1));
					isSmall = true;
				}
				if ( items.get(position).min2 == 1 ) {
					holder.row1Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor2));
					isSmall = true;
				}
				if ( items.get(position).min3 == 1 ) {
					holder.row1Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor3));
					isSmall = true;
				}
				if ( items.get(position).min4 == 1 ) {
					holder.row1Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor4));
					isSmall = true;
				}
				if ( items.get(position).min5 == 1 ) {
					holder.row1Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor5));
					isSmall = true;
				}
				if ( items.get(position).min6 == 1 ) {
					holder.row1Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor6));
					isSmall = true;
				}
				if ( items.get(position).min7 == 1 ) {
					holder.row1Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor7));
					isSmall = true;
				}
				if ( items.get(position).min8 == 1 ) {
					holder.row1Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor8));
					isSmall = true;
				}
				if ( items.get(position).min9 == 1 ) {
					holder.row1Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor9));
					isSmall = true;
				}
				if ( items.get(position).min10== 1 ) {
					holder.row1Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor10));
					isSmall = true;
				}
				
				// Hides time10Text when items sets any of minutes 1 to 10. If the subItems pass
				// already hid it, this changes nothing.
				if ( isSmall == true ) {
					holder.time10Text.setVisibility(View.GONE);
				}
				
				// Block two for items: minutes 11 to 20.
				isSmall = false;
				if ( items.get(position).min11 == 1 ) {
					holder.row2Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor11));
					isSmall = true;
				}
				if ( items.get(position).min12 == 1 ) {
					holder.row2Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor12));
					isSmall = true;
				}
				if ( items.get(position).min13 == 1 ) {
					holder.row2Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor13));
					isSmall = true;
				}
				if ( items.get(position).min14 == 1 ) {
					holder.row2Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor14));
					isSmall = true;
				}
				if ( items.get(position).min15 == 1 ) {
					holder.row2Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor15));
					isSmall = true;
				}
				if ( items.get(position).min16 == 1 ) {
					holder.row2Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor16));
					isSmall = true;
				}
				if ( items.get(position).min17 == 1 ) {
					holder.row2Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor17));
					isSmall = true;
				}
				if ( items.get(position).min18 == 1 ) {
					holder.row2Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor18));
					isSmall = true;
				}
				if ( items.get(position).min19 == 1 ) {
					holder.row2Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor19));
					isSmall = true;
				}
				if ( items.get(position).min20 == 1 ) {
					holder.row2Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor20));
					isSmall = true;
				}
				
				// Hides time20Text when any of minutes 11 to 20 is set in items.
				if ( isSmall == true ) {
					holder.time20Text.setVisibility(View.GONE);
				}
				
				// Block three for items: minutes 21 to 30.
				isSmall = false;
				if ( items.get(position).min21 == 1 ) {
					holder.row3Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor21));
					isSmall = true;
				}
				if ( items.get(position).min22 == 1 ) {
					holder.row3Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor22));
					isSmall = true;
				}
				if ( items.get(position).min23 == 1 ) {
					holder.row3Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor23));
					isSmall = true;
				}
				if ( items.get(position).min24 == 1 ) {
					holder.row3Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor24));
					isSmall = true;
				}
				if ( items.get(position).min25 == 1 ) {
					holder.row3Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor25));
					isSmall = true;
				}
				if ( items.get(position).min26 == 1 ) {
					holder.row3Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor26));
					isSmall = true;
				}
				if ( items.get(position).min27 == 1 ) {
					holder.row3Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor27));
					isSmall = true;
				}
				if ( items.get(position).min28 == 1 ) {
					holder.row3Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor28));
					isSmall = true;
				}
				if ( items.get(position).min29 == 1 ) {
					holder.row3Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor29));
					isSmall = true;
				}
				if ( items.get(position).min30 == 1 ) {
					holder.row3Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor30));
					isSmall = true;
				}
				
				// Hides time30Text when any of minutes 21 to 30 is set in items.
				if ( isSmall == true ) {
					holder.time30Text.setVisibility(View.GONE);
				}
				
				// Block four for items: minutes 31 to 40.
				isSmall = false;
				if ( items.get(position).min31 == 1 ) {
					holder.row4Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor31));
					isSmall = true;
				}
				if ( items.get(position).min32 == 1 ) {
					holder.row4Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor32));
					isSmall = true;
				}
				if ( items.get(position).min33 == 1 ) {
					holder.row4Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor33));
					isSmall = true;
				}
				if ( items.get(position).min34 == 1 ) {
					holder.row4Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor34));
					isSmall = true;
				}
				if ( items.get(position).min35 == 1 ) {
					holder.row4Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor35));
					isSmall = true;
				}
				if ( items.get(position).min36 == 1 ) {
					holder.row4Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor36));
					isSmall = true;
				}
				if ( items.get(position).min37 == 1 ) {
					holder.row4Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor37));
					isSmall = true;
				}
				if ( items.get(position).min38 == 1 ) {
					holder.row4Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor38));
					isSmall = true;
				}
				if ( items.get(position).min39 == 1 ) {
					holder.row4Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor39));
					isSmall = true;
				}
				if ( items.get(position).min40 == 1 ) {
					holder.row4Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor40));
					isSmall = true;
				}
				
				// Hides time40Text when any of minutes 31 to 40 is set in items.
				if ( isSmall == true ) {
					holder.time40Text.setVisibility(View.GONE);
				}
				
				// Block five for items: minutes 41 to 50.
				isSmall = false;
				if ( items.get(position).min41 == 1 ) {
					holder.row5Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor41));
					isSmall = true;
				}
				if ( items.get(position).min42 == 1 ) {
					holder.row5Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor42));
					isSmall = true;
				}
				if ( items.get(position).min43 == 1 ) {
					holder.row5Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor43));
					isSmall = true;
				}
				if ( items.get(position).min44 == 1 ) {
					holder.row5Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor44));
					isSmall = true;
				}
				if ( items.get(position).min45 == 1 ) {
					holder.row5Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor45));
					isSmall = true;
				}
				if ( items.get(position).min46 == 1 ) {
					holder.row5Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor46));
					isSmall = true;
				}
				if ( items.get(position).min47 == 1 ) {
					holder.row5Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor47));
					isSmall = true;
				}
				if ( items.get(position).min48 == 1 ) {
					holder.row5Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor48));
					isSmall = true;
				}
				if ( items.get(position).min49 == 1 ) {
					holder.row5Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor49));
					isSmall = true;
				}
				if ( items.get(position).min50 == 1 ) {
					holder.row5Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor50));
					isSmall = true;
				}
				
				// Hides time50Text when any of minutes 41 to 50 is set in items.
				if ( isSmall == true ) {
					holder.time50Text.setVisibility(View.GONE);
				}
				
				// Block six for items: minutes 51 to 60.
				isSmall = false;
				if ( items.get(position).min51 == 1 ) {
					holder.row6Sub1.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor51));
					isSmall = true;
				}
				if ( items.get(position).min52 == 1 ) {
					holder.row6Sub2.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor52));
					isSmall = true;
				}
				if ( items.get(position).min53 == 1 ) {
					holder.row6Sub3.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor53));
					isSmall = true;
				}
				if ( items.get(position).min54 == 1 ) {
					holder.row6Sub4.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor54));
					isSmall = true;
				}
				if ( items.get(position).min55 == 1 ) {
					holder.row6Sub5.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor55));
					isSmall = true;
				}
				if ( items.get(position).min56 == 1 ) {
					holder.row6Sub6.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor56));
					isSmall = true;
				}
				if ( items.get(position).min57 == 1 ) {
					holder.row6Sub7.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor57));
					isSmall = true;
				}
				if ( items.get(position).min58 == 1 ) {
					holder.row6Sub8.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor58));
					isSmall = true;
				}
				if ( items.get(position).min59 == 1 ) {
					holder.row6Sub9.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor59));
					isSmall = true;
				}
				if ( items.get(position).min60 == 1 ) {
					holder.row6Sub10.setBackgroundColor(ReminderUtils.getHexColor(items.get(position).minColor60));
					isSmall = true;
				}
				
				// Hides time60Text when any of minutes 51 to 60 is set in items. An exception
				// anywhere in this pass stops its remaining blocks, but the listeners below are
				// still attached.
				if ( isSmall == true ) {
					holder.time60Text.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		
		}
		// Each minute cell sends message 2045 with its indices from both lists
		try {
			// holder is assigned in two branches, so it is not effectively final. This final copy
			// is what lets the anonymous listeners refer to the cell views.
			final ItemHolder finalHolder = holder;
			
			// Listeners are replaced on every bind, so a recycled view reports the position it was
			// last bound to rather than an earlier one. Each listener captures that final position
			// and reads the adapter's current lists when clicked.
			holder.row1Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// obtainMessage takes a pooled Message already targeted at this handler. Its
					// arg fields start at 0, so an arg that is skipped below arrives as 0.
					Message msg = handler.obtainMessage();
					// Every cell sends the same what code. The handler tells cells apart by the
					// two index args and by the cell view in obj.
					msg.what = 2045;
					// arg1 carries the subItems index for this minute, and is set only when
					// subItems is non-empty. If subItems has fewer entries than position + 1, get
					// throws inside onClick, which has no catch of its own.
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx1;
					}
					// arg2 carries the items index for the same minute. A handler therefore gets
					// both indices for minute 1 in a single message.
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx1;
					}
					
					// The clicked cell view itself, so the handler can act on that exact cell
					// without looking it up again.
					msg.obj = finalHolder.row1Sub1;
					
					// Queues the message on the handler's looper, so the handler runs later and
					// not inside this click callback.
					handler.sendMessage(msg);
				}
			});
			// Minute 2. This listener and the ones through row1Sub10 repeat the same shape; only
			// the minIdx field and the cell in obj change, minIdx2 to minIdx10.
			holder.row1Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx2;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx2;
					}
					msg.obj = finalHolder.row1Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx3;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx3;
					}
					msg.obj = finalHolder.row1Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx4;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx4;
					}
					msg.obj = finalHolder.row1Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx5;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx5;
					}
					msg.obj = finalHolder.row1Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx6;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx6;
					}
					msg.obj = finalHolder.row1Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx7;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx7;
					}
					msg.obj = finalHolder.row1Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx8;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx8;
					}
					msg.obj = finalHolder.row1Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx9;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx9;
					}
					msg.obj = finalHolder.row1Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row1Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx10;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx10;
					}
					msg.obj = finalHolder.row1Sub10;
					
					handler.sendMessage(msg);
				}
			});
			
			// Block two listeners: row2SubN reports minIdx(10 + N) from both lists, so row2Sub1
			// sends minIdx11.
			holder.row2Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx11;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx11;
					}
					msg.obj = finalHolder.row2Sub1;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx12;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx12;
					}
					msg.obj = finalHolder.row2Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx13;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx13;
					}
					msg.obj = finalHolder.row2Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx14;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx14;
					}
					msg.obj = finalHolder.row2Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx15;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx15;
					}
					msg.obj = finalHolder.row2Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx16;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx16;
					}
					msg.obj = finalHolder.row2Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx17;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx17;
					}
					msg.obj = finalHolder.row2Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx18;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx18;
					}
					msg.obj = finalHolder.row2Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx19;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx19;
					}
					msg.obj = finalHolder.row2Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row2Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx20;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx20;
					}
					msg.obj = finalHolder.row2Sub10;
					
					handler.sendMessage(msg);
				}
			});
			
			// Block three listeners, for minutes 21 to 30: row3Sub5 sends minIdx25 as arg1 and
			// arg2.
			holder.row3Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx21;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx21;
					}
					msg.obj = finalHolder.row3Sub1;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx22;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx22;
					}
					msg.obj = finalHolder.row3Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx23;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx23;
					}
					msg.obj = finalHolder.row3Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx24;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx24;
					}
					msg.obj = finalHolder.row3Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx25;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx25;
					}
					msg.obj = finalHolder.row3Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx26;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx26;
					}
					msg.obj = finalHolder.row3Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx27;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx27;
					}
					msg.obj = finalHolder.row3Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx28;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx28;
					}
					msg.obj = finalHolder.row3Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx29;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx29;
					}
					msg.obj = finalHolder.row3Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row3Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx30;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx30;
					}
					msg.obj = finalHolder.row3Sub10;
					
					handler.sendMessage(msg);
				}
			});
			
			// Block four listeners, for minutes 31 to 40: row4Sub10 sends minIdx40.
			holder.row4Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx31;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx31;
					}
					msg.obj = finalHolder.row4Sub1;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx32;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx32;
					}
					msg.obj = finalHolder.row4Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx33;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx33;
					}
					msg.obj = finalHolder.row4Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx34;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx34;
					}
					msg.obj = finalHolder.row4Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx35;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx35;
					}
					msg.obj = finalHolder.row4Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx36;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx36;
					}
					msg.obj = finalHolder.row4Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx37;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx37;
					}
					msg.obj = finalHolder.row4Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx38;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx38;
					}
					msg.obj = finalHolder.row4Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx39;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx39;
					}
					msg.obj = finalHolder.row4Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row4Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx40;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx40;
					}
					msg.obj = finalHolder.row4Sub10;
					
					handler.sendMessage(msg);
				}
			});
			
			// Block five listeners, for minutes 41 to 50: row5Sub2 sends minIdx42.
			holder.row5Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx41;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx41;
					}
					msg.obj = finalHolder.row5Sub1;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx42;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx42;
					}
					msg.obj = finalHolder.row5Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx43;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx43;
					}
					msg.obj = finalHolder.row5Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx44;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx44;
					}
					msg.obj = finalHolder.row5Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx45;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx45;
					}
					msg.obj = finalHolder.row5Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx46;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx46;
					}
					msg.obj = finalHolder.row5Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx47;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx47;
					}
					msg.obj = finalHolder.row5Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx48;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx48;
					}
					msg.obj = finalHolder.row5Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx49;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx49;
					}
					msg.obj = finalHolder.row5Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row5Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx50;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx50;
					}
					msg.obj = finalHolder.row5Sub10;
					
					handler.sendMessage(msg);
				}
			});
			
			// Block six listeners, for minutes 51 to 60: row6Sub10 sends minIdx60, the last index.
			holder.row6Sub1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx51;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx51;
					}
					msg.obj = finalHolder.row6Sub1;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx52;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx52;
					}
					msg.obj = finalHolder.row6Sub2;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx53;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx53;
					}
					msg.obj = finalHolder.row6Sub3;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx54;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx54;
					}
					msg.obj = finalHolder.row6Sub4;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub5.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx55;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx55;
					}
					msg.obj = finalHolder.row6Sub5;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub6.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx56;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx56;
					}
					msg.obj = finalHolder.row6Sub6;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub7.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx57;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx57;
					}
					msg.obj = finalHolder.row6Sub7;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub8.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx58;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx58;
					}
					msg.obj = finalHolder.row6Sub8;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub9.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx59;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx59;
					}
					msg.obj = finalHolder.row6Sub9;
					
					handler.sendMessage(msg);
				}
			});
			holder.row6Sub10.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = handler.obtainMessage();
					msg.what = 2045;
					if ( subItems.size() > 0 ) {
						msg.arg1 = subItems.get(position).minIdx60;
					}
					if ( items.size() > 0 ) {
						msg.arg2 = items.get(position).minIdx60;
					}
					msg.obj = finalHolder.row6Sub10;
					
					handler.sendMessage(msg);
				}
			});
		} catch (Exception e) {
		
		}

		// Shows the footer only under the final row. For example, with 5 items only position 4
		// shows it; every other position hides it, so a recycled footer row does not keep it.
		if ( items.size()-1 == position ) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}

		// Returns the reused or newly inflated view, with its holder still attached as the tag.
		return convertView;
	}

	/**
	 * Inner class holding the references found at inflation, so binds never search the view tree.
	 * It is not static, so each instance is tied to an adapter instance.
	 */
	public class ItemHolder {
		/**
		 * Shows items.get(position).time and is never hidden.
		 */
		public TextView timeText;
		/**
		 * Label for block one. Hidden whenever either list sets any of minutes 1 to 10, and made
		 * visible again at the start of each bind.
		 */
		public TextView time10Text;
		/**
		 * Label for block two, minutes 11 to 20, hidden by the same rule.
		 */
		public TextView time20Text;
		/**
		 * Label for block three, minutes 21 to 30.
		 */
		public TextView time30Text;
		/**
		 * Label for block four, minutes 31 to 40.
		 */
		public TextView time40Text;
		/**
		 * Label for block five, minutes 41 to 50.
		 */
		public TextView time50Text;
		/**
		 * Label for block six, minutes 51 to 60.
		 */
		public TextView time60Text;
		
		/**
		 * Block containers. Their backgrounds must resolve to an InsetDrawable wrapping a
		 * GradientDrawable for the stroke recoloring to work.
		 */
		public RelativeLayout row1;
		public RelativeLayout row2;
		public RelativeLayout row3;
		public RelativeLayout row4;
		public RelativeLayout row5;
		public RelativeLayout row6;
		
		/**
		 * Minute cells 1 to 10. Each one is cleared, possibly colored and given a listener on
		 * every bind.
		 */
		public LinearLayout row1Sub1;
		public LinearLayout row1Sub2;
		public LinearLayout row1Sub3;
		public LinearLayout row1Sub4;
		public LinearLayout row1Sub5;
		public LinearLayout row1Sub6;
		public LinearLayout row1Sub7;
		public LinearLayout row1Sub8;
		public LinearLayout row1Sub9;
		public LinearLayout row1Sub10;
		
		/**
		 * Minute cells 11 to 20.
		 */
		public LinearLayout row2Sub1;
		public LinearLayout row2Sub2;
		public LinearLayout row2Sub3;
		public LinearLayout row2Sub4;
		public LinearLayout row2Sub5;
		public LinearLayout row2Sub6;
		public LinearLayout row2Sub7;
		public LinearLayout row2Sub8;
		public LinearLayout row2Sub9;
		public LinearLayout row2Sub10;
		
		/**
		 * Minute cells 21 to 30.
		 */
		public LinearLayout row3Sub1;
		public LinearLayout row3Sub2;
		public LinearLayout row3Sub3;
		public LinearLayout row3Sub4;
		public LinearLayout row3Sub5;
		public LinearLayout row3Sub6;
		public LinearLayout row3Sub7;
		public LinearLayout row3Sub8;
		public LinearLayout row3Sub9;
		public LinearLayout row3Sub10;
		
		/**
		 * Minute cells 31 to 40.
		 */
		public LinearLayout row4Sub1;
		public LinearLayout row4Sub2;
		public LinearLayout row4Sub3;
		public LinearLayout row4Sub4;
		public LinearLayout row4Sub5;
		public LinearLayout row4Sub6;
		public LinearLayout row4Sub7;
		public LinearLayout row4Sub8;
		public LinearLayout row4Sub9;
		public LinearLayout row4Sub10;
		
		/**
		 * Minute cells 41 to 50.
		 */
		public LinearLayout row5Sub1;
		public LinearLayout row5Sub2;
		public LinearLayout row5Sub3;
		public LinearLayout row5Sub4;
		public LinearLayout row5Sub5;
		public LinearLayout row5Sub6;
		public LinearLayout row5Sub7;
		public LinearLayout row5Sub8;
		public LinearLayout row5Sub9;
		public LinearLayout row5Sub10;
		
		/**
		 * Minute cells 51 to 60.
		 */
		public LinearLayout row6Sub1;
		public LinearLayout row6Sub2;
		public LinearLayout row6Sub3;
		public LinearLayout row6Sub4;
		public LinearLayout row6Sub5;
		public LinearLayout row6Sub6;
		public LinearLayout row6Sub7;
		public LinearLayout row6Sub8;
		public LinearLayout row6Sub9;
		public LinearLayout row6Sub10;
		
		/**
		 * Footer that is visible only when the holder's view is bound to the last position.
		 */
		public LinearLayout bottomLayout;
	}
	
	/**
	 * Replaces both lists by reference and re-reads the font color. It does not notify the list
	 * itself, so rows already on screen redraw only after notifyDataSetChanged is called on this
	 * adapter. Old listeners read the new lists if clicked before that happens.
	 */
	public void setTimeTrackerItemArr(ArrayList<MinuteRecord> items, ArrayList<MinuteRecord> subItems) {
		this.items = items;
		this.subItems = subItems;
		
		// Parsed again so the next binds use the current settings color. The value must still be a
		// string Color.parseColor accepts.
		fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
	}

	@Override
	public MinuteRecord getItem(int position) {
		// Returns only the items record for this position. The subItems record at the same
		// position is reached only through the field.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so ids do not stay with records when the lists are swapped
		// or reordered.
		return position;
	}

}
