/*
 * Runs the screen for creating, editing or copying one ledger entry: amount, title, memo, in/out
 * category, payment method, an optional monthly installment split and attached photos. onCreate
 * binds the views and applies the theme, then wires listener objects that are each built with this
 * activity. It then either loads the stored row (edit, copy or read-only) or prefills the category
 * and payment method last saved (new entry). Child screens report back through onActivityResult,
 * which updates the shared public fields. The static save helpers later copy those fields into
 * rows through RemindDao. Photo state is split across four lists that deleteRemovedPhotos
 * reconciles with stored rows and files at save time, and onDestroy deletes picked files that were
 * never saved.
 */
package kr.co.cysaria.myremind.activity;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.gallery.MediaScanner;
import app.listeners.BaseActivity;
import app.listeners.DetailEditHintWatcher;
import app.listeners.LedgerDetailClearListener;
import app.listeners.LedgerDetailClearListener2;
import app.listeners.LedgerDetailClickRelay;
import app.listeners.LedgerDetailCopyListener;
import app.listeners.LedgerDetailDateClickListener;
import app.listeners.LedgerDetailDeleteListener3;
import app.listeners.LedgerDetailDeleteListener4;
import app.listeners.LedgerDetailEditActionListener;
import app.listeners.LedgerDetailEditBackClickListener;
import app.listeners.LedgerDetailEditClearListener;
import app.listeners.LedgerDetailEditClickListener;
import app.listeners.LedgerDetailEditFocusListener;
import app.listeners.LedgerDetailEditTouchListener;
import app.listeners.LedgerDetailEditorActionListener;
import app.listeners.LedgerDetailFocusListener;
import app.listeners.LedgerDetailInoutListener;
import app.listeners.LedgerDetailInstallmentListener;
import app.listeners.LedgerDetailKeyboardRunnable;
import app.listeners.LedgerDetailNameWatcher;
import app.listeners.LedgerDetailPhotoListener;
import app.listeners.LedgerDetailProxyClickListener2;
import app.listeners.LedgerDetailSaveListener2;
import app.listeners.LedgerDetailTagClickListener;
import app.listeners.LedgerPhotoPickListener;
import app.listeners.PaySelectClickListener;
import app.listeners.ShowKeyboardRunnable;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.util.BackPressEditText;
import kr.co.cysaria.myremind.util.RadiusImageView;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

public class LedgerDetailEditActivity extends BaseActivity {
    
    /** 상수 */
    public static final int DEFAULT_INT = 0;

    /** 변수 */
    public MyRemindApplication app;
    /**
     * Handed to the cropper when a request-500 result arrives on Android 10 or later; older
     * versions read the photo path saved under the "cameraInfo" preferences instead.
     */
    public Uri cameraUri;

    /**
     * Both copied from AppSettings in setThema. topBgIcon picks the header icons and bgIcon the
     * body and category icons; 0 chooses the _w variants, any other value the plain ones.
     */
    public int bgIcon = DEFAULT_INT;
    public int topBgIcon = DEFAULT_INT;
    public int fontColor = DEFAULT_INT;
    /**
     * Set in setThema and reapplied to the category and payment labels each time a value is
     * chosen, so setThema has to run before those labels are filled.
     */
    public int pointColor = 0;
    public int hintColor = 0;

    /**
     * Kept current by the soft keyboard callback registered in onCreate: true after a show event
     * until the next hide event.
     */
    public boolean keyboardShown = false;

    /**
     * Row id of the entry being edited; 0 means saving inserts a new row. Copy mode resets it to 0
     * after loading, so the copied values are saved as a new entry, and isUnchanged picks its
     * comparison from it.
     */
    public int detailIdx = 0;
    /**
     * Row loaded for detailIdx. saveEntry writes the edited values back into this same object and
     * passes it to ledgerDetailUpdate, so that helper needs it loaded first.
     */
    public PhotoItem ledgerDetail = null;
    /**
     * Entry date string: taken from the intent, replaced by the stored date (data20) when editing,
     * and kept from the intent when copying.
     */
    public String currentDate = "";
    public String inoutName = "";
    /**
     * Selected category; filled from the stored row, from the "ledgerOption" preferences for a new
     * entry, or from a request-100 result, and written to data5 and data6 on save.
     */
    public int inoutIdx = 0;
    public String payName = "";
    /**
     * Selected payment method; filled the same way as the category but from a request-200 result,
     * and written to data7 and data8.
     */
    public int payIdx = 0;
    public String ledgerName = "";
    /**
     * Ledger the entry belongs to. A 0 at launch closes the screen; a request-800 result replaces
     * it and its name.
     */
    public int ledgerIdx = 0;

    /**
     * Created in onCreate before the first query; every read and write of entries, photos,
     * categories and colors here goes through it.
     */
    public RemindDao ledgerDb;

    public SoftKeyboardLsnedRelativeLayout softKeyboardLayout;
    public LinearLayout nameFilterLayout;
    public LinearLayout nameFilterItems;
    public ScrollView nameFilterScroll;
    public TextView nameFilterCloseText;
    public AlertDialog exitDialog;

    /**
     * Filled from the "cameraInfo" preferences in the pre-Android-10 camera branch;
     * cameraPhotoName keeps only the part after the last slash, so "/x/y/a.jpg" gives "a.jpg".
     */
    public String cameraPhotoPath = "";
    public String cameraPhotoName = "";

    /**
     * Every path returned by the cropper since the last save, whether it was added or replaced an
     * older photo. The save helpers clear it after linking, and whatever is still listed when the
     * activity is destroyed is deleted from disk.
     */
    public ArrayList<String> newPhotoPaths = new ArrayList<>();
    /**
     * Paths that were on screen before a crop edit replaced them; deleteRemovedPhotos deletes each
     * such file once no stored photo row still refers to it.
     */
    public ArrayList<String> replacedPhotoPaths = new ArrayList<>();
    /**
     * Paths currently shown, in display order. refreshPhotoList draws exactly this list, and
     * saving compares it with photoItems to find added and removed photos.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Photo rows as loaded from the database (row id, path, date). This class fills it once and
     * only empties it in copy mode, so it is the baseline against which added and removed photos
     * are detected.
     */
    public ArrayList<PhotoItem2> photoItems = new ArrayList<>();
    /**
     * Set by any photo add, replace or delete so that isUnchanged reports an unsaved change.
     */
    public boolean photoChanged = false;
    /**
     * Index in photoPaths of the photo sent to the cropper for editing; a request 300 or 400
     * result with isEdit true replaces the path at this index.
     */
    public int editPhotoPos = 0;

    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public RelativeLayout copyLayout;
    public ImageView dotImage;
    public RelativeLayout saveLayout;
    public RelativeLayout deleteLayout;
    public TextView titleText;

    public BackPressEditText titleEdit;
    public BackPressEditText moneyEdit;

    public ImageView backImage;
    public ImageView myPhotoImage;
    public ImageView saveImage;
    public ImageView characterImage;
    public ImageView stickerImage;


    public LinearLayout rootLayout;
    public LinearLayout titleLayout;

    // 메모
    public RelativeLayout commentLayout;
    public LinearLayout commentTitleLayout;
    public ImageView commentTitleImage;
    public TextView commentTitleText;
    public RelativeLayout commentDeleteLayout;
    public ImageView commentDeleteImage;
    public LinearLayout commentBox;
    public EditText commentEdit;
    /**
     * Stored memo captured at load, compared with the memo field by isUnchanged.
     */
    public String originalComment = "";

    // 입출금
    public LinearLayout inoutTitleLayout;
    public ImageView inoutTitleImage;
    public TextView inoutTitleText;
    public ImageView inoutNextImage;

    // 지출처
    public LinearLayout payTitleLayout;
    public ImageView payTitleImage;
    public TextView payTitleText;
    public ImageView payNextImage;

    // 금액
    public String originalMoney = "";

    // 날짜
    public int year = 0;
    /**
     * Zero-based month, copied straight from Calendar.MONTH, so the first month of the year is 0.
     */
    public int month = 0;
    public int day = 0;

    // 사진
    public LinearLayout photoLayout;
    public LinearLayout photoContainer;
    public RelativeLayout photoAddLayout;
    public RelativeLayout cameraLayout;

    /**
     * Stored title captured at load as the baseline for isUnchanged.
     */
    public String originalTitle = "";
    /**
     * Category direction; "IN" selects the income fallback icon in updateInoutIcon and any other
     * value, including empty, the outcome icon.
     */
    public String inoutFlag = "";

    /**
     * Re-runs formatMoneyField when back is pressed inside the amount field, so the amount is
     * shown grouped again when editing ends that way.
     */
    public BackPressEditText.OnBackPressListener moneyBackPressListener = new BackPressEditText.OnBackPressListener()
    {
        @Override
        public void onBackPress()
        {
            formatMoneyField();
        }
    };

    public BackPressEditText.OnBackPressListener titleBackPressListener = new BackPressEditText.OnBackPressListener()
    {
        @Override
        public void onBackPress()
        {
            return;
        }
    };

    /**
     * Bound to the main looper; the keyboard runnables are posted on it with zero delay so they
     * run after the current message, once the focus change has taken effect.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:

                    break;
            }
        }
    };

    /**
     * Both lists are reloaded from the database on every call to updateInoutIcon or updatePayIcon,
     * then searched by row id.
     */
    public ArrayList<PhotoItem> inoutList = new ArrayList<>();
    public ArrayList<PhotoItem> payList = new ArrayList<>();

    // 할부
    public RelativeLayout installmentLayout;
    public LinearLayout installmentTitleLayout;
    public LinearLayout installmentContent;
    public ImageView installmentTitleImage;
    public TextView installmentTitleText;

    public TextView installmentText;
    public RelativeLayout installmentDeleteLayout;
    public ImageView installmentDeleteImage;

    public RelativeLayout saveLayout2;
    public ImageView saveImage2;

    public TextView dateText;

    /**
     * Set by a request 600 or 700 result; isUnchanged treats it as an unsaved change for new and
     * existing entries alike.
     */
    public boolean monthlySet = false;
    /**
     * Installment month count as text; insertRepeatingEntries parses it and inserts that many rows
     * minus one after the first.
     */
    public String monthly = "";
    public String startDate = "";
    public String endDate = "";
    /**
     * Installment total; together with monthly it turns on the installment label and, in
     * insertRepeatingEntries, the extra monthly rows.
     */
    public String monthlyTotalPrice = "";
    public String payFlag = "";

    /**
     * Loaded from data19 and cleared in copy mode together with the other installment fields.
     */
    public String groupIdx = "";
    public ImageView groupImage;
    public TextView groupText;

    /**
     * True only when the ledger setting row exists and its data3 is "Y"; stays false when there is
     * no setting row.
     */
    public boolean ledgerSettingFlag = false;
    public String originalMonthlyTotal = "";
    
    /**
     * From the "isNoti" extra; closes the other tracked activities in onCreate and swaps the back
     * icon for the home icon in setThema.
     */
    public boolean fromNotification = false;

    /**
     * Compared with the ledger chosen in a request-800 result; a difference sets
     * app.isLedgerUpdate.
     */
    public int originalLedgerIdx = 0;

    public boolean isCopy = false;
    public boolean isWidget = false;

    /**
     * Set when the stored row's data5 is "-100"; the amount field is then disabled and the
     * category and payment arrows hidden.
     */
    public boolean isReadOnly = false;
    public String language = "";

    /**
     * Copied from AppSettings in setThema and passed to getTitleDateFormat; setThema runs before
     * both date label calls in onCreate.
     */
    public int dateNotiType = 0;

    /** 동작 시작 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_detail_edit);

        app = (MyRemindApplication)getApplication();
        Intent intent = getIntent();
        // An "idx" above 0 opens the stored entry; 0 or a missing extra starts a new one.
        detailIdx = intent.getIntExtra("idx", 0);
        currentDate = intent.getStringExtra("currentDate");
        ledgerName = intent.getStringExtra("ledgerName");
        ledgerIdx = intent.getIntExtra("ledgerIdx", 0);
        isCopy = intent.getBooleanExtra("isCopy", false);
        isWidget = intent.getBooleanExtra("isWidget", false);
        fromNotification = intent.getBooleanExtra("isNoti", false);

        // Finishes every activity tracked in app.actArr and leaves this one as its only entry, so
        // the screen opened from a notification stands alone; any error while doing so is ignored.
        if(fromNotification)
        {
            try
            {
                for(int i=0; i < app.actArr.size(); i++)
                {
                    app.actArr.get(i).finish();
                }
                app.actArr.clear();

                app.actArr.add(this);
            }
            catch(Exception e) { }
        }


        // Without a ledger the entry cannot be filed, so the screen shows an error toast and
        // closes with no transition animation.
        if(ledgerIdx == 0)
        {
            StringUtil.showToast(this, getString(R.string.ledger_date_error), Toast.LENGTH_SHORT);

            finish();
            overridePendingTransition(0, 0);
        }

        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.ll_root);
        characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);

        headLayout = findViewById(R.id.rl_head);
        titleLayout = findViewById(R.id.ll_title);

        backImage = findViewById(R.id.iv_back);
        myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);
        saveLayout = findViewById(R.id.rl_save);
        saveImage = findViewById(R.id.iv_save);
        LinearLayout bottomMenuLayout = findViewById(R.id.ll_bottom_menu);
        HorizontalScrollView hsMenu = findViewById(R.id.hs_menu);

        commentLayout = findViewById(R.id.rl_comment);
        ImageView commentImage = findViewById(R.id.iv_comment);
        deleteLayout = findViewById(R.id.rl_delete);
        ImageView deleteImage = findViewById(R.id.iv_delete);
        titleEdit = findViewById(R.id.et_title);
        moneyEdit = findViewById(R.id.et_money);

        commentTitleLayout = findViewById(R.id.ll_comment_title);
        commentTitleImage = findViewById(R.id.iv_comment_title);
        commentTitleText = findViewById(R.id.tv_comment_title);
        commentDeleteLayout = findViewById(R.id.rl_comment_del);
        commentDeleteImage = findViewById(R.id.iv_comment_del);
        commentBox = findViewById(R.id.ll_comment);
        commentEdit = findViewById(R.id.et_comment);

        inoutTitleLayout = findViewById(R.id.ll_inout_title);
        inoutTitleImage = findViewById(R.id.iv_inout_title);
        inoutTitleText = findViewById(R.id.tv_inout_title);
        inoutNextImage = findViewById(R.id.iv_inout_next);

        payTitleLayout = findViewById(R.id.ll_pay_title);
        payTitleImage = findViewById(R.id.iv_pay_title);
        payTitleText = findViewById(R.id.tv_pay_title);
        payNextImage = findViewById(R.id.iv_pay_next);


        // 사진
        photoLayout = findViewById(R.id.ll_photo_layout);
        HorizontalScrollView hsPhoto = findViewById(R.id.hs_photo);
        photoContainer = findViewById(R.id.ll_photo);
        photoAddLayout = findViewById(R.id.rl_photo);
        ImageView photoImage = findViewById(R.id.iv_photo);
        cameraLayout = findViewById(R.id.rl_camera);
        ImageView cameraImage = findViewById(R.id.iv_camera);

        softKeyboardLayout = findViewById(R.id.sk_layout);
        nameFilterLayout = findViewById(R.id.ll_name_filter);
        nameFilterItems = findViewById(R.id.ll_name_filter_item);
        nameFilterScroll = findViewById(R.id.sv_name_filter);
        nameFilterCloseText = findViewById(R.id.tv_name_filter_close);

        // 할부
        installmentLayout = findViewById(R.id.rl_installment);
        ImageView installmentImage = findViewById(R.id.iv_installment);

        installmentTitleLayout = findViewById(R.id.ll_installment_title);
        installmentTitleImage = findViewById(R.id.iv_installment_title);
        installmentTitleText = findViewById(R.id.tv_installment_title);
        installmentContent = findViewById(R.id.ll_installment);
        installmentText = findViewById(R.id.tv_installment);
        groupText = findViewById(R.id.tv_group);
        groupImage = findViewById(R.id.iv_group);
        installmentDeleteLayout = findViewById(R.id.rl_installment_del);
        installmentDeleteImage = findViewById(R.id.iv_installment_del);

        saveLayout2 = findViewById(R.id.rl_save2);
        saveImage2 = findViewById(R.id.iv_save2);
        dateText = findViewById(R.id.tv_date);

        copyLayout = findViewById(R.id.rl_copy);
        ImageView copyImage = findViewById(R.id.iv_copy);

        // The custom edit texts report the back key through these listeners: the amount gets
        // reformatted, the title gets nothing.
        titleEdit.setOnBackPressListener(titleBackPressListener);

        moneyEdit.setOnBackPressListener(moneyBackPressListener);

        // Must exist before the setting lookup below and before setThema, which queries the ledger
        // color.
        ledgerDb = new RemindDao(this);

        PhotoItem ledgerSetting = ledgerDb.getLedgerSetting();
        if(ledgerSetting != null)
        {
            if(ReminderUtils.nvl(ledgerSetting.data3).equals("Y"))
                ledgerSettingFlag = true;
            else
                ledgerSettingFlag = false;
        }

        // Runs on create and again in onResume, so the check repeats each time the screen comes
        // back to the front.
        ReminderUtils.paymentCheck(this);

        softKeyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener()
        {
            public void onSoftKeyboardShow()
            {
                keyboardShown = true;
            }
            public void onSoftKeyboardHide()
            {
                keyboardShown = false;
            }
        });

        // First locale's language code, passed to getTitleDateFormat when building the date label.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Order matters: the views are bound and ledgerDb exists by now, and the loading code
        // below relies on the pointColor, bgIcon and dateNotiType that setThema sets.
        setThema();

        /** 이벤트 */
        copyLayout.setOnClickListener(new LedgerDetailCopyListener(this));
        groupText.setOnClickListener(new LedgerDetailTagClickListener(this));
        groupImage.setOnClickListener(new LedgerDetailProxyClickListener2(this));
        backLayout.setOnClickListener(new LedgerDetailEditBackClickListener(this));
        dateText.setOnClickListener(new LedgerDetailDateClickListener(this));
        installmentDeleteLayout.setOnClickListener(new LedgerDetailDeleteListener4(this));
        nameFilterLayout.setOnClickListener(new LedgerDetailEditClearListener(this));
        installmentLayout.setOnClickListener(new LedgerDetailInstallmentListener(this));
        installmentTitleLayout.setOnClickListener(new LedgerDetailClickRelay(this));
        installmentContent.setOnClickListener(new LedgerDetailClickRelay(this));
        cameraLayout.setOnClickListener(new LedgerDetailPhotoListener(this));
        photoAddLayout.setOnClickListener(new LedgerPhotoPickListener(this));
        saveLayout.setOnClickListener(new LedgerDetailSaveListener2(this));
        saveLayout2.setOnClickListener(new LedgerDetailEditClickListener(this));
        deleteLayout.setOnClickListener(new LedgerDetailDeleteListener3(this));
        commentLayout.setOnClickListener(new LedgerDetailFocusListener(this));
        commentDeleteLayout.setOnClickListener(new LedgerDetailClearListener(this));

        inoutTitleLayout.setOnClickListener(new LedgerDetailInoutListener(this));
        payTitleLayout.setOnClickListener(new PaySelectClickListener(this));

        moneyEdit.setOnFocusChangeListener(new LedgerDetailEditFocusListener(this));
        moneyEdit.setOnEditorActionListener(new LedgerDetailEditorActionListener(this));
        titleEdit.setOnEditorActionListener(new LedgerDetailEditActionListener(this));
        moneyEdit.setOnTouchListener(new LedgerDetailEditTouchListener(this));
        titleEdit.addTextChangedListener(new LedgerDetailNameWatcher(this));
        moneyEdit.addTextChangedListener(new DetailEditHintWatcher(this));
        nameFilterCloseText.setOnClickListener(new LedgerDetailClearListener2(this));

        // Existing entry: load the row and fill every field; the else branch below sets up a new
        // entry.
        if(detailIdx > 0)
        {
            ledgerDetail = ledgerDb.getLedgerDetailItem(detailIdx);

            if(ledgerDetail != null)
            {
                // Any failure inside, such as data3, data5 or data7 not parsing as an integer,
                // shows the error toast and closes the screen.
                try
                {
                    titleEdit.setText(ReminderUtils.nvl(ledgerDetail.data10));
                    moneyEdit.setText(ReminderUtils.nvl(ledgerDetail.data9));
                    // The stored amount is raw digits, so it is formatted right after being placed
                    // in the field.
                    formatMoneyField();

                    ledgerIdx    = Integer.parseInt(ledgerDetail.data3);
                    ledgerName = ReminderUtils.nvl(ledgerDetail.data4);

                    inoutIdx     = Integer.parseInt(ledgerDetail.data5);
                    inoutName   = ReminderUtils.nvl(ledgerDetail.data6);

                    payIdx      = Integer.parseInt(ledgerDetail.data7);
                    payName    = ReminderUtils.nvl(ledgerDetail.data8);

                    // The memo section stays hidden unless the stored memo is non-empty.
                    if(!ReminderUtils.nvl(ledgerDetail.data11).equals(""))
                    {
                        commentEdit.setText(ledgerDetail.data11);

                        commentTitleLayout.setVisibility(View.VISIBLE);
                        commentBox.setVisibility(View.VISIBLE);
                    }

                    inoutTitleText.setText(ReminderUtils.nvl(inoutName));
                    inoutTitleText.setTextColor(pointColor);

                    payTitleText.setText(ReminderUtils.nvl(payName));
                    payTitleText.setTextColor(pointColor);

                    // Baselines are taken from the raw stored values, before any display
                    // formatting, because isUnchanged compares against them.
                    originalTitle = ReminderUtils.nvl(ledgerDetail.data10);
                    originalMoney = ReminderUtils.nvl(ledgerDetail.data9);
                    originalComment = ReminderUtils.nvl(ledgerDetail.data11);

                    inoutFlag = ReminderUtils.nvl(ledgerDetail.data23);
                    monthly = ReminderUtils.nvl(ledgerDetail.data25);
                    monthlyTotalPrice = ReminderUtils.nvl(ledgerDetail.data26);
                    payFlag = ReminderUtils.nvl(ledgerDetail.data15);
                    groupIdx = ReminderUtils.nvl(ledgerDetail.data19);
                    startDate = ReminderUtils.nvl(ledgerDetail.data17);
                    endDate = ReminderUtils.nvl(ledgerDetail.data18);
                    originalMonthlyTotal = monthlyTotalPrice;

                    // A copy keeps the date passed in the intent; an edit shows the entry's own
                    // stored date.
                    if(!isCopy)
                    {
                        currentDate = ledgerDetail.data20;
                    }

                    String formatDate = StringUtil.getTitleDateFormat(this, language, currentDate, 0, dateNotiType);
                    dateText.setText(formatDate);

                    // year, month and day follow the entry date here, while a new entry takes them
                    // from today.
                    Calendar cal = ReminderUtils.getDateCal(currentDate);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);


                    // Icons need bgIcon from setThema and reload the category and payment lists
                    // for the lookup.
                    updateInoutIcon(inoutIdx, inoutFlag);
                    updatePayIcon(payIdx);

                    // Installment label, e.g. total "120000" and monthly "3" show the formatted
                    // total, then " / 3" and the monthly string resource.
                    if(!ReminderUtils.nvl(monthlyTotalPrice).equals(""))
                    {
                        String amtText = StringUtil.toMoneyFormat(monthlyTotalPrice);

                        amtText += " / " + monthly + getResources().getString(R.string.monthly);
                        installmentText.setText(amtText);

                        installmentTitleLayout.setVisibility(View.VISIBLE);
                        installmentContent.setVisibility(View.VISIBLE);
                    }

                    // Each photo row maps to a PhotoItem2 with its row id, path (data4) and date
                    // (data5); photoPaths starts as the same paths, so before any edit
                    // deleteRemovedPhotos finds nothing added or removed.
                    ArrayList<PhotoItem> ledgerPhotoArr = ledgerDb.getLedgerPhotoList(detailIdx);
                    PhotoItem2 photoItem = null;

                    for(int i = 0; i < ledgerPhotoArr.size(); i++)
                    {
                        photoItem = new PhotoItem2();

                        photoItem.idx = ledgerPhotoArr.get(i).idx;
                        photoItem.photo = ledgerPhotoArr.get(i).data4;
                        photoItem.regDate = ledgerPhotoArr.get(i).data5;

                        photoItems.add(photoItem);
                    }

                    for(int i = 0; i < photoItems.size(); i++)
                    {
                        photoPaths.add(photoItems.get(i).photo);
                    }

                    // 사진
                    refreshPhotoList();


                    // 신규의 상태가 아니므로 삭제버튼 노출
                    deleteLayout.setVisibility(View.VISIBLE);
                    copyLayout.setVisibility(View.VISIBLE);

                    // 복사하고자 들어온 경우
                    if(isCopy)
                    {
                        // 기존의 IDX 삭제
                        detailIdx = 0;

                        // 삭제, 복사버튼 제거
                        deleteLayout.setVisibility(View.GONE);
                        copyLayout.setVisibility(View.GONE);

                        // 할부 제거
                        monthly = "";
                        monthlyTotalPrice = "";
                        payFlag = "";
                        groupIdx = "";
                        startDate = "";
                        endDate = "";

                        installmentText.setText("");
                        installmentTitleLayout.setVisibility(View.GONE);
                        installmentContent.setVisibility(View.GONE);

                        // 사진 제거
                        photoItems.clear();
                        photoPaths.clear();

                        photoContainer.removeAllViews();
                        photoLayout.setVisibility(View.GONE);
                    }

                    // Rows whose data5 is "-100" open read-only for the amount and the category
                    // and payment pickers.
                    if(ReminderUtils.nvl(ledgerDetail.data5).equals("-100"))
                    {
                        isReadOnly = true;

                        moneyEdit.setEnabled(false);

                        try
                        {
                            if(!ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
                            {
                                // Prefixing the RRGGBB digits with 75 gives Color.parseColor an
                                // alpha byte, so the amount is drawn in a translucent version of
                                // the font color; a malformed color leaves it as it was.
                                int fontColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.replaceAll("#", ""));
                                moneyEdit.setTextColor(fontColor);
                            }
                        }
                        catch (Exception e) {}

                        inoutNextImage.setVisibility(View.GONE);
                        payNextImage.setVisibility(View.GONE);
                    }
                }
                catch(Exception e)
                {
                    StringUtil.showToast(this, getString(R.string.ledger_date_error), Toast.LENGTH_SHORT);

                    finish();
                    overridePendingTransition(0, 0);
                }

            }
        }
        else
        {
            // New entry: restore the category and payment method stored by saveEntry. Each is kept
            // only if its id is above 0 and its name is non-empty; otherwise the id and flag go
            // back to unset rather than keeping half a selection.
            SharedPreferences settings = getSharedPreferences("ledgerOption", MODE_PRIVATE);

            if(settings.getInt("inoutIdx", 0) > 0)
            {
                inoutIdx = settings.getInt("inoutIdx", 0);
                inoutName =  settings.getString("inoutName", "");
                inoutFlag = settings.getString("inoutFlag", "");

                if(!ReminderUtils.nvl(inoutName).equals(""))
                {
                    inoutTitleText.setText(ReminderUtils.nvl(inoutName));
                    inoutTitleText.setTextColor(pointColor);
                    updateInoutIcon(inoutIdx, inoutFlag);
                }
                else
                {
                    inoutIdx = 0;
                    inoutFlag = "";
                }
            }

            if(settings.getInt("payIdx", 0) > 0)
            {
                payIdx = settings.getInt("payIdx", 0);
                payName =  settings.getString("payName", "");

                if(!ReminderUtils.nvl(payName).equals(""))
                {
                    payTitleText.setText(ReminderUtils.nvl(payName));
                    payTitleText.setTextColor(pointColor);
                    updatePayIcon(payIdx);
                }
                else
                {
                    payIdx = 0;
                }
            }

            // Focus goes to the title, and the keyboard runnable is posted to run once the focus
            // change has been handled.
            titleEdit.requestFocus();

            try
            {
                mainHandler.postDelayed(new LedgerDetailKeyboardRunnable(this), 0);
            }
            catch(Exception e)
            {}

            // year, month and day come from today, while the label is built from the currentDate
            // extra.
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            String formatDate = StringUtil.getTitleDateFormat(this, language, currentDate, 0, dateNotiType);
            dateText.setText(formatDate);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ReminderUtils.paymentCheck(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The save helpers clear newPhotoPaths, so after a save nothing is deleted here; when the
        // screen is left without saving, every file the cropper produced in this session is
        // removed.
        if(newPhotoPaths.size() > 0)
        {
            // 임시로 등록된 파일들 중... 실제 기록된 내역에 없는 경우 파일 삭제처리
            for(int i=0; i < newPhotoPaths.size(); i++)
            {
                StringUtil.fileDelete(newPhotoPaths.get(i));
            }
        }
    }
    
    // 뒤로가기 버튼 눌러 종료
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 뒤로가기 버튼음 눌렀을 때 처리
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back first closes an open name filter that has items, by clicking its close text,
            // and consumes the key; otherwise, or if that check throws, it asks confirmExit.
            try
            {
                if(nameFilterLayout.getVisibility() == View.VISIBLE)
                {
                    if(nameFilterItems != null && nameFilterItems.getChildCount() > 0)
                    {
                        nameFilterCloseText.performClick();
                        return true;
                    }
                }
            }
            catch(Exception e) {   }

            confirmExit();
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            // The menu key is consumed so it does nothing on this screen.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves focus to the amount field, then shows the keyboard from a runnable posted on the main
     * handler, so it runs after the focus change; a failed post is ignored.
     */
    public static void requestMoneyFocus(LedgerDetailEditActivity activity) {
        activity.moneyEdit.requestFocus();
        try {
            activity.mainHandler.postDelayed(new ShowKeyboardRunnable(activity), 0);
        } catch (Exception ignored) {
        }
    }
    /**
     * Finishes at once when nothing changed; otherwise a dialog asks first, where OK finishes and
     * cancel only dismisses.
     */
    public final void confirmExit() {
        if (!isUnchanged()) {
            new AlertDialog.Builder(this, R.style.AppDialog)
                    .setMessage(R.string.edit_back_msg)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        } else {
            finish();
        }
    }
    /**
     * For a new entry any non-empty title, amount or memo counts as a change, so an amount of "0"
     * does too. For an existing one the fields are compared with the stored values: a field
     * showing "12,000" against a stored "12000" strips to "12000" and matches. In both cases a
     * photo change or installment result also counts.
     */
    public final boolean isUnchanged() {
        if (detailIdx == 0) {
            boolean check = true;
            if (!(ReminderUtils.nvl(titleEdit.getText().toString()).equals("")))
                check = false;
            if (!(ReminderUtils.nvl(moneyEdit.getText().toString()).equals("")))
                check = false;
            if (!ReminderUtils.nvl(commentEdit.getText().toString()).equals(""))
                check = false;
            if (photoChanged)
                check = false;
            if (monthlySet)
                check = false;
            return check;
        } else {
            boolean check = true;
            if (!(ReminderUtils.nvl(titleEdit.getText().toString()).equals(ReminderUtils.nvl(originalTitle))))
                check = false;
            if (!(ReminderUtils.nvl(moneyEdit.getText().toString().replaceAll(",", "")).equals(ReminderUtils.nvl(originalMoney))))
                check = false;
            if (!(ReminderUtils.nvl(commentEdit.getText().toString()).equals(ReminderUtils.nvl(originalComment))))
                check = false;
            if (photoChanged)
                check = false;
            if (monthlySet)
                check = false;
            return check;
        }
    }
    /**
     * Updates an existing entry: requires ledgerDetail to be loaded, i.e. detailIdx above 0. The
     * amount loses commas and outer spaces, so " 12,000 " is stored as "12000", and data21 is
     * stamped with the current time. The helper then reconciles photos, remembers the choices,
     * refreshes the widgets, returns RESULT_OK and closes the screen.
     */
    public static void saveEntry(LedgerDetailEditActivity activity) {
        String money = ReminderUtils.nvl(activity.moneyEdit.getText().toString()).replaceAll(",", "").trim();
        activity.ledgerDetail.data3 = activity.ledgerIdx + "";
        activity.ledgerDetail.data4 = activity.ledgerName;
        activity.ledgerDetail.data5 = activity.inoutIdx + "";
        activity.ledgerDetail.data6 = activity.inoutName;
        activity.ledgerDetail.data7 = activity.payIdx + "";
        activity.ledgerDetail.data8 = activity.payName;
        activity.ledgerDetail.data9 = money;
        activity.ledgerDetail.data10 = ReminderUtils.nvl(activity.titleEdit.getText().toString());
        activity.ledgerDetail.data11 = ReminderUtils.nvl(activity.commentEdit.getText().toString());
        activity.ledgerDetail.data20 = activity.currentDate;
        activity.ledgerDetail.data21 = StringUtil.dtCurrent();
        activity.ledgerDetail.data23 = activity.inoutFlag;
        activity.ledgerDetail.data25 = ReminderUtils.nvl(activity.monthly);
        activity.ledgerDetail.data26 = ReminderUtils.nvl(activity.monthlyTotalPrice);
        activity.ledgerDb.ledgerDetailUpdate(activity.ledgerDetail);
        // deleteRemovedPhotos drops rows and files for photos taken off the screen and returns the
        // newly added paths, which are linked here to this entry's row id.
        ArrayList<String> deleted = activity.deleteRemovedPhotos();
        for (int i = 0; i < deleted.size(); i++) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.data1 = "LEDGER_PHOTO";
            photoItem.data2 = "LEDGER_PHOTO_INFO";
            photoItem.data3 = activity.detailIdx + "";
            photoItem.data4 = deleted.get(i);
            photoItem.data5 = StringUtil.dtCurrent();
            activity.ledgerDb.setMultiInfo4(photoItem);
        }
        activity.newPhotoPaths.clear();
        // These keys are read back by onCreate when a new entry starts, so the next entry opens
        // with the same category and payment method; commit writes them before the screen
        // finishes.
        SharedPreferences settings = activity.getSharedPreferences("ledgerOption", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("inoutIdx", activity.inoutIdx);
        editor.putInt("payIdx", activity.payIdx);
        editor.putString("inoutName", activity.inoutName);
        editor.putString("payName", activity.payName);
        editor.putString("inoutFlag", activity.inoutFlag);
        editor.commit();
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        activity.widgetUpdate();
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }

    /**
     * Inserts one new entry on the given date and links its photos; it neither shows a message nor
     * closes the screen. The order value is the date's current maximum plus one, so a maximum of 4
     * gives "5". Single quotes in the ledger, category, payment, title and memo text are passed
     * through setSinglequoteReplace_String before the insert.
     */
    public static void insertSingleEntry(LedgerDetailEditActivity activity, String today, boolean repeatFlag) {
        int detailLastOrder = activity.ledgerDb.getLedgerDetailMaxOrder(today);
        String money = ReminderUtils.nvl(activity.moneyEdit.getText().toString()).replaceAll(",", "").trim();
        PhotoItem photoItem = new PhotoItem();
        photoItem.data1 = "LEDGER_DETAIL";
        photoItem.data2 = "LEDGER_DETAIL_INFO";
        photoItem.data3 = activity.ledgerIdx + "";
        photoItem.data4 = activity.ledgerName;
        photoItem.data5 = activity.inoutIdx + "";
        photoItem.data6 = activity.inoutName;
        photoItem.data7 = activity.payIdx + "";
        photoItem.data8 = activity.payName;
        photoItem.data9 = money;
        photoItem.data10 = ReminderUtils.nvl(activity.titleEdit.getText().toString());
        photoItem.data11 = ReminderUtils.nvl(activity.commentEdit.getText().toString());
        photoItem.data12 = "";
        photoItem.data13 = "";
        photoItem.data14 = "";
        photoItem.data15 = "";
        photoItem.data16 = "";
        photoItem.data17 = "";
        photoItem.data18 = "";
        photoItem.data19 = "";
        photoItem.data20 = today;
        photoItem.data21 = StringUtil.dtCurrent();
        photoItem.data22 = detailLastOrder + 1 + "";
        photoItem.data23 = activity.inoutFlag;
        photoItem.data24 = "";
        photoItem.data25 = ReminderUtils.nvl(activity.monthly);
        photoItem.data26 = ReminderUtils.nvl(activity.monthlyTotalPrice);
        photoItem.data4 = StringUtil.setSinglequoteReplace_String(photoItem.data4);
        photoItem.data6 = StringUtil.setSinglequoteReplace_String(photoItem.data6);
        photoItem.data8 = StringUtil.setSinglequoteReplace_String(photoItem.data8);
        photoItem.data10 = StringUtil.setSinglequoteReplace_String(photoItem.data10);
        photoItem.data11 = StringUtil.setSinglequoteReplace_String(photoItem.data11);
        activity.ledgerDb.setMultiInfo4(photoItem);
        // The new row's id is read back as the last inserted id, so nothing else may insert a
        // detail row between the insert and this read.
        int detailIdx = activity.ledgerDb.getLedgerDetailLastIdx();
        ArrayList<String> photosToLink;
        photosToLink = activity.deleteRemovedPhotos();
        int i;
        // With repeatFlag, every path on screen is linked as well, in addition to the new paths
        // returned by deleteRemovedPhotos.
        if (repeatFlag) {
            for (i = 0; i < activity.photoPaths.size(); i++) {
                photosToLink.add(activity.photoPaths.get(i));
            }
        }
        for (i = 0; i < photosToLink.size(); i++) {
            PhotoItem photoItem2 = new PhotoItem();
            photoItem2.data1 = "LEDGER_PHOTO";
            photoItem2.data2 = "LEDGER_PHOTO_INFO";
            photoItem2.data3 = detailIdx + "";
            photoItem2.data4 = photosToLink.get(i);
            photoItem2.data5 = StringUtil.dtCurrent();
            activity.ledgerDb.setMultiInfo4(photoItem2);
        }
        activity.newPhotoPaths.clear();
    }
    /**
     * Inserts the first entry on the given date and, when both installment total and month count
     * are set, adds one more row per remaining month. Each extra row carries "MONTHLY" in data15,
     * the start and end dates and the first row's id in data19, and the first row gets the same
     * group info through ledgerDetailGroupInfoUpdate. Text fields are stored as typed here, with
     * no quote replacement.
     */
    public static void insertRepeatingEntries(LedgerDetailEditActivity activity, String today, boolean repeatFlag) {
        int detailLastOrder = activity.ledgerDb.getLedgerDetailMaxOrder(today);
        String money = ReminderUtils.nvl(activity.moneyEdit.getText().toString()).replaceAll(",", "").trim();

        PhotoItem photoItem = new PhotoItem();
        photoItem.data1 = "LEDGER_DETAIL";
        photoItem.data2 = "LEDGER_DETAIL_INFO";
        photoItem.data3 = activity.ledgerIdx + "";
        photoItem.data4 = activity.ledgerName;
        photoItem.data5 = activity.inoutIdx + "";
        photoItem.data6 = activity.inoutName;
        photoItem.data7 = activity.payIdx + "";
        photoItem.data8 = activity.payName;
        photoItem.data9 = money;
        photoItem.data10 = ReminderUtils.nvl(activity.titleEdit.getText().toString());
        photoItem.data11 = ReminderUtils.nvl(activity.commentEdit.getText().toString());
        photoItem.data12 = "";
        photoItem.data13 = "";
        photoItem.data14 = "";
        photoItem.data15 = "";
        photoItem.data16 = "";
        photoItem.data17 = "";
        photoItem.data18 = "";
        photoItem.data19 = "";
        photoItem.data20 = today;
        photoItem.data21 = StringUtil.dtCurrent();
        photoItem.data22 = detailLastOrder + 1 + "";
        photoItem.data23 = activity.inoutFlag;
        photoItem.data24 = "";
        photoItem.data25 = ReminderUtils.nvl(activity.monthly);
        photoItem.data26 = ReminderUtils.nvl(activity.monthlyTotalPrice);
        activity.ledgerDb.setMultiInfo4(photoItem);
        int detailIdx = activity.ledgerDb.getLedgerDetailLastIdx();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<Integer> idxes = new ArrayList<>();
        try {
            if (!ReminderUtils.nvl(activity.monthlyTotalPrice).equals("") && !ReminderUtils.nvl(activity.monthly).equals("")) {
                activity.ledgerDb.ledgerDetailGroupInfoUpdate(detailIdx, "MONTHLY", activity.startDate, activity.endDate);
                // A month count of 3 leaves 2 extra rows; each is placed 1, then 2 months after
                // startDate, and the first row keeps the given date rather than startDate.
                int monthly = Integer.parseInt(activity.monthly);
                monthly--;
                int loop = 0;
                while (loop < monthly) {
                    // Every month is added to a fresh calendar built from startDate, so an earlier
                    // month's date never shifts the ones after it.
                    Calendar cal = ReminderUtils.getDateCal(activity.startDate);
                    cal.add(Calendar.MONTH, loop + 1);
                    String date = cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DATE));

                    // 해당 월에 없는 날짜라면 그 달의 마지막 날로 맞춘다
                    try {
                        // When the built date does not pass validationDate, its day is replaced by
                        // the month's last day from getMonthLastDay; a failure in that check keeps
                        // the built date.
                        boolean check = StringUtil.validationDate(date);
                        if (!check) {
                            date = cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + ReminderUtils.getMonthLastDay(cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1));
                        }
                    } catch (Exception ex) {
                    }
                    // Each extra row gets its own order value, one above the maximum already
                    // stored for its date.
                    int nextOrder = activity.ledgerDb.getLedgerDetailMaxOrder(date);
                    PhotoItem photoItem2 = new PhotoItem();
                    photoItem2.data1 = "LEDGER_DETAIL";
                    photoItem2.data2 = "LEDGER_DETAIL_INFO";
                    photoItem2.data3 = activity.ledgerIdx + "";
                    photoItem2.data4 = activity.ledgerName;
                    photoItem2.data5 = activity.inoutIdx + "";
                    photoItem2.data6 = activity.inoutName;
                    photoItem2.data7 = activity.payIdx + "";
                    photoItem2.data8 = activity.payName;
                    photoItem2.data9 = money;
                    photoItem2.data10 = ReminderUtils.nvl(activity.titleEdit.getText().toString());
                    photoItem2.data11 = ReminderUtils.nvl(activity.commentEdit.getText().toString());
                    photoItem2.data12 = "";
                    photoItem2.data13 = "";
                    photoItem2.data14 = "";
                    photoItem2.data15 = "MONTHLY";
                    photoItem2.data16 = "";
                    photoItem2.data17 = activity.startDate;
                    photoItem2.data18 = activity.endDate;
                    photoItem2.data19 = detailIdx + "";
                    photoItem2.data20 = date;
                    photoItem2.data21 = StringUtil.dtCurrent();
                    photoItem2.data22 = nextOrder + 1 + "";
                    photoItem2.data23 = activity.inoutFlag;
                    photoItem2.data24 = "";
                    photoItem2.data25 = ReminderUtils.nvl(activity.monthly);
                    photoItem2.data26 = ReminderUtils.nvl(activity.monthlyTotalPrice);
                    activity.ledgerDb.setMultiInfo4(photoItem2);
                    // Row id and date are recorded in step so the photo loop below can give every
                    // extra row its photos.
                    idxes.add(activity.ledgerDb.getLedgerDetailLastIdx());
                    dates.add(date);
                    loop++;
                }
            }
        } catch (Exception ex) {
        }

        // Photos are linked to the first row exactly as in insertSingleEntry.
        ArrayList<String> photosToLink = activity.deleteRemovedPhotos();
        int i;
        if (repeatFlag) {
            for (i = 0; i < activity.photoPaths.size(); i++) {
                photosToLink.add(activity.photoPaths.get(i));
            }
        }

        for (int i2 = 0; i2 < photosToLink.size(); i2++) {
            PhotoItem photoItem2 = new PhotoItem();
            photoItem2.data1 = "LEDGER_PHOTO";
            photoItem2.data2 = "LEDGER_PHOTO_INFO";
            photoItem2.data3 = detailIdx + "";
            photoItem2.data4 = photosToLink.get(i2);
            photoItem2.data5 = StringUtil.dtCurrent();
            activity.ledgerDb.setMultiInfo4(photoItem2);
        }

        // Every extra row gets the same photo paths; unlike the first row, these photo rows store
        // the entry's date in data5 instead of the current time.
        if (dates.size() > 0 && dates.size() == idxes.size()) {
            for (i = 0; i < dates.size(); i++) {
                for (int j = 0; j < photosToLink.size(); j++) {
                    PhotoItem photoItem3 = new PhotoItem();
                    photoItem3.data1 = "LEDGER_PHOTO";
                    photoItem3.data2 = "LEDGER_PHOTO_INFO";
                    photoItem3.data3 = idxes.get(i) + "";
                    photoItem3.data4 = photosToLink.get(j);
                    photoItem3.data5 = dates.get(i);
                    activity.ledgerDb.setMultiInfo4(photoItem3);
                }
            }
        }
        activity.newPhotoPaths.clear();
    }
    /**
     * Reconciles photos at save time and returns the paths that still need photo rows. Example:
     * stored A and B, on screen A and C, cropped this session C and D. C is returned as new; B's
     * row is deleted and its file too when only that row used it; D was never kept, so its file
     * goes. Any failure is swallowed and the list built so far is returned.
     */
    public final ArrayList<String> deleteRemovedPhotos() {
        ArrayList<String> ledgerPhotoPath = new ArrayList<String>();

        int i, r;
        boolean deleteCheck;
        ArrayList<Integer> deleteIdx = new ArrayList<Integer>();
        ArrayList<String> deleteFile = new ArrayList<String>();

        try {
            // 기존 사진 정보에 없는 신규 사진 목록 추출
            for (i = 0; i < photoPaths.size(); i++) {
                deleteCheck = true;
                for (r = 0; r < photoItems.size(); r++) {
                    if (photoPaths.get(i).equals(photoItems.get(r).photo)) {
                        deleteCheck = false;
                        break;
                    }
                }

                if (deleteCheck == true) {
                    ledgerPhotoPath.add(photoPaths.get(i));
                }
            }


            // 기존 사진 정보에 있는 목록을 기준으로, 저장 목록과 비교하여 없는 경우에는 DELETE 처리
            for (i = 0; i < photoItems.size(); i++) {
                deleteCheck = false;
                for (r = 0; r < photoPaths.size(); r++) {
                    if (photoItems.get(i).photo.equals(photoPaths.get(r))) {
                        deleteCheck = true;
                        break;
                    }
                }

                if (deleteCheck == false) {
                    deleteIdx.add(photoItems.get(i).idx);
                    deleteFile.add(photoItems.get(i).photo);
                }
            }

            // 신규로 등록된 사진 목록(임시) 과 실제 저장목록을 비교하여... 이에 사용되지 않은 사진은 delete 처리된 파일과 함께 최종적으로 삭제한다.
            ArrayList<String> unusedNewPhotos = new ArrayList<String>();
            for (i = 0; i < newPhotoPaths.size(); i++) {
                deleteCheck = false;
                for (r = 0; r < ledgerPhotoPath.size(); r++) {
                    if (newPhotoPaths.get(i).equals(ledgerPhotoPath.get(r))) {
                        deleteCheck = true;
                        break;
                    }
                }

                if (deleteCheck == false) {
                    unusedNewPhotos.add(newPhotoPaths.get(i));
                }
            }

            // The use count is taken before the row is deleted, so a count of 1 means this row was
            // the file's only user and the file can go with it.
            for (i = 0; i < deleteIdx.size(); i++) {
                if (ledgerDb.getUseLedgerPhotoCount(deleteFile.get(i)) == 1) {
                    StringUtil.fileDelete(deleteFile.get(i));
                }
                ledgerDb.deleteLedgerPhoto(deleteIdx.get(i));
            }

            // A candidate can still be on screen when its path equals an already stored photo;
            // such files are kept, and only the ones absent from the screen are deleted.
            for (i = 0; i < unusedNewPhotos.size(); i++) {

                // 마지막 확인으로 확실히 삭제해도 되는 파일이라면...
                deleteCheck = false;
                for (r = 0; r < photoPaths.size(); r++) {
                    if (ReminderUtils.nvl(unusedNewPhotos.get(i)).equals(ReminderUtils.nvl(photoPaths.get(r)))) {
                        deleteCheck = true;
                    }
                }

                if (deleteCheck == false) {
                    StringUtil.fileDelete(unusedNewPhotos.get(i));
                }
            }

            // 이미 등록되어 있던 수정된 사진인 경우인데.... 만일 다른 사용처가 없다면 삭제처리
            for (i = 0; i < replacedPhotoPaths.size(); i++) {
                // The replaced row was already deleted above, so the file goes only when no
                // stored row refers to it any more.
                if (ledgerDb.getUseLedgerPhotoCount(replacedPhotoPaths.get(i)) == 0) {
                    StringUtil.fileDelete(replacedPhotoPaths.get(i));
                }
            }
        } catch (Exception ex) {
        }
        return ledgerPhotoPath;
    }

    /**
     * Broadcasts an app widget update carrying every WidgetLedgerProvider widget id, so each
     * ledger widget redraws with the saved data; errors are ignored.
     */
    public final void widgetUpdate() {

        try {
            Intent it = new Intent(LedgerDetailEditActivity.this, WidgetLedgerProvider.class);
            it.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            ComponentName thisName = new ComponentName(getApplication(), WidgetLedgerProvider.class);
            int[] appWidgetIds = widgetManager.getAppWidgetIds(thisName);
            it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            sendBroadcast(it);
        }
        catch (Exception e) { }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled child screen leaves every field as it
        // was.
        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
                // Category result: id, name and in/out flag come back together, and the icon is
                // looked up again for the new id.
                case 100:
                    inoutIdx = data.getIntExtra("idx", 0);
                    inoutName = data.getStringExtra("name");
                    inoutFlag = data.getStringExtra("inoutFlag");

                    inoutTitleText.setText(ReminderUtils.nvl(inoutName));
                    inoutTitleText.setTextColor(pointColor);

                    updateInoutIcon(inoutIdx, inoutFlag);

                    break;
                // Payment result: id and name, then the payment icon is looked up again.
                case 200:
                    payIdx = data.getIntExtra("idx", 0);
                    payName = data.getStringExtra("name");

                    payTitleText.setText(ReminderUtils.nvl(payName));
                    payTitleText.setTextColor(pointColor);

                    updatePayIcon(payIdx);

                    break;
                // Photo result. With isEdit the new path takes the old one's place: with [A, B,
                // C], editPhotoPos 1 and new path N, add gives [A, N, B, C] and removing index 2
                // gives [A, N, C], while B is kept in replacedPhotoPaths.
                case 300:
                {
                    String path = data.getStringExtra("imagePath");
                    boolean isEdit = data.getBooleanExtra("isEdit", false);
                    if(isEdit)
                    {
                        replacedPhotoPaths.add(photoPaths.get(editPhotoPos));

                        photoPaths.add(editPhotoPos, path);
                        photoPaths.remove(editPhotoPos + 1);
                    }
                    else
                    {
                        photoPaths.add(path);
                    }

                    // 임시 보관 (사진등록을 취소한 경우 지우기 위해!!!)
                    newPhotoPaths.add(path);

                    refreshPhotoList();
                    photoChanged = true;
                }

                break;
                // Handled the same way as 300; this is also the request code used when a photo is
                // sent to the cropper from this screen.
                case 400:
                {
                    String path = data.getStringExtra("imagePath");
                    boolean isEdit = data.getBooleanExtra("isEdit", false);
                    if(isEdit)
                    {
                        replacedPhotoPaths.add(photoPaths.get(editPhotoPos));

                        photoPaths.add(editPhotoPos, path);
                        photoPaths.remove(editPhotoPos + 1);
                    }
                    else
                    {
                        photoPaths.add(path);
                    }

                    // 임시 보관 (사진등록을 취소한 경우 지우기 위해!!!)
                    newPhotoPaths.add(path);

                    refreshPhotoList();
                    photoChanged = true;
                }

                break;
                // Camera result: the photo goes to the cropper with request 400, so the cropped
                // file arrives through the branch above.
                case 500:
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        Intent intent = new Intent(this, CropperActivitry.class);
                        intent.putExtra("photoUri", cameraUri);
                        intent.putExtra("orientation", Integer.parseInt("0"));
                        startActivityForResult(intent, 400);
                    }
                    else
                    {
                        // Below Android 10 the photo path comes from the "cameraInfo" preferences,
                        // and the media scanner is run on the file before cropping.
                        SharedPreferences settings = getSharedPreferences("cameraInfo", MODE_PRIVATE);
                        cameraPhotoPath = settings.getString("photo", "");

                        int startIdx = cameraPhotoPath.lastIndexOf("/");
                        cameraPhotoName = cameraPhotoPath.substring(startIdx + 1);

                        File file = new File(cameraPhotoPath);
                        new MediaScanner(getApplicationContext(), file);

                        File sourceFile = new File(cameraPhotoPath);
                        Uri uri = Uri.fromFile(sourceFile);

                        Intent intent = new Intent(this, CropperActivitry.class);
                        intent.putExtra("photoUri", uri);
                        intent.putExtra("orientation", Integer.parseInt("0"));
                        startActivityForResult(intent, 400);
                    }

                    break;
                // Installment result: the amount field shows the per-month price, and the
                // installment label shows the total followed by " / " and the month count.
                case 600:
                {
                    monthlyTotalPrice = data.getStringExtra("monthlyTotalPrice");
                    monthly = data.getStringExtra("monthly");
                    String monthlyPrice = data.getStringExtra("monthlyPrice");
                    startDate = data.getStringExtra("startDate");
                    endDate = data.getStringExtra("endDate");

                    moneyEdit.setText(StringUtil.toMoneyFormat(monthlyPrice));
                    if(!ReminderUtils.nvl(monthlyTotalPrice).equals(""))
                    {
                        String amtText = StringUtil.toMoneyFormat(monthlyTotalPrice);

                        amtText += " / " + monthly + getResources().getString(R.string.monthly);
                        installmentText.setText(amtText);

                        installmentTitleLayout.setVisibility(View.VISIBLE);
                        installmentContent.setVisibility(View.VISIBLE);
                    }

                    monthlySet = true;
                }

                break;
                // Only the label is rewritten, with the month count first and then the formatted
                // price, and only when a price came back; the stored installment values stay as
                // they were.
                case 700:
                {
                    String monthlyPrice = data.getStringExtra("monthlyPrice");

                    if(!ReminderUtils.nvl(monthlyPrice).equals(""))
                    {
                        String addText = monthly + getResources().getString(R.string.monthly) + " / " + StringUtil.toMoneyFormat(monthlyPrice);
                        installmentText.setText(addText);
                    }

                    monthlySet = true;
                }
                break;
                // Ledger result: the new id and name replace the old ones, and the group dot takes
                // the returned color; a missing color or a background that is not a
                // GradientDrawable leaves the dot unchanged.
                case 800:
                    ledgerIdx = data.getIntExtra("ledgerIdx", 0);
                    ledgerName = data.getStringExtra("ledger");
                    String ledgerColor = data.getStringExtra("ledgerColor");

                    try
                    {
                        GradientDrawable gd = (GradientDrawable) groupImage.getBackground();
                        gd.setColor(Color.parseColor(ledgerColor));
                    }
                    catch(Exception e) { }

                    groupText.setText(ReminderUtils.nvl(ledgerName));

                    if(originalLedgerIdx != ledgerIdx)
                    {
                        if(app != null)
                            app.isLedgerUpdate = true;
                    }

                    break;
            }
        }
    }

    /**
     * Returns true when storage write access is already granted. Otherwise both branches send the
     * same request with code 3000 and return false at once, without waiting for the answer.
     */
    public boolean checkPermission()
    {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE);

        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.WRITE_EXTERNAL_STORAGE))
            {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 3000);
            }
            else
            {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 3000);
            }
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
     * Same pattern for the camera permission, using request code 5000.
     */
    public boolean checkPermissionCamera()
    {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permission.CAMERA);

        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA))
            {
                ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, 5000);
            }
            else
            {
                ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, 5000);
            }
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
     * Hides the keyboard through the window tokens of both the title and memo fields, so it closes
     * whichever of them holds focus.
     */
    public final void hideKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
    }

    /**
     * Strips commas and formats the amount again with toMoneyFormat; an empty field is left
     * untouched.
     */
    public final void formatMoneyField()
    {
        String money = moneyEdit.getText().toString();
        money = money.replaceAll(",", "");

        if(!ReminderUtils.nvl(money).equals(""))
        {
            money = StringUtil.toMoneyFormat(money);
            moneyEdit.setText(money);
        }
    }

    /**
     * Shows the icon of the category whose row id matches checkIdx, reloading the list first. If
     * no row matches, such as id 0, a generic income or outcome icon is chosen from the flag, in
     * the _w variant when bgIcon is 0.
     */
    public final void updateInoutIcon(int checkIdx, String inoutFlag)
    {
        boolean checkFinded = false;

        inoutList = ledgerDb.getLedgerInoutList("");

        for(int i = 0; i < inoutList.size(); i++)
        {
            if (checkIdx == inoutList.get(i).idx)
            {
                inoutTitleImage.setImageResource(ReminderUtils.setLedgerInoutIcon(this, ReminderUtils.nvl(inoutList.get(i).data7), bgIcon, ReminderUtils.nvl(inoutFlag)));
                checkFinded = true;
                break;
            }
        }

        if(!checkFinded)
        {
            if(bgIcon == 0)
            {
                if(ReminderUtils.nvl(inoutFlag).equals("IN"))
                    inoutTitleImage.setImageResource(R.drawable.income_w);
                else
                    inoutTitleImage.setImageResource(R.drawable.outcome_w);
            }
            else
            {
                if(ReminderUtils.nvl(inoutFlag).equals("IN"))
                    inoutTitleImage.setImageResource(R.drawable.income_b);
                else
                    inoutTitleImage.setImageResource(R.drawable.outcome_b);
            }
        }
    }

    /**
     * Same lookup for the payment method; when no row matches, the generic payment icon is used,
     * in the _w variant when bgIcon is 0.
     */
    public final void updatePayIcon(int checkIdx)
    {
        boolean checkFinded = false;

        payList = ledgerDb.getLedgerPayList();

        for(int i=0; i < payList.size(); i++)
        {
            if(checkIdx == payList.get(i).idx)
            {
                payTitleImage.setImageResource(ReminderUtils.setLedgerPayIcon(this, ReminderUtils.nvl(payList.get(i).data7), bgIcon));
                checkFinded = true;
                break;
            }
        }

        if(!checkFinded)
        {
            if(bgIcon == 0)
            {
                payTitleImage.setImageResource(R.drawable.pay_w);
            }
            else
            {
                payTitleImage.setImageResource(R.drawable.pay);
            }
        }
    }

    /**
     * Rebuilds the whole photo strip from photoPaths, so every add, replace or delete calls it
     * again and item positions are renumbered. The section is hidden when the list is empty.
     */
    public final void refreshPhotoList()
    {
        photoContainer.removeAllViews();

        View photoItem;
        RadiusImageView ivPhoto;
        RelativeLayout rlPhoto;
        ImageView ivDel;

        if(photoPaths.size() > 0)
        {
            photoLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            photoLayout.setVisibility(View.GONE);
        }
        for(int i = 0; i < photoPaths.size(); i++)
        {
            final String photoPath = photoPaths.get(i);

            photoItem = getLayoutInflater().inflate(R.layout.add_photo_item, null);

            rlPhoto = photoItem.findViewById(R.id.rl_photo);
            ivPhoto = photoItem.findViewById(R.id.iv_photo);
            final RelativeLayout rlDel = photoItem.findViewById(R.id.rl_del);
            ivDel = photoItem.findViewById(R.id.iv_del);

            // Each item frame is set to 100 by 90 dp, converted to pixels for this screen.
            rlPhoto.setLayoutParams(new LinearLayout.LayoutParams((int)StringUtil.convertDpToPixel(100, this), (int)StringUtil.convertDpToPixel(90, this)));
            Glide.with(this).load("file://" + photoPath).apply(new RequestOptions().override(300, 300)
                    .dontTransform()).into(ivPhoto);

            // The tag carries the item's path, which the delete handler reads back instead of
            // relying on a captured index.
            rlDel.setTag(photoPaths.get(i));

            final int position = i;

            ivPhoto.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View p1)
                {
                    // Paths containing "PAINT_" open in the photo viewer as a single item instead
                    // of going to the cropper, and editPhotoPos is reset to 0.
                    if(ReminderUtils.nvl(photoPath).indexOf("PAINT_") > -1)
                    {
                        editPhotoPos = 0;
                        ArrayList<PhotoItem2> viewerItems = new ArrayList<PhotoItem2>();
                        PhotoItem2 viewerItem = new PhotoItem2();
                        viewerItem.photo = photoPath;
                        viewerItems.add(viewerItem);

                        Intent it = new Intent(LedgerDetailEditActivity.this, PhotoDetailActivity.class);
                        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        it.putExtra("photoItemArr", viewerItems);
                        it.putExtra("pos", 0);
                        startActivity(it);
                    }
                    else
                    {
                        // Other photos go to the cropper in edit mode; the request-400 result then
                        // replaces the path at this position.
                        editPhotoPos = position;
                        File sourceFile = new File(photoPath);
                        Uri uri = Uri.fromFile(sourceFile);

                        Intent intent = new Intent(LedgerDetailEditActivity.this, CropperActivitry.class);
                        intent.putExtra("photoUri", uri);
                        intent.putExtra("orientation", Integer.parseInt("0"));
                        intent.putExtra("isEdit", true);
                        startActivityForResult(intent, 400);
                    }
                }
            });

            rlDel.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View p1)
                {
                    // Removes every entry equal to the tagged path, so duplicate paths all
                    // disappear at once, then redraws and marks photos as changed.
                    String pathStr = "";

                    if(rlDel.getTag() != null && !ReminderUtils.nvl(rlDel.getTag().toString()).equals(""))
                        pathStr = rlDel.getTag().toString();

                    try
                    {
                        Iterator<String> iterator = photoPaths.iterator();
                        while (iterator.hasNext())
                        {
                            if (ReminderUtils.nvl(iterator.next()).equals(pathStr))
                            {
                                iterator.remove();
                            }
                        }
                    }
                    catch(Exception e) { }

                    refreshPhotoList();

                    photoChanged = true;
                }
            });

            photoContainer.addView(photoItem);
        }
    }

    /**
     * Assigned in onCreate before setThema, which recolors its background.
     */
    public LinearLayout stickerLayout;

    /**
     * Applies the user's theme from AppSettings to the window, backgrounds, fonts, text colors and
     * icons, and sets bgIcon, topBgIcon, fontColor, pointColor and dateNotiType for the rest of
     * the class. The first color parses are outside any try block, so the theme color strings must
     * be valid.
     */
    public final void setThema()
    {
        // 기본, 포인트, 링크, box 투명 색상
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int linkColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;

        topBgIcon = AppSettings.getInstance().topBgIcon;
        bgIcon = AppSettings.getInstance().bgIcon;
        dateNotiType = AppSettings.getInstance().dateNotiType;

        try
        {
            int sdkInt = Build.VERSION.SDK_INT;

            Window window = getWindow();
            // The window draws its own system bar background, so the status bar takes the header
            // color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // From Android 11 the light status-bar look is set through WindowInsetsController,
            // before that through the system UI flag. statusBarFontColor 1 asks for the light
            // appearance, which draws dark status icons.
            if(sdkInt >= Build.VERSION_CODES.R)
            {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();

                if(statusBarFontColor == 1)
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                else
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
            else
            {
                if(statusBarFontColor == 1)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        catch(Exception e) { }


        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        try
        {
            // Rounded backgrounds are recolored only when they are GradientDrawables; otherwise
            // the cast fails and the step is skipped.
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(bgColor);
        }
        catch(Exception e) { }

        try
        {
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        }
        catch(Exception e) { }

        // Bold font for the title and amount, regular for the other labels and fields.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontTypeBold(this, titleEdit);
        ReminderUtils.setFontTypeBold(this, moneyEdit);

        ReminderUtils.setFontType(this, commentTitleText);
        ReminderUtils.setFontType(this, commentEdit);

        ReminderUtils.setFontType(this, inoutTitleText);
        ReminderUtils.setFontType(this, payTitleText);
        ReminderUtils.setFontType(this, nameFilterCloseText);

        ReminderUtils.setFontType(this, installmentText);
        ReminderUtils.setFontType(this, installmentTitleText);

        ReminderUtils.setFontType(this, groupText);
        ReminderUtils.setFontType(this, dateText);

        titleText.setTextColor(topFontColor);
        titleEdit.setTextColor(fontColor);

        commentTitleText.setTextColor(pointColor);
        commentEdit.setTextColor(fontColor);

        moneyEdit.setTextColor(fontColor);
        nameFilterCloseText.setTextColor(fontColor);

        installmentText.setTextColor(fontColor);
        installmentTitleText.setTextColor(pointColor);

        groupText.setTextColor(fontColor);
        inoutTitleText.setTextColor(pointColor);
        payTitleText.setTextColor(pointColor);
        dateText.setTextColor(pointColor);

        // HINT - 가이드 색상
        hintColor = DEFAULT_INT;

        try
        {
            // Hint color: the font color's digits after "#" get alpha 75, so "#336699" becomes
            // "#75336699"; if that fails, the disabled text color resource is used.
            hintColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.substring(1, AppSettings.getInstance().fontColor.length()));
        }
        catch(Exception e)
        {
            hintColor = StringUtil.getColor(this, R.color.disableTextColor);
        }
        
        titleEdit.setHintTextColor(hintColor);
        moneyEdit.setHintTextColor(hintColor);
        commentEdit.setHintTextColor(hintColor);

        // 배경색상에 따른 아이콘 처리
        if(topBgIcon == 0)
        {
            backImage.setImageResource(R.drawable.back_w);
            saveImage.setImageResource(R.drawable.save_w);

            if(fromNotification)
                backImage.setImageResource(R.drawable.home_w);
        }
        else
        {
            backImage.setImageResource(R.drawable.back);
            saveImage.setImageResource(R.drawable.save);

            if(fromNotification)
                backImage.setImageResource(R.drawable.home);
        }

        if(bgIcon == 0)
        {
            commentTitleImage.setImageResource(R.drawable.memo_w);
            commentDeleteImage.setImageResource(R.drawable.delete2_w);

            inoutTitleImage.setImageResource(R.drawable.inout_w);
            payTitleImage.setImageResource(R.drawable.pay_w);

            inoutNextImage.setImageResource(R.drawable.expand_more_w);
            payNextImage.setImageResource(R.drawable.expand_more_w);

            installmentTitleImage.setImageResource(R.drawable.installment_w);
            installmentDeleteImage.setImageResource(R.drawable.delete2_w);
            saveImage2.setImageResource(R.drawable.save_w);
        }
        else
        {
            commentTitleImage.setImageResource(R.drawable.memo);
            commentDeleteImage.setImageResource(R.drawable.delete2);

            inoutTitleImage.setImageResource(R.drawable.inout);
            payTitleImage.setImageResource(R.drawable.pay);

            inoutNextImage.setImageResource(R.drawable.expand_more);
            payNextImage.setImageResource(R.drawable.expand_more);

            installmentTitleImage.setImageResource(R.drawable.installment);
            installmentDeleteImage.setImageResource(R.drawable.delete2);
            saveImage2.setImageResource(R.drawable.save);
        }

        // charType "C" shows a built-in character image, "P" loads the user's photo file into
        // myPhotoImage, and any other value hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C"))
        {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P"))
        {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(new RequestOptions().override(300, 300)
                    .dontTransform()).into(myPhotoImage);
        }
        else
        {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker, "D" a dot image, and any other value hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S"))
        {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D"))
        {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else
        {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // 이름 선택 팝업 테두리 색상 처리
        try
        {
            // The name filter popup gets a 1 dp border in the header color and the body background
            // color.
            GradientDrawable drawable = (GradientDrawable) nameFilterScroll.getBackground();
            drawable.setStroke((int)StringUtil.convertDpToPixel(1, this), topBgColor);
            drawable.setColor(bgColor);
        }
        catch(Exception e) { }

        // 성격(거래처)에 대한 색상적용은 전달받은 색상을 그대로 적용
        String ledgerColor = ledgerDb.getLedgerColor(ledgerIdx);
        try
        {
            GradientDrawable gd = (GradientDrawable) groupImage.getBackground();
            gd.setColor(Color.parseColor(ledgerColor));
        }
        catch(Exception e){}
        groupText.setText(ReminderUtils.nvl(ledgerName));

        String userLang = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        // The character and photo images stay visible only for Korean or Japanese; for any other
        // language both are hidden, whatever charType chose above.
        if(!ReminderUtils.nvl(userLang).equals("ko") && !ReminderUtils.nvl(userLang).equals("ja"))
        {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }
    }
}
