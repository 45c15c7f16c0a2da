/*
 * Opens a four-button dialog on click that lets the user pick the calendar font size. Each of the
 * first three buttons writes a code into the activity's settings.data10 field, persists the whole
 * settings object through settingsDao, updates the visible size label and dismisses the dialog
 * kept in activity.infoDialog. The fourth button only dismisses the dialog. The dialog and its
 * handlers all act on the activity passed in, so the activity must outlive the dialog.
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

public class CalendarFontSizeListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarFontSizeListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The activity's popup_root view is passed as the parent, and the returned view is
        // searched for the title, the four buttons and the body.
        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView titleText = layout.findViewById(R.id.tv_title);
        TextView btn1 = layout.findViewById(R.id.tv_btn1);
        TextView btn2 = layout.findViewById(R.id.tv_btn2);
        TextView btn3 = layout.findViewById(R.id.tv_btn3);
        TextView btn4 = layout.findViewById(R.id.tv_btn4);
        LinearLayout bodyLayout = layout.findViewById(R.id.ll_body);
        try {
            // The body background is recolored white only when it is a GradientDrawable; any other
            // drawable type makes the cast throw, and the color is left as it was.
            GradientDrawable pwd_body_drawable = (GradientDrawable) bodyLayout.getBackground();
            pwd_body_drawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {

        }
        ReminderUtils.setFontType(activity, titleText);
        ReminderUtils.setFontType(activity, btn1);
        ReminderUtils.setFontType(activity, btn2);
        ReminderUtils.setFontType(activity, btn3);
        ReminderUtils.setFontType(activity, btn4);
        titleText.setText(activity.getResources().getText(R.string.cal_font_size));
        btn1.setText(activity.getResources().getText(R.string.cal_font_size_l));
        btn2.setText(activity.getResources().getText(R.string.cal_font_size_n));
        btn3.setText(activity.getResources().getText(R.string.cal_font_size_s));
        btn4.setText(activity.getResources().getText(R.string.cancel));
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.AppDialog);
        dialog.setView(layout);
        // The dialog is stored on the activity so the button handlers below can reach and dismiss
        // it.
        activity.infoDialog = dialog.create();
        activity.infoDialog.show();
        activity.infoDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            // The transparent window background lets the layout's own body drawable show as the
            // dialog's shape; failures in either call are ignored, and the already shown dialog
            // stays open.
            activity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.infoDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ee) {

        }

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The codes do not follow size order: large stores "2", normal "0" and small "1".
                // The label comes from the matching string resource.
                activity.settings.data10 = "2";
                // setCalendarSetting receives the whole settings object, not only the changed
                // data10 field.
                activity.settingsDao.setCalendarSetting(activity.settings);
                activity.fontSizeValueText.setText(activity.getResources().getString(R.string.cal_font_size_l));
                activity.infoDialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.settings.data10 = "0";
                activity.settingsDao.setCalendarSetting(activity.settings);
                activity.fontSizeValueText.setText(activity.getResources().getString(R.string.cal_font_size_n));
                activity.infoDialog.dismiss();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.settings.data10 = "1";
                activity.settingsDao.setCalendarSetting(activity.settings);
                activity.fontSizeValueText.setText(activity.getResources().getString(R.string.cal_font_size_s));
                activity.infoDialog.dismiss();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel closes the dialog without touching settings or the label.
                activity.infoDialog.dismiss();
            }
        });
    }
}
