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

/**
 * Copies every selected image into the app's photo directory. The new paths go back as
 * "selectImageArr", with isEdit=false and RESULT_OK (-1).
 */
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
        // Any earlier dialog is dismissed before showing a new one so repeated taps don't stack
        // dialogs. Failures here are ignored.
        try {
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
            // The copying is posted 50 ms later so the loading dialog gets a chance to show before
            // the work starts.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String str;
                    ArrayList arrayList = new ArrayList();
                    for (int i2 = 0; i2 < activity.selectedImages.size(); i2++) {
                        String str2 = "0";
                        if (ReminderUtils.nvl(activity.selectedImages.get(i2).Orientation).equals("")) {
                            str = str2;
                        } else {
                            str = activity.selectedImages.get(i2).Orientation;
                        }
                        String str3 = activity.selectedImages.get(i2).OriImagePath;
                        // The target directory is built from the package name, e.g.
                        // "/data/data/<package>/photo".
                        String photoDir = LogUtil.newStringBuilder("/data/data/").append(activity.getPackageName()).append("/photo").toString();
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The same 720 is passed to every save call, including the fallbacks.
                            int i5 = 720;
                            String str4 = "jpg";
                            try {
                                str4 = ImageUtil.getfileExtension(activity, activity.selectedImages.get(i2).ImageUri);
                            } catch (Exception unused) {
                            }
                            try {
                                // Only png and jpg are kept. Any other, blank or unreadable
                                // extension is saved as jpg.
                                if (ReminderUtils.nvl(str4).equals("") || (!str4.toLowerCase().equals("png") && !str4.toLowerCase().equals("jpg"))) {
                                    str4 = "jpg";
                                }
                                // The index is added to the epoch seconds, not appended: second
                                // 1700000000 with index 2 gives "1700000002.jpg".
                                String str5 = (System.currentTimeMillis() / 1000) + i2 + "." + str4;
                                if (ReminderUtils.nvl(str4).toLowerCase().equals("png")) {
                                    GalleryActivity galleryActivity = activity;
                                    ImageUtil.SaveBitmapToFileCacheRotate_PNG(galleryActivity, galleryActivity.selectedImages.get(i2).ImageUri, photoDir, str5, Integer.parseInt(str), i5);
                                } else {
                                    GalleryActivity galleryActivity = activity;
                                    ImageUtil.SaveBitmapToFileCacheRotate(galleryActivity, galleryActivity.selectedImages.get(i2).ImageUri, photoDir, str5, Integer.parseInt(str), i5);
                                }
                                arrayList.add(photoDir + "/" + str5);
                            } catch (Exception unused2) {
                                String str6 = (System.currentTimeMillis() / 1000) + i2 + ".jpg";
                                GalleryActivity galleryActivity = activity;
                                ImageUtil.SaveBitmapToFileCacheRotate(galleryActivity, galleryActivity.selectedImages.get(i2).ImageUri, photoDir, str6, Integer.parseInt(str), 720);
                                arrayList.add(photoDir + "/" + str6);
                            }
                        } else {
                            try {
                                // The extension is the text after the last dot. A path with no dot
                                // yields the whole path, because lastIndexOf returns -1.
                                String substring = str3.substring(str3.lastIndexOf(".") + 1);
                                String str7 = (System.currentTimeMillis() / 1000) + i2 + "." + substring;
                                // Any non-png extension is kept in the file name but saved through
                                // the jpg routine.
                                if (ReminderUtils.nvl(substring).toLowerCase().equals("png")) {
                                    ImageUtil.SaveBitmapToFileCacheRotate_PNG(str3, photoDir, str7, Integer.parseInt(str), 720);
                                } else {
                                    ImageUtil.SaveBitmapToFileCacheRotate(str3, photoDir, str7, Integer.parseInt(str), 720);
                                }
                                arrayList.add(photoDir + "/" + str7);
                            } catch (Exception unused3) {
                                String str8 = (System.currentTimeMillis() / 1000) + i2 + ".jpg";
                                ImageUtil.SaveBitmapToFileCacheRotate(str3, photoDir, str8, Integer.parseInt(str), 720);
                                arrayList.add(photoDir + "/" + str8);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectImageArr", arrayList);
                    intent.putExtra("isEdit", false);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }, 50);
        } catch (Exception unused3) {
        }
    }
}
