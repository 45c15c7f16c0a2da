/*
 * Shows a small dialog-style chooser with two options and reports the choice to the activity that
 * started it for a result. Tapping the app option or the download option sets RESULT_OK with an
 * intent whose "flag" is "app" or "download", then closes with a fade. Tapping outside the body or
 * pressing back closes without setting a result, so the caller receives a cancel.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;

public class BackupSelectActivity extends BaseActivity {
  public LinearLayout appLayout;
  public LinearLayout bodyLayout;
  public LinearLayout downloadLayout;
  public RelativeLayout rootLayout;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the framework
    // throws.
    requestWindowFeature(1);
    setContentView((int) R.layout.activity_backup_select);

    this.rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
    this.appLayout = (LinearLayout) findViewById(R.id.ll_app);
    this.downloadLayout = (LinearLayout) findViewById(R.id.ll_download);
    this.bodyLayout = (LinearLayout) findViewById(R.id.ll_body);

    TextView textView = (TextView) findViewById(R.id.tv_app_title);
    TextView textView2 = (TextView) findViewById(R.id.tv_app);
    TextView textView3 = (TextView) findViewById(R.id.tv_download_title);
    TextView textView4 = (TextView) findViewById(R.id.tv_download);

    this.appLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = LogUtil.intentWithExtra("flag", "app");
        // -1 is Activity.RESULT_OK, so the caller gets a completed choice and reads the option
        // from the intent's flag.
        BackupSelectActivity.this.setResult(-1, intent);
        BackupSelectActivity.this.finish();
        BackupSelectActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      }
    });

    this.downloadLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = LogUtil.intentWithExtra("flag", "download");
        BackupSelectActivity.this.setResult(-1, intent);
        BackupSelectActivity.this.finish();
        BackupSelectActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      }
    });

    // The root surrounds the body, and a tap there closes with no result set, which the caller
    // sees as RESULT_CANCELED.
    this.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BackupSelectActivity.this.finish();
        BackupSelectActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      }
    });

    // Swallows taps on the body so they do not reach the root and close the dialog.
    this.bodyLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });

    // Titles are bold and descriptions regular; all four share baseTextColor.
    ReminderUtils.setFontTypeBold(this, textView);
    ReminderUtils.setFontTypeBold(this, textView3);
    ReminderUtils.setFontType(this, textView2);
    ReminderUtils.setFontType(this, textView4);

    textView.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
    textView3.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
    textView2.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
    textView4.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));

    // Each background is painted in its own try, so if one layout's background is not a
    // GradientDrawable, only that one misses its fill: white for the body and a light grey for
    // both options.
    try {
      ((GradientDrawable) this.bodyLayout.getBackground()).setColor(Color.parseColor("#ffffff"));
    } catch (Exception e) {
    }
    try {
      ((GradientDrawable) this.downloadLayout.getBackground()).setColor(Color.parseColor("#F6F6F6"));
    } catch (Exception e2) {
    }
    try {
      ((GradientDrawable) this.appLayout.getBackground()).setColor(Color.parseColor("#F6F6F6"));
    } catch (Exception e3) {
    }
  }

  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    // 4 is KEYCODE_BACK, which closes with the same fade as an outside tap. 82 is KEYCODE_MENU,
    // which is consumed and ignored. Other keys get default handling.
    if (i == 4) {
      finish();
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      return true;
    } else if (i != 82) {
      return super.onKeyDown(i, keyEvent);
    } else {
      return true;
    }
  }
}
