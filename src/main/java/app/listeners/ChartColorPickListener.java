/*
 * Receives the color picked in a color picker dialog on the chart settings screen. For type 1 it
 * paints the chart text preview, stores the hex string in chartSetting.data4 through the settings
 * database, copies it to AppSettings.chartTextColor and commits it to the appSetting preferences
 * under chartTextColor. Every type then marks the reminder list for reload.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import kr.co.cysaria.myremind.activity.ChartSettingActivity;
import app.util.AppSettings;

/**
 * 차트 색상 선택
 */
public class ChartColorPickListener implements ColorPickerClickListener {
    public final ChartSettingActivity activity;
    public final int type;

    public ChartColorPickListener(ChartSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, Integer[] selectedIndex) {
        // which carries the picked ARGB color here. Masking drops the alpha byte and the format
        // gives six uppercase hex digits, so 0xFF3366CC becomes "#3366CC".
        String colorStr = String.format("#%06X", (0xFFFFFF & which));
        if(type == 1){ //텍스트 컬러
            try {
                GradientDrawable gd = (GradientDrawable) activity.chartTextImage.getBackground();
                gd.setColor(Color.parseColor(colorStr));
            }catch (Exception e){}
            activity.chartSetting.data4 = colorStr;
            activity.settingDatabase.setChartSetting(activity.chartSetting);
            AppSettings.getInstance();
            AppSettings.chartTextColor = colorStr;
            SharedPreferences.Editor prefs = activity.getSharedPreferences("appSetting", Activity.MODE_PRIVATE).edit();
            AppSettings.getInstance();
            prefs.putString("chartTextColor", AppSettings.chartTextColor);
            prefs.commit();
        }
        if(activity.application != null) activity.application.isRemindListReload = true;
    }
}
