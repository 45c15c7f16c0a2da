/*
 * Opens the album list screen for a result with request code 100. CLEAR_TOP with SINGLE_TOP reuses
 * an instance already in the task and clears the activities above it, rather than stacking a new
 * copy.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.Gallery.BucketActivity;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public class OpenBucketClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public OpenBucketClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BucketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 100);
    }
}
