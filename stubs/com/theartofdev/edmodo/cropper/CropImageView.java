// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no served
// repository carries: an ImageView holding a bitmap and a crop rectangle over it. The rectangle
// starts as the largest one of the set aspect ratio (or the whole image), is drawn over the image
// and moves with a drag; getCroppedImageAsync hands the rectangle's pixels to the listener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum ScaleType {
        FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnCropWindowChangedListener {
        void onCropWindowChanged();
    }

    public interface OnSetCropOverlayMovedListener {
        void onCropOverlayMoved(Rect rect);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

    }

    /** Longest side a loaded image keeps; larger ones are read scaled down by powers of two. */
    private static final int MAX_SIDE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bitmap;
    /** The crop rectangle, in the bitmap's pixels. */
    private final RectF cropRect = new RectF();
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean fixAspectRatio;
    private boolean showCropOverlay = true;
    /**
     * The shape is always RECTANGLE here, since this view has no setCropShape as the library does,
     * so the oval frame in onDraw never appears.
     */
    private final CropShape cropShape = CropShape.RECTANGLE;

    private OnCropImageCompleteListener onCropImageCompleteListener;
    private OnCropWindowChangedListener onCropWindowChangedListener;
    private OnSetCropOverlayMovedListener onSetCropOverlayMovedListener;

    private float lastTouchX;
    private float lastTouchY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dimPaint.setColor(0x88000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnCropWindowChangedListener(OnCropWindowChangedListener listener) {
        onCropWindowChangedListener = listener;
    }

    public void setOnSetCropOverlayMovedListener(OnSetCropOverlayMovedListener listener) {
        onSetCropOverlayMovedListener = listener;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setScaleType(ScaleType scaleType) {
        switch (scaleType) {
            case CENTER:
                super.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case CENTER_CROP:
                super.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CENTER_INSIDE:
                super.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                super.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /** Reads the image at the uri (scaled down past MAX_SIDE) and shows it; an unreadable one leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        // Despite the name, the image is read and decoded on the calling thread before this method
        // returns, unlike the library, which loads it on a background task.
        Bitmap loaded = null;
        if (uri != null) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    loaded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                loaded = null;
            }
        }
        setImageBitmap(loaded);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetCropRect();
    }

    public void clearAspectRatio() {
        fixAspectRatio = false;
        resetCropRect();
    }

    /** Turns the image by the given degrees (clockwise) and resets the crop rectangle. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(rotated);
    }

    public Rect getCropRect() {
        // These coordinates are in the loaded bitmap's pixels, so after a scaled-down load they do
        // not match the source image, unlike the library, which maps its crop rectangle back to
        // the original image.
        Rect rect = new Rect();
        cropRect.round(rect);
        return rect;
    }

    /** The pixels under the crop rectangle, or null with no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect rect = getCropRect();
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect.width() <= 0 || rect.height() <= 0) return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Crops and hands the result to the OnCropImageCompleteListener on the main thread. */
    public void getCroppedImageAsync() {
        // The crop runs on the calling thread, and only the listener call is posted, unlike the
        // library, which crops on a background task.
        Bitmap cropped = null;
        Exception error = null;
        try {
            cropped = getCroppedImage();
            if (cropped == null) {
                error = new IllegalStateException("No image to crop");
            }
        } catch (Exception e) {
            error = e;
        }
        final CropResult result = new CropResult(cropped, error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                }
            }
        });
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            if (fixAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                float cw = w;
                float ch = cw / ratio;
                if (ch > h) {
                    ch = h;
                    cw = ch * ratio;
                }
                cropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
            } else {
                cropRect.set(0, 0, w, h);
            }
        }
        invalidate();
        if (onCropWindowChangedListener != null) {
            onCropWindowChangedListener.onCropWindowChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCropOverlay || bitmap == null || cropRect.isEmpty()) return;
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, cropRect);
        shown.offset(getPaddingLeft(), getPaddingTop());
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, shown.top, dimPaint);
        canvas.drawRect(0, shown.bottom, w, h, dimPaint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, dimPaint);
        canvas.drawRect(shown.right, shown.top, w, shown.bottom, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(shown, framePaint);
        } else {
            canvas.drawRect(shown, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !showCropOverlay) return super.onTouchEvent(event);
        // A drag here only moves the rectangle, kept inside the bitmap, unlike the library, where
        // dragging the window's edges or corners also resizes it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The drag distance on screen, turned into image pixels, moves the rectangle.
                Matrix inverse = new Matrix();
                if (!getImageMatrix().invert(inverse)) return true;
                float[] pts = {lastTouchX, lastTouchY, event.getX(), event.getY()};
                inverse.mapPoints(pts);
                float dx = pts[2] - pts[0];
                float dy = pts[3] - pts[1];
                dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                invalidate();
                if (onSetCropOverlayMovedListener != null) {
                    onSetCropOverlayMovedListener.onCropOverlayMoved(getCropRect());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onCropWindowChangedListener != null) {
                    onCropWindowChangedListener.onCropWindowChanged();
                }
                return true;
            default:
                return true;
        }
    }
}
