package app.upload;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The one setting that points the app's requests at another server: when the system property
 * "myremind.server" holds a base address (for example http://127.0.0.1:8080), a request for a
 * URL on a *.example host goes to that address with the same path and query. Unset, every URL
 * is used as written. Read by the HTTP clients (as an interceptor) and by the URLConnection
 * downloads (through route).
 */
public final class ServerRoute implements Interceptor {

    public static final String PROPERTY = "myremind.server";

    public static String route(String url) {
        String base = System.getProperty(PROPERTY);
        HttpUrl to = base == null ? null : HttpUrl.parse(base);
        HttpUrl from = url == null ? null : HttpUrl.parse(url);
        if (to == null || from == null || !from.host().endsWith(".example")) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    public static URL route(URL url) throws MalformedURLException {
        return new URL(route(url.toString()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String routed = route(url);
        if (!routed.equals(url)) {
            request = request.newBuilder().url(routed).build();
        }
        return chain.proceed(request);
    }
}
