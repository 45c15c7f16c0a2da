/*
 * Thin static wrapper that forwards a Runnable to View.postOnAnimation.
 */
package app.util;

import android.view.View;

public class ViewUtil {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
