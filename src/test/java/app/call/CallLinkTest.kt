/*
 * Feeds CallLauncher links and a room whose token is missing or blank, and expects a refusal toast
 * for each of them. No activity may be started.
 */
package app.call

import app.auth.AuthSession
import app.talk.call.CallLauncher
import app.talk.call.TalkNativeCallContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A call link or room that names no room is turned down before any sync, and nothing starts. */
@RunWith(RobolectricTestRunner::class)
class CallLinkTest {
    @Test
    fun linksAndRoomsWithoutATokenAreRefused() {
        val app = RuntimeEnvironment.getApplication()
        val session = AuthSession("https://cloud.example/", "anna", "pw", "anna", false)
        // There is no token after the spreed path, the call path carries only a query and a
        // fragment, and the third link has an empty segment where the token would be.
        for (link in listOf("https://cloud.example/index.php/apps/spreed", "https://cloud.example/call/?x=1#frag", "https://cloud.example/call//more")) {
            CallLauncher.handleDeepLink(app, session, link, null)
            // The link doubles as the failure message, so a failing case names the link that
            // caused it.
            assertEquals(link, "Некорректная ссылка звонка", ShadowToast.getTextOfLatestToast())
            // Resetting ensures the next link's check cannot pass on the toast left by the
            // previous link.
            ShadowToast.reset()
        }
        // A token made only of spaces counts as no room.
        CallLauncher.startCall(app, session, TalkNativeCallContext("   ", "Team", joinExistingCall = false), false, false)
        assertEquals("Некорректная комната звонка", ShadowToast.getTextOfLatestToast())
        // Checked once at the end, so it covers every refused link as well as the blank room.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
