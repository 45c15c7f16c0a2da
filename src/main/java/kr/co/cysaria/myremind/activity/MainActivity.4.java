package kr.co.cysaria.myremind.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import e.a.a.b.i0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.listeners.MainCalendarListener;
import app.listeners.NoticeInfoFetcher;
import app.listeners.MainDateResetListener;
import app.listeners.MainRemindAddListener;
import app.listeners.MainTimeViewListener;
import app.listeners.MainHabitDetailListener;
import app.listeners.MainNoOpClickListener;
import app.listeners.MainDrawerOpenListener;
import app.listeners.MainNoOpClickListener2;
import app.listeners.NoticeResponseConsumer;
import app.listeners.EditGuideOpenClickListener;
import app.listeners.PrevDateClickListener;
import app.listeners.MainNextDateListener;
import app.listeners.BaseUserActivity;
import app.listeners.MainConsentUpdateListener;
import app.listeners.MainConsentFailureListener;
import app.listeners.MainBroadcastReceiver;
import app.listeners.MainErrorConsumer;
import app.listeners.MainRemindSortLongClickListener;
import app.ledger.adapter.RemindAdapter3;
import app.drag.DragStartListener;
import app.drag.RemindDragCallback;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.ActivityCallback;
import app.util.ActivityListener;
import app.util.BackPressExitHelper;
import app.util.ReminderUtils;
import app.util.RemindDao;
import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, ActivityListener {
    public LinearLayout headerLayout;
    public ImageView charPhotoView;
    public ImageView checkIcon;
    public LinearLayout syncLayout;
    public LinearLayout menu8Layout;
    public LinearLayout memoLayout;
    public ImageView calendarIcon;
    public LinearLayout menu10Layout;
    public RelativeLayout drawerContainer;
    public TextView menu8Text;
    public LinearLayout menu1Layout;
    public LinearLayout slideRootLayout;
    public LinearLayout menu7Layout;
    public LinearLayout menu6Layout;
    public DrawerLayout drawerLayout;
    public ImageView menu7Image;
    public TextView menu11Text;
    public ImageView dotImage;
    public TextView menu7Text;
    public TextView menu2Text;
    public MyRemindApplication app;
    public TextView menu3Text;
    public BroadcastReceiver mainReceiver;
    public TextView countText;
    public IntentFilter receiverFilter;
    public Button datePrevButton;
    public TextView countText2;
    public Button dateNextButton;
    public TextView profileText;
    public TextView emptyText;
    public TextView syncText;
    public TextView hintText;
    public Disposable loadDisposable;
    public TextView labelText;
    public TextView dateLabel;
    public ConsentInformation consentInformation;
    public TextView menu6Text;
    public LinearLayout bottomBarLayout;
    public Button addButton;
    public RelativeLayout menuLayout;
    public RelativeLayout headLayout;
    public ImageView charImageView;
    public ImageView shareIconAlt;
    public LinearLayout contentLayout;
    public TextView dayText;
    public LinearLayout checkLayout;
    public TextView checkText;
    public LinearLayout titleTouchLayout;
    public ImageView menu11Image;
    public ImageView menu2Image;
    public ImageView deleteIcon;
    public ImageView doneIcon;
    public ImageView alarmIcon;
    public ImageView menu9Image;
    public ImageView bellIcon;
    public ImageView menu1Image;
    public ImageView flagIcon;
    public LinearLayout bottomButtonLayout;
    public LinearLayout extraLayout;
    public ImageView guideImage;
    public TextView bottomText;
    public RemindAdapter3 remindAdapter;
    public Button timeTrackerButton;
    public LinearLayout contentLayout2;
    public Button habitButton;
    public RemindDao dataManager;
    public TextView emptyText2;
    public RelativeLayout proBannerLayout;
    public LinearLayout menu11Layout;
    public RecyclerView remindList;
    public RelativeLayout proBannerLayoutTwo;
    public LinearLayout habitLayout;
    public ItemTouchHelper itemTouchHelper;
    public RelativeLayout proBannerLayoutThree;
    public LinearLayout listLayout;
    public ViewPager mainPager;
    public ImageView overlayIcon;
    public LinearLayout navLayout;
    public ImageView bannerImage;
    public ImageView arrowIcon;
    public ArrayList<ScheduleEvent> remindItems = new ArrayList<ScheduleEvent>();
    public boolean isPaid = false;
    public String lastAction = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (MyRemindApplication)getApplication();

        Intent intent = getIntent();
        lastAction   = intent.getStringExtra("date");

        //notification check
        boolean cInst  = intent.getBooleanExtra("isSplash", false);
        boolean bHome  = intent.getBooleanExtra("isNotiHome", false);
        boolean bHome2  = intent.getBooleanExtra("isNotiLedgerAdd", false);

        String ledgerDate  = intent.getStringExtra("ledgerDate");

        menu11Layout = (LinearLayout)findViewById(R.id.ll_menu11);
        habitLayout = (LinearLayout)findViewById(R.id.ll_menu2);
        listLayout = (LinearLayout)findViewById(R.id.ll_menu3);
        navLayout = (LinearLayout)findViewById(R.id.ll_menu4);
        headerLayout = (LinearLayout)findViewById(R.id.ll_menu5);
        LinearLayout header3 = (LinearLayout)findViewById(R.id.ll_profile);
        LinearLayout pinLayout = (LinearLayout)findViewById(R.id.ll_pin);
        syncLayout = (LinearLayout)findViewById(R.id.ll_sync);
        memoLayout = (LinearLayout)findViewById(R.id.ll_menu9);
        menu11Text = (TextView)findViewById(R.id.tv_menu11);
        menu2Text = (TextView)findViewById(R.id.tv_menu2);
        menu3Text = (TextView)findViewById(R.id.tv_menu3);
        countText = (TextView)findViewById(R.id.tv_menu4);
        countText2 = (TextView)findViewById(R.id.tv_menu5);
        profileText = (TextView)findViewById(R.id.tv_profile);
        emptyText = (TextView)findViewById(R.id.tv_pin);
        syncText = (TextView)findViewById(R.id.tv_sync);
        hintText = (TextView)findViewById(R.id.tv_menu9);

        bottomBarLayout = (LinearLayout)findViewById(R.id.ll_week_line);
        charPhotoView = (ImageView)findViewById(R.id.iv_my_photo);
        dotImage = (ImageView)findViewById(R.id.iv_dot);

        menu10Layout = (LinearLayout)findViewById(R.id.ll_menu10);
        bellIcon = (ImageView)findViewById(R.id.iv_menu10);
        labelText = (TextView)findViewById(R.id.tv_menu10);
        addButton = (Button)findViewById(R.id.bt_add);


        menuLayout = (RelativeLayout)findViewById(R.id.rl_menu);

        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        charImageView = (ImageView)findViewById(R.id.iv_character);

        shareIconAlt = (ImageView)findViewById(R.id.iv_sticker);
        dayText = (TextView)findViewById(R.id.tv_today);

        checkLayout = (LinearLayout)findViewById(R.id.ll_title);

        checkText = (TextView)findViewById(R.id.tv_title);
        titleTouchLayout = (LinearLayout)findViewById(R.id.ll_title_touch);
        emptyText2 = (TextView)findViewById(R.id.tv_empty);
        remindList = (RecyclerView)findViewById(R.id.lv_info);

        RelativeLayout bodyLayout = (RelativeLayout)findViewById(R.id.rl_body);
        contentLayout = (LinearLayout)findViewById(R.id.ll_sticker);
        bannerImage = (ImageView)findViewById(R.id.iv_menu);
        menu11Image = (ImageView)findViewById(R.id.iv_menu11);

        menu2Image = (ImageView)findViewById(R.id.iv_menu2);
        deleteIcon = (ImageView)findViewById(R.id.iv_menu3);
        doneIcon = (ImageView)findViewById(R.id.iv_menu4);
        alarmIcon = (ImageView)findViewById(R.id.iv_menu5);
        menu9Image = (ImageView)findViewById(R.id.iv_menu9);
        charPhotoView = (ImageView)findViewById(R.id.iv_my_photo);

        menu1Layout = (LinearLayout)findViewById(R.id.ll_menu1);
        menu1Image = (ImageView)findViewById(R.id.iv_menu1);
        dateLabel = (TextView)findViewById(R.id.tv_menu1);
        timeTrackerButton = (Button)findViewById(R.id.bt_time);
        habitButton = (Button)findViewById(R.id.bt_habit);
        menu6Layout = (LinearLayout)findViewById(R.id.ll_menu6);

        flagIcon = (ImageView)findViewById(R.id.iv_menu6);
        menu6Text = (TextView)findViewById(R.id.tv_menu6);
        proBannerLayout = (RelativeLayout)findViewById(R.id.rl_quick1);
        proBannerLayoutTwo = (RelativeLayout)findViewById(R.id.rl_quick2);
        proBannerLayoutThree = (RelativeLayout)findViewById(R.id.rl_quick3);

        overlayIcon = (ImageView)findViewById(R.id.iv_quick1);
        arrowIcon = (ImageView)findViewById(R.id.iv_quick2);
        checkIcon = (ImageView)findViewById(R.id.iv_quick3);

        menu8Layout = (LinearLayout)findViewById(R.id.ll_menu8);
        calendarIcon = (ImageView)findViewById(R.id.iv_menu8);
        menu8Text = (TextView)findViewById(R.id.tv_menu8);
        menu7Layout = (LinearLayout)findViewById(R.id.ll_menu7);
        menu7Image = (ImageView)findViewById(R.id.iv_menu7);
        menu7Text = (TextView)findViewById(R.id.tv_menu7);
        datePrevButton = (Button)findViewById(R.id.bt_prev);
        dateNextButton = (Button)findViewById(R.id.bt_next);
        bottomButtonLayout = (LinearLayout) findViewById(R.id.ll_bottom_btn);
        extraLayout = (LinearLayout) findViewById(R.id.ll_guide);
        bottomText = (TextView)findViewById(R.id.tv_guide);
        guideImage = (ImageView)findViewById(R.id.iv_guide);
        LinearLayout bottomTitle = (LinearLayout) findViewById(R.id.ll_guide_line);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerContainer = (RelativeLayout)findViewById(R.id.rl_sliding_menu);
        slideRootLayout = (LinearLayout)findViewById(R.id.ll_slide_root);
        mainPager = (ViewPager)findViewById(R.id.viewPager);

        dataManager = new RemindDao(MainActivity.this);
        isPaid = ReminderUtils.paymentCheck(MainActivity.this);
        setThemaCheck(); //테마를 체크하는 메소드


        if(!isPaid && cInst){ //유료가 아니면
            try {
                // Set tag for under age of consent. false means users are not under age
                // of consent.
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
                consentInformation = UserMessagingPlatform.getConsentInformation(this);
                consentInformation.requestConsentInfoUpdate(this, params,
                        new MainConsentUpdateListener(this),
                        new MainConsentFailureListener(this));
            }catch(Exception ex){
                Log.d("myLog", "U3->" + ex.getMessage()); //에러로그
                initAds();
            }

        }

        remindAdapter = new RemindAdapter3(this, Glide.with(this), this, remindItems, reloadHandler, contentLayout2);
        remindList.setHasFixedSize(true);
        remindList.setAdapter(remindAdapter);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        remindList.setLayoutManager(llm);

        //드래그 드랍 설정 하기
        RemindDragCallback callback = new RemindDragCallback(remindAdapter, this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(remindList);

        //드로잉 테마 설정
        setThema();
        resetOnResume();


        //slidding menu update
        int slidingMenuCnt = dataManager.getSlidingMenuList().size();
        if(slidingMenuCnt == 0){ //데이터가 없을때는 슬라이딩 메뉴 11 개를 insert 하기
            PhotoItem tData = new PhotoItem();
            String titleStr = "";
            String etcStr = "";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";

            //1 그룹 메뉴
            titleStr = "GROUP";
            etcStr = "1";
            tData.data3 = getResources().getString(R.string.group_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //2 메모 메뉴
            titleStr = "MEMO";
            etcStr = "2";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.memo_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //3 디데이 메뉴
            titleStr = "DDAY";
            etcStr = "3";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.dday_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //4 캘린더 메뉴
            titleStr = "CALENDAR";
            etcStr = "4";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.calendar_menu);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //5 검색 메뉴
            titleStr = "SEARCH";
            etcStr = "5";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.search);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //6  가계부 메뉴
            titleStr = "LEDGER";
            etcStr = "6";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.ledger_main);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //7  가계부 달력 메뉴
            titleStr = "LEDGER_CAL";
            etcStr = "7";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.ledger_cal_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //8  오늘 일기 메뉴
            titleStr = "TODAY_DIARY";
            etcStr = "8";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.today_diary_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //9  테마 메뉴
            titleStr = "THEMA";
            etcStr = "9";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.color_setting);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //10  위젯 설정 메뉴
            titleStr = "WIDGER";
            etcStr = "10";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.widget_setting);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //11 설정
            titleStr = "SETTING";
            etcStr = "11";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.setting_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //퀵 메뉴: 오늘 일기
            titleStr = "TODAY_DIARY";
            etcStr = "0";
            tData.data1 = "QUICK_MENU";
            tData.data2 = "QUICK_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.today_diary_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
        }

        refreshMenu();
        updateQuickMenu();

        initViewPager();
        viewPageChangeListener();

        try {
            mainReceiver = new MainBroadcastReceiver(this);
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("kr.co.cysaria.myremind.br_main_act_push_receive");
            receiverFilter.addAction("kr.co.cysaria.myremind.br_main_act_reload");
            receiverFilter.addAction("kr.co.cysaria.myremind.br_pwd_check");

            if(receiverFilter != null && mainReceiver != null) LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver, receiverFilter);
        }catch (Exception ex){}

        listReload();

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //화면 너비 기준으로 메뉴 너비 결정하기
        int windowwidth = (int) (getResources().getDisplayMetrics().widthPixels / 1.6f);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerContainer.getLayoutParams();
        params.width = windowwidth;
        drawerContainer.setLayoutParams(params);

        timeTrackerButton.setOnLongClickListener(new MainRemindSortLongClickListener(this));
        charImageView.setOnClickListener(new MainNoOpClickListener(this));
        bottomButtonLayout.setOnClickListener(new MainNoOpClickListener2(this));
        extraLayout.setOnClickListener(new EditGuideOpenClickListener(this));
        datePrevButton.setOnClickListener(new PrevDateClickListener(this));
        dateNextButton.setOnClickListener(new MainNextDateListener(this));
        titleTouchLayout.setOnClickListener(new MainCalendarListener(this));
        dayText.setOnClickListener(new MainDateResetListener(this));
        addButton.setOnClickListener(new MainRemindAddListener(this));
        timeTrackerButton.setOnClickListener(new MainTimeViewListener(this));
        habitButton.setOnClickListener(new MainHabitDetailListener(this));

        menuLayout.setOnClickListener(new MainDrawerOpenListener(this));

        //안드로이드11 이상에서는 위젯 글자 크기 설정을 한 번만 업데이트 한다.
        if(Build.VERSION.SDK_INT>=30){
            SharedPreferences os11= getSharedPreferences("osVersion11_check", Context.MODE_PRIVATE);
            int osInt = os11.getInt("check", 0); //0 or 1
            if(osInt != 1){
                try {
                    //디데이
                    SharedPreferences numPreferences  = getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    //메모
                    SharedPreferences numPreferences  = getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    //가계부
                    SharedPreferences numPreferences  = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    SharedPreferences numPreferences  = getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit();
                    e.putInt("widgetMainFontSize2", 1);
                    e.putInt("widgetMainFontSize1", 1);
                    e.commit();

                }catch (Exception e){

                }

                try {
                    dataManager.lineWidgetTextSizeUpdate(1);
                }catch (Exception e){

                }

                widgetUpdate();//위젯 업데이트

                Log.d("myLog", "text size update");
                SharedPreferences.Editor editor2 =  os11.edit();
                editor2.putInt("check", 1);
                editor2.commit(); //완료한다.

            }
        }
        widgetUpdate();

        app.isMainAct = true; //어플 전역에 홈화면 상태를 습득하고 있는 변수를 true 로 바꾼다.

        //최초로 열때는 기본 가이드 화면을 보여준다.
        SharedPreferences prefs = getSharedPreferences("showGuide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean showYN = prefs.getBoolean("show", false);
        if(!showYN){ //처음이면 가이드를 보여준다. false=처음, true가 두번째부터
            Intent intent22 = new Intent(MainActivity.this, AppGuideActivity.class);
            intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent22);
            overridePendingTransition(0, 0);
        }
        editor.putBoolean("show", true);
        editor.commit();



        try {
            //notice check
            loadDisposable = i0.fromCallable(NoticeInfoFetcher.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoticeResponseConsumer(MainActivity.this), new MainErrorConsumer(MainActivity.this));
        }catch (Exception ex){ }

        //캘린더 바로 열기
        boolean calOpen = false;
        SharedPreferences optionData = getSharedPreferences("optionData", Context.MODE_PRIVATE);
        calOpen  = optionData.getBoolean("initCalLoad", false);

        //가계부 바로열기
        boolean ledgerOpen = false;
        SharedPreferences ledgerOptionData = getSharedPreferences("ledgerOptionData", Context.MODE_PRIVATE);
        ledgerOpen  = ledgerOptionData.getBoolean("initLedgerLoad", false);


        if(calOpen && cInst){
            Intent intentInfo = new Intent(MainActivity.this, CalendarViewActivity.class);
            intentInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentInfo);
        }
        if(ledgerOpen && cInst){
            //가계부도 같이 실행한다.
            Intent intentInfo = new Intent(MainActivity.this, LedgerMainActivity.class);
            intentInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentInfo);

        }

        //lock check
        if(!bHome){
            String lockStr = "";

            //lockCheck - default
            try {
                RemindDao dbHelper = new RemindDao(MainActivity.this);
                PhotoItem lockItem;
                lockItem = dbHelper.getLockInfo();
                if(lockItem!=null)lockStr = ReminderUtils.nvl(lockItem.data3);
            }catch (Exception e){

            }

            try {
                if(!ReminderUtils.nvl(lockStr).equals("")){
                    Intent pwdIntent = new Intent(MainActivity.this, UnLockActivity.class);
                    pwdIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(pwdIntent);
                    overridePendingTransition(0, 0);
                }
            }catch (Exception e){

            }

        }

        //가계부에 typing 하는 곳으로 이동
        if(bHome2){
            Intent ledgerIntent = new Intent(MainActivity.this, LedgerMainActivity.class);
            ledgerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ledgerIntent.putExtra("date", ledgerDate);
            startActivity(ledgerIntent);
        }

        try {
            sendPaymentInfo();
        }catch (Exception e){  }


    }



}
