/*
 * Consumer of a bucket loading result map that ignores the map and disposes the bucket activity's
 * shared subscription once a result arrives.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;
import java.util.HashMap;

import kr.co.cysaria.myremind.Gallery.BucketActivity;

public class BucketDisposeCallback implements Consumer<HashMap<String, String>> {
    public final BucketActivity activity;

    public BucketDisposeCallback(BucketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(HashMap<String, String> hashMap) {
        activity.subscription.dispose();
    }
}
