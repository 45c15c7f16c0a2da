/*
 * Lets the user choose left, center or right text alignment for one ledger widget. A click
 * inflates the shared select_dialog layout, fills its title and four buttons with localized labels
 * and shows it as an AlertDialog. Each position button saves its choice to the "widgetLedger"
 * preferences under the widget's key, copies it to activity.charPosition, refreshes the setting
 * screen and the widget, and closes the dialog. The fourth button only closes it.
 */
package app.listeners;

import android.app.Activity;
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
import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class WidgetPositionDialogListener implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public WidgetPositionDialogListener(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //글자위치설정
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout's four buttons are reused here as three positions plus cancel.
        View v2 = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView tv1 = (TextView) v2.findViewById(R.id.tv_title);
        TextView tv2 = (TextView) v2.findViewById(R.id.tv_btn1);
        TextView tv3 = (TextView) v2.findViewById(R.id.tv_btn2);
        TextView tv4 = (TextView) v2.findViewById(R.id.tv_btn3);
        TextView tv5 = (TextView) v2.findViewById(R.id.tv_btn4);
        LinearLayout ll_body = (LinearLayout) v2.findViewById(R.id.ll_body);

        try {
            // The background cast fails if ll_body does not use a GradientDrawable; the exception
            // is caught and the body keeps its own color.
            GradientDrawable bgShape = (GradientDrawable) ll_body.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        // The user's font is applied before the labels are set, so all five views show in the same
        // typeface.
        ReminderUtils.setFontType(activity, tv1);
        ReminderUtils.setFontType(activity, tv2);
        ReminderUtils.setFontType(activity, tv3);
        ReminderUtils.setFontType(activity, tv4);
        ReminderUtils.setFontType(activity, tv5);

        tv1.setText(activity.getResources().getText(R.string.dday_widget_char_pos));
        tv2.setText(activity.getResources().getText(R.string.dday_widget_char_pos_left));
        tv3.setText(activity.getResources().getText(R.string.dday_widget_char_pos_center));
        tv4.setText(activity.getResources().getText(R.string.dday_widget_char_pos_right));
        tv5.setText(activity.getResources().getText(R.string.cancel));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(v2);
        // The dialog is kept in a final local so that the button listeners below can dismiss it.
        final AlertDialog dialog  = builder.create();
        dialog.show();
        // getWindow() is only used after show(), when the window has been set up.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // A transparent window background lets the body's own drawable shape the dialog. Any
            // exception from these window calls is caught and ignored.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        } catch (Exception ex) {
        }

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the widget id plus "_pos", so widget 42 stores "42_pos" = "L" and
                // each widget keeps its own setting in the shared "widgetLedger" file.
                SharedPreferences prefs = activity.getSharedPreferences("widgetLedger", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(activity.appWidgetId + "_pos", "L");
                // commit writes synchronously, so the value is saved before widgetUpdate runs two
                // lines later.
                editor.commit();

                // The field is set before refreshCharPosition, so the screen redraws from the new
                // value.
                activity.charPosition = "L";
                activity.refreshCharPosition();
                activity.widgetUpdate();
                // The dialog closes only after the save and both refreshes have run.
                dialog.dismiss();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the left button, with "C" for center.
                SharedPreferences prefs = activity.getSharedPreferences("widgetLedger", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(activity.appWidgetId + "_pos", "C");
                editor.commit();

                activity.charPosition = "C";
                activity.refreshCharPosition();
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the left button, with "R" for right.
                SharedPreferences prefs = activity.getSharedPreferences("widgetLedger", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(activity.appWidgetId + "_pos", "R");
                editor.commit();

                activity.charPosition = "R";
                activity.refreshCharPosition();
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, so the stored position and charPosition stay as
                // they were.
                dialog.dismiss();
            }
        });
    }
}
