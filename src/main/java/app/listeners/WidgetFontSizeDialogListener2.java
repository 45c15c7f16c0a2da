/*
 * Builds and shows a font-size picker for the calendar widget. It inflates select_dialog2, styles
 * and labels its buttons, keeps the dialog in activity.pickerDialog, and wires four size buttons
 * plus cancel. Each size button writes a code into widgetSetting.data19, shows the chosen label in
 * weekFontSizeValue, persists the setting, refreshes the widget and dismisses the dialog; cancel
 * only dismisses. The codes are not in button order: button 1 writes "2" and button 2 writes "0".
 * So data19 can't be derived from a button's position.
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

import app.util.LogUtil;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * 위젯 달력 글꼴 크기 선택 다이얼로그.
 * select_dialog2 다이얼로그를 띄우고 4개 크기 옵션과 취소 버튼에 리스너를 단다.
 */
public class WidgetFontSizeDialogListener2 implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetFontSizeDialogListener2(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new layout and new inner listeners are built on every tap, so each opening of the
        // picker starts fresh.
        View layout = li.inflate(R.layout.select_dialog2,
                (ViewGroup) activity.findViewById(R.id.popup_root));

        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvItem1 = layout.findViewById(R.id.tv_btn1);
        TextView tvItem2 = layout.findViewById(R.id.tv_btn2);
        TextView tvItem3 = layout.findViewById(R.id.tv_btn3);
        TextView tvItem4 = layout.findViewById(R.id.tv_btn4);
        TextView tvItem5 = layout.findViewById(R.id.tv_btn5);
        TextView tvItem6 = layout.findViewById(R.id.tv_btn6);
        LinearLayout llBody = layout.findViewById(R.id.ll_body);

        // 라이트 테마
        try {
            // If ll_body's background is not a GradientDrawable, the cast throws. The catch then
            // leaves the background as it was.
            GradientDrawable bg = (GradientDrawable) llBody.getBackground();
            bg.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {}

        // Every text view in the dialog gets the app font, including the sixth button that is
        // hidden below.
        ReminderUtils.setFontType(activity, tvTitle);
        ReminderUtils.setFontType(activity, tvItem1);
        ReminderUtils.setFontType(activity, tvItem2);
        ReminderUtils.setFontType(activity, tvItem3);
        ReminderUtils.setFontType(activity, tvItem4);
        ReminderUtils.setFontType(activity, tvItem5);
        ReminderUtils.setFontType(activity, tvItem6);

        LogUtil.setTextRes(activity, R.string.week_widget_text_size, tvTitle);
        LogUtil.setTextRes(activity, R.string.cal_font_size_l, tvItem1);
        LogUtil.setTextRes(activity, R.string.cal_font_size_n, tvItem2);
        LogUtil.setTextRes(activity, R.string.cal_font_size_s, tvItem3);
        LogUtil.setTextRes(activity, R.string.cal_font_size_vs, tvItem4);
        // Button 5 is reused as cancel and button 6 is hidden, leaving four size options.
        tvItem5.setText(activity.getResources().getText(R.string.cancel));
        tvItem6.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);
        // The dialog is kept on the activity so that the inner listeners, which run later, can
        // dismiss it. Opening the picker again replaces the stored reference.
        activity.pickerDialog = builder.create();
        activity.pickerDialog.show();
        activity.pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        try {
            activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both window calls share one try. The transparent background is applied first, so an
            // exception from requestFeature leaves it in place.
            activity.pickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {}

        // tv_btn1 : L(크게) → data19 "2"
        tvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each size handler runs the same steps in this order: update the in-memory
                // setting and the label, save, refresh the widget, then close the dialog.
                activity.widgetSetting.data19 = "2";
                activity.weekFontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_l));
                // The whole widgetSetting object is written, so any other fields already changed
                // on it are saved as well.
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        // tv_btn2 : N(보통) → data19 "0"
        tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.widgetSetting.data19 = "0";
                activity.weekFontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_n));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        // tv_btn3 : S(작게) → data19 "1"
        tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.widgetSetting.data19 = "1";
                activity.weekFontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_s));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        // tv_btn4 : VS(아주작게) → data19 "3"
        tvItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.widgetSetting.data19 = "3";
                activity.weekFontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_vs));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        // tv_btn5 : 취소
        tvItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves data19, the label and the stored setting untouched.
                activity.pickerDialog.dismiss();
            }
        });
    }
}
