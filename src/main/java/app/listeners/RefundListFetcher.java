/*
 * Fetches the refund list by handing a one-entry form map with a key parameter to
 * RetryFormUploader and returning whatever its connect() yields; the single shared INSTANCE serves
 * as the Callable for callers.
 */
package app.listeners;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.upload.RetryFormUploader;

public final class RefundListFetcher implements Callable {
    public static final RefundListFetcher INSTANCE = new RefundListFetcher();

    @Override
    public final Object call() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        return new RetryFormUploader("https://service.example/api/refundList.php", map).connect();
    }
}
