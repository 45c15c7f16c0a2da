/*
 * Click handler for one color swatch. It closes colorDialog and passes its stored colorIndex,
 * along with the fixed tag_color19 resource color, to the activity's static applyWidgetColor.
 */
package app.listeners;

import static app.util.StringUtil.getColor;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import app.util.StringUtil;

public class WidgetCalColorListener5 implements View.OnClickListener {

	public final WidgetCalSettingActivity activity;
	/**
	 * Set once at construction and passed unchanged to applyWidgetColor on every click.
	 */
	public final int colorIndex;

	public WidgetCalColorListener5(WidgetCalSettingActivity act, int index){
		activity = act;
		colorIndex = index;
	}

	@Override
	public void onClick(View v) {
		activity.colorDialog.dismiss();
		WidgetCalSettingActivity.applyWidgetColor(activity, colorIndex, getColor(activity, R.color.tag_color19));
	}

}
