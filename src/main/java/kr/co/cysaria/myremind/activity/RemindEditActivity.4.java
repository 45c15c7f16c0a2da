package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BaseActivity;
import app.ledger.adapter.ScheduleTypeAdapter;
import app.calendar.view.TagView;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.MessageDialog;
import remind.app.core.base.util.RemindDao;
import app.util.ReminderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.util.RadiusImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class RemindEditActivity extends BaseActivity {
    public static final int defaultRequestFlag;

    public RemindDao dbHelper;
    public TextView dateText;
    public LinearLayout memoLayout;
    public LinearLayout alarmPeriodLayout;
    public TextView optionWarningText;
    public RelativeLayout headerLayout;
    public LinearLayout photoContainer;
    public ScheduleEvent remindItem;
    public LinearLayout categoryLayout;
    public LinearLayout nameListLayout;
    public TextView alarmText2;
    public MessageDialog confirmDialog;
    public PopupWindow mPopupWindow;
    public MyRemindApplication app42;
    public TextView statusText;
    public String groupColor = "", groupTextColor = "";
    public int itemIdx = 0;
    public ArrayList<String> photoPaths = new ArrayList<>();
    public boolean photoChanged = false;
    public String oriEndDate = "";
    public int cropPhotoIdx = 0;
    public boolean securityUse = false;
    public int textColor = 0;
    public String schNotiType;
    public String calendarTagType;


    /**
     * Shows the chosen notification style as a single TagView in memoLayout and stores it in
     * schNotiType. Tapping the tag opens a style chooser, and a pick calls this method again to
     * rebuild the tag.
     */
    public final void setNotiTypeView(String selNotiType){
        schNotiType = selNotiType;
        String typeStr = getResources().getString(R.string.sch_noti_type_event);
        Typeface mTypeface = null;
        try {
            // Font types 2 to 5 each load their own medium font. If that lookup returns null,
            // mTypeface stays null and is passed to TagView as is. Any other font type, or an
            // exception, falls back to Typeface.DEFAULT.
            if (AppSettings.getInstance().fontType == 2) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 3) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ja);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 4) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ko2);
                if (typeFace != null) mTypeface = typeFace;
            } else if (AppSettings.getInstance().fontType == 5) {
                Typeface typeFace = ResourcesCompat.getFont(RemindEditActivity.this, R.font.font_medium_ja2);
                if (typeFace != null) mTypeface = typeFace;
            } else {
                mTypeface = Typeface.DEFAULT;
            }
        } catch(Exception e) {
            mTypeface = Typeface.DEFAULT;
        }

        int width = (int) getResources().getDimension(R.dimen.dp100);
        int height = (int) getResources().getDimension(R.dimen.dp26);
        int rootHeight = (int) getResources().getDimension(R.dimen.dp30);
        int pHeight = (int) getResources().getDimension(R.dimen.dp12);

        // Clearing first keeps repeated calls from stacking several tags in the layout.
        memoLayout.removeAllViews();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rootHeight);
        TagView tagView = new TagView(RemindEditActivity.this, width, height, mTypeface
                , groupColor, groupTextColor, typeStr, pHeight, selNotiType, textColor);
        tagView.setLayoutParams(params2);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    hideKeyboard();

                    // Seven fixed styles are offered. data1 is the code handed back to
                    // setNotiTypeView on selection, and every entry uses the same label string.
                    final ArrayList<PhotoItem> items = new ArrayList<>();
                    PhotoItem item = new PhotoItem();
                    item.data1 = "RECT";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "ROUND";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "LINE";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "RECT_L";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "HIGH_LIGHTER";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
                    item = new PhotoItem();
                    item.data1 = "TEXT";
                    item.data2 = getResources().getString(R.string.sch_noti_type_event);
                    items.add(item);
					item = new PhotoItem();
					item.data1 = "TEXT_TAG";
					item.data2 = getResources().getString(R.string.sch_noti_type_event);
					items.add(item);

                    AlertDialog.Builder builder = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.sch_alert_list_view, null);
                    builder.setView(dialogView);
                    final AlertDialog dlg = builder.create();
                    // A failure to restyle the window is ignored, so the list still opens with
                    // default decoration.
                    try {
                        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) {}

                    ListView listView		= (ListView) dialogView.findViewById(R.id.lv_info);
                    TextView titleTxt		= (TextView) dialogView.findViewById(R.id.tv_title);
					LinearLayout llDialog	= (LinearLayout) dialogView.findViewById(R.id.ll_body);
                    LinearLayout llTop		= (LinearLayout) dialogView.findViewById(R.id.ll_top);
                    LinearLayout llBottom	= (LinearLayout) dialogView.findViewById(R.id.ll_bottom);
                    LinearLayout llRoot		= (LinearLayout) dialogView.findViewById(R.id.ll_root);

                    // Taps on the root, top or bottom areas close the chooser without changing the
                    // style.
                    llRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    llTop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    llBottom.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    // This empty listener makes a tap on the body do nothing, rather than close
                    // the chooser.
                    llDialog.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    titleTxt.setText(getResources().getString(R.string.sch_noti_type_title));
                    titleTxt.setTextColor(ReminderUtils.getColor(RemindEditActivity.this, R.color.baseTextColor));
                    ReminderUtils.setFontType(RemindEditActivity.this, titleTxt);

                    ScheduleTypeAdapter adapter = new ScheduleTypeAdapter(RemindEditActivity.this, items, groupColor, groupTextColor);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// While calendarTagType is "N", no style is applied. The user is asked
							// to turn the global option back on, and the return leaves the chooser
							// open with the old style.
							if(ReminderUtils.nvl(calendarTagType).equals("N")) {
								AlertDialog.Builder alertDl = new AlertDialog.Builder(RemindEditActivity.this, R.style.AppDialog);
								alertDl.setMessage(getString(R.string.cal_global_option_disable_msg))
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											// On OK the setting is written through dbHelper, then
											// read back so calendarTagType matches what was
											// stored. Widgets are refreshed afterwards.
											dbHelper.setCalendarTagTypeUpdate("Y", "N");
											calendarTagType = ReminderUtils.nvl(dbHelper.getCalendarTagType());
											widgetUpdate();
                                            ReminderUtils.showToast(RemindEditActivity.this, getString(R.string.cal_global_option_disabled), 0);
										}
									})
									.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
										}
									})
									.show();
								return;
							}

                            // The warning is only touched when itemIdx is positive. It is hidden
                            // for ONE_DAY and SECTION events and shown for any other eventFlag,
                            // including a null one.
                            if(itemIdx > 0){
                                if(ReminderUtils.nvl(remindItem.eventFlag).equals("ONE_DAY") || ReminderUtils.nvl(remindItem.eventFlag).equals("SECTION")){
                                    optionWarningText.setVisibility(View.GONE);
                                }else{
                                    optionWarningText.setVisibility(View.VISIBLE);
                                }
                            }
                            // The tag is rebuilt with the new style before the chooser is
                            // dismissed.
                            setNotiTypeView(items.get(position).data1);
                            dlg.dismiss();
                        }
                    });

                    dlg.show();
                }catch(Exception e){}
            }
        });
        memoLayout.addView(tagView);
    }


    /**
     * Rebuilds every thumbnail from photoPaths, so the list is the only source of truth.
     * nameListLayout is visible only when at least one path exists.
     */
    public final void refreshPhotos(){
        photoContainer.removeAllViews();
        if(photoPaths.size()>0){
            nameListLayout.setVisibility(View.VISIBLE);
        }else{
            nameListLayout.setVisibility(View.GONE);
        }

        for(int i=0; i<photoPaths.size(); i++) {
            final View itemView = getLayoutInflater().inflate(R.layout.add_photo_item, null);
            RelativeLayout photoLayout = (RelativeLayout)itemView.findViewById(R.id.rl_photo);
            ImageView image = (RadiusImageView)itemView.findViewById(R.id.iv_photo);

            final String path = photoPaths.get(i);
            final RelativeLayout delLayout = (RelativeLayout)itemView.findViewById(R.id.rl_del);
            ImageView delImg = (ImageView) itemView.findViewById(R.id.iv_del);

            // Each tile is 100 by 90 dp converted to pixels for this screen.
            int width = (int) ReminderUtils.convertDpToPixel(100, this);
            int height = (int) ReminderUtils.convertDpToPixel(90, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            photoLayout.setLayoutParams(params);

            // 사진 경로로 썸네일 구하기
            Glide.with(this).load("file://"+path)
                    .apply(((RequestOptions) c.a.a.a.a_2.c()).override(300, 300).dontTransform()).into(image);
            // Copies of the loop index and path are captured for the click handlers below.
            final int index = i;
            // The tag carries this photo's path, and the delete handler reads it back to find the
            // entry.
            delLayout.setTag(photoPaths.get(i));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paths containing "PAINT_" open the detail viewer on a one-item list at
                    // position 0, and cropPhotoIdx is reset to 0.
                    if (ReminderUtils.nvl(path).indexOf("PAINT_") > -1) {
                        cropPhotoIdx = 0;

                        ArrayList<PhotoItem2> aniItems = new ArrayList<>();
                        PhotoItem2 item = new PhotoItem2();
                        item.photo = path;
                        aniItems.add(item);

                        Intent intent = new Intent(RemindEditActivity.this, PhotoDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("photoItemArr", aniItems);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    } else {
                        // For other photos, cropPhotoIdx records which entry was tapped. The
                        // cropper is started with request code 400, so the result can be matched
                        // to it.
                        cropPhotoIdx = index;

                        Uri photo = Uri.fromFile(new File(path));

                        Intent cropIntent = new Intent(RemindEditActivity.this, CropperActivitry.class);
                        cropIntent.putExtra("photoUri", photo);
                        cropIntent.putExtra("orientation", 0);
                        cropIntent.putExtra("isEdit", true);
                        startActivityForResult(cropIntent, 400);
                    }
                }
            });

            // 이미지 삭제 버튼에 click 이벤트 추가
            delLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // v_idx stays empty when the tag is missing or nvl maps it to the empty
                    // string. In that case only entries that nvl maps to the empty string match.
                    String v_idx = "";
                    if(delLayout.getTag()!=null && !ReminderUtils.nvl(delLayout.getTag().toString()).equals("")){
                        v_idx = delLayout.getTag().toString();
                    }
                    try {
                        // Removing through the iterator allows deletion during the walk without a
                        // ConcurrentModificationException. Every entry equal to v_idx is removed,
                        // so duplicate paths all go at once.
                        Iterator<String> it = photoPaths.iterator();
                        while (it.hasNext()) {
                            String obj = ReminderUtils.nvl(it.next());
                            if (obj.equals(v_idx)) {
                                it.remove();
                            }
                        }
                    }catch(Exception e){}
                    // The grid is redrawn from the updated list, and photoChanged marks that the
                    // photo set differs from when editing began.
                    refreshPhotos();
                    photoChanged = true;
                }
            });
            photoContainer.addView(itemView);
        }
    }
}
