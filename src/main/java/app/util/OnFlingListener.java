/*
 * Single-method callback taking two MotionEvents and two floats and returning a boolean.
 */
package app.util;

import android.view.MotionEvent;

public interface OnFlingListener {
    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);
}
