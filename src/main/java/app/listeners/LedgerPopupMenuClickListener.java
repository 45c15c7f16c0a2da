/*
 * Toggles the ledger screen's dropdown menu. A click while the popup is showing dismisses it;
 * otherwise a popup is built from the ledger_popup_menu layout and shown near the clicked view.
 * The activity's popup field is the shared state that tells the next click whether to close. Each
 * of the four rows (ledger, in/out, pay, total) gets its own listener bound to the activity.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerPopupMenuClickListener implements View.OnClickListener {
    private final LedgerMainActivity activity;
    public LedgerPopupMenuClickListener(LedgerMainActivity ledgerMainActivity) {
        this.activity = ledgerMainActivity;
    }

    @Override
    public void onClick(View v) {

        // The null check covers the first click, before any popup exists.
        if (activity.popup != null && activity.popup.isShowing()) {
            activity.popup.dismiss();

        } else {


            // Screen coordinates of the clicked view anchor the popup: a view at (100, 300) puts
            // the popup at x 100 and y 300 plus the shift below.
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            Point p = new Point();
            p.x = location[0];
            p.y = location[1];


            LayoutInflater layoutInflater = (LayoutInflater)activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the popup window, not an existing view
            // hierarchy, hosts this content.
            View popupView = layoutInflater.inflate(R.layout.ledger_popup_menu, null);


            LinearLayout llLedger = (LinearLayout) popupView.findViewById(R.id.ll_ledger);
            LinearLayout llInout = (LinearLayout) popupView.findViewById(R.id.ll_inout);
            LinearLayout llPay = (LinearLayout) popupView.findViewById(R.id.ll_pay);
            LinearLayout llTotal = (LinearLayout) popupView.findViewById(R.id.ll_total);

            TextView tvLedger = (TextView) popupView.findViewById(R.id.tv_ledger);
            TextView tvInout = (TextView) popupView.findViewById(R.id.tv_inout);
            TextView tvPay= (TextView) popupView.findViewById(R.id.tv_pay);
            TextView tvTotal = (TextView) popupView.findViewById(R.id.tv_total);

            ImageView ivLedger = (ImageView) popupView.findViewById(R.id.iv_ledger);
            ImageView ivInout = (ImageView) popupView.findViewById(R.id.iv_inout);
            ImageView ivPay = (ImageView) popupView.findViewById(R.id.iv_pay);
            ImageView ivTotal = (ImageView) popupView.findViewById(R.id.iv_total);

            ReminderUtils.setFontType(activity, tvLedger);
            ReminderUtils.setFontType(activity, tvInout);
            ReminderUtils.setFontType(activity, tvPay);
            ReminderUtils.setFontType(activity, tvTotal);



            llLedger.setOnClickListener(new LedgerMainOpenLedgerListener(activity));
            llInout.setOnClickListener(new LedgerMainInoutListener(activity));
            llPay.setOnClickListener(new LedgerMainPayOpenListener(activity));
            llTotal.setOnClickListener(new LedgerMainBalanceOpenListener(activity));
            activity.popup = new PopupWindow(activity);
            activity.popup.setContentView(popupView);
            activity.popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // Focusable lets the popup take focus and key input while it is shown.
            activity.popup.setFocusable(true);
            // 45dp converted to pixels for the screen density moves the popup down from the view's
            // top edge.
            int shiftY = (int)StringUtil.convertDpToPixel(45f, activity);
            try {
                activity.popup.setBackgroundDrawable(null);
            } catch (Exception e) {

            }

            // Gravity 0 means no gravity, so x and y act as absolute screen coordinates for the
            // popup's top-left corner.
            activity.popup.showAtLocation(v, 0, p.x + 0, p.y + shiftY);
        }
    }
}
