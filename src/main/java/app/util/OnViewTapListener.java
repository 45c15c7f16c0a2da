/*
 * Single-method callback receiving a View and two float values, usable as a lambda.
 */
package app.util;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float f, float f2);
}
