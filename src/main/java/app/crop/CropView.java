/*
 * Shows a photo behind a fixed crop frame and turns touches into pan and pinch zoom on one matrix
 * from bitmap to view coordinates. The frame and the starting matrix are set lazily by fit on the
 * first draw, touch or crop after the view size, the image or the output size changes; each of
 * those clears the fitted flag. After every pan or zoom, keepFrameCovered pulls the matrix back so
 * the photo still covers the frame. getCroppedBitmap maps the frame back through the inverse
 * matrix to find the source area and draws it at the output size.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import java.io.InputStream;

/**
 * Zoom crop view of ZoomCropImageActivity: a fixed frame in the ratio of the output size sits in
 * the middle; the photo under it is moved with one finger and zoomed with two. The cropped bitmap
 * is what lies inside the frame, scaled to the output size. Crop shape 1 is a circle, any other
 * value a rectangle.
 */
public class CropView extends View {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_CIRCLE = 1;

    /**
     * Longest side allowed after decoding; larger images are sampled down by powers of two.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    public Bitmap bitmap;
    public int outputWidth = 100;
    public int outputHeight = 100;
    public int cropShape = SHAPE_RECTANGLE;

    /**
     * Maps bitmap pixels to view pixels; drawing, cropping and the cover check all go through it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Crop frame in view coordinates, set only by fit.
     */
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * False until fit has placed the frame and matrix for the current size, image and output
     * ratio.
     */
    private boolean fitted;

    public CropView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the fingers' midpoint; keepFrameCovered then undoes any shrink that
                // would expose part of the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    /** Loads the image and turns it by rotation degrees (0, 90, 180 or 270). */
    public void setImageURI(Uri uri, int rotation) {
        bitmap = null;
        try {
            // The first pass reads only the dimensions, so the sample size can be chosen before
            // any pixels are decoded.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Example: a 5000-pixel side gives 2500 at 2, still above 2048, and 1250 at 4, so
            // inSampleSize ends at 4.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // A rotation of 0 or 360 keeps the decoded bitmap; other values make a rotated copy.
            if (decoded != null && rotation % 360 != 0) {
                Matrix turn = new Matrix();
                turn.postRotate(rotation);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), turn, true);
            }
            bitmap = decoded;
        } catch (Exception e) {
            // Any failure leaves no photo: the view then draws nothing, ignores touches and crops
            // to null.
            bitmap = null;
        }
        // Forces a new frame and a fresh fit for the new photo, dropping the earlier pan and zoom.
        fitted = false;
        requestLayout();
        invalidate();
    }

    public void setOutputSize(int width, int height) {
        // Zero or negative sizes fall back to 100.
        outputWidth = width > 0 ? width : 100;
        outputHeight = height > 0 ? height : 100;
        // A new ratio needs a new frame, so the next fit also resets the user's pan and zoom.
        fitted = false;
        invalidate();
    }

    public void setCropShape(int shape) {
        cropShape = shape;
        invalidate();
    }

    /**
     * The part of the photo inside the frame at outputWidth x outputHeight, or null without a
     * photo. Before the view has a size the frame is the largest centred area of the photo in the
     * output ratio.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        RectF src = new RectF();
        if (getWidth() > 0 && getHeight() > 0) {
            // Makes sure the frame exists before it is mapped back.
            fit();
            Matrix inverse = new Matrix();
            // The inverse turns the frame from view coordinates into the bitmap area under it.
            matrix.invert(inverse);
            inverse.mapRect(src, frame);
        } else {
            // Example: a 4000 x 3000 photo with a 100 x 100 output is wider than ratio 1, so w
            // becomes 3000 and src is (500, 0, 3500, 3000).
            float ratio = (float) outputWidth / outputHeight;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            src.set((bitmap.getWidth() - w) / 2f, (bitmap.getHeight() - h) / 2f, (bitmap.getWidth() + w) / 2f, (bitmap.getHeight() + h) / 2f);
        }
        Bitmap out = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix draw = new Matrix();
        // FILL stretches src over the whole output; src already has the output ratio, so nothing
        // is distorted.
        draw.setRectToRect(src, new RectF(0, 0, outputWidth, outputHeight), Matrix.ScaleToFit.FILL);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (cropShape == SHAPE_CIRCLE) {
            // The oval is drawn first; SRC_IN then keeps the photo only where the oval is, leaving
            // the corners transparent.
            canvas.drawOval(new RectF(0, 0, outputWidth, outputHeight), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, draw, paint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size means a new frame, recomputed on next use.
        fitted = false;
    }

    // Frame in the output ratio with a margin; the photo starts filling it.
    private void fit() {
        // Nothing to place without a photo or before layout; the fitted flag stops later calls
        // from undoing the user's pan and zoom.
        if (fitted || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The margin is 10% of the view width on every side. Example: a 1000 x 1500 view and a 300
        // x 200 output give maxW 800, maxH 1300, fw 800 and fh 533, so the frame is (100, 483,
        // 900, 1017).
        float margin = getWidth() * 0.1f;
        float maxW = getWidth() - margin * 2, maxH = getHeight() - margin * 2;
        float ratio = (float) outputWidth / outputHeight;
        float fw = maxW, fh = maxW / ratio;
        // Too tall for the view: the height limits instead and the width follows the ratio.
        if (fh > maxH) {
            fh = maxH;
            fw = maxH * ratio;
        }
        frame.set((getWidth() - fw) / 2f, (getHeight() - fh) / 2f, (getWidth() + fw) / 2f, (getHeight() + fh) / 2f);
        // The larger scale covers the frame in both directions; a 2000 x 1000 photo in that frame
        // takes max(0.4, 0.53) = 0.53 and shows 1067 x 533, centred.
        float scale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
        fitted = true;
    }

    // The photo never leaves part of the frame empty.
    private void keepFrameCovered() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            // Grows about the frame centre just enough that both sides reach the frame.
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // Then shifts so no photo edge lies inside the frame; a left edge at 120 with the frame at
        // 100 gives dx = -20. After the growth step only one side per axis can be inside.
        float dx = 0, dy = 0;
        if (shown.left > frame.left) dx = frame.left - shown.left;
        if (shown.right < frame.right) dx = frame.right - shown.right;
        if (shown.top > frame.top) dy = frame.top - shown.top;
        if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a photo the touch passes on to other views.
            return false;
        }
        // Places the frame before the first gesture so the matrix starts from the fitted state.
        fit();
        // Every event goes to the pinch detector, including those of one-finger drags.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch, so zoom and move don't fight.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // Updated on every move, even during a pinch, so the next one-finger move starts
                // from where the finger is rather than jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Claiming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        fit();
        canvas.drawBitmap(bitmap, matrix, null);
        Path outside = new Path();
        // EVEN_ODD makes the frame shape a hole in the view rectangle, so only the area outside
        // the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == SHAPE_CIRCLE) {
            outside.addOval(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawOval(frame, framePaint);
        } else {
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(frame, framePaint);
        }
    }
}
