/*
 * Draws an Android View onto an ARGB_8888 bitmap and saves it as a full-quality JPEG in shared
 * device storage. saveBitmapFromView paints the view and builds a file name from the millisecond
 * clock. On API 29 and up it calls saveImage, which inserts a pending MediaStore row, writes the
 * bytes through that row's file descriptor and then clears the pending flag. On older devices it
 * calls saveImageFile, which writes a plain file. getBitmapFromView draws the same way but uses a
 * white fallback and only returns the bitmap.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import app.gallery.MediaScanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapSaver {

    /**
     * 뷰를 비트맵으로 변환        ※ view.measure() 를 사용해서 뷰를 미리 그려놓아야함!
     *
     * @param view (변환시킬 뷰)
     * @param screenHeight (가져오고자 하는 이미지의 높이)
     * @param screenWidth (가져오고자 하는 이미지의 너비)
     */
    public static Bitmap getBitmapFromView(View view, int screenHeight, int screenWidth)
    {

        // Width is passed before height here, though the parameters list height first. The bitmap
        // takes 4 bytes per pixel, so 1080 by 1920 needs 8,294,400 bytes of memory.
        Bitmap returnedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        // The background is painted first and the view on top of it. With no background drawable
        // the canvas is filled white, so pixels the view leaves empty are not transparent.
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        return returnedBitmap;
    }

    // 뷰를 비트맵으로 변환해서 저장
    public static int saveBitmapFromView(Context context, View view, int screenHeight, int screenWidth, int BgColor)
    {

        // Returns 1 when the image is saved, and -1 on any exception or failed save.
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // JPEG keeps no alpha channel, so this fill, or BgColor when the view has no
            // background, decides what appears wherever the view draws nothing.
            Drawable bgDrawable =view.getBackground();
            if (bgDrawable!=null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(BgColor);
            view.draw(canvas);

            //컨텐츠 파일 작성
            String fileName = "REMIND7280_" +  System.currentTimeMillis() + ".jpg";
            // Below API 29 the JPEG is written to StringUtil.getPhotoPath() and the file is
            // then passed to MediaScanner.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // A false result from saveImage turns into -1. The file name changes every
                // millisecond, so two saves within the same millisecond get the same name.
                if (!saveImage(context, returnedBitmap, fileName, "image/jpeg"))
                    return -1;
            }else {
                saveImageFile(returnedBitmap, StringUtil.getPhotoPath(), fileName);
                new MediaScanner(context,new File(StringUtil.getPhotoPath() + "/" + fileName));
            }
        }catch (Exception e){
            return -1;
        }
        return 1;
    }
    //android api 29 이상 Photo 컨텐츠화
    public static boolean saveImage(Context context,
                                    Bitmap bitmap,
                                    String name,
                                    String mimeType){
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds. A clock of 12345 ms
        // therefore gives 12 and 12345.
        long now= System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // RELATIVE_PATH and IS_PENDING exist as MediaStore columns only from API 29, which is why
        // the caller takes this path only there.
        values.put(MediaStore. Images.ImageColumns. RELATIVE_PATH, "DCIM/Camera");
        values.put(MediaStore. Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, now/1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, now);
        // While IS_PENDING is 1 the item is hidden from other apps. It is cleared only after the
        // bytes are written.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Images.Media.getContentUri( MediaStore. VOLUME_EXTERNAL_PRIMARY);

        // insert can return null, and in that case nothing is written and the method reports
        // failure.
        Uri uri = resolver.insert(collection, values);

        if (uri == null)
            return false;

        try {
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w", null);
            if(parcelFileDescriptor == null){
                return false;
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);

            byte[] bb = b.toByteArray();

            // The compressed bytes are copied in 1024-byte chunks into a second buffer, so
            // image_buff holds the same bytes as bb. A 2500-byte image takes reads of 1024, 1024
            // and 452 bytes.
            InputStream inputStream = new ByteArrayInputStream(bb);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int nread = 0;
            while((nread = inputStream.read(buff)) != -1){
                bos.write(buff,0, nread);
            }
            byte[] image_buff = bos.toByteArray();

            FileOutputStream outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

            outputStream.write(image_buff);
            outputStream.close();
            inputStream.close();
            parcelFileDescriptor.close();
            // This update reapplies every value put above, including IS_PENDING 1, so the item
            // stays hidden until the update below.
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Clearing the values first makes the final update touch only IS_PENDING, setting it to 0
        // so the photo becomes visible.
        values.clear();
        values.put( MediaStore.Images.ImageColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return true;
    }

    //파일 기반에서 컨텐츠 파일 이미지 작업
    public static void saveImageFile(Bitmap bitmap, String path, String fileName) {
        //Create Path to save Image
        File outFile = new File(path);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }

        File file = new File((path + "/" + fileName)); // Name of file

        OutputStream out = null;
        try {
            // createNewFile leaves an existing file in place and FileOutputStream then truncates
            // it, so a repeated name overwrites the earlier image.
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                out.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
