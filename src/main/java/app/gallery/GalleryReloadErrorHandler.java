/*
 * Singleton error consumer for gallery reloads; it only casts the error to Throwable and reads a
 * constant, logging nothing.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;

public final class GalleryReloadErrorHandler implements Consumer {
    public static final GalleryReloadErrorHandler INSTANCE = new GalleryReloadErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int reload = GalleryActivity.LISTVIEW_RELOAD;
    }
}
