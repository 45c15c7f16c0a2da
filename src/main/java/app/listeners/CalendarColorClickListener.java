/*
 * Opens a flower-wheel color picker for the ledger calendar, starting at white, after closing the
 * activity's confirm dialog. Live selection, the OK button and the cancel button are each given a
 * separate listener built with the same activity, and the picker is built and shown in one step
 * once all three are attached.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.LogUtil;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

// 가계부 달력 색상 선택 다이얼로그 열기
public class CalendarColorClickListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public CalendarColorClickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The confirm dialog is closed first so the picker does not open on top of it.
        activity.confirmDialog.dismiss();

        ColorPickerDialogBuilder builder = LogUtil.buildColorPicker(ColorPickerDialogBuilder.with(activity).initialColor(Color.WHITE), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false);
        ColorPickerDialogBuilder builder2 = builder.setOnColorSelectedListener(new LedgerCalendarColorSelectListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok), new LedgerCalendarColorPickListener(activity)).setNegativeButton(activity.getResources().getString(R.string.cancel), new LedgerCalendarDismissListener(activity));
        builder2.build().show();
    }
}
