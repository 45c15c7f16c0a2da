/*
 * Toggles the time table screen's drop-down menu. A click while the menu is showing closes it.
 * Otherwise the click builds a new popup from the menu layout, sets the label fonts, gives each
 * row its own listener bound to the activity, hides the rows the current data cannot use, and
 * shows the popup just below the clicked view. The popup is stored in the activity's popupWindow,
 * so the next click can find it and dismiss it.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableMenuPopupListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableMenuPopupListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The early return makes the button a toggle; without it, each click would stack a fresh
        // popup.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            return;
        }
        int[] location = new int[2];
        // The view's top-left corner in screen pixels anchors the popup, because showAtLocation
        // with NO_GRAVITY takes absolute coordinates.
        v.getLocationOnScreen(location);
        Point p = new Point();
        p.x = location[0];
        p.y = location[1];
        PopupWindow popUp;

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.time_tracker_popup_menu, null);
        LinearLayout ll_total = (LinearLayout) popupView.findViewById(R.id.ll_total);
        LinearLayout ll_plan = (LinearLayout) popupView.findViewById(R.id.ll_plan);
        LinearLayout ll_tracker = (LinearLayout) popupView.findViewById(R.id.ll_tracker);
        LinearLayout ll_delete = (LinearLayout) popupView.findViewById(R.id.ll_delete);
        LinearLayout ll_capture = (LinearLayout) popupView.findViewById(R.id.ll_capture);
        LinearLayout ll_reset = (LinearLayout) popupView.findViewById(R.id.ll_reset);
        LinearLayout ll_font = (LinearLayout) popupView.findViewById(R.id.ll_font);
        TextView tv_total = popupView.findViewById(R.id.tv_total);
        TextView tv_plan = popupView.findViewById(R.id.tv_plan);
        TextView tv_tracker = popupView.findViewById(R.id.tv_tracker);
        TextView tv_delete = popupView.findViewById(R.id.tv_delete);
        TextView tv_capture = popupView.findViewById(R.id.tv_capture);
        TextView tv_reset = popupView.findViewById(R.id.tv_reset);
        TextView tv_font = popupView.findViewById(R.id.tv_font);
        ImageView iv_total = popupView.findViewById(R.id.iv_total);
        ImageView iv_plan = popupView.findViewById(R.id.iv_plan);
        ImageView iv_tracker = popupView.findViewById(R.id.iv_tracker);
        ImageView iv_delete = popupView.findViewById(R.id.iv_delete);
        ImageView iv_capture = popupView.findViewById(R.id.iv_capture);
        ImageView iv_reset = popupView.findViewById(R.id.iv_reset);
        ImageView iv_font = popupView.findViewById(R.id.iv_font);
        ReminderUtils.setFontType(activity, tv_total);
        ReminderUtils.setFontType(activity, tv_plan);
        ReminderUtils.setFontType(activity, tv_tracker);
        ReminderUtils.setFontType(activity, tv_delete);
        ReminderUtils.setFontType(activity, tv_capture);
        ReminderUtils.setFontType(activity, tv_reset);
        ReminderUtils.setFontType(activity, tv_font);
        // Capture is hidden only when there is neither tracker data nor plan data; either kind
        // keeps it visible.
        if (!activity.hasTrackerData && !activity.hasPlanData) {
            ll_capture.setVisibility(View.GONE);
        }
        // Listeners are set even on rows that get hidden below; a row set to GONE cannot be
        // tapped.
        ll_total.setOnClickListener(new TimeTableDismissListener(activity));
        ll_plan.setOnClickListener(new TimeTableOptionClickListener(activity));
        ll_tracker.setOnClickListener(new TimeTableDialogCancelListener(activity));
        ll_capture.setOnClickListener(new TimeTableCaptureClickListener(activity));
        ll_delete.setOnClickListener(new TimeTableDeleteListener(activity));
        ll_reset.setOnClickListener(new TimeTableConfirmListener(activity));
        ll_font.setOnClickListener(new FontSizeDialogClickListener(activity));
        // Both checks hide the same three rows, so total, plan and tracker show only when both
        // plan and tracker data exist; for example, plan data alone hides all three but keeps
        // capture.
        if (!activity.hasPlanData) {
            ll_tracker.setVisibility(View.GONE);
            ll_plan.setVisibility(View.GONE);
            ll_total.setVisibility(View.GONE);
        }
        if (!activity.hasTrackerData) {
            ll_tracker.setVisibility(View.GONE);
            ll_plan.setVisibility(View.GONE);
            ll_total.setVisibility(View.GONE);
        }
        // popupWindow is assigned before the popup is shown, so the toggle check above sees this
        // popup on the next click.
        popUp = new PopupWindow(activity);
        activity.popupWindow = popUp;
        popUp.setContentView(popupView);
        popUp.setWidth(LayoutParams.WRAP_CONTENT);
        popUp.setHeight(LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, such as the back key.
        popUp.setFocusable(true);
        // The vertical offset is 45 dp converted to pixels by convertDpToPixel; it is added to the
        // view's top y, so the menu opens below that point.
        int offset = (int) StringUtil.convertDpToPixel(45, activity);
        try {
            // Clearing the background drawable leaves only the inflated layout visible; any
            // exception is swallowed.
            popUp.setBackgroundDrawable(null);
        } catch (Exception e) {
        }
        // The popup's left edge lines up with the clicked view's left edge at p.x.
        popUp.showAtLocation(popupView, Gravity.NO_GRAVITY, p.x + 0, p.y + offset);
    }
}
