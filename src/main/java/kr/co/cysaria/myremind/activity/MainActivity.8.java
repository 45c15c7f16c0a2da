package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import app.drag.DragStartListener;
import app.listeners.BaseUserActivity;
import app.model.PhotoItem;
import app.util.ActivityCallback;
import app.util.BackPressExitHelper;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.StringUtil;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;

/**
 * 메인 화면
 */
public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

    /**
     * These rows, together with the seventh and eighth slot fields declared separately below, make
     * eleven drawer slots. Slot n is the icon, text and layout with suffix n. All eleven of each
     * kind must be bound to views before refreshMenu first runs, because it calls setVisibility,
     * setText and setImageResource on them without null checks.
     */
    public ImageView slideMenuIcon1, slideMenuIcon2, slideMenuIcon3, slideMenuIcon4, slideMenuIcon5, slideMenuIcon6, slideMenuIcon9, slideMenuIcon10, slideMenuIcon11;
    /**
     * Each text view receives the entry's data3 as-is. Nothing clears the text of a slot that ends
     * up hidden, so a hidden slot keeps the last label it showed until it is filled again.
     */
    public TextView slideMenuText1, slideMenuText2, slideMenuText3, slideMenuText4, slideMenuText5, slideMenuText6, slideMenuText9, slideMenuText10, slideMenuText11;
    /**
     * These layouts are the tappable rows. Each time a slot is filled, a new listener replaces the
     * old one. A hidden row keeps its old listener, but a GONE view receives no touches, so that
     * listener cannot fire while the row stays hidden.
     */
    public LinearLayout slideMenuLayout1, slideMenuLayout2, slideMenuLayout3, slideMenuLayout4, slideMenuLayout5, slideMenuLayout6, slideMenuLayout9, slideMenuLayout10, slideMenuLayout11;

    /**
     * Slots seven and eight play the same roles as the slots declared above; only the declaration
     * is split. They are filled by the i==6 and i==7 branches, which have no ordinal comment.
     */
    public ImageView slideMenuIcon7, slideMenuIcon8;
    public TextView slideMenuText7, slideMenuText8;
    public LinearLayout slideMenuLayout7, slideMenuLayout8;

    /**
     * Source of the drawer entries. It must be assigned before refreshMenu runs, because
     * refreshMenu calls getSlidingMenuList on it directly and then calls size() on the result.
     * Neither the DAO nor the returned list may be null.
     */
    public RemindDao remindDao;

    /**
     * 선택된 날짜
     */
    public String selectedDate = "";

    /**
     * 다이어리 시작일
     */
    public String diaryStart = "";

    /**
     * 다이어리 종료일
     */
    public String diaryEnd = "";

    /**
     * 다이어리 시작 인덱스
     */
    public int startMemoIdx = 0;

    /**
     * 다이어리 종료 인덱스
     */
    public int endMemoIdx = 0;

    /**
     * 색상 테마 인덱스
     */
    public int thema_idx = 0;

    /**
     * sliding 메뉴 열기 객체
     */
    public DrawerLayout drawerLayout;

    /**
     * sliding 메뉴 갱신
     */
    public final void refreshMenu() {

        // Every slot is hidden before the list is read, so the visible rows always match the
        // current list and nothing left from an earlier call. Without this, going from a list of 9
        // entries to one of 6 would leave slots 7 to 9 on screen, with their old labels and old
        // click targets. The loop below shows only the slots it fills.
        slideMenuLayout1.setVisibility(View.GONE);
        slideMenuLayout2.setVisibility(View.GONE);
        slideMenuLayout3.setVisibility(View.GONE);
        slideMenuLayout4.setVisibility(View.GONE);
        slideMenuLayout5.setVisibility(View.GONE);
        slideMenuLayout6.setVisibility(View.GONE);

        // Slots seven to eleven are hidden here as well. Leaving any of them out would let that
        // row survive when the list shrinks below its position.
        slideMenuLayout7.setVisibility(View.GONE);
        slideMenuLayout8.setVisibility(View.GONE);
        slideMenuLayout9.setVisibility(View.GONE);
        slideMenuLayout10.setVisibility(View.GONE);
        slideMenuLayout11.setVisibility(View.GONE);

        // The list is fetched again on every refresh, so labels, types and order follow whatever
        // the store holds at that moment. An empty list leaves all eleven slots hidden and
        // replaces no listener.
        ArrayList<PhotoItem> slidingMenuList = remindDao.getSlidingMenuList();

        // Position in the list, not the entry's type, decides which slot is filled: entry i goes
        // to slot i+1. Only positions 0 to 10 have a branch. An entry at position 11 or later
        // matches its type but no i case, so it is skipped without error and never shown. An entry
        // whose data4 matches none of the codes below leaves its own slot hidden, and the entries
        // after it keep their positions instead of moving up. For example, codes MEMO, X, DDAY
        // fill slots one and three and leave slot two hidden. Duplicate codes are not merged: two
        // GROUP entries fill two slots that open the same screen.
        for(int i=0; i<slidingMenuList.size(); i++) {

            // 그룹
            if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("GROUP")) {

                // data4 selects the entry type. Each check is an exact, case-sensitive equals on
                // the value StringUtil.nvl returns, so the stored codes must match the strings in
                // these branches character for character, and nvl must hand back a non-null string
                // for equals to be callable. data3 is used only as the visible label.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    // Theme index 0 takes the _w drawable, and every other index takes the plain
                    // one, not just index 1. The icon is chosen while the menu is refreshed, so a
                    // later change to thema_idx shows only after refreshMenu runs again.
                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.group_icon);
                    }

                    // The row's listener is replaced on every refresh, so the action always
                    // follows the entry now at this position. When the order changes, a slot that
                    // opened one screen before may open another afterwards.
                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The target screen is fixed by the entry type, not by the slot. Every
                            // GROUP entry opens the same GroupListActivity, whichever slot it
                            // lands in.
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP together, if a GroupListActivity
                            // already sits in the task, the activities above it are finished and
                            // that instance receives the intent through onNewIntent instead of a
                            // new copy being created. Repeated taps from the drawer therefore do
                            // not stack duplicate screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            // This call comes after the launch has been requested, never before.
                            // Every entry type except TODAY_DIARY makes the same call in the same
                            // place, so a change to one click path should be repeated in all of
                            // them.
                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    // Position 6 fills slot seven. The branches from here up to position 10 follow
                    // the same steps as the first six; only the ordinal comments are missing.
                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    // Position 10 is the last one with a slot. With twelve or more entries, the
                    // twelfth and every later entry are not shown anywhere in the drawer.
                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("MEMO")) { // 메모

                // MEMO entries use the memo icons and open MemoListActivity. Apart from the icon
                // and the target screen, each step matches the GROUP branch, including the task
                // flags and the call that follows the launch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        // As with every type except THEMA, the non-zero theme icon is the drawable
                        // without the _w suffix.
                        slideMenuIcon1.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The target is fixed by the type, so moving a MEMO entry to another
                            // position changes only which row opens the memo list.
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            // The same flag pair as the group entry. A memo list already in the
                            // task is brought forward with the screens above it finished, rather
                            // than being opened a second time.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("DDAY")) { // 디데이

                // DDAY entries use the dday icons and open DdayListActivity, following the same
                // steps as the GROUP branch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No extras are passed, so the list screen opens the same way from any
                            // slot.
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("CALENDAR")) { // 달력

                // CALENDAR entries differ from the plain list screens in two ways: they pass an
                // extra, and they launch for a result.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The calendar is launched for a result, so its reply returns to this
                            // activity's onActivityResult under request code 200.
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // isMain is always true from the drawer. The receiving screen gets a
                            // boolean it can tell apart from launches that leave the extra out.
                            intent.putExtra("isMain", true);
                            // Request code 200 identifies the calendar launch. It must stay
                            // distinct from 300, used by the diary entry, and 400, used by the
                            // ledger calendar, or the result handler cannot tell the replies
                            // apart.
                            startActivityForResult(intent, 200);

                            // The call that follows the launch comes after startActivityForResult
                            // here, just as it comes after startActivity in the plain branches.
                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("SEARCH")) { // 검색

                // SEARCH entries use the search icons and open SearchActivity with the same flags
                // and the same follow-up call as the GROUP branch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No search term or date is passed from the drawer, so the search
                            // screen starts from whatever state it sets up for itself.
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("LEDGER")) { // 가계부

                // LEDGER entries use the ledger icons and open LedgerMainActivity. Like the GROUP
                // branch, this is a plain start, not a launch for a result.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the ledger calendar entry below passes a date. This main ledger
                            // screen receives no extras.
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("LEDGER_CAL")) { // 가계부 달력

                // LEDGER_CAL entries pass the current selectedDate and launch for a result with
                // request code 400.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Because this uses startActivityForResult, the task flags still
                            // apply. An existing ledger calendar in the task is reused, and the
                            // date extra arrives through onNewIntent rather than through a fresh
                            // start.
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // selectedDate is read when the row is tapped, not when the menu is
                            // refreshed, because the listener reads the field through the
                            // enclosing activity. The calendar therefore opens on the date
                            // selected at tap time. Unlike the diary entry, this value is passed
                            // without StringUtil.nvl, and it is the empty string until something
                            // assigns it.
                            intent.putExtra("date", selectedDate);
                            // Request code 400 identifies the ledger calendar reply in
                            // onActivityResult. It is kept apart from 200, the calendar, and 300,
                            // the diary.
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("TODAY_DIARY")) { // 오늘의 일기

                // TODAY_DIARY entries are the only ones that close the drawer, pass the diary
                // range and skip both the task flags and the follow-up call.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The diary entry closes the drawer itself before launching. It also
                            // sets no task flags and, unlike every other entry type, does not call
                            // postDelayedReload after the launch. Keep this order if the branch is
                            // reworked, so the drawer is already closing when the editor opens.
                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            // The start, end and date strings go through StringUtil.nvl before
                            // being put in the intent. All three are read from the fields at tap
                            // time, so they reflect the last values assigned, which are empty
                            // strings until set.
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            // The flag value "S" is sent as-is. The receiving screen decides what
                            // it means, and every diary slot sends the same value.
                            intent.putExtra("flag", "S");
                            // startMemoIdx and endMemoIdx are ints that stay 0 until assigned.
                            // They are sent as ints under these keys, so the reader must fetch
                            // them as ints.
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            // Request code 300 marks the diary editor's reply. It must not collide
                            // with 200 or 400.
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                            intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                            intent.putExtra("date", StringUtil.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", startMemoIdx);
                            intent.putExtra("diaryEndIdx", endMemoIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("THEMA")) { // 색깔 테마

                // THEMA entries open ColorSettingActivity. This is the only type whose non-zero
                // theme icon is named with a _b suffix rather than the bare name.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        // palette_w for theme 0 and palette_b for any other index. Renaming the
                        // drawable means changing all eleven slots in this branch.
                        slideMenuIcon1.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The theme index is read only while refreshMenu runs. After the theme
                            // changes on the settings screen, the drawer icons keep the old
                            // variant until refreshMenu is called again with the new thema_idx.
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("WIDGER")) { // 위젯 보기

                // Entries whose code equals WIDGER open WidgetSettingActivity with the widget
                // icons. The code must be stored exactly as spelled here for the branch to match.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same launch pattern as the plain screens: task flags, startActivity,
                            // then the follow-up call.
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(StringUtil.nvl(slidingMenuList.get(i).data4).equals("SETTING")) { // 환경 설정

                // SETTING entries open SettingActivity with the setting icons. This is the last
                // type in the chain, so an entry with any other code falls through and leaves its
                // slot hidden.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The settings screen is started, not launched for a result, so
                            // nothing it does is reported back through onActivityResult from this
                            // entry.
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    // The eleventh slot is the final row in every branch. Supporting a twelfth
                    // entry would need a new slot of views, a hide call at the top, and a new i
                    // case in every type branch.
                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            }

        }

    }
}
