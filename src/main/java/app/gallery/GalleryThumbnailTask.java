/*
 * Callable that loads the gallery images with thumbnails, then builds a thumbnail for each
 * collected path, recording SUCCESS or FAIL under RESULT in the given map and returning it.
 * Failures are not logged.
 */
package app.gallery;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public final class GalleryThumbnailTask implements Callable {
    public final GalleryActivity activity;
    public final HashMap result;

    public GalleryThumbnailTask(GalleryActivity activity, HashMap result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object call() {
        GalleryActivity galleryActivity = this.activity;
        HashMap hashMap = this.result;
        Objects.requireNonNull(galleryActivity);
        try {
            galleryActivity.loadImagesWithThumbnails();
            for (int i = 0; i < galleryActivity.imagePaths.size(); i++) {
                // Paused is checked on every pass, so pausing midway skips the remaining paths
                // while the loop still runs to the end and reports SUCCESS.
                if (!galleryActivity.paused) {
                    galleryActivity.setThumbNailImage(galleryActivity, galleryActivity.imagePaths.get(i), 1);
                }
            }
            hashMap.put("RESULT", "SUCCESS");
        } catch (Exception e) {
            hashMap.put("RESULT", "FAIL");
        }
        return hashMap;
    }
}
