/*
 * Process-wide settings held in public static fields that any class reads and writes directly.
 * getInstance lazily creates one AppSettings object, but all values live in the static fields, so
 * callers use the class name after calling it. clear resets only the user identity strings, the ad
 * and font counters, isDrag, themaType and the two base colors. Every other field keeps its last
 * value until it is assigned again.
 */
package app.util;

import android.os.Parcelable;

public class AppSettings {

    public static AppSettings instance;

    public static String uid;
    public static String name;
    public static String photo;
    public static String color;
    public static String textColor;
    public static String pushToken;

    public static int adCount;
    public static int ad;
    public static int fontType;
    public static int contentEnterKeyNextLine;
    public static int timeNotiType;
    public static int dateNotiType;
    public static String schNotiType;
    public static boolean scrollSetting;
    public static boolean isDrag;
    public static boolean isSyncLogActivity;
    /**
     * These three start as empty strings rather than null, so they can be compared or concatenated
     * before anything assigns them.
     */
    public static String syncLogDate = "";
    public static String syncLogServerIdx = "";
    public static String syncLogType = "";
    public static String remindAddSort;
    public static int remindInsertSubClose;
    public static int ledgerWeekCalendarStartItem;
    public static int weekCalendarStartItem;
    public static int isTimeChart;
    public static int isRemindChart;
    public static boolean isChartShow;
    public static int remindCheckBoxCancel;
    public static int scrollY;
    public static int calendarPosY;
    public static Parcelable calendarListViewScrollY;
    public static Parcelable calendarPopListViewScrollY;

    public static int statusBarFontColor;
    public static int baseBgColor;
    public static int baseTextColor;
    public static int blockTypeSave;

    public static String stickerType;
    public static String stickerName;
    public static String charType;
    public static String charName;
    public static String mainType;

    public static int themaType;
    public static String topBgColor;
    public static String topFontColor;
    public static int bgIcon;
    public static String bgColor;
    public static int topBgIcon;
    public static String btnColor;
    public static String btnType;

    public static String fontColor;
    public static String pointColor;
    public static String lineColor;
    public static String titleLineColor;

    public static String calTodayColor;
    public static String calTodayFontColor;

    public static String chartFlag;
    public static String chartTextColor;
    public static String pinTextColor;
    public static String pinBgColor;
    public static String finishTextColor;
    public static String finishBgColor;
    public static String deferTextColor;
    public static String deferBgColor;
    public static String nextDeferTextColor;
    public static String nextDeferBgColor;
    public static String deleteTextColor;
    public static String deleteBgColor;
    public static String restoreTextColor;
    public static String restoreBgColor;

    public static boolean isFinishSiwpe;
    public static int remindStartPos;
    public static int remindEndPos;
    public static int habitTrackerMainIcon;
    public static int habitViewItemWidth;
    public static int timeTrackerMainIcon;
    public static int prevNextMainIcon;

    public static int remindGroupSort;

    public static int version;
    public static String versionName;

    /**
     * Identity strings become "" rather than null, so later equals checks on them do not throw.
     * Theme colors, chart colors and scroll positions are not reset here.
     */
    public static void clear() {
        uid = "";
        name = "";
        photo = "";
        color = "";
        textColor = "";
        pushToken = "";

        adCount = 0;
        ad = 0;
        fontType = 0;
        isDrag = false;

        themaType = 0;
        baseBgColor = 0;
        baseTextColor = 0;
    }

    /**
     * The object returned carries no instance fields; its creation is the only effect. Later calls
     * return the same object.
     */
    public static AppSettings getInstance() {
        if (instance == null)
            instance = new AppSettings();
        return instance;
    }
}
