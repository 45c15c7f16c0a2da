/*
 * Static helpers with no state, grouped by topic. Each group has one core method (newBuilder,
 * appendInt, appendString, appendPackagePath, parseColor, getLanguage, formatAndAdd,
 * intentWithExtra, buildIntent, newRequestOptions, textOf, configureBuilder and so on), and the
 * other methods in the group forward to it unchanged, so changing a core method changes all of its
 * aliases. Many helpers append into a StringBuilder the caller passes in and then return its
 * toString, so that builder keeps the new text for any later call. Several pair a side effect with
 * a fresh object for the next pass of a loop, such as adding to a list and then returning a new
 * TimeSlot, or setting remote text and then returning a new builder.
 */
package app.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.model.NamedType;
import app.model.PhotoItem;
import app.model.TimeSlot;

/**
 * Small static helpers shared by the screens: string and builder joins, log lines, intents,
 * Glide request options, preference editors and view text settings.
 */
public class LogUtil {

    // ---------------------------------------------------------------- builders

    /** A new builder holding text. */
    public static StringBuilder newBuilder(String text) {
        // StringBuilder.append(String) writes the text "null" for a null argument, so
        // newBuilder(null) starts with "null" and does not throw.
        return new StringBuilder().append(text);
    }

    /** A new builder holding value followed by separator. */
    public static StringBuilder newBuilder(int value, String separator) {
        // append(int) writes decimal digits, so newBuilder(7, ":") holds "7:".
        return new StringBuilder().append(value).append(separator);
    }

    /**
     * This and every single-String builder alias down to toUri forward to newBuilder(text). Each
     * returns a new mutable StringBuilder, not a String or any parsed object.
     */
    public static StringBuilder builder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder stringBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder message(String text) {
        return newBuilder(text);
    }

    public static StringBuilder prefix(String text) {
        return newBuilder(text);
    }

    public static StringBuilder formatMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder format(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder tagPrefix(String text) {
        return newBuilder(text);
    }

    public static StringBuilder caller(String text) {
        return newBuilder(text);
    }

    public static StringBuilder buildMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder tag(String text) {
        return newBuilder(text);
    }

    public static StringBuilder startMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder pathPrefix(String text) {
        return newBuilder(text);
    }

    public static StringBuilder toUri(String text) {
        return newBuilder(text);
    }

    /** A new builder holding text followed by separator. */
    public static StringBuilder startBuilder(String text, String separator) {
        // Builds the same text as concat(text, separator), but as a builder the caller can keep
        // extending. For example, startBuilder("a", ",") followed by append("b") gives "a,b".
        return new StringBuilder().append(text).append(separator);
    }

    /**
     * Only the int overload forwards to newBuilder(int, String). The String overload above builds
     * its own builder.
     */
    public static StringBuilder startBuilder(int value, String separator) {
        return newBuilder(value, separator);
    }

    // ---------------------------------------------------------------- strings

    /** text + suffix. */
    public static String concat(String text, String suffix) {
        // Java string concatenation turns a null operand into "null", so concat(null, "x") returns
        // "nullx" instead of throwing.
        return text + suffix;
    }

    /** first + second + third. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends text and suffix to sb and returns the whole text. */
    public static String concat(StringBuilder sb, String text, String suffix) {
        // sb is changed in place. If sb held "x", then concat(sb, "y", "z") returns "xyz" and sb
        // still holds "xyz" afterwards.
        return sb.append(text).append(suffix).toString();
    }

    /**
     * Same result as concat(text, suffix).
     */
    public static String appendSeparator(String text, String suffix) {
        return text + suffix;
    }

    /** Appends value and separator to sb and returns the whole text. */
    public static String appendInt(StringBuilder sb, int value, String separator) {
        // Returns the builder's whole contents, not only the appended part. With sb holding "a",
        // appendInt(sb, 5, "-") returns "a5-".
        return sb.append(value).append(separator).toString();
    }

    public static String appendField(StringBuilder sb, int value, String separator) {
        // appendField, appendToString, appendAndToString and appendAndBuild all forward to
        // appendInt, so each one also changes sb.
        return appendInt(sb, value, separator);
    }

    public static String appendToString(StringBuilder sb, int value, String separator) {
        return appendInt(sb, value, separator);
    }

    public static String appendAndToString(StringBuilder sb, int value, String separator) {
        return appendInt(sb, value, separator);
    }

    public static String appendAndBuild(StringBuilder sb, int value, String separator) {
        return appendInt(sb, value, separator);
    }

    /** Appends text and separator to sb and returns the whole text. */
    public static String appendString(StringBuilder sb, String text, String separator) {
        // Same contract as appendInt, but for text. A null text is appended as "null".
        return sb.append(text).append(separator).toString();
    }

    /**
     * appendColor and appendSeparated forward to appendString. The colour is appended as it is
     * given, with no parsing or checking.
     */
    public static String appendColor(StringBuilder sb, String color, String separator) {
        return appendString(sb, color, separator);
    }

    public static String appendSeparated(StringBuilder sb, String text, String separator) {
        return appendString(sb, text, separator);
    }

    /** Appends the package name and suffix to sb, e.g. "/data/data/" + package + "/photo". */
    public static String appendPackagePath(Context context, StringBuilder sb, String suffix) {
        // Context.getPackageName() supplies the middle part. The caller puts the leading path into
        // sb beforehand, and sb keeps the full path afterwards.
        return sb.append(context.getPackageName()).append(suffix).toString();
    }

    /**
     * buildPath, concatPackagePath and buildAppPath forward to appendPackagePath.
     */
    public static String buildPath(Context context, StringBuilder sb, String suffix) {
        return appendPackagePath(context, sb, suffix);
    }

    public static String concatPackagePath(Context context, StringBuilder sb, String suffix) {
        return appendPackagePath(context, sb, suffix);
    }

    public static String buildAppPath(Context context, StringBuilder sb, String suffix) {
        return appendPackagePath(context, sb, suffix);
    }

    /** value formatted with a DecimalFormat pattern such as "#.##". */
    public static String format(String pattern, double value) {
        // A new DecimalFormat is made on each call. It uses the default locale's symbols and
        // HALF_EVEN rounding, so format("#.##", 3.14159) gives "3.14", and the decimal mark
        // follows the device locale. An invalid pattern makes the constructor throw
        // IllegalArgumentException.
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * formatDecimal and formatNumber forward to format(pattern, value).
     */
    public static String formatDecimal(String pattern, double value) {
        return format(pattern, value);
    }

    public static String formatNumber(String pattern, double value) {
        return format(pattern, value);
    }

    /** HashMap of key/value pairs given one after the other. */
    public static HashMap<String, String> hashMapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Reads the arguments in pairs. The condition i + 1 < length drops a trailing key that has
        // no value, so ("a", "1", "b") gives {a=1}. A key that appears again overwrites its
        // earlier value, and no arguments give an empty map.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<Object, Object> mapOf(Object[] keysAndValues) {
        HashMap<Object, Object> map = new HashMap<>();
        // Same pairing rules as hashMapOf, for an Object array. Keys use their own equals and
        // hashCode.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---------------------------------------------------------------- log lines

    /** Logs the exception's message after the text in sb. */
    public static void logError(Throwable e, StringBuilder sb, String tag) {
        // The message is appended to sb, so sb keeps it after the call. A Throwable with no
        // message adds the text "null". The tag is passed to Log.e as given.
        Log.e(tag, sb.append(e.getMessage()).toString());
    }

    /**
     * logException, log and logWithPrefix forward to logError with the same argument order.
     */
    public static void logException(Throwable e, StringBuilder sb, String tag) {
        logError(e, sb, tag);
    }

    public static void log(Throwable e, StringBuilder sb, String tag) {
        logError(e, sb, tag);
    }

    public static void logWithPrefix(Throwable e, StringBuilder sb, String tag) {
        logError(e, sb, tag);
    }

    // ---------------------------------------------------------------- colours

    /** Color.parseColor(color); throws IllegalArgumentException on a malformed value. */
    public static int parseColor(String color) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names. A six-digit
        // value gets full alpha, so "#FF0000" becomes 0xFFFF0000.
        return Color.parseColor(color);
    }

    /**
     * Each colour alias from here down to colorOf calls parseColor and adds no default or
     * fallback, so a bad string throws from any of them.
     */
    public static int parseLineColor(String color) {
        return parseColor(color);
    }

    public static int readLineColor(String color) {
        return parseColor(color);
    }

    public static int parseMenuLineColor(String color) {
        return parseColor(color);
    }

    public static int parseColorValue(String color) {
        return parseColor(color);
    }

    public static int checkColor(String color) {
        return parseColor(color);
    }

    public static int parseTitleLineColor(String color) {
        return parseColor(color);
    }

    public static int parseColorText(String color) {
        return parseColor(color);
    }

    public static int colorFromHex(String color) {
        return parseColor(color);
    }

    public static int readTitleLineColor(String color) {
        return parseColor(color);
    }

    public static int toColor(String color) {
        return parseColor(color);
    }

    public static int colorOf(String color) {
        return parseColor(color);
    }

    // ---------------------------------------------------------------- locale

    /** The locale's language code, e.g. "ko". */
    public static String getLanguage(Locale locale) {
        // Locale.getLanguage returns the lowercase ISO language code only, without country or
        // variant. For example, Locale.KOREA yields "ko".
        return locale.getLanguage();
    }

    /**
     * This and each locale alias below, localeDateFormat included, return only
     * getLanguage(locale). None of them returns a tag or a date pattern.
     */
    public static String getLanguageCode(Locale locale) {
        return getLanguage(locale);
    }

    public static String languageOf(Locale locale) {
        return getLanguage(locale);
    }

    public static String localeToString(Locale locale) {
        return getLanguage(locale);
    }

    public static String getLocaleTag(Locale locale) {
        return getLanguage(locale);
    }

    public static String fromLocale(Locale locale) {
        return getLanguage(locale);
    }

    public static String localeDateFormat(Locale locale) {
        return getLanguage(locale);
    }

    public static String languageCodeOf(Locale locale) {
        return getLanguage(locale);
    }

    // ---------------------------------------------------------------- dates

    /** Formats cal, then moves it by amount of field; returns the date before the move. */
    public static String formatAndAdd(Calendar cal, SimpleDateFormat dateFormat, int field, int amount) {
        // The order matters. Formatting first returns the date as it was, then cal is moved, so a
        // loop calling this with DAY_OF_MONTH and 1 gets consecutive dates while cal steps ahead
        // one day per call. The caller's Calendar is changed.
        String date = dateFormat.format(cal.getTime());
        cal.add(field, amount);
        return date;
    }

    /**
     * Despite the name, this formats before it adds, exactly as formatAndAdd does.
     */
    public static String addAndFormat(Calendar cal, SimpleDateFormat dateFormat, int field, int amount) {
        return formatAndAdd(cal, dateFormat, field, amount);
    }

    /** Appends cal's first field, separator and the second field plus add (two digits) to sb. */
    public static StringBuilder appendCalendarFields(Calendar cal, int field1, StringBuilder sb, String separator, int field2, int add) {
        // The add parameter lets callers shift zero-based fields. Calendar.MONTH is 0 for January,
        // so field2 = MONTH with add = 1 passes 1 to StringUtil.dateNotiFormat, which supplies the
        // padding. field1 is appended raw, with no padding.
        return sb.append(cal.get(field1)).append(separator).append(StringUtil.dateNotiFormat(cal.get(field2) + add));
    }

    public static StringBuilder appendDate(Calendar cal, int field1, StringBuilder sb, String separator, int field2, int add) {
        return appendCalendarFields(cal, field1, sb, separator, field2, add);
    }

    /** Shows cal's field plus add as a bare number, e.g. the month without its suffix. */
    public static void setCalendarFieldText(Calendar cal, int field, int add, TextView textView) {
        // Adding the empty string turns the int into text. With MONTH at 0 and add at 1, the view
        // shows "1".
        textView.setText((cal.get(field) + add) + "");
    }

    /**
     * setDateText and showFieldText forward to setCalendarFieldText.
     */
    public static void setDateText(Calendar cal, int field, int add, TextView textView) {
        setCalendarFieldText(cal, field, add, textView);
    }

    public static void showFieldText(Calendar cal, int field, int add, TextView textView) {
        setCalendarFieldText(cal, field, add, textView);
    }

    // ---------------------------------------------------------------- lists

    /** Adds slot to list and returns a fresh TimeSlot for the next run. */
    public static TimeSlot addAndCreate(ArrayList<TimeSlot> list, TimeSlot slot) {
        // A new object is returned because the list holds the very object passed in. If the caller
        // kept filling slot after this call, it would change the entry already stored. Switching
        // to the returned TimeSlot avoids that.
        list.add(slot);
        return new TimeSlot();
    }

    /**
     * Forwards to addAndCreate: it appends slot and merges nothing.
     */
    public static TimeSlot mergeGroup(ArrayList<TimeSlot> list, TimeSlot slot) {
        return addAndCreate(list, slot);
    }

    /** Adds item to list and returns a fresh NamedType for the next entry. */
    public static NamedType appendItem(ArrayList<NamedType> list, NamedType item) {
        // Same hand-off pattern as addAndCreate: the list keeps item, and the caller goes on with
        // the new NamedType.
        list.add(item);
        return new NamedType();
    }

    /** Adds item to list and returns a fresh PhotoItem for the next entry. */
    public static PhotoItem addAndCreateNext(ArrayList<PhotoItem> list, PhotoItem item) {
        // Same pattern for PhotoItem. No lookup is done, so equal items are all added.
        list.add(item);
        return new PhotoItem();
    }

    /**
     * Forwards to addAndCreateNext: it always adds item and never searches the list.
     */
    public static PhotoItem findOrAdd(ArrayList<PhotoItem> list, PhotoItem item) {
        return addAndCreateNext(list, item);
    }

    /** Inserts item through setMultiInfo4 and returns a fresh PhotoItem for the next row. */
    public static PhotoItem saveAndNewItem(RemindDao db, PhotoItem item) {
        // The fresh PhotoItem lets the caller fill the next row without touching the object just
        // passed to the database call.
        db.setMultiInfo4(item);
        return new PhotoItem();
    }

    /** Adds idx to list once; "0" (no reminder) is left out. */
    public static void collectIdx(String idx, ArrayList<String> list) {
        // Keeps the order of first appearance and removes repeats by equals. With list ["3"], "3"
        // is skipped, "0" is always skipped and "5" is appended. A null idx throws
        // NullPointerException in equals, and contains scans the whole list on each call.
        if (!idx.equals("0") && !list.contains(idx)) {
            list.add(idx);
        }
    }

    /**
     * Forwards to collectIdx with the same rules.
     */
    public static void addIndex(String idx, ArrayList<String> list) {
        collectIdx(idx, list);
    }

    // ---------------------------------------------------------------- intents

    /** An intent carrying one string extra, for setResult. */
    public static Intent intentWithExtra(String name, String value) {
        // putExtra returns the same Intent, which allows the one-line chain. The intent has no
        // action or component.
        return new Intent().putExtra(name, value);
    }

    public static Intent createIntent(String name, String value) {
        return intentWithExtra(name, value);
    }

    public static Intent newIntentWithExtra(String name, String value) {
        return intentWithExtra(name, value);
    }

    /**
     * Binds intent as a broadcast to viewId, then returns a new intent for cls with the next
     * action.
     */
    public static Intent buildIntent(Context context, int requestCode, Intent intent, int flags, RemoteViews views,
                                     int viewId, Context nextContext, Class<?> cls, String nextAction) {
        // PendingIntent.getBroadcast wraps the given intent. requestCode and flags decide whether
        // an existing PendingIntent with an equal intent is reused or updated. Only the passed
        // intent is bound to viewId.
        views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, requestCode, intent, flags));
        // The returned intent is not bound to anything yet. A caller can set its extras and pass
        // it to the next call, binding several widget buttons one after another.
        return new Intent(nextContext, cls).setAction(nextAction);
    }

    public static Intent bindClickAndCreateIntent(Context context, int requestCode, Intent intent, int flags, RemoteViews views,
                                                  int viewId, Context nextContext, Class<?> cls, String nextAction) {
        // bindClickAndCreateIntent and bindBroadcastClick forward all nine arguments to
        // buildIntent in the same order.
        return buildIntent(context, requestCode, intent, flags, views, viewId, nextContext, cls, nextAction);
    }

    public static Intent bindBroadcastClick(Context context, int requestCode, Intent intent, int flags, RemoteViews views,
                                            int viewId, Context nextContext, Class<?> cls, String nextAction) {
        return buildIntent(context, requestCode, intent, flags, views, viewId, nextContext, cls, nextAction);
    }

    // ---------------------------------------------------------------- images

    public static RequestOptions newRequestOptions() {
        // A new RequestOptions with Glide's defaults on each call, so one caller's changes to its
        // options never reach another caller.
        return new RequestOptions();
    }

    /**
     * defaultOptions, requestOptions, getOptions and getRequestOptions forward to
     * newRequestOptions.
     */
    public static RequestOptions defaultOptions() {
        return newRequestOptions();
    }

    public static RequestOptions requestOptions() {
        return newRequestOptions();
    }

    public static RequestOptions getOptions() {
        return newRequestOptions();
    }

    public static RequestOptions getRequestOptions() {
        return newRequestOptions();
    }

    /** Loads the path given by prefix + path, e.g. "file://" + file path. */
    public static RequestBuilder<Drawable> loadImage(StringBuilder prefix, String path, RequestManager requestManager) {
        // prefix is changed in place. Passing the same builder twice would join both paths, so
        // each load needs a new prefix builder.
        return requestManager.load(prefix.append(path).toString());
    }

    public static RequestBuilder<Drawable> loadPrefixedPath(StringBuilder prefix, String path, RequestManager requestManager) {
        return loadImage(prefix, path, requestManager);
    }

    // ---------------------------------------------------------------- preferences

    public static SharedPreferences.Editor getPrefs(Context context, String name, int mode) {
        // Returns only the editor. Changes take effect after the caller calls apply() or commit()
        // on it.
        return context.getSharedPreferences(name, mode).edit();
    }

    // ---------------------------------------------------------------- views

    /** The view's text as a String. */
    public static String textOf(TextView textView) {
        // getText may return styled text, and toString keeps only the characters, not the styling.
        return textView.getText().toString();
    }

    public static String getText(TextView textView) {
        return textOf(textView);
    }

    /** Whether the view's text equals text. */
    public static boolean textEquals(TextView textView, String text) {
        // An exact, case-sensitive String.equals comparison. A null text gives false.
        return textOf(textView).equals(text);
    }

    public static boolean isTextEqual(TextView textView, String text) {
        return textEquals(textView, text);
    }

    /**
     * Forwards to textEquals, so the result is true only when the view's text equals the text
     * argument.
     */
    public static boolean isEmpty(TextView textView, String text) {
        return textEquals(textView, text);
    }

    /** Sets the text colour and returns the view's text. */
    public static String textWithColor(TextView textView, int color) {
        // The color is a packed ARGB int, such as a value from parseColor. The text is read after
        // the colour is set and is not changed.
        textView.setTextColor(color);
        return textOf(textView);
    }

    /** Sets the string resource resId as the view's text. */
    public static void setTextRes(Context context, int resId, TextView textView) {
        // Resources.getText keeps any styling spans defined in the string resource, which
        // getString would drop.
        textView.setText(context.getResources().getText(resId));
    }

    /**
     * Forwards to setTextRes.
     */
    public static void setStringText(Context context, int resId, TextView textView) {
        setTextRes(context, resId, textView);
    }

    /** Sets two text colours on remote views. */
    public static void setTextColors(String color1, RemoteViews views, int viewId1, String color2, int viewId2) {
        // Each string is parsed just before it is applied. If color2 is malformed, viewId1 has
        // already been coloured when the exception is thrown.
        views.setTextColor(viewId1, Color.parseColor(color1));
        views.setTextColor(viewId2, Color.parseColor(color2));
    }

    /** Sets drawableId on the image view and returns the string resource stringId. */
    public static String setImageAndGetString(RemoteViews views, int imageViewId, int drawableId, Context context, int stringId) {
        // The image and the returned string are independent. The resource ids are applied and read
        // as given.
        views.setImageViewResource(imageViewId, drawableId);
        return context.getString(stringId);
    }

    /** sb + the string resource stringId + separator + count. */
    public static String appendLabelAndCount(Context context, int stringId, StringBuilder sb, String separator, int count) {
        // sb keeps the result. With sb empty, a label "Done", separator ":" and count 3, it
        // returns "Done:3".
        return sb.append(context.getString(stringId)).append(separator).append(count).toString();
    }

    /** Sets text on the remote text view and returns a new builder for the next line. */
    public static StringBuilder setTextAndNewBuilder(RemoteViews views, int viewId, String text) {
        // A new builder is returned rather than clearing the old one, so any text the caller built
        // earlier is left as it was.
        views.setTextViewText(viewId, text);
        return new StringBuilder();
    }

    // ---------------------------------------------------------------- colour picker

    /** The flower wheel with the given density and alpha slider setting. */
    public static ColorPickerDialogBuilder configureBuilder(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                            int density, boolean showAlphaSlider) {
        // Each builder call returns the same ColorPickerDialogBuilder, so the caller's builder is
        // configured and returned. The wheel type is the one passed in, not a fixed one.
        return builder.wheelType(wheelType).density(density).showAlphaSlider(showAlphaSlider);
    }

    /**
     * This and each picker alias below pass the arguments straight to configureBuilder.
     */
    public static ColorPickerDialogBuilder setupWheel(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                      int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder createPicker(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                        int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder configurePicker(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                           int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder buildColorPicker(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                            int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder applyWheelStyle(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                           int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder applyWheel(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                      int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }

    public static ColorPickerDialogBuilder applyColorPickerOptions(ColorPickerDialogBuilder builder, ColorPickerView.WHEEL_TYPE wheelType,
                                                                   int density, boolean showAlphaSlider) {
        return configureBuilder(builder, wheelType, density, showAlphaSlider);
    }
}
