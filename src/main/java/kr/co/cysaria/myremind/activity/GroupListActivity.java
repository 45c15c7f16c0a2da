/*
 * Shows the user's reminder groups in a reorderable RecyclerView and keeps the stored order, the
 * edit screen and the home-screen widgets in step with it. reloadGroupList reads the groups from
 * RemindDao into groupItems and hands the same list to GroupAdapter. A message with what 2012 on
 * handler opens GroupEditActivity for one row, and a RESULT_OK reply reloads the list. Dragging
 * goes through ItemTouchHelper to onDrop, which renumbers and saves the order and sets
 * orderChanged; onPause then broadcasts widget updates. onCreate also colours and decorates the
 * screen from the AppSettings singleton.
 */
package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.GroupAddClickListener;
import app.listeners.GroupListBackListener;
import app.listeners.BaseActivity;
import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.model.GroupItem;
import app.ledger.adapter.GroupAdapter;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

/**
 * Acts as DragStartCallback so list rows can start a drag, and as DropListener so a finished drag
 * is saved.
 */
public class GroupListActivity extends BaseActivity implements DragStartCallback, DropListener {

  /**
   * Created in onCreate around a SimpleDragCallback; onStartDrag needs it, so drags only work
   * after onCreate.
   */
  public ItemTouchHelper itemTouchHelper;

  public GroupAdapter groupAdapter;

  public RemindDao groupDataManager;

  public Button addButton;

  public RelativeLayout backLayout;

  public MyRemindApplication myRemindApplication;

  public SoftKeyboardLsnedRelativeLayout softKeyboardLayout;

  public LinearLayout rootLayout;

  public RelativeLayout headLayout;

  public LinearLayout titleLayout;

  public LinearLayout stickerLayout;

  public TextView titleView;

  /**
   * Starts empty and is swapped for the DAO's list on each reload, so any index into it is only
   * valid against the latest reload.
   */
  public ArrayList<GroupItem> groupItems = new ArrayList<>();

  public ImageView backImage;

  public ImageView characterImage;

  public ImageView myPhotoImage;

  public ImageView stickerImage;

  public ImageView dotImage;

  public RecyclerView recyclerView;

  public TextView emptyView;

  /**
   * Set by onDrop and never cleared here, so once the order changes every later onPause sends
   * widget updates again.
   */
  public boolean orderChanged = false;

  public boolean paymentChecked = false;

  /**
   * Runs on the main looper, so the GroupAdapter it is handed in onCreate can post row events that
   * touch views.
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message message) {
      // Opens the edit screen for the group at position arg1
      if (message.what == 2012) {
        // arg1 carries the list position of the group to edit.
        int i = message.arg1;
        if (GroupListActivity.this.groupItems.get(i) != null) {
          Intent intent = new Intent(GroupListActivity.this, GroupEditActivity.class);
          intent.putExtra("groupItem", GroupListActivity.this.groupItems.get(i));
          // Request code 100 is the only code onActivityResult handles.
          GroupListActivity.this.startActivityForResult(intent, 100);
        }
      }
    }
  };

  /**
   * isAdd is true only when a new group was added. The list is then scrolled to the last row, where
   * the new group is expected.
   */
  public final void reloadGroupList(boolean isAdd) {
    // Each reload re-reads every group from storage instead of patching the current list.
    ArrayList<GroupItem> groupItemArr = this.groupDataManager.getGroupItemArr();
    this.groupItems = groupItemArr;
    // The adapter gets the same list the activity now holds, so positions in adapter events index
    // into groupItems.
    this.groupAdapter.setGroupItemArr(groupItemArr);
    this.groupAdapter.notifyDataSetChanged();
    // 0 and 8 are View.VISIBLE and View.GONE; the empty message shows only when there are no
    // groups.
    if (this.groupItems.size() == 0) {
      this.emptyView.setVisibility(0);
    } else {
      this.emptyView.setVisibility(8);
      if (isAdd) {
        try {
          // After a 300 ms delay the list scrolls to the last index, e.g. position 4 when there
          // are 5 groups, giving the adapter's refresh time to lay out the new rows first.
          this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              GroupListActivity.this.recyclerView.smoothScrollToPosition(GroupListActivity.this.groupItems.size() - 1);
            }
          }, 300);
        } catch (Exception unused) {
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Ignores cancelled edits and any other request code, so the list is reloaded only when
    // GroupEditActivity reports success.
    if (resultCode == RESULT_OK && requestCode == 100) {
      // A missing isAdd extra counts as an edit, so no auto-scroll happens.
      if (intent.getBooleanExtra("isAdd", false)) {
        reloadGroupList(true);
      } else {
        reloadGroupList(false);
      }
      MyRemindApplication myRemindApplication = this.myRemindApplication;
      if (myRemindApplication != null) {
        // Sets the shared application flag so code reading isRemindListReload sees that groups
        // have changed.
        myRemindApplication.isRemindListReload = true;
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_group_list);
    this.myRemindApplication = (MyRemindApplication) getApplication();
    this.titleView = (TextView) findViewById(R.id.tv_title);
    this.recyclerView = (RecyclerView) findViewById(R.id.lv_info);
    this.addButton = (Button) findViewById(R.id.bt_add);
    this.backLayout = (RelativeLayout) findViewById(R.id.rl_back);
    this.softKeyboardLayout = (SoftKeyboardLsnedRelativeLayout) findViewById(R.id.sk_layout);
    this.emptyView = (TextView) findViewById(R.id.tv_empty);
    this.headLayout = (RelativeLayout) findViewById(R.id.rl_head);
    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_body);
    this.characterImage = (ImageView) findViewById(R.id.iv_character);
    this.stickerImage = (ImageView) findViewById(R.id.iv_sticker);
    this.rootLayout = (LinearLayout) findViewById(R.id.ll_root);
    this.stickerImage = (ImageView) findViewById(R.id.iv_sticker);
    this.stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
    this.headLayout = (RelativeLayout) findViewById(R.id.rl_head);
    this.titleLayout = (LinearLayout) findViewById(R.id.ll_title);
    this.backImage = (ImageView) findViewById(R.id.iv_back);
    this.myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
    this.dotImage = (ImageView) findViewById(R.id.iv_dot);
    // The DAO must exist before reloadGroupList, which reads from it.
    this.groupDataManager = new RemindDao(this);
    this.paymentChecked = ReminderUtils.paymentCheck(this);
    // The adapter starts on the empty list; the reload below replaces it with stored data.
    this.groupAdapter = new GroupAdapter(this, this.groupItems, this.handler, this);
    this.recyclerView.setHasFixedSize(true);
    this.recyclerView.setAdapter(this.groupAdapter);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The callback gets the adapter for moving rows and this activity as the DropListener that
    // receives onDrop.
    SimpleDragCallback simpleDragCallback = new SimpleDragCallback(this.groupAdapter, this);
    this.itemTouchHelper = new ItemTouchHelper(simpleDragCallback);
    this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
    // Called after the adapter, layout manager and emptyView are set, since reloadGroupList uses
    // all of them.
    reloadGroupList(false);
    // The add button is hidden while the soft keyboard is up and shown again when it closes.
    this.softKeyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
      @Override
      public void onSoftKeyboardHide() {
        GroupListActivity.this.addButton.setVisibility(0);
      }

      @Override
      public void onSoftKeyboardShow() {
        GroupListActivity.this.addButton.setVisibility(8);
      }
    });
    // Color.parseColor throws IllegalArgumentException on a malformed colour string, and these
    // calls sit outside any try.
    int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
    int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
    int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
    Color.parseColor(AppSettings.getInstance().fontColor);
    Color.parseColor(AppSettings.getInstance().pointColor);
    Color.parseColor(AppSettings.getInstance().lineColor);
    int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
    int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
    int topBgIcon = AppSettings.getInstance().topBgIcon;
    AppSettings.getInstance();
    String btnType = AppSettings.getInstance().btnType;
    String btnColor = AppSettings.getInstance().btnColor;
    try {
      int sdkInt = Build.VERSION.SDK_INT;
      Window window = getWindow();
      // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs in
      // order to take effect.
      window.addFlags(Integer.MIN_VALUE);
      window.setStatusBarColor(topBgColor);
      // API 30 and later set the status bar icon style through WindowInsetsController; older
      // releases use the deprecated system UI flags.
      if (sdkInt >= 30) {
        WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
        // A statusBarFontColor of 1 asks for dark status-bar icons, for use on a light top colour.
        if (statusBarFontColor == 1) {
          windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
          windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
      } else if (statusBarFontColor == 1) {
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; 0 clears it, giving light icons.
        getWindow().getDecorView().setSystemUiVisibility(8192);
      } else {
        getWindow().getDecorView().setSystemUiVisibility(0);
      }
    } catch (Exception unused) {
    }
    this.headLayout.setBackgroundColor(topBgColor);
    this.rootLayout.setBackgroundColor(bgColor);
    // The cast works only if the layout's background is a GradientDrawable; otherwise the
    // exception is swallowed and the colour stays as it was.
    try {
      ((GradientDrawable) this.stickerLayout.getBackground()).setColor(bgColor);
    } catch (Exception unused2) {
    }
    try {
      ((GradientDrawable) this.titleLayout.getBackground()).setColor(titleLineColor);
    } catch (Exception unused3) {
    }
    ReminderUtils.setFontTypeBold(this, this.titleView);
    this.titleView.setTextColor(topFontColor);
    // topBgIcon 0 picks the white back arrow, any other value the default one.
    if (topBgIcon == 0) {
      this.backImage.setImageResource(R.drawable.back_w);
    } else {
      this.backImage.setImageResource(R.drawable.back);
    }
    // charType "C" shows a built-in character picture, "P" shows the user's own photo, and any
    // other value, null included after nvl, hides both image views.
    if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
      this.myPhotoImage.setVisibility(8);
      this.characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
    } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
      this.characterImage.setVisibility(8);
      // Load the user's own photo from a local file path
      RequestManager requestManager = Glide.with(this);
      // The photo is loaded from the file path in charName, scaled to 300 by 300 pixels and not
      // transformed.
      LogUtil.loadImage(LogUtil.newBuilder("file://"), AppSettings.charName, requestManager).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(this.myPhotoImage);
    } else {
      this.myPhotoImage.setVisibility(8);
      this.characterImage.setVisibility(8);
    }
    // stickerType "S" shows a sticker and "D" a dot image, both chosen by stickerName; any other
    // value hides both views.
    if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
      this.dotImage.setVisibility(8);
      this.stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
    } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
      this.stickerImage.setVisibility(8);
      this.dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
    } else {
      this.dotImage.setVisibility(8);
      this.stickerImage.setVisibility(8);
    }
    try {
      // btnType "W" picks the white add icon, drawn above the button text; if btnColor fails to
      // parse, the button keeps its background colour.
      if (ReminderUtils.nvl(btnType).equals("W")) {
        Drawable drawable = getResources().getDrawable(R.drawable.main_add_w);
        this.addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
      } else {
        Drawable drawable = getResources().getDrawable(R.drawable.main_add);
        this.addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
      }
      ((GradientDrawable) this.addButton.getBackground()).setColor(Color.parseColor(btnColor));
    } catch (Exception unused4) {
    }
    // Both click handlers take this activity, so they can act on its state.
    this.addButton.setOnClickListener(new GroupAddClickListener(this));
    this.backLayout.setOnClickListener(new GroupListBackListener(this));
  }

  @Override
  public void onDrop(int fromPosition, int toPosition) {
    // Numbering follows the current order of groupItems, which the drag has already changed, and
    // is 1-based: three groups end up with orderNum 1, 2 and 3.
    int index = 0;
    try {
      // Renumber groups in their new display order and persist it
      while (index < this.groupItems.size()) {
        GroupItem groupItem = this.groupItems.get(index);
        index++;
        groupItem.orderNum = index;
      }
      // Saves the new numbers through the DAO before the list is reloaded from storage.
      this.groupDataManager.setGroupSort(this.groupItems);
      MyRemindApplication myRemindApplication = this.myRemindApplication;
      if (myRemindApplication != null) {
        myRemindApplication.isRemindListReload = true;
      }
      // Marks that the widgets must be refreshed the next time the screen pauses.
      this.orderChanged = true;
      // Reloads from storage so the list shows the saved order; if any step throws, the rest is
      // skipped without notice.
      reloadGroupList(false);
    } catch (Exception unused) {
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Refresh all home screen widgets after the group order changed
    if (this.orderChanged) {
      // Each widget provider has its own try, so a failure for one type still lets the others
      // update.
      try {
        Intent intent = new Intent(this, WidgetProviderLine.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // Sends the IDs of every placed widget of this provider type, so all its instances redraw
        // with the new group order.
        intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class)));
        sendBroadcast(intent);
      } catch (Exception unused) {
      }
      try {
        Intent intent2 = new Intent(this, WidgetProvider.class);
        intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent2.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class)));
        sendBroadcast(intent2);
      } catch (Exception unused2) {
      }
      try {
        Intent intent3 = new Intent(this, WidgetDdayProvider.class);
        intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent3.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class)));
        sendBroadcast(intent3);
      } catch (Exception unused3) {
      }
      try {
        Intent intent4 = new Intent(this, WidgetProviderMemoList.class);
        intent4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent4.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class)));
        sendBroadcast(intent4);
      } catch (Exception unused4) {
      }
      try {
        Intent intent5 = new Intent(this, WidgetMemoProvider.class);
        intent5.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent5.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class)));
        sendBroadcast(intent5);
      } catch (Exception unused5) {
      }
      try {
        Intent intent6 = new Intent(this, WidgetProviderWeekLine.class);
        intent6.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent6.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class)));
        sendBroadcast(intent6);
      } catch (Exception unused6) {
      }
    }
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    // Hands the row that asked for a drag to ItemTouchHelper, which tracks the drag from here on
    // and ends in onDrop.
    this.itemTouchHelper.startDrag(viewHolder);
  }
}
