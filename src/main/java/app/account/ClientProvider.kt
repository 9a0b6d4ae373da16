package app.account

import app.sync2.e0_2
import gn.b_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ClientProvider {
    /**
     * All cached clients are built from this client's builder.
     */
    @Volatile
    var httpClient = e0_2()

    /**
     * These 120-second timeouts give a separate cache entry from calls that use the 30-second
     * defaults.
     */
    fun getClient(username: String, appPassword: String, log: Boolean): e0_2 =
        getOrCreateClient(username, appPassword, log, 120L, 120L)

    // Clients are cached per credentials and settings combination.
    val clientCache = ConcurrentHashMap<String, e0_2>()

    fun getOrCreateClient(
        username: String,
        appPassword: String,
        log: Boolean,
        connectTimeoutSeconds: Long = 30L,
        readTimeoutSeconds: Long = 30L,
        enableSessionExpiry: Boolean = true
    ): e0_2 {
        // Any change in credentials or settings makes a new entry; old entries stay cached.
        val key =
            "$username|$appPassword|$log|$connectTimeoutSeconds|$readTimeoutSeconds|$enableSessionExpiry"
        // Two threads missing at once may each build a client; only the stored one is returned.
        return clientCache.getOrPut(key) {
            val builder = httpClient.b().apply {
                x = b_2.b(connectTimeoutSeconds, TimeUnit.SECONDS)
                a(20L)
                c(readTimeoutSeconds, TimeUnit.SECONDS)
                // The auth interceptor is added before SessionExpiry.
                c.add(BasicAuthInterceptor(username, appPassword))
                if (enableSessionExpiry) {
                    c.add(EventAction.SessionExpiry)
                }
            }
            e0_2(builder)
        }
    }

    /**
     * The office editor's client for a login: the cached client with a cookie jar, so the session
     * cookies the server sets can be copied into the editor's WebView. One jar per login.
     */
    fun getOcsClient(username: String, appPassword: String, log: Boolean): e0_2 =
        clientCache.getOrPut("ocs|$username|$appPassword|$log") {
            e0_2(getOrCreateClient(username, appPassword, log).b().apply { real.cookieJar(LoginCookies()) })
        }
}
