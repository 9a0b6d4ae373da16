/*
 * Tests ClientProvider, which hands out OkHttp clients cached per user, password and boolean
 * setting. The clients send Basic auth and turn a 401 into SessionExpiredException unless session
 * expiry is switched off. getOrCreateClient and getClient return different clients with different
 * timeouts.
 */
package app.account

import okhttp3.Credentials
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ClientProviderTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun clientsAreCachedPerCredentialsAndSettings() {
        val a = ClientProvider.getOrCreateClient("u", "p", false)
        // The same arguments return the cached instance, while a different password gives a new
        // client.
        assertSame(a, ClientProvider.getOrCreateClient("u", "p", false))
        assertNotSame(a, ClientProvider.getOrCreateClient("u", "other", false))
        // getOrCreateClient's client reads with a 30 s timeout, while getClient returns a separate
        // client with 120 s connect and read timeouts.
        assertEquals(30_000, a.readTimeoutMillis)
        val long = ClientProvider.getClient("u", "p", false)
        assertNotSame(a, long)
        assertEquals(120_000, long.connectTimeoutMillis)
        assertEquals(120_000, long.readTimeoutMillis)
    }

    @Test
    fun sendsBasicAuthAndTurns401IntoSessionExpired() {
        // One OK reply, then one 401 for each of the next two calls.
        server.enqueue(MockResponse().setBody("ok"))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        val request = Request.Builder().url(server.url("/ocs")).build()

        val client = ClientProvider.getOrCreateClient("alice", "secret", false)
        client.newCall(request).execute().use { assertEquals("ok", it.body!!.string()) }
        // Credentials.basic gives "Basic " followed by the Base64 of user:password.
        assertEquals(Credentials.basic("alice", "secret"), server.takeRequest().getHeader("Authorization"))
        // On the expiring client the 401 comes out as an exception from execute, not as a
        // response.
        try {
            client.newCall(request).execute().close()
            fail("401 must throw")
        } catch (e: SessionExpiredException) {
        }

        // Login checks build their client without session expiry and see the 401 themselves.
        val loginClient = ClientProvider.getOrCreateClient("alice", "secret", false, enableSessionExpiry = false)
        // With expiry off, the 401 is an ordinary response code.
        loginClient.newCall(request).execute().use { assertEquals(401, it.code) }
    }
}
