package kr.co.cysaria.myremind.activity;

import static app.util.ReminderUtils.dateCompare;
import static app.util.ReminderUtils.dateNotiFormat;
import static app.util.ReminderUtils.dtCurrent;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.showStatusBar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;

import app.common.LogUtil;
import app.like.LikeStateListener;
import app.listeners.BaseActivity;
import app.listeners.RemindCopyListener;
import app.listeners.RemindDeleteClickListener;
import app.listeners.RemindDeleteClickListener2;
import app.listeners.RemindDeleteClickListener3;
import app.listeners.RemindDeleteListener2;
import app.listeners.RemindDeleteListener3;
import app.listeners.RemindDeleteListener4;
import app.listeners.RemindEditCancelListener;
import app.listeners.RemindEditDeleteListener;
import app.listeners.RemindEditDismissClickListener;
import app.listeners.RemindEditDismissClickListener2;
import app.listeners.RemindEditDismissClickListener3;
import app.listeners.RemindEditDismissListener;
import app.listeners.RemindEditErrorHandler3;
import app.listeners.RemindEditLinkListener;
import app.listeners.RemindEditNotiToggleListener;
import app.listeners.RemindEditPhotoListener;
import app.listeners.RemindEditSaveTask;
import app.listeners.RemindListToggleListener;
import app.listeners.RemindLocationOpener;
import app.listeners.RemindPhotoAddListener;
import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.BackPressEditText;

/**
 * Edit screen for three kinds of item, chosen by editType: "REMIND", "MEMO" and "DDAY". A menuMode
 * of 0 takes the insert path on save. Any other value edits a stored item and is used as its
 * schIdx and as the key of its check items and photos.
 */
public class RemindEditActivity extends BaseActivity {
    public static final int defaultRequestFlag = 0;
    public LinearLayout remindTabIndicator;
    public RelativeLayout memoTabButton;
    public TextView memoTabText;
    public RemindDao dbHelper;
    public RelativeLayout guideButton;
    public LinearLayout memoTabIndicator;
    public RelativeLayout ddayTabButton;
    public LinearLayout remindOptionLayout;
    public TextView ddayTabText;
    public LinearLayout ddayTabIndicator;
    public BackPressEditText contentEdit;
    public LinearLayout nameFilterLayout;
    public LinearLayout commentLayout;
    public int ddayYear;
    public LinearLayout nameListLayout;
    public EditText commentEdit;
    /**
     * The 0-based month, as Calendar and DatePicker use it.
     */
    public int ddayMonth;
    public RelativeLayout commentDeleteButton;
    public int ddayDay;
    public TextView nameFilterCloseButton;
    public TextView ddayTypeText;
    public LinearLayout nameFilterRemindLayout;
    public TextView locationText;
    public AlertDialog actionDialog;
    public RelativeLayout locationDeleteButton;
    public LinearLayout checkBoxContainer;
    public TextView groupText;
    public RelativeLayout repeatButton;
    public RelativeLayout commentAddButton;
    public RelativeLayout addCheckButton;
    public TextView repeatTypeText;
    public RelativeLayout ddayAutoButton;
    public TextView repeatDateText;
    public ScheduleEvent remindItem;
    public RelativeLayout saveTextButton;
    public LinearLayout groupLayout;
    public TextView repeatTimeText;
    public LinearLayout linkSection;
    public LinearLayout checkBoxSection;
    public LinearLayout photoSection;
    public LinearLayout locationRow;
    public RelativeLayout linkDeleteButton;
    public LinearLayout repeatInfoLayout;
    public LinearLayout ddayDateLayout;
    public LinearLayout linkRow;
    public TextView linkText;
    public LinearLayout commentSection;
    public RelativeLayout timeTrackerButton;
    public LinearLayout timeTrackerLayout;
    public LinearLayout checkBoxFooter;
    public ImageView timeTrackerImage;
    public TextView timeTrackerText;
    public LinearLayout locationSection;
    public TextView timeTrackerTimeText;
    public LinearLayout habitDetailLayout;
    public LinearLayout ddayDateSection;
    public TextView ddayTitleText;
    public LinearLayout habitExtensionLayout;
    public PopupWindow popupWindow;
    public RelativeLayout backButton;
    public RelativeLayout menuButton;
    public LinearLayout statusLayout;
    public ImageView statusImage;
    public MyRemindApplication app42;
    public TextView infoText;
    public PieChart pieChart;
    public RelativeLayout saveButton;
    public LinearLayout topLayout;
    public RelativeLayout deleteButton;
    public RelativeLayout remindTabButton;
    public TextView remindTabText;
    public RelativeLayout lockButton;
    public int groupIdx = 0;
    public String groupName = "";
    public String groupColor = "";
    public String groupTextColor = "";
    /**
     * Holds "REMIND", "MEMO" or "DDAY". The tab buttons set it, and every save, delete and menu
     * decision branches on it. Any other value saves nothing and ends in the failure toast.
     */
    public String editType = "REMIND";
    /**
     * The year, month and day joined by "-", or empty until a date is picked. A D-day cannot be
     * saved while it is empty.
     */
    public String ddayDate = "";
    public String currentDate = "";
    public String location = "";
    public String data2 = "";
    public String lat = "";
    public String lon = "";
    /**
     * 0 means a new item and takes the insert branch of the save handler. Any other value is
     * written as the item's schIdx and keys its check items, photos and status notification.
     */
    public int menuMode = 0;
    /**
     * 0 marks an item not stored yet. Its check rows cannot be toggled, and sub-screens receive
     * isInsert instead of an id.
     */
    public int itemIdx = 0;
    /**
     * Cleared after every successful insert and memo update.
     */
    public ArrayList<String> copiedPhotoPaths = new ArrayList<>();
    public ArrayList<String> checkItemList = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Non-zero makes a memo update with no check rows on screen delete the stored check items.
     */
    public int checkBoxCount = 0;
    public String eventFlag = "";
    public String extraText = "";
    public int extraCount = 0;
    public String oriStartDate = "";
    public String oriEndDate = "";
    public String actName = "";
    public boolean calendarChanged = false;
    public String dateFormatType = "";
    public boolean isCopy = false;
    /**
     * 1 shows calendar_check in the menu; any other value shows calendar_checkoff.
     */
    public int calYn = 1;
    /**
     * "1" forces the off icons for both reminder toggles in the menu, whatever calYn holds.
     */
    public String data10 = "";
    public int textColor = 0;
    public int hintColor = 0;
    public int accentColor = 0;
    /**
     * True from a validated save tap until the save fails or an update dialog is dismissed. While
     * it is true, save taps are ignored.
     */
    public boolean isSaving = false;
    public boolean checkBoxChanged = false;
    public int bgIconType = 0;
    /**
     * Index at which the next check row is inserted; 0 appends. A touch on a row moves it to just
     * after that row.
     */
    public int checkItemCount = 0;
    public String ddayStartFlag = "";
    public String ddayStartDate = "";
    public String dayCount = "";
    /**
     * Decides whether series updates show showProgress (true) or showLoadingDialog (false). It
     * keeps its value across update dialogs.
     */
    public boolean checkOn = true;
    public PhotoItem planItem = null;
    public PhotoItem planItemInput = null;
    public boolean isPlanMode = false;
    /**
     * 0 makes any editor action on the title trigger a save.
     */
    public int enterKeyNextLine = 0;
    public boolean attachLayoutHidden = false;
    public String bgColorValue = "";
    public boolean isRepeat = false;
    public int planSum = 0;
    /**
     * "sync" changes which update choices are offered. It also routes memo updates through
     * saveRemindSync instead of finishing directly.
     */
    public String syncFlag;
    public boolean showSaveToast;
    public int hintColor2;
    public boolean isHabitExtension;
    public boolean habitMoveBlocked;
    public boolean isTimePlanAdd;
    public String lockPwd;
    public String hint;
    public boolean isHabitViewDetail;
    public int repeatValue;
    public int oriRepeatValue;
    public int dateFormatOption;
    public String schNotiType;
    /**
     * Both this and nameFilterUse must be true before title suggestions are looked up.
     */
    public boolean nameFilterActive;
    public boolean nameFilterUse;
    /**
     * Compared with eventWeek on WEEK items. A difference hides the one-day update choice.
     */
    public String lastWeekValue;
    public Handler handler;

    /**
     * Wires every listener on the edit screen. All view fields must be assigned before this runs,
     * since they are dereferenced here. dbHelper and handler must be assigned before any listener
     * fires.
     */
    public final void setClickListeners() {
        nameFilterCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
            }
        });

        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    nameListLayout.removeAllViews();
                    nameFilterCloseButton.setVisibility(View.GONE);
                    nameFilterLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // previousText is captured before each change so the change can be rolled back when the
        // title grows past two lines.
        contentEdit.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                final ArrayList<String> titleNameFilter;

                // Any edit resets the hint color that an empty-title save turns to errorNotiColor.
                contentEdit.setHintTextColor(hintColor2);
                if (!nameFilterUse) return;
                if (!nameFilterActive) return;

                try {
                    // Empty text hides the suggestion list without a lookup.
                    if (s.toString().length() > 0) {
                        // Suggestions are looked up on every change, for the current text and the
                        // current editType.
                        titleNameFilter = dbHelper.getTitleNameFilter(s.toString(), nvl(editType));
                        // The rows are rebuilt from scratch each time. Both branches clear the
                        // list first, so rows from an earlier lookup never remain.
                        if (titleNameFilter.size() > 0) {
                            nameListLayout.removeAllViews();
                            nameFilterCloseButton.setVisibility(View.VISIBLE);
                            nameFilterLayout.setVisibility(View.VISIBLE);
                        } else {
                            nameListLayout.removeAllViews();
                            nameFilterCloseButton.setVisibility(View.GONE);
                            nameFilterLayout.setVisibility(View.GONE);
                        }

                        // The REMIND-only part of the suggestion panel follows editType on every
                        // change.
                        if (nvl(editType).equals("REMIND")) {
                            nameFilterRemindLayout.setVisibility(View.VISIBLE);
                        } else {
                            nameFilterRemindLayout.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < titleNameFilter.size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.name_filter_item, null);
                            final TextView textView = (TextView) view.findViewById(R.id.tv_name);
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_name);
                            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_del);
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_del);
                            textView.setTextColor(textColor);

                            // bgIconType 0 picks the *_w drawables and any other value the plain
                            // ones. The check rows use the same rule.
                            if (bgIconType == 0) {
                                imageView.setImageResource(R.drawable.delete2_w);
                            } else {
                                imageView.setImageResource(R.drawable.delete2);
                            }

                            textView.setText(titleNameFilter.get(i));
                            // The index is captured final so both click handlers of this row see
                            // the position it was built at.
                            final int position = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setText fires this same watcher synchronously, and that call
                                    // can rebuild and show the suggestion list for the chosen
                                    // title. The three hide calls below must stay after setText,
                                    // or the list reopens right after a suggestion is picked.
                                    contentEdit.setText(titleNameFilter.get(position));
                                    nameListLayout.removeAllViews();
                                    nameFilterCloseButton.setVisibility(View.GONE);
                                    nameFilterLayout.setVisibility(View.GONE);
                                }
                            });

                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the stored suggestion for this editType and then its
                                    // row. Failing to remove the row is ignored, and the stored
                                    // entry stays deleted.
                                    dbHelper.deleteNameFilter(nvl(editType), nvl(titleNameFilter.get(position)));
                                    try {
                                        nameListLayout.removeViewAt(position);
                                    } catch (Exception e1) {
                                    }
                                }
                            });
                            nameListLayout.addView(view);
                        }

                    } else {
                        nameListLayout.removeAllViews();
                        nameFilterCloseButton.setVisibility(View.GONE);
                        nameFilterLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                // The title may span at most two lines
                try {
                    if (contentEdit.getLineCount() > 2) {
                        // Restoring the text re-enters this watcher with the earlier value. The
                        // cursor is then put back at the end.
                        contentEdit.setText(previousText);
                        contentEdit.setSelection(contentEdit.length());
                        ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.title_line_over), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                }
            }
        });

        nameFilterCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closing only acts when rows are shown, so a second tap is harmless.
                    if (nameListLayout != null && nameListLayout.getChildCount() > 0) {
                        nameListLayout.removeAllViews();
                        nameFilterCloseButton.setVisibility(View.GONE);
                        nameFilterLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                }
            }
        });

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, EditGuideActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack and closes
                // everything above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, PwdEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("lockPwd", lockPwd);
                intent.putExtra("lockHint", hint);
                // Sends the current lockPwd and hint, and the result comes back under request code
                // 1300. For memos both values are stored as data7 and data8.
                startActivityForResult(intent, 1300);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        habitExtensionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, RemindRepeatEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The same screen and request code (700) as repeatButton, with isHabitExtension
                // set. planSum is sent only for stored items.
                intent.putExtra("remindItem", remindItem);
                intent.putExtra("currentDate", currentDate);
                intent.putExtra("isHabitExtension", true);
                if (itemIdx > 0) {
                    intent.putExtra("planSum", planSum);
                }
                startActivityForResult(intent, 700);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        habitDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blocked toast takes precedence. Unsaved items (itemIdx 0) then ignore the
                // tap silently, and nothing is sent when remindItem is null.
                if (habitMoveBlocked) {
                    ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.habit_cannot_move_detail), Toast.LENGTH_SHORT);
                    return;
                }
                if (itemIdx == 0) {
                    return;
                }

                if (remindItem != null) {
                    Intent intent = new Intent(RemindEditActivity.this, HabitDetailActivity.class);
                    intent.putExtra("currentDate", currentDate);
                    intent.putExtra("startDate", nvl(remindItem.habitStartDate));
                    // schIdx here is menuMode, the key of the stored item.
                    intent.putExtra("schIdx", menuMode);
                    intent.putExtra("habitBgColor", nvl(remindItem.data5));
                    intent.putExtra("content", nvl(remindItem.content));
                    intent.putExtra("type", nvl(remindItem.data11));
                    intent.putExtra("isHabitViewDetail", isHabitViewDetail);
                    startActivityForResult(intent, 1200);
                }
            }
        });

        timeTrackerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                Intent intent = new Intent(RemindEditActivity.this, TimeTrackerActivity.class);
                intent.putExtra("date", currentDate);
                intent.putExtra("idx", itemIdx);
                intent.putExtra("schIdx", menuMode);
                intent.putExtra("isRepeat", isRepeat);
                // New items send isInsert and the draft planItemInput instead of a stored id. The
                // result comes back under request code 1100.
                if (itemIdx == 0) {
                    intent.putExtra("isInsert", true);
                    intent.putExtra("planItemInputTmp", planItemInput);
                }
                startActivityForResult(intent, 1100);
            }
        });

        timeTrackerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three tracker views forward to timeTrackerButton, so its handler stays the
                // only place that builds this intent.
                timeTrackerButton.performClick();
            }
        });

        timeTrackerTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTrackerButton.performClick();
            }
        });

        timeTrackerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTrackerButton.performClick();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                TextView title = (TextView) layout.findViewById(R.id.tv_title);
                TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);

                try {
                    // The cast assumes the ll_body background is a GradientDrawable. Otherwise the
                    // ClassCastException is swallowed and the box keeps its own color.
                    GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                    gradientDrawable.setColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                }

                ReminderUtils.setFontType(RemindEditActivity.this, title);
                ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                builder.setView(layout);
                actionDialog = builder.create();
                actionDialog.show();

                // Asks for the soft keyboard to stay shown while the dialog has focus.
                actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                try {
                    // The transparent background is set before requestFeature in this try. It
                    // therefore still takes effect if requestFeature throws into the empty catch.
                    // The same order is used in every dialog built in this method.
                    actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                }

                title.setText(R.string.status_update_msg);
                if (nvl(editType).equals("REMIND")) {
                    // REMIND mode needs a non-null remindItem here, since checkYn is read without
                    // a check. The codes written are 0 (normal), 1 (finish) and 2 (defer),
                    // matching the button labels. Each state offers the states the item is not in.
                    // checkYn 3 offers all three but no next-defer. Any other value leaves the
                    // buttons with the layout's text and no listeners.
                    int checkYn = remindItem.checkYn;
                    if (checkYn == 0) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // SECTION reminders are updated by remindItem.schIdx through
                                // setRemindSectionCheck, and all others by itemIdx. The current
                                // time from dtCurrent is stored with the new state.
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Next defer opens its own screen without a result. Only the
                                // dialog closes, and this screen stays open.
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 1) {
                        btn1.setText(R.string.remind_normal);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 2) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_normal);
                        btn3.setText(R.string.remind_next_defer2);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RemindEditActivity.this, NextDeferActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("remindItem", remindItem);
                                intent.putExtra("date", currentDate);
                                intent.putExtra("schNotiType", nvl(schNotiType));
                                startActivity(intent);
                                actionDialog.dismiss();
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else if (checkYn == 3) {
                        btn1.setText(R.string.remind_finish);
                        btn2.setText(R.string.remind_defer);
                        btn3.setText(R.string.remind_normal);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 1, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 1, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 2, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 2, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                    dbHelper.setRemindSectionCheck(remindItem.schIdx, 0, dtCurrent());
                                } else {
                                    dbHelper.setRemindCheck(itemIdx, 0, dtCurrent());
                                }
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        });
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    }
                } else {
                    btn1.setText(R.string.pin_on);
                    btn2.setText(R.string.pin_off);
                    btn3.setText(R.string.cancel);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pins are stored as "Y" or "N" by remindItem.idx. With a null
                            // remindItem the tap does nothing and the dialog stays open.
                            if (remindItem != null) {
                                dbHelper.setPin(remindItem.idx, "Y");
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (remindItem != null) {
                                dbHelper.setPin(remindItem.idx, "N");
                                finishWithUpdate(RemindEditActivity.this);
                            }
                        }
                    });

                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                // With showSaveToast set, back opens MainActivity with isNotiHome and finishes
                // without a transition animation. Otherwise confirmExit decides.
                if (showSaveToast) {
                    Intent intent = new Intent(RemindEditActivity.this, MainActivity.class);
                    intent.putExtra("isNotiHome", true);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    confirmExit();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                hideKeyboard();
                // Picks one of three delete dialogs. remindItem must be non-null, since eventFlag
                // is read before any null check.
                if (nvl(editType).equals("REMIND")) {
                    boolean repeatFlag = false;
                    // WEEK, DAY, DAY_YEAR and DATE are the repeating kinds. The same set decides
                    // which update dialogs the save button offers.
                    if (nvl(remindItem.eventFlag).equals("WEEK") || nvl(remindItem.eventFlag).equals("DAY") || nvl(remindItem.eventFlag).equals("DAY_YEAR") || nvl(remindItem.eventFlag).equals("DATE")) {
                        repeatFlag = true;
                    } else {
                        repeatFlag = false;
                    }
                    // A repeating item with data3 or data6 set gets the first three-way dialog,
                    // and the return keeps the second one from opening as well. A repeating item
                    // without them reaches the second dialog below. A non-repeating item gets a
                    // plain confirm.
                    if (repeatFlag) {
                        boolean infoFlag = false;
                        // Any exception here leaves infoFlag false, which sends the item to the
                        // second dialog.
                        try {
                            if (remindItem != null) {
                                if (!nvl(remindItem.data3).equals("")) {
                                    infoFlag = true;
                                } else if (!nvl(remindItem.data6).equals("")) {
                                    infoFlag = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (infoFlag) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }
                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }
                            title.setText(R.string.sch_delete_msg);
                            btn1.setText(R.string.sch_delete);
                            btn2.setText(R.string.sch_next_delete);
                            btn3.setText(R.string.sch_all_delete);
                            btn4.setText(R.string.cancel);
                            btn1.setOnClickListener(new RemindDeleteListener2(RemindEditActivity.this));
                            btn2.setOnClickListener(new RemindDeleteClickListener(RemindEditActivity.this));
                            btn3.setOnClickListener(new RemindDeleteClickListener2(RemindEditActivity.this));
                            btn4.setOnClickListener(new RemindEditDismissClickListener(RemindEditActivity.this));
                            return;
                        }
                    }
                    if (repeatFlag) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }
                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }
                        title.setText(R.string.sch_delete_msg);
                        btn1.setText(R.string.sch_delete);
                        btn2.setText(R.string.sch_next_delete);
                        btn3.setText(R.string.sch_all_delete);
                        btn4.setText(R.string.cancel);
                        btn1.setOnClickListener(new RemindDeleteListener3(RemindEditActivity.this));
                        btn2.setOnClickListener(new RemindDeleteClickListener3(RemindEditActivity.this));
                        btn3.setOnClickListener(new RemindDeleteListener4(RemindEditActivity.this));
                        btn4.setOnClickListener(new RemindEditCancelListener(RemindEditActivity.this));
                    } else {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }
                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }
                        title.setText(R.string.del_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setOnClickListener(new RemindEditDeleteListener(RemindEditActivity.this));
                        btn2.setOnClickListener(new RemindEditDismissListener(RemindEditActivity.this));
                    }
                } else if (nvl(editType).equals("MEMO")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();
                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }
                    title.setText(R.string.del_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new RemindEditSaveTask(RemindEditActivity.this));
                    btn2.setOnClickListener(new RemindEditErrorHandler3(RemindEditActivity.this));
                } else if (nvl(editType).equals("DDAY")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();
                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }
                    title.setText(R.string.del_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new RemindEditDismissClickListener2(RemindEditActivity.this));
                    btn2.setOnClickListener(new RemindEditDismissClickListener3(RemindEditActivity.this));
                }
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                // A second tap on the menu closes the open popup instead of opening another.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    Point p = new Point();
                    p.x = location[0];
                    p.y = location[1];
                    Context context = getApplicationContext();
                    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                    String country = locale.getCountry().toLowerCase();
                    String language = locale.getLanguage();
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = layoutInflater.inflate(R.layout.popup_menu, null);
                    final LinearLayout photoLayout = inflatedView.findViewById(R.id.ll_photo);
                    final LinearLayout photoLayout2 = inflatedView.findViewById(R.id.ll_camera);
                    final LinearLayout locationLayout2 = inflatedView.findViewById(R.id.ll_location);
                    final LinearLayout copyLayout = inflatedView.findViewById(R.id.ll_copy);
                    final LinearLayout linkLayout = inflatedView.findViewById(R.id.ll_link);
                    final LinearLayout notiToggleLayout = inflatedView.findViewById(R.id.ll_cal_noti);
                    final LinearLayout shareLayout = inflatedView.findViewById(R.id.ll_share);
                    final LinearLayout listNotiLayout = inflatedView.findViewById(R.id.ll_list_noti);
                    final LinearLayout adSpaceLayout = inflatedView.findViewById(R.id.ll_ad_space);

                    final ImageView photoImg = inflatedView.findViewById(R.id.iv_photo);
                    final ImageView photoImg2 = inflatedView.findViewById(R.id.iv_camera);
                    final ImageView locationImg2 = inflatedView.findViewById(R.id.iv_location);
                    final ImageView copyImg = inflatedView.findViewById(R.id.iv_copy);
                    final ImageView linkImg = inflatedView.findViewById(R.id.iv_link);
                    final ImageView notiToggleImg = inflatedView.findViewById(R.id.iv_cal_noti);
                    final ImageView shareImg = inflatedView.findViewById(R.id.iv_share);
                    final ImageView listNotiImg = inflatedView.findViewById(R.id.iv_list_noti);

                    final TextView photoText = inflatedView.findViewById(R.id.tv_photo);
                    final TextView photoText2 = inflatedView.findViewById(R.id.tv_camera);
                    final TextView locationText2 = inflatedView.findViewById(R.id.tv_location);
                    final TextView copyText = inflatedView.findViewById(R.id.tv_copy);
                    final TextView linkText = inflatedView.findViewById(R.id.tv_link);
                    final TextView notiToggleText = inflatedView.findViewById(R.id.tv_cal_noti);
                    final TextView shareText = inflatedView.findViewById(R.id.tv_share);
                    final TextView listNotiText = inflatedView.findViewById(R.id.tv_list_noti);

                    ReminderUtils.setFontType(RemindEditActivity.this, photoText);
                    ReminderUtils.setFontType(RemindEditActivity.this, photoText2);
                    ReminderUtils.setFontType(RemindEditActivity.this, locationText2);
                    ReminderUtils.setFontType(RemindEditActivity.this, copyText);
                    ReminderUtils.setFontType(RemindEditActivity.this, linkText);
                    ReminderUtils.setFontType(RemindEditActivity.this, notiToggleText);
                    ReminderUtils.setFontType(RemindEditActivity.this, shareText);
                    ReminderUtils.setFontType(RemindEditActivity.this, listNotiText);

                    // The share entry is always hidden. The idx check below only repeats that for
                    // unsaved items.
                    shareLayout.setVisibility(View.GONE);

                    if (attachLayoutHidden) {
                        adSpaceLayout.setVisibility(View.GONE);
                    } else {
                        adSpaceLayout.setVisibility(View.VISIBLE);
                    }

                    if (isCopy) {
                        copyLayout.setVisibility(View.GONE);
                    }

                    // Unsaved items (null remindItem or idx <= 0) cannot be copied, and a copy
                    // never shows the copy entry.
                    try {
                        if (remindItem == null || remindItem.idx <= 0) {
                            copyLayout.setVisibility(View.GONE);
                        }

                        if (remindItem == null || remindItem.idx <= 0) {
                            shareLayout.setVisibility(View.GONE);
                        }

                        // For a stored item, its own menu decides whether the two reminder toggles
                        // appear. For a new item, the current editType decides.
                        if (remindItem != null && remindItem.idx > 0) {
                            if (!nvl(remindItem.menu).equals("REMIND")) {
                                notiToggleLayout.setVisibility(View.GONE);
                                listNotiLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (!nvl(editType).equals("REMIND")) {
                                notiToggleLayout.setVisibility(View.GONE);
                                listNotiLayout.setVisibility(View.GONE);
                            }
                        }

                        if (remindItem != null && remindItem.idx > 0) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                if (calYn == 1) {
                                    notiToggleImg.setImageResource(R.drawable.calendar_check);
                                } else {
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                }
                            }
                        } else {
                            if (nvl(editType).equals("REMIND")) {
                                if (calYn == 1) {
                                    notiToggleImg.setImageResource(R.drawable.calendar_check);
                                } else {
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                }
                            }
                        }
                        // This block must run after the calYn block. data10 "1" switches the list
                        // toggle to task_off_b and forces the calendar icon to calendar_checkoff,
                        // overriding a calYn of 1.
                        if (remindItem != null && remindItem.idx > 0) {
                            if (nvl(remindItem.menu).equals("REMIND")) {
                                if (nvl(data10).equals("1")) {
                                    listNotiImg.setImageResource(R.drawable.task_off_b);
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                } else {
                                    listNotiImg.setImageResource(R.drawable.task_on_b);
                                }
                            }
                        } else {
                            if (nvl(editType).equals("REMIND")) {
                                if (nvl(data10).equals("1")) {
                                    listNotiImg.setImageResource(R.drawable.task_off_b);
                                    notiToggleImg.setImageResource(R.drawable.calendar_checkoff);
                                } else {
                                    listNotiImg.setImageResource(R.drawable.task_on_b);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    photoLayout.setOnClickListener(new RemindEditPhotoListener(RemindEditActivity.this));

                    photoLayout2.setOnClickListener(new RemindPhotoAddListener(RemindEditActivity.this));

                    locationLayout2.setOnClickListener(new RemindLocationOpener(RemindEditActivity.this));

                    copyLayout.setOnClickListener(new RemindCopyListener(RemindEditActivity.this));

                    linkLayout.setOnClickListener(new RemindEditLinkListener(RemindEditActivity.this));

                    notiToggleLayout.setOnClickListener(new RemindEditNotiToggleListener(RemindEditActivity.this));

                    listNotiLayout.setOnClickListener(new RemindListToggleListener(RemindEditActivity.this));

                    popupWindow = new PopupWindow(RemindEditActivity.this);
                    popupWindow.setContentView(inflatedView);
                    int width = WindowManager.LayoutParams.WRAP_CONTENT;
                    int height = WindowManager.LayoutParams.WRAP_CONTENT;
                    popupWindow.setWidth(width);
                    popupWindow.setHeight(height);
                    popupWindow.setFocusable(true);

                    // The popup is placed 5 dp left of the button's screen x, at the button's
                    // screen y; the y offset is 0 dp.
                    int offset_x = (int) ReminderUtils.convertDpToPixel(5.0F, RemindEditActivity.this);
                    int offset_y = (int) ReminderUtils.convertDpToPixel(0.0F, RemindEditActivity.this);
                    try {
                        popupWindow.setBackgroundDrawable(null);
                    } catch (Exception e) {
                    }
                    // Android 7.x places the popup at a fixed height
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        popupWindow.showAtLocation(inflatedView, Gravity.NO_GRAVITY, p.x - offset_x, (int) ReminderUtils.convertDpToPixel(150.0F, RemindEditActivity.this));
                    } else {
                        popupWindow.showAtLocation(inflatedView, Gravity.NO_GRAVITY, p.x - offset_x, p.y - offset_y);
                    }
                }
            }
        });

        locationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, LocationSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Location, lat and lon go to the search screen as non-null strings, and the
                // result comes back under request code 600.
                intent.putExtra("lat", nvl(lat));
                intent.putExtra("lon", nvl(lon));
                intent.putExtra("location", nvl(location));
                startActivityForResult(intent, 600);
            }
        });

        linkRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, LinkEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The current link goes out as a non-null string, and the result comes back under
                // request code 1000.
                intent.putExtra("url", nvl(data2));
                startActivityForResult(intent, 1000);
            }
        });

        locationDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when a location name exists. Both branches clear the
                // text, hide both location views and empty location, lat and lon together.
                if (!nvl(location).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.location_delete_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    locationText.setText("");
                                    locationRow.setVisibility(View.GONE);
                                    locationSection.setVisibility(View.GONE);
                                    location = "";
                                    lat = "";
                                    lon = "";
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    locationText.setText("");
                    locationRow.setVisibility(View.GONE);
                    locationSection.setVisibility(View.GONE);
                    location = "";
                    lat = "";
                    lon = "";
                }
            }
        });

        linkDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when a link exists. Both branches empty data2 and
                // hide both link views.
                if (!nvl(data2).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.link_delete_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    linkText.setText("");
                                    linkRow.setVisibility(View.GONE);
                                    linkSection.setVisibility(View.GONE);
                                    data2 = "";
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    linkText.setText("");
                    linkRow.setVisibility(View.GONE);
                    linkSection.setVisibility(View.GONE);
                    data2 = "";
                }
            }
        });

        commentDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is asked only when the comment has text. Both branches empty it,
                // hide the comment views and return focus to the title.
                if (!LogUtil.isTextEqual(commentEdit, "")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setMessage(R.string.comment_cancel_msg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    commentEdit.setText("");
                                    commentLayout.setVisibility(View.GONE);
                                    commentSection.setVisibility(View.GONE);
                                    contentEdit.requestFocus();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();
                } else {
                    commentEdit.setText("");
                    commentLayout.setVisibility(View.GONE);
                    commentSection.setVisibility(View.GONE);
                    contentEdit.requestFocus();
                }
            }
        });

        commentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                commentLayout.setVisibility(View.VISIBLE);
                commentSection.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                // Posted with no delay, so showSoftInput runs after this click handler returns,
                // once commentEdit holds focus.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(commentEdit, 0);
                    }
                }, 0);
            }
        });

        commentEdit.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            public void afterTextChanged(Editable editable) {
                // The comment is capped at 1000 characters. A change that goes over the cap, such
                // as a paste, is undone as a whole back to the text before it, and the cursor is
                // put at the end.
                if (commentEdit.getText().length() > 1000) {
                    commentEdit.setText(previousText);
                    commentEdit.setSelection(commentEdit.length());
                    ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.limit_300_msg), Toast.LENGTH_SHORT);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence.toString();
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                commentEdit.setHintTextColor(hintColor);
            }
        });

        addCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                checkBoxSection.setVisibility(View.VISIBLE);
                checkBoxFooter.setVisibility(View.VISIBLE);

                // An empty check item blocks adding a new one
                boolean isOK = false;
                // Only the first empty row is marked. The loop stops there, and no row is added.
                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                    final EditText checkEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);

                    if (LogUtil.isTextEqual(checkEdit, "")) {
                        checkEdit.setHint(R.string.checkbox_hint);
                        checkEdit.setHintTextColor(ReminderUtils.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                        isOK = true;
                        break;
                    }
                }

                if (isOK) {
                    return;
                }

                try {
                    final View view = getLayoutInflater().inflate(R.layout.checkbox_item, null);

                    final RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.rl_check);
                    final LikeButton likeButton = (LikeButton) view.findViewById(R.id.iv_check);
                    final EditText checkEdit = (EditText) view.findViewById(R.id.et_check);
                    final RelativeLayout linearLayout2 = (RelativeLayout) view.findViewById(R.id.rl_del);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_del);
                    // The like animation uses accentColor for both circle colors and both dot
                    // colors.
                    likeButton.setCircleStartColorInt(accentColor);
                    likeButton.setCircleEndColorInt(accentColor);
                    likeButton.setExplodingDotColorsInt(accentColor, accentColor);

                    ReminderUtils.setFontType(RemindEditActivity.this, checkEdit);
                    checkEdit.setTextColor(textColor);
                    checkEdit.setHintTextColor(hintColor);

                    if (bgIconType == 0) {
                        likeButton.setLikeDrawableRes(R.drawable.check_on_w);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off_w);
                        imageView.setImageResource(R.drawable.delete2_w);
                    } else {
                        likeButton.setLikeDrawableRes(R.drawable.check_on);
                        likeButton.setUnlikeDrawableRes(R.drawable.check_off);
                        imageView.setImageResource(R.drawable.delete2);
                    }

                    // On a new item (itemIdx 0) rows can be typed but not checked, so they are
                    // saved with state "0".
                    if (itemIdx == 0) {
                        likeButton.setEnabled(false);
                    }

                    // The tag holds the row's checked state as the string "0" or "1". Both save
                    // paths store checkBtn.getTag().toString() as checkYn, so every row needs a
                    // non-null string tag before it is saved. The like listener below keeps the
                    // tag in step with the button.
                    likeButton.setTag("0");

                    likeButton.setOnLikeListener(new LikeStateListener() {
                        @Override
                        public void liked(LikeButton button) {
                            // Either toggle marks checkBoxChanged and keeps the tag, the liked
                            // state and the strike-through in step.
                            checkBoxChanged = true;
                            likeButton.setTag("1");
                            likeButton.setLiked(Boolean.TRUE);
                            applyStrikeThrough("1", checkEdit);
                        }

                        @Override
                        public void unLiked(LikeButton button) {
                            checkBoxChanged = true;
                            likeButton.setTag("0");
                            likeButton.setLiked(Boolean.FALSE);
                            applyStrikeThrough("0", checkEdit);
                        }
                    });

                    // The tag is the child count when the row was created. A delete tap removes
                    // the first row whose tag equals it, then hides the section once the container
                    // is empty.
                    linearLayout2.setTag("" + checkBoxContainer.getChildCount());
                    linearLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linearLayout2.getTag() != null && !linearLayout2.getTag().toString().equals("")) {
                                String tagValue = linearLayout2.getTag().toString();
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    RelativeLayout delLayout = (RelativeLayout) checkBoxContainer.getChildAt(i).findViewById(R.id.rl_del);

                                    if (delLayout.getTag() != null && !delLayout.getTag().toString().equals("")
                                            && nvl(tagValue).equals(nvl(delLayout.getTag().toString()))) {
                                        checkBoxContainer.removeViewAt(i);
                                        break;
                                    }
                                }
                            }
                            if (checkBoxContainer.getChildCount() == 0) {
                                checkBoxSection.setVisibility(View.GONE);
                                checkBoxFooter.setVisibility(View.GONE);
                            }
                        }
                    });

                    checkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Enter on an empty row only flags it with the error hint; nothing is
                            // added.
                            if (LogUtil.isTextEqual(checkEdit, "")) {
                                checkEdit.setHint(R.string.checkbox_hint);
                                checkEdit.setHintTextColor(ReminderUtils.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                            } else {
                                // The count includes the row being edited, so a value above 1
                                // means at least one other row holds the same text. Example: with
                                // rows "milk", "milk", "eggs", Enter on either "milk" row counts
                                // 2. That shows the duplicate toast instead of adding a row.
                                int contentCount = 0;
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    EditText newCheckEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                                    if (LogUtil.textOf(newCheckEdit).equals(checkEdit.getText().toString())) {
                                        contentCount++;
                                    }
                                }

                                if (contentCount > 1) {
                                    ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), Toast.LENGTH_SHORT);
                                } else {
                                    // This reuses the add button's handler, which refuses to add
                                    // while any row is empty.
                                    addCheckButton.performClick();
                                }
                            }
                            // Returning true marks the editor action as handled, so the keyboard's
                            // default action does not run afterwards.
                            return true;
                        }
                    });

                    // Remember the touched item so the next one is inserted after it
                    checkEdit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                    EditText newCheckEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                                    // Rows are matched by their text, so among several rows with
                                    // equal text the first one wins. Setting i + 1 makes the next
                                    // added row go directly below the touched one. Returning false
                                    // leaves the touch to the EditText itself, so cursor placement
                                    // and focus still work.
                                    if (LogUtil.textOf(checkEdit).equals(nvl(newCheckEdit.getText().toString()))) {
                                        checkItemCount = i + 1;
                                        return false;
                                    }
                                }
                                return false;
                            }
                            return false;
                        }
                    });

                    // Focus moves to the new row. The keyboard request is posted so it runs after
                    // this handler.
                    checkEdit.requestFocus();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mgr.showSoftInput(checkEdit, 0);
                        }
                    }, 0);

                    // Insertion point for the new row. A checkItemCount of 0, or an index at or
                    // past the end, appends the row; any other value inserts it at that index.
                    // Example: with rows A, B, C, a tap on B sets checkItemCount to 2. The new row
                    // then lands at index 2, directly after B, and the increment below puts the
                    // next added row after that one.
                    try {
                        if (checkItemCount == 0) {
                            checkBoxContainer.addView(view);
                        } else {
                            if (checkBoxContainer.getChildCount() <= checkItemCount) {
                                checkBoxContainer.addView(view);
                            } else {
                                checkBoxContainer.addView(view, checkItemCount);
                            }
                        }
                    } catch (Exception e) {
                        checkBoxContainer.addView(view);
                    }
                    // This is advanced even when the row was appended, so rows added one after
                    // another keep their order. Starting from 0, the first add appends and gives
                    // 1. The second add sees childCount 1 <= 1, appends again and gives 2.
                    checkItemCount++;
                } catch (Exception e) {
                }
            }
        });

        groupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, GroupActivity.class);
                intent.putExtra("isSelect", true);
                // Group choice is made with isSelect set, and the result comes back under request
                // code 100.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupText.performClick();
            }
        });

        ddayDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                // With neither ddayStartFlag nor dayCount set, the D-day is a fixed date picked
                // here. Otherwise the auto settings screen opens under request code 900.
                if (nvl(ddayStartFlag).equals("") && nvl(dayCount).equals("")) {
                    DatePickerDialog dialog = new DatePickerDialog(RemindEditActivity.this, R.style.datepicker
                            , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are 0-based, so month + 1 is written; picking
                            // January gives month 0 and stores 1. ddayDate is built from year,
                            // month and day joined by "-".
                            ddayDate = LogUtil.startBuilder(year, "-").append(dateNotiFormat(month + 1)).append("-")
                                    .append(dateNotiFormat(dayOfMonth)).toString();
                            String day = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                            ddayTitleText.setText(day);
                            ddayTypeText.setText(ReminderUtils.getddayType(RemindEditActivity.this, ReminderUtils.currentDate(), ddayDate));
                            ddayDateLayout.setVisibility(View.VISIBLE);
                            ddayDateSection.setVisibility(View.VISIBLE);
                            // The picked values are kept so the picker reopens at this date.
                            ddayYear = year;
                            ddayMonth = month;
                            ddayDay = dayOfMonth;
                        }
                    }, ddayYear, ddayMonth, ddayDay);
                    dialog.show();
                } else {
                    Intent intent = new Intent(RemindEditActivity.this, DdayAutoEditActivity.class);
                    intent.putExtra("ddayStartFlag", ddayStartFlag);
                    intent.putExtra("ddayStartDate", ddayStartDate);
                    intent.putExtra("dayCount", dayCount);
                    startActivityForResult(intent, 900);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        ddayDateSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ddayDateLayout.performClick();
            }
        });

        ddayAutoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                hideKeyboard();
                Intent intent = new Intent(RemindEditActivity.this, DdayAutoEditActivity.class);
                intent.putExtra("ddayStartFlag", ddayStartFlag);
                intent.putExtra("ddayStartDate", ddayStartDate);
                intent.putExtra("dayCount", dayCount);
                startActivityForResult(intent, 900);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                if (nvl(editType).equals("REMIND")) {
                    hideKeyboard();
                    Intent intent = new Intent(RemindEditActivity.this, RemindRepeatEditActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("remindItem", remindItem);
                    intent.putExtra("currentDate", currentDate);
                    intent.putExtra("isCopy", isCopy);

                    if (itemIdx == 0) {
                        intent.putExtra("isInsert", true);
                    }

                    if (itemIdx == 0) {
                        intent.putExtra("isTimePlanAdd", isTimePlanAdd);
                        intent.putExtra("bgColor", nvl(bgColorValue));
                    }

                    // planSum goes only with stored items, and isInsert, isTimePlanAdd and bgColor
                    // only with new ones (itemIdx 0). The result comes back under request code
                    // 700, shared with the habit extension row.
                    if (itemIdx > 0) {
                        intent.putExtra("planSum", planSum);
                    }

                    intent.putExtra("lastEventFlag", eventFlag);

                    startActivityForResult(intent, 700);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    DatePickerDialog dialog = new DatePickerDialog(RemindEditActivity.this, R.style.datepicker
                            , new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            ddayDate = LogUtil.startBuilder(year, "-").append(dateNotiFormat(month + 1)).append("-")
                                    .append(dateNotiFormat(dayOfMonth)).toString();
                            String day = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                            ddayTitleText.setText(day);

                            ddayTypeText.setText(ReminderUtils.getddayType(RemindEditActivity.this, ReminderUtils.currentDate(), ddayDate));

                            ddayDateLayout.setVisibility(View.VISIBLE);
                            ddayDateSection.setVisibility(View.VISIBLE);
                            ddayYear = year;
                            ddayMonth = month;
                            ddayDay = dayOfMonth;
                            // Unlike the picker opened from ddayDateLayout, this one also clears
                            // dayCount and ddayStartFlag. That turns an auto D-day into a fixed
                            // date.
                            dayCount = "";
                            ddayStartFlag = "";
                        }
                    }, ddayYear, ddayMonth, ddayDay);
                    dialog.show();
                }
            }
        });

        repeatInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatButton.performClick();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);

                // isSaving is set only after every validation below has passed. A failed check
                // therefore returns with the flag still false, and the next save tap is accepted.
                // Once set, the flag is cleared only by a failed save or by the dismissal of an
                // update dialog.
                if (isSaving) {
                    return;
                }

                boolean saveFlag = false;

                // An empty title stops the save before isSaving is set. The hint turns red and the
                // keyboard opens.
                if (nvl(contentEdit.getText().toString()).equals("")) {
                    contentEdit.setHintTextColor(ReminderUtils.getColor(RemindEditActivity.this, R.color.errorNotiColor));
                    showKeyboard();
                    return;
                }

                // Check item texts must be unique
                if (checkBoxContainer.getChildCount() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                        EditText checkEdit = (EditText) checkBoxContainer.getChildAt(i).findViewById(R.id.et_check);
                        list.add(checkEdit.getText().toString());
                    }

                    // Counts every row text; any text seen more than once blocks the save.
                    // Example: "a", "b", "a" gives a=2, b=1, so the duplicate toast is shown.
                    // Empty rows count as well, so two empty rows also stop the save with the same
                    // message.
                    HashMap<String, Integer> countMap = new HashMap<>();
                    for (String text : list) {
                        Integer count = countMap.get(text);
                        countMap.put(text, count == null ? 1 : count + 1);
                    }
                    for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
                        if (entry.getValue() > 1) {
                            saveFlag = true;
                            break;
                        }
                    }

                    if (saveFlag) {
                        ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.check_already_use_name), Toast.LENGTH_SHORT);
                        return;
                    }
                }

                hideKeyboard();

                // A D-day without a date opens the date choice through repeatButton instead of
                // saving.
                if (nvl(editType).equals("DDAY") && nvl(ddayDate).equals("")) {
                    ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.dday_date_empty), Toast.LENGTH_SHORT);
                    repeatButton.performClick();
                    return;
                }

                // From here on, every path has to clear isSaving on failure or dismissal. If it
                // does not, the guard above ignores every later save tap on this screen.
                isSaving = true;

                if (menuMode == 0) {
                    // The chosen group is stored in "lastGroupInfo" before saving. commit() writes
                    // synchronously, so the value is kept even if the save then fails.
                    SharedPreferences prefs = getSharedPreferences("lastGroupInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putInt("groupIdx", groupIdx);
                    prefsEditor.commit();

                    boolean loadingFlag = false;
                    // Plan-mode reminder inserts show the loading dialog. Every other insert shows
                    // the progress view, and a failure to show it is ignored.
                    if (nvl(editType).equals("REMIND") && isPlanMode && planItem != null) {
                        loadingFlag = true;
                    }

                    if (!loadingFlag) {
                        try {
                            showProgress();
                        } catch (Exception e) {
                        }
                    } else {
                        showLoadingDialog();
                    }

                    // The save runs 100 ms later so the progress view or loading dialog shown just
                    // above has a chance to appear first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int saveResult;
                            if (nvl(editType).equals("REMIND")) {
                                // Plan mode hands the whole save to loadRemindData and returns.
                                // That skips all the result handling below, including the isSaving
                                // reset on failure.
                                if (isPlanMode && planItem != null) {
                                    loadRemindData();
                                    return;
                                }
                                saveResult = saveRemind(false, true, true);
                                try {
                                    if (app42 != null) {
                                        // After a reminder insert, the app's main date moves to
                                        // the item's original start date if there is one, and is
                                        // left alone otherwise.
                                        if (remindItem != null && !nvl(remindItem.oriEventStartDate).equals("")) {
                                            app42.mainCurrentDate = remindItem.oriEventStartDate;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else if (nvl(editType).equals("MEMO")) {
                                int maxOrderNum = dbHelper.getMemoMaxOrderNum();
                                ScheduleEvent scheduleItem = new ScheduleEvent();
                                // Memos carry no dates, repeat or alarms, so every schedule and
                                // alarm field is written empty or 0.
                                scheduleItem.eventStartTime = "";
                                scheduleItem.eventEndTime = "";
                                scheduleItem.eventWeek = "";
                                scheduleItem.repeatYn = 0;
                                scheduleItem.eventStartDate = "";
                                scheduleItem.eventEndDate = "";
                                scheduleItem.oriEventStartDate = "";
                                scheduleItem.oriEventEndDate = "";
                                scheduleItem.eventFlag = "";
                                scheduleItem.startAlarmYn = 0;
                                scheduleItem.startAlarmBefore = 0;
                                scheduleItem.startAlarmRepeatYn = 0;
                                scheduleItem.startAlarmRepeatMinute = 0;
                                scheduleItem.startAlarmRepeatCount = 0;
                                scheduleItem.endAlarmYn = 0;
                                scheduleItem.endAlarmBefore = 0;
                                scheduleItem.endAlarmRepeatYn = 0;
                                scheduleItem.endAlarmRepeatMinute = 0;
                                scheduleItem.endAlarmRepeatCount = 0;
                                scheduleItem.beforeAlarmYn = 0;
                                scheduleItem.beforeAlarmType = 0;
                                scheduleItem.beforeAlarmTime = "";
                                scheduleItem.content = contentEdit.getText().toString();
                                scheduleItem.comment = LogUtil.textOf(commentEdit);
                                scheduleItem.groupIdx = groupIdx;
                                scheduleItem.groupName = groupName;
                                scheduleItem.groupColor = groupColor;
                                scheduleItem.groupTextColor = groupTextColor;
                                scheduleItem.tagIdx = 0;
                                scheduleItem.tag = "";
                                scheduleItem.tagColor = "";
                                scheduleItem.tagTextColor = "";
                                scheduleItem.dday = "";
                                scheduleItem.serverIdx = "";
                                scheduleItem.orderNum = maxOrderNum;
                                scheduleItem.menu = "MEMO";
                                scheduleItem.openYn = 1;
                                scheduleItem.location = nvl(location);
                                scheduleItem.lat = nvl(lat);
                                scheduleItem.lon = nvl(lon);
                                scheduleItem.data2 = nvl(data2);
                                scheduleItem.regDate = dtCurrent();
                                scheduleItem.data7 = nvl(lockPwd);
                                scheduleItem.data8 = nvl(hint);

                                saveResult = dbHelper.setMemo(scheduleItem);
                                // setMemo reports success as 1. The new row's id is then read back
                                // with getMemoLastIdx and used as schIdx for every check item and
                                // photo saved with it. The read-back assumes no other memo was
                                // inserted between the two calls.
                                if (saveResult == 1) {
                                    int maxIdx = dbHelper.getMemoLastIdx();
                                    dbHelper.setMemoSchIdx(maxIdx);
                                    if (checkBoxContainer.getChildCount() > 0) {
                                        for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                            View child = checkBoxContainer.getChildAt(i);

                                            LikeButton checkBtn = (LikeButton) child.findViewById(R.id.iv_check);
                                            EditText checkEdit = (EditText) child.findViewById(R.id.et_check);

                                            // Rows with empty text are skipped instead of saved.
                                            if (!LogUtil.isTextEqual(checkEdit, "")) {
                                                CheckItem checkItem = new CheckItem();
                                                checkItem.schIdx = maxIdx;
                                                checkItem.checkYn = checkBtn.getTag().toString();
                                                checkItem.text = LogUtil.textOf(checkEdit);
                                                checkItem.useDate = "";
                                                checkItem.menu = "MEMO";
                                                checkItem.regDate = dtCurrent();
                                                dbHelper.setCheckBox(checkItem);
                                            }
                                        }
                                    }

                                    // Each returned path becomes a photo row under the new id,
                                    // with an empty useDate and menu "MEMO".
                                    ArrayList<String> photoItems = cleanupPhotos();
                                    for (int i = 0; i < photoItems.size(); i++) {
                                        PhotoItem2 photoItem = new PhotoItem2();
                                        photoItem.schIdx = maxIdx;
                                        photoItem.photo = photoItems.get(i);
                                        photoItem.useDate = "";
                                        photoItem.menu = "MEMO";
                                        photoItem.regDate = dtCurrent();
                                        dbHelper.setPhoto(photoItem);
                                    }
                                }
                            } else if (nvl(editType).equals("DDAY")) {
                                int maxOrderNum = dbHelper.getDdayMaxOrderNum();
                                ScheduleEvent scheduleItem = new ScheduleEvent();
                                // The same blanking as the memo insert; the D-day's own date goes
                                // into dday below.
                                scheduleItem.eventStartTime = "";
                                scheduleItem.eventEndTime = "";
                                scheduleItem.eventWeek = "";
                                scheduleItem.repeatYn = 0;
                                scheduleItem.eventStartDate = "";
                                scheduleItem.eventEndDate = "";
                                scheduleItem.oriEventStartDate = "";
                                scheduleItem.oriEventEndDate = "";
                                scheduleItem.eventFlag = "";
                                scheduleItem.startAlarmYn = 0;
                                scheduleItem.startAlarmBefore = 0;
                                scheduleItem.startAlarmRepeatYn = 0;
                                scheduleItem.startAlarmRepeatMinute = 0;
                                scheduleItem.startAlarmRepeatCount = 0;
                                scheduleItem.endAlarmYn = 0;
                                scheduleItem.endAlarmBefore = 0;
                                scheduleItem.endAlarmRepeatYn = 0;
                                scheduleItem.endAlarmRepeatMinute = 0;
                                scheduleItem.endAlarmRepeatCount = 0;
                                scheduleItem.beforeAlarmYn = 0;
                                scheduleItem.beforeAlarmType = 0;
                                scheduleItem.beforeAlarmTime = "";
                                scheduleItem.content = contentEdit.getText().toString();
                                scheduleItem.comment = LogUtil.textOf(commentEdit);
                                scheduleItem.groupIdx = groupIdx;
                                scheduleItem.groupName = groupName;
                                scheduleItem.groupColor = groupColor;
                                scheduleItem.groupTextColor = groupTextColor;
                                scheduleItem.tagIdx = 0;
                                scheduleItem.tag = "";
                                scheduleItem.tagColor = "";
                                scheduleItem.tagTextColor = "";
                                scheduleItem.dday = ddayDate;
                                scheduleItem.serverIdx = "";
                                scheduleItem.orderNum = maxOrderNum;
                                scheduleItem.openYn = 1;
                                scheduleItem.menu = "DDAY";
                                scheduleItem.location = "";
                                scheduleItem.lat = "";
                                scheduleItem.lon = "";
                                scheduleItem.regDate = dtCurrent();

                                // A D-day reuses generic ScheduleEvent columns. eventFlag carries
                                // ddayStartFlag, sectionStartDate carries dayCount and eventWeek
                                // carries ddayStartDate. The update path for existing D-days
                                // writes the same three mappings. A change to either mapping has
                                // to be made in both places, or stored D-days are read back with
                                // their values in the wrong fields.
                                scheduleItem.eventFlag = nvl(ddayStartFlag);
                                scheduleItem.sectionStartDate = nvl(dayCount);
                                scheduleItem.eventWeek = nvl(ddayStartDate);
                                saveResult = dbHelper.setMemo(scheduleItem);
                            } else {
                                // An editType other than "REMIND", "MEMO" or "DDAY" saves nothing
                                // and falls to the failure branch.
                                saveResult = 0;
                            }
                            // Only a result of 1 counts as success. Any other value keeps the
                            // screen open and shows the failure toast; that includes the 0 set for
                            // an unknown editType. The failure path also clears isSaving.
                            if (saveResult == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));
                                widgetUpdate();
                                copiedPhotoPaths.clear();
                                if (nvl(editType).equals("REMIND")) {
                                    try {
                                        AppSettings.getInstance();
                                        // The chosen schNotiType becomes the app-wide value only
                                        // when blockTypeSave is 0. It is then kept both in
                                        // AppSettings and in the "appSetting" preferences, so the
                                        // two agree.
                                        if (AppSettings.blockTypeSave == 0) {
                                            AppSettings.getInstance();
                                            AppSettings.schNotiType = schNotiType;
                                            SharedPreferences prefs = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            prefsEditor.putString("schNotiType", schNotiType);
                                            prefsEditor.commit();
                                        }
                                    } catch (Exception e) {
                                    }
                                    try {
                                        if (dbHelper.getStatusNotiSchCount() > 0) {
                                            showStatusBar(RemindEditActivity.this);
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Copied reminders set the reload flags for the reminder list
                                    // and the week calendar. Other inserts rely on the result set
                                    // below.
                                    if (isCopy) {
                                        if (app42 != null) {
                                            app42.isRemindListReload = true;
                                            app42.isWeekCalReload = true;
                                        }
                                    }
                                    AppSettings.getInstance();
                                    // scrollFlag is 1 unless remindAddSort is "N", in which case
                                    // it is 2. It goes back to the caller with RESULT_OK.
                                    int scrollFlag = 1;
                                    if (nvl(AppSettings.remindAddSort).equals("N")) {
                                        scrollFlag = 2;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("scrollFlag", scrollFlag);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else if (nvl(editType).equals("MEMO")) {
                                    if (isCopy) {
                                        if (app42 != null) {
                                            app42.isMemoListReload = true;
                                        }
                                    }

                                    // With actName "MEMO" the caller gets a result and this screen
                                    // just finishes. From anywhere else, the memo list is opened
                                    // with CLEAR_TOP and SINGLE_TOP and with showLastScroll set.
                                    if (nvl(actName).equals("MEMO")) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RemindEditActivity.this, MemoListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("showLastScroll", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (nvl(editType).equals("DDAY")) {
                                    // The same rule for D-days: actName "DDAY" returns a result,
                                    // and anything else opens the D-day list.
                                    if (nvl(actName).equals("DDAY")) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RemindEditActivity.this, DdayListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("showLastScroll", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                // A failed insert clears isSaving so the next save tap is
                                // accepted.
                                isSaving = false;
                                ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                        }
                    }, 100);
                } else if (nvl(editType).equals("REMIND")) {
                    // A habit extension save skips every other update dialog. Confirming runs
                    // loadTimeStatus behind the loading dialog, and the return below keeps the
                    // later dialogs from opening too.
                    if (isHabitExtension) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }

                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }

                        // Any dismissal clears isSaving: cancel, back, or the dismiss call on the
                        // confirm path. The same kind of listener is attached to every update
                        // dialog below.
                        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isSaving = false;
                            }
                        });

                        title.setText(R.string.habit_extension_update_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        actionDialog.dismiss();
                                        loadTimeStatus(RemindEditActivity.this);
                                    }
                                }, 100);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                        return;
                    }
                    // When hasChanges reports true, the confirm dialog leads to a group-only
                    // update. Otherwise the repeat-aware dialogs below are built.
                    if (hasChanges(RemindEditActivity.this)) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                        TextView title = (TextView) layout.findViewById(R.id.tv_title);
                        TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                        TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                        TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                        TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                        LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                            gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        } catch (Exception e) {
                        }

                        ReminderUtils.setFontType(RemindEditActivity.this, title);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                        ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                        AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                        builder.setView(layout);
                        actionDialog = builder.create();
                        actionDialog.show();
                        actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        try {
                            actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        } catch (Exception e) {
                        }

                        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isSaving = false;
                            }
                        });
                        title.setText(R.string.sch_update_msg);
                        btn1.setText(R.string.ok);
                        btn2.setText(R.string.cancel);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    showProgress();
                                } catch (Exception e) {
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This path writes only the four group fields, through
                                        // updateDragGroup. No other edited field of the reminder
                                        // is stored here.
                                        remindItem.groupIdx = groupIdx;
                                        remindItem.groupName = groupName;
                                        remindItem.groupColor = groupColor;
                                        remindItem.groupTextColor = groupTextColor;
                                        dbHelper.updateDragGroup(remindItem);

                                        // calendarChanged asks the application to refresh the
                                        // calendar at currentDate.
                                        if (calendarChanged) {
                                            if (app42 != null) {
                                                app42.isCalendarUpdate = true;
                                                app42.calUpdateDate = currentDate;
                                            }
                                        }

                                        // The status-bar notification is refreshed with the new
                                        // group color only when it is in use for this item.
                                        if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                            dbHelper.setStatusGroupUpdate_SCH(menuMode, groupColor);
                                            showStatusBar(RemindEditActivity.this);
                                        }

                                        // finish() does not end this method. widgetUpdate and the
                                        // dialog dismissal below still run, and the dismissal
                                        // clears isSaving through the dismiss listener.
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();

                                        widgetUpdate();
                                        actionDialog.dismiss();
                                    }
                                }, 100);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDialog.dismiss();
                            }
                        });
                    } else {
                        boolean weekUpdate = false;
                        if (nvl(remindItem.eventFlag).equals("WEEK") || nvl(remindItem.eventFlag).equals("DAY")
                                || nvl(remindItem.eventFlag).equals("DAY_YEAR") || nvl(remindItem.eventFlag).equals("DATE")) {
                            weekUpdate = true;
                        } else {
                            weekUpdate = false;
                        }
                        boolean repeatFlag = false;

                        // oriStartDate and oriEndDate are compared with the item's current
                        // oriEventStartDate and oriEventEndDate. Any difference sets repeatFlag.
                        // That rules out the first dialog below, which is the only repeating-item
                        // dialog that offers the one-day update.
                        if (weekUpdate) {
                            if (!nvl(oriStartDate).equals(nvl(remindItem.oriEventStartDate))) {
                                repeatFlag = true;
                            }

                            if (!nvl(oriEndDate).equals(nvl(remindItem.oriEventEndDate))) {
                                repeatFlag = true;
                            }
                        }

                        if (weekUpdate) {
                            boolean repeatUpdate = false;
                            // A changed repeat value on a DATE or WEEK item sets both flags.
                            // repeatUpdate selects the dialogs that offer only sch_update_btn4,
                            // and repeatFlag again rules out the one-day choice.
                            if (nvl(remindItem.eventFlag).equals("DATE") && repeatValue != oriRepeatValue) {
                                repeatUpdate = true;
                                repeatFlag = true;
                            }

                            if (nvl(remindItem.eventFlag).equals("WEEK")) {
                                if (repeatValue != oriRepeatValue) {
                                    repeatUpdate = true;
                                    repeatFlag = true;
                                }
                            }

                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            TextView btn5 = (TextView) layout.findViewById(R.id.tv_btn5);

                            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.ll_check);
                            RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rl_check);
                            final ImageView imageView = (ImageView) layout.findViewById(R.id.iv_check);
                            TextView checkText = (TextView) layout.findViewById(R.id.tv_check);

                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }

                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn5);
                            ReminderUtils.setFontType(RemindEditActivity.this, checkText);

                            // If the count cannot be read it stays 0, which keeps the check row
                            // (ll_check) hidden in every dialog below.
                            int checkCount = 0;
                            try {
                                checkCount = dbHelper.getRemindCheckCount(menuMode);
                            } catch (Exception e) {
                            }

                            // checkOn is a field, so the state toggled here carries over to the
                            // next update dialog; it is not reset when a dialog is built. The row
                            // and its label toggle the same way.
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // checkOn decides, in the series actions below, whether
                                    // showProgress or showLoadingDialog appears before the update
                                    // runs.
                                    if (checkOn) {
                                        checkOn = false;
                                        imageView.setImageResource(R.drawable.check_off);
                                    } else {
                                        checkOn = true;
                                        imageView.setImageResource(R.drawable.check_on);
                                    }
                                }
                            });

                            checkText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkOn) {
                                        checkOn = false;
                                        imageView.setImageResource(R.drawable.check_off);
                                    } else {
                                        checkOn = true;
                                        imageView.setImageResource(R.drawable.check_on);
                                    }
                                }
                            });

                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }
                            actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isSaving = false;
                                }
                            });
                            // The button actions in these dialogs follow one mapping.
                            // sch_update_btn1 calls updateRemind with "ONEDAY", sch_update_btn2
                            // calls loadTimeStatus, and sch_update_btn4 calls
                            // checkAndLoadTimeStatus. This first dialog applies only when the
                            // repeat kind is unchanged and neither the range nor the repeat value
                            // changed.
                            if (nvl(eventFlag).equals(nvl(remindItem.eventFlag)) && !repeatFlag) {
                                // With syncFlag "sync" the sch_update_btn4 choice is not offered.
                                if (nvl(syncFlag).equals("sync")) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn1));
                                    btn2.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn3.setText(R.string.cancel);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                    }

                                    // The one-day update always shows showProgress; checkOn
                                    // affects only the series actions.
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    // A WEEK item whose eventWeek differs from lastWeekValue hides
                                    // the one-day button, while the series choices stay.
                                    boolean weekRepeatFlag = nvl(remindItem.eventFlag).equals("WEEK")
                                            && !nvl(lastWeekValue).equals(nvl(remindItem.eventWeek));

                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn1));
                                    btn2.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn3.setText(R.string.sch_update_btn4);
                                    btn4.setText(R.string.cancel);
                                    if (checkCount > 0) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (nvl(remindItem.eventFlag).equals("WEEK") && weekRepeatFlag) {
                                        btn1.setVisibility(View.GONE);
                                    }
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else if (nvl(eventFlag).equals("ONE_DAY")) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(R.string.ok);
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (remindItem != null) {
                                            remindItem.data3 = "";
                                            remindItem.data6 = "";
                                        }
                                        try {
                                            showProgress();
                                        } catch (Exception e) {
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });
                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else if (remindItem.eventFlag.equals("WEEK")) {
                                // repeatUpdate on a WEEK item offers only the sch_update_btn4
                                // action.
                                if (repeatUpdate) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else if (dateCompare(remindItem.eventEndDate, currentDate) == 1) {
                                    if (nvl(syncFlag).equals("sync")) {
                                        title.setText(R.string.sch_update_msg);
                                        btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                        btn2.setText(R.string.cancel);
                                        btn3.setVisibility(View.GONE);
                                        btn4.setVisibility(View.GONE);
                                        if (checkCount > 0) {
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }

                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (checkOn) {
                                                    try {
                                                        showProgress();
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    showLoadingDialog();
                                                }
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        actionDialog.dismiss();
                                                        loadTimeStatus(RemindEditActivity.this);
                                                    }
                                                }, 100);
                                            }
                                        });
                                        btn2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                actionDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        title.setText(R.string.sch_update_msg);
                                        btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                        btn2.setText(R.string.cancel);
                                        btn3.setVisibility(View.GONE);
                                        btn4.setVisibility(View.GONE);
                                        if (checkCount > 0) {
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }

                                        btn1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (checkOn) {
                                                    try {
                                                        showProgress();
                                                    } catch (Exception e) {
                                                    }
                                                } else {
                                                    showLoadingDialog();
                                                }
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        actionDialog.dismiss();
                                                        checkAndLoadTimeStatus(RemindEditActivity.this);
                                                    }
                                                }, 100);
                                            }
                                        });
                                        btn2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                actionDialog.dismiss();
                                            }
                                        });
                                    }
                                } else if (nvl(syncFlag).equals("sync")) {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    title.setText(R.string.sch_update_msg);
                                    btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                    btn2.setText(R.string.sch_update_btn4);
                                    btn3.setText(R.string.cancel);
                                    btn4.setVisibility(View.GONE);
                                    if (checkCount > 0) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                    }

                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (checkOn) {
                                                try {
                                                    showProgress();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                showLoadingDialog();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });

                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else if (repeatUpdate) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn4));
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else if (nvl(syncFlag).equals("sync")) {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                loadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            } else {
                                title.setText(R.string.sch_update_msg);
                                btn1.setText(getResources().getString(R.string.sch_update_btn2));
                                btn2.setText(R.string.sch_update_btn4);
                                btn3.setText(R.string.cancel);
                                btn4.setVisibility(View.GONE);
                                if (checkCount > 0) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                }

                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                loadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkOn) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            showLoadingDialog();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                checkAndLoadTimeStatus(RemindEditActivity.this);
                                            }
                                        }, 100);
                                    }
                                });

                                btn3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                            TextView title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                            TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                            TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                            TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                            LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                            try {
                                GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                                gradientDrawable.setColor(Color.parseColor("#ffffff"));
                            } catch (Exception e) {
                            }

                            ReminderUtils.setFontType(RemindEditActivity.this, title);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                            ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                            AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                            builder.setView(layout);
                            actionDialog = builder.create();
                            actionDialog.show();
                            actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            try {
                                actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            } catch (Exception e) {
                            }

                            actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isSaving = false;
                                }
                            });

                            title.setText(R.string.sch_update_msg);
                            if (nvl(remindItem.eventFlag).equals("SECTION")) {
                                boolean sectionFlag = false;
                                if (!nvl(oriStartDate).equals(nvl(remindItem.oriEventStartDate))) {
                                    sectionFlag = true;
                                }

                                if (!nvl(oriEndDate).equals(nvl(remindItem.oriEventEndDate))) {
                                    sectionFlag = true;
                                }

                                if (sectionFlag) {
                                    btn1.setText(R.string.sch_update_btn3);
                                    btn2.setText(R.string.cancel);
                                    btn3.setVisibility(View.GONE);
                                    btn4.setVisibility(View.GONE);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                } else {
                                    btn1.setText(R.string.sch_update_btn1);
                                    btn2.setText(R.string.sch_update_btn2);
                                    btn3.setText(R.string.sch_update_btn3);
                                    btn4.setText(R.string.cancel);
                                    btn1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    updateRemind(RemindEditActivity.this, "ONEDAY");
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    loadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                showProgress();
                                            } catch (Exception e) {
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    actionDialog.dismiss();
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                }
                                            }, 100);
                                        }
                                    });
                                    btn4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            actionDialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                btn1.setText(R.string.ok);
                                btn2.setText(R.string.cancel);
                                btn3.setVisibility(View.GONE);
                                btn4.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            showProgress();
                                        } catch (Exception e) {
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                actionDialog.dismiss();
                                                // Switching to SECTION clears sectionStartDate first
                                                // and goes through checkAndLoadTimeStatus. Any other
                                                // target kind updates the whole item with "ALL".
                                                if (nvl(eventFlag).equals("SECTION")) {
                                                    if (remindItem != null) {
                                                        remindItem.sectionStartDate = "";
                                                    }
                                                    checkAndLoadTimeStatus(RemindEditActivity.this);
                                                } else {
                                                    updateRemind(RemindEditActivity.this, "ALL");
                                                }
                                            }
                                        }, 100);
                                    }
                                });

                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        actionDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                } else if (nvl(editType).equals("MEMO")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();

                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }

                    actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isSaving = false;
                        }
                    });

                    title.setText(R.string.memo_update_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every edited field is copied onto remindItem, which must be non-null
                            // on this path. schIdx is set to menuMode, the same value used below
                            // as the key of its check items and photos.
                            remindItem.content = contentEdit.getText().toString();
                            remindItem.comment = LogUtil.textOf(commentEdit);
                            remindItem.groupIdx = groupIdx;
                            remindItem.groupName = groupName;
                            remindItem.groupColor = groupColor;
                            remindItem.groupTextColor = groupTextColor;
                            remindItem.location = nvl(location);
                            remindItem.data2 = nvl(data2);
                            remindItem.lat = nvl(lat);
                            remindItem.lon = nvl(lon);
                            remindItem.schIdx = menuMode;
                            remindItem.data7 = nvl(lockPwd);
                            remindItem.data8 = nvl(hint);
                            remindItem.regDate = dtCurrent();
                            if (dbHelper.updateMemo(remindItem) == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));
                                copiedPhotoPaths.clear();
                                try {
                                    // Check items are replaced as a whole. All stored rows for
                                    // this memo are deleted, then the non-empty rows are written
                                    // again with their current tags. With no rows on screen,
                                    // stored items are deleted only when checkBoxCount shows there
                                    // were some. Any exception here is swallowed, and the save
                                    // still counts as successful.
                                    if (checkBoxContainer.getChildCount() > 0) {
                                        dbHelper.deleteAllCheckBox(menuMode, "MEMO");
                                        if (checkBoxContainer.getChildCount() > 0) {
                                            for (int i = 0; i < checkBoxContainer.getChildCount(); i++) {
                                                View child = checkBoxContainer.getChildAt(i);

                                                LikeButton checkBtn = (LikeButton) child.findViewById(R.id.iv_check);
                                                EditText checkEdit = (EditText) child.findViewById(R.id.et_check);

                                                if (!nvl(checkEdit.getText().toString()).equals("")) {
                                                    CheckItem checkItem = new CheckItem();
                                                    checkItem.schIdx = menuMode;
                                                    checkItem.checkYn = checkBtn.getTag().toString();
                                                    checkItem.text = nvl(checkEdit.getText().toString());
                                                    checkItem.useDate = "";
                                                    checkItem.menu = "MEMO";
                                                    checkItem.regDate = dtCurrent();
                                                    dbHelper.setCheckBox(checkItem);
                                                }
                                            }
                                        }
                                    } else {
                                        if (checkBoxCount > 0) {
                                            dbHelper.deleteAllCheckBox(menuMode, "MEMO");
                                        }
                                    }
                                } catch (Exception e) {
                                }

                                // Photo rows are only added on this path. Existing photo rows for
                                // the memo are not deleted first.
                                ArrayList<String> photoItems = cleanupPhotos();
                                for (int i = 0; i < photoItems.size(); i++) {
                                    PhotoItem2 photoItem = new PhotoItem2();
                                    photoItem.schIdx = menuMode;
                                    photoItem.photo = photoItems.get(i);
                                    photoItem.useDate = "";
                                    photoItem.menu = "MEMO";
                                    photoItem.regDate = dtCurrent();
                                    dbHelper.setPhoto(photoItem);
                                }

                                if (showSaveToast) {
                                    ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
                                }

                                if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                    // The status-bar notification takes the new content only when
                                    // it is in use for this memo.
                                    dbHelper.setNotiMemoUpdate(menuMode, nvl(remindItem.content));
                                    showStatusBar(RemindEditActivity.this);
                                }

                                widgetUpdate();
                                // With syncFlag "sync", saveRemindSync takes over what follows the
                                // save. Otherwise the screen finishes here with RESULT_OK.
                                if (nvl(syncFlag).equals("sync")) {
                                    int tmpIdx = menuMode;
                                    saveRemindSync();
                                } else {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                isSaving = false;
                                ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                            // Runs on success and on failure alike; the dismiss listener then
                            // clears isSaving.
                            actionDialog.dismiss();
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                } else if (nvl(editType).equals("DDAY")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout box = (LinearLayout) layout.findViewById(R.id.ll_body);
                    try {
                        GradientDrawable gradientDrawable = (GradientDrawable) box.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) {
                    }

                    ReminderUtils.setFontType(RemindEditActivity.this, title);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn1);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn2);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn3);
                    ReminderUtils.setFontType(RemindEditActivity.this, btn4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    builder.setView(layout);
                    actionDialog = builder.create();
                    actionDialog.show();

                    actionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    try {
                        actionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        actionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {
                    }

                    actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isSaving = false;
                        }
                    });

                    title.setText(R.string.dday_update_msg);
                    btn1.setText(R.string.ok);
                    btn2.setText(R.string.cancel);
                    btn3.setVisibility(View.GONE);
                    btn4.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remindItem.content = contentEdit.getText().toString();
                            remindItem.comment = LogUtil.textOf(commentEdit);
                            remindItem.groupIdx = groupIdx;
                            remindItem.groupName = groupName;
                            remindItem.groupColor = groupColor;
                            remindItem.groupTextColor = groupTextColor;
                            remindItem.dday = ddayDate;
                            remindItem.schIdx = menuMode;

                            // The same column reuse as the D-day insert: eventFlag holds
                            // ddayStartFlag, sectionStartDate holds dayCount and eventWeek holds
                            // ddayStartDate. Keep both mappings identical.
                            remindItem.eventFlag = nvl(ddayStartFlag);
                            remindItem.sectionStartDate = nvl(dayCount);
                            remindItem.eventWeek = nvl(ddayStartDate);

                            if (dbHelper.updateMemo(remindItem) == 1) {
                                saveAutoFilterTitle(nvl(contentEdit.getText().toString()));

                                // calendarChanged asks the application to refresh the calendar at
                                // currentDate.
                                if (calendarChanged) {
                                    if (app42 != null) {
                                        app42.isCalendarUpdate = true;
                                        app42.calUpdateDate = currentDate;
                                    }
                                }

                                if (showSaveToast) {
                                    ReminderUtils.showToast(RemindEditActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
                                }

                                if (dbHelper.getStatusNotiUseCount(menuMode) > 0) {
                                    dbHelper.setNotiMemoUpdate(menuMode, nvl(remindItem.content));
                                    showStatusBar(RemindEditActivity.this);
                                }

                                widgetUpdate();
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                isSaving = false;
                                ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.save_fail), Toast.LENGTH_SHORT);
                            }
                            actionDialog.dismiss();
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionDialog.dismiss();
                        }
                    });
                }
            }
        });

        saveTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveButton.performClick();
            }
        });

        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // With enterKeyNextLine 0, every editor action on the title saves. Returning false
                // still lets the keyboard's default handling run.
                if (enterKeyNextLine == 0) {
                    saveButton.performClick();
                }
                return false;
            }
        });

        remindTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                // Each tab sets editType first and then shows only that type's controls. Location,
                // link and check-item sections that already hold content are shown again.
                editType = "REMIND";
                hideHintViews(RemindEditActivity.this);
                remindTabText.setTextColor(textColor);
                remindTabIndicator.setVisibility(View.VISIBLE);
                repeatButton.setVisibility(View.VISIBLE);
                ddayDateLayout.setVisibility(View.GONE);
                ddayDateSection.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                ddayAutoButton.setVisibility(View.GONE);
                timeTrackerButton.setVisibility(View.VISIBLE);
                lockButton.setVisibility(View.GONE);
                remindOptionLayout.setVisibility(View.VISIBLE);
                // repeatInfoLayout starts hidden and is shown if the type, date or time text is
                // non-empty.
                repeatInfoLayout.setVisibility(View.GONE);

                if (!nvl(repeatTypeText.getText().toString()).equals("")) {
                    repeatInfoLayout.setVisibility(View.VISIBLE);
                }

                if (!nvl(repeatDateText.getText().toString()).equals("")) {
                    repeatInfoLayout.setVisibility(View.VISIBLE);
                }

                if (!nvl(repeatTimeText.getText().toString()).equals("")) {
                    repeatInfoLayout.setVisibility(View.VISIBLE);
                }

                locationSection.setVisibility(View.GONE);
                locationRow.setVisibility(View.GONE);

                if (!nvl(locationText.getText().toString()).equals("")) {
                    locationSection.setVisibility(View.VISIBLE);
                    locationRow.setVisibility(View.VISIBLE);
                }

                linkSection.setVisibility(View.GONE);
                linkRow.setVisibility(View.GONE);
                if (!nvl(linkText.getText().toString()).equals("")) {
                    linkSection.setVisibility(View.VISIBLE);
                    linkRow.setVisibility(View.VISIBLE);
                }

                if (checkBoxContainer.getChildCount() > 0) {
                    checkBoxSection.setVisibility(View.VISIBLE);
                    checkBoxFooter.setVisibility(View.VISIBLE);
                }
                contentEdit.setHint(getResources().getString(R.string.remind_hint));

                // The photo section follows photoPaths, not the views inside it.
                if (photoPaths.size() > 0) {
                    photoSection.setVisibility(View.VISIBLE);
                } else {
                    photoSection.setVisibility(View.GONE);
                }
            }
        });

        memoTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                editType = "MEMO";
                hideHintViews(RemindEditActivity.this);
                memoTabText.setTextColor(textColor);
                memoTabIndicator.setVisibility(View.VISIBLE);
                // Memos have no repeat button, options or time tracker, but they do offer the lock
                // button.
                repeatButton.setVisibility(View.GONE);
                ddayDateLayout.setVisibility(View.GONE);
                ddayDateSection.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                ddayAutoButton.setVisibility(View.GONE);
                repeatInfoLayout.setVisibility(View.GONE);
                timeTrackerButton.setVisibility(View.GONE);
                lockButton.setVisibility(View.VISIBLE);
                remindOptionLayout.setVisibility(View.GONE);

                locationSection.setVisibility(View.GONE);
                locationRow.setVisibility(View.GONE);
                if (!nvl(locationText.getText().toString()).equals("")) {
                    locationSection.setVisibility(View.VISIBLE);
                    locationRow.setVisibility(View.VISIBLE);
                }
                linkSection.setVisibility(View.GONE);
                linkRow.setVisibility(View.GONE);

                if (!nvl(linkText.getText().toString()).equals("")) {
                    linkSection.setVisibility(View.VISIBLE);
                    linkRow.setVisibility(View.VISIBLE);
                }

                if (checkBoxContainer.getChildCount() > 0) {
                    checkBoxSection.setVisibility(View.VISIBLE);
                    checkBoxFooter.setVisibility(View.VISIBLE);
                }
                contentEdit.setHint(getResources().getString(R.string.memo_hint));

                if (photoPaths.size() > 0) {
                    photoSection.setVisibility(View.VISIBLE);
                } else {
                    photoSection.setVisibility(View.GONE);
                }
            }
        });

        ddayTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCheckItems(RemindEditActivity.this);
                editType = "DDAY";

                // Each tap on the D-day tab resets the picker start to today. A picker opened
                // later starts at today, not at an existing ddayDate, until a date is picked.
                // Calendar.MONTH is 0-based, like DatePicker.
                final Calendar calendar = Calendar.getInstance();
                ddayYear = calendar.get(Calendar.YEAR);
                ddayMonth = calendar.get(Calendar.MONTH);
                ddayDay = calendar.get(Calendar.DAY_OF_MONTH);

                hideHintViews(RemindEditActivity.this);
                ddayTabText.setTextColor(textColor);
                ddayTabIndicator.setVisibility(View.VISIBLE);
                repeatButton.setVisibility(View.VISIBLE);
                addCheckButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.GONE);
                ddayAutoButton.setVisibility(View.VISIBLE);
                repeatInfoLayout.setVisibility(View.GONE);
                locationSection.setVisibility(View.GONE);
                locationRow.setVisibility(View.GONE);
                linkSection.setVisibility(View.GONE);
                linkRow.setVisibility(View.GONE);
                remindOptionLayout.setVisibility(View.GONE);
                // An existing ddayDate is shown again when returning to this tab.
                if (!nvl(ddayDate).equals("")) {
                    final String day = ReminderUtils.getTitleDateFormat(RemindEditActivity.this, dateFormatType, ddayDate, 0, dateFormatOption);
                    ddayTitleText.setText(day);
                    ddayTypeText.setText(ReminderUtils.getddayType(RemindEditActivity.this, ReminderUtils.currentDate(), ddayDate));
                    ddayDateLayout.setVisibility(View.VISIBLE);
                    ddayDateSection.setVisibility(View.VISIBLE);
                }

                // The D-day tab hides check items and photos, and neither D-day save path writes
                // them.
                checkBoxSection.setVisibility(View.GONE);
                checkBoxFooter.setVisibility(View.GONE);
                photoSection.setVisibility(View.GONE);
                timeTrackerButton.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                contentEdit.setHint(getResources().getString(R.string.dday_hint));
            }
        });
    }
}
