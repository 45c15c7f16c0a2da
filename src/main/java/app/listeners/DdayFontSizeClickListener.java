/*
 * Shows a custom choice dialog for picking one of two font sizes for a D-day widget. onClick
 * inflates select_dialog, applies the app font to the title and buttons, hides the fourth button
 * and shows the dialog. Each size button saves a size code (1 or 2) in the "widgetDday"
 * preferences under a key built from the activity's appWidgetId. It then resizes the activity's
 * two preview text views, calls widgetUpdate() and dismisses the dialog. The third button only
 * dismisses. appWidgetId, ddayText and ddayTitleText are read when a button is pressed, so they
 * must already be set by then.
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
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;
import app.util.ReminderUtils;

public class DdayFontSizeClickListener implements View.OnClickListener {

    public final DdayWidgetSettingActivity activity;

    public DdayFontSizeClickListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.select_dialog,
                (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView title = layout.findViewById(R.id.tv_title);		// 타이틀
        final TextView btn1 = layout.findViewById(R.id.tv_btn1);
        final TextView btn2 = layout.findViewById(R.id.tv_btn2);
        final TextView btn3 = layout.findViewById(R.id.tv_btn3);	// 취소
        final TextView btn4 = layout.findViewById(R.id.tv_btn4);
        LinearLayout linearLayout = layout.findViewById(R.id.ll_body);
        try {
            // The cast fails if the body background is not a GradientDrawable; the exception is
            // swallowed and the layout keeps its own background.
            GradientDrawable bgShape = (GradientDrawable) linearLayout.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
            // 에러발생시 등록무시
        }

        ReminderUtils.setFontType(activity, title);
        ReminderUtils.setFontType(activity, btn1);
        ReminderUtils.setFontType(activity, btn2);
        ReminderUtils.setFontType(activity, btn3);
        ReminderUtils.setFontType(activity, btn4);

        // Only two sizes plus cancel are offered, so the fourth slot of the shared dialog layout
        // is hidden.
        btn4.setVisibility(View.GONE);

        title.setText(activity.getResources().getText(R.string.memo_widget_font_size));
        btn1.setText(activity.getResources().getText(R.string.cal_font_size_n));
        btn2.setText(activity.getResources().getText(R.string.cal_font_size_s));
        btn3.setText(activity.getResources().getText(R.string.cancel));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both window calls run inside one try, so a failure in either one still leaves the dialog
        // on screen.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);// this line will remove title bar
        } catch (Exception e) {

        }
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // SharedPreferences에 위젯의 글자 크기 지정
                SharedPreferences prefs = activity.getSharedPreferences("widgetDday",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor prediction = prefs.edit();
                // For widget id 42 the key is "42_fontSize" and the stored value is 1. commit()
                // writes before it returns, so the value is saved before widgetUpdate() runs.
                prediction.putInt((activity.appWidgetId) + "_fontSize", 1);
                prediction.commit();

                // Code 1 pairs 16dp for the D-day text with 13dp for its title; these preview
                // sizes are separate from the stored code.
                activity.ddayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                activity.ddayTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);

                activity.widgetUpdate();
                dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // SharedPreferences에 위젯의 글자 크기 지정
                SharedPreferences prefs = activity.getSharedPreferences("widgetDday",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor prediction = prefs.edit();
                // Code 2 uses the same key with the value 2.
                prediction.putInt((activity.appWidgetId) + "_fontSize", 2);
                prediction.commit();

                // Code 2 gives 13dp and 10dp, each 3dp smaller than the code 1 pair.
                activity.ddayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
                activity.ddayTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);

                activity.widgetUpdate();
                dialog.dismiss();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            // Cancel leaves the preferences and the preview sizes as they were.
            public void onClick(View v) { dialog.dismiss(); }
        });
    }
}
