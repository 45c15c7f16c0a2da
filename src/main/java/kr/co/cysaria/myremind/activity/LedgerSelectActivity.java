/*
 * Lists the ledgers from RemindDao and returns the tapped one to the caller as "idx" and "name"
 * with RESULT_OK. The rows are loaded once in onCreate with getLedgerList("", false) and are not
 * reloaded in this class, so items and the adapter's data stay the same for the activity's life. A
 * selection finishes with no animation, while back uses a fade. Taps on the margin areas go to
 * close listener objects that are given this activity.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.LedgerSelectCloseListener;
import app.listeners.LedgerSelectCloseListener2;
import app.listeners.LedgerSelectCloseListener3;
import app.listeners.LedgerSelectCloseListener4;
import app.listeners.BaseActivity;
import app.ledger.adapter.LedgerSelectAdapter;
import app.model.PhotoItem;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class LedgerSelectActivity extends BaseActivity {
    public RemindDao ledgerManager;

    public ArrayList<PhotoItem> items = new ArrayList<>();

    public LedgerSelectAdapter adapter;

    public ListView listView;
    public TextView emptyText;

    public LinearLayout topLayout, topLayoutB, topLayoutC;
    public LinearLayout bottomLayout;

    public TextView titleText;

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, or Android throws once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ledger_select);

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        topLayoutB = (LinearLayout)findViewById(R.id.ll_top);
        topLayoutC = (LinearLayout)findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        titleText = (TextView)findViewById(R.id.tv_title);

        listView = (ListView) findViewById(R.id.lv_info);

        ledgerManager = new RemindDao(LedgerSelectActivity.this);

        // Loaded once here; items keeps pointing at this list, which the click listener indexes
        // into.
        items = ledgerManager.getLedgerList("", false);

        adapter = new LedgerSelectAdapter(LedgerSelectActivity.this, items, handler);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // With no ledgers the list is hidden and tv_empty is shown instead.
        if(items.size()==0){
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        topLayout.setOnClickListener(new LedgerSelectCloseListener(LedgerSelectActivity.this));
        topLayoutB.setOnClickListener(new LedgerSelectCloseListener2(LedgerSelectActivity.this));
        topLayoutC.setOnClickListener(new LedgerSelectCloseListener3(LedgerSelectActivity.this));
        bottomLayout.setOnClickListener(new LedgerSelectCloseListener4(LedgerSelectActivity.this));

        ReminderUtils.setFontTypeBold(LedgerSelectActivity.this, titleText);
        StringUtil.setFontType(LedgerSelectActivity.this, emptyText);
    }

    /**
     * The position indexes items directly; for example, the first row returns items.get(0).idx and
     * items.get(0).data3.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("idx", items.get(position).idx);
            intent.putExtra("name", items.get(position).data3);
            setResult(RESULT_OK, intent);
            finish();
            // Passing 0 for both animations makes the exit on selection instant, unlike the fade
            // used on back.
            overridePendingTransition( 0, 0 );
        }
    };

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Back sets no result, so the caller receives the default cancelled result and a fade.
        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
    }

}
