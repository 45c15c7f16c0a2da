/*
 * ViewPager whose touch interception swallows IllegalArgumentException from the base class. Such
 * an event is treated as not intercepted, so it passes on to the child view.
 */
package kr.co.cysaria.myremind.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  터치 이벤트 오류 처리
 *  IllegalArgumentException 오류 처리
 */
public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the base behaviour but is declared public, so callers outside the class hierarchy can
     * use it.
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
