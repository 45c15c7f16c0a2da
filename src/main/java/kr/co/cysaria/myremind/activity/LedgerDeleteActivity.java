/*
 * Confirmation dialog for deleting a ledger: it shows the passed "ledgerName" followed by the
 * delete message. It wires tap listeners on the top and bottom areas, a confirm listener and a
 * text watcher on the name input, and each receives this activity and reads its public fields.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.LedgerDeleteCloseListener;
import app.listeners.LedgerDeleteCloseListener2;
import app.listeners.LedgerDeleteCloseListener3;
import app.listeners.LedgerDeleteConfirmListener;
import app.listeners.LedgerDeleteFinishListener;
import app.listeners.LedgerDeleteHintWatcher;
import app.util.ReminderUtils;

import app.util.LogUtil;

import kr.co.cysaria.myremind.R;

/**
 * 가계부 삭제
 *
 */
public class LedgerDeleteActivity extends BaseActivity {
    public LinearLayout topLayout, bottomLayout;
    public EditText nameInput;
    public LinearLayout topLayoutAlt;
    public LinearLayout topLayoutExtra;
    public TextView confirmText;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public TextView titleText, messageText, messageDetailText;
    public String originalMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ledger_delete);

        final Intent intent = getIntent();
        String itemName = intent.getStringExtra("ledgerName");

        // All three top fields find the same ll_top view.
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topLayoutAlt = (LinearLayout) findViewById(R.id.ll_top);
        topLayoutExtra = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        nameInput = (EditText) findViewById(R.id.et_name);
        confirmText = (TextView) findViewById(R.id.tv_ok);

        titleText = (TextView) findViewById(R.id.tv_title);
        messageText = (TextView) findViewById(R.id.tv_msg);
        messageDetailText = (TextView) findViewById(R.id.tv_msg2);
        // The message is the ledger name followed by the ledger_delete string; originalMessage
        // keeps this first text.
        messageDetailText.setText(LogUtil.startBuilder(itemName, "").append(this.getResources().getString(R.string.ledger_delete)).toString());
        originalMessage = messageDetailText.getText().toString();
        // A View holds one OnClickListener, so each of these three calls on ll_top replaces the
        // previous one, and only LedgerDeleteCloseListener2 stays attached.
        topLayout.setOnClickListener(new LedgerDeleteFinishListener(this));
        topLayoutAlt.setOnClickListener(new LedgerDeleteCloseListener(this));
        topLayoutExtra.setOnClickListener(new LedgerDeleteCloseListener2(this));
        bottomLayout.setOnClickListener(new LedgerDeleteCloseListener3(this));

        confirmText.setOnClickListener(new LedgerDeleteConfirmListener(this));

        nameInput.addTextChangedListener(new LedgerDeleteHintWatcher(this));

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, nameInput);
        ReminderUtils.setFontType(this, confirmText);
        ReminderUtils.setFontType(this, messageText);
        ReminderUtils.setFontTypeBold(this, messageDetailText);
    }

    /**
     * After the default back handling, finish() is called and a fade transition replaces the
     * default animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the soft keyboard tied to the name input's window whenever the dialog pauses.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(),0);
    }
}
