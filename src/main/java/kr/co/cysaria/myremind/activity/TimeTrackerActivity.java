package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import app.color.ColorDialog;
import app.listeners.BaseActivity;
import app.listeners.TimeTrackerColorListener;
import app.listeners.TimeTrackerDismissListener;
import app.ledger.adapter.TimeTrackerAdapter;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.util.LoadingDialog;
import app.util.RemindDao;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;

import java.util.ArrayList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.listeners.TagColor3Listener;
import app.listeners.TagColorClickListener2;
import app.listeners.TimeTrackerColorClickListener;
import app.listeners.TimeTrackerColorClickListener2;
import app.listeners.TimeTrackerColorListener2;
import app.listeners.TimeTrackerColorNoopListener;
import app.listeners.TimeTrackerNoOpDialogListener;
import app.listeners.TimeTrackerTagColorListener;
import app.util.LogUtil;
import app.util.StringUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsetsController;
import com.google.android.gms.ads.AdRequest;
import app.listeners.TimeTrackerAdListener;
import app.listeners.TimeTrackerCheckListener2;
import app.listeners.TimeTrackerColorCheckListener;
import app.listeners.TimeTrackerDeleteClickListener;
import app.listeners.TimeTrackerFinishListener;
import app.listeners.TimeTrackerModeListener;
import app.listeners.TimeTrackerResetClickListener;
import app.listeners.TimeTrackerSaveListener;
import app.listeners.TimeTrackerToggleClick;
import app.listeners.TimeTrackerTypeClickListener;
import app.util.AppSettings;

/**
 * Screen for tracking and planning time in blocks. Its state is held in public fields that the
 * static helpers and listeners read and change directly.
 */
public class TimeTrackerActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    public RelativeLayout backLayout, row6Layout, deleteLayout;
    public RelativeLayout adHolder2;
    public LinearLayout rootLayout;
    public LinearLayout headLayout;
    public TextView titleView, endTimeView, labelText1, tv_total, row11Text, timeLabel2, timeLabel3;
    public ImageView backIcon, checkIcon1, row10Icon, iconView, backgroundView, deleteIcon;

    public LinearLayout row4Layout, row5Layout, defaultColorLayout, bgColorLayout, planLayout, row9Layout;
    public TextView defaultColorLabel, planLabel, bgColorLabel, checkLabel, summaryText, messageText;
    public ImageView planIcon, row5Icon;
    /**
     * Tracker records shown in the list, used when viewMode is not 1.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    /**
     * Plan records, indexed by list position in getPlanMinutes. Used when viewMode is 1.
     */
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();
    public PhotoItem planInfo = null;
    public PhotoItem planData = null;
    /**
     * Compared with each slot's minIdx to pick that slot's minutes. It is also stored as a string
     * in data3 of the plan record.
     */
    public int selectedIndex = 0;
    /**
     * Key under which the tracker color is read and saved.
     */
    public int schIdx = 0;
    public String date = "";

    public String selectedColor = "", lineColor = "";
    public RelativeLayout adContainer;
    public AdView adView;
    public boolean adsRemoved = false;

    public ListView listView;
    public TimeTrackerAdapter adapter;
    public RemindDao dbHelper;

    /**
     * 0 and non-zero are the only states updateCheckIcons tells apart.
     */
    public int checkState = 0;
    public int checkState2 = 0;
    public int checkState3 = 0;

    public AlertDialog infoDialog;

    public LinearLayout bgCodeColorLayout;
    public ImageView bgCodeColorIcon;

    public AlertDialog deleteDialog;

    public boolean isInsert = false;
    /**
     * 1 makes taps edit plan minutes; any other value edits tracker minutes.
     */
    public int viewMode = 0;
    public PhotoItem editingInfo = null;
    public boolean changed = false;
    public boolean dataChanged = false;
    public ColorDialog adHolder;
    public LoadingDialog loadingDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A checkState of 0 selects the check_off_w drawable, and any other value selects check_off.
     * All three icons always change together.
     */
    public static void updateCheckIcons(TimeTrackerActivity activity) {
        if (activity.checkState == 0) {
            activity.iv_default_color.setImageResource(R.drawable.check_off_w);
            activity.iv_bg_color.setImageResource(R.drawable.check_off_w);
            activity.iv_bg_code_color.setImageResource(R.drawable.check_off_w);
        } else {
            activity.iv_default_color.setImageResource(R.drawable.check_off);
            activity.iv_bg_color.setImageResource(R.drawable.check_off);
            activity.iv_bg_code_color.setImageResource(R.drawable.check_off);
        }
    }

    public static void showColorPicker(TimeTrackerActivity activity, String colorString) {
        // colorString must be something Color.parseColor accepts, otherwise it throws
        // IllegalArgumentException. Each line pulls one 0-255 channel, so "#FF8000" gives red 255,
        // green 128 and blue 0.
        int red = Color.red(Color.parseColor(colorString));
        int green = Color.green(Color.parseColor(colorString));
        int blue = Color.blue(Color.parseColor(colorString));

        // The color dialog is kept in the adHolder field. It is started with the channels of the
        // current color.
        activity.adHolder = new ColorDialog(activity, red, green, blue);
        activity.adHolder.setDialogButtonText(activity.getString(R.string.ok)).setCloseOnBackPressed(true).showButtonAsTransparent(true).setCloseOnDialogButtonPressed(true);
        // The dismiss listener is attached before show(), so it is in place for any dismissal,
        // including a back press.
        activity.adHolder.setOnDismissListener(new TimeTrackerDismissListener(activity));
        activity.adHolder.show();

        // The callback is attached only after show(). Every color choice goes through
        // TimeTrackerColorListener.
        activity.adHolder.setCallback(new TimeTrackerColorListener(activity));
    }

    /**
     * Two paths. On insert, nothing is written to the database: the built plan goes back to the
     * caller in the result intent and the activity finishes. On edit, the time, the plan record
     * and the tracker color are written through dbHelper, and the activity stays open.
     */
    public static void saveTimePlan(TimeTrackerActivity activity) {
        PhotoItem result = activity.buildRecord();

        String timePlan = result.data5;
        String timePlanDetail = result.data6;
        String timeName = result.data7;

        if (activity.isInsert) {
            String timeText = "";

            // Any exception while reading the old data30 falls back to "". The value is kept
            // because planData is replaced with a new object just below.
            try {
                if (activity.planData != null) {
                    timeText = ReminderUtils.nvl(activity.planData.data30);
                }
            } catch (Exception e) {
                timeText = "";
            }

            // A fresh PhotoItem replaces planData. Only data30 is carried over from the previous
            // one; data1-data7 are rebuilt from the current screen state.
            activity.planData = new PhotoItem();
            activity.planData.data1 = "TIME_PLAN";
            activity.planData.data2 = "TIME_PLAN_INFO";
            activity.planData.data3 = "" + activity.selectedIndex;
            activity.planData.data4 = activity.date;

            activity.planData.data5 = timePlan;
            activity.planData.data6 = timePlanDetail;
            activity.planData.data7 = timeName;
            activity.planData.data30 = timeText;

            String oTime2 = activity.getTotalTime2();

            // A total of "" or "0" is sent as "", so the caller gets no time value. getTotalTime2
            // is called again for each test rather than reusing oTime2.
            if (ReminderUtils.nvl(activity.getTotalTime2()).equals("") || ReminderUtils.nvl(activity.getTotalTime2()).equals("0")) {
                oTime2 = "";
            }

            Intent intent = new Intent();

            // The caller reads these four extras by key. The plan goes in as a PhotoItem, and the
            // time and color go in as strings.
            intent.putExtra("isInsert", activity.isInsert);
            intent.putExtra("planItem", activity.planData);
            intent.putExtra("timeCheck", oTime2);
            intent.putExtra("bgColor", activity.selectedColor);

            // RESULT_OK is Activity's constant. The intent above is delivered to whoever started
            // this screen for a result.
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        } else {
            String oTime2 = activity.getTotalTime2();

            if (ReminderUtils.nvl(activity.getTotalTime2()).equals("") || ReminderUtils.nvl(activity.getTotalTime2()).equals("0")) {
                oTime2 = "";
            }

            // The total time is written for selectedIndex before the plan record is touched, so it
            // is stored even when no plan record is created below.
            activity.dbHelper.updateTimePlanTime(activity.selectedIndex, oTime2);

            // With no plan record yet, one is inserted only when there is a non-empty total time.
            // An empty or "0" total stores no plan record on this path, and data30 is never set
            // here.
            if (activity.planData == null) {
                if (!ReminderUtils.nvl(oTime2).equals("")) {
                    activity.planData = new PhotoItem();
                    activity.planData.data1 = "TIME_PLAN";
                    activity.planData.data2 = "TIME_PLAN_INFO";
                    activity.planData.data3 = "" + activity.selectedIndex;
                    activity.planData.data4 = activity.date;
                    activity.planData.data5 = timePlan;
                    activity.planData.data6 = timePlanDetail;
                    activity.planData.data7 = timeName;

                    activity.dbHelper.setMultiInfo3(activity.planData);
                }
            } else {
                activity.planData.data5 = timePlan;
                activity.planData.data6 = timePlanDetail;
                activity.planData.data7 = timeName;

                activity.dbHelper.updateTimePlan(activity.planData);
            }

            // The tracker color is keyed by schIdx, not by selectedIndex. Any exception here is
            // swallowed, so a failed color save leaves the time and plan writes above in place.
            try {
                PhotoItem color = activity.dbHelper.getTimeTrackerColor("" + activity.schIdx);

                if (color == null) {
                    color = new PhotoItem();
                    color.data1 = "TIME_TRACKER";
                    color.data2 = "TIME_TRACKER_COLOR";
                    color.data3 = "" + activity.schIdx;
                    color.data4 = activity.selectedColor;

                    activity.dbHelper.setMultiInfo3(color);
                } else {
                    // The existing row is updated with its own idx and data3. Only the color
                    // changes, and the last argument is passed as an empty string.
                    activity.dbHelper.updateTimeTrackerColor(color.idx, color.data3, activity.selectedColor, "");
                }
            } catch (Exception e) {
            }
        }
    }

    // Sums the plan minutes of the given row (1-6) that are assigned to the selected index.
    public static int getPlanMinutes(TimeTrackerActivity activity, int position, int rowNum) {
        // Each row covers ten consecutive slots: row r reads slots 10*(r-1)+1 through 10*r, so row
        // 3 reads minIdx21..minIdx30 and min21..min30. A slot counts only when its minIdx equals
        // selectedIndex, so min21=10 and min22=15 both on the selected index give 25. A rowNum
        // outside 1-6 returns 0, and position must be a valid planItems index or get() throws
        // IndexOutOfBoundsException.
        int plan = 0;

        if (rowNum == 1) {
            if (activity.planItems.get(position).minIdx1 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min1;
            }

            if (activity.planItems.get(position).minIdx2 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min2;
            }

            if (activity.planItems.get(position).minIdx3 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min3;
            }

            if (activity.planItems.get(position).minIdx4 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min4;
            }

            if (activity.planItems.get(position).minIdx5 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min5;
            }

            if (activity.planItems.get(position).minIdx6 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min6;
            }

            if (activity.planItems.get(position).minIdx7 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min7;
            }

            if (activity.planItems.get(position).minIdx8 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min8;
            }

            if (activity.planItems.get(position).minIdx9 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min9;
            }

            if (activity.planItems.get(position).minIdx10 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min10;
            }
        } else if (rowNum == 2) {
            if (activity.planItems.get(position).minIdx11 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min11;
            }

            if (activity.planItems.get(position).minIdx12 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min12;
            }

            if (activity.planItems.get(position).minIdx13 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min13;
            }

            if (activity.planItems.get(position).minIdx14 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min14;
            }

            if (activity.planItems.get(position).minIdx15 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min15;
            }

            if (activity.planItems.get(position).minIdx16 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min16;
            }

            if (activity.planItems.get(position).minIdx17 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min17;
            }

            if (activity.planItems.get(position).minIdx18 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min18;
            }

            if (activity.planItems.get(position).minIdx19 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min19;
            }

            if (activity.planItems.get(position).minIdx20 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min20;
            }
        } else if (rowNum == 3) {
            if (activity.planItems.get(position).minIdx21 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min21;
            }

            if (activity.planItems.get(position).minIdx22 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min22;
            }

            if (activity.planItems.get(position).minIdx23 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min23;
            }

            if (activity.planItems.get(position).minIdx24 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min24;
            }

            if (activity.planItems.get(position).minIdx25 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min25;
            }

            if (activity.planItems.get(position).minIdx26 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min26;
            }

            if (activity.planItems.get(position).minIdx27 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min27;
            }

            if (activity.planItems.get(position).minIdx28 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min28;
            }

            if (activity.planItems.get(position).minIdx29 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min29;
            }

            if (activity.planItems.get(position).minIdx30 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min30;
            }
        } else if (rowNum == 4) {
            if (activity.planItems.get(position).minIdx31 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min31;
            }

            if (activity.planItems.get(position).minIdx32 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min32;
            }

            if (activity.planItems.get(position).minIdx33 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min33;
            }

            if (activity.planItems.get(position).minIdx34 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min34;
            }

            if (activity.planItems.get(position).minIdx35 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min35;
            }

            if (activity.planItems.get(position).minIdx36 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min36;
            }

            if (activity.planItems.get(position).minIdx37 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min37;
            }

            if (activity.planItems.get(position).minIdx38 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min38;
            }

            if (activity.planItems.get(position).minIdx39 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min39;
            }

            if (activity.planItems.get(position).minIdx40 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min40;
            }
        } else if (rowNum == 5) {
            if (activity.planItems.get(position).minIdx41 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min41;
            }

            if (activity.planItems.get(position).minIdx42 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min42;
            }

            if (activity.planItems.get(position).minIdx43 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min43;
            }

            if (activity.planItems.get(position).minIdx44 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min44;
            }

            if (activity.planItems.get(position).minIdx45 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min45;
            }

            if (activity.planItems.get(position).minIdx46 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min46;
            }

            if (activity.planItems.get(position).minIdx47 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min47;
            }

            if (activity.planItems.get(position).minIdx48 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min48;
            }

            if (activity.planItems.get(position).minIdx49 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min49;
            }

            if (activity.planItems.get(position).minIdx50 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min50;
            }
        } else if (rowNum == 6) {
            if (activity.planItems.get(position).minIdx51 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min51;
            }

            if (activity.planItems.get(position).minIdx52 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min52;
            }

            if (activity.planItems.get(position).minIdx53 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min53;
            }

            if (activity.planItems.get(position).minIdx54 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min54;
            }

            if (activity.planItems.get(position).minIdx55 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min55;
            }

            if (activity.planItems.get(position).minIdx56 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min56;
            }

            if (activity.planItems.get(position).minIdx57 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min57;
            }

            if (activity.planItems.get(position).minIdx58 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min58;
            }

            if (activity.planItems.get(position).minIdx59 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min59;
            }

            if (activity.planItems.get(position).minIdx60 == activity.selectedIndex) {
                plan += activity.planItems.get(position).min60;
            }
        }

        return plan;
    }

    // Messages 1-6 update the tapped block of row 1-6; messages 11-16 open the popup for row 1-6.
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (viewMode == 1) {
                        // viewMode 1 works on planItems through applyMinutes, and any other mode
                        // works on the tracker records through applyTimeSelection. The third
                        // argument is 100 when the tapped row already has minutes for
                        // selectedIndex, and 10 when it has none.
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 1) > 0) {
                            applyMinutes(msg.arg1, 1, 100);
                        } else {
                            applyMinutes(msg.arg1, 1, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 1) > 0) {
                            applyTimeSelection(msg.arg1, 1, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 1, 10);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    if (viewMode == 1) {
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 2) > 0) {
                            applyMinutes(msg.arg1, 2, 100);
                        } else {
                            applyMinutes(msg.arg1, 2, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 2) > 0) {
                            applyTimeSelection(msg.arg1, 2, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 2, 10);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    if (viewMode == 1) {
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 3) > 0) {
                            applyMinutes(msg.arg1, 3, 100);
                        } else {
                            applyMinutes(msg.arg1, 3, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 3) > 0) {
                            applyTimeSelection(msg.arg1, 3, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 3, 10);
                        }
                    }

                    break;
                case 4:
                    if (viewMode == 1) {
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 4) > 0) {
                            applyMinutes(msg.arg1, 4, 100);
                        } else {
                            applyMinutes(msg.arg1, 4, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 4) > 0) {
                            applyTimeSelection(msg.arg1, 4, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 4, 10);
                        }
                    }

                    break;
                case 5:
                    if (viewMode == 1) {
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 5) > 0) {
                            applyMinutes(msg.arg1, 5, 100);
                        } else {
                            applyMinutes(msg.arg1, 5, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 5) > 0) {
                            applyTimeSelection(msg.arg1, 5, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 5, 10);
                        }
                    }
                    break;
                case 6:
                    if (viewMode == 1) {
                        if (getPlanMinutes(TimeTrackerActivity.this, msg.arg1, 6) > 0) {
                            applyMinutes(msg.arg1, 6, 100);
                        } else {
                            applyMinutes(msg.arg1, 6, 10);
                        }
                    } else {
                        if (getTrackerMinutes(TimeTrackerActivity.this, msg.arg1, 6) > 0) {
                            applyTimeSelection(msg.arg1, 6, 100);
                        } else {
                            applyTimeSelection(msg.arg1, 6, 10);
                        }
                    }

                    break;
                // Codes 11-16 map to rows 1-6 for the popup. They do not change any minutes.
                case 11:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 1);
                    break;
                case 12:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 2);
                    break;
                case 13:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 3);
                    break;
                case 14:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 4);
                    break;
                case 15:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 5);
                    break;
                case 16:
                    openPopup(TimeTrackerActivity.this, msg.arg1, 6);
                    break;
                // Message codes other than 1-6 and 11-16 are ignored.
                default:
                    break;
            }
        }
    };


/**
 * Activity holding the tracker rows, the selected index and colour, and the colour-choice dialogs
 * opened from its rows.
 */
    public LinearLayout mainLayout;

    /**
     * Builds the entry for the chosen row, opens the popup and waits for its result under request
     * code 100, which the result handler has to match.
     */
    public static void openPopup(TimeTrackerActivity activity, int selecteditem, int minuteadjust) {
        MinuteRecord p = activity.buildEntry(selecteditem, minuteadjust);

        Intent intent = new Intent(activity, TimeTrackerPopActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a popup already on top of the stack instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra keys are plain string contracts. Renaming one here without renaming it where
        // it is read silently drops that value.
        intent.putExtra("item",p);
        intent.putExtra("idx",activity.selectedIndex);
        intent.putExtra("color",activity.selectedColor);
        intent.putExtra("timeFlag", activity.viewMode);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * Stores the colour first, so the field and setMinuteColor keep the new value even when the
     * background below cannot be recoloured.
     */
    public final void setColor2(String newColorValue) {
        selectedColor = newColorValue;
        setMinuteColor(newColorValue);

        try {
            // A colour string parseColor rejects, or a background that is not a GradientDrawable,
            // throws here and is swallowed. The list is still refreshed below.
            GradientDrawable bgShape = (GradientDrawable) iv_color.getBackground();
            bgShape.setColor(Color.parseColor(selectedColor));
        } catch (Exception e) {}
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the minutes of one row whose slot index equals selectedIndex. startEndFlag picks a
     * block of ten slots: 1 covers slots 1-10, 2 covers 11-20, and so on up to 6 for 51-60. Any
     * other flag returns 0. Example: with flag 3, if minIdx21 and minIdx25 match and min21 = 5,
     * min25 = 10, the result is 15. pos must be a valid index into trackerItems, or get() throws
     * IndexOutOfBoundsException.
     */
    public static int getTrackerMinutes(TimeTrackerActivity activity, int pos, int startEndFlag) {
        int ret = 0;

        if (startEndFlag == 1) {
            if (activity.trackerItems.get(pos).minIdx1 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min1;
            }
            if (activity.trackerItems.get(pos).minIdx2 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min2;
            }
            if (activity.trackerItems.get(pos).minIdx3 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min3;
            }
            if (activity.trackerItems.get(pos).minIdx4 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min4;
            }
            if (activity.trackerItems.get(pos).minIdx5 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min5;
            }
            if (activity.trackerItems.get(pos).minIdx6 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min6;
            }
            if (activity.trackerItems.get(pos).minIdx7 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min7;
            }
            if (activity.trackerItems.get(pos).minIdx8 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min8;
            }
            if (activity.trackerItems.get(pos).minIdx9 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min9;
            }
            if (activity.trackerItems.get(pos).minIdx10 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min10;
            }
        }
        else if (startEndFlag == 2) {
            if (activity.trackerItems.get(pos).minIdx11 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min11;
            }
            if (activity.trackerItems.get(pos).minIdx12 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min12;
            }
            if (activity.trackerItems.get(pos).minIdx13 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min13;
            }
            if (activity.trackerItems.get(pos).minIdx14 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min14;
            }
            if (activity.trackerItems.get(pos).minIdx15 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min15;
            }
            if (activity.trackerItems.get(pos).minIdx16 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min16;
            }
            if (activity.trackerItems.get(pos).minIdx17 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min17;
            }
            if (activity.trackerItems.get(pos).minIdx18 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min18;
            }
            if (activity.trackerItems.get(pos).minIdx19 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min19;
            }
            if (activity.trackerItems.get(pos).minIdx20 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min20;
            }
        }
        else if (startEndFlag == 3) {
            if (activity.trackerItems.get(pos).minIdx21 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min21;
            }
            if (activity.trackerItems.get(pos).minIdx22 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min22;
            }
            if (activity.trackerItems.get(pos).minIdx23 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min23;
            }
            if (activity.trackerItems.get(pos).minIdx24 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min24;
            }
            if (activity.trackerItems.get(pos).minIdx25 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min25;
            }
            if (activity.trackerItems.get(pos).minIdx26 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min26;
            }
            if (activity.trackerItems.get(pos).minIdx27 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min27;
            }
            if (activity.trackerItems.get(pos).minIdx28 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min28;
            }
            if (activity.trackerItems.get(pos).minIdx29 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min29;
            }
            if (activity.trackerItems.get(pos).minIdx30 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min30;
            }
        }
        else if (startEndFlag == 4) {
            if (activity.trackerItems.get(pos).minIdx31 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min31;
            }
            if (activity.trackerItems.get(pos).minIdx32 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min32;
            }
            if (activity.trackerItems.get(pos).minIdx33 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min33;
            }
            if (activity.trackerItems.get(pos).minIdx34 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min34;
            }
            if (activity.trackerItems.get(pos).minIdx35 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min35;
            }
            if (activity.trackerItems.get(pos).minIdx36 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min36;
            }
            if (activity.trackerItems.get(pos).minIdx37 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min37;
            }
            if (activity.trackerItems.get(pos).minIdx38 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min38;
            }
            if (activity.trackerItems.get(pos).minIdx39 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min39;
            }
            if (activity.trackerItems.get(pos).minIdx40 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min40;
            }
        }
        else if (startEndFlag == 5) {
            if (activity.trackerItems.get(pos).minIdx41 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min41;
            }
            if (activity.trackerItems.get(pos).minIdx42 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min42;
            }
            if (activity.trackerItems.get(pos).minIdx43 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min43;
            }
            if (activity.trackerItems.get(pos).minIdx44 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min44;
            }
            if (activity.trackerItems.get(pos).minIdx45 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min45;
            }
            if (activity.trackerItems.get(pos).minIdx46 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min46;
            }
            if (activity.trackerItems.get(pos).minIdx47 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min47;
            }
            if (activity.trackerItems.get(pos).minIdx48 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min48;
            }
            if (activity.trackerItems.get(pos).minIdx49 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min49;
            }
            if (activity.trackerItems.get(pos).minIdx50 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min50;
            }
        }
        else if (startEndFlag == 6) {
            if (activity.trackerItems.get(pos).minIdx51 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min51;
            }
            if (activity.trackerItems.get(pos).minIdx52 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min52;
            }
            if (activity.trackerItems.get(pos).minIdx53 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min53;
            }
            if (activity.trackerItems.get(pos).minIdx54 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min54;
            }
            if (activity.trackerItems.get(pos).minIdx55 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min55;
            }
            if (activity.trackerItems.get(pos).minIdx56 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min56;
            }
            if (activity.trackerItems.get(pos).minIdx57 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min57;
            }
            if (activity.trackerItems.get(pos).minIdx58 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min58;
            }
            if (activity.trackerItems.get(pos).minIdx59 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min59;
            }
            if (activity.trackerItems.get(pos).minIdx60 == activity.selectedIndex) {
                ret = ret + activity.trackerItems.get(pos).min60;
            }
        }

        return ret;
    }

    /**
     * Wheel colour picker for row pos. Only the OK listener receives pos. The selection and cancel
     * listeners get just the activity.
     */
    public static void showColorPicker(TimeTrackerActivity activity, int pos) {
        // initialColor(-1) is the int with all bits set, i.e. ARGB 0xFFFFFFFF, opaque white.
        ColorPickerDialogBuilder builder = LogUtil.setupWheel(ColorPickerDialogBuilder.with(activity, R.style.AppDialog)
                .initialColor(-1), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false).setOnColorSelectedListener(new TimeTrackerColorNoopListener(activity)).setPositiveButton(activity.getResources().getString(R.string.ok), new TimeTrackerColorClickListener(activity, pos)).setNegativeButton(activity.getResources().getString(R.string.cancel), new TimeTrackerNoOpDialogListener(activity));

        builder.build().show();
    }

    /**
     * Palette dialog for row pos. Each swatch gets its own listener carrying the colour string and
     * the row.
     */
    public static void showColorDialog(TimeTrackerActivity activity, int pos) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.time_color_custom_dialog,  (ViewGroup) activity.findViewById(R.id.popup_root));

        LinearLayout llColor1 = dialogLayout.findViewById(R.id.ll_color1);
        LinearLayout llColor2 = dialogLayout.findViewById(R.id.ll_color2);
        LinearLayout llColor3 = dialogLayout.findViewById(R.id.ll_color3);
        LinearLayout llColor4 = dialogLayout.findViewById(R.id.ll_color4);
        LinearLayout llColor5 = dialogLayout.findViewById(R.id.ll_color5);
        LinearLayout llColor10 = dialogLayout.findViewById(R.id.ll_custom);
        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);

        LinearLayout llBody=dialogLayout.findViewById(R.id.ll_body);

        try {
            // The body shape is forced to white. If the layout's background is not a
            // GradientDrawable, the cast throws and the body keeps its own colour.
            GradientDrawable shape =  (GradientDrawable) llBody.getBackground();

            shape.setColor(Color.parseColor("#ffffff"));
        }catch (Exception e) {

        }
        ReminderUtils.setFontTypeBold(activity, tvTitle);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(dialogLayout);
        // Kept on the activity so the dialog can be reached later; a second call replaces the
        // earlier reference.
        activity.deleteDialog = builder.create();
        activity.deleteDialog.show();
        // Window changes are made after show(), once getWindow() is populated for the created
        // dialog.
        activity.deleteDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The transparent window background leaves the rounded body drawable as the visible edge.
        // Any exception from these window calls is swallowed so the dialog stays open.
        try {
            activity.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.deleteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e) {

        }

        // Masking with 0xFFFFFF drops the alpha byte before formatting, e.g. 0xFF336699 becomes
        // "#336699". %06X pads to six upper-case hex digits.
        String tagWhiteColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(activity, R.color.tag_w_color));
        String tagBlackColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(activity, R.color.tag_b_color));
        // Swatches 1 and 5 pass the tag_w_color string, and swatches 2 to 4 pass tag_b_color. The
        // listener class decides what each click does with it.
        llColor1.setOnClickListener(new TimeTrackerColorClickListener2(activity, tagWhiteColor, pos));
        llColor2.setOnClickListener(new TimeTrackerTagColorListener(activity, tagBlackColor, pos));
        llColor3.setOnClickListener(new TagColor3Listener(activity, tagBlackColor, pos));
        llColor4.setOnClickListener(new TimeTrackerColorListener2(activity, tagBlackColor, pos));
        llColor5.setOnClickListener(new TagColorClickListener2(activity, tagWhiteColor, pos));
    }

/**
 * Screen that shows minute records for both tracking and planning. It keeps the two record lists
 * and the currently selected index, recolours the slots that belong to that index, and writes
 * formatted totals into tv_title and tv_total.
 */

    public TextView labelText2;
    public TextView tv_title;

    /**
     * Sets the colour of every minute slot that is switched on (minN == 1) and tagged with the
     * current selectedIndex (minIdxN == selectedIndex). This covers all 60 slots of every record
     * in both lists. Slots that are off, or that belong to another index, keep their colour. Both
     * lists are changed in place, and an empty list leaves nothing changed.
     */
    public final void setMinuteColor(String color) {
        for (int i = 0; i < trackerItems.size(); i++) {
            // Both conditions must hold. A slot tagged with the selected index but switched off
            // (min1 != 1) keeps its old colour.
            if (trackerItems.get(i).min1 == 1 && trackerItems.get(i).minIdx1 == selectedIndex) {
                trackerItems.get(i).minColor1 = color;
            }
            if (trackerItems.get(i).min2 == 1 && trackerItems.get(i).minIdx2 == selectedIndex) {
                trackerItems.get(i).minColor2 = color;
            }
            if (trackerItems.get(i).min3 == 1 && trackerItems.get(i).minIdx3 == selectedIndex) {
                trackerItems.get(i).minColor3 = color;
            }
            if (trackerItems.get(i).min4 == 1 && trackerItems.get(i).minIdx4 == selectedIndex) {
                trackerItems.get(i).minColor4 = color;
            }
            if (trackerItems.get(i).min5 == 1 && trackerItems.get(i).minIdx5 == selectedIndex) {
                trackerItems.get(i).minColor5 = color;
            }
            if (trackerItems.get(i).min6 == 1 && trackerItems.get(i).minIdx6 == selectedIndex) {
                trackerItems.get(i).minColor6 = color;
            }
            if (trackerItems.get(i).min7 == 1 && trackerItems.get(i).minIdx7 == selectedIndex) {
                trackerItems.get(i).minColor7 = color;
            }
            if (trackerItems.get(i).min8 == 1 && trackerItems.get(i).minIdx8 == selectedIndex) {
                trackerItems.get(i).minColor8 = color;
            }
            if (trackerItems.get(i).min9 == 1 && trackerItems.get(i).minIdx9 == selectedIndex) {
                trackerItems.get(i).minColor9 = color;
            }
            if (trackerItems.get(i).min10 == 1 && trackerItems.get(i).minIdx10 == selectedIndex) {
                trackerItems.get(i).minColor10 = color;
            }
            if (trackerItems.get(i).min11 == 1 && trackerItems.get(i).minIdx11 == selectedIndex) {
                trackerItems.get(i).minColor11 = color;
            }
            if (trackerItems.get(i).min12 == 1 && trackerItems.get(i).minIdx12 == selectedIndex) {
                trackerItems.get(i).minColor12 = color;
            }
            if (trackerItems.get(i).min13 == 1 && trackerItems.get(i).minIdx13 == selectedIndex) {
                trackerItems.get(i).minColor13 = color;
            }
            if (trackerItems.get(i).min14 == 1 && trackerItems.get(i).minIdx14 == selectedIndex) {
                trackerItems.get(i).minColor14 = color;
            }
            if (trackerItems.get(i).min15 == 1 && trackerItems.get(i).minIdx15 == selectedIndex) {
                trackerItems.get(i).minColor15 = color;
            }
            if (trackerItems.get(i).min16 == 1 && trackerItems.get(i).minIdx16 == selectedIndex) {
                trackerItems.get(i).minColor16 = color;
            }
            if (trackerItems.get(i).min17 == 1 && trackerItems.get(i).minIdx17 == selectedIndex) {
                trackerItems.get(i).minColor17 = color;
            }
            if (trackerItems.get(i).min18 == 1 && trackerItems.get(i).minIdx18 == selectedIndex) {
                trackerItems.get(i).minColor18 = color;
            }
            if (trackerItems.get(i).min19 == 1 && trackerItems.get(i).minIdx19 == selectedIndex) {
                trackerItems.get(i).minColor19 = color;
            }
            if (trackerItems.get(i).min20 == 1 && trackerItems.get(i).minIdx20 == selectedIndex) {
                trackerItems.get(i).minColor20 = color;
            }
            if (trackerItems.get(i).min21 == 1 && trackerItems.get(i).minIdx21 == selectedIndex) {
                trackerItems.get(i).minColor21 = color;
            }
            if (trackerItems.get(i).min22 == 1 && trackerItems.get(i).minIdx22 == selectedIndex) {
                trackerItems.get(i).minColor22 = color;
            }
            if (trackerItems.get(i).min23 == 1 && trackerItems.get(i).minIdx23 == selectedIndex) {
                trackerItems.get(i).minColor23 = color;
            }
            if (trackerItems.get(i).min24 == 1 && trackerItems.get(i).minIdx24 == selectedIndex) {
                trackerItems.get(i).minColor24 = color;
            }
            if (trackerItems.get(i).min25 == 1 && trackerItems.get(i).minIdx25 == selectedIndex) {
                trackerItems.get(i).minColor25 = color;
            }
            if (trackerItems.get(i).min26 == 1 && trackerItems.get(i).minIdx26 == selectedIndex) {
                trackerItems.get(i).minColor26 = color;
            }
            if (trackerItems.get(i).min27 == 1 && trackerItems.get(i).minIdx27 == selectedIndex) {
                trackerItems.get(i).minColor27 = color;
            }
            if (trackerItems.get(i).min28 == 1 && trackerItems.get(i).minIdx28 == selectedIndex) {
                trackerItems.get(i).minColor28 = color;
            }
            if (trackerItems.get(i).min29 == 1 && trackerItems.get(i).minIdx29 == selectedIndex) {
                trackerItems.get(i).minColor29 = color;
            }
            if (trackerItems.get(i).min30 == 1 && trackerItems.get(i).minIdx30 == selectedIndex) {
                trackerItems.get(i).minColor30 = color;
            }
            if (trackerItems.get(i).min31 == 1 && trackerItems.get(i).minIdx31 == selectedIndex) {
                trackerItems.get(i).minColor31 = color;
            }
            if (trackerItems.get(i).min32 == 1 && trackerItems.get(i).minIdx32 == selectedIndex) {
                trackerItems.get(i).minColor32 = color;
            }
            if (trackerItems.get(i).min33 == 1 && trackerItems.get(i).minIdx33 == selectedIndex) {
                trackerItems.get(i).minColor33 = color;
            }
            if (trackerItems.get(i).min34 == 1 && trackerItems.get(i).minIdx34 == selectedIndex) {
                trackerItems.get(i).minColor34 = color;
            }
            if (trackerItems.get(i).min35 == 1 && trackerItems.get(i).minIdx35 == selectedIndex) {
                trackerItems.get(i).minColor35 = color;
            }
            if (trackerItems.get(i).min36 == 1 && trackerItems.get(i).minIdx36 == selectedIndex) {
                trackerItems.get(i).minColor36 = color;
            }
            if (trackerItems.get(i).min37 == 1 && trackerItems.get(i).minIdx37 == selectedIndex) {
                trackerItems.get(i).minColor37 = color;
            }
            if (trackerItems.get(i).min38 == 1 && trackerItems.get(i).minIdx38 == selectedIndex) {
                trackerItems.get(i).minColor38 = color;
            }
            if (trackerItems.get(i).min39 == 1 && trackerItems.get(i).minIdx39 == selectedIndex) {
                trackerItems.get(i).minColor39 = color;
            }
            if (trackerItems.get(i).min40 == 1 && trackerItems.get(i).minIdx40 == selectedIndex) {
                trackerItems.get(i).minColor40 = color;
            }
            if (trackerItems.get(i).min41 == 1 && trackerItems.get(i).minIdx41 == selectedIndex) {
                trackerItems.get(i).minColor41 = color;
            }
            if (trackerItems.get(i).min42 == 1 && trackerItems.get(i).minIdx42 == selectedIndex) {
                trackerItems.get(i).minColor42 = color;
            }
            if (trackerItems.get(i).min43 == 1 && trackerItems.get(i).minIdx43 == selectedIndex) {
                trackerItems.get(i).minColor43 = color;
            }
            if (trackerItems.get(i).min44 == 1 && trackerItems.get(i).minIdx44 == selectedIndex) {
                trackerItems.get(i).minColor44 = color;
            }
            if (trackerItems.get(i).min45 == 1 && trackerItems.get(i).minIdx45 == selectedIndex) {
                trackerItems.get(i).minColor45 = color;
            }
            if (trackerItems.get(i).min46 == 1 && trackerItems.get(i).minIdx46 == selectedIndex) {
                trackerItems.get(i).minColor46 = color;
            }
            if (trackerItems.get(i).min47 == 1 && trackerItems.get(i).minIdx47 == selectedIndex) {
                trackerItems.get(i).minColor47 = color;
            }
            if (trackerItems.get(i).min48 == 1 && trackerItems.get(i).minIdx48 == selectedIndex) {
                trackerItems.get(i).minColor48 = color;
            }
            if (trackerItems.get(i).min49 == 1 && trackerItems.get(i).minIdx49 == selectedIndex) {
                trackerItems.get(i).minColor49 = color;
            }
            if (trackerItems.get(i).min50 == 1 && trackerItems.get(i).minIdx50 == selectedIndex) {
                trackerItems.get(i).minColor50 = color;
            }
            if (trackerItems.get(i).min51 == 1 && trackerItems.get(i).minIdx51 == selectedIndex) {
                trackerItems.get(i).minColor51 = color;
            }
            if (trackerItems.get(i).min52 == 1 && trackerItems.get(i).minIdx52 == selectedIndex) {
                trackerItems.get(i).minColor52 = color;
            }
            if (trackerItems.get(i).min53 == 1 && trackerItems.get(i).minIdx53 == selectedIndex) {
                trackerItems.get(i).minColor53 = color;
            }
            if (trackerItems.get(i).min54 == 1 && trackerItems.get(i).minIdx54 == selectedIndex) {
                trackerItems.get(i).minColor54 = color;
            }
            if (trackerItems.get(i).min55 == 1 && trackerItems.get(i).minIdx55 == selectedIndex) {
                trackerItems.get(i).minColor55 = color;
            }
            if (trackerItems.get(i).min56 == 1 && trackerItems.get(i).minIdx56 == selectedIndex) {
                trackerItems.get(i).minColor56 = color;
            }
            if (trackerItems.get(i).min57 == 1 && trackerItems.get(i).minIdx57 == selectedIndex) {
                trackerItems.get(i).minColor57 = color;
            }
            if (trackerItems.get(i).min58 == 1 && trackerItems.get(i).minIdx58 == selectedIndex) {
                trackerItems.get(i).minColor58 = color;
            }
            if (trackerItems.get(i).min59 == 1 && trackerItems.get(i).minIdx59 == selectedIndex) {
                trackerItems.get(i).minColor59 = color;
            }
            if (trackerItems.get(i).min60 == 1 && trackerItems.get(i).minIdx60 == selectedIndex) {
                trackerItems.get(i).minColor60 = color;
            }
        }
        // Plan records get the colour after normalizeColor, while tracker records above get the
        // argument exactly as passed. The normalized value is computed once, before the loop, so
        // every plan slot that matches receives the same string.
        String planColor = normalizeColor(color);
        for (int i = 0; i < planItems.size(); i++) {
            // Same rule as the tracker loop: the slot must be on and tagged with selectedIndex.
            // The colour assigned is the normalized planColor.
            if (planItems.get(i).min1 == 1 && planItems.get(i).minIdx1 == selectedIndex) {
                planItems.get(i).minColor1 = planColor;
            }
            if (planItems.get(i).min2 == 1 && planItems.get(i).minIdx2 == selectedIndex) {
                planItems.get(i).minColor2 = planColor;
            }
            if (planItems.get(i).min3 == 1 && planItems.get(i).minIdx3 == selectedIndex) {
                planItems.get(i).minColor3 = planColor;
            }
            if (planItems.get(i).min4 == 1 && planItems.get(i).minIdx4 == selectedIndex) {
                planItems.get(i).minColor4 = planColor;
            }
            if (planItems.get(i).min5 == 1 && planItems.get(i).minIdx5 == selectedIndex) {
                planItems.get(i).minColor5 = planColor;
            }
            if (planItems.get(i).min6 == 1 && planItems.get(i).minIdx6 == selectedIndex) {
                planItems.get(i).minColor6 = planColor;
            }
            if (planItems.get(i).min7 == 1 && planItems.get(i).minIdx7 == selectedIndex) {
                planItems.get(i).minColor7 = planColor;
            }
            if (planItems.get(i).min8 == 1 && planItems.get(i).minIdx8 == selectedIndex) {
                planItems.get(i).minColor8 = planColor;
            }
            if (planItems.get(i).min9 == 1 && planItems.get(i).minIdx9 == selectedIndex) {
                planItems.get(i).minColor9 = planColor;
            }
            if (planItems.get(i).min10 == 1 && planItems.get(i).minIdx10 == selectedIndex) {
                planItems.get(i).minColor10 = planColor;
            }
            if (planItems.get(i).min11 == 1 && planItems.get(i).minIdx11 == selectedIndex) {
                planItems.get(i).minColor11 = planColor;
            }
            if (planItems.get(i).min12 == 1 && planItems.get(i).minIdx12 == selectedIndex) {
                planItems.get(i).minColor12 = planColor;
            }
            if (planItems.get(i).min13 == 1 && planItems.get(i).minIdx13 == selectedIndex) {
                planItems.get(i).minColor13 = planColor;
            }
            if (planItems.get(i).min14 == 1 && planItems.get(i).minIdx14 == selectedIndex) {
                planItems.get(i).minColor14 = planColor;
            }
            if (planItems.get(i).min15 == 1 && planItems.get(i).minIdx15 == selectedIndex) {
                planItems.get(i).minColor15 = planColor;
            }
            if (planItems.get(i).min16 == 1 && planItems.get(i).minIdx16 == selectedIndex) {
                planItems.get(i).minColor16 = planColor;
            }
            if (planItems.get(i).min17 == 1 && planItems.get(i).minIdx17 == selectedIndex) {
                planItems.get(i).minColor17 = planColor;
            }
            if (planItems.get(i).min18 == 1 && planItems.get(i).minIdx18 == selectedIndex) {
                planItems.get(i).minColor18 = planColor;
            }
            if (planItems.get(i).min19 == 1 && planItems.get(i).minIdx19 == selectedIndex) {
                planItems.get(i).minColor19 = planColor;
            }
            if (planItems.get(i).min20 == 1 && planItems.get(i).minIdx20 == selectedIndex) {
                planItems.get(i).minColor20 = planColor;
            }
            if (planItems.get(i).min21 == 1 && planItems.get(i).minIdx21 == selectedIndex) {
                planItems.get(i).minColor21 = planColor;
            }
            if (planItems.get(i).min22 == 1 && planItems.get(i).minIdx22 == selectedIndex) {
                planItems.get(i).minColor22 = planColor;
            }
            if (planItems.get(i).min23 == 1 && planItems.get(i).minIdx23 == selectedIndex) {
                planItems.get(i).minColor23 = planColor;
            }
            if (planItems.get(i).min24 == 1 && planItems.get(i).minIdx24 == selectedIndex) {
                planItems.get(i).minColor24 = planColor;
            }
            if (planItems.get(i).min25 == 1 && planItems.get(i).minIdx25 == selectedIndex) {
                planItems.get(i).minColor25 = planColor;
            }
            if (planItems.get(i).min26 == 1 && planItems.get(i).minIdx26 == selectedIndex) {
                planItems.get(i).minColor26 = planColor;
            }
            if (planItems.get(i).min27 == 1 && planItems.get(i).minIdx27 == selectedIndex) {
                planItems.get(i).minColor27 = planColor;
            }
            if (planItems.get(i).min28 == 1 && planItems.get(i).minIdx28 == selectedIndex) {
                planItems.get(i).minColor28 = planColor;
            }
            if (planItems.get(i).min29 == 1 && planItems.get(i).minIdx29 == selectedIndex) {
                planItems.get(i).minColor29 = planColor;
            }
            if (planItems.get(i).min30 == 1 && planItems.get(i).minIdx30 == selectedIndex) {
                planItems.get(i).minColor30 = planColor;
            }
            if (planItems.get(i).min31 == 1 && planItems.get(i).minIdx31 == selectedIndex) {
                planItems.get(i).minColor31 = planColor;
            }
            if (planItems.get(i).min32 == 1 && planItems.get(i).minIdx32 == selectedIndex) {
                planItems.get(i).minColor32 = planColor;
            }
            if (planItems.get(i).min33 == 1 && planItems.get(i).minIdx33 == selectedIndex) {
                planItems.get(i).minColor33 = planColor;
            }
            if (planItems.get(i).min34 == 1 && planItems.get(i).minIdx34 == selectedIndex) {
                planItems.get(i).minColor34 = planColor;
            }
            if (planItems.get(i).min35 == 1 && planItems.get(i).minIdx35 == selectedIndex) {
                planItems.get(i).minColor35 = planColor;
            }
            if (planItems.get(i).min36 == 1 && planItems.get(i).minIdx36 == selectedIndex) {
                planItems.get(i).minColor36 = planColor;
            }
            if (planItems.get(i).min37 == 1 && planItems.get(i).minIdx37 == selectedIndex) {
                planItems.get(i).minColor37 = planColor;
            }
            if (planItems.get(i).min38 == 1 && planItems.get(i).minIdx38 == selectedIndex) {
                planItems.get(i).minColor38 = planColor;
            }
            if (planItems.get(i).min39 == 1 && planItems.get(i).minIdx39 == selectedIndex) {
                planItems.get(i).minColor39 = planColor;
            }
            if (planItems.get(i).min40 == 1 && planItems.get(i).minIdx40 == selectedIndex) {
                planItems.get(i).minColor40 = planColor;
            }
            if (planItems.get(i).min41 == 1 && planItems.get(i).minIdx41 == selectedIndex) {
                planItems.get(i).minColor41 = planColor;
            }
            if (planItems.get(i).min42 == 1 && planItems.get(i).minIdx42 == selectedIndex) {
                planItems.get(i).minColor42 = planColor;
            }
            if (planItems.get(i).min43 == 1 && planItems.get(i).minIdx43 == selectedIndex) {
                planItems.get(i).minColor43 = planColor;
            }
            if (planItems.get(i).min44 == 1 && planItems.get(i).minIdx44 == selectedIndex) {
                planItems.get(i).minColor44 = planColor;
            }
            if (planItems.get(i).min45 == 1 && planItems.get(i).minIdx45 == selectedIndex) {
                planItems.get(i).minColor45 = planColor;
            }
            if (planItems.get(i).min46 == 1 && planItems.get(i).minIdx46 == selectedIndex) {
                planItems.get(i).minColor46 = planColor;
            }
            if (planItems.get(i).min47 == 1 && planItems.get(i).minIdx47 == selectedIndex) {
                planItems.get(i).minColor47 = planColor;
            }
            if (planItems.get(i).min48 == 1 && planItems.get(i).minIdx48 == selectedIndex) {
                planItems.get(i).minColor48 = planColor;
            }
            if (planItems.get(i).min49 == 1 && planItems.get(i).minIdx49 == selectedIndex) {
                planItems.get(i).minColor49 = planColor;
            }
            if (planItems.get(i).min50 == 1 && planItems.get(i).minIdx50 == selectedIndex) {
                planItems.get(i).minColor50 = planColor;
            }
            if (planItems.get(i).min51 == 1 && planItems.get(i).minIdx51 == selectedIndex) {
                planItems.get(i).minColor51 = planColor;
            }
            if (planItems.get(i).min52 == 1 && planItems.get(i).minIdx52 == selectedIndex) {
                planItems.get(i).minColor52 = planColor;
            }
            if (planItems.get(i).min53 == 1 && planItems.get(i).minIdx53 == selectedIndex) {
                planItems.get(i).minColor53 = planColor;
            }
            if (planItems.get(i).min54 == 1 && planItems.get(i).minIdx54 == selectedIndex) {
                planItems.get(i).minColor54 = planColor;
            }
            if (planItems.get(i).min55 == 1 && planItems.get(i).minIdx55 == selectedIndex) {
                planItems.get(i).minColor55 = planColor;
            }
            if (planItems.get(i).min56 == 1 && planItems.get(i).minIdx56 == selectedIndex) {
                planItems.get(i).minColor56 = planColor;
            }
            if (planItems.get(i).min57 == 1 && planItems.get(i).minIdx57 == selectedIndex) {
                planItems.get(i).minColor57 = planColor;
            }
            if (planItems.get(i).min58 == 1 && planItems.get(i).minIdx58 == selectedIndex) {
                planItems.get(i).minColor58 = planColor;
            }
            if (planItems.get(i).min59 == 1 && planItems.get(i).minIdx59 == selectedIndex) {
                planItems.get(i).minColor59 = planColor;
            }
            if (planItems.get(i).min60 == 1 && planItems.get(i).minIdx60 == selectedIndex) {
                planItems.get(i).minColor60 = planColor;
            }
        }
    }

    /**
     * Rebuilds the tracker labels from two "hours:minutes" strings: the selected total from
     * getSelectedTotalTime() and the overall total from getTotalTime(). Each is turned into a
     * short form: "0:45" becomes "45m", "2:0" becomes "2h", and "1:30" becomes "1h 30m". Every
     * exception from a getter or from formatting is caught and dropped. The string then keeps
     * whatever it held when the exception was thrown, which is "" if the getter itself failed.
     */
    public final void updateTrackerTime() {
        String selectedTotalTime = "";
        try {
            selectedTotalTime = getSelectedTotalTime();
            try {
                // Only the exact text "0" counts as zero here. The result is passed through
                // ReminderUtils.nvl before the comparison, and a zero selected total is shown as
                // "0m".
                if (!ReminderUtils.nvl(selectedTotalTime).equals("0")) {
                    String[] selectedTotalTimeArr = selectedTotalTime.split("[:]");
                    // Only a value that splits into exactly two parts is reformatted. Anything
                    // else, such as "45" or "1:2:3", is left as the getter returned it. Both parts
                    // are compared as text, so "00" is not treated as zero, and the digits are
                    // printed exactly as they came.
                    if (selectedTotalTimeArr.length == 2) {
                        // The hours test goes through nvl, but the minutes test below compares the
                        // raw piece. With no zero hours and no zero minutes, the two parts are
                        // joined with a space, e.g. "3:5" becomes "3h 5m".
                        if (ReminderUtils.nvl(selectedTotalTimeArr[0]).equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[1] + "m";
                        } else if (selectedTotalTimeArr[1].equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h";
                        } else {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h" + " " + selectedTotalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero is shown as "0m" rather than hidden, so the label always carries a
                    // value.
                    selectedTotalTime = "0m";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        String totalTime = "";
        try {
            totalTime = getTotalTime();
            try {
                // A zero overall total is shown as "" rather than "0m". The check at 438 depends
                // on this empty string to fall back to the title.
                if (!ReminderUtils.nvl(totalTime).equals("0")) {
                    // The pieces come from a second getTotalTime() call, not from the value tested
                    // just above. Whatever that call returns is what gets formatted.
                    String[] totalTimeArr = getTotalTime().split("[:]");
                    if (totalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(totalTimeArr[0]).equals("0")) {
                            totalTime = totalTimeArr[1] + "m";
                        } else if (totalTimeArr[1].equals("0")) {
                            totalTime = totalTimeArr[0] + "h";
                        } else {
                            totalTime = totalTimeArr[0] + "h" + " " + totalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero becomes the empty string, marking "no overall total" for the check
                    // below.
                    totalTime = "";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        // The plain title is shown only when nothing is selected ("0m") and the overall total is
        // the empty string. These are the two values the zero branches above produce. If a getter
        // throws, the selected string stays "", which does not match "0m", so the else branch runs
        // with an empty label.
        if (selectedTotalTime.equals("0m") && totalTime.equals("")) {
            tv_title.setText(getResources().getString(R.string.time_tracker));
            tv_total.setVisibility(View.GONE);
        } else {
            // When the selected and overall totals read the same, only tv_title is shown,
            // because a second line would repeat it. For example, selected "1h 30m" with total "1h
            // 30m" shows one line. Selected "30m" with total "1h 30m" also shows tv_total,
            // reading "<time_tracker> <time_tracker_total>: 1h 30m". If the overall total is ""
            // but the selected total is not "0m", tv_total is still shown, with nothing after the
            // colon.
            if (ReminderUtils.nvl(totalTime).equals(selectedTotalTime)) {
                tv_title.setText(selectedTotalTime);
                tv_total.setVisibility(View.GONE);
            } else {
                tv_title.setText(selectedTotalTime);
                // The label text is assembled from two string resources plus the formatted overall
                // total.
                tv_total.setText(getResources().getString(R.string.time_tracker) + " " + getResources().getString(R.string.time_tracker_total) + ": " + totalTime);
                tv_total.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * This is the plan counterpart of updateTrackerTime. It formats getTotalTime2() as the
     * selected total and getAllTotalTime() as the overall total, and uses R.string.time_plan as
     * the title and label prefix. The parsing rules are the same: "0:45" becomes "45m", "2:0"
     * becomes "2h", "1:30" becomes "1h 30m". Exceptions are dropped in the same way.
     */
    public final void updatePlanTime() {
        String selectedTotalTime = "";
        try {
            selectedTotalTime = getTotalTime2();
            try {
                // Only the exact text "0" counts as zero, and a zero selected plan total is shown
                // as "0m".
                if (!ReminderUtils.nvl(selectedTotalTime).equals("0")) {
                    String[] selectedTotalTimeArr = selectedTotalTime.split("[:]");
                    // Only a two-part "hours:minutes" value is reformatted, and any other shape is
                    // shown unchanged. Zero is detected by exact text only, so "00" is printed as
                    // given.
                    if (selectedTotalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(selectedTotalTimeArr[0]).equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[1] + "m";
                        } else if (selectedTotalTimeArr[1].equals("0")) {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h";
                        } else {
                            selectedTotalTime = selectedTotalTimeArr[0] + "h" + " " + selectedTotalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero is shown as "0m" rather than hidden.
                    selectedTotalTime = "0m";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        String totalTime = "";
        try {
            totalTime = getAllTotalTime();
            try {
                // A zero overall plan total becomes "", which is what the title check at 497
                // expects.
                if (!ReminderUtils.nvl(totalTime).equals("0")) {
                    // The pieces come from a second getAllTotalTime() call, not from the value
                    // tested just above. Whatever that call returns is what gets formatted.
                    String[] totalTimeArr = getAllTotalTime().split("[:]");
                    if (totalTimeArr.length == 2) {
                        if (ReminderUtils.nvl(totalTimeArr[0]).equals("0")) {
                            totalTime = totalTimeArr[1] + "m";
                        } else if (totalTimeArr[1].equals("0")) {
                            totalTime = totalTimeArr[0] + "h";
                        } else {
                            totalTime = totalTimeArr[0] + "h" + " " + totalTimeArr[1] + "m";
                        }
                    }
                } else {
                    // Zero becomes the empty string, marking "no overall plan total".
                    totalTime = "";
                }
            } catch(Exception e) {}
        } catch(Exception e) {}

        // The plan title is shown alone only for "0m" selected together with an empty overall
        // total.
        if (selectedTotalTime.equals("0m") && totalTime.equals("")) {
            tv_title.setText(getResources().getString(R.string.time_plan));
            tv_total.setVisibility(View.GONE);
        } else {
            // Equal selected and overall totals show a single line. If they differ, tv_total also
            // appears, e.g. "<time_plan> <time_tracker_total>: 2h".
            if (ReminderUtils.nvl(totalTime).equals(selectedTotalTime)) {
                tv_title.setText(selectedTotalTime);
                tv_total.setVisibility(View.GONE);
            } else {
                tv_title.setText(selectedTotalTime);
                // The label text is built the same way as the tracker label, but with the plan
                // title resource as its first part.
                tv_total.setText(getResources().getString(R.string.time_plan) + " " + getResources().getString(R.string.time_tracker_total) + ": " + totalTime);
                tv_total.setVisibility(View.VISIBLE);
            }
        }

    }


/**
 * Keeps rows of per-minute values, colours and indices in trackerItems and saves them through
 * dbHelper as delimited strings, together with a total time and a chosen colour.
 */



    /**
     * Joins the minute values, colours and indices of every row into "," separated lists
     * (rows separated by "|") and stores them together with the selected colour.
     */
    public final void saveTimeTable() {
        // All three strings accumulate across rows. Value and index rows end without a trailing
        // comma, and colour rows end with one.
        String value = "";
        String color = "", index = "";
        int i = 0;

        for (i = 0; i < trackerItems.size(); i++) {
            // A "|" is added only once something has been written, so the first row has no leading
            // separator. Each row adds 60 entries, so every later row is preceded by one. Two rows
            // give "a1,...,a60|b1,...,b60". With no rows, all three strings stay "".
            if (!ReminderUtils.nvl(value).equals("")) value = LogUtil.concat(value, "|");
            if (!ReminderUtils.nvl(color).equals(""))
                color = LogUtil.concat(color, "|");
            if (!ReminderUtils.nvl(index).equals(""))
                index = LogUtil.concat(index, "|");

            // The calls read from the inside out. The innermost builder wraps the text so far, and
            // min1 is appended first. The outermost call appends min59, so the minutes land in
            // order from min1 to min60. Each of min1 to min59 is followed by ",", while min60 is
            // appended bare. A row therefore holds 60 entries and 59 commas, for example
            // "5,0,...,0,12".
            value = LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(value),
                    trackerItems.get(i).min1, ",")), trackerItems.get(i).min2, ",")), trackerItems.get(i).min3, ",")), trackerItems.get(i).min4, ",")),
                    trackerItems.get(i).min5, ",")), trackerItems.get(i).min6, ",")), trackerItems.get(i).min7, ",")), trackerItems.get(i).min8, ",")),
                    trackerItems.get(i).min9, ",")), trackerItems.get(i).min10, ",")), trackerItems.get(i).min11, ",")), trackerItems.get(i).min12, ",")),
                    trackerItems.get(i).min13, ",")), trackerItems.get(i).min14, ",")), trackerItems.get(i).min15, ",")), trackerItems.get(i).min16, ",")),
                    trackerItems.get(i).min17, ",")), trackerItems.get(i).min18, ",")), trackerItems.get(i).min19, ",")), trackerItems.get(i).min20, ",")),
                    trackerItems.get(i).min21, ",")), trackerItems.get(i).min22, ",")), trackerItems.get(i).min23, ",")), trackerItems.get(i).min24, ",")),
                    trackerItems.get(i).min25, ",")), trackerItems.get(i).min26, ",")), trackerItems.get(i).min27, ",")), trackerItems.get(i).min28, ",")),
                    trackerItems.get(i).min29, ",")), trackerItems.get(i).min30, ",")), trackerItems.get(i).min31, ",")), trackerItems.get(i).min32, ",")),
                    trackerItems.get(i).min33, ",")), trackerItems.get(i).min34, ",")), trackerItems.get(i).min35, ",")), trackerItems.get(i).min36, ",")),
                    trackerItems.get(i).min37, ",")), trackerItems.get(i).min38, ",")), trackerItems.get(i).min39, ",")), trackerItems.get(i).min40, ",")),
                    trackerItems.get(i).min41, ",")), trackerItems.get(i).min42, ",")), trackerItems.get(i).min43, ",")), trackerItems.get(i).min44, ",")),
                    trackerItems.get(i).min45, ",")), trackerItems.get(i).min46, ",")), trackerItems.get(i).min47, ",")), trackerItems.get(i).min48, ",")),
                    trackerItems.get(i).min49, ",")), trackerItems.get(i).min50, ",")), trackerItems.get(i).min51, ",")), trackerItems.get(i).min52, ",")),
                    trackerItems.get(i).min53, ",")), trackerItems.get(i).min54, ",")), trackerItems.get(i).min55, ",")), trackerItems.get(i).min56, ",")),
                    trackerItems.get(i).min57, ",")), trackerItems.get(i).min58, ",")), trackerItems.get(i).min59, ","))
                    .append(trackerItems.get(i).min60).toString();

            // Every colour entry ends with ",", whether it is filled or not. Each colour row
            // therefore has 60 entries and ends in a comma before the next "|", unlike the value
            // and index rows.
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor1).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor1, ",");
            } else {
                // A blank colour still takes its slot as "0". This keeps 60 entries per row, so
                // the n-th colour stays aligned with the n-th minute and index.
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor2).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor2, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor3).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor3, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor4).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor4, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor5).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor5, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor6).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor6, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor7).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor7, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor8).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor8, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor9).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor9, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor10).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor10, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor11).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor11, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor12).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor12, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor13).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor13, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor14).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor14, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor15).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor15, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor16).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor16, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor17).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor17, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor18).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor18, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor19).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor19, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor20).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor20, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor21).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor21, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor22).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor22, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor23).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor23, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor24).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor24, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor25).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor25, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor26).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor26, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor27).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor27, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor28).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor28, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor29).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor29, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor30).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor30, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor31).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor31, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor32).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor32, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor33).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor33, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor34).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor34, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor35).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor35, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor36).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor36, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor37).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor37, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor38).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor38, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor39).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor39, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor40).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor40, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor41).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor41, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor42).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor42, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor43).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor43, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor44).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor44, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor45).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor45, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor46).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor46, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor47).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor47, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor48).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor48, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor49).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor49, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor50).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor50, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor51).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor51, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor52).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor52, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor53).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor53, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor54).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor54, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor55).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor55, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor56).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor56, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor57).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor57, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor58).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor58, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor59).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor59, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }
            if (!ReminderUtils.nvl(trackerItems.get(i).minColor60).equals("")) {
                color = LogUtil.appendString(LogUtil.newBuilder(color), trackerItems.get(i).minColor60, ",");
            } else {
                color = LogUtil.concat(color, "0,");
            }

            // This list is built the same way as the minute list, from minIdx1 to minIdx60 with no
            // comma after the last. The n-th entry here lines up with the n-th entry of the minute
            // list.
            index = LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(LogUtil.newBuilder(LogUtil.appendInt(
                    LogUtil.newBuilder(index),
                    trackerItems.get(i).minIdx1, ",")), trackerItems.get(i).minIdx2, ",")), trackerItems.get(i).minIdx3, ",")), trackerItems.get(i).minIdx4, ",")),
                    trackerItems.get(i).minIdx5, ",")), trackerItems.get(i).minIdx6, ",")), trackerItems.get(i).minIdx7, ",")), trackerItems.get(i).minIdx8, ",")),
                    trackerItems.get(i).minIdx9, ",")), trackerItems.get(i).minIdx10, ",")), trackerItems.get(i).minIdx11, ",")), trackerItems.get(i).minIdx12, ",")),
                    trackerItems.get(i).minIdx13, ",")), trackerItems.get(i).minIdx14, ",")), trackerItems.get(i).minIdx15, ",")), trackerItems.get(i).minIdx16, ",")),
                    trackerItems.get(i).minIdx17, ",")), trackerItems.get(i).minIdx18, ",")), trackerItems.get(i).minIdx19, ",")), trackerItems.get(i).minIdx20, ",")),
                    trackerItems.get(i).minIdx21, ",")), trackerItems.get(i).minIdx22, ",")), trackerItems.get(i).minIdx23, ",")), trackerItems.get(i).minIdx24, ",")),
                    trackerItems.get(i).minIdx25, ",")), trackerItems.get(i).minIdx26, ",")), trackerItems.get(i).minIdx27, ",")), trackerItems.get(i).minIdx28, ",")),
                    trackerItems.get(i).minIdx29, ",")), trackerItems.get(i).minIdx30, ",")), trackerItems.get(i).minIdx31, ",")), trackerItems.get(i).minIdx32, ",")),
                    trackerItems.get(i).minIdx33, ",")), trackerItems.get(i).minIdx34, ",")), trackerItems.get(i).minIdx35, ",")), trackerItems.get(i).minIdx36, ",")),
                    trackerItems.get(i).minIdx37, ",")), trackerItems.get(i).minIdx38, ",")), trackerItems.get(i).minIdx39, ",")), trackerItems.get(i).minIdx40, ",")),
                    trackerItems.get(i).minIdx41, ",")), trackerItems.get(i).minIdx42, ",")), trackerItems.get(i).minIdx43, ",")), trackerItems.get(i).minIdx44, ",")),
                    trackerItems.get(i).minIdx45, ",")), trackerItems.get(i).minIdx46, ",")), trackerItems.get(i).minIdx47, ",")), trackerItems.get(i).minIdx48, ",")),
                    trackerItems.get(i).minIdx49, ",")), trackerItems.get(i).minIdx50, ",")), trackerItems.get(i).minIdx51, ",")), trackerItems.get(i).minIdx52, ",")),
                    trackerItems.get(i).minIdx53, ",")), trackerItems.get(i).minIdx54, ",")), trackerItems.get(i).minIdx55, ",")), trackerItems.get(i).minIdx56, ",")),
                    trackerItems.get(i).minIdx57, ",")), trackerItems.get(i).minIdx58, ",")), trackerItems.get(i).minIdx59, ","))
                    .append(trackerItems.get(i).minIdx60).toString();

        }
        // A total of "" or "0" is stored as "". A table with no time counted clears the stored
        // total instead of saving a zero.
        String selectedTotal = getSelectedTotalTime();
        if (ReminderUtils.nvl(getSelectedTotalTime()).equals("")
                || ReminderUtils.nvl(getSelectedTotalTime()).equals("0"))
            selectedTotal = "";
        dbHelper.updateTimeTrackerTime(selectedIndex, selectedTotal);
        // A new record is inserted only when no plan is held and the total is non-empty, so a save
        // with no time never creates a record. An existing record is still updated in the else
        // branch, even when the total has dropped to "".
        if (planInfo == null) {
            if (!ReminderUtils.nvl(selectedTotal).equals("")) {
                // Keeping the new record in planInfo makes the next save take the update branch
                // instead of inserting a second record.
                planInfo = new PhotoItem();
                // The new record is tagged "TIME_TRACKER" in data1 and data2, keyed by
                // selectedIndex in data3 and by date in data4. data5 to data7 take the value,
                // index and colour lists in that order, the same slots the update branch rewrites.
                planInfo.data1 = "TIME_TRACKER";
                planInfo.data2 = "TIME_TRACKER";
                planInfo.data3 = selectedIndex + "";
                planInfo.data4 = date;
                planInfo.data5 = value;
                planInfo.data6 = index;
                planInfo.data7 = color;
                dbHelper.setMultiInfo3(planInfo);
            }
        } else {
            // Only the three lists are replaced. data1 to data4 keep whatever the held record
            // already contains, so a changed date or selectedIndex is not written here.
            planInfo.data5 = value;
            planInfo.data6 = index;
            planInfo.data7 = color;
            dbHelper.updateTimeTracker(planInfo);
        }
        // The total and the plan record have already been written by this point. A failure while
        // saving the colour leaves them in place.
        try {
            String background = "";
            // The colour record is looked up by schIdx, while the total and plan use
            // selectedIndex.
            PhotoItem tracker = dbHelper.getTimeTrackerColor(schIdx + "");
            // With no colour record for this schIdx, one is inserted, tagged "TIME_TRACKER" and
            // "TIME_TRACKER_COLOR", with schIdx in data3 and the colour in data4.
            if (tracker == null) {
                tracker = new PhotoItem();
                tracker.data1 = "TIME_TRACKER";
                tracker.data2 = "TIME_TRACKER_COLOR";
                tracker.data3 = schIdx + "";
                tracker.data4 = selectedColor;
                dbHelper.setMultiInfo3(tracker);

            } else {
                // The stored data3 is passed back unchanged, so only the colour is replaced. The
                // background argument is always "" from this method.
                dbHelper.updateTimeTrackerColor(tracker.idx, tracker.data3, selectedColor, background);
            }
        } catch (Exception e) {
        }
    }


/**
 * Keeps two lists of MinuteRecord rows, each row carrying 60 numbered slots. A slot is a flag, an
 * owner index and a color. selectedIndex chooses which owner's slots clearSelectedMinute frees.
 */

    // Frees every minute slot that is assigned to the selected index, in both lists.
    public final void clearSelectedMinute() {
        // Records are changed in place, not replaced, so any other reference to the same
        // MinuteRecord objects sees the freed slots at once. The size is read once before the
        // loop; nothing here adds or removes records, so that bound stays valid for the whole
        // pass.
        for (int i = 0, j = trackerItems.size(); i < j; i++) {
            // The min1 == 1 test is what tells a taken slot from a free one. A freed slot has
            // minIdx1 reset to 0, so when selectedIndex is 0 the index comparison alone would also
            // match every free slot. Each of the 60 blocks below repeats this guard for its own
            // slot number.
            if (trackerItems.get(i).min1 == 1 && trackerItems.get(i).minIdx1 == selectedIndex) {
                // A slot is reset as a triple: flag to 0, owner index to 0 and color to "0". If
                // one of the three is left behind, the slot can read as free in one field while
                // still holding another owner's index or color in the others.
                trackerItems.get(i).min1 = 0;
                trackerItems.get(i).minIdx1 = 0;
                trackerItems.get(i).minColor1 = "0";
            }
            if (trackerItems.get(i).min2 == 1 && trackerItems.get(i).minIdx2 == selectedIndex) {
                trackerItems.get(i).min2 = 0;
                trackerItems.get(i).minIdx2 = 0;
                trackerItems.get(i).minColor2 = "0";
            }
            if (trackerItems.get(i).min3 == 1 && trackerItems.get(i).minIdx3 == selectedIndex) {
                trackerItems.get(i).min3 = 0;
                trackerItems.get(i).minIdx3 = 0;
                trackerItems.get(i).minColor3 = "0";
            }
            if (trackerItems.get(i).min4 == 1 && trackerItems.get(i).minIdx4 == selectedIndex) {
                trackerItems.get(i).min4 = 0;
                trackerItems.get(i).minIdx4 = 0;
                trackerItems.get(i).minColor4 = "0";
            }
            if (trackerItems.get(i).min5 == 1 && trackerItems.get(i).minIdx5 == selectedIndex) {
                trackerItems.get(i).min5 = 0;
                trackerItems.get(i).minIdx5 = 0;
                trackerItems.get(i).minColor5 = "0";
            }
            if (trackerItems.get(i).min6 == 1 && trackerItems.get(i).minIdx6 == selectedIndex) {
                trackerItems.get(i).min6 = 0;
                trackerItems.get(i).minIdx6 = 0;
                trackerItems.get(i).minColor6 = "0";
            }
            if (trackerItems.get(i).min7 == 1 && trackerItems.get(i).minIdx7 == selectedIndex) {
                trackerItems.get(i).min7 = 0;
                trackerItems.get(i).minIdx7 = 0;
                trackerItems.get(i).minColor7 = "0";
            }
            if (trackerItems.get(i).min8 == 1 && trackerItems.get(i).minIdx8 == selectedIndex) {
                trackerItems.get(i).min8 = 0;
                trackerItems.get(i).minIdx8 = 0;
                trackerItems.get(i).minColor8 = "0";
            }
            if (trackerItems.get(i).min9 == 1 && trackerItems.get(i).minIdx9 == selectedIndex) {
                trackerItems.get(i).min9 = 0;
                trackerItems.get(i).minIdx9 = 0;
                trackerItems.get(i).minColor9 = "0";
            }
            if (trackerItems.get(i).min10 == 1 && trackerItems.get(i).minIdx10 == selectedIndex) {
                trackerItems.get(i).min10 = 0;
                trackerItems.get(i).minIdx10 = 0;
                trackerItems.get(i).minColor10 = "0";
            }
            if (trackerItems.get(i).min11 == 1 && trackerItems.get(i).minIdx11 == selectedIndex) {
                trackerItems.get(i).min11 = 0;
                trackerItems.get(i).minIdx11 = 0;
                trackerItems.get(i).minColor11 = "0";
            }
            if (trackerItems.get(i).min12 == 1 && trackerItems.get(i).minIdx12 == selectedIndex) {
                trackerItems.get(i).min12 = 0;
                trackerItems.get(i).minIdx12 = 0;
                trackerItems.get(i).minColor12 = "0";
            }
            if (trackerItems.get(i).min13 == 1 && trackerItems.get(i).minIdx13 == selectedIndex) {
                trackerItems.get(i).min13 = 0;
                trackerItems.get(i).minIdx13 = 0;
                trackerItems.get(i).minColor13 = "0";
            }
            if (trackerItems.get(i).min14 == 1 && trackerItems.get(i).minIdx14 == selectedIndex) {
                trackerItems.get(i).min14 = 0;
                trackerItems.get(i).minIdx14 = 0;
                trackerItems.get(i).minColor14 = "0";
            }
            if (trackerItems.get(i).min15 == 1 && trackerItems.get(i).minIdx15 == selectedIndex) {
                trackerItems.get(i).min15 = 0;
                trackerItems.get(i).minIdx15 = 0;
                trackerItems.get(i).minColor15 = "0";
            }
            if (trackerItems.get(i).min16 == 1 && trackerItems.get(i).minIdx16 == selectedIndex) {
                trackerItems.get(i).min16 = 0;
                trackerItems.get(i).minIdx16 = 0;
                trackerItems.get(i).minColor16 = "0";
            }
            if (trackerItems.get(i).min17 == 1 && trackerItems.get(i).minIdx17 == selectedIndex) {
                trackerItems.get(i).min17 = 0;
                trackerItems.get(i).minIdx17 = 0;
                trackerItems.get(i).minColor17 = "0";
            }
            if (trackerItems.get(i).min18 == 1 && trackerItems.get(i).minIdx18 == selectedIndex) {
                trackerItems.get(i).min18 = 0;
                trackerItems.get(i).minIdx18 = 0;
                trackerItems.get(i).minColor18 = "0";
            }
            if (trackerItems.get(i).min19 == 1 && trackerItems.get(i).minIdx19 == selectedIndex) {
                trackerItems.get(i).min19 = 0;
                trackerItems.get(i).minIdx19 = 0;
                trackerItems.get(i).minColor19 = "0";
            }
            if (trackerItems.get(i).min20 == 1 && trackerItems.get(i).minIdx20 == selectedIndex) {
                trackerItems.get(i).min20 = 0;
                trackerItems.get(i).minIdx20 = 0;
                trackerItems.get(i).minColor20 = "0";
            }
            if (trackerItems.get(i).min21 == 1 && trackerItems.get(i).minIdx21 == selectedIndex) {
                trackerItems.get(i).min21 = 0;
                trackerItems.get(i).minIdx21 = 0;
                trackerItems.get(i).minColor21 = "0";
            }
            if (trackerItems.get(i).min22 == 1 && trackerItems.get(i).minIdx22 == selectedIndex) {
                trackerItems.get(i).min22 = 0;
                trackerItems.get(i).minIdx22 = 0;
                trackerItems.get(i).minColor22 = "0";
            }
            if (trackerItems.get(i).min23 == 1 && trackerItems.get(i).minIdx23 == selectedIndex) {
                trackerItems.get(i).min23 = 0;
                trackerItems.get(i).minIdx23 = 0;
                trackerItems.get(i).minColor23 = "0";
            }
            if (trackerItems.get(i).min24 == 1 && trackerItems.get(i).minIdx24 == selectedIndex) {
                trackerItems.get(i).min24 = 0;
                trackerItems.get(i).minIdx24 = 0;
                trackerItems.get(i).minColor24 = "0";
            }
            if (trackerItems.get(i).min25 == 1 && trackerItems.get(i).minIdx25 == selectedIndex) {
                trackerItems.get(i).min25 = 0;
                trackerItems.get(i).minIdx25 = 0;
                trackerItems.get(i).minColor25 = "0";
            }
            if (trackerItems.get(i).min26 == 1 && trackerItems.get(i).minIdx26 == selectedIndex) {
                trackerItems.get(i).min26 = 0;
                trackerItems.get(i).minIdx26 = 0;
                trackerItems.get(i).minColor26 = "0";
            }
            if (trackerItems.get(i).min27 == 1 && trackerItems.get(i).minIdx27 == selectedIndex) {
                trackerItems.get(i).min27 = 0;
                trackerItems.get(i).minIdx27 = 0;
                trackerItems.get(i).minColor27 = "0";
            }
            if (trackerItems.get(i).min28 == 1 && trackerItems.get(i).minIdx28 == selectedIndex) {
                trackerItems.get(i).min28 = 0;
                trackerItems.get(i).minIdx28 = 0;
                trackerItems.get(i).minColor28 = "0";
            }
            if (trackerItems.get(i).min29 == 1 && trackerItems.get(i).minIdx29 == selectedIndex) {
                trackerItems.get(i).min29 = 0;
                trackerItems.get(i).minIdx29 = 0;
                trackerItems.get(i).minColor29 = "0";
            }
            if (trackerItems.get(i).min30 == 1 && trackerItems.get(i).minIdx30 == selectedIndex) {
                trackerItems.get(i).min30 = 0;
                trackerItems.get(i).minIdx30 = 0;
                trackerItems.get(i).minColor30 = "0";
            }
            if (trackerItems.get(i).min31 == 1 && trackerItems.get(i).minIdx31 == selectedIndex) {
                trackerItems.get(i).min31 = 0;
                trackerItems.get(i).minIdx31 = 0;
                trackerItems.get(i).minColor31 = "0";
            }
            if (trackerItems.get(i).min32 == 1 && trackerItems.get(i).minIdx32 == selectedIndex) {
                trackerItems.get(i).min32 = 0;
                trackerItems.get(i).minIdx32 = 0;
                trackerItems.get(i).minColor32 = "0";
            }
            if (trackerItems.get(i).min33 == 1 && trackerItems.get(i).minIdx33 == selectedIndex) {
                trackerItems.get(i).min33 = 0;
                trackerItems.get(i).minIdx33 = 0;
                trackerItems.get(i).minColor33 = "0";
            }
            if (trackerItems.get(i).min34 == 1 && trackerItems.get(i).minIdx34 == selectedIndex) {
                trackerItems.get(i).min34 = 0;
                trackerItems.get(i).minIdx34 = 0;
                trackerItems.get(i).minColor34 = "0";
            }
            if (trackerItems.get(i).min35 == 1 && trackerItems.get(i).minIdx35 == selectedIndex) {
                trackerItems.get(i).min35 = 0;
                trackerItems.get(i).minIdx35 = 0;
                trackerItems.get(i).minColor35 = "0";
            }
            if (trackerItems.get(i).min36 == 1 && trackerItems.get(i).minIdx36 == selectedIndex) {
                trackerItems.get(i).min36 = 0;
                trackerItems.get(i).minIdx36 = 0;
                trackerItems.get(i).minColor36 = "0";
            }
            if (trackerItems.get(i).min37 == 1 && trackerItems.get(i).minIdx37 == selectedIndex) {
                trackerItems.get(i).min37 = 0;
                trackerItems.get(i).minIdx37 = 0;
                trackerItems.get(i).minColor37 = "0";
            }
            if (trackerItems.get(i).min38 == 1 && trackerItems.get(i).minIdx38 == selectedIndex) {
                trackerItems.get(i).min38 = 0;
                trackerItems.get(i).minIdx38 = 0;
                trackerItems.get(i).minColor38 = "0";
            }
            if (trackerItems.get(i).min39 == 1 && trackerItems.get(i).minIdx39 == selectedIndex) {
                trackerItems.get(i).min39 = 0;
                trackerItems.get(i).minIdx39 = 0;
                trackerItems.get(i).minColor39 = "0";
            }
            if (trackerItems.get(i).min40 == 1 && trackerItems.get(i).minIdx40 == selectedIndex) {
                trackerItems.get(i).min40 = 0;
                trackerItems.get(i).minIdx40 = 0;
                trackerItems.get(i).minColor40 = "0";
            }
            if (trackerItems.get(i).min41 == 1 && trackerItems.get(i).minIdx41 == selectedIndex) {
                trackerItems.get(i).min41 = 0;
                trackerItems.get(i).minIdx41 = 0;
                trackerItems.get(i).minColor41 = "0";
            }
            if (trackerItems.get(i).min42 == 1 && trackerItems.get(i).minIdx42 == selectedIndex) {
                trackerItems.get(i).min42 = 0;
                trackerItems.get(i).minIdx42 = 0;
                trackerItems.get(i).minColor42 = "0";
            }
            if (trackerItems.get(i).min43 == 1 && trackerItems.get(i).minIdx43 == selectedIndex) {
                trackerItems.get(i).min43 = 0;
                trackerItems.get(i).minIdx43 = 0;
                trackerItems.get(i).minColor43 = "0";
            }
            if (trackerItems.get(i).min44 == 1 && trackerItems.get(i).minIdx44 == selectedIndex) {
                trackerItems.get(i).min44 = 0;
                trackerItems.get(i).minIdx44 = 0;
                trackerItems.get(i).minColor44 = "0";
            }
            if (trackerItems.get(i).min45 == 1 && trackerItems.get(i).minIdx45 == selectedIndex) {
                trackerItems.get(i).min45 = 0;
                trackerItems.get(i).minIdx45 = 0;
                trackerItems.get(i).minColor45 = "0";
            }
            if (trackerItems.get(i).min46 == 1 && trackerItems.get(i).minIdx46 == selectedIndex) {
                trackerItems.get(i).min46 = 0;
                trackerItems.get(i).minIdx46 = 0;
                trackerItems.get(i).minColor46 = "0";
            }
            if (trackerItems.get(i).min47 == 1 && trackerItems.get(i).minIdx47 == selectedIndex) {
                trackerItems.get(i).min47 = 0;
                trackerItems.get(i).minIdx47 = 0;
                trackerItems.get(i).minColor47 = "0";
            }
            if (trackerItems.get(i).min48 == 1 && trackerItems.get(i).minIdx48 == selectedIndex) {
                trackerItems.get(i).min48 = 0;
                trackerItems.get(i).minIdx48 = 0;
                trackerItems.get(i).minColor48 = "0";
            }
            if (trackerItems.get(i).min49 == 1 && trackerItems.get(i).minIdx49 == selectedIndex) {
                trackerItems.get(i).min49 = 0;
                trackerItems.get(i).minIdx49 = 0;
                trackerItems.get(i).minColor49 = "0";
            }
            if (trackerItems.get(i).min50 == 1 && trackerItems.get(i).minIdx50 == selectedIndex) {
                trackerItems.get(i).min50 = 0;
                trackerItems.get(i).minIdx50 = 0;
                trackerItems.get(i).minColor50 = "0";
            }
            if (trackerItems.get(i).min51 == 1 && trackerItems.get(i).minIdx51 == selectedIndex) {
                trackerItems.get(i).min51 = 0;
                trackerItems.get(i).minIdx51 = 0;
                trackerItems.get(i).minColor51 = "0";
            }
            if (trackerItems.get(i).min52 == 1 && trackerItems.get(i).minIdx52 == selectedIndex) {
                trackerItems.get(i).min52 = 0;
                trackerItems.get(i).minIdx52 = 0;
                trackerItems.get(i).minColor52 = "0";
            }
            if (trackerItems.get(i).min53 == 1 && trackerItems.get(i).minIdx53 == selectedIndex) {
                trackerItems.get(i).min53 = 0;
                trackerItems.get(i).minIdx53 = 0;
                trackerItems.get(i).minColor53 = "0";
            }
            if (trackerItems.get(i).min54 == 1 && trackerItems.get(i).minIdx54 == selectedIndex) {
                trackerItems.get(i).min54 = 0;
                trackerItems.get(i).minIdx54 = 0;
                trackerItems.get(i).minColor54 = "0";
            }
            if (trackerItems.get(i).min55 == 1 && trackerItems.get(i).minIdx55 == selectedIndex) {
                trackerItems.get(i).min55 = 0;
                trackerItems.get(i).minIdx55 = 0;
                trackerItems.get(i).minColor55 = "0";
            }
            if (trackerItems.get(i).min56 == 1 && trackerItems.get(i).minIdx56 == selectedIndex) {
                trackerItems.get(i).min56 = 0;
                trackerItems.get(i).minIdx56 = 0;
                trackerItems.get(i).minColor56 = "0";
            }
            if (trackerItems.get(i).min57 == 1 && trackerItems.get(i).minIdx57 == selectedIndex) {
                trackerItems.get(i).min57 = 0;
                trackerItems.get(i).minIdx57 = 0;
                trackerItems.get(i).minColor57 = "0";
            }
            if (trackerItems.get(i).min58 == 1 && trackerItems.get(i).minIdx58 == selectedIndex) {
                trackerItems.get(i).min58 = 0;
                trackerItems.get(i).minIdx58 = 0;
                trackerItems.get(i).minColor58 = "0";
            }
            if (trackerItems.get(i).min59 == 1 && trackerItems.get(i).minIdx59 == selectedIndex) {
                trackerItems.get(i).min59 = 0;
                trackerItems.get(i).minIdx59 = 0;
                trackerItems.get(i).minColor59 = "0";
            }
            // Slot 60 is the last one handled. The tracker loop, the plan loop and the sum in
            // getTotalTime all cover the same 1 to 60 range. Adding or dropping a slot means
            // changing all three, or some slots are cleared but not counted, or counted but never
            // cleared.
            if (trackerItems.get(i).min60 == 1 && trackerItems.get(i).minIdx60 == selectedIndex) {
                trackerItems.get(i).min60 = 0;
                trackerItems.get(i).minIdx60 = 0;
                trackerItems.get(i).minColor60 = "0";
            }
        }
        // The plan list is freed by the same per-slot rule as the tracker list. The two loops
        // touch separate lists and share only selectedIndex, so their order does not change the
        // outcome.
        for (int i = 0, j = planItems.size(); i < j; i++) {
            // As in the tracker loop, the min flag must be 1 before the owner index is compared.
            // Otherwise, with selectedIndex at 0, every already-free plan slot would match too.
            if (planItems.get(i).min1 == 1 && planItems.get(i).minIdx1 == selectedIndex) {
                planItems.get(i).min1 = 0;
                planItems.get(i).minIdx1 = 0;
                planItems.get(i).minColor1 = "0";
            }
            if (planItems.get(i).min2 == 1 && planItems.get(i).minIdx2 == selectedIndex) {
                planItems.get(i).min2 = 0;
                planItems.get(i).minIdx2 = 0;
                planItems.get(i).minColor2 = "0";
            }
            if (planItems.get(i).min3 == 1 && planItems.get(i).minIdx3 == selectedIndex) {
                planItems.get(i).min3 = 0;
                planItems.get(i).minIdx3 = 0;
                planItems.get(i).minColor3 = "0";
            }
            if (planItems.get(i).min4 == 1 && planItems.get(i).minIdx4 == selectedIndex) {
                planItems.get(i).min4 = 0;
                planItems.get(i).minIdx4 = 0;
                planItems.get(i).minColor4 = "0";
            }
            if (planItems.get(i).min5 == 1 && planItems.get(i).minIdx5 == selectedIndex) {
                planItems.get(i).min5 = 0;
                planItems.get(i).minIdx5 = 0;
                planItems.get(i).minColor5 = "0";
            }
            if (planItems.get(i).min6 == 1 && planItems.get(i).minIdx6 == selectedIndex) {
                planItems.get(i).min6 = 0;
                planItems.get(i).minIdx6 = 0;
                planItems.get(i).minColor6 = "0";
            }
            if (planItems.get(i).min7 == 1 && planItems.get(i).minIdx7 == selectedIndex) {
                planItems.get(i).min7 = 0;
                planItems.get(i).minIdx7 = 0;
                planItems.get(i).minColor7 = "0";
            }
            if (planItems.get(i).min8 == 1 && planItems.get(i).minIdx8 == selectedIndex) {
                planItems.get(i).min8 = 0;
                planItems.get(i).minIdx8 = 0;
                planItems.get(i).minColor8 = "0";
            }
            if (planItems.get(i).min9 == 1 && planItems.get(i).minIdx9 == selectedIndex) {
                planItems.get(i).min9 = 0;
                planItems.get(i).minIdx9 = 0;
                planItems.get(i).minColor9 = "0";
            }
            if (planItems.get(i).min10 == 1 && planItems.get(i).minIdx10 == selectedIndex) {
                planItems.get(i).min10 = 0;
                planItems.get(i).minIdx10 = 0;
                planItems.get(i).minColor10 = "0";
            }
            if (planItems.get(i).min11 == 1 && planItems.get(i).minIdx11 == selectedIndex) {
                planItems.get(i).min11 = 0;
                planItems.get(i).minIdx11 = 0;
                planItems.get(i).minColor11 = "0";
            }
            if (planItems.get(i).min12 == 1 && planItems.get(i).minIdx12 == selectedIndex) {
                planItems.get(i).min12 = 0;
                planItems.get(i).minIdx12 = 0;
                planItems.get(i).minColor12 = "0";
            }
            if (planItems.get(i).min13 == 1 && planItems.get(i).minIdx13 == selectedIndex) {
                planItems.get(i).min13 = 0;
                planItems.get(i).minIdx13 = 0;
                planItems.get(i).minColor13 = "0";
            }
            if (planItems.get(i).min14 == 1 && planItems.get(i).minIdx14 == selectedIndex) {
                planItems.get(i).min14 = 0;
                planItems.get(i).minIdx14 = 0;
                planItems.get(i).minColor14 = "0";
            }
            if (planItems.get(i).min15 == 1 && planItems.get(i).minIdx15 == selectedIndex) {
                planItems.get(i).min15 = 0;
                planItems.get(i).minIdx15 = 0;
                planItems.get(i).minColor15 = "0";
            }
            if (planItems.get(i).min16 == 1 && planItems.get(i).minIdx16 == selectedIndex) {
                planItems.get(i).min16 = 0;
                planItems.get(i).minIdx16 = 0;
                planItems.get(i).minColor16 = "0";
            }
            if (planItems.get(i).min17 == 1 && planItems.get(i).minIdx17 == selectedIndex) {
                planItems.get(i).min17 = 0;
                planItems.get(i).minIdx17 = 0;
                planItems.get(i).minColor17 = "0";
            }
            if (planItems.get(i).min18 == 1 && planItems.get(i).minIdx18 == selectedIndex) {
                planItems.get(i).min18 = 0;
                planItems.get(i).minIdx18 = 0;
                planItems.get(i).minColor18 = "0";
            }
            if (planItems.get(i).min19 == 1 && planItems.get(i).minIdx19 == selectedIndex) {
                planItems.get(i).min19 = 0;
                planItems.get(i).minIdx19 = 0;
                planItems.get(i).minColor19 = "0";
            }
            if (planItems.get(i).min20 == 1 && planItems.get(i).minIdx20 == selectedIndex) {
                planItems.get(i).min20 = 0;
                planItems.get(i).minIdx20 = 0;
                planItems.get(i).minColor20 = "0";
            }
            if (planItems.get(i).min21 == 1 && planItems.get(i).minIdx21 == selectedIndex) {
                planItems.get(i).min21 = 0;
                planItems.get(i).minIdx21 = 0;
                planItems.get(i).minColor21 = "0";
            }
            if (planItems.get(i).min22 == 1 && planItems.get(i).minIdx22 == selectedIndex) {
                planItems.get(i).min22 = 0;
                planItems.get(i).minIdx22 = 0;
                planItems.get(i).minColor22 = "0";
            }
            if (planItems.get(i).min23 == 1 && planItems.get(i).minIdx23 == selectedIndex) {
                planItems.get(i).min23 = 0;
                planItems.get(i).minIdx23 = 0;
                planItems.get(i).minColor23 = "0";
            }
            if (planItems.get(i).min24 == 1 && planItems.get(i).minIdx24 == selectedIndex) {
                planItems.get(i).min24 = 0;
                planItems.get(i).minIdx24 = 0;
                planItems.get(i).minColor24 = "0";
            }
            if (planItems.get(i).min25 == 1 && planItems.get(i).minIdx25 == selectedIndex) {
                planItems.get(i).min25 = 0;
                planItems.get(i).minIdx25 = 0;
                planItems.get(i).minColor25 = "0";
            }
            if (planItems.get(i).min26 == 1 && planItems.get(i).minIdx26 == selectedIndex) {
                planItems.get(i).min26 = 0;
                planItems.get(i).minIdx26 = 0;
                planItems.get(i).minColor26 = "0";
            }
            if (planItems.get(i).min27 == 1 && planItems.get(i).minIdx27 == selectedIndex) {
                planItems.get(i).min27 = 0;
                planItems.get(i).minIdx27 = 0;
                planItems.get(i).minColor27 = "0";
            }
            if (planItems.get(i).min28 == 1 && planItems.get(i).minIdx28 == selectedIndex) {
                planItems.get(i).min28 = 0;
                planItems.get(i).minIdx28 = 0;
                planItems.get(i).minColor28 = "0";
            }
            if (planItems.get(i).min29 == 1 && planItems.get(i).minIdx29 == selectedIndex) {
                planItems.get(i).min29 = 0;
                planItems.get(i).minIdx29 = 0;
                planItems.get(i).minColor29 = "0";
            }
            if (planItems.get(i).min30 == 1 && planItems.get(i).minIdx30 == selectedIndex) {
                planItems.get(i).min30 = 0;
                planItems.get(i).minIdx30 = 0;
                planItems.get(i).minColor30 = "0";
            }
            if (planItems.get(i).min31 == 1 && planItems.get(i).minIdx31 == selectedIndex) {
                planItems.get(i).min31 = 0;
                planItems.get(i).minIdx31 = 0;
                planItems.get(i).minColor31 = "0";
            }
            if (planItems.get(i).min32 == 1 && planItems.get(i).minIdx32 == selectedIndex) {
                planItems.get(i).min32 = 0;
                planItems.get(i).minIdx32 = 0;
                planItems.get(i).minColor32 = "0";
            }
            if (planItems.get(i).min33 == 1 && planItems.get(i).minIdx33 == selectedIndex) {
                planItems.get(i).min33 = 0;
                planItems.get(i).minIdx33 = 0;
                planItems.get(i).minColor33 = "0";
            }
            if (planItems.get(i).min34 == 1 && planItems.get(i).minIdx34 == selectedIndex) {
                planItems.get(i).min34 = 0;
                planItems.get(i).minIdx34 = 0;
                planItems.get(i).minColor34 = "0";
            }
            if (planItems.get(i).min35 == 1 && planItems.get(i).minIdx35 == selectedIndex) {
                planItems.get(i).min35 = 0;
                planItems.get(i).minIdx35 = 0;
                planItems.get(i).minColor35 = "0";
            }
            if (planItems.get(i).min36 == 1 && planItems.get(i).minIdx36 == selectedIndex) {
                planItems.get(i).min36 = 0;
                planItems.get(i).minIdx36 = 0;
                planItems.get(i).minColor36 = "0";
            }
            if (planItems.get(i).min37 == 1 && planItems.get(i).minIdx37 == selectedIndex) {
                planItems.get(i).min37 = 0;
                planItems.get(i).minIdx37 = 0;
                planItems.get(i).minColor37 = "0";
            }
            if (planItems.get(i).min38 == 1 && planItems.get(i).minIdx38 == selectedIndex) {
                planItems.get(i).min38 = 0;
                planItems.get(i).minIdx38 = 0;
                planItems.get(i).minColor38 = "0";
            }
            if (planItems.get(i).min39 == 1 && planItems.get(i).minIdx39 == selectedIndex) {
                planItems.get(i).min39 = 0;
                planItems.get(i).minIdx39 = 0;
                planItems.get(i).minColor39 = "0";
            }
            if (planItems.get(i).min40 == 1 && planItems.get(i).minIdx40 == selectedIndex) {
                planItems.get(i).min40 = 0;
                planItems.get(i).minIdx40 = 0;
                planItems.get(i).minColor40 = "0";
            }
            if (planItems.get(i).min41 == 1 && planItems.get(i).minIdx41 == selectedIndex) {
                planItems.get(i).min41 = 0;
                planItems.get(i).minIdx41 = 0;
                planItems.get(i).minColor41 = "0";
            }
            if (planItems.get(i).min42 == 1 && planItems.get(i).minIdx42 == selectedIndex) {
                planItems.get(i).min42 = 0;
                planItems.get(i).minIdx42 = 0;
                planItems.get(i).minColor42 = "0";
            }
            if (planItems.get(i).min43 == 1 && planItems.get(i).minIdx43 == selectedIndex) {
                planItems.get(i).min43 = 0;
                planItems.get(i).minIdx43 = 0;
                planItems.get(i).minColor43 = "0";
            }
            if (planItems.get(i).min44 == 1 && planItems.get(i).minIdx44 == selectedIndex) {
                planItems.get(i).min44 = 0;
                planItems.get(i).minIdx44 = 0;
                planItems.get(i).minColor44 = "0";
            }
            if (planItems.get(i).min45 == 1 && planItems.get(i).minIdx45 == selectedIndex) {
                planItems.get(i).min45 = 0;
                planItems.get(i).minIdx45 = 0;
                planItems.get(i).minColor45 = "0";
            }
            if (planItems.get(i).min46 == 1 && planItems.get(i).minIdx46 == selectedIndex) {
                planItems.get(i).min46 = 0;
                planItems.get(i).minIdx46 = 0;
                planItems.get(i).minColor46 = "0";
            }
            if (planItems.get(i).min47 == 1 && planItems.get(i).minIdx47 == selectedIndex) {
                planItems.get(i).min47 = 0;
                planItems.get(i).minIdx47 = 0;
                planItems.get(i).minColor47 = "0";
            }
            if (planItems.get(i).min48 == 1 && planItems.get(i).minIdx48 == selectedIndex) {
                planItems.get(i).min48 = 0;
                planItems.get(i).minIdx48 = 0;
                planItems.get(i).minColor48 = "0";
            }
            if (planItems.get(i).min49 == 1 && planItems.get(i).minIdx49 == selectedIndex) {
                planItems.get(i).min49 = 0;
                planItems.get(i).minIdx49 = 0;
                planItems.get(i).minColor49 = "0";
            }
            if (planItems.get(i).min50 == 1 && planItems.get(i).minIdx50 == selectedIndex) {
                planItems.get(i).min50 = 0;
                planItems.get(i).minIdx50 = 0;
                planItems.get(i).minColor50 = "0";
            }
            if (planItems.get(i).min51 == 1 && planItems.get(i).minIdx51 == selectedIndex) {
                planItems.get(i).min51 = 0;
                planItems.get(i).minIdx51 = 0;
                planItems.get(i).minColor51 = "0";
            }
            if (planItems.get(i).min52 == 1 && planItems.get(i).minIdx52 == selectedIndex) {
                planItems.get(i).min52 = 0;
                planItems.get(i).minIdx52 = 0;
                planItems.get(i).minColor52 = "0";
            }
            if (planItems.get(i).min53 == 1 && planItems.get(i).minIdx53 == selectedIndex) {
                planItems.get(i).min53 = 0;
                planItems.get(i).minIdx53 = 0;
                planItems.get(i).minColor53 = "0";
            }
            if (planItems.get(i).min54 == 1 && planItems.get(i).minIdx54 == selectedIndex) {
                planItems.get(i).min54 = 0;
                planItems.get(i).minIdx54 = 0;
                planItems.get(i).minColor54 = "0";
            }
            if (planItems.get(i).min55 == 1 && planItems.get(i).minIdx55 == selectedIndex) {
                planItems.get(i).min55 = 0;
                planItems.get(i).minIdx55 = 0;
                planItems.get(i).minColor55 = "0";
            }
            if (planItems.get(i).min56 == 1 && planItems.get(i).minIdx56 == selectedIndex) {
                planItems.get(i).min56 = 0;
                planItems.get(i).minIdx56 = 0;
                planItems.get(i).minColor56 = "0";
            }
            if (planItems.get(i).min57 == 1 && planItems.get(i).minIdx57 == selectedIndex) {
                planItems.get(i).min57 = 0;
                planItems.get(i).minIdx57 = 0;
                planItems.get(i).minColor57 = "0";
            }
            if (planItems.get(i).min58 == 1 && planItems.get(i).minIdx58 == selectedIndex) {
                planItems.get(i).min58 = 0;
                planItems.get(i).minIdx58 = 0;
                planItems.get(i).minColor58 = "0";
            }
            if (planItems.get(i).min59 == 1 && planItems.get(i).minIdx59 == selectedIndex) {
                planItems.get(i).min59 = 0;
                planItems.get(i).minIdx59 = 0;
                planItems.get(i).minColor59 = "0";
            }
            if (planItems.get(i).min60 == 1 && planItems.get(i).minIdx60 == selectedIndex) {
                // Last plan slot; it must stay in step with the tracker loop's slot 60 above.
                planItems.get(i).min60 = 0;
                planItems.get(i).minIdx60 = 0;
                planItems.get(i).minColor60 = "0";
            }
        }
    }

    /**
     * Only trackerItems are counted; planItems never add to this total, so clearing plan slots
     * leaves the result unchanged. The sum is an int. With flags of 0 or 1 it stays below overflow
     * until the list holds about 35.8 million records (2^31 / 60).
     */
    public final String getTotalTime() {
        // Starting at 0 means an empty trackerItems list skips the loop and falls through to the
        // "0" result.
        int totalMin = 0;
        for (int i = 0, j = trackerItems.size(); i < j; i++) {
            // Each record adds the sum of its min1 to min60 fields. When every flag is 0 or 1, as
            // clearSelectedMinute treats them, this is the count of taken slots, at most 60 per
            // record. For example, one record with all 60 slots set and another with 15 set gives
            // totalMin 75.
            totalMin = totalMin
                    + trackerItems.get(i).min1 + trackerItems.get(i).min2 + trackerItems.get(i).min3 + trackerItems.get(i).min4 + trackerItems.get(i).min5 + trackerItems.get(i).min6 + trackerItems.get(i).min7 + trackerItems.get(i).min8 + trackerItems.get(i).min9 + trackerItems.get(i).min10
                    + trackerItems.get(i).min11 + trackerItems.get(i).min12 + trackerItems.get(i).min13 + trackerItems.get(i).min14 + trackerItems.get(i).min15 + trackerItems.get(i).min16 + trackerItems.get(i).min17 + trackerItems.get(i).min18 + trackerItems.get(i).min19 + trackerItems.get(i).min20
                    + trackerItems.get(i).min21 + trackerItems.get(i).min22 + trackerItems.get(i).min23 + trackerItems.get(i).min24 + trackerItems.get(i).min25 + trackerItems.get(i).min26 + trackerItems.get(i).min27 + trackerItems.get(i).min28 + trackerItems.get(i).min29 + trackerItems.get(i).min30
                    + trackerItems.get(i).min31 + trackerItems.get(i).min32 + trackerItems.get(i).min33 + trackerItems.get(i).min34 + trackerItems.get(i).min35 + trackerItems.get(i).min36 + trackerItems.get(i).min37 + trackerItems.get(i).min38 + trackerItems.get(i).min39 + trackerItems.get(i).min40
                    + trackerItems.get(i).min41 + trackerItems.get(i).min42 + trackerItems.get(i).min43 + trackerItems.get(i).min44 + trackerItems.get(i).min45 + trackerItems.get(i).min46 + trackerItems.get(i).min47 + trackerItems.get(i).min48 + trackerItems.get(i).min49 + trackerItems.get(i).min50
                    + trackerItems.get(i).min51 + trackerItems.get(i).min52 + trackerItems.get(i).min53 + trackerItems.get(i).min54 + trackerItems.get(i).min55 + trackerItems.get(i).min56 + trackerItems.get(i).min57 + trackerItems.get(i).min58 + trackerItems.get(i).min59 + trackerItems.get(i).min60;
        }
        // A total of 0 returns the literal "0" without calling ReminderUtils.minToTime. That happens
        // for an empty list or for records with no slot set. A negative sum would also take this
        // branch. Only a positive count is passed to minToTime.
        return totalMin > 0 ? ReminderUtils.minToTime(totalMin) : "0";
    }

/**
 * Screen that holds two parallel lists of MinuteRecord rows, a plan list and a tracker list, and
 * merges a ten-slot block edited in another screen back into the row it came from.
 */




    /**
     * Merges the block sent back by the editing screen into the matching row, then redraws the
     * list and recomputes the total for the current mode.
     */
    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data)
    {
        // The base class runs first, so it sees every result, including the ones ignored below.
        super.onActivityResult(requestCode , resultCode , data);
        // Only a confirmed result for request 100 is merged. A cancelled or unrelated result
        // leaves both lists and both flags as they were.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Assumes such a result always carries an intent with an "item" extra; if either is
            // missing, the next line throws a NullPointerException.
            MinuteRecord item = (MinuteRecord) data.getSerializableExtra("item");

            // pos must be a valid index into whichever list the mode selects; otherwise get()
            // throws IndexOutOfBoundsException before anything is written.
            int pos = item.pos;
            // flag 1..6 picks which block of ten minute slots the returned item fills
            int flag = item.flag;

            // The list is chosen by the mode at the time the result arrives, not when the editor
            // was opened, so switching modes in between writes the block into the other list.
            if (viewMode == 1) {
                // The flag is raised before flag is checked. A flag outside 1 to 6 copies nothing
                // but still marks the plan as changed and redraws the list.
                changed = true;

                // The returned item always carries its block in slots 1 to 10, whatever its
                // position in the row. The block is shifted by (flag - 1) * 10, so flag 1 maps 1
                // to 10 onto 1 to 10.
                if (flag == 1) {
                    // Fields are copied into the existing record instead of replacing the list
                    // element, so the other five blocks of the row keep their values.
                    planItems.get(pos).min1 = item.min1;
                    planItems.get(pos).min2 = item.min2;
                    planItems.get(pos).min3 = item.min3;
                    planItems.get(pos).min4 = item.min4;
                    planItems.get(pos).min5 = item.min5;
                    planItems.get(pos).min6 = item.min6;
                    planItems.get(pos).min7 = item.min7;
                    planItems.get(pos).min8 = item.min8;
                    planItems.get(pos).min9 = item.min9;
                    planItems.get(pos).min10 = item.min10;

                    // Each slot has three parallel values: min, minIdx and minColor. All three are
                    // copied with the same offset so a slot never mixes values from different
                    // sources.
                    planItems.get(pos).minIdx1 = item.minIdx1;
                    planItems.get(pos).minIdx2 = item.minIdx2;
                    planItems.get(pos).minIdx3 = item.minIdx3;
                    planItems.get(pos).minIdx4 = item.minIdx4;
                    planItems.get(pos).minIdx5 = item.minIdx5;
                    planItems.get(pos).minIdx6 = item.minIdx6;
                    planItems.get(pos).minIdx7 = item.minIdx7;
                    planItems.get(pos).minIdx8 = item.minIdx8;
                    planItems.get(pos).minIdx9 = item.minIdx9;
                    planItems.get(pos).minIdx10 = item.minIdx10;

                    planItems.get(pos).minColor1 = item.minColor1;
                    planItems.get(pos).minColor2 = item.minColor2;
                    planItems.get(pos).minColor3 = item.minColor3;
                    planItems.get(pos).minColor4 = item.minColor4;
                    planItems.get(pos).minColor5 = item.minColor5;
                    planItems.get(pos).minColor6 = item.minColor6;
                    planItems.get(pos).minColor7 = item.minColor7;
                    planItems.get(pos).minColor8 = item.minColor8;
                    planItems.get(pos).minColor9 = item.minColor9;
                    planItems.get(pos).minColor10 = item.minColor10;
                } else if (flag == 2) {
                    // Flag 2 shifts by 10: item.min1 goes to min11, and item.min10 goes to min20.
                    planItems.get(pos).min11 = item.min1;
                    planItems.get(pos).min12 = item.min2;
                    planItems.get(pos).min13 = item.min3;
                    planItems.get(pos).min14 = item.min4;
                    planItems.get(pos).min15 = item.min5;
                    planItems.get(pos).min16 = item.min6;
                    planItems.get(pos).min17 = item.min7;
                    planItems.get(pos).min18 = item.min8;
                    planItems.get(pos).min19 = item.min9;
                    planItems.get(pos).min20 = item.min10;

                    planItems.get(pos).minIdx11 = item.minIdx1;
                    planItems.get(pos).minIdx12 = item.minIdx2;
                    planItems.get(pos).minIdx13 = item.minIdx3;
                    planItems.get(pos).minIdx14 = item.minIdx4;
                    planItems.get(pos).minIdx15 = item.minIdx5;
                    planItems.get(pos).minIdx16 = item.minIdx6;
                    planItems.get(pos).minIdx17 = item.minIdx7;
                    planItems.get(pos).minIdx18 = item.minIdx8;
                    planItems.get(pos).minIdx19 = item.minIdx9;
                    planItems.get(pos).minIdx20 = item.minIdx10;

                    planItems.get(pos).minColor11 = item.minColor1;
                    planItems.get(pos).minColor12 = item.minColor2;
                    planItems.get(pos).minColor13 = item.minColor3;
                    planItems.get(pos).minColor14 = item.minColor4;
                    planItems.get(pos).minColor15 = item.minColor5;
                    planItems.get(pos).minColor16 = item.minColor6;
                    planItems.get(pos).minColor17 = item.minColor7;
                    planItems.get(pos).minColor18 = item.minColor8;
                    planItems.get(pos).minColor19 = item.minColor9;
                    planItems.get(pos).minColor20 = item.minColor10;
                } else if (flag == 3) {
                    // Flag 3 shifts by 20: item.min1 goes to min21, and item.min10 goes to min30.
                    planItems.get(pos).min21 = item.min1;
                    planItems.get(pos).min22 = item.min2;
                    planItems.get(pos).min23 = item.min3;
                    planItems.get(pos).min24 = item.min4;
                    planItems.get(pos).min25 = item.min5;
                    planItems.get(pos).min26 = item.min6;
                    planItems.get(pos).min27 = item.min7;
                    planItems.get(pos).min28 = item.min8;
                    planItems.get(pos).min29 = item.min9;
                    planItems.get(pos).min30 = item.min10;

                    planItems.get(pos).minIdx21 = item.minIdx1;
                    planItems.get(pos).minIdx22 = item.minIdx2;
                    planItems.get(pos).minIdx23 = item.minIdx3;
                    planItems.get(pos).minIdx24 = item.minIdx4;
                    planItems.get(pos).minIdx25 = item.minIdx5;
                    planItems.get(pos).minIdx26 = item.minIdx6;
                    planItems.get(pos).minIdx27 = item.minIdx7;
                    planItems.get(pos).minIdx28 = item.minIdx8;
                    planItems.get(pos).minIdx29 = item.minIdx9;
                    planItems.get(pos).minIdx30 = item.minIdx10;

                    planItems.get(pos).minColor21 = item.minColor1;
                    planItems.get(pos).minColor22 = item.minColor2;
                    planItems.get(pos).minColor23 = item.minColor3;
                    planItems.get(pos).minColor24 = item.minColor4;
                    planItems.get(pos).minColor25 = item.minColor5;
                    planItems.get(pos).minColor26 = item.minColor6;
                    planItems.get(pos).minColor27 = item.minColor7;
                    planItems.get(pos).minColor28 = item.minColor8;
                    planItems.get(pos).minColor29 = item.minColor9;
                    planItems.get(pos).minColor30 = item.minColor10;
                } else if (flag == 4) {
                    // Flag 4 shifts by 30: item.min1 goes to min31, and item.min10 goes to min40.
                    planItems.get(pos).min31 = item.min1;
                    planItems.get(pos).min32 = item.min2;
                    planItems.get(pos).min33 = item.min3;
                    planItems.get(pos).min34 = item.min4;
                    planItems.get(pos).min35 = item.min5;
                    planItems.get(pos).min36 = item.min6;
                    planItems.get(pos).min37 = item.min7;
                    planItems.get(pos).min38 = item.min8;
                    planItems.get(pos).min39 = item.min9;
                    planItems.get(pos).min40 = item.min10;

                    planItems.get(pos).minIdx31 = item.minIdx1;
                    planItems.get(pos).minIdx32 = item.minIdx2;
                    planItems.get(pos).minIdx33 = item.minIdx3;
                    planItems.get(pos).minIdx34 = item.minIdx4;
                    planItems.get(pos).minIdx35 = item.minIdx5;
                    planItems.get(pos).minIdx36 = item.minIdx6;
                    planItems.get(pos).minIdx37 = item.minIdx7;
                    planItems.get(pos).minIdx38 = item.minIdx8;
                    planItems.get(pos).minIdx39 = item.minIdx9;
                    planItems.get(pos).minIdx40 = item.minIdx10;

                    planItems.get(pos).minColor31 = item.minColor1;
                    planItems.get(pos).minColor32 = item.minColor2;
                    planItems.get(pos).minColor33 = item.minColor3;
                    planItems.get(pos).minColor34 = item.minColor4;
                    planItems.get(pos).minColor35 = item.minColor5;
                    planItems.get(pos).minColor36 = item.minColor6;
                    planItems.get(pos).minColor37 = item.minColor7;
                    planItems.get(pos).minColor38 = item.minColor8;
                    planItems.get(pos).minColor39 = item.minColor9;
                    planItems.get(pos).minColor40 = item.minColor10;

                } else if (flag == 5) {
                    // Flag 5 shifts by 40: item.min1 goes to min41, and item.min10 goes to min50.
                    planItems.get(pos).min41 = item.min1;
                    planItems.get(pos).min42 = item.min2;
                    planItems.get(pos).min43 = item.min3;
                    planItems.get(pos).min44 = item.min4;
                    planItems.get(pos).min45 = item.min5;
                    planItems.get(pos).min46 = item.min6;
                    planItems.get(pos).min47 = item.min7;
                    planItems.get(pos).min48 = item.min8;
                    planItems.get(pos).min49 = item.min9;
                    planItems.get(pos).min50 = item.min10;

                    planItems.get(pos).minIdx41 = item.minIdx1;
                    planItems.get(pos).minIdx42 = item.minIdx2;
                    planItems.get(pos).minIdx43 = item.minIdx3;
                    planItems.get(pos).minIdx44 = item.minIdx4;
                    planItems.get(pos).minIdx45 = item.minIdx5;
                    planItems.get(pos).minIdx46 = item.minIdx6;
                    planItems.get(pos).minIdx47 = item.minIdx7;
                    planItems.get(pos).minIdx48 = item.minIdx8;
                    planItems.get(pos).minIdx49 = item.minIdx9;
                    planItems.get(pos).minIdx50 = item.minIdx10;

                    planItems.get(pos).minColor41 = item.minColor1;
                    planItems.get(pos).minColor42 = item.minColor2;
                    planItems.get(pos).minColor43 = item.minColor3;
                    planItems.get(pos).minColor44 = item.minColor4;
                    planItems.get(pos).minColor45 = item.minColor5;
                    planItems.get(pos).minColor46 = item.minColor6;
                    planItems.get(pos).minColor47 = item.minColor7;
                    planItems.get(pos).minColor48 = item.minColor8;
                    planItems.get(pos).minColor49 = item.minColor9;
                    planItems.get(pos).minColor50 = item.minColor10;

                } else if (flag == 6) {
                    // Flag 6 shifts by 50 and fills the last block: item.min1 goes to min51, and
                    // item.min10 goes to min60.
                    planItems.get(pos).min51 = item.min1;
                    planItems.get(pos).min52 = item.min2;
                    planItems.get(pos).min53 = item.min3;
                    planItems.get(pos).min54 = item.min4;
                    planItems.get(pos).min55 = item.min5;
                    planItems.get(pos).min56 = item.min6;
                    planItems.get(pos).min57 = item.min7;
                    planItems.get(pos).min58 = item.min8;
                    planItems.get(pos).min59 = item.min9;
                    planItems.get(pos).min60 = item.min10;

                    planItems.get(pos).minIdx51 = item.minIdx1;
                    planItems.get(pos).minIdx52 = item.minIdx2;
                    planItems.get(pos).minIdx53 = item.minIdx3;
                    planItems.get(pos).minIdx54 = item.minIdx4;
                    planItems.get(pos).minIdx55 = item.minIdx5;
                    planItems.get(pos).minIdx56 = item.minIdx6;
                    planItems.get(pos).minIdx57 = item.minIdx7;
                    planItems.get(pos).minIdx58 = item.minIdx8;
                    planItems.get(pos).minIdx59 = item.minIdx9;
                    planItems.get(pos).minIdx60 = item.minIdx10;

                    planItems.get(pos).minColor51 = item.minColor1;
                    planItems.get(pos).minColor52 = item.minColor2;
                    planItems.get(pos).minColor53 = item.minColor3;
                    planItems.get(pos).minColor54 = item.minColor4;
                    planItems.get(pos).minColor55 = item.minColor5;
                    planItems.get(pos).minColor56 = item.minColor6;
                    planItems.get(pos).minColor57 = item.minColor7;
                    planItems.get(pos).minColor58 = item.minColor8;
                    planItems.get(pos).minColor59 = item.minColor9;
                    planItems.get(pos).minColor60 = item.minColor10;

                }
            } else {
                // Every mode other than 1 lands here, including the initial 0. As in the plan
                // branch, an out-of-range flag still sets the flag without copying anything.
                dataChanged = true;
                // Same mapping as the plan branch: slots 1 to 10 of the returned item move to
                // (flag - 1) * 10 + 1 through flag * 10 of the tracker row.
                if (flag == 1) {
                    // Only the chosen block is overwritten; the row's other slots keep their
                    // values.
                    trackerItems.get(pos).min1 = item.min1;
                    trackerItems.get(pos).min2 = item.min2;
                    trackerItems.get(pos).min3 = item.min3;
                    trackerItems.get(pos).min4 = item.min4;
                    trackerItems.get(pos).min5 = item.min5;
                    trackerItems.get(pos).min6 = item.min6;
                    trackerItems.get(pos).min7 = item.min7;
                    trackerItems.get(pos).min8 = item.min8;
                    trackerItems.get(pos).min9 = item.min9;
                    trackerItems.get(pos).min10 = item.min10;

                    // The index set is copied in step with the values so the two stay aligned slot
                    // by slot.
                    trackerItems.get(pos).minIdx1 = item.minIdx1;
                    trackerItems.get(pos).minIdx2 = item.minIdx2;
                    trackerItems.get(pos).minIdx3 = item.minIdx3;
                    trackerItems.get(pos).minIdx4 = item.minIdx4;
                    trackerItems.get(pos).minIdx5 = item.minIdx5;
                    trackerItems.get(pos).minIdx6 = item.minIdx6;
                    trackerItems.get(pos).minIdx7 = item.minIdx7;
                    trackerItems.get(pos).minIdx8 = item.minIdx8;
                    trackerItems.get(pos).minIdx9 = item.minIdx9;
                    trackerItems.get(pos).minIdx10 = item.minIdx10;

                    // The color set is copied in step as well; all three sets for a slot come from
                    // the same returned item.
                    trackerItems.get(pos).minColor1 = item.minColor1;
                    trackerItems.get(pos).minColor2 = item.minColor2;
                    trackerItems.get(pos).minColor3 = item.minColor3;
                    trackerItems.get(pos).minColor4 = item.minColor4;
                    trackerItems.get(pos).minColor5 = item.minColor5;
                    trackerItems.get(pos).minColor6 = item.minColor6;
                    trackerItems.get(pos).minColor7 = item.minColor7;
                    trackerItems.get(pos).minColor8 = item.minColor8;
                    trackerItems.get(pos).minColor9 = item.minColor9;
                    trackerItems.get(pos).minColor10 = item.minColor10;

                } else if (flag == 2) {
                    // Flag 2 shifts by 10: item.min1 goes to min11, and item.min10 goes to min20.
                    trackerItems.get(pos).min11 = item.min1;
                    trackerItems.get(pos).min12 = item.min2;
                    trackerItems.get(pos).min13 = item.min3;
                    trackerItems.get(pos).min14 = item.min4;
                    trackerItems.get(pos).min15 = item.min5;
                    trackerItems.get(pos).min16 = item.min6;
                    trackerItems.get(pos).min17 = item.min7;
                    trackerItems.get(pos).min18 = item.min8;
                    trackerItems.get(pos).min19 = item.min9;
                    trackerItems.get(pos).min20 = item.min10;

                    trackerItems.get(pos).minIdx11 = item.minIdx1;
                    trackerItems.get(pos).minIdx12 = item.minIdx2;
                    trackerItems.get(pos).minIdx13 = item.minIdx3;
                    trackerItems.get(pos).minIdx14 = item.minIdx4;
                    trackerItems.get(pos).minIdx15 = item.minIdx5;
                    trackerItems.get(pos).minIdx16 = item.minIdx6;
                    trackerItems.get(pos).minIdx17 = item.minIdx7;
                    trackerItems.get(pos).minIdx18 = item.minIdx8;
                    trackerItems.get(pos).minIdx19 = item.minIdx9;
                    trackerItems.get(pos).minIdx20 = item.minIdx10;

                    trackerItems.get(pos).minColor11 = item.minColor1;
                    trackerItems.get(pos).minColor12 = item.minColor2;
                    trackerItems.get(pos).minColor13 = item.minColor3;
                    trackerItems.get(pos).minColor14 = item.minColor4;
                    trackerItems.get(pos).minColor15 = item.minColor5;
                    trackerItems.get(pos).minColor16 = item.minColor6;
                    trackerItems.get(pos).minColor17 = item.minColor7;
                    trackerItems.get(pos).minColor18 = item.minColor8;
                    trackerItems.get(pos).minColor19 = item.minColor9;
                    trackerItems.get(pos).minColor20 = item.minColor10;

                } else if (flag == 3) {
                    // Flag 3 shifts by 20: item.min1 goes to min21, and item.min10 goes to min30.
                    trackerItems.get(pos).min21 = item.min1;
                    trackerItems.get(pos).min22 = item.min2;
                    trackerItems.get(pos).min23 = item.min3;
                    trackerItems.get(pos).min24 = item.min4;
                    trackerItems.get(pos).min25 = item.min5;
                    trackerItems.get(pos).min26 = item.min6;
                    trackerItems.get(pos).min27 = item.min7;
                    trackerItems.get(pos).min28 = item.min8;
                    trackerItems.get(pos).min29 = item.min9;
                    trackerItems.get(pos).min30 = item.min10;

                    trackerItems.get(pos).minIdx21 = item.minIdx1;
                    trackerItems.get(pos).minIdx22 = item.minIdx2;
                    trackerItems.get(pos).minIdx23 = item.minIdx3;
                    trackerItems.get(pos).minIdx24 = item.minIdx4;
                    trackerItems.get(pos).minIdx25 = item.minIdx5;
                    trackerItems.get(pos).minIdx26 = item.minIdx6;
                    trackerItems.get(pos).minIdx27 = item.minIdx7;
                    trackerItems.get(pos).minIdx28 = item.minIdx8;
                    trackerItems.get(pos).minIdx29 = item.minIdx9;
                    trackerItems.get(pos).minIdx30 = item.minIdx10;

                    trackerItems.get(pos).minColor21 = item.minColor1;
                    trackerItems.get(pos).minColor22 = item.minColor2;
                    trackerItems.get(pos).minColor23 = item.minColor3;
                    trackerItems.get(pos).minColor24 = item.minColor4;
                    trackerItems.get(pos).minColor25 = item.minColor5;
                    trackerItems.get(pos).minColor26 = item.minColor6;
                    trackerItems.get(pos).minColor27 = item.minColor7;
                    trackerItems.get(pos).minColor28 = item.minColor8;
                    trackerItems.get(pos).minColor29 = item.minColor9;
                    trackerItems.get(pos).minColor30 = item.minColor10;

                } else if (flag == 4) {
                    // Flag 4 shifts by 30: item.min1 goes to min31, and item.min10 goes to min40.
                    trackerItems.get(pos).min31 = item.min1;
                    trackerItems.get(pos).min32 = item.min2;
                    trackerItems.get(pos).min33 = item.min3;
                    trackerItems.get(pos).min34 = item.min4;
                    trackerItems.get(pos).min35 = item.min5;
                    trackerItems.get(pos).min36 = item.min6;
                    trackerItems.get(pos).min37 = item.min7;
                    trackerItems.get(pos).min38 = item.min8;
                    trackerItems.get(pos).min39 = item.min9;
                    trackerItems.get(pos).min40 = item.min10;

                    trackerItems.get(pos).minIdx31 = item.minIdx1;
                    trackerItems.get(pos).minIdx32 = item.minIdx2;
                    trackerItems.get(pos).minIdx33 = item.minIdx3;
                    trackerItems.get(pos).minIdx34 = item.minIdx4;
                    trackerItems.get(pos).minIdx35 = item.minIdx5;
                    trackerItems.get(pos).minIdx36 = item.minIdx6;
                    trackerItems.get(pos).minIdx37 = item.minIdx7;
                    trackerItems.get(pos).minIdx38 = item.minIdx8;
                    trackerItems.get(pos).minIdx39 = item.minIdx9;
                    trackerItems.get(pos).minIdx40 = item.minIdx10;

                    trackerItems.get(pos).minColor31 = item.minColor1;
                    trackerItems.get(pos).minColor32 = item.minColor2;
                    trackerItems.get(pos).minColor33 = item.minColor3;
                    trackerItems.get(pos).minColor34 = item.minColor4;
                    trackerItems.get(pos).minColor35 = item.minColor5;
                    trackerItems.get(pos).minColor36 = item.minColor6;
                    trackerItems.get(pos).minColor37 = item.minColor7;
                    trackerItems.get(pos).minColor38 = item.minColor8;
                    trackerItems.get(pos).minColor39 = item.minColor9;
                    trackerItems.get(pos).minColor40 = item.minColor10;

                } else if (flag == 5) {
                    // Flag 5 shifts by 40: item.min1 goes to min41, and item.min10 goes to min50.
                    trackerItems.get(pos).min41 = item.min1;
                    trackerItems.get(pos).min42 = item.min2;
                    trackerItems.get(pos).min43 = item.min3;
                    trackerItems.get(pos).min44 = item.min4;
                    trackerItems.get(pos).min45 = item.min5;
                    trackerItems.get(pos).min46 = item.min6;
                    trackerItems.get(pos).min47 = item.min7;
                    trackerItems.get(pos).min48 = item.min8;
                    trackerItems.get(pos).min49 = item.min9;
                    trackerItems.get(pos).min50 = item.min10;

                    trackerItems.get(pos).minIdx41 = item.minIdx1;
                    trackerItems.get(pos).minIdx42 = item.minIdx2;
                    trackerItems.get(pos).minIdx43 = item.minIdx3;
                    trackerItems.get(pos).minIdx44 = item.minIdx4;
                    trackerItems.get(pos).minIdx45 = item.minIdx5;
                    trackerItems.get(pos).minIdx46 = item.minIdx6;
                    trackerItems.get(pos).minIdx47 = item.minIdx7;
                    trackerItems.get(pos).minIdx48 = item.minIdx8;
                    trackerItems.get(pos).minIdx49 = item.minIdx9;
                    trackerItems.get(pos).minIdx50 = item.minIdx10;

                    trackerItems.get(pos).minColor41 = item.minColor1;
                    trackerItems.get(pos).minColor42 = item.minColor2;
                    trackerItems.get(pos).minColor43 = item.minColor3;
                    trackerItems.get(pos).minColor44 = item.minColor4;
                    trackerItems.get(pos).minColor45 = item.minColor5;
                    trackerItems.get(pos).minColor46 = item.minColor6;
                    trackerItems.get(pos).minColor47 = item.minColor7;
                    trackerItems.get(pos).minColor48 = item.minColor8;
                    trackerItems.get(pos).minColor49 = item.minColor9;
                    trackerItems.get(pos).minColor50 = item.minColor10;

                } else if (flag == 6) {
                    // Flag 6 shifts by 50: item.min1 goes to min51, and item.min10 goes to min60.
                    trackerItems.get(pos).min51 = item.min1;
                    trackerItems.get(pos).min52 = item.min2;
                    trackerItems.get(pos).min53 = item.min3;
                    trackerItems.get(pos).min54 = item.min4;
                    trackerItems.get(pos).min55 = item.min5;
                    trackerItems.get(pos).min56 = item.min6;
                    trackerItems.get(pos).min57 = item.min7;
                    trackerItems.get(pos).min58 = item.min8;
                    trackerItems.get(pos).min59 = item.min9;
                    trackerItems.get(pos).min60 = item.min10;

                    trackerItems.get(pos).minIdx51 = item.minIdx1;
                    trackerItems.get(pos).minIdx52 = item.minIdx2;
                    trackerItems.get(pos).minIdx53 = item.minIdx3;
                    trackerItems.get(pos).minIdx54 = item.minIdx4;
                    trackerItems.get(pos).minIdx55 = item.minIdx5;
                    trackerItems.get(pos).minIdx56 = item.minIdx6;
                    trackerItems.get(pos).minIdx57 = item.minIdx7;
                    trackerItems.get(pos).minIdx58 = item.minIdx8;
                    trackerItems.get(pos).minIdx59 = item.minIdx9;
                    trackerItems.get(pos).minIdx60 = item.minIdx10;

                    trackerItems.get(pos).minColor51 = item.minColor1;
                    trackerItems.get(pos).minColor52 = item.minColor2;
                    trackerItems.get(pos).minColor53 = item.minColor3;
                    trackerItems.get(pos).minColor54 = item.minColor4;
                    trackerItems.get(pos).minColor55 = item.minColor5;
                    trackerItems.get(pos).minColor56 = item.minColor6;
                    trackerItems.get(pos).minColor57 = item.minColor7;
                    trackerItems.get(pos).minColor58 = item.minColor8;
                    trackerItems.get(pos).minColor59 = item.minColor9;
                    trackerItems.get(pos).minColor60 = item.minColor10;

                }
            }

            // The records were changed in place and no add or remove was signalled, so the adapter
            // must be told after all copies are done. Calling this before the copy would redraw
            // stale slots.
            adapter.notifyDataSetChanged();

            // Totals are recomputed only after the lists hold the new slots. For a mode other than
            // 1 or 2, the data is written and redrawn, but neither total is recomputed.
            if (viewMode == 1) {
                updatePlanTime();
            } else if (viewMode == 2) {
                updateTrackerTime();
            }
        }
    }

/**
 * Screen for one date's 24-hour plan and tracker grids. isInsert opens it in plan mode and hides
 * the tracker toggle; otherwise it opens in tracker mode.
 */

    public static final int HOUR_COUNT = 24;


    public TextView tv_time_1, tv_time_2, tv_time_3;
    public TextView tv_time4, tv_time5, tv_time6;


    public TextView tv_plan, tv_tracker;

    public RelativeLayout rl_ad, rl_daum_ad;

    public LinearLayout ll_root, ll_head;
    public RelativeLayout rl_back;
    public ImageView iv_back;

    public LinearLayout ll_title, ll_sticker;
    public RelativeLayout rl_save;
    public ImageView iv_save;

    public RelativeLayout rl_delete;
    public ImageView iv_delete;

    public LinearLayout ll_bg_color;
    public ImageView iv_bg_color;
    public TextView tv_bg_color;

    public LinearLayout ll_bg_code_color;
    public ImageView iv_bg_code_color;
    public TextView tv_bg_code_color;

    public LinearLayout ll_default_color;
    public ImageView iv_default_color;
    public TextView tv_default_color;

    public ImageView iv_color;

    public LinearLayout ll_plan, ll_tracker;
    public ImageView iv_plan, iv_tracker;




    public ColorDialog colorDialog;





    public boolean isRepeat = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_tracker);

        Intent intent = getIntent();
        // date keys both the tracker and the plan lookups below. If the extra is absent it is
        // null.
        date = intent.getStringExtra("date");
        selectedIndex = intent.getIntExtra("idx", 0);
        schIdx = intent.getIntExtra("schIdx", 0);

        isInsert = intent.getBooleanExtra("isInsert", false);
        // Only used in insert mode. When non-null it replaces the stored plan for this date.
        editingInfo = (PhotoItem) intent.getSerializableExtra("planItemInputTmp");

        isRepeat = intent.getBooleanExtra("isRepeat", false);

        listView = (ListView) findViewById(R.id.lv_info);

        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        ll_bg_color = (LinearLayout) findViewById(R.id.ll_bg_color);
        iv_bg_color = (ImageView) findViewById(R.id.iv_bg_color);
        tv_bg_color = (TextView) findViewById(R.id.tv_bg_color);

        ll_bg_code_color = (LinearLayout) findViewById(R.id.ll_bg_code_color);
        iv_bg_code_color = (ImageView) findViewById(R.id.iv_bg_code_color);
        tv_bg_code_color = (TextView) findViewById(R.id.tv_bg_code_color);

        tv_time_1 = (TextView) findViewById(R.id.tv_time1);
        tv_time_2 = (TextView) findViewById(R.id.tv_time2);
        tv_time_3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        tv_time5 = (TextView) findViewById(R.id.tv_time5);
        tv_time6 = (TextView) findViewById(R.id.tv_time6);
        tv_title = (TextView) findViewById(R.id.tv_title);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);

        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_save = (ImageView) findViewById(R.id.iv_save);
        ll_sticker = (LinearLayout) findViewById(R.id.ll_sticker);
        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        tv_total = (TextView) findViewById(R.id.tv_total);

        ll_default_color = (LinearLayout) findViewById(R.id.ll_default_color);
        iv_default_color = (ImageView) findViewById(R.id.iv_default_color);
        tv_default_color = (TextView) findViewById(R.id.tv_default_color);

        iv_color = (ImageView) findViewById(R.id.iv_color);

        RelativeLayout rl_default_color = (RelativeLayout) findViewById(R.id.rl_default_color);
        RelativeLayout rl_bg_color = (RelativeLayout) findViewById(R.id.rl_bg_color);
        RelativeLayout rl_bg_code_color = (RelativeLayout) findViewById(R.id.rl_bg_code_color);
        ll_plan = (LinearLayout) findViewById(R.id.ll_plan);
        ll_tracker = (LinearLayout) findViewById(R.id.ll_tracker);
        iv_plan = (ImageView) findViewById(R.id.iv_plan);
        iv_tracker = (ImageView) findViewById(R.id.iv_tracker);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_tracker = (TextView) findViewById(R.id.tv_tracker);

        rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
        adView = findViewById(R.id.adview);
        rl_daum_ad = (RelativeLayout) findViewById(R.id.rl_daum_ad);

        dbHelper = new RemindDao(TimeTrackerActivity.this);

        PhotoItem item = dbHelper.getTimeTrackerSetting();

        // First run: write a default settings row so later reads find one. data3 "T" sends
        // lineColor to the global point color below, and data6 "0" selects the default-color
        // option.
        if(item == null){
            String pColor = AppSettings.getInstance().pointColor;
            // The point color may not be loaded yet. Load user data once, then fall back to
            // "#232323" so the stored row never holds an empty color.
            if(ReminderUtils.nvl(pColor).equals("")){
                ReminderUtils.loadUserData(TimeTrackerActivity.this);
                pColor = AppSettings.getInstance().pointColor;
                if(ReminderUtils.nvl(pColor).equals("")) pColor = "#232323";
            }
            item = new PhotoItem();
            item.data1 = "TIME_TRACKER";
            item.data2 = "TIME_TRACKER_SETTING";
            item.data3 = "T";
            item.data4 = pColor;
            item.data5 = "Y";
            item.data6 = "0";
            dbHelper.setMultiInfo3(item);

            checkState3 = dbHelper.getTimeTrackerIdx();
        }

        checkState3 = item.idx;

        // Only the "S" and "C" modes use the stored data4 color. "T", empty or any other mode
        // follows the global point color.
        if(ReminderUtils.nvl(item.data3).equals("S")) lineColor = item.data4;
        else if(ReminderUtils.nvl(item.data3).equals("C")) lineColor = item.data4;
        else lineColor = AppSettings.getInstance().pointColor;

        if(isInsert) {
            viewMode = 1;
            tv_title.setText(getResources().getString(R.string.time_plan));
        }else{
            viewMode = 2;
            tv_title.setText(getResources().getString(R.string.time_tracker));
        }

        // planInfo is the saved tracker and planData the saved plan. Which of them exist decides
        // whether rows are loaded or built fresh.
        planInfo = dbHelper.getTimeTracker(date);
        planData = dbHelper.getTimePlan(date);

        if(isInsert){
            if(editingInfo != null){
                planData = editingInfo;
            }
        }

        // Nothing stored for this date. Build both grids from defaults and hide delete, since
        // there is no record to remove.
        if (planInfo == null && planData == null) {
            selectedColor = AppSettings.getInstance().topBgColor;

            try {
                // A per-schedule color overrides the top-bar color. Any failure in the lookup is
                // swallowed and the top-bar color is kept.
                PhotoItem instacSch = dbHelper.getTimeTrackerColor("" + schIdx);
                if(instacSch != null) selectedColor = instacSch.data4;
            } catch (Exception e) {
            }

            try {
                // parseColor throws on a malformed string. The catch leaves the swatch untinted
                // instead of aborting the screen.
                GradientDrawable baseDrawable = (GradientDrawable) iv_color.getBackground();
                baseDrawable.setColor(Color.parseColor(selectedColor));
            } catch (Exception e) {
            }

            rl_delete.setVisibility(View.INVISIBLE);
            // Plan rows take the normalized color, while tracker rows keep the raw selectedColor.
            String codeColor = normalizeColor(selectedColor);

            for (int i = 0; i < 24; i++) {
                MinuteRecord item2 = new MinuteRecord();
                item2.time = ReminderUtils.getHourFormat("" + i);
                item2.color = codeColor;
                item2.lineColor = lineColor;
                planItems.add(item2);
            }

            for (int i = 0; i < 24; i++) {
                MinuteRecord item2 = new MinuteRecord();
                item2.time = ReminderUtils.getHourFormat("" + i);
                item2.color = selectedColor;
                item2.lineColor = lineColor;
                trackerItems.add(item2);
            }
        } else {
            // selectedColor is still empty here, so this starts from the top-bar color before the
            // per-schedule override.
            if (ReminderUtils.nvl(selectedColor).equals("")) selectedColor = AppSettings.getInstance().topBgColor;

            try {
                PhotoItem instacSch = dbHelper.getTimeTrackerColor("" + schIdx);
                if(instacSch != null) selectedColor = instacSch.data4;
            } catch (Exception e) {
            }

            // Strings longer than 7 characters, the length of "#RRGGBB", go through
            // normalizeColor2. For example, a 9-character "#AARRGGBB" value takes this path.
            if (ReminderUtils.nvl(selectedColor).length() > 7) selectedColor = normalizeColor2(selectedColor);

            if (planData == null) {
                String codeColor = normalizeColor(selectedColor);

                for (int i = 0; i < 24; i++) {
                    MinuteRecord item2 = new MinuteRecord();
                    item2.time = ReminderUtils.getHourFormat("" + i);
                    item2.color = codeColor;
                    item2.lineColor = lineColor;
                    planItems.add(item2);
                }
            } else {
                try {
                    // loadTimeRows fills planItems. An empty result or an exception falls back to
                    // 24 default plan rows, so the adapter never gets an empty plan.
                    loadTimeRows();
                    if (planItems.size() == 0) {
                        String codeColor = normalizeColor(selectedColor);

                        for (int i = 0; i < 24; i++) {
                            MinuteRecord item2 = new MinuteRecord();
                            item2.time = ReminderUtils.getHourFormat("" + i);
                            item2.color = codeColor;
                            item2.lineColor = lineColor;
                            planItems.add(item2);
                        }
                    }
                } catch (Exception e) {
                    String codeColor = normalizeColor(selectedColor);

                    for (int i = 0; i < 24; i++) {
                        MinuteRecord item2 = new MinuteRecord();
                        item2.time = ReminderUtils.getHourFormat("" + i);
                        item2.color = codeColor;
                        item2.lineColor = lineColor;
                        planItems.add(item2);
                    }
                }
            }

            // No saved tracker: build default rows and tint the swatch. When a tracker is loaded,
            // the swatch is left as the layout draws it.
            if (planInfo == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord item2 = new MinuteRecord();
                    item2.time = ReminderUtils.getHourFormat("" + i);
                    item2.color = selectedColor;
                    item2.lineColor = lineColor;
                    trackerItems.add(item2);
                }

                try {
                    GradientDrawable baseDrawable = (GradientDrawable) iv_color.getBackground();
                    baseDrawable.setColor(Color.parseColor(selectedColor));
                } catch (Exception e) {
                }
            } else {
                try {
                    // Same fallback as the plan: no rows or an exception means 24 default tracker
                    // rows.
                    loadTimeTable();

                    if (trackerItems.size() == 0) {
                        for (int i = 0; i < 24; i++) {
                            MinuteRecord item2 = new MinuteRecord();
                            item2.time = ReminderUtils.getHourFormat("" + i);
                            item2.color = selectedColor;
                            item2.lineColor = lineColor;
                            trackerItems.add(item2);
                        }
                    }
                } catch (Exception e) {
                    for (int i = 0; i < 24; i++) {
                        MinuteRecord item2 = new MinuteRecord();
                        item2.time = ReminderUtils.getHourFormat("" + i);
                        item2.color = selectedColor;
                        item2.lineColor = lineColor;
                        trackerItems.add(item2);
                    }
                }
            }

            // Totals are computed only for the mode being shown. Delete becomes visible because at
            // least one record exists.
            if (viewMode == 1) updatePlanTime();
            else if (viewMode == 2) updateTrackerTime();
            rl_delete.setVisibility(View.VISIBLE);
        }

        // The adapter shares these list instances, so later edits to trackerItems or planItems
        // show up in the list.
        adapter = new TimeTrackerAdapter(TimeTrackerActivity.this, trackerItems, planItems, uiHandler);
        listView.setAdapter(adapter);

        ll_default_color.setOnClickListener(new TimeTrackerResetClickListener(this));
        ll_bg_color.setOnClickListener(new TimeTrackerColorCheckListener(this));
        ll_bg_code_color.setOnClickListener(new TimeTrackerCheckListener2(this));

        iv_color.setOnClickListener(new TimeTrackerModeListener(this));
        rl_save.setOnClickListener(new TimeTrackerSaveListener(TimeTrackerActivity.this));
        rl_back.setOnClickListener(new TimeTrackerFinishListener(this));

        rl_delete.setOnClickListener(new TimeTrackerDeleteClickListener(this));

        ll_plan.setOnClickListener(new TimeTrackerToggleClick(this));
        ll_tracker.setOnClickListener(new TimeTrackerTypeClickListener(this));

        // A paid user hides both ad containers. Otherwise only ad == 1 requests a banner. Any
        // other value loads nothing and leaves both containers as the layout sets them.
        adsRemoved = ReminderUtils.paymentCheck(TimeTrackerActivity.this);

        if (adsRemoved) {
            rl_ad.setVisibility(View.GONE);
            rl_daum_ad.setVisibility(View.GONE);
        } else {
            if (AppSettings.getInstance().ad == 1)       //구글광고
            {
                rl_ad.setVisibility(View.VISIBLE);
                rl_daum_ad.setVisibility(View.GONE);

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new TimeTrackerAdListener(TimeTrackerActivity.this));
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                }
            } else {
                AppSettings.getInstance();
            }
        }

        // These parses are outside any try. Each theme setting must hold a color string
        // Color.parseColor accepts, even where the result is discarded, or onCreate throws.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        Color.parseColor(AppSettings.getInstance().pointColor);

        Color.parseColor(AppSettings.getInstance().lineColor);
        int lineTitleColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int topFontColorState = AppSettings.getInstance().statusBarFontColor;

        int topBgIcon = AppSettings.getInstance().topBgIcon;
        checkState = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().btnColor);

        try {
            int currentApiVersion = Build.VERSION.SDK_INT;

            Window window = getWindow();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and up use WindowInsetsController. Older levels use the deprecated system UI
            // flags. statusBarFontColor 1 requests dark status-bar icons on the light-bar
            // appearance.
            if (currentApiVersion >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if (topFontColorState == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else{
                if (topFontColorState == 1)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }

        ll_head.setBackgroundColor(topBgColor);
        ll_root.setBackgroundColor(bgColor);

        try {
            GradientDrawable baseDrawable;
            baseDrawable = (GradientDrawable) ll_sticker.getBackground();
            baseDrawable.setColor(bgColor);
        }catch (Exception e){}

        try {
            GradientDrawable baseDrawable;
            baseDrawable = (GradientDrawable) ll_title.getBackground();
            baseDrawable.setColor(lineTitleColor);
        }catch (Exception e){}

        ReminderUtils.setFontTypeBold(this, tv_title);
        ReminderUtils.setFontType(this, tv_bg_color);
        ReminderUtils.setFontType(this, tv_bg_code_color);
        ReminderUtils.setFontType(this, tv_time_1);
        ReminderUtils.setFontType(this, tv_time_2);
        ReminderUtils.setFontType(this, tv_time_3);
        ReminderUtils.setFontType(this, tv_time4);
        ReminderUtils.setFontType(this, tv_time5);
        ReminderUtils.setFontType(this, tv_time6);
        ReminderUtils.setFontType(this, tv_total);
        ReminderUtils.setFontType(this, tv_default_color);
        ReminderUtils.setFontType(this, tv_plan);
        ReminderUtils.setFontType(this, tv_tracker);

        tv_title.setTextColor(topFontColor);
        tv_time_1.setTextColor(fontColor);
        tv_time_2.setTextColor(fontColor);
        tv_time_3.setTextColor(fontColor);
        tv_time4.setTextColor(fontColor);
        tv_time5.setTextColor(fontColor);
        tv_time6.setTextColor(fontColor);
        tv_bg_color.setTextColor(fontColor);
        tv_bg_code_color.setTextColor(fontColor);
        tv_total.setTextColor(fontColor);
        tv_default_color.setTextColor(fontColor);
        tv_plan.setTextColor(fontColor);

        tv_tracker.setTextColor(fontColor);

        // topBgIcon 0 selects the "_w" icon set. Any other value selects the plain set.
        if (topBgIcon == 0) {
            iv_back.setImageResource(R.drawable.back_w);
            iv_save.setImageResource(R.drawable.save_w);
            iv_delete.setImageResource(R.drawable.delete_w);
        } else {
            iv_back.setImageResource(R.drawable.back);
            iv_save.setImageResource(R.drawable.save);
            iv_delete.setImageResource(R.drawable.delete);
        }

        // checkState 0 selects "_w" check icons. Every check starts off here, and the blocks below
        // turn on the selected ones.
        if (checkState == 0) {
            iv_default_color.setImageResource(R.drawable.check_off_w);
            iv_bg_color.setImageResource(R.drawable.check_off_w);
            iv_bg_code_color.setImageResource(R.drawable.check_off_w);

            iv_plan.setImageResource(R.drawable.check_off_w);
            iv_tracker.setImageResource(R.drawable.check_off_w);
        } else {
            iv_default_color.setImageResource(R.drawable.check_off);
            iv_bg_color.setImageResource(R.drawable.check_off);
            iv_bg_code_color.setImageResource(R.drawable.check_off);

            iv_plan.setImageResource(R.drawable.check_off);
            iv_tracker.setImageResource(R.drawable.check_off);
        }

        // Insert mode hides the tracker toggle and pins viewMode to plan, the same value set
        // earlier.
        if (isInsert) {
            ll_tracker.setVisibility(View.GONE);
            viewMode = 1;
        } else {
            viewMode = 2;
        }

        // The toggle check follows schIdx, not viewMode. A positive schIdx checks tracker,
        // otherwise plan is checked.
        if (schIdx > 0) {
            if (checkState == 0) {
                iv_plan.setImageResource(R.drawable.check_off_w);
                iv_tracker.setImageResource(R.drawable.check_on_w);
            } else {
                iv_plan.setImageResource(R.drawable.check_off);
                iv_tracker.setImageResource(R.drawable.check_on);
            }
        }else{
            if (checkState == 0) {
                iv_plan.setImageResource(R.drawable.check_on_w);
                iv_tracker.setImageResource(R.drawable.check_off_w);
            } else {
                iv_plan.setImageResource(R.drawable.check_on);
                iv_tracker.setImageResource(R.drawable.check_off);
            }
        }

        // data6 picks the default color option. Empty and "0" both mean 0 (default color), "1"
        // means background color and "2" means code color. Any other value leaves all three
        // unchecked and checkState2 at 0.
        if(ReminderUtils.nvl(item.data6).equals("")) {
            if (checkState == 0) iv_default_color.setImageResource(R.drawable.check_on_w);
            else iv_default_color.setImageResource(R.drawable.check_on);
            checkState2 = 0;
        }else if(ReminderUtils.nvl(item.data6).equals("0")){
            if (checkState == 0) iv_default_color.setImageResource(R.drawable.check_on_w);
            else iv_default_color.setImageResource(R.drawable.check_on);
            checkState2 = 0;
        }else if(ReminderUtils.nvl(item.data6).equals("1")) {
            if (checkState == 0) iv_bg_color.setImageResource(R.drawable.check_on_w);
            else iv_bg_color.setImageResource(R.drawable.check_on);
            checkState2 = 1;
        }else if(ReminderUtils.nvl(item.data6).equals("2")){
            if (checkState == 0) iv_bg_code_color.setImageResource(R.drawable.check_on_w);
            else iv_bg_code_color.setImageResource(R.drawable.check_on);
            checkState2 = 2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A banner is only created when ads are not removed and ad == 1, so only that case needs
        // releasing. The null check covers a missing adview in the layout.
        if (!adsRemoved) {
            try {
                if (AppSettings.getInstance().ad == 1)       //구글광고
                {
                    if (adView == null) return;
                    adView.destroy();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!adsRemoved) {
            try {
                if (AppSettings.getInstance().ad == 1)       //구글광고
                {
                    // Pausing the banner stops its refresh while the screen is not in the
                    // foreground. The same ad == 1 guard as in onCreate applies.
                    if (adView == null) return;
                    adView.pause();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception e) {
            }
        }
    }


/**
 * Shows time totals built from MinuteRecord minute slots and shows or hides ad layouts depending on
 * the payment state.
 */

    public AdView adTopView;
    public RelativeLayout adTopLayout, adBottomLayout;

    /**
     * This stays false until the first onResume, so code that runs earlier treats the install as
     * unpaid.
     */
    public boolean isPaid = false;


    @Override
    public void onResume() {
        super.onResume();

        // Paid users get no ad layouts
        if (this.adsRemoved = ReminderUtils.paymentCheck(this)) {
            // Both ad layouts must be assigned before onResume runs on a paid install, because
            // these calls are outside the try block and a null layout would throw here.
            this.rl_ad.setVisibility(View.GONE);
            this.rl_daum_ad.setVisibility(View.GONE);
        }


        // isPaid was just reassigned from ReminderUtils.paymentCheck in the condition above, so this
        // test uses the payment state read on this resume, not a value left over from an earlier
        // one.
        if (!this.adsRemoved) {
            // Any exception from AppSettings or from resuming the ad view is caught and ignored, so
            // an ad failure never stops onResume from completing.
            try {
                if (AppSettings.getInstance().ad == 1) {

                    if (this.adView == null) {
                        // This return only leaves onResume early. No step follows the ad block, so
                        // skipping it has the same effect.
                        return;
                    }
                    this.adView.resume();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception unused) {
            }
        }

    }

    // Sum of all sixty minute slots over every entry of planItems
    public final String getAllTotalTime() {


        // The running total is an int, so the sum of all slots across all entries has to stay
        // within the int range.
        int totalMin = 0;
        int i = 0;
        while (i < this.planItems.size()) {
            // The sixty slots are added in six groups of ten. Unlike getSelectedTotalTime, no
            // minIdx filter applies here, so every slot of every entry counts. For example, two
            // entries with min1 = 30 and min2 = 15 give 90.
            int idx1 = this.planItems.get(i).min1 + this.planItems.get(i).min2 + this.planItems.get(i).min3 + this.planItems.get(i).min4 + this.planItems.get(i).min5 + this.planItems.get(i).min6 + this.planItems.get(i).min7 + this.planItems.get(i).min8 + this.planItems.get(i).min9 + this.planItems.get(i).min10;
            int idx2 = this.planItems.get(i).min11 + this.planItems.get(i).min12 + this.planItems.get(i).min13 + this.planItems.get(i).min14 + this.planItems.get(i).min15 + this.planItems.get(i).min16 + this.planItems.get(i).min17 + this.planItems.get(i).min18 + this.planItems.get(i).min19 + this.planItems.get(i).min20;
            int idx3 = this.planItems.get(i).min21 + this.planItems.get(i).min22 + this.planItems.get(i).min23 + this.planItems.get(i).min24 + this.planItems.get(i).min25 + this.planItems.get(i).min26 + this.planItems.get(i).min27 + this.planItems.get(i).min28 + this.planItems.get(i).min29 + this.planItems.get(i).min30;
            int idx4 = this.planItems.get(i).min31 + this.planItems.get(i).min32 + this.planItems.get(i).min33 + this.planItems.get(i).min34 + this.planItems.get(i).min35 + this.planItems.get(i).min36 + this.planItems.get(i).min37 + this.planItems.get(i).min38 + this.planItems.get(i).min39 + this.planItems.get(i).min40;
            int idx5 = this.planItems.get(i).min41 + this.planItems.get(i).min42 + this.planItems.get(i).min43 + this.planItems.get(i).min44 + this.planItems.get(i).min45 + this.planItems.get(i).min46 + this.planItems.get(i).min47 + this.planItems.get(i).min48 + this.planItems.get(i).min49 + this.planItems.get(i).min50;
            totalMin += idx1 + idx2 + idx3 + idx4 + idx5 + (this.planItems.get(i).min51 + this.planItems.get(i).min52 + this.planItems.get(i).min53 + this.planItems.get(i).min54 + this.planItems.get(i).min55 + this.planItems.get(i).min56 + this.planItems.get(i).min57 + this.planItems.get(i).min58 + this.planItems.get(i).min59 + this.planItems.get(i).min60);
            i++;
        }


        // An empty list, or a total of zero or less, gives the literal "0" instead of a value from
        // minToTime, so callers see two kinds of output.
        return totalMin > 0 ? ReminderUtils.minToTime(totalMin) : "0";
    }

    // Sum of the minute slots of trackerItems whose index matches selectedIndex
    public final String getSelectedTotalTime() {
        int totalMin = 0;
        int i = 0;
        while (i < this.trackerItems.size()) {

            // A slot counts only when its own minIdx equals selectedIndex. For example, with
            // minIdx1 = 2 and min1 = 20, minIdx2 = 0 and min2 = 10, and selectedIndex = 2, the
            // total is 20.
            if (this.trackerItems.get(i).minIdx1 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min1;
            }
            if (this.trackerItems.get(i).minIdx2 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min2;
            }
            if (this.trackerItems.get(i).minIdx3 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min3;
            }
            if (this.trackerItems.get(i).minIdx4 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min4;
            }
            if (this.trackerItems.get(i).minIdx5 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min5;
            }
            if (this.trackerItems.get(i).minIdx6 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min6;
            }
            if (this.trackerItems.get(i).minIdx7 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min7;
            }
            if (this.trackerItems.get(i).minIdx8 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min8;
            }
            if (this.trackerItems.get(i).minIdx9 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min9;
            }
            if (this.trackerItems.get(i).minIdx10 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min10;
            }
            if (this.trackerItems.get(i).minIdx11 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min11;
            }
            if (this.trackerItems.get(i).minIdx12 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min12;
            }
            if (this.trackerItems.get(i).minIdx13 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min13;
            }
            if (this.trackerItems.get(i).minIdx14 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min14;
            }
            if (this.trackerItems.get(i).minIdx15 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min15;
            }
            if (this.trackerItems.get(i).minIdx16 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min16;
            }
            if (this.trackerItems.get(i).minIdx17 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min17;
            }
            if (this.trackerItems.get(i).minIdx18 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min18;
            }
            if (this.trackerItems.get(i).minIdx19 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min19;
            }
            if (this.trackerItems.get(i).minIdx20 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min20;
            }
            if (this.trackerItems.get(i).minIdx21 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min21;
            }
            if (this.trackerItems.get(i).minIdx22 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min22;
            }
            if (this.trackerItems.get(i).minIdx23 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min23;
            }
            if (this.trackerItems.get(i).minIdx24 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min24;
            }
            if (this.trackerItems.get(i).minIdx25 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min25;
            }
            if (this.trackerItems.get(i).minIdx26 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min26;
            }
            if (this.trackerItems.get(i).minIdx27 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min27;
            }
            if (this.trackerItems.get(i).minIdx28 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min28;
            }
            if (this.trackerItems.get(i).minIdx29 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min29;
            }
            if (this.trackerItems.get(i).minIdx30 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min30;
            }
            if (this.trackerItems.get(i).minIdx31 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min31;
            }
            if (this.trackerItems.get(i).minIdx32 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min32;
            }
            if (this.trackerItems.get(i).minIdx33 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min33;
            }
            if (this.trackerItems.get(i).minIdx34 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min34;
            }
            if (this.trackerItems.get(i).minIdx35 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min35;
            }
            if (this.trackerItems.get(i).minIdx36 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min36;
            }
            if (this.trackerItems.get(i).minIdx37 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min37;
            }
            if (this.trackerItems.get(i).minIdx38 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min38;
            }
            if (this.trackerItems.get(i).minIdx39 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min39;
            }
            if (this.trackerItems.get(i).minIdx40 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min40;
            }
            if (this.trackerItems.get(i).minIdx41 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min41;
            }
            if (this.trackerItems.get(i).minIdx42 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min42;
            }
            if (this.trackerItems.get(i).minIdx43 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min43;
            }
            if (this.trackerItems.get(i).minIdx44 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min44;
            }
            if (this.trackerItems.get(i).minIdx45 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min45;
            }
            if (this.trackerItems.get(i).minIdx46 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min46;
            }
            if (this.trackerItems.get(i).minIdx47 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min47;
            }
            if (this.trackerItems.get(i).minIdx48 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min48;
            }
            if (this.trackerItems.get(i).minIdx49 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min49;
            }
            if (this.trackerItems.get(i).minIdx50 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min50;
            }
            if (this.trackerItems.get(i).minIdx51 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min51;
            }
            if (this.trackerItems.get(i).minIdx52 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min52;
            }
            if (this.trackerItems.get(i).minIdx53 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min53;
            }
            if (this.trackerItems.get(i).minIdx54 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min54;
            }
            if (this.trackerItems.get(i).minIdx55 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min55;
            }
            if (this.trackerItems.get(i).minIdx56 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min56;
            }
            if (this.trackerItems.get(i).minIdx57 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min57;
            }
            if (this.trackerItems.get(i).minIdx58 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min58;
            }
            if (this.trackerItems.get(i).minIdx59 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min59;
            }
            if (this.trackerItems.get(i).minIdx60 == this.selectedIndex) {
                totalMin += this.trackerItems.get(i).min60;
            }


            i += 1;
        }

        // As in getAllTotalTime, a result with no matching slots, or a sum of zero or less,
        // returns "0" rather than a value from minToTime.
        return totalMin > 0 ? ReminderUtils.minToTime(totalMin) : "0";
    }



/**
 * Screen state for one tracker screen. buildEntry reads planItems or trackerItems depending on
 * viewMode, so both lists and viewMode must be set before it is called.
 */
    /**
     * The only viewMode value that selects planItems. Every other value, including the default 0,
     * falls through to trackerItems.
     */
    private static final int PLAN_VIEW = 1;


    // Copies the flag-th block of ten minute slots (values, indexes, colors) of the record at pos
    // into slots 1..10 of a new record.
    public final MinuteRecord buildEntry(int pos, int flag) {
        // flag picks source slots (flag - 1) * 10 + 1 through flag * 10. For example, flag 3
        // copies slots 21..30 into the entry's slots 1..10. The entry's slots 11..60 are never
        // assigned here. pos must be a valid index into the selected list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        MinuteRecord entry = new MinuteRecord();
        // flag and pos are stored before any branching, so they are set even when flag is outside
        // 1..6 and nothing else is copied.
        entry.flag = flag;
        entry.pos = pos;
        // The equality test against PLAN_VIEW is the only switch. Any viewMode other than
        // PLAN_VIEW reads trackerItems.
        if (viewMode == PLAN_VIEW) {
            // Each flag branch copies three parallel arrays of fields (min, minIdx, minColor) from
            // the same ten-slot block. After the copy, entry slot k holds the value, index and
            // color of one source slot. Changing the offset in one group but not the others would
            // pair a minute with another minute's index or color.
            if (flag == 1) {
                entry.min1 = planItems.get(pos).min1;
                entry.min2 = planItems.get(pos).min2;
                entry.min3 = planItems.get(pos).min3;
                entry.min4 = planItems.get(pos).min4;
                entry.min5 = planItems.get(pos).min5;
                entry.min6 = planItems.get(pos).min6;
                entry.min7 = planItems.get(pos).min7;
                entry.min8 = planItems.get(pos).min8;
                entry.min9 = planItems.get(pos).min9;
                entry.min10 = planItems.get(pos).min10;

                // The indexes use the same 1..10 offset as the min values above. Keep the two
                // groups in step.
                entry.minIdx1 = planItems.get(pos).minIdx1;
                entry.minIdx2 = planItems.get(pos).minIdx2;
                entry.minIdx3 = planItems.get(pos).minIdx3;
                entry.minIdx4 = planItems.get(pos).minIdx4;
                entry.minIdx5 = planItems.get(pos).minIdx5;
                entry.minIdx6 = planItems.get(pos).minIdx6;
                entry.minIdx7 = planItems.get(pos).minIdx7;
                entry.minIdx8 = planItems.get(pos).minIdx8;
                entry.minIdx9 = planItems.get(pos).minIdx9;
                entry.minIdx10 = planItems.get(pos).minIdx10;

                // The colors use the same 1..10 offset as well. For example, minColor7 here comes
                // from source slot 7, just as min7 and minIdx7 do.
                entry.minColor1 = planItems.get(pos).minColor1;
                entry.minColor2 = planItems.get(pos).minColor2;
                entry.minColor3 = planItems.get(pos).minColor3;
                entry.minColor4 = planItems.get(pos).minColor4;
                entry.minColor5 = planItems.get(pos).minColor5;
                entry.minColor6 = planItems.get(pos).minColor6;
                entry.minColor7 = planItems.get(pos).minColor7;
                entry.minColor8 = planItems.get(pos).minColor8;
                entry.minColor9 = planItems.get(pos).minColor9;
                entry.minColor10 = planItems.get(pos).minColor10;
            } else if (flag == 2) {
                entry.min1 = planItems.get(pos).min11;
                entry.min2 = planItems.get(pos).min12;
                entry.min3 = planItems.get(pos).min13;
                entry.min4 = planItems.get(pos).min14;
                entry.min5 = planItems.get(pos).min15;
                entry.min6 = planItems.get(pos).min16;
                entry.min7 = planItems.get(pos).min17;
                entry.min8 = planItems.get(pos).min18;
                entry.min9 = planItems.get(pos).min19;
                entry.min10 = planItems.get(pos).min20;

                entry.minIdx1 = planItems.get(pos).minIdx11;
                entry.minIdx2 = planItems.get(pos).minIdx12;
                entry.minIdx3 = planItems.get(pos).minIdx13;
                entry.minIdx4 = planItems.get(pos).minIdx14;
                entry.minIdx5 = planItems.get(pos).minIdx15;
                entry.minIdx6 = planItems.get(pos).minIdx16;
                entry.minIdx7 = planItems.get(pos).minIdx17;
                entry.minIdx8 = planItems.get(pos).minIdx18;
                entry.minIdx9 = planItems.get(pos).minIdx19;
                entry.minIdx10 = planItems.get(pos).minIdx20;

                entry.minColor1 = planItems.get(pos).minColor11;
                entry.minColor2 = planItems.get(pos).minColor12;
                entry.minColor3 = planItems.get(pos).minColor13;
                entry.minColor4 = planItems.get(pos).minColor14;
                entry.minColor5 = planItems.get(pos).minColor15;
                entry.minColor6 = planItems.get(pos).minColor16;
                entry.minColor7 = planItems.get(pos).minColor17;
                entry.minColor8 = planItems.get(pos).minColor18;
                entry.minColor9 = planItems.get(pos).minColor19;
                entry.minColor10 = planItems.get(pos).minColor20;
            } else if (flag == 3) {
                entry.min1 = planItems.get(pos).min21;
                entry.min2 = planItems.get(pos).min22;
                entry.min3 = planItems.get(pos).min23;
                entry.min4 = planItems.get(pos).min24;
                entry.min5 = planItems.get(pos).min25;
                entry.min6 = planItems.get(pos).min26;
                entry.min7 = planItems.get(pos).min27;
                entry.min8 = planItems.get(pos).min28;
                entry.min9 = planItems.get(pos).min29;
                entry.min10 = planItems.get(pos).min30;

                entry.minIdx1 = planItems.get(pos).minIdx21;
                entry.minIdx2 = planItems.get(pos).minIdx22;
                entry.minIdx3 = planItems.get(pos).minIdx23;
                entry.minIdx4 = planItems.get(pos).minIdx24;
                entry.minIdx5 = planItems.get(pos).minIdx25;
                entry.minIdx6 = planItems.get(pos).minIdx26;
                entry.minIdx7 = planItems.get(pos).minIdx27;
                entry.minIdx8 = planItems.get(pos).minIdx28;
                entry.minIdx9 = planItems.get(pos).minIdx29;
                entry.minIdx10 = planItems.get(pos).minIdx30;

                entry.minColor1 = planItems.get(pos).minColor21;
                entry.minColor2 = planItems.get(pos).minColor22;
                entry.minColor3 = planItems.get(pos).minColor23;
                entry.minColor4 = planItems.get(pos).minColor24;
                entry.minColor5 = planItems.get(pos).minColor25;
                entry.minColor6 = planItems.get(pos).minColor26;
                entry.minColor7 = planItems.get(pos).minColor27;
                entry.minColor8 = planItems.get(pos).minColor28;
                entry.minColor9 = planItems.get(pos).minColor29;
                entry.minColor10 = planItems.get(pos).minColor30;
            } else if (flag == 4) {
                entry.min1 = planItems.get(pos).min31;
                entry.min2 = planItems.get(pos).min32;
                entry.min3 = planItems.get(pos).min33;
                entry.min4 = planItems.get(pos).min34;
                entry.min5 = planItems.get(pos).min35;
                entry.min6 = planItems.get(pos).min36;
                entry.min7 = planItems.get(pos).min37;
                entry.min8 = planItems.get(pos).min38;
                entry.min9 = planItems.get(pos).min39;
                entry.min10 = planItems.get(pos).min40;

                entry.minIdx1 = planItems.get(pos).minIdx31;
                entry.minIdx2 = planItems.get(pos).minIdx32;
                entry.minIdx3 = planItems.get(pos).minIdx33;
                entry.minIdx4 = planItems.get(pos).minIdx34;
                entry.minIdx5 = planItems.get(pos).minIdx35;
                entry.minIdx6 = planItems.get(pos).minIdx36;
                entry.minIdx7 = planItems.get(pos).minIdx37;
                entry.minIdx8 = planItems.get(pos).minIdx38;
                entry.minIdx9 = planItems.get(pos).minIdx39;
                entry.minIdx10 = planItems.get(pos).minIdx40;

                entry.minColor1 = planItems.get(pos).minColor31;
                entry.minColor2 = planItems.get(pos).minColor32;
                entry.minColor3 = planItems.get(pos).minColor33;
                entry.minColor4 = planItems.get(pos).minColor34;
                entry.minColor5 = planItems.get(pos).minColor35;
                entry.minColor6 = planItems.get(pos).minColor36;
                entry.minColor7 = planItems.get(pos).minColor37;
                entry.minColor8 = planItems.get(pos).minColor38;
                entry.minColor9 = planItems.get(pos).minColor39;
                entry.minColor10 = planItems.get(pos).minColor40;
            } else if (flag == 5) {
                entry.min1 = planItems.get(pos).min41;
                entry.min2 = planItems.get(pos).min42;
                entry.min3 = planItems.get(pos).min43;
                entry.min4 = planItems.get(pos).min44;
                entry.min5 = planItems.get(pos).min45;
                entry.min6 = planItems.get(pos).min46;
                entry.min7 = planItems.get(pos).min47;
                entry.min8 = planItems.get(pos).min48;
                entry.min9 = planItems.get(pos).min49;
                entry.min10 = planItems.get(pos).min50;

                entry.minIdx1 = planItems.get(pos).minIdx41;
                entry.minIdx2 = planItems.get(pos).minIdx42;
                entry.minIdx3 = planItems.get(pos).minIdx43;
                entry.minIdx4 = planItems.get(pos).minIdx44;
                entry.minIdx5 = planItems.get(pos).minIdx45;
                entry.minIdx6 = planItems.get(pos).minIdx46;
                entry.minIdx7 = planItems.get(pos).minIdx47;
                entry.minIdx8 = planItems.get(pos).minIdx48;
                entry.minIdx9 = planItems.get(pos).minIdx49;
                entry.minIdx10 = planItems.get(pos).minIdx50;

                entry.minColor1 = planItems.get(pos).minColor41;
                entry.minColor2 = planItems.get(pos).minColor42;
                entry.minColor3 = planItems.get(pos).minColor43;
                entry.minColor4 = planItems.get(pos).minColor44;
                entry.minColor5 = planItems.get(pos).minColor45;
                entry.minColor6 = planItems.get(pos).minColor46;
                entry.minColor7 = planItems.get(pos).minColor47;
                entry.minColor8 = planItems.get(pos).minColor48;
                entry.minColor9 = planItems.get(pos).minColor49;
                entry.minColor10 = planItems.get(pos).minColor50;
            } else if (flag == 6) {
                entry.min1 = planItems.get(pos).min51;
                entry.min2 = planItems.get(pos).min52;
                entry.min3 = planItems.get(pos).min53;
                entry.min4 = planItems.get(pos).min54;
                entry.min5 = planItems.get(pos).min55;
                entry.min6 = planItems.get(pos).min56;
                entry.min7 = planItems.get(pos).min57;
                entry.min8 = planItems.get(pos).min58;
                entry.min9 = planItems.get(pos).min59;
                entry.min10 = planItems.get(pos).min60;

                entry.minIdx1 = planItems.get(pos).minIdx51;
                entry.minIdx2 = planItems.get(pos).minIdx52;
                entry.minIdx3 = planItems.get(pos).minIdx53;
                entry.minIdx4 = planItems.get(pos).minIdx54;
                entry.minIdx5 = planItems.get(pos).minIdx55;
                entry.minIdx6 = planItems.get(pos).minIdx56;
                entry.minIdx7 = planItems.get(pos).minIdx57;
                entry.minIdx8 = planItems.get(pos).minIdx58;
                entry.minIdx9 = planItems.get(pos).minIdx59;
                entry.minIdx10 = planItems.get(pos).minIdx60;

                entry.minColor1 = planItems.get(pos).minColor51;
                entry.minColor2 = planItems.get(pos).minColor52;
                entry.minColor3 = planItems.get(pos).minColor53;
                entry.minColor4 = planItems.get(pos).minColor54;
                entry.minColor5 = planItems.get(pos).minColor55;
                entry.minColor6 = planItems.get(pos).minColor56;
                entry.minColor7 = planItems.get(pos).minColor57;
                entry.minColor8 = planItems.get(pos).minColor58;
                entry.minColor9 = planItems.get(pos).minColor59;
                entry.minColor10 = planItems.get(pos).minColor60;
            }
        } else {
            // This branch repeats the plan branch field for field, with trackerItems as the
            // source. Any change to the slot mapping has to be made in both branches, or the two
            // view modes will produce different entries for the same flag.
            if (flag == 1) {
                entry.min1 = trackerItems.get(pos).min1;
                entry.min2 = trackerItems.get(pos).min2;
                entry.min3 = trackerItems.get(pos).min3;
                entry.min4 = trackerItems.get(pos).min4;
                entry.min5 = trackerItems.get(pos).min5;
                entry.min6 = trackerItems.get(pos).min6;
                entry.min7 = trackerItems.get(pos).min7;
                entry.min8 = trackerItems.get(pos).min8;
                entry.min9 = trackerItems.get(pos).min9;
                entry.min10 = trackerItems.get(pos).min10;

                entry.minIdx1 = trackerItems.get(pos).minIdx1;
                entry.minIdx2 = trackerItems.get(pos).minIdx2;
                entry.minIdx3 = trackerItems.get(pos).minIdx3;
                entry.minIdx4 = trackerItems.get(pos).minIdx4;
                entry.minIdx5 = trackerItems.get(pos).minIdx5;
                entry.minIdx6 = trackerItems.get(pos).minIdx6;
                entry.minIdx7 = trackerItems.get(pos).minIdx7;
                entry.minIdx8 = trackerItems.get(pos).minIdx8;
                entry.minIdx9 = trackerItems.get(pos).minIdx9;
                entry.minIdx10 = trackerItems.get(pos).minIdx10;

                entry.minColor1 = trackerItems.get(pos).minColor1;
                entry.minColor2 = trackerItems.get(pos).minColor2;
                entry.minColor3 = trackerItems.get(pos).minColor3;
                entry.minColor4 = trackerItems.get(pos).minColor4;
                entry.minColor5 = trackerItems.get(pos).minColor5;
                entry.minColor6 = trackerItems.get(pos).minColor6;
                entry.minColor7 = trackerItems.get(pos).minColor7;
                entry.minColor8 = trackerItems.get(pos).minColor8;
                entry.minColor9 = trackerItems.get(pos).minColor9;
                entry.minColor10 = trackerItems.get(pos).minColor10;
            } else if (flag == 2) {
                // Same mapping as plan block 2: source slots 11..20 go to entry slots 1..10, for
                // values, indexes and colors alike.
                entry.min1 = trackerItems.get(pos).min11;
                entry.min2 = trackerItems.get(pos).min12;
                entry.min3 = trackerItems.get(pos).min13;
                entry.min4 = trackerItems.get(pos).min14;
                entry.min5 = trackerItems.get(pos).min15;
                entry.min6 = trackerItems.get(pos).min16;
                entry.min7 = trackerItems.get(pos).min17;
                entry.min8 = trackerItems.get(pos).min18;
                entry.min9 = trackerItems.get(pos).min19;
                entry.min10 = trackerItems.get(pos).min20;
                entry.minIdx1 = trackerItems.get(pos).minIdx11;
                entry.minIdx2 = trackerItems.get(pos).minIdx12;
                entry.minIdx3 = trackerItems.get(pos).minIdx13;
                entry.minIdx4 = trackerItems.get(pos).minIdx14;
                entry.minIdx5 = trackerItems.get(pos).minIdx15;
                entry.minIdx6 = trackerItems.get(pos).minIdx16;
                entry.minIdx7 = trackerItems.get(pos).minIdx17;
                entry.minIdx8 = trackerItems.get(pos).minIdx18;
                entry.minIdx9 = trackerItems.get(pos).minIdx19;
                entry.minIdx10 = trackerItems.get(pos).minIdx20;
                entry.minColor1 = trackerItems.get(pos).minColor11;
                entry.minColor2 = trackerItems.get(pos).minColor12;
                entry.minColor3 = trackerItems.get(pos).minColor13;
                entry.minColor4 = trackerItems.get(pos).minColor14;
                entry.minColor5 = trackerItems.get(pos).minColor15;
                entry.minColor6 = trackerItems.get(pos).minColor16;
                entry.minColor7 = trackerItems.get(pos).minColor17;
                entry.minColor8 = trackerItems.get(pos).minColor18;
                entry.minColor9 = trackerItems.get(pos).minColor19;
                entry.minColor10 = trackerItems.get(pos).minColor20;
            } else if (flag == 3) {
                entry.min1 = trackerItems.get(pos).min21;
                entry.min2 = trackerItems.get(pos).min22;
                entry.min3 = trackerItems.get(pos).min23;
                entry.min4 = trackerItems.get(pos).min24;
                entry.min5 = trackerItems.get(pos).min25;
                entry.min6 = trackerItems.get(pos).min26;
                entry.min7 = trackerItems.get(pos).min27;
                entry.min8 = trackerItems.get(pos).min28;
                entry.min9 = trackerItems.get(pos).min29;
                entry.min10 = trackerItems.get(pos).min30;
                entry.minIdx1 = trackerItems.get(pos).minIdx21;
                entry.minIdx2 = trackerItems.get(pos).minIdx22;
                entry.minIdx3 = trackerItems.get(pos).minIdx23;
                entry.minIdx4 = trackerItems.get(pos).minIdx24;
                entry.minIdx5 = trackerItems.get(pos).minIdx25;
                entry.minIdx6 = trackerItems.get(pos).minIdx26;
                entry.minIdx7 = trackerItems.get(pos).minIdx27;
                entry.minIdx8 = trackerItems.get(pos).minIdx28;
                entry.minIdx9 = trackerItems.get(pos).minIdx29;
                entry.minIdx10 = trackerItems.get(pos).minIdx30;
                entry.minColor1 = trackerItems.get(pos).minColor21;
                entry.minColor2 = trackerItems.get(pos).minColor22;
                entry.minColor3 = trackerItems.get(pos).minColor23;
                entry.minColor4 = trackerItems.get(pos).minColor24;
                entry.minColor5 = trackerItems.get(pos).minColor25;
                entry.minColor6 = trackerItems.get(pos).minColor26;
                entry.minColor7 = trackerItems.get(pos).minColor27;
                entry.minColor8 = trackerItems.get(pos).minColor28;
                entry.minColor9 = trackerItems.get(pos).minColor29;
                entry.minColor10 = trackerItems.get(pos).minColor30;
            } else if (flag == 4) {
                entry.min1 = trackerItems.get(pos).min31;
                entry.min2 = trackerItems.get(pos).min32;
                entry.min3 = trackerItems.get(pos).min33;
                entry.min4 = trackerItems.get(pos).min34;
                entry.min5 = trackerItems.get(pos).min35;
                entry.min6 = trackerItems.get(pos).min36;
                entry.min7 = trackerItems.get(pos).min37;
                entry.min8 = trackerItems.get(pos).min38;
                entry.min9 = trackerItems.get(pos).min39;
                entry.min10 = trackerItems.get(pos).min40;
                entry.minIdx1 = trackerItems.get(pos).minIdx31;
                entry.minIdx2 = trackerItems.get(pos).minIdx32;
                entry.minIdx3 = trackerItems.get(pos).minIdx33;
                entry.minIdx4 = trackerItems.get(pos).minIdx34;
                entry.minIdx5 = trackerItems.get(pos).minIdx35;
                entry.minIdx6 = trackerItems.get(pos).minIdx36;
                entry.minIdx7 = trackerItems.get(pos).minIdx37;
                entry.minIdx8 = trackerItems.get(pos).minIdx38;
                entry.minIdx9 = trackerItems.get(pos).minIdx39;
                entry.minIdx10 = trackerItems.get(pos).minIdx40;
                entry.minColor1 = trackerItems.get(pos).minColor31;
                entry.minColor2 = trackerItems.get(pos).minColor32;
                entry.minColor3 = trackerItems.get(pos).minColor33;
                entry.minColor4 = trackerItems.get(pos).minColor34;
                entry.minColor5 = trackerItems.get(pos).minColor35;
                entry.minColor6 = trackerItems.get(pos).minColor36;
                entry.minColor7 = trackerItems.get(pos).minColor37;
                entry.minColor8 = trackerItems.get(pos).minColor38;
                entry.minColor9 = trackerItems.get(pos).minColor39;
                entry.minColor10 = trackerItems.get(pos).minColor40;
            } else if (flag == 5) {
                entry.min1 = trackerItems.get(pos).min41;
                entry.min2 = trackerItems.get(pos).min42;
                entry.min3 = trackerItems.get(pos).min43;
                entry.min4 = trackerItems.get(pos).min44;
                entry.min5 = trackerItems.get(pos).min45;
                entry.min6 = trackerItems.get(pos).min46;
                entry.min7 = trackerItems.get(pos).min47;
                entry.min8 = trackerItems.get(pos).min48;
                entry.min9 = trackerItems.get(pos).min49;
                entry.min10 = trackerItems.get(pos).min50;
                entry.minIdx1 = trackerItems.get(pos).minIdx41;
                entry.minIdx2 = trackerItems.get(pos).minIdx42;
                entry.minIdx3 = trackerItems.get(pos).minIdx43;
                entry.minIdx4 = trackerItems.get(pos).minIdx44;
                entry.minIdx5 = trackerItems.get(pos).minIdx45;
                entry.minIdx6 = trackerItems.get(pos).minIdx46;
                entry.minIdx7 = trackerItems.get(pos).minIdx47;
                entry.minIdx8 = trackerItems.get(pos).minIdx48;
                entry.minIdx9 = trackerItems.get(pos).minIdx49;
                entry.minIdx10 = trackerItems.get(pos).minIdx50;
                entry.minColor1 = trackerItems.get(pos).minColor41;
                entry.minColor2 = trackerItems.get(pos).minColor42;
                entry.minColor3 = trackerItems.get(pos).minColor43;
                entry.minColor4 = trackerItems.get(pos).minColor44;
                entry.minColor5 = trackerItems.get(pos).minColor45;
                entry.minColor6 = trackerItems.get(pos).minColor46;
                entry.minColor7 = trackerItems.get(pos).minColor47;
                entry.minColor8 = trackerItems.get(pos).minColor48;
                entry.minColor9 = trackerItems.get(pos).minColor49;
                entry.minColor10 = trackerItems.get(pos).minColor50;
            } else if (flag == 6) {
                // Same mapping as plan block 6: source slots 51..60 go to entry slots 1..10.
                entry.min1 = trackerItems.get(pos).min51;
                entry.min2 = trackerItems.get(pos).min52;
                entry.min3 = trackerItems.get(pos).min53;
                entry.min4 = trackerItems.get(pos).min54;
                entry.min5 = trackerItems.get(pos).min55;
                entry.min6 = trackerItems.get(pos).min56;
                entry.min7 = trackerItems.get(pos).min57;
                entry.min8 = trackerItems.get(pos).min58;
                entry.min9 = trackerItems.get(pos).min59;
                entry.min10 = trackerItems.get(pos).min60;
                entry.minIdx1 = trackerItems.get(pos).minIdx51;
                entry.minIdx2 = trackerItems.get(pos).minIdx52;
                entry.minIdx3 = trackerItems.get(pos).minIdx53;
                entry.minIdx4 = trackerItems.get(pos).minIdx54;
                entry.minIdx5 = trackerItems.get(pos).minIdx55;
                entry.minIdx6 = trackerItems.get(pos).minIdx56;
                entry.minIdx7 = trackerItems.get(pos).minIdx57;
                entry.minIdx8 = trackerItems.get(pos).minIdx58;
                entry.minIdx9 = trackerItems.get(pos).minIdx59;
                entry.minIdx10 = trackerItems.get(pos).minIdx60;
                entry.minColor1 = trackerItems.get(pos).minColor51;
                entry.minColor2 = trackerItems.get(pos).minColor52;
                entry.minColor3 = trackerItems.get(pos).minColor53;
                entry.minColor4 = trackerItems.get(pos).minColor54;
                entry.minColor5 = trackerItems.get(pos).minColor55;
                entry.minColor6 = trackerItems.get(pos).minColor56;
                entry.minColor7 = trackerItems.get(pos).minColor57;
                entry.minColor8 = trackerItems.get(pos).minColor58;
                entry.minColor9 = trackerItems.get(pos).minColor59;
                entry.minColor10 = trackerItems.get(pos).minColor60;
            }
        }
        // When flag is 0, negative or above 6, the returned entry carries only flag and pos. Every
        // slot field keeps the default from MinuteRecord's constructor.
        return entry;
    }

    // Strips any '#' and prefixes the color with "#55" (semi-transparent alpha).
    public final String normalizeColor(String color) {
        // The input is kept as the fallback, so a failure in the steps below returns the argument
        // unchanged.
        String result = color;
        // A null color makes replaceAll throw NullPointerException. That exception is caught
        // below, so null comes back as null rather than propagating.
        try {
            // '#' has no special meaning in a regular expression, so this removes every literal
            // '#', wherever it appears. For example, "#FF0000" becomes "FF0000", and "##FF0000"
            // also becomes "FF0000".
            result = result.replaceAll("#", "");
            // The result is built after stripping, so exactly one leading '#' is present. For
            // example, "#FF0000" and "FF0000" both become "#55FF0000".
            result = "#55" + result;
        } catch (Exception ignored) {
        }
        // The result is the prefixed string on success, or the original argument when an exception
        // was caught.
        return result;
    }


	
	
	
	/**
	 * Builds one MinuteRecord per row of planData.data5 and appends it to planItems. The list is never
	 * cleared here, so a second call adds another full set of rows. Any exception in the outer
	 * block stops loading: rows added before it stay, and the row being built is dropped.
	 */
	public final void loadTimeRows() {
		try {
			// The three fields are parallel. Rows are separated by "|" and each row holds one
			// comma-separated entry per minute. The bracket form is needed because a bare | is
			// regex alternation and would split between every character.
			String[] minList = ReminderUtils.nvl(planData.data5).split("[|]");
			String[] idxList = ReminderUtils.nvl(planData.data6).split("[|]");
			String[] colorList = ReminderUtils.nvl(planData.data7).split("[|]");
			
			// Comma-separated ids matched against the per-minute ids of each row. Blank entries in
			// this list are skipped below.
			String idxs = ReminderUtils.nvl(this.planData.data30);
			String[] calendarList = idxs.split(",");

			// The row count comes from data5 alone, not HOUR_COUNT. If data6 or data7 has fewer
			// rows, indexing them throws and ends the whole load at that row.
			for (int i=0; i<minList.length; i++) {
				MinuteRecord info = new MinuteRecord();
				// Row position i doubles as the hour passed to getHourFormat, so row 0 is hour 0.
				info.time = ReminderUtils.getHourFormat("" + i);
				info.lineColor = ReminderUtils.nvl(lineColor);
				
				String[] minArray = minList[i].split(",");
				String[] idxArray = idxList[i].split(",");
				
				boolean isVisible = false;

				// A bad number or short array while matching only stops the match for this row.
				// isVisible keeps whatever was set before the exception, and the row is still
				// added.
				try {
					for (int j=0; j<idxArray.length; j++) {
						// 등록 중인 데이터는 우선 표시
						if (editingInfo != null) {
							// A minute marked 1 with id 0 matches while editingInfo is set. This
							// check runs before the calendar ids, and its break leaves the j loop
							// at once.
							if (Integer.parseInt(minArray[j]) == 1 && Integer.parseInt(idxArray[j]) == 0) {
								isVisible = true;
								break;
							}
						}
						
						// This break leaves only the k loop, so j keeps scanning. Once isVisible
						// is true it stays true.
						for (int k=0; k<calendarList.length; k++) {
							if (!ReminderUtils.nvl(calendarList[k]).equals("")) {
								if (Integer.parseInt(idxArray[j]) == Integer.parseInt(calendarList[k])) {
									isVisible = true;
									break;
								} 
							} 
						} 
					}
				} catch (Exception e) {}

				// Only matching rows get their minute values; every row is still added
				if (isVisible) {
					// From here on, a visible row needs at least 60 entries in minArray, idxArray
					// and its colorList row. A shorter row throws and ends the whole load without
					// adding this row.
					info.min1 = Integer.parseInt(minArray[0]);
					info.min2 = Integer.parseInt(minArray[1]);
					info.min3 = Integer.parseInt(minArray[2]);
					info.min4 = Integer.parseInt(minArray[3]);
					info.min5 = Integer.parseInt(minArray[4]);
					info.min6 = Integer.parseInt(minArray[5]);
					info.min7 = Integer.parseInt(minArray[6]);
					info.min8 = Integer.parseInt(minArray[7]);
					info.min9 = Integer.parseInt(minArray[8]);
					info.min10 = Integer.parseInt(minArray[9]);
					info.min11 = Integer.parseInt(minArray[10]);
					info.min12 = Integer.parseInt(minArray[11]);
					info.min13 = Integer.parseInt(minArray[12]);
					info.min14 = Integer.parseInt(minArray[13]);
					info.min15 = Integer.parseInt(minArray[14]);
					info.min16 = Integer.parseInt(minArray[15]);
					info.min17 = Integer.parseInt(minArray[16]);
					info.min18 = Integer.parseInt(minArray[17]);
					info.min19 = Integer.parseInt(minArray[18]);
					info.min20 = Integer.parseInt(minArray[19]);
					info.min21 = Integer.parseInt(minArray[20]);
					info.min22 = Integer.parseInt(minArray[21]);
					info.min23 = Integer.parseInt(minArray[22]);
					info.min24 = Integer.parseInt(minArray[23]);
					info.min25 = Integer.parseInt(minArray[24]);
					info.min26 = Integer.parseInt(minArray[25]);
					info.min27 = Integer.parseInt(minArray[26]);
					info.min28 = Integer.parseInt(minArray[27]);
					info.min29 = Integer.parseInt(minArray[28]);
					info.min30 = Integer.parseInt(minArray[29]);
					info.min21 = Integer.parseInt(minArray[20]);
					info.min22 = Integer.parseInt(minArray[21]);
					info.min23 = Integer.parseInt(minArray[22]);
					info.min24 = Integer.parseInt(minArray[23]);
					info.min25 = Integer.parseInt(minArray[24]);
					info.min26 = Integer.parseInt(minArray[25]);
					info.min27 = Integer.parseInt(minArray[26]);
					info.min28 = Integer.parseInt(minArray[27]);
					info.min29 = Integer.parseInt(minArray[28]);
					info.min30 = Integer.parseInt(minArray[29]);
					info.min31 = Integer.parseInt(minArray[30]);
					info.min32 = Integer.parseInt(minArray[31]);
					info.min33 = Integer.parseInt(minArray[32]);
					info.min34 = Integer.parseInt(minArray[33]);
					info.min35 = Integer.parseInt(minArray[34]);
					info.min36 = Integer.parseInt(minArray[35]);
					info.min37 = Integer.parseInt(minArray[36]);
					info.min38 = Integer.parseInt(minArray[37]);
					info.min39 = Integer.parseInt(minArray[38]);
					info.min40 = Integer.parseInt(minArray[39]);
					info.min41 = Integer.parseInt(minArray[40]);
					info.min42 = Integer.parseInt(minArray[41]);
					info.min43 = Integer.parseInt(minArray[42]);
					info.min44 = Integer.parseInt(minArray[43]);
					info.min45 = Integer.parseInt(minArray[44]);
					info.min46 = Integer.parseInt(minArray[45]);
					info.min47 = Integer.parseInt(minArray[46]);
					info.min48 = Integer.parseInt(minArray[47]);
					info.min49 = Integer.parseInt(minArray[48]);
					info.min50 = Integer.parseInt(minArray[49]);
					info.min51 = Integer.parseInt(minArray[50]);
					info.min52 = Integer.parseInt(minArray[51]);
					info.min53 = Integer.parseInt(minArray[52]);
					info.min54 = Integer.parseInt(minArray[53]);
					info.min55 = Integer.parseInt(minArray[54]);
					info.min56 = Integer.parseInt(minArray[55]);
					info.min57 = Integer.parseInt(minArray[56]);
					info.min58 = Integer.parseInt(minArray[57]);
					info.min59 = Integer.parseInt(minArray[58]);
					info.min60 = Integer.parseInt(minArray[59]);
					
					// idxArray supplies the per-minute ids in the same positions as minArray, so
					// minIdxN pairs with minN.
					info.minIdx1 = Integer.parseInt(idxArray[0]);
					info.minIdx2 = Integer.parseInt(idxArray[1]);
					info.minIdx3 = Integer.parseInt(idxArray[2]);
					info.minIdx4 = Integer.parseInt(idxArray[3]);
					info.minIdx5 = Integer.parseInt(idxArray[4]);
					info.minIdx6 = Integer.parseInt(idxArray[5]);
					info.minIdx7 = Integer.parseInt(idxArray[6]);
					info.minIdx8 = Integer.parseInt(idxArray[7]);
					info.minIdx9 = Integer.parseInt(idxArray[8]);
					info.minIdx10 = Integer.parseInt(idxArray[9]);
					info.minIdx11 = Integer.parseInt(idxArray[10]);
					info.minIdx12 = Integer.parseInt(idxArray[11]);
					info.minIdx13 = Integer.parseInt(idxArray[12]);
					info.minIdx14 = Integer.parseInt(idxArray[13]);
					info.minIdx15 = Integer.parseInt(idxArray[14]);
					info.minIdx16 = Integer.parseInt(idxArray[15]);
					info.minIdx17 = Integer.parseInt(idxArray[16]);
					info.minIdx18 = Integer.parseInt(idxArray[17]);
					info.minIdx19 = Integer.parseInt(idxArray[18]);
					info.minIdx20 = Integer.parseInt(idxArray[19]);	
					info.minIdx21 = Integer.parseInt(idxArray[20]);
					info.minIdx22 = Integer.parseInt(idxArray[21]);
					info.minIdx23 = Integer.parseInt(idxArray[22]);
					info.minIdx24 = Integer.parseInt(idxArray[23]);
					info.minIdx25 = Integer.parseInt(idxArray[24]);
					info.minIdx26 = Integer.parseInt(idxArray[25]);
					info.minIdx27 = Integer.parseInt(idxArray[26]);
					info.minIdx28 = Integer.parseInt(idxArray[27]);
					info.minIdx29 = Integer.parseInt(idxArray[28]);
					info.minIdx30 = Integer.parseInt(idxArray[29]);
					info.minIdx21 = Integer.parseInt(idxArray[20]);
					info.minIdx22 = Integer.parseInt(idxArray[21]);
					info.minIdx23 = Integer.parseInt(idxArray[22]);
					info.minIdx24 = Integer.parseInt(idxArray[23]);
					info.minIdx25 = Integer.parseInt(idxArray[24]);
					info.minIdx26 = Integer.parseInt(idxArray[25]);
					info.minIdx27 = Integer.parseInt(idxArray[26]);
					info.minIdx28 = Integer.parseInt(idxArray[27]);
					info.minIdx29 = Integer.parseInt(idxArray[28]);
					info.minIdx30 = Integer.parseInt(idxArray[29]);
					info.minIdx31 = Integer.parseInt(idxArray[30]);
					info.minIdx32 = Integer.parseInt(idxArray[31]);
					info.minIdx33 = Integer.parseInt(idxArray[32]);
					info.minIdx34 = Integer.parseInt(idxArray[33]);
					info.minIdx35 = Integer.parseInt(idxArray[34]);
					info.minIdx36 = Integer.parseInt(idxArray[35]);
					info.minIdx37 = Integer.parseInt(idxArray[36]);
					info.minIdx38 = Integer.parseInt(idxArray[37]);
					info.minIdx39 = Integer.parseInt(idxArray[38]);
					info.minIdx40 = Integer.parseInt(idxArray[39]);
					info.minIdx41 = Integer.parseInt(idxArray[40]);
					info.minIdx42 = Integer.parseInt(idxArray[41]);
					info.minIdx43 = Integer.parseInt(idxArray[42]);
					info.minIdx44 = Integer.parseInt(idxArray[43]);
					info.minIdx45 = Integer.parseInt(idxArray[44]);
					info.minIdx46 = Integer.parseInt(idxArray[45]);
					info.minIdx47 = Integer.parseInt(idxArray[46]);
					info.minIdx48 = Integer.parseInt(idxArray[47]);
					info.minIdx49 = Integer.parseInt(idxArray[48]);
					info.minIdx50 = Integer.parseInt(idxArray[49]);
					info.minIdx51 = Integer.parseInt(idxArray[50]);
					info.minIdx52 = Integer.parseInt(idxArray[51]);
					info.minIdx53 = Integer.parseInt(idxArray[52]);
					info.minIdx54 = Integer.parseInt(idxArray[53]);
					info.minIdx55 = Integer.parseInt(idxArray[54]);
					info.minIdx56 = Integer.parseInt(idxArray[55]);
					info.minIdx57 = Integer.parseInt(idxArray[56]);
					info.minIdx58 = Integer.parseInt(idxArray[57]);
					info.minIdx59 = Integer.parseInt(idxArray[58]);
					info.minIdx60 = Integer.parseInt(idxArray[59]);
					
					// Color entries line up with minutes by position. Entry 0 goes to minColor1
					// and entry 59 goes to minColor60.
					String[] tempColorList = colorList[i].split(",");
					
					// An empty or "0" entry leaves the minute's color field at its MinuteRecord
					// default.
					if (!tempColorList[0].equals("") && !tempColorList[0].equals("0")) {
						info.minColor1 = tempColorList[0];
					}

					if (!tempColorList[1].equals("") && !tempColorList[1].equals("0")) {
						info.minColor2 = tempColorList[1];
					}

					if (!tempColorList[2].equals("") && !tempColorList[2].equals("0")) {
						info.minColor3 = tempColorList[2];
					}

					if (!tempColorList[3].equals("") && !tempColorList[3].equals("0")) {
						info.minColor4 = tempColorList[3];
					}

					if (!tempColorList[4].equals("") && !tempColorList[4].equals("0")) {
						info.minColor5 = tempColorList[4];
					}

					if (!tempColorList[5].equals("") && !tempColorList[5].equals("0")) {
						info.minColor6 = tempColorList[5];
					}

					if (!tempColorList[6].equals("") && !tempColorList[6].equals("0")) {
						info.minColor7 = tempColorList[6];
					}

					if (!tempColorList[7].equals("") && !tempColorList[7].equals("0")) {
						info.minColor8 = tempColorList[7];
					}

					if (!tempColorList[8].equals("") && !tempColorList[8].equals("0")) {
						info.minColor9 = tempColorList[8];
					}

					if (!tempColorList[9].equals("") && !tempColorList[9].equals("0")) {
						info.minColor10 = tempColorList[9];
					}

					if (!tempColorList[10].equals("") && !tempColorList[10].equals("0")) {
						info.minColor11 = tempColorList[10];
					}

					if (!tempColorList[11].equals("") && !tempColorList[11].equals("0")) {
						info.minColor12 = tempColorList[11];
					}

					if (!tempColorList[12].equals("") && !tempColorList[12].equals("0")) {
						info.minColor13 = tempColorList[12];
					}

					if (!tempColorList[13].equals("") && !tempColorList[13].equals("0")) {
						info.minColor14 = tempColorList[13];
					}

					if (!tempColorList[14].equals("") && !tempColorList[14].equals("0")) {
						info.minColor15 = tempColorList[14];
					}

					if (!tempColorList[15].equals("") && !tempColorList[15].equals("0")) {
						info.minColor16 = tempColorList[15];
					}

					if (!tempColorList[16].equals("") && !tempColorList[16].equals("0")) {
						info.minColor17 = tempColorList[16];
					}

					if (!tempColorList[17].equals("") && !tempColorList[17].equals("0")) {
						info.minColor18 = tempColorList[17];
					}

					if (!tempColorList[18].equals("") && !tempColorList[18].equals("0")) {
						info.minColor19 = tempColorList[18];
					}

					if (!tempColorList[19].equals("") && !tempColorList[19].equals("0")) {
						info.minColor20 = tempColorList[19];
					}

					if (!tempColorList[20].equals("") && !tempColorList[20].equals("0")) {
						info.minColor21 = tempColorList[20];
					}

					if (!tempColorList[21].equals("") && !tempColorList[21].equals("0")) {
						info.minColor22 = tempColorList[21];
					}

					if (!tempColorList[22].equals("") && !tempColorList[22].equals("0")) {
						info.minColor23 = tempColorList[22];
					}

					if (!tempColorList[23].equals("") && !tempColorList[23].equals("0")) {
						info.minColor24 = tempColorList[23];
					}

					if (!tempColorList[24].equals("") && !tempColorList[24].equals("0")) {
						info.minColor25 = tempColorList[24];
					}

					if (!tempColorList[25].equals("") && !tempColorList[25].equals("0")) {
						info.minColor26 = tempColorList[25];
					}

					if (!tempColorList[26].equals("") && !tempColorList[26].equals("0")) {
						info.minColor27 = tempColorList[26];
					}

					if (!tempColorList[27].equals("") && !tempColorList[27].equals("0")) {
						info.minColor28 = tempColorList[27];
					}

					if (!tempColorList[28].equals("") && !tempColorList[28].equals("0")) {
						info.minColor29 = tempColorList[28];
					}

					if (!tempColorList[29].equals("") && !tempColorList[29].equals("0")) {
						info.minColor30 = tempColorList[29];
					}

					if (!tempColorList[30].equals("") && !tempColorList[30].equals("0")) {
						info.minColor31 = tempColorList[30];
					}

					if (!tempColorList[31].equals("") && !tempColorList[31].equals("0")) {
						info.minColor32 = tempColorList[31];
					}

					if (!tempColorList[32].equals("") && !tempColorList[32].equals("0")) {
						info.minColor33 = tempColorList[32];
					}

					if (!tempColorList[33].equals("") && !tempColorList[33].equals("0")) {
						info.minColor34 = tempColorList[33];
					}

					if (!tempColorList[34].equals("") && !tempColorList[34].equals("0")) {
						info.minColor35 = tempColorList[34];
					}

					if (!tempColorList[35].equals("") && !tempColorList[35].equals("0")) {
						info.minColor36 = tempColorList[35];
					}

					if (!tempColorList[36].equals("") && !tempColorList[36].equals("0")) {
						info.minColor37 = tempColorList[36];
					}

					if (!tempColorList[37].equals("") && !tempColorList[37].equals("0")) {
						info.minColor38 = tempColorList[37];
					}

					if (!tempColorList[38].equals("") && !tempColorList[38].equals("0")) {
						info.minColor39 = tempColorList[38];
					}

					if (!tempColorList[39].equals("") && !tempColorList[39].equals("0")) {
						info.minColor40 = tempColorList[39];
					}

					if (!tempColorList[40].equals("") && !tempColorList[40].equals("0")) {
						info.minColor41 = tempColorList[40];
					}

					if (!tempColorList[41].equals("") && !tempColorList[41].equals("0")) {
						info.minColor42 = tempColorList[41];
					}

					if (!tempColorList[42].equals("") && !tempColorList[42].equals("0")) {
						info.minColor43 = tempColorList[42];
					}

					if (!tempColorList[43].equals("") && !tempColorList[43].equals("0")) {
						info.minColor44 = tempColorList[43];
					}

					if (!tempColorList[44].equals("") && !tempColorList[44].equals("0")) {
						info.minColor45 = tempColorList[44];
					}

					if (!tempColorList[45].equals("") && !tempColorList[45].equals("0")) {
						info.minColor46 = tempColorList[45];
					}

					if (!tempColorList[46].equals("") && !tempColorList[46].equals("0")) {
						info.minColor47 = tempColorList[46];
					}

					if (!tempColorList[47].equals("") && !tempColorList[47].equals("0")) {
						info.minColor48 = tempColorList[47];
					}

					if (!tempColorList[48].equals("") && !tempColorList[48].equals("0")) {
						info.minColor49 = tempColorList[48];
					}

					if (!tempColorList[49].equals("") && !tempColorList[49].equals("0")) {
						info.minColor50 = tempColorList[49];
					}

					if (!tempColorList[50].equals("") && !tempColorList[50].equals("0")) {
						info.minColor51 = tempColorList[50];
					}

					if (!tempColorList[51].equals("") && !tempColorList[51].equals("0")) {
						info.minColor52 = tempColorList[51];
					}

					if (!tempColorList[52].equals("") && !tempColorList[52].equals("0")) {
						info.minColor53 = tempColorList[52];
					}

					if (!tempColorList[53].equals("") && !tempColorList[53].equals("0")) {
						info.minColor54 = tempColorList[53];
					}

					if (!tempColorList[54].equals("") && !tempColorList[54].equals("0")) {
						info.minColor55 = tempColorList[54];
					}

					if (!tempColorList[55].equals("") && !tempColorList[55].equals("0")) {
						info.minColor56 = tempColorList[55];
					}

					if (!tempColorList[56].equals("") && !tempColorList[56].equals("0")) {
						info.minColor57 = tempColorList[56];
					}

					if (!tempColorList[57].equals("") && !tempColorList[57].equals("0")) {
						info.minColor58 = tempColorList[57];
					}

					if (!tempColorList[58].equals("") && !tempColorList[58].equals("0")) {
						info.minColor59 = tempColorList[58];
					}

					if (!tempColorList[59].equals("") && !tempColorList[59].equals("0")) {
						info.minColor60 = tempColorList[59];
					}
				}
				// Every row reaches this line whether or not it matched, so planItems keeps one
				// row per hour position up to the point where loading stops.
				planItems.add(info);
			}
		} catch (Exception e) {}
		
		// Runs even after a failed load, so selectedColor is never left blank once this method
		// returns. It falls back to the top background color from AppSettings.
		if(ReminderUtils.nvl(selectedColor).equals("")) {
			selectedColor = AppSettings.getInstance().topBgColor;
		}
	}
	
	// Removes "#55" and prefixes the result with "#"
	public final String normalizeColor2(String color) {
		try {
			// replaceAll treats the pattern as a regex and removes every "#55" anywhere in the
			// string, not only a leading one. For example, "#55FF0000" becomes "FF0000" and then
			// "#FF0000". A value without "#55", such as "#FF0000", gets a second prefix and
			// becomes "##FF0000". A null color throws here, the exception is caught, and null is
			// returned.
			color = color.replaceAll("#55", "");
			color = "#" + color;
		} catch (Exception e) {}
		return color;
	}

/**
 * The activity keeps its plan records and the current selection in public fields. The total
 * depends only on what those fields hold when getTotalTime2 is called.
 */




    // Sums the minutes of every slot assigned to the selected index and formats the total.
    public final String getTotalTime2(){
        // The minutes are added as plain int values. A slot counts only if its minIdx field equals
        // selectedIndex exactly.
        int totalTime = 0;
        // Records are summed independently of their position in the list, so reordering planItems
        // never changes the result. The same record appearing twice is counted twice.
        for(int i = 0; i < planItems.size(); i++){
            // Each slot is tested on its own, not with else-if, so every matching slot in a record
            // adds to the total. For example, if slots 3 and 7 both carry selectedIndex with min3
            // = 10 and min7 = 5, this record adds 15.
            if(planItems.get(i).minIdx1 == selectedIndex){
                totalTime += planItems.get(i).min1;
            }
            if(planItems.get(i).minIdx2 == selectedIndex){
                totalTime += planItems.get(i).min2;
            }
            if(planItems.get(i).minIdx3 == selectedIndex){
                totalTime += planItems.get(i).min3;
            }
            if(planItems.get(i).minIdx4 == selectedIndex){
                totalTime += planItems.get(i).min4;
            }
            if(planItems.get(i).minIdx5 == selectedIndex){
                totalTime += planItems.get(i).min5;
            }
            if(planItems.get(i).minIdx6 == selectedIndex){
                totalTime += planItems.get(i).min6;
            }
            if(planItems.get(i).minIdx7 == selectedIndex){
                totalTime += planItems.get(i).min7;
            }
            if(planItems.get(i).minIdx8 == selectedIndex){
                totalTime += planItems.get(i).min8;
            }
            if(planItems.get(i).minIdx9 == selectedIndex){
                totalTime += planItems.get(i).min9;
            }
            if(planItems.get(i).minIdx10 == selectedIndex){
                totalTime += planItems.get(i).min10;
            }
            if(planItems.get(i).minIdx11 == selectedIndex){
                totalTime += planItems.get(i).min11;
            }
            if(planItems.get(i).minIdx12 == selectedIndex){
                totalTime += planItems.get(i).min12;
            }
            if(planItems.get(i).minIdx13 == selectedIndex){
                totalTime += planItems.get(i).min13;
            }
            if(planItems.get(i).minIdx14 == selectedIndex){
                totalTime += planItems.get(i).min14;
            }
            if(planItems.get(i).minIdx15 == selectedIndex){
                totalTime += planItems.get(i).min15;
            }
            if(planItems.get(i).minIdx16 == selectedIndex){
                totalTime += planItems.get(i).min16;
            }
            if(planItems.get(i).minIdx17 == selectedIndex){
                totalTime += planItems.get(i).min17;
            }
            if(planItems.get(i).minIdx18 == selectedIndex){
                totalTime += planItems.get(i).min18;
            }
            if(planItems.get(i).minIdx19 == selectedIndex){
                totalTime += planItems.get(i).min19;
            }
            if(planItems.get(i).minIdx20 == selectedIndex){
                totalTime += planItems.get(i).min20;
            }
            if(planItems.get(i).minIdx21 == selectedIndex){
                totalTime += planItems.get(i).min21;
            }
            if(planItems.get(i).minIdx22 == selectedIndex){
                totalTime += planItems.get(i).min22;
            }
            if(planItems.get(i).minIdx23 == selectedIndex){
                totalTime += planItems.get(i).min23;
            }
            if(planItems.get(i).minIdx24 == selectedIndex){
                totalTime += planItems.get(i).min24;
            }
            if(planItems.get(i).minIdx25 == selectedIndex){
                totalTime += planItems.get(i).min25;
            }
            if(planItems.get(i).minIdx26 == selectedIndex){
                totalTime += planItems.get(i).min26;
            }
            if(planItems.get(i).minIdx27 == selectedIndex){
                totalTime += planItems.get(i).min27;
            }
            if(planItems.get(i).minIdx28 == selectedIndex){
                totalTime += planItems.get(i).min28;
            }
            if(planItems.get(i).minIdx29 == selectedIndex){
                totalTime += planItems.get(i).min29;
            }
            if(planItems.get(i).minIdx30 == selectedIndex){
                totalTime += planItems.get(i).min30;
            }
            if(planItems.get(i).minIdx31 == selectedIndex){
                totalTime += planItems.get(i).min31;
            }
            if(planItems.get(i).minIdx32 == selectedIndex){
                totalTime += planItems.get(i).min32;
            }
            if(planItems.get(i).minIdx33 == selectedIndex){
                totalTime += planItems.get(i).min33;
            }
            if(planItems.get(i).minIdx34 == selectedIndex){
                totalTime += planItems.get(i).min34;
            }
            if(planItems.get(i).minIdx35 == selectedIndex){
                totalTime += planItems.get(i).min35;
            }
            if(planItems.get(i).minIdx36 == selectedIndex){
                totalTime += planItems.get(i).min36;
            }
            if(planItems.get(i).minIdx37 == selectedIndex){
                totalTime += planItems.get(i).min37;
            }
            if(planItems.get(i).minIdx38 == selectedIndex){
                totalTime += planItems.get(i).min38;
            }
            if(planItems.get(i).minIdx39 == selectedIndex){
                totalTime += planItems.get(i).min39;
            }
            if(planItems.get(i).minIdx40 == selectedIndex){
                totalTime += planItems.get(i).min40;
            }
            if(planItems.get(i).minIdx41 == selectedIndex){
                totalTime += planItems.get(i).min41;
            }
            if(planItems.get(i).minIdx42 == selectedIndex){
                totalTime += planItems.get(i).min42;
            }
            if(planItems.get(i).minIdx43 == selectedIndex){
                totalTime += planItems.get(i).min43;
            }
            if(planItems.get(i).minIdx44 == selectedIndex){
                totalTime += planItems.get(i).min44;
            }
            if(planItems.get(i).minIdx45 == selectedIndex){
                totalTime += planItems.get(i).min45;
            }
            if(planItems.get(i).minIdx46 == selectedIndex){
                totalTime += planItems.get(i).min46;
            }
            if(planItems.get(i).minIdx47 == selectedIndex){
                totalTime += planItems.get(i).min47;
            }
            if(planItems.get(i).minIdx48 == selectedIndex){
                totalTime += planItems.get(i).min48;
            }
            if(planItems.get(i).minIdx49 == selectedIndex){
                totalTime += planItems.get(i).min49;
            }
            if(planItems.get(i).minIdx50 == selectedIndex){
                totalTime += planItems.get(i).min50;
            }
            if(planItems.get(i).minIdx51 == selectedIndex){
                totalTime += planItems.get(i).min51;
            }
            if(planItems.get(i).minIdx52 == selectedIndex){
                totalTime += planItems.get(i).min52;
            }
            if(planItems.get(i).minIdx53 == selectedIndex){
                totalTime += planItems.get(i).min53;
            }
            if(planItems.get(i).minIdx54 == selectedIndex){
                totalTime += planItems.get(i).min54;
            }
            if(planItems.get(i).minIdx55 == selectedIndex){
                totalTime += planItems.get(i).min55;
            }
            if(planItems.get(i).minIdx56 == selectedIndex){
                totalTime += planItems.get(i).min56;
            }
            if(planItems.get(i).minIdx57 == selectedIndex){
                totalTime += planItems.get(i).min57;
            }
            if(planItems.get(i).minIdx58 == selectedIndex){
                totalTime += planItems.get(i).min58;
            }
            if(planItems.get(i).minIdx59 == selectedIndex){
                totalTime += planItems.get(i).min59;
            }
            // Only slots 1 to 60 are read. A further min/minIdx pair on MinuteRecord would not be
            // counted without its own check here.
            if(planItems.get(i).minIdx60 == selectedIndex){
                totalTime += planItems.get(i).min60;
            }
        }

        // Only a positive total goes through ReminderUtils.minToTime, so it never receives zero or
        // a negative sum. An empty list, no matching slots, or slot minutes that cancel to zero or
        // below all return the literal "0" rather than a formatted time.
        return totalTime > 0 ? ReminderUtils.minToTime(totalTime) : "0";
    }


/**
 * Holds one plan's hourly time table as MinuteRecord rows in trackerItems, and tints
 * backgroundView with the colour picked while loading.
 */

    // =========================================================================
    // Views
    // =========================================================================

    // =========================================================================
    // State
    // =========================================================================

    // =========================================================================
    // Data Loading
    // =========================================================================
    // Loads the stored time table into trackerItems and applies the background colour.
    public final void loadTimeTable() {
        // Any exception ends this block, such as a null planInfo, a short field or a non-numeric
        // entry. Hours already added stay in trackerItems, the failing hour and all later hours
        // are skipped, and the colour step below still runs. Rows are appended and trackerItems is
        // not cleared first, so each call adds another set.
        try {
            // Split stored data per hour
            String[] hourValues = ReminderUtils.nvl(planInfo.data5).split("[|]");
            String[] indexValues = ReminderUtils.nvl(planInfo.data6).split("[|]");
            String[] colorValues = ReminderUtils.nvl(planInfo.data7).split("[|]");
            String[] selectedIndexValues = ReminderUtils.nvl(planInfo.data30).split(",");

            // One record per "|" entry of data5, with hour as its 0-based position. An empty
            // string still splits to one entry, [""]. With data5 and data6 empty and data30 empty,
            // one uncoloured row for hour 0 is added. With the same empty fields but any selected
            // index, parseInt("") throws and no row is added.
            for (int hour = 0; hour < hourValues.length; hour++) {
                MinuteRecord record = new MinuteRecord();
                record.time = ReminderUtils.getHourFormat("" + hour);
                record.lineColor = ReminderUtils.nvl(lineColor);

                // Check whether any minute index of this hour is one of the selected indexes
                String[] minuteValues = hourValues[hour].split(",");
                String[] minuteIndexValues = indexValues[hour].split(",");
                boolean hasColor = false;
                // The inner break leaves only the scan of selected indexes. The outer loop keeps
                // going over the remaining minutes, which cannot turn hasColor back to false.
                // Example: data30 "3,7" and minute indexes "0,0,3,..." set hasColor at the third
                // minute.
                for (int minute = 0; minute < minuteIndexValues.length; minute++) {
                    for (int i = 0; i < selectedIndexValues.length; i++) {
                        // Empty entries come from leading or doubled commas; for example ",3"
                        // splits to ["", "3"]. Skipping them keeps parseInt off an empty string.
                        // Trailing commas produce no entry, since split drops trailing empty
                        // strings.
                        if (ReminderUtils.nvl(selectedIndexValues[i]).equals("")) {
                            continue;
                        }

                        // Both sides are compared as ints, so "03" and "3" match. A non-numeric
                        // entry on either side throws and ends the load.
                        if (Integer.parseInt(minuteIndexValues[minute]) == Integer.parseInt(selectedIndexValues[i])) {
                            hasColor = true;
                            break;
                        }
                    }
                }

                // Read stored per-minute values, indexes and colours (empty or "0" means no colour)
                if (hasColor == true) {
                    record.min1 = Integer.parseInt(minuteValues[0]);
                    record.min2 = Integer.parseInt(minuteValues[1]);
                    record.min3 = Integer.parseInt(minuteValues[2]);
                    record.min4 = Integer.parseInt(minuteValues[3]);
                    record.min5 = Integer.parseInt(minuteValues[4]);
                    record.min6 = Integer.parseInt(minuteValues[5]);
                    record.min7 = Integer.parseInt(minuteValues[6]);
                    record.min8 = Integer.parseInt(minuteValues[7]);
                    record.min9 = Integer.parseInt(minuteValues[8]);
                    record.min10 = Integer.parseInt(minuteValues[9]);
                    record.min11 = Integer.parseInt(minuteValues[10]);
                    record.min12 = Integer.parseInt(minuteValues[11]);
                    record.min13 = Integer.parseInt(minuteValues[12]);
                    record.min14 = Integer.parseInt(minuteValues[13]);
                    record.min15 = Integer.parseInt(minuteValues[14]);
                    record.min16 = Integer.parseInt(minuteValues[15]);
                    record.min17 = Integer.parseInt(minuteValues[16]);
                    record.min18 = Integer.parseInt(minuteValues[17]);
                    record.min19 = Integer.parseInt(minuteValues[18]);
                    record.min20 = Integer.parseInt(minuteValues[19]);
                    record.min21 = Integer.parseInt(minuteValues[20]);
                    record.min22 = Integer.parseInt(minuteValues[21]);
                    record.min23 = Integer.parseInt(minuteValues[22]);
                    record.min24 = Integer.parseInt(minuteValues[23]);
                    record.min25 = Integer.parseInt(minuteValues[24]);
                    record.min26 = Integer.parseInt(minuteValues[25]);
                    record.min27 = Integer.parseInt(minuteValues[26]);
                    record.min28 = Integer.parseInt(minuteValues[27]);
                    record.min29 = Integer.parseInt(minuteValues[28]);
                    record.min30 = Integer.parseInt(minuteValues[29]);

                    record.min21 = Integer.parseInt(minuteValues[20]);
                    record.min22 = Integer.parseInt(minuteValues[21]);
                    record.min23 = Integer.parseInt(minuteValues[22]);
                    record.min24 = Integer.parseInt(minuteValues[23]);
                    record.min25 = Integer.parseInt(minuteValues[24]);
                    record.min26 = Integer.parseInt(minuteValues[25]);
                    record.min27 = Integer.parseInt(minuteValues[26]);
                    record.min28 = Integer.parseInt(minuteValues[27]);
                    record.min29 = Integer.parseInt(minuteValues[28]);
                    record.min30 = Integer.parseInt(minuteValues[29]);
                    record.min31 = Integer.parseInt(minuteValues[30]);
                    record.min32 = Integer.parseInt(minuteValues[31]);
                    record.min33 = Integer.parseInt(minuteValues[32]);
                    record.min34 = Integer.parseInt(minuteValues[33]);
                    record.min35 = Integer.parseInt(minuteValues[34]);
                    record.min36 = Integer.parseInt(minuteValues[35]);
                    record.min37 = Integer.parseInt(minuteValues[36]);
                    record.min38 = Integer.parseInt(minuteValues[37]);
                    record.min39 = Integer.parseInt(minuteValues[38]);
                    record.min40 = Integer.parseInt(minuteValues[39]);
                    record.min41 = Integer.parseInt(minuteValues[40]);
                    record.min42 = Integer.parseInt(minuteValues[41]);
                    record.min43 = Integer.parseInt(minuteValues[42]);
                    record.min44 = Integer.parseInt(minuteValues[43]);
                    record.min45 = Integer.parseInt(minuteValues[44]);
                    record.min46 = Integer.parseInt(minuteValues[45]);
                    record.min47 = Integer.parseInt(minuteValues[46]);
                    record.min48 = Integer.parseInt(minuteValues[47]);
                    record.min49 = Integer.parseInt(minuteValues[48]);
                    record.min50 = Integer.parseInt(minuteValues[49]);
                    record.min51 = Integer.parseInt(minuteValues[50]);
                    record.min52 = Integer.parseInt(minuteValues[51]);
                    record.min53 = Integer.parseInt(minuteValues[52]);
                    record.min54 = Integer.parseInt(minuteValues[53]);
                    record.min55 = Integer.parseInt(minuteValues[54]);
                    record.min56 = Integer.parseInt(minuteValues[55]);
                    record.min57 = Integer.parseInt(minuteValues[56]);
                    record.min58 = Integer.parseInt(minuteValues[57]);
                    record.min59 = Integer.parseInt(minuteValues[58]);
                    record.min60 = Integer.parseInt(minuteValues[59]);

                    // The minIdx fields must be filled before the colour checks below, which
                    // compare them with selectedIndex.
                    record.minIdx1 = Integer.parseInt(minuteIndexValues[0]);
                    record.minIdx2 = Integer.parseInt(minuteIndexValues[1]);
                    record.minIdx3 = Integer.parseInt(minuteIndexValues[2]);
                    record.minIdx4 = Integer.parseInt(minuteIndexValues[3]);
                    record.minIdx5 = Integer.parseInt(minuteIndexValues[4]);
                    record.minIdx6 = Integer.parseInt(minuteIndexValues[5]);
                    record.minIdx7 = Integer.parseInt(minuteIndexValues[6]);
                    record.minIdx8 = Integer.parseInt(minuteIndexValues[7]);
                    record.minIdx9 = Integer.parseInt(minuteIndexValues[8]);
                    record.minIdx10 = Integer.parseInt(minuteIndexValues[9]);
                    record.minIdx11 = Integer.parseInt(minuteIndexValues[10]);
                    record.minIdx12 = Integer.parseInt(minuteIndexValues[11]);
                    record.minIdx13 = Integer.parseInt(minuteIndexValues[12]);
                    record.minIdx14 = Integer.parseInt(minuteIndexValues[13]);
                    record.minIdx15 = Integer.parseInt(minuteIndexValues[14]);
                    record.minIdx16 = Integer.parseInt(minuteIndexValues[15]);
                    record.minIdx17 = Integer.parseInt(minuteIndexValues[16]);
                    record.minIdx18 = Integer.parseInt(minuteIndexValues[17]);
                    record.minIdx19 = Integer.parseInt(minuteIndexValues[18]);
                    record.minIdx20 = Integer.parseInt(minuteIndexValues[19]);
                    record.minIdx21 = Integer.parseInt(minuteIndexValues[20]);
                    record.minIdx22 = Integer.parseInt(minuteIndexValues[21]);
                    record.minIdx23 = Integer.parseInt(minuteIndexValues[22]);
                    record.minIdx24 = Integer.parseInt(minuteIndexValues[23]);
                    record.minIdx25 = Integer.parseInt(minuteIndexValues[24]);
                    record.minIdx26 = Integer.parseInt(minuteIndexValues[25]);
                    record.minIdx27 = Integer.parseInt(minuteIndexValues[26]);
                    record.minIdx28 = Integer.parseInt(minuteIndexValues[27]);
                    record.minIdx29 = Integer.parseInt(minuteIndexValues[28]);
                    record.minIdx30 = Integer.parseInt(minuteIndexValues[29]);

                    record.minIdx21 = Integer.parseInt(minuteIndexValues[20]);
                    record.minIdx22 = Integer.parseInt(minuteIndexValues[21]);
                    record.minIdx23 = Integer.parseInt(minuteIndexValues[22]);
                    record.minIdx24 = Integer.parseInt(minuteIndexValues[23]);
                    record.minIdx25 = Integer.parseInt(minuteIndexValues[24]);
                    record.minIdx26 = Integer.parseInt(minuteIndexValues[25]);
                    record.minIdx27 = Integer.parseInt(minuteIndexValues[26]);
                    record.minIdx28 = Integer.parseInt(minuteIndexValues[27]);
                    record.minIdx29 = Integer.parseInt(minuteIndexValues[28]);
                    record.minIdx30 = Integer.parseInt(minuteIndexValues[29]);
                    record.minIdx31 = Integer.parseInt(minuteIndexValues[30]);
                    record.minIdx32 = Integer.parseInt(minuteIndexValues[31]);
                    record.minIdx33 = Integer.parseInt(minuteIndexValues[32]);
                    record.minIdx34 = Integer.parseInt(minuteIndexValues[33]);
                    record.minIdx35 = Integer.parseInt(minuteIndexValues[34]);
                    record.minIdx36 = Integer.parseInt(minuteIndexValues[35]);
                    record.minIdx37 = Integer.parseInt(minuteIndexValues[36]);
                    record.minIdx38 = Integer.parseInt(minuteIndexValues[37]);
                    record.minIdx39 = Integer.parseInt(minuteIndexValues[38]);
                    record.minIdx40 = Integer.parseInt(minuteIndexValues[39]);
                    record.minIdx41 = Integer.parseInt(minuteIndexValues[40]);
                    record.minIdx42 = Integer.parseInt(minuteIndexValues[41]);
                    record.minIdx43 = Integer.parseInt(minuteIndexValues[42]);
                    record.minIdx44 = Integer.parseInt(minuteIndexValues[43]);
                    record.minIdx45 = Integer.parseInt(minuteIndexValues[44]);
                    record.minIdx46 = Integer.parseInt(minuteIndexValues[45]);
                    record.minIdx47 = Integer.parseInt(minuteIndexValues[46]);
                    record.minIdx48 = Integer.parseInt(minuteIndexValues[47]);
                    record.minIdx49 = Integer.parseInt(minuteIndexValues[48]);
                    record.minIdx50 = Integer.parseInt(minuteIndexValues[49]);
                    record.minIdx51 = Integer.parseInt(minuteIndexValues[50]);
                    record.minIdx52 = Integer.parseInt(minuteIndexValues[51]);
                    record.minIdx53 = Integer.parseInt(minuteIndexValues[52]);
                    record.minIdx54 = Integer.parseInt(minuteIndexValues[53]);
                    record.minIdx55 = Integer.parseInt(minuteIndexValues[54]);
                    record.minIdx56 = Integer.parseInt(minuteIndexValues[55]);
                    record.minIdx57 = Integer.parseInt(minuteIndexValues[56]);
                    record.minIdx58 = Integer.parseInt(minuteIndexValues[57]);
                    record.minIdx59 = Integer.parseInt(minuteIndexValues[58]);
                    record.minIdx60 = Integer.parseInt(minuteIndexValues[59]);

                    // colors needs at least 60 entries for this hour. String.split drops trailing
                    // empty strings, so an uncoloured minute at the end of an hour keeps its place
                    // only when stored as "0".
                    String[] colors = colorValues[hour].split(",");
                    // A minute passes its colour to selectedColor only if it has its own colour
                    // and its index equals selectedIndex. When several minutes match, the last one read wins
                    // across all hours, so a later hour overrides an earlier one. Example: selectedIndex 5
                    // on minute 10 of hour 2 with "#112233" and on minute 0 of hour 4 with
                    // "#445566" leaves "#445566".
                    if (!colors[0].equals("") && !colors[0].equals("0")) {
                        record.minColor1 = colors[0];
                        if (record.minIdx1 == selectedIndex) {
                            selectedColor = colors[0];
                        }
                    }
                    if (!colors[1].equals("") && !colors[1].equals("0")) {
                        record.minColor2 = colors[1];
                        if (record.minIdx2 == selectedIndex) {
                            selectedColor = colors[1];
                        }
                    }
                    if (!colors[2].equals("") && !colors[2].equals("0")) {
                        record.minColor3 = colors[2];
                        if (record.minIdx3 == selectedIndex) {
                            selectedColor = colors[2];
                        }
                    }
                    if (!colors[3].equals("") && !colors[3].equals("0")) {
                        record.minColor4 = colors[3];
                        if (record.minIdx4 == selectedIndex) {
                            selectedColor = colors[3];
                        }
                    }
                    if (!colors[4].equals("") && !colors[4].equals("0")) {
                        record.minColor5 = colors[4];
                        if (record.minIdx5 == selectedIndex) {
                            selectedColor = colors[4];
                        }
                    }
                    if (!colors[5].equals("") && !colors[5].equals("0")) {
                        record.minColor6 = colors[5];
                        if (record.minIdx6 == selectedIndex) {
                            selectedColor = colors[5];
                        }
                    }
                    if (!colors[6].equals("") && !colors[6].equals("0")) {
                        record.minColor7 = colors[6];
                        if (record.minIdx7 == selectedIndex) {
                            selectedColor = colors[6];
                        }
                    }
                    if (!colors[7].equals("") && !colors[7].equals("0")) {
                        record.minColor8 = colors[7];
                        if (record.minIdx8 == selectedIndex) {
                            selectedColor = colors[7];
                        }
                    }
                    if (!colors[8].equals("") && !colors[8].equals("0")) {
                        record.minColor9 = colors[8];
                        if (record.minIdx9 == selectedIndex) {
                            selectedColor = colors[8];
                        }
                    }
                    if (!colors[9].equals("") && !colors[9].equals("0")) {
                        record.minColor10 = colors[9];
                        if (record.minIdx10 == selectedIndex) {
                            selectedColor = colors[9];
                        }
                    }
                    if (!colors[10].equals("") && !colors[10].equals("0")) {
                        record.minColor11 = colors[10];
                        if (record.minIdx11 == selectedIndex) {
                            selectedColor = colors[10];
                        }
                    }
                    if (!colors[11].equals("") && !colors[11].equals("0")) {
                        record.minColor12 = colors[11];
                        if (record.minIdx12 == selectedIndex) {
                            selectedColor = colors[11];
                        }
                    }
                    if (!colors[12].equals("") && !colors[12].equals("0")) {
                        record.minColor13 = colors[12];
                        if (record.minIdx13 == selectedIndex) {
                            selectedColor = colors[12];
                        }
                    }
                    if (!colors[13].equals("") && !colors[13].equals("0")) {
                        record.minColor14 = colors[13];
                        if (record.minIdx14 == selectedIndex) {
                            selectedColor = colors[13];
                        }
                    }
                    if (!colors[14].equals("") && !colors[14].equals("0")) {
                        record.minColor15 = colors[14];
                        if (record.minIdx15 == selectedIndex) {
                            selectedColor = colors[14];
                        }
                    }
                    if (!colors[15].equals("") && !colors[15].equals("0")) {
                        record.minColor16 = colors[15];
                        if (record.minIdx16 == selectedIndex) {
                            selectedColor = colors[15];
                        }
                    }
                    if (!colors[16].equals("") && !colors[16].equals("0")) {
                        record.minColor17 = colors[16];
                        if (record.minIdx17 == selectedIndex) {
                            selectedColor = colors[16];
                        }
                    }
                    if (!colors[17].equals("") && !colors[17].equals("0")) {
                        record.minColor18 = colors[17];
                        if (record.minIdx18 == selectedIndex) {
                            selectedColor = colors[17];
                        }
                    }
                    if (!colors[18].equals("") && !colors[18].equals("0")) {
                        record.minColor19 = colors[18];
                        if (record.minIdx19 == selectedIndex) {
                            selectedColor = colors[18];
                        }
                    }
                    if (!colors[19].equals("") && !colors[19].equals("0")) {
                        record.minColor20 = colors[19];
                        if (record.minIdx20 == selectedIndex) {
                            selectedColor = colors[19];
                        }
                    }

                    if (!colors[20].equals("") && !colors[20].equals("0")) {
                        record.minColor21 = colors[20];
                        if (record.minIdx21 == selectedIndex) {
                            selectedColor = colors[20];
                        }
                    }
                    if (!colors[21].equals("") && !colors[21].equals("0")) {
                        record.minColor22 = colors[21];
                        if (record.minIdx22 == selectedIndex) {
                            selectedColor = colors[21];
                        }
                    }
                    if (!colors[22].equals("") && !colors[22].equals("0")) {
                        record.minColor23 = colors[22];
                        if (record.minIdx23 == selectedIndex) {
                            selectedColor = colors[22];
                        }
                    }
                    if (!colors[23].equals("") && !colors[23].equals("0")) {
                        record.minColor24 = colors[23];
                        if (record.minIdx24 == selectedIndex) {
                            selectedColor = colors[23];
                        }
                    }
                    if (!colors[24].equals("") && !colors[24].equals("0")) {
                        record.minColor25 = colors[24];
                        if (record.minIdx25 == selectedIndex) {
                            selectedColor = colors[24];
                        }
                    }
                    if (!colors[25].equals("") && !colors[25].equals("0")) {
                        record.minColor26 = colors[25];
                        if (record.minIdx26 == selectedIndex) {
                            selectedColor = colors[25];
                        }
                    }
                    if (!colors[26].equals("") && !colors[26].equals("0")) {
                        record.minColor27 = colors[26];
                        if (record.minIdx27 == selectedIndex) {
                            selectedColor = colors[26];
                        }
                    }
                    if (!colors[27].equals("") && !colors[27].equals("0")) {
                        record.minColor28 = colors[27];
                        if (record.minIdx28 == selectedIndex) {
                            selectedColor = colors[27];
                        }
                    }
                    if (!colors[28].equals("") && !colors[28].equals("0")) {
                        record.minColor29 = colors[28];
                        if (record.minIdx29 == selectedIndex) {
                            selectedColor = colors[28];
                        }
                    }
                    if (!colors[29].equals("") && !colors[29].equals("0")) {
                        record.minColor30 = colors[29];
                        if (record.minIdx30 == selectedIndex) {
                            selectedColor = colors[29];
                        }
                    }

                    if (!colors[30].equals("") && !colors[30].equals("0")) {
                        record.minColor31 = colors[30];
                        if (record.minIdx31 == selectedIndex) {
                            selectedColor = colors[30];
                        }
                    }
                    if (!colors[31].equals("") && !colors[31].equals("0")) {
                        record.minColor32 = colors[31];
                        if (record.minIdx32 == selectedIndex) {
                            selectedColor = colors[31];
                        }
                    }
                    if (!colors[32].equals("") && !colors[32].equals("0")) {
                        record.minColor33 = colors[32];
                        if (record.minIdx33 == selectedIndex) {
                            selectedColor = colors[32];
                        }
                    }
                    if (!colors[33].equals("") && !colors[33].equals("0")) {
                        record.minColor34 = colors[33];
                        if (record.minIdx34 == selectedIndex) {
                            selectedColor = colors[33];
                        }
                    }
                    if (!colors[34].equals("") && !colors[34].equals("0")) {
                        record.minColor35 = colors[34];
                        if (record.minIdx35 == selectedIndex) {
                            selectedColor = colors[34];
                        }
                    }
                    if (!colors[35].equals("") && !colors[35].equals("0")) {
                        record.minColor36 = colors[35];
                        if (record.minIdx36 == selectedIndex) {
                            selectedColor = colors[35];
                        }
                    }
                    if (!colors[36].equals("") && !colors[36].equals("0")) {
                        record.minColor37 = colors[36];
                        if (record.minIdx37 == selectedIndex) {
                            selectedColor = colors[36];
                        }
                    }
                    if (!colors[37].equals("") && !colors[37].equals("0")) {
                        record.minColor38 = colors[37];
                        if (record.minIdx38 == selectedIndex) {
                            selectedColor = colors[37];
                        }
                    }
                    if (!colors[38].equals("") && !colors[38].equals("0")) {
                        record.minColor39 = colors[38];
                        if (record.minIdx39 == selectedIndex) {
                            selectedColor = colors[38];
                        }
                    }
                    if (!colors[39].equals("") && !colors[39].equals("0")) {
                        record.minColor40 = colors[39];
                        if (record.minIdx40 == selectedIndex) {
                            selectedColor = colors[39];
                        }
                    }

                    if (!colors[40].equals("") && !colors[40].equals("0")) {
                        record.minColor41 = colors[40];
                        if (record.minIdx41 == selectedIndex) {
                            selectedColor = colors[40];
                        }
                    }
                    if (!colors[41].equals("") && !colors[41].equals("0")) {
                        record.minColor42 = colors[41];
                        if (record.minIdx42 == selectedIndex) {
                            selectedColor = colors[41];
                        }
                    }
                    if (!colors[42].equals("") && !colors[42].equals("0")) {
                        record.minColor43 = colors[42];
                        if (record.minIdx43 == selectedIndex) {
                            selectedColor = colors[42];
                        }
                    }
                    if (!colors[43].equals("") && !colors[43].equals("0")) {
                        record.minColor44 = colors[43];
                        if (record.minIdx44 == selectedIndex) {
                            selectedColor = colors[43];
                        }
                    }
                    if (!colors[44].equals("") && !colors[44].equals("0")) {
                        record.minColor45 = colors[44];
                        if (record.minIdx45 == selectedIndex) {
                            selectedColor = colors[44];
                        }
                    }
                    if (!colors[45].equals("") && !colors[45].equals("0")) {
                        record.minColor46 = colors[45];
                        if (record.minIdx46 == selectedIndex) {
                            selectedColor = colors[45];
                        }
                    }
                    if (!colors[46].equals("") && !colors[46].equals("0")) {
                        record.minColor47 = colors[46];
                        if (record.minIdx47 == selectedIndex) {
                            selectedColor = colors[46];
                        }
                    }
                    if (!colors[47].equals("") && !colors[47].equals("0")) {
                        record.minColor48 = colors[47];
                        if (record.minIdx48 == selectedIndex) {
                            selectedColor = colors[47];
                        }
                    }
                    if (!colors[48].equals("") && !colors[48].equals("0")) {
                        record.minColor49 = colors[48];
                        if (record.minIdx49 == selectedIndex) {
                            selectedColor = colors[48];
                        }
                    }
                    if (!colors[49].equals("") && !colors[49].equals("0")) {
                        record.minColor50 = colors[49];
                        if (record.minIdx50 == selectedIndex) {
                            selectedColor = colors[49];
                        }
                    }

                    if (!colors[50].equals("") && !colors[50].equals("0")) {
                        record.minColor51 = colors[50];
                        if (record.minIdx51 == selectedIndex) {
                            selectedColor = colors[50];
                        }
                    }
                    if (!colors[51].equals("") && !colors[51].equals("0")) {
                        record.minColor52 = colors[51];
                        if (record.minIdx52 == selectedIndex) {
                            selectedColor = colors[51];
                        }
                    }
                    if (!colors[52].equals("") && !colors[52].equals("0")) {
                        record.minColor53 = colors[52];
                        if (record.minIdx53 == selectedIndex) {
                            selectedColor = colors[52];
                        }
                    }
                    if (!colors[53].equals("") && !colors[53].equals("0")) {
                        record.minColor54 = colors[53];
                        if (record.minIdx54 == selectedIndex) {
                            selectedColor = colors[53];
                        }
                    }
                    if (!colors[54].equals("") && !colors[54].equals("0")) {
                        record.minColor55 = colors[54];
                        if (record.minIdx55 == selectedIndex) {
                            selectedColor = colors[54];
                        }
                    }
                    if (!colors[55].equals("") && !colors[55].equals("0")) {
                        record.minColor56 = colors[55];
                        if (record.minIdx56 == selectedIndex) {
                            selectedColor = colors[55];
                        }
                    }
                    if (!colors[56].equals("") && !colors[56].equals("0")) {
                        record.minColor57 = colors[56];
                        if (record.minIdx57 == selectedIndex) {
                            selectedColor = colors[56];
                        }
                    }
                    if (!colors[57].equals("") && !colors[57].equals("0")) {
                        record.minColor58 = colors[57];
                        if (record.minIdx58 == selectedIndex) {
                            selectedColor = colors[57];
                        }
                    }
                    if (!colors[58].equals("") && !colors[58].equals("0")) {
                        record.minColor59 = colors[58];
                        if (record.minIdx59 == selectedIndex) {
                            selectedColor = colors[58];
                        }
                    }
                    if (!colors[59].equals("") && !colors[59].equals("0")) {
                        record.minColor60 = colors[59];
                        if (record.minIdx60 == selectedIndex) {
                            selectedColor = colors[59];
                        }
                    }
                }
                // Added whether or not the hour had a selected index, so trackerItems holds one
                // row per hour in order, up to the first hour that fails.
                trackerItems.add(record);
            }
        } catch (Exception e) {}

        // The fallback applies when no coloured minute matched selectedIndex in this call or an earlier one,
        // or when the load threw before any match.
        if (ReminderUtils.nvl(selectedColor).equals("")) {
            // The returned instance is unused; the call comes before the static read of
            // topBgColor.
            AppSettings.getInstance();
            selectedColor = AppSettings.topBgColor;
        }

        // Fails silently and leaves the background unchanged if backgroundView is null or its
        // background is not a GradientDrawable. It also fails silently if selectedColor is not a
        // format Color.parseColor accepts: #RRGGBB, #AARRGGBB or a supported colour name.
        try {
            ((GradientDrawable) backgroundView.getBackground()).setColor(Color.parseColor(selectedColor));
        } catch (Exception e) {}
    }


/**
 * Activity whose rows in trackerItems each hold sixty slots, min1 to min60. Each slot has a flag,
 * an owning selection index and a color string. applyTimeSelection edits the slots ten at a time.
 */





    /**
     * Applies a fill or a clear to one block of ten slots in the row at index. hourIndex 1 to 6
     * picks the block, which covers slots (hourIndex - 1) * 10 + 1 through hourIndex * 10, so
     * hourIndex 4 touches min31 to min40. minuteOffset 10 fills the block for selectedIndex and
     * minuteOffset 100 clears it. Any other hourIndex or minuteOffset changes no slot but still
     * sets dataChanged and refreshes the adapter. index must lie within trackerItems, or
     * ArrayList.get throws once a branch reads the row, after dataChanged has already been set.
     */
    public final void applyTimeSelection(final int index, final int hourIndex, final int minuteOffset) {
        // Mode 1 is handed entirely to applyMinutes and returns here. Nothing below runs for it,
        // including the color check, the dataChanged flag, the slot rules and the adapter refresh.
        if (viewMode == 1) {
            applyMinutes(index, hourIndex, minuteOffset);
            return;
        }

        // Only a color longer than seven characters goes through normalizeColor. Any exception
        // from the check or the conversion is swallowed, and selectedColor keeps its previous
        // value. A bad color therefore never stops the slot update below, and the unconverted
        // string is what gets stored in the slots.
        try {
            if (ReminderUtils.nvl(selectedColor).length() > 7) {
                selectedColor = normalizeColor(selectedColor);
            }
        } catch (Exception ignored) {
        }

        // This is set before any slot is examined. It is true even when every slot in the block
        // belongs to another index, when the clear leaves everything in place, or when hourIndex
        // or minuteOffset match no branch.
        dataChanged = true;

        // Block 1 covers slots 1 to 10, since (1 - 1) * 10 + 1 = 1 and 1 * 10 = 10. The six blocks
        // repeat the same fill and clear rules on their own ten fields each. A change to either
        // rule has to be made in all twelve branches, or blocks will start behaving differently.
        if (hourIndex == 1) {
            // This is the fill. Each slot is judged on its own: a slot whose minIdx is 0 (free) or
            // already equal to selectedIndex is taken, and a slot held by any other index is left
            // untouched. A block can therefore end up partly filled. For example, slots 1 to 4 and
            // 8 to 10 may be taken while slots 5 to 7 stay with another index.
            if (minuteOffset == 10) {
                // applied1 records that at least one slot in the block was written for
                // selectedIndex. blocked records that at least one slot was owned by a different
                // index. Both can be true after a partial fill.
                boolean applied1 = false;
                boolean blocked = false;
                // Taking a slot writes three fields together. The flag becomes 1, minIdx records
                // selectedIndex as the owner, and minColor copies selectedColor. A slot already
                // owned by selectedIndex is taken again: it counts as applied and its stored color
                // is replaced with the current selectedColor.
                if (trackerItems.get(index).minIdx1 == 0 || trackerItems.get(index).minIdx1 == selectedIndex) {
                    trackerItems.get(index).min1 = 1;
                    trackerItems.get(index).minIdx1 = selectedIndex;
                    trackerItems.get(index).minColor1 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx2 == 0 || trackerItems.get(index).minIdx2 == selectedIndex) {
                    trackerItems.get(index).min2 = 1;
                    trackerItems.get(index).minIdx2 = selectedIndex;
                    trackerItems.get(index).minColor2 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx3 == 0 || trackerItems.get(index).minIdx3 == selectedIndex) {
                    trackerItems.get(index).min3 = 1;
                    trackerItems.get(index).minIdx3 = selectedIndex;
                    trackerItems.get(index).minColor3 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx4 == 0 || trackerItems.get(index).minIdx4 == selectedIndex) {
                    trackerItems.get(index).min4 = 1;
                    trackerItems.get(index).minIdx4 = selectedIndex;
                    trackerItems.get(index).minColor4 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx5 == 0 || trackerItems.get(index).minIdx5 == selectedIndex) {
                    trackerItems.get(index).min5 = 1;
                    trackerItems.get(index).minIdx5 = selectedIndex;
                    trackerItems.get(index).minColor5 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx6 == 0 || trackerItems.get(index).minIdx6 == selectedIndex) {
                    trackerItems.get(index).min6 = 1;
                    trackerItems.get(index).minIdx6 = selectedIndex;
                    trackerItems.get(index).minColor6 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx7 == 0 || trackerItems.get(index).minIdx7 == selectedIndex) {
                    trackerItems.get(index).min7 = 1;
                    trackerItems.get(index).minIdx7 = selectedIndex;
                    trackerItems.get(index).minColor7 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx8 == 0 || trackerItems.get(index).minIdx8 == selectedIndex) {
                    trackerItems.get(index).min8 = 1;
                    trackerItems.get(index).minIdx8 = selectedIndex;
                    trackerItems.get(index).minColor8 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx9 == 0 || trackerItems.get(index).minIdx9 == selectedIndex) {
                    trackerItems.get(index).min9 = 1;
                    trackerItems.get(index).minIdx9 = selectedIndex;
                    trackerItems.get(index).minColor9 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx10 == 0 || trackerItems.get(index).minIdx10 == selectedIndex) {
                    trackerItems.get(index).min10 = 1;
                    trackerItems.get(index).minIdx10 = selectedIndex;
                    trackerItems.get(index).minColor10 = selectedColor;
                    applied1 = true;
                } else {
                    blocked = true;
                }

                // Every slot either applies or blocks, so this message appears only when none of
                // the ten could be written, meaning all ten belong to other indices. A partial
                // fill, or a fill over slots already owned by selectedIndex, shows nothing.
                if (!applied1 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // This is the clear. Only slots that are free or owned by selectedIndex are reset.
                // Slots held by another index keep their flag, owner and color, and unlike the
                // fill no message is shown for them. A reset slot goes back to flag 0, owner 0 and
                // the color string "0", so free slots are rewritten with those same values.
                if (trackerItems.get(index).minIdx1 == 0 || trackerItems.get(index).minIdx1 == selectedIndex) {
                    trackerItems.get(index).min1 = 0;
                    trackerItems.get(index).minIdx1 = 0;
                    trackerItems.get(index).minColor1 = "0";
                }
                if (trackerItems.get(index).minIdx2 == 0 || trackerItems.get(index).minIdx2 == selectedIndex) {
                    trackerItems.get(index).min2 = 0;
                    trackerItems.get(index).minIdx2 = 0;
                    trackerItems.get(index).minColor2 = "0";
                }
                if (trackerItems.get(index).minIdx3 == 0 || trackerItems.get(index).minIdx3 == selectedIndex) {
                    trackerItems.get(index).min3 = 0;
                    trackerItems.get(index).minIdx3 = 0;
                    trackerItems.get(index).minColor3 = "0";
                }
                if (trackerItems.get(index).minIdx4 == 0 || trackerItems.get(index).minIdx4 == selectedIndex) {
                    trackerItems.get(index).min4 = 0;
                    trackerItems.get(index).minIdx4 = 0;
                    trackerItems.get(index).minColor4 = "0";
                }
                if (trackerItems.get(index).minIdx5 == 0 || trackerItems.get(index).minIdx5 == selectedIndex) {
                    trackerItems.get(index).min5 = 0;
                    trackerItems.get(index).minIdx5 = 0;
                    trackerItems.get(index).minColor5 = "0";
                }
                if (trackerItems.get(index).minIdx6 == 0 || trackerItems.get(index).minIdx6 == selectedIndex) {
                    trackerItems.get(index).min6 = 0;
                    trackerItems.get(index).minIdx6 = 0;
                    trackerItems.get(index).minColor6 = "0";
                }
                if (trackerItems.get(index).minIdx7 == 0 || trackerItems.get(index).minIdx7 == selectedIndex) {
                    trackerItems.get(index).min7 = 0;
                    trackerItems.get(index).minIdx7 = 0;
                    trackerItems.get(index).minColor7 = "0";
                }
                if (trackerItems.get(index).minIdx8 == 0 || trackerItems.get(index).minIdx8 == selectedIndex) {
                    trackerItems.get(index).min8 = 0;
                    trackerItems.get(index).minIdx8 = 0;
                    trackerItems.get(index).minColor8 = "0";
                }
                if (trackerItems.get(index).minIdx9 == 0 || trackerItems.get(index).minIdx9 == selectedIndex) {
                    trackerItems.get(index).min9 = 0;
                    trackerItems.get(index).minIdx9 = 0;
                    trackerItems.get(index).minColor9 = "0";
                }
                if (trackerItems.get(index).minIdx10 == 0 || trackerItems.get(index).minIdx10 == selectedIndex) {
                    trackerItems.get(index).min10 = 0;
                    trackerItems.get(index).minIdx10 = 0;
                    trackerItems.get(index).minColor10 = "0";
                }
            }
        } else if (hourIndex == 2) {
            // Block 2 covers slots 11 to 20, since (2 - 1) * 10 + 1 = 11 and 2 * 10 = 20. It
            // follows the same fill rule as block 1: free or own slots are taken, and other
            // indices' slots are skipped one by one.
            if (minuteOffset == 10) {
                // applied2 and blocked play the same roles as in block 1, scoped to slots 11 to
                // 20.
                boolean applied2 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx11 == 0 || trackerItems.get(index).minIdx11 == selectedIndex) {
                    trackerItems.get(index).min11 = 1;
                    trackerItems.get(index).minIdx11 = selectedIndex;
                    trackerItems.get(index).minColor11 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx12 == 0 || trackerItems.get(index).minIdx12 == selectedIndex) {
                    trackerItems.get(index).min12 = 1;
                    trackerItems.get(index).minIdx12 = selectedIndex;
                    trackerItems.get(index).minColor12 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx13 == 0 || trackerItems.get(index).minIdx13 == selectedIndex) {
                    trackerItems.get(index).min13 = 1;
                    trackerItems.get(index).minIdx13 = selectedIndex;
                    trackerItems.get(index).minColor13 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx14 == 0 || trackerItems.get(index).minIdx14 == selectedIndex) {
                    trackerItems.get(index).min14 = 1;
                    trackerItems.get(index).minIdx14 = selectedIndex;
                    trackerItems.get(index).minColor14 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx15 == 0 || trackerItems.get(index).minIdx15 == selectedIndex) {
                    trackerItems.get(index).min15 = 1;
                    trackerItems.get(index).minIdx15 = selectedIndex;
                    trackerItems.get(index).minColor15 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx16 == 0 || trackerItems.get(index).minIdx16 == selectedIndex) {
                    trackerItems.get(index).min16 = 1;
                    trackerItems.get(index).minIdx16 = selectedIndex;
                    trackerItems.get(index).minColor16 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx17 == 0 || trackerItems.get(index).minIdx17 == selectedIndex) {
                    trackerItems.get(index).min17 = 1;
                    trackerItems.get(index).minIdx17 = selectedIndex;
                    trackerItems.get(index).minColor17 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx18 == 0 || trackerItems.get(index).minIdx18 == selectedIndex) {
                    trackerItems.get(index).min18 = 1;
                    trackerItems.get(index).minIdx18 = selectedIndex;
                    trackerItems.get(index).minColor18 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx19 == 0 || trackerItems.get(index).minIdx19 == selectedIndex) {
                    trackerItems.get(index).min19 = 1;
                    trackerItems.get(index).minIdx19 = selectedIndex;
                    trackerItems.get(index).minColor19 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx20 == 0 || trackerItems.get(index).minIdx20 == selectedIndex) {
                    trackerItems.get(index).min20 = 1;
                    trackerItems.get(index).minIdx20 = selectedIndex;
                    trackerItems.get(index).minColor20 = selectedColor;
                    applied2 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 11 to 20 belong to other indices and none could be
                // written.
                if (!applied2 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Same clear as block 1, for slots 11 to 20. Slots owned by other indices are kept
                // and no message is shown.
                if (trackerItems.get(index).minIdx11 == 0 || trackerItems.get(index).minIdx11 == selectedIndex) {
                    trackerItems.get(index).min11 = 0;
                    trackerItems.get(index).minIdx11 = 0;
                    trackerItems.get(index).minColor11 = "0";
                }
                if (trackerItems.get(index).minIdx12 == 0 || trackerItems.get(index).minIdx12 == selectedIndex) {
                    trackerItems.get(index).min12 = 0;
                    trackerItems.get(index).minIdx12 = 0;
                    trackerItems.get(index).minColor12 = "0";
                }
                if (trackerItems.get(index).minIdx13 == 0 || trackerItems.get(index).minIdx13 == selectedIndex) {
                    trackerItems.get(index).min13 = 0;
                    trackerItems.get(index).minIdx13 = 0;
                    trackerItems.get(index).minColor13 = "0";
                }
                if (trackerItems.get(index).minIdx14 == 0 || trackerItems.get(index).minIdx14 == selectedIndex) {
                    trackerItems.get(index).min14 = 0;
                    trackerItems.get(index).minIdx14 = 0;
                    trackerItems.get(index).minColor14 = "0";
                }
                if (trackerItems.get(index).minIdx15 == 0 || trackerItems.get(index).minIdx15 == selectedIndex) {
                    trackerItems.get(index).min15 = 0;
                    trackerItems.get(index).minIdx15 = 0;
                    trackerItems.get(index).minColor15 = "0";
                }
                if (trackerItems.get(index).minIdx16 == 0 || trackerItems.get(index).minIdx16 == selectedIndex) {
                    trackerItems.get(index).min16 = 0;
                    trackerItems.get(index).minIdx16 = 0;
                    trackerItems.get(index).minColor16 = "0";
                }
                if (trackerItems.get(index).minIdx17 == 0 || trackerItems.get(index).minIdx17 == selectedIndex) {
                    trackerItems.get(index).min17 = 0;
                    trackerItems.get(index).minIdx17 = 0;
                    trackerItems.get(index).minColor17 = "0";
                }
                if (trackerItems.get(index).minIdx18 == 0 || trackerItems.get(index).minIdx18 == selectedIndex) {
                    trackerItems.get(index).min18 = 0;
                    trackerItems.get(index).minIdx18 = 0;
                    trackerItems.get(index).minColor18 = "0";
                }
                if (trackerItems.get(index).minIdx19 == 0 || trackerItems.get(index).minIdx19 == selectedIndex) {
                    trackerItems.get(index).min19 = 0;
                    trackerItems.get(index).minIdx19 = 0;
                    trackerItems.get(index).minColor19 = "0";
                }
                if (trackerItems.get(index).minIdx20 == 0 || trackerItems.get(index).minIdx20 == selectedIndex) {
                    trackerItems.get(index).min20 = 0;
                    trackerItems.get(index).minIdx20 = 0;
                    trackerItems.get(index).minColor20 = "0";
                }
            }
        } else if (hourIndex == 3) {
            // Block 3 covers slots 21 to 30, since (3 - 1) * 10 + 1 = 21 and 3 * 10 = 30. Free or
            // own slots are taken, and others are skipped.
            if (minuteOffset == 10) {
                // applied3 and blocked are scoped to slots 21 to 30 and start false on every call.
                boolean applied3 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx21 == 0 || trackerItems.get(index).minIdx21 == selectedIndex) {
                    trackerItems.get(index).min21 = 1;
                    trackerItems.get(index).minIdx21 = selectedIndex;
                    trackerItems.get(index).minColor21 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx22 == 0 || trackerItems.get(index).minIdx22 == selectedIndex) {
                    trackerItems.get(index).min22 = 1;
                    trackerItems.get(index).minIdx22 = selectedIndex;
                    trackerItems.get(index).minColor22 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx23 == 0 || trackerItems.get(index).minIdx23 == selectedIndex) {
                    trackerItems.get(index).min23 = 1;
                    trackerItems.get(index).minIdx23 = selectedIndex;
                    trackerItems.get(index).minColor23 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx24 == 0 || trackerItems.get(index).minIdx24 == selectedIndex) {
                    trackerItems.get(index).min24 = 1;
                    trackerItems.get(index).minIdx24 = selectedIndex;
                    trackerItems.get(index).minColor24 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx25 == 0 || trackerItems.get(index).minIdx25 == selectedIndex) {
                    trackerItems.get(index).min25 = 1;
                    trackerItems.get(index).minIdx25 = selectedIndex;
                    trackerItems.get(index).minColor25 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx26 == 0 || trackerItems.get(index).minIdx26 == selectedIndex) {
                    trackerItems.get(index).min26 = 1;
                    trackerItems.get(index).minIdx26 = selectedIndex;
                    trackerItems.get(index).minColor26 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx27 == 0 || trackerItems.get(index).minIdx27 == selectedIndex) {
                    trackerItems.get(index).min27 = 1;
                    trackerItems.get(index).minIdx27 = selectedIndex;
                    trackerItems.get(index).minColor27 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx28 == 0 || trackerItems.get(index).minIdx28 == selectedIndex) {
                    trackerItems.get(index).min28 = 1;
                    trackerItems.get(index).minIdx28 = selectedIndex;
                    trackerItems.get(index).minColor28 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx29 == 0 || trackerItems.get(index).minIdx29 == selectedIndex) {
                    trackerItems.get(index).min29 = 1;
                    trackerItems.get(index).minIdx29 = selectedIndex;
                    trackerItems.get(index).minColor29 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx30 == 0 || trackerItems.get(index).minIdx30 == selectedIndex) {
                    trackerItems.get(index).min30 = 1;
                    trackerItems.get(index).minIdx30 = selectedIndex;
                    trackerItems.get(index).minColor30 = selectedColor;
                    applied3 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 21 to 30 belong to other indices.
                if (!applied3 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 21 to 30 to flag 0, owner 0 and color
                // "0". Other indices' slots stay as they are.
                if (trackerItems.get(index).minIdx21 == 0 || trackerItems.get(index).minIdx21 == selectedIndex) {
                    trackerItems.get(index).min21 = 0;
                    trackerItems.get(index).minIdx21 = 0;
                    trackerItems.get(index).minColor21 = "0";
                }
                if (trackerItems.get(index).minIdx22 == 0 || trackerItems.get(index).minIdx22 == selectedIndex) {
                    trackerItems.get(index).min22 = 0;
                    trackerItems.get(index).minIdx22 = 0;
                    trackerItems.get(index).minColor22 = "0";
                }
                if (trackerItems.get(index).minIdx23 == 0 || trackerItems.get(index).minIdx23 == selectedIndex) {
                    trackerItems.get(index).min23 = 0;
                    trackerItems.get(index).minIdx23 = 0;
                    trackerItems.get(index).minColor23 = "0";
                }
                if (trackerItems.get(index).minIdx24 == 0 || trackerItems.get(index).minIdx24 == selectedIndex) {
                    trackerItems.get(index).min24 = 0;
                    trackerItems.get(index).minIdx24 = 0;
                    trackerItems.get(index).minColor24 = "0";
                }
                if (trackerItems.get(index).minIdx25 == 0 || trackerItems.get(index).minIdx25 == selectedIndex) {
                    trackerItems.get(index).min25 = 0;
                    trackerItems.get(index).minIdx25 = 0;
                    trackerItems.get(index).minColor25 = "0";
                }
                if (trackerItems.get(index).minIdx26 == 0 || trackerItems.get(index).minIdx26 == selectedIndex) {
                    trackerItems.get(index).min26 = 0;
                    trackerItems.get(index).minIdx26 = 0;
                    trackerItems.get(index).minColor26 = "0";
                }
                if (trackerItems.get(index).minIdx27 == 0 || trackerItems.get(index).minIdx27 == selectedIndex) {
                    trackerItems.get(index).min27 = 0;
                    trackerItems.get(index).minIdx27 = 0;
                    trackerItems.get(index).minColor27 = "0";
                }
                if (trackerItems.get(index).minIdx28 == 0 || trackerItems.get(index).minIdx28 == selectedIndex) {
                    trackerItems.get(index).min28 = 0;
                    trackerItems.get(index).minIdx28 = 0;
                    trackerItems.get(index).minColor28 = "0";
                }
                if (trackerItems.get(index).minIdx29 == 0 || trackerItems.get(index).minIdx29 == selectedIndex) {
                    trackerItems.get(index).min29 = 0;
                    trackerItems.get(index).minIdx29 = 0;
                    trackerItems.get(index).minColor29 = "0";
                }
                if (trackerItems.get(index).minIdx30 == 0 || trackerItems.get(index).minIdx30 == selectedIndex) {
                    trackerItems.get(index).min30 = 0;
                    trackerItems.get(index).minIdx30 = 0;
                    trackerItems.get(index).minColor30 = "0";
                }
            }
        } else if (hourIndex == 4) {
            // Block 4 covers slots 31 to 40, since (4 - 1) * 10 + 1 = 31 and 4 * 10 = 40. It uses
            // the same per-slot fill rule.
            if (minuteOffset == 10) {
                // applied4 and blocked are scoped to slots 31 to 40.
                boolean applied4 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx31 == 0 || trackerItems.get(index).minIdx31 == selectedIndex) {
                    trackerItems.get(index).min31 = 1;
                    trackerItems.get(index).minIdx31 = selectedIndex;
                    trackerItems.get(index).minColor31 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx32 == 0 || trackerItems.get(index).minIdx32 == selectedIndex) {
                    trackerItems.get(index).min32 = 1;
                    trackerItems.get(index).minIdx32 = selectedIndex;
                    trackerItems.get(index).minColor32 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx33 == 0 || trackerItems.get(index).minIdx33 == selectedIndex) {
                    trackerItems.get(index).min33 = 1;
                    trackerItems.get(index).minIdx33 = selectedIndex;
                    trackerItems.get(index).minColor33 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx34 == 0 || trackerItems.get(index).minIdx34 == selectedIndex) {
                    trackerItems.get(index).min34 = 1;
                    trackerItems.get(index).minIdx34 = selectedIndex;
                    trackerItems.get(index).minColor34 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx35 == 0 || trackerItems.get(index).minIdx35 == selectedIndex) {
                    trackerItems.get(index).min35 = 1;
                    trackerItems.get(index).minIdx35 = selectedIndex;
                    trackerItems.get(index).minColor35 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx36 == 0 || trackerItems.get(index).minIdx36 == selectedIndex) {
                    trackerItems.get(index).min36 = 1;
                    trackerItems.get(index).minIdx36 = selectedIndex;
                    trackerItems.get(index).minColor36 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx37 == 0 || trackerItems.get(index).minIdx37 == selectedIndex) {
                    trackerItems.get(index).min37 = 1;
                    trackerItems.get(index).minIdx37 = selectedIndex;
                    trackerItems.get(index).minColor37 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx38 == 0 || trackerItems.get(index).minIdx38 == selectedIndex) {
                    trackerItems.get(index).min38 = 1;
                    trackerItems.get(index).minIdx38 = selectedIndex;
                    trackerItems.get(index).minColor38 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx39 == 0 || trackerItems.get(index).minIdx39 == selectedIndex) {
                    trackerItems.get(index).min39 = 1;
                    trackerItems.get(index).minIdx39 = selectedIndex;
                    trackerItems.get(index).minColor39 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx40 == 0 || trackerItems.get(index).minIdx40 == selectedIndex) {
                    trackerItems.get(index).min40 = 1;
                    trackerItems.get(index).minIdx40 = selectedIndex;
                    trackerItems.get(index).minColor40 = selectedColor;
                    applied4 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 31 to 40 belong to other indices.
                if (!applied4 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 31 to 40, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx31 == 0 || trackerItems.get(index).minIdx31 == selectedIndex) {
                    trackerItems.get(index).min31 = 0;
                    trackerItems.get(index).minIdx31 = 0;
                    trackerItems.get(index).minColor31 = "0";
                }
                if (trackerItems.get(index).minIdx32 == 0 || trackerItems.get(index).minIdx32 == selectedIndex) {
                    trackerItems.get(index).min32 = 0;
                    trackerItems.get(index).minIdx32 = 0;
                    trackerItems.get(index).minColor32 = "0";
                }
                if (trackerItems.get(index).minIdx33 == 0 || trackerItems.get(index).minIdx33 == selectedIndex) {
                    trackerItems.get(index).min33 = 0;
                    trackerItems.get(index).minIdx33 = 0;
                    trackerItems.get(index).minColor33 = "0";
                }
                if (trackerItems.get(index).minIdx34 == 0 || trackerItems.get(index).minIdx34 == selectedIndex) {
                    trackerItems.get(index).min34 = 0;
                    trackerItems.get(index).minIdx34 = 0;
                    trackerItems.get(index).minColor34 = "0";
                }
                if (trackerItems.get(index).minIdx35 == 0 || trackerItems.get(index).minIdx35 == selectedIndex) {
                    trackerItems.get(index).min35 = 0;
                    trackerItems.get(index).minIdx35 = 0;
                    trackerItems.get(index).minColor35 = "0";
                }
                if (trackerItems.get(index).minIdx36 == 0 || trackerItems.get(index).minIdx36 == selectedIndex) {
                    trackerItems.get(index).min36 = 0;
                    trackerItems.get(index).minIdx36 = 0;
                    trackerItems.get(index).minColor36 = "0";
                }
                if (trackerItems.get(index).minIdx37 == 0 || trackerItems.get(index).minIdx37 == selectedIndex) {
                    trackerItems.get(index).min37 = 0;
                    trackerItems.get(index).minIdx37 = 0;
                    trackerItems.get(index).minColor37 = "0";
                }
                if (trackerItems.get(index).minIdx38 == 0 || trackerItems.get(index).minIdx38 == selectedIndex) {
                    trackerItems.get(index).min38 = 0;
                    trackerItems.get(index).minIdx38 = 0;
                    trackerItems.get(index).minColor38 = "0";
                }
                if (trackerItems.get(index).minIdx39 == 0 || trackerItems.get(index).minIdx39 == selectedIndex) {
                    trackerItems.get(index).min39 = 0;
                    trackerItems.get(index).minIdx39 = 0;
                    trackerItems.get(index).minColor39 = "0";
                }
                if (trackerItems.get(index).minIdx40 == 0 || trackerItems.get(index).minIdx40 == selectedIndex) {
                    trackerItems.get(index).min40 = 0;
                    trackerItems.get(index).minIdx40 = 0;
                    trackerItems.get(index).minColor40 = "0";
                }
            }
        } else if (hourIndex == 5) {
            // Block 5 covers slots 41 to 50, since (5 - 1) * 10 + 1 = 41 and 5 * 10 = 50. It uses
            // the same per-slot fill rule.
            if (minuteOffset == 10) {
                // applied5 and blocked are scoped to slots 41 to 50.
                boolean applied5 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx41 == 0 || trackerItems.get(index).minIdx41 == selectedIndex) {
                    trackerItems.get(index).min41 = 1;
                    trackerItems.get(index).minIdx41 = selectedIndex;
                    trackerItems.get(index).minColor41 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx42 == 0 || trackerItems.get(index).minIdx42 == selectedIndex) {
                    trackerItems.get(index).min42 = 1;
                    trackerItems.get(index).minIdx42 = selectedIndex;
                    trackerItems.get(index).minColor42 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx43 == 0 || trackerItems.get(index).minIdx43 == selectedIndex) {
                    trackerItems.get(index).min43 = 1;
                    trackerItems.get(index).minIdx43 = selectedIndex;
                    trackerItems.get(index).minColor43 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx44 == 0 || trackerItems.get(index).minIdx44 == selectedIndex) {
                    trackerItems.get(index).min44 = 1;
                    trackerItems.get(index).minIdx44 = selectedIndex;
                    trackerItems.get(index).minColor44 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx45 == 0 || trackerItems.get(index).minIdx45 == selectedIndex) {
                    trackerItems.get(index).min45 = 1;
                    trackerItems.get(index).minIdx45 = selectedIndex;
                    trackerItems.get(index).minColor45 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx46 == 0 || trackerItems.get(index).minIdx46 == selectedIndex) {
                    trackerItems.get(index).min46 = 1;
                    trackerItems.get(index).minIdx46 = selectedIndex;
                    trackerItems.get(index).minColor46 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx47 == 0 || trackerItems.get(index).minIdx47 == selectedIndex) {
                    trackerItems.get(index).min47 = 1;
                    trackerItems.get(index).minIdx47 = selectedIndex;
                    trackerItems.get(index).minColor47 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx48 == 0 || trackerItems.get(index).minIdx48 == selectedIndex) {
                    trackerItems.get(index).min48 = 1;
                    trackerItems.get(index).minIdx48 = selectedIndex;
                    trackerItems.get(index).minColor48 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx49 == 0 || trackerItems.get(index).minIdx49 == selectedIndex) {
                    trackerItems.get(index).min49 = 1;
                    trackerItems.get(index).minIdx49 = selectedIndex;
                    trackerItems.get(index).minColor49 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx50 == 0 || trackerItems.get(index).minIdx50 == selectedIndex) {
                    trackerItems.get(index).min50 = 1;
                    trackerItems.get(index).minIdx50 = selectedIndex;
                    trackerItems.get(index).minColor50 = selectedColor;
                    applied5 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 41 to 50 belong to other indices.
                if (!applied5 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 41 to 50, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx41 == 0 || trackerItems.get(index).minIdx41 == selectedIndex) {
                    trackerItems.get(index).min41 = 0;
                    trackerItems.get(index).minIdx41 = 0;
                    trackerItems.get(index).minColor41 = "0";
                }
                if (trackerItems.get(index).minIdx42 == 0 || trackerItems.get(index).minIdx42 == selectedIndex) {
                    trackerItems.get(index).min42 = 0;
                    trackerItems.get(index).minIdx42 = 0;
                    trackerItems.get(index).minColor42 = "0";
                }
                if (trackerItems.get(index).minIdx43 == 0 || trackerItems.get(index).minIdx43 == selectedIndex) {
                    trackerItems.get(index).min43 = 0;
                    trackerItems.get(index).minIdx43 = 0;
                    trackerItems.get(index).minColor43 = "0";
                }
                if (trackerItems.get(index).minIdx44 == 0 || trackerItems.get(index).minIdx44 == selectedIndex) {
                    trackerItems.get(index).min44 = 0;
                    trackerItems.get(index).minIdx44 = 0;
                    trackerItems.get(index).minColor44 = "0";
                }
                if (trackerItems.get(index).minIdx45 == 0 || trackerItems.get(index).minIdx45 == selectedIndex) {
                    trackerItems.get(index).min45 = 0;
                    trackerItems.get(index).minIdx45 = 0;
                    trackerItems.get(index).minColor45 = "0";
                }
                if (trackerItems.get(index).minIdx46 == 0 || trackerItems.get(index).minIdx46 == selectedIndex) {
                    trackerItems.get(index).min46 = 0;
                    trackerItems.get(index).minIdx46 = 0;
                    trackerItems.get(index).minColor46 = "0";
                }
                if (trackerItems.get(index).minIdx47 == 0 || trackerItems.get(index).minIdx47 == selectedIndex) {
                    trackerItems.get(index).min47 = 0;
                    trackerItems.get(index).minIdx47 = 0;
                    trackerItems.get(index).minColor47 = "0";
                }
                if (trackerItems.get(index).minIdx48 == 0 || trackerItems.get(index).minIdx48 == selectedIndex) {
                    trackerItems.get(index).min48 = 0;
                    trackerItems.get(index).minIdx48 = 0;
                    trackerItems.get(index).minColor48 = "0";
                }
                if (trackerItems.get(index).minIdx49 == 0 || trackerItems.get(index).minIdx49 == selectedIndex) {
                    trackerItems.get(index).min49 = 0;
                    trackerItems.get(index).minIdx49 = 0;
                    trackerItems.get(index).minColor49 = "0";
                }
                if (trackerItems.get(index).minIdx50 == 0 || trackerItems.get(index).minIdx50 == selectedIndex) {
                    trackerItems.get(index).min50 = 0;
                    trackerItems.get(index).minIdx50 = 0;
                    trackerItems.get(index).minColor50 = "0";
                }
            }
        } else if (hourIndex == 6) {
            // Block 6 covers slots 51 to 60, since (6 - 1) * 10 + 1 = 51 and 6 * 10 = 60. This is
            // the last block: an hourIndex of 0, 7 or more matches no branch and leaves the row
            // unchanged.
            if (minuteOffset == 10) {
                // applied6 and blocked are scoped to slots 51 to 60.
                boolean applied6 = false;
                boolean blocked = false;
                if (trackerItems.get(index).minIdx51 == 0 || trackerItems.get(index).minIdx51 == selectedIndex) {
                    trackerItems.get(index).min51 = 1;
                    trackerItems.get(index).minIdx51 = selectedIndex;
                    trackerItems.get(index).minColor51 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx52 == 0 || trackerItems.get(index).minIdx52 == selectedIndex) {
                    trackerItems.get(index).min52 = 1;
                    trackerItems.get(index).minIdx52 = selectedIndex;
                    trackerItems.get(index).minColor52 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx53 == 0 || trackerItems.get(index).minIdx53 == selectedIndex) {
                    trackerItems.get(index).min53 = 1;
                    trackerItems.get(index).minIdx53 = selectedIndex;
                    trackerItems.get(index).minColor53 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx54 == 0 || trackerItems.get(index).minIdx54 == selectedIndex) {
                    trackerItems.get(index).min54 = 1;
                    trackerItems.get(index).minIdx54 = selectedIndex;
                    trackerItems.get(index).minColor54 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx55 == 0 || trackerItems.get(index).minIdx55 == selectedIndex) {
                    trackerItems.get(index).min55 = 1;
                    trackerItems.get(index).minIdx55 = selectedIndex;
                    trackerItems.get(index).minColor55 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx56 == 0 || trackerItems.get(index).minIdx56 == selectedIndex) {
                    trackerItems.get(index).min56 = 1;
                    trackerItems.get(index).minIdx56 = selectedIndex;
                    trackerItems.get(index).minColor56 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx57 == 0 || trackerItems.get(index).minIdx57 == selectedIndex) {
                    trackerItems.get(index).min57 = 1;
                    trackerItems.get(index).minIdx57 = selectedIndex;
                    trackerItems.get(index).minColor57 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx58 == 0 || trackerItems.get(index).minIdx58 == selectedIndex) {
                    trackerItems.get(index).min58 = 1;
                    trackerItems.get(index).minIdx58 = selectedIndex;
                    trackerItems.get(index).minColor58 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx59 == 0 || trackerItems.get(index).minIdx59 == selectedIndex) {
                    trackerItems.get(index).min59 = 1;
                    trackerItems.get(index).minIdx59 = selectedIndex;
                    trackerItems.get(index).minColor59 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                if (trackerItems.get(index).minIdx60 == 0 || trackerItems.get(index).minIdx60 == selectedIndex) {
                    trackerItems.get(index).min60 = 1;
                    trackerItems.get(index).minIdx60 = selectedIndex;
                    trackerItems.get(index).minColor60 = selectedColor;
                    applied6 = true;
                } else {
                    blocked = true;
                }

                // Shown only when all of slots 51 to 60 belong to other indices.
                if (!applied6 && blocked) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if (minuteOffset == 100) {
                // Resets only the free or own slots among 51 to 60, leaving other indices' slots
                // untouched.
                if (trackerItems.get(index).minIdx51 == 0 || trackerItems.get(index).minIdx51 == selectedIndex) {
                    trackerItems.get(index).min51 = 0;
                    trackerItems.get(index).minIdx51 = 0;
                    trackerItems.get(index).minColor51 = "0";
                }
                if (trackerItems.get(index).minIdx52 == 0 || trackerItems.get(index).minIdx52 == selectedIndex) {
                    trackerItems.get(index).min52 = 0;
                    trackerItems.get(index).minIdx52 = 0;
                    trackerItems.get(index).minColor52 = "0";
                }
                if (trackerItems.get(index).minIdx53 == 0 || trackerItems.get(index).minIdx53 == selectedIndex) {
                    trackerItems.get(index).min53 = 0;
                    trackerItems.get(index).minIdx53 = 0;
                    trackerItems.get(index).minColor53 = "0";
                }
                if (trackerItems.get(index).minIdx54 == 0 || trackerItems.get(index).minIdx54 == selectedIndex) {
                    trackerItems.get(index).min54 = 0;
                    trackerItems.get(index).minIdx54 = 0;
                    trackerItems.get(index).minColor54 = "0";
                }
                if (trackerItems.get(index).minIdx55 == 0 || trackerItems.get(index).minIdx55 == selectedIndex) {
                    trackerItems.get(index).min55 = 0;
                    trackerItems.get(index).minIdx55 = 0;
                    trackerItems.get(index).minColor55 = "0";
                }
                if (trackerItems.get(index).minIdx56 == 0 || trackerItems.get(index).minIdx56 == selectedIndex) {
                    trackerItems.get(index).min56 = 0;
                    trackerItems.get(index).minIdx56 = 0;
                    trackerItems.get(index).minColor56 = "0";
                }
                if (trackerItems.get(index).minIdx57 == 0 || trackerItems.get(index).minIdx57 == selectedIndex) {
                    trackerItems.get(index).min57 = 0;
                    trackerItems.get(index).minIdx57 = 0;
                    trackerItems.get(index).minColor57 = "0";
                }
                if (trackerItems.get(index).minIdx58 == 0 || trackerItems.get(index).minIdx58 == selectedIndex) {
                    trackerItems.get(index).min58 = 0;
                    trackerItems.get(index).minIdx58 = 0;
                    trackerItems.get(index).minColor58 = "0";
                }
                if (trackerItems.get(index).minIdx59 == 0 || trackerItems.get(index).minIdx59 == selectedIndex) {
                    trackerItems.get(index).min59 = 0;
                    trackerItems.get(index).minIdx59 = 0;
                    trackerItems.get(index).minColor59 = "0";
                }
                if (trackerItems.get(index).minIdx60 == 0 || trackerItems.get(index).minIdx60 == selectedIndex) {
                    trackerItems.get(index).min60 = 0;
                    trackerItems.get(index).minIdx60 = 0;
                    trackerItems.get(index).minColor60 = "0";
                }
            }
        }

        if (viewMode == 1) {
            updatePlanTime();
        } else if (viewMode == 2) {
            // In mode 2 this runs after the slot fields are written, so updateTrackerTime reads
            // the updated row. It also runs before the adapter refresh below.
            updateTrackerTime();
        }
        // This is reached on every path past the mode 1 return. The list is therefore refreshed
        // even when no slot changed or hourIndex matched no block.
        adapter.notifyDataSetChanged();
    }


/**
 * Edits the slot grid kept in planItems through applyMinutes. Each MinuteRecord carries sixty
 * slots, min1..min60, each with an owner index minIdxN and a color minColorN.
 */
    public TextView startTimeView;



    // Marks (changeType 10) or clears (changeType 100) the ten minute slots of block "target" (1..6)
    // of the item at idx for the selected entry; slots owned by another entry are left untouched.
    public final void applyMinutes(int idx, int target, int changeType) {
        // This color is written to every slot marked in this call. Values of up to seven
        // characters go through normalizeColor, and longer ones are stored exactly as
        // selectedColor holds them. If that step throws, the exception is swallowed and mColor
        // keeps the raw selectedColor, so a bad color does not stop the marking.
        String mColor = selectedColor;
        try {
            if(ReminderUtils.nvl(mColor).length() <= 7) {
                mColor = normalizeColor(selectedColor);
            }
        } catch (Exception ignore) {}
        // This is set before target and changeType are checked and before planItems is read. It is
        // therefore true even when no slot changes: a target outside 1..6, a changeType other than
        // 10 or 100, a block owned entirely by other entries, or an idx that makes planItems.get
        // throw.
        changed = true;
        // Block t covers slots 10*(t-1)+1 through 10*t. For example, target 1 is slots 1..10 and
        // target 4 is slots 31..40. Each of the six blocks repeats the same pattern on its own ten
        // fields. A change to the rules has to be made in all six, in both the mark and the clear
        // branch.
        if(target == 1) {
            if(changeType == 10) {
                // use counts slots marked for the selected entry, and nouse counts slots skipped
                // because another entry owns them. Both exist only for the warning check after the
                // tenth slot.
                int use = 0;
                int nouse = 0;
                // Ownership rule for all sixty slots: a minIdxN of 0 means the slot is free, and
                // any other value is the selectedIndex of the entry holding it. A slot is marked
                // only if it is free or already held by the current selectedIndex. Re-marking a
                // slot the entry already owns just overwrites its color with mColor. Because 0 is
                // also the free marker, marking with a selectedIndex of 0 leaves minIdxN at 0, so
                // any entry can later take or clear those slots.
                if (planItems.get(idx).minIdx1 == 0 || planItems.get(idx).minIdx1 == selectedIndex) {
                    planItems.get(idx).min1 = 1;
                    planItems.get(idx).minIdx1 = selectedIndex;
                    planItems.get(idx).minColor1 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx2 == 0 || planItems.get(idx).minIdx2 == selectedIndex) {
                    planItems.get(idx).min2 = 1;
                    planItems.get(idx).minIdx2 = selectedIndex;
                    planItems.get(idx).minColor2 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx3 == 0 || planItems.get(idx).minIdx3 == selectedIndex) {
                    planItems.get(idx).min3 = 1;
                    planItems.get(idx).minIdx3 = selectedIndex;
                    planItems.get(idx).minColor3 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx4 == 0 || planItems.get(idx).minIdx4 == selectedIndex) {
                    planItems.get(idx).min4 = 1;
                    planItems.get(idx).minIdx4 = selectedIndex;
                    planItems.get(idx).minColor4 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx5 == 0 || planItems.get(idx).minIdx5 == selectedIndex) {
                    planItems.get(idx).min5 = 1;
                    planItems.get(idx).minIdx5 = selectedIndex;
                    planItems.get(idx).minColor5 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx6 == 0 || planItems.get(idx).minIdx6 == selectedIndex) {
                    planItems.get(idx).min6 = 1;
                    planItems.get(idx).minIdx6 = selectedIndex;
                    planItems.get(idx).minColor6 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx7 == 0 || planItems.get(idx).minIdx7 == selectedIndex) {
                    planItems.get(idx).min7 = 1;
                    planItems.get(idx).minIdx7 = selectedIndex;
                    planItems.get(idx).minColor7 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx8 == 0 || planItems.get(idx).minIdx8 == selectedIndex) {
                    planItems.get(idx).min8 = 1;
                    planItems.get(idx).minIdx8 = selectedIndex;
                    planItems.get(idx).minColor8 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx9 == 0 || planItems.get(idx).minIdx9 == selectedIndex) {
                    planItems.get(idx).min9 = 1;
                    planItems.get(idx).minIdx9 = selectedIndex;
                    planItems.get(idx).minColor9 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if (planItems.get(idx).minIdx10 == 0 || planItems.get(idx).minIdx10 == selectedIndex) {
                    planItems.get(idx).min10 = 1;
                    planItems.get(idx).minIdx10 = selectedIndex;
                    planItems.get(idx).minColor10 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                // The warning appears only when all ten slots are held by other entries, giving
                // use 0 and nouse 10. Every slot lands in exactly one of the two counters, so use
                // 0 alone already implies nouse 10. A partly taken block gets no message. For
                // example, with 3 slots owned elsewhere and 7 free, use is 7 and nouse is 3: the
                // free seven are marked silently.
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                // Clearing uses the same ownership test as marking, so slots held by another entry
                // stay as they are. Free slots and slots owned by selectedIndex are reset to min
                // 0, owner 0 and color "0". The reset is written even to slots that are already
                // free. No message is shown when nothing could be cleared.
                if(planItems.get(idx).minIdx1 == 0 || planItems.get(idx).minIdx1 == selectedIndex) {
                    planItems.get(idx).min1 = 0;
                    planItems.get(idx).minIdx1 = 0;
                    planItems.get(idx).minColor1 = "0";
                }
                if (planItems.get(idx).minIdx2 == 0 || planItems.get(idx).minIdx2 == selectedIndex) {
                    planItems.get(idx).min2 = 0;
                    planItems.get(idx).minIdx2 = 0;
                    planItems.get(idx).minColor2 = "0";
                }
                if (planItems.get(idx).minIdx3 == 0 || planItems.get(idx).minIdx3 == selectedIndex) {
                    planItems.get(idx).min3 = 0;
                    planItems.get(idx).minIdx3 = 0;
                    planItems.get(idx).minColor3 = "0";
                }
                if (planItems.get(idx).minIdx4 == 0 || planItems.get(idx).minIdx4 == selectedIndex) {
                    planItems.get(idx).min4 = 0;
                    planItems.get(idx).minIdx4 = 0;
                    planItems.get(idx).minColor4 = "0";
                }
                if (planItems.get(idx).minIdx5 == 0 || planItems.get(idx).minIdx5 == selectedIndex) {
                    planItems.get(idx).min5 = 0;
                    planItems.get(idx).minIdx5 = 0;
                    planItems.get(idx).minColor5 = "0";
                }
                if (planItems.get(idx).minIdx6 == 0 || planItems.get(idx).minIdx6 == selectedIndex) {
                    planItems.get(idx).min6 = 0;
                    planItems.get(idx).minIdx6 = 0;
                    planItems.get(idx).minColor6 = "0";
                }
                if (planItems.get(idx).minIdx7 == 0 || planItems.get(idx).minIdx7 == selectedIndex) {
                    planItems.get(idx).min7 = 0;
                    planItems.get(idx).minIdx7 = 0;
                    planItems.get(idx).minColor7 = "0";
                }
                if (planItems.get(idx).minIdx8 == 0 || planItems.get(idx).minIdx8 == selectedIndex) {
                    planItems.get(idx).min8 = 0;
                    planItems.get(idx).minIdx8 = 0;
                    planItems.get(idx).minColor8 = "0";
                }
                if (planItems.get(idx).minIdx9 == 0 || planItems.get(idx).minIdx9 == selectedIndex) {
                    planItems.get(idx).min9 = 0;
                    planItems.get(idx).minIdx9 = 0;
                    planItems.get(idx).minColor9 = "0";
                }
                if (planItems.get(idx).minIdx10 == 0 || planItems.get(idx).minIdx10 == selectedIndex) {
                    planItems.get(idx).min10 = 0;
                    planItems.get(idx).minIdx10 = 0;
                    planItems.get(idx).minColor10 = "0";
                }
            }
        } else if(target == 2) {
            // Block 2 covers slots 11..20, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx11 == 0 || planItems.get(idx).minIdx11 == selectedIndex) {
                    planItems.get(idx).min11 = 1;
                    planItems.get(idx).minIdx11 = selectedIndex;
                    planItems.get(idx).minColor11 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx12 == 0 || planItems.get(idx).minIdx12 == selectedIndex) {
                    planItems.get(idx).min12 = 1;
                    planItems.get(idx).minIdx12 = selectedIndex;
                    planItems.get(idx).minColor12 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx13 == 0 || planItems.get(idx).minIdx13 == selectedIndex) {
                    planItems.get(idx).min13 = 1;
                    planItems.get(idx).minIdx13 = selectedIndex;
                    planItems.get(idx).minColor13 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx14 == 0 || planItems.get(idx).minIdx14 == selectedIndex) {
                    planItems.get(idx).min14 = 1;
                    planItems.get(idx).minIdx14 = selectedIndex;
                    planItems.get(idx).minColor14 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx15 == 0 || planItems.get(idx).minIdx15 == selectedIndex) {
                    planItems.get(idx).min15 = 1;
                    planItems.get(idx).minIdx15 = selectedIndex;
                    planItems.get(idx).minColor15 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx16 == 0 || planItems.get(idx).minIdx16 == selectedIndex) {
                    planItems.get(idx).min16 = 1;
                    planItems.get(idx).minIdx16 = selectedIndex;
                    planItems.get(idx).minColor16 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx17 == 0 || planItems.get(idx).minIdx17 == selectedIndex) {
                    planItems.get(idx).min17 = 1;
                    planItems.get(idx).minIdx17 = selectedIndex;
                    planItems.get(idx).minColor17 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx18 == 0 || planItems.get(idx).minIdx18 == selectedIndex) {
                    planItems.get(idx).min18 = 1;
                    planItems.get(idx).minIdx18 = selectedIndex;
                    planItems.get(idx).minColor18 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx19 == 0 || planItems.get(idx).minIdx19 == selectedIndex) {
                    planItems.get(idx).min19 = 1;
                    planItems.get(idx).minIdx19 = selectedIndex;
                    planItems.get(idx).minColor19 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx20 == 0 || planItems.get(idx).minIdx20 == selectedIndex) {
                    planItems.get(idx).min20 = 1;
                    planItems.get(idx).minIdx20 = selectedIndex;
                    planItems.get(idx).minColor20 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx11 == 0 || planItems.get(idx).minIdx11 == selectedIndex) {
                    planItems.get(idx).min11 = 0;
                    planItems.get(idx).minIdx11 = 0;
                    planItems.get(idx).minColor11 = "0";
                }
                if(planItems.get(idx).minIdx12 == 0 || planItems.get(idx).minIdx12 == selectedIndex) {
                    planItems.get(idx).min12 = 0;
                    planItems.get(idx).minIdx12 = 0;
                    planItems.get(idx).minColor12 = "0";
                }
                if(planItems.get(idx).minIdx13 == 0 || planItems.get(idx).minIdx13 == selectedIndex) {
                    planItems.get(idx).min13 = 0;
                    planItems.get(idx).minIdx13 = 0;
                    planItems.get(idx).minColor13 = "0";
                }
                if(planItems.get(idx).minIdx14 == 0 || planItems.get(idx).minIdx14 == selectedIndex) {
                    planItems.get(idx).min14 = 0;
                    planItems.get(idx).minIdx14 = 0;
                    planItems.get(idx).minColor14 = "0";
                }
                if(planItems.get(idx).minIdx15 == 0 || planItems.get(idx).minIdx15 == selectedIndex) {
                    planItems.get(idx).min15 = 0;
                    planItems.get(idx).minIdx15 = 0;
                    planItems.get(idx).minColor15 = "0";
                }
                if(planItems.get(idx).minIdx16 == 0 || planItems.get(idx).minIdx16 == selectedIndex) {
                    planItems.get(idx).min16 = 0;
                    planItems.get(idx).minIdx16 = 0;
                    planItems.get(idx).minColor16 = "0";
                }
                if(planItems.get(idx).minIdx17 == 0 || planItems.get(idx).minIdx17 == selectedIndex) {
                    planItems.get(idx).min17 = 0;
                    planItems.get(idx).minIdx17 = 0;
                    planItems.get(idx).minColor17 = "0";
                }
                if(planItems.get(idx).minIdx18 == 0 || planItems.get(idx).minIdx18 == selectedIndex) {
                    planItems.get(idx).min18 = 0;
                    planItems.get(idx).minIdx18 = 0;
                    planItems.get(idx).minColor18 = "0";
                }
                if(planItems.get(idx).minIdx19 == 0 || planItems.get(idx).minIdx19 == selectedIndex) {
                    planItems.get(idx).min19 = 0;
                    planItems.get(idx).minIdx19 = 0;
                    planItems.get(idx).minColor19 = "0";
                }
                if(planItems.get(idx).minIdx20 == 0 || planItems.get(idx).minIdx20 == selectedIndex) {
                    planItems.get(idx).min20 = 0;
                    planItems.get(idx).minIdx20 = 0;
                    planItems.get(idx).minColor20 = "0";
                }
            }
        } else if(target == 3) {
            // Block 3 covers slots 21..30, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx21 == 0 || planItems.get(idx).minIdx21 == selectedIndex) {
                    planItems.get(idx).min21 = 1;
                    planItems.get(idx).minIdx21 = selectedIndex;
                    planItems.get(idx).minColor21 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx22 == 0 || planItems.get(idx).minIdx22 == selectedIndex) {
                    planItems.get(idx).min22 = 1;
                    planItems.get(idx).minIdx22 = selectedIndex;
                    planItems.get(idx).minColor22 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx23 == 0 || planItems.get(idx).minIdx23 == selectedIndex) {
                    planItems.get(idx).min23 = 1;
                    planItems.get(idx).minIdx23 = selectedIndex;
                    planItems.get(idx).minColor23 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx24 == 0 || planItems.get(idx).minIdx24 == selectedIndex) {
                    planItems.get(idx).min24 = 1;
                    planItems.get(idx).minIdx24 = selectedIndex;
                    planItems.get(idx).minColor24 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx25 == 0 || planItems.get(idx).minIdx25 == selectedIndex) {
                    planItems.get(idx).min25 = 1;
                    planItems.get(idx).minIdx25 = selectedIndex;
                    planItems.get(idx).minColor25 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx26 == 0 || planItems.get(idx).minIdx26 == selectedIndex) {
                    planItems.get(idx).min26 = 1;
                    planItems.get(idx).minIdx26 = selectedIndex;
                    planItems.get(idx).minColor26 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx27 == 0 || planItems.get(idx).minIdx27 == selectedIndex) {
                    planItems.get(idx).min27 = 1;
                    planItems.get(idx).minIdx27 = selectedIndex;
                    planItems.get(idx).minColor27 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx28 == 0 || planItems.get(idx).minIdx28 == selectedIndex) {
                    planItems.get(idx).min28 = 1;
                    planItems.get(idx).minIdx28 = selectedIndex;
                    planItems.get(idx).minColor28 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx29 == 0 || planItems.get(idx).minIdx29 == selectedIndex) {
                    planItems.get(idx).min29 = 1;
                    planItems.get(idx).minIdx29 = selectedIndex;
                    planItems.get(idx).minColor29 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx30 == 0 || planItems.get(idx).minIdx30 == selectedIndex) {
                    planItems.get(idx).min30 = 1;
                    planItems.get(idx).minIdx30 = selectedIndex;
                    planItems.get(idx).minColor30 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx21 == 0 || planItems.get(idx).minIdx21 == selectedIndex) {
                    planItems.get(idx).min21 = 0;
                    planItems.get(idx).minIdx21 = 0;
                    planItems.get(idx).minColor21 = "0";
                }
                if(planItems.get(idx).minIdx22 == 0 || planItems.get(idx).minIdx22 == selectedIndex) {
                    planItems.get(idx).min22 = 0;
                    planItems.get(idx).minIdx22 = 0;
                    planItems.get(idx).minColor22 = "0";
                }
                if(planItems.get(idx).minIdx23 == 0 || planItems.get(idx).minIdx23 == selectedIndex) {
                    planItems.get(idx).min23 = 0;
                    planItems.get(idx).minIdx23 = 0;
                    planItems.get(idx).minColor23 = "0";
                }
                if(planItems.get(idx).minIdx24 == 0 || planItems.get(idx).minIdx24 == selectedIndex) {
                    planItems.get(idx).min24 = 0;
                    planItems.get(idx).minIdx24 = 0;
                    planItems.get(idx).minColor24 = "0";
                }
                if(planItems.get(idx).minIdx25 == 0 || planItems.get(idx).minIdx25 == selectedIndex) {

                    planItems.get(idx).min25 = 0;
                    planItems.get(idx).minIdx25 = 0;
                    planItems.get(idx).minColor25 = "0";
                }
                if(planItems.get(idx).minIdx26 == 0 || planItems.get(idx).minIdx26 == selectedIndex) {
                    planItems.get(idx).min26 = 0;
                    planItems.get(idx).minIdx26 = 0;
                    planItems.get(idx).minColor26 = "0";
                }
                if(planItems.get(idx).minIdx27 == 0 || planItems.get(idx).minIdx27 == selectedIndex) {
                    planItems.get(idx).min27 = 0;
                    planItems.get(idx).minIdx27 = 0;
                    planItems.get(idx).minColor27 = "0";
                }
                if(planItems.get(idx).minIdx28 == 0 || planItems.get(idx).minIdx28 == selectedIndex) {
                    planItems.get(idx).min28 = 0;
                    planItems.get(idx).minIdx28 = 0;
                    planItems.get(idx).minColor28 = "0";
                }
                if(planItems.get(idx).minIdx29 == 0 || planItems.get(idx).minIdx29 == selectedIndex) {
                    planItems.get(idx).min29 = 0;
                    planItems.get(idx).minIdx29 = 0;
                    planItems.get(idx).minColor29 = "0";
                }
                if(planItems.get(idx).minIdx30 == 0 || planItems.get(idx).minIdx30 == selectedIndex) {
                    planItems.get(idx).min30 = 0;
                    planItems.get(idx).minIdx30 = 0;
                    planItems.get(idx).minColor30 = "0";
                }
            }
        } else if(target == 4) {
            // Block 4 covers slots 31..40, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx31 == 0 || planItems.get(idx).minIdx31 == selectedIndex) {
                    planItems.get(idx).min31 = 1;
                    planItems.get(idx).minIdx31 = selectedIndex;
                    planItems.get(idx).minColor31 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx32 == 0 || planItems.get(idx).minIdx32 == selectedIndex) {
                    planItems.get(idx).min32 = 1;
                    planItems.get(idx).minIdx32 = selectedIndex;
                    planItems.get(idx).minColor32 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx33 == 0 || planItems.get(idx).minIdx33 == selectedIndex) {
                    planItems.get(idx).min33 = 1;
                    planItems.get(idx).minIdx33 = selectedIndex;
                    planItems.get(idx).minColor33 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx34 == 0 || planItems.get(idx).minIdx34 == selectedIndex) {
                    planItems.get(idx).min34 = 1;
                    planItems.get(idx).minIdx34 = selectedIndex;
                    planItems.get(idx).minColor34 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx35 == 0 || planItems.get(idx).minIdx35 == selectedIndex) {
                    planItems.get(idx).min35 = 1;
                    planItems.get(idx).minIdx35 = selectedIndex;
                    planItems.get(idx).minColor35 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx36 == 0 || planItems.get(idx).minIdx36 == selectedIndex) {
                    planItems.get(idx).min36 = 1;
                    planItems.get(idx).minIdx36 = selectedIndex;
                    planItems.get(idx).minColor36 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx37 == 0 || planItems.get(idx).minIdx37 == selectedIndex) {
                    planItems.get(idx).min37 = 1;
                    planItems.get(idx).minIdx37 = selectedIndex;
                    planItems.get(idx).minColor37 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx38 == 0 || planItems.get(idx).minIdx38 == selectedIndex) {
                    planItems.get(idx).min38 = 1;
                    planItems.get(idx).minIdx38 = selectedIndex;
                    planItems.get(idx).minColor38 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx39 == 0 || planItems.get(idx).minIdx39 == selectedIndex) {
                    planItems.get(idx).min39 = 1;
                    planItems.get(idx).minIdx39 = selectedIndex;
                    planItems.get(idx).minColor39 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx40 == 0 || planItems.get(idx).minIdx40 == selectedIndex) {
                    planItems.get(idx).min40 = 1;
                    planItems.get(idx).minIdx40 = selectedIndex;
                    planItems.get(idx).minColor40 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx31 == 0 || planItems.get(idx).minIdx31 == selectedIndex) {
                    planItems.get(idx).min31 = 0;
                    planItems.get(idx).minIdx31 = 0;
                    planItems.get(idx).minColor31 = "0";
                }
                if(planItems.get(idx).minIdx32 == 0 || planItems.get(idx).minIdx32 == selectedIndex) {
                    planItems.get(idx).min32 = 0;
                    planItems.get(idx).minIdx32 = 0;
                    planItems.get(idx).minColor32 = "0";
                }
                if(planItems.get(idx).minIdx33 == 0 || planItems.get(idx).minIdx33 == selectedIndex) {
                    planItems.get(idx).min33 = 0;
                    planItems.get(idx).minIdx33 = 0;
                    planItems.get(idx).minColor33 = "0";
                }
                if(planItems.get(idx).minIdx34 == 0 || planItems.get(idx).minIdx34 == selectedIndex) {
                    planItems.get(idx).min34 = 0;
                    planItems.get(idx).minIdx34 = 0;
                    planItems.get(idx).minColor34 = "0";
                }
                if(planItems.get(idx).minIdx35 == 0 || planItems.get(idx).minIdx35 == selectedIndex) {
                    planItems.get(idx).min35 = 0;
                    planItems.get(idx).minIdx35 = 0;
                    planItems.get(idx).minColor35 = "0";
                }
                if(planItems.get(idx).minIdx36 == 0 || planItems.get(idx).minIdx36 == selectedIndex) {
                    planItems.get(idx).min36 = 0;
                    planItems.get(idx).minIdx36 = 0;
                    planItems.get(idx).minColor36 = "0";
                }
                if(planItems.get(idx).minIdx37 == 0 || planItems.get(idx).minIdx37 == selectedIndex) {
                    planItems.get(idx).min37 = 0;
                    planItems.get(idx).minIdx37 = 0;
                    planItems.get(idx).minColor37 = "0";
                }
                if(planItems.get(idx).minIdx38 == 0 || planItems.get(idx).minIdx38 == selectedIndex) {
                    planItems.get(idx).min38 = 0;
                    planItems.get(idx).minIdx38 = 0;
                    planItems.get(idx).minColor38 = "0";
                }
                if(planItems.get(idx).minIdx39 == 0 || planItems.get(idx).minIdx39 == selectedIndex) {
                    planItems.get(idx).min39 = 0;
                    planItems.get(idx).minIdx39 = 0;
                    planItems.get(idx).minColor39 = "0";
                }
                if(planItems.get(idx).minIdx40 == 0 || planItems.get(idx).minIdx40 == selectedIndex) {
                    planItems.get(idx).min40 = 0;
                    planItems.get(idx).minIdx40 = 0;
                    planItems.get(idx).minColor40 = "0";
                }
            }
        } else if(target == 5) {
            // Block 5 covers slots 41..50, with the same mark and clear rules as block 1.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx41 == 0 || planItems.get(idx).minIdx41 == selectedIndex) {
                    planItems.get(idx).min41 = 1;
                    planItems.get(idx).minIdx41 = selectedIndex;
                    planItems.get(idx).minColor41 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx42 == 0 || planItems.get(idx).minIdx42 == selectedIndex) {
                    planItems.get(idx).min42 = 1;
                    planItems.get(idx).minIdx42 = selectedIndex;
                    planItems.get(idx).minColor42 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx43 == 0 || planItems.get(idx).minIdx43 == selectedIndex) {
                    planItems.get(idx).min43 = 1;
                    planItems.get(idx).minIdx43 = selectedIndex;
                    planItems.get(idx).minColor43 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx44 == 0 || planItems.get(idx).minIdx44 == selectedIndex) {
                    planItems.get(idx).min44 = 1;
                    planItems.get(idx).minIdx44 = selectedIndex;
                    planItems.get(idx).minColor44 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx45 == 0 || planItems.get(idx).minIdx45 == selectedIndex) {
                    planItems.get(idx).min45 = 1;
                    planItems.get(idx).minIdx45 = selectedIndex;
                    planItems.get(idx).minColor45 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx46 == 0 || planItems.get(idx).minIdx46 == selectedIndex) {
                    planItems.get(idx).min46 = 1;
                    planItems.get(idx).minIdx46 = selectedIndex;
                    planItems.get(idx).minColor46 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx47 == 0 || planItems.get(idx).minIdx47 == selectedIndex) {
                    planItems.get(idx).min47 = 1;
                    planItems.get(idx).minIdx47 = selectedIndex;
                    planItems.get(idx).minColor47 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx48 == 0 || planItems.get(idx).minIdx48 == selectedIndex) {
                    planItems.get(idx).min48 = 1;
                    planItems.get(idx).minIdx48 = selectedIndex;
                    planItems.get(idx).minColor48 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx49 == 0 || planItems.get(idx).minIdx49 == selectedIndex) {
                    planItems.get(idx).min49 = 1;
                    planItems.get(idx).minIdx49 = selectedIndex;
                    planItems.get(idx).minColor49 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx50 == 0 || planItems.get(idx).minIdx50 == selectedIndex) {
                    planItems.get(idx).min50 = 1;
                    planItems.get(idx).minIdx50 = selectedIndex;
                    planItems.get(idx).minColor50 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx41 == 0 || planItems.get(idx).minIdx41 == selectedIndex) {
                    planItems.get(idx).min41 = 0;
                    planItems.get(idx).minIdx41 = 0;
                    planItems.get(idx).minColor41 = "0";
                }
                if(planItems.get(idx).minIdx42 == 0 || planItems.get(idx).minIdx42 == selectedIndex) {
                    planItems.get(idx).min42 = 0;
                    planItems.get(idx).minIdx42 = 0;
                    planItems.get(idx).minColor42 = "0";
                }
                if(planItems.get(idx).minIdx43 == 0 || planItems.get(idx).minIdx43 == selectedIndex) {
                    planItems.get(idx).min43 = 0;
                    planItems.get(idx).minIdx43 = 0;
                    planItems.get(idx).minColor43 = "0";
                }
                if(planItems.get(idx).minIdx44 == 0 || planItems.get(idx).minIdx44 == selectedIndex) {
                    planItems.get(idx).min44 = 0;
                    planItems.get(idx).minIdx44 = 0;
                    planItems.get(idx).minColor44 = "0";
                }
                if(planItems.get(idx).minIdx45 == 0 || planItems.get(idx).minIdx45 == selectedIndex) {
                    planItems.get(idx).min45 = 0;
                    planItems.get(idx).minIdx45 = 0;
                    planItems.get(idx).minColor45 = "0";
                }
                if(planItems.get(idx).minIdx46 == 0 || planItems.get(idx).minIdx46 == selectedIndex) {
                    planItems.get(idx).min46 = 0;
                    planItems.get(idx).minIdx46 = 0;
                    planItems.get(idx).minColor46 = "0";
                }
                if(planItems.get(idx).minIdx47 == 0 || planItems.get(idx).minIdx47 == selectedIndex) {
                    planItems.get(idx).min47 = 0;
                    planItems.get(idx).minIdx47 = 0;
                    planItems.get(idx).minColor47 = "0";
                }
                if(planItems.get(idx).minIdx48 == 0 || planItems.get(idx).minIdx48 == selectedIndex) {
                    planItems.get(idx).min48 = 0;
                    planItems.get(idx).minIdx48 = 0;
                    planItems.get(idx).minColor48 = "0";
                }
                if(planItems.get(idx).minIdx49 == 0 || planItems.get(idx).minIdx49 == selectedIndex) {
                    planItems.get(idx).min49 = 0;
                    planItems.get(idx).minIdx49 = 0;
                    planItems.get(idx).minColor49 = "0";
                }
                if(planItems.get(idx).minIdx50 == 0 || planItems.get(idx).minIdx50 == selectedIndex) {
                    planItems.get(idx).min50 = 0;
                    planItems.get(idx).minIdx50 = 0;
                    planItems.get(idx).minColor50 = "0";
                }
            }
        } else if(target == 6) {
            // Block 6 covers slots 51..60, the last block. Any target above 6 matches no branch
            // and leaves every slot unchanged.
            if(changeType == 10) {
                int use = 0;
                int nouse = 0;
                if(planItems.get(idx).minIdx51 == 0 || planItems.get(idx).minIdx51 == selectedIndex) {
                    planItems.get(idx).min51 = 1;
                    planItems.get(idx).minIdx51 = selectedIndex;
                    planItems.get(idx).minColor51 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx52 == 0 || planItems.get(idx).minIdx52 == selectedIndex) {
                    planItems.get(idx).min52 = 1;
                    planItems.get(idx).minIdx52 = selectedIndex;
                    planItems.get(idx).minColor52 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx53 == 0 || planItems.get(idx).minIdx53 == selectedIndex) {
                    planItems.get(idx).min53 = 1;
                    planItems.get(idx).minIdx53 = selectedIndex;
                    planItems.get(idx).minColor53 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx54 == 0 || planItems.get(idx).minIdx54 == selectedIndex) {
                    planItems.get(idx).min54 = 1;
                    planItems.get(idx).minIdx54 = selectedIndex;
                    planItems.get(idx).minColor54 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx55 == 0 || planItems.get(idx).minIdx55 == selectedIndex) {
                    planItems.get(idx).min55 = 1;
                    planItems.get(idx).minIdx55 = selectedIndex;
                    planItems.get(idx).minColor55 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx56 == 0 || planItems.get(idx).minIdx56 == selectedIndex) {
                    planItems.get(idx).min56 = 1;
                    planItems.get(idx).minIdx56 = selectedIndex;
                    planItems.get(idx).minColor56 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx57 == 0 || planItems.get(idx).minIdx57 == selectedIndex) {
                    planItems.get(idx).min57 = 1;
                    planItems.get(idx).minIdx57 = selectedIndex;
                    planItems.get(idx).minColor57 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx58 == 0 || planItems.get(idx).minIdx58 == selectedIndex) {
                    planItems.get(idx).min58 = 1;
                    planItems.get(idx).minIdx58 = selectedIndex;
                    planItems.get(idx).minColor58 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx59 == 0 || planItems.get(idx).minIdx59 == selectedIndex) {
                    planItems.get(idx).min59 = 1;
                    planItems.get(idx).minIdx59 = selectedIndex;
                    planItems.get(idx).minColor59 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(planItems.get(idx).minIdx60 == 0 || planItems.get(idx).minIdx60 == selectedIndex) {
                    planItems.get(idx).min60 = 1;
                    planItems.get(idx).minIdx60 = selectedIndex;
                    planItems.get(idx).minColor60 = mColor;
                    use++;
                } else {
                    nouse++;
                }
                if(use == 0 && nouse > 0) {
                    StringUtil.showToast(this, getString(R.string.time_check_use_other_msg), 0);
                }
            } else if(changeType == 100) {
                if(planItems.get(idx).minIdx51 == 0 || planItems.get(idx).minIdx51 == selectedIndex) {
                    planItems.get(idx).min51 = 0;
                    planItems.get(idx).minIdx51 = 0;
                    planItems.get(idx).minColor51 = "0";
                }
                if(planItems.get(idx).minIdx52 == 0 || planItems.get(idx).minIdx52 == selectedIndex) {
                    planItems.get(idx).min52 = 0;
                    planItems.get(idx).minIdx52 = 0;
                    planItems.get(idx).minColor52 = "0";
                }
                if(planItems.get(idx).minIdx53 == 0 || planItems.get(idx).minIdx53 == selectedIndex) {
                    planItems.get(idx).min53 = 0;
                    planItems.get(idx).minIdx53 = 0;
                    planItems.get(idx).minColor53 = "0";
                }
                if(planItems.get(idx).minIdx54 == 0 || planItems.get(idx).minIdx54 == selectedIndex) {
                    planItems.get(idx).min54 = 0;
                    planItems.get(idx).minIdx54 = 0;
                    planItems.get(idx).minColor54 = "0";
                }
                if(planItems.get(idx).minIdx55 == 0 || planItems.get(idx).minIdx55 == selectedIndex) {
                    planItems.get(idx).min55 = 0;
                    planItems.get(idx).minIdx55 = 0;
                    planItems.get(idx).minColor55 = "0";
                }
                if(planItems.get(idx).minIdx56 == 0 || planItems.get(idx).minIdx56 == selectedIndex) {
                    planItems.get(idx).min56 = 0;
                    planItems.get(idx).minIdx56 = 0;
                    planItems.get(idx).minColor56 = "0";
                }
                if(planItems.get(idx).minIdx57 == 0 || planItems.get(idx).minIdx57 == selectedIndex) {
                    planItems.get(idx).min57 = 0;
                    planItems.get(idx).minIdx57 = 0;
                    planItems.get(idx).minColor57 = "0";
                }
                if(planItems.get(idx).minIdx58 == 0 || planItems.get(idx).minIdx58 == selectedIndex) {
                    planItems.get(idx).min58 = 0;
                    planItems.get(idx).minIdx58 = 0;
                    planItems.get(idx).minColor58 = "0";
                }
                if(planItems.get(idx).minIdx59 == 0 || planItems.get(idx).minIdx59 == selectedIndex) {
                    planItems.get(idx).min59 = 0;
                    planItems.get(idx).minIdx59 = 0;
                    planItems.get(idx).minColor59 = "0";
                }
                if(planItems.get(idx).minIdx60 == 0 || planItems.get(idx).minIdx60 == selectedIndex) {
                    planItems.get(idx).min60 = 0;
                    planItems.get(idx).minIdx60 = 0;
                    planItems.get(idx).minColor60 = "0";
                }
            }
        }

        // Only view modes 1 and 2 recompute totals. With any other viewMode the slots still
        // change, but neither update method runs.
        if(viewMode == 1) {
            updatePlanTime();
        } else if(viewMode == 2) {
            updateTrackerTime();
        }

        // This runs on every call that gets this far, including calls that changed no slot.
        adapter.notifyDataSetChanged();
    }


/**
 * Activity that keeps a list of per-item minute data and flattens it into the three string fields
 * of a PhotoItem in buildRecord.
 */


	// Joins the minute values, indexes and colours of all plan items into comma separated rows, one row per item, rows separated by '|'.
	public final PhotoItem buildRecord() {
		// All three strings start empty, so an empty planItems list yields a PhotoItem whose three
		// fields are all "". Each string gets exactly one row per loop pass, and that is what
		// keeps them aligned row for row.
		String data6 = "", data5 = "", data7 = "";
		// Each pass appends the row for item i to all three strings. With two items, data5 ends up
		// shaped like "a1,...,a60|b1,...,b60", and data6 and data7 follow the same two-row shape.
		for(int i=0; i<planItems.size(); i++) {
			// The '|' is written before a row rather than after it, and only when the string
			// already holds something. This leaves no leading or trailing '|', and the first row
			// is written without one.
			if(!ReminderUtils.nvl(data5).equals("")) data5 = LogUtil.appendSeparator(data5, "|");
			// Each string is tested on its own rather than sharing one flag. The three only agree
			// because every pass writes a row into all of them before the next test.
			if(!ReminderUtils.nvl(data7).equals("")) data7 = LogUtil.appendSeparator(data7, "|");
			if(!ReminderUtils.nvl(data6).equals("")) data6 = LogUtil.appendSeparator(data6, "|");

			// Minute values go in slot order min1 through min60. Column k of a data5 row is slot
			// k, and that matches column k of the same row in data6 and data7.
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min1, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min2, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min3, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min4, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min5, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min6, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min7, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min8, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min9, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min10, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min11, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min12, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min13, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min14, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min15, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min16, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min17, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min18, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min19, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min20, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min21, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min22, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min23, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min24, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min25, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min26, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min27, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min28, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min29, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min30, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min31, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min32, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min33, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min34, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min35, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min36, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min37, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min38, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min39, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min40, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min41, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min42, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min43, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min44, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min45, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min46, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min47, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min48, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min49, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min50, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min51, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min52, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min53, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min54, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min55, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min56, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min57, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min58, ",");
			data5 = LogUtil.appendField(LogUtil.newBuilder(data5), planItems.get(i).min59, ",");
			// The sixtieth value is appended directly with no separator after it, so a data5 row
			// ends with the min60 value itself and the next row's '|' follows it immediately.
			data5 = LogUtil.newBuilder(data5).append(planItems.get(i).min60).toString();

			// A colour that nvl turns into an empty string is written as the placeholder "0,"
			// instead of being skipped. This keeps all sixty positions present, so colour k still
			// lines up with minute k. An item with no colours at all gives a row of sixty "0,"
			// entries, 120 characters.
			if(!ReminderUtils.nvl(planItems.get(i).minColor1).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor1, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor2).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor2, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor3).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor3, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor4).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor4, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor5).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor5, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor6).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor6, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor7).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor7, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor8).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor8, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor9).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor9, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor10).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor10, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor11).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor11, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor12).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor12, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor13).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor13, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor14).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor14, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor15).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor15, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor16).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor16, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor17).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor17, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor18).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor18, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor19).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor19, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor20).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor20, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor21).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor21, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor22).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor22, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor23).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor23, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor24).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor24, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor25).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor25, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor26).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor26, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor27).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor27, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor28).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor28, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor29).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor29, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor30).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor30, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor31).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor31, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor32).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor32, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor33).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor33, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor34).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor34, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor35).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor35, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor36).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor36, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor37).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor37, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor38).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor38, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor39).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor39, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor40).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor40, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor41).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor41, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor42).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor42, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor43).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor43, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor44).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor44, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor45).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor45, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor46).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor46, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor47).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor47, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor48).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor48, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor49).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor49, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor50).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor50, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor51).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor51, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor52).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor52, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor53).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor53, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor54).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor54, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor55).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor55, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor56).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor56, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor57).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor57, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor58).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor58, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			if(!ReminderUtils.nvl(planItems.get(i).minColor59).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor59, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");
			// Unlike min60 and minIdx60, the last colour entry is followed by a comma just like
			// the others, as the "0," placeholder shows. A data7 row therefore ends in a comma
			// right before the next '|', and a split on ',' sees one extra empty field at the end
			// of each row.
			if(!ReminderUtils.nvl(planItems.get(i).minColor60).equals("")) data7 = LogUtil.appendColor(LogUtil.newBuilder(data7), planItems.get(i).minColor60, ",");
			else data7 = LogUtil.appendSeparator(data7, "0,");

			// Indexes use the same slot order minIdx1 through minIdx60. Building them after the
			// colours has no effect on the result, because each block writes only into its own
			// string.
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx1, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx2, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx3, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx4, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx5, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx6, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx7, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx8, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx9, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx10, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx11, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx12, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx13, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx14, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx15, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx16, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx17, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx18, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx19, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx20, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx21, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx22, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx23, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx24, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx25, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx26, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx27, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx28, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx29, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx30, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx31, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx32, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx33, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx34, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx35, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx36, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx37, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx38, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx39, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx40, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx41, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx42, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx43, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx44, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx45, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx46, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx47, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx48, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx49, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx50, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx51, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx52, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx53, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx54, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx55, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx56, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx57, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx58, ",");
			data6 = LogUtil.appendField(LogUtil.newBuilder(data6), planItems.get(i).minIdx59, ",");
			// As with data5, the last index is appended without a trailing separator, so a data6
			// row has sixty values separated by fifty-nine commas.
			data6 = LogUtil.newBuilder(data6).append(planItems.get(i).minIdx60).toString();
		}

		// Field mapping on the result: data5 holds the minute values, data6 the indexes and data7
		// the colours. A reader of this PhotoItem must split all three the same way, first on '|'
		// for items, then on ',' for slots.
		PhotoItem item = new PhotoItem();
		item.data7 = data7;
		item.data6 = data6;
		item.data5 = data5;
		return item;
	}

}
