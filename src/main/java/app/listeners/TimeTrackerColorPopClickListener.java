/*
 * Marks the default color option as checked and opens a custom dialog with five color rows for the
 * time tracker color popup. updateCheckIcons is called before ivDefaultColor receives its check
 * icon. The built dialog is held in activity.alertDialog. Each row gets its own listener class,
 * bound to the activity, a white or black tag color string, and the value 1.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class TimeTrackerColorPopClickListener implements View.OnClickListener {

    public final TimeTrackerColorPopActivity activity;

    public TimeTrackerColorPopClickListener(TimeTrackerColorPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TimeTrackerColorPopActivity.updateCheckIcons(activity);

        // A bgIcon of 0 picks the check_on_w variant; any other value picks check_on.
        if (activity.bgIcon == 0) activity.ivDefaultColor.setImageResource(R.drawable.check_on_w);
        else activity.ivDefaultColor.setImageResource(R.drawable.check_on);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.time_color_custom_dialog, activity.findViewById(R.id.popup_root));
        LinearLayout linearLayout1 = view.findViewById(R.id.ll_color1);
        LinearLayout linearLayout2 = view.findViewById(R.id.ll_color2);
        LinearLayout linearLayout3 = view.findViewById(R.id.ll_color3);
        LinearLayout linearLayout4 = view.findViewById(R.id.ll_color4);
        LinearLayout linearLayout5 = view.findViewById(R.id.ll_color5);
        LinearLayout linearCustom = view.findViewById(R.id.ll_custom);
        TextView mContentLabel = view.findViewById(R.id.tv_title);
        LinearLayout llBody = view.findViewById(R.id.ll_body);

        try {
            // Casting to GradientDrawable lets the body be tinted white while keeping its drawable
            // shape. If the cast fails, the background stays as it is.
            GradientDrawable drawable = (GradientDrawable) llBody.getBackground();
            drawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(activity, mContentLabel);

        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(activity, R.style.AppDialog);
        dialog.setView(view);
        // The dialog is stored on the activity instead of a local variable, replacing any dialog
        // stored there before.
        activity.alertDialog = dialog.create();
        activity.alertDialog.show();

        activity.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //다이얼로그 모서리 둥글게 설정
        try {
            // A transparent window background leaves only the body drawable's shape visible around
            // the content.
            activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }


        //현재 컬러
        String ccc1 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_w_color)));
        // ccc2 holds tag_b_color as "#RRGGBB" with the alpha masked off, just as ccc1 holds
        // tag_w_color.
        String ccc2 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_b_color)));

        // Rows 1 and 5 receive the white tag string ccc1, and rows 2 to 4 the black one, ccc2.
        // Every listener gets 1 as its last argument.
        linearLayout1.setOnClickListener(new ColorPopDefaultClickListener(activity, ccc1, 1));
        linearLayout2.setOnClickListener(new TimeTrackerColorPickListener(activity, ccc2, 1));
        linearLayout3.setOnClickListener(new TimeTrackerColorTagListener(activity, ccc2, 1));
        linearLayout4.setOnClickListener(new TimeTrackerColorPopListener(activity, ccc2, 1));
        linearLayout5.setOnClickListener(new TimeTrackerColorPopListener2(activity, ccc1, 1));

    }
}
