/*
 * Fetches the notice board list by posting a form with an empty flag and a key parameter through
 * RetryFormUploader, then returns whatever connect produces.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;

public final class NoticeBoardListCallable implements Callable {
    /**
     * The callable has no fields, so a single shared instance can serve every call.
     */
    public static final NoticeBoardListCallable instance = new NoticeBoardListCallable();

    @Override
    public final Object call() {
        HashMap params = new HashMap();
        params.put("flag", "");
        params.put("key", "YOUR_API_KEY");
        return new RetryFormUploader("https://board.example/api/noticeBoardList.php", params).connect();
    }
}
