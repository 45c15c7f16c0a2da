/*
 * Callable that posts a form request for notice information through RetryFormUploader and returns
 * whatever its connect call yields, as an untyped Object.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class NoticeInfoFetcher implements Callable {
    /**
     * Shared instance; the class holds no fields, so one object can serve every caller.
     */
    public static final NoticeInfoFetcher instance = new NoticeInfoFetcher();

    @Override
    public final Object call() {
        int defaultCode = MainActivity.DEFAULT_CODE;
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        return new RetryFormUploader("https://share.service.example/api/noticeInfo.php", params).connect();
    }
}
