/*
 * Receives results from a color picker in the swipe settings screen and forwards only the final
 * choice. onColorChosen passes the hex string, with the colorIndex captured at construction, to
 * applyPickedColor. Live changes are ignored.
 */
package app.listeners;

import app.color.ColorListener;
import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

// 스와이프 설정 색상 선택 리스너
public class SwipeColorPickListener2 implements ColorListener {

    public final SwipeSettingActivity activity;
    public final int colorIndex;

    public SwipeColorPickListener2(SwipeSettingActivity activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onColorChosen(int numberChosen, String intColorChosen, String hexColorChosen) {
        // String.valueOf turns a null hex into the text "null" rather than passing null on.
        SwipeSettingActivity.applyPickedColor(activity, colorIndex, String.valueOf(hexColorChosen));
    }

    @Override
    public void onColorChanged(int numberChanged, String intColorChanged, String hexColorChanged) {

    }

}
