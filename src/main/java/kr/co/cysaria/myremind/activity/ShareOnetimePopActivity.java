/*
 * Shows a popup for sharing one reminder or memo as plain text. onCreate reads the ScheduleEvent
 * from the intent, binds the views, sends users who have not agreed to the terms to the terms
 * popup, and focuses the message box with the keyboard raised. The share itself starts when
 * shareHandler receives message 9000 carrying the link text: it builds the subject from the item's
 * menu type and the typed message, then launches an ACTION_SEND intent. shareStarted links that
 * handler to onResume, which closes the popup once the user comes back from the share target.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.ShareOnetimeClickListener;
import app.listeners.ShareOnetimeClickListener2;
import app.listeners.ShareOnetimeClickListener3;
import app.listeners.ShareOnetimeClickListener4;
import app.listeners.ShareOnetimeCloseListener;
import app.listeners.ShareOnetimePopClickListener;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class ShareOnetimePopActivity extends BaseActivity {

	/**
	 * Item being shared, read from the "remindItem" extra in onCreate; the handler reads its menu
	 * field to pick the subject title.
	 */
	public ScheduleEvent remindItem;
	
	public LinearLayout topLayout;
	public LinearLayout topLayoutAlt;
	public LinearLayout topLayoutExtra;
	public LinearLayout bottomLayout;
	public RelativeLayout saveLayout;
	public RelativeLayout cancelLayout;
	
	public TextView titleText;
	public TextView messageText;
	public TextView cancelText;
	public TextView saveText;
	public EditText messageEdit;
	
	/**
	 * Set only after startActivity for the share intent returns without throwing; onResume uses it
	 * to close the popup when the user returns.
	 */
	public boolean shareStarted = false;
	
	public Handler shareHandler = new Handler(Looper.getMainLooper()) {
		
		@Override
		public void handleMessage(Message msg) {
			
			if (msg.what == 9000) {
				// obj must be a String, or this cast throws; it is sent unchanged as EXTRA_TEXT.
				String msgUrl = (String) msg.obj;
				
				String subject;
				String title;
				ScheduleEvent item = remindItem;
				// The title is the memo share string when the item's menu is "MEMO", and the
				// remind share string for any other value.
				if(ReminderUtils.nvl(item.menu).equals("MEMO")){
					title = getResources().getString(R.string.memo_share_subject);
				} else {
					title = getResources().getString(R.string.remind_share_subject);
				}
				
				// An empty message leaves the subject as the title alone; otherwise the text is
				// added in parentheses on a new line. With title T and message hi, the subject is
				// "T\n(hi)", and putExtra below adds one more trailing newline.
				if(messageEdit.getText().toString().equals("")){
					subject = title;
				} else {
					subject = title + "\n" + "(" + messageEdit.getText().toString() + ")";
				}
				
				// If startActivity throws, for example when no app accepts the intent, the
				// exception is dropped and shareStarted stays false, so the popup stays open.
				try {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
				
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject + "\n");
					sendIntent.putExtra(Intent.EXTRA_TEXT, msgUrl);

					startActivity(sendIntent);
					shareStarted = true;

				} catch (Exception e) {
				}
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share_onetime_pop);
		
		MyRemindApplication app = (MyRemindApplication) getApplication();
		Intent intent = getIntent();
		remindItem = (ScheduleEvent) intent.getSerializableExtra("remindItem");
		
		topLayout = (LinearLayout)findViewById(R.id.ll_top);
        // topLayout, topLayoutAlt and topLayoutExtra all bind ll_top, so they refer to one view. A
        // view keeps a single click listener, so of the three set below, the last one is the one
        // that runs.
        topLayoutAlt = (LinearLayout)findViewById(R.id.ll_top);
        topLayoutExtra = (LinearLayout)findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        titleText = (TextView)findViewById(R.id.tv_title);
        messageText = (TextView)findViewById(R.id.tv_msg1);
        cancelLayout = (RelativeLayout)findViewById(R.id.rl_cancel);
        saveLayout = (RelativeLayout)findViewById(R.id.rl_save);
        cancelText = (TextView)findViewById(R.id.tv_cancel);
        saveText = (TextView)findViewById(R.id.tv_save);
        messageEdit = (EditText) findViewById(R.id.et_msg);
        
        // Agreement is kept in the "termsOfUse" preferences. Without it, the terms popup opens
        // with request code 100, and onActivityResult handles its answer.
        boolean isAgree = getSharedPreferences("termsOfUse", MODE_PRIVATE).getBoolean("isAgree", false);
		
		if(!isAgree){
			Intent intent2 = new Intent(this, TermsOfUsePopActivity.class);
		    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    startActivityForResult(intent2, 100);
		    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		
		// Runs 50 ms later on the main looper, after onCreate has set the layout. It gives the
		// message box focus and shows the soft keyboard for it.
		shareHandler.postDelayed(new Runnable() {
			   @Override
			   public void run() {
				   messageEdit.requestFocus();
				   InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
			       imm.showSoftInput(messageEdit, 0);
			   }
			}, 50);
		
		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, messageText);
		ReminderUtils.setFontType(this, cancelText);
		ReminderUtils.setFontType(this, saveText);
		ReminderUtils.setFontType(this, messageEdit);
        
        topLayout.setOnClickListener(new ShareOnetimeClickListener(this));
        topLayoutAlt.setOnClickListener(new ShareOnetimeClickListener2(this));
		topLayoutExtra.setOnClickListener(new ShareOnetimeCloseListener(this));
		bottomLayout.setOnClickListener(new ShareOnetimeClickListener3(this));
		cancelLayout.setOnClickListener(new ShareOnetimeClickListener4(this));
		saveLayout.setOnClickListener(new ShareOnetimePopClickListener(this));
		
	}
	
	/**
	 * Static helper for code holding the activity: it sets RESULT_OK with an empty intent,
	 * finishes, and applies the fade transition.
	 */
	public static void finishWithResult(ShareOnetimePopActivity activity)
    {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only an OK result for request 100 is acted on. The popup closes when the terms screen
		// returns isAgree false, and any other result leaves it open.
		if(resultCode == RESULT_OK){
			if(requestCode == 100){
				boolean isAgree = data.getBooleanExtra("isAgree", false);
				
				if(!isAgree){
					finish();
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
			}
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		
		// Sets RESULT_OK with an empty intent and uses the same fade transition as the other close
		// paths.
		setResult(RESULT_OK, new Intent());
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// True only after a share intent was launched. Coming back from the share target then
		// closes the popup with no animation, while the first resume does nothing.
		if (shareStarted) {
			finish();
			overridePendingTransition(0, 0);
		}
	}

}
