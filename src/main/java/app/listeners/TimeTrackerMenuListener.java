/*
 * Opens or closes the time tracker's popup menu under the tapped view. The popup lives in
 * activity.secondPopup, so a click while it is showing dismisses it, and any other click builds a
 * new one. The menu layout is inflated and its labels get the app font. Rows are hidden according
 * to the activity's trackerExists and planExists flags, each row gets its own listener class bound
 * to the activity, and the popup is shown at the view's screen position, shifted down.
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

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

public class TimeTrackerMenuListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerMenuListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or hidden popup falls through to building a fresh popup, which replaces the
        // previous reference.
        if (activity.secondPopup != null && activity.secondPopup.isShowing()) {
            activity.secondPopup.dismiss();
        } else {
            int[] location = new int[2];
            // Screen coordinates are needed because showAtLocation with NO_GRAVITY positions the
            // popup from the screen's top-left corner.
            view.getLocationOnScreen(location);
            Point po = new Point();
            po.x = location[0];
            po.y = location[1];
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(TimeTrackerViewActivity.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.time_tracker_popup_menu, null);
            LinearLayout mScheduleType = (LinearLayout) layout.findViewById(R.id.ll_total);
            LinearLayout mPlanType = (LinearLayout) layout.findViewById(R.id.ll_plan);
            LinearLayout mTrackerType = (LinearLayout) layout.findViewById(R.id.ll_tracker);
            LinearLayout mDelete = (LinearLayout) layout.findViewById(R.id.ll_delete);
            LinearLayout mPhoto = (LinearLayout) layout.findViewById(R.id.ll_capture);
            LinearLayout mReset = (LinearLayout) layout.findViewById(R.id.ll_reset);
            LinearLayout mMemo = (LinearLayout) layout.findViewById(R.id.ll_font);
            TextView mScheduleMsg = (TextView) layout.findViewById(R.id.tv_total);
            TextView mPlanMsg = (TextView) layout.findViewById(R.id.tv_plan);
            TextView mTrackerMsg = (TextView) layout.findViewById(R.id.tv_tracker);
            TextView mDeleteMsg = (TextView) layout.findViewById(R.id.tv_delete);
            TextView mPhotoMsg = (TextView) layout.findViewById(R.id.tv_capture);
            TextView mResetMsg = (TextView) layout.findViewById(R.id.tv_reset);
            TextView mMemoMsg = (TextView) layout.findViewById(R.id.tv_font);
            ImageView mScheduleIcon = (ImageView) layout.findViewById(R.id.iv_total);
            ImageView mPlanIcon = (ImageView) layout.findViewById(R.id.iv_plan);
            ImageView mTrackerIcon = (ImageView) layout.findViewById(R.id.iv_tracker);
            ImageView mDeleteIcon = (ImageView) layout.findViewById(R.id.iv_delete);
            ImageView mPhotoIcon = (ImageView) layout.findViewById(R.id.iv_capture);
            ImageView mResetIcon = (ImageView) layout.findViewById(R.id.iv_reset);
            ImageView mMemoIcon = (ImageView) layout.findViewById(R.id.iv_font);
            // Each of the seven labels gets the font chosen by ReminderUtils.setFontType.
            ReminderUtils.setFontType(activity, mScheduleMsg);
            ReminderUtils.setFontType(activity, mPlanMsg);
            ReminderUtils.setFontType(activity, mTrackerMsg);
            ReminderUtils.setFontType(activity, mDeleteMsg);
            ReminderUtils.setFontType(activity, mPhotoMsg);
            ReminderUtils.setFontType(activity, mResetMsg);
            ReminderUtils.setFontType(activity, mMemoMsg);
            // The memo row is hidden every time the popup opens.
            mMemo.setVisibility(View.GONE);
            // The photo row stays visible only when at least one of trackerExists or planExists is
            // true.
            if (activity.trackerExists || activity.planExists) {
            } else {
                mPhoto.setVisibility(View.GONE);
            }
            // Each row gets a new listener instance bound to the activity, so the rows act on the
            // same shared activity state.
            mScheduleType.setOnClickListener(new TimeTrackerResetListener(activity));
            mPlanType.setOnClickListener(new TimeTrackerViewModeClickListener(activity));
            mTrackerType.setOnClickListener(new TimeTrackerViewModeClickListener2(activity));
            mPhoto.setOnClickListener(new TimeTrackerViewClickListener(activity));
            mDelete.setOnClickListener(new TimeTrackerDeleteListener(activity));
            mReset.setOnClickListener(new TimeTrackerConfirmListener(activity));
            // The two checks together hide the three view-mode rows unless both a plan and a
            // tracker exist. If either one is missing, all three rows disappear.
            if (!activity.planExists) {
                mTrackerType.setVisibility(View.GONE);
                mPlanType.setVisibility(View.GONE);
                mScheduleType.setVisibility(View.GONE);
            }
            if (!activity.trackerExists) {
                mTrackerType.setVisibility(View.GONE);
                mPlanType.setVisibility(View.GONE);
                mScheduleType.setVisibility(View.GONE);
            }
            activity.secondPopup = new PopupWindow(activity);
            activity.secondPopup.setContentView(layout);
            activity.secondPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            activity.secondPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Making the popup focusable lets it take input focus while open.
            activity.secondPopup.setFocusable(true);
            int OFFSET_X = 0;
            // The popup appears below the view's top-left corner by the value
            // StringUtil.convertDpToPixel returns for 45. Example: a view at (100, 200) with a
            // result of 90 places it at (100, 290).
            int OFFSET_Y = (int) StringUtil.convertDpToPixel(45, activity);
            // Any exception from clearing the background is ignored, so the popup is still shown.
            try {
                activity.secondPopup.setBackgroundDrawable(null);
            } catch (Exception e) {
            }
            activity.secondPopup.showAtLocation(layout, Gravity.NO_GRAVITY, po.x + OFFSET_X, po.y + OFFSET_Y);
        }
    }
}
