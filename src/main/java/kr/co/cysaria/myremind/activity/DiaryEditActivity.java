/*
 * Edits one diary entry, either the start or the end text of a day, chosen by the "flag" extra.
 * onCreate reads both texts, their indexes and the date from the launching intent, binds the
 * views, preloads the chosen text into one EditText and remembers it in originalContent. Each tap
 * target is handed to a listener object that receives this activity and works on its public
 * fields, so those fields are the state shared with the listeners. The back key compares the
 * current text with originalContent and asks before leaving when they differ, while
 * toggleDiaryLines resets the start and end underline pairs before one of them is highlighted.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.DiaryClearTextListener;
import app.listeners.DiaryEditBackListener;
import app.listeners.DiaryEditBackListener2;
import app.listeners.DiaryEditBackListener3;

import app.listeners.DiaryEditCloseListener2;
import app.listeners.DiaryEditFocusClickListener;
import app.listeners.DiaryEditModeListener;
import app.listeners.DiaryEditModeListener2;
import app.listeners.DiaryEditSaveListener;
import app.listeners.DiaryTextWatcher;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;

import app.util.LogUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class DiaryEditActivity extends BaseActivity {

    public LinearLayout topLayout;
    public LinearLayout topClickLayout,topBackLayout;
    public LinearLayout bottomLayout;

    public TextView okButton;
    public TextView cancelButton;

    public LinearLayout diaryStartLayout;
    public TextView diaryStartText;
    public LinearLayout diaryStartLine, diaryStartLine2;

    public LinearLayout diaryEndLayout;
    public TextView diaryEndText;
    public LinearLayout diaryEndLine , diaryEndLine2;

    public LinearLayout diaryLayout;
    public EditText diaryEditText;
    public RelativeLayout deleteLayout;

    /**
     * Filled from the diaryStart and diaryEnd extras in onCreate; getStringExtra replaces these
     * empty defaults, so either may be null when its extra is absent.
     */
    public String startContent = "";
    public String endContent = "";

    /**
     * Row indexes from the diaryStartIdx and diaryEndIdx extras; DEFAULT_INDEX (0) when an extra
     * is missing.
     */
    public int startIndex = DEFAULT_INDEX;
    public int endIndex = DEFAULT_INDEX;

    public String date = "";
    /**
     * Replaced by the "flag" extra in onCreate; only "E" selects the end text, and any other value
     * selects the start text.
     */
    public String flag = "S"; // S : start , E : end

    public RemindDao dbHelper;

    /**
     * Text the editor held when it opened; it stays empty for a new entry, so in that case any
     * typed text counts as a change when back is pressed.
     */
    public String originalContent = "";

    /**
     * Main-thread handler, used only to delay the focus and keyboard request in onCreate.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_INDEX = 0 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_diary_edit);

        MyRemindApplication app = (MyRemindApplication) getApplication();
        Intent intent = getIntent();
        startContent = intent.getStringExtra("diaryStart");
        endContent = intent.getStringExtra("diaryEnd");
        date = intent.getStringExtra("date");
        flag = intent.getStringExtra("flag");
        startIndex = intent.getIntExtra("diaryStartIdx",DEFAULT_INDEX);
        endIndex = intent.getIntExtra("diaryEndIdx",DEFAULT_INDEX);

        // All three top fields are looked up by the same id, ll_top, so they refer to one view.
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topClickLayout = (LinearLayout)findViewById(R.id.ll_top);
        topBackLayout = (LinearLayout)findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);


        okButton = (TextView)findViewById(R.id.tv_ok);
        cancelButton = (TextView)findViewById(R.id.tv_cancel);

        diaryStartLayout = (LinearLayout)findViewById(R.id.ll_diary_s);
        diaryStartText = (TextView)findViewById(R.id.tv_diary_s);
        diaryStartLine = (LinearLayout)findViewById(R.id.ll_diary_s_line);
        diaryStartLine2 = (LinearLayout)findViewById(R.id.ll_diary_s_line2);

        diaryStartLayout = (LinearLayout)findViewById(R.id.ll_diary_s);
        diaryEndText = (TextView)findViewById(R.id.tv_diary_e);
        diaryEndLine = (LinearLayout)findViewById(R.id.ll_diary_e_line);
        diaryEndLine2 = (LinearLayout)findViewById(R.id.ll_diary_e_line2);

        diaryEndLayout = (LinearLayout)findViewById(R.id.ll_diary_e);
        diaryLayout = (LinearLayout)findViewById(R.id.ll_diary);

        diaryEditText = (EditText)findViewById(R.id.et_diary);
        deleteLayout = (RelativeLayout)findViewById(R.id.rl_del);

        ImageView delIcon = (ImageView)findViewById(R.id.iv_del);

        dbHelper  = new RemindDao(this);

        // Existing text is loaded only when it is non-empty: its underline pair is switched to the
        // highlighted state and the clear button is shown. For an empty entry the layout's own
        // visibility is kept and originalContent stays empty.
        if(ReminderUtils.nvl(flag).equals("E")) {
            if(!ReminderUtils.nvl(endContent).equals("")) {
                toggleDiaryLines();
                diaryEndLine.setVisibility(View.VISIBLE);
                diaryEndLine2.setVisibility(View.GONE);

                diaryEditText.setText(endContent);
                deleteLayout.setVisibility(View.VISIBLE);
                originalContent = endContent;
            }
        } else {
            if(!ReminderUtils.nvl(startContent).equals("")) {
                toggleDiaryLines();
                diaryStartLine.setVisibility(View.VISIBLE);
                diaryStartLine2.setVisibility(View.GONE);
                diaryEditText.setText(startContent);
                deleteLayout.setVisibility(View.VISIBLE);
                originalContent = startContent;
            }
        }

        // Posted to run 100 ms later, after onCreate has returned, so focus and the soft keyboard
        // are requested once the view hierarchy is on screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                diaryEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(diaryEditText, 0);
            }
        }, 100);

        topLayout.setOnClickListener(new DiaryEditCloseListener2(DiaryEditActivity.this));

        topClickLayout.setOnClickListener(new DiaryEditBackListener(DiaryEditActivity.this));

        // topBackLayout is the same view as topLayout and topClickLayout, so this listener
        // replaces the two set just above it.
        topBackLayout.setOnClickListener(new DiaryEditBackListener2(DiaryEditActivity.this));
        bottomLayout.setOnClickListener(new DiaryEditBackListener3(DiaryEditActivity.this));
        okButton.setOnClickListener(new DiaryEditSaveListener(DiaryEditActivity.this));
        cancelButton.setOnClickListener(new DiaryEditCloseListener2(DiaryEditActivity.this));

        diaryStartLayout.setOnClickListener(new DiaryEditModeListener(DiaryEditActivity.this));
        diaryEndLayout.setOnClickListener(new DiaryEditModeListener2(DiaryEditActivity.this));

        diaryLayout.setOnClickListener(new DiaryEditFocusClickListener(DiaryEditActivity.this));

        // Added after setText, so loading the existing entry does not reach the watcher; only
        // later edits do.
        diaryEditText.addTextChangedListener(new DiaryTextWatcher(DiaryEditActivity.this));

        deleteLayout.setOnClickListener(new DiaryClearTextListener(DiaryEditActivity.this));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // AppSettings color must be a valid color string such as "#RRGGBB".
        int topBgColorInt = Color.parseColor(AppSettings.getInstance().topBgColor);
        int	topFontColorInt = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColorInt = Color.parseColor(AppSettings.getInstance().bgColor);
        int	fontColorInt = Color.parseColor(AppSettings.getInstance().fontColor);
        int	pointColorInt = Color.parseColor(AppSettings.getInstance().pointColor);
        int	lineColorInt = Color.parseColor(AppSettings.getInstance().lineColor);

        LogUtil.parseTitleLineColor(AppSettings.getInstance().titleLineColor);

        ReminderUtils.setFontType(DiaryEditActivity.this,cancelButton);
        ReminderUtils.setFontType(DiaryEditActivity.this,okButton);
        ReminderUtils.setFontType(DiaryEditActivity.this,diaryEndText);
        ReminderUtils.setFontType(DiaryEditActivity.this,diaryStartText);
        ReminderUtils.setFontType(DiaryEditActivity.this,diaryEditText);

        // All four underline views take the top bar background color; only their visibility tells
        // the highlighted part from the plain one.
        diaryStartLine.setBackgroundColor(topBgColorInt);
        diaryStartLine2.setBackgroundColor(topBgColorInt);
        diaryEndLine.setBackgroundColor(topBgColorInt);
        diaryEndLine2.setBackgroundColor(topBgColorInt);
    }

    /**
     * The positive button leaves without saving, with a fade; the negative button only lets the
     * dialog close, keeping the user in the editor.
     */
    public final void showExitDialog() {
        android.app.AlertDialog alert2 = new AlertDialog.Builder(DiaryEditActivity.this, R.style.AppDialog)
                .setMessage(R.string.edit_back_msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * Back is always consumed here: an entry opened with "abc" and edited to "abcd" shows the exit
     * dialog, while an unchanged "abc" finishes at once. Menu is consumed too, since result stays
     * true, and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {

                // 값이 수정 되었는지 체크 ( 원래 값과 비교 )
                if (!LogUtil.textOf(diaryEditText).equals(ReminderUtils.nvl(originalContent))) {
                    showExitDialog();

                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

                return true;
            }

            case KeyEvent.KEYCODE_MENU: {
                break;
            }
            default: {
                result = super.onKeyDown(keyCode, event);
                break;
            }
        }

        return result;
    }

    // START & END 구분선 표시 초기화
    public final void toggleDiaryLines() {
        // Hides both highlighted lines and shows both plain ones; the caller in onCreate then
        // shows the highlighted line of the edited part and hides its plain twin.
        diaryStartLine.setVisibility(View.GONE);
        diaryEndLine.setVisibility(View.GONE);
        diaryStartLine2.setVisibility(View.VISIBLE);
        diaryEndLine2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
