/*
 * Shows the stored pay entries from RemindDao in a list and hands the one the user taps back to
 * the calling activity. onCreate loads the rows once, binds them to the adapter and shows either
 * the list or the empty message. Tapping a row returns that row's idx and data3 as "idx" and
 * "name" with RESULT_OK, then finishes with a fade. Close and add actions go to listener objects
 * that are given this activity. When a started screen returns RESULT_OK under request code 100,
 * onActivityResult reloads the rows from the same DAO and pushes them into the existing adapter.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LedgerPaySelectCloseListener;
import app.listeners.LedgerPaySelectCloseListener2;
import app.listeners.LedgerPaySelectCloseListener3;
import app.listeners.LedgerPaySelectCloseListener4;
import app.listeners.LedgerPaySelectListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.LedgerPaySelectAdapter;
import app.model.PhotoItem;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class LedgerPaySelectActivity extends BaseActivity {
    /**
     * Created in onCreate and reused by onActivityResult, so both loads go through one DAO
     * instance.
     */
    public RemindDao ledgerManager;

    /**
     * Rows on screen; each load replaces the whole list, and item clicks index into whichever list
     * was loaded last.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public LedgerPaySelectAdapter adapter;

    public ListView listView;
    public TextView emptyText;

    public LinearLayout topLayout, topLayoutB, topLayoutC;
    public LinearLayout bottomLayout;

    public TextView titleText;

    public RelativeLayout addLayout;

    /**
     * Main-looper handler passed to the adapter, so anything it posts runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_ledger_pay_select);

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        topLayoutB = (LinearLayout)findViewById(R.id.ll_top);
        topLayoutC = (LinearLayout)findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        titleText = (TextView)findViewById(R.id.tv_title);
        addLayout = (RelativeLayout)findViewById(R.id.rl_add);
        ImageView addImage = (ImageView)findViewById(R.id.iv_add);

        listView = (ListView) findViewById(R.id.lv_info);

        ledgerManager = new RemindDao(LedgerPaySelectActivity.this);

        // Replaces the empty default list with the DAO result; the default only exists until this
        // line runs.
        items = ledgerManager.getLedgerPayList();

        adapter = new LedgerPaySelectAdapter(LedgerPaySelectActivity.this, items, handler);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // With zero rows the list is hidden and tv_empty is shown instead; onActivityResult
        // repeats the same toggle after a reload.
        if(items.size()==0){
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        topLayout.setOnClickListener(new LedgerPaySelectCloseListener(LedgerPaySelectActivity.this));
        topLayoutB.setOnClickListener(new LedgerPaySelectCloseListener2(LedgerPaySelectActivity.this));
        topLayoutC.setOnClickListener(new LedgerPaySelectCloseListener3(LedgerPaySelectActivity.this));
        bottomLayout.setOnClickListener(new LedgerPaySelectCloseListener4(LedgerPaySelectActivity.this));
        addLayout.setOnClickListener(new LedgerPaySelectListener(LedgerPaySelectActivity.this));

        ReminderUtils.setFontTypeBold(LedgerPaySelectActivity.this, titleText);
        StringUtil.setFontType(LedgerPaySelectActivity.this, emptyText);
    }

    /**
     * The position is an index into items as shown; for example, tapping the third row returns
     * items.get(2).idx and items.get(2).data3.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("idx", items.get(position).idx);
            intent.putExtra("name", items.get(position).data3);
            // The result is set before finish so the caller receives these extras in its own
            // onActivityResult.
            setResult(RESULT_OK, intent);
            finish();
            // Called right after finish, this swaps the default exit animation for a
            // fade-in/fade-out pair.
            overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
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
        // Back uses the same fade as a selection but sets no result, so the caller gets the
        // default cancelled result.
        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return under request code 100 triggers a reload; any other return
        // leaves the list as it was.
        if(resultCode == RESULT_OK){
            if(requestCode==100){
                items = ledgerManager.getLedgerPayList();

                // The fresh list is handed to the adapter before notifyDataSetChanged so the
                // redraw uses the reloaded rows, not the list given to the constructor.
                adapter.setMultiItemArr(items);
                adapter.notifyDataSetChanged();

                if(items.size()==0){
                    listView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }else {
                    listView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                }
            }
        }
    }

}
