/*
 * Edits one payment method or creates a new one. An idx extra above 0 loads that row from
 * RemindDao and fills the name, memo and delete controls, while 0 starts a blank form with icon
 * key I16. The icon key arrives in the iconName extra and is replaced when a request-100 result
 * brings a new key and drawable. Saving, deleting, icon picking and closing are done by listener
 * objects that receive this activity and work on its public fields, such as payIdx, iconName and
 * originalName.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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

import app.listeners.BaseActivity;
import app.listeners.LedgerPayEditClearListener;
import app.listeners.LedgerPayIconOpenListener;
import app.listeners.LedgerPayEditFinishListener;
import app.listeners.LedgerPayEditCloseListener;
import app.listeners.LedgerPayEditCloseListener2;
import app.listeners.LedgerPayEditCloseListener3;
import app.listeners.LedgerPayDeleteConfirmListener;
import app.listeners.LedgerPayEditSaveListener;
import app.listeners.LedgerPayHintColorWatcher;
import app.listeners.LedgerPayFocusListener;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/*
 * 결제수단 등록/수정
 * */
public class LedgerPayEditActivity extends BaseActivity {

    public LinearLayout headerLayout, topLayout, topBar, bottomLayout;
    public RelativeLayout deleteLayout, iconLayout, commentLayout, tmpLayout, commentDelLayout;
    public EditText nameEdit, commentEdit;
    public TextView titleText, okText, commentTitleText;
    public ImageView iconImage;
    public LinearLayout commentTitleLayout, commentBody;
    public AlertDialog dialog;
    public RemindDao ledgerDb;

    public MyRemindApplication remindApp;

    /**
     * 0 means a new entry; the list screen passes the row id in the idx extra.
     */
    public int payIdx = 0;
    public PhotoItem payItem = null;
    /**
     * iconName holds the current icon key; originalName keeps the name as loaded and stays empty
     * for a new entry.
     */
    public String iconName = "", originalName = "";

    /**
     * Main-thread handler used only to delay showing the keyboard.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ledger_pay_edit);

        Intent intent = getIntent();

        payIdx = intent.getIntExtra("idx", 0);
        iconName = intent.getStringExtra("iconName");

        remindApp = (MyRemindApplication) getApplication();

        // 화면구성
        topLayout = findViewById(R.id.ll_top);
        headerLayout = findViewById(R.id.ll_top);
        topBar = findViewById(R.id.ll_top);
        bottomLayout = findViewById(R.id.ll_bottom);
        nameEdit = findViewById(R.id.et_name);
        okText = findViewById(R.id.tv_ok);
        titleText = findViewById(R.id.tv_title);
        deleteLayout = findViewById(R.id.rl_delete);
        ImageView delete = findViewById(R.id.iv_delete);
        iconLayout = findViewById(R.id.rl_icon);
        iconImage = findViewById(R.id.iv_icon);
        tmpLayout = findViewById(R.id.rl_tmp);
        commentLayout = findViewById(R.id.rl_comment);
        ImageView comment = findViewById(R.id.iv_comment);
        commentTitleLayout = findViewById(R.id.ll_comment_title);
        ImageView commentTitleImage = findViewById(R.id.iv_comment_title);
        commentTitleText = findViewById(R.id.tv_comment_title);
        commentDelLayout = findViewById(R.id.rl_comment_del);
        ImageView commentDel = findViewById(R.id.iv_comment_del);
        commentBody = findViewById(R.id.ll_comment);
        commentEdit = findViewById(R.id.et_comment);

        // 데이터베이스 init
        ledgerDb = new RemindDao(this);

        // Only a positive idx is looked up; if no row comes back the form stays blank and the icon
        // is not drawn, while payIdx keeps the requested id.
        if(payIdx>0){
            payItem = ledgerDb.getLedgerPayItem(payIdx);

            if(payItem != null){
                nameEdit.setText(ReminderUtils.nvl(payItem.data3));
                originalName = ReminderUtils.nvl(payItem.data3);

                // The memo section is shown only when data8 holds text; otherwise it keeps the
                // visibility set in the layout.
                if(!ReminderUtils.nvl(payItem.data8).equals("")){
                    // 메모가 있을경우
                    commentEdit.setText(payItem.data8);
                    commentTitleLayout.setVisibility(View.VISIBLE);
                    commentBody.setVisibility(View.VISIBLE);
                }

                // A data6 value of NONE hides the delete button; any other value shows it.
                if(ReminderUtils.nvl(payItem.data6).equals("NONE")){
                    deleteLayout.setVisibility(View.GONE);
                }else{
                    deleteLayout.setVisibility(View.VISIBLE);
                }

                // The icon is drawn from the iconName extra, not from the loaded row.
                iconImage.setImageResource(ReminderUtils.setLedgerPayIcon(LedgerPayEditActivity.this, ReminderUtils.nvl(iconName), 1));    // 결제수단 아이콘
                tmpLayout.setVisibility(View.VISIBLE);
            }
        }else{
            // A new entry starts with icon key I16, kept in iconName as well as drawn.
            iconName = "I16";
            iconImage.setImageResource(ReminderUtils.setLedgerPayIcon(LedgerPayEditActivity.this, ReminderUtils.nvl("I16"), 1));    // 결제수단 아이콘
        }

        nameEdit.requestFocus();

        try {
            // The keyboard request is posted 100 ms after focus is set instead of being made at
            // once in onCreate; any exception while posting is ignored.
            handler.postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(nameEdit, 0);
                }
            }, 100);
        } catch (Exception e) {
        }

        // Each listener receives this activity and acts on its views and fields.
        iconLayout.setOnClickListener(new LedgerPayIconOpenListener(this));
        topLayout.setOnClickListener(new LedgerPayEditFinishListener(this));
        headerLayout.setOnClickListener(new LedgerPayEditCloseListener(this));
        topBar.setOnClickListener(new LedgerPayEditCloseListener2(this));
        bottomLayout.setOnClickListener(new LedgerPayEditCloseListener3(this));
        deleteLayout.setOnClickListener(new LedgerPayDeleteConfirmListener(this));
        okText.setOnClickListener(new LedgerPayEditSaveListener(this));
        nameEdit.addTextChangedListener(new LedgerPayHintColorWatcher(this));
        commentLayout.setOnClickListener(new LedgerPayFocusListener(this));
        commentDelLayout.setOnClickListener(new LedgerPayEditClearListener(this));

        // 색상 설정 가져오기
        AppSettings.getInstance();
        Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        // Of the theme colors parsed here, only pointColor is kept; it colors the memo title.
        int pointColor = Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();

        // 글꼴, 색상설정
        ReminderUtils.setFontTypeBold(LedgerPayEditActivity.this, titleText);
        ReminderUtils.setFontType(LedgerPayEditActivity.this, nameEdit);
        ReminderUtils.setFontType(LedgerPayEditActivity.this, okText);
        ReminderUtils.setFontType(LedgerPayEditActivity.this, commentTitleText);
        ReminderUtils.setFontType(LedgerPayEditActivity.this, commentEdit);
        commentTitleText.setTextColor(pointColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){
            if(requestCode == 100){
                // Request 100 returns the chosen icon key and its drawable id; both replace the
                // current icon shown on the form.
                iconName = data.getStringExtra("iconName");
                int icon = data.getIntExtra("icon", 0);

                iconImage.setImageResource(icon);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen leaves the foreground, because onCreate shows it
        // programmatically.
        InputMethodManager inputMethodManager =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(),0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
        // Leaving with Back finishes the activity with a fade transition.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
