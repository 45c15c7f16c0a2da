/*
 * Shows a small dialog-style screen with a single name field, OK and cancel texts, and tappable
 * margins on four sides. Every click, text change and editor action is handed to a listener object
 * that receives this activity, so those listeners decide what the screen does with the input.
 * onCreate binds the views, sets fonts, tints the field's background with the theme line colour
 * and opens the keyboard after 50 ms. onPause hides the keyboard again.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.LedgerSearchEditSubmitListener;
import app.listeners.LedgerSearchSubmitListener;
import app.listeners.LedgerSearchTextWatcher;
import app.listeners.LedgerSearchEditorActionListener;
import app.listeners.BaseActivity;
import app.listeners.LedgerSearchEditCloseListener;
import app.listeners.LedgerSearchEditCloseListener2;
import app.listeners.SearchEditCloseListener;
import app.listeners.LedgerSearchEditCloseListener3;
import app.util.StringUtil;
import app.util.AppSettings;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class LedgerSearchEditActivity extends BaseActivity {

    public EditText nameEdit;
    public TextView okText, cancelText, emptyText, titleText;
    public LinearLayout topLayout, leftLayout, rightLayout, bottomLayout;

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ledger_search_edit);

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        leftLayout = (LinearLayout)findViewById(R.id.ll_left);
        rightLayout = (LinearLayout)findViewById(R.id.ll_right);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        nameEdit = (EditText)findViewById(R.id.et_name);
        okText = (TextView)findViewById(R.id.tv_ok);
        cancelText = (TextView)findViewById(R.id.tv_cancel);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        titleText = (TextView)findViewById(R.id.tv_title);
        LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.ll_body);

        // Each margin area around the body gets its own listener instance, built with this
        // activity.
        topLayout.setOnClickListener(new LedgerSearchEditCloseListener(LedgerSearchEditActivity.this));
        leftLayout.setOnClickListener(new LedgerSearchEditCloseListener2(LedgerSearchEditActivity.this));
        rightLayout.setOnClickListener(new SearchEditCloseListener(LedgerSearchEditActivity.this));
        bottomLayout.setOnClickListener(new LedgerSearchEditCloseListener3(LedgerSearchEditActivity.this));
        cancelText.setOnClickListener(new LedgerSearchEditSubmitListener(LedgerSearchEditActivity.this));
        okText.setOnClickListener(new LedgerSearchSubmitListener(LedgerSearchEditActivity.this));

        // Text changes and the keyboard action key on nameEdit both go to listener objects, so
        // typing and submitting via the keyboard are handled outside this class.
        nameEdit.addTextChangedListener(new LedgerSearchTextWatcher(LedgerSearchEditActivity.this));
        nameEdit.setOnEditorActionListener(new LedgerSearchEditorActionListener(LedgerSearchEditActivity.this));

        ReminderUtils.setFontTypeBold(LedgerSearchEditActivity.this, titleText);
        StringUtil.setFontType(LedgerSearchEditActivity.this, nameEdit);
        StringUtil.setFontType(LedgerSearchEditActivity.this, emptyText);
        StringUtil.setFontType(LedgerSearchEditActivity.this, okText);
        StringUtil.setFontType(LedgerSearchEditActivity.this, cancelText);

        String topBg = AppSettings.getInstance().topBgColor;
        String topFont = AppSettings.getInstance().topFontColor;
        String bg = AppSettings.getInstance().bgColor;
        String fontColor = AppSettings.getInstance().fontColor;
        String pointColor = AppSettings.getInstance().pointColor;
        String lineColor = AppSettings.getInstance().lineColor;
        String titleLineColor = AppSettings.getInstance().titleLineColor;

        // These parses sit outside the try below, so a setting Color.parseColor cannot read throws
        // out of onCreate before the keyboard is requested.
        int topBg_color = Color.parseColor(topBg);
        int topFontColor_color = Color.parseColor(topFont);
        int bg_color = Color.parseColor(bg);
        int fontColor_color = Color.parseColor(fontColor);
        int pointColor_color = Color.parseColor(pointColor);
        int lineColor_color = Color.parseColor(lineColor);
        int titleLineColor_color = Color.parseColor(titleLineColor);

        try{
            Drawable editDrawable = nameEdit.getBackground();
            // SRC_ATOP paints the line colour only over the drawable's opaque pixels, so the
            // field's outline keeps its shape but takes the theme colour. A null background throws
            // and is swallowed, leaving the field untinted.
            editDrawable.setColorFilter(lineColor_color, PorterDuff.Mode.SRC_ATOP);
            nameEdit.setBackground(editDrawable);
        }catch (Exception e) {

        }

        // Focus and the keyboard wait 50 ms because showSoftInput issued during onCreate, before
        // the window has focus, is commonly ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nameEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
            }
        }, 50);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is hidden on pause so it does not stay over the screen underneath when this
        // one goes away; this uses the field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Fade applied after finishing, matching the other dialog-style ledger screens.
        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
    }
}
