/*
 * Opens a font size dialog for the time table when tapped. It inflates select_dialog, labels three
 * size buttons and a cancel button, shows it through the activity's shared dialog field, and wires
 * each size to save tableFontSize as 0, 1 or 2 in the timeTrackerOption preferences, copy it to
 * the activity, redraw the table and close the dialog. The activity's popup window is dismissed
 * once the dialog is up.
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
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class FontSizeDialogClickListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public FontSizeDialogClickListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        TextView title = layout.findViewById(R.id.tv_title);
        TextView okButton1 = layout.findViewById(R.id.tv_btn1);
        TextView okButton2 = layout.findViewById(R.id.tv_btn2);
        TextView okButton3 = layout.findViewById(R.id.tv_btn3);
        TextView noButton = layout.findViewById(R.id.tv_btn4);
        LinearLayout bodyLayout = layout.findViewById(R.id.ll_body);

        // The body is recolored white only if its background is a GradientDrawable; any other type
        // throws and the layout's own background is kept.
        try {
            GradientDrawable shape = (GradientDrawable) bodyLayout.getBackground();
            shape.setColor(Color.parseColor("#ffffff"));
        } catch(Exception e) {}

        ReminderUtils.setFontType(activity, title);
        ReminderUtils.setFontType(activity, okButton1);
        ReminderUtils.setFontType(activity, okButton2);
        ReminderUtils.setFontType(activity, okButton3);
        ReminderUtils.setFontType(activity, noButton);

        // Button order matches the saved codes: button 1 is large (0), button 2 normal (1), button
        // 3 small (2), button 4 cancel.
        title.setText(activity.getResources().getText(R.string.cal_font_size));
        okButton1.setText(activity.getResources().getText(R.string.cal_font_size_l));
        okButton2.setText(activity.getResources().getText(R.string.cal_font_size_n));
        okButton3.setText(activity.getResources().getText(R.string.cal_font_size_s));
        noButton.setText(activity.getResources().getText(R.string.cancel));

        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(activity, R.style.AppDialog);
        dialogBuilder.setView(layout);

        // The dialog is stored on the activity so the button handlers below can dismiss it.
        activity.dialog = dialogBuilder.create();
        activity.dialog.show();
        // Asks for the soft keyboard to stay visible while the dialog has focus.
        activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The transparent window lets the rounded body background show; any exception from these
        // window calls is swallowed.
        try {
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch(Exception e) {}

        okButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each choice commits synchronously, then sets the in-memory tableFontSize before
                // refreshTimeTable so the redraw uses the new value.
                SharedPreferences.Editor editor1 = activity.getSharedPreferences("timeTrackerOption", Activity.MODE_PRIVATE).edit();
                editor1.putInt("tableFontSize", 0);
                editor1.commit();
                activity.tableFontSize = 0;
                activity.refreshTimeTable();

                // The dialog closes only after the table has been redrawn.
                activity.dialog.dismiss();
            }
        });

        okButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor1 = activity.getSharedPreferences("timeTrackerOption", Activity.MODE_PRIVATE).edit();
                editor1.putInt("tableFontSize", 1);
                editor1.commit();
                activity.tableFontSize = 1;
                activity.refreshTimeTable();

                activity.dialog.dismiss();

            }
        });

        okButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor1 = activity.getSharedPreferences("timeTrackerOption", Activity.MODE_PRIVATE).edit();
                editor1.putInt("tableFontSize", 2);
                editor1.commit();
                activity.tableFontSize = 2;
                activity.refreshTimeTable();

                activity.dialog.dismiss();

            }
        });

        // Cancel closes the dialog without changing the saved size.
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.dialog.dismiss();
            }
        });

        // The popup that offered this option is closed right after the dialog is shown.
        activity.popupWindow.dismiss();
    }
}
