/*
 * A full-screen picker page that hides the title bar, looks up four edge layouts and ten numbered
 * cells, and gives each of them its own listener object built with this activity. The listeners
 * are what react to taps; they get the activity itself, so they can reach its public views and the
 * paid flag. onResume recomputes paid every time the page comes to the front and shows or hides
 * the free-version notice texts to match. Back closes the page without an exit animation, and the
 * menu key is consumed so nothing else sees it.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.DdayColorPremiumListener;
import app.listeners.DdayWidgetColorListener;
import app.listeners.DdayWidgetColorListener2;
import app.listeners.DdayColorPremiumListener2;
import app.listeners.DdayWidgetColorListener3;
import app.listeners.DdayWidgetCloseListener;
import app.listeners.DdayWidgetCloseListener2;
import app.listeners.DdayColorCloseListener;
import app.listeners.DdayWidgetColorCloseClickListener;
import app.listeners.DdayWidgetColorClickListener;
import app.listeners.DdayWidgetColorListener4;
import app.listeners.DdayWidgetColorClickListener2;
import app.listeners.DdayWidgetColorPremiumListener;
import app.listeners.DdayWidgetColorClickListener3;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class DdayWidgetColorActivity extends BaseActivity {

    public TextView freeText;
    public TextView free2Text;
    public TextView freeMsgText;

    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout dday1Layout;
    public LinearLayout dday2Layout;
    public LinearLayout dday3Layout;
    public LinearLayout dday4Layout;
    public LinearLayout dday5Layout;
    public LinearLayout dday6Layout;
    public LinearLayout dday7Layout;
    public LinearLayout dday8Layout;
    public LinearLayout dday9Layout;
    public LinearLayout dday10Layout;

    /**
     * Holds the latest ReminderUtils.paymentCheck result. It stays false until the first onResume
     * and is overwritten on each later resume, so anything reading it sees the state as of the
     * last return to this page.
     */
    public boolean paid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android accepts requestWindowFeature only before any content is set, so this call must
        // stay ahead of setContentView; moving it after would make the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dday_widget_color);

        MyRemindApplication app = (MyRemindApplication)getApplication();

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        dday1Layout = (LinearLayout) findViewById(R.id.ll_dday1);
        dday2Layout = (LinearLayout) findViewById(R.id.ll_dday2);
        dday3Layout = (LinearLayout) findViewById(R.id.ll_dday3);
        dday4Layout = (LinearLayout) findViewById(R.id.ll_dday4);
        dday5Layout = (LinearLayout) findViewById(R.id.ll_dday5);
        dday6Layout = (LinearLayout) findViewById(R.id.ll_dday6);
        dday7Layout = (LinearLayout) findViewById(R.id.ll_dday7);
        dday8Layout = (LinearLayout) findViewById(R.id.ll_dday8);
        dday9Layout = (LinearLayout) findViewById(R.id.ll_dday9);
        dday10Layout = (LinearLayout) findViewById(R.id.ll_dday10);

        LinearLayout ddayTop1Layout = (LinearLayout) findViewById(R.id.ll_dday_top1);
        LinearLayout ddayTop2Layout = (LinearLayout) findViewById(R.id.ll_dday_top2);
        LinearLayout ddayTop3Layout = (LinearLayout) findViewById(R.id.ll_dday_top3);
        LinearLayout ddayTop4Layout = (LinearLayout) findViewById(R.id.ll_dday_top4);
        LinearLayout ddayTop5Layout = (LinearLayout) findViewById(R.id.ll_dday_top5);
        LinearLayout ddayTop6Layout = (LinearLayout) findViewById(R.id.ll_dday_top6);
        LinearLayout ddayTop7Layout = (LinearLayout) findViewById(R.id.ll_dday_top7);
        LinearLayout ddayTop8Layout = (LinearLayout) findViewById(R.id.ll_dday_top8);
        LinearLayout ddayTop9Layout = (LinearLayout) findViewById(R.id.ll_dday_top9);
        LinearLayout ddayTop10Layout = (LinearLayout) findViewById(R.id.ll_dday_top10);

        LinearLayout ddayRoot1Layout = (LinearLayout) findViewById(R.id.ll_dday_root1);
        LinearLayout ddayRoot2Layout = (LinearLayout) findViewById(R.id.ll_dday_root2);
        LinearLayout ddayRoot3Layout = (LinearLayout) findViewById(R.id.ll_dday_root3);
        LinearLayout ddayRoot4Layout = (LinearLayout) findViewById(R.id.ll_dday_root4);
        LinearLayout ddayRoot5Layout = (LinearLayout) findViewById(R.id.ll_dday_root5);
        LinearLayout ddayRoot6Layout = (LinearLayout) findViewById(R.id.ll_dday_root6);
        LinearLayout ddayRoot7Layout = (LinearLayout) findViewById(R.id.ll_dday_root7);
        LinearLayout ddayRoot8Layout = (LinearLayout) findViewById(R.id.ll_dday_root8);
        LinearLayout ddayRoot9Layout = (LinearLayout) findViewById(R.id.ll_dday_root9);
        LinearLayout ddayRoot10Layout = (LinearLayout) findViewById(R.id.ll_dday_root10);

        freeText = (TextView) findViewById(R.id.tv_free);
        free2Text = (TextView) findViewById(R.id.tv_free2);
        freeMsgText = (TextView) findViewById(R.id.tv_free_msg);

        ReminderUtils.setFontType(this, freeText);
        ReminderUtils.setFontType(this, free2Text);
        ReminderUtils.setFontType(this, freeMsgText);

        // The four edge strips around the body each get a distinct listener instance bound to this
        // activity, so tapping outside the colour cells is handled by those classes and not here.
        topLayout.setOnClickListener(new DdayWidgetCloseListener(this));
        bottomLayout.setOnClickListener(new DdayWidgetCloseListener2(this));
        leftLayout.setOnClickListener(new DdayColorCloseListener(this));
        rightLayout.setOnClickListener(new DdayWidgetColorCloseClickListener(this));

        // The mapping is positional: cell N is wired to the listener class on its line, and no
        // cell shares a class. To change what one cell does, edit or swap its listener; this
        // method only does the wiring.
        dday1Layout.setOnClickListener(new DdayWidgetColorClickListener(this));
        dday2Layout.setOnClickListener(new DdayWidgetColorListener4(this));
        dday3Layout.setOnClickListener(new DdayWidgetColorClickListener2(this));
        dday4Layout.setOnClickListener(new DdayWidgetColorPremiumListener(this));
        dday5Layout.setOnClickListener(new DdayWidgetColorClickListener3(this));
        dday6Layout.setOnClickListener(new DdayColorPremiumListener(this));
        dday7Layout.setOnClickListener(new DdayWidgetColorListener(this));
        dday8Layout.setOnClickListener(new DdayWidgetColorListener2(this));
        dday9Layout.setOnClickListener(new DdayColorPremiumListener2(this));
        dday10Layout.setOnClickListener(new DdayWidgetColorListener3(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only two keys are intercepted, and both return true so the key is marked as handled;
        // every other key code falls through to the BaseActivity handling.
        switch ( keyCode ) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Calling overridePendingTransition(0, 0) right after finish sets both animations
                // to none, so the page disappears at once instead of playing the default close
                // transition.
                overridePendingTransition(0, 0);
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume and not only in onCreate, so a purchase completed on another
        // screen takes effect as soon as the user comes back here.
        paid = ReminderUtils.paymentCheck(this);

        // When paid, all three notice texts are set to GONE. When not paid, only the message text
        // is forced VISIBLE; the other two keep whatever visibility they already have.
        if(paid) {
            freeText.setVisibility(View.GONE);
            free2Text.setVisibility(View.GONE);
            freeMsgText.setVisibility(View.GONE);
        } else {
            freeMsgText.setVisibility(View.VISIBLE);
        }
    }
}
