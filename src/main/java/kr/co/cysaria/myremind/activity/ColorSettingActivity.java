/*
 * Runs the theme color settings screen. Six fixed preset themes and one editable entry are kept in
 * themaList and shown through ColorSelectAdapter, which is given the main-thread handler;
 * handleMessage then copies a preset into themaData, opens a picker for one color field, opens the
 * icon or button pickers, switches picker style, or stores the edited theme as a saved entry.
 * refreshColorList rebuilds the list from themaData and repaints the screen with those values,
 * while setThema paints the same views from the current AppSettings values. saveThema writes
 * themaData through RemindDao, mirrors it into AppSettings and the "appSetting" preferences, and
 * raises the application's isThemaChange flag. onCreate must fill themaData before its first
 * refreshColorList call, because the rebuild reads nearly every field of it.
 */
package kr.co.cysaria.myremind.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.color.ColorDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.BaseActivity;
import app.listeners.ColorBoardOpenListener;
import app.listeners.ColorSettingApplyListener;
import app.listeners.ColorSettingClickListener;
import app.listeners.ColorSettingCloseListener;
import app.listeners.ColorSettingColorChosenListener;
import app.listeners.ColorSettingConfirmClickListener;
import app.listeners.ColorSettingDismissClickListener;
import app.listeners.ColorSettingDismissListener;
import app.listeners.ColorSettingNoopListener;
import app.listeners.ColorSettingPaymentListener;
import app.listeners.ColorSettingPickerListener;
import app.listeners.ColorPickerCallback;
import app.listeners.ColorSettingResetClickListener;
import app.listeners.ColorSettingResetListener;
import app.listeners.ColorSettingSaveListener;
import app.listeners.ColorSettingClickListener2;
import app.listeners.ColorSettingClickListener3;
import app.listeners.ColorSettingClickListener4;
import app.listeners.ColorSettingClickListener5;
import app.listeners.ColorSettingClickListener6;
import app.listeners.ColorSettingDismissListener2;
import app.listeners.ColorSettingNoOpListener;
import app.listeners.OpenMyThemaListener;

import app.ledger.adapter.ColorSelectAdapter;

import app.model.SettingItem;
import app.model.PhotoItem;

import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * All fields are public, and each listener attached in onCreate or in the dialogs is constructed
 * with this activity, so those listeners can reach the same state the handler works on.
 */
public class ColorSettingActivity extends BaseActivity {
    /**
     * List view backed by colorAdapter; it shows whatever themaList holds after the latest
     * refreshColorList.
     */
    public ListView infoList;

    public RelativeLayout headLayout, backLayout, saveLayout;
    public TextView titleText, addImageText, addDotText, premiumText, colorMenuText, myThemaMenuText, colorBoardText;
    /**
     * Rebuilt from scratch by every refreshColorList call: indices 0 to 5 are the fixed presets
     * with data30 "1" to "6", and index 6 is a copy of themaData with data30 "99999". Case 2023
     * indexes it by msg.arg1, so that value must be a valid index (0 to 6).
     */
    public ArrayList<PhotoItem> themaList = new ArrayList<PhotoItem>();
    public ColorSelectAdapter colorAdapter;

    public LinearLayout rootLayout, addImageLayout, addDotLayout, colorMenu, colorMenuLine, myThemaMenu, myThemaMenuLine, colorBoard, colorBoardLine, titleLayout, loadingLayout;
    /**
     * Set once in onCreate from themaData.data17 and sent as the "color" extra when the button
     * picker opens; a later button choice (request 600) writes themaData.data17 but leaves this
     * field as it was.
     */
    public String btnColor = "";
    public ImageView myPhotoImage, characterImage, dotImage, stickerImage, backButton, saveButton;
    public TextView loadingText;
    public LinearLayout stickerLayout;
    /**
     * Id of the selected theme, compared with each entry's data30. It starts as "2", takes the
     * stored data30 in onCreate when a saved theme exists, and takes the tapped entry's data30 in
     * case 2023; it is passed to the adapter on every refresh and written to data30 by saveThema
     * and case 2041.
     */
    public String themaId = "2";
    /**
     * Each color-change case reads this: 0 routes to showColorPicker, any other value to
     * showColorWheel. Cases 2038 and 2039 are the only places that change it, and each refreshes
     * the list afterwards.
     */
    public int themaMode = 1; // 색상 선택 방식 (0: 컬러 휠, 1: RGB 다이얼로그)
    /**
     * Working copy of the theme being edited, assigned in onCreate and changed by the handler and
     * result cases. saveThema maps its fields to AppSettings: data3 fontColor, data4 topFontColor,
     * data5 bgColor, data6 topBgColor, data7 lineColor, data8 pointColor, data9 titleLineColor,
     * data11 calTodayColor, data12 calTodayFontColor, data13 topBgIcon, data14 statusBarFontColor,
     * data15 bgIcon, data16 btnType, data17 btnColor.
     */
    public PhotoItem themaData;
    /**
     * Replaced with a new ColorDialog on each showColorWheel call, so it holds only the most
     * recent one.
     */
    public ColorDialog colorDialog;
    /**
     * Set to true by every handler case that opens an editor (2024 to 2037); no code in this class
     * sets it back to false.
     */
    public boolean edited;
    /**
     * imagePath is the last cropped file from request 300 and is cleared by the NO_IMAGE choice;
     * imageName is the character name from the IMAGE choice.
     */
    public String imagePath = "", imageName = "";
    /**
     * Every cropped file path from request 300 is appended here; onDestroy deletes each file in
     * the list, so a crop that was picked and then replaced is still removed.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Index of the character record loaded in onCreate from dataHelper.getCharacter().
     */
    public int characterIdx = 0;

    /**
     * charType takes "P" (cropped photo), "C" (built-in character) or "NO_IMAGE" from the result
     * cases, and whatever the stored record holds in onCreate; stickerType takes "S", "D" or "".
     */
    public String charType = "";
    public String charValue = "";
    public String stickerType = "";
    public String stickerName = "";

    /**
     * Snapshots of the character and sticker choice taken in onCreate right after the stored
     * record is read. The savedChar values are copied first and then copied again into the initial
     * values, so at that point all of them agree.
     */
    public String savedCharType = "";
    public String savedCharValue = "";
    public String initialCharType = "";
    public String initialCharValue = "";
    public String initialStickerType = "";
    public String initialStickerName = "";

    /**
     * Database access object created in onCreate; every theme read and write in this class goes
     * through it.
     */
    public RemindDao dataHelper;
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds whichever custom dialog was shown last, by case 2035 or by showIconDialog; each call
     * replaces the earlier reference.
     */
    public AlertDialog dialog;
    /**
     * Refreshed from ReminderUtils.paymentCheck in onCreate and onResume. It gates theme saving in
     * case 2041 and changes how the back key behaves.
     */
    public boolean isPaid;

    /**
     * Application object cast in onCreate; saveThema sets its isThemaChange flag and onResume
     * reads and clears isMyThemaChange.
     */
    public MyRemindApplication remindApp;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch views and
     * show dialogs directly. Messages are told apart by msg.what alone; only case 2023 also reads
     * arg1.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Copies every theme field of the chosen preset except data1 and data2 into
                // themaData, then sets themaId. Example: position 1 sets data6 to "#FD7065" and
                // themaId to "2"; the refresh then rebuilds entry 6 from themaData, so the
                // editable entry mirrors the preset just picked.
                case 2023: { // 테마 선택
                    int position = msg.arg1;
                    themaData.data1 = "THEMA_COLOR";
                    themaData.data2 = "THEMA_COLOR_SETTING";
                    themaData.data3 = themaList.get(position).data3;
                    themaData.data4 = themaList.get(position).data4;
                    themaData.data5 = themaList.get(position).data5;
                    themaData.data6 = themaList.get(position).data6;
                    themaData.data7 = themaList.get(position).data7;
                    themaData.data8 = themaList.get(position).data8;
                    themaData.data9 = themaList.get(position).data9;
                    themaData.data11 = themaList.get(position).data11;
                    themaData.data12 = themaList.get(position).data12;
                    themaData.data13 = themaList.get(position).data13;
                    themaData.data14 = themaList.get(position).data14;
                    themaData.data15 = themaList.get(position).data15;
                    themaData.data16 = themaList.get(position).data16;
                    themaData.data17 = themaList.get(position).data17;
                    themaData.data30 = themaList.get(position).data30;

                    // Same value as themaData.data30 just above; kept in a separate field because
                    // the adapter and saveThema read themaId.
                    themaId = themaList.get(position).data30;
                    refreshColorList();
                    break;

                }
                // Each color case from here to 2033 follows one pattern: a fixed viewID (1 to 7,
                // 9, 10) goes with the current value of one themaData field to the picker that
                // themaMode selects, and the viewID is handed unchanged to the listener that
                // receives the chosen color.
                case 2024: { // 글자색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        // Example: for data3 "#000000" the wheel dialog opens on black; an empty
                        // data3 makes showColorPicker open on white instead.
                        showColorPicker(ColorSettingActivity.this, 1, themaData.data3);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 1, themaData.data3);
                    }
                    break;
                }
                case 2025: { // 상단 글자색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 2, themaData.data4);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 2, themaData.data4);
                    }
                    break;
                }
                case 2026: { // 배경색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        // With themaMode 1 and data5 "#ffffff", showColorWheel opens the RGB
                        // dialog at R = G = B = 255.
                        showColorPicker(ColorSettingActivity.this, 3, themaData.data5);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 3, themaData.data5);
                    }
                    break;
                }
                case 2027: { // 상단 배경색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 4, themaData.data6);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 4, themaData.data6);
                    }
                    break;
                }
                case 2028: { // 테두리 색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 5, themaData.data7);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 5, themaData.data7);
                    }
                    break;
                }
                case 2029: { // 포인트 색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 6, themaData.data8);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 6, themaData.data8);
                    }
                    break;
                }
                case 2030: { // 줄 색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 7, themaData.data9);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 7, themaData.data9);
                    }
                    break;
                }
                case 2032: { // 달력 오늘 색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 9, themaData.data11);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 9, themaData.data11);
                    }
                    break;
                }
                case 2033: { // 달력 오늘 글자 색 변경 하기
                    edited = true;
                    if (themaMode == 0) {
                        showColorPicker(ColorSettingActivity.this, 10, themaData.data12);
                    } else {
                        showColorWheel(ColorSettingActivity.this, 10, themaData.data12);
                    }
                    break;
                }
                // Icon type 2 is passed through showIconDialog to both its reset and apply
                // listeners.
                case 2034: { // 아이콘 선택 다이얼로그 (2)
                    edited = true;
                    showIconDialog(ColorSettingActivity.this, 2);
                    break;
                }
                // Builds the same status_font_dialog layout as showIconDialog, but keeps the
                // layout's own title text and attaches reset, confirm and dismiss listeners that
                // receive no icon type.
                case 2035: { // 선택 다이얼로그
                    edited = true;
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.status_font_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView titleTv = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1Tv = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2Tv = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3Tv = (TextView) layout.findViewById(R.id.tv_btn3);
                    LinearLayout llBody = (LinearLayout) layout.findViewById(R.id.ll_body);

                    // If the body background is not a GradientDrawable, the cast throws and the
                    // catch leaves the layout's own background in place.
                    try {
                        GradientDrawable shape = (GradientDrawable) llBody.getBackground();
                        shape.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    // The font is applied to each of the four text views before the dialog is
                    // shown.
                    ReminderUtils.setFontType(ColorSettingActivity.this, titleTv);
                    ReminderUtils.setFontType(ColorSettingActivity.this, btn1Tv);
                    ReminderUtils.setFontType(ColorSettingActivity.this, btn2Tv);
                    ReminderUtils.setFontType(ColorSettingActivity.this, btn3Tv);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ColorSettingActivity.this, R.style.AppDialog);
                    builder.setView(layout);

                    // show() must run before getWindow() can be styled below; the reference is
                    // kept in the dialog field so the button listeners built with this activity
                    // can reach it.
                    dialog = builder.create();
                    dialog.show();
                    final Window window = dialog.getWindow();
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    // Any exception here is swallowed; the transparent background is set before
                    // requestFeature, so it takes effect even when requestFeature throws.
                    try {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {

                    }

                    btn1Tv.setOnClickListener(new ColorSettingResetListener(ColorSettingActivity.this));
                    btn2Tv.setOnClickListener(new ColorSettingConfirmClickListener(ColorSettingActivity.this));
                    btn3Tv.setOnClickListener(new ColorSettingDismissClickListener(ColorSettingActivity.this));
                    break;
                }
                case 2036: { // 아이콘 선택 다이얼로그 (1)
                    edited = true;
                    showIconDialog(ColorSettingActivity.this, 1);
                    break;
                }
                // Opens the button picker with request code 600; onActivityResult case 600 copies
                // the returned type and color into data16 and data17. CLEAR_TOP with SINGLE_TOP
                // reuses an existing instance of that activity on the task stack instead of
                // stacking a new one.
                case 2037: { // 버튼 선택 화면 열기
                    edited = true;
                    Intent intent = new Intent(ColorSettingActivity.this, AddBtnSelectActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("color", btnColor);
                    startActivityForResult(intent, 600);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // Only switches the picker used by later color cases; the refresh passes the new
                // mode to the adapter and repaints.
                case 2038: { // 컬러 휠 방식으로 변경
                    themaMode = 0;
                    refreshColorList();
                    break;
                }
                case 2039: { // RGB 방식으로 변경
                    themaMode = 1;
                    refreshColorList();
                    break;
                }
                // Unpaid users get the premium alert, and the early return skips saving. Otherwise
                // it looks up the entry whose data30 is "99999", which refreshColorList always
                // appends as the copy of themaData, and stores a copy of it marked
                // THEMA_COLOR_SAVE, with the current time from StringUtil.dtCurrent in data18 and
                // themaId in data30.
                case 2041: { // 테마 저장
                    if (!isPaid) {
                        showPremiumAlert(ColorSettingActivity.this);
                        return;
                    }
                    PhotoItem data = new PhotoItem();
                    for (int i = 0; i < themaList.size(); i++) {
                        // data30 is compared through ReminderUtils.nvl; the loop stops at the
                        // first match, and if none matches, data stays the empty PhotoItem created
                        // above.
                        if (ReminderUtils.nvl(themaList.get(i).data30).equals("99999")) {
                            data = themaList.get(i);
                            break;
                        }
                    }
                    if (data != null) {
                        PhotoItem item = new PhotoItem();
                        item.data1 = "THEMA_COLOR_SAVE";
                        item.data2 = "THEMA_COLOR_SETTING_SAVE";
                        item.data3 = data.data3;
                        item.data4 = data.data4;
                        item.data5 = data.data5;
                        item.data6 = data.data6;
                        item.data7 = data.data7;
                        item.data8 = data.data8;
                        item.data9 = data.data9;
                        item.data11 = data.data11;
                        item.data12 = data.data12;
                        item.data13 = data.data13;
                        item.data14 = data.data14;
                        item.data15 = data.data15;
                        item.data16 = data.data16;
                        item.data17 = data.data17;
                        item.data18 = StringUtil.dtCurrent();
                        item.data30 = ReminderUtils.nvl(themaId);
                        int res = dataHelper.setMultiInfo(item);
                        // The success toast appears only when setMultiInfo returns 1; any other
                        // result passes silently.
                        if (res == 1) { // 성공
                            StringUtil.showToast(ColorSettingActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Plain two-button alert: OK goes to ColorSettingPaymentListener, and Cancel goes to a
     * listener built with this activity.
     */
    public static void showPremiumAlert(ColorSettingActivity activity) {
        AlertDialog.Builder ab = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.color_premium_alert_msg))
                .setPositiveButton(R.string.ok, new ColorSettingPaymentListener(activity))
                .setNegativeButton(R.string.cancel, new ColorSettingNoopListener(activity));
        ab.show();
    }

    /**
     * Request code 400 is handled in onActivityResult, where a "PHOTO" answer chains on into
     * openGallery.
     */
    public static void openPhotoSelect(ColorSettingActivity activity) {
        activity.startActivityForResult(new Intent(activity, CustomPhotoSelectActivity.class), 400);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Request code 500 is handled in onActivityResult as a sticker, dot or no-sticker choice.
     */
    public static void openDotSelect(ColorSettingActivity activity) {
        activity.startActivityForResult(new Intent(activity, CustomDotSelectActivity.class), 500);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * An empty color opens the wheel on white, while any other string goes to Color.parseColor,
     * which throws IllegalArgumentException for text it cannot read; nothing here catches it.
     * Example: "#FD7065" parses to 0xFFFD7065, since a six-digit value gets full alpha.
     */
    public static void showColorPicker(ColorSettingActivity activity, int viewID, String color) {
        int INITIAL_COLOR;
        if (!ReminderUtils.nvl(color).equals("")) {
            INITIAL_COLOR = Color.parseColor(color);
        } else {
            INITIAL_COLOR = Color.WHITE; // 기본 색
        }
        final ColorPickerDialogBuilder colorPickerBuilder = ColorPickerDialogBuilder.with(activity, R.style.AppDialog);
        // Flower-style wheel at density 12 with the hex edit box hidden; the OK listener gets
        // viewID, and the live selection listener gets only the activity.
        colorPickerBuilder
                .initialColor(INITIAL_COLOR)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showColorEdit(false)
                .setOnColorSelectedListener(new ColorSettingPickerListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new ColorPickerCallback(activity, viewID))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new ColorSettingNoopListener(activity))
                .build()
                .show();
    }

    /**
     * Unlike showColorPicker there is no empty-string fallback, so color must be a string
     * Color.parseColor accepts. Example: "#104376" gives R = 16, G = 67, B = 118 as the dialog's
     * starting channels.
     */
    public static void showColorWheel(ColorSettingActivity activity, int viewID, String color) {
        final int INITIAL_COLOR_R = Color.red(Color.parseColor(color));
        final int INITIAL_COLOR_G = Color.green(Color.parseColor(color));
        final int INITIAL_COLOR_B = Color.blue(Color.parseColor(color));
        activity.colorDialog = new ColorDialog(activity, INITIAL_COLOR_R, INITIAL_COLOR_G, INITIAL_COLOR_B);
        // The dialog closes on back press and on its own button, and its button is drawn
        // transparent.
        activity.colorDialog.setDialogButtonText(activity.getString(R.string.ok)).setCloseOnBackPressed(true)
                .showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);
        activity.colorDialog.setOnDismissListener(new ColorSettingDismissListener(activity));
        activity.colorDialog.show();
        // The callback is attached after show(); the chosen color reaches
        // ColorSettingColorChosenListener together with viewID.
        activity.colorDialog.setCallback(new ColorSettingColorChosenListener(activity, viewID));
    }

    /**
     * iconType is passed unchanged to the reset and apply listeners. Case 2036 sends 1 and case 2034
     * sends 2.
     */
    public static void showIconDialog(ColorSettingActivity activity, final int iconType) {
        // Same layout and styling steps as case 2035; only the title text and the listeners
        // differ.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.status_font_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        TextView titleTv = (TextView) layout.findViewById(R.id.tv_title);
        TextView btn1Tv = (TextView) layout.findViewById(R.id.tv_btn1);
        TextView btn2Tv = (TextView) layout.findViewById(R.id.tv_btn2);
        TextView btn3Tv = (TextView) layout.findViewById(R.id.tv_btn3);
        LinearLayout llBody = (LinearLayout) layout.findViewById(R.id.ll_body);

        try {
            GradientDrawable shape = (GradientDrawable) llBody.getBackground();
            shape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }
        // Unlike case 2035, the title is replaced with the icon-selection string.
        titleTv.setText(activity.getResources().getString(R.string.color_icon_title));

        ReminderUtils.setFontType(activity, titleTv);
        ReminderUtils.setFontType(activity, btn1Tv);
        ReminderUtils.setFontType(activity, btn2Tv);
        ReminderUtils.setFontType(activity, btn3Tv);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);
        activity.dialog = builder.create();
        activity.dialog.show();
        final Window window = activity.dialog.getWindow();
        // The window is fetched only after show(), as in case 2035, and the styling exceptions are
        // swallowed the same way.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }
        btn1Tv.setOnClickListener(new ColorSettingResetClickListener(activity, iconType));
        btn2Tv.setOnClickListener(new ColorSettingApplyListener(activity, iconType));
        // The third button's listener receives the activity but no icon type.
        btn3Tv.setOnClickListener(new ColorSettingDismissListener2(activity));
    }

    /**
     * themaColorCheck decides between insert (0) and update (anything else), and themaId is
     * stamped into data30 before either write, so the stored row always carries the current
     * selection id.
     */
    public static void saveThema(ColorSettingActivity activity) {
        int info = activity.dataHelper.themaColorCheck();
        activity.themaData.data30 = activity.themaId;
        if (info == 0) { // add
            activity.dataHelper.setMultiInfo(activity.themaData);
        } else { // edit
            activity.dataHelper.setThemaColorUpdate(activity.themaData);
        }
        // 현재 설정값도 변경
        try {
            if (activity.themaData != null) {
                AppSettings.getInstance().topBgColor = activity.themaData.data6;
                AppSettings.getInstance().topFontColor = activity.themaData.data4;
                AppSettings.getInstance().bgColor = activity.themaData.data5;
                AppSettings.getInstance().fontColor = activity.themaData.data3;
                AppSettings.getInstance().lineColor = activity.themaData.data7;
                AppSettings.getInstance().pointColor = activity.themaData.data8;
                AppSettings.getInstance().titleLineColor = activity.themaData.data9;
                AppSettings.getInstance().calTodayColor = activity.themaData.data11;
                AppSettings.getInstance().calTodayFontColor = activity.themaData.data12;

                // Defaults differ from refreshColorList: an empty data13 gives topBgIcon 1 here
                // but 0 there, and an empty data14 gives statusBarFontColor 1 here but 0 there.
                // Example: data13 "" stores 1, while data13 "0" stores 0.
                int topBgIcon = 1;
                if (!ReminderUtils.nvl(activity.themaData.data13).equals("")) {
                    topBgIcon = Integer.parseInt(activity.themaData.data13);
                }
                AppSettings.getInstance().topBgIcon = topBgIcon;

                int bgIcon = 0;
                if (!ReminderUtils.nvl(activity.themaData.data15).equals("")) {
                    bgIcon = Integer.parseInt(activity.themaData.data15);
                }
                AppSettings.getInstance().bgIcon = bgIcon;

                int statusBarFontColor = 1;
                if (!ReminderUtils.nvl(activity.themaData.data14).equals("")) {
                    statusBarFontColor = Integer.parseInt(activity.themaData.data14);
                }
                AppSettings.getInstance().statusBarFontColor = statusBarFontColor;
                AppSettings.getInstance().btnType = activity.themaData.data16;
                AppSettings.getInstance().btnColor = activity.themaData.data17;

                // The keys written here match the AppSettings field names one for one; commit()
                // writes synchronously before returning, and its boolean result is not checked.
                SharedPreferences pref = activity.getSharedPreferences("appSetting", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("fontColor", AppSettings.getInstance().fontColor);
                editor.putString("topFontColor", AppSettings.getInstance().topFontColor);
                editor.putString("bgColor", AppSettings.getInstance().bgColor);
                editor.putString("topBgColor", AppSettings.getInstance().topBgColor);
                editor.putString("lineColor", AppSettings.getInstance().lineColor);
                editor.putString("pointColor", AppSettings.getInstance().pointColor);
                editor.putString("titleLineColor", AppSettings.getInstance().titleLineColor);
                editor.putString("calTodayColor", AppSettings.getInstance().calTodayColor);
                editor.putString("calTodayFontColor", AppSettings.getInstance().calTodayFontColor);
                editor.putInt("topBgIcon", AppSettings.getInstance().topBgIcon);
                editor.putInt("bgIcon", AppSettings.getInstance().bgIcon);
                editor.putInt("statusBarFontColor", AppSettings.getInstance().statusBarFontColor);
                editor.putString("btnType", AppSettings.getInstance().btnType);
                editor.putString("btnColor", AppSettings.getInstance().btnColor);
                editor.commit();
            }
        } catch (Exception e) {
        }
        // Set whenever remindApp exists, even if the preference block above failed partway
        // through.
        if (activity.remindApp != null) {
            activity.remindApp.isThemaChange = true;
        }
    }

    /**
     * Returns true only when write-storage permission is already granted. Otherwise it requests
     * the permission with code 3000 (the same request in either branch) and returns false, and
     * onRequestPermissionsResult calls openGallery again once it is granted.
     */
    public boolean checkPermission() {
        // 권한 확인
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 권한설명
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3000);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears and refills themaList, pushes it to the adapter, then repaints the status bar,
     * layouts and texts from themaData. themaData must be non-null, since its fields are read
     * outside any try; a bad color string in the later try stops the remaining view updates at
     * that point.
     */
    public final void refreshColorList() {
        themaList.clear();

        // 기본 테마
        PhotoItem obj = new PhotoItem();
        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#ffffff"; // 상단 글자 색
        obj.data5 = "#ffffff"; // 배경 색
        obj.data6 = "#104376"; // 상단 배경 색
        obj.data7 = "#ffffff"; // 테두리 색
        obj.data8 = "#FD7065"; // 포인트 색
        obj.data9 = "#104376"; // 줄 색
        obj.data11 = "#90C871"; // 달력 오늘 배경 색
        obj.data12 = "#ffffff"; // 달력 오늘 글자 색
        obj.data13 = "0"; // 상단 배경 아이콘
        obj.data14 = "0"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#FB7065"; // 버튼 색상
        // data30 "1" to "6" are the ids themaId is compared against; case 2023 copies the chosen
        // one into themaId.
        obj.data30 = "1";
        themaList.add(obj);
        obj = new PhotoItem();

        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#ffffff"; // 상단 글자 색
        obj.data5 = "#ffffff"; // 배경 색
        obj.data6 = "#FD7065"; // 상단 배경 색
        obj.data7 = "#ffffff"; // 테두리 색
        obj.data8 = "#40782A"; // 포인트 색
        obj.data9 = "#FD7065"; // 줄 색
        obj.data11 = "#FEDE77"; // 달력 오늘 배경 색
        obj.data12 = "#ffffff"; // 달력 오늘 글자 색
        obj.data13 = "0"; // 상단 배경 아이콘
        obj.data14 = "0"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#40782A"; // 버튼 색상
        obj.data30 = "2";
        themaList.add(obj);
        obj = new PhotoItem();

        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#000000"; // 상단 글자 색
        obj.data5 = "#ffffff"; // 배경 색
        obj.data6 = "#F4E0DA"; // 상단 배경 색
        obj.data7 = "#EAEAEA"; // 테두리 색
        obj.data8 = "#ED94A8"; // 포인트 색
        obj.data9 = "#ffffff"; // 줄 색
        obj.data11 = "#ffffff"; // 달력 오늘 배경 색
        obj.data12 = "#F7B99C"; // 달력 오늘 글자 색
        obj.data13 = "1"; // 상단 배경 아이콘
        obj.data14 = "1"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#ED94A8"; // 버튼 색상
        obj.data30 = "3";
        themaList.add(obj);
        obj = new PhotoItem();

        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#000000"; // 상단 글자 색
        obj.data5 = "#ffffff"; // 배경 색
        obj.data6 = "#D8ECE3"; // 상단 배경 색
        obj.data7 = "#EAEAEA"; // 테두리 색
        obj.data8 = "#8BBEC1"; // 포인트 색
        obj.data9 = "#ffffff"; // 줄 색
        obj.data11 = "#9E728B"; // 달력 오늘 배경 색
        obj.data12 = "#FFFFFF"; // 달력 오늘 글자 색
        obj.data13 = "1"; // 상단 배경 아이콘
        obj.data14 = "1"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#8BBEC1"; // 버튼 색상
        obj.data30 = "4";
        themaList.add(obj);
        obj = new PhotoItem();

        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#000000"; // 상단 글자 색
        obj.data5 = "#ffffff"; // 배경 색
        obj.data6 = "#F3D39C"; // 상단 배경 색
        obj.data7 = "#ffffff"; // 테두리 색
        obj.data8 = "#F7B99C"; // 포인트 색
        obj.data9 = "#F3D39C"; // 줄 색
        obj.data11 = "#8BBEC1"; // 달력 오늘 배경 색
        obj.data12 = "#000000"; // 달력 오늘 글자 색
        obj.data13 = "1"; // 상단 배경 아이콘
        obj.data14 = "1"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#F7B99C"; // 버튼 색상
        obj.data30 = "5";
        themaList.add(obj);
        obj = new PhotoItem();

        obj.data1 = "";
        obj.data2 = "";
        obj.data3 = "#000000"; // 글자 색
        obj.data4 = "#ffffff"; // 상단 글자 색
        obj.data5 = "#fff3d1"; // 배경 색
        obj.data6 = "#CEC0A4"; // 상단 배경 색
        obj.data7 = "#CEC0A4"; // 테두리 색
        obj.data8 = "#7F7069"; // 포인트 색
        obj.data9 = "#A4A4A4"; // 줄 색
        obj.data11 = "#84C89E"; // 달력 오늘 배경 색
        obj.data12 = "#ffffff"; // 달력 오늘 글자 색
        obj.data13 = "0"; // 상단 배경 아이콘
        obj.data14 = "1"; // 상단바 글자 색
        obj.data15 = "1"; // 배경 아이콘
        obj.data16 = "W"; //버튼 형태
        obj.data17 = "#7F7069"; // 버튼 색상
        obj.data30 = "6";
        themaList.add(obj);
        obj = new PhotoItem();

        // 현재 설정 중인 테마 색 (저장 대상)
        obj.data1 = "THEMA_COLOR";
        obj.data2 = "THEMA_COLOR_SETTING";
        obj.data3 = themaData.data3;
        obj.data4 = themaData.data4;
        obj.data5 = themaData.data5;
        obj.data6 = themaData.data6;
        obj.data7 = themaData.data7;
        obj.data8 = themaData.data8;
        obj.data9 = themaData.data9;
        obj.data11 = themaData.data11;
        obj.data12 = themaData.data12;
        obj.data13 = themaData.data13;
        obj.data14 = themaData.data14;
        obj.data15 = themaData.data15;
        obj.data16 = themaData.data16;
        obj.data17 = themaData.data17;
        obj.data30 = "99999";
        themaList.add(obj);

        // Parsed with a default of 0 when empty: data15 "1" gives bgIcon 1, and "" gives 0. A
        // non-numeric value throws here, outside any try.
        int bgIcon = 0;
        if (!ReminderUtils.nvl(themaData.data15).equals("")) {
            bgIcon = Integer.parseInt(themaData.data15);
        }
        int topBgIcon = 0;
        if (!ReminderUtils.nvl(themaData.data13).equals("")) {
            topBgIcon = Integer.parseInt(themaData.data13);
        }
        try {
            // The colors are parsed before setColorItemArr runs, so an unreadable data3 or data6
            // skips both the update and notifyDataSetChanged, and the list keeps its earlier
            // content.
            colorAdapter.setColorItemArr(themaList, themaId, themaMode, bgIcon, topBgIcon, Color.parseColor(themaData.data3), Color.parseColor(themaData.data6));
            colorAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        try {
            int topBgColor = Color.parseColor(themaData.data6);
            int topFontColor = Color.parseColor(themaData.data4);
            int bgColor = Color.parseColor(themaData.data5);
            int fontColor = Color.parseColor(themaData.data3);
            int pointColor = Color.parseColor(themaData.data8);
            int lineColor = Color.parseColor(themaData.data7);
            int titleLineColor = Color.parseColor(themaData.data9);
            // Defaults to 0 when data14 is empty, which the branches below treat as white
            // status-bar text.
            int statusBarFontColor = 0;
            if (!ReminderUtils.nvl(themaData.data14).equals("")) {
                statusBarFontColor = Integer.parseInt(themaData.data14);
            }
            // Parsed again from the same fields as above, now inside this try, so a parse failure
            // ends the repaint instead of escaping.
            topBgIcon = 0;
            if (!ReminderUtils.nvl(themaData.data13).equals("")) {
                topBgIcon = Integer.parseInt(themaData.data13);
            }
            bgIcon = 0;
            if (!ReminderUtils.nvl(themaData.data15).equals("")) {
                bgIcon = Integer.parseInt(themaData.data15);
            }

            try {
                int currentApiVersion = android.os.Build.VERSION.SDK_INT;
                Window window = getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(topBgColor);
                // On API 30 and up, the mask argument limits the change to the light-status-bar
                // bit; older versions use the deprecated decor-view flag.
                if (currentApiVersion >= Build.VERSION_CODES.R) {
                    WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                    if (statusBarFontColor == 1) { // 글자색이 black
                        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else { // 글자색이 white
                        wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else {
                    if (statusBarFontColor == 1) { // 글자색이 black
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else { // 글자색이 white
                        // setSystemUiVisibility replaces the whole flag set, so passing 0 also
                        // clears any other system UI flags on the decor view.
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {
            }
            headLayout.setBackgroundColor(topBgColor);
            rootLayout.setBackgroundColor(bgColor);
            loadingLayout.setBackgroundColor(bgColor);
            try {
                GradientDrawable shape = (GradientDrawable) stickerLayout.getBackground();
                shape.setColor(bgColor);
            } catch (Exception e) {
            }
            try {
                GradientDrawable shape = (GradientDrawable) titleLayout.getBackground();
                shape.setColor(titleLineColor);
            } catch (Exception e) {
            }

            ReminderUtils.setFontTypeBold(ColorSettingActivity.this, titleText);
            ReminderUtils.setFontTypeBold(ColorSettingActivity.this, loadingText);

            titleText.setTextColor(topFontColor);
            addImageText.setTextColor(topFontColor);
            colorMenuText.setTextColor(fontColor);
            myThemaMenuText.setTextColor(fontColor);
            loadingText.setTextColor(fontColor);
            colorBoardText.setTextColor(fontColor);

            // topBgIcon 0 selects the "_w" back and save drawables, and any other value selects
            // the plain ones; setThema applies the same rule from AppSettings.
            if (topBgIcon == 0) {
                backButton.setImageResource(R.drawable.back_w);
                saveButton.setImageResource(R.drawable.save_w);
            } else {
                backButton.setImageResource(R.drawable.back);
                saveButton.setImageResource(R.drawable.save);
            }

            // The three menu underlines always follow the top background color.
            colorMenuLine.setBackgroundColor(topBgColor);
            myThemaMenuLine.setBackgroundColor(topBgColor);
            colorBoardLine.setBackgroundColor(topBgColor);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until permission is granted; the request started by checkPermission comes back
     * through onRequestPermissionsResult, which calls this method again. Results arrive as request
     * code 300.
     */
    public final void openGallery() {
        if (checkPermission()) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("cropType", "icon");
            intent.putExtra("isLedger", true);
            startActivityForResult(intent, 300);
        }
    }

    /**
     * Only RESULT_OK results are handled, so cancelled pickers change nothing. data is read
     * without a null check, so each picker must return an Intent with its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String type, image;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300: { // 이미지 크롭
                    imagePath = ReminderUtils.nvl(data.getStringExtra("imagePath"));
                    imagePaths.add(imagePath);
                    charType = "P";
                    myPhotoImage.setVisibility(View.VISIBLE);
                    characterImage.setVisibility(View.GONE);
                    addImageLayout.setVisibility(View.GONE);
                    Glide.with(this).load("file://" + imagePath).apply(new RequestOptions().fitCenter().dontAnimate().dontTransform()).into(myPhotoImage);
                    break;
                }
                case 400: { // 캐릭터 선택
                    // "PHOTO" chains into the gallery, so the final choice arrives later as
                    // request 300; "IMAGE" shows a built-in character; "NO_IMAGE" clears both
                    // images and shows the add prompt again. Any other type leaves everything as
                    // it was.
                    type = ReminderUtils.nvl(data.getStringExtra("type"));
                    if (type.equals("PHOTO")) {
                        openGallery();
                    } else if (type.equals("IMAGE")) {
                        image = ReminderUtils.nvl(data.getStringExtra("image"));
                        charType = "C";
                        imageName = image;
                        myPhotoImage.setVisibility(View.GONE);
                        characterImage.setVisibility(View.VISIBLE);
                        addImageLayout.setVisibility(View.GONE);
                        characterImage.setImageResource(StringUtil.getCharImage(image));
                    } else if (type.equals("NO_IMAGE")) {
                        charType = "NO_IMAGE";
                        imageName = "";
                        imagePath = "";
                        myPhotoImage.setVisibility(View.GONE);
                        characterImage.setVisibility(View.GONE);
                        addImageLayout.setVisibility(View.VISIBLE);
                        characterImage.setImageResource(0);
                        myPhotoImage.setImageResource(0);
                    }
                    break;
                }
                case 500: { // 스티커 선택
                    // "STICKER" and "DOT" each show one image and hide the other plus the add
                    // prompt; "NO_STICKER" clears both and sets stickerType to "". Any other type
                    // is ignored.
                    type = ReminderUtils.nvl(data.getStringExtra("type"));
                    String item = ReminderUtils.nvl(data.getStringExtra("item"));
                    if (type.equals("STICKER")) {
                        stickerType = "S";
                        stickerName = item;
                        stickerImage.setVisibility(View.VISIBLE);
                        dotImage.setVisibility(View.GONE);
                        addDotLayout.setVisibility(View.GONE);
                        stickerImage.setImageResource(StringUtil.getStickerImage(item));
                    } else if (type.equals("DOT")) {
                        stickerType = "D";
                        stickerName = item;
                        stickerImage.setVisibility(View.GONE);
                        dotImage.setVisibility(View.VISIBLE);
                        addDotLayout.setVisibility(View.GONE);
                        dotImage.setImageResource(ReminderUtils.getDotImage(item));
                    } else if (type.equals("NO_STICKER")) {
                        stickerType = "";
                        stickerName = "";
                        stickerImage.setVisibility(View.GONE);
                        dotImage.setVisibility(View.GONE);
                        addDotLayout.setVisibility(View.VISIBLE);
                        stickerImage.setImageResource(0);
                        dotImage.setImageResource(0);
                    }
                    break;
                }
                // Writes the chosen button type and color straight into themaData; the refresh
                // rebuilds entry 6 and the adapter, so a later save in case 2041 includes them.
                case 600: { // 버튼 선택
                    type = ReminderUtils.nvl(data.getStringExtra("type"));
                    String color = ReminderUtils.nvl(data.getStringExtra("color"));
                    themaData.data16 = type;
                    themaData.data17 = color;
                    refreshColorList();
                    break;
                }
            }
        }
    }

    /**
     * Order matters: views are bound before any repaint, the adapter is created while themaList is
     * still empty, themaData is filled before refreshColorList reads it, and setThema runs last.
     * The header, background and texts therefore first appear in the AppSettings colors, not the
     * themaData colors.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_setting);
        remindApp = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // Defaults to false when the extra is missing, which enables the ad check at the end of
        // this method.
        boolean isTabTouch = intent.getBooleanExtra("isTabTouch", false);

        titleText = (TextView) findViewById(R.id.tv_title);

        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        LinearLayout llBackUp = (LinearLayout) findViewById(R.id.ll_backup);
        saveLayout = (RelativeLayout) findViewById(R.id.rl_save);
        infoList = (ListView) findViewById(R.id.lv_info);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        addImageLayout = (LinearLayout) findViewById(R.id.ll_add_image);
        addImageText = (TextView) findViewById(R.id.tv_add_image);
        myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        addDotLayout = (LinearLayout) findViewById(R.id.ll_add_dot);
        addDotText = (TextView) findViewById(R.id.tv_add_dot);
        premiumText = (TextView) findViewById(R.id.tv_premium);
        LinearLayout llTab = (LinearLayout) findViewById(R.id.ll_tab);
        colorMenu = (LinearLayout) findViewById(R.id.ll_color_menu);
        colorMenuLine = (LinearLayout) findViewById(R.id.ll_color_menu_line);
        myThemaMenu = (LinearLayout) findViewById(R.id.ll_mythema_menu);
        myThemaMenuLine = (LinearLayout) findViewById(R.id.ll_mythema_menu_line);
        colorMenuText = (TextView) findViewById(R.id.tv_color_menu);
        myThemaMenuText = (TextView) findViewById(R.id.tv_mythema_menu);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        ImageView loadingImage = (ImageView) findViewById(R.id.iv_loading);
        colorBoard = (LinearLayout) findViewById(R.id.ll_color_board);
        colorBoardText = (TextView) findViewById(R.id.tv_color_board);
        colorBoardLine = (LinearLayout) findViewById(R.id.ll_color_board_line);

        dataHelper = new RemindDao(this);

        // Payment status is read once here and again in onResume; paid users never see the premium
        // label.
        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            premiumText.setVisibility(View.GONE);
        }

        // The stored character record supplies the photo or character choice (data8, data9) and
        // the sticker choice (data10, data11).
        SettingItem dataCharacter = dataHelper.getCharacter();
        characterIdx = dataCharacter.idx;
        charType = dataCharacter.data8;
        charValue = dataCharacter.data9;
        stickerType = dataCharacter.data10;
        stickerName = dataCharacter.data11;

        // Only visibility is set here; setThema loads the actual character, photo, sticker and dot
        // images from AppSettings afterwards.
        if (ReminderUtils.nvl(charType).equals("P")) {
            myPhotoImage.setVisibility(View.VISIBLE);
            characterImage.setVisibility(View.GONE);
            addImageLayout.setVisibility(View.GONE);
        } else if (ReminderUtils.nvl(charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.VISIBLE);
            addImageLayout.setVisibility(View.GONE);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
            addImageLayout.setVisibility(View.VISIBLE);
        }

        if (ReminderUtils.nvl(stickerType).equals("S")) {
            stickerImage.setVisibility(View.VISIBLE);
            dotImage.setVisibility(View.GONE);
            addDotLayout.setVisibility(View.GONE);
        } else if (ReminderUtils.nvl(stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setVisibility(View.VISIBLE);
            addDotLayout.setVisibility(View.GONE);
        } else {
            stickerImage.setVisibility(View.GONE);
            dotImage.setVisibility(View.GONE);
            addDotLayout.setVisibility(View.VISIBLE);
        }

        // These snapshots are taken before any picker result can change charType or stickerType.
        savedCharType = charType;
        savedCharValue = charValue;
        initialCharType = savedCharType;
        initialCharValue = savedCharValue;
        initialStickerType = stickerType;
        initialStickerName = stickerName;

        // The adapter receives this handler together with the initial themaId "2" and the current
        // themaMode; refreshColorList later supplies the real list and id.
        colorAdapter = new ColorSelectAdapter(this, themaList, this.handler, themaId, themaMode);
        infoList.setAdapter(colorAdapter);
        // A stored theme supplies themaData and themaId. Without one, themaData is filled from
        // AppSettings, with ints turned into text by + "", and themaId stays "2". If btnType or
        // btnColor is null, the concatenation stores the text "null".
        PhotoItem data = dataHelper.getThemaColor();
        if (data != null) {
            themaData = new PhotoItem();
            themaData.data1 = "THEMA_COLOR";
            themaData.data2 = "THEMA_COLOR_SETTING";
            themaData.data3 = data.data3;
            themaData.data4 = data.data4;
            themaData.data5 = data.data5;
            themaData.data6 = data.data6;
            themaData.data7 = data.data7;
            themaData.data8 = data.data8;
            themaData.data9 = data.data9;
            themaData.data11 = data.data11;
            themaData.data12 = data.data12;
            themaData.data13 = data.data13;
            themaData.data14 = data.data14;
            themaData.data15 = data.data15;
            themaData.data16 = data.data16;
            themaData.data17 = data.data17;
            themaId = data.data30;
        } else {
            themaData = new PhotoItem();
            themaData.data1 = "THEMA_COLOR";
            themaData.data2 = "THEMA_COLOR_SETTING";
            themaData.data3 = AppSettings.getInstance().fontColor;
            themaData.data4 = AppSettings.getInstance().topFontColor;
            themaData.data5 = AppSettings.getInstance().bgColor;
            themaData.data6 = AppSettings.getInstance().topBgColor;
            themaData.data7 = AppSettings.getInstance().lineColor;
            themaData.data8 = AppSettings.getInstance().pointColor;
            themaData.data9 = AppSettings.getInstance().titleLineColor;
            themaData.data11 = AppSettings.getInstance().calTodayColor;
            themaData.data12 = AppSettings.getInstance().calTodayFontColor;
            themaData.data13 = AppSettings.getInstance().topBgIcon + "";
            themaData.data14 = AppSettings.getInstance().statusBarFontColor + "";
            themaData.data15 = AppSettings.getInstance().bgIcon + "";
            themaData.data16 = AppSettings.getInstance().btnType + "";
            themaData.data17 = AppSettings.getInstance().btnColor + "";
        }
        String btnType = themaData.data16;
        btnColor = themaData.data17;
        // The first refresh fills themaList and paints from themaData; setThema below then
        // repaints the shared views from AppSettings.
        refreshColorList();

        // Each listener is built with this activity so it can use the public fields and static
        // helpers above.
        colorMenu.setOnClickListener(new ColorSettingNoOpListener(this));
        colorBoard.setOnClickListener(new ColorBoardOpenListener(this));
        myThemaMenu.setOnClickListener(new OpenMyThemaListener(this));
        backLayout.setOnClickListener(new ColorSettingCloseListener(this));
        saveLayout.setOnClickListener(new ColorSettingSaveListener(this));
        addImageLayout.setOnClickListener(new ColorSettingClickListener(this));
        myPhotoImage.setOnClickListener(new ColorSettingClickListener2(this));
        characterImage.setOnClickListener(new ColorSettingClickListener3(this));
        addDotLayout.setOnClickListener(new ColorSettingClickListener4(this));
        stickerImage.setOnClickListener(new ColorSettingClickListener5(this));
        dotImage.setOnClickListener(new ColorSettingClickListener6(this));

        setThema();

        // check ad
        if (!isTabTouch) {
            if (AppSettings.getInstance().ad == 1) {
                isPaid = ReminderUtils.paymentCheck(ColorSettingActivity.this);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes every cropped file collected from request 300, whether or not it was used.
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                StringUtil.fileDelete(imagePaths.get(i));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For unpaid users a visible loading overlay is closed first, and a second back press
        // finishes; paid users finish at once. Returning true keeps the default back handling from
        // also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPaid) {
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3000) {
            // permissions[i] pairs with grantResults[i]; if the request is interrupted, both
            // arrays are empty and the loop does nothing.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment status is checked again on every resume, so a purchase made elsewhere hides the
        // premium label; nothing here shows the label again.
        isPaid = ReminderUtils.paymentCheck(ColorSettingActivity.this);
        if (isPaid) {
            premiumText.setVisibility(View.GONE);
        }

        // The flag is cleared after it is read, so another screen's theme change triggers one
        // repaint only.
        if (remindApp != null) {
            if (remindApp.isMyThemaChange) {
                setThema();
            }
            remindApp.isMyThemaChange = false;
        }
    }

    /**
     * Paints the screen from the AppSettings singleton, not from themaData, and loads the stored
     * character and sticker images. The color parses sit outside any try, so an unreadable or null
     * stored color throws out of this method, and therefore out of onCreate or onResume.
     */
    public final void setThema() {
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        int bgIcon = AppSettings.getInstance().bgIcon;

        // 기기에 따라서 색상 변경
        try {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);
            if (currentApiVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) { // 글자색이 black
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else { // 글자색이 white
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) { // 글자색이 black
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else { // 글자색이 white
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        loadingLayout.setBackgroundColor(bgColor);
        try {
            GradientDrawable shape = (GradientDrawable) stickerLayout.getBackground();
            shape.setColor(bgColor);
        } catch (Exception e) {
        }
        try {
            GradientDrawable shape = (GradientDrawable) titleLayout.getBackground();
            shape.setColor(titleLineColor);
        } catch (Exception e) {
        }

        // Fonts are applied here on every call, while refreshColorList only re-applies the bold
        // font to titleText and loadingText.
        ReminderUtils.setFontTypeBold(ColorSettingActivity.this, titleText);
        ReminderUtils.setFontType(ColorSettingActivity.this, addImageText);
        ReminderUtils.setFontType(ColorSettingActivity.this, addDotText);
        ReminderUtils.setFontTypeBold(ColorSettingActivity.this, premiumText);
        ReminderUtils.setFontTypeBold(ColorSettingActivity.this, colorMenuText);
        ReminderUtils.setFontTypeBold(ColorSettingActivity.this, myThemaMenuText);
        ReminderUtils.setFontType(ColorSettingActivity.this, loadingText);
        ReminderUtils.setFontTypeBold(ColorSettingActivity.this, colorBoardText);

        titleText.setTextColor(topFontColor);
        addImageText.setTextColor(topFontColor);
        colorMenuText.setTextColor(fontColor);
        myThemaMenuText.setTextColor(fontColor);
        loadingText.setTextColor(fontColor);
        // Only setThema colors premiumText, and it uses the top background color for it.
        premiumText.setTextColor(topBgColor);
        colorBoardText.setTextColor(fontColor);

        if (topBgIcon == 0) {
            backButton.setImageResource(R.drawable.back_w);
            saveButton.setImageResource(R.drawable.save_w);
        } else {
            backButton.setImageResource(R.drawable.back);
            saveButton.setImageResource(R.drawable.save);
        }

        // For "C" only the photo view is hidden and the character image is set; whether that view
        // is visible still depends on what onCreate decided from the stored record.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) { // 지정된 캐릭터가 있을 경우
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            // The photo is decoded at a 300 by 300 target and fitted to the center without extra
            // transformation.
            RequestOptions options = new RequestOptions().fitCenter().override(300, 300).dontTransform();
            Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(options).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Same pattern for stickers: "S" hides the dot, "D" hides the sticker, and any other type
        // hides both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) { // 지정된 스티커가 있을 경우
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }
        colorMenuLine.setBackgroundColor(topBgColor);
        myThemaMenuLine.setBackgroundColor(topBgColor);
        colorBoardLine.setBackgroundColor(topBgColor);
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to each of six widget providers,
     * carrying that provider's current widget ids. Each send sits in its own try, so a failure for
     * one provider still lets the rest update.
     */
    public void widgetUpdate() {
        try {
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // If no widgets of this type exist, the id array is empty and the broadcast still goes
            // out with it.
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        // Dday위젯
        try {
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }
}
