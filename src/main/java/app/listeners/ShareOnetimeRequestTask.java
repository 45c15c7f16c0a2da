/*
 * Sends a one-time share request for a user id as a form post, returning what the uploader's
 * connect() gives back.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;
import app.util.ReminderUtils;

public final class ShareOnetimeRequestTask implements Callable {
    public final String uid;

    @Override
    public final Object call() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid goes through nvl before it is put into the form.
        hashMap.put("shareUid", ReminderUtils.nvl(this.uid));
        hashMap.put("key", "YOUR_SHARE_KEY");
        // The result of connect() is the Callable's result, so the caller receives the uploader's
        // response.
        return new RetryFormUploader("https://api.example/api/shareOnetimeMsg.php", hashMap).connect();
    }

    public ShareOnetimeRequestTask(String uid) {
        this.uid = uid;
    }
}
