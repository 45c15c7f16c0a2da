/*
 * Runs one geocoding lookup per instance. The lookup starts as soon as the object is constructed.
 * The callable built from this object produces the list of addresses, and GeocodeConsumer delivers
 * it to the handler with this index. Context, query, coordinates, handler and index are public
 * fields that those two classes read back from this object.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GeocodeTask2 {

    public Context context;
    public int index = 0;
    public String query = "";
    public double latitude = 0.0F;
    public double longitude = 0.0F;
    public Handler handler;

    public Disposable subscription;

    /**
     * Every field is assigned before subscribe. The callable and the consumer read their inputs
     * from this object, and the subscription starts at once.
     */
    public GeocodeTask2(Context context, int index, final String query, double latitude, double longitude, Handler handler) {
        this.context = context;
        this.index = index;
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
        this.handler = handler;

        // lookup runs on an io thread, the result is handed back on the main thread
        subscription = Observable.fromCallable(new GeocodeTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeocodeConsumer(this), NoopThrowableConsumer.INSTANCE);

    }
}
