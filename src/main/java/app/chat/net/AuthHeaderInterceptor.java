/*
 * Copies each outgoing request into a builder, passes it four fixed header name and value pairs
 * and then the original method and body, and sends the built copy on through chain.proceed.
 */
package app.chat.net;

import androidx.lifecycle.o1_2;

import app.sync2.HttpInterceptor;
import okhttp3.Response;
import okhttp3.RequestBody;

import kn.InterceptorChain;

import camera.ComponentHolder;

public final class AuthHeaderInterceptor implements HttpInterceptor {
    @Override
    public final Response intercept(InterceptorChain chain) {
        // The chain's request field must hold a ComponentHolder, or this cast throws
        // ClassCastException.
        ComponentHolder origin = (ComponentHolder) chain.request;
        o1_2 copy = origin.toRequestBuilder();
        copy.U("User-Agent", "Mozilla/5.0 (Android) Acme-Messenger v0.5.31");
        copy.U("Accept", "application/json");
        copy.U("OCS-APIRequest", "true");
        copy.U("ngrok-skip-browser-warning", "true");
        copy.Z((String) origin.method(), (RequestBody) origin.body());

        return chain.proceed(copy.v());
    }
}
