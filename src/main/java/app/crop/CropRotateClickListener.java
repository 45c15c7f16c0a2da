package app.crop;

import android.view.View;

import kr.co.cysaria.myremind.crop.ZoomCropImageActivity;

/**
 * Turns the photo a quarter to the right and loads it again in the crop view.
 */
public class CropRotateClickListener implements View.OnClickListener {
    public final ZoomCropImageActivity activity;

    public CropRotateClickListener(ZoomCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rotation = (activity.rotation + 90) % 360;
        activity.cropView.setImageURI(activity.sourceUri, activity.rotation);
    }
}
