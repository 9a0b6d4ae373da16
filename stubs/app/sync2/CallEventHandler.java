package app.sync2;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient under another name (app.sync2.e0_2 is one); Builder hands on to OkHttpClient.Builder. */
public class CallEventHandler extends fn.e0_2 {
    public CallEventHandler() {
        super();
    }

    public CallEventHandler(OkHttpClient.Builder builder) {
        super(builder);
    }

    /** OkHttpClient.Builder. */
    public static final class Builder {
        /**
         * Only cookieJar and followRedirects reach this builder; OkHttpClient.Builder's other
         * settings keep their defaults.
         */
        private final OkHttpClient.Builder real = new OkHttpClient.Builder();

        public Builder cookieJar(CookieJar cookieJar) {
            real.cookieJar(cookieJar);
            return this;
        }

        public Builder followRedirects(boolean followRedirects) {
            real.followRedirects(followRedirects);
            return this;
        }

        public CallEventHandler build() {
            return new CallEventHandler(real);
        }
    }
}
