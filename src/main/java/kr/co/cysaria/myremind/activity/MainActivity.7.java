package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import app.listeners.BaseUserActivity;
import app.drag.DragStartListener;
import app.model.PhotoItem;
import app.util.ActivityCallback;
import app.util.BackPressExitHelper;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.StringUtil;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;

/**
 * Main screen. updateQuickMenu rebinds the long-press of quickButton and the three quick-menu
 * slots from dao.getQuickMenuList(). Slot icons, slot visibility and these listeners change only
 * when it runs.
 */
public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

	/**
	 * Sent as "date" to DiaryEditActivity and LedgerCalendarViewActivity, and as "currentDate" to
	 * LedgerDetailEditActivity.
	 */
	public String currentDate = ""; // 현재 날짜
    /**
     * Read on every call to updateQuickMenu. While false, the stored quick-menu list is never
     * queried.
     */
    public boolean useQuickMenu = false; //퀵메뉴 사용 여부
    /**
     * 0 selects the slot icons ending in _w; every other value selects the plain set, so there are
     * only two icon sets.
     */
    public int themeType = 0;

    public TextView textView;
	public Button quickButton;

	public ImageView quickMenuIcon3;

	// 퀵 메뉴
	public RelativeLayout quickMenuLayout1;
	public RelativeLayout quickMenuLayout2;
	public RelativeLayout quickMenuLayout3;
	
	public ImageView quickMenuIcon1;
	public ImageView quickMenuIcon2;

	/**
	 * This must be set before updateQuickMenu runs with the quick menu on. The ledger-add
	 * shortcuts also use it again at the moment of each press.
	 */
	public RemindDao dao;

    public String diaryStart = "", diaryEnd = ""; // 현재 날짜의 일기
    /**
     * Sent as diaryStartIdx and diaryEndIdx to DiaryEditActivity, alongside diaryStart and
     * diaryEnd.
     */
    public int diaryStartIdx = 0, diaryEndIdx = 0; // 현재 날짜 diary idx

	/**
	 * 퀵메뉴 처리
	 */
	public final void updateQuickMenu() {
		// When the quick menu is off, the long-press always opens today's diary. This branch
		// changes only quickButton's long-press, so slot visibility stays as the layout or an
		// earlier call left it.
		if(!useQuickMenu) {
			//퀵메뉴 사용하지 않기로 세팅되어 있으면 기본화면으로 설정
			 quickButton.setOnLongClickListener(new View.OnLongClickListener() {
				 public boolean onLongClick(View v) {
				 	// 오늘 일기로 이동
				 	Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
					// The listener reads diaryStart, diaryEnd, currentDate and both idx fields
					// from the activity at the moment of the press, not when the listener is set.
					// Later changes to these fields reach the editor without calling
					// updateQuickMenu again.
					intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
					intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
					intent.putExtra("date", StringUtil.nvl(currentDate));
					intent.putExtra("flag", "S");
					intent.putExtra("diaryStartIdx", diaryStartIdx);
					intent.putExtra("diaryEndIdx", diaryEndIdx);
					// The result comes back to this activity's onActivityResult under request code
					// 300. The other codes started from this method are 200 for the calendar, 400
					// for the ledger calendar, 500 for the ledger detail editor and 600 for the
					// ledger picker. Each must stay distinct so the results can be told apart.
					// Unlike the other targets, the diary intent sets no launch flags.
					startActivityForResult(intent, 300);
				 	// Returning true marks the long press as consumed, so quickButton's ordinary
				 	// click does not also fire when the finger lifts.
				 	return true; 
				 } 
			 });
		}
		else if(useQuickMenu) {
			//퀵메뉴 세팅되어 있으면 세팅된 메뉴로 적용
			ArrayList<PhotoItem> quickList = dao.getQuickMenuList();
			
			// An empty list skips the loop. It ends the same way as a list with no data5 "0" entry
			// and no slot entries: every slot hidden and the long-press opening QuickMenuActivity.
			if(quickList.size() == 0) {
				//설정된 퀵메뉴가 없을 때
				 quickButton.setOnLongClickListener(new View.OnLongClickListener() {
					 public boolean onLongClick(View v) { 
						 Intent intent = new Intent(MainActivity.this, QuickMenuActivity.class);
						 // With CLEAR_TOP and SINGLE_TOP together, a target already in the task
						 // has the activities above it finished. The existing instance then gets
						 // this intent through onNewIntent instead of a new instance being
						 // created. Every target in this method except the diary editor uses the
						 // same pair.
						 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 startActivity(intent);
						 return true; 
					 } 
				 });
				 // The early return skips both the loop and the isHasContext fallback. That is why
				 // this branch sets the long-press target and hides the slots by itself.
				 quickMenuLayout1.setVisibility(View.GONE);
				 quickMenuLayout2.setVisibility(View.GONE);
				 quickMenuLayout3.setVisibility(View.GONE);
				
				return;
			}
			
			// Every slot is hidden before the loop, and only slots named by some entry are shown
			// again. A slot dropped from the list since the last call therefore disappears.
			// Listeners from earlier calls stay attached to hidden slots, but a GONE view gets no
			// touches.
			quickMenuLayout1.setVisibility(View.GONE);
			quickMenuLayout2.setVisibility(View.GONE);
			quickMenuLayout3.setVisibility(View.GONE);

			// This stays false unless some entry has data5 "0", meaning it claims the long-press
			// of quickButton.
			boolean isHasContext = false;
			// data5 goes through StringUtil.nvl before it is compared, but data4 is compared by
			// calling equals on it directly. So every entry whose data5 is "0" to "3" needs a
			// non-null data4, or this loop throws NullPointerException partway through. Any slots
			// or listeners bound before that point would keep their new state.
			for (int i = 0; i < quickList.size(); i++) {
				// The data5 value of each entry picks what it binds. "0" binds the long-press of
				// quickButton, "1" to "3" bind the matching slot layout, and any other value is
				// skipped. Entries are handled in list order, so when two entries share a data5
				// value, the later one's icon and listener replace the earlier one's.
				if(StringUtil.nvl(quickList.get(i).data5).equals("0")) {
					// This flag is set before data4 is checked. An entry with data5 "0" and a
					// data4 matching none of the branches below still stops the QuickMenuActivity
					// fallback after the loop. It also leaves whatever long-press listener
					// quickButton already had from an earlier call.
					isHasContext = true;
					
					//퀵리스트를 돌면서 퀵메뉴에 해당하는 메뉴와 연결
					if(quickList.get(i).data4.equals("GROUP")) {
						//주제별 다이어리로 설정하기
						 quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							 public boolean onLongClick(View v) { 
								 Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								 startActivity(intent);
								 return true; 
							 } 
						 });
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});						
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});						
						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								// Only the calendar targets carry isMain. The calendar is started
								// for a result under code 200, not with startActivity like the
								// other list screens.
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);								
								return true; 
							} 
						});						
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);								
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);								
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								// currentDate is passed here as it stands, while the diary intents
								// pass StringUtil.nvl(currentDate). The key is "date" here, but
								// "currentDate" for the ledger detail editor.
								intent.putExtra("date", currentDate);
								startActivityForResult(intent, 400);
								return true;
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						// 오늘 일기로 이동
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
							 	Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
								intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
								intent.putExtra("date", StringUtil.nvl(currentDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
								return true;
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
                                // The ledger count is read on every press, not when the listener
                                // is set. So ledgers added or removed after updateQuickMenu ran
                                // are taken into account.
                                int count = dao.getLedgerCount();
                                // More than one ledger opens the picker. Zero shows a toast and
                                // starts nothing. Exactly one, or any negative count, goes
                                // straight to the editor for the first ledger in the list.
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
                                    ArrayList<PhotoItem> list = dao.getLedgerList("", false);
                                    // The list is fetched apart from the count, so this size check
                                    // guards get(0) in case the two queries disagree. An empty
                                    // list leaves the press with no visible effect.
                                    if(list.size() > 0) {
                                        Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("currentDate", currentDate); // 현재 날짜 넘겨주기
                                        intent.putExtra("ledgerIdx", list.get(0).idx);
                                        intent.putExtra("ledgerName", list.get(0).data3);
                                        startActivityForResult(intent, 500);
                                    }
                                }
								// True is returned on every path, including the toast and
								// empty-list paths, so the long press is always consumed.
								return true;
							} 
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						quickButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
								return true; 
							} 
						});
					}
				}
				else if(StringUtil.nvl(quickList.get(i).data5).equals("1")) {
					//첫번째 퀵메뉴 활성화 하기
					quickMenuLayout1.setVisibility(View.VISIBLE);
					
					// The slot was made visible just above. A data4 value matching none of these
					// branches leaves slot 1 showing, with the icon and click listener from an
					// earlier call, or with none if this slot was never bound.
					if(quickList.get(i).data4.equals("GROUP")) {
						if(themeType == 0) {
							// themeType 0 picks the drawable ending in _w, and any other value
							// picks the plain one. The three slots repeat this choice for every
							// data4 value. So a new menu type needs its own branch in the "0"
							// block and in each of the three slot blocks, or it binds nothing
							// there.
							quickMenuIcon1.setImageResource(R.drawable.group_icon_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.memo_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.dday_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.calendar_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.search_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", currentDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
								intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
								intent.putExtra("date", StringUtil.nvl(currentDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dao.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dao.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", currentDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(themeType == 0) {
							quickMenuIcon1.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
				else if(StringUtil.nvl(quickList.get(i).data5).equals("2")) {
					// Slot 2 mirrors slot 1 with quickMenuLayout2 and quickMenuIcon2. The targets,
					// request codes, extras and icon pairs are the same as for slot 1.
					quickMenuLayout2.setVisibility(View.VISIBLE);
					
					if(quickList.get(i).data4.equals("GROUP")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.group_icon_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.memo_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.dday_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.calendar_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.search_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", currentDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
								intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
								intent.putExtra("date", StringUtil.nvl(currentDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dao.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dao.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", currentDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(themeType == 0) {
							quickMenuIcon2.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
				else if(StringUtil.nvl(quickList.get(i).data5).equals("3")) {
					// Slot 3 mirrors slot 1 with quickMenuLayout3 and quickMenuIcon3. The targets,
					// request codes, extras and icon pairs are the same as for slot 1.
					quickMenuLayout3.setVisibility(View.VISIBLE);
					
					if(quickList.get(i).data4.equals("GROUP")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.group_icon_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.memo_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.dday_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.calendar_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.search_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", currentDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
								intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
								intent.putExtra("date", StringUtil.nvl(currentDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dao.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dao.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", currentDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(themeType == 0) {
							quickMenuIcon3.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
			}
			
			// This is reached only for a non-empty list with no data5 "0" entry. Any such entry,
			// recognized or not, skips this fallback and keeps the long-press bound above or from
			// an earlier call.
			if(!isHasContext) {
				//메뉴는 세팅되어 있지만 컨텐츠가 없는경우 페이지를 연결해줘야 함.
				 quickButton.setOnLongClickListener(new View.OnLongClickListener() {
					 public boolean onLongClick(View v) { 
						 Intent intent = new Intent(MainActivity.this, QuickMenuActivity.class);
						 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 startActivity(intent);
						 return true; 
					 } 
				 });
			}
		}
	}
}
