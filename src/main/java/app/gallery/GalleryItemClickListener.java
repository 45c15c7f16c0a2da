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

/**
 * Routes a tapped image by cropType. Blank returns it directly. "diary" and "self" open
 * CropperActivitry with request 200. "profile" and "icon" open ZoomCropImageActivity with request
 * 300. Any other value does nothing.
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ArrayList arrayList = new ArrayList();
        // This clears ImageCheckId on the item held in activity.images itself, not on a copy.
        activity.images.get(i).ImageCheckId = "";
        // The cast requires images to hold ImageItem entries, otherwise the tap throws
        // ClassCastException.
        arrayList.add((ImageItem) activity.images.get(i));
        // A blank cropType means no crop: the single item goes back with RESULT_OK (-1), and the
        // gallery closes.
        if (ReminderUtils.nvl(activity.cropType).equals("")) {
            Intent intent = new Intent();
            intent.putExtra("selectImageArr", arrayList);
            activity.setResult(-1, intent);
            activity.finish();
        } else if (ReminderUtils.nvl(activity.cropType).equals("diary")) {
            if (arrayList.size() > 0) {
                Uri fromFile;
                // API 29+ passes the content Uri. Older versions build a file Uri from
                // OriImagePath, which must not be null there.
                if (Build.VERSION.SDK_INT >= 29) {
                    fromFile = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    fromFile = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                // Blank orientation defaults to "0". A non-numeric value makes the parseInt in the
                // putExtra below throw out of the click handler.
                String str = "0";
                if (!ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation).equals("")) {
                    str = ((ImageItem) arrayList.get(0)).Orientation;
                }
                // Unparseable sizes fall back to 0 instead of failing the tap. If Width is "abc",
                // both stay 0, because Height is never parsed.
                int i2 = 0;
                int i3 = 0;
                try {
                    i2 = Integer.parseInt(((ImageItem) arrayList.get(0)).Width);
                    i3 = Integer.parseInt(((ImageItem) arrayList.get(0)).Height);
                } catch (Exception unused2) {
                }
                if (i2 > i3) {
                    GalleryActivity galleryActivity = activity;
                    Objects.requireNonNull(galleryActivity);
                } else {
                    GalleryActivity galleryActivity2 = activity;
                    Objects.requireNonNull(galleryActivity2);
                }
                Intent intent2 = new Intent(activity, CropperActivitry.class);
                intent2.putExtra("photoUri", fromFile);
                intent2.putExtra("orientation", Integer.parseInt(str));
                // Cropper results come back under request code 200, the same code the "self"
                // branch uses.
                activity.startActivityForResult(intent2, 200);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("profile")) {
            if (arrayList.size() > 0) {
                Uri fromFile2;
                if (Build.VERSION.SDK_INT >= 29) {
                    fromFile2 = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    fromFile2 = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                // Unlike the cropper branches, the orientation goes through as the raw string,
                // possibly "", and is not parsed here.
                Intent intent3 = new Intent(activity, ZoomCropImageActivity.class);
                intent3.putExtra("INTENT_EXTRA_URI", fromFile2);
                intent3.putExtra("INTENT_EXTRA_ORIENTATION", ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation));
                // Profile crops are requested at 500 x 500. Icon crops below use 200 x 200.
                intent3.putExtra("INTENT_EXTRA_OUTPUT_WIDTH", 500);
                intent3.putExtra("INTENT_EXTRA_OUTPUT_HEIGHT", 500);
                intent3.putExtra("INTENT_EXTRA_CROP_SHAPE", 0);
                activity.startActivityForResult(intent3, 300);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("self")) {
            if (arrayList.size() > 0) {
                Uri fromFile3;
                if (Build.VERSION.SDK_INT >= 29) {
                    fromFile3 = ((ImageItem) arrayList.get(0)).ImageUri;
                } else {
                    fromFile3 = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
                }
                String str2 = "0";
                if (!ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation).equals("")) {
                    str2 = ((ImageItem) arrayList.get(0)).Orientation;
                }
                int i4 = 0;
                int i5 = 0;
                try {
                    i4 = Integer.parseInt(((ImageItem) arrayList.get(0)).Width);
                    i5 = Integer.parseInt(((ImageItem) arrayList.get(0)).Height);
                } catch (Exception unused3) {
                }
                if (i4 > i5) {
                    GalleryActivity galleryActivity3 = activity;
                    Objects.requireNonNull(galleryActivity3);
                } else {
                    GalleryActivity galleryActivity4 = activity;
                    Objects.requireNonNull(galleryActivity4);
                }
                Intent intent4 = new Intent(activity, CropperActivitry.class);
                intent4.putExtra("photoUri", fromFile3);
                intent4.putExtra("orientation", Integer.parseInt(str2));
                // Only "self" passes the activity's own crop size on to the cropper.
                intent4.putExtra("imgWidth", activity.cropWidth);
                intent4.putExtra("imgHeight", activity.cropHeight);
                activity.startActivityForResult(intent4, 200);
            }
        } else if (ReminderUtils.nvl(activity.cropType).equals("icon") && arrayList.size() > 0) {
            Uri fromFile4;
            if (Build.VERSION.SDK_INT >= 29) {
                fromFile4 = ((ImageItem) arrayList.get(0)).ImageUri;
            } else {
                fromFile4 = Uri.fromFile(new File(((ImageItem) arrayList.get(0)).OriImagePath));
            }
            Intent intent5 = new Intent(activity, ZoomCropImageActivity.class);
            intent5.putExtra("INTENT_EXTRA_URI", fromFile4);
            intent5.putExtra("INTENT_EXTRA_ORIENTATION", ReminderUtils.nvl(((ImageItem) arrayList.get(0)).Orientation));
            intent5.putExtra("INTENT_EXTRA_OUTPUT_WIDTH", 200);
            intent5.putExtra("INTENT_EXTRA_OUTPUT_HEIGHT", 200);
            intent5.putExtra("INTENT_EXTRA_CROP_SHAPE", 0);
            activity.startActivityForResult(intent5, 300);
        }
    }
}
