/*
 * Click handler that shows a two-option font size picker for the main widget. It is built from the
 * select_dialog layout with a title, two size buttons and a cancel button, with the fourth button
 * hidden. Choosing a size writes 0 or 1 under "widgetMainFontSize2" in the private
 * "widgetMainOption" preferences and updates the fontSizeValue2 label. It then dismisses the
 * dialog, which is kept in the activity's optionDialog. No widget refresh is called from this
 * picker.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/** WidgetSettingActivity: 2-option picker for widgetMainFontSize2 (N/S). */
public class WidgetFontSizeListener2 implements View.OnClickListener {
    public final WidgetSettingActivity activity;

    public WidgetFontSizeListener2(WidgetSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = li.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tv_title);
        TextView tvBtn1  = (TextView) dialogLayout.findViewById(R.id.tv_btn1);
        TextView tvBtn2  = (TextView) dialogLayout.findViewById(R.id.tv_btn2);
        TextView tvBtn3  = (TextView) dialogLayout.findViewById(R.id.tv_btn3);
        TextView tvBtn4  = (TextView) dialogLayout.findViewById(R.id.tv_btn4);
        LinearLayout llBody = (LinearLayout) dialogLayout.findViewById(R.id.ll_body);
        // The background recolor is wrapped because the body background may not be a
        // GradientDrawable; on failure the layout keeps its own background.
        try {
            GradientDrawable bg = (GradientDrawable) llBody.getBackground();
            bg.setColor(Color.parseColor("#ffffff"));
        } catch (Exception ignore) {}
        ReminderUtils.setFontType(activity, tvTitle);
        ReminderUtils.setFontType(activity, tvBtn1);
        ReminderUtils.setFontType(activity, tvBtn2);
        ReminderUtils.setFontType(activity, tvBtn3);
        ReminderUtils.setFontType(activity, tvBtn4);
        tvTitle.setText(activity.getResources().getText(R.string.cal_font_size));
        tvBtn1.setText(activity.getResources().getText(R.string.cal_font_size_n));
        tvBtn2.setText(activity.getResources().getText(R.string.cal_font_size_s));
        tvBtn3.setText(activity.getResources().getText(R.string.cancel));
        // The layout provides four buttons, but only two sizes plus cancel are needed, so the
        // fourth is removed from the layout.
        tvBtn4.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(dialogLayout);
        // The dialog is kept on the activity so the button handlers below can dismiss it through
        // activity.optionDialog.
        activity.optionDialog = builder.create();
        activity.optionDialog.show();
        activity.optionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // requestFeature can throw once the dialog is showing, so it and the transparent
        // background are wrapped together.
        try {
            activity.optionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.optionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignore) {}

        tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE).edit();
                // Value 0 pairs with the cal_font_size_n label and value 1 with cal_font_size_s.
                // The stored int and the shown label change together.
                editor.putInt("widgetMainFontSize2", 0);
                // commit writes synchronously, so the preference is stored before the label
                // changes and the dialog closes.
                editor.commit();
                activity.fontSizeValue2.setText(activity.getResources().getString(R.string.cal_font_size_n));
                activity.optionDialog.dismiss();
            }
        });

        tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE).edit();
                editor.putInt("widgetMainFontSize2", 1);
                editor.commit();
                activity.fontSizeValue2.setText(activity.getResources().getString(R.string.cal_font_size_s));
                activity.optionDialog.dismiss();
            }
        });

        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the picker and leaves the stored widgetMainFontSize2 untouched.
                activity.optionDialog.dismiss();
            }
        });
    }
}
