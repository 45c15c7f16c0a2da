/*
 * Saves the text of lineControlInput into widgetSetting.data16 and persists the setting through
 * settingStore. It then shows an update toast and hides the soft keyboard.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * 입력값을 widgetSetting.data16에 저장하고(비어 있으면 "0") 키보드를 숨긴다.
 */
public class WidgetCalMemoSaveListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalMemoSaveListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field is stored as "0" rather than as an empty string; for example, clearing
        // the input and saving writes "0".
        if (LogUtil.textEquals(activity.lineControlInput, "")) {
            activity.widgetSetting.data16 = "0";
        } else {
            activity.widgetSetting.data16 = activity.lineControlInput.getText().toString();
        }

        activity.settingStore.setWidgetSetting(activity.widgetSetting);
        // The toast uses the application context rather than the activity.
        StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.update_msg), Toast.LENGTH_SHORT);

        // Hiding the keyboard is best-effort. Any exception is swallowed, and by this point the
        // setting is already saved, so a failure here never undoes the save.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.lineControlInput.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
