/*
 * Single-method callback receiving an ImageView and two float values, usable as a lambda.
 */
package app.util;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView imageView, float f, float f2);
}
