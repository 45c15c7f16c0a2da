/*
 * Close button handler that finishes the gallery activity without setting any result of its own
 * first.
 */
package app.gallery;

import android.view.View;

import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public class GalleryCloseClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryCloseClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
