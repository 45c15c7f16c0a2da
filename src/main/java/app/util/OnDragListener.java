/*
 * Single-method callback taking two float values, so it can be implemented as a lambda.
 */
package app.util;

public interface OnDragListener {
    void onDrag(float f, float f2);
}
