package app.crop;

import android.view.View;

import kr.co.cysaria.myremind.crop.ZoomCropImageActivity;

/**
 * Leaves the crop screen without a picture, as the back key does.
 */
public class CropBackClickListener implements View.OnClickListener {
    public final ZoomCropImageActivity activity;

    public CropBackClickListener(ZoomCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(ZoomCropImageActivity.CROP_CANCELLED);
        activity.finish();
    }
}
