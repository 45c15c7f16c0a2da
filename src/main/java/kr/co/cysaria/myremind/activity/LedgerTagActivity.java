/*
 * Shows the stored ledger tags as colored chips in a FlowLayout over a themed background. onCreate
 * picks a typeface from AppSettings.fontType and wires the background and top areas to listener
 * classes. It then loads the list with db.getLedgerList("", false) and adds one TextView chip per
 * entry. Each chip takes its text from data3, text color from data8, fill from data7 and the row
 * idx as its view tag. Each chip's LedgerTagSelectListener receives the chip's position, which
 * indexes into the public ledgerList field.
 */
package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BaseActivity;
import app.listeners.LedgerTagCloseListener;
import app.listeners.LedgerTagCloseListener2;
import app.listeners.LedgerTagNoOpListener;
import app.listeners.LedgerTagNoopClickListener;
import app.listeners.LedgerTagSelectListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.FlowLayout;

public class LedgerTagActivity extends BaseActivity
{
	public LinearLayout tmpLayout1;
	public LinearLayout tmpLayout2;
	public LinearLayout topBar;
	public LinearLayout topLayout;

	public RemindDao db;
	public ArrayList<PhotoItem> ledgerList = new ArrayList<PhotoItem>();

	public TextView tagTitle;
	public FlowLayout chipCloud;

	public int fontColor = 0;
	public Typeface typeface;

	public LedgerTagActivity()
	{
		new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				int msgId = msg.what;
			}
		};
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();	//super를 호출하는 구문을 해줘야 백버튼 기본 기능으로 돌아감.
		finish(); //액티비티 종료 (onDestroy가 호출됨)
		// Called after finish so the closing screen uses the fade animations.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ledger_tag);

		topLayout = (LinearLayout) this.findViewById(R.id.ll_top2);
		LinearLayout rootLayout = (LinearLayout) this.findViewById(R.id.ll_root_main1);

		chipCloud = (FlowLayout) this.findViewById(R.id.chip_main_cloud1);
		tagTitle		= (TextView)this.findViewById(R.id.tv_tag);
		ScrollView scroll = (ScrollView)this.findViewById(R.id.sv_tag);

		TextView chip = null;

		topBar = (LinearLayout)this.findViewById(R.id.ll_top);

		/** 배경 클릭*/
		tmpLayout1		= (LinearLayout)this.findViewById(R.id.ll_tmp1);
		tmpLayout2		= (LinearLayout)this.findViewById(R.id.ll_tmp2);

		db = new RemindDao(LedgerTagActivity.this);

		try
		{
			// fontType 2 to 5 each load a bundled medium font, any other value uses
			// Typeface.DEFAULT, and an exception also falls back to DEFAULT. If getFont returns
			// null the field keeps its prior value, null on first creation.
			if(AppSettings.getInstance().fontType == 2)
			{
				Typeface tmpTape = ResourcesCompat.getFont(this, R.font.font_medium);
				if (tmpTape != null)
				{
					typeface = tmpTape;
				}
			}
			else if(AppSettings.getInstance().fontType == 3)
			{
				Typeface tmpTape = ResourcesCompat.getFont(this, R.font.font_medium_ja);
				if (tmpTape != null)
				{
					typeface = tmpTape;
				}
			}
			else if(AppSettings.getInstance().fontType == 4)
			{
				Typeface tmpTape = ResourcesCompat.getFont(this, R.font.font_medium_ko2);
				if (tmpTape != null)
				{
					typeface = tmpTape;
				}
			}
			else if(AppSettings.getInstance().fontType == 5)
			{
				Typeface tmpTape = ResourcesCompat.getFont(this, R.font.font_medium_ja2);
				if (tmpTape != null)
				{
					typeface = tmpTape;
				}
			}
			else
			{
				typeface = Typeface.DEFAULT;
			}
		}
		catch (Exception e)
		{
			typeface = Typeface.DEFAULT;
		}

		// The two background layouts and the two top areas each get their own listener class built
		// with this activity.
		tmpLayout1.setOnClickListener(new LedgerTagNoOpListener(this));
		tmpLayout2.setOnClickListener(new LedgerTagNoopClickListener(this));
		topBar.setOnClickListener(new LedgerTagCloseListener(this));
		topLayout.setOnClickListener(new LedgerTagCloseListener2(this));

		StringUtil.setFontType(this, tagTitle);

		/************************************************************************************************
		 *
		 * 테마 색 불러오기
		 *
		 ************************************************************************************************/
		Color.parseColor(AppSettings.getInstance().topBgColor);
		Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		// fontColor is kept in a field; the other theme values here are parsed but not stored.
		fontColor =  Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		Color.parseColor(AppSettings.getInstance().lineColor);
		Color.parseColor(AppSettings.getInstance().titleLineColor);

		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();

		tagTitle.setTextColor(fontColor);

		tmpLayout1.setBackgroundColor(bgColor);
		tmpLayout2.setBackgroundColor(bgColor);

		// The loaded list is kept in the field, so a chip's position i matches ledgerList.get(i)
		// until the list is reloaded.
		ledgerList = db.getLedgerList("",false);


		for (int i = 0; i < ledgerList.size(); i++)
		{
			// Each chip is 32dp high with a 10dp right margin and 15dp side padding, converted to
			// pixels on every pass.
			int height1 = (int) StringUtil.convertDpToPixel(32, LedgerTagActivity.this);

			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height1);
			layoutParams.setMargins(0, 0, (int) StringUtil.convertDpToPixel(10, LedgerTagActivity.this), 0);

			chip = new TextView(LedgerTagActivity.this);
			chip.setPadding((int) StringUtil.convertDpToPixel(15, LedgerTagActivity.this), 0, (int) StringUtil.convertDpToPixel(15, LedgerTagActivity.this), 0);
			// data8 and data7 go through Color.parseColor, so every row must hold a parseable
			// color string or onCreate throws.
			chip.setTextColor(Color.parseColor(ledgerList.get(i).data8));
			chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			chip.setText(ledgerList.get(i).data3);

			chip.setGravity(Gravity.CENTER_VERTICAL);
			chip.setLines(1);

			chip.setTypeface(typeface);

			chip.setBackgroundResource(R.drawable.cloud_bg_tag);
			chip.setTag(ledgerList.get(i).idx);

			// mutate() gives each chip its own drawable state, so setting one chip's fill does not
			// recolor the others that share cloud_bg_tag.
			GradientDrawable shape =  (GradientDrawable) chip.getBackground().mutate();
			shape.setColor(Color.parseColor(ledgerList.get(i).data7));

			// The listener receives the list position i; the row idx is also stored on the chip as
			// its tag.
			chip.setOnClickListener(new LedgerTagSelectListener(this, i));
			chipCloud.addView(chip, layoutParams);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
}
