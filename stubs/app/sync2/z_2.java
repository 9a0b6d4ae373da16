package app.sync2;

import java.io.IOException;

import kn.f_2;

import okhttp3.Interceptor;
import okhttp3.Response;

/** OkHttp's Interceptor; a(chain) is intercept(chain). */
public interface z_2 extends Interceptor {
    /**
     * Declares no IOException, unlike Interceptor.intercept.
     */
    k0_2 a(f_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new f_2(chain)).real;
    }
}
