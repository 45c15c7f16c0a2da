package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;
import kr.co.cysaria.myremind.R;
import remind.core.app.common.activity.BaseActivity;
import remind.core.app.common.listener.DataListener;
import remind.core.app.common.model.ThemaItem;
import remind.core.app.common.util.ItemDialog;
import remind.core.app.common.util.StringUtil;
import remind.core.app.common.util.ThemaChangeListener;
import remind.core.app.common.util.RefreshListener;
import remind.core.app.common.util.ThemaSetting;
import remind.core.app.common.util.UpdateListener;

/**
 * Main screen activity; it also serves as the item-dialog selection, update, data and refresh
 * listener.
 */
public class MainActivity extends BaseActivity implements ItemDialog.OnSelectListener, UpdateListener, DataListener, RefreshListener {

    public ThemaChangeListener themaChangeListener;

	public TextView titleTextView;
	
	/**
	 * Checks the seven theme colours. Any exception from parsing one resets every theme value to
	 * the defaults below, saves them, reapplies the theme and shows a notice.
	 */
	public void setThemaCheck() {
		// 칼라 값이 잘못되었을 때 기본값으로 재설정
		try {
		    // color check
            Color.parseColor(ThemaSetting.getInstance().topBgColor);
            Color.parseColor(ThemaSetting.getInstance().topFontColor);
            Color.parseColor(ThemaSetting.getInstance().bgColor);
            Color.parseColor(ThemaSetting.getInstance().fontColor);
            Color.parseColor(ThemaSetting.getInstance().pointColor);
            Color.parseColor(ThemaSetting.getInstance().lineColor);
            Color.parseColor(ThemaSetting.getInstance().titleLineColor);
            ThemaSetting.getInstance();
            ThemaSetting.getInstance();
            ThemaSetting.getInstance();
            ThemaSetting.getInstance();
            ThemaSetting.getInstance();


		} catch (Exception ex){
				
			// 기본 세팅셋
			ThemaItem themaItem = new ThemaItem();
			
			// The same ThemaItem goes to themaChangeListener, so these fields must match the
			// values written to ThemaSetting.
			themaItem.data3 = "#000000"; // 글자 칼라
			themaItem.data4 = "#ffffff"; // top 글자 칼라
			themaItem.data5 = "#ffffff"; // bg 칼라
			themaItem.data6 = "#FD7065"; // top bg 칼라
			themaItem.data7 = "#ffffff"; // line 칼라
			themaItem.data8 = "#40782A"; // point 칼라
			themaItem.data9 = "#FD7065"; // titleLine 칼라
			themaItem.data11 = "#FEDE77"; // 오늘 날짜
            themaItem.data12 = "#ffffff"; // 오늘 날짜 font

            // These strings are run through Integer.parseInt below, outside the try, so they must
            // stay plain integers or the reset itself throws.
            themaItem.data13 = "0"; // 상단 배경 이미지
            themaItem.data14 = "0"; // 상태바 글자 색
            themaItem.data15 = "1"; // 배경 이미지
            themaItem.data16 = "W"; // 버튼 타입
            themaItem.data17 = "#40782A"; // 버튼 색

            // 세팅값 변경
			
			ThemaSetting.getInstance().fontColor = themaItem.data3;
            ThemaSetting.getInstance().topFontColor = themaItem.data4;
            ThemaSetting.getInstance().bgColor = themaItem.data5;
			ThemaSetting.getInstance().topBgColor = themaItem.data6;
			ThemaSetting.getInstance().lineColor = themaItem.data7;
			ThemaSetting.getInstance().pointColor = themaItem.data8;
			ThemaSetting.getInstance().titleLineColor = themaItem.data9;
			ThemaSetting.getInstance().calTodayColor = themaItem.data11;
			ThemaSetting.getInstance().calTodayFontColor = themaItem.data12;

            // The fallback of 1 applies only to an empty string, so "0" here gives topBgIcon 0.
            ThemaSetting.getInstance().topBgIcon = StringUtil.nvl(themaItem.data13).equals("") ? 1 : Integer.parseInt(themaItem.data13);
            ThemaSetting.getInstance().bgIcon = StringUtil.nvl(themaItem.data15).equals("") ? 0 : Integer.parseInt(themaItem.data15);

            ThemaSetting.getInstance().statusBarFontColor = StringUtil.nvl(themaItem.data14).equals("") ? 1 : Integer.parseInt(themaItem.data14);


            ThemaSetting.getInstance().btnType = themaItem.data16;
            ThemaSetting.getInstance().btnColor = themaItem.data17;

			// 저장
			SharedPreferences prefs = getSharedPreferences("appSetting", 0);
			SharedPreferences.Editor editor = prefs.edit();

			editor.putString("fontColor", ThemaSetting.getInstance().fontColor);
            editor.putString("topFontColor", ThemaSetting.getInstance().topFontColor);
            editor.putString("bgColor", ThemaSetting.getInstance().bgColor);
			editor.putString("topBgColor", ThemaSetting.getInstance().topBgColor);
			editor.putString("lineColor", ThemaSetting.getInstance().lineColor);
			editor.putString("pointColor", ThemaSetting.getInstance().pointColor);
			editor.putString("titleLineColor", ThemaSetting.getInstance().titleLineColor);
			editor.putString("calTodayColor", ThemaSetting.getInstance().calTodayColor);
			editor.putString("calTodayFontColor", ThemaSetting.getInstance().calTodayFontColor);

			// statusBarFontColor, topBgIcon and bgIcon are stored as ints, so they must be read
			// back with getInt.
			editor.putInt("statusBarFontColor", ThemaSetting.getInstance().statusBarFontColor);
			editor.putInt("topBgIcon", ThemaSetting.getInstance().topBgIcon);
            editor.putInt("bgIcon", ThemaSetting.getInstance().bgIcon);


            editor.putString("btnType", ThemaSetting.getInstance().btnType);
            editor.putString("btnColor", ThemaSetting.getInstance().btnColor);

            // commit() writes synchronously, so the defaults are stored before the theme is
            // reapplied. themaChangeListener must be set by then.
            editor.commit();
			
			// 테마 재적용
            setThema();

            // message
            themaChangeListener.setThemaColorUpdate(themaItem);
            // On OK this dialog opens a send intent addressed to the support mail; Cancel only
            // closes it.
            new android.app.AlertDialog.Builder(this, R.style.AppDialog)
	        .setMessage(getString(R.string.color_save_fail_msg))
	        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	        	public void onClick(
	        			DialogInterface dialog, int which){
	        		Intent it = new Intent(Intent.ACTION_SEND);
        			it.setType("plain/text");
        			it.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
        			it.putExtra(Intent.EXTRA_SUBJECT, "");
        			it.putExtra(Intent.EXTRA_TEXT, "");
        			startActivity(it);
	        	}
	        })
	        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			})
	        .show();
		}
	}
	

}
