/*
 * Receives a final color choice from the color callback and hands its value to the add-button
 * screen's static applyColor; onColorChanged does nothing, so only a final choice has any effect.
 */
package app.listeners;

import app.color.ColorListener;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;

public class AddBtnColorChosenListener implements ColorListener {
    public final AddBtnSelectActivity activity;

    public AddBtnColorChosenListener(AddBtnSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChosen(int position, String colorName, String colorValue) {
        // String.valueOf turns a null colorValue into the text "null" instead of throwing.
        String color = String.valueOf(colorValue);
        AddBtnSelectActivity.applyColor(activity, color);
    }

    @Override
    public void onColorChanged(int position, String colorName, String colorValue) {
    }
}
