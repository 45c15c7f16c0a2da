/*
 * Toggles a small filter popup under the clicked view on the ledger month screen. Each click reads
 * the activity's shared popupWindow field. If that window is showing, it is dismissed. Otherwise
 * the menu layout is inflated, its search row and two sort rows get their listeners, and a new
 * PopupWindow is stored back into the field and shown 45 dp below the view's top-left screen
 * corner. Storing the window on the activity lets the next click reach the same instance and close
 * it.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;

// Toggles the ledger filter popup menu
public class LedgerFilterMenuListener implements View.OnClickListener {
    private final LedgerPayMonthActivity activity;

    public LedgerFilterMenuListener(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check reads the activity field rather than a local, so a second tap finds the window
        // opened by the first tap and closes it instead of stacking a new popup.
        if(this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
        }else{
            int[] location = new int[2];
            // getLocationOnScreen fills absolute screen coordinates, the same space showAtLocation
            // uses below, so the popup lines up with the view wherever the view sits inside the
            // layout.
            v.getLocationOnScreen(location);

            Point point = new Point();
            point.x = location[0];
            point.y = location[1];

            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		// 레이아웃 인플레이터 추출
            // With a null parent the root's layout params are not applied, so the popup's size
            // comes only from the WRAP_CONTENT width and height set on the PopupWindow below.
            @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.ledger_filter_menu, null);
            CardView popView = popupView.findViewById(R.id.cv_view);
            LinearLayout ll_search = popupView.findViewById(R.id.ll_search);
            LinearLayout ll_asc = popupView.findViewById(R.id.ll_asc);
            LinearLayout ll_desc = popupView.findViewById(R.id.ll_desc);
            TextView tv_search = popupView.findViewById(R.id.tv_search);
            TextView tv_asc = popupView.findViewById(R.id.tv_asc);
            TextView tv_desc = popupView.findViewById(R.id.tv_desc);
            ImageView iv_search = popupView.findViewById(R.id.iv_search);
            ImageView iv_asc = popupView.findViewById(R.id.iv_asc);
            ImageView iv_desc = popupView.findViewById(R.id.iv_desc);

            iv_search.setImageResource(R.drawable.search);
            iv_asc.setImageResource(R.drawable.memo_sort);
            iv_desc.setImageResource(R.drawable.memo_sort);

            ReminderUtils.setFontType(activity, tv_search);
            ReminderUtils.setFontType(activity, tv_asc);
            ReminderUtils.setFontType(activity, tv_desc);

            // 이벤트 설정
            ll_search.setOnClickListener(new LedgerSearchOpenClickListener(activity));
            // Ascending and descending sorting use two separate listener classes, and the search
            // row gets a third, so each row's action is fixed when the popup is built.
            ll_asc.setOnClickListener(new LedgerPayMonthSortListener(activity));
            ll_desc.setOnClickListener(new LedgerPayMonthSortListener2(activity));

            // popupWindow 인스턴스 생성
            activity.popupWindow = new PopupWindow(activity);

            // 팝업 윈도우의 컨텐츠뷰 지정
            activity.popupWindow.setContentView(popupView);

            // 팝업 윈도우의 너비(width) 설정
            activity.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            // 팝업 윈도우의 높이(height) 설정
            activity.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // 팝업 윈도우가 포커스를 가질 수 있도록 지정
            activity.popupWindow.setFocusable(true);

            // 팝업 윈도우를 화면상에 표시
            int heightDp = 45;
            // The offset converts 45 dp to pixels for the current screen density; for example, at
            // density 2.0 it gives 90 px, which places the popup 90 px below the top of the
            // clicked view.
            int offset = (int) StringUtil.convertDpToPixel(heightDp, activity);

            try {
                // Any exception from clearing the background is swallowed, so showing the popup
                // goes ahead regardless.
                activity.popupWindow.setBackgroundDrawable(null);
            } catch (Exception ex) {

            }

            // Gravity 0 is treated by PopupWindow as top-start, so point.x and point.y + offset
            // act as absolute offsets from the screen's top-left corner.
            activity.popupWindow.showAtLocation(popupView, 0, point.x + 0, point.y + offset);
        }
    }
}
