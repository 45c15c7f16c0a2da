/*
 * Lets the user pick a font size for one memo widget through a custom four-button dialog. Each
 * size button stores a code under that widget's own preference key, resizes the on-screen memo
 * preview, refreshes the widget and closes the dialog; the fourth button only closes it. The codes
 * do not follow button order: the buttons labelled cal_font_size_l, cal_font_size_n and
 * cal_font_size_s store 3, 1 and 2, with preview sizes of 15, 13 and 11 dip.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;
import app.util.ReminderUtils;

// 사이즈변경 설정
public class MemoWidgetFontSizeListener implements View.OnClickListener {

    public final MemoWidgetSettingActivity activity;

    public MemoWidgetFontSizeListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder builder;
        AlertDialog dialog;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView btn1Label = (TextView) dialogView.findViewById(R.id.tv_btn1);
        TextView btn2Label = (TextView) dialogView.findViewById(R.id.tv_btn2);
        TextView btn3Label = (TextView) dialogView.findViewById(R.id.tv_btn3);
        TextView btn4Label = (TextView) dialogView.findViewById(R.id.tv_btn4);
        LinearLayout llBody = (LinearLayout) dialogView.findViewById(R.id.ll_body);
        try {
            // The body is repainted white only if its background is a GradientDrawable; any other
            // type throws ClassCastException, which is ignored so the dialog still opens.
            GradientDrawable gd1 = (GradientDrawable) llBody.getBackground();
            gd1.setColor(Color.parseColor("#ffffff"));
        } catch (Exception ignored) {
        }
        // The title and all four labels get the app font type before their texts are set, so the
        // dialog matches the rest of the screens.
        ReminderUtils.setFontType(activity, title);
        ReminderUtils.setFontType(activity, btn1Label);
        ReminderUtils.setFontType(activity, btn2Label);
        ReminderUtils.setFontType(activity, btn3Label);
        ReminderUtils.setFontType(activity, btn4Label);
        title.setText(activity.getResources().getText(R.string.memo_widget_font_size));
        btn1Label.setText(activity.getResources().getText(R.string.cal_font_size_l));
        btn2Label.setText(activity.getResources().getText(R.string.cal_font_size_n));
        btn3Label.setText(activity.getResources().getText(R.string.cal_font_size_s));
        btn4Label.setText(activity.getResources().getText(R.string.cancel));
        builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(dialogView);
        // 다이얼로그 생성
        dialog = builder.create();
        // The dialog is shown first and its window adjusted afterwards; the transparent window
        // background leaves llBody's drawable as the visible panel.
        dialog.show();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {
        }

        btn1Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each size button writes to the widgetMemo preferences under appWidgetId +
                // "_fontSize"; for example, widget 42 writes key 42_fontSize, so each widget keeps
                // its own size.
                SharedPreferences sharedPref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editPref = sharedPref.edit();

                editPref.putInt(activity.appWidgetId + "_fontSize", 3);
                // commit() writes synchronously, so the new value is stored before widgetUpdate()
                // runs and can read it.
                editPref.commit();
                // The preview uses dip units; code 3 is paired with 15 dip.
                activity.memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });
        btn2Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editPref = sharedPref.edit();

                // Code 1 is paired with the 13 dip preview size.
                editPref.putInt(activity.appWidgetId + "_fontSize", 1);
                editPref.commit();
                activity.memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });
        btn3Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editPref = sharedPref.edit();

                // Code 2 is paired with the 11 dip preview size, so the codes are not ordered by
                // size.
                editPref.putInt(activity.appWidgetId + "_fontSize", 2);
                editPref.commit();
                activity.memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                activity.widgetUpdate();

                dialog.dismiss();
            }
        });
        btn4Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the preferences or the preview.
                dialog.dismiss();
            }
        });
    }
}
