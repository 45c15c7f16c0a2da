/*
 * Handles the Done button: it shows a loading dialog, then copies each selected image into the
 * app's photo directory as a rotated, resized file and returns the new paths to the caller. From
 * API 29 images are read through their content URIs and saved as PNG or JPG by detected type;
 * earlier versions read the original file path and take the extension from its name. The result
 * intent carries the path list under selectImageArr with isEdit false, and then the activity
 * finishes.
 */
package app.gallery;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.util.LogUtil;
import java.util.ArrayList;
import java.util.Objects;

import app.util.LoadingDialog;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public class GalleryDoneClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryDoneClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity galleryActivity = activity;
        int reload = GalleryActivity.LISTVIEW_RELOAD;
        Objects.requireNonNull(galleryActivity);
        try {
            // Any dialog already showing is dismissed before a new one is shown, so repeated taps
            // do not stack dialogs; errors from either dialog call are ignored.
            if (galleryActivity.helper != null) {
                galleryActivity.helper.dismiss();
            }
        } catch (Exception unused) {
        }
        try {
            galleryActivity.helper = LoadingDialog.show(galleryActivity, "", "", true, true, null);
        } catch (Exception unused2) {
        }
        try {
            // The save loop runs 50 ms later through the activity's handler, not inside the click,
            // after the dialog has been requested; errors while posting are ignored.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String orientation;
                    ArrayList arrayList = new ArrayList();
                    for (int index = 0; index < activity.selectedImages.size(); index++) {
                        // An empty orientation counts as 0 degrees, the value later parsed and
                        // passed as the rotation.
                        if (ReminderUtils.nvl(activity.selectedImages.get(index).Orientation).equals("")) {
                            orientation = "0";
                        } else {
                            orientation = activity.selectedImages.get(index).Orientation;
                        }
                        String oriImagePath = activity.selectedImages.get(index).OriImagePath;
                        // Every output file goes under /data/data/<package>/photo in app-private
                        // storage.
                        String photoDir = LogUtil.newStringBuilder("/data/data/").append(activity.getPackageName()).append("/photo").toString();
                        if (Build.VERSION.SDK_INT >= 29) {
                            // 720 is passed as the width argument to the save helpers on every
                            // path, including the fallbacks.
                            int width = 720;
                            String extension = "jpg";
                            try {
                                extension = ImageUtil.getfileExtension(activity, activity.selectedImages.get(index).ImageUri);
                            } catch (Exception unused) {
                            }
                            try {
                                // Only png and jpg survive, case-insensitively; an empty, unread
                                // or other type such as "gif" or "jpeg" becomes "jpg", while "PNG"
                                // keeps its case in the file name.
                                if (ReminderUtils.nvl(extension).equals("") || (!extension.toLowerCase().equals("png") && !extension.toLowerCase().equals("jpg"))) {
                                    extension = "jpg";
                                }
                                // The seconds value and the index are added as numbers before the
                                // dot is appended, e.g. 1000 seconds and index 2 give "1002.jpg",
                                // not "10002.jpg".
                                String fileName = (System.currentTimeMillis() / 1000) + index + "." + extension;
                                if (ReminderUtils.nvl(extension).toLowerCase().equals("png")) {
                                    GalleryActivity galleryActivity = activity;
                                    ImageUtil.SaveBitmapToFileCacheRotate_PNG(galleryActivity, galleryActivity.selectedImages.get(index).ImageUri, photoDir, fileName, Integer.parseInt(orientation), width);
                                } else {
                                    GalleryActivity galleryActivity = activity;
                                    ImageUtil.SaveBitmapToFileCacheRotate(galleryActivity, galleryActivity.selectedImages.get(index).ImageUri, photoDir, fileName, Integer.parseInt(orientation), width);
                                }
                                arrayList.add(photoDir + "/" + fileName);
                            } catch (Exception unused2) {
                                // If the chosen save fails, the image is saved again as a JPG with
                                // the same rotation; an exception from this retry is not caught
                                // inside the loop.
                                String fileName = (System.currentTimeMillis() / 1000) + index + ".jpg";
                                GalleryActivity galleryActivity = activity;
                                ImageUtil.SaveBitmapToFileCacheRotate(galleryActivity, galleryActivity.selectedImages.get(index).ImageUri, photoDir, fileName, Integer.parseInt(orientation), 720);
                                arrayList.add(photoDir + "/" + fileName);
                            }
                        } else {
                            try {
                                // Before API 29 the extension is the text after the last dot of
                                // the original path, e.g. "/x/a.png" gives "png"; it is not
                                // limited to png or jpg.
                                String extension = oriImagePath.substring(oriImagePath.lastIndexOf(".") + 1);
                                String fileName = (System.currentTimeMillis() / 1000) + index + "." + extension;
                                if (ReminderUtils.nvl(extension).toLowerCase().equals("png")) {
                                    ImageUtil.SaveBitmapToFileCacheRotate_PNG(oriImagePath, photoDir, fileName, Integer.parseInt(orientation), 720);
                                } else {
                                    ImageUtil.SaveBitmapToFileCacheRotate(oriImagePath, photoDir, fileName, Integer.parseInt(orientation), 720);
                                }
                                arrayList.add(photoDir + "/" + fileName);
                            } catch (Exception unused3) {
                                String fileName = (System.currentTimeMillis() / 1000) + index + ".jpg";
                                ImageUtil.SaveBitmapToFileCacheRotate(oriImagePath, photoDir, fileName, Integer.parseInt(orientation), 720);
                                arrayList.add(photoDir + "/" + fileName);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectImageArr", arrayList);
                    intent.putExtra("isEdit", false);
                    // -1 is RESULT_OK; the caller reads the saved paths from selectImageArr.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }, 50);
        } catch (Exception unused3) {
        }
    }
}
