/*
 * Lists the device's images in a grid, lets the user tick up to MAX_COUNT of them, filter them by
 * album, or take a photo and send it to the cropper, and hands the resulting image path back to
 * the caller. onCreate reads the crop and count extras, styles the screen, builds a
 * PhotoGridAdapter over the images list, and starts a background load on an io scheduler.
 * loadImages and loadImagesWithThumbnails fill images and allImages, tick entries listed in
 * selectedPaths, and post LISTVIEW_RELOAD to the main-looper handler, which shows the grid.
 * Selection toggles also arrive through that handler, and onActivityResult handles album, camera
 * and crop results.
 */
package kr.co.cysaria.myremind.Gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.gallery.GalleryThumbnailErrorHandler;
import app.gallery.GalleryThumbnailTask;
import app.gallery.GalleryReloadTask;
import app.gallery.GalleryReloadErrorHandler;
import app.gallery.GalleryDisposeConsumer;
import app.gallery.GalleryDisposeCallback;
import app.gallery.GalleryItemClickListener;
import app.gallery.GalleryDoneClickListener;
import app.gallery.GalleryCloseClickListener;
import app.gallery.OpenBucketClickListener;
import app.gallery.PhotoGridAdapter;
import app.gallery.ImageItem;
import app.gallery.MediaScanner;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.LoadingDialog;
import app.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.crop.CropperActivitry;

/**
 * Fields are public because the listeners, tasks and adapter built in onCreate are each handed
 * this activity or its handler, and they work on the same lists and views.
 */
public class GalleryActivity extends BaseActivity {

	/**
	 * 이미지를 담는 리스트
	 */
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Unfiltered list of every loaded image. images is rebuilt from it when an album is chosen, so
	 * both lists hold the same ImageItem objects.
	 */
	public ArrayList<ImageItem> allImages = new ArrayList<ImageItem>();
	/**
	 * Items ticked right now. Its size plus mPhotoSelectCount is checked against MAX_COUNT, and an
	 * empty list hides saveLayout.
	 */
	public ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
	/**
	 * Entries that start with "/" are matched against an item's OriImagePath, and all other
	 * entries against its ImageId.
	 */
	public ArrayList<String> selectedPaths = new ArrayList<String>();

	/**
	 * 이미지를 담을 그리드뷰 객체 참조 변수
	 */
	public GridView gridView;
	/**
	 * 그리드 뷰의 아답터
	 */
	public PhotoGridAdapter adapter;

	public RelativeLayout backLayout, saveLayout, albumLayout;
	public TextView loadingText, titleText ;
	public ImageView albumIcon;
	public LinearLayout rootLayout, stickerLayout, titleLayout ;
	public RelativeLayout headLayout ;
	public ImageView backIcon, saveIcon, stickerIcon, dotIcon ;
	
	/**
	 * 외부 저장소
	 */
	public final Uri mediaUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	public final Uri thumbnailUri = android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

	/**
	 * Counter kept next to selectedImages. It is reset to selectedImages.size() on every
	 * LISTVIEW_RELOAD and set to 0 when an album is picked.
	 */
	public int selectedCount = 0;
	
	/**
	 * Only ever set to true, in onPause.
	 */
	public boolean paused = false;
	public LoadingDialog helper;

	public MyRemindApplication application = null ;

	/**
	 * Message code that the load methods post to show the grid once images is filled.
	 */
	public static final int LISTVIEW_RELOAD = 0x6f;
	/**
	 * Counts toward the selection limit along with selectedImages. It drops by one for each
	 * preselected match but never goes below zero.
	 */
	public int mPhotoSelectCount = 0 ;
	public int mPhotoUploadTargetCount = -1 ;

	/**
	 * Set in onCreate to 3 minus photoCount. A value of 1 hides the save button from the start.
	 */
	public int MAX_COUNT = 0 ;
	/**
	 * Either "ALL" or a numeric bucket id, which is read with Long.parseLong when filtering.
	 */
	public String bucketId = "" ;
	public String cropType = "";
	public String photoPath = "" ;
	public int cropWidth = 0;
	public int cropHeight = 0;
	public boolean isLedger = false ;
	public int photoCount = 0 ;
	public static final int REQ_CODE_CAMERA_IMAGE = 102;
	/**
	 * Language code of the first locale. It picks which toast string format is used for the limit
	 * message.
	 */
	public String language = "" ;
	/**
	 * Filled only by loadImagesWithThumbnails, with the file paths of images that have no
	 * thumbnail row.
	 */
	public ArrayList<String> imagePaths = new ArrayList<>();
	
	/**
	 * Returns true only when CAMERA is already granted. Otherwise both branches send the same
	 * request with code 3000 and the method returns false, so the caller has to wait for the
	 * permission result.
	 */
	public boolean checkPermissionCamera(){
		if(ContextCompat.checkSelfPermission(GalleryActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
			// 카메라 권한이 없으면 실행
			if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},3000);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},3000);
			}
		} else {
			return true ;
		}
		return false ;
	}

	/**
	 * Bound to the main looper, so messages posted from a background load still touch views on the
	 * UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		/*
		 * (non-Javadoc)
		 * @see android.os.Handler#handleMessage(android.os.Message)
		 */
		@Override
		public void handleMessage(android.os.Message msg) {
			
			switch(msg.what) {
			
				case LISTVIEW_RELOAD: {
					
					// Reveals the grid and hides the loading text that onActivityResult shows
					// while it filters.
					gridView.setVisibility(View.VISIBLE);
					loadingText.setVisibility(View.GONE);
					// Resyncs the counter with the real list after a load has added preselected
					// items.
					selectedCount = selectedImages.size();

					adapter.notifyDataSetChanged();
					
					break ;
				}
				
				// Toggle request: arg1 is the position in images and obj is the tapped item view,
				// whose select_img icon is swapped.
				case 1000: {
	                {
	                	int position = msg.arg1;
	                	View v = (View)msg.obj;

	                	// The id is read before any change so that the deselect branch can remove
	                	// matching entries by id.
	                	String imageId = images.get(position).ImageId;
	                	
	                	ImageView selectImage = (ImageView) v.findViewById(R.id.select_img);

	                	boolean isChecked = false;

						// Check 0 means unticked, so this tap selects the item, and any other
						// value deselects it.
						if( images.get(position).Check == 0 ) {
	                		isChecked = true;
	                	}
						
						if( isChecked == true ) {
							saveLayout.setVisibility(View.VISIBLE);

	                		// Example: with photoCount 1, MAX_COUNT is 2; with two items ticked
	                		// and mPhotoSelectCount 0, 2 <= 2 holds, so a toast shows and nothing
	                		// changes.
	                		if( MAX_COUNT <= selectedImages.size() + mPhotoSelectCount ) {
								// Languages other than ko and ja use a format string with the
								// count inserted; ko and ja put the count in front of the text.
								if(!ReminderUtils.nvl(language).equals("ko") && !ReminderUtils.nvl(language).equals("ja")) {
									Toast.makeText(getApplicationContext(), String.format(getResources().getString(R.string.gallery_photo_max_select_eng), MAX_COUNT+""), Toast.LENGTH_SHORT).show();
								} else
									Toast.makeText(getApplicationContext(), MAX_COUNT + getResources().getString(R.string.gallery_photo_max_select), Toast.LENGTH_SHORT).show();

	            				// Returning here skips the Check update below, so the item stays
	            				// unticked.
	            				return ;
	            			}
							
							selectImage.setImageResource(R.drawable.photo_check_on);
							++selectedCount;
							
							try {
								// Cleared before adding, and overwritten with a fresh value once
								// this branch ends.
								images.get(position).ImageCheckId = "";
								selectedImages.add(images.get(position));
							}catch(Exception ee) {
								
							}
	                	} else {
	                		selectImage.setImageResource(R.drawable.photo_check_off);
	                		
	                		try {
			                	// The iterator removes every entry with this id without a
			                	// ConcurrentModificationException, including duplicates.
			                	Iterator<ImageItem> iterator = selectedImages.iterator();

			                	while (iterator.hasNext()) {
			                	   if (iterator.next().ImageId.equals(imageId)) {
			                	       iterator.remove();
			                	   }
			                	}
	                		}catch(Exception ee) {
	                			
	                		}
	                		--selectedCount;
	                	}
	                	
	                	// Set on both select and deselect, so each toggle gives a new value.
	                	// Example: time 1000 and id "42" give "100042".
	                	images.get(position).ImageCheckId = System.currentTimeMillis() + images.get(position).ImageId;
	                	images.get(position).Check = isChecked ? 1 : 0;

						// Hides the save button once the last ticked item is removed.
						if( selectedImages.size() == 0 ) {
							saveLayout.setVisibility(View.GONE);
						}
					}
	                
	                break ;
				}
			}
			
		}
	};
	
	
	/**
	 * Builds items from the media table alone. No file path column is read, so OriImagePath stays
	 * unset and ImageUri is built from the row id.
	 */
	public final void loadImages() {

		Cursor imageCursor = null;

		String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.DATE_ADDED};

		// An empty selection string and no arguments query every image, newest DATE_TAKEN first.
		imageCursor = getContentResolver().query(mediaUri, projection, "", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

		int image_column_index = imageCursor.getColumnIndex(MediaStore.Images.Media._ID);
		int image_column_name = imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
		int image_column_rotation = imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
		int image_column_width = imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
		int image_column_height = imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
		int image_column_id =  imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
		int image_column_bucket_name =  imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		int image_column_datetaken = imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
		int image_column_dateadded = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);

		ArrayList<ImageItem> findImages = new ArrayList();
		ImageItem item ;

		while (imageCursor.moveToNext()) {

			item = new ImageItem();

			item.ImageId = imageCursor.getString(image_column_index);
			item.Kind    = 0 ;
			item.ImageName = imageCursor.getString(image_column_name);
			item.Orientation = imageCursor.getString(image_column_rotation);
			item.Width = imageCursor.getString(image_column_width);
			item.Height = imageCursor.getString(image_column_height);
			item.BucketImageName = imageCursor.getString(image_column_bucket_name);
			item.BucketImageId = imageCursor.getLong(image_column_id);

			item.OriImage = "Y";
			item.OriImageDate = imageCursor.getLong(image_column_datetaken);

			// Appends the row id to the collection Uri to make the item's content Uri.
			item.ImageUri = Uri.withAppendedPath(mediaUri, imageCursor.getString(image_column_index));
			
			try {
				// DATE_ADDED is in seconds, so appending "000" turns it into milliseconds, for
				// example 1234 to 1234000. If this fails, the date stays 0 and the item sorts
				// last.
				if( item.OriImageDate == 0 ) item.OriImageDate = Long.parseLong(imageCursor.getLong(image_column_dateadded) + "" + "000");
			} catch(Exception ee) {
			}

			findImages.add(item);
		}

		imageCursor.close();

		// Results are appended to whatever images already holds.
		images.addAll(findImages);

		// Orders newest first by OriImageDate, which mixes DATE_TAKEN with the DATE_ADDED
		// fallbacks.
		Collections.sort(images, new ImageDateComparator());

		// Ticks items named in selectedPaths. The inner break means each image is added to
		// selectedImages at most once.
		for( int i = 0 ; i < images.size() ; i++ ) {
			for( int k = 0 ; k < selectedPaths.size() ; k++ ) {
				if( ReminderUtils.nvl(selectedPaths.get(k)).substring(0, 1).equals("/") == true ) {
					if (ReminderUtils.nvl(images.get(i).OriImagePath).equals(selectedPaths.get(k)) ) {
						images.get(i).Check = 1 ;
						images.get(i).ImageCheckId = System.currentTimeMillis() + images.get(i).ImageId;
						selectedImages.add(images.get(i));
						// Each preselected match uses up one count that was reserved in
						// mPhotoSelectCount, stopping at zero.
						if( mPhotoSelectCount > 0 ) {
							mPhotoSelectCount = mPhotoSelectCount - 1 ;
						}
						break ;
					}
				} else {
					if (ReminderUtils.nvl(images.get(i).ImageId).equals(selectedPaths.get(k)) ) {
						images.get(i).Check = 1 ;
						images.get(i).ImageCheckId = System.currentTimeMillis() + images.get(i).ImageId;
						selectedImages.add(images.get(i));
						if( mPhotoSelectCount > 0 ) {
							mPhotoSelectCount = mPhotoSelectCount - 1 ;
						}
						break ;
					}
				}
			}
		}

		// allImages is copied from images after sorting and marking, so album filtering keeps the
		// ticks and order.
		allImages.addAll(images);

		Message msg = handler.obtainMessage();
		msg.what = LISTVIEW_RELOAD;
		handler.sendMessage(msg);
	}

	/**
	 * Sorts by OriImageDate in descending order, and equal dates compare as 0.
	 */
	public static class ImageDateComparator implements Comparator<ImageItem> {
		@Override
		public int compare(ImageItem a, ImageItem b) {

			long adate = a.OriImageDate;
			long bdate = b.OriImageDate;

			if( adate > bdate ) {
				return -1;
			} else if( adate < bdate ) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Merges two MediaStore queries. Originals come from the media table and thumbnails from the
	 * thumbnail table, matched by image id. The same preselection and LISTVIEW_RELOAD post as
	 * loadImages follow.
	 */
	public final void loadImagesWithThumbnails() {

		Cursor imageCursor       = null;
		Cursor thumbnailCursor   = null;
		
		// 이미지와 썸네일은 각각 다른 테이블로 각각 가져온다.
		imageCursor = getContentResolver().query(mediaUri,
                new String[] {MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN },
                "",
                null,
                // 오름/내림차순 정렬이 가능, 즉 썸네일처럼 이름순이나 날짜 또는 크기별로도 정렬이 가능하다는 것을 의미
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
		
		// 이미지는 원본의 해당 컬럼 이름을 적는다.
		int image_column_index = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
		int image_column_name = imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
		int image_column_data = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);          
		int image_column_rotation = imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);      
		int image_column_width = imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
		int image_column_height = imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
		int image_column_id =  imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
		int image_column_bucket_name =  imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		int image_column_datetaken = imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
		
		// Thumbnail rows for all images, in descending IMAGE_ID order.
		thumbnailCursor = getContentResolver().query(thumbnailUri, 
                new String[] {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                "",
                null,
                // 이미지아이디순으로 내림차순
                MediaStore.Images.Thumbnails.IMAGE_ID + " DESC");
		
		int thumbnail_column_index = thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);

		int thumbnail_column_data = thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
		//GridView 아이템을 정의해 놓은 Bean 클래스의 ArrayList
		ArrayList<ImageItem> findImages = new ArrayList();

		ArrayList<ImageItem> tempImages = new ArrayList();

		ImageItem item ;

		// 모든 이미지에 대하여
		while(imageCursor.moveToNext()) {
			// Every original starts as Kind 0, meaning no thumbnail has matched it yet.
			item = new ImageItem();
			
			item.ImageId = imageCursor.getString(image_column_index);
			item.Kind    = 0 ;
			item.ImageName = imageCursor.getString(image_column_name);
			item.ImagePath = imageCursor.getString(image_column_data);
			item.Orientation = imageCursor.getString(image_column_rotation);
			
			item.OriImage = "Y";
			item.Width = imageCursor.getString(image_column_width);
			item.Height = imageCursor.getString(image_column_height);
			item.BucketImageName = imageCursor.getString(image_column_bucket_name);
			item.BucketImageId = imageCursor.getLong(image_column_id);
			item.OriImagePath = imageCursor.getString(image_column_data);
			item.OriImageDate = imageCursor.getLong(image_column_datetaken);
			findImages.add(item);
		}

		
		// 전체 사진에 대한 원본과 썸네일 루프
		while(thumbnailCursor.moveToNext()) {
			// Each thumbnail row becomes a Kind 1 item whose ImagePath is the thumbnail file.
			item = new ImageItem();
			
			item.ImageId = thumbnailCursor.getString(thumbnail_column_index);
			item.Kind    = 1 ;
			item.ImageName = "";
			item.ImagePath = thumbnailCursor.getString(thumbnail_column_data);
			item.Orientation = "";
			item.OriImage = "N";

			item.Width = "";
			item.Height = "";
			
			// Linear search for the original with the same id. On a match the original is marked
			// Kind 1 and its metadata is copied, with OriImagePath set to the original's path.
			// Thumbnails with no matching original are dropped, and each matching thumbnail row
			// adds its own item.
			for( int i = 0 ; i < findImages.size() ; i++ ) {
				if( findImages.get(i).ImageId.equals(item.ImageId) ) {
					findImages.get(i).Kind = 1 ;
					item.ImageName = findImages.get(i).ImageName;
					item.Orientation = findImages.get(i).Orientation;
					item.Width = findImages.get(i).Width;
					item.Height = findImages.get(i).Height;
					item.BucketImageName = findImages.get(i).BucketImageName;
					item.BucketImageId = findImages.get(i).BucketImageId;
					item.OriImagePath = findImages.get(i).ImagePath;
					item.OriImageDate = findImages.get(i).OriImageDate;
					tempImages.add(item);
					break;
				}
			}
		}

		imageCursor.close();
		thumbnailCursor.close();

		// Originals still at Kind 0 had no thumbnail, so they are shown directly and their paths
		// are recorded in imagePaths.
		for( int i = 0 ; i < findImages.size() ; i++ ) {
			if( findImages.get(i).Kind == 0 ) {
				tempImages.add(findImages.get(i));
				imagePaths.add(findImages.get(i).ImagePath);
			}
		}
		images.addAll(tempImages);

		// Re-sorts the merged list, because the two cursors were ordered by different columns.
		Collections.sort(images, new ImageDateComparator());

		// Here OriImagePath is filled, so selectedPaths entries that start with "/" can match as
		// well as id entries.
		for( int i = 0 ; i < images.size() ; i++ ) {
			for( int k = 0 ; k < selectedPaths.size() ; k++ ) {
				if( ReminderUtils.nvl(selectedPaths.get(k)).substring(0, 1).equals("/") == true ) {
					if (ReminderUtils.nvl(images.get(i).OriImagePath).equals(selectedPaths.get(k)) ) {
						images.get(i).Check = 1 ;
						images.get(i).ImageCheckId = System.currentTimeMillis() + images.get(i).ImageId;
						selectedImages.add(images.get(i));
						if( mPhotoSelectCount > 0 ) {
							mPhotoSelectCount = mPhotoSelectCount - 1 ;
						}
						break ;
					}
				} else {
					if (ReminderUtils.nvl(images.get(i).ImageId).equals(selectedPaths.get(k)) ) {
						images.get(i).Check = 1 ;
						images.get(i).ImageCheckId = System.currentTimeMillis() + images.get(i).ImageId;
						selectedImages.add(images.get(i));
						if( mPhotoSelectCount > 0 ) {
							mPhotoSelectCount = mPhotoSelectCount - 1 ;
						}
						break ;
					}
				}
			}
		}

		allImages.addAll(images);

		Message msg = handler.obtainMessage();
		msg.what = LISTVIEW_RELOAD;
		handler.sendMessage(msg);
		
	}

	/**
	 * Routes results by request code: 100 filters by album, REQ_CODE_CAMERA_IMAGE goes to the
	 * cropper, and 200 or 300 pass the image path back to the caller.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored for every request code.
		if (resultCode != RESULT_OK) return ;

		// Result from the album picker, carrying a bucketId extra.
		if(requestCode == 100) {

			// Hides the grid while images is rebuilt. The delayed runnable below shows it again.
			gridView.setVisibility(View.GONE);
			loadingText.setVisibility(View.VISIBLE);

			Bundle b;

			b = data.getExtras();

			bucketId = b.getString("bucketId");

			// Switching albums drops every current selection.
			selectedCount = 0 ;

			selectedImages.clear();

			// images holds the same objects as allImages, so resetting Check here also unticks the
			// visible items.
			for( int i = 0 ; i < allImages.size() ; i++ ) {
				allImages.get(i).Check = 0 ;
			}

			if( ReminderUtils.nvl(bucketId).equals("ALL") ) {
				images.clear();
				images.addAll(allImages);
			} else {
				images.clear();
				for( int i = 0 ; i < allImages.size() ; i++) {
					// A bucketId that is not numeric makes Long.parseLong throw.
					if( allImages.get(i).BucketImageId == Long.parseLong(bucketId) ) {
						images.add(allImages.get(i));
					}
				}
			}

			adapter.notifyDataSetChanged();

			// Waits 100 ms before showing the grid and scrolling back to the top.
			handler.postDelayed(new Runnable() {
				public void run(){
					gridView.setVisibility(View.VISIBLE);
					loadingText.setVisibility(View.GONE);
					gridView.smoothScrollToPosition(0);
				}
			},100);

		} else if( requestCode == REQ_CODE_CAMERA_IMAGE ) { // 카메라 촬영 결과
			// The photo path is read from the "cameraInfo" preferences under the key "photo".
			SharedPreferences pref = getSharedPreferences("cameraInfo", 0);
			photoPath = pref.getString("photo",""); // 촬영한 사진 경로 가져오기
			String fileName = photoPath.substring(photoPath.lastIndexOf("/")+1); // 파일명
			new MediaScanner(getApplicationContext(), new File(photoPath));
			String mPath = photoPath;
			// The captured file goes to CropperActivitry as a file Uri with orientation 0, and its
			// result comes back as request 200.
			Uri uri = Uri.fromFile(new File(mPath));
			
			Intent intent = new Intent(this, CropperActivitry.class);
			intent.putExtra("photoUri",uri);
			intent.putExtra("orientation", Integer.parseInt("0"));
			startActivityForResult(intent, 200);

			selectedImages.clear();
		} else if( requestCode == 200 ) {
			// Forwards the cropper's imagePath and isEdit flag to this activity's caller, then
			// closes.
			String imagePath = data.getStringExtra("imagePath");
			boolean editMode = data.getBooleanExtra("isEdit", false) ;

			Intent returnIntent = new Intent();
			returnIntent.putExtra("imagePath", imagePath);
			returnIntent.putExtra("isEdit", editMode);

			setResult(RESULT_OK,returnIntent);
			finish();
		} else if( requestCode == 300 ) {
			// Forwards only imagePath, then closes.
			String imagePath = data.getStringExtra("imagePath");

			Intent returnIntent = new Intent();
			returnIntent.putExtra("imagePath", imagePath);

			setResult(RESULT_OK,returnIntent);
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: extras set MAX_COUNT, the views are bound and styled, the adapter is
		// attached, and only then is the background load started.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_activity);

		application = (MyRemindApplication) this.getApplication() ;

		Intent intent = getIntent();

		cropType = intent.getStringExtra("cropType");
		cropWidth = intent.getIntExtra("cropWidth", 0);
		cropHeight = intent.getIntExtra("cropHeight", 0);
		isLedger = intent.getBooleanExtra("isLedger", false) ;

		photoCount = intent.getIntExtra("photoCount", 0);
		mPhotoUploadTargetCount = 0 ;

		// Three photos in total are allowed. Example: photoCount 1 gives 2, and photoCount 3 gives
		// 0, so every tap hits the limit.
		MAX_COUNT = 3 ;

		if( photoCount > 0 ) {
			MAX_COUNT = 3 - photoCount ;
		}

		mPhotoSelectCount = selectedPaths.size() ;
		
		gridView = (GridView) findViewById(R.id.gridview);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back) ;
		saveLayout = (RelativeLayout) findViewById(R.id.rl_save) ;
		albumLayout = (RelativeLayout) findViewById(R.id.rl_album) ;
		loadingText = (TextView) findViewById(R.id.tv_loading) ;
		titleText = (TextView) findViewById(R.id.tv_title) ;
		albumIcon = (ImageView) findViewById(R.id.iv_album) ;

		rootLayout = (LinearLayout) findViewById(R.id.ll_root) ;
		headLayout = (RelativeLayout) findViewById(R.id.rl_head) ;
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker) ;
		titleLayout = (LinearLayout) findViewById(R.id.ll_title) ;

		backIcon = (ImageView) findViewById(R.id.iv_back) ;
		stickerIcon = (ImageView) findViewById(R.id.iv_sticker) ;
		dotIcon = (ImageView) findViewById(R.id.iv_dot) ;
		saveIcon = (ImageView) findViewById(R.id.iv_save) ;

		// Color.parseColor throws on a malformed color string, and these calls are not inside a
		// try block.
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor ;
		int topIconType = AppSettings.getInstance().topBgIcon ;
		AppSettings.getInstance() ;
		
		// Colors the status bar. From API R the light-icons flag is set through
		// WindowInsetsController, and below R through setSystemUiVisibility. A statusBarFontColor
		// of 1 requests the light-status-bar appearance.
		try {
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(topBgColor);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
					wic.setSystemBarsAppearance(statusBarFontColor == 1 ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) ;
				} else {
					if (statusBarFontColor == 1) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					} else {
						getWindow().getDecorView().setSystemUiVisibility(0);
					}
				}
			}
		} catch(Exception ee) {

		}

		headLayout.setBackgroundColor(topBgColor) ;
		rootLayout.setBackgroundColor(bgColor) ;

		// Tints the background only when it is a GradientDrawable. Any other type throws, the
		// exception is swallowed, and the color is left unchanged.
		try {
			((GradientDrawable)stickerLayout.getBackground()).setColor(bgColor);
		} catch(Exception ee) {
			
		}

		try {
			((GradientDrawable)titleLayout.getBackground()).setColor(titleLineColor);
		} catch (Exception ee) {

		}

		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, loadingText);

		titleText.setTextColor(topFontColor) ;
		loadingText.setTextColor(fontColor) ;

		// topIconType 0 selects the "_w" icon drawables, and any other value selects the plain
		// ones.
		if( topIconType == 0 ) {
			backIcon.setImageResource(R.drawable.back_w);
			albumIcon.setImageResource(R.drawable.list_type_w);
			saveIcon.setImageResource(R.drawable.save_w);
		} else {
			backIcon.setImageResource(R.drawable.back);
			albumIcon.setImageResource(R.drawable.list_type);
			saveIcon.setImageResource(R.drawable.save);
		}

		// stickerType "S" shows a sticker image, "D" shows a dot image, and anything else hides
		// both.
		if( ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S") ) {
			dotIcon.setVisibility(View.GONE);
			stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName)) ;
		} else if( ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D") ) {
			stickerIcon.setVisibility(View.GONE);
			dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName)) ;
		} else {
			dotIcon.setVisibility(View.GONE);
			stickerIcon.setVisibility(View.GONE);
		}

		// The adapter gets the handler, which is the channel that carries the 1000 toggle
		// messages.
		adapter = new PhotoGridAdapter(GalleryActivity.this, R.layout.gridview_item, images, handler,isLedger);
		
		gridView.setAdapter(adapter);

		// An empty StateListDrawable as the selector removes the grid's default press highlight.
		gridView.setSelector(new StateListDrawable());

		if( MAX_COUNT == 1 ) {
			saveLayout.setVisibility(View.GONE);
		}

		// From API Q, GalleryReloadTask is used, and below Q GalleryThumbnailTask is used. Both
		// run on the io scheduler, deliver on the main thread, and start with an empty
		// fileInfoMap. The Disposable is kept in subscription.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final HashMap<String, String> fileInfoMap = new HashMap<>();

			subscription = Observable.fromCallable(
							new GalleryReloadTask(this, fileInfoMap)
					)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new GalleryDisposeConsumer(this), GalleryReloadErrorHandler.INSTANCE);
		} else {


			final HashMap<String, String> fileInfoMap = new HashMap<>();

			subscription = Observable.fromCallable(
							new GalleryThumbnailTask(this, fileInfoMap)
					)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new GalleryDisposeCallback(this), GalleryThumbnailErrorHandler.INSTANCE);
		}

		// Configuration.getLocales needs API 24 or later.
		language = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

		gridView.setOnItemClickListener(new GalleryItemClickListener(this));

		saveLayout.setOnClickListener(new GalleryDoneClickListener(this));

		backLayout.setOnClickListener(new GalleryCloseClickListener(this));

		albumLayout.setOnClickListener(new OpenBucketClickListener(this));

	}

	@Override
	public void onPause() {
		paused = true;
		super.onPause();
	}

	/**
	 * Holds the Disposable of the background load started in onCreate.
	 */
	public Disposable subscription ;

	@Override
	public void onResume() {
		super.onResume();
		// Clears isLockCancel on the shared application object each time the screen returns.
		if( application != null ) {
			application.isLockCancel = false ;
		}
	}

	/**
	 * Looks up a media row id by its _data file path, in the video table for kind 0 or the image
	 * table for kind 1, then requests its MICRO_KIND thumbnail from the matching Thumbnails class.
	 * Only kinds 0 and 1 set up a query.
	 */
	public void setThumbNailImage(Context context, String imgpath, int kind) {
		Cursor cursor = null;

		long origId = 0;

		if( kind == 0 ) {
			String[] MediaStoreVideoThumbColumns = {
					MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA
			};

			cursor      = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreVideoThumbColumns, "_data=?", new String[]{ imgpath }, null);
		} else if( kind == 1 ) {
			String[] ThumbColumns = {
					MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DISPLAY_NAME,
					MediaStore.Images.Media.DATA
			};

			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ThumbColumns, "_data=?", new String[]{imgpath}, null);
		}

		cursor.moveToFirst();

		// When no row has this path, the cursor is closed and the method returns without a
		// thumbnail lookup.
		if( cursor.getCount() == 0 ) {
			cursor.close();
			
			return ;
		}

		if( kind == 0 ) {
			origId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
			Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), origId, MediaStore.Images.Thumbnails.MICRO_KIND, (BitmapFactory.Options) null);
		} else if( kind == 1 ) {
			origId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
			Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), origId, MediaStore.Images.Thumbnails.MICRO_KIND, (BitmapFactory.Options) null);
		}
		
		cursor.close();
	}

}
