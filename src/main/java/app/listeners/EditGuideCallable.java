/*
 * Posts a form containing the OS marker "A", the lower-cased country code of the device's first
 * locale and a key through RetryFormUploader. Whatever connect() returns becomes the result of
 * call(). As a Callable, it can be handed to an executor so the request runs off the UI thread.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import app.upload.RetryFormUploader;
import kr.co.cysaria.myremind.activity.EditGuideActivity;

/**
 * 수정 가이드 API 호출
 */
public final class EditGuideCallable implements Callable{

    public final EditGuideActivity activity;

    @Override
    public final Object call(){
        // getLocales() requires API level 24 or later. get(0) is the user's top-priority locale; a
        // country of "KR" becomes "kr".
        Locale locale = activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        String region_code = locale.getCountry().toLowerCase();
        locale.getLanguage();

        HashMap<String, String> test = LogUtil.hashMapOf("os", "A", "code", region_code);
        test.put("key", "YOUR_API_KEY");
        return new RetryFormUploader("https://share.app.example/api/editGuide.php", test).connect();
    }

    public EditGuideCallable(final EditGuideActivity activity){
        this.activity = activity;
    }
}
