/*
 * Save handler for a ledger detail entry. It checks the title, amount, in/out choice and payment
 * choice in that order, stops at the first failure and marks the field that failed. It then
 * branches on whether the entry already exists. For an existing entry it either asks how to apply
 * the change to an installment series, through a custom three-button dialog or an alert, or saves
 * directly. For a new entry it inserts one row or repeating rows, stores the chosen categories in
 * the "ledgerOption" preferences and finishes the activity. The dialogs pass the follow-up work to
 * other listeners, which read activity fields set here, such as exitDialog, startDate, year, month
 * and day.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import java.util.Calendar;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class LedgerDetailSaveListener2 implements View.OnClickListener {

    public final LedgerDetailEditActivity activity;

    public LedgerDetailSaveListener2(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)     {

        try {
            // Simulates a tap on the name filter layout before validation runs. Any exception it
            // throws is ignored, so saving continues.
            activity.nameFilterLayout.performClick();
        } catch (Exception e) {}

        // A blank title turns its hint red and focuses the field. It also posts a keyboard
        // runnable with zero delay, so the runnable runs after this click finishes, and nothing is
        // saved.
        if(ReminderUtils.nvl(activity.titleEdit.getText().toString()).equals("")) {

            activity.titleEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.titleEdit.requestFocus();

            try {
                activity.mainHandler.postDelayed(new LedgerDetailKeyboardRunnable(activity), 0);
            } catch (Exception e) {}

            return;

        }

        // A blank amount is flagged the same way, and the activity's static helper moves focus to
        // the amount field.
        if(ReminderUtils.nvl(activity.moneyEdit.getText().toString()).equals("")) {

            activity.moneyEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));

            LedgerDetailEditActivity.requestMoneyFocus(activity);

            return;

        }

        try {

            // For amounts with a decimal point, more than two digits after the first point are
            // rejected with a toast. "12.0" and "12.00" are rewritten as "12", and "12.5" is kept
            // as it is. "12." splits into one element and is skipped. The regex class "[.]" is
            // needed because a bare "." would match every character.
            if(activity.moneyEdit.getText().toString().indexOf(".")>-1) {

                String[] array = activity.moneyEdit.getText().toString().split("[.]");

                if(array.length > 1) {

                    String after_str = array[1];

                    if(ReminderUtils.nvl(after_str).length() > 2) {

                        StringUtil.showToast(activity, activity.getString(R.string.decimal_limit_msg), Toast.LENGTH_SHORT);

                        LedgerDetailEditActivity.requestMoneyFocus(activity);

                        return;

                    } else {

                        if(ReminderUtils.nvl(after_str).equals("0") || ReminderUtils.nvl(after_str).equals("00")) {
                            activity.moneyEdit.setText(array[0]);
                        }

                    }

                }

            }

        } catch (Exception e) {}

        // A zero inoutIdx stops the save and turns the in/out title red. The same rule applies to
        // payIdx and the payment title below.
        if(activity.inoutIdx == 0)  {

            activity.inoutTitleText.setTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));

            return;

        }

        if(activity.payIdx == 0)  {

            activity.payTitleText.setTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));

            return;

        }

        // Reached only after every check has passed, so failed fields keep the keyboard available.
        activity.hideKeyboard();

        // A detailIdx above zero takes the update path for an existing entry. Zero or less inserts
        // a new entry.
        if(activity.detailIdx > 0) {

            if(!ReminderUtils.nvl(activity.monthlyTotalPrice).equals("")) {

                // The entry has a monthly total now but had none originally. A confirmation is
                // shown and the method returns, leaving the outcome to that dialog's listeners.
                if(ReminderUtils.nvl(activity.originalMonthlyTotal).equals("")) {

                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(R.string.installment_item_add_msg)
                            .setPositiveButton(R.string.ok, new LedgerDetailDeleteConfirmListener2(activity))
                            .setNegativeButton(R.string.cancel, new LedgerDetailEditNoopListener(activity))
                            .show();

                    return;

                }

                // Both totals are set, so a custom dialog offers three choices: update the whole
                // installment series, update only this item, or cancel.
                LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View contextView = factory.inflate(R.layout.select_monthly_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                TextView tv_title = contextView.findViewById(R.id.tv_title);
                TextView tv_btn1 = contextView.findViewById(R.id.tv_btn1);
                TextView tv_btn2 = contextView.findViewById(R.id.tv_btn2);
                TextView tv_btn3 = contextView.findViewById(R.id.tv_btn3);
                TextView tv_btn_sub1 = contextView.findViewById(R.id.tv_btn_sub1);

                LinearLayout ll_body = contextView.findViewById(R.id.ll_body);

                // The body background is cast to a GradientDrawable. If the cast fails, the layout
                // keeps its default background.
                try { ((GradientDrawable) ll_body.getBackground()).setColor(Color.parseColor("#" + "ffffff")); } catch (Exception e) {}

                ReminderUtils.setFontType(activity, tv_title);
                ReminderUtils.setFontType(activity, tv_btn1);
                ReminderUtils.setFontType(activity, tv_btn2);
                ReminderUtils.setFontType(activity, tv_btn3);
                ReminderUtils.setFontType(activity, tv_btn_sub1);

                final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);

                builder.setView(contextView);

                // Stored on the activity so the button listeners and the cancel listener can
                // dismiss this same dialog.
                activity.exitDialog = builder.create();

                //키보드 자동으로 업
                activity.exitDialog.show();
                activity.exitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                //창 배경 투명 처리(이 속성을 적용하지 않으면 사각형 배경이 보일 수 있음)
                try {
                    activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    activity.exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {}

                String dateFormat = StringUtil.getTitleDateFormat(activity, activity.language, activity.currentDate, 0, activity.dateNotiType);
                String subTitle = "(" + activity.getResources().getString(R.string.ledger_monthly_start_date_update) + ": " + dateFormat + ")";
                // The series start date is reset to the date being edited, and year, month and day
                // are split out of it for the follow-up listeners. Calendar.MONTH is zero-based,
                // so March is stored as 2.
                activity.startDate = activity.currentDate;

                Calendar cal = ReminderUtils.getDateCal(activity.startDate);

                activity.year = cal.get(Calendar.YEAR);
                activity.month = cal.get(Calendar.MONTH);
                activity.day = cal.get(Calendar.DAY_OF_MONTH);

                tv_title.setText(R.string.update_alert_msg);
                tv_btn1.setText(activity.getResources().getString(R.string.installment_all_update));
                tv_btn2.setText(R.string.installment_update);
                tv_btn3.setText(R.string.cancel);
                tv_btn_sub1.setText(subTitle);

                // When originalLedgerIdx is set and differs from ledgerIdx, the
                // update-this-item-only button is hidden, leaving only update-all and cancel.
                if(activity.originalLedgerIdx > 0) {

                    if(activity.originalLedgerIdx != activity.ledgerIdx) {

                        tv_btn2.setVisibility(View.GONE);

                    }

                }

                tv_btn1.setOnClickListener(new LedgerDetailSaveListener(activity));
                tv_btn2.setOnClickListener(new LedgerDetailEditSaveListener(activity));
                tv_btn3.setOnClickListener(new LedgerDetailEditCancelListener(activity));

            } else {

                // Without a monthly total, an entry that never had one is saved directly. An entry
                // that had one first shows the installment delete confirmation.
                if(ReminderUtils.nvl(activity.originalMonthlyTotal).equals("")) {

                    LedgerDetailEditActivity.saveEntry(activity);

                } else {

                    new AlertDialog.Builder(activity, R.style.AppDialog)
                            .setMessage(R.string.installment_item_delete_msg)
                            .setPositiveButton(R.string.ok, new LedgerDetailDeleteConfirmListener(activity))
                            .setNegativeButton(R.string.cancel, new LedgerDetailEditDialogListener(activity))
                            .show();

                }

            }

        } else {

            // New entry. A monthly total inserts repeating entries starting at currentDate;
            // otherwise a single entry is inserted.
            if(!ReminderUtils.nvl(activity.monthlyTotalPrice).equals("")) {

                LedgerDetailEditActivity.insertRepeatingEntries(activity, activity.currentDate, false);

            } else {

                LedgerDetailEditActivity.insertSingleEntry(activity, activity.currentDate, false);

            }

            // The chosen in/out and payment selections are saved under "ledgerOption". commit()
            // writes synchronously, so they are stored before the activity finishes.
            SharedPreferences ledgerPref = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor ledgerEdit = ledgerPref.edit();

            ledgerEdit.putInt("inoutIdx", activity.inoutIdx);
            ledgerEdit.putInt("payIdx", activity.payIdx);
            ledgerEdit.putString("inoutName", activity.inoutName);
            ledgerEdit.putString("payName", activity.payName);
            ledgerEdit.putString("inoutFlag", activity.inoutFlag);
            ledgerEdit.commit();

            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

            activity.widgetUpdate();

            // When opened from a notification, it starts MainActivity with extras marking a ledger
            // add, adds the date only when also opened from a widget, and finishes with no
            // animation.
            if(activity.fromNotification) {

                Intent goMain = new Intent(activity, MainActivity.class);
                goMain.putExtra("isNotiHome", true);
                goMain.putExtra("isNotiLedgerAdd", true);

                if(activity.isWidget) {
                    goMain.putExtra("ledgerDate", activity.currentDate);
                }

                activity.startActivity(goMain);
                activity.finish();
                activity.overridePendingTransition(0, 0);

            } else {

                // For a copy, the shared app object records the inserted date, but only if that
                // object exists.
                if(activity.isCopy) {

                    if(activity.app != null) {
                        activity.app.ledgerCopyInserDate = activity.currentDate;
                    }

                }

                // Otherwise the caller receives RESULT_OK with the saved date under "date".
                Intent intent = new Intent();
                intent.putExtra("date", activity.currentDate);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

            }

        }

    }

}
