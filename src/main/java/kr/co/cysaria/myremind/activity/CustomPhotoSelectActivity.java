/*
 * Shows a pick list of drawable images, laid out three to a row, and returns the user's choice to
 * the calling activity as a result intent. onCreate builds photoItems once, with a leading PHOTO
 * entry followed by drawable IMAGE entries, and leaves a subset out when the isWidget extra is
 * true. It then calls populateRows to inflate the rows. Each slot's LinearLayout tag carries the
 * item name, and both the premium marks and the click handlers read that tag back. onResume
 * rechecks the payment status and rebuilds the rows only when it has changed; it shows the message
 * text only while unpaid.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.util.LogUtil;

import app.listeners.CustomPhotoCloseListener;
import app.listeners.NoImageResultListener;
import app.listeners.CustomPhotoSelectCancelListener;
import app.listeners.CustomPhotoPaymentClickListener;
import app.listeners.BaseActivity;
import app.model.NamedType;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class CustomPhotoSelectActivity extends BaseActivity
{
	// Read from the isWidget extra in onCreate. When true, a fixed set of entries is not added to
	// photoItems, so the list shrinks from 45 entries to 32.
	public boolean isWidget = false;
	// Last payment status seen from ReminderUtils.paymentCheck. It is set in onCreate and
	// refreshed in onResume, and populateRows and the click handlers read it to decide the premium
	// marks and the gating on tap.
	public boolean isPaid = false;

	public TextView messageText;
	public TextView cancelText;

	public LinearLayout topLayout;
	public LinearLayout photoContainer;
	public LinearLayout cancelLayout;

	// Built once in onCreate and never cleared, so populateRows can run again to redraw the same
	// entries. Each entry's id is a drawable resource, and its name becomes the slot tag and the
	// returned image value.
	public ArrayList<NamedType> photoItems = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_custom_photo_select);

		MyRemindApplication app = (MyRemindApplication)getApplication();

		Intent intent = getIntent();
		// Must be read before photoItems is filled, because the adds below branch on it.
		isWidget = intent.getBooleanExtra("isWidget", false);

		topLayout = (LinearLayout)findViewById(R.id.ll_top);
		LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.ll_body);
		LinearLayout bodyTopLayout = (LinearLayout)findViewById(R.id.ll_top_bg);
		photoContainer = (LinearLayout)findViewById(R.id.ll_photo);
		HorizontalScrollView scrollView = (HorizontalScrollView)findViewById(R.id.hs_scroll);
		messageText = (TextView)findViewById(R.id.tv_msg);
		cancelLayout = (LinearLayout)findViewById(R.id.ll_cancel);
		ImageView cancelImage = (ImageView)findViewById(R.id.iv_cancel);
		cancelText = (TextView)findViewById(R.id.tv_cancel);

		// Captured before the first populateRows, so the first onResume redraws only if the status
		// changes in between.
		isPaid = ReminderUtils.paymentCheck(this);

		// The PHOTO entry is added first, so it always lands in slot 1 of the first row. Only the
		// slot-1 click handler checks for the PHOTO tag.
		NamedType item1 = new NamedType();
		item1.id = R.drawable.photo_select_icon;
		item1.name = "PHOTO";
		item1.type = "PHOTO";

		NamedType item2 = new NamedType();
		item2.id = R.drawable.char1;
		item2.name = "1";
		item2.type = "IMAGE";

		NamedType item3 = new NamedType();
		item3.id = R.drawable.char7;
		item3.name = "7";
		item3.type = "IMAGE";

		NamedType item4 = new NamedType();
		item4.id = R.drawable.char8;
		item4.name = "8";
		item4.type = "IMAGE";

		NamedType item5 = new NamedType();
		item5.id = R.drawable.char9;
		item5.name = "9";
		item5.type = "IMAGE";

		NamedType item6 = new NamedType();
		item6.id = R.drawable.char10;
		item6.name = "10";
		item6.type = "IMAGE";

		NamedType item7 = new NamedType();
		item7.id = R.drawable.char44;
		item7.name = "44";
		item7.type = "IMAGE";

		NamedType item8 = new NamedType();
		item8.id = R.drawable.char45;
		item8.name = "45";
		item8.type = "IMAGE";

		NamedType item9 = new NamedType();
		item9.id = R.drawable.char26;
		item9.name = "26";
		item9.type = "IMAGE";

		NamedType item10 = new NamedType();
		item10.id = R.drawable.char27;
		item10.name = "27";
		item10.type = "IMAGE";

		NamedType item11 = new NamedType();
		item11.id = R.drawable.char4;
		item11.name = "4";
		item11.type = "IMAGE";

		NamedType item12 = new NamedType();
		item12.id = R.drawable.char6;
		item12.name = "6";
		item12.type = "IMAGE";

		NamedType item13 = new NamedType();
		item13.id = R.drawable.char2;
		item13.name = "2";
		item13.type = "IMAGE";

		NamedType item14 = new NamedType();
		item14.id = R.drawable.char23;
		item14.name = "23";
		item14.type = "IMAGE";

		NamedType item15 = new NamedType();
		item15.id = R.drawable.char24;
		item15.name = "24";
		item15.type = "IMAGE";

		NamedType item16 = new NamedType();
		item16.id = R.drawable.char25;
		item16.name = "25";
		item16.type = "IMAGE";

		NamedType item17 = new NamedType();
		item17.id = R.drawable.char30;
		item17.name = "30";
		item17.type = "IMAGE";

		NamedType item18 = new NamedType();
		item18.id = R.drawable.char3;
		item18.name = "3";
		item18.type = "IMAGE";

		NamedType item19 = new NamedType();
		item19.id = R.drawable.char18;
		item19.name = "18";
		item19.type = "IMAGE";

		NamedType item20 = new NamedType();
		item20.id = R.drawable.char19;
		item20.name = "19";
		item20.type = "IMAGE";

		NamedType item21 = new NamedType();
		item21.id = R.drawable.char20;
		item21.name = "20";
		item21.type = "IMAGE";

		NamedType item22 = new NamedType();
		item22.id = R.drawable.char21;
		item22.name = "21";
		item22.type = "IMAGE";

		NamedType item23 = new NamedType();
		item23.id = R.drawable.char17;
		item23.name = "17";
		item23.type = "IMAGE";

		NamedType item24 = new NamedType();
		item24.id = R.drawable.char38;
		item24.name = "38";
		item24.type = "IMAGE";

		NamedType item25 = new NamedType();
		item25.id = R.drawable.char39;
		item25.name = "39";
		item25.type = "IMAGE";

		NamedType item26 = new NamedType();
		item26.id = R.drawable.char40;
		item26.name = "40";
		item26.type = "IMAGE";

		NamedType item27 = new NamedType();
		item27.id = R.drawable.char41;
		item27.name = "41";
		item27.type = "IMAGE";

		NamedType item28 = new NamedType();
		item28.id = R.drawable.char42;
		item28.name = "42";
		item28.type = "IMAGE";

		NamedType item29 = new NamedType();
		item29.id = R.drawable.char43;
		item29.name = "43";
		item29.type = "IMAGE";

		NamedType item30 = new NamedType();
		item30.id = R.drawable.char16;
		item30.name = "16";
		item30.type = "IMAGE";

		NamedType item31 = new NamedType();
		item31.id = R.drawable.char11;
		item31.name = "11";
		item31.type = "IMAGE";

		NamedType item32 = new NamedType();
		item32.id = R.drawable.char14;
		item32.name = "14";
		item32.type = "IMAGE";

		NamedType item33 = new NamedType();
		item33.id = R.drawable.char15;
		item33.name = "15";
		item33.type = "IMAGE";

		NamedType item34 = new NamedType();
		item34.id = R.drawable.char32;
		item34.name = "32";
		item34.type = "IMAGE";

		NamedType item35 = new NamedType();
		item35.id = R.drawable.char33;
		item35.name = "33";
		item35.type = "IMAGE";

		NamedType item36 = new NamedType();
		item36.id = R.drawable.char37;
		item36.name = "37";
		item36.type = "IMAGE";

		NamedType item37 = new NamedType();
		item37.id = R.drawable.char34;
		item37.name = "34";
		item37.type = "IMAGE";

		NamedType item38 = new NamedType();
		item38.id = R.drawable.char28;
		item38.name = "28";
		item38.type = "IMAGE";

		NamedType item39 = new NamedType();
		item39.id = R.drawable.char29;
		item39.name = "29";
		item39.type = "IMAGE";

		NamedType item40 = new NamedType();
		item40.id = R.drawable.char13;
		item40.name = "13";
		item40.type = "IMAGE";

		NamedType item41 = new NamedType();
		item41.id = R.drawable.char5;
		item41.name = "5";
		item41.type = "IMAGE";

		NamedType item42 = new NamedType();
		item42.id = R.drawable.char12;
		item42.name = "12";
		item42.type = "IMAGE";

		NamedType item43 = new NamedType();
		item43.id = R.drawable.char22;
		item43.name = "22";
		item43.type = "IMAGE";

		NamedType item44 = new NamedType();
		item44.id = R.drawable.char35;
		item44.name = "35";
		item44.type = "IMAGE";

		NamedType item45 = new NamedType();
		item45.id = R.drawable.char36;
		item45.name = "36";
		item45.type = "IMAGE";

		photoItems.add(item1);
		photoItems.add(item2);
		photoItems.add(item3);
		photoItems.add(item4);
		photoItems.add(item5);
		photoItems.add(item6);
		photoItems.add(item7);
		photoItems.add(item8);
		photoItems.add(item9);
		photoItems.add(item10);
		photoItems.add(item11);
		photoItems.add(item12);
		photoItems.add(item13);
		photoItems.add(item14);
		photoItems.add(item15);
		photoItems.add(item16);
		photoItems.add(item17);
		photoItems.add(item18);
		photoItems.add(item19);
		photoItems.add(item20);
		photoItems.add(item21);
		photoItems.add(item22);
		photoItems.add(item23);
		photoItems.add(item24);
		photoItems.add(item25);
		photoItems.add(item26);
		photoItems.add(item27);
		photoItems.add(item28);
		photoItems.add(item29);
		// In widget mode the guarded entries are skipped: items 30 to 33, 36, 37 and 39 to 45.
		// That leaves 32 of the 45 entries. Every entry whose name isPremiumItem matches is among
		// the skipped ones, so widget mode lists no premium-marked image.
		if(!isWidget)
		{
			photoItems.add(item30);
		}
		if(!isWidget)
		{
			photoItems.add(item31);
		}
		if(!isWidget)
		{
			photoItems.add(item32);
		}
		if(!isWidget)
		{
			photoItems.add(item33);
		}
		photoItems.add(item34);
		photoItems.add(item35);
		if(!isWidget)
		{
			photoItems.add(item36);
		}
		if(!isWidget)
		{
			photoItems.add(item37);
		}
		photoItems.add(item38);
		if(!isWidget)
		{
			photoItems.add(item39);
		}
		if(!isWidget)
		{
			photoItems.add(item40);
		}
		if(!isWidget)
		{
			photoItems.add(item41);
		}
		if(!isWidget)
		{
			photoItems.add(item42);
		}
		if(!isWidget)
		{
			photoItems.add(item43);
		}
		if(!isWidget)
		{
			photoItems.add(item44);
		}
		if(!isWidget)
		{
			photoItems.add(item45);
		}

		// STE is the only type for which populateRows copies photoItems, so this call draws the
		// whole list.
		populateRows("STE");

		StringUtil.setFontType(this, messageText);
		StringUtil.setFontType(this, cancelText);

		messageText.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));

		// Tapping outside the panel and tapping the cancel area are handled by separate listener
		// classes, each given this activity.
		topLayout.setOnClickListener(new CustomPhotoCloseListener(this));
		cancelLayout.setOnClickListener(new NoImageResultListener(this));
	} // end onCreate()

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the picker without calling setResult here, so the caller receives the
		// default canceled result, then fades out.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();

			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			return true;
		}
		else if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			// The menu key is consumed, so it has no effect on this screen.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	} // end onKeyDown()

	@Override
	public void onResume()
	{
		super.onResume();

		boolean paidCheck = ReminderUtils.paymentCheck(this);

		// Redraws only on a change, because populateRows discards and re-inflates every row. For
		// example, if paymentCheck was false in onCreate and returns true here, the rows are
		// redrawn with every mark hidden.
		if(isPaid != paidCheck)
		{
			populateRows("STE");
		}

		isPaid = paidCheck;

		// The message is visible only while unpaid and collapses with GONE once paid, so it takes
		// no space then.
		if(!isPaid)
		{
			messageText.setVisibility(View.VISIBLE);
		}
		else
		{
			messageText.setVisibility(View.GONE);
		}
	} // end onResume()

	@Override
	public void onPause()
	{
		super.onPause();

	} // end onPause()

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	} // end onDestroy()

	/**
	 * 사진 목록 화면 설정.
	 */
	public final void populateRows(String type)
	{
		// Clears the previous rows first, so a rebuild from onResume does not append duplicates.
		photoContainer.removeAllViews();

		ArrayList<NamedType> items = new ArrayList<>();

		LayoutInflater inflater = LayoutInflater.from(this);

		// Any type other than STE leaves items empty, so the loop does nothing and the container
		// stays empty.
		if(ReminderUtils.nvl(type).equals("STE"))
		{
			items.addAll(photoItems);
		}

		// Per-row slot buffers. An unused slot keeps an empty name and id 0, so a partial last row
		// leaves that slot untagged.
		String name1 = "";
		String name2 = "";
		String name3 = "";

		int id1 = 0;
		int id2 = 0;
		int id3 = 0;

		// Next slot to fill, from 1 to 3.
		int rowIdx = 1;

		for(int i = 0; i < items.size(); i++)
		{
			if(rowIdx == 1)
			{
				id1 = items.get(i).id;
				name1 = items.get(i).name;
			}
			else if(rowIdx == 2)
			{
				id2 = items.get(i).id;
				name2 = items.get(i).name;
			}
			else if(rowIdx == 3)
			{
				id3 = items.get(i).id;
				name3 = items.get(i).name;
			}

			rowIdx++;

			// A row is inflated after its third slot is filled or at the last item. With 32 items,
			// i = 29 flushes the tenth full row; then i = 30 and 31 fill slots 1 and 2, and the
			// last-item test flushes an eleventh row with slot 3 empty.
			if(rowIdx > 3 || i + 1 == items.size())
			{
				// With a null parent, the row root's own layout attributes are not applied;
				// addView later gives the row the container's default layout params.
				View view = inflater.inflate(R.layout.custom_photo_item, null);

				ImageView photo1 = (ImageView)view.findViewById(R.id.iv_photo1);
				ImageView photo2 = (ImageView)view.findViewById(R.id.iv_photo2);
				ImageView photo3 = (ImageView)view.findViewById(R.id.iv_photo3);

				LinearLayout photoLayout1 = (LinearLayout)view.findViewById(R.id.ll_photo1);
				LinearLayout photoLayout2 = (LinearLayout)view.findViewById(R.id.ll_photo2);
				LinearLayout photoLayout3 = (LinearLayout)view.findViewById(R.id.ll_photo3);

				TextView photoMark1 = (TextView)view.findViewById(R.id.tv_photo1);
				TextView photoMark2 = (TextView)view.findViewById(R.id.tv_photo2);
				TextView photoMark3 = (TextView)view.findViewById(R.id.tv_photo3);

				StringUtil.setFontType(this, photoMark1);
				StringUtil.setFontType(this, photoMark2);
				StringUtil.setFontType(this, photoMark3);

				photoMark1.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));
				photoMark2.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));
				photoMark3.setTextColor(StringUtil.getColor(this, R.color.errorNotiColor));

				// Tags are set only for filled slots. The marks and click handlers both test the
				// tag, so an empty slot shows no mark and ignores taps.
				if(!ReminderUtils.nvl(name1).equals(""))
				{
					photoLayout1.setTag(name1);
				}

				if(!ReminderUtils.nvl(name2).equals(""))
				{
					photoLayout2.setTag(name2);
				}

				if(!ReminderUtils.nvl(name3).equals(""))
				{
					photoLayout3.setTag(name3);
				}

				// Each slot image is requested at 300 by 300 with no transformation, using the
				// request options that LogUtil supplies.
				Glide.with(this).load(id1).apply(LogUtil.requestOptions().override(300, 300).dontTransform()).into(photo1);
				Glide.with(this).load(id2).apply(LogUtil.requestOptions().override(300, 300).dontTransform()).into(photo2);
				Glide.with(this).load(id3).apply(LogUtil.requestOptions().override(300, 300).dontTransform()).into(photo3);

				// Marks start hidden and are shown below only for premium-named items while
				// unpaid.
				photoMark1.setVisibility(View.INVISIBLE);
				photoMark2.setVisibility(View.INVISIBLE);
				photoMark3.setVisibility(View.INVISIBLE);

				// While unpaid, a tagged slot shows its mark when isPremiumItem matches its name:
				// name 13 shows it, name 7 does not. While paid, all three marks stay hidden.
				if(!isPaid)
				{
					if(photoLayout1.getTag() != null)
					{
						if(!isPremiumItem(photoLayout1.getTag().toString()))
						{
							photoMark1.setVisibility(View.INVISIBLE);
						}
						else
						{
							photoMark1.setVisibility(View.VISIBLE);
						}
					}

					if(photoLayout2.getTag() != null)
					{
						if(!isPremiumItem(photoLayout2.getTag().toString()))
						{
							photoMark2.setVisibility(View.INVISIBLE);
						}
						else
						{
							photoMark2.setVisibility(View.VISIBLE);
						}
					}

					if(photoLayout3.getTag() != null)
					{
						if(!isPremiumItem(photoLayout3.getTag().toString()))
						{
							photoMark3.setVisibility(View.INVISIBLE);
						}
						else
						{
							photoMark3.setVisibility(View.VISIBLE);
						}
					}
				}
				else
				{
					photoMark1.setVisibility(View.INVISIBLE);
					photoMark2.setVisibility(View.INVISIBLE);
					photoMark3.setVisibility(View.INVISIBLE);
				}

				// Slot 1 handles the PHOTO entry: it returns type PHOTO with an empty image and
				// finishes. Any other name returns type IMAGE with the name as the image, unless
				// the unpaid branch below shows the premium dialog instead and keeps the picker
				// open.
				photo1.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(photoLayout1.getTag() != null)
						{
							if(photoLayout1.getTag().toString().equals("PHOTO"))
							{
								Intent intent = new Intent();
								intent.putExtra("type", "PHOTO");
								intent.putExtra("image", "");

								// setResult must come before finish so that the caller receives
								// this intent.
								setResult(RESULT_OK, intent);
								finish();

								// Called right after finish, so the closing animation becomes a
								// fade.
								overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
							}
							else
							{
								if(!isPaid)
								{
									if(!isPremiumItem(photoLayout1.getTag().toString()))
									{
										showPremiumDialog(CustomPhotoSelectActivity.this);
										return;
									}
								}

								Intent intent = new Intent();
								intent.putExtra("type", "IMAGE");
								intent.putExtra("image", photoLayout1.getTag().toString());

								setResult(RESULT_OK, intent);
								finish();

								overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
							}
						}
					} // end onClick()
				});

				// Slots 2 and 3 never hold the PHOTO entry, so they return only IMAGE results. An
				// untagged slot ignores taps.
				photo2.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(photoLayout2.getTag() != null)
						{
							if(!isPaid)
							{
								if(!isPremiumItem(photoLayout2.getTag().toString()))
								{
									showPremiumDialog(CustomPhotoSelectActivity.this);
									return;
								}
							}

							Intent intent = new Intent();
							intent.putExtra("type", "IMAGE");
							intent.putExtra("image", photoLayout2.getTag().toString());

							setResult(RESULT_OK, intent);
							finish();

							overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
						}
					} // end onClick()
				});

				photo3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(photoLayout3.getTag() != null)
						{
							if(!isPaid)
							{
								if(!isPremiumItem(photoLayout3.getTag().toString()))
								{
									showPremiumDialog(CustomPhotoSelectActivity.this);
									return;
								}
							}

							Intent intent = new Intent();
							intent.putExtra("type", "IMAGE");
							intent.putExtra("image", photoLayout3.getTag().toString());

							setResult(RESULT_OK, intent);
							finish();

							overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
						}
					} // end onClick()
				});

				// The listeners capture this row's own layouts, so each row keeps working after
				// the buffers below are reset.
				photoContainer.addView(view);

				// Reset so that a following partial row does not reuse the previous row's ids and
				// names.
				name1 = "";
				name2 = "";
				name3 = "";

				id1 = 0;
				id2 = 0;
				id3 = 0;

				rowIdx = 1;
			}
		}
	} // end populateRows()

	// Static, so the anonymous click handlers pass the activity explicitly. The confirm and cancel
	// buttons each get a listener given the activity, and the dialog uses the AppDialog style.
	public static void showPremiumDialog(CustomPhotoSelectActivity activity)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppDialog);
		alert.setMessage(activity.getString(R.string.premium_payment_msg)).setPositiveButton(R.string.ok, new CustomPhotoPaymentClickListener(activity))
				.setNegativeButton(R.string.cancel, new CustomPhotoSelectCancelListener(activity)).show();
	} // end showPremiumDialog()

	public final boolean isPremiumItem(String item)
	{
		// Matches names by exact string: 13 matches, but 130 does not. The names are a fixed list
		// here, so marking another image as premium means adding its name to this list.
		return ReminderUtils.nvl(item).equals("5") || ReminderUtils.nvl(item).equals("12") || ReminderUtils.nvl(item).equals("13") ||
				ReminderUtils.nvl(item).equals("22") || ReminderUtils.nvl(item).equals("29") || ReminderUtils.nvl(item).equals("31") ||
				ReminderUtils.nvl(item).equals("35") || ReminderUtils.nvl(item).equals("36");
	} // end isPremiumItem()
} // end class CustomPhotoSelectActivity
