/*
 * Callable that posts a version query for the given os and code as form fields to a fixed
 * endpoint, then returns what the uploader's connect call yields.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;
import app.util.AppSettings;
import app.util.LogUtil;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.HolidayActivity;

public final class HolidayVersionTask implements Callable {

    public final String os;
    public final String code;

    public HolidayVersionTask(String os, String code) {
        this.os = os;
        this.code = code;
    }

    @Override
    public final Object call() {
        String os = this.os;
        String code = this.code;
        int unsetValue = HolidayActivity.UNSET;
        HashMap postParams = LogUtil.hashMapOf("os", os, "code", code);
        postParams.put("orderId", "");
        postParams.put("token", "");
        // uid is read from the AppSettings singleton when call runs, not when the task is built;
        // orderId and token are always sent empty.
        postParams.put("uid", ReminderUtils.nvl(AppSettings.getInstance().uid));
        postParams.put("key", "YOUR_API_KEY");
        RetryFormUploader uploader = new RetryFormUploader("https://share.example/api/version.php", postParams);
        // The result of connect is returned unchanged as the task's value.
        return uploader.connect();
    }
}
