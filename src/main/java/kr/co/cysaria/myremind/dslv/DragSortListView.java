/*
 * Reordering starts only when ACTION_DOWN lands inside a visible iv_handle of a row and a
 * DropListener is set. onInterceptTouchEvent records that row in dragFrom and claims the gesture,
 * so onTouchEvent receives every later event. onTouchEvent moves dragTo to whichever row is under
 * the finger and calls drop once on ACTION_UP when the two positions differ. dragFrom set to
 * INVALID_POSITION means no reorder is in progress, and the list then scrolls and clicks normally.
 */
package kr.co.cysaria.myremind.dslv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import kr.co.cysaria.myremind.R;

/**
 * ListView whose rows are reordered by dragging their handle (the view with id iv_handle). When
 * the finger is lifted over another row, the DropListener is told the dragged row's position and
 * the position it was dropped on; the listener moves the item in its adapter.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    /**
     * INVALID_POSITION means no reorder gesture is in progress.
     */
    private int dragFrom = INVALID_POSITION;
    private int dragTo = INVALID_POSITION;
    private final Rect handleRect = new Rect();

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared on every new press so the state of an earlier gesture cannot carry over.
            dragFrom = INVALID_POSITION;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION && dropListener != null) {
                // getChildAt counts only the rows on screen, so the adapter position is shifted.
                // For example, position 12 with first visible position 10 is child 2.
                View row = getChildAt(position - getFirstVisiblePosition());
                View handle = row == null ? null : row.findViewById(R.id.iv_handle);
                if (handle != null && handle.getVisibility() == VISIBLE) {
                    handle.getDrawingRect(handleRect);
                    // The handle's drawing rect is in its own coordinates; this converts it into
                    // list coordinates so it can be compared with the touch point.
                    offsetDescendantRectToMyCoords(handle, handleRect);
                    if (handleRect.contains(x, y)) {
                        dragFrom = position;
                        dragTo = position;
                        // Returning true claims the gesture, so the rest of it goes to
                        // onTouchEvent and children get ACTION_CANCEL.
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        // Outside any row, such as a divider or below the last item, dragTo keeps the last row the
        // finger was over.
        if (position != INVALID_POSITION) {
            dragTo = position;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                int from = dragFrom;
                int to = dragTo;
                dragFrom = INVALID_POSITION;
                // Letting go on the starting row does not call the listener.
                if (to != INVALID_POSITION && to != from) {
                    dropListener.drop(from, to);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragFrom = INVALID_POSITION;
                break;
        }
        // Every event of a reorder is consumed, so the list neither scrolls nor sends item clicks
        // during it.
        return true;
    }
}
