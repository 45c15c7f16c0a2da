package app.listeners;

import c.d.a.e_2;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnColorSelectListener implements e_2 {

    public AddBtnColorSelectListener(AddBtnSelectActivity activity) {
    }

    @Override
    public void onColorSelected(int value) {
    }
}
