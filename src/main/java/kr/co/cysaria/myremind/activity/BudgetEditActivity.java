/*
 * Screen for creating or editing one budget of a ledger. It holds a name, an amount, a start and
 * end date, and an optional monthly repeat day. onCreate fills the form from one of three sources:
 * a stored budget looked up by budgetIdx, a PhotoItem passed in the intent, or a default period
 * covering the whole month of the "date" extra. It then gives every click, focus, key and text
 * event to a listener object built with this activity, so the public fields are the state those
 * listeners read and change. saveBudget turns that state into a PhotoItem. It writes the item to
 * RemindDao only when ledgerIdx is positive, and it always finishes with a RESULT_OK intent
 * carrying the final values.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.BaseActivity;
import app.listeners.BudgetAmountFocusListener;
import app.listeners.BudgetCheckClickListener;
import app.listeners.BudgetDatePickClick;
import app.listeners.BudgetDatePickerClickListener;
import app.listeners.BudgetDeleteClickListener;
import app.listeners.BudgetEditBackListener;
import app.listeners.BudgetEditCloseClickListener;
import app.listeners.BudgetEditCloseListener;
import app.listeners.BudgetEditCloseListener2;
import app.listeners.BudgetEditForwardClickListener;
import app.listeners.BudgetEditListClickListener;
import app.listeners.BudgetEditTouchListener;
import app.listeners.BudgetEditActionListener;
import app.listeners.BudgetHintColorWatcher;
import app.listeners.BudgetRepeatDateClickListener;
import app.listeners.BudgetSaveClickListener;
import app.listeners.ColorHintTextWatcher;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.Calendar;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class BudgetEditActivity extends BaseActivity {

    public LinearLayout topLayout, leftLayout, rightLayout, bottomLayout;
    public EditText nameEdit;
    public BackPressEditText budgetEdit;
    public TextView okButton, titleView;
    public TextView startDateNameView, startDateView;
    public TextView endDateNameView, endDateView;
    public TextView dateErrorView;
    public RelativeLayout deleteLayout, listLayout;
    public PhotoItem budgetItem = null;
    /**
     * Month fields hold Calendar.MONTH values, which start at zero (March is 2), while the date
     * strings carry month + 1.
     */
    public int startYear = 0, startMonth = 0, startDay = 0;
    public int endYear = 0, endMonth = 0, endDay = 0;
    /**
     * locale keeps only the language code of the first configured locale. startDate and endDate
     * are the year-month-day strings that are shown and saved.
     */
    public String locale = "", startDate = "", endDate = "";
    /**
     * budgetIdx 0 means no stored budget is being edited.
     */
    public int budgetIdx = 0, ledgerIdx = 0, dateNotiType;
    public RelativeLayout checkLayout;
    public ImageView checkImage;
    public TextView checkText;
    public LinearLayout repeatLayout;
    public TextView repeatText;
    public LinearLayout repeatDateLayout;
    public TextView repeatDateText;
    public LinearLayout dateLayout;
    public boolean repeatChecked = false;
    /**
     * Set together with repeatChecked when the loaded budget already repeats, so listeners can
     * compare the current choice with the stored one.
     */
    public boolean repeatInitiallyChecked = false; // 초기 반복 상태 (DB에서 읽어온 값)
    /**
     * Day of month on which each repeating period starts, kept as a string. It stays "1" unless a
     * loaded budget or a listener changes it.
     */
    public String repeatDay = "1";
    /**
     * Reference date from the intent. It decides the default month and, in repeat mode, the month
     * saveBudget builds the period in.
     */
    public String date = "";
    public String initialRepeatDay = ""; // 초기 반복일 (DB에서 읽어온 값)
    /**
     * Main-thread handler used to show the keyboard after a short delay.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public RemindDao budgetDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_budget_edit);

        MyRemindApplication mrapp = (MyRemindApplication)getApplication();
        Intent intent = getIntent();
        // A missing extra gives 0, which sends onCreate to the new-budget branches below.
        budgetIdx = intent.getIntExtra("budgetIdx", 0);
        ledgerIdx = intent.getIntExtra("ledgerIdx", 0);
        // Read here but used only when budgetIdx is 0.
        PhotoItem budget = (PhotoItem)intent.getSerializableExtra("budgetSaveItem");
        date = intent.getStringExtra("date");

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        leftLayout = (LinearLayout)findViewById(R.id.ll_left);
        rightLayout = (LinearLayout)findViewById(R.id.ll_right);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        nameEdit = (EditText)findViewById(R.id.et_name);
        budgetEdit = (BackPressEditText)findViewById(R.id.et_budget);
        okButton = (TextView)findViewById(R.id.tv_ok);
        titleView = (TextView)findViewById(R.id.tv_title);
        startDateNameView = (TextView)findViewById(R.id.tv_start_date_name);
        startDateView = (TextView)findViewById(R.id.tv_s_date);
        endDateNameView = (TextView)findViewById(R.id.tv_end_date_name);
        endDateView = (TextView)findViewById(R.id.tv_e_date);
        dateErrorView = (TextView)findViewById(R.id.tv_date_error);
        deleteLayout = (RelativeLayout)findViewById(R.id.rl_delete);
        ImageView deleteImage = (ImageView)findViewById(R.id.iv_delete);
        TextView dashText = (TextView)findViewById(R.id.tv_dash);
        LinearLayout endDateLayout = (LinearLayout)findViewById(R.id.ll_end_date);
        LinearLayout space2Layout = (LinearLayout)findViewById(R.id.ll_space2);
        LinearLayout space1Layout = (LinearLayout)findViewById(R.id.ll_space1);
        checkLayout = (RelativeLayout)findViewById(R.id.rl_check);
        checkImage = (ImageView)findViewById(R.id.iv_check);
        checkText = (TextView)findViewById(R.id.tv_check);
        repeatLayout = (LinearLayout)findViewById(R.id.ll_repeat);
        repeatText = (TextView)findViewById(R.id.tv_repeat);
        repeatDateLayout = (LinearLayout)findViewById(R.id.ll_repeat_date);
        repeatDateText = (TextView)findViewById(R.id.tv_repeat_date);
        ImageView repeatImage = (ImageView)findViewById(R.id.iv_repeat_date);
        dateLayout = (LinearLayout)findViewById(R.id.ll_date);
        listLayout = (RelativeLayout)findViewById(R.id.rl_list);
        ImageView listImage = (ImageView)findViewById(R.id.iv_list);

        // 뒤로가기 시 금액 포맷
        budgetEdit.setOnBackPressListener(backPressListener);

        budgetDatabase = new RemindDao(BudgetEditActivity.this);

        Configuration conf = this.getApplicationContext().getResources().getConfiguration();
        Locale loc = conf.getLocales().get(0);
        locale = loc.getLanguage();

        AppSettings appSettings = AppSettings.getInstance();
        dateNotiType = appSettings.dateNotiType;

        // 예산 등록 개수 체크
        AppSettings setting = AppSettings.getInstance();

        // The list button stays hidden until the ledger already has at least one budget.
        if (budgetDatabase.budgetCount(ledgerIdx) > 0) {
            listLayout.setVisibility(View.VISIBLE);
        }

        // Editing a stored budget. If the lookup returns null, no field is filled, the dates stay
        // empty and the delete button stays hidden.
        if (budgetIdx > 0) {
            budgetItem = budgetDatabase.getBudgetInfo(budgetIdx);

            if (budgetItem != null) {
                // Field mapping matches saveBudget: data4 name, data5 amount, data6 and data7
                // start and end, data10 "Y" for repeat, data12 repeat day.
                nameEdit.setText(ReminderUtils.nvl(budgetItem.data4));
                budgetEdit.setText(StringUtil.toMoneyFormat(budgetItem.data5));
                startDate = ReminderUtils.nvl(budgetItem.data6);
                endDate = ReminderUtils.nvl(budgetItem.data7);
                Calendar startCal = ReminderUtils.getDateCal(startDate);
                startYear = startCal.get(Calendar.YEAR);
                startMonth = startCal.get(Calendar.MONTH);
                startDay = startCal.get(Calendar.DAY_OF_MONTH);
                Calendar endCal = ReminderUtils.getDateCal(endDate);
                endYear = endCal.get(Calendar.YEAR);
                endMonth = endCal.get(Calendar.MONTH);
                endDay = endCal.get(Calendar.DAY_OF_MONTH);
                updateStartDateView();
                updateEndDateView();

                // In repeat mode the explicit date row is hidden and the repeat-day row is shown
                // instead. Any value other than "Y", including null, leaves repeat off.
                if (ReminderUtils.nvl(budgetItem.data10).equals("Y")) {
                    repeatChecked = true;
                    repeatInitiallyChecked = true;
                    repeatDay = ReminderUtils.nvl(budgetItem.data12);
                    repeatDateText.setText(repeatDay);
                    checkImage.setImageResource(R.drawable.check_on);
                    repeatLayout.setVisibility(View.VISIBLE);
                    dateLayout.setVisibility(View.GONE);
                    // Recorded only for a stored budget. A budget passed in the intent leaves
                    // initialRepeatDay empty.
                    initialRepeatDay = repeatDay; // 초기 반복일 저장
                }

                deleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Item passed by the caller, in the same shape saveBudget returns under the
            // "budgetSaveItem" extra when it does not write to the database.
            if (budget != null) {
                try {
                    nameEdit.setText(ReminderUtils.nvl(budget.data4));
                    budgetEdit.setText(StringUtil.toMoneyFormat(budget.data5));
                    startDate = ReminderUtils.nvl(budget.data6);
                    endDate = ReminderUtils.nvl(budget.data7);
                    Calendar startCal = ReminderUtils.getDateCal(startDate);
                    startYear = startCal.get(Calendar.YEAR);
                    startMonth = startCal.get(Calendar.MONTH);
                    startDay = startCal.get(Calendar.DAY_OF_MONTH);
                    Calendar endCal = ReminderUtils.getDateCal(endDate);
                    endYear = endCal.get(Calendar.YEAR);
                    endMonth = endCal.get(Calendar.MONTH);
                    endDay = endCal.get(Calendar.DAY_OF_MONTH);
                    updateStartDateView();
                    updateEndDateView();

                    if (ReminderUtils.nvl(budget.data10).equals("Y")) {
                        repeatChecked = true;
                        repeatInitiallyChecked = true;
                        repeatDay = ReminderUtils.nvl(budget.data12);
                        repeatDateText.setText(repeatDay);
                        checkImage.setImageResource(R.drawable.check_on);
                        repeatLayout.setVisibility(View.VISIBLE);
                        dateLayout.setVisibility(View.GONE);
                    }

                    // Delete is offered for a passed-in item too, not only for a stored one.
                    deleteLayout.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                    Calendar calNow = Calendar.getInstance();

                    // Calendar.MONTH + 1 turns the zero-based month into the calendar month, for
                    // example 2 into 3 for March.
                    startDate = calNow.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calNow.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(1);
                    Calendar startCal = ReminderUtils.getDateCal(startDate);
                    startYear = startCal.get(Calendar.YEAR);
                    startMonth = startCal.get(Calendar.MONTH);
                    startDay = startCal.get(Calendar.DAY_OF_MONTH);
                    updateStartDateView();

                    endDate = calNow.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calNow.get(Calendar.MONTH) + 1) + "-" + ReminderUtils.getMonthLastDay(calNow.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calNow.get(Calendar.MONTH) + 1));
                    Calendar endCal = ReminderUtils.getDateCal(endDate);
                    endYear = endCal.get(Calendar.YEAR);
                    endMonth = endCal.get(Calendar.MONTH);
                    endDay = endCal.get(Calendar.DAY_OF_MONTH);
                    updateEndDateView();
                }
            } else {
                // New budget with nothing passed in. The period is the whole month that contains
                // the "date" extra, built the same way as the fallback above but from that date
                // instead of today.
                Calendar dateCal2 = ReminderUtils.getDateCal(date);
                startDate = dateCal2.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal2.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(1);
                Calendar startCal = ReminderUtils.getDateCal(startDate);
                startYear = startCal.get(Calendar.YEAR);
                startMonth = startCal.get(Calendar.MONTH);
                startDay = startCal.get(Calendar.DAY_OF_MONTH);
                updateStartDateView();

                endDate = dateCal2.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal2.get(Calendar.MONTH) + 1) + "-" + ReminderUtils.getMonthLastDay(dateCal2.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal2.get(Calendar.MONTH) + 1));
                Calendar endCal = ReminderUtils.getDateCal(endDate);
                endYear = endCal.get(Calendar.YEAR);
                endMonth = endCal.get(Calendar.MONTH);
                endDay = endCal.get(Calendar.DAY_OF_MONTH);
                updateEndDateView();
            }
        }

        // The keyboard request is posted 100 ms later on the main looper rather than made
        // directly, so it runs after onCreate has returned.
        nameEdit.requestFocus();
        try {
            Runnable showKeyboardRunnable = new Runnable() {
                @Override
                public void run() {
                    InputMethodManager showKeyboard = (InputMethodManager)BudgetEditActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    showKeyboard.showSoftInput(nameEdit, 0);
                }
            };
            handler.postDelayed(showKeyboardRunnable, 100); // 숫자는 딜레이 시간("밀리세컨드"단위)
        } catch (Exception ignored) {}

        // 리스트
        listLayout.setOnClickListener(new BudgetEditListClickListener(this));
        // 예산 반복 체크
        checkLayout.setOnClickListener(new BudgetCheckClickListener(this));
        // The label has its own listener, separate from the check box area.
        checkText.setOnClickListener(new BudgetEditForwardClickListener(this));
        // 반복 일자 선택
        repeatDateLayout.setOnClickListener(new BudgetRepeatDateClickListener(this));
        // 닫기
        topLayout.setOnClickListener(new BudgetEditCloseListener(this));
        // Each margin area around the form, and the delete row, gets its own listener instance
        // bound to this activity.
        leftLayout.setOnClickListener(new BudgetEditBackListener(this));
        rightLayout.setOnClickListener(new BudgetEditCloseClickListener(this));
        bottomLayout.setOnClickListener(new BudgetEditCloseListener2(this));
        deleteLayout.setOnClickListener(new BudgetDeleteClickListener(this));
        // 저장
        okButton.setOnClickListener(new BudgetSaveClickListener(this));

        // Watchers that change hint colour as the name and amount text change.
        nameEdit.addTextChangedListener(new ColorHintTextWatcher(this));
        budgetEdit.addTextChangedListener(new BudgetHintColorWatcher(this));
        budgetEdit.setOnFocusChangeListener(new BudgetAmountFocusListener(this));
        budgetEdit.setOnEditorActionListener(new BudgetEditActionListener(this));
        // The amount field also reacts to focus loss, editor actions and touches, all through
        // listeners that share this activity's state.
        budgetEdit.setOnTouchListener(new BudgetEditTouchListener(this));
        // 시작일 선택
        startDateView.setOnClickListener(new BudgetDatePickerClickListener(this));
        // 종료일 선택
        endDateView.setOnClickListener(new BudgetDatePickClick(this));

        // Title in bold, every other text view in the regular app font.
        ReminderUtils.setFontTypeBold(this, titleView);
        ReminderUtils.setFontType(this, nameEdit);
        ReminderUtils.setFontType(this, budgetEdit);
        ReminderUtils.setFontType(this, okButton);
        ReminderUtils.setFontType(this, startDateNameView);
        ReminderUtils.setFontType(this, startDateView);
        ReminderUtils.setFontType(this, endDateNameView);
        ReminderUtils.setFontType(this, endDateView);
        ReminderUtils.setFontType(this, dateErrorView);
        ReminderUtils.setFontType(this, checkText);
        ReminderUtils.setFontType(this, repeatText);
        ReminderUtils.setFontType(this, repeatDateText);
    }

    // 뒤로가기 시 금액 포맷 처리
    public BackPressEditText.OnBackPressListener backPressListener = new BackPressEditText.OnBackPressListener() {
        @Override
        public void onBackPress() {
            formatBudgetInput(BudgetEditActivity.this);
        }
    };

    /**
     * Must be called after startDate changes. It shows startDate in the user's language and the
     * date style from AppSettings.
     */
    public final void updateStartDateView() {
        String startDate2 = StringUtil.getTitleDateFormat(BudgetEditActivity.this, locale, startDate, 0, dateNotiType);
        startDateView.setText(startDate2);
    }

    /**
     * Same as updateStartDateView, for endDate.
     */
    public final void updateEndDateView() {
        String endDate2 = StringUtil.getTitleDateFormat(BudgetEditActivity.this, locale, endDate, 0, dateNotiType);
        endDateView.setText(endDate2);
    }

    /**
     * Static so listeners can call it with the activity. It strips commas and reformats, so
     * "1,2345" becomes "12345" before toMoneyFormat. Empty input is left untouched.
     */
    public static void formatBudgetInput(BudgetEditActivity activity) {
        String budget = activity.budgetEdit.getText().toString().replaceAll(",", "");
        if (!ReminderUtils.nvl(budget).equals("")) {
            activity.budgetEdit.setText(StringUtil.toMoneyFormat(budget));
        }
    }

    /**
     * budgetStr is the amount to store, as prepared by the caller. startDay is the repeat day as a
     * number, and it decides where a repeating period ends.
     */
    public static void saveBudget(BudgetEditActivity activity, String budgetStr, int startDay) {
        boolean isSaveItem = true;

        PhotoItem budgetSaveItem = new PhotoItem();
        budgetSaveItem.data1 = "BUDGET";
        budgetSaveItem.data2 = "BUDGET_INFO";
        budgetSaveItem.data3 = activity.ledgerIdx + "";
        budgetSaveItem.data4 = activity.nameEdit.getText().toString();
        budgetSaveItem.data5 = budgetStr;

        // Without repeat, the picked dates are saved as they are and every repeat field is
        // cleared. repeatDay is also emptied so the result intent reports no repeat day.
        if (!activity.repeatChecked) {
            budgetSaveItem.data6 = activity.startDate;
            budgetSaveItem.data7 = activity.endDate;
            budgetSaveItem.data10 = "";
            budgetSaveItem.data11 = "";
            budgetSaveItem.data12 = "";

            activity.repeatDay = "";
        } else {
            // With repeat, the picked dates are ignored and the period is rebuilt from the "date"
            // extra and repeatDay.
            Calendar dateCal = ReminderUtils.getDateCal(activity.date);

            activity.startDate = dateCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(activity.repeatDay);

            // A start on day 1 ends on the last day of the same month. Any other start day ends
            // the day before it: startDay 15 gives day 14, and that date is then passed through
            // StringUtil.getNextMonthDate.
            if (startDay == 1) {
                activity.endDate = dateCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal.get(Calendar.MONTH) + 1) + "-" + ReminderUtils.getMonthLastDay(dateCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal.get(Calendar.MONTH) + 1));
            } else {
                activity.endDate = dateCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(dateCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(startDay - 1);

                activity.endDate = StringUtil.getNextMonthDate(activity.endDate);
            }

            budgetSaveItem.data6 = activity.startDate;
            budgetSaveItem.data7 = activity.endDate;
            budgetSaveItem.data10 = "Y";
            budgetSaveItem.data11 = "MONTH";
            budgetSaveItem.data12 = activity.repeatDay;
        }

        // Created and updated stamps both get the current time, even when the form is used to
        // change an existing budget.
        budgetSaveItem.data8 = StringUtil.dtCurrent();
        budgetSaveItem.data9 = StringUtil.dtCurrent();

        // Only a positive ledgerIdx writes to the database. Quotes in the name are escaped first,
        // and budgetIdx is replaced with the last budget index the database reports.
        if (activity.ledgerIdx > 0) {
            isSaveItem = false;
            budgetSaveItem.data4 = StringUtil.setSinglequoteReplace_String(budgetSaveItem.data4);
            activity.budgetDatabase.setMultiInfo4(budgetSaveItem);
            activity.budgetIdx = activity.budgetDatabase.getBudgetLastIdx();
            StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("isSaveItem", isSaveItem);
        // The full item goes back only when nothing was written, so the caller gets either a
        // stored index or an item to keep.
        resultIntent.putExtra("budgetSaveItem", isSaveItem ? budgetSaveItem : null);
        resultIntent.putExtra("startDate", activity.startDate);
        resultIntent.putExtra("endDate", activity.endDate);
        // When the item was written, this is the escaped name.
        resultIntent.putExtra("name", budgetSaveItem.data4);
        resultIntent.putExtra("budget", budgetSaveItem.data5);
        resultIntent.putExtra("budgetIdx", activity.budgetIdx);
        resultIntent.putExtra("repeatDay", activity.repeatDay);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
        // Fade animation on close, matching the back-press path.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard opened in onCreate so it does not stay up after this screen leaves
        // the foreground.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Same fade transition that saveBudget uses when it closes the screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
