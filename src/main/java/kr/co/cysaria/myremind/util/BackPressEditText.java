/*
 * EditText that reports the back key to a registered listener before the input method handles it.
 * A caller sets an OnBackPressListener through setOnBackPressListener, and onKeyPreIme calls it
 * and then lets normal handling continue.
 */
package kr.co.cysaria.myremind.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class BackPressEditText extends EditText {
    public BackPressEditText(Context context) {
        super(context);
    }

    public BackPressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackPressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Public and may stay null; when null, back presses only get the default handling.
     */
    public OnBackPressListener backPressListener;

    /**
     *  Backpress Listener 지정
     * @param listener OnBackPressListener
     */
    public void setOnBackPressListener(OnBackPressListener listener) {
        backPressListener = listener;
    }

    /**
     * Override onKeyPreIme() 백 버튼을 누를 경우 발생하는 keypreIme 이벤트를 처리하는 함수
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The key action is not checked, so the listener fires for both the down and the up event
        // of one press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressListener != null) {
                backPressListener.onBackPress();
            }
        }
        // Always delegates, so the listener only observes the key and never consumes it.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressListener {
        public void onBackPress();
    }
}
