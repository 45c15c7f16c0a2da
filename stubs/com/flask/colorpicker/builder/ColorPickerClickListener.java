// Stand-in for the QuadFlask colour picker library (com.flask.colorpicker), which no served
// repository carries: the listener of the dialog's positive button, given the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
