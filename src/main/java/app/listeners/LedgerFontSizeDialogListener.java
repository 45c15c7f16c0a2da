/*
 * Opens a font size picker for the ledger calendar settings. A click inflates select_dialog,
 * styles its title and four buttons, and shows the result as an AlertDialog stored in
 * activity.pickerDialog. Three buttons each write a size code into ledgerSetting.data10, save the
 * whole setting through settingRepository, update fontSizeValue and dismiss. The fourth button
 * only dismisses. Every button closes the dialog through the pickerDialog field, so that field
 * must still reference this dialog when the buttons fire.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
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
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

// 글자 크기 설정 다이얼로그 클릭 리스너
public class LedgerFontSizeDialogListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerFontSizeDialogListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
        final TextView tv_btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
        final TextView tv_btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
        final TextView tv_btn4 = (TextView) layout.findViewById(R.id.tv_btn4);

        final LinearLayout ll_body = (LinearLayout) layout.findViewById(R.id.ll_body);

        try{
            // The body background is cast to GradientDrawable so it can be recolored white. If it
            // is some other drawable type, or is missing, the exception is swallowed and the
            // layout's own background stays.
            GradientDrawable drawable = (GradientDrawable) ll_body.getBackground();
            drawable.setColor(Color.parseColor("#ffffff"));
        }catch (Exception e){}

        ReminderUtils.setFontType(activity, tv_title);
        ReminderUtils.setFontType(activity, tv_btn1);
        ReminderUtils.setFontType(activity, tv_btn2);
        ReminderUtils.setFontType(activity, tv_btn3);
        ReminderUtils.setFontType(activity, tv_btn4);

        tv_title.setText(activity.getResources().getText(R.string.cal_font_size));
        tv_btn1.setText(activity.getResources().getText(R.string.cal_font_size_l));
        tv_btn2.setText(activity.getResources().getText(R.string.cal_font_size_n));
        tv_btn3.setText(activity.getResources().getText(R.string.cal_font_size_s));
        tv_btn4.setText(activity.getResources().getText(R.string.cancel));

        // The layout supplies the whole look, so the builder gets no title or buttons of its own.
        AlertDialog.Builder aDialog = new AlertDialog.Builder(activity, R.style.AppDialog);
        aDialog.setView(layout);

        // Create an alert dialog
        activity.pickerDialog = aDialog.create();
        activity.pickerDialog.show();

        activity.pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            // The transparent background is set first inside the try, so it is already applied
            // even if requestFeature throws into the empty catch.
            activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.pickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }

        // The listeners are attached after show(), which is enough because they only run on later
        // clicks.
        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes written to data10 are "2" for large, "0" for normal and "1" for small,
                // matching the labels set just after.
                activity.ledgerSetting.data10 = "2";
                // The whole ledgerSetting object is saved each time, so any other fields already
                // changed in it are persisted as well.
                activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_l));
                activity.pickerDialog.dismiss();
            }
        });

        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.ledgerSetting.data10 = "0";
                activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_n));
                activity.pickerDialog.dismiss();
            }
        });

        tv_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.ledgerSetting.data10 = "1";
                activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_s));
                activity.pickerDialog.dismiss();
            }
        });

        tv_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves data10 and the shown label unchanged.
                activity.pickerDialog.dismiss();
            }
        });
    }
}
