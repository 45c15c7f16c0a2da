/*
 * Click handler that builds and shows the widget calendar's font size picker from the
 * select_dialog2 layout. It styles and labels a title and five buttons, hides the sixth, and
 * stores the dialog in the activity's pickerDialog so the button handlers can close it. Each of
 * the four size buttons writes a code into widgetSetting.data14, shows its label in fontSizeValue,
 * saves the setting, calls widgetUpdate, then dismisses. The fifth button only dismisses.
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
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/** WidgetCalSettingActivity: open font-size picker (4 options + cancel). */
public class WidgetFontSizeDialogListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetFontSizeDialogListener(WidgetCalSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.select_dialog2, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        TextView tvBtn1 = (TextView) layout.findViewById(R.id.tv_btn1);
        TextView tvBtn2 = (TextView) layout.findViewById(R.id.tv_btn2);
        TextView tvBtn3 = (TextView) layout.findViewById(R.id.tv_btn3);
        TextView tvBtn4 = (TextView) layout.findViewById(R.id.tv_btn4);
        TextView tvBtn5 = (TextView) layout.findViewById(R.id.tv_btn5);
        TextView tvBtn6 = (TextView) layout.findViewById(R.id.tv_btn6);
        LinearLayout llBody = (LinearLayout) layout.findViewById(R.id.ll_body);

        // The cast and recolor are wrapped because the body background may not be a
        // GradientDrawable. If it is not, the layout keeps its own background.
        try {
            GradientDrawable bg = (GradientDrawable) llBody.getBackground();
            bg.setColor(Color.parseColor("#ffffff"));
        } catch (Exception ignore) {}

        ReminderUtils.setFontType(activity, title);
        ReminderUtils.setFontType(activity, tvBtn1);
        ReminderUtils.setFontType(activity, tvBtn2);
        ReminderUtils.setFontType(activity, tvBtn3);
        ReminderUtils.setFontType(activity, tvBtn4);
        ReminderUtils.setFontType(activity, tvBtn5);
        ReminderUtils.setFontType(activity, tvBtn6);

        LogUtil.setStringText(activity, R.string.cal_font_size_w, title);
        // Buttons 1 to 4 are bound below to codes "2", "0", "1" and "3". The stored code therefore
        // does not follow button order, and each handler must keep its code and label paired.
        LogUtil.setStringText(activity, R.string.cal_font_size_l, tvBtn1);
        LogUtil.setStringText(activity, R.string.cal_font_size_n, tvBtn2);
        LogUtil.setStringText(activity, R.string.cal_font_size_s, tvBtn3);
        LogUtil.setStringText(activity, R.string.cal_font_size_vs, tvBtn4);
        tvBtn5.setText(activity.getResources().getText(R.string.cancel));
        // The layout has six buttons but only five are used, so the sixth is removed from the
        // layout.
        tvBtn6.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);
        // The dialog is kept on the activity rather than in a local, because every button handler
        // below closes it through activity.pickerDialog.
        activity.pickerDialog = builder.create();
        activity.pickerDialog.show();
        activity.pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // requestFeature can throw once the dialog is showing, so it and the transparent
        // background are wrapped. A failure leaves the default window look.
        try {
            activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            activity.pickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignore) {}

        tvBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code "2" pairs with the cal_font_size_l label, and the label is set together
                // with the stored value so the screen matches what is saved.
                activity.widgetSetting.data14 = "2";
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_l));
                // The setting is saved and widgetUpdate is called before the dialog is dismissed,
                // so the widget refresh runs even if closing fails later.
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        tvBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code "0" pairs with the cal_font_size_n label.
                activity.widgetSetting.data14 = "0";
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_n));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        tvBtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code "1" pairs with the cal_font_size_s label.
                activity.widgetSetting.data14 = "1";
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_s));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        tvBtn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code "3" pairs with the cal_font_size_vs label.
                activity.widgetSetting.data14 = "3";
                activity.fontSizeValue.setText(activity.getResources().getString(R.string.cal_font_size_vs));
                activity.settingStore.setWidgetSetting(activity.widgetSetting);
                activity.widgetUpdate();
                activity.pickerDialog.dismiss();
            }
        });

        // Cancel closes the picker without touching data14, saving the setting or refreshing the
        // widget.
        tvBtn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.pickerDialog.dismiss();
            }
        });
    }
}
