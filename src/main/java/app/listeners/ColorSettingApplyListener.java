/*
 * Applies one of two theme choices from a dialog. Index 1 sets themaData.data15 to "1" and index 2
 * sets data13 to "1". Any other index changes nothing, but the color list is still refreshed and
 * the dialog closed.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

/**
 * 테마 적용 리스너
 */
public class ColorSettingApplyListener implements View.OnClickListener {

    public final ColorSettingActivity activity;
    public final int index;
    public ColorSettingApplyListener(ColorSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if(index == 1){
            activity.themaData.data15 = "1";
        }else if(index == 2){
            activity.themaData.data13 = "1";
        }
        activity.refreshColorList();
        activity.dialog.dismiss();
    }
}
