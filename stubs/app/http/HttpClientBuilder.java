/*
 * Hands every call to the OkHttp builder in real; setX sets its timeout field directly, skipping
 * the negative-value check that OkHttp's connectTimeout makes.
 */
package app.http;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient.Builder under the names the code uses; every member hands on to it. */
public final class HttpClientBuilder {
    public final OkHttpClient.Builder real;

    public HttpClientBuilder() {
        this(new OkHttpClient.Builder());
    }

    public HttpClientBuilder(OkHttpClient.Builder real) {
        this.real = real;
    }

    public Cache getCache() {
        return real.getCache$okhttp();
    }

    public void setCache(Cache cache) {
        real.cache(cache);
    }

    public List<Interceptor> getInterceptors() {
        return real.interceptors();
    }

    /** interceptors() */
    public List<Interceptor> getC() {
        return real.interceptors();
    }

    /** The connect timeout in milliseconds. */
    public int getX() {
        return real.getConnectTimeout$okhttp();
    }

    public void setX(int millis) {
        real.setConnectTimeout$okhttp(millis);
    }

    /** writeTimeout(seconds, SECONDS) */
    public HttpClientBuilder a(long seconds) {
        real.writeTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    /** readTimeout(timeout, unit) */
    public HttpClientBuilder c(long timeout, TimeUnit unit) {
        real.readTimeout(timeout, unit);
        return this;
    }
}
