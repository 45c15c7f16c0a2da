/*
 * Callable that rebuilds the bucket activity's list from content URIs and reports the outcome in
 * the map it was built with. It writes SUCCESS or FAIL under RESULT, logs any exception and
 * returns that same map, so subscribers read the status instead of receiving an error.
 */
package app.gallery;

import app.util.LogUtil;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.Gallery.BucketActivity;

public final class BucketRefreshTask implements Callable {
    public final BucketActivity activity;
    public final HashMap result;

    public BucketRefreshTask(BucketActivity activity, HashMap result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object call() {
        BucketActivity bucketActivity = this.activity;
        HashMap hashMap = this.result;
        // A null activity throws here, outside the try, so it never becomes FAIL.
        Objects.requireNonNull(bucketActivity);
        try {
            // The list is emptied first so loadBucketsWithUris fills it from scratch. A failure after
            // this can leave it empty.
            bucketActivity.buckets.clear();
            bucketActivity.loadBucketsWithUris();
            hashMap.put("RESULT", "SUCCESS");
        } catch (Exception e) {
            hashMap.put("RESULT", "FAIL");
            LogUtil.logError(e, new StringBuilder().append("--->"), "myLog");
        }
        return hashMap;
    }
}
