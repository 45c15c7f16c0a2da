/*
 * Shows a three-choice dialog for the ledger widget's font size. The first and second choices save
 * size code 1 or 2 under "<appWidgetId>_fontSize" in the "widgetLedger" preferences, set the
 * preview text to 13 or 10 dip, call widgetUpdate and close the dialog; the third choice only
 * closes it. The dialog uses the shared select_dialog layout with its fourth button hidden.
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

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class WidgetFontSizeDialogListener3 implements android.view.View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public WidgetFontSizeDialogListener3(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater inflaterd = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflaterd.inflate(R.layout.select_dialog, (ViewGroup)activity.findViewById(R.id.popup_root));
        final TextView tvTitle = (TextView) popupView.findViewById(R.id.tv_title);
        final TextView tvBtn1 = (TextView) popupView.findViewById(R.id.tv_btn1);
        final TextView tvBtn2 = (TextView) popupView.findViewById(R.id.tv_btn2);
        final TextView tvBtn3 = (TextView) popupView.findViewById(R.id.tv_btn3);
        final TextView tvBtn4 = (TextView) popupView.findViewById(R.id.tv_btn4);
        final LinearLayout  llBody = (LinearLayout) popupView.findViewById(R.id.ll_body);

        // Forces the body background to white; a background that is not a GradientDrawable throws,
        // and that step is skipped.
        GradientDrawable drawable = null;
        try {
            drawable = (GradientDrawable) llBody.getBackground();
            drawable.setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }

        ReminderUtils.setFontType(activity, tvTitle);
        ReminderUtils.setFontType(activity, tvBtn1);
        ReminderUtils.setFontType(activity, tvBtn2);
        ReminderUtils.setFontType(activity, tvBtn3);
        ReminderUtils.setFontType(activity, tvBtn4);
        // Only two sizes and a cancel are offered, so the fourth button is hidden.
        tvBtn4.setVisibility(View.GONE);

        /* 팝업 제목 */
        tvTitle.setText(activity.getResources().getText(R.string.memo_widget_font_size));
        tvBtn1.setText(activity.getResources().getText(R.string.cal_font_size_n));
        tvBtn2.setText(activity.getResources().getText(R.string.cal_font_size_s));
        tvBtn3.setText(activity.getResources().getText(R.string.cancel));

        AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity, R.style.AppDialog);
        dialog1.setView(popupView);
        final AlertDialog dialog = dialog1.create();
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The transparent window background leaves only the layout's own background visible; any
        // failure here is ignored and the dialog stays open.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }

        // Each button handler captures the final dialog so it can close it after acting.
        tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings are kept per widget under its appWidgetId, e.g. id 42 stores
                // "42_fontSize" = 1; commit writes before it returns, so the value is saved before
                // widgetUpdate runs.
                SharedPreferences pref = activity.getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEd1 = pref.edit();
                prefEd1.putInt(activity.appWidgetId+"_fontSize", 1);
                prefEd1.commit();
                // Code 1 is paired with a 13 dip preview.
                activity.ledgerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = activity.getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEd1 = pref.edit();
                prefEd1.putInt(activity.appWidgetId+"_fontSize", 2);
                prefEd1.commit();
                // Code 2 is paired with the smaller 10 dip preview.
                activity.ledgerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                activity.widgetUpdate();
                dialog.dismiss();
            }
        });

        // Cancel leaves the stored size and the preview unchanged and only closes the dialog.
        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
