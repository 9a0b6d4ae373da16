/*
 * Shared HTTP interceptor that passes each request down the chain and turns a 401 reply into
 * SessionExpiredException; every other reply is returned unchanged.
 */
package app.account;

import kn.InterceptorChain;
import app.sync2.HttpInterceptor;
import okhttp3.Response;

import camera.ComponentHolder;

public final class SessionExpiryInterceptor implements HttpInterceptor {
    public static final SessionExpiryInterceptor INSTANCE = new SessionExpiryInterceptor();

    @Override
    public final Response intercept(InterceptorChain interceptorChain) {
        Response f = interceptorChain.proceed((ComponentHolder) interceptorChain.request);
        if (f.code() == 401) {
            // Closing first releases the response body, since the caller never receives this
            // response.
            f.close();
            throw new SessionExpiredException("Session expired");
        }
        return f;
    }
}
