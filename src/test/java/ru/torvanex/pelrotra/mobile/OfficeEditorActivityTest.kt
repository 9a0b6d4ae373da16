/*
 * Checks that OfficeEditorActivity, given the extras the files screen's open action puts in,
 * resolves and shows a WebView. It also checks that this WebView loads the given URL with
 * JavaScript enabled.
 */
package ru.torvanex.pelrotra.mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.chat4.OfficeCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.rearmCompose

@RunWith(RobolectricTestRunner::class)
class OfficeEditorActivityTest {

    @Test
    fun opensTheDocumentPageInItsWebView() {
        rearmCompose()
        val context = RuntimeEnvironment.getApplication()
        // The intent as the files screen's open action (NavigationLambda kind 1) builds it.
        val intent = Intent(context, OfficeEditorActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("url", "https://office.cloud.test/browser/cool.html?WOPISrc=doc")
            .putExtra("title", "Отчёт.odt")
            .putExtra("username", "alice")
            .putExtra("password", "app-password")
            .putExtra("trust_all_certs", false)
            .putExtra("server_url", "https://cloud.test")
            .putExtra("collabora_url", "https://office.cloud.test")
        // The intent must resolve to a declared activity, or the files screen could not start it.
        assertNotNull(context.packageManager.resolveActivity(intent, 0))

        val activity = Robolectric.buildActivity(OfficeEditorActivity::class.java, intent).setup().get()
        // Lets the work posted during setup, such as the page load, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The page's WebView is the one the screen shows.
        val webView = findWebView(activity.window.decorView)!!
        // The activity's webView property must be the very view in its window, not a second
        // instance.
        assertSame(activity.webView, webView)
        // The shadow records the URL passed to loadUrl, which must be the "url" extra unchanged.
        assertEquals("https://office.cloud.test/browser/cool.html?WOPISrc=doc", shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled)
        OfficeCache.clearCache()
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
