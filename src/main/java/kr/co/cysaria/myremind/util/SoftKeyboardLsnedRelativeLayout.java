package kr.co.cysaria.myremind.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * RelativeLayout that tells its listeners when the soft keyboard opens or closes. The keyboard is
 * taken as shown when the layout's height shrinks by more than a quarter of its previous height
 * (the window resizes for the keyboard), and as hidden when it grows again.
 */
public class SoftKeyboardLsnedRelativeLayout extends RelativeLayout {

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }

    private final ArrayList<SoftKeyboardListener> listeners = new ArrayList<>();
    private boolean keyboardShown = false;

    public SoftKeyboardLsnedRelativeLayout(Context context) {
        super(context);
    }

    public SoftKeyboardLsnedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardLsnedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSoftKeyboardLsner(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 || w != oldw) {
            return;
        }
        if (!keyboardShown && h < oldh - oldh / 4) {
            keyboardShown = true;
            for (SoftKeyboardListener listener : listeners) {
                listener.onSoftKeyboardShow();
            }
        } else if (keyboardShown && h > oldh) {
            keyboardShown = false;
            for (SoftKeyboardListener listener : listeners) {
                listener.onSoftKeyboardHide();
            }
        }
    }
}
