/*
 * Builds a settings screen for how reminders are added, sorted and shown, and keeps every choice
 * in step across the RemindDao database, the AppSettings singleton and the "appSetting" and
 * "lastGroupInfo" SharedPreferences files. onCreate binds the views, paints them with colors and
 * icon variants read from AppSettings, reads the stored values, and attaches one click listener
 * per row. Each listener flips a 0/1 or "Y"/other field, swaps the icon and persists the new
 * value. The sort choice and the checkbox setting also set the application's reload flag and call
 * widgetUpdate, which sends an update broadcast to six home-screen widget providers. The mode
 * fields are the state shared between the first icon drawing and the later clicks.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.SettingItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Screen activity whose state lives in public fields, set in onCreate and then changed by
 * anonymous click listeners. Nothing is saved in the instance Bundle, so a recreated activity
 * reads every value again from the database and preferences.
 */
public class RemindAddSortSettingActivity extends BaseActivity {

    /**
     * View references, each bound once by findViewById in onCreate after setContentView, then used
     * by the theming steps and the listeners.
     */
    public LinearLayout       rootLayout;
    public LinearLayout       stickerLayout;
    public RelativeLayout     headLayout;
    public LinearLayout       titleLayout;
    public RelativeLayout     backLayout;
    public ImageView          backIcon;
    public TextView           titleText;
    public LinearLayout       sortLayout;
    public ImageView          sortIcon;
    public TextView           sortLabel;
    public TextView           sortValueText;

    /**
     * Only one of stickerIcon and dotIcon stays visible, chosen by AppSettings.stickerType; for
     * any other type both are hidden.
     */
    public ImageView stickerIcon;

    public ImageView dotIcon;

    /**
     * Built in onCreate with this activity as context. It supplies and stores the default sort row
     * and the title auto-setting, and it records the date-based order clear after a sort change.
     */
    public RemindDao remindDataManager;

    /**
     * Holds the dialog from the latest tap on the sort row. The option buttons close it through
     * this field, so each tap replaces the reference with a newly built dialog.
     */
    public AlertDialog sortDialog;

    public LinearLayout sortLine;

    public RelativeLayout groupSaveLayout;
    public TextView     groupSaveText ;
    public ImageView    groupSaveIcon;
    /**
     * Mirrors "isGroupSave" in the "lastGroupInfo" preferences. The false initializer is always
     * replaced in onCreate, which reads that key with a default of true.
     */
    public boolean      groupSaveOn            = false;

    /**
     * Copied from AppSettings.bgIcon. A value of 0 selects the white "_w" drawables for switches
     * and the sort arrow; any other value selects the plain ones. topBgIconType (from topBgIcon)
     * decides only the back arrow in the same way.
     */
    public int iconTheme    = 0;
    public int topBgIconType = 0;

    /**
     * Application instance cast from getApplication. Its isRemindListReload flag is set after
     * changes that affect the reminder list, and every write checks the reference for null first.
     */
    public MyRemindApplication app;

    /**
     * remindSortCode is "T", "N" or "Y" after a dialog choice. On load it holds data12 of the
     * default sort row passed through nvl. remindSortIdx is that row's idx, passed back to
     * setRemindDefaultSort so the same row is updated.
     */
    public String  remindSortCode = "";
    public int     remindSortIdx = 0;

    public LinearLayout enterLine;
    public RelativeLayout enterLayout;
    public ImageView    enterIcon;
    public TextView     enterText;
    /**
     * 0 means off and 1 means on. It is loaded from "contentEnterKeyNextLine" and written back
     * under the same key on each click.
     */
    public int enterKeyNextLineMode = 0;

    public LinearLayout groupSortLine;
    public RelativeLayout groupSortLayout;
    public ImageView    groupSortIcon;
    public TextView     groupSortText;
    /**
     * 0/1 switch, persisted as "remindGroupSort" and mirrored into AppSettings.remindGroupSort.
     */
    public int groupSortMode = 0;

    public LinearLayout subCloseLine;
    public RelativeLayout subCloseLayout;
    public ImageView    subCloseIcon;
    public TextView     subCloseText;
    /**
     * 0/1 switch, persisted as "remindInsertSubClose" and mirrored into
     * AppSettings.remindInsertSubClose.
     */
    public int subCloseMode = 0;

    public LinearLayout checkboxLine;
    public RelativeLayout checkboxLayout;
    public ImageView    checkboxIcon;
    public TextView     checkboxText;
    /**
     * 0/1 switch, persisted as "remindCheckBoxCancel". Unlike the three switches above, toggling
     * it also refreshes the widgets.
     */
    public int checkBoxCancelMode = 0;

    public LinearLayout nameFilterLine;
    public RelativeLayout nameFilterLayout;
    public ImageView      nameFilterIcon;
    public TextView       nameFilterText;
    /**
     * "Y" means on; any other value, including empty, is treated as off. It comes from RemindDao,
     * not from preferences.
     */
    public String         titleAutoSetting = "";

    public LinearLayout blockTypeLine;
    public RelativeLayout blockTypeLayout;
    public ImageView      blockTypeIcon;
    public TextView       blockTypeText;
    /**
     * Persisted as "blockTypeSave". Its icon mapping runs the other way from the other switches: 0
     * draws the on icon and 1 draws the off icon.
     */
    public int blockTypeMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup would find
        // nothing.
        setContentView(R.layout.activity_add_sort_setting);

        app = (MyRemindApplication) this.getApplication();

        backLayout = (RelativeLayout)findViewById(R.id.rl_back);

        sortLayout = (LinearLayout)findViewById(R.id.ll_sort);
        sortIcon = (ImageView)findViewById(R.id.iv_sort);
        sortLabel = (TextView)findViewById(R.id.tv_sort);
        sortValueText = (TextView)findViewById(R.id.tv_sort_value);

        titleText = (TextView)findViewById(R.id.tv_title);

        rootLayout = (LinearLayout)findViewById(R.id.ll_root);
        ImageView characterIcon = (ImageView)findViewById(R.id.iv_character);
        stickerIcon = (ImageView)findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout)findViewById(R.id.ll_sticker);

        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        titleLayout = (LinearLayout)findViewById(R.id.ll_title);
        backIcon = (ImageView)findViewById(R.id.iv_back);

        ImageView myPhotoIcon = (ImageView)findViewById(R.id.iv_my_photo);
        dotIcon        = (ImageView)findViewById(R.id.iv_dot);

        sortLine = (LinearLayout)findViewById(R.id.ll_sort_line);

        LinearLayout groupSaveRow = (LinearLayout)findViewById(R.id.ll_group_save);
        groupSaveText = (TextView)findViewById(R.id.tv_group_save);
        groupSaveLayout = (RelativeLayout)findViewById(R.id.rl_group_save);
        groupSaveIcon = (ImageView) findViewById(R.id.iv_group_save);

        enterLine = (LinearLayout)findViewById(R.id.ll_enter_line);
        LinearLayout enterRow = (LinearLayout)findViewById(R.id.ll_enter);
        enterText = (TextView)findViewById(R.id.tv_enter);
        enterLayout = (RelativeLayout)findViewById(R.id.rl_enter);
        enterIcon = (ImageView) findViewById(R.id.iv_enter);

        groupSortLine = (LinearLayout)findViewById(R.id.ll_group_sort_line);
        LinearLayout groupSortRow = (LinearLayout)findViewById(R.id.ll_group_sort);
        groupSortText = (TextView)findViewById(R.id.tv_group_sort);
        groupSortLayout = (RelativeLayout)findViewById(R.id.rl_group_sort);
        groupSortIcon = (ImageView) findViewById(R.id.iv_group_sort);

        subCloseLine = (LinearLayout)findViewById(R.id.ll_sub_close_line);
        LinearLayout subCloseRow = (LinearLayout)findViewById(R.id.ll_sub_close);
        subCloseText = (TextView)findViewById(R.id.tv_sub_close);
        subCloseLayout = (RelativeLayout)findViewById(R.id.rl_sub_close);
        subCloseIcon = (ImageView) findViewById(R.id.iv_sub_close);

        checkboxLine = (LinearLayout)findViewById(R.id.ll_checkbox_line);
        LinearLayout checkboxRow = (LinearLayout)findViewById(R.id.ll_checkbox);
        checkboxText = (TextView)findViewById(R.id.tv_checkbox);
        checkboxLayout = (RelativeLayout)findViewById(R.id.rl_checkbox);
        checkboxIcon = (ImageView) findViewById(R.id.iv_checkbox);

        LinearLayout nameFilterRow = (LinearLayout)findViewById(R.id.ll_name_filter);
        nameFilterText = (TextView)findViewById(R.id.tv_name_filter);
        nameFilterLayout = (RelativeLayout)findViewById(R.id.rl_name_filter);
        nameFilterIcon = (ImageView) findViewById(R.id.iv_name_filter);
        nameFilterLine = (LinearLayout)findViewById(R.id.ll_name_filter_line);

        LinearLayout blockTypeRow = (LinearLayout)findViewById(R.id.ll_block_type);
        blockTypeText = (TextView)findViewById(R.id.tv_block_type);
        blockTypeLayout = (RelativeLayout)findViewById(R.id.rl_block_type);
        blockTypeIcon = (ImageView) findViewById(R.id.iv_block_type);
        blockTypeLine = (LinearLayout)findViewById(R.id.ll_block_type_line);

        // Created before the first database read in this method, getRemindDefaultSort further
        // down.
        remindDataManager = new RemindDao(this);

        // -----------------------------------------------
        // 스테터스 바티 컬러 및 폰트 컬러 가져오기
        // -----------------------------------------------
        int colTopBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        // Every theme color is a string in AppSettings parsed by Color.parseColor, which accepts
        // forms such as "#RRGGBB" or "#AARRGGBB". colTitleBgColor comes from titleLineColor and
        // fills the title strip.
        int colTopFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int colBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int colFontColor =  Color.parseColor(AppSettings.getInstance().fontColor);
        int colPointColor =  Color.parseColor(AppSettings.getInstance().pointColor);
        int colLineColor =  Color.parseColor(AppSettings.getInstance().lineColor);
        int colTitleBgColor =  Color.parseColor(AppSettings.getInstance().titleLineColor);

        // A value of 1 asks for dark status-bar icons suited to a light bar; any other value
        // restores the default light icons.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;

        topBgIconType = AppSettings.getInstance().topBgIcon;
        iconTheme = AppSettings.getInstance().bgIcon;

        // All status-bar work sits in one try, so a failure on any device leaves the bar at its
        // default look and the screen still opens.
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            Window lwindow = getWindow();
            // This flag has to be set before setStatusBarColor, or the window does not paint the
            // bar background with the chosen color.
            lwindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            lwindow.setStatusBarColor(colTopBgColor);
            WindowInsetsController windowInsetsController = null;
            // From Android R (API 30) the WindowInsetsController is used. The second argument is
            // the mask of bits to change, so a value of APPEARANCE_LIGHT_STATUS_BARS sets the bit
            // and a value of 0 clears it.
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1){
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    // 상태바 아이콘들의 색 변경
                }else{
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    // 아이콘들을 초기 색상(기본 색상)으로 변경
                }
            } else {
                // 상태바 폰트 컬러
                if(statusBarFontColor == 1){
                    // Before API 30, setSystemUiVisibility replaces the whole flag set.
                    // SYSTEM_UI_FLAG_VISIBLE is 0, so the else branch clears the light-status-bar
                    // flag.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    // 상태바 아이콘들의 색 변경
                }else{
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    // 아이콘들을 초기 색상(기본 색상)으로 변경
                }
            }
        } catch (Exception e) {
            // 스테터스바 오류 예외처리
        }

        // -----------------------------------------------
        // 위젯 백그라운드 색상 변경 (타이틀바 색)
        // -----------------------------------------------
        headLayout.setBackgroundColor(colTopBgColor);

        // -----------------------------------------------
        // 위젯 백그라운드 색상 변경 (body 색)
        // -----------------------------------------------
        rootLayout.setBackgroundColor(colBgColor);

        // 캐릭터 아이콘
        try {
            // The rounded sticker frame is assumed to be a GradientDrawable so its fill can be
            // recolored. If the background is some other drawable, the cast throws, the catch
            // ignores it, and the XML color stays.
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(colBgColor);
        } catch (Exception e) {
            // 이미지가 없는 경우
        }

        // 타이틀 라인 배경
        try {
            // Same cast-and-recolor pattern for the title strip, using colTitleBgColor. A
            // non-gradient background is left unchanged.
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(colTitleBgColor);
        } catch (Exception e) {
            // 이미지가 없는 경우
        }

        // -----------------------------------------------
        // 폰트 타입 설정
        // -----------------------------------------------
        ReminderUtils.setFontTypeBold(this, titleText);
        // The title gets the bold face and every row label and the sort value get the regular
        // face, both through ReminderUtils.
        ReminderUtils.setFontType(this, sortLabel);
        ReminderUtils.setFontType(this, groupSaveText);
        ReminderUtils.setFontType(this, enterText);
        ReminderUtils.setFontType(this, groupSortText);
        ReminderUtils.setFontType(this, subCloseText);
        ReminderUtils.setFontType(this, checkboxText);
        ReminderUtils.setFontType(this, nameFilterText);
        ReminderUtils.setFontType(this, sortValueText);
        ReminderUtils.setFontType(this, blockTypeText);

        // -----------------------------------------------
        // 폰트 색상 설정
        // -----------------------------------------------
        titleText.setTextColor(colTopFontColor);
        // The title uses the top-bar font color so it stays readable on headLayout; every body
        // label uses the body font color.
        sortLabel.setTextColor(colFontColor);
        groupSaveText.setTextColor(colFontColor);
        enterText.setTextColor(colFontColor);
        groupSortText.setTextColor(colFontColor);
        subCloseText.setTextColor(colFontColor);
        checkboxText.setTextColor(colFontColor);
        nameFilterText.setTextColor(colFontColor);
        blockTypeText.setTextColor(colFontColor);
        sortValueText.setTextColor(colFontColor);

        // -----------------------------------------------
        // 아이콘 설정
        // -----------------------------------------------
        if(topBgIconType == 0){
            // topBgIconType 0 selects the white back arrow for a dark header; any other value
            // selects the plain arrow.
            backIcon.setImageResource(R.drawable.back_w);
        }else{
            backIcon.setImageResource(R.drawable.back);
        }

        if(iconTheme == 0){
            // The sort row's arrow follows iconTheme, the same switch that picks every on/off icon
            // below.
            sortIcon.setImageResource(R.drawable.next_w);
        }else{
            sortIcon.setImageResource(R.drawable.next);
        }

        // 캐릭터
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")){
            // stickerType "S" hides the dot and shows the sticker image looked up by stickerName.
            // "D" hides the sticker and shows the dot image for the same name. Any other value,
            // including empty, hides both.
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
            stickerIcon.setVisibility(View.GONE);
            dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }else{
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setVisibility(View.GONE);
        }

        // Every row divider takes the theme line color, so the seven separators match one another.
        enterLine.setBackgroundColor(colLineColor);
        groupSortLine.setBackgroundColor(colLineColor);
        subCloseLine.setBackgroundColor(colLineColor);
        checkboxLine.setBackgroundColor(colLineColor);
        sortLine.setBackgroundColor(colLineColor);
        nameFilterLine.setBackgroundColor(colLineColor);
        blockTypeLine.setBackgroundColor(colLineColor);

        // 기본 정렬 설정 가져오기
        SettingItem defaultSort = remindDataManager.getRemindDefaultSort();
        // The default sort is a database row. Its idx is kept for later updates and its data12
        // holds the sort code.
        remindSortIdx = defaultSort.idx;
        remindSortCode = ReminderUtils.nvl(defaultSort.data12);

        // Maps the stored code to its label: "N" shows sch_sort_setting2 and "Y" shows
        // sch_sort_setting3. "T", empty or any unknown code falls to sch_sort_setting1, the same
        // label btn1 sets.
        if(ReminderUtils.nvl(remindSortCode).equals("N")){
            sortValueText.setText(getResources().getString(R.string.sch_sort_setting2));
        }else if(ReminderUtils.nvl(remindSortCode).equals("Y")){
            sortValueText.setText(getResources().getString(R.string.sch_sort_setting3));
        }else{
            sortValueText.setText(getResources().getString(R.string.sch_sort_setting1));
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the screen with no result Intent. Every change is already saved when its
                // switch is tapped, so nothing is lost.
                finish();

            }
        });

        // Each tap builds a new dialog from select_dialog, with a title, three sort options and a
        // cancel button.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // The dialog view is inflated from select_dialog with popup_root passed as the
                // parent view group.
                final View popupView = inflater.inflate(R.layout.select_dialog,
                        (ViewGroup) findViewById(R.id.popup_root));

                TextView popphoto_title_text = (TextView) popupView.findViewById(R.id.tv_title);
                TextView btn1                = (TextView) popupView.findViewById(R.id.tv_btn1);
                TextView btn2                = (TextView) popupView.findViewById(R.id.tv_btn2);
                TextView btn3                = (TextView) popupView.findViewById(R.id.tv_btn3);
                TextView btn4                = (TextView) popupView.findViewById(R.id.tv_btn4);

                LinearLayout llBody = (LinearLayout)popupView.findViewById(R.id.ll_body);
                // Forces the dialog body's gradient fill to white whatever the theme. If the body
                // background is not a GradientDrawable, the error is ignored.
                try{ GradientDrawable bg = (GradientDrawable) llBody.getBackground();
                    bg.setColor(Color.parseColor("#ffffff"));
                }catch(Exception e){}

                // -----------------------------------------------
                // 폰트 타입 설정
                // -----------------------------------------------
                ReminderUtils.setFontType(RemindAddSortSettingActivity.this, popphoto_title_text);
                ReminderUtils.setFontType(RemindAddSortSettingActivity.this, btn1);
                ReminderUtils.setFontType(RemindAddSortSettingActivity.this, btn2);
                ReminderUtils.setFontType(RemindAddSortSettingActivity.this, btn3);
                ReminderUtils.setFontType(RemindAddSortSettingActivity.this, btn4);

                // Uses the same string resources as the label mapping above, so btn1, btn2 and
                // btn3 line up with codes "T", "N" and "Y". btn4 is cancel.
                popphoto_title_text.setText(getResources().getText(R.string.sch_sort_setting));
                btn1.setText(getResources().getText(R.string.sch_sort_setting1));
                btn2.setText(getResources().getText(R.string.sch_sort_setting2));
                btn3.setText(getResources().getText(R.string.sch_sort_setting3));
                btn4.setText(getResources().getText(R.string.cancel));

                // Built with the AppDialog style. show must run before getWindow is configured
                // below, because create followed by show gives the window its final state.
                AlertDialog.Builder buider = new AlertDialog.Builder(RemindAddSortSettingActivity.this, R.style.AppDialog);
                buider.setView(popupView); // 다이얼로그에 어떤 뷰를 집어 넣을 것인가
                sortDialog = buider.create(); // 알림창 객체 생성
                sortDialog.show(); // 알림창 띄우기
                sortDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                try {
                    // A transparent window background lets only the body's rounded shape show. Any
                    // failure in either window call is swallowed and the dialog stays open.
                    sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 배경색상 투명하게 해줌.
                    sortDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e){

                }

                // 정렬순 선택 옵션 버튼 클릭
                btn1.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Selects code "T". The label is updated first, then the code is written
                        // to the database row, AppSettings and preferences, then the list and
                        // widgets are refreshed, and the dialog closes last.
                        sortValueText.setText(getResources().getString(R.string.sch_sort_setting1));

                        remindSortCode = "T";
                        // Updates the row found at load time through remindSortIdx. If
                        // getRemindDefaultSort returned idx 0, this call receives 0.
                        remindDataManager.setRemindDefaultSort(remindSortIdx, "T");
                        // Passes today's date from StringUtil.currentDate to
                        // setNextRemindOrderClear, so the order change is recorded against the day
                        // the sort is switched.
                        remindDataManager.setNextRemindOrderClear(StringUtil.currentDate());
                        // The same code is kept in memory in AppSettings.remindAddSort and on disk
                        // under "remindAddSort". The prefs write reads it back from AppSettings,
                        // so the two cannot differ.
                        AppSettings.getInstance().remindAddSort = remindSortCode;
                        SharedPreferences settings = getSharedPreferences("appSetting", 0);
                        android.content.SharedPreferences.Editor inEditor = settings.edit();
                        inEditor.putString("remindAddSort", AppSettings.getInstance().remindAddSort);
                        // commit writes the preferences synchronously on the UI thread. Its
                        // boolean result is not checked.
                        inEditor.commit();

                        // 위젯 다시 설정
                        if(app != null) app.isRemindListReload = true;
                        // The reload flag is raised before the widget broadcasts so that both the
                        // in-app list and the widgets pick up the new order.
                        widgetUpdate();

                        // Closing comes after every write, so the dialog disappears only once the
                        // choice has been stored.
                        sortDialog.dismiss();
                    }
                });
                // 정렬순 선택 옵션 버튼 클릭
                btn2.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {

                        // Same sequence as btn1 with code "N". For example, the label becomes
                        // sch_sort_setting2, the row at remindSortIdx gets "N", and
                        // "remindAddSort" becomes "N".
                        sortValueText.setText(getResources().getString(R.string.sch_sort_setting2));

                        remindSortCode = "N";
                        remindDataManager.setRemindDefaultSort(remindSortIdx, "N");
                        remindDataManager.setNextRemindOrderClear(StringUtil.currentDate());
                        AppSettings.getInstance().remindAddSort = remindSortCode;
                        SharedPreferences settings = getSharedPreferences("appSetting", 0);
                        android.content.SharedPreferences.Editor inEditor = settings.edit();
                        inEditor.putString("remindAddSort", AppSettings.getInstance().remindAddSort);
                        inEditor.commit();

                        // 위젯 다시 설정
                        if(app != null) app.isRemindListReload = true;
                        widgetUpdate();

                        sortDialog.dismiss();
                    }
                });

                // 정렬순 선택 옵션 버튼 클릭
                btn3.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Same sequence with code "Y", which onCreate maps back to
                        // sch_sort_setting3 the next time the screen opens.
                        sortValueText.setText(getResources().getString(R.string.sch_sort_setting3));

                        remindSortCode = "Y";
                        remindDataManager.setRemindDefaultSort(remindSortIdx, "Y");
                        remindDataManager.setNextRemindOrderClear(StringUtil.currentDate());
                        AppSettings.getInstance().remindAddSort = remindSortCode;
                        SharedPreferences settings = getSharedPreferences("appSetting", 0);
                        android.content.SharedPreferences.Editor inEditor = settings.edit();
                        inEditor.putString("remindAddSort", AppSettings.getInstance().remindAddSort);
                        inEditor.commit();

                        // 위젯 다시 설정
                        if(app != null) app.isRemindListReload = true;
                        widgetUpdate();

                        sortDialog.dismiss();
                    }
                });


                // 정렬순 닫기
                btn4.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Cancel only closes the dialog. The label, database, preferences and
                        // widgets are left untouched.
                        sortDialog.dismiss();
                    }
                });

            }
        });

        groupSaveLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Toggles the group-save switch. Only the "lastGroupInfo" file changes here, and
                // no AppSettings field or widget is touched.
                if (groupSaveOn)
                {
                    groupSaveOn = false;

                    if (iconTheme == 0)
                    {
                        groupSaveIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        groupSaveIcon.setImageResource(R.drawable.push_off);
                    }

                    // Turning the switch off writes groupIdx 0 and isGroupSave false in one
                    // commit.
                    SharedPreferences settings = getSharedPreferences("lastGroupInfo", 0);
                    android.content.SharedPreferences.Editor inEditor = settings.edit();
                    inEditor.putInt("groupIdx", 0);
                    inEditor.putBoolean("isGroupSave", false);
                    inEditor.commit();
                }
                else
                {
                    groupSaveOn = true;

                    if (iconTheme == 0)
                    {
                        groupSaveIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        groupSaveIcon.setImageResource(R.drawable.push_on);
                    }

                    SharedPreferences settings = getSharedPreferences("lastGroupInfo", 0);
                    android.content.SharedPreferences.Editor inEditor = settings.edit();
                    // Turning it on also resets groupIdx to 0, so every toggle clears the stored
                    // group index whichever way it goes.
                    inEditor.putInt("groupIdx", 0);
                    inEditor.putBoolean("isGroupSave", true);
                    inEditor.commit();
                }

            }
        });

        // 알림 설정 추가 : 엔터후 바로 줄넘김 설정
        enterLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Flips 0 to 1 and 1 to 0. A stored value outside 0 and 1 matches neither branch,
                // so the mode stays as loaded and is written back unchanged.
                if (enterKeyNextLineMode == 0)
                {

                    enterKeyNextLineMode = 1;

                    if (iconTheme == 0)
                    {
                        enterIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        enterIcon.setImageResource(R.drawable.push_on);
                    }
                    
                    // Mirrors the switch into the in-memory AppSettings field as well as the
                    // preference written below.
                    AppSettings.getInstance().contentEnterKeyNextLine = 1;

                }
                else if (enterKeyNextLineMode == 1)
                {
                    enterKeyNextLineMode = 0;

                    if (iconTheme == 0)
                    {
                        enterIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        enterIcon.setImageResource(R.drawable.push_off);
                    }
                    
                    AppSettings.getInstance().contentEnterKeyNextLine = 0;
                }

                // The write runs after the branches on every click, so preferences always end up
                // holding the current field value.
                SharedPreferences settings = getSharedPreferences("appSetting", 0);
                android.content.SharedPreferences.Editor inEditor = settings.edit();
                inEditor.putInt("contentEnterKeyNextLine", enterKeyNextLineMode);
                inEditor.commit();
            }
        });

        // 알림 설정 추가 : 그룹 정렬 설정
        groupSortLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Same two-state flip for group sort, updating AppSettings.remindGroupSort and the
                // "remindGroupSort" key.
                if (groupSortMode == 0)
                {

                    groupSortMode = 1;

                    if (iconTheme == 0)
                    {
                        groupSortIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        groupSortIcon.setImageResource(R.drawable.push_on);
                    }

                    AppSettings.getInstance().remindGroupSort = 1;

                }
                else if (groupSortMode == 1)
                {
                    groupSortMode = 0;

                    if (iconTheme == 0)
                    {
                        groupSortIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        groupSortIcon.setImageResource(R.drawable.push_off);
                    }

                    AppSettings.getInstance().remindGroupSort = 0;
                }

                SharedPreferences settings = getSharedPreferences("appSetting", 0);
                android.content.SharedPreferences.Editor inEditor = settings.edit();
                inEditor.putInt("remindGroupSort", groupSortMode);
                inEditor.commit();
            }
        });

        // 알림 설정 추가 : 서브 닫기 자동 설정
        subCloseLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Same two-state flip for sub-close, updating AppSettings.remindInsertSubClose and
                // the "remindInsertSubClose" key.
                if (subCloseMode == 0)
                {

                    subCloseMode = 1;

                    if (iconTheme == 0)
                    {
                        subCloseIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        subCloseIcon.setImageResource(R.drawable.push_on);
                    }
                    
                    AppSettings.getInstance().remindInsertSubClose = 1;

                }
                else if (subCloseMode == 1)
                {
                    subCloseMode = 0;

                    if (iconTheme == 0)
                    {
                        subCloseIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        subCloseIcon.setImageResource(R.drawable.push_off);
                    }
                    
                    AppSettings.getInstance().remindInsertSubClose = 0;
                }

                SharedPreferences settings = getSharedPreferences("appSetting", 0);
                android.content.SharedPreferences.Editor inEditor = settings.edit();
                inEditor.putInt("remindInsertSubClose", subCloseMode);
                inEditor.commit();
            }
        });

        // 그룹 저장 설정 (설정값)
        SharedPreferences settings = getSharedPreferences("lastGroupInfo", 0);
        // A missing key defaults to true, so on a first run the switch shows as on even though
        // nothing has been saved yet.
        if (settings.getBoolean("isGroupSave", true))
        {
            groupSaveOn = true;

            if (iconTheme == 0)
            {
                groupSaveIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                groupSaveIcon.setImageResource(R.drawable.push_on);
            }

        }
        else
        {
            groupSaveOn = false;

            if (iconTheme == 0)
            {
                groupSaveIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                groupSaveIcon.setImageResource(R.drawable.push_off);
            }
        }

        // 알림 설정 추가 : 업무 취소 설정
        checkboxLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Same two-state flip for checkbox cancel, updating
                // AppSettings.remindCheckBoxCancel and the "remindCheckBoxCancel" key.
                if (checkBoxCancelMode == 0)
                {

                    checkBoxCancelMode = 1;

                    if (iconTheme == 0)
                    {
                        checkboxIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        checkboxIcon.setImageResource(R.drawable.push_on);
                    }
                    
                    AppSettings.getInstance().remindCheckBoxCancel = 1;

                }
                else if (checkBoxCancelMode == 1)
                {
                    checkBoxCancelMode = 0;

                    if (iconTheme == 0)
                    {
                        checkboxIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        checkboxIcon.setImageResource(R.drawable.push_off);
                    }
                    
                    AppSettings.getInstance().remindCheckBoxCancel = 0;
                }

                SharedPreferences settings = getSharedPreferences("appSetting", 0);
                android.content.SharedPreferences.Editor inEditor = settings.edit();
                inEditor.putInt("remindCheckBoxCancel", checkBoxCancelMode);
                inEditor.commit();

                // 위젯 다시 설정
                if(app != null) app.isRemindListReload = true;
                // This setting changes what the reminder list shows, so the list reload flag is
                // set and the widgets are refreshed after the save.
                widgetUpdate();
            }
        }); 

        // 설정값 가져오기
        SharedPreferences appSettingPrefs = getSharedPreferences("appSetting", 0);
        // Keys that are absent read as 0, which shows these switches as off. blockTypeMode also
        // reads as 0, but that value draws its on icon.
        enterKeyNextLineMode = appSettingPrefs.getInt("contentEnterKeyNextLine", 0);  // 알림 설정 추가 : 엔터후 바로 줄넘김 설정
        groupSortMode = appSettingPrefs.getInt("remindGroupSort", 0);  // 알림 설정 추가 : 그룹 정렬 설정
        subCloseMode = appSettingPrefs.getInt("remindInsertSubClose", 0);  // 알림 설정 추가 : 서브 닫기 자동 설정
        checkBoxCancelMode = appSettingPrefs.getInt("remindCheckBoxCancel", 0);  // 알림 설정 추가 : 업무 취소 설정
        blockTypeMode = appSettingPrefs.getInt("blockTypeSave", 0);  // 블록 타입 설정

        // 엔터후 바로 줄넘김 설정 (설정값)
        if (enterKeyNextLineMode == 0) 
        {
            // 0 draws off and 1 draws on. Any other stored value matches neither branch and leaves
            // the icon that the layout XML set.
            if (iconTheme == 0)
            {
                enterIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                enterIcon.setImageResource(R.drawable.push_off);
            }
        }
        else if (enterKeyNextLineMode == 1) 
        {
            if (iconTheme == 0)
            {
                enterIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                enterIcon.setImageResource(R.drawable.push_on);
            }
        }

        // 그룹 정렬 설정 (설정값)
        if (groupSortMode == 0) 
        {
            // Same mapping for group sort: 0 is off, 1 is on, and other values keep the XML icon.
            if (iconTheme == 0)
            {
                groupSortIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                groupSortIcon.setImageResource(R.drawable.push_off);
            }
        }
        else if (groupSortMode == 1) 
        {
            if (iconTheme == 0)
            {
                groupSortIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                groupSortIcon.setImageResource(R.drawable.push_on);
            }
        }

        // 서브 닫기 자동 설정 (설정값)
        if (subCloseMode == 0) 
        {
            // Same mapping for sub-close.
            if (iconTheme == 0)
            {
                subCloseIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                subCloseIcon.setImageResource(R.drawable.push_off);
            }
        }
        else if (subCloseMode == 1) 
        {
            if (iconTheme == 0)
            {
                subCloseIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                subCloseIcon.setImageResource(R.drawable.push_on);
            }
        }

        // 업무 취소 설정 (설정값)
        if (checkBoxCancelMode == 0) 
        {
            // Same mapping for checkbox cancel.
            if (iconTheme == 0)
            {
                checkboxIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                checkboxIcon.setImageResource(R.drawable.push_off);
            }
        }
        else if (checkBoxCancelMode == 1) 
        {
            if (iconTheme == 0)
            {
                checkboxIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                checkboxIcon.setImageResource(R.drawable.push_on);
            }
        }

        // 제목 자동 설정
        titleAutoSetting = remindDataManager.getTitleAutoSetting();
        // Only an exact "Y" from the database counts as on. null, empty or "N" all draw the off
        // icon.
        if(ReminderUtils.nvl(titleAutoSetting).equals("Y")){
            if (iconTheme == 0)
            {
                nameFilterIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                nameFilterIcon.setImageResource(R.drawable.push_on);
            }
        }else{
            if (iconTheme == 0)
            {
                nameFilterIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                nameFilterIcon.setImageResource(R.drawable.push_off);
            }
        }
        
        nameFilterLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // "Y" becomes "N", and any other value, including empty, becomes "Y". The first
                // tap on a fresh install therefore turns the setting on.
                if(ReminderUtils.nvl(titleAutoSetting).equals("Y")){
                    titleAutoSetting = "N";
                    if (iconTheme == 0)
                    {
                        nameFilterIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        nameFilterIcon.setImageResource(R.drawable.push_off);
                    }
                }else{
                    titleAutoSetting = "Y";
                    if (iconTheme == 0)
                    {
                        nameFilterIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        nameFilterIcon.setImageResource(R.drawable.push_on);
                    }
                }

                // A count of 0 means no stored row exists yet, so the first toggle inserts one
                // through setMultiInfo4. data1 and data2 carry the setting's keys, data3 carries
                // the value, and the other fields are empty strings. Later toggles find a count
                // above 0 and update the row through setAutoSetting.
                if(remindDataManager.getAutoSettingCount() == 0){
                    PhotoItem dataTemp = new PhotoItem();
                    dataTemp.data1 = "INPUT_AUTO_SETTING";
                    dataTemp.data2 = "INPUT_AUTO_SETTING_TITLE";
                    dataTemp.data3 = titleAutoSetting;
                    dataTemp.data4 = "";
                    dataTemp.data5 = "";
                    dataTemp.data6 = "";
                    dataTemp.data7 = "";
                    dataTemp.data8 = "";
                    dataTemp.data9 = "";
                    dataTemp.data10 = "";
                    remindDataManager.setMultiInfo4(dataTemp);
                }else{
                    remindDataManager.setAutoSetting(titleAutoSetting);
                }
            }
        }); 

        // 블록 타입 설정
        if (blockTypeMode == 0) 
        {
            // Reversed mapping: blockTypeMode 0 shows the on icon, and any non-zero value shows
            // the off icon.
            if (iconTheme == 0)
            {
                blockTypeIcon.setImageResource(R.drawable.push_on_w);
            }
            else
            {
                blockTypeIcon.setImageResource(R.drawable.push_on);
            }
        }else{
            if (iconTheme == 0)
            {
                blockTypeIcon.setImageResource(R.drawable.push_off_w);
            }
            else
            {
                blockTypeIcon.setImageResource(R.drawable.push_off);
            }
        }
        
        blockTypeLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // 1 becomes 0 and 0 becomes 1. Both branches set schNotiType to "RECT", so the
                // mode changes while the notification type stays the same. A value outside 0 and 1
                // keeps the mode but still writes "RECT".
                if(blockTypeMode == 1){
                    blockTypeMode = 0;
                    if (iconTheme == 0)
                    {
                        blockTypeIcon.setImageResource(R.drawable.push_on_w);
                    }
                    else
                    {
                        blockTypeIcon.setImageResource(R.drawable.push_on);
                    }

                    AppSettings.getInstance().blockTypeSave = 0;
                    AppSettings.getInstance().schNotiType = "RECT";
                }else if(blockTypeMode == 0){
                    blockTypeMode = 1;
                    if (iconTheme == 0)
                    {
                        blockTypeIcon.setImageResource(R.drawable.push_off_w);
                    }
                    else
                    {
                        blockTypeIcon.setImageResource(R.drawable.push_off);
                    }

                    AppSettings.getInstance().blockTypeSave = 1;
                    AppSettings.getInstance().schNotiType = "RECT";
                }

                // Persists both keys in one commit, keeping "blockTypeSave" in step with
                // blockTypeMode and "schNotiType" in step with AppSettings.
                SharedPreferences settings = getSharedPreferences("appSetting", 0);
                android.content.SharedPreferences.Editor inEditor = settings.edit();
                inEditor.putInt("blockTypeSave", blockTypeMode);
                inEditor.putString("schNotiType", "RECT");
                inEditor.commit();
            }
        }); 

    }

    @Override
    public void onResume()
    {
        // Only delegates to the base class, so returning to this screen does not reload any value.
        super.onResume();
    }

    
    /**
     * Sends ACTION_APPWIDGET_UPDATE to six providers one after another. Each send has its own try,
     * so an error for one provider does not stop the others.
     */
    public void widgetUpdate() { // 위젯 업데이트 함수

        try {
            // An explicit Intent aimed at the provider class, so only that receiver gets the
            // update.
            Intent alarmIntentLineCell = new Intent(this, WidgetProviderLine.class);
            alarmIntentLineCell.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The ids are every placed instance of this provider. When none is placed,
            // getAppWidgetIds returns an empty array and the broadcast is still sent.
            int[] idsLineCell = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            alarmIntentLineCell.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLineCell);
            sendBroadcast(alarmIntentLineCell);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetProvider; the id array comes from its own ComponentName so no
            // other provider's ids are included.
            Intent alarmIntent1 = new Intent(this, WidgetProvider.class);
            alarmIntent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids1 = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            alarmIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids1);
            sendBroadcast(alarmIntent1);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetDdayProvider.
            Intent alarmIntent        = new Intent(this, WidgetDdayProvider.class);
            alarmIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids              = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(alarmIntent);
        } catch (Exception e) {
        }

        try {
            // Same pattern for WidgetProviderMemoList.
            Intent alarmIntent1 = new Intent(this, WidgetProviderMemoList.class);
            alarmIntent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            alarmIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(alarmIntent1);
        } catch (Exception e) {
        }
        try {
            // Same pattern for WidgetMemoProvider.
            Intent alarmIntent1 = new Intent(this, WidgetMemoProvider.class);
            alarmIntent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            alarmIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(alarmIntent1);
        } catch (Exception e) {
        }

        try {
            // Last of the six: WidgetProviderWeekLine, handled the same way as WidgetProviderLine
            // above.
            Intent alarmIntentLineCell = new Intent(this, WidgetProviderWeekLine.class);
            alarmIntentLineCell.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] idsLineCell = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            alarmIntentLineCell.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLineCell);
            sendBroadcast(alarmIntentLineCell);
        } catch (Exception e) {
        }

    }
}
