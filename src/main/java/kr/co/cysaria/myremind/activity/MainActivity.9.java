package kr.co.cysaria.myremind.activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.remind.core.main.base.BaseActivity;
import app.remind.core.main.listener.PageCallback;
import app.remind.core.main.util.ActionCallback;
import app.util.AppSettings;
import app.remind.core.main.util.CommonUtil;
import app.remind.core.main.util.DialogUtil;
import app.remind.core.main.util.RemindManager;
import app.remind.core.main.util.ResultCallback;
import java.util.Calendar;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Main screen holding a week pager, reminder text views and a time tracker button, and able to
 * push refreshes to every home screen widget type.
 */
public class MainActivity extends BaseActivity implements
    DialogUtil.Listener,
    ActionCallback,
    PageCallback,
    ResultCallback {

    public ViewPager viewPager;
    public RemindManager remindManager;
    public String selectedDate = "";
    public boolean pageScrolling = false;
    public int pageIndex = 0;
    public int weekStartItem = 0;
    public int dayOfWeek;
    public WeekPagerAdapter pagerAdapter;

    public LinearLayout mainLayout;
    public LinearLayout subLayout;

    public Button timeTrackerButton;

    // Strikes the text through when the flag is "1" and the setting allows it
    public final void applyStrikeThrough(String memoDisp, TextView memoText) {
        // Any failure here is swallowed and the text is left unchanged.
        try {
            AppSettings.getInstance();
            // When this setting is 0 the paint flags are left exactly as they were, so earlier
            // strike-through stays.
            if (AppSettings.remindCheckBoxCancel != 0) {
                if (CommonUtil.nvl(memoDisp).equals("1")) {
                    memoText.setPaintFlags(memoText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    try {
                        // Clears only the strike-through bit and keeps the other paint flags.
                        memoText.setPaintFlags(memoText.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        // Fallback that drops every paint flag, not just strike-through.
                        memoText.setPaintFlags(0);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void viewPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int onpageindex) {
                // Set on every scroll state change, including the return to idle, and cleared only
                // when a page is selected.
                pageScrolling = true;
            }

            @Override
            public void onPageScrolled(int onpageindex, float offset, int onpageOffsetPixels) {
            }

            @Override
            public void onPageSelected(int onpageindex) {
                // Keeps pageIndex in 0..4 for non-negative positions, e.g. position 7 gives 2.
                pageIndex = onpageindex % 5;
                if (pageScrolling) {
                    pageScrolling = false;
                }
            }
        });
    }

    public final void updateTimeTrackerButton() {
        AppSettings.getInstance();
        // Only the value 1 shows the button; any other value hides it without reserving space.
        if (AppSettings.timeTrackerMainIcon == 1) {
            timeTrackerButton.setVisibility(View.VISIBLE);
        } else {
            timeTrackerButton.setVisibility(View.GONE);
        }
    }

    public void widgetUpdate() {

        // Each provider is refreshed in its own try block, so a failure for one widget type does
        // not stop the others.
        try {
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            // Only ids of this provider's widgets are sent; with none placed, an empty array is
            // still broadcast.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetLedgerProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetLedgerProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

    }

    public final void setupWeekPager() {
        // If the setting cannot be read, weekStartItem keeps its previous value, 0 at first. It is
        // read before prepareWeekPager runs.
        try {
            AppSettings.getInstance();
            weekStartItem = AppSettings.weekCalendarStartItem;
        } catch (Exception e) {

        }
        prepareWeekPager();
        Calendar.getInstance();
        Calendar dateCal = CommonUtil.getDateCal(selectedDate);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        dayOfWeek = dateCal.get(Calendar.DAY_OF_WEEK);
        pagerAdapter = new WeekPagerAdapter(this, dateCal);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is attached before jumping to its starting position.
        viewPager.setCurrentItem(pagerAdapter.getPosition());
        // Keeps one page on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();
    }

}
