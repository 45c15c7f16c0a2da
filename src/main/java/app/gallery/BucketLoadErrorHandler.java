/*
 * Singleton error consumer for bucket loading; it casts the error to Throwable and reads a
 * constant, with no logging or user feedback.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.Gallery.BucketActivity;

public final class BucketLoadErrorHandler implements Consumer {
    public static final BucketLoadErrorHandler INSTANCE = new BucketLoadErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int reload = BucketActivity.LISTVIEW_RELOAD;
    }
}
