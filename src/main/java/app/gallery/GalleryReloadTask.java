/*
 * Callable that reloads the gallery activity's images and reports the outcome as RESULT SUCCESS or
 * FAIL in the map it was given, then returns that map. Unlike the bucket tasks it clears no list
 * first; exceptions are logged, not rethrown.
 */
package app.gallery;

import app.util.LogUtil;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public final class GalleryReloadTask implements Callable {
    public final GalleryActivity activity;
    public final HashMap result;

    public GalleryReloadTask(GalleryActivity activity, HashMap result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object call() {
        GalleryActivity galleryActivity = this.activity;
        HashMap hashMap = this.result;
        Objects.requireNonNull(galleryActivity);
        try {
            galleryActivity.loadImages();
            hashMap.put("RESULT", "SUCCESS");
        } catch (Exception e) {
            hashMap.put("RESULT", "FAIL");
            LogUtil.logError(e, new StringBuilder().append("--->"), "myLog");
        }
        return hashMap;
    }
}
