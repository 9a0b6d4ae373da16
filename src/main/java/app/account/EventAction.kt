package app.account

import okhttp3.Interceptor

/**
 * Shared interceptors of the account clients. SessionExpiry closes a 401 response and throws
 * SessionExpiredException instead, so callers never receive it (as SessionExpiryInterceptor does).
 */
object EventAction {
    @JvmField
    val SessionExpiry = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            response.close()
            throw SessionExpiredException("Session expired")
        }
        response
    }
}
