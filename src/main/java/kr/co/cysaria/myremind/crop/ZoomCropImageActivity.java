/*
 * Shows an image on a themed crop screen built around the custom CropView, which onCreate creates
 * and appends to the root layout. The image Uri, output size and optional crop shape come from the
 * INTENT_EXTRA_* keys. Back, save and rotate taps are handled by separate listener classes, each
 * given this activity. A hardware back press reports CROP_CANCELLED before the activity closes.
 */
package kr.co.cysaria.myremind.crop;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.crop.CropBackClickListener;
import app.crop.CropRotateClickListener;
import app.crop.CropSaveClickListener;
import app.crop.CropView;
import app.listeners.BaseActivity;
import app.util.StringUtil;
import app.util.AppSettings;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class ZoomCropImageActivity extends BaseActivity {
    public static final String INTENT_EXTRA_ORIENTATION = "INTENT_EXTRA_ORIENTATION";
    public static final String INTENT_EXTRA_URI = "INTENT_EXTRA_URI";
    public static final String INTENT_EXTRA_CROP_SHAPE = "INTENT_EXTRA_CROP_SHAPE";
    public static final String INTENT_EXTRA_OUTPUT_WIDTH = "INTENT_EXTRA_OUTPUT_WIDTH";
    public static final String INTENT_EXTRA_OUTPUT_HEIGHT = "INTENT_EXTRA_OUTPUT_HEIGHT";
    /**
     * Result codes for setResult; onKeyDown sets CROP_CANCELLED.
     */
    public static final int CROP_CANCELLED = 1;
    public static final int CROP_FAILED = 2;
    public static final int CROP_SUCCEEDED = 0;
    public CropView cropView;
    public LinearLayout rootLayout;
    public RelativeLayout saveLayout;
    public RelativeLayout backLayout;
    public RelativeLayout rotateLayout;
    public RelativeLayout headLayout;
    public LinearLayout stickerLayout;
    public ImageView stickerImage;
    public ImageView dotImage;
    public ImageView backIcon;
    public ImageView rotateIcon, saveIcon;
    public LinearLayout titleLayout;
    public TextView titleText;
    public Uri sourceUri;
    /**
     * Requested output size, 100 by 100 when the extras are absent.
     */
    public int outputWidth = 0;
    public int outputHeight = 0;
    /**
     * Rotation passed to setImageURI; it is still 0 when onCreate loads the image.
     */
    public int rotation = 0;
    public String nameText;
    public String pathText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        rootLayout = findViewById(R.id.ll_root);

        rotateLayout = findViewById(R.id.rl_rotate);
        saveLayout = findViewById(R.id.rl_save);
        backLayout = findViewById(R.id.rl_back);

        titleText = findViewById(R.id.tv_title);

        rotateIcon = findViewById(R.id.iv_rotate);
        saveIcon = findViewById(R.id.iv_save);

        stickerImage = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);
        headLayout = findViewById(R.id.rl_head);
        titleLayout = findViewById(R.id.ll_title);

        backIcon = findViewById(R.id.iv_back);
        dotImage = findViewById(R.id.iv_dot);

        // Theme colors are parsed from AppSettings outside any try, so a malformed color string
        // throws from onCreate.
        int headColor = Color.parseColor( AppSettings.getInstance().topBgColor);
        final int titleColor = Color.parseColor(AppSettings.getInstance().topFontColor);

        final int color = Color.parseColor(AppSettings.getInstance().bgColor);
        final int textColor = Color.parseColor(AppSettings.getInstance().fontColor);

        final int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        final int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        final int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        int statusBarFont = AppSettings.getInstance().statusBarFontColor;
        int statusBarIcon = AppSettings.getInstance().topBgIcon;


        // The status bar takes the header color, and statusBarFont == 1 requests dark status
        // icons. On Android R and later this goes through WindowInsetsController, masking only the
        // light-status bit. Before R it uses setSystemUiVisibility, which replaces every
        // visibility flag. Failures are ignored.
        try {
            final int currentapiVersion = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(headColor);
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFont == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFont == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }

        } catch (Exception e) {
        }

        headLayout.setBackgroundColor(headColor);
        rootLayout.setBackgroundColor(color);

        // Tints apply only when the backgrounds are GradientDrawables; otherwise the cast or null
        // access throws and that tint is skipped.
        try {
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(color);
        } catch (Exception e) {
        }

        try {
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);

        titleText.setTextColor(titleColor);

        // topBgIcon 0 selects the white _w header icons; any other value selects the non-white
        // ones.
        if (statusBarIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
            rotateIcon.setImageResource(R.drawable.rotate_w);
            saveIcon.setImageResource(R.drawable.save_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
            rotateIcon.setImageResource(R.drawable.rotate_b);
            saveIcon.setImageResource(R.drawable.save);
        }

        // stickerType "S" shows the sticker and "D" shows the dot; anything else hides both.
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

        // The crop view is created in code and added as the last child of rootLayout, after the
        // views inflated from the layout.
        cropView = new CropView(this);
        cropView.setTag("crop");

        rootLayout.addView(cropView);

        getIntent().getStringExtra(INTENT_EXTRA_ORIENTATION);
        sourceUri = getIntent().getParcelableExtra(INTENT_EXTRA_URI);

        // The image is set before the output size and shape, using the rotation field, which is 0
        // at this point.
        cropView.setImageURI(sourceUri, rotation);

        outputWidth = getIntent().getIntExtra(INTENT_EXTRA_OUTPUT_WIDTH, 100);
        outputHeight = getIntent().getIntExtra(INTENT_EXTRA_OUTPUT_HEIGHT, 100);

        cropView.setOutputSize(outputWidth, outputHeight);

        // -1 means no shape extra was sent, so setCropShape is skipped and CropView keeps the
        // shape it already has.
        int cropShape = getIntent().getIntExtra(INTENT_EXTRA_CROP_SHAPE, -1);

        if (cropShape != -1) {
            cropView.setCropShape(cropShape);
        }

        // Each listener receives this activity, and the back, save and rotate actions run inside
        // those listener classes.
        backLayout.setOnClickListener(new CropBackClickListener(this));
        saveLayout.setOnClickListener(new CropSaveClickListener(this));
        rotateLayout.setOnClickListener(new CropRotateClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // setResult runs before super handles the key, so CROP_CANCELLED is already set when the
        // default back handling finishes the activity. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(CROP_CANCELLED);
        }

        return super.onKeyDown(keyCode, event);
    }
}
