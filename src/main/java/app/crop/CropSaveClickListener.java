package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.util.BitmapSaver;
import kr.co.cysaria.myremind.crop.ZoomCropImageActivity;

/**
 * Saves what lies in the crop frame at the asked output size as a JPEG in the app's photo folder
 * and returns its path as "imagePath" with RESULT_OK, which the gallery (request 300) hands on.
 * Without a picture the screen closes with CROP_FAILED.
 */
public class CropSaveClickListener implements View.OnClickListener {
    public final ZoomCropImageActivity activity;

    public CropSaveClickListener(ZoomCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap cropped = activity.cropView.getCroppedBitmap();
        if (cropped == null) {
            activity.setResult(ZoomCropImageActivity.CROP_FAILED);
            activity.finish();
            return;
        }
        activity.pathText = "/data/data/" + activity.getPackageName() + "/photo";
        activity.nameText = System.currentTimeMillis() + ".jpg";
        BitmapSaver.saveImageFile(cropped, activity.pathText, activity.nameText);

        Intent intent = new Intent();
        intent.putExtra("imagePath", activity.pathText + "/" + activity.nameText);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
