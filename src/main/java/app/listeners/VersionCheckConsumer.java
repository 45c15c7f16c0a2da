/*
 * Handles the version-check response in SplashActivity. A RESULT_CODE of "00" stores the version,
 * popup and ad values in the activity and AppSettings, persists three of them, records the holiday
 * database name and sends message 1000 to messageHandler. A null response, any other code or an
 * exception while reading falls back to resetAdCounter and checkHolidayUpdate. The subscription is
 * disposed at the end unless the activity is already finishing.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.AppSettings;
import app.util.JsonUtil;

import kr.co.cysaria.myremind.activity.SplashActivity;

import org.json.JSONObject;

public class VersionCheckConsumer implements Consumer<JSONObject>
{
    public final SplashActivity activity;

    public VersionCheckConsumer(SplashActivity splashActivity)
    {
        activity = splashActivity;
    }

    @Override
    public void accept(JSONObject response)
    {
        try
        {
            // A finishing activity returns here, before any state is touched or the subscription
            // is disposed.
            if (activity.isFinishing()) return;
        }
        catch (Exception ignored)
        {
        }

        if (response != null)
        {
            try
            {
                String resultCode = JsonUtil.getString(response, "RESULT_CODE");
                if (resultCode.equals("00"))
                {
                    activity.latestVersionCode = JsonUtil.getInt(response, "VERSION");
                    activity.updateRequired = JsonUtil.getInt(response, "POPUP_NOTI");
                    AppSettings.getInstance().version = activity.latestVersionCode;
                    AppSettings.getInstance().versionName = JsonUtil.getString(response, "VERSION_NAME");
                    AppSettings.getInstance().adCount = JsonUtil.getInt(response, "AD_COUNT");
                    AppSettings.getInstance().ad = JsonUtil.getInt(response, "AD");
                    // Only adCount, ad and version go into the appSetting preferences; versionName
                    // stays in memory.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("adCount", AppSettings.getInstance().adCount);
                    editor.putInt("ad", AppSettings.getInstance().ad);
                    editor.putInt("version", AppSettings.getInstance().version);
                    editor.commit();
                    activity.remoteDbName = JsonUtil.getString(response, "HOLIDAY_DB_NAME");
                    // Message 1000 hands the next step to the activity's handler instead of
                    // continuing here.
                    Message msg2 = activity.messageHandler.obtainMessage();
                    msg2.what = 1000;
                    activity.messageHandler.sendMessage(msg2);
                }
                else
                {
                    activity.resetAdCounter();
                    activity.checkHolidayUpdate();
                }
            }
            catch (Exception e)
            {
                // Errors from the JsonUtil reads take the same fallback as a code other than "00".
                activity.resetAdCounter();
                activity.checkHolidayUpdate();
            }
        }
        else
        {
            activity.resetAdCounter();
            activity.checkHolidayUpdate();
        }
        activity.subscription.dispose();
    }
}
