/*
 * Shows a swipeable gallery of the photos passed in the launching Intent, themed with colors and
 * icons from AppSettings, with up to ten page dots that follow the selected page. onCreate reads
 * the extras, applies the theme and builds a PhotoPagerAdapter over the same list. A page listener
 * keeps currentIndex and currentPhotoPath in step with the pager. Sharing copies the current photo
 * into an app-specific image folder under a timestamped name, exposes it through FileProvider and
 * opens a chooser, and onDestroy deletes that copy. If write permission is missing,
 * checkPermission requests it and onRequestPermissionsResult replays the share click once it is
 * granted.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.model.PhotoItem2;
import app.util.AppSettings;
import kr.co.cysaria.myremind.util.PhotoImageView;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.ExtendedViewPager;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PhotoDetailActivity extends BaseActivity {
	public MyRemindApplication app;

	/**
	 * Zero-based index of the selected page; only onPageSelected changes it, and updateDots reads
	 * it to choose which dot is lit.
	 */
	public int currentIndex = 0;
	/**
	 * Replaced in onCreate by the list from the "photoItemArr" extra; the adapter keeps this same
	 * list reference, so both read identical items.
	 */
	public ArrayList<PhotoItem2> photoItems = new ArrayList<PhotoItem2>();
	public PhotoPagerAdapter photoAdapter;
	public int initialPosition = 0;
	/**
	 * Source path for sharing, kept equal to the selected item's photo by onCreate and
	 * onPageSelected.
	 */
	public String currentPhotoPath = "";
	/**
	 * Empty until a share makes a copy; each share overwrites it, so onDestroy deletes only the
	 * most recent copy.
	 */
	public String savedPhotoPath = "";

	public RelativeLayout backLayout;
	public ExtendedViewPager viewPager;
	public ImageView pageDot1;
	public ImageView pageDot2;
	public ImageView pageDot3;
	public ImageView pageDot4;
	public ImageView pageDot5;
	public ImageView pageDot6;
	public ImageView pageDot7;
	public ImageView pageDot8;
	public ImageView pageDot9;
	public ImageView pageDot10;

	/**
	 * Set from the "isNoti" extra; it changes the back icon to a home icon and makes back open
	 * MainActivity instead of just finishing.
	 */
	public boolean fromNotification = false;

	public RelativeLayout shareLayout;
	public ImageView shareIcon;

	public LinearLayout rootLayout;
	public RelativeLayout headLayout;

	public LinearLayout stickerLayout;
	public TextView titleText;
	public LinearLayout titleLayout;
	public ImageView backIcon;
	public ImageView myPhotoImage;
	public ImageView characterImage;
	public ImageView dotImage;
	public ImageView stickerImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_detail);

		app = (MyRemindApplication) getApplication();

		// 파라메터 받기
		Intent intent = getIntent();
		initialPosition = intent.getIntExtra("pos", 0);
		// The caller must pass a non-empty list, because photoItems.get(initialPosition) below
		// runs without a size or bounds check.
		photoItems = (ArrayList<PhotoItem2>) intent.getSerializableExtra("photoItemArr");

		fromNotification = intent.getBooleanExtra("isNoti", false);
		// When opened from a notification, finish every activity recorded in app.actArr and leave
		// this one as its only entry; any exception is swallowed so the screen still opens.
		if (fromNotification) {
			try {
				// 지금까지 잠시 올렸던 액티비티 모두 종료하고
				for (int ii = 0; ii < app.actArr.size(); ii++) {
					Activity act = app.actArr.get(ii);
					act.finish();
				}
				app.actArr.clear();
				app.actArr.add(this);
			} catch (Exception e) {
			}
		}

		backLayout = findViewById(R.id.rl_back);
		viewPager = findViewById(R.id.view_pager);
		pageDot1 = findViewById(R.id.iv_dot1);
		pageDot2 = findViewById(R.id.iv_dot2);
		pageDot3 = findViewById(R.id.iv_dot3);
		pageDot4 = findViewById(R.id.iv_dot4);
		pageDot5 = findViewById(R.id.iv_dot5);
		pageDot6 = findViewById(R.id.iv_dot6);
		pageDot7 = findViewById(R.id.iv_dot7);
		pageDot8 = findViewById(R.id.iv_dot8);
		pageDot9 = findViewById(R.id.iv_dot9);
		pageDot10 = findViewById(R.id.iv_dot10);
		shareLayout = findViewById(R.id.rl_share);
		shareIcon = findViewById(R.id.iv_share);
		rootLayout = findViewById(R.id.ll_root);
		headLayout = findViewById(R.id.rl_head);
		stickerLayout = findViewById(R.id.ll_sticker);
		titleText = findViewById(R.id.tv_title);
		titleLayout = findViewById(R.id.ll_title);
		backIcon = findViewById(R.id.iv_back);
		myPhotoImage = findViewById(R.id.iv_my_photo);
		characterImage = findViewById(R.id.iv_character);
		dotImage = findViewById(R.id.iv_dot);
		stickerImage = findViewById(R.id.iv_sticker);

		// Color.parseColor accepts strings such as "#RRGGBB" and throws on malformed input; these
		// calls sit outside any try block.
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
		int topBgIcon = AppSettings.getInstance().topBgIcon;

		// 상태바 색상 변경
		try {
			// API 30 (R) and later use WindowInsetsController, older versions use the system UI
			// visibility flag; in both paths statusBarFontColor 1 requests dark status bar icons
			// and any other value clears that flag.
			int sdk = android.os.Build.VERSION.SDK_INT;
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);

			if (sdk >= Build.VERSION_CODES.R) {
				WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
				if (statusBarFontColor == 1) { // “dark” icons on a light status bar
					controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			} else {
				if (statusBarFontColor == 1) { // “dark” icons on a light status bar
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
			// The cast assumes the layout background is a GradientDrawable; if it is not, the
			// ClassCastException is caught and the color stays unchanged.
			GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
			drawable.setColor(titleLineColor);
		} catch (Exception e) {}

		try {
			GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
			drawable.setColor(bgColor);
		} catch (Exception e) {}

		ReminderUtils.setFontTypeBold(PhotoDetailActivity.this, titleText);
		titleText.setTextColor(topFontColor);

		// topBgIcon 0 selects the "_w" drawables and any other value the plain ones; from a
		// notification the back icon becomes the home drawable, matching the back handler below.
		if (topBgIcon == 0) {
			backIcon.setImageResource(R.drawable.back_w);
			shareIcon.setImageResource(R.drawable.share_w);
			if (fromNotification) {
				backIcon.setImageResource(R.drawable.home_w);
			}
		} else {
			backIcon.setImageResource(R.drawable.back);
			shareIcon.setImageResource(R.drawable.share);
			if (fromNotification) {
				backIcon.setImageResource(R.drawable.home);
			}
		}

		// 캐릭터
		if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
			myPhotoImage.setVisibility(View.GONE);
			characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
		} else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
			characterImage.setVisibility(View.GONE);
			Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
		} else {
			myPhotoImage.setVisibility(View.GONE);
			characterImage.setVisibility(View.GONE);
		}

		// 스티커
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

		// photo
		photoAdapter = new PhotoPagerAdapter(this, photoItems);
		viewPager.setAdapter(photoAdapter);
		// Keeps up to three pages alive on each side of the current one, so swiping back nearby
		// does not destroy and reload those Glide images.
		viewPager.setOffscreenPageLimit(3); // *** 중요 ***

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				updateDots();

				// Updating the path here ties the share button to whatever page is on screen.
				currentPhotoPath = photoItems.get(position).photo;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Set explicitly so the share path is correct even if no page-selected callback arrives
		// for the starting page.
		currentPhotoPath = photoItems.get(initialPosition).photo;
		viewPager.setCurrentItem(initialPosition);

		// All ten dots start hidden, and the chain below shows the first N for sizes 2 through 10;
		// for example, 4 photos show dots 1 to 4, while one photo or more than ten leaves every
		// dot hidden.
		pageDot1.setVisibility(View.GONE);
		pageDot2.setVisibility(View.GONE);
		pageDot3.setVisibility(View.GONE);
		pageDot4.setVisibility(View.GONE);
		pageDot5.setVisibility(View.GONE);
		pageDot6.setVisibility(View.GONE);
		pageDot7.setVisibility(View.GONE);
		pageDot8.setVisibility(View.GONE);
		pageDot9.setVisibility(View.GONE);
		pageDot10.setVisibility(View.GONE);

		if (photoItems.size() == 1) {

		} else if (photoItems.size() == 2) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 3) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 4) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 5) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 6) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
			pageDot6.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 7) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
			pageDot6.setVisibility(View.VISIBLE);
			pageDot7.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 8) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
			pageDot6.setVisibility(View.VISIBLE);
			pageDot7.setVisibility(View.VISIBLE);
			pageDot8.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 9) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
			pageDot6.setVisibility(View.VISIBLE);
			pageDot7.setVisibility(View.VISIBLE);
			pageDot8.setVisibility(View.VISIBLE);
			pageDot9.setVisibility(View.VISIBLE);
		} else if (photoItems.size() == 10) {
			pageDot1.setVisibility(View.VISIBLE);
			pageDot2.setVisibility(View.VISIBLE);
			pageDot3.setVisibility(View.VISIBLE);
			pageDot4.setVisibility(View.VISIBLE);
			pageDot5.setVisibility(View.VISIBLE);
			pageDot6.setVisibility(View.VISIBLE);
			pageDot7.setVisibility(View.VISIBLE);
			pageDot8.setVisibility(View.VISIBLE);
			pageDot9.setVisibility(View.VISIBLE);
			pageDot10.setVisibility(View.VISIBLE);
		}

		// Draws the initial lit dot from currentIndex, which is still 0 here unless onPageSelected
		// already fired for initialPosition.
		updateDots();

		backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// From a notification, back opens MainActivity with "isNotiHome" and finishes
				// without a transition animation; otherwise it only finishes.
				if(fromNotification) {
					Intent intent = new Intent(PhotoDetailActivity.this, MainActivity.class);
					intent.putExtra("isNotiHome", true);
					startActivity(intent);
					finish();
					overridePendingTransition(0, 0);
				}
				else {
					finish();
				}
			}
		});

		shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When permission is missing, checkPermission starts a request and this click does
				// nothing; onRequestPermissionsResult repeats the click after the grant.
				if (checkPermission()) {
					try {
						// Copies go into an "image" folder under the app-specific external files
						// directory, which is created on first use.
						String saveFolder = PhotoDetailActivity.this.getExternalFilesDir(null).getAbsolutePath();
						saveFolder += "/image";
						File saveFile = new File(saveFolder);
						if (!saveFile.exists()) {
							saveFile.mkdirs();
						}

						// The name is "REMIND7280_" plus a yyyyMMdd_HHmmss timestamp, so two
						// shares within the same second map to the same file.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
						String todayStr = sdf.format(new Date());
						String fileName = "REMIND7280_" + todayStr; // 시간으로 파일명 만듬, 이름 바꿔도 됨

						// The extension is taken after the last dot: "a.b.jpg" gives "jpg"; with
						// no dot, lastIndexOf returns -1 and the whole path becomes the
						// "extension".
						int index = currentPhotoPath.lastIndexOf(".");
						String extention = currentPhotoPath.substring(index + 1);

						savedPhotoPath = saveFolder + "/" + fileName + "." + extention;

						// fileCopy returns without copying if the source is missing, and the share
						// still goes ahead with the new path.
						fileCopy(currentPhotoPath, savedPhotoPath);

						// The authority string must match the FileProvider declared in the
						// manifest, and the file must lie under a path configured for it, or
						// getUriForFile throws and the catch ends the share.
						Uri contentUri = FileProvider.getUriForFile(PhotoDetailActivity.this, "kr.co.cysaria.myremind.provider", new File(savedPhotoPath));
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
						shareIntent.setType("image/*");
						shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
						PhotoDetailActivity.this.startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.photo_share)));
					} catch (Exception e) {
					}
				}
			}
		});
	}

	/**
	 * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; both branches send the
	 * same request with code 3000 and return false, so the caller stops.
	 */
	public boolean checkPermission() {
		int permissionCheck = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
				ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 3000);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 3000);
			}
			return false;
		}
		return true;
	}

	/**
	 * Resets all ten dots to dot_off, then lights the one at currentIndex; for example, index 2
	 * lights pageDot3, and an index of 10 or more leaves every dot off.
	 */
	public final void updateDots() {
		pageDot1.setImageResource(R.drawable.dot_off);
		pageDot2.setImageResource(R.drawable.dot_off);
		pageDot3.setImageResource(R.drawable.dot_off);
		pageDot4.setImageResource(R.drawable.dot_off);
		pageDot5.setImageResource(R.drawable.dot_off);
		pageDot6.setImageResource(R.drawable.dot_off);
		pageDot7.setImageResource(R.drawable.dot_off);
		pageDot8.setImageResource(R.drawable.dot_off);
		pageDot9.setImageResource(R.drawable.dot_off);
		pageDot10.setImageResource(R.drawable.dot_off);

		if (currentIndex == 0) {
			pageDot1.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 1) {
			pageDot2.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 2) {
			pageDot3.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 3) {
			pageDot4.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 4) {
			pageDot5.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 5) {
			pageDot6.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 6) {
			pageDot7.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 7) {
			pageDot8.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 8) {
			pageDot9.setImageResource(R.drawable.dot_on);
		} else if (currentIndex == 9) {
			pageDot10.setImageResource(R.drawable.dot_on);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Runs after super.onDestroy and removes the shared copy only if a share has set
		// savedPhotoPath.
		if (!ReminderUtils.nvl(savedPhotoPath).equals("")) {
			StringUtil.fileDelete(savedPhotoPath);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 3000 matches checkPermission; on a grant, performClick runs the share handler
		// again, and this time checkPermission passes.
		if (requestCode == 3000)    // 권한 받기
		{
			for (int i = 0; i < permissions.length; i++) {
				String permission = permissions[i];
				int grantResult = grantResults[i];

				if (permission.equals(WRITE_EXTERNAL_STORAGE)) {
					if (grantResult == PackageManager.PERMISSION_GRANTED) { // 동의

						shareLayout.performClick();
					}
				}
			}
		}
	}

	// 이미지를 담을 페이저 어댑터
	public class PhotoPagerAdapter extends PagerAdapter {
		/**
		 * Holds the list passed to the constructor, not a copy, so getCount and instantiateItem
		 * see the activity's photoItems.
		 */
		public ArrayList<PhotoItem2> items = new ArrayList<PhotoItem2>();

		public PhotoPagerAdapter(Context context, ArrayList<PhotoItem2> photoItems) {
			this.items = photoItems;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getCount() {
			// Every photo gets one page, so a single-item list gives a pager with one page.
			return items.size();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// 현재 자신이 활용하는 container(여기서는 ViewPager) 그리고 해당 뷰가 위치할
			// 위치 정보를 인자로 받고 그 위치로 만들어질 데이터(이미지 등)를 인자로 받는다.
			PhotoImageView photoView = new PhotoImageView(PhotoDetailActivity.this);

			// Every page gets a new PhotoImageView, and Glide loads the item's photo into it with
			// center crop and no animation.
			Glide.with(PhotoDetailActivity.this).load(items.get(position).photo).apply(new RequestOptions().centerCrop().dontAnimate().dontTransform()).into(photoView);

			// 생성된 뷰를 해당하는 컨테이너에 추가
			((ViewPager) container).addView(photoView, 0);
			// The view itself is the page key object, which is why isViewFromObject compares by
			// identity and destroyItem removes that same view.
			return photoView;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// 이 함수는 뷰가 생성할 데이터에 대한 결정이 이루어 졌는지 확인한다.
			return view == object;
		}
	}

	// 파일 카피하기
	public void fileCopy(String inFileName, String outFileName) {
		// Copies the file in 1 KB chunks; FileOutputStream replaces any existing file at
		// outFileName, and every exception is swallowed.
		File file = new File(inFileName);
		if (!file.exists()) {
			return;
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			FileOutputStream fos = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int read;
			while ((read = fis.read(buffer, 0, 1024)) != -1) {
				fos.write(buffer, 0, read);
			}
			fos.close();
			fis.close();
		} catch (Exception e) {
		}
	}
}
