/*
 * Lets the user edit the list of sliding menu entries kept by RemindDao. Entries can be reordered
 * by dragging, removed, and added from SlidingMenuSelectActivity. Each entry is a PhotoItem whose
 * data3 holds the label, data4 the menu key and data5 the order number, and onCreate seeds eleven
 * defaults when the store has none. A delete or an add reloads the whole list from the store and
 * hands it to the adapter, while a drop reorders menuItems in place and saves the new order. All
 * three save through menuStore and then set app.isSlidingMenuUpdate. The rest of onCreate paints
 * the screen from AppSettings theme values.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ledger.adapter.SlidingMenuAdapter;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.dslv.DragSortListView;

public class SlidingMenuActivity extends BaseActivity {
	
	/**
	 * Created in onCreate before any read; every load, insert, delete and reorder of entries goes
	 * through it.
	 */
	public RemindDao menuStore;
	public LinearLayout rootLayout;
	public LinearLayout titleLayout;
	public LinearLayout stickerLayout;
	public DragSortListView menuListView;
	public RelativeLayout backLayout;
	public ImageView backImage;
	public RelativeLayout headLayout;
	public ImageView stickerImage;
	public ImageView dotImage;
	public Button addButton;
	
	public TextView titleText;
	public TextView messageText;
	
	public SlidingMenuAdapter menuAdapter;
	
	/**
	 * Rows shown by menuAdapter. Each reload replaces this list and passes the new one to
	 * setMenuItemArr, while the drop listener edits it in place.
	 */
	public ArrayList<PhotoItem> menuItems = new ArrayList<PhotoItem>();
	
	public LinearLayout loadingLayout;
	public TextView loadingText;
	public MyRemindApplication app;
	/**
	 * Computed only when AppSettings.ad is 1. When true, the back key closes the screen without
	 * first hiding loadingLayout.
	 */
	public boolean isPaid = false;
	
	public Handler deleteHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message 2052 deletes the entry whose position is in arg2. The list is then reloaded
			// from the store instead of being edited locally, so the screen shows the stored rows
			// in their stored order.
			if (msg.what == 2052) {
				
				int pos = msg.arg2;
				menuStore.slidingMenuDelete(pos);

				menuItems = menuStore.getSlidingMenuList();

				menuAdapter.setMenuItemArr(menuItems);
				menuAdapter.notifyDataSetChanged();
				
				if(app != null){
					app.isSlidingMenuUpdate = true;
				}
			}
		}
	};
	
	/**
	 * Called by DragSortListView when a drag ends, with the row's old and new positions.
	 */
	public DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
        	//메뉴 정렬
        	PhotoItem item = menuAdapter.getItem(from);
        	// Moves the dragged entry by removing it and inserting it at the target index; for
        	// example, A,B,C with from 0 and to 2 becomes B,C,A.
        	menuItems.remove(item);
        	menuItems.add(to, item);
        	menuAdapter.notifyDataSetChanged();
        	
        	// Renumbers data5 from 1 in list order, using a pre-increment, so B,C,A above get
        	// "1","2","3". setSlidingMenuSort then saves that order.
        	int temp = 0;
        	for(PhotoItem listItem : menuItems) {
        		listItem.data5 = "" + ++temp;
        	}
        	menuStore.setSlidingMenuSort(menuItems);
        	
        	if(app != null){
				app.isSlidingMenuUpdate = true;
			}
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_sliding_menu);
		
		app = (MyRemindApplication) getApplication();
		
		backLayout = (RelativeLayout)findViewById(R.id.rl_back);
		titleText = (TextView)findViewById(R.id.tv_title);
		messageText = (TextView)findViewById(R.id.tv_msg1);
		menuListView = (DragSortListView)findViewById(R.id.lv_info);
		
		rootLayout = (LinearLayout)findViewById(R.id.ll_root);
		ImageView characterImage = (ImageView)findViewById(R.id.iv_character);
		stickerImage = (ImageView)findViewById(R.id.iv_sticker);
		stickerLayout = (LinearLayout)findViewById(R.id.ll_sticker);
		headLayout = (RelativeLayout)findViewById(R.id.rl_head);
		ImageView myPhotoImage = (ImageView)findViewById(R.id.iv_my_photo);
		dotImage = (ImageView)findViewById(R.id.iv_dot);
		titleLayout = (LinearLayout)findViewById(R.id.ll_title);
		backImage = (ImageView)findViewById(R.id.iv_back);
		addButton = (Button)findViewById(R.id.bt_add);
		
		loadingLayout = (LinearLayout)findViewById(R.id.ll_loading);
		loadingText = (TextView)findViewById(R.id.tv_loading);
		ImageView loadingImage = (ImageView)findViewById(R.id.iv_loading);
		
		// drop listener
        menuListView.setDropListener(dropListener);
        // The store must exist before the list is read, and the adapter is built from this list
        // further down.
        menuStore = new RemindDao(this);
		menuItems = menuStore.getSlidingMenuList();
		
		// An empty store gets eleven default entries, GROUP through SETTING, with orders "1" to
		// "11" and labels from string resources. Every entry, including ones added later, uses the
		// same fixed data1 and data2 values.
		if(menuItems.size() == 0){
			PhotoItem newMenu = new PhotoItem();
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.group_list);
			newMenu.data4 = "GROUP";
			newMenu.data5 = "1";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.memo_list);
			newMenu.data4 = "MEMO";
			newMenu.data5 = "2";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.dday_list);
			newMenu.data4 = "DDAY";
			newMenu.data5 = "3";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.calendar_menu);
			newMenu.data4 = "CALENDAR";
			newMenu.data5 = "4";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.search);
			newMenu.data4 = "SEARCH";
			newMenu.data5 = "5";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.ledger_main);
			newMenu.data4 = "LEDGER";
			newMenu.data5 = "6";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.ledger_cal_title);
			newMenu.data4 = "LEDGER_CAL";
			newMenu.data5 = "7";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.today_diary_title);
			newMenu.data4 = "TODAY_DIARY";
			newMenu.data5 = "8";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.color_setting);
			newMenu.data4 = "THEMA";
			newMenu.data5 = "9";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.widget_setting);
			newMenu.data4 = "WIDGER";
			newMenu.data5 = "10";
			
			menuStore.setMultiInfo(newMenu);
			newMenu = new PhotoItem();
			
			newMenu.data1 = "SLIDING_MENU";
			newMenu.data2 = "SLIDING_MENU_SETTING";
			newMenu.data3 = getResources().getString(R.string.setting_title);
			newMenu.data4 = "SETTING";
			newMenu.data5 = "11";
			
			menuStore.setMultiInfo(newMenu);
			// Reloaded so that menuItems holds what the store returns rather than the objects
			// built above.
			menuItems = menuStore.getSlidingMenuList();
		}
		
		AppSettings appSetting = AppSettings.getInstance();
		// Each theme string goes through Color.parseColor, which accepts forms such as #RRGGBB and
		// #AARRGGBB.
		int topBgColor = Color.parseColor(appSetting.topBgColor);
		int topFontColor = Color.parseColor(appSetting.topFontColor);
		int bgColor = Color.parseColor(appSetting.bgColor);
		int fontColor = Color.parseColor(appSetting.fontColor);
		int pointColor = Color.parseColor(appSetting.pointColor);
		int lineColor = Color.parseColor(appSetting.lineColor);
		int titleLineColor = Color.parseColor(appSetting.titleLineColor);
		int statusBarFontColor = appSetting.statusBarFontColor;
		int topBgIcon = appSetting.topBgIcon;
		String btnType = appSetting.btnType;
		String btnColor = appSetting.btnColor;
		
		// Sets the status bar color and icon tint. A statusBarFontColor of 1 asks for the
		// light-status-bar look, and any other value clears it. Android R and later use
		// WindowInsetsController, while older versions use the system UI visibility flag. Any
		// exception is dropped and the screen keeps loading.
		try{
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    	
			Window window = getWindow();
		    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			if (currentapiVersion >= android.os.Build.VERSION_CODES.R) {
				WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
				if(statusBarFontColor == 1){
					controller.setSystemBarsAppearance(
	                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
	                  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}else{
					controller.setSystemBarsAppearance(
	                  0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			}else{
				if(statusBarFontColor == 1){
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}else{
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		}catch(Exception e){
		}
		
		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);
		
		loadingLayout.setBackgroundColor(bgColor);
		
	    try{
	    	// Works only when the background is a GradientDrawable; a failed cast or a null
	    	// background is caught, and the layout keeps its color.
	    	GradientDrawable stickerBgShape = (GradientDrawable)stickerLayout.getBackground();
	    	stickerBgShape.setColor(bgColor);
	    }catch(Exception e){}
		
	    try{
	    	GradientDrawable titleLineShape = (GradientDrawable)titleLayout.getBackground();
	    	titleLineShape.setColor(titleLineColor);
	    }catch(Exception e){}
		
		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, messageText);
		ReminderUtils.setFontTypeBold(this, loadingText);
		
		titleText.setTextColor(topFontColor);
		messageText.setTextColor(fontColor);
		loadingText.setTextColor(fontColor);
		
		// A topBgIcon of 0 picks back_w, and every other value picks back.
		if(topBgIcon == 0){
			backImage.setImageResource(R.drawable.back_w);
		} else {
			backImage.setImageResource(R.drawable.back);
		}
		
		//label 이모티콘
        String stickerYn = "";
        String stickerName = "";
        
        stickerYn = appSetting.stickerType;//S:스티커	D:아이콘
        stickerName = appSetting.stickerName;
        
        // For "S" or "D", exactly one of the two images stays visible; any other or missing type
        // hides both.
        if(ReminderUtils.nvl(stickerYn).equals("S")){
        	dotImage.setVisibility(View.GONE);
        	stickerImage.setImageResource(StringUtil.getStickerImage(stickerName));
        } else if(ReminderUtils.nvl(stickerYn).equals("D")){
        	stickerImage.setVisibility(View.GONE);
        	dotImage.setImageResource(ReminderUtils.getDotImage(stickerName));
        } else {
        	dotImage.setVisibility(View.GONE);
        	stickerImage.setVisibility(View.GONE);
        }
        
        try{
			// A btnType of "W" picks main_add_w, and anything else picks main_add; the drawable
			// goes in the top slot of the button. The background shape is then filled with
			// btnColor, and a failure in either step skips the rest of this block.
			if(ReminderUtils.nvl(btnType).equals("W")){
				Drawable leftDrawable = getResources().getDrawable(R.drawable.main_add_w);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
			} else {
				Drawable leftDrawable = getResources().getDrawable(R.drawable.main_add);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
			}
			
			GradientDrawable bill_bot_shape2 =  (GradientDrawable)addButton.getBackground();
	         
		    bill_bot_shape2.setColor(Color.parseColor(btnColor));
		}catch(Exception e){}

		// The adapter is given deleteHandler, the only place in this screen that deletes an entry.
		menuAdapter = new SlidingMenuAdapter(this, menuItems, deleteHandler);
		menuListView.setAdapter(menuAdapter);
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		addButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SlidingMenuActivity.this, SlidingMenuSelectActivity.class);
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        // Request code 200; the chosen entry comes back in onActivityResult.
		        startActivityForResult(intent, 200);
			}
		});
		
		int isAd = appSetting.ad;
		
		// The payment state is checked and loadingLayout hidden only when ad is 1. Otherwise
		// loadingLayout keeps the visibility from the layout, which onKeyDown checks.
		if(isAd == 1) {
			isPaid = ReminderUtils.paymentCheck(this);
			
			loadingLayout.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// -1 is Activity.RESULT_OK. The result carries a label in "name" and a menu key in "flag".
		if(resultCode == -1){
			if(requestCode == 200){

				String title = data.getStringExtra("name");
				String flag = data.getStringExtra("flag");
				int isCheck = 0;
				// Looks for an entry whose data4 already equals flag. A match shows a toast and
				// adds nothing, so each key is stored once.
				for(int i = 0; i < menuItems.size(); i++){
					if(menuItems.get(i).data4.equals(ReminderUtils.nvl(flag))){
						isCheck = 1;
						break;
					}
				}

				if(isCheck == 1){
					StringUtil.showToast(SlidingMenuActivity.this, getString(R.string.sliding_menu_already_item), 0);
				} else {
					// The new entry goes last: if the highest stored order is 11, its data5 is
					// "12". The label passes through setSinglequoteReplace_String_ACT before it is
					// stored.
					int maxNo = menuStore.getSlidingMenuMaxOrder();

					//메뉴 등록
					PhotoItem newMenu = new PhotoItem();
					newMenu.data1 = "SLIDING_MENU";
					newMenu.data2 = "SLIDING_MENU_SETTING";
					newMenu.data3 = menuStore.setSinglequoteReplace_String_ACT(title);
					newMenu.data4 = flag;
					newMenu.data5 = "" + (maxNo + 1);

					menuStore.setMultiInfo(newMenu);

					// Reloaded and passed to the adapter, the same way as after a delete.
					menuItems = menuStore.getSlidingMenuList();

					menuAdapter.setMenuItemArr(menuItems);
					menuAdapter.notifyDataSetChanged();

					if(app != null){
						app.isSlidingMenuUpdate = true;
					}
				}

			}
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// For an unpaid user with loadingLayout visible, the first back press only hides it and a
		// second one closes the screen; paid users close at once. Returning true stops the default
		// back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isPaid) {
				finish();
			} else {
				if (loadingLayout.getVisibility() == View.VISIBLE) {
					loadingLayout.setVisibility(View.GONE);
				} else {
					finish();
				}
			}
			
			return true;
		}
		
		// The menu key is consumed and does nothing.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
