package app.talk

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** A refused session signs the user out once; signed in again, the chat tab shows the rooms instead of signing out again. */
@RunWith(RobolectricTestRunner::class)
class TalkSessionExpiryTest : TalkRoomTestSupport() {

    @Test
    fun theNextSignInIsNotSignedOutAgain() {
        val refuse = AtomicBoolean(true)
        withTalkServer({ request ->
            when {
                refuse.get() -> MockResponse().setResponseCode(401)
                request.path!!.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok","displayName":"Team","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            val expired = AtomicInteger()
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val tab: () -> Unit = { controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, { expired.incrementAndGet() }) } }
            tab()
            controller.start().resume().visible()
            waitFor { expired.get() == 1 }
            assertEquals(1, expired.get())

            // Signed out, then in again: the main page leaves and shows the chat tab anew, over the same view model.
            refuse.set(false)
            controller.get().setContent { }
            waitFor { true }
            tab()
            waitFor { "Team" in shown() }
            assertEquals(1, expired.get())
            close(controller)
        }
    }
}
