/*
 * Shows a quick-menu setup screen with four slots: a long-touch slot and three numbered slots.
 * Each slot shows either an add prompt or a stored menu name, with a matching icon and a remove
 * button. onCreate binds the views and paints them from the shared AppSettings colors and icon
 * theme. It then fills the slots through refreshQuickMenus and gives every clickable area a
 * listener that receives this activity. Slot contents are RemindDao rows: data5 holds the slot key
 * "0" to "3", data3 the shown name, and data4 the kind code that picks the icon. A picked menu
 * returns through onActivityResult with request code 200, which updates or inserts the row for
 * selectedColor, redraws the slots and sets the application's isQuickMenuUpdate flag.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.QuickMenuCloseListener;
import app.listeners.QuickMenuPrevNextListener;
import app.listeners.QuickMenuClickListener;
import app.listeners.QuickMenuClickListener2;
import app.listeners.QuickMenuClickListener3;
import app.listeners.QuickMenuDeleteListener;
import app.listeners.QuickMenuDeleteListener2;
import app.listeners.QuickMenuDeleteListener3;
import app.listeners.QuickMenuDeleteListener4;
import app.listeners.QuickMenuSelectListener;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

//퀵메뉴 관련
public class QuickMenuActivity extends BaseActivity {

    /**
     * Application object, cast in onCreate. onActivityResult checks it for null and then sets its
     * isQuickMenuUpdate flag after a slot's row was written.
     */
    public MyRemindApplication app;
    /**
     * Every read and write of slot rows in this class goes through this object. It is created in
     * onCreate before the first refreshQuickMenus call, which needs it to load the rows.
     */
    public RemindDao dataManager;
    /**
     * Copied from AppSettings.bgIcon in onCreate. A value of 0 selects the _w drawable variants
     * for every icon this screen sets, and any other value selects the plain ones.
     * refreshQuickMenus reads it as well, so it must be assigned before that method first runs.
     */
    public int ICON_THEME = 0;
    /**
     * Result of ReminderUtils.paymentCheck, taken in onCreate and again in every onResume. When
     * true, tv_premium is hidden.
     */
    public boolean isPay = false;

    public RelativeLayout ll_back;
    public TextView tv_title;
    public TextView tv_msg1;
    public TextView tv_msg2;
    public TextView tv_date_btn_line;
    public TextView tv_long_touch_title;
    public TextView tv_long_touch;
    public ImageView iv_long_touch;
    public RelativeLayout ll_long_touch_remove;
    public ImageView iv_long_touch_remove;
    public TextView tv_quick_title1;
    public TextView tv_quick_title2;
    public TextView tv_quick_title3;
    public TextView tv_quick1;
    public TextView tv_quick2;
    public TextView tv_quick3;
    public ImageView iv_quick1;
    public ImageView iv_quick2;
    public ImageView iv_quick3;
    public LinearLayout ll_line;
    public LinearLayout ll_quick1;
    public LinearLayout ll_quick2;
    public LinearLayout ll_quick3;
    public TextView tv_premium;
    public RelativeLayout rl_date_btn_line;
    public ImageView iv_date_btn_line;
    public RelativeLayout rl_quick_remove1;
    public RelativeLayout rl_quick_remove2;
    public RelativeLayout rl_quick_remove3;
    public ImageView iv_quick_remove1;
    public ImageView iv_quick_remove2;
    public ImageView iv_quick_remove3;
    public LinearLayout ll_title;
    public ImageView iv_back;

    public LinearLayout ll_sticker;
    public LinearLayout ll_root;
    public RelativeLayout rl_head;

    public ImageView iv_sticker;
    public ImageView iv_dot;
    public LinearLayout ll_long_touch;

    /**
     * Slot key under which the next picked menu is saved, compared with data5 ("0" for the
     * long-touch slot, "1" to "3" for the numbered slots). onActivityResult uses it both to count
     * existing rows and as data5 for a new row. It starts empty and is not assigned anywhere in
     * this class.
     */
    public String selectedColor = "";
    /**
     * Row id passed to quickMenuUpdate when the slot named by selectedColor already has a row. It
     * is not assigned in this class, so it must hold that row's idx before request 200 returns.
     * Otherwise the update targets row 0.
     */
    public int quick_idx = 0;
    /**
     * Row ids of the slots as last loaded by refreshQuickMenus, numbered one above the slot keys.
     * quickItemIdx1 holds the long-touch row (data5 "0"), and quickItemIdx2 to quickItemIdx4 hold
     * slots "1" to "3". Each keeps 0 until a row for its slot has been seen.
     */
    public int quickItemIdx1 = 0;
    public int quickItemIdx2 = 0;
    public int quickItemIdx3 = 0;
    public int quickItemIdx4 = 0;
    /**
     * Value of the prevNextMainIcon preference, read in onCreate. 0 shows the push_off icon and 1
     * shows push_on. Any other value leaves whatever drawable the layout gives iv_date_btn_line.
     */
    public int prevNextIcon = 0;

    public QuickMenuActivity() {
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
            }
        };
    }

    /**
     * Order matters in this method. Views are bound first, and dataManager and ICON_THEME are set
     * before refreshQuickMenus runs. The listeners are attached only after the slots show their
     * stored content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_menu);

        // This cast holds only when the manifest declares MyRemindApplication as the application
        // class; otherwise it throws ClassCastException.
        app = (MyRemindApplication) getApplication();

        // The field ll_back is bound to the view whose id is rl_back. QuickMenuCloseListener is
        // attached to it further down.
        ll_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_msg1 = findViewById(R.id.tv_msg1);
        ll_root = findViewById(R.id.ll_root);
        ImageView iv_img_character = findViewById(R.id.iv_character);
        iv_sticker = findViewById(R.id.iv_sticker);
        ll_sticker = findViewById(R.id.ll_sticker);
        rl_head = findViewById(R.id.rl_head);
        ImageView iv_img = findViewById(R.id.iv_my_photo);
        iv_dot = findViewById(R.id.iv_dot);

        ll_title = findViewById(R.id.ll_title);
        iv_back = findViewById(R.id.iv_back);

        tv_long_touch_title = findViewById(R.id.tv_long_touch_title);
        ll_long_touch = findViewById(R.id.ll_long_touch);
        iv_long_touch = findViewById(R.id.iv_long_touch);
        tv_long_touch = findViewById(R.id.tv_long_touch);
        ll_long_touch_remove = findViewById(R.id.rl_long_touch_remove);
        iv_long_touch_remove = findViewById(R.id.iv_long_touch_remove);

        tv_quick_title1 = findViewById(R.id.tv_quick_title1);
        tv_quick_title2 = findViewById(R.id.tv_quick_title2);
        tv_quick_title3 = findViewById(R.id.tv_quick_title3);

        ll_quick1 = findViewById(R.id.ll_quick1);
        ll_quick2 = findViewById(R.id.ll_quick2);
        ll_quick3 = findViewById(R.id.ll_quick3);
        iv_quick1 = findViewById(R.id.iv_quick1);
        iv_quick2 = findViewById(R.id.iv_quick2);
        iv_quick3 = findViewById(R.id.iv_quick3);
        tv_quick1 = findViewById(R.id.tv_quick1);
        tv_quick2 = findViewById(R.id.tv_quick2);
        tv_quick3 = findViewById(R.id.tv_quick3);

        rl_quick_remove1 = findViewById(R.id.rl_quick_remove1);
        rl_quick_remove2 = findViewById(R.id.rl_quick_remove2);
        rl_quick_remove3 = findViewById(R.id.rl_quick_remove3);
        iv_quick_remove1 = findViewById(R.id.iv_quick_remove1);
        iv_quick_remove2 = findViewById(R.id.iv_quick_remove2);
        iv_quick_remove3 = findViewById(R.id.iv_quick_remove3);

        ll_line = findViewById(R.id.ll_line);

        tv_premium = findViewById(R.id.tv_premium);
        tv_msg2 = findViewById(R.id.tv_msg2);

        tv_date_btn_line = findViewById(R.id.tv_date_btn_line);
        rl_date_btn_line = findViewById(R.id.rl_date_btn_line);
        iv_date_btn_line = findViewById(R.id.iv_date_btn_line);

        // The DAO must exist before refreshQuickMenus below, which calls getQuickMenuList on it.
        dataManager = new RemindDao(this);

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, and these
        // calls sit outside any try. Each color setting must therefore be in a form parseColor
        // accepts, such as "#RRGGBB" or "#AARRGGBB".
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // A statusBarFontColor of 1 asks for dark status bar icons; any other value asks for light
        // icons. topBgIcon is used further down to choose the back arrow drawable.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;

        ICON_THEME = AppSettings.getInstance().bgIcon;
        AppSettings.getInstance();
        AppSettings.getInstance();

        // Any exception while styling the window is swallowed, for example a null insets
        // controller. The status bar then keeps the system defaults, and the rest of onCreate
        // still runs.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);
            // From API 30, the light status bar appearance goes through WindowInsetsController.
            // Older releases get the same effect through the system UI visibility flags on the
            // decor view.
            if (sdkInt >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                // The second argument is the mask of bits to change. Passing
                // APPEARANCE_LIGHT_STATUS_BARS as the value turns on dark icons for a light bar,
                // and passing 0 with the same mask turns them off.
                if (statusBarFontColor == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Setting 0 clears every system UI visibility flag on the decor view, not only
                    // the light status bar one.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }

        // The header takes the same color as the status bar set above, so the two read as one
        // band.
        rl_head.setBackgroundColor(topBgColor);
        ll_root.setBackgroundColor(bgColor);
        // The cast holds only when the layout gives ll_sticker a GradientDrawable background, such
        // as a shape. With any other drawable, the ClassCastException is caught and the layout's
        // own color stays. The same holds for ll_title below.
        try {
            ((GradientDrawable) ll_sticker.getBackground()).setColor(bgColor);
        } catch (Exception e) {

        }
        try {
            ((GradientDrawable) ll_title.getBackground()).setColor(titleLineColor);
        } catch (Exception e) {

        }

        // Only the title and the premium label use the bold face; every other label uses the
        // regular one.
        ReminderUtils.setFontTypeBold(this, tv_title);
        ReminderUtils.setFontType(this, tv_msg1);
        ReminderUtils.setFontType(this, tv_long_touch_title);
        ReminderUtils.setFontType(this, tv_long_touch);
        ReminderUtils.setFontType(this, tv_quick_title1);
        ReminderUtils.setFontType(this, tv_quick_title2);
        ReminderUtils.setFontType(this, tv_quick_title3);
        ReminderUtils.setFontType(this, tv_quick1);
        ReminderUtils.setFontType(this, tv_quick2);
        ReminderUtils.setFontType(this, tv_quick3);
        ReminderUtils.setFontTypeBold(this, tv_premium);
        ReminderUtils.setFontType(this, tv_msg2);
        ReminderUtils.setFontType(this, tv_date_btn_line);

        tv_title.setTextColor(topFontColor);
        tv_msg1.setTextColor(fontColor);
        tv_long_touch_title.setTextColor(fontColor);
        tv_long_touch.setTextColor(fontColor);
        tv_quick_title1.setTextColor(fontColor);
        tv_quick_title2.setTextColor(fontColor);
        tv_quick_title3.setTextColor(fontColor);
        tv_quick1.setTextColor(fontColor);
        tv_quick2.setTextColor(fontColor);
        tv_quick3.setTextColor(fontColor);
        // tv_premium takes the header background color instead of fontColor, so it stands out in
        // the header color against the page background.
        tv_premium.setTextColor(topBgColor);
        tv_msg2.setTextColor(fontColor);
        tv_date_btn_line.setTextColor(fontColor);

        // topBgIcon 0 selects the _w back drawable, and any other value selects the plain
        // one.
        if (topBgIcon == 0) {
            iv_back.setImageResource(R.drawable.back_w);
        } else {
            iv_back.setImageResource(R.drawable.back);
        }

        // These are the starting add and delete icons. refreshQuickMenus sets the add icons again
        // right after, so only the delete icons set here persist.
        if (ICON_THEME == 0) {
            iv_long_touch_remove.setImageResource(R.drawable.delete2_w);
            iv_quick_remove1.setImageResource(R.drawable.delete2_w);
            iv_quick_remove2.setImageResource(R.drawable.delete2_w);
            iv_quick_remove3.setImageResource(R.drawable.delete2_w);
            iv_long_touch.setImageResource(R.drawable.add_w);
            iv_quick1.setImageResource(R.drawable.add_w);
            iv_quick2.setImageResource(R.drawable.add_w);
            iv_quick3.setImageResource(R.drawable.add_w);
        } else {
            iv_long_touch_remove.setImageResource(R.drawable.delete2);
            iv_quick_remove1.setImageResource(R.drawable.delete2);
            iv_quick_remove2.setImageResource(R.drawable.delete2);
            iv_quick_remove3.setImageResource(R.drawable.delete2);
            iv_long_touch.setImageResource(R.drawable.add);
            iv_quick1.setImageResource(R.drawable.add);
            iv_quick2.setImageResource(R.drawable.add);
            iv_quick3.setImageResource(R.drawable.add);
        }

        // stickerType "S" shows iv_sticker with the image for stickerName and hides the dot. "D"
        // shows the dot image for stickerName and hides the sticker. Any other value hides both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            iv_dot.setVisibility(View.GONE);
            iv_sticker.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            // For the dot case, stickerName is passed to ReminderUtils.getDotImage instead of
            // StringUtil.getStickerImage.
            iv_sticker.setVisibility(View.GONE);
            iv_dot.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            iv_dot.setVisibility(View.GONE);
            iv_sticker.setVisibility(View.GONE);
        }

        // ll_line gets lineColor, which is separate from titleLineColor used for ll_title's
        // background above.
        ll_line.setBackgroundColor(lineColor);

        // This only hides the label. Nothing in this class makes it visible again, so non-paying
        // users see it as the layout sets it.
        isPay = ReminderUtils.paymentCheck(this);
        if (isPay) {
            tv_premium.setVisibility(View.GONE);
        }

        // The first fill of the slots runs after ICON_THEME and dataManager are set, because it
        // picks icons from the theme and reads rows from the DAO.
        refreshQuickMenus();

        // Each slot gets its own add listener and delete listener, and the long-touch slot uses
        // the first pair. Each listener receives this activity.
        ll_back.setOnClickListener(new QuickMenuCloseListener(this));
        // Ten listeners are attached, each a separate class built with this activity. They cover
        // the close area, the prev/next toggle row, the four slot areas and their four remove
        // buttons.
        rl_date_btn_line.setOnClickListener(new QuickMenuPrevNextListener(this));
        ll_long_touch.setOnClickListener(new QuickMenuClickListener(this));
        ll_quick1.setOnClickListener(new QuickMenuSelectListener(this));
        ll_quick2.setOnClickListener(new QuickMenuClickListener2(this));
        ll_quick3.setOnClickListener(new QuickMenuClickListener3(this));
        ll_long_touch_remove.setOnClickListener(new QuickMenuDeleteListener(this));
        rl_quick_remove1.setOnClickListener(new QuickMenuDeleteListener2(this));
        rl_quick_remove2.setOnClickListener(new QuickMenuDeleteListener3(this));
        rl_quick_remove3.setOnClickListener(new QuickMenuDeleteListener4(this));

        // Reads the private "appSetting" preferences. A missing prevNextMainIcon key yields 0,
        // which shows the off icon.
        SharedPreferences pref = getSharedPreferences("appSetting", MODE_PRIVATE);
        prevNextIcon = pref.getInt("prevNextMainIcon", 0);
        // Each state has a _w variant for ICON_THEME 0 and a plain one otherwise. For example,
        // prevNextIcon 1 with ICON_THEME 0 shows push_on_w, and with ICON_THEME 1 shows push_on.
        if (prevNextIcon == 0) {
            if (ICON_THEME == 0) {
                iv_date_btn_line.setImageResource(R.drawable.push_off_w);
            } else {
                iv_date_btn_line.setImageResource(R.drawable.push_off);
            }
        } else if (prevNextIcon == 1) {
            if (ICON_THEME == 0) {
                iv_date_btn_line.setImageResource(R.drawable.push_on_w);
            } else {
                iv_date_btn_line.setImageResource(R.drawable.push_on);
            }
        }
    }

    /**
     * Receives the menu picked for a slot. Only RESULT_OK together with request code 200 is
     * handled here; any other result goes only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 200) {
            // The returned intent carries the display name and the kind code. The kind code is the
            // data4 value, such as "MEMO" or "LEDGER_ADD", that refreshQuickMenus maps to an icon.
            String name = data.getStringExtra("name");
            String flag = data.getStringExtra("flag");
            // The name goes through the DAO's single-quote replacement before it is stored in
            // data3.
            String menuName = dataManager.setSinglequoteReplace_String_ACT(name);
            // update the slot if it already has an entry, otherwise insert a new one
            if (dataManager.getQuickCount(selectedColor) > 0) {
                // Update path: only idx, data3 and data4 are filled in. The row is addressed by
                // quick_idx, so quick_idx must belong to the slot counted in selectedColor.
                PhotoItem item = new PhotoItem();
                item.idx = quick_idx;
                item.data3 = menuName;
                item.data4 = flag;
                dataManager.quickMenuUpdate(item);
            } else {
                // Insert path: the fixed data1 and data2 pair tags the row as a quick-menu
                // setting, and data5 records the slot key. For example, a selectedColor of "2"
                // makes refreshQuickMenus show the row in the second numbered slot.
                PhotoItem item = new PhotoItem();
                item.data1 = "QUICK_MENU";
                item.data2 = "QUICK_MENU_SETTING";
                item.data3 = menuName;
                item.data4 = flag;
                item.data5 = selectedColor;
                dataManager.setMultiInfo(item);
            }
            // The slots are reloaded from the database rather than patched one view at a time, so
            // the screen shows exactly what was stored, including the new row id in the matching
            // quickItemIdx field.
            refreshQuickMenus();
            // Marks on the shared application object that quick-menu rows changed. Nothing in this
            // class clears the flag.
            if (app != null) {
                app.isQuickMenuUpdate = true;
            }
        }
    }

    /**
     * The payment check runs again each time the screen resumes, so a change in payment status
     * since creation hides the label. The slots themselves are not reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPay = ReminderUtils.paymentCheck(this);
        if (isPay) {
            tv_premium.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds all four slots from the rows that getQuickMenuList returns. It first resets every
     * slot to the empty state, then walks the list and fills the slot that each row names in
     * data5. A slot with no row therefore stays empty, and a row deleted from the database
     * disappears on the next call.
     */
    public final void refreshQuickMenus() {
        ArrayList<PhotoItem> quick_menu_list = dataManager.getQuickMenuList();

        // INVISIBLE rather than GONE keeps each remove button's space, so a slot's layout does not
        // shift when it fills or empties.
        ll_long_touch_remove.setVisibility(View.INVISIBLE);
        rl_quick_remove1.setVisibility(View.INVISIBLE);
        rl_quick_remove2.setVisibility(View.INVISIBLE);
        rl_quick_remove3.setVisibility(View.INVISIBLE);

        // The add prompt is the text an empty slot shows. A matching row replaces it with its
        // data3 name further down.
        tv_long_touch.setText(getResources().getString(R.string.quick_menu_add));
        tv_quick1.setText(getResources().getString(R.string.quick_menu_add));
        tv_quick2.setText(getResources().getString(R.string.quick_menu_add));
        tv_quick3.setText(getResources().getString(R.string.quick_menu_add));

        // The add icons are reset for the same reason as the text, so a slot whose row was removed
        // goes back to the add icon.
        if (ICON_THEME == 0) {
            iv_long_touch.setImageResource(R.drawable.add_w);
            iv_quick1.setImageResource(R.drawable.add_w);
            iv_quick2.setImageResource(R.drawable.add_w);
            iv_quick3.setImageResource(R.drawable.add_w);
        } else {
            iv_long_touch.setImageResource(R.drawable.add);
            iv_quick1.setImageResource(R.drawable.add);
            iv_quick2.setImageResource(R.drawable.add);
            iv_quick3.setImageResource(R.drawable.add);
        }

        // Each row is matched by data5: "0" fills the long-touch slot, and "1" to "3" fill the
        // numbered slots. Rows with any other key change nothing. If two rows share a key, the
        // later one in the list overwrites the earlier one's text, row id and icon.
        for (int i = 0; i < quick_menu_list.size(); i++) {
            if (ReminderUtils.nvl(quick_menu_list.get(i).data5).equals("0")) {
                tv_long_touch.setText(quick_menu_list.get(i).data3);
                // Slot "0" keeps its row id in quickItemIdx1, which is numbered one above its key.
                quickItemIdx1 = quick_menu_list.get(i).idx;
                ll_long_touch_remove.setVisibility(View.VISIBLE);

                // data4 picks the icon, with a _w variant when ICON_THEME is 0. For a kind code
                // not listed here, the slot keeps the add icon while its name and remove button
                // still show.
                if (quick_menu_list.get(i).data4.equals("GROUP")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.group_icon_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.group_icon);
                    }
                } else if (quick_menu_list.get(i).data4.equals("MEMO")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.memo_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.memo);
                    }
                } else if (quick_menu_list.get(i).data4.equals("DDAY")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.dday_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.dday);
                    }
                } else if (quick_menu_list.get(i).data4.equals("CALENDAR")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.calendar_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.calendar);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SEARCH")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.search_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.search);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.ledger_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.ledger);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_CAL")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.ledger_cal_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.ledger_cal);
                    }
                } else if (quick_menu_list.get(i).data4.equals("TODAY_DIARY")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.today_diary_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.today_diary);
                    }
                } else if (quick_menu_list.get(i).data4.equals("THEMA")) {
                    // THEMA and ALL_CLOSE use drawables ending in _b for the non-zero theme, where
                    // the other kinds use a plain name.
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.palette_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.palette_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("WIDGER")) {
                    // The match is against the literal "WIDGER" with exact equals, so the stored
                    // kind code must be this same string to get the widget icon.
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.widget_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.widget);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SETTING")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.setting_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.setting);
                    }
                } else if (quick_menu_list.get(i).data4.equals("ALL_CLOSE")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.all_close_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.all_close_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_ADD")) {
                    if (ICON_THEME == 0) {
                        iv_long_touch.setImageResource(R.drawable.ledger_add_quick_w);
                    } else {
                        iv_long_touch.setImageResource(R.drawable.ledger_add_quick);
                    }
                }
            } else if (ReminderUtils.nvl(quick_menu_list.get(i).data5).equals("1")) {
                // Slot "1" fills the first numbered slot and keeps its row id in quickItemIdx2.
                // The icon choice repeats the long-touch chain, applied to iv_quick1.
                tv_quick1.setText(quick_menu_list.get(i).data3);
                // This row id is what later identifies the first numbered slot's row. The same
                // pattern gives quickItemIdx3 for slot "2" and quickItemIdx4 for slot "3".
                quickItemIdx2 = quick_menu_list.get(i).idx;
                rl_quick_remove1.setVisibility(View.VISIBLE);

                if (quick_menu_list.get(i).data4.equals("GROUP")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.group_icon_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.group_icon);
                    }
                } else if (quick_menu_list.get(i).data4.equals("MEMO")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.memo_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.memo);
                    }
                } else if (quick_menu_list.get(i).data4.equals("DDAY")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.dday_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.dday);
                    }
                } else if (quick_menu_list.get(i).data4.equals("CALENDAR")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.calendar_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.calendar);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SEARCH")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.search_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.search);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.ledger_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.ledger);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_CAL")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.ledger_cal_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.ledger_cal);
                    }
                } else if (quick_menu_list.get(i).data4.equals("TODAY_DIARY")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.today_diary_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.today_diary);
                    }
                } else if (quick_menu_list.get(i).data4.equals("THEMA")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.palette_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.palette_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("WIDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.widget_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.widget);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SETTING")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.setting_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.setting);
                    }
                } else if (quick_menu_list.get(i).data4.equals("ALL_CLOSE")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.all_close_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.all_close_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_ADD")) {
                    if (ICON_THEME == 0) {
                        iv_quick1.setImageResource(R.drawable.ledger_add_quick_w);
                    } else {
                        iv_quick1.setImageResource(R.drawable.ledger_add_quick);
                    }
                }
            } else if (ReminderUtils.nvl(quick_menu_list.get(i).data5).equals("2")) {
                // Slot "2" fills the second numbered slot and keeps its row id in quickItemIdx3.
                // Its icon chain is applied to iv_quick2.
                tv_quick2.setText(quick_menu_list.get(i).data3);
                quickItemIdx3 = quick_menu_list.get(i).idx;
                rl_quick_remove2.setVisibility(View.VISIBLE);

                if (quick_menu_list.get(i).data4.equals("GROUP")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.group_icon_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.group_icon);
                    }
                } else if (quick_menu_list.get(i).data4.equals("MEMO")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.memo_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.memo);
                    }
                } else if (quick_menu_list.get(i).data4.equals("DDAY")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.dday_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.dday);
                    }
                } else if (quick_menu_list.get(i).data4.equals("CALENDAR")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.calendar_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.calendar);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SEARCH")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.search_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.search);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.ledger_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.ledger);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_CAL")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.ledger_cal_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.ledger_cal);
                    }
                } else if (quick_menu_list.get(i).data4.equals("TODAY_DIARY")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.today_diary_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.today_diary);
                    }
                } else if (quick_menu_list.get(i).data4.equals("THEMA")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.palette_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.palette_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("WIDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.widget_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.widget);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SETTING")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.setting_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.setting);
                    }
                } else if (quick_menu_list.get(i).data4.equals("ALL_CLOSE")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.all_close_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.all_close_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_ADD")) {
                    if (ICON_THEME == 0) {
                        iv_quick2.setImageResource(R.drawable.ledger_add_quick_w);
                    } else {
                        iv_quick2.setImageResource(R.drawable.ledger_add_quick);
                    }
                }
            } else if (ReminderUtils.nvl(quick_menu_list.get(i).data5).equals("3")) {
                // Slot "3" is the last numbered slot and the highest key this loop handles; its
                // row id goes to quickItemIdx4.
                tv_quick3.setText(quick_menu_list.get(i).data3);
                quickItemIdx4 = quick_menu_list.get(i).idx;
                rl_quick_remove3.setVisibility(View.VISIBLE);

                if (quick_menu_list.get(i).data4.equals("GROUP")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.group_icon_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.group_icon);
                    }
                } else if (quick_menu_list.get(i).data4.equals("MEMO")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.memo_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.memo);
                    }
                } else if (quick_menu_list.get(i).data4.equals("DDAY")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.dday_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.dday);
                    }
                } else if (quick_menu_list.get(i).data4.equals("CALENDAR")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.calendar_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.calendar);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SEARCH")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.search_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.search);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.ledger_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.ledger);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_CAL")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.ledger_cal_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.ledger_cal);
                    }
                } else if (quick_menu_list.get(i).data4.equals("TODAY_DIARY")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.today_diary_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.today_diary);
                    }
                } else if (quick_menu_list.get(i).data4.equals("THEMA")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.palette_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.palette_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("WIDGER")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.widget_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.widget);
                    }
                } else if (quick_menu_list.get(i).data4.equals("SETTING")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.setting_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.setting);
                    }
                } else if (quick_menu_list.get(i).data4.equals("ALL_CLOSE")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.all_close_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.all_close_b);
                    }
                } else if (quick_menu_list.get(i).data4.equals("LEDGER_ADD")) {
                    if (ICON_THEME == 0) {
                        iv_quick3.setImageResource(R.drawable.ledger_add_quick_w);
                    } else {
                        iv_quick3.setImageResource(R.drawable.ledger_add_quick);
                    }
                }
            }
        }
    }
}
