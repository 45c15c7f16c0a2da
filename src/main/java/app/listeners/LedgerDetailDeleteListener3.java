/*
 * Opens the delete prompt for a ledger detail entry using the shared select_dialog layout, built
 * in one of two forms. When payFlag and groupIdx are both non-empty, the prompt shows three
 * labelled choices: delete all instalments, delete this one, or cancel. Otherwise it shows only
 * delete and cancel. In both forms the dialog is kept in activity.exitDialog, on the same activity
 * that every wired button listener receives.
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
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDeleteListener3 implements View.OnClickListener {

    private final LedgerDetailEditActivity activity;

    public LedgerDetailDeleteListener3(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Both values pass through nvl before the comparison. If either one comes out empty, the
        // single-delete branch is chosen.
        if (!ReminderUtils.nvl(activity.payFlag).equals("") && !ReminderUtils.nvl(activity.groupIdx).equals("")) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            // 레이아웃 inflate

            final View  layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            // 레이아웃에 있는 뷰의 참조 찾고 이벤트 처리
            final TextView tv_title =  layout.findViewById(R.id.tv_title);
            final TextView tv_btn1 =  layout.findViewById(R.id.tv_btn1);
            final TextView tv_btn2 =  layout.findViewById(R.id.tv_btn2);
            final TextView tv_btn3 =  layout.findViewById(R.id.tv_btn3);
            final TextView tv_btn4 =  layout.findViewById(R.id.tv_btn4);
            final LinearLayout ll_body = layout.findViewById(R.id.ll_body);
            // The body is recoloured white only when its background is a GradientDrawable. Any
            // other drawable type, or a missing ll_body, throws inside this block; the exception
            // is swallowed and the layout keeps its own background.
            try {
                GradientDrawable bgShape = (GradientDrawable) ll_body.getBackground();
                bgShape.setColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {}

            // Every text view gets the app font, including tv_btn4, which is hidden further down.
            ReminderUtils.setFontType(activity, tv_title);
            ReminderUtils.setFontType(activity, tv_btn1);
            ReminderUtils.setFontType(activity, tv_btn2);
            ReminderUtils.setFontType(activity, tv_btn3);
            ReminderUtils.setFontType(activity, tv_btn4);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppDialog);
            alertDialog.setView(layout);
            activity.exitDialog = alertDialog.create();
            activity.exitDialog.show();
            activity.exitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Any exception from these window tweaks is swallowed, so the dialog stays shown with
            // whatever background and title state it already has.
            try {
                activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            } catch (Exception e) {}

            tv_title.setText(R.string.delete_alert_msg);
            tv_btn1.setText(R.string.installment_all_delete);
            tv_btn2.setText(R.string.installment_delete);
            tv_btn3.setText(R.string.cancel);
            // Only three buttons are used in the instalment form, so the fourth is hidden.
            tv_btn4.setVisibility(View.GONE);

            // Each button gets a new listener that holds the same activity; the deletion each one
            // performs is defined in those listener classes.
            tv_btn1.setOnClickListener(new LedgerDetailDeleteListener2(activity));
            tv_btn2.setOnClickListener(new LedgerDetailDeleteClickListener(activity));
            tv_btn3.setOnClickListener(new LedgerDetailDialogCancelListener(activity));

        } else {
            // The single-entry form repeats the same dialog setup; only the texts and the wired
            // buttons differ.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            // 레이아웃 inflate

            final View  layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            // 레이아웃에 있는 뷰의 참조 찾고 이벤트 처리
            final TextView tv_title =  layout.findViewById(R.id.tv_title);
            final TextView tv_btn1 =  layout.findViewById(R.id.tv_btn1);
            final TextView tv_btn2 =  layout.findViewById(R.id.tv_btn2);
            final TextView tv_btn3 =  layout.findViewById(R.id.tv_btn3);
            final TextView tv_btn4 =  layout.findViewById(R.id.tv_btn4);
            final LinearLayout ll_body = layout.findViewById(R.id.ll_body);
            try {
                GradientDrawable bgShape = (GradientDrawable) ll_body.getBackground();
                bgShape.setColor(Color.parseColor("#ffffff"));
            } catch (Exception e) {}

            ReminderUtils.setFontType(activity, tv_title);
            ReminderUtils.setFontType(activity, tv_btn1);
            ReminderUtils.setFontType(activity, tv_btn2);
            ReminderUtils.setFontType(activity, tv_btn3);
            ReminderUtils.setFontType(activity, tv_btn4);

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppDialog);
            alertDialog.setView(layout);
            activity.exitDialog = alertDialog.create();
            activity.exitDialog.show();
            activity.exitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            try {
                activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            } catch (Exception e) {}

            // Only two buttons stay visible here, delete and cancel, so buttons 3 and 4 are
            // hidden.
            tv_title.setText(R.string.del_msg);
            tv_btn1.setText(R.string.installment_delete);
            tv_btn2.setText(R.string.cancel);
            tv_btn3.setVisibility(View.GONE);
            tv_btn4.setVisibility(View.GONE);

            tv_btn1.setOnClickListener(new LedgerDetailDeleteListener(activity));

            // Cancel uses the same cancel listener class as the instalment form.
            tv_btn2.setOnClickListener(new LedgerDetailDialogCancelListener(activity));
        }
    }
}
