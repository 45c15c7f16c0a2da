/*
 * Callable that posts a color board count request as a form and returns the uploader's connect
 * result as its own result. The form carries an empty email, the board idx, the given flag and an
 * API key.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;
import app.util.LogUtil;
import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;

public final class ColorBoardCountTask implements Callable {
    public final String idx;
    public final String flag;

    public ColorBoardCountTask(String idx, String flag) {
        this.idx = idx;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        int defaultIdx = ColorBoardDetailActivity.DEFAULT_INDEX;
        HashMap hashMap = LogUtil.hashMapOf("email", "", "idx", this.idx);
        hashMap.put("flag", this.flag);
        hashMap.put("key", "YOUR_API_KEY");
        // connect runs on the calling thread, so call should be run off the main thread.
        return new RetryFormUploader("https://share.example/api/colorBoardCount.php", hashMap).connect();
    }
}
