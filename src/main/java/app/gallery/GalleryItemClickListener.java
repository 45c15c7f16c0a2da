/*
 * Handles a tap on a gallery image by routing the one tapped item according to the activity's
 * cropType. An empty cropType returns the item at once as the activity result. The diary and self
 * types open the cropper activity with request code 200, and profile and icon open the zoom crop
 * activity with request code 300 and a fixed square output. Any other cropType value does nothing.
 * Each crop path uses the content URI from API 29 and a file URI built from the original path
 * before that.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.crop.ZoomCropImageActivity;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayList arrayList = new ArrayList();
        // ImageCheckId is cleared on the shared list entry itself, not on a copy, before the item
        // is handed on.
        activity.images.get(position).ImageCheckId = "";
        arrayList.add(activity.images.get(position));
        // With no crop requested, the item goes back in a one-element list under selectImageArr
        // with RESULT_OK (-1), and the gallery closes.
        if (ReminderUtils.nvl(activity.cropType).equals("")) {
            Intent intent = new Intent();
            intent.putExtra("selectImageArr", arrayList);
            activity.setResult(-1, intent);
            activity.finish();
        } else if (ReminderUtils.nvl(activity.cropType).equals("diary")) {
            // The list always holds exactly the one tapped item, so this size check and the ones
            // below always pass.
            if (arrayList.size() > 0) {
                Uri photoUri;
                // API 29 and later use the item's content URI; earlier versions build a file URI
                // from OriImagePath.
                if (Build.VERSION.SDK_INT >= 29) {
                    photoUri = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    photoUri = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                // Orientation defaults to "0" when empty and is sent to the cropper as an int,
                // e.g. "270" becomes 270.
                String orientation = "0";
                if (!ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation).equals("")) {
                    orientation = ((ImageItem) arrayList.get(0)).Orientation;
                }
                int width = 0;
                int height = 0;
                try {
                    width = Integer.parseInt(((ImageItem) arrayList.get(0)).Width);
                    height = Integer.parseInt(((ImageItem) arrayList.get(0)).Height);
                } catch (Exception unused2) {
                }
                if (width > height) {
                    GalleryActivity galleryActivity = activity;
                    Objects.requireNonNull(galleryActivity);
                } else {
                    GalleryActivity galleryActivity2 = activity;
                    Objects.requireNonNull(galleryActivity2);
                }
                // The diary crop sends only the photo URI and orientation and leaves crop size to
                // the cropper.
                Intent intent2 = new Intent(activity, CropperActivitry.class);
                intent2.putExtra("photoUri", photoUri);
                intent2.putExtra("orientation", Integer.parseInt(orientation));
                // Request code 200 is shared by the diary and self crops; the zoom crops use 300.
                activity.startActivityForResult(intent2, 200);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("profile")) {
            if (arrayList.size() > 0) {
                Uri photoUri;
                if (Build.VERSION.SDK_INT >= 29) {
                    photoUri = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    photoUri = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                // Profile crops use a fixed 500 by 500 output with shape 0; orientation is passed
                // as the nvl string, not defaulted to "0".
                Intent intent3 = new Intent(activity, ZoomCropImageActivity.class);
                intent3.putExtra("INTENT_EXTRA_URI", photoUri);
                intent3.putExtra("INTENT_EXTRA_ORIENTATION", ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation));
                intent3.putExtra("INTENT_EXTRA_OUTPUT_WIDTH", 500);
                intent3.putExtra("INTENT_EXTRA_OUTPUT_HEIGHT", 500);
                intent3.putExtra("INTENT_EXTRA_CROP_SHAPE", 0);
                activity.startActivityForResult(intent3, 300);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("self")) {
            if (arrayList.size() > 0) {
                Uri photoUri;
                if (Build.VERSION.SDK_INT >= 29) {
                    photoUri = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    photoUri = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                String orientation = "0";
                if (!ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation).equals("")) {
                    orientation = ((ImageItem) arrayList.get(0)).Orientation;
                }
                int width = 0;
                int height = 0;
                try {
                    width = Integer.parseInt(((ImageItem) arrayList.get(0)).Width);
                    height = Integer.parseInt(((ImageItem) arrayList.get(0)).Height);
                } catch (Exception unused3) {
                }
                if (width > height) {
                    GalleryActivity galleryActivity3 = activity;
                    Objects.requireNonNull(galleryActivity3);
                } else {
                    GalleryActivity galleryActivity4 = activity;
                    Objects.requireNonNull(galleryActivity4);
                }
                // The self crop is the diary crop plus the target size taken from the activity's
                // cropWidth and cropHeight.
                Intent intent4 = new Intent(activity, CropperActivitry.class);
                intent4.putExtra("photoUri", photoUri);
                intent4.putExtra("orientation", Integer.parseInt(orientation));
                intent4.putExtra("imgWidth", activity.cropWidth);
                intent4.putExtra("imgHeight", activity.cropHeight);
                activity.startActivityForResult(intent4, 200);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("icon") && arrayList.size() > 0) {
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= 29) {
                photoUri = ((ImageItem) arrayList.get(0)).ImageUri;
            } else {
                photoUri = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
            }
            // The icon crop matches the profile crop but with a 200 by 200 output.
            Intent intent5 = new Intent(activity, ZoomCropImageActivity.class);
            intent5.putExtra("INTENT_EXTRA_URI", photoUri);
            intent5.putExtra("INTENT_EXTRA_ORIENTATION", ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation));
            intent5.putExtra("INTENT_EXTRA_OUTPUT_WIDTH", 200);
            intent5.putExtra("INTENT_EXTRA_OUTPUT_HEIGHT", 200);
            intent5.putExtra("INTENT_EXTRA_CROP_SHAPE", 0);
            activity.startActivityForResult(intent5, 300);
        }
    }
}
