/*
 * Lets the user pick a photo album from the device's MediaStore images and returns the choice to
 * the caller as an activity result. onCreate styles the screen from AppSettings, binds an
 * AlbumListAdapter to the shared buckets list and the main-looper handler, and starts an RxJava
 * callable on the io scheduler, with the task pair chosen by API level. The two load methods build
 * buckets from two MediaStore cursors, one keyed by content URI and one by file path. Each then
 * posts LISTVIEW_RELOAD, so the handler redraws the list on the main thread. A message with what
 * 1000 turns the tapped row into a bucketId extra and closes the screen.
 */
package kr.co.cysaria.myremind.Gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.gallery.BucketDisposeCallback;
import app.gallery.BucketDisposeConsumer;
import app.gallery.BucketLoadErrorHandler;
import app.gallery.BucketRefreshErrorHandler;
import app.gallery.BucketRefreshTask;
import app.gallery.BucketReloadTask;
import app.gallery.AlbumItem;
import app.gallery.AlbumListAdapter;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.StringUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kr.co.cysaria.myremind.R;

public class BucketActivity extends BaseActivity {

    /**
     * Holds the same buckets list instance that the load methods append to, so a reload only needs
     * to rebind it and notify.
     */
    public AlbumListAdapter adapter;

    public ListView listView;
    public TextView loadingText;

    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public RelativeLayout backLayout;
    public LinearLayout stickerLayout;
    public LinearLayout titleLayout;
    public ImageView characterImage;
    public ImageView myPhotoImage;
    public ImageView stickerImage;
    public ImageView dotImage;
    public TextView titleText;
    public ImageView backImage;

    //전체 앨범
    public ArrayList<AlbumItem> buckets = new ArrayList<>();

    //미디어 접근 URI
    public final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Message code that tells the handler to swap the loading text for the list and rebind
     * buckets.
     */
    public static final int LISTVIEW_RELOAD = 111;

    /**
     * Bound to the main looper, so any thread can send it a message and the view updates still run
     * on the UI thread. The load methods post here instead of touching views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LISTVIEW_RELOAD :
                    listView.setVisibility(View.VISIBLE);
                    loadingText.setVisibility(View.GONE);
                    // Passes the same list reference again after the loaders have appended to it,
                    // then notifies so the rows redraw.
                    adapter.setListData(buckets);
                    adapter.notifyDataSetChanged();
                break;

                // arg1 indexes buckets directly, so the sender must count positions in buckets'
                // own order. The entry with BucketImageId 0 (the "all" row) maps to "ALL". Any
                // other id is sent as its decimal string, e.g. 1234 becomes "1234".
                case 1000 :
                    Intent intent;
                    int position = msg.arg1;
                    String albumId;
                    if (buckets.get(position).BucketImageId == 0) {
                        albumId = "ALL";
                    } else {
                        albumId = Long.toString(buckets.get(position).BucketImageId);
                    }
                    intent = new Intent();
                    intent.putExtra("bucketId", albumId);
                    // The caller reads the choice from the "bucketId" extra of this RESULT_OK
                    // intent, and finish() then closes the picker.
                    setResult(RESULT_OK,intent);
                    finish();
                break;
            }
        }
    };

    /**
     * Keeps the subscription returned by the load pipeline started in onCreate.
     */
    public Disposable subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bucket_activity);

        listView = (ListView) findViewById(R.id.listview);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);
        myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        dotImage = (ImageView) findViewById(R.id.iv_dot);

        // Color.parseColor throws IllegalArgumentException on a malformed colour string. These
        // parses sit outside any try, so one bad setting aborts onCreate.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int listFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;

        // Any exception while styling the status bar is caught and ignored, leaving the system's
        // default bar appearance.
        try {
            int sdk = Build.VERSION.SDK_INT;

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(topBgColor);

            // API 30 and above use WindowInsetsController. With statusBarFontColor 1 the
            // light-status-bars bit is set (dark icons). Any other value clears only that bit,
            // because the second argument is the mask.
            if (sdk >= 30) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    //black
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    //white
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                // Older releases use setSystemUiVisibility. Passing 0 here clears every system UI
                // flag, not just the light-status-bar one.
                if (statusBarFontColor == 1) {
                    //black
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    //white
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }

        } catch (Exception e) {

        }

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // Only a GradientDrawable background can be recoloured. Any other background type, or a
        // missing one, throws inside this try and keeps its original colour.
        try {
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, loadingText);
        titleText.setTextColor(topFontColor);
        loadingText.setTextColor(listFontColor);

        // topBgIcon 0 selects back_w, and any other value selects back.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }

        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);

            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);

            Glide.with(this)
                .load(new StringBuilder().append("file://").append(AppSettings.getInstance().charName).toString())
                .apply(new RequestOptions().override(300, 300).dontTransform())
                .into(myPhotoImage);

        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker drawable and "D" shows a dot drawable chosen by
        // stickerName. Anything else hides both.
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


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter gets this activity's buckets list and handler, so rows it shows are the
        // entries the loaders append.
        adapter = new AlbumListAdapter(this, R.layout.bucket_list_item, buckets, handler);
        listView.setAdapter(adapter);

        HashMap uriByPhotoId;

        // Q (API 29) and above run the refresh task with its consumer, and lower levels run the
        // reload task with its callback. Both run on the io scheduler and deliver on the main
        // thread. Each task is given this activity and a fresh empty HashMap, and errors go to the
        // shared handler instance of each pair.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            uriByPhotoId = new HashMap<>();

            subscription = Observable.fromCallable(new BucketRefreshTask(this, uriByPhotoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BucketDisposeConsumer(this), BucketRefreshErrorHandler.INSTANCE);

        } else {
            uriByPhotoId = new HashMap<>();

            subscription = Observable.fromCallable(new BucketReloadTask(this, uriByPhotoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BucketDisposeCallback(this), BucketLoadErrorHandler.INSTANCE);
        }

    }

    /**
     * Builds one "all" entry plus one entry per album, taking each cover from the newest image
     * row, with covers addressed by content URI. It appends to buckets without clearing it and
     * then posts LISTVIEW_RELOAD.
     */
    @SuppressLint("Range")
    public final void loadBucketsWithUris() {
        //Cursor사용 , 버켓id와 이름만 불러오기
        String[] bucket = new String[]{
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        //Cursor사용 , 이미지id, 이름, 방향, 가로, 세로, 버켓id, 버켓이름, 날짜를 불러오기
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN
        };

        //버켓id와 이름만 불러오기
        Cursor bucketCursor = getContentResolver().query(imageUri, bucket, "", null,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " DESC");
        // buckets2 is a tracker only. Kind 0 marks an album that has no cover yet, and it becomes
        // 1 once the album's first (newest) row has been used.
        ArrayList<AlbumItem> buckets2 = new ArrayList<>();
        ArrayList<Long> blist = new ArrayList<>();
        while (bucketCursor.moveToNext()) {
            Long bucketId = bucketCursor.getLong(bucketCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            //blist에 아까 불러온 값을 저장
            blist.add(bucketId);
        }
        bucketCursor.close();
        // The bucket query returns one row per image, so ids repeat. The HashSet keeps each id
        // once and loses cursor order. Order does not matter here, because the output follows the
        // image cursor, not this list.
        HashSet<Long> set = new HashSet<>(blist); //중복되는 버켓지우기
        List<Long> listWithoutDuplicates = new ArrayList<>(set);

        for (int i = 0; i < listWithoutDuplicates.size(); i++) {
            AlbumItem item2 = new AlbumItem();
            item2.BucketImageId = listWithoutDuplicates.get(i);
            item2.Kind = 0;
            buckets2.add(item2);
        }

        // Makes sure the "all" entry is built exactly once, from the first image row.
        boolean isAll = false;
        //날짜순으로 저장
        Cursor imageCursor = getContentResolver().query(imageUri, projection, "", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (imageCursor.moveToNext()) {
            //전체 이미지 얻기 위해 가장 먼저 추가하는 작업
            if (!isAll) {
                AlbumItem item = new AlbumItem();

                item.BucketImageName = "전체";
                // Id 0 is the marker the handler turns into "ALL".
                item.BucketImageId = 0;
                item.ImageCount = 0;


                item.ImageId = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                item.Kind = 100;

                item.ImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                item.Orientation = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                item.Width = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                item.Height = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                item.OriImage = "Y";

                item.Date = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                Uri tempUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                tempUri = Uri.withAppendedPath(tempUri, imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID)));
                item.ImageUri = tempUri;

                if (item.ThumbPath != null) {
                    //썸네일이 있으면 썸네일 등록
                    item.Kind = 1;
                    item.ImagePath = item.ThumbPath;
                }

                buckets.add(item);
                isAll = true;
            }

            // The newest row is not skipped after making the "all" entry, so it also becomes its
            // own album's cover. Example with rows A (bucket 5), B (bucket 7), C (bucket 5),
            // newest first: buckets becomes [all cover A, bucket 5 cover A, bucket 7 cover B]. C
            // adds nothing.
            boolean isExist = false;
            int count = 0;
            long bucketId = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

            // Linear scan per image row, so the work grows with images times albums. Only an id
            // still at Kind 0 matches, which rejects later images of an album already covered.
            for (int i = 0; i < buckets2.size(); i++) {
                if (buckets2.get(i).Kind == 0 && buckets2.get(i).BucketImageId == bucketId) {
                    isExist = true;
                    //너가 추가되어있는 버켓안에 몇개의 이미지가 담겨있는지 개수를 적어주자?
                    count = buckets2.get(i).ImageCount;
                    //완료 표시를 해두는 작업
                    buckets2.get(i).Kind = 1;
                    break;
                }
            }

            // Only an album's first row reaches here. ImageCount is copied from the tracker entry,
            // which this method never sets.
            if (isExist) {
                AlbumItem item = new AlbumItem();
                item.BucketImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                item.BucketImageId = bucketId;
                item.ImageCount = count;

                item.ImageId = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                item.Kind = 0;
                item.ImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                item.Orientation = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                item.Width = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                item.Height = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                item.OriImage = "Y";

                item.Date = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                Uri tempUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                tempUri = Uri.withAppendedPath(tempUri, imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID)));
                item.ImageUri = tempUri;

                buckets.add(item);
                isExist = false;
            }
        }
        imageCursor.close();

        // Sent even when the image cursor was empty. In that case nothing was appended, and the
        // list is shown with whatever buckets already held.
        Message msg = handler.obtainMessage();
        msg.what = LISTVIEW_RELOAD;
        handler.sendMessage(msg);
    }

    /**
     * Same album-building pass as loadBucketsWithUris, but it also reads the DATA path column,
     * skips rows without dimensions, and takes the "all" label from the total string resource.
     */
    @SuppressLint("Range")
    public final void loadBucketsWithPaths() {

        //버켓id와 이름만 불러오기
        String[] bucket = new String[]{
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };

        String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN
        };

        //버켓id와 이름만 불러오기
        Cursor bucketCursor = getContentResolver().query(imageUri, bucket, "", null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " DESC");
        ArrayList<AlbumItem> buckets2 = new ArrayList<>();
        ArrayList<Long> blist = new ArrayList<>();
        while (bucketCursor.moveToNext()) {
            Long bucketId = bucketCursor.getLong(bucketCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            //blist에 아까 불러온 값을 저장
            blist.add(bucketId);
        }
        bucketCursor.close();
        HashSet<Long> set = new HashSet<>(blist); //중복되는 값 없애서 다시
        List<Long> listWithoutDuplicates = new ArrayList<>(set);
        for (int i = 0; i < listWithoutDuplicates.size(); i++) {
            AlbumItem item = new AlbumItem();
            item.BucketImageId = listWithoutDuplicates.get(i);
            item.Kind = 0;
            buckets2.add(item);
        }

        boolean isAll = false;

        Cursor imageCursor = getContentResolver().query(imageUri, projection, "", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (imageCursor.moveToNext()) {
            // A row with a null WIDTH or HEIGHT is ignored entirely. It can become neither the
            // "all" cover nor an album cover, so the next row that has both dimensions takes its
            // place.
            if (imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH)) != null &&
                imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)) != null) {
                if (!isAll) {
                    AlbumItem item = new AlbumItem();

                    item.BucketImageName = getResources().getString(R.string.total);
                    item.BucketImageId = 0;
                    item.ImageCount = 0;


                    item.ImageId = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                    item.Kind = 100;

                    item.ImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    item.ImagePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    item.Orientation = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                    item.Width = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    item.Height = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    item.OriImage = "Y";

                    item.Date = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                    // ThumbPath is the same DATA value as ImagePath. When it is non-null, Kind
                    // changes from 100 to 1, so the "all" row is told apart by BucketImageId 0,
                    // not by Kind.
                    item.ThumbPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    if (item.ThumbPath != null) {
                        item.Kind = 1;
                        item.ImagePath = item.ThumbPath; //해당 이미지로
                    }

                    buckets.add(item);

                    isAll = true;
                }

                boolean isExist = false;
                int count = 0;
                long bucketId = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

                // An album whose rows all lack dimensions never matches here, so it gets no entry
                // in the list.
                for (int i = 0; i < buckets2.size(); i++) {
                    if (buckets2.get(i).Kind == 0 && bucketId == (buckets2.get(i).BucketImageId)) {
                        isExist = true;
                        //너가 추가되어있는 버켓안에 몇개의 이미지가 담겨있는지 개수를 적어주자?
                        count = buckets2.get(i).ImageCount;
                        //완료 표시를 해두는 작업
                        buckets2.get(i).Kind = 1;
                        break;
                    }
                }

                if (isExist) {
                    AlbumItem item = new AlbumItem();
                    item.BucketImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    item.BucketImageId = bucketId;
                    item.ImageCount = count;

                    item.ImageId = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                    item.Kind = 0;
                    item.ImageName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    item.ImagePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    item.Orientation = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                    item.Width = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    item.Height = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    item.OriImage = "Y";

                    item.Date = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                    // As with the "all" entry, a non-null DATA path sets Kind to 1 and leaves
                    // ImagePath unchanged, since both come from the same column.
                    item.ThumbPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    if (item.ThumbPath != null) {
                        item.Kind = 1;
                        item.ImagePath = item.ThumbPath;
                    }

                    buckets.add(item);
                    isExist = false;
                }

            }
        }
        imageCursor.close();

        // Posts the reload to the main-looper handler, so the adapter is refreshed on the UI
        // thread after the cursor is closed.
        Message msg = handler.obtainMessage();
        msg.what = LISTVIEW_RELOAD;
        handler.sendMessage(msg);
    }
}
