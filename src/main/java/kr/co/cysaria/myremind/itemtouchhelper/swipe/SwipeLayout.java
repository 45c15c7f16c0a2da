package kr.co.cysaria.myremind.itemtouchhelper.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides sideways to show the buttons under it. Children with
 * android:layout_gravity="left" (or start) wait outside the left edge and come in when the row is
 * swiped to the right; children with "right" (or end) come in from the right on a swipe to the
 * left; every other child is the row itself and moves with the finger. Letting go past half of a
 * side's width opens that side fully (then onSwipeClampReached is told the direction), otherwise
 * the row slides back. Only visible side views count.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        /** A horizontal drag started; moveToRight is true when the row moves to the right. */
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        /** The row is fully open; moveToRight is true when the left side is shown. */
        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        /** The row passed half of the left side's width while moving right. */
        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        /** The row passed half of the right side's width while moving left. */
        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    public OnSwipeListener swipeListener;
    public boolean swipeEnabled = true;
    public int offset = 0;
    public int touchSlop;
    public float downX, downY;
    public int dragStartOffset = 0;
    public boolean dragging = false;
    public ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public int getOffset() {
        return offset;
    }

    /** Closes the row at once. */
    public void reset() {
        stopAnimation();
        dragging = false;
        setOffset(0);
    }

    /** Slides the row back to closed. */
    public void animateReset() {
        animateTo(0, false);
    }

    // ---------------------------------------------------------------- layout

    public int sideOf(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == -1) {
            return 0;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            return -1;
        }
        if (horizontal == Gravity.RIGHT) {
            return 1;
        }
        return 0;
    }

    public int leftWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && sideOf(child) < 0) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    public int rightWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && sideOf(child) > 0) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    public void setOffset(int newOffset) {
        offset = newOffset;
        applyOffset();
    }

    public void applyOffset() {
        int width = getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = sideOf(child);
            if (side < 0) {
                // right edge of the left side follows the row's left edge
                child.setTranslationX(offset - child.getRight());
            } else if (side > 0) {
                // left edge of the right side follows the row's right edge
                child.setTranslationX(width + offset - child.getLeft());
            } else {
                child.setTranslationX(offset);
            }
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfNeeded(ev)) {
                    return true;
                }
                dragTo(dragStartOffset + (int) (ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return true;
        }
    }

    public boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            stopAnimation();
            dragging = true;
            dragStartOffset = offset;
            // start from the current finger position, so the row does not jump by the slop
            downX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (swipeListener != null) {
                swipeListener.onBeginSwipe(this, dx > 0);
            }
            return true;
        }
        return false;
    }

    public void dragTo(int newOffset) {
        int leftMax = leftWidth();
        int rightMax = rightWidth();
        newOffset = Math.max(-rightMax, Math.min(leftMax, newOffset));
        int old = offset;
        setOffset(newOffset);
        if (swipeListener != null) {
            if (leftMax > 0 && old < leftMax / 2 && newOffset >= leftMax / 2) {
                swipeListener.onLeftStickyEdge(this, true);
            }
            if (rightMax > 0 && old > -rightMax / 2 && newOffset <= -rightMax / 2) {
                swipeListener.onRightStickyEdge(this, false);
            }
        }
    }

    public void settle() {
        int leftMax = leftWidth();
        int rightMax = rightWidth();
        if (offset > 0 && leftMax > 0 && offset >= leftMax / 2) {
            animateTo(leftMax, true);
        } else if (offset < 0 && rightMax > 0 && -offset >= rightMax / 2) {
            animateTo(-rightMax, true);
        } else {
            animateTo(0, false);
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void animateTo(final int target, final boolean clamp) {
        stopAnimation();
        if (offset == target) {
            if (clamp && swipeListener != null) {
                swipeListener.onSwipeClampReached(this, target > 0);
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                setOffset(target);
                if (clamp && swipeListener != null) {
                    swipeListener.onSwipeClampReached(SwipeLayout.this, target > 0);
                }
            }
        });
        animator.start();
    }
}
