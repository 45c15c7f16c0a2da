/*
 * Shows one repeating habit as a scrolling list of month calendars, newest month first, built from
 * the database rows of a single schedule index and handed to HabitListAdapter. onCreate reads the
 * intent extras and resolves colors from the tracker setting and AppSettings. It then waits for
 * the day header to be laid out so its width is known before the first refreshCalendar builds the
 * months and the progress bar. The adapter talks back through messageHandler: a tapped day opens
 * RemindEditActivity with request code 100, and a quick change toggles that day's check state in
 * place. onActivityResult and onResume react to the reload flags on the shared MyRemindApplication
 * and rebuild the list; scheduleIdx, initialDate and the two lists are the state every rebuild
 * reads.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.HabitDetailCloseListener2;
import app.listeners.BaseActivity;
import app.ledger.adapter.HabitListAdapter;
import app.model.HabitMonthData;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * 반복일정 상세 (달력)
 */
public class HabitDetailActivity extends BaseActivity {
    //처음 열릴때 해빗 인덱스
    public int scheduleIdx = 0;
    //현재날짜
    public String currentDate = "";
    //начало даты
    public String startDate = "";

    //해빗 정보 조회
    public ArrayList<ScheduleEvent> remindList = new ArrayList<>();
    //달력 달 조회
    public ArrayList<HabitMonthData> monthList = new ArrayList<>();
    //수정일
    public String updateDate = "";
    //배경색
    public String bgColor = "";
    //현재날짜 저장
    public String initialDate = "";
    //프리미엄 체크
    public boolean isPaymentActive = false;
    //컬러
    public String pointColor = "";
    //프로그레스 배경색
    public int topTranslucentColor = 0;
    //프로그레스 색
    public int topBgColor = 0;
    //보기 전용
    public boolean isViewOnly = false;
    //햅빗 리스트나 달력 다시 그리기 위함
    public MyRemindApplication app;
    //리스트 너비
    public int layoutWidth = 0;
    //해빗 타입
    public String habitType = "";
    //상태 업데이트되었는지 체크
    public boolean isStatusUpdated = false;


    /**
     * Created in onCreate before any refresh; the handler, refreshCalendar and onResume all query
     * through it, so they depend on onCreate having run first.
     */
    public RemindDao dbHelper;
    //해빗 트래커 설정
    public PhotoItem trackerSetting;
    /**
     * Views are bound once in onCreate by findViewById; the header, root, title and sticker
     * layouts only receive colors there, while the list, progress and count views are rewritten on
     * every refreshCalendar.
     */
    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public TextView titleView;
    public RelativeLayout backLayout;
    public ImageView backButton;
    public LinearLayout titleLayout;
    public TextView contentView;
    public ImageView stickerImage;
    public LinearLayout stickerLayout;
    public ImageView dotImage;
    /**
     * Holds the month calendars; setting a new adapter resets its scroll position, which is why
     * the quick-change path saves and restores it around a refresh.
     */
    public ListView listView;
    public TextView emptyView;
    /**
     * Rebuilt from scratch on each refreshCalendar from monthList, remindList, messageHandler,
     * both colors, layoutWidth and habitType.
     */
    public HabitListAdapter adapter;
    /**
     * Its max and progress come from getHabitMaxCount, and its drawable is replaced on every
     * refresh with layers built from topTranslucentColor and topBgColor.
     */
    public ProgressBar progressBar;
    public TextView countView;
    public LinearLayout progressLayout;
    public RelativeLayout dayLayout;
    public TextView subView;

    /**
     * Bound to the main looper, so the adapter's messages are handled on the UI thread, where this
     * handler may touch views and start activities. Codes 2046 and 2061 carry the day's date
     * string in obj and a row index in arg2; any other code is ignored.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                //날짜 클릭
                case 2046:
                    // Any failure in this branch, such as obj not being a String or a lookup
                    // throwing, is swallowed and the tap does nothing.
                    try {
                        int idx = msg.arg2;
                        String date = (String) msg.obj;

                        // A day cell without a date (null or empty after nvl) returns before any
                        // database access.
                        if(ReminderUtils.nvl(date).equals(""))
                            return;

                        ScheduleEvent item;
                        // An arg2 of zero means no row index was supplied, so the event is looked
                        // up by this habit's scheduleIdx plus the date; otherwise the row index
                        // alone identifies it. Example: arg2 0 gives getRemind(0, scheduleIdx,
                        // date, ""), while arg2 55 gives getRemind(55, 0, "", "").
                        if(idx == 0) {
                            item = dbHelper.getRemind(0, scheduleIdx, date, "");
                        }
                        else {
                            item = dbHelper.getRemind(idx, 0, "", "");
                        }

                        // If no event matches, the tap is ignored without any message.
                        if(item != null) {
                            if (!isViewOnly) {
                                // Remembered so that onActivityResult can reload the event for
                                // this same day after the editor returns.
                                updateDate = date;
                                Intent intent = new Intent(HabitDetailActivity.this, RemindEditActivity.class);
                                intent.putExtra("actName", "REMIND");
                                intent.putExtra("menu", "REMIND");
                                intent.putExtra("currentDate", date);
                                intent.putExtra("remindItem", item);
                                intent.putExtra("isHabitDetail", true);
                                // Carries the isStatusUpdated flag, which onResume sets from
                                // app.isHabitStatusUpdate.
                                intent.putExtra("isHabitStatusUpdateCheck", isStatusUpdated);
                                // Request code 100 is the one onActivityResult handles, and only a
                                // RESULT_OK reply from the editor is acted on.
                                startActivityForResult(intent, 100);
                            }
                            else {
                                // View-only mode still looks up the event, but it shows a toast
                                // instead of opening the editor.
                                StringUtil.showToast(HabitDetailActivity.this, getResources().getString(R.string.habit_cannot_move_detail), 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                break;

                //날짜 빠른 변경
                case 2061:
                    // Quick change flips the day's check state without opening the editor;
                    // failures here are swallowed just as in the tap branch.
                    try {
                        int idx = msg.arg2;
                        String date = (String) msg.obj;

                        if(ReminderUtils.nvl(date).equals(""))
                            return;

                        ScheduleEvent item;
                        // Same lookup rule as a tap: an arg2 of zero means search by scheduleIdx
                        // and date.
                        if(idx == 0) {
                            item = dbHelper.getRemind(0, scheduleIdx, date, "");
                        }
                        else {
                            item = dbHelper.getRemind(idx, 0, "", "");
                        }

                        if(item != null) {
                            // Without an active payment the change is refused: a dialog offers
                            // PaymentActivity and the handler returns before touching any data.
                            // isPaymentActive is read again in onResume, so after coming back from
                            // a successful payment the next quick change goes through.
                            if(!isPaymentActive) {
                                new AlertDialog.Builder(HabitDetailActivity.this, R.style.AppDialog)
                                        .setMessage(getString(R.string.habit_quick_premium_msg))
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                Intent intent = new Intent(HabitDetailActivity.this, PaymentActivity.class);
                                                // CLEAR_TOP together with SINGLE_TOP brings an
                                                // existing PaymentActivity on the back stack to the
                                                // front instead of stacking a second one.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {

                                            }
                                        }).show();

                                return;
                            }

                            //데이터 업데이트
                            if(item.checkYn == 1) {
                                // Toggle rule: a checked day (1) is cleared to 0, and any other
                                // value is set to 1; each write is stamped with the current time
                                // from dtCurrent.
                                dbHelper.setRemindCheck(item.idx, 0, StringUtil.dtCurrent());
                            }
                            else {
                                dbHelper.setRemindCheck(item.idx, 1, StringUtil.dtCurrent());
                            }

                            // Sets the shared reload flags without clearing anything; this
                            // activity's own onResume reads isRemindListReload and
                            // isHabitStatusUpdate on its next run.
                            if(app != null) {
                                app.isRemindListReload = true;
                                app.isHabitStatusUpdate = true;
                            }

                            //업데이트 메시지
                            StringUtil.showToast(HabitDetailActivity.this, getString(R.string.habit_quick_change), 0);

                            //화면 재설정
                            int firstVisibleItemIndex = listView.getFirstVisiblePosition();
                            // refreshCalendar installs a new adapter, which resets the scroll, so
                            // the first visible position and the pixel offset of its top edge are
                            // captured first. Example: position 2 with its top 40px above the list
                            // gives offset -40, and setSelectionFromTop(2, -40) puts the list back
                            // where it was.
                            View firstItem = listView.getChildAt(0);
                            // With no child views yet, the offset falls back to 0.
                            int offset = firstItem != null ? firstItem.getTop() : 0;
                            refreshCalendar();
                            listView.setSelectionFromTop(firstVisibleItemIndex, offset);
                        }
                    } catch (Exception e) {

                    }
                    break;

                default:
                    break;
            }

		}

	};

    /**
     * 화면 갱신 (달력)
     */
    public final void refreshCalendar() {
        // Both lists are emptied first so each refresh starts from nothing; remindList is then
        // replaced outright by the query result.
        remindList.clear();
        monthList.clear();

        // The month loop below moves currentDate back one month per pass, so it is reset to the
        // date the screen opened with. Without this, a second refresh would start from the month
        // where the last one stopped.
        currentDate = initialDate;

        //해빗 정보 조회
        remindList = dbHelper.getHabitDataArr(scheduleIdx);

        //------------------------------------------------------------------------------------------
        //카운트 데이터 셋팅
        HabitMonthData maxCountData = dbHelper.getHabitMaxCount(scheduleIdx);
        // The bar shows checked days out of the habit's maximum count. Example: checkCount 12 and
        // maxCount 30 fill the bar to 12 of 30 and label it "12/30". If no count data comes back,
        // the progress layout keeps whatever visibility it already had; an exception hides it.
        try {
            if (maxCountData != null) {
                // Shrinks the drawn bar to 60 percent of its height without changing its layout
                // size.
                progressBar.setScaleY(0.6f);
                progressBar.setMax(maxCountData.maxCount);
                progressBar.setProgress(maxCountData.checkCount);

                String progressValue = maxCountData.checkCount + "/" + maxCountData.maxCount;
                countView.setText(progressValue);

                /**
                 * 프로그레스 색상 커스텀
                 */
                ColorDrawable bg = new ColorDrawable(topTranslucentColor);
                // The background and secondary-progress layers share the translucent top color,
                // while the progress layer uses the opaque top color.
                ColorDrawable cpb = new ColorDrawable(topTranslucentColor);
                ColorDrawable pb = new ColorDrawable(topBgColor);

                // A scale of 1 horizontally and -1 vertically scales only the width, anchored
                // left, so the filled part grows from the left as ProgressBar raises this layer's
                // level in proportion to progress over max.
                ScaleDrawable spb = new ScaleDrawable(pb, Gravity.LEFT, 1, -1);
                LayerDrawable pd = new LayerDrawable(new Drawable[]{bg, cpb, spb});
                // These ids tell ProgressBar which layer is the background, the secondary progress
                // and the progress; setProgress drives the layer with the progress id.
                pd.setId(0,android.R.id.background);
                pd.setId(1,android.R.id.secondaryProgress);
                pd.setId(2,android.R.id.progress);

                progressBar.setProgressDrawable(pd);

                progressLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            progressLayout.setVisibility(View.GONE);
        }

        //------------------------------------------------------------------------------------------
        //월별 달력 데이터 만들기
        String today = StringUtil.currentDate();
        // The number of months from startDate to the opening date decides how many calendars are
        // built: the loop runs monthDiff + 1 times, newest month first. Example: monthDiff 2
        // builds the opening month and the two before it; a negative difference builds none and
        // the list stays empty.
        int monthDiff = ReminderUtils.getMonthsDifference(startDate, currentDate);

        for (int i = monthDiff; i >= 0; i--) {
            HabitMonthData tempMonth = new HabitMonthData();
            // idx stays 0 on every generated month; the per-day idxN and dateN fields carry the
            // data.
            tempMonth.idx = 0;

            //현재 대상
            tempMonth.yearMonth = ReminderUtils.getCurrentMonth(currentDate);
            //최대 일
            tempMonth.dayMax = ReminderUtils.getMonthLastDay(currentDate);

            boolean isFinishMonth = false;
            // Scans every habit row and copies the ones that fall in this month into the day
            // slots. The code assumes eventStartDate starts with the same seven-character
            // year-month text as yearMonth and holds a two-digit day at characters 8 and 9. A
            // shorter string throws, which ends the scan for this month, but the month is still
            // added below with whatever was filled so far.
            try {
                //최대 달력을 가변
                for (int j = 0; j < remindList.size(); j++) {
                    //현재 달과 같다면...
                    if(tempMonth.yearMonth.equals(remindList.get(j).eventStartDate.substring(0, 7))) {
                        //day 체크
                        String day = remindList.get(j).eventStartDate.substring(8, 10);

                        //현재 마지막 날에 일중에 마지막으로 작성했을시 종료
                        if (Integer.parseInt(day) == tempMonth.dayMax) {
                            // A row on the month's last day marks the month complete, even when
                            // its data4 is not Y. After that, the first row from a different month
                            // stops the scan, which relies on remindList keeping each month's rows
                            // together.
                            isFinishMonth = true;
                        }

                        //data4가 Y인 날만 추가
                        if(ReminderUtils.nvl(remindList.get(j).data4).equals("Y")) {
                            // Only rows whose data4 is Y fill a slot. For each day number the date
                            // slot is always filled, but the index slot only when checkYn is 1, so
                            // a non-zero idxN marks a checked day and a dateN with idxN 0 marks an
                            // unchecked one. Example: a Y row on day 07 with checkYn 1 and idx 55
                            // sets idx7 to 55 and date7 to its date; a later row for the same day
                            // overwrites date7 again.
                            if(day.equals("01")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx1 = remindList.get(j).idx;
                                }
                                tempMonth.date1 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("02")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx2 = remindList.get(j).idx;
                                }
                                tempMonth.date2 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("03")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx3 = remindList.get(j).idx;
                                }
                                tempMonth.date3 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("04")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx4 = remindList.get(j).idx;
                                }
                                tempMonth.date4 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("05")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx5 = remindList.get(j).idx;
                                }
                                tempMonth.date5 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("06")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx6 = remindList.get(j).idx;
                                }
                                tempMonth.date6 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("07")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx7 = remindList.get(j).idx;
                                }
                                tempMonth.date7 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("08")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx8 = remindList.get(j).idx;
                                }
                                tempMonth.date8 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("09")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx9 = remindList.get(j).idx;
                                }
                                tempMonth.date9 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("10")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx10 = remindList.get(j).idx;
                                }
                                tempMonth.date10 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("11")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx11 = remindList.get(j).idx;
                                }
                                tempMonth.date11 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("12")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx12 = remindList.get(j).idx;
                                }
                                tempMonth.date12 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("13")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx13 = remindList.get(j).idx;
                                }
                                tempMonth.date13 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("14")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx14 = remindList.get(j).idx;
                                }
                                tempMonth.date14 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("15")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx15 = remindList.get(j).idx;
                                }
                                tempMonth.date15 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("16")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx16 = remindList.get(j).idx;
                                }
                                tempMonth.date16 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("17")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx17 = remindList.get(j).idx;
                                }
                                tempMonth.date17 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("18")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx18 = remindList.get(j).idx;
                                }
                                tempMonth.date18 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("19")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx19 = remindList.get(j).idx;
                                }
                                tempMonth.date19 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("20")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx20 = remindList.get(j).idx;
                                }
                                tempMonth.date20 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("21")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx21 = remindList.get(j).idx;
                                }
                                tempMonth.date21 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("22")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx22 = remindList.get(j).idx;
                                }
                                tempMonth.date22 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("23")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx23 = remindList.get(j).idx;
                                }
                                tempMonth.date23 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("24")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx24 = remindList.get(j).idx;
                                }
                                tempMonth.date24 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("25")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx25 = remindList.get(j).idx;
                                }
                                tempMonth.date25 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("26")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx26 = remindList.get(j).idx;
                                }
                                tempMonth.date26 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("27")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx27 = remindList.get(j).idx;
                                }
                                tempMonth.date27 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("28")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx28 = remindList.get(j).idx;
                                }
                                tempMonth.date28 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("29")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx29 = remindList.get(j).idx;
                                }
                                tempMonth.date29 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("30")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx30 = remindList.get(j).idx;
                                }
                                tempMonth.date30 = remindList.get(j).eventStartDate;
                            }
                            else if(day.equals("31")) {
                                if(remindList.get(j).checkYn == 1) {
                                    tempMonth.idx31 = remindList.get(j).idx;
                                }
                                tempMonth.date31 = remindList.get(j).eventStartDate;
                            }
                        }
                    }
                    else {
                        //이미 종료시 중지
                        if(isFinishMonth)
                            break;
                    }

                    /*******************************************************************
                     기타 데이터
                     *******************************************************************/
                    //오늘 검색
                    if (today.equals(remindList.get(j).eventStartDate)) {

                    }
                }
            } catch (Exception e) {

            }

            // Each month is appended after its scan, so monthList ends up newest first; the next
            // line then moves currentDate one month back for the next pass.
            monthList.add(tempMonth);

            //이전달
            currentDate = StringUtil.getPrevMonth(currentDate);
        }

        //색상 셋팅
        int bgColor = 0, pointColor = 0;

        //배경색
        if(!ReminderUtils.nvl(this.bgColor).equals("")) {
            // The local ints bgColor and pointColor shadow the String fields of the same names,
            // which are read through this. The habit's own color wins; otherwise the global top
            // color is made translucent by getTranslucentColor, and with neither the color stays
            // 0. Color.parseColor throws on a malformed string, and nothing here catches that.
            bgColor = Color.parseColor(this.bgColor);
        }
        else {
            if(!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                bgColor = Color.parseColor(StringUtil.getTranslucentColor(AppSettings.getInstance().topBgColor));
            }
        }

        //텍스트
        if(!ReminderUtils.nvl(this.pointColor).equals("")) {
            // this.pointColor is the string chosen in onCreate from the tracker setting; the
            // global point color is the fallback, and the value stays 0 if both are empty.
            pointColor = Color.parseColor(this.pointColor);
        }
        else {
            if(!ReminderUtils.nvl(AppSettings.getInstance().pointColor).equals("")) {
                pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
            }
        }

        //리스트 생성
        if(adapter == null) {
            // A fresh adapter is built in both branches from the rebuilt lists, the current
            // colors, the measured layoutWidth and habitType, which onResume may have changed.
            adapter = new HabitListAdapter(this, monthList, remindList, messageHandler, bgColor, pointColor, layoutWidth, habitType);
            listView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }
        else {
            adapter = new HabitListAdapter(this, monthList, remindList, messageHandler, bgColor, pointColor, layoutWidth, habitType);
            listView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the editor triggers a reload; a canceled edit leaves the calendar as
        // it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //스케줄 테이블 변경
                case 100:
                    // Sets the shared reload flags, including isRemindListReload, which onResume
                    // reads again right after this callback, so the calendar is rebuilt once more
                    // there.
                    if(app != null) {
                        app.isRemindListReload = true;
                        app.isWeekCalReload = true;
                        app.isHabitStatusUpdate = true;

                        //여기서 수정했을때 인덱스 바뀜...
                        //다시 잡아서...
                        if(app.isHabitRemindUpdaeNexIdx) {
                            // When app.isHabitRemindUpdaeNexIdx is set, the last group index from
                            // the database becomes scheduleIdx, so every later query and refresh
                            // follows it. This only happens when updateDate was set by a tap on a
                            // day.
                            if(!ReminderUtils.nvl(updateDate).equals("")) {
                                int schIdx = dbHelper.getSchGroupLastIdx();
                                scheduleIdx = schIdx;

                                // Both branches publish the schedule index and date of the edited
                                // day on the application.
                                app.habitRemindUpdateSchIdx = schIdx;
                                app.habitRemindUpdateDate = updateDate;

                                try {
                                    // If no event exists for that day, item is null, the resulting
                                    // NullPointerException is swallowed, and the content text
                                    // stays unchanged.
                                    ScheduleEvent item = dbHelper.getRemind(0, schIdx, updateDate, "");
                                    contentView.setText(item.content);
                                } catch (Exception e) {

                                }
                            }
                        }
                        else {
                            app.habitRemindUpdateSchIdx = scheduleIdx;
                            app.habitRemindUpdateDate = updateDate;

                            try {
                                ScheduleEvent item = dbHelper.getRemind(0, scheduleIdx, updateDate, "");
                                contentView.setText(item.content);
                            } catch (Exception e) {

                            }
                        }

                        // Cleared after use, so a later edit that keeps its index does not pick up
                        // the last group index again.
                        app.isHabitRemindUpdaeNexIdx = false;
                    }
                    // Runs even when app is null, so the calendar always reflects the edit.
                    refreshCalendar();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_habit_detail);

        // Cached so the handler, onActivityResult and onResume can read and set the shared reload
        // flags.
        app = (MyRemindApplication)getApplication();

        Intent getIntent = getIntent();
        // schIdx defaults to 0 and isHabitViewDetail to false when the extras are missing, so the
        // editor opens unless the caller asks for view-only.
        scheduleIdx = getIntent.getIntExtra("schIdx", 0);
        currentDate = getIntent.getStringExtra("currentDate");
        startDate = getIntent.getStringExtra("startDate");
        bgColor = getIntent.getStringExtra("habitBgColor");
        String content = getIntent.getStringExtra("content");
        habitType = getIntent.getStringExtra("type");
        isViewOnly = getIntent.getBooleanExtra("isHabitViewDetail", false);

        // initialDate keeps the opening date because refreshCalendar changes currentDate while
        // walking back through the months.
        initialDate = currentDate;
        listView = (ListView)findViewById(R.id.lv_info);
        emptyView = (TextView)findViewById(R.id.tv_empty);
        backLayout = (RelativeLayout)findViewById(R.id.rl_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        rootLayout = (LinearLayout)findViewById(R.id.ll_root);
        ImageView character = (ImageView)findViewById(R.id.iv_character);
        stickerImage = (ImageView)findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout)findViewById(R.id.ll_sticker);
        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        titleLayout = (LinearLayout)findViewById(R.id.ll_title);
        backButton = (ImageView)findViewById(R.id.iv_back);
        ImageView myPhoto = (ImageView)findViewById(R.id.iv_my_photo);
        dotImage = (ImageView)findViewById(R.id.iv_dot);
        contentView = (TextView)findViewById(R.id.tv_content);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        countView = (TextView)findViewById(R.id.tv_count);
        progressLayout = (LinearLayout)findViewById(R.id.ll_progress);
        dayLayout = (RelativeLayout)findViewById(R.id.rl_day);
        subView = (TextView)findViewById(R.id.tv_sub);

        // Shows the content passed by the caller until onActivityResult replaces it with the
        // edited event's content.
        contentView.setText(content);
        //------------------------------------------------------------------------------------------
        //데이터 셋팅
        dbHelper = new RemindDao(this);

        //설정값 확인
        trackerSetting = dbHelper.getHabitTrackerSetting();

        //셋팅값이 없다면 글로벌 셋팅 가져옴
        if(trackerSetting == null) {
            // With no stored tracker setting, a default is built from the global point color. If
            // that is empty, the user data is loaded again, and if it is still empty, the literal
            // fallback color is used.
            String syncColor = AppSettings.getInstance().pointColor;
            if(ReminderUtils.nvl(syncColor).equals("")) {
                //아무것도 없다면 사용자 데이터를 다시 불러온다.
                ReminderUtils.loadUserData(this);

                String pointColor = AppSettings.getInstance().pointColor;
                syncColor = ReminderUtils.nvl(pointColor).equals("") ? "#232323" : pointColor;
            }

            // The default is stored with data3 T and saved through setMultiInfo3, so the next open
            // finds a stored setting instead of building it again.
            PhotoItem item = new PhotoItem();
            trackerSetting = item;
            item.data1 = "HABIT_TRACKER";
            item.data2 = "HABIT_TRACKER_SETTING";
            item.data3 = "T";
            item.data4 = syncColor;
            item.data5 = "Y";

            //설정값 업데이트
            dbHelper.setMultiInfo3(item);
        }

        //상단 바디 컬러 결정
        if(ReminderUtils.nvl(trackerSetting.data3).equals("S")) {
            // Only a data3 of S or C takes the stored data4 color; anything else, including the
            // default T, uses the global point color. Example: data3 C with data4 holding a hex
            // string sets pointColor to that string.
            this.pointColor = trackerSetting.data4;
        }
        else if(ReminderUtils.nvl(trackerSetting.data3).equals("C")) {
            this.pointColor = trackerSetting.data4;
        }
        else {
            this.pointColor = AppSettings.getInstance().pointColor;
        }

        // These parse calls sit outside any try, so every AppSettings color read here must be a
        // valid color string at this point or onCreate throws.
        int topBg = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;		//0 white 1:black
        int topBgIcon = AppSettings.getInstance().topBgIcon;				//0: white

        // Status bar styling is wrapped in a try, so a failure there leaves the default bar
        // instead of stopping onCreate.
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;

            Window window = getWindow();

            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setStatusBarColor(topBg);

            // From API 30 the light status bar is set through WindowInsetsController, and older
            // versions use the system UI visibility flag. In both cases statusBarFontColor 1 asks
            // for dark icons on a light bar, and any other value clears that request.
            if(currentapiVersion >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                if(statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
                else {
                    // Passing 0 with this mask clears only the light-status-bar bit.
                    insetsController.setSystemBarsAppearance(
                            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            }
            else {
                if(statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                else {
                    // Zero clears every system UI visibility flag, not only the light status bar
                    // one.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }catch (Exception e) {
        }

        headLayout.setBackgroundColor(topBg);
        rootLayout.setBackgroundColor(bgColor);

        try {
            // The cast fails if the background is not a GradientDrawable; the exception is ignored
            // and the layout's own color stays.
            GradientDrawable stickerDrawable = (GradientDrawable) stickerLayout.getBackground();
            stickerDrawable.setColor(bgColor);
        } catch (Exception e) {

        }

        try {
            // Same rule as the sticker background: a background of another type keeps its layout
            // color.
            GradientDrawable titleLineDrawable = (GradientDrawable) titleLayout.getBackground();
            titleLineDrawable.setColor(titleLineColor);
        } catch (Exception e) {

        }

        // The title gets the bold face from ReminderUtils; the other texts get StringUtil's face.
        ReminderUtils.setFontTypeBold(this, titleView);
        StringUtil.setFontType(this, emptyView);
        StringUtil.setFontType(this, contentView);
        StringUtil.setFontType(this, countView);
        StringUtil.setFontType(this, subView);

        titleView.setTextColor(topFontColor);
        emptyView.setTextColor(fontColor);
        contentView.setTextColor(fontColor);
        subView.setTextColor(fontColor);
        countView.setTextColor(fontColor);

        // topBgIcon 0 selects the back_w drawable; any other value selects back.
        if(topBgIcon == 0) {
            backButton.setImageResource(R.drawable.back_w);
        }
        else {
            backButton.setImageResource(R.drawable.back);
        }

        //이미지 셋팅
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            // Sticker type S shows the sticker and hides the dot, D does the reverse, and any
            // other value hides both.
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // Starts as the opaque top color, then is replaced by a translucent version; if that
        // second parse fails, the opaque value remains.
        topTranslucentColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        try {
            if(!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) { // 에러 방지 코드
                // Prefixing #50 to the hex digits gives Color.parseColor an AARRGGBB string with
                // alpha 0x50 when the stored color has six digits. If it already has eight, the
                // result has ten digits and the parse throws, so the opaque value is kept.
                topTranslucentColor = Color.parseColor("#50" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
            }
        } catch(Exception e) {

        }

        // The progress fill uses the opaque top color against the translucent track.
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        //------------------------------------------------------------------------------------------
        //이벤트 생성
        backLayout.setOnClickListener(new HabitDetailCloseListener2(this));

        //프리미엄 체크
        isPaymentActive = ReminderUtils.paymentCheck(this);

        //------------------------------------------------------------------------------------------
        //표시 부분은 크기 잡고 1회 랜더링 실행
        try {
            // refreshCalendar needs dayLayout's measured width for the adapter, and that width is
            // 0 during onCreate, so the first build waits for a layout pass.
            dayLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so later layout passes, including the
                    // ones the filled list causes, do not trigger another rebuild.
                    dayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    //너비
                    layoutWidth = dayLayout.getWidth();

                    // This is normally the first refreshCalendar. If onResume already found
                    // isRemindListReload set, an earlier build ran there with a layoutWidth of 0.
                    refreshCalendar();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        //프리미엄 체크
        isPaymentActive = ReminderUtils.paymentCheck(this);

        //설정값이 변경되었을때나 다른 값 들어왔을때 새로 설정
        try {
            // Runs on every resume, including right after onActivityResult; the flags are read
            // here but never cleared.
            if(app != null) {
                if (app.isRemindListReload) {
                    //인덱스로 타입 검색
                    PhotoItem item = dbHelper.getRemindHabitType(scheduleIdx);
                    // While a type row still exists for scheduleIdx, the type is refreshed and the
                    // calendar rebuilt; with no row, the screen closes with no transition
                    // animation.
                    if(item != null) {
                        habitType = item.data1;
                        refreshCalendar();
                    }
                    else {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }

                if (app.isHabitStatusUpdate) {
                    // Once set, this stays true for the rest of the activity's life and is passed
                    // to the editor on each tap.
                    isStatusUpdated = true;
                }
            }
        } catch (Exception e) {

        }
    }
}
