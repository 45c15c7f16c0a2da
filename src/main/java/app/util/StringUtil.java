package app.util;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.AlarmItem;
import app.model.CommentPhotoItem;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.receiver.AlarmReceiver;

// Static helpers: date arithmetic, distance, view animation, file handling,
// version lookup and layout/colour selection.
public class StringUtil {

    public static void alarmCancel(Context context, int idx) {

        Log.d("myLog", "--alarmCancel-->" + idx);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("kr.co.cysaria.myremind.alarm");
        // The request code idx, the action and the AlarmReceiver component must match those the
        // alarm was scheduled with, or the cancel matches nothing.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, idx, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    public static void alarmDelete(Context context, RemindDao remindDao, int sch_idx) {

        // Each alarm row is deleted and its system alarm cancelled, using the alarm's idx as the
        // request code.
        ArrayList<AlarmItem> alarmItems = remindDao.getAlarmSch(sch_idx);
        for (int i = 0; i < alarmItems.size(); i++) {

            Log.d("myLog", "11-->" + alarmItems.get(i).idx);
            remindDao.alarmDelete(alarmItems.get(i).idx);
            StringUtil.alarmCancel(context, alarmItems.get(i).idx);
        }
    }

    public static void alarmGroupDelete(Context context, RemindDao remindDao, int group_idx) {

        // Same as alarmDelete, but for every alarm in the group.
        ArrayList<AlarmItem> alarmItems = remindDao.getAlarmGroup(group_idx);
        for (int i = 0; i < alarmItems.size(); i++) {

            Log.d("myLog", "22-->" + alarmItems.get(i).idx);
            remindDao.alarmDelete(alarmItems.get(i).idx);
            StringUtil.alarmCancel(context, alarmItems.get(i).idx);
        }
    }

    /**
     * Returns the absolute number of whole days between two "yyyy-MM-dd" strings, so the argument
     * order does not matter. Dates ten days apart give 10 either way. Unparseable input gives 0.
     */
    public static long calDateBetweenAandB(String a, String b) {
        long diffDay = 0;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date FirstDate;
        java.util.Date SecondDate;
        try {
            FirstDate = formatter.parse(a);
            SecondDate = formatter.parse(b);

            long calDate = FirstDate.getTime() - SecondDate.getTime();
            // Integer division truncates, so a partial day counts as zero.
            long calDateDays = calDate / (24 * 60 * 60 * 1000);

            diffDay = Math.abs(calDateDays);

        } catch (ParseException e) {
        }
        return diffDay;
    }

    public static double calDistance(double lat1, double lon1, double lat2, double lon2) {

        double theta, dist;
        theta = lon1 - lon2;
        // Spherical law of cosines: the cosine of the central angle between the two points, which
        // acos then turns into an angle in radians.
        dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        dist = Math.acos(dist);
        dist = dist * 180.0 / Math.PI;
        // The angle is converted to degrees, then 60 nautical miles per degree and 1.1515 statute
        // miles per nautical mile. One degree of arc gives 60 × 1.1515 ≈ 69.09 miles.
        dist = dist * 60 * 1.1515;

        // Miles to kilometres, so the result is in km. One degree of arc gives about 111.2 km.
        dist = dist * 1.609344;

        return dist;

    }

    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to GONE instead of height 0, so it takes up no
                // space in the layout.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapseCalendar(final View v, final Context context) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(150);

        // The broadcast goes out after the animation ends, so receivers see the final visibility.
        // Any failure while sending is dropped.
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_calendar_open_status"); //Filter와 일치하는 Action을 설정합니다.
                    broadcaster.sendBroadcast(intent);

                } catch (Exception e) {
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(a);
    }

    public static void collapse_NoAnim(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // A duration of 0 reaches the end state on the next frame, through the same transformation
        // as the animated version.
        a.setDuration(0);

        v.startAnimation(a);
    }

    public static void commentPhotoDelete(RemindDao remindDao, String sDate, String remind_id) {

        ArrayList<CommentPhotoItem> commentPhotoItems = remindDao.getCommentPhotoList_Date(sDate, nvl(remind_id));
        for (int i = 0; i < commentPhotoItems.size(); i++) {
            remindDao.deleteCommentPhoto(commentPhotoItems.get(i).idx);
            // The row is deleted before counting, so the count covers only other comments still
            // using this photo. The file is removed only when none remain.
            if (remindDao.getUsePhotoCount(commentPhotoItems.get(i).photo) == 0) {
                StringUtil.fileDelete(commentPhotoItems.get(i).photo);    //사용안하는 사진 삭제
            }
        }
    }

    public static void commentPhotoRemindDelete(RemindDao remindDao, String remind_id) {

        // Removes every comment photo of the remind regardless of date, deleting each file once no
        // other comment uses it.
        ArrayList<CommentPhotoItem> commentPhotoItems = remindDao.getCommentPhotoList_Date("", remind_id);
        for (int i = 0; i < commentPhotoItems.size(); i++) {
            remindDao.deleteCommentPhoto(commentPhotoItems.get(i).idx);
            // The row is deleted first, so a zero count means no other comment still uses this
            // file.
            if (remindDao.getUsePhotoCount(commentPhotoItems.get(i).photo) == 0) {
                StringUtil.fileDelete(commentPhotoItems.get(i).photo);    //사용안하는 사진 삭제
            }
        }
    }

    public static String converSolarToLunar(int solar_year, int solar_month, int solar_day) {
        String lunar_date = "";

        // Years after 2050 return "" without calling the converter. Any exception also gives "".
        if (solar_year > 2050) return "";

        try {
            LunarCalendar calendar = LunarCalendar.getInstance();
            calendar.setSolarDate(solar_year, solar_month, solar_day);
            lunar_date = calendar.getLunarMMddFormat();

        } catch (Exception e) {
        }

        return lunar_date;
    }

    public static String converSolarToLunarOri(int solar_year, int solar_month, int solar_day) {
        String lunar_date = "";

        if (solar_year > 2050) return "";

        try {
            LunarCalendar calendar = LunarCalendar.getInstance();
            calendar.setSolarDate(solar_year, solar_month, solar_day);
            lunar_date = calendar.getLunarIsoFormat();

        } catch (Exception e) {
        }

        return lunar_date;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by the physical horizontal dpi over 160 and rounds to a whole pixel. For example,
        // 10 dp at xdpi 320 gives 20.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static String convertLunarToSolar(String lunar_day) {
        String result_day = lunar_day;

        try {
            // Only 10-character input such as "yyyy-MM-dd" is converted. Anything else, or any
            // failure, returns the input unchanged.
            if (!nvl(lunar_day).equals("") && nvl(lunar_day).length() == 10) {
                // Once the dashes are removed, the year is the first 4 digits, the month the next
                // 2 and the day the rest.
                String _lunar_day = lunar_day.replaceAll("-", "");
                LunarCalendar calendar = LunarCalendar.getInstance();
                int _lunar_year = Integer.parseInt(_lunar_day.substring(0, 4));
                int _lunar_month = Integer.parseInt(_lunar_day.substring(4, 6));
                int _lunar_day2 = Integer.parseInt(_lunar_day.substring(6));
                calendar.setLunarDate(_lunar_year, _lunar_month, _lunar_day2, false);
                result_day = calendar.getSolarIsoFormat();
            }

        } catch (Exception e) {
        }

        return result_day;
    }

    public static float convertPixelsToDp(float px, Context context) {
        // Divides by the density bucket over 160. For example, 30 px at densityDpi 480 gives 10
        // dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static ObjectAnimator createRotateAnimator(final View target, final float from, final float to, int duration) {
        // The animator is only configured and returned. The caller must start it. The linear
        // interpolator keeps the rotation at a constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static String currentDate() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    public static String currentDate_yyyyMM() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    public static int dateCompare(String paramDate1, String paramDate2) {
        int result = 0;

        String temp_year1 = paramDate1.substring(0, 4);
        String temp_month1 = paramDate1.substring(5, 7);
        String temp_day1 = paramDate1.substring(8, 10);

        String temp_year2 = paramDate2.substring(0, 4);
        String temp_month2 = paramDate2.substring(5, 7);
        String temp_day2 = paramDate2.substring(8, 10);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // Calendar months are zero-based, hence the minus one. Hour and minute are kept from the
        // current time, so both dates share a time of day.
        date1.set(Integer.parseInt(temp_year1), Integer.parseInt(temp_month1) - 1,
                Integer.parseInt(temp_day1));
        date2.set(Integer.parseInt(temp_year2), Integer.parseInt(temp_month2) - 1,
                Integer.parseInt(temp_day2));

        // Inputs must be "yyyy-MM-dd", with fields at 0-4, 5-7 and 8-10. Shorter strings throw,
        // and nothing here catches it. The result is 1 when the second date is later, 2 when they
        // are the same day, and 0 when it is earlier.
        int diffDay = (int) ((date2.getTimeInMillis() - date1
                .getTimeInMillis()) / (1000 * 60 * 60 * 24));

        if (diffDay > 0) {
            result = 1;
        } else if (diffDay == 0) {
            result = 2;
        }

        return result;
    }

    public static String dateNotiFormat(int value) {
        String result = Integer.toString(value);
        // Pads single-digit values to two characters, so 7 becomes "07". Values with two or more
        // characters, such as -5, are returned as is.
        if (result.length() == 1) {
            result = "0" + result;
        }

        return result;
    }

    public static void delTempPhoto(Context context) {

        File file = new File("/data/data/" + context.getPackageName() + "/photo");
        if (file.length() > 0) {
            if (file.listFiles().length > 0) {
                // Only direct children are deleted. A subdirectory that still has files in it is
                // left in place.
                for (File childFile : file.listFiles()) {
                    childFile.delete();    //파일 삭제
                }
            }
        }
    }

    /**
     * Signed day count from begin to end, negative when end is earlier. A parse failure also
     * returns 0, the same as two equal dates.
     */
    public static int diffOfDate(String begin, String end) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        java.util.Date startDate = null;
        int result = 0;
        try {
            startDate = formatter.parse(begin);

            java.util.Date endDate = formatter.parse(end);

            result = (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
        }

        return result;

    }

    public static String dtCurrent() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    public static String dtCurrent2() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date currentTime = new Date();

        return mSimpleDateFormat.format(currentTime);
    }

    public static void expand(final View v) {
        // Measures at the parent's exact width with unbounded height to get the natural content
        // height. The parent must be a View that has already been laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        // The view starts at 1 px before it becomes visible, so the first frame shows a thin strip
        // rather than its full measured height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT rather than the fixed measured
                // value, so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void expandCalendar(final View v, final Context context) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(150);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_calendar_open_status"); //Filter와 일치하는 Action을 설정합니다.
                    broadcaster.sendBroadcast(intent);

                } catch (Exception e) {
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(a);
    }

    public static void expand_NoAnim(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(0);

        v.startAnimation(a);
    }

    public static void fileCopy(String inputFileName, String outFileName) {

        File file = new File(inputFileName);
        // A missing source file leaves the target untouched. I/O errors are dropped.
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                FileOutputStream outputStream = new FileOutputStream(outFileName);
                byte[] buffer = new byte[1024];
                int i = 0;
                // Only the i bytes actually read are written, since the last chunk is usually
                // shorter than 1024.
                while ((i = inputStream.read(buffer, 0, 1024)) != -1) {
                    outputStream.write(buffer, 0, i);
                }

                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
            }
        }
    }

    public static void fileDelete(String path) {

        if (nvl(path).equals("")) return;

        try {
            File file = new File(path);    //파일 정보를 읽음
            // Only regular files are deleted. Directories and missing paths are ignored.
            if (file.isFile()) {
                if (file.delete()) {
                    Log.d("myLog", "-del ok->" + path);
                }
            }

        } catch (Exception e) {
        }
    }

    public static String geWeekRepeatDate(Context context, String temp_week) {

        String week_repeat = "";
        try {

            // Expects comma-separated tokens from "mon" to "sun". For example, "mon,wed" becomes
            // the two day texts joined by a comma. If the input is null, the exception is caught
            // and null is returned.
            String[] strInfo = temp_week.split(",");
            for (int i = 0; i < strInfo.length; i++) {
                // A separator is added before every token after the first one that produced text.
                if (!nvl(week_repeat).equals("")) {
                    week_repeat += ",";
                }

                if (strInfo[i].equals("mon")) {
                    week_repeat += StringUtil.getDayText(Calendar.MONDAY, context);

                } else if (strInfo[i].equals("tue")) {
                    week_repeat += StringUtil.getDayText(Calendar.TUESDAY, context);

                } else if (strInfo[i].equals("wed")) {
                    week_repeat += StringUtil.getDayText(Calendar.WEDNESDAY, context);

                } else if (strInfo[i].equals("thu")) {
                    week_repeat += StringUtil.getDayText(Calendar.THURSDAY, context);

                } else if (strInfo[i].equals("fri")) {
                    week_repeat += StringUtil.getDayText(Calendar.FRIDAY, context);

                } else if (strInfo[i].equals("sat")) {
                    week_repeat += StringUtil.getDayText(Calendar.SATURDAY, context);

                } else if (strInfo[i].equals("sun")) {
                    week_repeat += StringUtil.getDayText(Calendar.SUNDAY, context);
                }
            }
            temp_week = week_repeat;

        } catch (Exception e) {
        }

        return temp_week;
    }

    /**
     * 버전명
     */
    public static String getAppVersion(Context context) {
        String currentVersion = "";
        try {
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersion = i.versionName;
        } catch (Exception e) {
        }

        return currentVersion;
    }

    public static int getAppVersionCode(Context context) {
        int result = 0;
        try {
            PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // From Android P the long version code is read and cast to int. Earlier versions use
            // the int field. Failure returns 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = (int) i.getLongVersionCode();
            } else {
                result = i.versionCode;
            }

        } catch (Exception e) {
        }

        return result;
    }

    public static int getBgColor(Context context) {
        int result = 0;
        // A cached 0 counts as not yet loaded, so a stored colour of 0 is read from preferences
        // again on every call.
        if (AppConfig.getInstance().baseBgColor == 0) {
            result = context.getSharedPreferences("themaType", 0).getInt("baseBgColor", StringUtil.getColor(context, R.color.baseBgColor));

            AppConfig.getInstance().baseBgColor = result;
        } else {
            result = AppConfig.getInstance().baseBgColor;
        }

        return result;
    }

    public static int getCellDayLine(Context contexnt) {
        int result = 0;

        // User settings are loaded first so that fontType is current. Types 2 to 5 pick their own
        // layout, and any other value falls back to the _en layout.
        StringUtil.loadUserData(contexnt);
        if (AppConfig.getInstance().fontType == 2) {
            result = R.layout.cell_day_line;
        } else if (AppConfig.getInstance().fontType == 3) {
            result = R.layout.cell_day_line_ja;
        } else if (AppConfig.getInstance().fontType == 4) {
            result = R.layout.cell_day_line_ko2;
        } else if (AppConfig.getInstance().fontType == 5) {
            result = R.layout.cell_day_line_ja2;
        } else {
            result = R.layout.cell_day_line_en;
        }

        return result;
    }

    public static int getCellHeader(Context contexnt) {
        int result = 0;

        // User settings are loaded first so that fontType is current. Any value other than 2 to 5
        // uses cell_header_en.
        StringUtil.loadUserData(contexnt);
        if (AppConfig.getInstance().fontType == 2) {
            result = R.layout.cell_header;
        } else if (AppConfig.getInstance().fontType == 3) {
            result = R.layout.cell_header_ja;
        } else if (AppConfig.getInstance().fontType == 4) {
            result = R.layout.cell_header_ko2;
        } else if (AppConfig.getInstance().fontType == 5) {
            result = R.layout.cell_header_ja2;
        } else {
            result = R.layout.cell_header_en;
        }

        return result;
    }

    public static int getCellHeader2(Context contexnt) {
        int result = 0;

        // User settings are loaded first so that fontType is current. Any value other than 2 to 5
        // uses cell_header_en_2.
        StringUtil.loadUserData(contexnt);
        if (AppConfig.getInstance().fontType == 2) {
            result = R.layout.cell_header_2;
        } else if (AppConfig.getInstance().fontType == 3) {
            result = R.layout.cell_header_ja_2;
        } else if (AppConfig.getInstance().fontType == 4) {
            result = R.layout.cell_header_ko2_2;
        } else if (AppConfig.getInstance().fontType == 5) {
            result = R.layout.cell_header_ja2_2;
        } else {
            result = R.layout.cell_header_en_2;
        }

        return result;
    }

    public static int getCharImage(String id) {

        // Ids "1" to "45" map to drawables, with "31" mapping to widget_free. Any other id gives
        // 0.
        return nvl(id).equals("1") ? R.drawable.char1
                : nvl(id).equals("2") ? R.drawable.char2
                : nvl(id).equals("3") ? R.drawable.char3
                : nvl(id).equals("4") ? R.drawable.char4
                : nvl(id).equals("5") ? R.drawable.char5
                : nvl(id).equals("6") ? R.drawable.char6
                : nvl(id).equals("7") ? R.drawable.char7
                : nvl(id).equals("8") ? R.drawable.char8
                : nvl(id).equals("9") ? R.drawable.char9
                : nvl(id).equals("10") ? R.drawable.char10
                : nvl(id).equals("11") ? R.drawable.char11
                : nvl(id).equals("12") ? R.drawable.char12
                : nvl(id).equals("13") ? R.drawable.char13
                : nvl(id).equals("14") ? R.drawable.char14
                : nvl(id).equals("15") ? R.drawable.char15
                : nvl(id).equals("16") ? R.drawable.char16
                : nvl(id).equals("17") ? R.drawable.char17
                : nvl(id).equals("18") ? R.drawable.char18
                : nvl(id).equals("19") ? R.drawable.char19
                : nvl(id).equals("20") ? R.drawable.char20
                : nvl(id).equals("21") ? R.drawable.char21
                : nvl(id).equals("22") ? R.drawable.char22
                : nvl(id).equals("23") ? R.drawable.char23
                : nvl(id).equals("24") ? R.drawable.char24
                : nvl(id).equals("25") ? R.drawable.char25
                : nvl(id).equals("26") ? R.drawable.char26
                : nvl(id).equals("27") ? R.drawable.char27
                : nvl(id).equals("28") ? R.drawable.char28
                : nvl(id).equals("29") ? R.drawable.char29
                : nvl(id).equals("30") ? R.drawable.char30
                : nvl(id).equals("31") ? R.drawable.widget_free
                : nvl(id).equals("32") ? R.drawable.char32
                : nvl(id).equals("33") ? R.drawable.char33
                : nvl(id).equals("34") ? R.drawable.char34
                : nvl(id).equals("35") ? R.drawable.char35
                : nvl(id).equals("36") ? R.drawable.char36
                : nvl(id).equals("37") ? R.drawable.char37
                : nvl(id).equals("38") ? R.drawable.char38
                : nvl(id).equals("39") ? R.drawable.char39
                : nvl(id).equals("40") ? R.drawable.char40
                : nvl(id).equals("41") ? R.drawable.char41
                : nvl(id).equals("42") ? R.drawable.char42
                : nvl(id).equals("43") ? R.drawable.char43
                : nvl(id).equals("44") ? R.drawable.char44
                : nvl(id).equals("45") ? R.drawable.char45
                : 0;
    }

    public static int getColor(Context context, int resourceId) {
        return ContextCompat.getColor(context, resourceId);
    }

}
