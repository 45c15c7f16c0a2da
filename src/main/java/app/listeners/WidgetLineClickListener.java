/*
 * Opens a picker for the widget line setting, built from the select_dialog3 layout. When
 * widgetSetting.data14 is neither "1" nor "3", it offers four choices with cancel on the fifth
 * button; otherwise it offers seven with cancel on the eighth. Buttons that are not used are
 * hidden. Picking an option writes its number as a string into widgetSetting.data5, updates
 * lineLabel, saves the setting through settingStore, refreshes the widget and closes the dialog.
 * The dialog is kept in activity.pickerDialog, and the option handlers read that field when they
 * run.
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
 * 위젯 줄 설정 선택 다이얼로그를 띄우는 클릭 리스너
 * data14 값이 "1", "3" 이 아니면 4개, 그 외에는 7개의 선택지를 보여준다
 */
public class WidgetLineClickListener implements View.OnClickListener {

    /**
     * Shared with every inner handler, which read and write the activity's widgetSetting,
     * lineLabel, settingStore and pickerDialog fields through it.
     */
    private final WidgetCalSettingActivity activity;

    public WidgetLineClickListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }


    /**
     * Each click inflates and shows a fresh dialog; no view from a previous click is reused.
     */
    @Override
    public void onClick(View view) {
        // Both comparisons use ReminderUtils.nvl on data14. Any value other than "1" or "3" takes
        // this four-option branch: for example, "2" gives four choices while "3" gives seven.
        if(!ReminderUtils.nvl(activity.widgetSetting.data14).equals("1") && !ReminderUtils.nvl(activity.widgetSetting.data14).equals("3")) {
            LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with the activity's popup_root view as the parent argument.
            View layout1 = inflater1.inflate(R.layout.select_dialog3, (ViewGroup) activity.findViewById(R.id.popup_root));
            // All ten buttons from the layout are looked up, because those this branch does not
            // use must be hidden explicitly below.
            final TextView tvTitle = (TextView) layout1.findViewById(R.id.tv_title);
            final TextView tvBtn1 = (TextView) layout1.findViewById(R.id.tv_btn1);
            final TextView tvBtn2 = (TextView) layout1.findViewById(R.id.tv_btn2);
            final TextView tvBtn3 = (TextView) layout1.findViewById(R.id.tv_btn3);
            final TextView tvBtn4 = (TextView) layout1.findViewById(R.id.tv_btn4);
            final TextView tvBtn5 = (TextView) layout1.findViewById(R.id.tv_btn5);
            final TextView tvBtn6 = (TextView) layout1.findViewById(R.id.tv_btn6);
            final TextView tvBtn7 = (TextView) layout1.findViewById(R.id.tv_btn7);
            final TextView tvBtn8 = (TextView) layout1.findViewById(R.id.tv_btn8);
            final TextView tvBtn9 = (TextView) layout1.findViewById(R.id.tv_btn9);
            final TextView tvBtn10 = (TextView) layout1.findViewById(R.id.tv_btn10);

            LinearLayout llBody = (LinearLayout) layout1.findViewById(R.id.ll_body);

            // The body background is turned white only when it is a GradientDrawable. A
            // ClassCastException or a null background is caught, and the layout's own background
            // stays.
            GradientDrawable shape = null;
            try {
                shape = (GradientDrawable) llBody.getBackground();
                shape.setColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {
            }

            // The app font is set on all eleven text views before their texts are assigned.
            ReminderUtils.setFontType(activity, tvTitle);
            ReminderUtils.setFontType(activity, tvBtn1);
            ReminderUtils.setFontType(activity, tvBtn2);
            ReminderUtils.setFontType(activity, tvBtn3);
            ReminderUtils.setFontType(activity, tvBtn4);
            ReminderUtils.setFontType(activity, tvBtn5);
            ReminderUtils.setFontType(activity, tvBtn6);
            ReminderUtils.setFontType(activity, tvBtn7);
            ReminderUtils.setFontType(activity, tvBtn8);
            ReminderUtils.setFontType(activity, tvBtn9);
            ReminderUtils.setFontType(activity, tvBtn10);

            // The title and options 1 to 4 take their text from string resources through
            // LogUtil.setTextRes.
            LogUtil.setTextRes(activity, R.string.widget_line_setting, tvTitle);
            LogUtil.setTextRes(activity, R.string.widget_line1, tvBtn1);
            LogUtil.setTextRes(activity, R.string.widget_line2, tvBtn2);
            LogUtil.setTextRes(activity, R.string.widget_line3, tvBtn3);
            LogUtil.setTextRes(activity, R.string.widget_line4, tvBtn4);
            // The fifth button becomes cancel, so in this branch data5 can only be set to "1"
            // through "4".
            tvBtn5.setText(activity.getResources().getText(R.string.cancel));
            // GONE rather than INVISIBLE, so the unused buttons take no layout space.
            tvBtn6.setVisibility(View.GONE);
            tvBtn7.setVisibility(View.GONE);
            tvBtn8.setVisibility(View.GONE);
            tvBtn9.setVisibility(View.GONE);
            tvBtn10.setVisibility(View.GONE);

            // The custom layout supplies all content, so no title or buttons are set on the
            // builder.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder1.setView(layout1);
            // Stored on the activity rather than in a local, so the option handlers below can
            // dismiss it; a later click replaces the reference.
            activity.pickerDialog = builder1.create();
            activity.pickerDialog.show();
            // Asks for the soft keyboard to be visible whenever the dialog window gains input
            // focus.
            activity.pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // A transparent window background leaves only the layout's own body background
            // visible. Any exception from these window calls is swallowed, and the already shown
            // dialog stays as it is.
            try {
                activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                activity.pickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
            }


            // Every option handler follows one order: set data5, update lineLabel, save through
            // settingStore, call widgetUpdate, then dismiss. The value is stored before the widget
            // update is triggered.
            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data5 holds the choice as a digit string, "1" here, matching the
                    // widget_line1 text shown on this button.
                    activity.widgetSetting.data5 = "1";
                    activity.lineLabel.setText(R.string.widget_line1);
                    // The whole widgetSetting object is handed to settingStore, not data5 alone.
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    // activity.pickerDialog is read at tap time, so this dismisses whichever
                    // dialog the field references at that moment.
                    activity.pickerDialog.dismiss();
                }
            });

            // Same steps as option 1, with "2" and widget_line2.
            tvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "2";
                    activity.lineLabel.setText(R.string.widget_line2);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            // Same steps, with "3" and widget_line3.
            tvBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "3";
                    activity.lineLabel.setText(R.string.widget_line3);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            // "4" is the largest value this branch can write.
            tvBtn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "4";
                    activity.lineLabel.setText(R.string.widget_line4);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            // Cancel only closes the dialog; widgetSetting, lineLabel and the stored setting stay
            // unchanged.
            tvBtn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.pickerDialog.dismiss();
                }
            });
        }else{
            // Reached when data14 is "1" or "3". The same dialog is built, but seven options are
            // labeled and wired.
            LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout1 = inflater1.inflate(R.layout.select_dialog3, (ViewGroup) activity.findViewById(R.id.popup_root));
            final TextView tvTitle = (TextView) layout1.findViewById(R.id.tv_title);
            final TextView tvBtn1 = (TextView) layout1.findViewById(R.id.tv_btn1);
            final TextView tvBtn2 = (TextView) layout1.findViewById(R.id.tv_btn2);
            final TextView tvBtn3 = (TextView) layout1.findViewById(R.id.tv_btn3);
            final TextView tvBtn4 = (TextView) layout1.findViewById(R.id.tv_btn4);
            final TextView tvBtn5 = (TextView) layout1.findViewById(R.id.tv_btn5);
            final TextView tvBtn6 = (TextView) layout1.findViewById(R.id.tv_btn6);
            final TextView tvBtn7 = (TextView) layout1.findViewById(R.id.tv_btn7);
            final TextView tvBtn8 = (TextView) layout1.findViewById(R.id.tv_btn8);
            final TextView tvBtn9 = (TextView) layout1.findViewById(R.id.tv_btn9);
            final TextView tvBtn10 = (TextView) layout1.findViewById(R.id.tv_btn10);

            LinearLayout llBody = (LinearLayout) layout1.findViewById(R.id.ll_body);

            GradientDrawable shape = null;
            try {
                shape = (GradientDrawable) llBody.getBackground();
                shape.setColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {
            }

            ReminderUtils.setFontType(activity, tvTitle);
            ReminderUtils.setFontType(activity, tvBtn1);
            ReminderUtils.setFontType(activity, tvBtn2);
            ReminderUtils.setFontType(activity, tvBtn3);
            ReminderUtils.setFontType(activity, tvBtn4);
            ReminderUtils.setFontType(activity, tvBtn5);
            ReminderUtils.setFontType(activity, tvBtn6);
            ReminderUtils.setFontType(activity, tvBtn7);
            ReminderUtils.setFontType(activity, tvBtn8);
            ReminderUtils.setFontType(activity, tvBtn9);
            ReminderUtils.setFontType(activity, tvBtn10);

            // Options 1 to 7 all get resource text here; the eighth button is relabeled as cancel
            // below.
            LogUtil.setTextRes(activity, R.string.widget_line_setting, tvTitle);
            LogUtil.setTextRes(activity, R.string.widget_line1, tvBtn1);
            LogUtil.setTextRes(activity, R.string.widget_line2, tvBtn2);
            LogUtil.setTextRes(activity, R.string.widget_line3, tvBtn3);
            LogUtil.setTextRes(activity, R.string.widget_line4, tvBtn4);
            LogUtil.setTextRes(activity, R.string.widget_line5, tvBtn5);
            LogUtil.setTextRes(activity, R.string.widget_line6, tvBtn6);
            LogUtil.setTextRes(activity, R.string.widget_line7, tvBtn7);
            tvBtn8.setText(activity.getResources().getText(R.string.cancel));
            // Only buttons 9 and 10 are hidden, leaving seven options plus cancel visible.
            tvBtn9.setVisibility(View.GONE);
            tvBtn10.setVisibility(View.GONE);

            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder2.setView(layout1);
            // Replaces activity.pickerDialog exactly as the four-option branch does.
            activity.pickerDialog = builder2.create();
            activity.pickerDialog.show();
            activity.pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            try {
                activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                activity.pickerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
            }


            // Options 1 to 4 behave the same as in the four-option branch.
            tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "1";
                    activity.lineLabel.setText(R.string.widget_line1);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            tvBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "2";
                    activity.lineLabel.setText(R.string.widget_line2);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            tvBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "3";
                    activity.lineLabel.setText(R.string.widget_line3);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            tvBtn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "4";
                    activity.lineLabel.setText(R.string.widget_line4);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            // Options 5 to 7 exist only in this branch, so data5 values "5" to "7" are written
            // only when data14 is "1" or "3".
            tvBtn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.widgetSetting.data5 = "5";
                    activity.lineLabel.setText(R.string.widget_line5);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            tvBtn6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same steps, with "6" and widget_line6.
                    activity.widgetSetting.data5 = "6";
                    activity.lineLabel.setText(R.string.widget_line6);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            tvBtn7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "7" is the highest value either branch writes.
                    activity.widgetSetting.data5 = "7";
                    activity.lineLabel.setText(R.string.widget_line7);
                    activity.settingStore.setWidgetSetting(activity.widgetSetting);
                    activity.widgetUpdate();
                    activity.pickerDialog.dismiss();
                }
            });

            // Cancel sits on the eighth button here and, as in the other branch, changes no
            // setting.
            tvBtn8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.pickerDialog.dismiss();
                }
            });
        }
    }
}
