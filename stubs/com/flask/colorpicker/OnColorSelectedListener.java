// Stand-in for the QuadFlask colour picker library (com.flask.colorpicker), which no served
// repository carries: the listener told of each colour picked in a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
