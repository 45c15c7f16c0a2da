/*
 * Screen for typing a location name. It prefills the field from the "location" extra, and the
 * "isDirect" extra switches the title and confirm texts. Close, cancel, save, text-change and
 * keyboard-action handling is supplied by listener classes that receive this activity and use its
 * public fields. About 50 ms after creation the field is focused and the keyboard shown; pausing
 * hides the keyboard again, and back finishes with a fade.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.LocationNameEditCloseListener;
import app.listeners.LocationNameEditCloseListener2;
import app.listeners.LocationNameCloseClickListener;
import app.listeners.LocationNameEditCloseListener3;
import app.listeners.LocationNameSaveListener;
import app.listeners.LocationNameTextWatcher;
import app.listeners.LocationNameEditorActionListener;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class LocationNameEditActivity extends BaseActivity {

    public LinearLayout topLayout;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout bottomLayout;

    public EditText nameEdit;
    public TextView okText;
    public TextView cancelText;
    public TextView emptyText;
    public TextView titleText;

    /**
     * Holds the "location" extra, which is null when the extra is absent; TextView.setText shows
     * null as an empty field.
     */
    public String location = "";
    /**
     * Stays false unless the caller sets "isDirect". When true, onCreate swaps in the direct-entry
     * title and confirm labels.
     */
    public boolean isDirect = false;

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_location_edit);

        Intent mainIntent = getIntent();

        location = mainIntent.getStringExtra("location");
        isDirect = mainIntent.getBooleanExtra("isDirect", false);

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        nameEdit = (EditText)findViewById(R.id.et_name);
        okText = (TextView) findViewById(R.id.tv_ok);
        cancelText = (TextView)findViewById(R.id.tv_cancel);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        titleText = (TextView)findViewById(R.id.tv_title);

        LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.ll_body);

        nameEdit.setText(location);

        // Without isDirect, the title and OK texts keep the values from the layout.
        if(isDirect)
        {
            titleText.setText(getResources().getString(R.string.location_direct_msg));
            okText.setText(getResources().getString(R.string.location_select_ok));
        }

        // ---------- 컴포넌트 동작 정의 ----------

        topLayout.setOnClickListener(new LocationNameEditCloseListener(this));
        // Both side areas get their own instance of the same listener class, so they behave alike.
        leftLayout.setOnClickListener(new LocationNameEditCloseListener2(this));
        rightLayout.setOnClickListener(new LocationNameEditCloseListener2(this));
        bottomLayout.setOnClickListener(new LocationNameCloseClickListener(this));
        cancelText.setOnClickListener(new LocationNameEditCloseListener3(this));
        okText.setOnClickListener(new LocationNameSaveListener(this));

        nameEdit.addTextChangedListener(new LocationNameTextWatcher(this));
        // Keyboard action keys such as done are handled by this listener, apart from the OK
        // button.
        nameEdit.setOnEditorActionListener(new LocationNameEditorActionListener(this));

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, nameEdit);
        ReminderUtils.setFontType(this, emptyText);
        ReminderUtils.setFontType(this, okText);
        ReminderUtils.setFontType(this, cancelText);

        // Focus and the keyboard request are both deferred 50 ms on the main thread, so the
        // field's window can take focus before showSoftInput is called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nameEdit.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
            }
        }, 50);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen pauses, so it does not stay open after leaving.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }
}
