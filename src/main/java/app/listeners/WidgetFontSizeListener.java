/*
 * Opens the select_dialog layout for the main widget font size with normal, small and cancel
 * buttons, and hides the fourth. The dialog is stored in the activity's optionDialog, and each
 * button handler dismisses whatever that field holds when tapped. Normal saves 0 and small saves 1
 * under widgetMainFontSize1 in the widgetMainOption preferences, and each sets the fontSizeValue
 * label to match. Cancel only closes the dialog.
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

public class WidgetFontSizeListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;

    public WidgetFontSizeListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 커스텀 다이얼로그
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.select_dialog, (ViewGroup) this.activity.findViewById(R.id.popup_root));
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvBtn1 = (TextView) dialogView.findViewById(R.id.tv_btn1);
        TextView tvBtn2 = (TextView) dialogView.findViewById(R.id.tv_btn2);
        TextView tvBtn3 = (TextView) dialogView.findViewById(R.id.tv_btn3);
        TextView tvBtn4 = (TextView) dialogView.findViewById(R.id.tv_btn4);
        LinearLayout llBody = (LinearLayout) dialogView.findViewById(R.id.ll_body);

        // If the body background is not a GradientDrawable, the exception is ignored and the
        // layout's own background stays.
        try {
            GradientDrawable bgShape = (GradientDrawable) llBody.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        ReminderUtils.setFontType(this.activity, tvTitle);
        ReminderUtils.setFontType(this.activity, tvBtn1);
        ReminderUtils.setFontType(this.activity, tvBtn2);
        ReminderUtils.setFontType(this.activity, tvBtn3);
        ReminderUtils.setFontType(this.activity, tvBtn4);

        tvTitle.setText(this.activity.getResources()
                                .getText(R.string.cal_font_size));
        tvBtn1.setText(this.activity.getResources()
                               .getText(R.string.cal_font_size_n));
        tvBtn2.setText(this.activity.getResources()
                               .getText(R.string.cal_font_size_s));
        tvBtn3.setText(this.activity.getResources()
                               .getText(R.string.cancel));
        // GONE removes the fourth button from the layout, leaving three rows.
        tvBtn4.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AppDialog);
        builder.setView(dialogView);
        // Kept on the activity instead of in a local, so the handlers below close it through this
        // field.
        this.activity.optionDialog = builder.create();
        this.activity.optionDialog.show();

        this.activity.optionDialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // The background is set first inside the try, so it stays transparent even if
            // requestFeature throws on a dialog that is already shown.
            this.activity.optionDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            this.activity.optionDialog.getWindow()
                    .requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }

        tvBtn1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // commit() writes synchronously before the label is updated.
                SharedPreferences preferences = WidgetFontSizeListener.this.activity.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // 0 pairs with the normal label cal_font_size_n set just below.
                editor.putInt("widgetMainFontSize1", 0);
                editor.commit();

                // The label uses the same string resource as the tapped button, so it shows the
                // choice just saved.
                WidgetFontSizeListener.this.activity.fontSizeValue.setText(WidgetFontSizeListener.this.activity.getResources()
                                                                                   .getString(R.string.cal_font_size_n));
                WidgetFontSizeListener.this.activity.optionDialog.dismiss();
            }
        });
        tvBtn2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                SharedPreferences preferences = WidgetFontSizeListener.this.activity.getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // 1 pairs with the small label cal_font_size_s.
                editor.putInt("widgetMainFontSize1", 1);
                editor.commit();

                WidgetFontSizeListener.this.activity.fontSizeValue.setText(WidgetFontSizeListener.this.activity.getResources()
                                                                                   .getString(R.string.cal_font_size_s));
                WidgetFontSizeListener.this.activity.optionDialog.dismiss();
            }
        });
        tvBtn3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Cancel leaves the stored size and the label unchanged.
                WidgetFontSizeListener.this.activity.optionDialog.dismiss();
            }
        });
    }
}
