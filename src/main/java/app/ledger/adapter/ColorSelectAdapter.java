/*
 * Binds a list of PhotoItem entries to rows of one inflated layout and shows each row in one of
 * two modes: a row whose data1 is non-empty gets a bordered body, a colour picker area and
 * per-swatch click codes, while any other row becomes a titled preset entry with a selection
 * circle. Every tap is turned into a Message posted to the supplied handler, carrying a code in
 * what and usually the row position in arg1, and the adapter itself never changes items. Text
 * colour, stroke colour and icon style come from AppSettings in the constructor and can later be
 * replaced through setColorItemArr. setColorItemArr triggers no redraw, so its values reach a row
 * only when that row is next bound in getView.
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

import app.util.LogUtil;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class ColorSelectAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, apply fonts, read drawables and strings, and convert dp to pixels.
	 */
	public Context context;
	public LayoutInflater inflater;

	/**
	 * ARGB colour applied to every label on each bind; it stays 0 until the constructor parses the
	 * font colour.
	 */
	public int textColor = 0;
	/**
	 * Border colour drawn around the body of data1 rows; it is replaced as an int by
	 * setColorItemArr.
	 */
	public int strokeColor = 0;

	/**
	 * The caller's list is held by reference, so positions in getView and in the posted arg1 index
	 * straight into it.
	 */
	public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
	/**
	 * Compared against data30 of preset rows to decide which row shows the filled selection
	 * circle.
	 */
	public String selectedId = "";

	/**
	 * Value 0 marks the select option as checked and any other value marks the create option as
	 * checked.
	 */
	public int checkStyle = 0;

	/**
	 * Value 0 picks the drawable variants ending in _w and any other value picks the plain
	 * variants, for every icon this adapter sets.
	 */
	public int iconStyle = 0;

	/**
	 * Receives every click message; obtainMessage ties each message to this handler, so
	 * sendMessage delivers it back here.
	 */
	public Handler handler;

	/**
	 * Keeps the list, handler, selection and check style, then derives colours from AppSettings;
	 * Color.parseColor throws IllegalArgumentException on an unparseable string and the
	 * constructor does not catch it.
	 */
	public ColorSelectAdapter(Context context, ArrayList<PhotoItem> items, Handler handler, String selectedId, int checkStyle) {

		this.context = context;
		inflater = LayoutInflater.from(context);

		this.items = items;
		this.handler = handler;

		this.selectedId = selectedId;

		this.checkStyle = checkStyle;


		// Runs ReminderUtils.loadUserData first whenever the font colour reads as empty, so the
		// AppSettings reads below come after that load.
		if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(this.context);
		}

		// The font colour string must parse here, as nothing catches a failure.
		textColor = Color.parseColor(AppSettings.getInstance().fontColor);

		Color.parseColor(AppSettings.getInstance().pointColor);

		LogUtil.colorOf(AppSettings.getInstance().lineColor);

		// Stored as is; only the comparison with 0 matters in getView.
		iconStyle = AppSettings.getInstance().bgIcon;

		// The top background colour doubles as the 1dp border colour of data1 rows.
		strokeColor = Color.parseColor(AppSettings.getInstance().topBgColor);

	}

	@Override
	public int getCount() {
		// Row count is the live list size, so changes to the shared list show up after the list
		// view refreshes.
		return items.size();
	}

	@Override
	public PhotoItem getItem(int position) {
		// ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list is reordered or
		// replaced.
		return position;
	}

	/**
	 * Builds or reuses a row and binds it in place: labels and swatch colours first, then one of
	 * two mode branches sets visibility, icons and click listeners, and finally the trailing
	 * spacer. A recycled view may have been a row of the other mode, so each branch resets every
	 * view it relies on instead of trusting earlier state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// findViewById only runs on a fresh inflate; reused views carry their ViewHolder in the
		// tag set further down.
		if (convertView == null) {

			// Passing parent with false takes layout params from the list without attaching the
			// row, since the list view attaches the returned view itself.
			convertView = inflater.inflate(R.layout.color_select_item, parent, false);

			holder = new ViewHolder();

			holder.selectRow = (RelativeLayout) convertView.findViewById(R.id.rl_select);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);

			LinearLayout ll_color1 = (LinearLayout)convertView.findViewById(R.id.ll_color1);
			LinearLayout ll_color2 = (LinearLayout)convertView.findViewById(R.id.ll_color2);
			LinearLayout ll_color3 = (LinearLayout)convertView.findViewById(R.id.ll_color3);
			LinearLayout ll_color4 = (LinearLayout)convertView.findViewById(R.id.ll_color4);
			LinearLayout ll_color5 = (LinearLayout)convertView.findViewById(R.id.ll_color5);
			LinearLayout ll_color6 = (LinearLayout)convertView.findViewById(R.id.ll_color6);
			LinearLayout ll_color7 = (LinearLayout)convertView.findViewById(R.id.ll_color7);
			LinearLayout ll_color9 = (LinearLayout)convertView.findViewById(R.id.ll_color9);
			LinearLayout ll_color10 = (LinearLayout)convertView.findViewById(R.id.ll_color10);
			LinearLayout ll_color11 = (LinearLayout)convertView.findViewById(R.id.ll_color11);
			LinearLayout ll_color12 = (LinearLayout)convertView.findViewById(R.id.ll_color12);
			LinearLayout ll_color13 = (LinearLayout)convertView.findViewById(R.id.ll_color13);

			holder.swatch1 = (ImageView) convertView.findViewById(R.id.iv_color1);
			holder.swatch2 = (ImageView) convertView.findViewById(R.id.iv_color2);
			holder.swatch3 = (ImageView) convertView.findViewById(R.id.iv_color3);
			holder.swatch4 = (ImageView) convertView.findViewById(R.id.iv_color4);
			holder.swatch5 = (ImageView) convertView.findViewById(R.id.iv_color5);
			holder.swatch6 = (ImageView) convertView.findViewById(R.id.iv_color6);
			holder.swatch7 = (ImageView) convertView.findViewById(R.id.iv_color7);
			holder.swatch9 = (ImageView) convertView.findViewById(R.id.iv_color9);
			holder.swatch10 = (ImageView) convertView.findViewById(R.id.iv_color10);
			holder.swatch11 = (ImageView) convertView.findViewById(R.id.iv_color11);
			holder.swatch12 = (ImageView) convertView.findViewById(R.id.iv_color12);
			holder.swatch13 = (ImageView) convertView.findViewById(R.id.iv_color13);

			holder.guideLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_guide1);
			holder.guideLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_guide2);
			holder.guideLayout3 = (LinearLayout) convertView.findViewById(R.id.ll_guide3);
			holder.guideLayout4 = (LinearLayout) convertView.findViewById(R.id.ll_guide4);
			holder.guideLayout5 = (LinearLayout) convertView.findViewById(R.id.ll_guide5);
			holder.guideLayout6 = (LinearLayout) convertView.findViewById(R.id.ll_guide6);
			holder.guideLayout7 = (LinearLayout) convertView.findViewById(R.id.ll_guide7);
			holder.guideLayout9 = (LinearLayout) convertView.findViewById(R.id.ll_guide9);
			holder.guideLayout10 = (LinearLayout) convertView.findViewById(R.id.ll_guide10);
			holder.guideLayout11 = (LinearLayout) convertView.findViewById(R.id.ll_guide11);
			holder.guideLayout12 = (LinearLayout) convertView.findViewById(R.id.ll_guide12);
			holder.guideLayout13 = (LinearLayout) convertView.findViewById(R.id.ll_guide13);



			holder.colorLabel1 = (TextView) convertView.findViewById(R.id.tv_color1);
			holder.colorLabel2 = (TextView) convertView.findViewById(R.id.tv_color2);
			holder.colorLabel3 = (TextView) convertView.findViewById(R.id.tv_color3);
			holder.colorLabel4 = (TextView) convertView.findViewById(R.id.tv_color4);
			holder.colorLabel5 = (TextView) convertView.findViewById(R.id.tv_color5);
			holder.colorLabel6 = (TextView) convertView.findViewById(R.id.tv_color6);
			holder.colorLabel7 = (TextView) convertView.findViewById(R.id.tv_color7);
			holder.colorLabel9 = (TextView) convertView.findViewById(R.id.tv_color9);
			holder.colorLabel10 = (TextView) convertView.findViewById(R.id.tv_color10);
			holder.colorLabel11 = (TextView) convertView.findViewById(R.id.tv_color11);
			holder.colorLabel12 = (TextView) convertView.findViewById(R.id.tv_color12);
			holder.colorLabel13 = (TextView) convertView.findViewById(R.id.tv_color13);

			holder.selectLabel = (TextView) convertView.findViewById(R.id.tv_select);

			holder.titleLabel = (TextView) convertView.findViewById(R.id.tv_title);

			LinearLayout ll_add_btn = (LinearLayout) convertView.findViewById(R.id.ll_add_btn);
			holder.addButton = (Button) convertView.findViewById(R.id.bt_add);

			LinearLayout llGuide = (LinearLayout)convertView.findViewById(R.id.ll_add_btn_guide);

			holder.addLabel = (TextView) convertView.findViewById(R.id.tv_add_btn);

			holder.bottomLayout = (LinearLayout)convertView.findViewById(R.id.ll_bottom);
			holder.pickerLayout = (LinearLayout)convertView.findViewById(R.id.ll_color_picker);


			holder.colorSelectLayout =  (RelativeLayout)convertView.findViewById(R.id.rl_color_select);
			holder.colorSelectIcon = (ImageView)convertView.findViewById(R.id.iv_color_select);
			holder.colorSelectLabel = (TextView)convertView.findViewById(R.id.tv_color_select);

			holder.colorCreateLayout =  (RelativeLayout)convertView.findViewById(R.id.rl_color_create);
			holder.colorCreateIcon = (ImageView)convertView.findViewById(R.id.iv_color_create);
			holder.colorCreateLabel = (TextView)convertView.findViewById(R.id.tv_color_create);

			holder.bottomSpace = (LinearLayout)convertView.findViewById(R.id.ll_bottom_space);

			holder.myThemeLayout = (LinearLayout)convertView.findViewById(R.id.ll_my_thema);
			holder.myThemeIcon = (ImageView)convertView.findViewById(R.id.iv_my_thema);
			holder.myThemeLabel = (TextView)convertView.findViewById(R.id.tv_my_thema);

			holder.bodyLayout = (LinearLayout)convertView.findViewById(R.id.ll_body);

			// Typefaces stay on a view across reuse, so fonts are applied once per inflate and not
			// on every bind.
			ReminderUtils.setFontType(context, holder.colorLabel1);
			ReminderUtils.setFontType(context, holder.colorLabel2);
			ReminderUtils.setFontType(context, holder.colorLabel3);
			ReminderUtils.setFontType(context, holder.colorLabel4);
			ReminderUtils.setFontType(context, holder.colorLabel5);
			ReminderUtils.setFontType(context, holder.colorLabel6);
			ReminderUtils.setFontType(context, holder.colorLabel7);
			ReminderUtils.setFontType(context, holder.colorLabel9);
			ReminderUtils.setFontType(context, holder.colorLabel10);
			ReminderUtils.setFontType(context, holder.colorLabel11);
			ReminderUtils.setFontType(context, holder.colorLabel12);
			ReminderUtils.setFontType(context, holder.colorLabel13);

			ReminderUtils.setFontType(context, holder.colorSelectLabel);
			ReminderUtils.setFontType(context, holder.colorCreateLabel);

			ReminderUtils.setFontType(context, holder.titleLabel);
			ReminderUtils.setFontType(context, holder.addLabel);
			ReminderUtils.setFontType(context, holder.myThemeLabel);
			ReminderUtils.setFontType(context, holder.selectLabel);

			// Stores the holder so later binds of this view skip the lookups above.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Colours are set on every bind because textColor can change through setColorItemArr after
		// these views were created.
		holder.colorLabel1.setTextColor(textColor);
		holder.colorLabel2.setTextColor(textColor);
		holder.colorLabel3.setTextColor(textColor);
		holder.colorLabel4.setTextColor(textColor);
		holder.colorLabel5.setTextColor(textColor);
		holder.colorLabel6.setTextColor(textColor);
		holder.colorLabel7.setTextColor(textColor);
		holder.colorLabel9.setTextColor(textColor);
		holder.colorLabel10.setTextColor(textColor);
		holder.colorLabel11.setTextColor(textColor);
		holder.colorLabel12.setTextColor(textColor);
		holder.colorLabel13.setTextColor(textColor);

		holder.selectLabel.setTextColor(textColor);

		holder.colorSelectLabel.setTextColor(textColor);
		holder.colorCreateLabel.setTextColor(textColor);

		holder.titleLabel.setTextColor(textColor);

		holder.addLabel.setTextColor(textColor);
		holder.myThemeLabel.setTextColor(textColor);

		// Each swatch sits in its own try so one failure leaves only that swatch unchanged; with
		// data3 "#ff0000" swatch1 turns red, while an empty data4 throws in parseColor and swatch2
		// keeps the colour it had before, possibly from an earlier row.
		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch1.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data3));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch2.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data4));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch3.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data5));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch4.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data6));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch5.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data7));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch6.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data8));
		} catch (Exception ee) {
		}

		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch7.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data9));
		} catch (Exception ee) {
		}


		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch9.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data11));
		} catch (Exception ee) {
		}


		try {
			GradientDrawable bgShape = (GradientDrawable) holder.swatch10.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data12));
		} catch (Exception ee) {
		}


		// The last three swatches show one of two fixed colours, not a parsed string: data13 equal
		// to "0" gives white and any other value, empty included, gives black.
		try {
			int colorInt;
			if (ReminderUtils.nvl(items.get(position).data13).equals("0")) {
				colorInt = Color.parseColor("#ffffff");
			} else {
				colorInt = Color.parseColor("#000000");
			}
			GradientDrawable bgShape = (GradientDrawable) holder.swatch11.getBackground();
			bgShape.setColor(colorInt);
		} catch (Exception ee) {
		}

		try {
			int colorInt;
			if (ReminderUtils.nvl(items.get(position).data14).equals("0")) {
				colorInt = Color.parseColor("#ffffff");
			} else {
				colorInt = Color.parseColor("#000000");
			}
			GradientDrawable bgShape = (GradientDrawable) holder.swatch12.getBackground();
			bgShape.setColor(colorInt);
		} catch (Exception ee) {
		}

		try {
			int colorInt;
			if (ReminderUtils.nvl(items.get(position).data15).equals("0")) {
				colorInt = Color.parseColor("#ffffff");
			} else {
				colorInt = Color.parseColor("#000000");
			}
			GradientDrawable bgShape = (GradientDrawable) holder.swatch13.getBackground();
			bgShape.setColor(colorInt);
		} catch (Exception ee) {
		}

		// data16 equal to "W" puts add_w above the button text and any other value puts add; the
		// icon is set before the fill colour, so an unparseable data17 still leaves the icon in
		// place.
		try {
			if (ReminderUtils.nvl(items.get(position).data16).equals("W")) {
				Drawable img = context.getResources().getDrawable(R.drawable.add_w);
				holder.addButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
			} else {
				Drawable img = context.getResources().getDrawable(R.drawable.add);
				holder.addButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
			}
			GradientDrawable bgShape = (GradientDrawable) holder.addButton.getBackground();
			bgShape.setColor(Color.parseColor(items.get(position).data17));

		} catch (Exception ee) {
		}

		// A non-empty data1 selects the picker layout; every other row, including one whose data1
		// is empty, takes the preset branch below.
		if (!ReminderUtils.nvl(items.get(position).data1).equals("")) {

			try {
					// The resource is set again on every bind because the preset branch replaces
					// the background with a plain colour, and the GradientDrawable cast only holds
					// after this call.
					holder.bodyLayout.setBackgroundResource(R.drawable.round_line);
					GradientDrawable bgShape = (GradientDrawable) holder.bodyLayout.getBackground();
					// The stroke width is 1dp converted to pixels by StringUtil, so the border
					// keeps the same size across screen densities.
					bgShape.setStroke((int) StringUtil.convertDpToPixel(1.0F, context), strokeColor);

			} catch (Exception ee) {
			}

			// Clears the 2023 listener that a recycled view may still hold from a preset row.
			holder.bodyLayout.setOnClickListener(null);

			// These toggles are the exact opposite of those in the preset branch, so a reused row
			// never shows both layouts at once.
			holder.selectRow.setVisibility(View.GONE);
			holder.selectLabel.setVisibility(View.VISIBLE);

			holder.guideLayout1.setVisibility(View.VISIBLE);
			holder.guideLayout2.setVisibility(View.VISIBLE);
			holder.guideLayout3.setVisibility(View.VISIBLE);
			holder.guideLayout4.setVisibility(View.VISIBLE);
			holder.guideLayout5.setVisibility(View.VISIBLE);
			holder.guideLayout6.setVisibility(View.VISIBLE);
			holder.guideLayout7.setVisibility(View.VISIBLE);
			holder.guideLayout9.setVisibility(View.VISIBLE);
			holder.guideLayout10.setVisibility(View.VISIBLE);
			holder.guideLayout11.setVisibility(View.VISIBLE);
			holder.guideLayout12.setVisibility(View.VISIBLE);
			holder.guideLayout13.setVisibility(View.VISIBLE);

			holder.bottomLayout.setVisibility(View.GONE);
			holder.pickerLayout.setVisibility(View.VISIBLE);


			holder.titleLabel.setVisibility(View.GONE);

			if (checkStyle  == 0 ) {
				if (iconStyle == 0) {
					holder.colorSelectIcon.setImageResource(R.drawable.check_on_w);
					holder.colorCreateIcon.setImageResource(R.drawable.check_off_w);
				} else {
					holder.colorSelectIcon.setImageResource(R.drawable.check_on);
					holder.colorCreateIcon.setImageResource(R.drawable.check_off);
				}
			} else {
				if (iconStyle == 0) {
					holder.colorSelectIcon.setImageResource(R.drawable.check_off_w);
					holder.colorCreateIcon.setImageResource(R.drawable.check_on_w);
				} else {
				holder.colorSelectIcon.setImageResource(R.drawable.check_off);
				holder.colorCreateIcon.setImageResource(R.drawable.check_on);
				}
			}
			if (iconStyle == 0) {
				holder.myThemeIcon.setImageResource(R.drawable.my_thema_w);
			} else {
				holder.myThemeIcon.setImageResource(R.drawable.my_thema);
			}


			// Each swatch sends its own code from 2024 upward with the row position in arg1, so
			// the handler can look up items.get(arg1); listeners are replaced on every bind, so
			// they always carry the current position.
			holder.swatch1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2024;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2025;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2026;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2027;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2028;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2029;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2030;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2032;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


			holder.swatch10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2033;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


			holder.swatch11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2034;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch12.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2035;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2036;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			// Only data1 rows give the add button a working listener; its code is 2037 with the
			// position.
			holder.addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2037;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			// The select and create options leave arg1 unset, so the handler gets only the code
			// and no row position.
			holder.colorSelectLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2038;

					handler.sendMessage(msg);
				}
			});


			holder.colorCreateLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2039;

					handler.sendMessage(msg);
				}
			});

			// Unlike the two options above, this one passes the position in arg1.
			holder.myThemeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2041;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


		} else {

			// A fully transparent colour replaces the bordered drawable that a reused data1 row
			// may still hold.
			try {
				holder.bodyLayout.setBackgroundColor(Color.parseColor("#00000000"));
			} catch (Exception ee) {
			}

			// Shows the selection row and bottom area and hides the picker, the reverse of the
			// data1 branch.
			holder.selectRow.setVisibility(View.VISIBLE);
			holder.selectLabel.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.pickerLayout.setVisibility(View.GONE);

			holder.titleLabel.setVisibility(View.VISIBLE);


			// data30 is read without nvl, so it must be non-null on preset rows; values "1" to "6"
			// choose a title string, and any other value leaves the text the view last showed.
			if (items.get(position).data30.equals("1")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema1));
			} else if (items.get(position).data30.equals("2")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema2));
			} else if (items.get(position).data30.equals("3")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema3));
			} else if (items.get(position).data30.equals("4")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema4));
			} else if (items.get(position).data30.equals("5")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema5));
			} else if (items.get(position).data30.equals("6")) {
				holder.titleLabel.setText(context.getResources().getString(R.string.thema6));
			}

			// The body, every swatch and the selection row all send 2023 with the position, so a
			// tap anywhere on a preset row reports the same selection.
			holder.bodyLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


			holder.swatch1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


			holder.swatch10.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});


			holder.swatch11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch12.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			holder.swatch13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});

			// The add button does nothing on preset theme rows
			holder.addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			// With selectedId "3", only the row whose data30 is "3" shows the filled circle; every
			// other row is set to the empty circle, which clears a filled one left on a reused
			// view.
			if (ReminderUtils.nvl(selectedId).equals(items.get(position).data30)) {
				if (iconStyle == 0) {
					holder.selectIcon.setImageResource(R.drawable.checkbox_circle_on_w);
				} else {
					holder.selectIcon.setImageResource(R.drawable.checkbox_circle_on);
				}
			} else {
				if (iconStyle == 0) {
					holder.selectIcon.setImageResource(R.drawable.checkbox_circle_off_w);
				} else {
					holder.selectIcon.setImageResource(R.drawable.checkbox_circle_off);
				}
			}

			// The selection row sends the same code as the body and the swatches.
			holder.selectRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Message msg = handler.obtainMessage();
					msg.what = 2023;
					msg.arg1 = position;

					handler.sendMessage(msg);
				}
			});




		}

		// The spacer shows only under the last row; with 5 items it appears at position 4 and is
		// hidden again when that view is reused for another position.
		if (items.size() - 1 == position) {
			holder.bottomSpace.setVisibility(View.VISIBLE);
		} else {
			holder.bottomSpace.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Replaces the list, selection, check style and icon style, and takes the font and stroke
	 * colours as ready ints instead of parsing them; topBgColor is accepted but not stored. No
	 * refresh is triggered here, so the values show on the next getView pass.
	 */
	public void setColorItemArr(ArrayList<PhotoItem> items, String selectedId, int checkStyle, int bgIcon, int topBgColor, int fontColor, int strokeColor) {
		this.items = items;
		this.selectedId = selectedId;
		this.checkStyle = checkStyle;

		// The same load as in the constructor runs when the font colour reads as empty.
		if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals("")) {
			ReminderUtils.loadUserData(this.context);
		}

		Color.parseColor(AppSettings.getInstance().pointColor);

		Color.parseColor(AppSettings.getInstance().lineColor);

		// Overrides the border colour the constructor took from topBgColor.
		this.strokeColor = strokeColor;

		this.iconStyle = bgIcon;
		// Takes the ready int directly, so no parse can fail at this point.
		this.textColor = fontColor;
	}

	/**
	 * Caches the child views of one inflated row so a bind touches fields instead of searching the
	 * view tree.
	 */
	public class ViewHolder {

		/**
		 * Swatches whose backgrounds are cast to GradientDrawable and recoloured on every bind.
		 */
		public ImageView swatch1;
		public ImageView swatch2;
		public ImageView swatch3;
		public ImageView swatch4;
		public ImageView swatch5;
		public ImageView swatch6;
		public ImageView swatch7;
		public ImageView swatch9;
		public ImageView swatch10;
		public ImageView swatch11;
		public ImageView swatch12;
		public ImageView swatch13;

		/**
		 * Selection circle of preset rows, switched between the on and off drawables.
		 */
		public ImageView selectIcon;

		/**
		 * Row body: bordered on data1 rows and transparent and clickable on preset rows.
		 */
		public LinearLayout bodyLayout;


		/**
		 * Shown on data1 rows; the preset branch never hides them, so a reused view keeps whatever
		 * visibility it last had.
		 */
		public LinearLayout guideLayout1;
		public LinearLayout guideLayout2;
		public LinearLayout guideLayout3;
		public LinearLayout guideLayout4;
		public LinearLayout guideLayout5;
		public LinearLayout guideLayout6;
		public LinearLayout guideLayout7;
		public LinearLayout guideLayout9;
		public LinearLayout guideLayout10;
		public LinearLayout guideLayout11;
		public LinearLayout guideLayout12;
		public LinearLayout guideLayout13;


		public TextView colorLabel1;
		public TextView colorLabel2;
		public TextView colorLabel3;
		public TextView colorLabel4;
		public TextView colorLabel5;
		public TextView colorLabel6;
		public TextView colorLabel7;
		public TextView colorLabel9;
		public TextView colorLabel10;
		public TextView colorLabel11;
		public TextView colorLabel12;
		public TextView colorLabel13;
		/**
		 * Shown only on data1 rows, hidden on preset rows.
		 */
		public TextView selectLabel;

		/**
		 * Shown on preset rows with a data30 title and hidden on data1 rows.
		 */
		public TextView titleLabel;

		public Button addButton;
		public TextView addLabel;

		/**
		 * Container of the selection circle, shown only on preset rows.
		 */
		public RelativeLayout selectRow;

		/**
		 * The bottom layout and the picker are always toggled in opposition between the two row
		 * modes.
		 */
		public LinearLayout bottomLayout;
		public LinearLayout pickerLayout;

		public RelativeLayout colorSelectLayout;
		public ImageView colorSelectIcon;
		public TextView colorSelectLabel;

		public RelativeLayout colorCreateLayout;
		public ImageView colorCreateIcon;
		public TextView colorCreateLabel;

		/**
		 * Spacer shown only below the last row.
		 */
		public LinearLayout bottomSpace;

		/**
		 * Clickable area that sends 2041 with the row position on data1 rows.
		 */
		public LinearLayout myThemeLayout;

		public ImageView myThemeIcon;
		public TextView myThemeLabel;
	}


}
