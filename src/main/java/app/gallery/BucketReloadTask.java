/*
 * Callable like the refresh task, but it rebuilds the bucket list through loadBucketsWithPaths;
 * the outcome goes into the given map as RESULT SUCCESS or FAIL, and that map is returned.
 */
package app.gallery;

import app.util.LogUtil;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.Gallery.BucketActivity;

public final class BucketReloadTask implements Callable {
    public final BucketActivity activity;
    public final HashMap result;

    public BucketReloadTask(BucketActivity activity, HashMap result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object call() {
        BucketActivity bucketActivity = this.activity;
        HashMap hashMap = this.result;
        Objects.requireNonNull(bucketActivity);
        try {
            // Cleared first so the load starts from an empty list; a failure afterwards can leave
            // it empty or partly filled.
            bucketActivity.buckets.clear();
            bucketActivity.loadBucketsWithPaths();
            hashMap.put("RESULT", "SUCCESS");
        } catch (Exception e) {
            hashMap.put("RESULT", "FAIL");
            LogUtil.logError(e, new StringBuilder().append("--->"), "myLog");
        }
        return hashMap;
    }
}
