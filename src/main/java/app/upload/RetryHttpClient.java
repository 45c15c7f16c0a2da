/*
 * Shared OkHttpClient that repeats each request inside an interceptor, with timeouts one second
 * longer than HttpClientHolder's client.
 */
package app.upload;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

public class RetryHttpClient {

    public OkHttpClient client;
    public static RetryHttpClient instance = new RetryHttpClient();

    public RetryHttpClient(){
        OkHttpClient.Builder ok = new OkHttpClient.Builder();
        // Built-in connection retry is off, so the only repeats are the interceptor's three
        // attempts.
        ok.connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(4, TimeUnit.SECONDS)
                .writeTimeout(4, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);

        ok.addInterceptor(new ServerRoute());
        // Added after ServerRoute, so ServerRoute runs once per call and each retry re-runs only
        // the chain below this interceptor.
        ok.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) {
                Response response = null;
                boolean success = false;
                Request request = chain.request();

                // up to three attempts, stopping at the first successful response
                for (int trycount = 0; !success && trycount < 3; trycount++) {

                    try {
                        // The previous unsuccessful response is closed before trying again, e.g. a
                        // 500 on attempt 0 is closed, attempt 1 gets 200, and success ends the
                        // loop after two attempts.
                        if (response != null) {
                            response.close();
                            response = null;
                        }
                        response = chain.proceed(request);
                        success = response.isSuccessful();
                    } catch (Exception e) {
                        Log.d("myLog", "Request is not successful - " + trycount);
                    }

                }


                return response;

            }
        });
        client = ok.build();

    }

    public static RetryHttpClient getInstance(){
        return instance;
    }


}
