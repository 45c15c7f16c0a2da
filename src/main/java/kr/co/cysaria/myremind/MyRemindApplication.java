package kr.co.cysaria.myremind;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * Application object. It holds the flags that screens set for each other (mostly "reload on
 * resume" requests read by MainActivity.onResume) and the lists of open activities.
 */
public class MyRemindApplication extends Application {

    // 열려 있는 화면 목록
    public ArrayList<Activity> actArr = new ArrayList<Activity>();           // 알림/위젯에서 연 화면
    public ArrayList<Activity> lockActArr = new ArrayList<Activity>();       // 잠금 화면
    public ArrayList<Activity> baseActivityArr = new ArrayList<Activity>();  // BaseActivity 화면
    public ArrayList<Activity> mainActivityArr = new ArrayList<Activity>();  // BaseUserActivity 화면

    // 메인 화면 상태
    public boolean isMainAct = false;
    public boolean isWidgetTouch = false;
    public boolean gotoMemoList = false;
    public String mainCurrentDate = "";

    // 갱신 요청
    public boolean isRemindListReload = false;
    public boolean isRemindListTop = false;
    public boolean isMemoListReload = false;
    public boolean isWeekCalReload = false;
    public boolean isThemaChange = false;
    public boolean isMyThemaChange = false;
    public boolean isMainSetting = false;
    public boolean isSearchUpdate = false;
    public boolean isNextDefer = false;
    public boolean isSlidingMenuUpdate = false;
    public boolean isQuickMenuUpdate = false;
    public boolean isPrevNextIconUpdate = false;
    public boolean isSyncNoti = false;
    public boolean isSyncMainNoti = false;

    // 캘린더
    public boolean isCalendarUpdate = false;
    public String calUpdateDate = "";

    // 타임 테이블 / 타임 트래커 / 습관
    public boolean isTimeTableUpdate = false;
    public boolean isTimeTrackerUpdate = false;
    public boolean isTimeTrackerIconUpdate = false;
    public boolean isHabitTrackerIconUpdate = false;
    public boolean isHabitStatusUpdate = false;
    public boolean isHabitRemindUpdaeNexIdx = false;
    public int habitRemindUpdateSchIdx = 0;
    public String habitRemindUpdateDate = "";

    // 가계부
    public boolean isLedgerUpdate = false;
    public boolean isLedgerListUpdate = false;
    public boolean isLedgerMonthUpdate = false;
    public boolean isLedgerPayReload = false;
    public boolean isLedgerPayBalanceReload = false;
    public boolean isLedgerInoutReload = false;
    public boolean isLedgerInoutBalanceReload = false;
    public boolean isLedgerBalanceReload = false;
    public int ledgerBudgetDeleteIdx = 0;
    public String ledgerCopyInserDate = "";

    // 잠금 / 비밀번호
    public boolean initLockAct = false;
    public boolean isLockCancel = false;
    public boolean isPwdCheckOk = false;
    public boolean isPwdCheckFinish = false;

    // 폰트 설정
    public int lastFontType = 0;

    /**
     * Finishes every activity held in actArr and empties the list.
     */
    public void actStackClear() {
        for (int i = 0; i < actArr.size(); i++) {
            actArr.get(i).finish();
        }
        actArr.clear();
    }
}
