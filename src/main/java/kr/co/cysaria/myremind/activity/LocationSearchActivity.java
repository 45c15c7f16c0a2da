/*
 * Shows a map location picker. It reads an optional location name and coordinates from the
 * launching intent, applies theme colours from AppSettings, and puts a marker on the Google map
 * once it is ready. Clicks and text edits are wired to listener objects built with this activity.
 * Geocoding results reach the main-thread handler as message 2005, where arg1 selects one of three
 * modes: a direct pick that opens LocationNameEditActivity, a reverse lookup that refreshes the
 * marker, or a result list shown as rows and markers. The handler, the row clicks and
 * onActivityResult all read and write the public fields address, latitude and longitude. The
 * screen finishes with RESULT_OK and the extras location, lat and lon.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.listeners.BaseActivity;
import app.listeners.LocationSearchBackClickListener;
import app.listeners.LocationSearchConfirmListener;
import app.listeners.LocationSearchDoneListener;
import app.listeners.LocationSearchEditorActionListener;
import app.listeners.LocationSearchHideListener;
import app.listeners.LocationSearchNextListener;
import app.listeners.LocationSearchResetListener;
import app.listeners.LocationSearchTextWatcher;
import app.listeners.SearchClickListener;
import app.listeners.SearchVisibilityClickListener;
import app.model.ContactItem;
import app.util.AppSettings;
import app.util.LoadingDialog;
import app.util.StringUtil;

import app.util.LogUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Views and state are public fields, and each listener attached in onCreate is given this
 * activity, so they can be reached from outside the class.
 */
public class LocationSearchActivity extends BaseActivity {
	public RelativeLayout headLayout, backLayout, saveLayout, closeLayout, directLayout, mapLayout, selectContainer, searchSubmitLayout, locationCloseLayout;
	public LinearLayout rootLayout, locationList, selectLayout, searchLayout, stickerLayout, mapLineLayout, searchSpaceLayout, titleLayout;
	public ImageView backIcon, saveIcon, closeIcon, directIcon, searchSubmitIcon, locationIcon;
	public TextView titleText, emptyText, selectText, titleEmptyText;
	public ScrollView locationScroll;
	public MyRemindApplication app;

	/**
	 * Rebuilt by the list branch of the handler. A row's index in the list is its index here, not
	 * its index in the geocoder's list.
	 */
	public ArrayList<ContactItem> searchResults = new ArrayList<>();
	/**
	 * Both coordinates start at 0. Every check below treats a position as known only when latitude
	 * and longitude are both greater than zero.
	 */
	public double latitude;
	public double longitude;
	/**
	 * Parsed once in onCreate and reused for the text of result rows inflated later.
	 */
	public int fontColor = 0;
	/**
	 * Read from the "isNoti" extra. When set, onCreate closes the other tracked activities and the
	 * back icon becomes a home icon.
	 */
	public boolean fromNotification = false;
	public EditText titleEdit;
	public GoogleMap map;
	/**
	 * Replaced by showProgress and dismissed by dismissProgress. Neither method sets it back to
	 * null.
	 */
	public LoadingDialog progressDialog;
	/**
	 * An empty string means no address is chosen. It is set from the "location" extra, from the
	 * handler and from row clicks.
	 */
	public String address = "";

	/**
	 * Builds the screen in a fixed order: intent extras, view lookups, theme, icons, initial
	 * coordinates, map fragment, then listeners. The listeners come last, so the fields they are
	 * given are already filled in.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_search);
		app = (MyRemindApplication) getApplication();
		Intent mIntent = getIntent();
		// All three extras are read as strings. lat and lon are parsed into doubles further down.
		String location = mIntent.getStringExtra("location");
		String lat = mIntent.getStringExtra("lat");
		String lon = mIntent.getStringExtra("lon");

		fromNotification = mIntent.getBooleanExtra("isNoti", false);

		// When opened from a notification, every activity tracked in app.actArr is finished and
		// this one is kept as the only entry. Any exception is ignored, so the list may be left
		// partly processed.
		if (fromNotification) {
			try {
				for (int i = 0; i < app.actArr.size(); i++) {
					app.actArr.get(i).finish();
				}
				app.actArr.clear();
				app.actArr.add(this);
			} catch (Exception e) {}
		}

		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		titleText = (TextView) findViewById(R.id.tv_title);
		selectLayout = (LinearLayout) findViewById(R.id.ll_select);
		selectContainer = (RelativeLayout) findViewById(R.id.rl_select);
		selectText = (TextView) findViewById(R.id.tv_select);
		LinearLayout divider = (LinearLayout) findViewById(R.id.ll_line);
		titleEdit = (EditText) findViewById(R.id.et_title);
		titleEmptyText = (TextView) findViewById(R.id.tv_titel_empty);
		searchSubmitLayout = (RelativeLayout) findViewById(R.id.rl_search_submit);
		searchSubmitIcon = (ImageView) findViewById(R.id.iv_search_submit);
		mapLayout = (RelativeLayout) findViewById(R.id.rl_map);
		mapLineLayout = (LinearLayout) findViewById(R.id.ll_map_line);
		locationList = (LinearLayout) findViewById(R.id.ll_location);
		locationScroll = (ScrollView) findViewById(R.id.sv_location);
		saveLayout = (RelativeLayout) findViewById(R.id.rl_save);
		saveIcon = (ImageView) findViewById(R.id.iv_save);
		directLayout = (RelativeLayout) findViewById(R.id.rl_direct);
		directIcon = (ImageView) findViewById(R.id.iv_direct);
		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		searchSpaceLayout = (LinearLayout) findViewById(R.id.ll_search_space);
		closeIcon = (ImageView) findViewById(R.id.iv_close);
		closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
		locationIcon = (ImageView) findViewById(R.id.iv_location);
		locationCloseLayout = (RelativeLayout) findViewById(R.id.rl_location_close);
		ImageView locationCloseIcon = (ImageView) findViewById(R.id.iv_location_close);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);

		// 테마 컬러 적용
		int headColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		// Each theme value must be a colour string that Color.parseColor accepts, such as #RRGGBB.
		// These calls are outside any try block, so a bad value throws out of onCreate.
		int headFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

		// A value of 1 asks for dark status-bar icons (light status-bar appearance). Any other
		// value asks for light icons.
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
		// A value of 0 selects the white "_w" icon set for the header. Any other value selects the
		// plain icons.
		int headIcon = AppSettings.getInstance().topBgIcon;

		try {
			// Setting the status-bar colour needs API 21. From API 30 the icon appearance goes
			// through WindowInsetsController, and older versions use the system UI visibility flag
			// instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(headColor);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
					if (statusBarFontColor == 1) {
						// The second argument is the mask, so only the light-status-bar flag
						// changes. Passing 0 as the value clears that flag.
						insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
					} else {
						insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
					}

				} else {
					if (statusBarFontColor == 1) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					} else {
						// Passing 0 clears every system UI visibility flag, not only the light
						// status bar.
						getWindow().getDecorView().setSystemUiVisibility(0);
					}
				}
			}
		} catch (Exception e) {}

		headLayout.setBackgroundColor(headColor);
		rootLayout.setBackgroundColor(bgColor);

		// These backgrounds are cast to GradientDrawable to recolour their shape. If a background
		// is some other drawable, the cast throws, the error is ignored, and the layout keeps its
		// own colour.
		try {
			GradientDrawable drawable1 = (GradientDrawable) stickerLayout.getBackground();
			drawable1.setColor(bgColor);
		} catch (Exception e) {}

		try {
			GradientDrawable drawable1 = (GradientDrawable) titleLayout.getBackground();
			drawable1.setColor(titleLineColor);
		} catch (Exception e) {}

		try {
			GradientDrawable backDrawable = (GradientDrawable) searchLayout.getBackground();
			backDrawable.setColor(headColor);
		} catch (Exception e) {}


		ReminderUtils.setFontTypeBold(LocationSearchActivity.this, titleText);
		StringUtil.setFontType(LocationSearchActivity.this, emptyText);
		StringUtil.setFontType(LocationSearchActivity.this, selectText);
		StringUtil.setFontType(LocationSearchActivity.this, titleEmptyText);
		StringUtil.setFontType(LocationSearchActivity.this, titleEdit);

		titleText.setTextColor(headFontColor);
		emptyText.setTextColor(fontColor);
		selectText.setTextColor(fontColor);
		titleEmptyText.setTextColor(fontColor);
		titleEdit.setTextColor(headFontColor);
		titleEdit.setHintTextColor(headFontColor);

		if (headIcon == 0) {
			backIcon.setImageResource(R.drawable.back_w);
			directIcon.setImageResource(R.drawable.map_direct_w);
			saveIcon.setImageResource(R.drawable.save_w);
			searchSubmitIcon.setImageResource(R.drawable.search_w);
			closeIcon.setImageResource(R.drawable.delete2_w);

			// From a notification there is no screen to go back to, so the back button shows a
			// home icon.
			if (fromNotification) {
				backIcon.setImageResource(R.drawable.home_w);
			}
		} else {
			backIcon.setImageResource(R.drawable.back);
			directIcon.setImageResource(R.drawable.map_direct);
			saveIcon.setImageResource(R.drawable.save);
			searchSubmitIcon.setImageResource(R.drawable.search);
			closeIcon.setImageResource(R.drawable.delete2);

			if (fromNotification) {
				backIcon.setImageResource(R.drawable.home);
			}
		}

		// 지도 위치 불러오기
		if (!ReminderUtils.nvl(lat).equals("") || !ReminderUtils.nvl(lon).equals("")) {
			try {
				latitude = Double.parseDouble(lat);
				longitude = Double.parseDouble(lon);
			} catch (Exception e) {}
		}

		// Prefilling address gives the marker a title and fills the edit box with the incoming
		// name.
		if (!ReminderUtils.nvl(location).equals("")) {
			address = location;
			titleEdit.setText(location);
		}

		SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
		// The fragment is swapped into rl_map, and the map arrives later through getMapAsync.
		// Until then map is null, while the handler calls map.clear and addMarker without a null
		// check.
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_map, supportMapFragment).commit();

		supportMapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {

				if (googleMap != null) {
					map = googleMap;
					map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

					// With both coordinates above zero, the given point gets a marker, the camera
					// jumps there at zoom 15, and the map and direct buttons are shown.
					if (latitude > 0 && longitude > 0) {
						LatLng center = new LatLng(latitude, longitude);

						MarkerOptions marker = new MarkerOptions();
						marker.position(center);

						if (!ReminderUtils.nvl(address).equals("")) {
							marker.title(address);
						}

						map.addMarker(marker);
						CameraPosition cameraPosition = new CameraPosition.Builder().target(center).zoom(15).build();
						map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

						mapLayout.setVisibility(View.VISIBLE);
						directLayout.setVisibility(View.VISIBLE);
					}

					// Returning false keeps the default marker behaviour: the camera centres on
					// the marker and its info window opens.
					map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker arg0) {
							return false;
						}
					});
				}
			}
		});

		// Each listener is given this activity. Its reset, search, done and next actions act
		// through the public fields above.
		closeLayout.setOnClickListener(new LocationSearchResetListener(this));
		directLayout.setOnClickListener(new SearchVisibilityClickListener(this));
		backLayout.setOnClickListener(new LocationSearchBackClickListener(this));
		selectContainer.setOnClickListener(new LocationSearchDoneListener(this));
		searchSubmitLayout.setOnClickListener(new SearchClickListener(this));
		titleEdit.addTextChangedListener(new LocationSearchTextWatcher(this));
		titleEdit.setOnEditorActionListener(new LocationSearchEditorActionListener(this));
		locationIcon.setOnClickListener(new LocationSearchConfirmListener(this));
		locationCloseLayout.setOnClickListener(new LocationSearchHideListener(this));
        saveLayout.setOnClickListener(new LocationSearchNextListener(this));
	}

	/**
	 * Bound to the main looper, so all of this UI work runs on the UI thread whatever thread sends
	 * the message.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// 2005 carries a geocoder result in msg.obj as a List of Address, and arg1 picks how
			// to use it. 2006 only closes the progress dialog.
			if (msg.what == 2005) {
				// Direct pick: the first result becomes the chosen place, and the user is sent on
				// to name it.
				if (msg.arg1 == 3) {
					dismissProgress(LocationSearchActivity.this);

					// This is an unchecked cast. size() is called outside the try, so a null
					// msg.obj throws here.
					List<Address> addressList = (List<Address>) msg.obj;

					if (addressList.size() > 0) {

						// 주소 줄들을 공백으로 이어 하나의 스트링으로 합침
						try {
							if (addressList.size() > 0) {
								if (addressList.get(0).getMaxAddressLineIndex() > 0) {
									address = "";
									for (int i = 0; i < addressList.get(0).getMaxAddressLineIndex(); i++) {
										if (!ReminderUtils.nvl(address).equals("")) {
											address += " ";
										}

										address += addressList.get(0).getAddressLine(i);
									}
								} else {
									address = addressList.get(0).getAddressLine(0);
								}

								// The first result's coordinates replace the current ones even if
								// its address text is empty.
								latitude = addressList.get(0).getLatitude();
								longitude = addressList.get(0).getLongitude();
							}
						} catch (Exception e) {}
					}

					// If the list was empty, address keeps its earlier value and the edit box is
					// refreshed with it.
					if (!ReminderUtils.nvl(address).equals("")) {
						titleEdit.setText(address);
					}

					// isDirect is sent to LocationNameEditActivity. When the name comes back,
					// onActivityResult handles request 100.
					if (!ReminderUtils.nvl(address).equals("") && latitude > 0 && longitude > 0) {
						Intent intent = new Intent(LocationSearchActivity.this, LocationNameEditActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("location", address);
						intent.putExtra("isDirect", true);
						startActivityForResult(intent, 100);
					}

				} else if (msg.arg1 == 2) {
					// Reverse lookup: only the address text is refreshed. latitude and longitude
					// are left as they were and are used for the marker.
					dismissProgress(LocationSearchActivity.this);
					locationList.removeAllViews();

					List<Address> addressList = (List<Address>) msg.obj;
					// Cleared first, so a null or empty result leaves no address and the edit box
					// keeps its old text.
					address = "";

					try {
						if (addressList != null) {
							if (addressList.size() > 0) {
								if (addressList.get(0).getMaxAddressLineIndex() > 0) {
									for (int i = 0; i < addressList.get(0).getMaxAddressLineIndex(); i++) {
										if (!ReminderUtils.nvl(address).equals("")) {
											address += " ";
										}

										address += addressList.get(0).getAddressLine(i);
									}
								} else {
									address = addressList.get(0).getAddressLine(0);
								}
							}
						}
					} catch (Exception e) {}

					if (!ReminderUtils.nvl(address).equals("")) {
						titleEdit.setText(address);
					}

					if (latitude > 0 && longitude > 0) {
						// Earlier markers are removed, so only the looked-up point is shown.
						map.clear();
						LatLng center = new LatLng(latitude, longitude);

						MarkerOptions marker = new MarkerOptions();
						marker.position(center);

						if (!ReminderUtils.nvl(address).equals("")) {
							marker.title(address);
						}

						map.addMarker(marker);
					}
				} else {
					// Result list: old rows and markers are removed before the new results are
					// drawn.
					locationList.removeAllViews();
					map.clear();
					dismissProgress(LocationSearchActivity.this);

					List<Address> addressList = (List<Address>) msg.obj;

					// An empty result list hides the list and shows the select and spacer layouts
					// instead.
					if (addressList.size() > 0) {
						searchResults.clear();
						double lat = 0.0;
						double lon = 0.0;

						try {
							for (int i = 0; i < addressList.size(); i++) {
								// 주소 줄들을 공백으로 이어 하나의 스트링으로 합침
								String loc = "";

								if (addressList.get(i).getMaxAddressLineIndex() > 0) {
									for (int j = 0; j < addressList.get(i).getMaxAddressLineIndex(); j++) {
										if (!ReminderUtils.nvl(loc).equals("")) {
											loc += " ";
										}

										loc += addressList.get(i).getAddressLine(j);
									}
								} else {
									loc = addressList.get(i).getAddressLine(0);
								}

								lat = addressList.get(i).getLatitude();
								lon = addressList.get(i).getLongitude();

								// Entries whose joined text is empty are skipped. Only entry 0 of
								// the geocoder list sets address and the coordinates, so if that
								// entry is empty, none of the results is taken as the current
								// place.
								if (!ReminderUtils.nvl(loc).equals("")) {
									// 맨 처음값은 지도 이동 및 주소값 선언용으로 setting
									if (i == 0) {
										address = loc;
										latitude = lat;
										longitude = lon;
									}

									ContactItem searchItem = new ContactItem();
									searchItem.location = loc;
									searchItem.lat = lat;
									searchItem.lon = lon;

									searchResults.add(searchItem);
								}
							}
						} catch (Exception e) {}

						// Each row is 65dp high, converted to pixels for the current screen.
						int locItemHeight = (int) StringUtil.convertDpToPixel(65, LocationSearchActivity.this);

						// With more than 3 results, the scroll area is given a fixed height of
						// locItemHeight * 1, one row. For example, 4 results show a 65dp area that
						// scrolls through all four.
						if (searchResults.size() > 3) {
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, locItemHeight * 1);
							locationScroll.setLayoutParams(lp);
						}

						LatLng center = null;

						for (int i = 0; i < searchResults.size(); i++) {
							// A final copy lets each row's listeners read their own entry in
							// searchResults.
							final int index = i;
							View locationItem = getLayoutInflater().inflate(R.layout.location_search_item, null);
							TextView location = (TextView) locationItem.findViewById(R.id.tv_location);

							RelativeLayout infoButton = (RelativeLayout) locationItem.findViewById(R.id.rl_map);
							ImageView infoIcon = (ImageView) locationItem.findViewById(R.id.iv_map);
							LinearLayout line = (LinearLayout) locationItem.findViewById(R.id.ll_line);
							LinearLayout root = (LinearLayout) locationItem.findViewById(R.id.ll_root);

							location.setTextColor(fontColor);

							root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, locItemHeight));
							location.setText(searchResults.get(i).location);
							StringUtil.setFontType(LocationSearchActivity.this, location);

							// Tapping a row makes its result the chosen place. If the edit box
							// holds more than 100 characters, a toast is shown and the name editor
							// opens. Otherwise the screen finishes at once, with lat and lon put
							// as double extras.
							root.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									address = searchResults.get(index).location;
									latitude = searchResults.get(index).lat;
									longitude = searchResults.get(index).lon;

									if (((titleEdit).getText().toString().length() > 100)) {
										StringUtil.showToast(LocationSearchActivity.this, getString(R.string.limit_100_msg), Toast.LENGTH_SHORT);

										Intent intent = new Intent(LocationSearchActivity.this, LocationNameEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("location", ReminderUtils.nvl(address));
										startActivityForResult(intent, 100);
									} else {
										Intent intent = new Intent();
										intent.putExtra("location", address);
										intent.putExtra("lat", latitude);
										intent.putExtra("lon", longitude);
										setResult(Activity.RESULT_OK, intent);
										finish();
									}
								}
							});

							// The map button always opens the name editor. Unless the returned
							// data sets isDirect, onActivityResult sends back the coordinates
							// stored here.
							infoButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									address = searchResults.get(index).location;
									latitude = searchResults.get(index).lat;
									longitude = searchResults.get(index).lon;

									Intent intent = new Intent(LocationSearchActivity.this, LocationNameEditActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
									intent.putExtra("location", searchResults.get(index).location);
									startActivityForResult(intent, 100);
								}
							});

							// The first row hides its divider line, so the list does not start
							// with a line.
							if (i == 0) {
								line.setVisibility(View.GONE);
							}

							LatLng location2 = new LatLng(searchResults.get(i).lat, searchResults.get(i).lon);

							// The first row's point becomes the camera target.
							if (i == 0) {
								center = location2;
							}

							MarkerOptions marker = new MarkerOptions();
							marker.position(location2);
							marker.title(searchResults.get(i).location);

							map.addMarker(marker);

							locationList.addView(locationItem);
						}

						// center stays null only when no row was built. In that case the map,
						// direct button and map line stay as they were.
						if (center != null) {
							CameraPosition cameraPosition = new CameraPosition.Builder().target(center).zoom(15).build();
							map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

							mapLayout.setVisibility(View.VISIBLE);
							directLayout.setVisibility(View.VISIBLE);
							mapLineLayout.setVisibility(View.VISIBLE);
						}

						locationList.setVisibility(View.VISIBLE);
						selectLayout.setVisibility(View.GONE);
						searchSpaceLayout.setVisibility(View.GONE);
					} else {
						locationList.setVisibility(View.GONE);
						selectLayout.setVisibility(View.VISIBLE);
						searchSpaceLayout.setVisibility(View.VISIBLE);
					}
				}
			} else if (msg.what == 2006) {
				dismissProgress(LocationSearchActivity.this);
			}
		}
	};

	/**
	 * Any open dialog is dismissed before a new one is shown, so the field holds at most one live
	 * dialog. Failures from either step are ignored.
	 */
	public static void showProgress(LocationSearchActivity activity) {
		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch (Exception e) {}

		try {
			activity.progressDialog = LoadingDialog.show(activity, "", "", true, true, null);
		} catch (Exception e) {}
	}

	/**
	 * Safe to call when no dialog was shown, because a null field is skipped.
	 */
	public static void dismissProgress(LocationSearchActivity activity) {
		try {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} catch (Exception e) {}
	}

	/**
	 * Handles request 100 from LocationNameEditActivity. With RESULT_OK, data must be non-null,
	 * because it is read without a check.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				String location = data.getStringExtra("location");
				boolean isDirect = data.getBooleanExtra("isDirect", false);
				// For a direct pick, the point is the current centre of the map camera rather than
				// the stored coordinates. This needs map to be ready.
				if (isDirect) {
					LatLng center = map.getCameraPosition().target;
					latitude = center.latitude;
					longitude = center.longitude;
				}
				Intent intent = LogUtil.intentWithExtra("location", location);
				// lat and lon go back as doubles under the same keys that onCreate reads as
				// strings.
				intent.putExtra("lat", latitude);
				intent.putExtra("lon", longitude);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (map != null) {
				map.clear();
			}
		} catch (Exception e) {}
	}
}
