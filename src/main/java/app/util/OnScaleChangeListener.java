/*
 * Single-method callback receiving three float values, so it can be implemented as a lambda.
 */
package app.util;

public interface OnScaleChangeListener {
    void onScaleChange(float f, float f2, float f3);
}
