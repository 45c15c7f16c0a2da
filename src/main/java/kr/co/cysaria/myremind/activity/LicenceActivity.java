/*
 * Styles the licence screen from AppSettings: header, background and text colours, the app's fonts
 * and the back icon. It then attaches the close listener to the back button; the licence text
 * itself comes from the layout.
 */
package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.LicenceCloseListener;
import app.util.AppSettings;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

/**
 * Lists the open-source libraries the app uses; the back button closes it.
 */
public class LicenceActivity extends BaseActivity {

    public RelativeLayout backLayout, headLayout;
    public LinearLayout rootLayout;
    public TextView titleText, licenceText;
    public ImageView backIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);

        backLayout = findViewById(R.id.rl_back);
        headLayout = findViewById(R.id.rl_head);
        rootLayout = findViewById(R.id.ll_root);
        titleText = findViewById(R.id.tv_title);
        licenceText = findViewById(R.id.tv_licence);
        backIcon = findViewById(R.id.iv_back);

        // Color.parseColor throws on an unreadable colour string, and none of these calls is
        // guarded.
        headLayout.setBackgroundColor(Color.parseColor(AppSettings.getInstance().topBgColor));
        rootLayout.setBackgroundColor(Color.parseColor(AppSettings.getInstance().bgColor));
        titleText.setTextColor(Color.parseColor(AppSettings.getInstance().topFontColor));
        licenceText.setTextColor(Color.parseColor(AppSettings.getInstance().fontColor));
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, licenceText);
        // A topBgIcon of 0 picks the back_w icon, the same choice CalendarViewActivity makes for
        // its header.
        backIcon.setImageResource(AppSettings.getInstance().topBgIcon == 0 ? R.drawable.back_w : R.drawable.back);

        backLayout.setOnClickListener(new LicenceCloseListener(this));
    }
}
