/*
 * Shows the ledger entries stored for one date, loaded through RemindDao, in a reorderable
 * RecyclerView, and opens LedgerEditActivity to add or change an entry. refreshList is the reload
 * path: it fetches the list, hands it to the adapter and switches between the list and the empty
 * view. The handler given to the adapter opens the editor on message 2048 with a position. Rows
 * are dragged through ItemTouchHelper, and onDrop writes the new order back. Flags on
 * MyRemindApplication carry updates between screens: results for request 100 and drops set
 * isLedgerUpdate, and onResume reloads when isLedgerListUpdate is set.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.ledger.adapter.LedgerAdapter;
import app.listeners.BaseActivity;
import app.listeners.LedgerAddListener;
import app.listeners.LedgerBackListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

public class LedgerActivity extends BaseActivity implements DragStartCallback, DropListener {
	public RelativeLayout backLayout  = null;
	public TextView titleLabel        = null;
	public LinearLayout rootLayout    = null;
	public ImageView characterIcon    = null;
	public ImageView stickerIcon      = null;
	public LinearLayout stickerLayout = null;
	public RelativeLayout headLayout  = null;
	public LinearLayout titleLayout   = null;
	public ImageView backIcon         = null;
	public ImageView myPhotoIcon      = null;
	public ImageView dotIcon          = null;
	public Button addButton           = null;
	public TextView emptyLabel        = null;
	public RecyclerView ledgerList = null;
	public LinearLayout emptyLayout   = null;
	
	public LedgerAdapter ledgerAdapter = null;
	/**
	 * Current entries in display order; refreshList replaces this list with a new one from the
	 * database each time it runs.
	 */
	public ArrayList<PhotoItem> ledgerItems = new ArrayList<PhotoItem>();
	public boolean paymentType        = false;
	public int fontColor = 0;
	public int bgIcon = 0;
	public int topBgIcon = 0;
	
	/**
	 * Created in onCreate; refreshList uses it and ledgerAdapter, so it must not run before both
	 * exist.
	 */
	public RemindDao ledgerDb = null;
	/**
	 * Date whose entries are shown, taken from the intent and passed on to LedgerEditActivity.
	 */
	public String date        = "";
	
	public Handler handler    = null;
	public MyRemindApplication application = null;
	public SoftKeyboardLsnedRelativeLayout keyboardLayout = null;

	public ItemTouchHelper touchHelper;

	public void refreshList() {
		// 항목
		ledgerItems = ledgerDb.getLedgerList(date, true);
		// The new list reaches the adapter through getMultiItemArr before the redraw; with no
		// entries, the empty label and layout take the list's place.
		ledgerAdapter.getMultiItemArr(ledgerItems);
		ledgerAdapter.notifyDataSetChanged();

		if (ledgerItems.size() == 0) {
			emptyLabel.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			ledgerList.setVisibility(View.GONE);
		}
		else {
			emptyLabel.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			ledgerList.setVisibility(View.VISIBLE);
		}
	}
	
	public LedgerActivity() {
		// Handler on the main looper, handed to LedgerAdapter; message 2048 carries a row position
		// in arg1.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
				case 2048 :
					int position = msg.arg1;
					
					// get throws if the position is outside ledgerItems, so the position must come
					// from the list currently shown; a null entry opens nothing.
					if (ledgerItems.get(position) != null) {
						Intent intent = new Intent(LedgerActivity.this, LedgerEditActivity.class);
						// If an editor is already in this task, CLEAR_TOP with SINGLE_TOP brings
						// that instance forward and delivers the intent to it instead of creating
						// another.
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);			
						intent.putExtra("idx", ledgerItems.get(position).idx);
						intent.putExtra("date", date);
						// Request code 100 is the one onActivityResult checks before reloading.
						startActivityForResult(intent, 100);
					}
					break;
				}
			}
		};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_ledger);

		application = (MyRemindApplication)getApplication();
		
		Intent intent = getIntent();
		// When the caller sets isLedgerEmpty, this screen opens the editor straight away at the
		// end of onCreate.
		boolean isLedgerEmpty = intent.getBooleanExtra("isLedgerEmpty", false);
		date = intent.getStringExtra("date");

		backLayout   = (RelativeLayout) findViewById(R.id.rl_back);
		titleLabel   = (TextView) findViewById(R.id.tv_title);
		rootLayout   = (LinearLayout) findViewById(R.id.ll_root);
		characterIcon = (ImageView) findViewById(R.id.iv_character);
		stickerIcon   = (ImageView) findViewById(R.id.iv_sticker);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
		headLayout    = (RelativeLayout) findViewById(R.id.rl_head);
		titleLayout   = (LinearLayout) findViewById(R.id.ll_title);
		backIcon     = (ImageView) findViewById(R.id.iv_back);
		myPhotoIcon  = (ImageView) findViewById(R.id.iv_my_photo);
		dotIcon      = (ImageView) findViewById(R.id.iv_dot);
		addButton         = (Button) findViewById(R.id.bt_add);
		emptyLabel   = (TextView) findViewById(R.id.tv_empty);
		ledgerList        = (RecyclerView) findViewById(R.id.lv_info);
		emptyLayout  = (LinearLayout) findViewById(R.id.ll_empty);
		keyboardLayout = (SoftKeyboardLsnedRelativeLayout) findViewById(R.id.sk_layout);
		
		paymentType = ReminderUtils.paymentCheck(LedgerActivity.this);
		
		// The add button is hidden while the soft keyboard is up and shown again when it closes.
		keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
			@Override
			public void onSoftKeyboardShow() {
				addButton.setVisibility(View.GONE);
			}

			@Override
			public void onSoftKeyboardHide() {
				addButton.setVisibility(View.VISIBLE);
			}
		});
		
		ledgerDb = new RemindDao(this);
		
		AppSettings.getInstance();	int topBgColor = Color.parseColor(AppSettings.topBgColor);
		AppSettings.getInstance();	int topFontColor = Color.parseColor(AppSettings.topFontColor);
		AppSettings.getInstance();	int bgColor = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();	fontColor = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();	int pointColor = Color.parseColor(AppSettings.pointColor);
		AppSettings.getInstance();	int lineColor = Color.parseColor(AppSettings.lineColor);
		AppSettings.getInstance();	int lineTitleColor = Color.parseColor(AppSettings.titleLineColor);
		AppSettings.getInstance();	int statusBarFontColor = AppSettings.statusBarFontColor;
		AppSettings.getInstance();	topBgIcon = AppSettings.topBgIcon;
		AppSettings.getInstance();	bgIcon = AppSettings.bgIcon;
		AppSettings.getInstance();	String btnType = AppSettings.btnType;
		AppSettings.getInstance();	String btnColor = AppSettings.btnColor;

		try {
			// The status bar takes the top bar colour. statusBarFontColor 1 selects the
			// light-status-bar appearance (dark icons), and any other value clears it. API 30 and
			// later use WindowInsetsController, older versions the system UI visibility flag. Any
			// failure is swallowed.
			int currentapiVersion = Build.VERSION.SDK_INT;
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);

			if (currentapiVersion >= Build.VERSION_CODES.R) {
				final WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
				if (statusBarFontColor == 1) {
					controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
				else {
					controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			}
			else {
				if (statusBarFontColor == 1) {
					getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
				else {
					getWindow().getDecorView().setSystemUiVisibility (0);
				}
			}
		}
		catch(Exception e) {}

		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);

		try {
			// Background shapes are tinted only when they are GradientDrawables; otherwise the
			// cast fails and the colour is skipped.
			GradientDrawable bgShape = (GradientDrawable) stickerLayout.getBackground();
			bgShape.setColor(bgColor);
		}
		catch(Exception e) {}

		try {
			GradientDrawable bgShape = (GradientDrawable) titleLayout.getBackground();
			bgShape.setColor(lineTitleColor);
		}
		catch(Exception e) {}

		ReminderUtils.setFontTypeBold(this, titleLabel);
		StringUtil.setFontType(this, emptyLabel);

		titleLabel.setTextColor(topFontColor);
		emptyLabel.setTextColor(fontColor);

		// topBgIcon 0 picks the back_w image, and any other value the back image.
		if (topBgIcon == 0) {
			backIcon.setImageResource(R.drawable.back_w);
		}
		else {
			backIcon.setImageResource(R.drawable.back);
		}

		// charType C shows the named character image, and P loads the file at the charName path,
		// scaled to 300 by 300, into myPhotoIcon; anything else hides both.
		AppSettings.getInstance();	if (ReminderUtils.nvl(AppSettings.charType).equals("C")) {
			myPhotoIcon.setVisibility(View.GONE);
			AppSettings.getInstance();	characterIcon.setImageResource(StringUtil.getCharImage(AppSettings.charName));
		}
		else {
			AppSettings.getInstance();	if (ReminderUtils.nvl(AppSettings.charType).equals("P")) {
				characterIcon.setVisibility(View.GONE);
				Glide.with(this).load("file://" + AppSettings.charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoIcon);
			}
			else {
				myPhotoIcon.setVisibility(View.GONE);
				characterIcon.setVisibility(View.GONE);
			}
		}

		// stickerType S shows a sticker and D a dot image, both chosen by stickerName; any other
		// value hides both.
		AppSettings.getInstance();	if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
			dotIcon.setVisibility(View.GONE);
			AppSettings.getInstance();	stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
		}
		else {
			AppSettings.getInstance();	if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
				stickerIcon.setVisibility(View.GONE);
				AppSettings.getInstance();	dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
			}
			else {
				dotIcon.setVisibility(View.GONE);
				stickerIcon.setVisibility(View.GONE);
			}
		}

		try {
			// btnType W selects the main_add_w top icon, and any other value main_add; the button
			// shape is then filled with btnColor. A bad colour string or a background that is not
			// a GradientDrawable ends the block quietly, with the icon already set.
			if (ReminderUtils.nvl(btnType).equals("W")) {
				Drawable top = getResources().getDrawable(R.drawable.main_add_w);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);	
			}
			else {
				Drawable top = getResources().getDrawable(R.drawable.main_add);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
			}
			GradientDrawable bgShape = (GradientDrawable) addButton.getBackground();
			bgShape.setColor(Color.parseColor(btnColor));
		}
		catch(Exception e) {}

		String languageCode = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

		// 한국어, 일본어 외에는 캐릭터와 사진을 숨김
		if (!ReminderUtils.nvl(languageCode).equals("ko") && !ReminderUtils.nvl(languageCode).equals("ja")) {
			// Runs after the charType choice above, so it overrides that choice for every other
			// language.
			myPhotoIcon.setVisibility(View.GONE);
			characterIcon.setVisibility(View.GONE);
		}

		// The adapter receives the handler for taps and this activity for drag starts; refreshList
		// below replaces the list passed in here.
		ledgerAdapter = new LedgerAdapter(this, ledgerItems, handler, this);
		ledgerList.setHasFixedSize(true);
		ledgerList.setAdapter(ledgerAdapter);
		ledgerList.setLayoutManager(new LinearLayoutManager(this));

		// SimpleDragCallback gets the adapter and this activity as its DropListener; a drag starts
		// when onStartDrag passes a row to touchHelper.
		SimpleDragCallback calloback = new SimpleDragCallback(ledgerAdapter, this);
		touchHelper = new ItemTouchHelper(calloback);
		touchHelper.attachToRecyclerView(ledgerList);

		refreshList();
		
		backLayout.setOnClickListener(new LedgerBackListener(this));
		addButton.setOnClickListener(new LedgerAddListener(this));
		
		// With an empty ledger, the editor opens at once for a new entry: only date is passed,
		// with no idx.
		if (isLedgerEmpty) {
			Intent editIntent = new Intent(LedgerActivity.this, LedgerEditActivity.class);
			editIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);			
			editIntent.putExtra("date", date);
			startActivityForResult(editIntent, 100);
		}
	}

	@Override
	public void onDrop(int from, int target) {
		try {
			for (int i=0; i<ledgerItems.size(); i++) {
				PhotoItem item = ledgerItems.get(i);
				item.data5 = (i+1) + "";
			}
			ledgerDb.setLedgerSort(ledgerItems);
			if (application != null) application.isLedgerUpdate = true;

			refreshList();
		}
		catch(Exception e) { }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only an OK result for request 100 reloads the list and sets isLedgerUpdate.
		if (resultCode == RESULT_OK && requestCode == 100) {
			refreshList();

			if (application != null) application.isLedgerUpdate = true;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Payment status is read again on each resume, as well as in onCreate.
		paymentType = ReminderUtils.paymentCheck(LedgerActivity.this);

		if (application != null) {
			// The list reloads only when isLedgerListUpdate has been set; the flag is cleared
			// either way, so one change causes one reload.
			if (application.isLedgerListUpdate) {
				refreshList();
			}
			application.isLedgerListUpdate = false;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		touchHelper.startDrag(viewHolder);
	}
}
