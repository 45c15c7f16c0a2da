/*
 * Opens a four-button dialog for placing the D-day widget character left, center or right, or for
 * cancelling. Each position button does the same steps. It writes "L", "C" or "R" to the
 * widgetDday preferences under the widget id plus "_pos" and copies the value into charPos. It
 * then calls updateCharView and widgetUpdate and closes the dialog. Because the key includes
 * appWidgetId, each widget keeps its own position. Cancel only dismisses.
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
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayPositionListener implements View.OnClickListener {

    public final DdayWidgetSettingActivity activity;

    public DdayPositionListener(DdayWidgetSettingActivity activity) {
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

        // The body background is cast to GradientDrawable. If the cast or recolor fails, the
        // exception is ignored and the layout's own background stays.
        try {
            GradientDrawable bgShape = (GradientDrawable) llBody.getBackground();
            bgShape.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        // The app font is applied to the title and all four buttons before their texts are set.
        ReminderUtils.setFontType(this.activity, tvTitle);
        ReminderUtils.setFontType(this.activity, tvBtn1);
        ReminderUtils.setFontType(this.activity, tvBtn2);
        ReminderUtils.setFontType(this.activity, tvBtn3);
        ReminderUtils.setFontType(this.activity, tvBtn4);

        tvTitle.setText(this.activity.getResources()
                                .getText(R.string.dday_widget_char_pos));
        tvBtn1.setText(this.activity.getResources()
                               .getText(R.string.dday_widget_char_pos_left));
        tvBtn2.setText(this.activity.getResources()
                               .getText(R.string.dday_widget_char_pos_center));
        tvBtn3.setText(this.activity.getResources()
                               .getText(R.string.dday_widget_char_pos_right));
        tvBtn4.setText(this.activity.getResources()
                               .getText(R.string.cancel));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AppDialog);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Requests that the soft keyboard be shown whenever this dialog window gains focus.
        dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // The background is set first inside the try, so it stays transparent even if
            // requestFeature throws on a dialog that is already shown.
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow()
                    .requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }

        tvBtn1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // For widget id 42 the key is "42_pos".
                SharedPreferences preferences = DdayPositionListener.this.activity.getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(DdayPositionListener.this.activity.appWidgetId + "_pos", "L");
                // commit() finishes the write before the field is updated and widgetUpdate is
                // called.
                editor.commit();

                DdayPositionListener.this.activity.charPos = "L";
                DdayPositionListener.this.activity.updateCharView();

                DdayPositionListener.this.activity.widgetUpdate();

                dialog.dismiss();
            }
        });
        tvBtn2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                SharedPreferences preferences = DdayPositionListener.this.activity.getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Same steps as the left button, storing "C".
                editor.putString(DdayPositionListener.this.activity.appWidgetId + "_pos", "C");
                editor.commit();

                DdayPositionListener.this.activity.charPos = "C";
                DdayPositionListener.this.activity.updateCharView();

                DdayPositionListener.this.activity.widgetUpdate();

                dialog.dismiss();
            }
        });
        tvBtn3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                SharedPreferences preferences = DdayPositionListener.this.activity.getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Same steps as the left button, storing "R".
                editor.putString(DdayPositionListener.this.activity.appWidgetId + "_pos", "R");
                editor.commit();

                DdayPositionListener.this.activity.charPos = "R";
                DdayPositionListener.this.activity.updateCharView();

                DdayPositionListener.this.activity.widgetUpdate();

                dialog.dismiss();
            }
        });
        tvBtn4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Cancel closes the dialog without touching preferences or charPos.
                dialog.dismiss();
            }
        });
    }
}
