/*
 * Shows a scrolling row of text tabs for a ViewPager, an underline that slides between tabs as the
 * pager scrolls, and a dot on each tab whose matching item reports entries. setViewPager needs a
 * pager that already has an adapter; it adds a PageListener and builds the tabs through
 * notifyDataSetChanged, which has to be called again whenever the adapter's pages change.
 * PageListener writes currentPosition and currentPositionOffset, which onDraw reads, and passes
 * every event on to the listeners added here. Dots pair items with tabs by index only.
 */
package kr.co.cysaria.myremind.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;

/**
 * The ledger home's tab row: one tab per page title of the pager, an underline under the current
 * page, and a dot on the tabs whose ledger has entries on the shown date (data30 of the items
 * given to setMultiItemArr, a count, other than "0").
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's single child, holding one TextView per page.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each pager event reaches these only after the strip has updated itself.
     */
    private final ArrayList<ViewPager.OnPageChangeListener> listeners = new ArrayList<>();
    private ArrayList<PhotoItem> multiItemArr = new ArrayList<>();
    private ViewPager pager;
    /**
     * Page the underline starts from; the offset below, from 0 toward 1, is how far the pager has
     * moved toward the next page.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * These defaults remain when the app's colors cannot be parsed in the constructor.
     */
    private int indicatorColor = Color.parseColor("#666666");
    private int textColor = Color.parseColor("#333333");
    private final int indicatorHeight;
    private final int dotRadius;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the tab row to the strip's width when the tabs are narrower.
        // setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw, where the
        // underline and dots are painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        float density = getResources().getDisplayMetrics().density;
        // dp values are cut to whole pixels: at density 3 the underline is 6 px, the dot radius 7
        // px (7.5 truncated) and the tab padding 48 px.
        indicatorHeight = (int) (2 * density);
        dotRadius = (int) (2.5f * density);
        tabPadding = (int) (16 * density);
        // A color that fails to parse keeps its default; if the point color fails, the font color
        // is not tried.
        try {
            indicatorColor = Color.parseColor(AppSettings.getInstance().pointColor);
            textColor = Color.parseColor(AppSettings.getInstance().fontColor);
        } catch (Exception e) {
        }
    }

    /** The ledgers shown as tabs, in tab order; their data30 decides the dots. */
    public void setMultiItemArr(ArrayList<PhotoItem> items) {
        // Null becomes an empty list, so no dots are drawn. Only a redraw follows; the tabs are
        // not rebuilt.
        multiItemArr = items == null ? new ArrayList<PhotoItem>() : items;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        // Old tabs are removed first, so with no pager or adapter the strip ends up empty.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each tab's click handler keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            ReminderUtils.setFontType(getContext(), tab);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the underline's page within the new tab count; with no pages, min(current, 0)
        // gives 0, and onDraw returns early on the empty row.
        currentPosition = Math.min(pager.getCurrentItem(), Math.max(0, adapter.getCount() - 1));
        currentPositionOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Blends toward the next tab by the scroll fraction. Example: current tab from 0 to 100,
        // next from 100 to 180, offset 0.25 gives left 25 and right 120. The last tab has no next
        // tab, so the underline stays on it.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        // Stops at the shorter of tabs and items. Dots reuse the underline's paint and so take its
        // color; each sits half a tab padding inside its tab's right edge, a third of the way
        // down.
        for (int i = 0; i < count && i < multiItemArr.size(); i++) {
            String entries = ReminderUtils.nvl(multiItemArr.get(i).data30);
            // An empty value after nvl or a count of "0" means no dot; any other text draws one.
            if (!entries.equals("") && !entries.equals("0")) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawCircle(tab.getRight() - tabPadding / 2f, height / 3f, dotRadius, paint);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < tabsContainer.getChildCount()) {
            // Scrolls so the tab's left edge, moved on by offset, appears one tab padding in from
            // the strip's left edge.
            scrollTo(tabsContainer.getChildAt(position).getLeft() + offset - tabPadding, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While the pager is dragged from position toward the next page, the strip scrolls by
            // the same fraction of the current tab's width.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            for (ViewPager.OnPageChangeListener l : listeners) {
                l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, the strip snaps to the selected tab with no fractional
            // offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            for (ViewPager.OnPageChangeListener l : listeners) {
                l.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Clearing the offset puts the underline wholly on the selected tab, even if no
            // further onPageScrolled arrives.
            currentPosition = position;
            currentPositionOffset = 0f;
            invalidate();
            for (ViewPager.OnPageChangeListener l : listeners) {
                l.onPageSelected(position);
            }
        }
    }
}
