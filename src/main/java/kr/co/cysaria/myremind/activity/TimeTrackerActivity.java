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
    public TextView titleView, endTimeView, labelText1, totalText, row11Text, timeLabel2, timeLabel3;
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
    public boolean isDirty = false;
    public boolean changed = false;
    public boolean dataChanged = false;
    public ColorDialog adHolder;
    public LoadingDialog listAdapter2;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A checkState of 0 selects the check_off_w drawable, and any other value selects check_off.
     * All three icons always change together.
     */
    public static void updateCheckIcons(TimeTrackerActivity activity) {
        if (activity.checkState == 0) {
            activity.checkIcon1.setImageResource(R.drawable.check_off_w);
            activity.iconView.setImageResource(R.drawable.check_off_w);
            activity.backgroundView.setImageResource(R.drawable.check_off_w);
        } else {
            activity.checkIcon1.setImageResource(R.drawable.check_off);
            activity.iconView.setImageResource(R.drawable.check_off);
            activity.backgroundView.setImageResource(R.drawable.check_off);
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

}
