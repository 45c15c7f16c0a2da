/*
 * Lets the user configure the app's home-screen widgets: preview style, transparency, black or
 * white background, background and text colours, panel mode and font sizes. onCreate looks up the
 * views, themes them from AppSettings, loads the saved widget row from RemindDao (writing defaults
 * on first use), and shows it in check icons, colour swatches and the seek bar. Only after that
 * does it attach listeners from app.listeners, each built with this activity. showColorPicker
 * passes a target code to the palette listeners, and applyWidgetColor stores a chosen colour for
 * such a code. applyWidgetColor and updateWidgetPreview both write through widgetTransStore, keyed
 * by widgetSlot. On every pause, widgetUpdate sends an update broadcast to the four widget
 * providers so that placed widgets redraw.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.color.ColorDialog;
import app.model.SettingItem;
import app.listeners.BaseActivity;
import app.listeners.WidgetBgListener;
import app.listeners.WidgetColor25Listener;
import app.listeners.WidgetColor26ClickListener;
import app.listeners.WidgetColor2Listener;
import app.listeners.WidgetColor3ClickListener;
import app.listeners.WidgetColorClickListener;
import app.listeners.WidgetColorListener;
import app.listeners.WidgetColorListener2;
import app.listeners.WidgetColorListener3;
import app.listeners.WidgetColorListener4;
import app.listeners.WidgetColorPickListener;
import app.listeners.WidgetColorPickListener3;
import app.listeners.WidgetColorPickListener4;
import app.listeners.WidgetColorPickerListener;
import app.listeners.WidgetFontSizeListener;
import app.listeners.WidgetFontSizeListener2;
import app.listeners.WidgetSettingBgClickListener;
import app.listeners.WidgetSettingCloseListener;
import app.listeners.WidgetSettingColor6Listener;
import app.listeners.WidgetSettingColorAltListener;
import app.listeners.WidgetSettingColorClickListener;
import app.listeners.WidgetSettingColorClickListener2;
import app.listeners.WidgetSettingColorClickListener3;
import app.listeners.WidgetSettingColorListener;
import app.listeners.WidgetSettingColorListener2;
import app.listeners.WidgetSettingColorListener3;
import app.listeners.WidgetSettingColorListener4;
import app.listeners.WidgetSettingColorListener5;
import app.listeners.WidgetSettingColorListener6;
import app.listeners.WidgetSettingColorPresetListener;
import app.listeners.WidgetSettingColorSelectListener;
import app.listeners.WidgetSettingDialogListener;
import app.listeners.WidgetSettingNoOpClickListener;
import app.listeners.WidgetSettingOptionListener;
import app.listeners.WidgetSettingResetListener;
import app.listeners.WidgetSettingTag27Listener;
import app.listeners.WidgetSettingTag4Listener;
import app.listeners.WidgetSettingTagColor30Listener;
import app.listeners.WidgetSettingTagColor5Listener;
import app.listeners.WidgetSettingTagColorListener;
import app.listeners.WidgetSettingToCalListener;
import app.listeners.WidgetSettingTypeBClickListener;
import app.listeners.WidgetTagColorListener;
import app.listeners.WidgetTransparencyClickListener;
import app.listeners.WidgetTransparencyListener;
import app.listeners.WidgetTypeListener;
import app.listeners.WidgetWhiteTextColor2Listener;
import app.listeners.WidgetWhiteTextColorListener;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Its view and state fields are public, and every listener set up in onCreate and showColorPicker
 * is built with the activity itself, so the listeners can read and change this shared state
 * directly.
 */
public class WidgetSettingActivity extends BaseActivity {

    public LinearLayout loadingLayout;
    public TextView loadingText;

    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public SeekBar transparencySeekBar;

    public TextView titleText;

    public TextView transTitleText;
    public RelativeLayout transparentLayout;
    public ImageView transparentIcon;
    public TextView premiumGuideText;
    public TextView transparentText2;

    public ImageView widgetPreview;
    public TextView widgetLabel;
    public RelativeLayout blackWidgetLayout, whiteWidgetLayout;
    public ImageView blackWidgetCheck, whiteWidgetCheck;
    public TextView blackWidgetText;
    public TextView whiteWidgetText;

    public TextView whiteTextColorLabel;
    public TextView blackTextColorLabel;
    public RelativeLayout whiteTextColorLayout;
    public RelativeLayout blackTextColorLayout;
    public ImageView whiteTextColorSwatch;
    public ImageView blackTextColorSwatch;

    public TextView whiteTextColorLabel2;
    public TextView blackTextColorLabel2;
    public RelativeLayout whiteTextColorLayout2;
    public RelativeLayout blackTextColorLayout2;
    public ImageView whiteTextColorSwatch2;
    public ImageView blackTextColorSwatch2;

    public LinearLayout rootLayout;
    public LinearLayout titleLayout;
    public LinearLayout line0Layout, line1Layout, line2Layout, line3Layout;
    public ImageView backIcon;
    public ImageView dotIcon, stickerIcon;
    public LinearLayout stickerLayout;

    public TextView typeTitleText;

    public RelativeLayout type1Layout, type2Layout;
    public ImageView type1CheckIcon, type2CheckIcon;
    public TextView mainTypeText, customTypeText;

    public TextView mainTypeComment;
    public TextView fontSizeText, fontSizeValue;
    public ImageView nextIcon;
    public LinearLayout fontSizeLayout, fontSizeLine;

    public TextView fontSize2Text, fontSizeValue2;
    public ImageView nextIcon2;
    public LinearLayout fontSize2Layout, fontSizeLine2;

    // 리마인드 메뉴, 캘린더 메뉴
    public TextView remindMenuText;
    public LinearLayout remindMenuLayout, remindMenuLine;
    public TextView calendarMenuText;
    public LinearLayout calendarMenuLayout, calendarMenuLine;

    public LinearLayout customOptionLayout;

    /**
     * Set from the idx of the row returned by getWidgetTrans in onCreate; every store write in
     * this class passes it to choose the row.
     */
    public int widgetSlot = 0; // 위젯 index
    /**
     * Starts false. It is set from ReminderUtils.paymentCheck in onResume, and at the end of
     * onCreate when the screen was not opened for calendar settings and AppSettings.ad is 1. It
     * controls the store write in updateWidgetPreview and how the back key treats the loading
     * layout.
     */
    public boolean isPremium = false;
    /**
     * Preview index last chosen: 0 to 13 pick a preview drawable, and 100 stands for the
     * transparent choice, as restored from data1 in onCreate.
     */
    public int selectedWidget = 0;

    /**
     * Only "B" is treated as black when the check icons are drawn; any other value, empty
     * included, checks the white option.
     */
    public String widgetStyle = ""; // 선택된 위젯 배경 스타일

    /**
     * Restored from data4 and data3 of the stored row. onCreate paints blackWidgetColor on
     * blackTextColorSwatch and whiteWidgetColor on whiteTextColorSwatch, the same pair
     * applyWidgetColor repaints for targets 0 and 1.
     */
    public String whiteWidgetColor = "";
    public String blackWidgetColor = "";

    /**
     * Restored from data6 and data5 and painted on the second swatch pair; both become "#a4a4a4"
     * when defaults are written on first use.
     */
    public String whiteTextColor2 = "";
    public String blackTextColor2 = "";

    /**
     * Restored from data7. "A" shows the main-type comment and first font-size row and hides
     * customOptionLayout; any other value does the reverse. An empty value means nothing was saved
     * yet and triggers the defaults in onCreate.
     */
    public String panelMode = "";
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only when the stored preview value is 100; onCreate uses it alongside the push-on icon.
     */
    public boolean transparentEnabled = false;
    public AlertDialog optionDialog;
    public int blackTextRed = 0, blackTextGreen = 0, blackTextBlue = 0, whiteTextRed = 0, whiteTextGreen = 0, whiteTextBlue = 0, blackDetailRed = 0, blackDetailGreen = 0, blackDetailBlue = 0, whiteDetailRed = 0, whiteDetailGreen = 0, whiteDetailBlue = 0, bgIcon = 0;
    public AlertDialog colorDialog;
    /**
     * Read from the "widgetMainOption" preferences: 0 shows the normal size label, 1 the small
     * one, and any other value leaves the layout's own text.
     */
    public int mainFontSize1 = 0, mainFontSize2 = 0;

    public ColorDialog customColorDialog;

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, whether the user leaves for another screen or finishes, so placed
        // widgets always get the settings as they stand at that moment.
        widgetUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume, so a change in what paymentCheck reports is seen on return
        // to this screen. The guide text is only ever hidden here and never made visible again.
        isPremium = ReminderUtils.paymentCheck(this);
        if(isPremium) premiumGuideText.setVisibility(View.GONE);

    }

    // 앱 위젯 업데이트
    public void widgetUpdate(){

        // 앱 위젯 Line Class 업데이트
        try{
            // Each provider gets its own explicit ACTION_APPWIDGET_UPDATE broadcast with the ids
            // of its placed instances; with none placed the id array is empty. Each provider has
            // its own try so a failure for one still lets the others update.
            Intent intentLine = new Intent(this, WidgetProviderLine.class);
            intentLine.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // getAppWidgetIds is asked for this provider's ComponentName only, so the ids in the
            // extra belong to WidgetProviderLine widgets alone.
            int[] idsLine = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intentLine.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            this.sendBroadcast(intentLine);
        }catch(Exception e){
        }

        // 앱 위젯 WidgetProvider 업데이트
        try{
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(intent);
        }catch(Exception e){
        }

        // 앱 위젯 Memo List 업데이트
        try{
            Intent intentMemo = new Intent(this, WidgetProviderMemoList.class);
            intentMemo.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] idsMemo = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intentMemo.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsMemo);
            this.sendBroadcast(intentMemo);
        }catch(Exception e){
        }

        // 앱 위젯 WeekLine 업데이트
        try{
            // Same steps for the week-line provider; the local names repeat the memo block's but
            // are scoped to this try.
            Intent intentMemo = new Intent(this, WidgetProviderWeekLine.class);
            intentMemo.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] idsMemo = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intentMemo.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsMemo);
            this.sendBroadcast(intentMemo);
        }catch(Exception e){
        }
    }
    /**
     * Created in onCreate and null before it, so applyWidgetColor, and updateWidgetPreview for a
     * premium user, must not run before onCreate has reached that point.
     */
    public RemindDao widgetTransStore;

    // 위젯 배경색, 글자색 변경
    public static void applyWidgetColor(WidgetSettingActivity activity, int target, int color) {

        // 위젯 배경 색상 변경
        if (target == 0) {
            // target picks what changes: 0 is the text colour on black, 1 on white, 10 the detail
            // colour on black, 11 on white. Any other value changes nothing. The color is stored as
            // "#RRGGBB" with alpha dropped by the 0xFFFFFF mask, so 0x80342E37 is saved as
            // "#342E37". The swatch update has its own try: if the background is not a
            // GradientDrawable, only the preview is skipped and the value is still saved.
            try {
                ((GradientDrawable) activity.blackTextColorSwatch.getBackground()).setColor(color);
            } catch (Exception ignored) {
            }
            // DB 데이터 저장
            activity.widgetTransStore.setWidgetBg("BF", activity.widgetSlot, String.format("#%06X", Integer.valueOf(color & 16777215)));

        } else if (target == 1) {
            // Same pattern as above, for the text colour on white under "WF".
            try {
                ((GradientDrawable) activity.whiteTextColorSwatch.getBackground()).setColor(color);
            } catch (Exception ignored) {
            }
            // DB 데이터 저장
            activity.widgetTransStore.setWidgetBg("WF", activity.widgetSlot, String.format("#%06X", Integer.valueOf(color & 16777215)));

            // 위젯 String 색상 변경
        } else if (target == 10) {
            // Detail text colour on black, stored under "BF2" in the same "#RRGGBB" form, so
            // 0xFFA4A4A4 is saved as "#A4A4A4".
            try {
                ((GradientDrawable) activity.blackTextColorSwatch2.getBackground()).setColor(color);
            } catch (Exception ignored) {
            }
            // DB 데이터 저장
            activity.widgetTransStore.setWidgetBg("BF2", activity.widgetSlot, String.format("#%06X", Integer.valueOf(color & 16777215)));

        } else if (target == 11) {
            // Detail text colour on white, stored under "WF2"; as in the other branches the swatch
            // is repainted first and a failed cast still lets the save happen.
            try {
                ((GradientDrawable) activity.whiteTextColorSwatch2.getBackground()).setColor(color);
            } catch (Exception ignored) {
            }
            // DB 데이터 저장
            activity.widgetTransStore.setWidgetBg("WF2", activity.widgetSlot, String.format("#%06X", Integer.valueOf(color & 16777215)));
        }
    }

    // 위젯 미리보기 업데이트
    public final void updateWidgetPreview(int i) {
        // Indices 0 to 13 each select one preview drawable. Any other index leaves the current
        // image unless the next block replaces it.
        if (i == 0) {
            this.widgetPreview.setImageResource(R.drawable.widget1);
        } else if (i == 1) {
            this.widgetPreview.setImageResource(R.drawable.widget2);
        } else if (i == 2) {
            this.widgetPreview.setImageResource(R.drawable.widget3);
        } else if (i == 3) {
            this.widgetPreview.setImageResource(R.drawable.widget4);
        } else if (i == 4) {
            this.widgetPreview.setImageResource(R.drawable.widget5);
        } else if (i == 5) {
            this.widgetPreview.setImageResource(R.drawable.widget6);
        } else if (i == 6) {
            this.widgetPreview.setImageResource(R.drawable.widget7);
        } else if (i == 7) {
            this.widgetPreview.setImageResource(R.drawable.widget8);
        } else if (i == 8) {
            this.widgetPreview.setImageResource(R.drawable.widget9);
        } else if (i == 9) {
            this.widgetPreview.setImageResource(R.drawable.widgeta);
        } else if (i == 10) {
            this.widgetPreview.setImageResource(R.drawable.widgetb);
        } else if (i == 11) {
            this.widgetPreview.setImageResource(R.drawable.widgetc);
        } else if (i == 12) {
            this.widgetPreview.setImageResource(R.drawable.widgetd);
        } else if (i == 13) {
            this.widgetPreview.setImageResource(R.drawable.widgetf);
        } // TODO WIDGET 추가시 설정
        // 100 is the transparent choice: it shows the first preview and a "0" label. Every other
        // value is labelled as index plus one, so 4 shows "5 " and the unit string, and 20 would
        // show "21" although no image branch matched it.
        if (i == 100) {
            this.widgetPreview.setImageResource(R.drawable.widget1);
            widgetLabel.setText("0 " + getResources().getString(R.string.widget_unit));
        } else {
            widgetLabel.setText((i + 1) + " " + getResources().getString(R.string.widget_unit));
        }
        // selectedWidget always follows the call, but the store row is written only while
        // isPremium is true; the value is saved as its decimal string, such as "4".
        this.selectedWidget = i;
        if (isPremium) widgetTransStore.setWidgetTrans(widgetSlot, "" + i);
    }

    // 색상 선택 DIALOG
    public static void showColorPicker(final WidgetSettingActivity activity, final int target) {
        // Builds and shows the palette dialog. target is the same code that applyWidgetColor
        // takes, and it is passed unchanged to every swatch listener. With a non-null parent,
        // inflate attaches the layout to that parent and returns the parent itself. The dialog
        // lookups below therefore depend on popup_root not being found in the activity layout.
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.w_color_custom_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        // Thirty palette cells, ll_color1 to ll_color30. Each gets its own listener class further
        // down, all built with the same activity and target.
        final LinearLayout colorLayout1 = (LinearLayout) dialogView.findViewById(R.id.ll_color1);
        final LinearLayout colorLayout2 = (LinearLayout) dialogView.findViewById(R.id.ll_color2);
        final LinearLayout colorLayout3 = (LinearLayout) dialogView.findViewById(R.id.ll_color3);
        final LinearLayout colorLayout4 = (LinearLayout) dialogView.findViewById(R.id.ll_color4);
        final LinearLayout colorLayout5 = (LinearLayout) dialogView.findViewById(R.id.ll_color5);
        final LinearLayout colorLayout6 = (LinearLayout) dialogView.findViewById(R.id.ll_color6);
        final LinearLayout colorLayout7 = (LinearLayout) dialogView.findViewById(R.id.ll_color7);
        final LinearLayout colorLayout8 = (LinearLayout) dialogView.findViewById(R.id.ll_color8);
        final LinearLayout colorLayout9 = (LinearLayout) dialogView.findViewById(R.id.ll_color9);

        final LinearLayout colorLayout10 = (LinearLayout) dialogView.findViewById(R.id.ll_color10);
        final LinearLayout colorLayout11 = (LinearLayout) dialogView.findViewById(R.id.ll_color11);
        final LinearLayout colorLayout12 = (LinearLayout) dialogView.findViewById(R.id.ll_color12);
        final LinearLayout colorLayout13 = (LinearLayout) dialogView.findViewById(R.id.ll_color13);
        final LinearLayout colorLayout14 = (LinearLayout) dialogView.findViewById(R.id.ll_color14);
        final LinearLayout colorLayout15 = (LinearLayout) dialogView.findViewById(R.id.ll_color15);
        final LinearLayout colorLayout16 = (LinearLayout) dialogView.findViewById(R.id.ll_color16);
        final LinearLayout colorLayout17 = (LinearLayout) dialogView.findViewById(R.id.ll_color17);
        final LinearLayout colorLayout18 = (LinearLayout) dialogView.findViewById(R.id.ll_color18);
        final LinearLayout colorLayout19 = (LinearLayout) dialogView.findViewById(R.id.ll_color19);

        final LinearLayout colorLayout20 = (LinearLayout) dialogView.findViewById(R.id.ll_color20);
        final LinearLayout colorLayout21 = (LinearLayout) dialogView.findViewById(R.id.ll_color21);
        final LinearLayout colorLayout22 = (LinearLayout) dialogView.findViewById(R.id.ll_color22);
        final LinearLayout colorLayout23 = (LinearLayout) dialogView.findViewById(R.id.ll_color23);
        final LinearLayout colorLayout24 = (LinearLayout) dialogView.findViewById(R.id.ll_color24);
        final LinearLayout colorLayout25 = (LinearLayout) dialogView.findViewById(R.id.ll_color25);
        final LinearLayout colorLayout26 = (LinearLayout) dialogView.findViewById(R.id.ll_color26);
        final LinearLayout colorLayout27 = (LinearLayout) dialogView.findViewById(R.id.ll_color27);
        final LinearLayout colorLayout28 = (LinearLayout) dialogView.findViewById(R.id.ll_color28);
        final LinearLayout colorLayout29 = (LinearLayout) dialogView.findViewById(R.id.ll_color29);
        final LinearLayout colorLayout30 = (LinearLayout) dialogView.findViewById(R.id.ll_color30);

        final LinearLayout custom1 = (LinearLayout) dialogView.findViewById(R.id.ll_custom);     // 사용자 색상 추가버튼
        final TextView custom2 = (TextView) dialogView.findViewById(R.id.tv_custom);                      // 사용자 색상 추가버튼 String

        final TextView titleColor = (TextView) dialogView.findViewById(R.id.tv_title);
        final LinearLayout bodyColor = (LinearLayout) dialogView.findViewById(R.id.ll_body);

        final TextView customPlusText = (TextView) dialogView.findViewById(R.id.tv_custom_select);
        final TextView clearText = (TextView) dialogView.findViewById(R.id.tv_clear);
        final LinearLayout clearLayout = (LinearLayout) dialogView.findViewById(R.id.ll_clear_weight);
        // The dialog body is repainted white through its GradientDrawable. If the layout gives it
        // some other drawable the cast throws and the layout's own background stays.
        try {
            ((GradientDrawable) bodyColor.getBackground()).setColor(Color.parseColor("#ffffff"));
        } catch (Exception ignored) {

        }

        // The clear row is always shown. Only its text depends on target: the clear label for 100,
        // the default label otherwise.
        clearText.setVisibility(View.VISIBLE);
        clearLayout.setVisibility(View.VISIBLE);

        // CASE 1. 선택 색상 지울 때
        if (target == 100) {
            clearText.setText(R.string.widget_clear_color);

        } else {
            clearText.setText(R.string.widget_default_color);
        }

        // The created dialog is kept in activity.colorDialog, a public field, so anything holding
        // the activity, such as the listeners built below, can reach the open dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppDialog);
        alertDialog.setView(dialogView);
        activity.colorDialog = alertDialog.create();

        activity.colorDialog.show();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the system to show the keyboard whenever this
        // dialog window takes focus.
        activity.colorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // The transparent window background comes before requestFeature in the same try. If
            // requestFeature throws now that the dialog is already shown, the background change
            // has already taken effect and only the title request is lost.
            activity.colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.colorDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }catch(Exception e){}


        // The title uses the bold app font and the three text actions the regular one, as
        // elsewhere on this screen.
        ReminderUtils.setFontTypeBold(activity, titleColor);
        ReminderUtils.setFontType(activity, custom2);
        ReminderUtils.setFontType(activity, customPlusText);
        ReminderUtils.setFontType(activity, clearText);

        // Listener classes are paired with cells one by one. The colour each cell applies is
        // decided inside its class, so swapping two of these lines swaps what those cells do.
        colorLayout1.setOnClickListener(new WidgetSettingColorListener5(activity, target));
        colorLayout2.setOnClickListener(new WidgetColor2Listener(activity, target));
        colorLayout3.setOnClickListener(new WidgetColor3ClickListener(activity, target));
        colorLayout4.setOnClickListener(new WidgetSettingTag4Listener(activity, target));
        colorLayout5.setOnClickListener(new WidgetSettingTagColor5Listener(activity, target));
        colorLayout6.setOnClickListener(new WidgetSettingColor6Listener(activity, target));
        colorLayout7.setOnClickListener(new WidgetSettingTagColorListener(activity, target));
        colorLayout8.setOnClickListener(new WidgetSettingColorListener(activity, target));
        colorLayout9.setOnClickListener(new WidgetSettingColorClickListener(activity, target));
        colorLayout10.setOnClickListener(new WidgetColorClickListener(activity, target));

        colorLayout11.setOnClickListener(new WidgetColorListener2(activity, target));
        colorLayout12.setOnClickListener(new WidgetColorListener3(activity, target));
        colorLayout13.setOnClickListener(new WidgetColorPickListener(activity, target));
        colorLayout14.setOnClickListener(new WidgetSettingColorListener2(activity, target));
        colorLayout15.setOnClickListener(new WidgetSettingColorSelectListener(activity, target));
        colorLayout16.setOnClickListener(new WidgetSettingColorListener3(activity, target));
        colorLayout17.setOnClickListener(new WidgetSettingColorListener4(activity, target));
        colorLayout18.setOnClickListener(new WidgetColorPickListener3(activity, target));
        colorLayout19.setOnClickListener(new WidgetColorPickListener4(activity, target));
        colorLayout20.setOnClickListener(new WidgetTagColorListener(activity, target));

        colorLayout21.setOnClickListener(new WidgetSettingColorClickListener2(activity, target));
        colorLayout22.setOnClickListener(new WidgetColorListener4(activity, target));
        colorLayout23.setOnClickListener(new WidgetSettingColorClickListener3(activity, target));
        colorLayout24.setOnClickListener(new WidgetSettingColorAltListener(activity, target));
        colorLayout25.setOnClickListener(new WidgetColor25Listener(activity, target));
        colorLayout26.setOnClickListener(new WidgetColor26ClickListener(activity, target));
        colorLayout27.setOnClickListener(new WidgetSettingTag27Listener(activity, target));
        colorLayout28.setOnClickListener(new WidgetSettingColorListener6(activity, target));
        colorLayout29.setOnClickListener(new WidgetColorListener(activity, target));
        colorLayout30.setOnClickListener(new WidgetSettingTagColor30Listener(activity, target));

        // The custom-colour text, the custom-select text and the clear or default text each get
        // their own listener, and each also receives the same target code.
        custom2.setOnClickListener(new WidgetSettingDialogListener(activity, target));
        customPlusText.setOnClickListener(new WidgetColorPickerListener(activity, target));
        clearText.setOnClickListener(new WidgetSettingColorPresetListener(activity, target));
    }

    /**
     * NewApi lint is turned off for onCreate because it calls newer Window and
     * WindowInsetsController APIs; the split at API R is done with an SDK_INT check.
     */
    @SuppressLint({"NewApi"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findViewById below; without the content view every lookup would
        // return null.
        setContentView(R.layout.activity_widget_setting);

        Intent intent = getIntent();
        // False when the extra is absent. It matters only at the end of onCreate: when true, the
        // premium check and the hiding of the loading layout are both skipped.
        boolean isCalSetting = intent.getBooleanExtra("isCalSetting", false);

        // Initialize views
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        // Views that listeners or other methods of this class use are stored in the public fields;
        // the rest are held in locals.
        transparencySeekBar = (SeekBar) findViewById(R.id.sb_widget);
        widgetPreview = (ImageView) findViewById(R.id.iv_widget);
        widgetLabel = (TextView) findViewById(R.id.tv_widget);
        premiumGuideText = (TextView) findViewById(R.id.tv_premium_guide);
        blackWidgetLayout = (RelativeLayout) findViewById(R.id.rl_widget_b);
        whiteWidgetLayout = (RelativeLayout) findViewById(R.id.rl_widget_w);
        blackWidgetCheck = (ImageView) findViewById(R.id.iv_widget_b);
        whiteWidgetCheck = (ImageView) findViewById(R.id.iv_widget_w);
        LinearLayout transparentRowLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        transparentLayout = (RelativeLayout) findViewById(R.id.rl_transparent);
        transparentIcon = (ImageView) findViewById(R.id.iv_transparent);
        titleText = (TextView) findViewById(R.id.tv_title);
        transTitleText = (TextView) findViewById(R.id.tv_trans_title);
        transparentText2 = (TextView) findViewById(R.id.tv_transparent2);
        blackWidgetText = (TextView) findViewById(R.id.tv_widget_b);
        whiteWidgetText = (TextView) findViewById(R.id.tv_widget_w);

        ImageView myPhotoIcon = (ImageView) findViewById(R.id.iv_my_photo);

        whiteTextColorLabel = (TextView) findViewById(R.id.tv_text_color_w);
        blackTextColorLabel = (TextView) findViewById(R.id.tv_text_color_b);
        blackTextColorLayout = (RelativeLayout) findViewById(R.id.rl_text_color_b);
        whiteTextColorLayout = (RelativeLayout) findViewById(R.id.rl_text_color_w);
        blackTextColorSwatch = (ImageView) findViewById(R.id.iv_text_color_b);
        whiteTextColorSwatch = (ImageView) findViewById(R.id.iv_text_color_w);


        whiteTextColorLabel2 = (TextView) findViewById(R.id.tv_text_color_w2);
        blackTextColorLabel2 = (TextView) findViewById(R.id.tv_text_color_b2);
        blackTextColorLayout2 = (RelativeLayout) findViewById(R.id.rl_text_color_b2);
        whiteTextColorLayout2 = (RelativeLayout) findViewById(R.id.rl_text_color_w2);
        blackTextColorSwatch2 = (ImageView) findViewById(R.id.iv_text_color_b2);
        whiteTextColorSwatch2 = (ImageView) findViewById(R.id.iv_text_color_w2);


        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        stickerIcon = (ImageView) findViewById(R.id.iv_sticker);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        ImageView characterIcon = (ImageView) findViewById(R.id.iv_character);

        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);

        backIcon = (ImageView) findViewById(R.id.iv_back);
        line1Layout = (LinearLayout) findViewById(R.id.ll_line1);
        line2Layout = (LinearLayout) findViewById(R.id.ll_line2);
        typeTitleText = (TextView) findViewById(R.id.tv_type_title);
        type1Layout = (RelativeLayout) findViewById(R.id.rl_type1);
        type2Layout = (RelativeLayout) findViewById(R.id.rl_type2);
        type1CheckIcon = (ImageView) findViewById(R.id.iv_check_type1);
        type2CheckIcon = (ImageView) findViewById(R.id.iv_check_type2);

        ImageView type1Icon = (ImageView) findViewById(R.id.iv_type1);
        ImageView type2Icon = (ImageView) findViewById(R.id.iv_type2);

        line0Layout = (LinearLayout) findViewById(R.id.ll_line0);
        dotIcon = (ImageView) findViewById(R.id.iv_dot);
        mainTypeText = (TextView) findViewById(R.id.tv_main_type);
        customTypeText = (TextView) findViewById(R.id.tv_custom_type);

        // 리마인드 메뉴, 캘린더 메뉴
        remindMenuLayout = (LinearLayout) findViewById(R.id.ll_remind_menu);
        remindMenuText = (TextView) findViewById(R.id.tv_remind_menu);
        remindMenuLine = (LinearLayout) findViewById(R.id.ll_remind_menu_line);
        calendarMenuLayout = (LinearLayout) findViewById(R.id.ll_calendar_menu);
        calendarMenuText = (TextView) findViewById(R.id.tv_calendar_menu);
        calendarMenuLine = (LinearLayout) findViewById(R.id.ll_calendar_menu_line);

        customOptionLayout = (LinearLayout) findViewById(R.id.ll_custom_option);
        mainTypeComment = (TextView) findViewById(R.id.tv_main_type_comment);
        fontSizeLayout = (LinearLayout) findViewById(R.id.ll_font_size);
        fontSizeText = (TextView) findViewById(R.id.tv_font_size);
        fontSizeValue = (TextView) findViewById(R.id.tv_font_size_value);
        nextIcon = (ImageView) findViewById(R.id.iv_next);
        fontSizeLine = (LinearLayout) findViewById(R.id.ll_font_size_line);


        fontSize2Layout = (LinearLayout) findViewById(R.id.ll_font_size2);
        fontSize2Text = (TextView) findViewById(R.id.tv_font_size2);
        fontSizeValue2 = (TextView) findViewById(R.id.tv_font_size_value2);
        nextIcon2 = (ImageView) findViewById(R.id.iv_next2);
        fontSizeLine2 = (LinearLayout) findViewById(R.id.ll_font_size_line2);

        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        ImageView loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        line3Layout = (LinearLayout) findViewById(R.id.ll_line3);

        // These parses have no try around them, so each AppSettings colour string must be one
        // Color.parseColor accepts, or onCreate throws IllegalArgumentException.
        int headColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int bodyFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        // statusBarFontColor 1 asks for the light status-bar appearance (dark icons); topBgIcon 0
        // picks the white back arrow below.
        int topStatusBtn = AppSettings.getInstance().statusBarFontColor;
        int topBackBtn = AppSettings.getInstance().topBgIcon;

        // bgIcon 0 selects the "_w" icon variants everywhere in onCreate, and any other value the
        // plain ones; the field keeps it for later use.
        bgIcon = AppSettings.getInstance().bgIcon;


        // From API R the light-status-bar look is set through WindowInsetsController; below R
        // setSystemUiVisibility is used, where passing 0 clears every system UI flag, not only the
        // light one. Any exception leaves the status bar as the theme made it.
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(headColor);
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (topStatusBtn == 1) {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else if (topStatusBtn == 1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e2) {
        }

        // Header, root and loading layouts take flat theme colours; the sticker and title layouts
        // below are tinted instead.
        headLayout.setBackgroundColor(headColor);
        rootLayout.setBackgroundColor(bgColor);
        loadingLayout.setBackgroundColor(bgColor);


        // Tinting through GradientDrawable keeps the shape defined in the layout. A background of
        // another type makes the cast throw, and that view keeps its layout colour.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
        } catch (Exception ignored) {
        }


        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleColor);
        } catch (Exception ignored) {
        }

        // Fonts are applied first and text colours after; the two steps are independent and could
        // run in either order.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, transTitleText);
        ReminderUtils.setFontType(this, premiumGuideText);
        ReminderUtils.setFontType(this, transparentText2);
        ReminderUtils.setFontType(this, widgetLabel);
        ReminderUtils.setFontType(this, blackWidgetText);
        ReminderUtils.setFontType(this, whiteWidgetText);

        ReminderUtils.setFontType(this, whiteTextColorLabel);
        ReminderUtils.setFontType(this, blackTextColorLabel);
        ReminderUtils.setFontType(this, whiteTextColorLabel2);
        ReminderUtils.setFontType(this, blackTextColorLabel2);

        ReminderUtils.setFontType(this, typeTitleText);
        ReminderUtils.setFontType(this, mainTypeText);
        ReminderUtils.setFontType(this, customTypeText);

        // 리마인드 메뉴, 캘린더 메뉴
        ReminderUtils.setFontTypeBold(this, remindMenuText);
        ReminderUtils.setFontTypeBold(this, calendarMenuText);

        ReminderUtils.setFontType(this, mainTypeComment);
        ReminderUtils.setFontType(this, fontSizeText);
        ReminderUtils.setFontType(this, fontSizeValue);
        ReminderUtils.setFontType(this, fontSize2Text);
        ReminderUtils.setFontType(this, fontSizeValue2);
        ReminderUtils.setFontTypeBold(this, loadingText);

        titleText.setTextColor(topFontColor);
        transTitleText.setTextColor(bodyFontColor);

        transparentText2.setTextColor(bodyFontColor);
        widgetLabel.setTextColor(bodyFontColor);
        blackWidgetText.setTextColor(bodyFontColor);
        whiteWidgetText.setTextColor(bodyFontColor);

        whiteTextColorLabel.setTextColor(bodyFontColor);
        blackTextColorLabel.setTextColor(bodyFontColor);

        whiteTextColorLabel2.setTextColor(bodyFontColor);
        blackTextColorLabel2.setTextColor(bodyFontColor);

        typeTitleText.setTextColor(bodyFontColor);
        mainTypeText.setTextColor(bodyFontColor);
        customTypeText.setTextColor(bodyFontColor);

        // 리마인드 메뉴, 캘린더 메뉴
        remindMenuText.setTextColor(bodyFontColor);
        calendarMenuText.setTextColor(bodyFontColor);

        mainTypeComment.setTextColor(bodyFontColor);
        fontSizeText.setTextColor(bodyFontColor);
        fontSizeValue.setTextColor(bodyFontColor);
        fontSize2Text.setTextColor(bodyFontColor);
        fontSizeValue2.setTextColor(bodyFontColor);
        loadingText.setTextColor(bodyFontColor);


        // topBgIcon 0 means a dark header, so the white arrow is chosen; any other value uses the
        // plain arrow.
        if (topBackBtn == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
        }

        // The type checks, widget checks and push icon set here are always set again below once
        // the stored row is read; only the two next arrows keep what this block sets.
        if (bgIcon == 0) {
            type1CheckIcon.setImageResource(R.drawable.check_on_w);
            type2CheckIcon.setImageResource(R.drawable.check_off_w);
            blackWidgetCheck.setImageResource(R.drawable.check_on_w);
            whiteWidgetCheck.setImageResource(R.drawable.check_off_w);
            transparentIcon.setImageResource(R.drawable.push_on_w);
            nextIcon.setImageResource(R.drawable.next_w);
            nextIcon2.setImageResource(R.drawable.next_w);
        } else {
            type1CheckIcon.setImageResource(R.drawable.check_on);
            type2CheckIcon.setImageResource(R.drawable.check_off);
            blackWidgetCheck.setImageResource(R.drawable.check_on);
            whiteWidgetCheck.setImageResource(R.drawable.check_off);
            transparentIcon.setImageResource(R.drawable.push_on);
            nextIcon.setImageResource(R.drawable.next);
            nextIcon2.setImageResource(R.drawable.next);
        }

        line0Layout.setBackgroundColor(lineColor);
        line1Layout.setBackgroundColor(lineColor);
        line2Layout.setBackgroundColor(lineColor);
        line3Layout.setBackgroundColor(lineColor);
        fontSizeLine.setBackgroundColor(lineColor);
        fontSizeLine2.setBackgroundColor(lineColor);

        // Sticker type "S" shows the sticker image and hides the dot, "D" does the opposite, and
        // any other value, empty included, hides both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerIcon.setVisibility(View.GONE);
            dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setVisibility(View.GONE);
        }

        // The underlines beneath the remind and calendar menu entries use the header colour, not
        // the line colour.
        remindMenuLine.setBackgroundColor(headColor);
        calendarMenuLine.setBackgroundColor(headColor);

        // getWidgetTrans supplies idx, kept as widgetSlot for every later write, and the data1 to
        // data7 strings read below.
        widgetTransStore = new RemindDao(this);
        SettingItem setData = widgetTransStore.getWidgetTrans();
        widgetSlot = setData.idx;



        // 투명도 데이터 확인
        if (ReminderUtils.nvl(setData.data1).equals("")){
            // No stored preview: index 0 with push off, and the seek bar keeps the progress from
            // the layout. isPremium is still false here, since onCreate sets it only at its end,
            // so this call writes nothing to the store.
            updateWidgetPreview(0);
            selectedWidget = 0;
            transparentEnabled = false;

            if (bgIcon == 0) {
                transparentIcon.setImageResource(R.drawable.push_off_w);
            } else {
                transparentIcon.setImageResource(R.drawable.push_off);
            }
        } else {
            // data1 must be a decimal integer; any other text makes Integer.parseInt throw
            // NumberFormatException, which nothing here catches.
            selectedWidget = Integer.parseInt(setData.data1);

            // 100 means transparent: push on, seek bar moved to 0 and hidden.
            if (Integer.parseInt(setData.data1) == 100){
                transparentEnabled = true;

                if (bgIcon == 0) {
                    transparentIcon.setImageResource(R.drawable.push_on_w);
                } else {
                    transparentIcon.setImageResource(R.drawable.push_on);
                }

                updateWidgetPreview(selectedWidget);
                transparencySeekBar.setProgress(0);
                // Set after updateWidgetPreview(100), which wrote "0 " and the unit into this
                // label, so the transparent text replaces that.
                widgetLabel.setText(getResources().getString(R.string.transparent));
                transparencySeekBar.setVisibility(View.GONE);
            }else{
                transparentEnabled = false;

                if (bgIcon == 0) {
                    transparentIcon.setImageResource(R.drawable.push_off_w);
                } else {
                    transparentIcon.setImageResource(R.drawable.push_off);
                }

                // The stored index is also the seek bar position, so data1 "4" shows widget5,
                // labels it "5 " and the unit, and sets progress 4. The seek bar listener is only
                // attached further down, so this setProgress does not reach
                // WidgetTransparencyListener.
                updateWidgetPreview(Integer.parseInt(setData.data1));
                transparencySeekBar.setProgress(Integer.parseInt(setData.data1));
            }

        }

        widgetStyle = ReminderUtils.nvl(setData.data2); // 배경색 (블랙/화이트)
        blackWidgetColor = ReminderUtils.nvl(setData.data3);   // 블랙 색상
        whiteWidgetColor = ReminderUtils.nvl(setData.data4);  // 화이트 색상

        blackTextColor2 = ReminderUtils.nvl(setData.data5);   // 글자색 블랙
        whiteTextColor2 = ReminderUtils.nvl(setData.data6);   // 글자색 화이트

        panelMode = ReminderUtils.nvl(setData.data7);   // 위젯 모드 선택

        // data 값이 없을 때 (처음 접근)
        if (ReminderUtils.nvl(panelMode).equals("")){
            // First run: defaults for this slot are written to the store and mirrored into the
            // fields, so the screen below shows exactly what the store now holds. Only an empty
            // panelMode starts this; other empty fields on their own keep their empty strings.
            widgetTransStore.setWidgetDefaultColor(widgetSlot, "B","#ffffff", "#342E37", "#a4a4a4", "#a4a4a4", "A");
            panelMode = "A";
            widgetStyle = "B";
            blackWidgetColor = "#ffffff";
            whiteWidgetColor = "#342E37";

            blackTextColor2 = "#a4a4a4";
            whiteTextColor2 = "#a4a4a4";
        }


        // panelMode
        if (panelMode.equals("A")){

            if (bgIcon == 0) {
                type1CheckIcon.setImageResource(R.drawable.check_on_w);
                type2CheckIcon.setImageResource(R.drawable.check_off_w);
            } else {
                type1CheckIcon.setImageResource(R.drawable.check_on);
                type2CheckIcon.setImageResource(R.drawable.check_off);
            }

            // Mode "A" hides the custom options and shows the main-type comment and first
            // font-size row; neither branch touches the second font-size row.
            customOptionLayout.setVisibility(View.GONE);

            mainTypeComment.setVisibility(View.VISIBLE);
            fontSizeLayout.setVisibility(View.VISIBLE);
            fontSizeLine.setVisibility(View.VISIBLE);

        }else{
            if (bgIcon == 0) {
                type1CheckIcon.setImageResource(R.drawable.check_off_w);
                type2CheckIcon.setImageResource(R.drawable.check_on_w);
            } else {
                type1CheckIcon.setImageResource(R.drawable.check_off);
                type2CheckIcon.setImageResource(R.drawable.check_on);
            }

            customOptionLayout.setVisibility(View.VISIBLE);

            mainTypeComment.setVisibility(View.GONE);
            fontSizeLayout.setVisibility(View.GONE);
            fontSizeLine.setVisibility(View.GONE);
        }

        // widgetStyle "B" checks black; "W", an empty string or any other value checks white.
        if (widgetStyle.equals("B")) {
            if (bgIcon == 0) {
                blackWidgetCheck.setImageResource(R.drawable.check_on_w);
                whiteWidgetCheck.setImageResource(R.drawable.check_off_w);
            } else {
                blackWidgetCheck.setImageResource(R.drawable.check_on);
                whiteWidgetCheck.setImageResource(R.drawable.check_off);
            }
        } else {
            if (bgIcon == 0) {
                whiteWidgetCheck.setImageResource(R.drawable.check_on_w);
                blackWidgetCheck.setImageResource(R.drawable.check_off_w);
            } else {
                whiteWidgetCheck.setImageResource(R.drawable.check_on);
                blackWidgetCheck.setImageResource(R.drawable.check_off);
            }
        }

        // 위젯 색상 swatch

        // 위젯 배경색
        try {
            ((GradientDrawable) blackTextColorSwatch.getBackground()).setColor(Color.parseColor(blackWidgetColor));
        } catch (Exception ignored) {
        }
        // An empty or malformed stored colour makes Color.parseColor throw; the catch leaves that
        // swatch in its layout colour. Each swatch has its own try, so one bad value does not stop
        // the others from being painted.
        try {
            ((GradientDrawable) whiteTextColorSwatch.getBackground()).setColor(Color.parseColor(whiteWidgetColor));
        } catch (Exception ignored) {
        }

        // 위젯 글자색
        try {
            ((GradientDrawable) blackTextColorSwatch2.getBackground()).setColor(Color.parseColor(blackTextColor2));
        } catch (Exception ignored) {
        }
        // Same handling for the white detail swatch; with the default "#a4a4a4" both detail
        // swatches start the same colour.
        try {
            ((GradientDrawable) whiteTextColorSwatch2.getBackground()).setColor(Color.parseColor(whiteTextColor2));
        } catch (Exception ignored) {
        }


        // Font sizes live in SharedPreferences, not in the RemindDao row, so the defaults written
        // above do not reset them.
        SharedPreferences calOption = getSharedPreferences("widgetMainOption", MODE_PRIVATE);
        mainFontSize1 = calOption.getInt("widgetMainFontSize1", 0);          // 0 : 기본, 1 : 축소
        mainFontSize2 = calOption.getInt("widgetMainFontSize2", 0);          // 0 : 기본, 1 : 축소

        // A stored value other than 0 or 1 leaves this label as the layout set it; the same holds
        // for the second label below.
        if(mainFontSize1 == 0){
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
        }else if(mainFontSize1 == 1){
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));
        }

        if(mainFontSize2 == 0){
            fontSizeValue2.setText(getResources().getString(R.string.cal_font_size_n));
        }else if(mainFontSize2 == 1){
            fontSizeValue2.setText(getResources().getString(R.string.cal_font_size_s));
        }

        // Set click listeners
        backLayout.setOnClickListener(new WidgetSettingCloseListener(this));

        // 글자 크기 변경
        fontSizeLayout.setOnClickListener(new WidgetFontSizeListener(this));
        // Every listener is attached only after all stored state has been applied above, so
        // restoring values does not trigger any of them.
        fontSize2Layout.setOnClickListener(new WidgetFontSizeListener2(this));

        // The remind menu entry gets its own listener class and the calendar entry another, each
        // built with this activity.
        remindMenuLayout.setOnClickListener(new WidgetSettingNoOpClickListener(this));
        calendarMenuLayout.setOnClickListener(new WidgetSettingToCalListener(this));

        // Each of the four swatch rows gets a separate listener class built with this activity.
        blackTextColorLayout.setOnClickListener(new WidgetSettingResetListener(this));
        blackTextColorLayout2.setOnClickListener(new WidgetSettingOptionListener(this));
        whiteTextColorLayout.setOnClickListener(new WidgetWhiteTextColorListener(this));
        whiteTextColorLayout2.setOnClickListener(new WidgetWhiteTextColor2Listener(this));

        // 투명도 설정
        transparencySeekBar.setOnSeekBarChangeListener(new WidgetTransparencyListener(this));

        // 위젯 스타일 설정
        blackWidgetLayout.setOnClickListener(new WidgetBgListener(this));
        whiteWidgetLayout.setOnClickListener(new WidgetSettingBgClickListener(this));

        // 투명 설정
        transparentLayout.setOnClickListener(new WidgetTransparencyClickListener(this));

        // 위젯 타입 설정
        type1Layout.setOnClickListener(new WidgetTypeListener(this));
        type2Layout.setOnClickListener(new WidgetSettingTypeBClickListener(this));

        // When opened with isCalSetting, or when AppSettings.ad is not 1, the loading layout keeps
        // the visibility the layout gave it and isPremium waits for onResume.
        if(!isCalSetting){
            if (AppSettings.getInstance().ad == 1) {
                isPremium = ReminderUtils.paymentCheck(this);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back for a non-premium user first hides a visible loading layout, so a second press is
     * needed to finish; premium users finish at once. The menu key is consumed and does nothing,
     * and other keys go to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK){

            // 프리미엄 아닌 경우
            if(!isPremium){
                // 로딩중 일 경우 로딩 화면 숨김
                if(loadingLayout.getVisibility() == View.VISIBLE){
                    loadingLayout.setVisibility(View.GONE);
                }else{
                    finish();
                }
            }else{
                finish();
            }
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_MENU){
        }else{
            return super.onKeyDown(keyCode, keyEvent);
        }
        // Reached only for the menu key, which is reported as handled.
        return true;
    }

}
