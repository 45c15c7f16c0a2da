/*
 * Settings screen for one ledger home-screen widget, picked by the "appWidgetId" extra, which
 * draws a live preview of that widget and saves its choices. onCreate binds the views, applies
 * theme colors and icons from AppSettings, and then restores this widget's color, character image,
 * character position and font size. These values come from the "widgetLedger" preferences under
 * keys of the form "<id>_color", "<id>_char", "<id>_pos" and "<id>_fontSize". The color and
 * character pickers report back through onActivityResult with request codes 100 and 200. Each
 * result is applied to the preview, committed under the widget's key, and then widgetUpdate asks
 * every ledger widget to redraw. The listener classes all receive this activity and work through
 * its public fields.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.LedgerWidgetExitListener;
import app.listeners.WidgetColorClickListener2;
import app.listeners.LedgerWidgetPhotoClickListener;
import app.listeners.LedgerWidgetSettingClickListener;
import app.listeners.LedgerWidgetSettingClickListener2;
import app.listeners.LedgerWidgetSettingClickListener3;
import app.listeners.LedgerWidgetSettingPerformListener;
import app.listeners.WidgetPositionDialogListener;
import app.listeners.WidgetFontSizeDialogListener3;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetLedgerProvider;

public class LedgerWidgetSettingActivity extends BaseActivity {

    public TextView titleText;
    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public RelativeLayout backLayout;
    public LinearLayout titleLayout;
    public ImageView backButton;
    public ImageView myPhotoImage;
    public ImageView characterImage;
    public ImageView stickerImage;
    public LinearLayout stickerLayout;
    public LinearLayout colorLayout;
    public LinearLayout charLayout;
    public TextView colorText;
    public TextView charText;
    public ImageView colorNextIcon;
    public ImageView charNextIcon;
    public ImageView dotImage;
    public LinearLayout colorLine;
    public LinearLayout ledgerTop;
    public LinearLayout ledgerRoot;
    public LinearLayout charLine;
    public LinearLayout charPosLayout;
    public LinearLayout fontLine;
    public LinearLayout fontLayout;
    public TextView charPosText;
    public TextView fontText;
    public ImageView charPosNextIcon;
    public ImageView fontNextIcon;

    public TextView ledgerText;
    public ImageView charLeftImage;
    public ImageView charCenterImage;
    public ImageView charRightImage;

    /**
     * Character slot code: "L", "C" or "R". Empty or null is treated as "C" both in onCreate and
     * in refreshCharPosition, and any other value shows no slot.
     */
    public String charPosition = "";

    /**
     * Key passed to StringUtil.getCharImage. It is loaded from "<id>_char", replaced by "31" in
     * onCreate when empty, and overwritten by the character picker result.
     */
    public String charImage = "";

    // App 객체 저장용
    public MyRemindApplication app;
    // isNoti 로 실행된 경우 true
    public boolean fromNotification = false;
    // 위젯 아이디
    public int appWidgetId = 0;

    public LedgerWidgetSettingActivity() {
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int val = msg.what;
            }
        };
    }

    /**
     * Updates the preview's character. All three slots are hidden first, so moving from one
     * position to another never leaves the old slot showing. Then only the slot matching
     * charPosition is shown with the current charImage. Example: charPosition "" becomes "C", so
     * only charCenterImage is visible.
     */
    public final void refreshCharPosition()
    {
        // Normalizing here also writes "C" back into the field, so later readers see the default
        // and not an empty string.
        if(ReminderUtils.nvl(charPosition).equals(""))charPosition = "C";

        charCenterImage.setVisibility(View.GONE);
        charLeftImage.setVisibility(View.GONE);
        charRightImage.setVisibility(View.GONE);

        if(ReminderUtils.nvl(charPosition).equals("C"))
        {
            charCenterImage.setVisibility(View.VISIBLE);
            charCenterImage.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPosition).equals("L"))
        {
            charLeftImage.setVisibility(View.VISIBLE);
            charLeftImage.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPosition).equals("R"))
        {
            charRightImage.setVisibility(View.VISIBLE);
            charRightImage.setImageResource(StringUtil.getCharImage(charImage));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 100) // 색상 선택
            {
                // The value goes through nvl before it is used as a color key and saved, so a
                // missing "item" extra is never stored as null.
                String colorVal = ReminderUtils.nvl(data.getStringExtra("item"));

                // The preview is recolored at once, before the value is persisted, so the screen
                // reflects the choice even if the broadcast later fails.
                ledgerTop.setBackgroundResource(ReminderUtils.getDdayTopColor(colorVal));
                ledgerRoot.setBackgroundResource(ReminderUtils.getDdayBottomColor(colorVal));

                SharedPreferences widgetLedgerPref = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                SharedPreferences.Editor widgetLedgerEditor = widgetLedgerPref.edit();

                widgetLedgerEditor.putString(appWidgetId + "_color", colorVal);
                // commit() writes synchronously, so the new color is stored before widgetUpdate
                // sends its broadcast.
                widgetLedgerEditor.commit();

                widgetUpdate();
            }
            else if(requestCode == 200) // 캐릭터 선택
            {
                charImage = ReminderUtils.nvl(data.getStringExtra("image"));
                // The preview is refreshed with the new image at the current position before the
                // choice is saved.
                refreshCharPosition();

                // An empty result is stored as "NO_IMAGE" and not as an empty string. onCreate
                // treats an empty "_char" as unset and would replace it with "31" when the screen
                // reopens, but "NO_IMAGE" is non-empty and survives.
                if(ReminderUtils.nvl(charImage).equals(""))
                {
                    SharedPreferences widgetLedgerPref = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                    SharedPreferences.Editor widgetLedgerEditor = widgetLedgerPref.edit();

                    widgetLedgerEditor.putString(appWidgetId + "_char", "NO_IMAGE");
                    widgetLedgerEditor.commit();
                }
                else
                {
                    SharedPreferences widgetLedgerPref = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                    SharedPreferences.Editor widgetLedgerEditor = widgetLedgerPref.edit();

                    widgetLedgerEditor.putString(appWidgetId + "_char", charImage);
                    widgetLedgerEditor.commit();
                }

                widgetUpdate();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ledger_widget_setting);

        app = (MyRemindApplication)this.getApplication();

        Intent appIntent = getIntent();

        // 위젯 아이디
        appWidgetId = appIntent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);

        fromNotification = appIntent.getBooleanExtra("isNoti", false);

        // isNoti 로 실행된 경우 기존 실행 액티비티 지워줌
        if(fromNotification == true)
        {
            // Finishes every activity recorded in app.actArr, then leaves this one as its only
            // entry. An exception skips the rest of the loop and the clear/add, and setup
            // continues regardless.
            try
            {
                for(int i=0; i<app.actArr.size(); i++)
                {
                    Activity activity = (Activity) app.actArr.get(i);
                    activity.finish();
                }

                app.actArr.clear();
                app.actArr.add(this);
            } catch (Exception ignored) {
            }
        }

        // ---------- 컴포넌트 정의 및 초기화 시작 ----------

        // 타이틀
        titleText = (TextView)findViewById(R.id.tv_title);
        // 상단색
        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        //바디
        RelativeLayout bodyLayout = (RelativeLayout)findViewById(R.id.rl_body);
        // 캐릭터 사진
        characterImage = (ImageView) findViewById(R.id.iv_character);
        // 스티커 이미지
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        // 전체 배경
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        // 스티커 레이아웃
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        // 종료 버튼
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        // 종료 버튼 이미지색
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backButton = (ImageView) findViewById(R.id.iv_back);

        //나의 사진
        myPhotoImage = (ImageView)findViewById(R.id.iv_my_photo);
        dotImage = (ImageView)findViewById(R.id.iv_dot);

        colorLayout = (LinearLayout)findViewById(R.id.ll_color);
        colorText = (TextView)findViewById(R.id.tv_color);
        colorNextIcon = (ImageView)findViewById(R.id.iv_color_next);
        colorLine = (LinearLayout)findViewById(R.id.ll_color_line);

        charLayout = (LinearLayout)findViewById(R.id.ll_char);
        charText = (TextView)findViewById(R.id.tv_char);
        charNextIcon = (ImageView)findViewById(R.id.iv_char_next);
        charLine = (LinearLayout)findViewById(R.id.ll_char_line);

        ledgerTop = (LinearLayout)findViewById(R.id.ll_ledger_top);

        charLeftImage = (ImageView)findViewById(R.id.iv_char_left);
        charCenterImage = (ImageView)findViewById(R.id.iv_char_center);
        charRightImage = (ImageView)findViewById(R.id.iv_char_right);

        ledgerRoot = (LinearLayout)findViewById(R.id.ll_ledger_root);

        charPosLayout = (LinearLayout)findViewById(R.id.ll_char_pos);
        charPosText = (TextView)findViewById(R.id.tv_char_pos);
        charPosNextIcon = (ImageView)findViewById(R.id.iv_char_next_pos);
        ledgerText = (TextView)findViewById(R.id.tv_ledger);

        fontLine = (LinearLayout)findViewById(R.id.ll_font_line);
        fontLayout = (LinearLayout)findViewById(R.id.ll_font);
        fontText = (TextView)findViewById(R.id.tv_font);
        fontNextIcon = (ImageView)findViewById(R.id.iv_font_next);

        // The created object is not kept; only the constructor call is made here.
        new RemindDao(this);
        // 결제여부 확인
        ReminderUtils.paymentCheck(this);

        // ---------- 컴포넌트 동작 정의 ----------

        // 종료 버튼
        backLayout.setOnClickListener(new LedgerWidgetExitListener(this));
        // 색상 선택 팝업
        colorLayout.setOnClickListener(new WidgetColorClickListener2(this));
        // 캐릭터 선택 팝업
        charLayout.setOnClickListener(new LedgerWidgetPhotoClickListener(this));

        charLeftImage.setOnClickListener(new LedgerWidgetSettingClickListener(this));
        charCenterImage.setOnClickListener(new LedgerWidgetSettingClickListener2(this));
        charRightImage.setOnClickListener(new LedgerWidgetSettingClickListener3(this));
        ledgerRoot.setOnClickListener(new LedgerWidgetSettingPerformListener(this));

        // The position and font-size dialogs are opened from these rows; their results are not
        // handled in onActivityResult.
        charPosLayout.setOnClickListener(new WidgetPositionDialogListener(this));
        fontLayout.setOnClickListener(new WidgetFontSizeDialogListener3(this));

        // 테마 설정
        // 배경 세팅
        final int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        final int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        final int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        final int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        final int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        final int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        final int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        final int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        final int topBgIcon = AppSettings.getInstance().topBgIcon;
        final int bgIcon = AppSettings.getInstance().bgIcon;

        try{
            int sdkVersion = Build.VERSION.SDK_INT;

            // StatusBar Color 변경 기능은 5.0 (21) 이후 사용 가능하다.
            Window window = this.getWindow();
            // The window must draw its own system bar background for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(topBgColor);

            // From API 30 the light-status-bar look is switched through WindowInsetsController. A
            // statusBarFontColor of 1 sets APPEARANCE_LIGHT_STATUS_BARS, and any other value
            // clears only that bit.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();

                // set the status bar text color
                if(statusBarFontColor == 1)
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                else
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
            else {
                // On older versions the decor view flags are used instead. Note that passing 0
                // clears every system UI flag, not just the light-status-bar one.
                if(statusBarFontColor == 1)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        catch(Exception ignored){}

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        try
        {
            // The cast works only when the layout's background is a GradientDrawable. Otherwise
            // the ClassCastException is swallowed and the layout keeps its XML background.
            GradientDrawable bgShape = (GradientDrawable)stickerLayout.getBackground();
            bgShape.setColor(bgColor);
        }
        catch(Exception ignored){}

        try
        {
            GradientDrawable lineBgShape = (GradientDrawable)titleLayout.getBackground();
            lineBgShape.setColor(titleLineColor);
        }
        catch(Exception ignored){}

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, colorText);
        ReminderUtils.setFontType(this, charText);
        ReminderUtils.setFontType(this, charPosText);
        ReminderUtils.setFontType(this, ledgerText);
        ReminderUtils.setFontType(this, fontText);

        titleText.setTextColor(topFontColor);
        colorText.setTextColor(fontColor);
        charText.setTextColor(fontColor);
        charPosText.setTextColor(fontColor);
        fontText.setTextColor(fontColor);

        // A topBgIcon or bgIcon of 0 selects the "_w" drawable variants; any other value selects
        // the plain ones.
        if(topBgIcon == 0)
            backButton.setImageResource(R.drawable.delete2_w);
        else
            backButton.setImageResource(R.drawable.delete2);

        if(bgIcon == 0)
        {
            colorNextIcon.setImageResource(R.drawable.next_w);
            charNextIcon.setImageResource(R.drawable.next_w);
            charPosNextIcon.setImageResource(R.drawable.next_w);
            fontNextIcon.setImageResource(R.drawable.next_w);
        }
        else
        {
            colorNextIcon.setImageResource(R.drawable.next);
            charNextIcon.setImageResource(R.drawable.next);
            charPosNextIcon.setImageResource(R.drawable.next);
            fontNextIcon.setImageResource(R.drawable.next);
        }


        // A charType of "C" shows a bundled character resource and "P" shows a photo loaded from
        // the path in charName. Any other value hides both views.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C"))
        {
            myPhotoImage.setVisibility(View.GONE);
            this.characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P"))
        {
            this.characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.charName)
                    .apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
        }
        else
        {
            myPhotoImage.setVisibility(View.GONE);
            this.characterImage.setVisibility(View.GONE);
        }

        // A stickerType of "S" shows a sticker resource and "D" shows a dot image. Any other value
        // hides both views.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S"))
        {
            this.dotImage.setVisibility(View.GONE);
            this.stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D"))
        {
            this.stickerImage.setVisibility(View.GONE);
            this.dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else
        {
            this.dotImage.setVisibility(View.GONE);
            this.stickerImage.setVisibility(View.GONE);
        }

        try
        {
            GradientDrawable colorLineBgShape = (GradientDrawable)colorLine.getBackground();
            // setStroke takes width, color, dash width and dash gap, giving a 1dp dashed line with
            // 5dp dashes and 5dp gaps. Each value is converted to pixels for this device.
            colorLineBgShape.setStroke((int) StringUtil.convertDpToPixel(1, this), lineColor,
                    (int) StringUtil.convertDpToPixel(5, this), (int) StringUtil.convertDpToPixel(5, this));
        }
        catch(Exception ignored){}

        try
        {
            GradientDrawable charLineBgShape = (GradientDrawable)charLine.getBackground();
            charLineBgShape.setStroke((int) StringUtil.convertDpToPixel(1, this), lineColor,
                    (int) StringUtil.convertDpToPixel(5, this), (int) StringUtil.convertDpToPixel(5, this));
        }
        catch(Exception ignored){}

        try
        {
            GradientDrawable fontLineBgShape = (GradientDrawable)fontLine.getBackground();
            fontLineBgShape.setStroke((int) StringUtil.convertDpToPixel(1, this), lineColor,
                    (int) StringUtil.convertDpToPixel(5, this), (int) StringUtil.convertDpToPixel(5, this));
        }
        catch(Exception ignored){}

        // The stored code maps to a preview text size. 0, which is also the value when the key is
        // missing, gives 14 below API 30 and 11 from API 30. 1 gives 14 and 2 gives 11, while any
        // other code keeps 14. Example: no saved value on API 30 gives 11dp.
        int fontSizeVal = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE).getInt(appWidgetId + "_fontSize", 0);
        int fontSize = 14;

        if(fontSizeVal == 0)
        {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) fontSize = 14;
            else fontSize = 11;
        }
        else if(fontSizeVal == 1)
        {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) fontSize = 14;
            else fontSize = 14;
        }
        else if(fontSizeVal == 2)
        {
            fontSize = 11;
        }

        // DIP units are used so the preview size does not follow the system font-scale setting.
        ledgerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

        SharedPreferences widgetLedgerPref = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
        String colorVal = widgetLedgerPref.getString(appWidgetId + "_color", "");
        charImage = widgetLedgerPref.getString(appWidgetId + "_char", "");
        charPosition = widgetLedgerPref.getString(appWidgetId + "_pos", "");

        // Same default as refreshCharPosition, applied before any preview drawing.
        if(ReminderUtils.nvl(charPosition).equals(""))charPosition = "C";

        // When no color has been saved, the preview uses color key "1".
        if(!ReminderUtils.nvl(colorVal).equals(""))
        {
            ledgerTop.setBackgroundResource(ReminderUtils.getDdayTopColor(colorVal));
            ledgerRoot.setBackgroundResource(ReminderUtils.getDdayBottomColor(colorVal));
        }
        else
        {
            ledgerTop.setBackgroundResource(ReminderUtils.getDdayTopColor("1"));
            ledgerRoot.setBackgroundResource(ReminderUtils.getDdayBottomColor("1"));
        }

        // Only a truly empty value falls back to "31", so a saved "NO_IMAGE" is kept as it is.
        if(!ReminderUtils.nvl(charImage).equals("") )
        {
            refreshCharPosition();
        }
        else
        {
            charImage = "31";
            refreshCharPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The payment check runs again on every return to this screen, not only at creation.
        super.onResume();
        // 결제여부 확인
        ReminderUtils.paymentCheck(this);
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to WidgetLedgerProvider. The broadcast
     * carries the ids of every placed ledger widget, not just appWidgetId, so each one redraws
     * from the saved preferences. Any failure is ignored.
     */
    public void widgetUpdate()
    {
        try
        {
            Intent intent = new Intent(this, WidgetLedgerProvider.class);

            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), WidgetLedgerProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(intent);
        }
        catch(Exception ignored){}
    }
}
