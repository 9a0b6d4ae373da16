package ru.torvanex.pelrotra.mobile

import android.os.Looper
import app.auth.AuthSession
import app.session.AccountProvider
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts

/** A room open on the chat tab fills the screen: the section bar goes, and comes back when back closes the room. */
@RunWith(RobolectricTestRunner::class)
class TalkRoomBarTest {

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun theSectionBarHidesWhileARoomIsOpen() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                    path.contains("/chat/tok1") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":42,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AccountProvider(app).save(AuthSession(server.url("/").toString().trimEnd('/'), "alice", "app-password", null, false))
        // The app-lock offer (a dialog of its own) was made already, so no window takes the back press.
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()
        val intent = android.content.Intent(app, MainActivity::class.java).putExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN", "tok1")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val root = findComposeRoot(controller.get().window.decorView)!!
        val shown = { allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) } }
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                root.measureAndLayoutForTest()
                if (done()) return
                Thread.sleep(50)
            }
        }
        try {
            waitFor { "see you" in shown() }
            assertTrue(shown().toString(), "see you" in shown() && "Карточки" !in shown())
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitFor { "Карточки" in shown() }
            assertTrue(shown().toString(), "Карточки" in shown() && "see you" !in shown())
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.shutdown()
            ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE?.close()
            ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase.INSTANCE = null
        }
    }
}
