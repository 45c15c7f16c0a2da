package app.listeners;

import c.d.a.e_2;
import kr.co.cysaria.myremind.activity.ChartSettingActivity;

public class ChartColorSelectListener implements e_2 {

    public ChartColorSelectListener(ChartSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
