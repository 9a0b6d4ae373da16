/*
 * Sends a plain-text ACTION_SEND intent to the share activity, which is only created, and checks
 * what it launches. With a saved account it opens the main activity, carrying a chat share URL
 * built from the trimmed, form-encoded text. Without an account it opens nothing. The share
 * activity finishes in both cases.
 */
package ru.torvanex.pelrotra.feature.talk

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.auth.AuthSession
import app.session.AccountProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Text shared to the app opens the launcher on the chat's share link; with no account nothing opens. */
@RunWith(RobolectricTestRunner::class)
class TalkShareActivityTest {

    /**
     * Only create() runs, so the share handling has to happen during creation for these checks to
     * see it.
     */
    private fun share(text: String) = Robolectric.buildActivity(
        TalkShareActivity::class.java,
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
    ).create().get()

    @Test
    fun sharedTextOpensTheChatShareLink() {
        AccountProvider(RuntimeEnvironment.getApplication()).save(AuthSession("https://cloud.example/", "anna", "pw", "anna", false))
        val activity = share("  hello world ")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("ru.torvanex.pelrotra.mobile.MainActivity", started.component?.className)
        // The outer spaces are trimmed and the inner space is encoded as +.
        assertEquals("https://cloud.example/apps/spreed/#share=hello+world", started.getStringExtra("ru.torvanex.pelrotra.mobile.OPEN_URL"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAnAccountNothingOpens() {
        val activity = share("hello")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
