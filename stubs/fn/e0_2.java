package fn;

import camera.p1_2;
import java.io.IOException;
import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient under its R8 name: c is newCall(request) (newCall also takes the wrapped request). */
public class e0_2 extends OkHttpClient {
    public e0_2() {
        super();
    }

    public e0_2(OkHttpClient.Builder builder) {
        super(builder);
    }

    public okhttp3.Call newCall(p1_2 request) {
        return newCall(request.real);
    }

    public Call c(p1_2 request) {
        return new Call(newCall(request.real));
    }

    /** OkHttp's Call: f is execute(). */
    public static final class Call {
        private final okhttp3.Call real;

        Call(okhttp3.Call real) {
            this.real = real;
        }

        public k0_2 f() throws IOException {
            return new k0_2(real.execute());
        }
    }
}
