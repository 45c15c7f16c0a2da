/*
 * Validates and saves BudgetEditActivity's budget form on a save click, reading and overwriting
 * the activity's public fields. Checks run in order: date range, name, amount, then decimal
 * places, and each failed check returns early. An existing budget (budgetIdx > 0) takes one of
 * three paths: it is updated as a one-off, updated as a monthly repeat on the same day, or deleted
 * with its ledger's budgets and saved again when the repeat day changed. A new budget goes to
 * saveBudget, after a confirm dialog if it repeats and the ledger already has budgets in use.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.LogUtil;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetSaveClickListener implements View.OnClickListener
{
    /**
     * Activity whose fields serve as both the form input and the values written back for saving.
     */
    public final BudgetEditActivity activity;

    public BudgetSaveClickListener(BudgetEditActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        // Only a result of 0 stops the save, with the end-date message; 1, 2 and any other value
        // go on to the field checks.
        int dateCheck = StringUtil.dateCompare(activity.startDate, activity.endDate);
        if (dateCheck == 1 || dateCheck == 2)
        {
            //else 있어야 되지만 dateCheck -1 일때는 무시
        }
        else if (dateCheck == 0)
        {
            StringUtil.showToast(activity, activity.getString(R.string.end_date_over), Toast.LENGTH_SHORT);
            return;
        }

        // 분류이름 입력 체크
        if (LogUtil.textEquals(activity.nameEdit, ""))
        {
            // An empty name is flagged by tinting the hint with the error color and moving focus
            // there, and nothing is saved.
            activity.nameEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.nameEdit.requestFocus();
            try
            {
                // Posted to the handler so the keyboard request runs after this click handler
                // returns, once focus has moved; a failure is ignored because the save is already
                // abandoned.
                activity.handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(activity.nameEdit, 0);
                    }
                }, 0);
            }
            catch (Exception ex)
            {
            }
            return;
        }
        // 예산금액 입력 체크
        if (ReminderUtils.nvl(activity.budgetEdit.getText().toString()).equals(""))
        {
            // Same flagging as for the name: an empty or null amount gets the error hint color,
            // focus and the keyboard, and the save stops.
            activity.budgetEdit.setHintTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
            activity.budgetEdit.requestFocus();
            try
            {
                activity.handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(activity.budgetEdit, 0);
                    }
                }, 0);
            }
            catch (Exception ex)
            {
            }
            return;
        }
        try
        {
            // Allows at most two decimal places. A zero fraction is dropped from the field, so
            // "1500.00" becomes "1500". "1500.5" is kept, and "1500.123" stops the save with the
            // limit message.
            if (activity.budgetEdit.getText().toString().indexOf(".") > -1)
            {
                String[] numSpl = activity.budgetEdit.getText().toString().split("[.]");
                // Input ending in a dot, such as "1500.", splits into a single part and passes
                // unchanged.
                if (numSpl.length > 1)
                {
                    String botPart = numSpl[1];
                    if (ReminderUtils.nvl(botPart).length() <= 2)
                    {
                        if (ReminderUtils.nvl(botPart).equals("0") || ReminderUtils.nvl(botPart).equals("00"))
                        {
                            activity.budgetEdit.setText(numSpl[0]);
                        }
                    }
                    else
                    {
                        StringUtil.showToast(activity, activity.getString(R.string.decimal_limit_msg), Toast.LENGTH_SHORT);
                        activity.budgetEdit.requestFocus();
                        try
                        {
                            activity.handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(activity.budgetEdit, 0);
                                }
                            }, 0);
                        }
                        catch (Exception ex)
                        {
                        }
                        return;
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }

        // An empty repeat day becomes 0, and a non-empty one has to be all digits for parseInt.
        int repeatDay = !ReminderUtils.nvl(activity.repeatDay).equals("") ? Integer.parseInt(activity.repeatDay) : 0;
        // Read after the decimal trim above, so a dropped zero fraction is already gone; commas
        // are stripped, so "1,500" is stored as "1500".
        String budget = ReminderUtils.nvl(activity.budgetEdit.getText().toString()).replaceAll(",", "").trim();
        // 수정 처리
        if (activity.budgetIdx > 0)
        {
            // Name and amount are set first because the first two branches below write budgetItem
            // as a whole.
            activity.budgetItem.data4 = LogUtil.textOf(activity.nameEdit);
            activity.budgetItem.data5 = budget;
            // 1. 반복 여부 없거나 비활성시 -> 해당 분류의 반복예산 값 삭제
            if (!activity.repeatChecked)
            {
                // One-off budget: the chosen dates are kept and the repeat fields data10 to data12
                // are blanked. repeatDay is emptied so the result intent reports no repeat day.
                activity.budgetItem.data6 = activity.startDate;
                activity.budgetItem.data7 = activity.endDate;
                activity.budgetItem.data10 = "";
                activity.budgetItem.data11 = "";
                activity.budgetItem.data12 = "";
                activity.repeatDay = "";
                // data9 gets the current time stamp before the row is written.
                activity.budgetItem.data9 = StringUtil.dtCurrent();
                activity.budgetDatabase.budgetUpdate(activity.budgetItem);
                // 반복데이타 삭제 처리
                if (activity.repeatInitiallyChecked && !activity.repeatChecked)
                {
                    // repeatChecked is false here, so the ledger's repeat data is cleared only
                    // when the budget was repeating when the screen opened.
                    activity.budgetDatabase.setBudgetRepeatClear(activity.ledgerIdx + "");
                }
                StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
                // The caller receives the saved range, name, amount, index and repeat day under
                // these keys.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("startDate", activity.startDate);
                resultIntent.putExtra("endDate", activity.endDate);
                resultIntent.putExtra("name", activity.budgetItem.data4);
                resultIntent.putExtra("budget", activity.budgetItem.data5);
                resultIntent.putExtra("budgetIdx", activity.budgetIdx);
                resultIntent.putExtra("repeatDay", activity.repeatDay);
                // setResult comes before finish so the result reaches the caller; the transition
                // call after finish swaps the closing animation for a fade.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            // 2. 매달 반복 예산으로 수정할 경우, 기존 반복일자가 동일한 경우 기본값에 반복월 기록 처리
            else if (ReminderUtils.nvl(activity.repeatDay).equals(ReminderUtils.nvl(activity.initialRepeatDay)))
            {
                // Same repeat day as before: the period is rebuilt from activity.date. The start
                // is that date's year and month from appendCalendarFields, then a dash and the
                // repeat day formatted by dateNotiFormat.
                Calendar cal = ReminderUtils.getDateCal(activity.date);
                StringBuilder startBuilder = new StringBuilder();
                LogUtil.appendCalendarFields(cal, Calendar.YEAR, startBuilder, "-", Calendar.MONTH, 1);
                activity.startDate = startBuilder.append("-").append(StringUtil.dateNotiFormat(activity.repeatDay)).toString();
                // 반복 시작, 종료 날짜 계산 처리
                if (repeatDay == 1)
                {
                    StringBuilder endBuilder = new StringBuilder();
                    LogUtil.appendCalendarFields(cal, Calendar.YEAR, endBuilder, "-", Calendar.MONTH, 1);
                    activity.endDate = endBuilder.append("-")
                            .append(ReminderUtils.getMonthLastDay(cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1))).toString();
                }
                else
                {
                    // Any other repeat day ends on the day before it, moved on by
                    // getNextMonthDate; for repeat day 15 the end is built from day 14.
                    StringBuilder endBuilder = new StringBuilder();
                    LogUtil.appendCalendarFields(cal, Calendar.YEAR, endBuilder, "-", Calendar.MONTH, 1);
                    activity.endDate = endBuilder.append("-").append(StringUtil.dateNotiFormat((repeatDay - 1))).toString();
                    activity.endDate = StringUtil.getNextMonthDate(activity.endDate);
                }
                activity.budgetItem.data6 = activity.startDate;
                activity.budgetItem.data7 = activity.endDate;
                // Marks the row as a monthly repeat on repeatDay.
                activity.budgetItem.data10 = "Y";
                activity.budgetItem.data11 = "MONTH";
                activity.budgetItem.data12 = LogUtil.concat(new StringBuilder(), activity.repeatDay, "");

                activity.budgetItem.data9 = StringUtil.dtCurrent();
                activity.budgetDatabase.budgetUpdate(activity.budgetItem);
                // 반복데이타 삭제 처리
                if (activity.repeatInitiallyChecked && !activity.repeatChecked)
                {
                    activity.budgetDatabase.setBudgetRepeatClear(activity.ledgerIdx + "");
                }
                StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("startDate", activity.startDate);
                resultIntent.putExtra("endDate", activity.endDate);
                resultIntent.putExtra("name", activity.budgetItem.data4);
                resultIntent.putExtra("budget", activity.budgetItem.data5);
                resultIntent.putExtra("budgetIdx", activity.budgetIdx);
                resultIntent.putExtra("repeatDay", activity.repeatDay);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            // 3. 매달 반복 예산으로 수정할 경우, 기존 반복일자와 수정될 반복일자가 다른 경우 -> 기존데이타 삭제후 신규 추가 처리
            else
            {
                // Changed repeat day: the ledger's budget start date is read before its budgets
                // are deleted. It is then set as activity.date, so saveBudget, which receives the
                // activity, rebuilds the budget from that date.
                String startDate = activity.budgetDatabase.ledgerBudgetStartDate(activity.ledgerIdx);
                ArrayList<Integer> budgetIdxList = activity.budgetDatabase.getAllBudget_LedgerIdx(activity.ledgerIdx);
                // 기존 관련 데이타 삭제
                activity.budgetDatabase.budgetAllDelete(budgetIdxList);
                activity.date = startDate;
                BudgetEditActivity.saveBudget(activity, budget, repeatDay);
            }
        }
        // 신규 등록시 처리 -> 반복 데이타 적용건 있는지 체크후 경고 표시
        else
        {
            // New budget: a repeating budget on a ledger that already has budgets in use needs
            // confirmation, because confirming clears that ledger's repeat data.
            int budgetUseCount = activity.budgetDatabase.budgetUseCount(activity.ledgerIdx);
            if (activity.repeatChecked && budgetUseCount > 0)
            {
                PhotoItem listItem = activity.budgetDatabase.getLastBudgetRepeatDate(activity.ledgerIdx);
                String remainBudgetDate = "";
                // Shows the last repeat range with dashes turned into dots, wrapped as "(start ~
                // end)"; without a row the range line stays empty.
                if (listItem != null)
                {
                    remainBudgetDate = LogUtil.newBuilder("(")
                            .append(ReminderUtils.nvl(listItem.data1).replaceAll("-", "."))
                            .append(" ~ ")
                            .append(ReminderUtils.nvl(listItem.data2).replaceAll("-", "."))
                            .append(")").toString();
                }
                String msg = activity.getResources().getString(R.string.ledger_budget_repeate_use_msg) + "\n" + remainBudgetDate + "\n\n" + activity.getResources().getString(R.string.ledger_budget_repeate_use_msg2);
                new AlertDialog.Builder(activity, R.style.AppDialog).setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // 관련 반복데이타 삭제 후 저장
                        activity.budgetDatabase.setBudgetRepeatClear(activity.ledgerIdx + "");
                        // Clearing runs before saving, and the handler uses the budget and
                        // repeatDay values captured when the dialog opened.
                        BudgetEditActivity.saveBudget(activity, budget, repeatDay);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    // Cancel saves nothing and leaves the screen open.
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                }).show();
            }
            else
            {
                // A non-repeating budget, or one on a ledger with no budgets in use, is saved
                // without asking.
                BudgetEditActivity.saveBudget(activity, budget, repeatDay);
            }
        }
    }
}
