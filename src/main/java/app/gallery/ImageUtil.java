/*
 * Decodes an image from a content Uri or a file path, scales and rotates it with one matrix, and
 * writes it as JPEG or PNG at quality 100 into a folder it creates when needed. Each save method
 * runs decode, then fitAndRotate, then saveImage. Read failures throw IllegalArgumentException and
 * write failures IllegalStateException, so callers must catch them.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Reads and writes the app's photo files: the gallery and the cropper copy a picked image into the
 * app's photo folder, turned by its orientation and narrowed to a given width; widgets read a
 * stored picture back.
 */
public class ImageUtil {

    // Extension of the file behind a content Uri, from its MIME type ("image/png" gives "png").
    public static String getfileExtension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
    }

    /**
     * A width of 0 or less keeps the size; orientation is in degrees.
     */
    public static void SaveBitmapToFileCacheRotate(Context context, Uri uri, String dir, String name, int orientation, int width) {
        saveImage(fitAndRotate(decode(context, uri), orientation, width), dir, name, Bitmap.CompressFormat.JPEG);
    }

    public static void SaveBitmapToFileCacheRotate_PNG(Context context, Uri uri, String dir, String name, int orientation, int width) {
        saveImage(fitAndRotate(decode(context, uri), orientation, width), dir, name, Bitmap.CompressFormat.PNG);
    }

    public static void SaveBitmapToFileCacheRotate(String path, String dir, String name, int orientation, int width) {
        // decodeFile gives null for an unreadable path, which fitAndRotate turns into an
        // exception.
        saveImage(fitAndRotate(BitmapFactory.decodeFile(path), orientation, width), dir, name, Bitmap.CompressFormat.JPEG);
    }

    public static void SaveBitmapToFileCacheRotate_PNG(String path, String dir, String name, int orientation, int width) {
        saveImage(fitAndRotate(BitmapFactory.decodeFile(path), orientation, width), dir, name, Bitmap.CompressFormat.PNG);
    }

    public static void saveImageFile(Bitmap bitmap, String dir, String name) {
        saveImage(bitmap, dir, name, Bitmap.CompressFormat.JPEG);
    }

    public static void saveImageFile_PNG(Bitmap bitmap, String dir, String name) {
        saveImage(bitmap, dir, name, Bitmap.CompressFormat.PNG);
    }

    public static Bitmap getBitmapImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    private static Bitmap decode(Context context, Uri uri) {
        // The stream is closed by try-with-resources, even when decoding fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
    }

    // Turns the bitmap by orientation degrees and scales it down to at most width pixels wide.
    private static Bitmap fitAndRotate(Bitmap bitmap, int orientation, int width) {
        if (bitmap == null) {
            throw new IllegalArgumentException("no image");
        }
        Matrix matrix = new Matrix();
        // Width after the turn: at 90 or 270 degrees the source height becomes the width. Example:
        // a 4000 x 3000 bitmap turned 90 degrees with width 1080 has srcWidth 3000, scale 0.36,
        // and comes out 1080 x 1440.
        int srcWidth = (orientation % 180 == 0) ? bitmap.getWidth() : bitmap.getHeight();
        if (width > 0 && srcWidth > width) {
            float scale = (float) width / srcWidth;
            matrix.postScale(scale, scale);
        }
        // postRotate after postScale, so the scale is applied first.
        if (orientation != 0) {
            matrix.postRotate(orientation);
        }
        // Nothing to change: the same bitmap is returned without a copy.
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static void saveImage(Bitmap bitmap, String dir, String name, Bitmap.CompressFormat format) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // PNG is lossless, so the quality of 100 matters only for JPEG.
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException("cannot write " + dir + "/" + name, e);
        }
    }
}
