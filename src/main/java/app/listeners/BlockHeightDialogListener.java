/*
 * Opens a three-choice dialog for the calendar block height. It inflates the shared select_dialog
 * layout, hides its fourth row, labels the rows, and shows the dialog through the activity's
 * infoDialog field. The first two rows write "2" or "1" into settings.data22, pass the settings
 * object to settingsDao and update the activity's block-height label. The third row only
 * dismisses. The dialog is kept on the activity so each row's listener can reach and dismiss it
 * later.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

/**
 * 달력 블록 높이를 선택하는 대화상자를 띄운다.
 *
 */
public class BlockHeightDialogListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    @Override
    public void onClick(View v) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View body = inflater.inflate(R.layout.select_dialog,
                (ViewGroup) activity.findViewById(R.id.popup_root));

        ////////////////////////////////////////////////////////////////////////////////
        // [D] 컨트롤 정의
        ////////////////////////////////////////////////////////////////////////////////
        TextView titleText = body.findViewById(R.id.tv_title);
        TextView item1Text = body.findViewById(R.id.tv_btn1);
        TextView item2Text = body.findViewById(R.id.tv_btn2);
        TextView item3Text = body.findViewById(R.id.tv_btn3);
        TextView item4Text = body.findViewById(R.id.tv_btn4);
        LinearLayout contentLayout = body.findViewById(R.id.ll_body);
        // Only three choices are needed, so the fourth row is removed from layout; it still
        // receives the font call below.
        item4Text.setVisibility(View.GONE);

        // The cast throws if the body background is not a GradientDrawable; the exception is
        // swallowed and the layout keeps its own background color.
        try {
            GradientDrawable border = (GradientDrawable) contentLayout.getBackground();
            border.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        ////////////////////////////////////////////////////////////////////////////////
        // [V] 뷰 정의
        ////////////////////////////////////////////////////////////////////////////////
        ReminderUtils.setFontType(activity, titleText);
        ReminderUtils.setFontType(activity, item1Text);
        ReminderUtils.setFontType(activity, item2Text);
        ReminderUtils.setFontType(activity, item3Text);
        ReminderUtils.setFontType(activity, item4Text);

        titleText.setText(activity
                .getResources().getText(R.string.cal_block_height_setting));
        // The first row is labelled value2 and the second value1, matching the "2" and "1" they
        // store in their click handlers below.
        item1Text.setText(activity.getResources().getText(R.string.cal_block_height_setting_value2));
        item2Text.setText(activity.getResources().getText(R.string.cal_block_height_setting_value1));
        item3Text.setText(activity.getResources().getText(R.string.cancel));

        ////////////////////////////////////////////////////////////////////////////////
        // 다이얼로그 생성
        ////////////////////////////////////////////////////////////////////////////////
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        // The inflated body becomes the whole dialog content, so the layout's own title row
        // replaces the builder's title.
        builder.setView(body);

        activity.infoDialog = builder.create();
        activity.infoDialog.show();

        activity.infoDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // If requestFeature throws, the transparent background set just before it is kept because
        // it ran first, and the shown dialog stays open.
        try {
            activity.infoDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            activity.infoDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }

        ////////////////////////////////////////////////////////////////////////////////
        // [L] 리스너 정의
        ////////////////////////////////////////////////////////////////////////////////
        item1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 설정 값을 세팅하고 저장한다.
                activity.settings.data22 = "2";
                // The whole settings object is handed to the DAO, not just data22, right after the
                // field is set to "2".
                activity.settingsDao.setCalendarSetting(activity.settings);
                // The label changes only after the save call returns, and the dialog is closed
                // last.
                activity.blockHeightValueText.setText(
                        activity.getResources().getString(R.string.cal_block_height_setting_value2));
                activity.infoDialog.dismiss();
            }
        });

        item2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 설정 값을 세팅하고 저장한다.
                activity.settings.data22 = "1";
                // Same flow as the first row, storing "1" and showing the value1 label.
                activity.settingsDao.setCalendarSetting(activity.settings);
                activity.blockHeightValueText.setText(
                        activity.getResources().getString(R.string.cal_block_height_setting_value1));
                activity.infoDialog.dismiss();
            }
        });

        // The third row is the cancel choice: it closes the dialog without touching settings.
        item3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.infoDialog.dismiss();
            }
        });
    }

    /**
     * Keeps the activity whose settings, DAO, label and infoDialog field every click reads and
     * writes.
     */
    public BlockHeightDialogListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }
}
