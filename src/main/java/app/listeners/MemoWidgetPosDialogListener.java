/*
 * Lets the user choose left, centre or right alignment for a memo widget's text through the shared
 * select_dialog layout. Each choice stores "L", "C" or "R" in the widgetMemo preferences under a
 * key built from the widget id. It then mirrors the choice in the activity's charPos, refreshes
 * the preview through updateCharView and pushes the change to the widget with widgetUpdate before
 * closing the dialog. The fourth button only cancels.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetPosDialogListener implements View.OnClickListener {
    private final MemoWidgetSettingActivity activity;

    public MemoWidgetPosDialogListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same layout serves other menus; here all four buttons are used, three for positions
        // and one for cancel.
        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));
        TextView tv_title = (TextView)layout.findViewById(R.id.tv_title);
        TextView tv_btn1 = (TextView)layout.findViewById(R.id.tv_btn1);
        TextView tv_btn2 = (TextView)layout.findViewById(R.id.tv_btn2);
        TextView tv_btn3 = (TextView)layout.findViewById(R.id.tv_btn3);
        TextView tv_btn4 = (TextView)layout.findViewById(R.id.tv_btn4);
        LinearLayout ll_body = (LinearLayout)layout.findViewById(R.id.ll_body);
        // If the body background is not a GradientDrawable the cast fails and is ignored, keeping
        // the layout's own background.
        try {
            GradientDrawable drawable = (GradientDrawable)ll_body.getBackground();
            drawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) { }

        ReminderUtils.setFontType(activity, tv_title);
        ReminderUtils.setFontType(activity, tv_btn1);
        ReminderUtils.setFontType(activity, tv_btn2);
        ReminderUtils.setFontType(activity, tv_btn3);
        ReminderUtils.setFontType(activity, tv_btn4);
        
        // The title and position labels reuse the D-day widget strings.
        tv_title.setText(activity.getResources().getText(R.string.dday_widget_char_pos));
        tv_btn1.setText(activity.getResources().getText(R.string.dday_widget_char_pos_left));
        tv_btn2.setText(activity.getResources().getText(R.string.dday_widget_char_pos_center));
        tv_btn3.setText(activity.getResources().getText(R.string.dday_widget_char_pos_right));
        tv_btn4.setText(activity.getResources().getText(R.string.cancel));

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder1.setView(layout);
        // Held in a final local so the anonymous button handlers below can capture and dismiss it.
        final AlertDialog dialog = builder1.create();
        dialog.show();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Any exception from these window calls is ignored; the dialog is already visible.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) { }

        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each widget has its own key, so for widget id 42 this writes "L" under "42_pos"
                // and leaves other widgets' settings untouched.
                SharedPreferences pref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                Editor edit = pref.edit();
                edit.putString(activity.appWidgetId + "_pos", "L");
                // commit writes synchronously, so the new value is stored before the preview and
                // the widget are refreshed below.
                edit.commit();
                // charPos must be set before updateCharView so the preview draws the new
                // alignment.
                activity.charPos = "L";
                activity.updateCharView();

                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the left button, storing "C" for centred text.
                SharedPreferences pref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                Editor edit = pref.edit();
                edit.putString(activity.appWidgetId + "_pos", "C");
                edit.commit();
                activity.charPos = "C";
                activity.updateCharView();

                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        tv_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence again, storing "R" for right-aligned text.
                SharedPreferences pref = activity.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                Editor edit = pref.edit();
                edit.putString(activity.appWidgetId + "_pos", "R");
                edit.commit();
                activity.charPos = "R";
                activity.updateCharView();

                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        // Cancel closes the dialog without writing any preference or refreshing the widget.
        tv_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
