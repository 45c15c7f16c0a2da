/*
 * Lets the user crop the image named by the "photoUri" intent extra with the CropImageView
 * library, themes the screen from AppSettings, and returns the path of the saved file. onCreate
 * sets up the views, theme, intent extras and four ratio buttons. The save button starts an
 * asynchronous crop, and its result arrives in onCropImageComplete. That callback picks a png or
 * jpg extension, writes the bitmap to a TEMP_ file, saves it again through ImageUtil under its
 * final name, deletes the temporary file and finishes with RESULT_OK. The isTemp extra chooses
 * between the photo and photo_TEMP folders, and isEdit is only passed back in the result.
 */
package kr.co.cysaria.myremind.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.gallery.ImageUtil;
import app.listeners.BaseActivity;
import app.util.StringUtil;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.cysaria.myremind.R;

/**
 * Acts as click listener for the header buttons and as the crop view's completion, overlay-moved
 * and window-changed listener; only the completion callback has a body that does work.
 */
public class CropperActivitry extends BaseActivity implements View.OnClickListener, CropImageView.OnCropImageCompleteListener, CropImageView.OnSetCropOverlayMovedListener, CropImageView.OnCropWindowChangedListener {
    public CropImageView cropImageView;

    /**
     * Source image from the intent; its path is also the fallback source for the file extension in
     * onCropImageComplete.
     */
    public Uri photoUri;

    /**
     * Copied from the "isEdit" extra and put back unchanged into the result intent.
     */
    public boolean isEdit = false;
    /**
     * When true, results are written under photo_TEMP instead of photo.
     */
    public boolean isTemp = false;

    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public LinearLayout titleLayout;
    public LinearLayout stickerLayout;
    public ImageView stickerImage;
    public ImageView dotImage;
    public ImageView backIcon;

    public ImageView cropIconOne;
    public ImageView cropIconTwo;
    public ImageView cropIconThree;
    public ImageView cropIconFour;

    /**
     * Theme flag from AppSettings.bgIcon: 0 selects the white crop_w icons for unselected ratio
     * buttons, and any other value selects the crop icons; each ratio click handler reads it again
     * when it resets the icons.
     */
    public int bgIcon = 0;

    public TextView cropTextTwo;
    public TextView cropTextThree;
    public TextView cropTextFour;

    @Override
    public void onClick(View view) {
        // Rotate turns the image 90 degrees per tap, so four taps bring it back to the start. Save
        // only starts the crop; the file is written later in onCropImageComplete. Back finishes
        // without setResult, so the caller gets Activity's default RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.rl_rotate:
                cropImageView.rotateImage(90);
                break;
            case R.id.rl_save:
                cropImageView.getCroppedImageAsync();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public TextView titleText;

    public ImageView rotateIcon;
    public ImageView saveIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cropper);

        cropImageView = findViewById(R.id.cropImageView);

        RelativeLayout rotateLayout = findViewById(R.id.rl_rotate);
        RelativeLayout saveLayout = findViewById(R.id.rl_save);
        RelativeLayout backLayout = findViewById(R.id.rl_back);

        LinearLayout layoutOne = findViewById(R.id.ll_left);
        LinearLayout layoutTwo = findViewById(R.id.ll_right);

        titleText = findViewById(R.id.tv_title);

        rotateIcon = findViewById(R.id.iv_rotate);
        saveIcon = findViewById(R.id.iv_save);

        rootLayout = findViewById(R.id.ll_root);
        stickerImage = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);

        headLayout = findViewById(R.id.rl_head);

        cropIconOne = findViewById(R.id.iv_crop1);
        cropIconTwo = findViewById(R.id.iv_crop2);
        cropIconThree = findViewById(R.id.iv_crop3);
        cropIconFour = findViewById(R.id.iv_crop4);

        LinearLayout cropLayoutOne = findViewById(R.id.ll_crop1);
        LinearLayout cropLayoutTwo = findViewById(R.id.ll_crop2);
        LinearLayout cropLayoutThree = findViewById(R.id.ll_crop3);
        LinearLayout cropLayoutFour = findViewById(R.id.ll_crop4);

        titleLayout = findViewById(R.id.ll_title);

        cropTextTwo = findViewById(R.id.tv_crop2);
        cropTextThree = findViewById(R.id.tv_crop3);
        cropTextFour = findViewById(R.id.tv_crop4);

        backIcon = findViewById(R.id.iv_back);
        dotImage = findViewById(R.id.iv_dot);

        // Theme colors are parsed from AppSettings strings outside any try, so a malformed color
        // string throws out of onCreate.
        int headColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int titleColor = Color.parseColor(AppSettings.getInstance().topFontColor);

        int color = Color.parseColor(AppSettings.getInstance().bgColor);
        int textColor = Color.parseColor(AppSettings.getInstance().fontColor);

        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        int statusBarFont = AppSettings.getInstance().statusBarFontColor;
        int statusBarIcon = AppSettings.getInstance().topBgIcon;
        bgIcon = AppSettings.getInstance().bgIcon;

        // The status bar takes the header color, and statusBarFont == 1 asks for dark status
        // icons. On Android R and later the WindowInsetsController call masks only
        // APPEARANCE_LIGHT_STATUS_BARS. Older versions use setSystemUiVisibility, which replaces
        // every visibility flag with the given value. Any exception here is swallowed and setup
        // continues.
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

        // The sticker and title backgrounds are tinted only when they are GradientDrawables; a
        // null or different drawable throws inside the try and that tint is skipped.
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
        cropTextTwo.setTextColor(textColor);
        cropTextThree.setTextColor(textColor);
        cropTextFour.setTextColor(textColor);

        // topBgIcon 0 picks the white (_w) header icons; any other value picks the non-white set.
        if (statusBarIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
            rotateIcon.setImageResource(R.drawable.rotate_w);
            saveIcon.setImageResource(R.drawable.save_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
            rotateIcon.setImageResource(R.drawable.rotate_b);
            saveIcon.setImageResource(R.drawable.save);
        }

        // Every ratio icon is reset to the unselected look, then the first button, whose handler
        // clears the aspect ratio, is marked with crop_on. Each ratio handler below repeats this
        // reset-then-mark step, so exactly one icon shows crop_on after any tap.
        if(bgIcon == 0) {
            cropIconOne.setImageResource(R.drawable.crop_w);
            cropIconTwo.setImageResource(R.drawable.crop_w);
            cropIconThree.setImageResource(R.drawable.crop_w);
            cropIconFour.setImageResource(R.drawable.crop_w);
        }else{
            cropIconOne.setImageResource(R.drawable.crop);
            cropIconTwo.setImageResource(R.drawable.crop);
            cropIconThree.setImageResource(R.drawable.crop);
            cropIconFour.setImageResource(R.drawable.crop);
        }

        cropIconOne.setImageResource(R.drawable.crop_on);

        // stickerType "S" shows the sticker image and "D" shows the dot image; each branch hides
        // the view it does not use, and any other value hides both.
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

        rotateLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        // imgWidth and imgHeight default to 0, and the fixed ratio is applied only when both are
        // positive. For example, 1080 and 1920 lock the window to 9:16; otherwise no ratio is set
        // here.
        Intent intent = getIntent();
        photoUri = intent.getParcelableExtra("photoUri");
        isEdit = intent.getBooleanExtra("isEdit",false);
        isTemp = intent.getBooleanExtra("isTemp",false);

        int imgWidth = intent.getIntExtra("imgWidth", 0);
        int imgHeight = intent.getIntExtra("imgHeight", 0);

        // The image loads asynchronously from photoUri. Of the three listeners registered, only
        // the completion callback has a body; the overlay and window callbacks are empty.
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.setOnCropWindowChangedListener(this);
        cropImageView.setOnSetCropOverlayMovedListener(this);
        cropImageView.setShowCropOverlay(true);
        cropImageView.setImageUriAsync(photoUri);
        cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);

        if (imgWidth > 0 && imgHeight > 0) {
            cropImageView.setAspectRatio(imgWidth, imgHeight);
        }

        // Free ratio: clearAspectRatio lets the crop window take any shape.
        cropLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(bgIcon == 0) {
                    cropIconOne.setImageResource(R.drawable.crop_w);
                    cropIconTwo.setImageResource(R.drawable.crop_w);
                    cropIconThree.setImageResource(R.drawable.crop_w);
                    cropIconFour.setImageResource(R.drawable.crop_w);
                }else{
                    cropIconOne.setImageResource(R.drawable.crop);
                    cropIconTwo.setImageResource(R.drawable.crop);
                    cropIconThree.setImageResource(R.drawable.crop);
                    cropIconFour.setImageResource(R.drawable.crop);
                }

                cropIconOne.setImageResource(R.drawable.crop_on);
                cropImageView.setShowCropOverlay(true);
                cropImageView.clearAspectRatio();
            }
        });

        // 100:100 is a 1:1 square.
        cropLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(bgIcon == 0) {
                    cropIconOne.setImageResource(R.drawable.crop_w);
                    cropIconTwo.setImageResource(R.drawable.crop_w);
                    cropIconThree.setImageResource(R.drawable.crop_w);
                    cropIconFour.setImageResource(R.drawable.crop_w);
                }else{
                    cropIconOne.setImageResource(R.drawable.crop);
                    cropIconTwo.setImageResource(R.drawable.crop);
                    cropIconThree.setImageResource(R.drawable.crop);
                    cropIconFour.setImageResource(R.drawable.crop);
                }

                cropIconTwo.setImageResource(R.drawable.crop_on);
                cropImageView.setShowCropOverlay(true);
                cropImageView.setAspectRatio(100, 100);
            }
        });

        // 300:400 reduces to 3:4, a portrait window.
        cropLayoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bgIcon == 0) {
                    cropIconOne.setImageResource(R.drawable.crop_w);
                    cropIconTwo.setImageResource(R.drawable.crop_w);
                    cropIconThree.setImageResource(R.drawable.crop_w);
                    cropIconFour.setImageResource(R.drawable.crop_w);
                }else{
                    cropIconOne.setImageResource(R.drawable.crop);
                    cropIconTwo.setImageResource(R.drawable.crop);
                    cropIconThree.setImageResource(R.drawable.crop);
                    cropIconFour.setImageResource(R.drawable.crop);
                }

                cropIconThree.setImageResource(R.drawable.crop_on);
                cropImageView.setShowCropOverlay(true);
                cropImageView.setAspectRatio(300, 400);
            }
        });

        // 1600:900 reduces to 16:9, a landscape window.
        cropLayoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bgIcon == 0) {
                    cropIconOne.setImageResource(R.drawable.crop_w);
                    cropIconTwo.setImageResource(R.drawable.crop_w);
                    cropIconThree.setImageResource(R.drawable.crop_w);
                    cropIconFour.setImageResource(R.drawable.crop_w);
                }else{
                    cropIconOne.setImageResource(R.drawable.crop);
                    cropIconTwo.setImageResource(R.drawable.crop);
                    cropIconThree.setImageResource(R.drawable.crop);
                    cropIconFour.setImageResource(R.drawable.crop);
                }


                cropIconFour.setImageResource(R.drawable.crop_on);
                cropImageView.setShowCropOverlay(true);
                cropImageView.setAspectRatio(1600, 900);
            }
        });
    }

    @Override
    public void onCropOverlayMoved(Rect rect) {

    }

    @Override
    public void onCropWindowChanged() {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

        if (result.getError() == null) {

            Bitmap croppedImage;

            // Only the oval shape passes through CropImage.toOvalBitmap; other shapes keep the bitmap as
            // returned.
            if (cropImageView.getCropShape() == CropImageView.CropShape.OVAL) {
                croppedImage = CropImage.toOvalBitmap(result.getBitmap());
            } else {
                croppedImage = result.getBitmap();
            }

            String oldPath = photoUri.getPath();

            String oldExt = "jpg";

            // On Android Q and later ImageUtil resolves the extension from the Uri; before that it
            // is the text after the last dot of the path. A path with no dot yields the whole
            // path, which then becomes "jpg". Only png and jpg are kept, compared
            // case-insensitively but kept in their original case: "PNG" stays "PNG" while "webp"
            // becomes "jpg". An empty result falls back to the path's suffix taken as is, or to
            // "jpg" when there is no dot. Any exception also gives "jpg".
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    oldExt = ImageUtil.getfileExtension(this, photoUri);
                } else {
                    oldExt = oldPath.substring(oldPath.lastIndexOf(".") + 1);
                }

                if (!ReminderUtils.nvl(oldExt).equals("")) {
                    if (!oldExt.toLowerCase().equals("png") && !oldExt.toLowerCase().equals("jpg")) {
                        oldExt = "jpg";
                    }
                } else {
                    oldExt = "jpg";
                    if (!ReminderUtils.nvl(oldPath).equals("") && ReminderUtils.nvl(oldPath).indexOf(".") > -1) {
                        oldExt = oldPath.substring(oldPath.lastIndexOf(".") + 1);
                    }
                }
            } catch (Exception e) {
                oldExt = "jpg";
            }

            // The folder is photo or photo_TEMP under /data/data/<package>, chosen by isTemp.
            String saveBasePath = "";
            if (!isTemp) {
                saveBasePath = "/data/data/" + getPackageName() + "/photo";
            } else {
                saveBasePath = "/data/data/" + getPackageName() + "/photo_TEMP";
            }

            // The name is the current time in whole seconds plus the extension, e.g.
            // 1234567890.jpg, with TEMP_1234567890.jpg as the intermediate file beside it. Two
            // saves within the same second produce the same name.
            String imgName = System.currentTimeMillis() / 1000 + "." + oldExt;
            String imgPath = saveBasePath + "/" + imgName;

            String cImgName = "TEMP_" + imgName;
            String cImgPath = saveBasePath + "/" + cImgName;

            // The lower-cased extension picks the PNG or JPEG pair of ImageUtil calls. The cropped
            // bitmap is first written to the TEMP_ file, then ImageUtil reads that path and writes
            // the final imgName, after which the temporary file is deleted.
            if (ReminderUtils.nvl(oldExt).toLowerCase().equals("png")) {
                ImageUtil.saveImageFile_PNG(croppedImage, saveBasePath, cImgName);
                ImageUtil.SaveBitmapToFileCacheRotate_PNG(cImgPath, saveBasePath, imgName, 0, 720);
            } else {
                ImageUtil.saveImageFile(croppedImage, saveBasePath, cImgName);
                ImageUtil.SaveBitmapToFileCacheRotate(cImgPath, saveBasePath, imgName, 0, 720);
            }

            StringUtil.fileDelete(cImgPath);

            // Width of the cropped bitmap, left at 0 if reading it throws; it is returned as
            // widthSize together with imagePath and isEdit.
            int widthSize = 0;
            try {
                widthSize = croppedImage.getWidth();
            } catch (Exception e) {
            }
            Intent intent = new Intent();

            intent.putExtra("imagePath", imgPath);
            intent.putExtra("widthSize", widthSize);
            intent.putExtra("isEdit",isEdit);

            setResult(Activity.RESULT_OK, intent);
            finish(); // 저장 완료 후 finish()
        } else {
            Intent intent = new Intent();

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 70 into the app's private files directory under
     * imageName and returns that absolute path. I/O errors are only printed, and the path is
     * returned even if the write failed.
     */
    public String saveBitmapinternal(Bitmap bitmap, String imageName) {
        try {
            FileOutputStream fos = openFileOutput(imageName, MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = getFilesDir().getAbsolutePath();
        return path + "/" + imageName;
    }
}
