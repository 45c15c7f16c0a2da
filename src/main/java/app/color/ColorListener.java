/*
 * Declares two callbacks that each receive an int value, a hex string and a tag.
 */
package app.color;

public interface ColorListener {
	void onColorChanged(int value, String hexCode, String tag);
	void onColorChosen(int value, String hexCode,  String tag);
}
