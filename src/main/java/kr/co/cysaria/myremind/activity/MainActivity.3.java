package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import app.listeners.BaseUserActivity;
import app.ledger.adapter.RemindAdapter3;
import app.util.BackFinishListener;
import app.model.CodeEntry;
import app.model.DiaryRange;
import app.model.ScheduleEvent;
import app.util.ActivityCallback;
import app.util.AppSettings;
import app.util.DragHelper;
import app.util.DropListener;
import app.util.HolidayDao;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends BaseUserActivity implements DragHelper.DragStartListener, DropListener, BackFinishListener, ActivityCallback {
    public static final int DEFAULT_CODE = 0;

    public RecyclerView remindList;
    public ArrayList<ScheduleEvent> remindItems = new ArrayList();
    public ArrayList<ScheduleEvent> memoItems = new ArrayList();
    public ArrayList<ScheduleEvent> ddayItems = new ArrayList();
    public TextView countText;
    public ImageView bannerImage;
    public String selectedDate = "";
    public String lastAction = "";
    public TextView emptyText2;
    public RemindAdapter3 remindAdapter;
    public RemindDao dataManager;
    public ConsentInformation consentInfo;
    public LinearLayout contentLayout2, contentLayout3;
    public LinearLayout bottomLayout;

    public int finishBgColor = 0;
    public int checkCount = 0;
    public int deleteBackgroundColor = 0;
    public int deferBgColor = 0;
    public int alarmCount = 0;
    public int deleteTextColor = 0;
    public int pinTextColor = 0;
    public int chartTextColor = 0;
    public int doneCount = 0;

    public String diaryStart = "";
    public String diaryEnd = "";
    public int diaryStartIdx = 0;
    public int diaryEndIdx = 0;

    public boolean animateCharts = true;

    public int holidayCount = 0;
    public ArrayList<CodeEntry> checkItems = new ArrayList<CodeEntry>();

    public static class CheckDateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent o1, ScheduleEvent o2) {
            return o1.checkDate.compareTo(o2.checkDate);
        }
    }


    /**
     * Rebuilds the list rows for selectedDate. Row types: 1 is the header at the top, 3 is a
     * finished item, 4 is the divider placed before the finished items. Color.parseColor throws on
     * a malformed setting, which aborts the reload before any data is read.
     */
    public void listReload() {
        finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        checkCount = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        deleteBackgroundColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        alarmCount = Color.parseColor(AppSettings.getInstance().pinBgColor);
        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);
        chartTextColor = Color.parseColor(AppSettings.getInstance().chartTextColor);
        doneCount = Color.parseColor(AppSettings.getInstance().nextDeferBgColor);
        Color.parseColor(AppSettings.getInstance().nextDeferTextColor);
        remindItems = dataManager.getRemindArr(selectedDate);

        try {
            // If there is no diary info or the lookup throws, the diary fields keep their values
            // from the previous reload rather than being cleared.
            DiaryRange info = dataManager.getDiaryInfo(selectedDate);
            if (info != null) {
                diaryStart = ReminderUtils.nvl(info.diaryStart);
                diaryEnd = ReminderUtils.nvl(info.diaryEnd);
                diaryStartIdx = info.sIdx;
                diaryEndIdx = info.eIdx;
            }
        } catch (Exception ignored) {
        }

        ArrayList<ScheduleEvent> remindItemArr2 = new ArrayList<>();
        ArrayList<ScheduleEvent> remindItemArr3 = new ArrayList<>();

        // items with checkYn 0, 2 or 3 stay in the main list, all others go to the finished section
        for (int i = 0; i < remindItems.size(); i++) {
            if (remindItems.get(i).checkYn != 0 && remindItems.get(i).checkYn != 2 && remindItems.get(i).checkYn != 3) {
                remindItems.get(i).itemType = 3;

                remindItemArr3.add(remindItems.get(i));
            } else {
                if (remindItems.get(i).itemType != 2) {
                    int todoCount = remindItems.get(i).orderNum;
                }
                remindItemArr2.add(remindItems.get(i));
            }
        }
        remindItems.clear();
        remindItems.addAll(remindItemArr2);

        // Finished items are shown in ascending checkDate order. A null checkDate on the left-hand
        // item throws here.
        Collections.sort(remindItemArr3, new CheckDateComparator());

        // The count is reset on every reload, but checkItems keeps its previous list when the
        // holiday database file is absent.
        holidayCount = 0;
        try {
            File f = new File("/data/data/" + getPackageName() + "/holiday_databases/holidayDB");
            if (f.isFile()) {
                HolidayDao dao = new HolidayDao(this);
                this.checkItems = dao.getHolidayDate(this.selectedDate);
                this.holidayCount = this.checkItems.size();
            }
        } catch (Exception ignored) {
        }

        ddayItems = dataManager.getPinDataArr("DDAY");
        try {
            // D-day items for the date are merged with the pinned "DDAY" items, skipping any whose
            // idx is already pinned. Each one is inserted at index 0, so they end up in reverse
            // order ahead of the pinned ones. For example, new [A, B] before pinned [P] gives [B,
            // A, P]. If this step throws, only the pinned list remains.
            ArrayList<ScheduleEvent> ddayItems2 = dataManager.getDdayItemArr(selectedDate);
            ArrayList<ScheduleEvent> ddayItems3 = new ArrayList<>();
            for (int i3 = 0; i3 < ddayItems2.size(); i3++) {
                boolean flag = false;
                for (int j = 0; j < ddayItems.size(); j++) {
                    if (ddayItems2.get(i3).idx == ddayItems.get(j).idx) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    ddayItems3.add(ddayItems2.get(i3));
                }
            }
            if (ddayItems3.size() > 0 && ddayItems == null) {
                ddayItems = new ArrayList<>();
            }
            for (int i = 0; i < ddayItems3.size(); i++) {
                ddayItems.add(0, ddayItems3.get(i));
            }
        } catch (Exception ignored) {
        }
        memoItems = dataManager.getPinDataArr("MEMO");

        int chartPos;
        // chartPos stays 0 and no header row is added only when every source is empty.
        if (ddayItems.size() <= 0 && memoItems.size() <= 0 && remindItems.size() <= 0 && remindItemArr3.size() <= 0 && ReminderUtils.nvl(diaryStart).equals("") && ReminderUtils.nvl(diaryEnd).equals("") && holidayCount <= 0) {
            chartPos = 0;
        } else {

            // This is counted before the header is inserted, so the header itself is not included.
            // For example, 2 d-days + 1 memo + 3 open + 1 finished + 0 + 0 diary + 1 holiday = 8.
            chartPos = ddayItems.size() + memoItems.size() + remindItems.size() + remindItemArr3.size() + diaryStartIdx + diaryEndIdx + holidayCount;

            ScheduleEvent item = new ScheduleEvent();
            item.itemType = 1;
            remindItems.add(0, item);

            buildItemViews();
        }

        // The divider exists only when there are finished items. It always follows the header,
        // because any finished item also causes the header to be added.
        if (remindItemArr3.size() > 0) {
            ScheduleEvent item = new ScheduleEvent();
            item.itemType = 4;
            remindItems.add(item);
        }
        boolean midText = false;
        for (int i = 0; i < remindItemArr3.size(); i++) {
            if (!midText) {
                // Only the first finished item under the divider is drawn without a top line.
                remindItemArr3.get(i).isTopLine = false;
                midText = true;
            } else {
                remindItemArr3.get(i).isTopLine = true;
            }
            remindItems.add(remindItemArr3.get(i));
        }

        AppSettings.getInstance().remindStartPos = 0;
        AppSettings.getInstance().remindEndPos = 0;
        AppSettings.getInstance().isDrag = false;
        boolean set = false;
        // remindEndPos marks the last row before the divider. With no divider it stays 0.
        for (int i5 = 0; i5 < remindItems.size(); i5++) {
            if (!set && remindItems.get(i5).itemType == 4 && i5 > 0) {
                AppSettings.getInstance().remindEndPos = i5 - 1;
                set = true;
            }
        }
        remindAdapter.setRemindItemArr(remindItems, contentLayout2, chartPos);
        remindAdapter.notifyDataSetChanged();

        // The list is empty only when there is nothing at all to show, since otherwise a header
        // row is present.
        if (remindItems.size() == 0) {
            emptyText2.setVisibility(View.VISIBLE);
        } else {
            emptyText2.setVisibility(View.GONE);
        }
        // This is restored after every reload, so a false value set by a caller lasts for a single
        // reload only.
        animateCharts = true;
    }


    public ConsentForm consentForm;

    /**
     * Loads the consent form and shows it while consent is REQUIRED. Dismissing the form reloads
     * it and checks the status again, so the form keeps coming back until the status changes.
     * Every other status, a load failure or a thrown exception all lead to ad initialization.
     */
    public void loadForm() {
        try {
            UserMessagingPlatform.loadConsentForm(MainActivity.this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                @Override
                public void onConsentFormLoadSuccess(ConsentForm con) {
                    consentForm = con;
                    if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                loadForm();
                            }
                        });
                    } else {
                        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            Log.d("myLog", "U4");
                            initAds();
                        } else if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                            Log.d("myLog", "U5");
                            initAds();
                        } else if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                            Log.d("myLog", "U6");
                            initAds();
                        }
                    }
                }
            }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                @Override
                public void onConsentFormLoadFailure(FormError formError) {
                    Log.d("myLog", "U7->"+formError.getMessage());
                    initAds();
                }
            });
        } catch (Exception e) {
            Log.d("myLog", "U8->"+e.getMessage());
            initAds();
        }
    }

    /**
     * Exceptions from the ads SDK are swallowed so that startup continues without ads.
     */
    public final void initAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d("myLog", "ad init");
                }
            });
        } catch (Exception ignored) {}
    }


    /**
     * A stored order id of "FREE" is not passed to orderInfoSave. A non-empty lastAction takes
     * priority over today's date.
     */
    public final void resetOnResume() {
        SharedPreferences sf = getSharedPreferences("orderInfo", 0);
        String orderId = sf.getString("orderId", "");
        String purchaseToken = sf.getString("purchaseToken", "");
        if (!ReminderUtils.nvl(orderId).equals("FREE")) {
            dataManager.orderInfoSave(orderId, purchaseToken);
        }
        selectedDate = ReminderUtils.currentDate();
        if (!ReminderUtils.nvl(lastAction).equals("")) {
            selectedDate = lastAction;
        }

        updateTitleDate();
        updateTimeTrackerIcon();
        updateHabitTrackerIcon();
        updatePrevNextIcon();

        dataManager.deletePushInfo();

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This clears every notification currently posted by the app, not just those for the
            // selected date.
            notificationManager.cancelAll();
        } catch (Exception ignored) {}

        ReminderUtils.showStatusBar(this);

        SharedPreferences pPrefs = getSharedPreferences("pushCidCheck", 0);
        SharedPreferences.Editor dataEditor = pPrefs.edit();
        // commit writes synchronously, so the cleared preferences are on disk before the method
        // returns.
        dataEditor.clear();
        dataEditor.commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // A missing flag scrolls to the top. A value of 2 scrolls to the last row after
                // 100 ms. Any other value leaves the scroll position unchanged.
                int scrollFlag = data.getIntExtra("scrollFlag", 1);
                listReload();
                initViewPager();
                if (scrollFlag == 1) {
                    remindList.scrollToPosition(0);
                } else if (scrollFlag == 2) {
                    try {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                remindList.scrollToPosition(remindItems.size() - 1);
                            }
                        }, 100);
                    } catch (Exception ignored) {}
                }
            } else if (requestCode == 200) {
                // selectedDate is overwritten even when the returned date is empty. In that case
                // no reload takes place.
                selectedDate = data.getStringExtra("date");
                if (!ReminderUtils.nvl(selectedDate).equals("")) {
                    listReload();
                    initViewPager();
                }
            } else if (requestCode == 300) {
                // This turns off chart animation for this single reload only.
                animateCharts = false;
                listReload();
            } else if (requestCode == 400) {
                String parseDate = data.getStringExtra("date");
                Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing ledger screen in the task is reused
                // and any activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("date", parseDate);
                startActivity(intent);
            } else if (requestCode == 500) {
                Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (requestCode == 600) {
                int ledgerIdx = data.getIntExtra("idx", 0);
                String ledgerName = data.getStringExtra("name");
                Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("currentDate", selectedDate);
                intent.putExtra("ledgerIdx", ledgerIdx);
                intent.putExtra("ledgerName", ledgerName);
                // This is started with request code 500, so an OK result from the edit screen then
                // opens the ledger main screen.
                startActivityForResult(intent, 500);
            }
        }
    }


}
