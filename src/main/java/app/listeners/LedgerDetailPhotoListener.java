/*
 * Starts the camera for a ledger detail photo when the attached view is clicked. With three or
 * more entries in photoPaths it only shows the photo_max_msg toast. Otherwise, when
 * checkPermissionCamera returns true, it hides the keyboard, names the photo after the current
 * time in milliseconds and launches ACTION_IMAGE_CAPTURE with request code 500. On API 29 and
 * above the output goes to a new MediaStore entry whose URI is kept in cameraUri. Below that it
 * goes to a file under StringUtil.getPhotoPath(), shared through FileProvider, and the full path
 * is saved in the "cameraInfo" preferences.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 카메라 버튼 클릭 처리.
 * 사진 최대(3장) 초과 여부 확인 후 카메라 실행.
 * Android 10(API 29) 이상은 MediaStore URI 방식, 이하는 FileProvider 방식을 사용합니다.
 */
public class LedgerDetailPhotoListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailPhotoListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.photoPaths.size() >= 3) {
            StringUtil.showToast(activity, activity.getString(R.string.photo_max_msg), Toast.LENGTH_SHORT);
        } else {
            // A false permission result ends the click here with no further effect.
            if (activity.checkPermissionCamera()) {
                activity.hideKeyboard();
                // The millisecond count is the file name stem, and ".jpg" is appended on both
                // branches.
                activity.cameraPhotoName = System.currentTimeMillis() + "";
                if (Build.VERSION.SDK_INT >= 29) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ContentResolver contentResolver = activity.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, activity.cameraPhotoName + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
                    // The MediaStore row is created before the camera starts, and its URI is both
                    // stored on the activity and passed as EXTRA_OUTPUT.
                    activity.cameraUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
                    activity.startActivityForResult(intent, 500);
                } else {
                    File file0 = new File(activity.cameraPhotoPath);
                    if (!file0.exists()) {
                        file0.mkdirs();
                    }
                    File photoFile = null;
                    activity.cameraPhotoPath = StringUtil.getPhotoPath();
                    try {
                        File storageDir = new File(activity.cameraPhotoPath);
                        if (!storageDir.exists()) {
                            storageDir.mkdirs();
                        }
                        photoFile = new File(storageDir, activity.cameraPhotoName + ".jpg");
                    } catch (Exception e) {
                        // Error occurred while creating the File
                    }
                    // The full path is stored under "photo" with a synchronous commit before the
                    // camera is launched.
                    SharedPreferences photoPref = activity.getSharedPreferences("cameraInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor photoEditor = photoPref.edit();
                    photoEditor.putString("photo", activity.cameraPhotoPath + "/" + photoFile.getName());
                    photoEditor.commit();
                    // The authority string has to match a FileProvider declared for the app, or
                    // getUriForFile cannot resolve the file.
                    Uri photoUri = FileProvider.getUriForFile(activity, "kr.co.cysaria.myremind.provider", photoFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    activity.startActivityForResult(intent, 500);
                }
            }
        }
    }
}
