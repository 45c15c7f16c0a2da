package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.MainRemindDeleteClickListener;
import app.listeners.MainDialogDismissListener;
import app.listeners.MainRemindDeleteListener;
import app.listeners.MainDismissListener;
import app.listeners.MainMemoDeleteListener;
import app.listeners.MainDismissListener2;
import app.listeners.MainDialogDismissListener2;
import app.listeners.MainDdayDismissListener;
import app.listeners.BaseUserActivity;
import app.listeners.MainDrawerCloseTask;
import app.listeners.MainRemindDeleteListener2;
import app.listeners.RemindDeleteClickListener6;
import app.listeners.MainDismissListener3;
import app.listeners.MainRemindDeleteListener3;
import app.listeners.RemindDeleteListener5;
import app.listeners.RemindDeleteListener;
import app.drag.DragStartListener;
import app.model.ScheduleEvent;
import app.util.BackPressExitHelper;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.MessageDialog;
import app.util.DropListener;
import app.util.ActivityCallback;
import app.util.LoadingDialog;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Main screen holding the reminder, memo and d-day lists. It hosts the delete dialogs, loading
 * dialogs and the back-press exit.
 */
public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

    public static final int DEFAULT_CODE = 0;
    public AlertDialog confirmDialog;

    public LoadingDialog preferenceStore;
    public MessageDialog adapterHolder;

    public MyRemindApplication app;
    public RemindDao dataManager;



    public ArrayList<ScheduleEvent> remindItems = new ArrayList<>();
    public ArrayList<ScheduleEvent> memoItems = new ArrayList<>();
    public ArrayList<ScheduleEvent> ddayItems = new ArrayList<>();



    public DrawerLayout drawerLayout;
    public RelativeLayout drawerContainer;



    public LinearLayout contentLayout3;
    public LinearLayout bottomLayout;
    public TextView infoText;

    public TextView countText;


    @SuppressWarnings("static-access")
    public Handler deleteHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the toast, widget and list refresh below all happen on the
        // UI thread. Codes 4000 and 5000 run the same steps; any other code is ignored.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 4000:

                    ReminderUtils.showToast(MainActivity.this, getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

                    try {
                        // The status bar notification is shown again only when at least one
                        // scheduled status notification remains. If the count lookup throws, only
                        // this step is skipped and the refresh still runs.
                        if (dataManager.getStatusNotiSchCount() > 0) {
                            ReminderUtils.showStatusBar(MainActivity.this);
                        }
                    } catch (Exception e) {

                    }

                    // The widget and list are refreshed first and the loading dialog is closed
                    // last, so it stays up until the views are rebuilt.
                    widgetUpdate();

                    listReload();
                    initViewPager();

                    dismissLoading(MainActivity.this);
                    break;
                case 5000:

                    ReminderUtils.showToast(MainActivity.this, getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

                    try {
                        if (dataManager.getStatusNotiSchCount() > 0) {
                            ReminderUtils.showStatusBar(MainActivity.this);
                        }
                    } catch (Exception e) {

                    }

                    widgetUpdate();

                    listReload();
                    initViewPager();

                    dismissLoading(MainActivity.this);

                    break;

            }
        }

    };

    public Handler paymentHandler = new Handler(Looper.getMainLooper()) {
        // Code 2000 clears every key under "paymentSendInfo". Other codes are ignored.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 2000:

                    /**
                     * Payment 후 Payment Data 삭제
                     */
                    SharedPreferences pref3;
                    SharedPreferences.Editor editor3;

                        pref3 = getSharedPreferences("paymentSendInfo", MODE_PRIVATE);
                        editor3 = pref3.edit();
                        editor3.clear();
                        // commit() writes synchronously, so the cleared data is on disk before the
                        // handler returns.
                        editor3.commit();

                    break;


            }
        }

    };

    public void drawerOpen() {
        drawerLayout.openDrawer(drawerContainer);
    }
    /**
     * Counts rows whose rl_check tag reads "1" and shows the count over the total number of rows.
     * For example, 3 rows with 2 checked show "(2/3)".
     */
    public static void updateCheckCount(MainActivity activity, LinearLayout l_Layout, TextView txt_cnt) {

        int checkCnt = 0;

        try {
            for (int a = 0; a < l_Layout.getChildCount(); a++) {

                RelativeLayout rl_checking = (RelativeLayout) l_Layout.getChildAt(a).findViewById(R.id.rl_check);

                String check;

                // Rows with no tag count as unchecked. Any exception, such as a row without
                // rl_check, leaves the text unchanged.
                if (rl_checking.getTag() != null) {
                    check = ReminderUtils.nvl(rl_checking.getTag().toString());
                    if (check.equals("1"))
                        checkCnt++;
                }
            }

            txt_cnt.setText("(" + checkCnt + "/" + l_Layout.getChildCount() + ")");
        } catch (Exception e) {
        }

    }

    /**
     * Opens the delete confirmation for one event, chosen by event.menu, and stores it in
     * confirmDialog.
     */
    public static void showDeleteDialog(final MainActivity activity, final ScheduleEvent event) {

        if (ReminderUtils.nvl(event.menu).equals("REMIND")) {
            // REMIND DELETE
            boolean detailRepeat = false;
            // Only these four repeat flags get the multi-choice dialog (this one, the next ones,
            // all, or cancel). Any other flag, including null, falls through to the plain
            // two-button confirm.
            if (ReminderUtils.nvl(event.eventFlag).equals("WEEK") || ReminderUtils.nvl(event.eventFlag).equals("DAY") || ReminderUtils.nvl(event.eventFlag).equals("DAY_YEAR") || ReminderUtils.nvl(event.eventFlag).equals("DATE")) {
                detailRepeat = true;
            }

            if (detailRepeat == true) {
                boolean reminderExt = false;
                try {
                    // A non-empty data3 or data6 selects a different set of listeners for the same
                    // four buttons. Null values count as empty through nvl.
                    if (!ReminderUtils.nvl(event.data3).equals("") || !ReminderUtils.nvl(event.data6).equals("")) {
                        reminderExt = true;

                    }
                } catch (Exception e) {
                }
                if (reminderExt == true) {

                    //선택 - 이번일정삭제 / 다음일정삭제 / 모든일정삭제 / 취소
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                    try{
                        // The cast works only when the layout background is a GradientDrawable.
                        // Otherwise the exception is swallowed and the background stays as
                        // inflated.
                        GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    }catch(Exception e){}

                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn_1);
                    ReminderUtils.setFontType(activity, btn_2);
                    ReminderUtils.setFontType(activity, btn_3);
                    ReminderUtils.setFontType(activity, btn_4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    // Each call replaces confirmDialog, so the field always holds the most
                    // recently shown delete dialog.
                    activity.confirmDialog = builder.create();
                    activity.confirmDialog.show();

                    activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    //Dialog show 후 setting
                    try {
                        // A ColorDrawable of 0 is fully transparent, so only the rounded body
                        // background of the layout shows.
                        activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    }catch(Exception ex){}

                    title.setText(R.string.sch_delete_msg);
                    btn_1.setText(R.string.sch_delete);
                    btn_2.setText(R.string.sch_next_delete);
                    btn_3.setText(R.string.sch_all_delete);
                    btn_4.setText(R.string.cancel);

                    btn_1.setOnClickListener(new MainRemindDeleteClickListener(activity, event));
                    btn_2.setOnClickListener(new MainRemindDeleteListener2(activity, event));
                    btn_3.setOnClickListener(new RemindDeleteClickListener6(activity, event));
                    btn_4.setOnClickListener(new MainDismissListener3(activity));

                } else {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                    try{
                        GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    }catch(Exception e){}

                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn_1);
                    ReminderUtils.setFontType(activity, btn_2);
                    ReminderUtils.setFontType(activity, btn_3);
                    ReminderUtils.setFontType(activity, btn_4);


                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    activity.confirmDialog = builder.create();
                    activity.confirmDialog.show();

                    activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    //Dialog show 후 setting
                    try {
                        activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    }catch(Exception ex){}

                    title.setText(R.string.sch_delete_msg);
                    btn_1.setText(R.string.sch_delete);
                    btn_2.setText(R.string.sch_next_delete);
                    btn_3.setText(R.string.sch_all_delete);
                    btn_4.setText(R.string.cancel);

                    btn_1.setOnClickListener(new RemindDeleteListener5(activity, event));
                    btn_2.setOnClickListener(new RemindDeleteListener(activity, event));
                    btn_3.setOnClickListener(new MainRemindDeleteListener3(activity, event));
                    btn_4.setOnClickListener(new MainDialogDismissListener(activity));
                }

            } else {
                // 단순 삭제
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                TextView title = (TextView) layout.findViewById(R.id.tv_title);
                TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                try{
                    GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                    drawable.setColor(Color.parseColor("#ffffff"));
                }catch(Exception e){}

                ReminderUtils.setFontType(activity, title);
                ReminderUtils.setFontType(activity, btn_1);
                ReminderUtils.setFontType(activity, btn_2);
                ReminderUtils.setFontType(activity, btn_3);
                ReminderUtils.setFontType(activity, btn_4);


                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                builder.setView(layout);
                activity.confirmDialog = builder.create();
                activity.confirmDialog.show();

                activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                //Dialog show 후 setting
                try {
                    activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                }catch(Exception ex){}

                // Single events get only OK and Cancel. Buttons 3 and 4 are set to GONE so they
                // take no space.
                title.setText(R.string.del_msg);
                btn_1.setText(R.string.ok);
                btn_2.setText(R.string.cancel);
                btn_3.setVisibility(View.GONE);
                btn_4.setVisibility(View.GONE);

                btn_1.setOnClickListener(new MainRemindDeleteListener(activity, event));
                btn_2.setOnClickListener(new MainDismissListener(activity));
            }
        } else if (ReminderUtils.nvl(event.menu).equals("MEMO")) {
            // MEMO DELETE
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
            TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
            TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
            TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
            LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

            try{
                GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                drawable.setColor(Color.parseColor("#ffffff"));
            }catch(Exception e){}

            ReminderUtils.setFontType(activity, title);
            ReminderUtils.setFontType(activity, btn_1);
            ReminderUtils.setFontType(activity, btn_2);
            ReminderUtils.setFontType(activity, btn_3);
            ReminderUtils.setFontType(activity, btn_4);


            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder.setView(layout);
            activity.confirmDialog = builder.create();
            activity.confirmDialog.show();

            activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            //Dialog show 후 setting
            try {
                activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }catch(Exception ex){}

            title.setText(R.string.del_msg);
            btn_1.setText(R.string.ok);
            btn_2.setText(R.string.cancel);
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);

            btn_1.setOnClickListener(new MainMemoDeleteListener(activity, event));
            btn_2.setOnClickListener(new MainDismissListener2(activity));
        } else if (ReminderUtils.nvl(event.menu).equals("DDAY")) {
            // DDAY DELETE
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
            TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
            TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
            TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
            LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

            try{
                GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                drawable.setColor(Color.parseColor("#ffffff"));
            }catch(Exception e){}

            ReminderUtils.setFontType(activity, title);
            ReminderUtils.setFontType(activity, btn_1);
            ReminderUtils.setFontType(activity, btn_2);
            ReminderUtils.setFontType(activity, btn_3);
            ReminderUtils.setFontType(activity, btn_4);


            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder.setView(layout);
            activity.confirmDialog = builder.create();
            activity.confirmDialog.show();

            activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            //Dialog show 후 setting
            try {
                activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }catch(Exception ex){}

            title.setText(R.string.del_msg);
            btn_1.setText(R.string.ok);
            btn_2.setText(R.string.cancel);
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);

            btn_1.setOnClickListener(new MainDialogDismissListener2(activity, event));
            btn_2.setOnClickListener(new MainDdayDismissListener(activity));
        }
    }

    /**
     * Closes the LoadingDialog if one is held. Any error while closing it is ignored.
     */
    public static void dismissProgress(final MainActivity act) {

        try {
            if (act.preferenceStore != null)
                act.preferenceStore.dismiss();
        } catch (Exception e) {
        }
    }
    /**
     * Shows a message dialog that cannot be cancelled, so only dismissLoading closes it.
     */
    public static void showLoading(final MainActivity act) {

        try {

            String message = act.getResources().getString(R.string.habit_extension_loading_msg);;

            act.adapterHolder = new MessageDialog(act, message);
            act.adapterHolder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            act.adapterHolder.setCancelable(false);
            act.adapterHolder.show();

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no message dialog was created or it is already hidden.
     */
    public static void dismissLoading(final MainActivity act){


        if (act.adapterHolder != null) {
            if(act.adapterHolder.isShowing()) {
                act.adapterHolder.dismiss();
            }
        }


    }

    /**
     * Any existing LoadingDialog is closed first, so preferenceStore refers to at most one shown
     * progress dialog.
     */
    public static void showProgress(final MainActivity act) {

        try {
            if (act.preferenceStore != null)
                act.preferenceStore.dismiss();
        } catch (Exception e) {
        }

        try {

            act.preferenceStore = LoadingDialog.show(act, "", "", true, true, null);

        } catch (Exception e) {
        }
    }

    /**
     * Closes every listed reminder, memo and d-day in storage, then reloads all views.
     */
    public static void closeAllItems(MainActivity activity) {

        // Builds comma-separated id lists. For example, reminder idx 3 and 7 give "3,7", and an
        // empty list leaves the string empty.
        String REMIND_IDS = "";
        String MEMO_IDS = "";

        /**
         * REMIND 설정
         */
        int al_remind_cnt = activity.remindItems.size();
        for(int i = 0; i < al_remind_cnt; i++){

            // A comma is added only after the first id, so the list never starts with a comma.
            if(!ReminderUtils.nvl(REMIND_IDS).equals("")){
                REMIND_IDS += ",";
            }

            REMIND_IDS += activity.remindItems.get(i).idx;

        }

        /**
         * MEMO 설정
         */
        int al_memo_cnt = activity.memoItems.size();
        for(int i = 0; i < al_memo_cnt; i++){

            if(!ReminderUtils.nvl(MEMO_IDS).equals("")){
                MEMO_IDS += ",";
            }

            MEMO_IDS += activity.memoItems.get(i).idx;
        }

        /**
         * DDAY 설정
         */
        int al_dday_cnt = activity.ddayItems.size();
        // D-day ids go into the same list as memo ids. With memo idx 5 and d-day idx 9, MEMO_IDS
        // becomes "5,9".
        for(int i = 0; i < al_dday_cnt; i++){

            if(!ReminderUtils.nvl(MEMO_IDS).equals("")){
                MEMO_IDS += ",";
            }

            MEMO_IDS += activity.ddayItems.get(i).idx;
        }

        // Steps run in order: close in storage, then rebuild the title, pages, list and widget
        // from the updated data.
        activity.dataManager.setItemAllClose(REMIND_IDS, MEMO_IDS);

        activity.updateTitleDate();
        //리스트 초기화
        activity.initViewPager();

        activity.listReload();
        activity.widgetUpdate();

    }

    public static void postDelayedReload(final MainActivity activity){

        try {
            final Runnable runnable = new MainDrawerCloseTask(activity);
            // The drawer-close task runs 500 ms later on uiHandler. If posting throws, nothing is
            // scheduled.
            activity.uiHandler.postDelayed(runnable, 500);
        }catch(Exception e){}
    }

    @Override
    public void backFinish() {

        try {
            // finishAffinity closes every activity in this task below this one as well. If
            // anything here throws, only this activity is finished.
            finishAffinity();
            System.runFinalization();
            // The application stack is cleared only when app was set.
            if (app != null) {
                app.actStackClear();
            }
        } catch (Exception e) {
            finish();
        }

    }
}
