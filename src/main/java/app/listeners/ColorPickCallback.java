package app.listeners;

import android.content.DialogInterface;

import c.d.a.k.a_2;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class ColorPickCallback implements a_2 {
    public final AddBtnSelectActivity activity;
    public ColorPickCallback(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] selectedColors) {
        String hex = String.format("#%06X", (0xFFFFFF & color));
        AddBtnSelectActivity.applyColor(activity, hex);
    }
}
