/*
 * Shows one ledger's page: a summary panel for the selected period, a panel for the selected day,
 * an optional budget line and a draggable list of entries. newInstance packs the page position,
 * ledger index, name and start day into arguments. onCreateView reads them back, takes currentDate
 * from the hosting LedgerMainActivity, applies the theme settings and fills both panels from a
 * single RemindDao query. It then builds the list adapter and drag helper before calling
 * reloadLedgerItems. The list in ledgerItems is shared by three places: reloadLedgerItems, the
 * message handler that opens an entry for editing, and onDrop, which writes the new order back and
 * reloads. Taps on the panels open chart or month screens for the same date and ledger.
 */
package app.ledger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ledger.adapter.LedgerDetailAdapter;
import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.model.PhotoItem;
import app.model.PhotoGroup;
import app.util.StringUtil;
import app.util.DropListener;
import app.util.RemindDao;

import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.AppSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerChartActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerMonthActivity;

/**
 * Serves as both drag starter and drop listener: onStartDrag hands a row to the ItemTouchHelper,
 * and onDrop saves the order when SimpleDragCallback reports a move.
 */
public class LedgerPageFragment extends Fragment implements DragStartCallback
,DropListener
{

    /**
     * Font color for the day panel, parsed in onCreateView from the settings; it is kept as a
     * field while the other theme colors stay local to that method.
     */
    public int textColor   = 0;
    /**
     * Icon style for the top summary panel; 0 selects ledger_chart_w and any other value selects
     * ledger_chart.
     */
    public int topBgIconType = 0;
    /**
     * Icon style for the day panel, chosen the same way as topBgIconType.
     */
    public int bgIconType = 0;

    /**
     * Date the page shows, copied from the activity in onCreateView. The totals are only loaded
     * when it is exactly 10 characters long, and the same string goes to the list query, the
     * budget query and every screen opened from this page.
     */
    public String currentDate = "";

    public RecyclerView recyclerView;

    /**
     * Created in onCreateView before the totals query; reloadLedgerItems and onDrop both use it,
     * so neither may run before the view has been created.
     */
    public RemindDao repository;
    public LedgerDetailAdapter adapter;
    /**
     * Attached to recyclerView in onCreateView; onStartDrag depends on it being set.
     */
    public ItemTouchHelper touchHelper;
    /**
     * Page index from the arguments; only page 0 registers itself with the activity.
     */
    public int position        = 0;
    /**
     * Ledger the page belongs to. A value of 0 enables dragging and skips the budget lookup;
     * positive values enable the budget lookup.
     */
    public int ledgerIdx        = 0;
    public String ledgerName  = "";

    public String languageCode = "";

    public LinearLayout infoLayout;
    public TextView inTotalText;
    public TextView outTotalText;
    public TextView totalText;
    public TextView inTitleText;
    public TextView outTitleText;
    public TextView totalTitleText;
    public LinearLayout inOutLine;
    public LinearLayout inOutLine2;
    public TextView monthText;
    public LinearLayout todayInfoLayout;
    public TextView todayInText;
    public TextView todayOutText;
    public TextView budgetText;
    public TextView todayInTitleText;
    public TextView todayOutTitleText;
    public TextView budgetTitleText;
    public LinearLayout budgetLayout;
    public LinearLayout todayInOutLine;
    public LinearLayout todayInOutLine2;
    public TextView todayDayText;
    public TextView emptyText;

    public TextView           totalTodayTitleText;
    public TextView           totalTodayText;

    public LinearLayout chartLayout;
    public LinearLayout todayChartLayout;
    public ImageView chartIcon;
    public ImageView todayChartIcon;



    public LedgerMainActivity activity;

    /**
     * Raw period totals from the query (data3 and data4), kept as strings and parsed to doubles
     * only to compute the balance.
     */
    public String inSum = "";
    public String outSum = "";
    /**
     * Raw day totals (data1 and data2) for currentDate.
     */
    public String todayIn = "";
    public String todayOut = "";

    /**
     * Start day of the period. A value of 1 shows a month title; any other value shows the
     * start~end range computed by getSelectDate.
     */
    public int standardDay = 0;
    public String startDate = "";
    public String endDate = "";

    /**
     * Entries shown in the list. Each reloadLedgerItems call replaces it, and messageHandler
     * indexes it directly with msg.arg1, so adapter positions must line up with this list.
     */
    public ArrayList<PhotoGroup> ledgerItems = new ArrayList<PhotoGroup>();

    /**
     * Date display type from the settings. For ko and ja, the values 3, 4, 8 and 9 route the month
     * label through setCalendarFieldText and drop the suffix from the day label.
     */
    public int dateNotiType = 0;
    
    public int getPosition()
    {
        return position;
    }
    
    public int getLedgerIdx()
    {
        return ledgerIdx;
    }

    public String getLedgerName()
    {
        return ledgerName;
    }


    /**
     * Stores the four values in the argument bundle so they survive fragment re-creation.
     * onCreateView reads them back by the same keys; a key renamed on only one side yields 0 or
     * null there.
     */
    public static LedgerPageFragment newInstance(int position, int ledgerIdx, String ledgerName, int standardDay)
    {
        LedgerPageFragment pageFragment = new LedgerPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt( "position", position );
        arguments.putInt( "ledgerIdx", ledgerIdx );
        arguments.putString( "ledgerName", ledgerName );
        arguments.putInt( "standardDay", standardDay );
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    public Fragment getFragment()
    {
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // All four page values are then read from the bundle written by newInstance.
        View view = inflater.inflate( R.layout.fragment_ledger_main, container, false);

        position = getArguments().getInt( "position" );
        ledgerIdx = getArguments().getInt( "ledgerIdx" );
        ledgerName = getArguments().getString( "ledgerName" );
        standardDay = getArguments().getInt( "standardDay" );
        // The cast requires the host to be LedgerMainActivity. currentDate is copied once here, so
        // a later change in the activity does not reach this page until its view is created again.
        activity = (LedgerMainActivity) getActivity();
        currentDate = activity.currentDate;

        // Only the page at position 0 reports itself and its ledger to the activity.
        if( position == 0 )
        {
            activity.setFragment( this, ledgerIdx, ledgerName );
        }

        infoLayout = view.findViewById(R.id.ll_info);
        inTotalText = view.findViewById(R.id.tv_in);
        outTotalText = view.findViewById(R.id.tv_out);
        totalText = view.findViewById(R.id.tv_total);
        inTitleText = view.findViewById(R.id.tv_in_title);
        outTitleText = view.findViewById(R.id.tv_out_title);
        totalTitleText = view.findViewById(R.id.tv_total_title);
        inOutLine = view.findViewById(R.id.ll_inout_line);
        inOutLine2 = view.findViewById(R.id.ll_inout_line2);

        recyclerView = view.findViewById(R.id.lv_info);

        monthText = view.findViewById(R.id.tv_month);
        todayInfoLayout = view.findViewById(R.id.ll_today_info);
        todayInText = view.findViewById(R.id.tv_in_today);
        todayOutText = view.findViewById(R.id.tv_out_today);
        budgetText = view.findViewById(R.id.tv_budget);
        todayInTitleText = view.findViewById(R.id.tv_in_today_title);
        todayOutTitleText = view.findViewById(R.id.tv_out_today_title);
        budgetTitleText = view.findViewById(R.id.tv_budget_title);
        todayInOutLine = view.findViewById(R.id.ll_inout_today_line);
        todayInOutLine2 = view.findViewById(R.id.ll_inout_today_line2);
        todayDayText = view.findViewById(R.id.tv_today_month);
        emptyText = view.findViewById(R.id.tv_empty);

        totalTodayTitleText = view.findViewById(R.id.tv_total_today_title);
        totalTodayText = view.findViewById(R.id.tv_total_today);
        budgetLayout = view.findViewById(R.id.ll_budget);
        chartLayout = view.findViewById(R.id.ll_chart);
        todayChartLayout = view.findViewById(R.id.ll_today_chart);
        chartIcon = view.findViewById(R.id.iv_chart);
        todayChartIcon = view.findViewById(R.id.iv_today_chart);



        // Theme colors and icon types from the app settings
        int topBgColor     = Color.parseColor( app.util.AppSettings.getInstance().topBgColor );
        int topFontColor   = Color.parseColor( app.util.AppSettings.getInstance().topFontColor );
        int bgColor        = Color.parseColor( app.util.AppSettings.getInstance().bgColor );
        textColor        = Color.parseColor( app.util.AppSettings.getInstance().fontColor );
        int pointColor     = Color.parseColor( app.util.AppSettings.getInstance().pointColor );
        Color.parseColor( app.util.AppSettings.getInstance().lineColor );
        app.util.AppSettings.getInstance();
        LogUtil.parseColor( app.util.AppSettings.titleLineColor );

        // Border width of the day panel in dp; it is converted to pixels when the stroke is set
        // below.
        float dpValue = 1.0f;
        topBgIconType  = app.util.AppSettings.topBgIcon;
        bgIconType  = app.util.AppSettings.getInstance().bgIcon;

        app.util.AppSettings.getInstance();
        app.util.AppSettings.getInstance();

        dateNotiType  = app.util.AppSettings.getInstance().dateNotiType;

        app.util.AppSettings.getInstance();

        // Amount labels use the regular font and title labels use the bold one.
        StringUtil.setFontType(getActivity(), inTotalText);
        StringUtil.setFontType(getActivity(), outTotalText);
        StringUtil.setFontType(getActivity(), totalText);

        ReminderUtils.setFontTypeBold(getActivity(), inTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), outTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), totalTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), monthText);

        StringUtil.setFontType(getActivity(), todayInText);
        StringUtil.setFontType(getActivity(), todayOutText);
        StringUtil.setFontType(getActivity(), budgetText);

        ReminderUtils.setFontTypeBold(getActivity(), todayInTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), todayOutTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), budgetTitleText);
        ReminderUtils.setFontTypeBold(getActivity(), todayDayText);

        StringUtil.setFontType(getActivity(), emptyText);

        ReminderUtils.setFontTypeBold(getActivity(), totalTodayTitleText);
        StringUtil.setFontType(getActivity(), totalTodayText);

        // The top panel uses topFontColor, while the day panel below uses textColor and
        // pointColor, so each panel can contrast with its own background.
        inTotalText.setTextColor(topFontColor);
        outTotalText.setTextColor(topFontColor);
        totalText.setTextColor( topFontColor );
        inTitleText.setTextColor(topFontColor);
        outTitleText.setTextColor(topFontColor);
        totalTitleText.setTextColor(topFontColor);
        monthText.setTextColor(topFontColor);

        todayInText.setTextColor(textColor);
        todayOutText.setTextColor(textColor);
        budgetText.setTextColor(textColor);
        todayInTitleText.setTextColor(textColor);
        todayOutTitleText.setTextColor(textColor);
        budgetTitleText.setTextColor(textColor);

        totalTodayTitleText.setTextColor(textColor);
        totalTodayText.setTextColor(textColor);


        todayDayText.setTextColor( pointColor );
        emptyText.setTextColor( textColor );

        if( topBgIconType == 0 )
        {
            chartIcon.setImageResource(R.drawable.ledger_chart_w);
        }
        else
        {
            chartIcon.setImageResource(R.drawable.ledger_chart);
        }

        if( bgIconType == 0 )
        {
            todayChartIcon.setImageResource(R.drawable.ledger_chart_w);
        }
        else
        {
            todayChartIcon.setImageResource(R.drawable.ledger_chart);
        }

        inOutLine.setBackgroundColor( topFontColor );
        inOutLine2.setBackgroundColor( topFontColor );

        todayInOutLine.setBackgroundColor( pointColor );
        todayInOutLine2.setBackgroundColor( pointColor );

        // The ": " suffix makes the budget title read as a label for the amount that
        // reloadLedgerItems sets.
        budgetTitleText.setText(getResources().getString(R.string.ledger_budget)+": ");

        // The background is recolored in place only if it is a GradientDrawable. Any other
        // background, or none, throws here and the layout keeps its default look.
        try {
            GradientDrawable mDrawable = (GradientDrawable) infoLayout.getBackground();
            mDrawable.setColor(topBgColor);
        }catch (Exception ignored){}

        try
        {
            // Sets a 1 dp border in pointColor and a fill of bgColor, with the same silent
            // fallback if the cast fails.
            GradientDrawable mDrawable = (GradientDrawable) todayInfoLayout.getBackground();
            mDrawable.setStroke((int) StringUtil.convertDpToPixel(dpValue, getActivity()), pointColor );
            mDrawable.setColor(bgColor);
        }
        catch (Exception ignored){}

        // Listeners are attached only after every layout they use has been found above.
        setOnClickEvent();

        // The repository must exist before both the totals query below and the reloadLedgerItems
        // call at the end.
        repository = new RemindDao( getActivity() );

        // languageCode selects the ko, ja or default branch for both the month label and the day
        // label.
        languageCode = LogUtil.getLanguage(getActivity().getResources().getConfiguration().getLocales().get(0));

        // This first month label is a fallback; it stays when the date is not 10 characters long
        // or the query returns no row.
        Calendar calendar = ReminderUtils.getDateCal( currentDate );


        // Month title: Korean and Japanese append the month suffix unless the date display type shows numbers only
        if( ReminderUtils.nvl(languageCode).equals("ko") )
        {
            monthText.setText(
                    (calendar.get(Calendar.MONTH) + 1) + getResources().getString(R.string.month));

            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
            {
                LogUtil.setCalendarFieldText( calendar, Calendar.MONTH, 1,monthText);
            }
        }
        else if( ReminderUtils.nvl(languageCode).equals("ja") )
        {
            monthText.setText(
                    (calendar.get(Calendar.MONTH) + 1) + getResources().getString(R.string.month));

            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
            {

                LogUtil.setCalendarFieldText( calendar, Calendar.MONTH, 1,monthText);
            }
        } else {

            LogUtil.setCalendarFieldText( calendar, Calendar.MONTH, 1,monthText);
        }


        // Totals load only for a non-empty 10-character date; otherwise the amount labels keep
        // their layout defaults.
        if( !ReminderUtils.nvl(currentDate).equals("") ){
            if( currentDate.length() == 10 ) {
                // The period bounds depend on standardDay; both bounds are stored for the totals
                // query and for the range title.
                HashMap<String, String> date = StringUtil.getSelectDate(currentDate, standardDay);

                startDate = date.get("startDate");
                endDate   = date.get("endDate");

                // One row carries four totals: data1 and data2 for the day, data3 and data4 for
                // the period.
                PhotoItem photoInfo = repository.getLedgerMonthData( ledgerIdx, currentDate, startDate, endDate );

                if( photoInfo != null )
                {
                    todayIn            = photoInfo.data1;
                    todayOut           = photoInfo.data2;
                    inSum = photoInfo.data3;
                    outSum = photoInfo.data4;

                    double balanceInt           = 0.0d;
                    double today_balanceInt     = 0.0d;
                    double inInt           = 0.0d;
                    double outInt           = 0.0d;

                    // dateCal is parsed from the same currentDate as calendar, so for standardDay
                    // 1 the month title repeats the fallback logic with the same date.
                    Calendar dateCal = ReminderUtils.getDateCal(currentDate);

                    if( standardDay == 1 )
                    {
                        if( ReminderUtils.nvl(languageCode).equals("ko") )
                        {
                            monthText.setText(
                                    (dateCal.get(Calendar.MONTH) + 1) + getResources().getString(R.string.month));

                            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
                            {
                                LogUtil.setCalendarFieldText( dateCal, Calendar.MONTH, 1,monthText);
                            }
                        }
                        else if( ReminderUtils.nvl(languageCode).equals("ja") )
                        {
                            monthText.setText(
                                    (dateCal.get(Calendar.MONTH) + 1) + getResources().getString(R.string.month));

                            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
                            {

                                LogUtil.setCalendarFieldText( dateCal, Calendar.MONTH, 1,monthText);
                            }
                        } else {

                            LogUtil.setCalendarFieldText( dateCal, Calendar.MONTH, 1,monthText);
                        }
                    }
                    else
                    {
                        // Custom start day: show the period as "start~end"
                        String dateText = LogUtil.concat(
                                StringUtil.getTitleDateShortFormat(getActivity(), languageCode, startDate, dateNotiType),
                                "~",
                                StringUtil.getTitleDateShortFormat(getActivity(), languageCode, endDate, dateNotiType)
                        );

                        monthText.setText( dateText );
                    }

                    // An empty sum leaves its label untouched and counts as 0. A non-numeric sum
                    // is still shown through toMoneyFormat but also counts as 0 in the balance.
                    if( !ReminderUtils.nvl( inSum ).equals("") )
                    {
                        inTotalText.setText(StringUtil.toMoneyFormat( inSum ));

                        try
                        {
                            inInt = Double.parseDouble(inSum);
                        }
                        catch (Exception ignored){}
                    }

                    if( !ReminderUtils.nvl( outSum ).equals("") )
                    {
                        outTotalText.setText(StringUtil.toMoneyFormat( outSum ));

                        try
                        {
                            outInt = Double.parseDouble(outSum);
                        }
                        catch (Exception ignored){}
                    }

                    // Example: inSum "1500" and outSum "400.5" give balanceInt 1099.5; with inSum
                    // empty, the balance is the negated out sum, -400.5.
                    balanceInt = inInt - outInt;
                    // The balance is turned back into a string with the pattern "#.##" because
                    // toMoneyFormat takes a string, like the raw sums above.
                    String balanceStr = LogUtil.formatDecimal("#.##", balanceInt);
                    totalText.setText(StringUtil.toMoneyFormat( balanceStr ));

                    // When currentDate is today the day label reads ledger_today. Otherwise it
                    // shows the day of month, with the day suffix only for ko and ja when the type
                    // is not 3, 4, 8 or 9.
                    if( ReminderUtils.nvl(currentDate).equals(StringUtil.currentDate()) )
                        todayDayText.setText(getResources().getString(R.string.ledger_today));
                    else
                    {
                        Calendar dateCal2 = ReminderUtils.getDateCal( currentDate );
                        if( ReminderUtils.nvl(languageCode).equals("ko") )
                        {
                            todayDayText.setText(
                                    dateCal2.get(Calendar.DAY_OF_MONTH) + getResources().getString(R.string.day));

                            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
                            {
                                todayDayText.setText(

                                        dateCal2.get(Calendar.DAY_OF_MONTH) + "");
                            }
                        }
                        else if( ReminderUtils.nvl(languageCode).equals("ja") )
                        {
                            todayDayText.setText(
                                    dateCal2.get(Calendar.DAY_OF_MONTH) + getResources().getString(R.string.day));

                            if( dateNotiType==3 ||  dateNotiType==4 ||  dateNotiType==8 ||  dateNotiType==9 )
                            {
                                todayDayText.setText(

                                        dateCal2.get(Calendar.DAY_OF_MONTH) + "");
                            }
                        } else {

                            todayDayText.setText(
                                    dateCal2.get(Calendar.DAY_OF_MONTH) + "");
                        }
                    }

                    // The day balance starts from the parsed income and subtracts the parsed
                    // spending. For example, todayIn "200" and todayOut "50" give 150, and an
                    // empty todayIn with todayOut "50" gives -50.
                    if( !ReminderUtils.nvl(todayIn).equals("") )
                    {
                        todayInText.setText(StringUtil.toMoneyFormat( todayIn ));

                        try
                        {
                            today_balanceInt = Double.parseDouble(todayIn);
                        }
                        catch (Exception ignored){}
                    }

                    if( !ReminderUtils.nvl(todayOut).equals("") )
                    {
                        todayOutText.setText(StringUtil.toMoneyFormat( todayOut ));

                        try
                        {
                            today_balanceInt -= Double.parseDouble(todayOut);
                        }
                        catch (Exception ignored){}
                    }

                    String today_balanceStr = LogUtil.formatDecimal("#.##", today_balanceInt);
                    totalTodayText.setText(StringUtil.toMoneyFormat( today_balanceStr ));
                }
            }
        }


        // Item dragging is enabled only when ledgerIdx is 0
        boolean ledgerDrag_yn = ledgerIdx == 0 ? true : false;

        // The adapter gets messageHandler for row taps and this fragment as drag starter. It must
        // exist before reloadLedgerItems, which pushes the loaded list into it.
        adapter = new LedgerDetailAdapter(getActivity(), ledgerItems, messageHandler,this, ledgerDrag_yn );
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // SimpleDragCallback also receives this fragment as its DropListener, so finished moves
        // reach onDrop.
        SimpleDragCallback dragCallback = new SimpleDragCallback(adapter, this);

        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // Performs the first load of the list and the budget line.
        reloadLedgerItems();

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Nothing is reloaded on resume; within this class the list reloads only from onCreateView and
     * onDrop.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Queries the entries for currentDate and ledgerIdx and refreshes the budget line. It then
     * either shows the empty label or hands the new list to the adapter. It needs repository,
     * adapter and the bound views, so it may only run after onCreateView has set them.
     */
    public final void reloadLedgerItems()
    {
        ledgerItems = repository.getLedgerDetailList( "", ""
                , currentDate, ledgerIdx
                ,false, "", "" );

        // The budget line is hidden first so that a budget shown on an earlier load disappears
        // when the new query has none.
        budgetLayout.setVisibility(View.GONE);

        if( ledgerIdx > 0 ){

            PhotoItem photoInfo = repository.getBudgetOutSum( ledgerIdx, currentDate );

            if( photoInfo != null )
            {
                // The budget line appears only when data1 is neither empty nor "0"; the label then
                // shows data2, not data1.
                if( !ReminderUtils.nvl(photoInfo.data1).equals("") && !ReminderUtils.nvl(photoInfo.data1).equals("0") )
                {
                    budgetLayout.setVisibility(View.VISIBLE);

                    budgetText.setText(
                            StringUtil.toMoneyFormat( photoInfo.data2 ));
                }
            }
        }

        // For an empty result only the visibility changes: the adapter is left as it was and the
        // list is hidden behind the empty label.
        if( ledgerItems.size() == 0 )
        {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // notifyDataSetChanged redraws every row because the whole list was replaced.
            adapter.setMultiItemArr(ledgerItems);

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Wires the four panels. The chart icons open LedgerChartActivity and the panels open
     * LedgerMonthActivity, with month true for the period side and false for the day side.
     * CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the task and
     * delivers the extras to it, instead of stacking a new copy.
     */
    public void setOnClickEvent(){

        chartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getActivity(), LedgerChartActivity.class );
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                // The extras read the fields at tap time, so they carry the page's current date,
                // ledger and start day.
                intent.putExtra( "currentDate", currentDate );
                intent.putExtra( "ledgerIdx", ledgerIdx );
                intent.putExtra( "month", true );
                intent.putExtra( "standardDay", standardDay );
                startActivity( intent );
            }
        });

        todayChartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getActivity(), LedgerChartActivity.class );
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                intent.putExtra( "currentDate", currentDate );
                intent.putExtra( "ledgerIdx", ledgerIdx );
                intent.putExtra( "month", false );
                intent.putExtra( "standardDay", standardDay );
                startActivity( intent );
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getActivity(), LedgerMonthActivity.class );
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                intent.putExtra( "currentDate", currentDate );
                intent.putExtra( "ledgerIdx", ledgerIdx );
                intent.putExtra( "month", true );
                intent.putExtra( "standardDay", standardDay );
                startActivity( intent );
            }
        });


        todayInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getActivity(), LedgerMonthActivity.class );
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
                intent.putExtra( "currentDate", currentDate );
                intent.putExtra( "ledgerIdx", ledgerIdx );
                intent.putExtra( "month", false );
                intent.putExtra( "standardDay", standardDay );
                startActivity( intent );
            }
        });
    }

    /**
     * Bound to the main looper so handleMessage runs on the UI thread, where it may start the edit
     * screen through the activity.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 2051: open the edit screen for the ledger entry at position arg1
            if( msg.what == 2051 ) {
                int mPos = msg.arg1;

                if (activity != null) {

                    // data3 of the tapped row gives the level passed to the edit call; a missing
                    // or non-numeric value leaves it at 0.
                    int availableLevel = 0;

                    try {
                        availableLevel = Integer.parseInt(ledgerItems.get(mPos).data3);
                    } catch (Exception ignored) {
                    }

                    // idx and data4 of the same row are passed along, so arg1 must be a valid
                    // position in the current ledgerItems.
                    activity.ledgerDetailEdit(ledgerItems.get(mPos).idx, availableLevel, ledgerItems.get(mPos).data4);
                }
            }
        }
    };

    /**
     * Ignores both positions and renumbers ledgerItems in its current order: three items get
     * data22 "1", "2" and "3". Any exception skips both the save and the reload.
     */
    @Override
    public void onDrop(int fromPosition, int toPosition)
    {
        // Renumber the sort order by list position and save it
        try
        {
            int i = 0;
            for( PhotoGroup item : ledgerItems )
            {
                i++;
                item.data22 = i + "";
            }

            // The order is saved before reloading so the reload reads the stored values.
            repository.setLedgerDetailSort(ledgerItems);

            reloadLedgerItems();
        }
        catch (Exception ignored){}
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder)
    {
        // Hands the row to touchHelper, which exists only after onCreateView.
        touchHelper.startDrag(viewHolder);
    }
}
