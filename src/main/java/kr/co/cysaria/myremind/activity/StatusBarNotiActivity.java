/*
 * Shows and edits the settings for a persistent status-bar notification: whether it is switched
 * on, and which rows it shows in what order. onCreate reads the status settings record through
 * RemindDao and themes the views from AppSettings. It then waits for the first layout pass, seeds
 * default rows if none exist yet, and binds a NotiListAdapter sized to the measured width.
 * Dragging a row runs dropListener, which saves the new order. The handler given to the adapter
 * opens StatusBarNotiAddActivity for a row, and onActivityResult writes the chosen content back to
 * that row. After each change made while the feature is on, NotificationHelper.setNotification
 * rebuilds the notification; onResume refreshes isPaid, which gates switching it on.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.ledger.adapter.NotiListAdapter;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.NotificationHelper;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.dslv.DragSortListView;
import app.model.SettingItem;

public class StatusBarNotiActivity extends BaseActivity {

	public RelativeLayout backLayout;
	public RelativeLayout useLayout;
	public ImageView useImage;
	public TextView titleText;
	public TextView message1Text;
	public TextView message2Text;
	public TextView message3Text;
	public TextView useText;
	public DragSortListView notiList;
	public RemindDao notiRepository;
	public NotiListAdapter notiAdapter;
	public NotificationManager notificationManager;
	/**
	 * On/off flag loaded from the settings record: "Y" means on, and every check compares the
	 * nvl'd value with "Y", so any other value counts as off.
	 */
	public String notiEnabled = "";
	/**
	 * Key of the settings record; it is passed back to setStatusNoti whenever the flag is saved.
	 */
	public int statusIdx = 0;
	public RelativeLayout memoSizeLayout;
	/**
	 * Backs the adapter's rows: dropListener reorders it in place, while onActivityResult replaces
	 * it with a fresh copy from the repository.
	 */
	public ArrayList<PhotoItem> notiItems = new ArrayList<>();
	public LinearLayout rootLayout;

	public ImageView stickerImage;
	public ImageView dotImage;
	public LinearLayout stickerLayout;
	public LinearLayout titleLayout;
	public RelativeLayout headLayout;

	public TextView premiumNoticeText;
	/**
	 * False until the first onResume sets it; onResume always runs before any click can reach the
	 * toggle handler, so the toggle sees a checked value.
	 */
	public boolean isPaid = false;
	public ImageView backImage;
	public LinearLayout lineLayout;
	/**
	 * Chooses between the two "on" icons: 0 selects push_on_w, any other value selects push_on.
	 */
	public int iconType = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status_bar_noti);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		useLayout = (RelativeLayout) findViewById(R.id.rl_use);
		useImage = (ImageView) findViewById(R.id.iv_use);
		titleText = (TextView) findViewById(R.id.tv_title);
		message1Text = (TextView) findViewById(R.id.tv_msg1);
		message2Text = (TextView) findViewById(R.id.tv_msg2);
		message3Text = (TextView) findViewById(R.id.tv_msg3);
		useText = (TextView) findViewById(R.id.tv_use);
		notiList = (DragSortListView) findViewById(R.id.lv_info);
		memoSizeLayout = (RelativeLayout) findViewById(R.id.rl_memo_size);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		ImageView characterImage = (ImageView) findViewById(R.id.iv_character);

		stickerImage = (ImageView) findViewById(R.id.iv_sticker);
		dotImage = (ImageView) findViewById(R.id.iv_dot);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		ImageView myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);

		premiumNoticeText = (TextView) findViewById(R.id.tv_msg0);
		backImage = (ImageView) findViewById(R.id.iv_back);
		lineLayout = (LinearLayout) findViewById(R.id.ll_line);

		// The drop listener is registered now, but the list only gets its adapter later, inside
		// the layout callback below.
		notiList.setDropListener(dropListener);
		notiRepository = new RemindDao(StatusBarNotiActivity.this);

		// Reads the single settings record for the status notification: its idx is kept for later
		// writes, and data13 holds the on/off flag.
		SettingItem item = notiRepository.getStatusNoti();
		statusIdx = item.idx;
		notiEnabled = item.data13;

		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
		int topBarIconType = AppSettings.getInstance().topBgIcon;
		iconType = AppSettings.getInstance().bgIcon;

		// Window styling; any exception here is swallowed, which leaves the system bars in their
		// default look.
		try {
			int currentapiVersion = Build.VERSION.SDK_INT;

			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);

			/** android 11(API 30) 이상은 아래와 같이  **/
			if (currentapiVersion >= 30) {
				WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();

				if (statusBarFontColor == 1) {
					controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					controller.setSystemBarsAppearance(0,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			}
			/** android 11(API 30) 미만은 아래와 같이  **/
			else {
				// On older versions the decor view flags are replaced outright, so 0 clears
				// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR together with any other flag.
				if (statusBarFontColor == 1) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		} catch (Exception e) {
		}
		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);

		try {
			// If the background is not a GradientDrawable, the cast fails, the exception is
			// ignored, and the background keeps its color.
			GradientDrawable drawable = (GradientDrawable)stickerLayout.getBackground();
			drawable.setColor(bgColor);
		} catch (Exception e) {
		}

		try {
			GradientDrawable drawable = (GradientDrawable)titleLayout.getBackground();
			drawable.setColor(titleLineColor);
		} catch (Exception e) {
		}

		ReminderUtils.setFontTypeBold(StatusBarNotiActivity.this, titleText);
		ReminderUtils.setFontTypeBold(StatusBarNotiActivity.this, titleText);
		ReminderUtils.setFontType(StatusBarNotiActivity.this, message1Text);
		ReminderUtils.setFontType(StatusBarNotiActivity.this, message2Text);
		ReminderUtils.setFontType(StatusBarNotiActivity.this, message3Text);
		ReminderUtils.setFontType(StatusBarNotiActivity.this, useText);
		ReminderUtils.setFontType(StatusBarNotiActivity.this, premiumNoticeText);

		titleText.setTextColor(topFontColor);
		message1Text.setTextColor(fontColor);
		message2Text.setTextColor(fontColor);
		useText.setTextColor(fontColor);
		message3Text.setTextColor(fontColor);
		// The premium notice is colored with the header background color, not with the body font
		// color.
		premiumNoticeText.setTextColor(topBgColor);

		// topBgIcon 0 selects the back_w arrow; any other value selects the plain back arrow.
		if (topBarIconType == 0) {
			backImage.setImageResource(R.drawable.back_w);
		} else {
			backImage.setImageResource(R.drawable.back);
		}

		lineLayout.setBackgroundColor(lineColor);

		// stickerType "S" shows an image sticker and hides the dot, "D" shows a dot and hides the
		// sticker, and any other value hides both.
		if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		} else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		} else {
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}

		if (ReminderUtils.nvl(notiEnabled).equals("Y")) {
			if (iconType == 0) {
				useImage.setImageResource(R.drawable.push_on_w);
			} else {
				useImage.setImageResource(R.drawable.push_on);
			}
		} else {
			useImage.setImageResource(R.drawable.push_off);
		}

		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Toggle. Switching off saves "N" and clears the notification. Switching on is allowed
		// only when isPaid is true; otherwise a dialog offers PaymentActivity and the flag stays
		// unchanged and unsaved.
		useLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ReminderUtils.nvl(notiEnabled).equals("Y")) {
					notiEnabled = "N";
					useImage.setImageResource(R.drawable.push_off);
					// The flag is saved before the notification is cleared, so the stored state
					// shows off even if the cancel call fails.
					notiRepository.setStatusNoti(statusIdx, notiEnabled);

					try {
						//상태바 알림 초기화
						notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
						// Removes the notification posted under id -1; any failure is ignored.
						notificationManager.cancel(-1);
					} catch (Exception e) {
					}
				} else {
					// Unpaid path: nothing is written. The OK button only opens PaymentActivity,
					// and onResume re-checks payment when the user comes back.
					if (!isPaid) {
						new AlertDialog.Builder(StatusBarNotiActivity.this, R.style.AppDialog)
								.setMessage(getString(R.string.notibar_premium_msg2))
								.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										Intent intent = new Intent(StatusBarNotiActivity.this, PaymentActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										startActivity(intent);
									}
								})
								.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {

									}
								})
								.show();
					} else {
						notiEnabled = "Y";
						if (iconType == 0) {
							useImage.setImageResource(R.drawable.push_on_w);
						} else {
							useImage.setImageResource(R.drawable.push_on);
						}

						// The "Y" flag is saved first, and the notification is then rebuilt from
						// the current state.
						notiRepository.setStatusNoti(statusIdx, notiEnabled);

						try {
							//상태바 알림 초기화
							notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
							NotificationHelper.setNotification(StatusBarNotiActivity.this);
						} catch (Exception e) {
						}
					}
				}
			}
		});

		// The list adapter needs memoSizeLayout's real width, which is only known after measuring.
		// The listener removes itself on its first call, so the seeding and binding below happen
		// exactly once.
		ViewTreeObserver viewTreeObserver = memoSizeLayout.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				memoSizeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int width = memoSizeLayout.getWidth();

				// First use only: five rows are inserted, all with data11 "1", with data12 codes
				// 0, 40, 50, -100 and -100. Going by the mapping in onActivityResult, these are
				// ADD, CAL, COUNT and two DEL rows.
				if (notiRepository.getStatusNotiCount() == 0) {

					PhotoItem item = new PhotoItem();
					item.data1 = "NOTI_CUSTOM";
					item.data2 = "NOTI_CUSTOM_ITEM";
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data11 = "1";
					item.data12 = "0";
					notiRepository.setMultiInfo(item);
					PhotoItem infoItem = new PhotoItem();

					infoItem.data1 = "NOTI_CUSTOM";
					infoItem.data2 = "NOTI_CUSTOM_ITEM";
					infoItem.data3 = "";
					infoItem.data4 = "";
					infoItem.data5 = "";
					infoItem.data6 = "";
					infoItem.data7 = "";
					infoItem.data8 = "";
					infoItem.data9 = "";
					infoItem.data10 = "";
					infoItem.data11 = "1";
					infoItem.data12 = "40";
					notiRepository.setMultiInfo(infoItem);
					PhotoItem infoItem1 = new PhotoItem();

					infoItem1.data1 = "NOTI_CUSTOM";
					infoItem1.data2 = "NOTI_CUSTOM_ITEM";
					infoItem1.data3 = "";
					infoItem1.data4 = "";
					infoItem1.data5 = "";
					infoItem1.data6 = "";
					infoItem1.data7 = "";
					infoItem1.data8 = "";
					infoItem1.data9 = "";
					infoItem1.data10 = "";
					infoItem1.data11 = "1";
					infoItem1.data12 = "50";
					notiRepository.setMultiInfo(infoItem1);
					PhotoItem infoItem2 = new PhotoItem();

					infoItem2.data1 = "NOTI_CUSTOM";
					infoItem2.data2 = "NOTI_CUSTOM_ITEM";
					infoItem2.data3 = "";
					infoItem2.data4 = "";
					infoItem2.data5 = "";
					infoItem2.data6 = "";
					infoItem2.data7 = "";
					infoItem2.data8 = "";
					infoItem2.data9 = "";
					infoItem2.data10 = "";
					infoItem2.data11 = "1";
					infoItem2.data12 = "-100";
					notiRepository.setMultiInfo(infoItem2);
					PhotoItem infoItem3 = new PhotoItem();

					infoItem3.data1 = "NOTI_CUSTOM";
					infoItem3.data2 = "NOTI_CUSTOM_ITEM";
					infoItem3.data3 = "";
					infoItem3.data4 = "";
					infoItem3.data5 = "";
					infoItem3.data6 = "";
					infoItem3.data7 = "";
					infoItem3.data8 = "";
					infoItem3.data9 = "";
					infoItem3.data10 = "";
					infoItem3.data11 = "1";
					infoItem3.data12 = "-100";
					notiRepository.setMultiInfo(infoItem3);
				}

				//리스트
				notiItems = notiRepository.getNotiItemList();
				// addHandler lets the adapter ask this activity to open the editor for a row, and
				// the measured width is passed on for row sizing.
				notiAdapter = new NotiListAdapter(StatusBarNotiActivity.this, notiItems, addHandler, width);
				notiList.setAdapter(notiAdapter);

			}
		});
	}

	/**
	 * Moves the dragged row and saves the new order. The item is removed first and then inserted
	 * at index to, so to is its final position. Example: with [A,B,C], a drop from 0 to 2 gives
	 * [B,C,A].
	 */
	public DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			//위치변경
			PhotoItem item = notiAdapter.getItem(from);
			notiItems.remove(item);
			notiItems.add(to, item);
			notiAdapter.notifyDataSetChanged();

			// Renumbers the whole list from 1 into data11, so [B,C,A] gets 1, 2, 3, and persists
			// it. The stored order always matches what is on screen, whatever values the rows held
			// before.
			int i = 0;
			for (PhotoItem tempItem : notiItems) {
				i++;
				tempItem.data11 = i + "";
			}

			notiRepository.setNotiItemSort(notiItems);

			// The notification is rebuilt only while the feature is on, so it shows rows in the
			// new order.
			if (ReminderUtils.nvl(notiEnabled).equals("Y")) {
				try {
					//상태바 알림 초기화
					notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationHelper.setNotification(StatusBarNotiActivity.this);
				} catch (Exception e) {
				}
			}
		}
	};

	//상태바 리스트 추가
	public Handler addHandler = new Handler(Looper.getMainLooper()) {
		// Message 2040 asks to edit a row: arg2 carries the row idx, which is sent to
		// StatusBarNotiAddActivity. Request code 100 ties the result to onActivityResult.
		public void handleMessage(Message msg) {
			if (msg.what == 2040) {
				int idx = msg.arg2;
				Intent intent = new Intent(StatusBarNotiActivity.this, StatusBarNotiAddActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("idx", idx);
				startActivityForResult(intent, 100);
				// Replaces the default transition with a fade for the editor screen.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles only a successful result from request 100. The extras are "item", a
		// ScheduleEvent, and "idx", the row to rewrite, with 0 if absent.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			ScheduleEvent scheduleEvent = (ScheduleEvent)data.getSerializableExtra("item");
			int idx = data.getIntExtra("idx", 0);
			if (scheduleEvent != null) {
				PhotoItem item = new PhotoItem();
				// The event's menu picks the row's data12 code: ADD 0, REMIND 10, MEMO 20, DDAY
				// 30, CAL 40, COUNT 50, LEDGER 60, LEDGER_ADD 70, SETTING 80, DEL -100. Menus that
				// carry no content blank data3 to data10.
				if (ReminderUtils.nvl(scheduleEvent.menu).equals("ADD")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "0";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("REMIND")) {
					// Content rows copy the text into data3, the event idx into data4, the menu
					// into data7, and the group color and group idx into data9 and data10.
					item.idx = idx;
					item.data3 = scheduleEvent.content;
					item.data4 = scheduleEvent.idx + "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = scheduleEvent.menu;
					item.data8 = "";
					item.data9 = scheduleEvent.groupColor;
					item.data10 = scheduleEvent.groupIdx + "";
					item.data12 = "10";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("MEMO")) {
					item.idx = idx;
					item.data3 = scheduleEvent.content;
					item.data4 = scheduleEvent.idx + "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = scheduleEvent.menu;
					item.data8 = "";
					item.data9 = scheduleEvent.groupColor;
					item.data10 = scheduleEvent.groupIdx + "";
					item.data12 = "20";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("DDAY")) {
					item.idx = idx;
					item.data3 = scheduleEvent.content;
					item.data4 = scheduleEvent.idx + "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = scheduleEvent.menu;
					// Only DDAY rows also store the day count, in data8.
					item.data8 = scheduleEvent.dday;
					item.data9 = scheduleEvent.groupColor;
					item.data10 = scheduleEvent.groupIdx + "";
					item.data12 = "30";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("CAL")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "40";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("LEDGER")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "60";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("LEDGER_ADD")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "70";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("SETTING")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "80";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("COUNT")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "50";
				} else if (ReminderUtils.nvl(scheduleEvent.menu).equals("DEL")) {
					item.idx = idx;
					item.data3 = "";
					item.data4 = "";
					item.data5 = "";
					item.data6 = "";
					item.data7 = "";
					item.data8 = "";
					item.data9 = "";
					item.data10 = "";
					item.data12 = "-100";
				}
				// Writes the rebuilt row over the row whose idx came back in the result.
				notiRepository.setNotiItemUpdate(item);
			}

			// The list is reloaded from the repository even when no event came back, so the screen
			// always matches what is stored.
			notiItems = notiRepository.getNotiItemList();
			notiAdapter.setNotiiItemArr(notiItems);
			notiAdapter.notifyDataSetChanged();

			// The notification is rebuilt only while the feature is on; failures are ignored, as
			// elsewhere in this class.
			if (ReminderUtils.nvl(notiEnabled).equals("Y")) {
				try {
					//상태바 알림 초기화
					notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationHelper.setNotification(StatusBarNotiActivity.this);
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Payment is re-checked on every resume, so coming back from PaymentActivity after a
		// purchase unlocks the toggle and hides the premium notice.
		isPaid = ReminderUtils.paymentCheck(this);

		if (!isPaid) {
			premiumNoticeText.setVisibility(View.VISIBLE);
		} else {
			premiumNoticeText.setVisibility(View.GONE);
		}
	}
}
