package app.sync2;

import java.io.IOException;

import kn.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;

/** OkHttp's Interceptor under an invented name: intercept(chain) sees the request as a camera.ComponentHolder
 * (app.sync2.HttpResponse, a Kotlin alias of okhttp3.Response, is not visible to Java). */
public interface HttpInterceptor extends Interceptor {
    Response intercept(InterceptorChain chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new InterceptorChain(chain));
    }
}
