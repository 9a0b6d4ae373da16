package app.http;

import app.sync2.e0_2;

/** OkHttp's OkHttpClient built from a builder. */
public class HttpClient extends e0_2 {
    public HttpClient(HttpClientBuilder builder) {
        super(builder);
    }
}
