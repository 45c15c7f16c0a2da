/*
 * Shows the user's saved themes and lets them delete one, or apply one if the payment check
 * passes. onCreate binds the views, loads the saved themes from RemindDao into ThemeAdapter and
 * wires the click listeners, then setThema paints the screen from the AppSettings singleton. The
 * adapter is given messageHandler, so row actions come back as messages: 2042 confirms and
 * deletes, and 2043 writes the chosen theme to storage, reads it back, and copies it into
 * AppSettings and the "appSetting" preferences. After 2043, the screen is repainted, flags are set
 * on the application object and every widget type gets an update broadcast. setThema must run only
 * after AppSettings holds the colors it parses.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.MyThemaColorBoardListener;
import app.listeners.MyThemaColorSettingListener;
import app.listeners.MyThemaNoOpClickListener;
import app.listeners.MyThemaToastListener;
import app.listeners.MyThemaTouchHintListener;
import app.listeners.MyThemaTouchHintListener2;
import app.listeners.MyThemaTouchHintListener3;
import app.listeners.ThemaCloseClickListener;
import app.ledger.adapter.ThemeAdapter;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Screen for managing saved themes; all state here lives for one activity instance, except
 * AppSettings, the preferences and the application flags.
 */
public class MyThemaActivity extends BaseActivity {

    public LinearLayout titleLayout, colorMenu, colorMenuLine, themaMenu, themaMenuLine, colorBoardLayout, colorBoardLine;
    public TextView titleText, colorMenuText, themaMenuText, emptyText, colorBoardText, premiumText;
    public ImageView backImage;
    public RelativeLayout headLayout, backLayout;
    /**
     * Used for every read and write of the saved theme list and of the current theme row.
     */
    public RemindDao dataManager;
    public LinearLayout rootLayout, stickerLayout;
    public ImageView characterImage, myPhotoView, stickerImage, dotImage;

    public ListView infoList;

    /**
     * Rows shown by themaAdapter; the list is replaced after each delete, and message 2043 indexes
     * it with msg.arg1, so its positions must match the adapter's rows.
     */
    public ArrayList<PhotoItem> colorItems = new ArrayList<>();
    public MyRemindApplication app;

    public ThemeAdapter themaAdapter;
    /**
     * Re-evaluated in onCreate and onResume; it gates applying a theme in message 2043 but not
     * deleting in 2042.
     */
    public boolean isPaid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_thema);
        app = (MyRemindApplication)getApplication();

        titleText = findViewById(R.id.tv_title);
        headLayout =  findViewById(R.id.rl_head);
        RelativeLayout centerLayout = findViewById(R.id.rl_body);
        characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        rootLayout =  findViewById(R.id.ll_root);
        stickerLayout = findViewById(R.id.ll_sticker);
        backLayout = findViewById(R.id.rl_back);
        infoList = findViewById(R.id.lv_info);
        titleLayout = findViewById(R.id.ll_title);
        backImage = findViewById(R.id.iv_back);
        myPhotoView = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);
        LinearLayout tabLayout = findViewById(R.id.ll_tab);
        colorMenu = findViewById(R.id.ll_color_menu);
        colorMenuLine = findViewById(R.id.ll_color_menu_line);
        themaMenu = findViewById(R.id.ll_mythema_menu);
        themaMenuLine = findViewById(R.id.ll_mythema_menu_line);
        colorMenuText = findViewById(R.id.tv_color_menu);
        themaMenuText = findViewById(R.id.tv_mythema_menu);
        emptyText = findViewById(R.id.tv_empty);
        colorBoardLayout = findViewById(R.id.ll_color_board);
        colorBoardText = findViewById(R.id.tv_color_board);
        colorBoardLine = findViewById(R.id.ll_color_board_line);
        premiumText = findViewById(R.id.tv_premium);
        

        // The DAO must exist before getMyThemaColor is called just below.
        dataManager = new RemindDao(this);

        // The premium text is only ever hidden, here or in onResume; nothing in this class makes
        // it visible again.
        isPaid = ReminderUtils.paymentCheck(MyThemaActivity.this);

        if(isPaid) {
            premiumText.setVisibility(View.GONE);
        }


        colorItems = dataManager.getMyThemaColor();
        // messageHandler is a field initializer, so it is already built when onCreate passes it to
        // the adapter.
        themaAdapter = new ThemeAdapter(MyThemaActivity.this, colorItems, messageHandler);
        infoList.setAdapter(themaAdapter);

        // An empty list shows emptyText in place of the list; the delete path in messageHandler
        // repeats this same toggle.
        if(colorItems.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            infoList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            infoList.setVisibility(View.VISIBLE);
        }

        // Each listener is handed this activity; what they do is defined in their own classes.
        dotImage.setOnClickListener(new MyThemaToastListener(MyThemaActivity.this));

        characterImage.setOnClickListener(new MyThemaTouchHintListener(MyThemaActivity.this));

        myPhotoView.setOnClickListener(new MyThemaTouchHintListener2(MyThemaActivity.this));

        stickerImage.setOnClickListener(new MyThemaTouchHintListener3(MyThemaActivity.this));

        colorMenu.setOnClickListener(new MyThemaColorSettingListener(MyThemaActivity.this));

        colorBoardLayout.setOnClickListener(new MyThemaColorBoardListener(MyThemaActivity.this));

        themaMenu.setOnClickListener(new MyThemaNoOpClickListener(MyThemaActivity.this));

        backLayout.setOnClickListener(new ThemaCloseClickListener(MyThemaActivity.this));

        // Runs last because it dereferences nearly every view field bound above.
        setThema();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-checking here means a user returning from PaymentActivity, which the 2043 dialog
        // launches, can apply themes without reopening this screen if the check now passes.
        super.onResume();

        isPaid = ReminderUtils.paymentCheck(MyThemaActivity.this);
        if(isPaid) {
            premiumText.setVisibility(View.GONE);
        }


    }

    /**
     * Parses every color string from AppSettings with Color.parseColor before any try block, so a
     * malformed color string throws out of this method. The caller then gets the exception, and
     * none of the views are repainted.
     */
    public final void setThema() {

        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // sbIcon 1 selects the light status bar appearance, meaning dark icons; any other value
        // clears it.
        int sbIcon = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;

        // Window failures are swallowed, so on an exception the status bar keeps its previous
        // color and icon style while the rest of the method still runs.
        try {
            int version = Build.VERSION.SDK_INT;


            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(topBgColor);

            // From API 30 the insets controller is used; the second argument is the mask, so only
            // the light status bar bit changes, and passing 0 as the value clears just that bit.
            if(version >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if(sbIcon == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }

            } else {
                // setSystemUiVisibility replaces the whole flag set, so passing 0 also clears any
                // other system UI flags on the decor view.
                if(sbIcon == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }

        } catch (Exception ie) {

        }

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        // The background is cast to GradientDrawable; if it is another drawable type, the
        // ClassCastException is swallowed and the shape keeps its old fill.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
        } catch(Exception e) {

        }
        // Same cast-and-ignore handling as the sticker layout, here tinting the title shape with
        // titleLineColor.
        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor);
        } catch(Exception e) {

        }

        ReminderUtils.setFontTypeBold(MyThemaActivity.this, titleText);
        ReminderUtils.setFontTypeBold(MyThemaActivity.this, colorMenuText);
        ReminderUtils.setFontTypeBold(MyThemaActivity.this, themaMenuText);
        ReminderUtils.setFontType(MyThemaActivity.this, emptyText);
        ReminderUtils.setFontTypeBold(MyThemaActivity.this, colorBoardText);

        ReminderUtils.setFontType(MyThemaActivity.this, premiumText);

        titleText.setTextColor(topFontColor);
        colorMenuText.setTextColor(fontColor);
        themaMenuText.setTextColor(fontColor);
        emptyText.setTextColor(fontColor);
        colorBoardText.setTextColor(fontColor);



        // The premium label reuses the top bar background color rather than a font color.
        premiumText.setTextColor(topBgColor);

        // topBgIcon 0 selects back_w; any other value, including the default 1 set when a theme is
        // applied, selects back.
        if(topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }


        // nvl guards a null charType; "C" shows a bundled character image picked by charName, "P"
        // treats charName as a file path for a photo, and anything else hides both views. No
        // branch sets a view back to VISIBLE, so a view hidden by an earlier call stays hidden.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            // The path is turned into a file URI, decoded at most 300x300, and dontTransform stops
            // Glide from cropping or fitting it to the view.
            Glide.with(this).load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions() //디폴트 옵션
                            .override(300, 300)
                            .dontTransform())
                    .into(myPhotoView);
        } else {
            myPhotoView.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Same three-way choice for the sticker: "S" a sticker resource, "D" a dot image, anything
        // else hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // All three menu underlines share the top bar color.
        colorMenuLine.setBackgroundColor(topBgColor);
        themaMenuLine.setBackgroundColor(topBgColor);
        colorBoardLine.setBackgroundColor(topBgColor);
    }

    /**
     * Bound to the main looper, so messages posted by the adapter run on the UI thread and may
     * touch views directly. msg.what selects the action, and msg.arg1 carries the row position.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // delete a saved theme
                case 2042:

                    // Captured as final for the dialog callback. It is passed unchanged to
                    // deleteMyThema, while in 2043 the same field is used as an index into
                    // colorItems.
                    final int position = msg.arg1;


                    new AlertDialog.Builder(MyThemaActivity.this)
                            .setMessage(getString(R.string.del_msg))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // After deleting, the full list is reloaded from storage and
                                    // handed to the adapter instead of being edited locally, so
                                    // the rows mirror what is stored.
                                    dataManager.deleteMyThema(position);

                                    colorItems = dataManager.getMyThemaColor();
                                    themaAdapter.setColorItemArr(colorItems);
                                    themaAdapter.notifyDataSetChanged();

                                    if(colorItems.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        infoList.setVisibility(View.GONE);
                                    } else {
                                        emptyText.setVisibility(View.GONE);
                                        infoList.setVisibility(View.VISIBLE);
                                    }
                                    // The toast shows only on the OK path; Cancel below closes the
                                    // dialog and changes nothing.
                                    StringUtil.showToast(MyThemaActivity.this, getString(R.string.del_success), Toast.LENGTH_SHORT);

                                }
                            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();

                    break;

                // apply a saved theme (premium only)
                case 2043:

                    if(isPaid) {
                        // arg1 must be a valid index into colorItems, or get throws. The returned
                        // item is the same object held in the list, so the data1 and data2 values
                        // set below also change the list's entry.
                        PhotoItem item = colorItems.get(msg.arg1);
                        // A zero check result means no current-theme row exists yet, so one is
                        // inserted under the THEMA_COLOR keys; otherwise the existing row is
                        // overwritten with this item.
                        if (dataManager.themaColorCheck() == 0) {
                            item.data1 = "THEMA_COLOR";
                            item.data2 = "THEMA_COLOR_SETTING";
                            dataManager.setMultiInfo(item);
                        } else {
                            dataManager.setThemaColorUpdate(item);
                        }

                        // The theme is read back from storage, not taken from item, so AppSettings
                        // holds what was actually saved. If this returns null, AppSettings keeps its
                        // old values, but the screen and widgets are still refreshed below.
                        PhotoItem colorItem = dataManager.getThemaColor();

                        if(colorItem != null) {
                            try {
                                // Column mapping: data3 to data9 are the main colors, data11 and
                                // data12 are the calendar today colors, data13 to data15 are the
                                // icon and status bar ints, and data16 and data17 are the button
                                // settings; data10 is not read.
                                AppSettings.getInstance().fontColor = colorItem.data3;
                                AppSettings.getInstance().topFontColor = colorItem.data4;
                                AppSettings.getInstance().bgColor = colorItem.data5;
                                AppSettings.getInstance().topBgColor = colorItem.data6;
                                AppSettings.getInstance().lineColor = colorItem.data7;
                                AppSettings.getInstance().pointColor = colorItem.data8;
                                AppSettings.getInstance().titleLineColor = colorItem.data9;
                                AppSettings.getInstance().calTodayColor = colorItem.data11;
                                AppSettings.getInstance().calTodayFontColor = colorItem.data12;
                                // A blank or null icon field falls back to 1 here, and bgIcon on
                                // the next line falls back to 0. A non-numeric value makes
                                // Integer.parseInt throw, and the catch below swallows it. In that
                                // case the colors already assigned above stay in AppSettings, but
                                // nothing is written to the preferences.
                                AppSettings.getInstance().topBgIcon = ReminderUtils.nvl(colorItem.data13).equals("") ? 1 : Integer.parseInt(colorItem.data13);
                                AppSettings.getInstance().bgIcon = ReminderUtils.nvl(colorItem.data15).equals("") ? 0 : Integer.parseInt(colorItem.data15);
                                // The default of 1 here makes setThema choose the light status bar
                                // appearance, with dark icons.
                                AppSettings.getInstance().statusBarFontColor = ReminderUtils.nvl(colorItem.data14).equals("") ? 1 : Integer.parseInt(colorItem.data14);
                                AppSettings.getInstance().btnType = colorItem.data16;
                                AppSettings.getInstance().btnColor = colorItem.data17;

                                // Persisting to the private "appSetting" preferences lets the
                                // theme outlive the process. commit writes synchronously on the UI
                                // thread, and its boolean result is ignored.
                                SharedPreferences settingPref = getSharedPreferences("appSetting", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settingPref.edit();
                                editor.putString("fontColor", AppSettings.getInstance().fontColor);
                                editor.putString("topFontColor", AppSettings.getInstance().topFontColor);
                                editor.putString("bgColor", AppSettings.getInstance().bgColor);
                                editor.putString("topBgColor", AppSettings.getInstance().topBgColor);
                                editor.putString("lineColor", AppSettings.getInstance().lineColor);
                                editor.putString("pointColor", AppSettings.getInstance().pointColor);
                                editor.putString("titleLineColor", AppSettings.getInstance().titleLineColor);
                                editor.putString("calTodayColor", AppSettings.getInstance().calTodayColor);
                                editor.putString("calTodayFontColor", AppSettings.getInstance().calTodayFontColor);
                                editor.putInt("statusBarFontColor", AppSettings.getInstance().statusBarFontColor);
                                editor.putInt("topBgIcon", AppSettings.getInstance().topBgIcon);
                                editor.putInt("bgIcon", AppSettings.getInstance().bgIcon);
                                editor.putString("btnType", AppSettings.getInstance().btnType);
                                editor.putString("btnColor", AppSettings.getInstance().btnColor);
                                editor.commit();
                            } catch (Exception ie) {

                            }
                        }

                        // This must follow the AppSettings assignments, because setThema reads every
                        // color from AppSettings.
                        setThema();
                        // The adapter is re-themed and then told to redraw, so existing rows pick
                        // up the new colors.
                        themaAdapter.setAdapterThema();
                        themaAdapter.notifyDataSetChanged();

                        // Both flags are stored on the application object, so they outlast this
                        // activity.
                        if (app != null) {
                            app.isMyThemaChange = true;
                            app.isThemaChange = true;
                        }

                        // Runs even when colorItem was null, so widgets are refreshed with
                        // whatever AppSettings and the preferences already hold.
                        widgetUpdate();

                    } else {
                        // Without payment, the theme is not applied; the dialog offers
                        // PaymentActivity instead.
                        new AlertDialog.Builder(MyThemaActivity.this, R.style.AppDialog)
                                .setMessage(getString(R.string.premium_payment_msg))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        Intent payIntent = new Intent(MyThemaActivity.this, PaymentActivity.class);
                                        // CLEAR_TOP with SINGLE_TOP reuses an existing
                                        // PaymentActivity in the task, clearing activities above
                                        // it, instead of stacking a second copy.
                                        payIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(payIntent);

                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).show();
                    }

                    break;

            }

        }
    };


    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to each of six widget providers,
     * carrying the ids of every placed instance of that provider. Each send has its own try, so a
     * failure for one provider does not stop the rest. With no instances placed, the ids array is
     * empty and the broadcast is still sent.
     */
    public void widgetUpdate() {

        try {

            Intent lineWidget = new Intent(MyThemaActivity.this, WidgetProviderLine.class);
            lineWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Ids come from the application context and the provider's ComponentName, so they
            // cover all home screen instances of that widget class.
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            lineWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(lineWidget);
        } catch (Exception e) {

        }

        try {

            Intent ddayWidget = new Intent(MyThemaActivity.this, WidgetProvider.class);
            ddayWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            ddayWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(ddayWidget);
        } catch (Exception e) {

        }

        try {
            Intent renewDdayWidget = new Intent(MyThemaActivity.this, WidgetDdayProvider.class);
            renewDdayWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            renewDdayWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(renewDdayWidget);
        } catch (Exception e) {

        }

        try {

            Intent memoListWidget = new Intent(MyThemaActivity.this, WidgetProviderMemoList.class);
            memoListWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            memoListWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(memoListWidget);
        } catch (Exception e) {

        }

        try {

            Intent memoWidget = new Intent(MyThemaActivity.this, WidgetMemoProvider.class);
            memoWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            memoWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(memoWidget);
        } catch (Exception e) {

        }

        try {

            Intent lineWeekWidget = new Intent(MyThemaActivity.this, WidgetProviderWeekLine.class);
            lineWeekWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            lineWeekWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(lineWeekWidget);
        } catch (Exception e) {

        }


    }

}
