/*
 * Calls MailProxyWebViewClient.shouldInterceptRequest with hand-built requests while a
 * MockWebServer answers. A proxy url is fetched from its decoded src, and the body and type are
 * returned. A url under the given prefix is sent with the OCS-APIRequest header, and its response
 * is returned even on 404. Any other url, and a proxy fetch that fails, give null.
 */
package app.mail

import android.net.Uri
import android.webkit.WebResourceRequest
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MailProxyWebViewClientTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Minimal GET request with no headers that is not for the main frame; only the url differs
     * between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun remoteImagesAndMailRequestsGoThroughOkHttp() {
        val client = OkHttpClient()
        val prefix = server.url("/").toString()
        // The prefix is the mock server's root, so API urls built from it reach the same server as
        // the image.
        val webClient = MailProxyWebViewClient(client, prefix, client)
        // Responses are served in enqueue order: the first goes to the image fetch and the second
        // to the API call, so reordering the calls swaps them.
        server.enqueue(MockResponse().setBody("PNG").setHeader("Content-Type", "image/png"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("gone"))

        val src = URLEncoder.encode(server.url("/img/a.png").toString(), "UTF-8")
        // The host cloud.test is never contacted; the request path below shows that only the src
        // address is fetched.
        val image = webClient.shouldInterceptRequest(null, request("https://cloud.test/apps/mail/proxy?src=$src"))!!
        assertEquals("image/png", image.mimeType)
        assertArrayEquals("PNG".toByteArray(), image.data.readBytes())
        assertEquals("/img/a.png", server.takeRequest().path)

        val api = webClient.shouldInterceptRequest(null, request("${prefix}index.php/apps/mail/api/x"))!!
        // The 404 is handed back as a response, not turned into null.
        assertEquals(404, api.statusCode)
        assertEquals("true", server.takeRequest().getHeader("OCS-APIRequest"))

        // Other pages, and proxy fetches that fail, are left to the WebView.
        assertNull(webClient.shouldInterceptRequest(null, request("https://other.test/apps/files/")))
        // Once the server is closed, the same proxy url can no longer be fetched.
        server.shutdown()
        assertNull(webClient.shouldInterceptRequest(null, request("https://cloud.test/apps/mail/proxy?src=$src")))
    }
}
