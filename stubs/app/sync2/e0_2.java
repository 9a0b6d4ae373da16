package app.sync2;

import app.http.HttpClientBuilder;

import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient. */
public class e0_2 extends CallEventHandler {
    public e0_2() {
        super();
    }

    public e0_2(HttpClientBuilder builder) {
        super(builder.real);
    }

    /** newBuilder() */
    public HttpClientBuilder b() {
        return new HttpClientBuilder(newBuilder());
    }
}
