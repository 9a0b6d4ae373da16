package app.network

import android.content.Context
import app.session.AccountProvider
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Kind 2, the image loader's: requests to the signed-in session's server that carry no
 * Authorization header get the session's basic auth. Other requests and kinds pass unchanged.
 */
class RequestInterceptor(private val kind: Int, private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val session = if (kind == 2) AccountProvider(context).currentSession() else null
        val serverHost = session?.serverUrl?.toHttpUrlOrNull()?.host
        if (session == null || serverHost != request.url.host || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", Credentials.basic(session.username, session.appPassword))
                .build()
        )
    }
}
