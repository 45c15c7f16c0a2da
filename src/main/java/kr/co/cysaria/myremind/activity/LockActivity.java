/*
 * Shows a screen for setting or clearing a password lock with an optional hint. onCreate binds the
 * views, reads any stored lock record through RemindDao to prefill the password and hint fields,
 * and attaches click listeners, each built with this activity. It then colours the views and picks
 * the sticker from static AppSettings fields. ReminderUtils.paymentCheck runs at creation and
 * again on every resume.
 */
package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.LockCloseListener;
import app.listeners.LockPasswordProxyListener;
import app.listeners.LockPerformClickListener;
import app.listeners.LockSetListener;
import app.listeners.LockUnsetListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

public class LockActivity extends BaseActivity {

    public SoftKeyboardLsnedRelativeLayout keyboardLayout;
    public RelativeLayout headLayout, backLayout;
    public LinearLayout rootLayout, titleLayout, stickerLayout, lockSetLayout, unlockSetLayout;
    public ImageView backImage, lockSetImage, stickerImage, dotImage;
    public TextView titleText, lockText, hintText, lockSetLabel, unlockSetLabel, firstMessage, secondMessage, thirdMessage;
    public EditText passwordInput, hintInput;

    /**
     * Created in onCreate. It is used here only to read the current lock record.
     */
    public RemindDao lockInfoStore;

    /**
     * Set to true only when a lock record exists. Nothing in this class sets it back to false.
     */
    public boolean hasLock = false;

    /**
     * Copied from AppSettings in onCreate. A value of 0 selects the white drawables (back_w,
     * save_w), and any other value selects the plain ones.
     */
    public int topBarIcon = 0;
    public int bgIcon = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);


        backLayout          = (RelativeLayout)findViewById(R.id.rl_back);
        backImage           = (ImageView)findViewById(R.id.iv_back);
        titleText           = (TextView)findViewById(R.id.tv_title);
        lockText            = (TextView)findViewById(R.id.tv_lock);
        hintText            = (TextView)findViewById(R.id.tv_hint);
        passwordInput       = (EditText)findViewById(R.id.et_pwd);
        hintInput           = (EditText)findViewById(R.id.et_hint);
        lockSetLabel        = (TextView)findViewById(R.id.tv_lock_set);
        unlockSetLabel      = (TextView)findViewById(R.id.tv_unlock_set);
        keyboardLayout      = (SoftKeyboardLsnedRelativeLayout)findViewById(R.id.sk_layout);
        headLayout          = (RelativeLayout)findViewById(R.id.rl_head);
        rootLayout          = (LinearLayout)findViewById(R.id.ll_root);
        stickerImage        = (ImageView)findViewById(R.id.iv_sticker);
        dotImage            = (ImageView)findViewById(R.id.iv_dot);
        ImageView cImage    = (ImageView)findViewById(R.id.iv_character);
        ImageView iImage    = (ImageView)findViewById(R.id.iv_my_photo);
        titleLayout         = (LinearLayout)findViewById(R.id.ll_title);
        stickerLayout       = (LinearLayout)findViewById(R.id.ll_sticker);
        lockSetLayout       = (LinearLayout)findViewById(R.id.ll_lock_set);
        unlockSetLayout     = (LinearLayout)findViewById(R.id.ll_unlock_set);
        lockSetImage        = (ImageView)findViewById(R.id.iv_lock_set);
        ImageView unlockSetImage = (ImageView)findViewById(R.id.iv_unlock_set);
        firstMessage        = (TextView)findViewById(R.id.tv_msg1);
        secondMessage       = (TextView)findViewById(R.id.tv_msg2);
        thirdMessage        = (TextView)findViewById(R.id.tv_msg3);


        // Both callbacks are empty, so showing or hiding the soft keyboard changes nothing on this
        // screen.
        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
            }

            @Override
            public void onSoftKeyboardHide() {
            }

        });

        lockInfoStore = new RemindDao(this);
        // The returned PhotoItem keeps the password in data3 and the hint in data4, as read below.
        // A null result means no lock is stored, and both fields keep their layout defaults.
        PhotoItem lockInfo = lockInfoStore.getLockInfo();

        if(lockInfo != null){

            hasLock = true;

            String password = ReminderUtils.nvl(lockInfo.data3);
            // After nvl, the literal text "null" is also treated as empty. A stored "null"
            // therefore leaves the field blank instead of showing that word.
            if(ReminderUtils.nvl(password).equals("null")) password = "";

            String hint = ReminderUtils.nvl(lockInfo.data4);
            if(ReminderUtils.nvl(hint).equals("null")) hint = "";

            // Empty values skip setText, so the EditText keeps whatever text or hint the layout
            // gives it.
            if(!password.equals("")) {
                passwordInput.setText(password);
            }

            if(!hint.equals("")) {
                hintInput.setText(hint);
            }
        }


        backLayout.setOnClickListener(new LockCloseListener(this));
        lockSetLabel.setOnClickListener(new LockSetListener(this));
        unlockSetLabel.setOnClickListener(new LockUnsetListener(this));
        // The two rows get different listeners from their text labels on the lines above. Tapping
        // a row and tapping its label can therefore do different things.
        lockSetLayout.setOnClickListener(new LockPerformClickListener(this));
        unlockSetLayout.setOnClickListener(new LockPasswordProxyListener(this));

        // Also repeated in onResume, so the check runs both on creation and when the screen
        // returns to the foreground.
        ReminderUtils.paymentCheck(this);

        // getInstance's return value is discarded each time, and every setting is read as a static
        // field. Color.parseColor throws IllegalArgumentException on a malformed string. None of
        // these calls is inside a try, so a bad colour aborts onCreate.
        AppSettings.getInstance();
        int headColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int titleColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int background = Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        int textColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        int pointColor = Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        int lineColor = Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        int stickerLinesColor = Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        // A value of 1 asks for dark status-bar icons (the light status-bar appearance). Any other
        // value asks for light icons.
        int statusbarStyle = AppSettings.statusBarFontColor;

        AppSettings.getInstance();
        topBarIcon = AppSettings.topBgIcon;
        AppSettings.getInstance();
        bgIcon = AppSettings.bgIcon;

        // status bar 설정
        try {
            // Everything up to the catch is swallowed on failure. If, for example, the insets
            // controller is null, the status bar keeps whatever was applied before the exception.
            int currentVersion = Build.VERSION.SDK_INT;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(headColor);

            if (currentVersion >= Build.VERSION_CODES.R) {
                // API 30+
                WindowInsetsController decor = this.getWindow().getDecorView().getWindowInsetsController();

                if(statusbarStyle == 1) {
                    // The mask argument limits the change to the light-status-bar bit. Passing 0
                    // as the value on the next branch clears only that bit.
                    decor.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

                } else {
                    decor.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

                }

            } else {

                View decor = this.getWindow().getDecorView();

                if(statusbarStyle == 1) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 23 이상
                } else {
                    // setSystemUiVisibility replaces the whole flag set. Passing 0 clears every
                    // system UI flag on the decor view, not just the light-status-bar one.
                    decor.setSystemUiVisibility(0);
                }
            }
        } catch(Exception e){}

        headLayout.setBackgroundColor(headColor);
        rootLayout.setBackgroundColor(background);

        try {
            // The cast fails if the layout background is not a GradientDrawable. The exception is
            // ignored, and the XML colour stays.
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(background);
        } catch(Exception e) {
        }

        try{
            GradientDrawable drawableLeft = (GradientDrawable) titleLayout.getBackground();
            drawableLeft.setColor(stickerLinesColor);
        } catch(Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, lockText);
        ReminderUtils.setFontType(this, passwordInput);
        ReminderUtils.setFontType(this, hintText);
        ReminderUtils.setFontType(this, hintInput);
        ReminderUtils.setFontType(this, firstMessage);
        ReminderUtils.setFontType(this, secondMessage);
        ReminderUtils.setFontType(this, thirdMessage);
        ReminderUtils.setFontType(this, lockSetLabel);
        ReminderUtils.setFontType(this, unlockSetLabel);

        titleText.setTextColor(titleColor);
        lockText.setTextColor(textColor);
        hintText.setTextColor(textColor);
        hintInput.setTextColor(textColor);
        lockSetLabel.setTextColor(textColor);
        unlockSetLabel.setTextColor(textColor);

        firstMessage.setTextColor(textColor);
        secondMessage.setTextColor(textColor);

        passwordInput.setTextColor(textColor);

        // Builds a semi-transparent version of the font colour for the hint text. With fontColor
        // "#333333", substring(1) gives "333333" and the result is "#75333333", with alpha 0x75 =
        // 117 of 255. A colour that already has alpha, such as "#FF333333", becomes ten hex
        // digits, which parseColor rejects. That case, or a null or empty setting, falls back to
        // R.color.disableTextColor.
        int textDisableColor;
        try {
            AppSettings.getInstance();
            String _color = AppSettings.fontColor;
            AppSettings.getInstance();
            textDisableColor = Color.parseColor("#75" + _color.substring(1, AppSettings.fontColor.length()));
        } catch (Exception e) {
            textDisableColor = StringUtil.getColor(this, R.color.disableTextColor);
        }

        hintInput.setHintTextColor(textDisableColor);

        try {
            GradientDrawable drawable = (GradientDrawable) passwordInput.getBackground();
            // Gives the password box a 2dp outline in the header colour, converted to pixels for
            // the current screen density.
            drawable.setStroke((int)StringUtil.convertDpToPixel(2, this), headColor);

        } catch (Exception e) {
        }

        // A value of 0 selects the white back arrow, which is meant to stand out on a dark header.
        if (topBarIcon == 0) backImage.setImageResource(R.drawable.back_w);
        else backImage.setImageResource(R.drawable.back);

        if (bgIcon == 0) lockSetImage.setImageResource(R.drawable.save_w);
        else lockSetImage.setImageResource(R.drawable.save);

        //sticker
        AppSettings.getInstance();
        // stickerType "S" shows the named sticker and hides the dot. "D" shows the dot image and
        // hides the sticker. Any other value, including empty, hides both.
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);

            AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));

        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                stickerImage.setVisibility(View.GONE);

                AppSettings.getInstance();
                dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));

            } else {
                dotImage.setVisibility(View.GONE);
                stickerImage.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the creation-time check each time the activity comes back to the foreground.
        ReminderUtils.paymentCheck(this);
    }

}
