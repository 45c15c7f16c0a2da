/*
 * Toggles a filter menu popup below the tapped view on the ledger month screen. A click while the
 * popup is showing dismisses it. Otherwise it inflates ledger_filter_menu, styles its search,
 * ascending and descending rows, and gives each row its own listener. It then shows a new
 * PopupWindow kept in activity.popup, so the next click can find and close it.
 */
package app.listeners;

import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerMonthActivity;

public class LedgerFilterPopupListener implements View.OnClickListener {
    private final LedgerMonthActivity activity;
    public LedgerFilterPopupListener(LedgerMonthActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        // Returning after dismiss makes the button a toggle instead of reopening the menu.
        if(activity.popup != null && activity.popup.isShowing()){
            activity.popup.dismiss();
            return;
        }

        // getLocationOnScreen fills the view's top-left corner in screen pixels, used as the popup
        // anchor.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Point point = new Point();
        point.x = location[0];
        point.y = location[1];

        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.ledger_filter_menu, null);

        CardView cvView = (CardView)layout.findViewById(R.id.cv_view);
        LinearLayout llSearch = (LinearLayout)layout.findViewById(R.id.ll_search);
        LinearLayout llAsc = (LinearLayout)layout.findViewById(R.id.ll_asc);
        LinearLayout llDesc = (LinearLayout)layout.findViewById(R.id.ll_desc);
        TextView tvSearch = (TextView)layout.findViewById(R.id.tv_search);
        TextView tvAsc = (TextView)layout.findViewById(R.id.tv_asc);
        TextView tvDesc = (TextView)layout.findViewById(R.id.tv_desc);
        ImageView ivSearch = (ImageView)layout.findViewById(R.id.iv_search);
        ImageView ivAsc = (ImageView)layout.findViewById(R.id.iv_asc);
        ImageView ivDesc = (ImageView)layout.findViewById(R.id.iv_desc);
        ivSearch.setImageResource(R.drawable.search);
        // The ascending and descending rows share the memo_sort icon.
        ivAsc.setImageResource(R.drawable.memo_sort);
        ivDesc.setImageResource(R.drawable.memo_sort);
        ReminderUtils.setFontType(activity, tvSearch);
        ReminderUtils.setFontType(activity, tvAsc);
        ReminderUtils.setFontType(activity, tvDesc);

        llSearch.setOnClickListener(new LedgerMonthSearchListener(activity));
        llAsc.setOnClickListener(new SortAscClickListener(activity));
        llDesc.setOnClickListener(new LedgerMonthSortClickListener(activity));

        activity.popup = new PopupWindow(activity);
        activity.popup.setContentView(layout);
        activity.popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input such as back while it is shown.
        activity.popup.setFocusable(true);
        // OFFSET_Y places the popup 45 dp below the view's top edge; at a density of 3.0 that is
        // 135 px, so a view at y=200 gets the popup at y=335.
        final int OFFSET_Y = (int) StringUtil.convertDpToPixel(45, activity); // 뜨는 y축 좌표
        try{
            activity.popup.setBackgroundDrawable(null);
        }catch (Exception e){}

        // With Gravity.NO_GRAVITY, x and y are absolute screen coordinates rather than offsets
        // from an edge.
        activity.popup.showAtLocation(layout, Gravity.NO_GRAVITY, point.x+0, point.y+OFFSET_Y);
    }
}
