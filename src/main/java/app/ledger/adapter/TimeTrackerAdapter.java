/*
 * Binds MinuteRecord rows to a list item made of a time label and six blocks of ten cells each,
 * sixty cells in all, and turns taps on those blocks into Handler messages. getView inflates or
 * recycles a row and resets the block labels, borders and cells. It then paints cells from
 * extraItems and afterwards from items at the same position, so items' colour wins where both mark
 * a cell. A block's label is hidden when a list marks any of its cells. Click and long-click
 * listeners report the block number and row position to the shared handler, and setRemindItemArr
 * swaps both lists and re-reads the font colour.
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

import static app.util.ReminderUtils.getHexColor;

/**
 * List adapter whose row count and row data come from items. extraItems is read at the same
 * position index as a second layer of cell markings, and handler receives the user's taps. The
 * constructor and setRemindItemArr store both lists as given rather than copying them, so changes
 * the caller makes to those lists show up on the next bind.
 */
public class TimeTrackerAdapter extends BaseAdapter {
    /**
     * Built once in the constructor from the given context and used by getView to inflate
     * time_tracker_item rows. Reusing it avoids looking it up on each bind.
     */
    public LayoutInflater inflater;
    /**
     * Passed to ReminderUtils.setFontType when a row is inflated and to
     * StringUtil.convertDpToPixel on each bind for the border stroke width.
     */
    public Context context;

    /**
     * Rows shown by the adapter. getCount, getItem and the time label read only this list. Its
     * cell markings are painted second, so they cover extraItems' colours where both mark the same
     * cell. The initial empty list is replaced by the constructor's argument.
     */
    public ArrayList<MinuteRecord> items = new ArrayList<MinuteRecord>();
    /**
     * Second source of cell markings, looked up by the same position as items. When it is empty,
     * its painting pass is skipped. When it is shorter than items, the lookup for a later row
     * throws inside the guarded pass, and that row gets no markings from this list.
     */
    public ArrayList<MinuteRecord> extraItems = new ArrayList<MinuteRecord>();
    /**
     * Target of every click and long-click message. It must be non-null before a row is tapped,
     * because each listener calls obtainMessage on it directly.
     */
    public Handler handler = null;

    /**
     * Packed ARGB colour applied to the seven time texts on each bind. It is parsed from
     * AppSettings.fontColor in the constructor and again in setRemindItemArr.
     */
    public int textColor = 0;

    /**
     * Caches a row's child views so a recycled row skips the findViewById calls; an instance is
     * stored as the row view's tag. itemNLayout is block N, itemNSubM is cell M inside block N,
     * and time10Text through time60Text are the labels of blocks 1 through 6.
     */
    public class ViewHolder {
        /**
         * Row time string, set from items' time field on each bind and coloured with textColor.
         */
        public TextView timeText;
        /**
         * Block labels. Each is reset to VISIBLE at the start of a bind and set to GONE when its
         * block has a marked cell.
         */
        public TextView time10Text;
        public TextView time20Text;
        public TextView time30Text;
        public TextView time40Text;
        public TextView time50Text;
        public TextView time60Text;

        /**
         * Tappable containers for the six blocks. Their backgrounds carry the stroked border, and
         * their listeners send the block's message codes.
         */
        public RelativeLayout item1Layout;
        public RelativeLayout item2Layout;
        public RelativeLayout item3Layout;
        public RelativeLayout item4Layout;
        public RelativeLayout item5Layout;
        public RelativeLayout item6Layout;

        /**
         * Ten cells of block 1, painted from min1 to min10 and minColor1 to minColor10 of the
         * row's records.
         */
        public LinearLayout item1Sub1;
        public LinearLayout item1Sub2;
        public LinearLayout item1Sub3;
        public LinearLayout item1Sub4;
        public LinearLayout item1Sub5;
        public LinearLayout item1Sub6;
        public LinearLayout item1Sub7;
        public LinearLayout item1Sub8;
        public LinearLayout item1Sub9;
        public LinearLayout item1Sub10;

        /**
         * Ten cells of block 2, painted from min11 to min20 and minColor11 to minColor20.
         */
        public LinearLayout item2Sub1;
        public LinearLayout item2Sub2;
        public LinearLayout item2Sub3;
        public LinearLayout item2Sub4;
        public LinearLayout item2Sub5;
        public LinearLayout item2Sub6;
        public LinearLayout item2Sub7;
        public LinearLayout item2Sub8;
        public LinearLayout item2Sub9;
        public LinearLayout item2Sub10;

        /**
         * Ten cells of block 3, painted from min21 to min30 and minColor21 to minColor30.
         */
        public LinearLayout item3Sub1;
        public LinearLayout item3Sub2;
        public LinearLayout item3Sub3;
        public LinearLayout item3Sub4;
        public LinearLayout item3Sub5;
        public LinearLayout item3Sub6;
        public LinearLayout item3Sub7;
        public LinearLayout item3Sub8;
        public LinearLayout item3Sub9;
        public LinearLayout item3Sub10;

        /**
         * Ten cells of block 4, painted from min31 to min40 and minColor31 to minColor40.
         */
        public LinearLayout item4Sub1;
        public LinearLayout item4Sub2;
        public LinearLayout item4Sub3;
        public LinearLayout item4Sub4;
        public LinearLayout item4Sub5;
        public LinearLayout item4Sub6;
        public LinearLayout item4Sub7;
        public LinearLayout item4Sub8;
        public LinearLayout item4Sub9;
        public LinearLayout item4Sub10;

        /**
         * Ten cells of block 5, painted from min41 to min50 and minColor41 to minColor50.
         */
        public LinearLayout item5Sub1;
        public LinearLayout item5Sub2;
        public LinearLayout item5Sub3;
        public LinearLayout item5Sub4;
        public LinearLayout item5Sub5;
        public LinearLayout item5Sub6;
        public LinearLayout item5Sub7;
        public LinearLayout item5Sub8;
        public LinearLayout item5Sub9;
        public LinearLayout item5Sub10;

        /**
         * Ten cells of block 6, painted from min51 to min60 and minColor51 to minColor60.
         */
        public LinearLayout item6Sub1;
        public LinearLayout item6Sub2;
        public LinearLayout item6Sub3;
        public LinearLayout item6Sub4;
        public LinearLayout item6Sub5;
        public LinearLayout item6Sub6;
        public LinearLayout item6Sub7;
        public LinearLayout item6Sub8;
        public LinearLayout item6Sub9;
        public LinearLayout item6Sub10;
    }

    /**
     * Stores the lists and handler as given and parses the current font colour. Color.parseColor
     * throws IllegalArgumentException for a string it cannot read, so an unreadable AppSettings
     * fontColor makes construction fail.
     */
    public TimeTrackerAdapter(Context context, ArrayList<MinuteRecord> items, ArrayList<MinuteRecord> extraItems, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.extraItems = extraItems;
        this.handler = handler;

        textColor = Color.parseColor( AppSettings.getInstance().fontColor );
    }

    /**
     * Row count follows items alone, so the length of extraItems does not change how many rows
     * appear.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the record at position from items. ArrayList.get throws IndexOutOfBoundsException
     * outside 0 to getCount() - 1.
     */
    @Override
    public MinuteRecord getItem(int position) {
        return items.get(position);
    }

    /**
     * Uses the position as the id, so a record's id changes when rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or rebinds the row at position in a fixed order: reset what an earlier row may have
     * left, set borders, paint from extraItems, paint from items, then attach listeners. ListView
     * hands back used rows as convertView, so the reset steps must run before painting. Without
     * them, colours and hidden labels from another row would show through.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // No view to reuse, so inflate a new row and look up its children once. attachToRoot is
        // false because the ListView adds the returned row to parent itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_tracker_item, parent, false);

            holder = new ViewHolder();

            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

            holder.time10Text = (TextView) convertView.findViewById(R.id.tv_time10);
            holder.time20Text = (TextView) convertView.findViewById(R.id.tv_time20);
            holder.time30Text = (TextView) convertView.findViewById(R.id.tv_time30);
            holder.time40Text = (TextView) convertView.findViewById(R.id.tv_time40);
            holder.time50Text = (TextView) convertView.findViewById(R.id.tv_time50);
            holder.time60Text = (TextView) convertView.findViewById(R.id.tv_time60);

            LinearLayout minuteLayout1;
            LinearLayout minuteLayout2;
            LinearLayout minuteLayout3;
            LinearLayout minuteLayout4;
            LinearLayout minuteLayout5;
            LinearLayout minuteLayout6;

            minuteLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_item1);
            minuteLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_item2);
            minuteLayout3 = (LinearLayout) convertView.findViewById(R.id.ll_item3);
            minuteLayout4 = (LinearLayout) convertView.findViewById(R.id.ll_item4);
            minuteLayout5 = (LinearLayout) convertView.findViewById(R.id.ll_item5);
            minuteLayout6 = (LinearLayout) convertView.findViewById(R.id.ll_item6);

            // Blocks 1 to 6 are the rl_item1 to rl_item6 layouts. Their numbers match the what
            // codes sent when they are tapped.
            holder.item1Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item1);
            holder.item2Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item2);
            holder.item3Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item3);
            holder.item4Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item4);
            holder.item5Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item5);
            holder.item6Layout = (RelativeLayout) convertView.findViewById(R.id.rl_item6);

            // Cells are fetched block by block. Cell M of block N pairs with the min and minColor
            // fields whose index is (N-1)*10+M; for example, block 3 cell 4 is index 24, so it
            // reads min24 and minColor24.
            holder.item1Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub1);
            holder.item1Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub2);
            holder.item1Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub3);
            holder.item1Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub4);
            holder.item1Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub5);
            holder.item1Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub6);
            holder.item1Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub7);
            holder.item1Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub8);
            holder.item1Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub9);
            holder.item1Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item1_sub10);

            holder.item2Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub1);
            holder.item2Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub2);
            holder.item2Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub3);
            holder.item2Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub4);
            holder.item2Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub5);
            holder.item2Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub6);
            holder.item2Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub7);
            holder.item2Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub8);
            holder.item2Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub9);
            holder.item2Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item2_sub10);

            holder.item3Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub1);
            holder.item3Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub2);
            holder.item3Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub3);
            holder.item3Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub4);
            holder.item3Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub5);
            holder.item3Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub6);
            holder.item3Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub7);
            holder.item3Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub8);
            holder.item3Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub9);
            holder.item3Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item3_sub10);

            holder.item4Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub1);
            holder.item4Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub2);
            holder.item4Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub3);
            holder.item4Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub4);
            holder.item4Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub5);
            holder.item4Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub6);
            holder.item4Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub7);
            holder.item4Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub8);
            holder.item4Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub9);
            holder.item4Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item4_sub10);

            holder.item5Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub1);
            holder.item5Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub2);
            holder.item5Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub3);
            holder.item5Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub4);
            holder.item5Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub5);
            holder.item5Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub6);
            holder.item5Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub7);
            holder.item5Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub8);
            holder.item5Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub9);
            holder.item5Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item5_sub10);

            holder.item6Sub1 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub1);
            holder.item6Sub2 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub2);
            holder.item6Sub3 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub3);
            holder.item6Sub4 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub4);
            holder.item6Sub5 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub5);
            holder.item6Sub6 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub6);
            holder.item6Sub7 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub7);
            holder.item6Sub8 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub8);
            holder.item6Sub9 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub9);
            holder.item6Sub10 = (LinearLayout) convertView.findViewById(R.id.ll_item6_sub10);

            // Font setup runs only at inflation. A recycled row keeps whatever setFontType
            // applied, so it is not repeated on rebinds.
            ReminderUtils.setFontType(this.context, holder.timeText);

            ReminderUtils.setFontType(this.context, holder.time10Text);
            ReminderUtils.setFontType(this.context, holder.time20Text);
            ReminderUtils.setFontType(this.context, holder.time30Text);
            ReminderUtils.setFontType(this.context, holder.time40Text);
            ReminderUtils.setFontType(this.context, holder.time50Text);
            ReminderUtils.setFontType(this.context, holder.time60Text);

            // Tagging the row with its holder lets the else branch recover the cached views when
            // this row comes back as convertView.
            convertView.setTag(holder);
        } else {
            // Reused row: the cached references still point at this row's children, because every
            // row is inflated from the same layout.
            holder = (ViewHolder) convertView.getTag();
        }

        // Text colour is applied on every bind rather than at inflation, because setRemindItemArr
        // can change textColor after rows already exist.
        holder.timeText.setTextColor(textColor);

        holder.time10Text.setTextColor(textColor);
        holder.time20Text.setTextColor(textColor);
        holder.time30Text.setTextColor(textColor);
        holder.time40Text.setTextColor(textColor);
        holder.time50Text.setTextColor(textColor);
        holder.time60Text.setTextColor(textColor);

        // The time label comes from items, even when extraItems has a record at the same position.
        holder.timeText.setText(items.get(position).time);

        // Labels are made visible again because a recycled row may still carry GONE from a
        // previous row whose blocks had marked cells.
        holder.time10Text.setVisibility(View.VISIBLE);
        holder.time20Text.setVisibility(View.VISIBLE);
        holder.time30Text.setVisibility(View.VISIBLE);
        holder.time40Text.setVisibility(View.VISIBLE);
        holder.time50Text.setVisibility(View.VISIBLE);
        holder.time60Text.setVisibility(View.VISIBLE);

        // Every block gets the plain left-border drawable here, before the branch below picks the
        // drawable it keeps.
        holder.item1Layout.setBackgroundResource(R.drawable.rect_left_border);
        holder.item2Layout.setBackgroundResource(R.drawable.rect_left_border);
        holder.item3Layout.setBackgroundResource(R.drawable.rect_left_border);
        holder.item4Layout.setBackgroundResource(R.drawable.rect_left_border);
        holder.item5Layout.setBackgroundResource(R.drawable.rect_left_border);
        holder.item6Layout.setBackgroundResource(R.drawable.rect_left_border);

        // Row 0 uses the unsuffixed drawables and later rows use the variants ending in 2. In both
        // cases blocks 1 to 5 take the left-border drawable and block 6 takes the left_right one.
        if(position==0) {
            holder.item1Layout.setBackgroundResource(R.drawable.rect_left_border);
            holder.item2Layout.setBackgroundResource(R.drawable.rect_left_border);
            holder.item3Layout.setBackgroundResource(R.drawable.rect_left_border);
            holder.item4Layout.setBackgroundResource(R.drawable.rect_left_border);
            holder.item5Layout.setBackgroundResource(R.drawable.rect_left_border);
            holder.item6Layout.setBackgroundResource(R.drawable.rect_left_right_border);
        } else {
            holder.item1Layout.setBackgroundResource(R.drawable.rect_left_border2);
            holder.item2Layout.setBackgroundResource(R.drawable.rect_left_border2);
            holder.item3Layout.setBackgroundResource(R.drawable.rect_left_border2);
            holder.item4Layout.setBackgroundResource(R.drawable.rect_left_border2);
            holder.item5Layout.setBackgroundResource(R.drawable.rect_left_border2);
            holder.item6Layout.setBackgroundResource(R.drawable.rect_left_right_border2);
        }

        // Recolours each block's border stroke with the row's lineColor. mutate() gives this view
        // its own copy of the drawable state, so changing the stroke does not spread to other
        // views loaded from the same resource. Any exception ends this block silently, and blocks
        // not yet reached keep their resource stroke.
        try {
            // Casts the background to InsetDrawable and its inner drawable to GradientDrawable. If
            // the resource has another shape, the ClassCastException lands in the empty catch
            // below.
            InsetDrawable drawable1 = (InsetDrawable) holder.item1Layout.getBackground().mutate();
            final GradientDrawable drawableContainer1 = (GradientDrawable) (drawable1).getDrawable();
            // Stroke width is 1 dp converted to pixels by StringUtil and truncated by the int
            // cast; for example, a 2.75 result becomes 2 pixels. Color.parseColor throws for an
            // unreadable lineColor, which also stops the recolouring at this block.
            drawableContainer1.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));

            InsetDrawable drawable2 = (InsetDrawable) holder.item2Layout.getBackground().mutate();
            final GradientDrawable drawableContainer2 = (GradientDrawable) (drawable2).getDrawable();
            drawableContainer2.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));

            InsetDrawable drawable3 = (InsetDrawable) holder.item3Layout.getBackground().mutate();
            final GradientDrawable drawableContainer3 = (GradientDrawable) (drawable3).getDrawable();
            drawableContainer3.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));

            InsetDrawable drawable4 = (InsetDrawable) holder.item4Layout.getBackground().mutate();
            final GradientDrawable drawableContainer4 = (GradientDrawable) (drawable4).getDrawable();
            drawableContainer4.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));

            InsetDrawable drawable5 = (InsetDrawable) holder.item5Layout.getBackground().mutate();
            final GradientDrawable drawableContainer5 = (GradientDrawable) (drawable5).getDrawable();
            drawableContainer5.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));

            InsetDrawable drawable6 = (InsetDrawable) holder.item6Layout.getBackground().mutate();
            final GradientDrawable drawableContainer6 = (GradientDrawable) (drawable6).getDrawable();
            drawableContainer6.setStroke((int) StringUtil.convertDpToPixel(1f, context), Color.parseColor(items.get(position).lineColor));
        } catch (Exception e) {
        }

        // Clears all sixty cells to colour 0, which is fully transparent. This stops cells marked
        // for a previously bound row from staying coloured on this reused view.
        holder.item1Sub1.setBackgroundColor(0); holder.item1Sub2.setBackgroundColor(0); holder.item1Sub3.setBackgroundColor(0); holder.item1Sub4.setBackgroundColor(0); holder.item1Sub5.setBackgroundColor(0);
        holder.item1Sub6.setBackgroundColor(0); holder.item1Sub7.setBackgroundColor(0); holder.item1Sub8.setBackgroundColor(0); holder.item1Sub9.setBackgroundColor(0); holder.item1Sub10.setBackgroundColor(0);

        holder.item2Sub1.setBackgroundColor(0); holder.item2Sub2.setBackgroundColor(0); holder.item2Sub3.setBackgroundColor(0); holder.item2Sub4.setBackgroundColor(0); holder.item2Sub5.setBackgroundColor(0);
        holder.item2Sub6.setBackgroundColor(0); holder.item2Sub7.setBackgroundColor(0); holder.item2Sub8.setBackgroundColor(0); holder.item2Sub9.setBackgroundColor(0); holder.item2Sub10.setBackgroundColor(0);

        holder.item3Sub1.setBackgroundColor(0); holder.item3Sub2.setBackgroundColor(0); holder.item3Sub3.setBackgroundColor(0); holder.item3Sub4.setBackgroundColor(0); holder.item3Sub5.setBackgroundColor(0);
        holder.item3Sub6.setBackgroundColor(0); holder.item3Sub7.setBackgroundColor(0); holder.item3Sub8.setBackgroundColor(0); holder.item3Sub9.setBackgroundColor(0); holder.item3Sub10.setBackgroundColor(0);

        holder.item4Sub1.setBackgroundColor(0); holder.item4Sub2.setBackgroundColor(0); holder.item4Sub3.setBackgroundColor(0); holder.item4Sub4.setBackgroundColor(0); holder.item4Sub5.setBackgroundColor(0);
        holder.item4Sub6.setBackgroundColor(0); holder.item4Sub7.setBackgroundColor(0); holder.item4Sub8.setBackgroundColor(0); holder.item4Sub9.setBackgroundColor(0); holder.item4Sub10.setBackgroundColor(0);

        holder.item5Sub1.setBackgroundColor(0); holder.item5Sub2.setBackgroundColor(0); holder.item5Sub3.setBackgroundColor(0); holder.item5Sub4.setBackgroundColor(0); holder.item5Sub5.setBackgroundColor(0);
        holder.item5Sub6.setBackgroundColor(0); holder.item5Sub7.setBackgroundColor(0); holder.item5Sub8.setBackgroundColor(0); holder.item5Sub9.setBackgroundColor(0); holder.item5Sub10.setBackgroundColor(0);

        holder.item6Sub1.setBackgroundColor(0); holder.item6Sub2.setBackgroundColor(0); holder.item6Sub3.setBackgroundColor(0); holder.item6Sub4.setBackgroundColor(0); holder.item6Sub5.setBackgroundColor(0);
        holder.item6Sub6.setBackgroundColor(0); holder.item6Sub7.setBackgroundColor(0); holder.item6Sub8.setBackgroundColor(0); holder.item6Sub9.setBackgroundColor(0); holder.item6Sub10.setBackgroundColor(0);


        // First painting pass, from extraItems. An exception here, such as a position past the end
        // of extraItems or a failure inside getHexColor, is swallowed and ends the pass. Cells
        // already painted keep their colour, and the items pass below still runs.
        try {
            // Empty extraItems skips this pass without reaching a lookup that would throw.
            if(extraItems.size()>0) {
                // Becomes 1 when any of block 1's ten flags equals 1. The label is hidden only
                // after all ten flags have been checked.
                int hiddenTime10Text = 0;


                // A cell is painted only when its flag equals exactly 1; other values such as 0, 2
                // or -1 leave it transparent. For example, min3 == 1 paints item1Sub3 with
                // getHexColor(minColor3) and marks block 1's label for hiding.
                if(extraItems.get(position).min1==1) { holder.item1Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor1)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min2==1) { holder.item1Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor2)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min3==1) { holder.item1Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor3)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min4==1) { holder.item1Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor4)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min5==1) { holder.item1Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor5)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min6==1) { holder.item1Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor6)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min7==1) { holder.item1Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor7)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min8==1) { holder.item1Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor8)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min9==1) { holder.item1Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor9)); hiddenTime10Text = 1; }
                if(extraItems.get(position).min10==1) { holder.item1Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor10)); hiddenTime10Text = 1; }
                // GONE, unlike INVISIBLE, also releases the label's layout space. Only the reset
                // near the top of the next bind makes it visible again.
                if(hiddenTime10Text==1) holder.time10Text.setVisibility(View.GONE);

                // Block 2 follows the same pattern with indexes 11 to 20; for instance, min14 == 1
                // paints item2Sub4 and hides time20Text.
                int hiddenTime20Text = 0;
                if(extraItems.get(position).min11==1) { holder.item2Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor11)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min12==1) { holder.item2Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor12)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min13==1) { holder.item2Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor13)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min14==1) { holder.item2Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor14)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min15==1) { holder.item2Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor15)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min16==1) { holder.item2Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor16)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min17==1) { holder.item2Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor17)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min18==1) { holder.item2Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor18)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min19==1) { holder.item2Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor19)); hiddenTime20Text = 1; }
                if(extraItems.get(position).min20==1) { holder.item2Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor20)); hiddenTime20Text = 1; }
                if(hiddenTime20Text==1) holder.time20Text.setVisibility(View.GONE);

                // Block 3 covers indexes 21 to 30; min21 maps to item3Sub1 and min30 to
                // item3Sub10.
                int hiddenTime30Text = 0;
                if(extraItems.get(position).min21==1) { holder.item3Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor21)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min22==1) { holder.item3Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor22)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min23==1) { holder.item3Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor23)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min24==1) { holder.item3Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor24)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min25==1) { holder.item3Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor25)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min26==1) { holder.item3Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor26)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min27==1) { holder.item3Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor27)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min28==1) { holder.item3Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor28)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min29==1) { holder.item3Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor29)); hiddenTime30Text = 1; }
                if(extraItems.get(position).min30==1) { holder.item3Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor30)); hiddenTime30Text = 1; }
                if(hiddenTime30Text==1) holder.time30Text.setVisibility(View.GONE);

                // Block 4 covers indexes 31 to 40 and controls time40Text.
                int hiddenTime40Text = 0;
                if(extraItems.get(position).min31==1) { holder.item4Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor31)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min32==1) { holder.item4Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor32)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min33==1) { holder.item4Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor33)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min34==1) { holder.item4Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor34)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min35==1) { holder.item4Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor35)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min36==1) { holder.item4Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor36)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min37==1) { holder.item4Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor37)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min38==1) { holder.item4Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor38)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min39==1) { holder.item4Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor39)); hiddenTime40Text = 1; }
                if(extraItems.get(position).min40==1) { holder.item4Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor40)); hiddenTime40Text = 1; }
                if(hiddenTime40Text==1) holder.time40Text.setVisibility(View.GONE);

                // Block 5 covers indexes 41 to 50 and controls time50Text.
                int hiddenTime50Text = 0;
                if(extraItems.get(position).min41==1) { holder.item5Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor41)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min42==1) { holder.item5Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor42)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min43==1) { holder.item5Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor43)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min44==1) { holder.item5Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor44)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min45==1) { holder.item5Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor45)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min46==1) { holder.item5Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor46)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min47==1) { holder.item5Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor47)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min48==1) { holder.item5Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor48)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min49==1) { holder.item5Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor49)); hiddenTime50Text = 1; }
                if(extraItems.get(position).min50==1) { holder.item5Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor50)); hiddenTime50Text = 1; }
                if(hiddenTime50Text==1) holder.time50Text.setVisibility(View.GONE);

                // Block 6 covers indexes 51 to 60; min60 maps to item6Sub10, the last cell of the
                // row.
                int hiddenTime60Text = 0;
                if(extraItems.get(position).min51==1) { holder.item6Sub1.setBackgroundColor(getHexColor(extraItems.get(position).minColor51)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min52==1) { holder.item6Sub2.setBackgroundColor(getHexColor(extraItems.get(position).minColor52)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min53==1) { holder.item6Sub3.setBackgroundColor(getHexColor(extraItems.get(position).minColor53)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min54==1) { holder.item6Sub4.setBackgroundColor(getHexColor(extraItems.get(position).minColor54)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min55==1) { holder.item6Sub5.setBackgroundColor(getHexColor(extraItems.get(position).minColor55)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min56==1) { holder.item6Sub6.setBackgroundColor(getHexColor(extraItems.get(position).minColor56)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min57==1) { holder.item6Sub7.setBackgroundColor(getHexColor(extraItems.get(position).minColor57)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min58==1) { holder.item6Sub8.setBackgroundColor(getHexColor(extraItems.get(position).minColor58)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min59==1) { holder.item6Sub9.setBackgroundColor(getHexColor(extraItems.get(position).minColor59)); hiddenTime60Text = 1; }
                if(extraItems.get(position).min60==1) { holder.item6Sub10.setBackgroundColor(getHexColor(extraItems.get(position).minColor60)); hiddenTime60Text = 1; }
                if(hiddenTime60Text==1) holder.time60Text.setVisibility(View.GONE);
            }
        } catch (Exception e) { }

        // Second painting pass, from items, with the same block and cell layout as the first.
        // Because it runs later, its colours overwrite extraItems' colours on cells both lists
        // mark. Cells marked only in extraItems keep their colour because nothing here clears
        // them. Exceptions are swallowed the same way.
        try {
            // A row exists only for a position below items.size(), so this check passes whenever
            // getView is reached through the adapter's count.
            if(items.size()>0) {
                // Hiding is additive: a label already hidden by the extraItems pass stays hidden
                // even if items marks nothing in that block, because this pass only sets GONE.
                int hiddenTime10Text = 0;
                // Same cell rule as the first pass, reading the items record. For example, min1 ==
                // 1 paints item1Sub1 with getHexColor(minColor1) over whatever extraItems put
                // there.
                if(items.get(position).min1==1) { holder.item1Sub1.setBackgroundColor(getHexColor(items.get(position).minColor1)); hiddenTime10Text = 1; }
                if(items.get(position).min2==1) { holder.item1Sub2.setBackgroundColor(getHexColor(items.get(position).minColor2)); hiddenTime10Text = 1; }
                if(items.get(position).min3==1) { holder.item1Sub3.setBackgroundColor(getHexColor(items.get(position).minColor3)); hiddenTime10Text = 1; }
                if(items.get(position).min4==1) { holder.item1Sub4.setBackgroundColor(getHexColor(items.get(position).minColor4)); hiddenTime10Text = 1; }
                if(items.get(position).min5==1) { holder.item1Sub5.setBackgroundColor(getHexColor(items.get(position).minColor5)); hiddenTime10Text = 1; }
                if(items.get(position).min6==1) { holder.item1Sub6.setBackgroundColor(getHexColor(items.get(position).minColor6)); hiddenTime10Text = 1; }
                if(items.get(position).min7==1) { holder.item1Sub7.setBackgroundColor(getHexColor(items.get(position).minColor7)); hiddenTime10Text = 1; }
                if(items.get(position).min8==1) { holder.item1Sub8.setBackgroundColor(getHexColor(items.get(position).minColor8)); hiddenTime10Text = 1; }
                if(items.get(position).min9==1) { holder.item1Sub9.setBackgroundColor(getHexColor(items.get(position).minColor9)); hiddenTime10Text = 1; }
                if(items.get(position).min10==1) { holder.item1Sub10.setBackgroundColor(getHexColor(items.get(position).minColor10)); hiddenTime10Text = 1; }
                if(hiddenTime10Text==1) holder.time10Text.setVisibility(View.GONE);

                // Block 2 from items, indexes 11 to 20, controlling time20Text.
                int hiddenTime20Text = 0;
                if(items.get(position).min11==1) { holder.item2Sub1.setBackgroundColor(getHexColor(items.get(position).minColor11)); hiddenTime20Text = 1; }
                if(items.get(position).min12==1) { holder.item2Sub2.setBackgroundColor(getHexColor(items.get(position).minColor12)); hiddenTime20Text = 1; }
                if(items.get(position).min13==1) { holder.item2Sub3.setBackgroundColor(getHexColor(items.get(position).minColor13)); hiddenTime20Text = 1; }
                if(items.get(position).min14==1) { holder.item2Sub4.setBackgroundColor(getHexColor(items.get(position).minColor14)); hiddenTime20Text = 1; }
                if(items.get(position).min15==1) { holder.item2Sub5.setBackgroundColor(getHexColor(items.get(position).minColor15)); hiddenTime20Text = 1; }
                if(items.get(position).min16==1) { holder.item2Sub6.setBackgroundColor(getHexColor(items.get(position).minColor16)); hiddenTime20Text = 1; }
                if(items.get(position).min17==1) { holder.item2Sub7.setBackgroundColor(getHexColor(items.get(position).minColor17)); hiddenTime20Text = 1; }
                if(items.get(position).min18==1) { holder.item2Sub8.setBackgroundColor(getHexColor(items.get(position).minColor18)); hiddenTime20Text = 1; }
                if(items.get(position).min19==1) { holder.item2Sub9.setBackgroundColor(getHexColor(items.get(position).minColor19)); hiddenTime20Text = 1; }
                if(items.get(position).min20==1) { holder.item2Sub10.setBackgroundColor(getHexColor(items.get(position).minColor20)); hiddenTime20Text = 1; }
                if(hiddenTime20Text==1) holder.time20Text.setVisibility(View.GONE);

                // Block 3 from items, indexes 21 to 30, controlling time30Text.
                int hiddenTime30Text = 0;
                if(items.get(position).min21==1) { holder.item3Sub1.setBackgroundColor(getHexColor(items.get(position).minColor21)); hiddenTime30Text = 1; }
                if(items.get(position).min22==1) { holder.item3Sub2.setBackgroundColor(getHexColor(items.get(position).minColor22)); hiddenTime30Text = 1; }
                if(items.get(position).min23==1) { holder.item3Sub3.setBackgroundColor(getHexColor(items.get(position).minColor23)); hiddenTime30Text = 1; }
                if(items.get(position).min24==1) { holder.item3Sub4.setBackgroundColor(getHexColor(items.get(position).minColor24)); hiddenTime30Text = 1; }
                if(items.get(position).min25==1) { holder.item3Sub5.setBackgroundColor(getHexColor(items.get(position).minColor25)); hiddenTime30Text = 1; }
                if(items.get(position).min26==1) { holder.item3Sub6.setBackgroundColor(getHexColor(items.get(position).minColor26)); hiddenTime30Text = 1; }
                if(items.get(position).min27==1) { holder.item3Sub7.setBackgroundColor(getHexColor(items.get(position).minColor27)); hiddenTime30Text = 1; }
                if(items.get(position).min28==1) { holder.item3Sub8.setBackgroundColor(getHexColor(items.get(position).minColor28)); hiddenTime30Text = 1; }
                if(items.get(position).min29==1) { holder.item3Sub9.setBackgroundColor(getHexColor(items.get(position).minColor29)); hiddenTime30Text = 1; }
                if(items.get(position).min30==1) { holder.item3Sub10.setBackgroundColor(getHexColor(items.get(position).minColor30)); hiddenTime30Text = 1; }
                if(hiddenTime30Text==1) holder.time30Text.setVisibility(View.GONE);

                // Block 4 from items, indexes 31 to 40, controlling time40Text.
                int hiddenTime40Text = 0;
                if(items.get(position).min31==1) { holder.item4Sub1.setBackgroundColor(getHexColor(items.get(position).minColor31)); hiddenTime40Text = 1; }
                if(items.get(position).min32==1) { holder.item4Sub2.setBackgroundColor(getHexColor(items.get(position).minColor32)); hiddenTime40Text = 1; }
                if(items.get(position).min33==1) { holder.item4Sub3.setBackgroundColor(getHexColor(items.get(position).minColor33)); hiddenTime40Text = 1; }
                if(items.get(position).min34==1) { holder.item4Sub4.setBackgroundColor(getHexColor(items.get(position).minColor34)); hiddenTime40Text = 1; }
                if(items.get(position).min35==1) { holder.item4Sub5.setBackgroundColor(getHexColor(items.get(position).minColor35)); hiddenTime40Text = 1; }
                if(items.get(position).min36==1) { holder.item4Sub6.setBackgroundColor(getHexColor(items.get(position).minColor36)); hiddenTime40Text = 1; }
                if(items.get(position).min37==1) { holder.item4Sub7.setBackgroundColor(getHexColor(items.get(position).minColor37)); hiddenTime40Text = 1; }
                if(items.get(position).min38==1) { holder.item4Sub8.setBackgroundColor(getHexColor(items.get(position).minColor38)); hiddenTime40Text = 1; }
                if(items.get(position).min39==1) { holder.item4Sub9.setBackgroundColor(getHexColor(items.get(position).minColor39)); hiddenTime40Text = 1; }
                if(items.get(position).min40==1) { holder.item4Sub10.setBackgroundColor(getHexColor(items.get(position).minColor40)); hiddenTime40Text = 1; }
                if(hiddenTime40Text==1) holder.time40Text.setVisibility(View.GONE);

                // Block 5 from items, indexes 41 to 50, controlling time50Text.
                int hiddenTime50Text = 0;
                if(items.get(position).min41==1) { holder.item5Sub1.setBackgroundColor(getHexColor(items.get(position).minColor41)); hiddenTime50Text = 1; }
                if(items.get(position).min42==1) { holder.item5Sub2.setBackgroundColor(getHexColor(items.get(position).minColor42)); hiddenTime50Text = 1; }
                if(items.get(position).min43==1) { holder.item5Sub3.setBackgroundColor(getHexColor(items.get(position).minColor43)); hiddenTime50Text = 1; }
                if(items.get(position).min44==1) { holder.item5Sub4.setBackgroundColor(getHexColor(items.get(position).minColor44)); hiddenTime50Text = 1; }
                if(items.get(position).min45==1) { holder.item5Sub5.setBackgroundColor(getHexColor(items.get(position).minColor45)); hiddenTime50Text = 1; }
                if(items.get(position).min46==1) { holder.item5Sub6.setBackgroundColor(getHexColor(items.get(position).minColor46)); hiddenTime50Text = 1; }
                if(items.get(position).min47==1) { holder.item5Sub7.setBackgroundColor(getHexColor(items.get(position).minColor47)); hiddenTime50Text = 1; }
                if(items.get(position).min48==1) { holder.item5Sub8.setBackgroundColor(getHexColor(items.get(position).minColor48)); hiddenTime50Text = 1; }
                if(items.get(position).min49==1) { holder.item5Sub9.setBackgroundColor(getHexColor(items.get(position).minColor49)); hiddenTime50Text = 1; }
                if(items.get(position).min50==1) { holder.item5Sub10.setBackgroundColor(getHexColor(items.get(position).minColor50)); hiddenTime50Text = 1; }
                if(hiddenTime50Text==1) holder.time50Text.setVisibility(View.GONE);

                // Block 6 from items, indexes 51 to 60, controlling time60Text.
                int hiddenTime60Text = 0;
                if(items.get(position).min51==1) { holder.item6Sub1.setBackgroundColor(getHexColor(items.get(position).minColor51)); hiddenTime60Text = 1; }
                if(items.get(position).min52==1) { holder.item6Sub2.setBackgroundColor(getHexColor(items.get(position).minColor52)); hiddenTime60Text = 1; }
                if(items.get(position).min53==1) { holder.item6Sub3.setBackgroundColor(getHexColor(items.get(position).minColor53)); hiddenTime60Text = 1; }
                if(items.get(position).min54==1) { holder.item6Sub4.setBackgroundColor(getHexColor(items.get(position).minColor54)); hiddenTime60Text = 1; }
                if(items.get(position).min55==1) { holder.item6Sub5.setBackgroundColor(getHexColor(items.get(position).minColor55)); hiddenTime60Text = 1; }
                if(items.get(position).min56==1) { holder.item6Sub6.setBackgroundColor(getHexColor(items.get(position).minColor56)); hiddenTime60Text = 1; }
                if(items.get(position).min57==1) { holder.item6Sub7.setBackgroundColor(getHexColor(items.get(position).minColor57)); hiddenTime60Text = 1; }
                if(items.get(position).min58==1) { holder.item6Sub8.setBackgroundColor(getHexColor(items.get(position).minColor58)); hiddenTime60Text = 1; }
                if(items.get(position).min59==1) { holder.item6Sub9.setBackgroundColor(getHexColor(items.get(position).minColor59)); hiddenTime60Text = 1; }
                if(items.get(position).min60==1) { holder.item6Sub10.setBackgroundColor(getHexColor(items.get(position).minColor60)); hiddenTime60Text = 1; }
                if(hiddenTime60Text==1) holder.time60Text.setVisibility(View.GONE);
            }
        } catch (Exception e) { }

        // A tap on block 1 sends what = 1 with the row in arg1. The six blocks use what 1 to 6 for
        // taps and 11 to 16 for long presses, so the receiver can tell both the block and the
        // gesture from what alone.
        holder.item1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obtainMessage takes a reusable Message already targeted at this handler.
                // sendMessage queues it for the handler's thread instead of running anything here.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                // position is the final getView parameter captured by this listener. New listeners
                // are attached on every bind, so a reused row reports its current position, not
                // the one it was first built for.
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 1 sends what = 11, which is the tap code plus 10.
        holder.item1Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 11;
                msg.arg1 = position;
                handler.sendMessage(msg);
                // Returning true consumes the long press, so the view does not also deliver a
                // click for the same touch.
                return true;
            }
        });

        // A tap on block 2 sends what = 2 with the row position in arg1.
        holder.item2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 2 sends what = 12 and consumes the gesture.
        holder.item2Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 12;
                msg.arg1 = position;
                handler.sendMessage(msg);
                return true;
            }
        });

        // A tap on block 3 sends what = 3 with the row position in arg1.
        holder.item3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 3 sends what = 13 and consumes the gesture.
        holder.item3Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 13;
                msg.arg1 = position;
                handler.sendMessage(msg);
                return true;
            }
        });

        // A tap on block 4 sends what = 4 with the row position in arg1.
        holder.item4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 4;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 4 sends what = 14 and consumes the gesture.
        holder.item4Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 14;
                msg.arg1 = position;
                handler.sendMessage(msg);
                return true;
            }
        });

        // A tap on block 5 sends what = 5 with the row position in arg1.
        holder.item5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 5;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 5 sends what = 15 and consumes the gesture.
        holder.item5Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 15;
                msg.arg1 = position;
                handler.sendMessage(msg);
                return true;
            }
        });

        // A tap on block 6 sends what = 6 with the row position in arg1.
        holder.item6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = handler.obtainMessage();
                msg.what = 6;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        // A long press on block 6 sends what = 16 and consumes the gesture.
        holder.item6Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 16;
                msg.arg1 = position;
                handler.sendMessage(msg);
                return true;
            }
        });

        // Returns the reused view when one was passed in, otherwise the freshly inflated row, now
        // fully rebound.
        return convertView;
    }

    /**
     * Replaces both lists and re-reads the font colour for later binds. Nothing here notifies the
     * ListView, so the caller must call notifyDataSetChanged afterwards for visible rows to redraw
     * with the new data and colour. Like the constructor, it throws if fontColor cannot be parsed,
     * after the lists have already been swapped.
     */
    public void setRemindItemArr(ArrayList<MinuteRecord> items, ArrayList<MinuteRecord> extraItems) {
        this.items = items;
        this.extraItems = extraItems;
        textColor = Color.parseColor( AppSettings.getInstance().fontColor );
    }

}
