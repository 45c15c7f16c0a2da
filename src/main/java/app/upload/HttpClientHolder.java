/*
 * Holds one eagerly built OkHttpClient routed through ServerRoute, with short timeouts (2 s
 * connect, 3 s read and write) and OkHttp's own connection-failure retry turned off, so a failed
 * upload fails fast.
 */
package app.upload;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    public OkHttpClient client;
    public static HttpClientHolder instance = new HttpClientHolder();

    public HttpClientHolder(){
        OkHttpClient.Builder ok = new OkHttpClient.Builder();
        ok.addInterceptor(new ServerRoute());
        client = ok.connectTimeout(2, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();
    }

    public static HttpClientHolder getInstance(){
        return instance;
    }


}
