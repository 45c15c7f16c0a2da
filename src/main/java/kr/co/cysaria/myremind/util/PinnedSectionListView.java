/*
 * Draws a copy of the current section's header across the top of the list after the rows are
 * drawn. On each dispatchDraw, updatePinned walks back from the first visible row to the nearest
 * header. It builds and measures that header's view from the adapter when the section has changed.
 * It pushes the copy up when the next visible header is closer than the copy's height. The cached
 * view is dropped on every layout pass and adapter change, so it is rebuilt from current data;
 * only adapters that implement PinnedSectionListener get pinning.
 */
package kr.co.cysaria.myremind.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header row of the section on screen at its top. Rows whose view type
 * the adapter reports as pinned (PinnedSectionListener.isItemViewTypePinned) are section headers;
 * the header of the first visible row's section is drawn over the list and pushed up by the next
 * header as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /** Implemented by the adapter: which view types are section headers. */
    public interface PinnedSectionListener {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The header copy, its adapter position (-1 when none), and how far above the top it is drawn
     * (zero or negative).
     */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset = 0;
    private GradientDrawable shadowDrawable;
    private int shadowHeight = 0;

    public PinnedSectionListView(Context context) {
        super(context);
        initShadow(true);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(true);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow(true);
    }

    /** Turns the shadow under the pinned header on or off. */
    public void initShadow(boolean visible) {
        // Asking for the shadow again keeps the existing drawable; false drops it, and
        // dispatchDraw then skips the shadow.
        if (visible) {
            if (shadowDrawable == null) {
                shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] { Color.parseColor("#ffa0a0a0"), Color.parseColor("#50a0a0a0"), Color.parseColor("#00a0a0a0") });
                // 8 dp cut to whole pixels; the gradient fades from the first grey, fully opaque,
                // to fully transparent downward.
                shadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
            }
        } else {
            shadowDrawable = null;
            shadowHeight = 0;
        }
        invalidate();
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // Positions out of range, -1 included, and adapters without the interface count as not
        // pinned.
        return adapter instanceof PinnedSectionListener
                && position >= 0 && position < adapter.getCount()
                && ((PinnedSectionListener) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private int findSection(ListAdapter adapter, int position) {
        // The scan includes the position itself; -1 means no header lies at or before it.
        for (int i = position; i >= 0; i--) {
            if (isPinned(adapter, i)) {
                return i;
            }
        }
        return -1;
    }

    private void updatePinned() {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        // With no adapter or no rows the section is -1, and the copy is cleared below.
        int section = (adapter == null || getChildCount() == 0) ? -1 : findSection(adapter, first);
        // A header already at the top of the list needs no copy drawn over it.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // The view is built only for a new section. It is measured at the list's inner width and
        // its own natural height, and laid out at 0,0 because it is drawn by translating the
        // canvas, not as a child.
        if (section != pinnedPosition || pinnedView == null) {
            View view = adapter.getView(section, null, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        int height = pinnedView.getMeasuredHeight();
        // Looks for the next header among the visible rows after the first; only the first one
        // found matters. Example: a copy 40 px tall and the next header 25 px below the top
        // padding give an offset of -15, so the copy is drawn 15 px higher.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < height) {
                    pinnedOffset = top - height;
                }
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so the copy covers them.
        super.dispatchDraw(canvas);
        updatePinned();
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            // The shadow shows only while the copy sits fully at the top, not while the next
            // header pushes it.
            if (shadowDrawable != null && pinnedOffset == 0) {
                shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
                shadowDrawable.draw(canvas);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void layoutChildren() {
        // Rows and data may change during layout, so the next draw has to rebuild the copy from
        // the adapter.
        pinnedView = null;
        super.layoutChildren();
    }
}
