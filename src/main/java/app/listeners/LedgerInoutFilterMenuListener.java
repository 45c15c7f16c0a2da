/*
 * Toggles a small filter menu popup on the ledger month screen. A click while the popup shows
 * dismisses it; otherwise a new popup is inflated, wired up and shown just below the clicked view.
 * The menu has three rows, for search, ascending sort and descending sort. Each row gets its icon,
 * the app font, and a listener built from the same activity. The popup is kept in the activity's
 * popupWindow field, which is how the next click finds it and closes it.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerInoutFilterMenuListener implements View.OnClickListener {
    public final LedgerInoutMonthActivity activity;

    public LedgerInoutFilterMenuListener(LedgerInoutMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null field means no popup has been created yet.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            final int[] location = new int[2];
            // getLocationOnScreen fills in the x and y of the view's top-left corner, in screen
            // pixels.
            v.getLocationOnScreen(location);
            final Point point = new Point();
            point.x = location[0];
            point.y = location[1];
            final LayoutInflater layoutInflater
                    = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout root's own params are ignored and the
            // popup's WRAP_CONTENT sizes apply.
            final View container
                    = layoutInflater.inflate(R.layout.ledger_filter_menu, null);

            CardView cvView = container.findViewById(R.id.cv_view);
            final LinearLayout llSearch = container.findViewById(R.id.ll_search);
            final LinearLayout llAsc = container.findViewById(R.id.ll_asc);
            final LinearLayout llDesc = container.findViewById(R.id.ll_desc);

            final TextView tvSearch = container.findViewById(R.id.tv_search);
            final TextView tvAsc = container.findViewById(R.id.tv_asc);
            final TextView tvDesc = container.findViewById(R.id.tv_desc);

            final ImageView ivSearch = container.findViewById(R.id.iv_search);
            final ImageView ivAsc = container.findViewById(R.id.iv_asc);
            final ImageView ivDesc = container.findViewById(R.id.iv_desc);

            ivSearch.setImageResource(R.drawable.search);
            ivAsc.setImageResource(R.drawable.memo_sort);
            ivDesc.setImageResource(R.drawable.memo_sort);

            ReminderUtils.setFontType(activity, tvSearch);
            ReminderUtils.setFontType(activity, tvAsc);
            ReminderUtils.setFontType(activity, tvDesc);

            llSearch.setOnClickListener(new LedgerInoutMonthSearchListener(activity));
            llAsc.setOnClickListener(new LedgerInoutSortListener(activity));
            llDesc.setOnClickListener(new LedgerInoutSortListener2(activity));

            activity.popupWindow = new PopupWindow(activity);
            activity.popupWindow.setContentView(container);
            activity.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so that the popup receives key events such as back.
            activity.popupWindow.setFocusable(true);
            // The value 45 is converted through convertDpToPixel; adding it to the view's top edge
            // places the popup below the view.
            int mOffsetY = (int) StringUtil.convertDpToPixel((float) 45, activity);

            try {
                // The background is cleared so only the card layout is drawn; a failure here is
                // ignored.
                activity.popupWindow.setBackgroundDrawable(null);
            } catch (Exception e) {
            }
            // x stays at the view's left edge and y is its top plus the offset; a view at y=300
            // with a 135 px offset puts the popup at 435.
            activity.popupWindow.showAtLocation(container, Gravity.NO_GRAVITY, point.x + 0, point.y + mOffsetY);
        }
    }
}
