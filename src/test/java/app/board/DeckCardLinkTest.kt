package app.board

import android.content.Intent
import android.os.Looper
import app.auth.AuthSession
import app.session.AccountProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.torvanex.pelrotra.mobile.MainActivity
import testing.texts
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A link to a Deck card (/apps/deck/.../card/{id}, as a notification carries it) opens the card's board on the cards tab. */
@RunWith(RobolectricTestRunner::class)
class DeckCardLinkTest {
    private val server = MockWebServer()
    private val firstBoardShown = CountDownLatch(1)
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun setUp() {
        testing.rearmCompose()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        firstBoardShown.countDown()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    private fun shown() = testing.windowNodes().flatMap { texts(it) }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out; shown: ${shown()}")
    }

    @Test
    fun aCardLinkOpensTheCardsBoard() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringAfter("/apps/deck/api/v1.0")) {
                "/boards" -> MockResponse().setBody("""[{"id":3,"title":"Alpha"},{"id":7,"title":"Plan"}]""")
                "/boards/3" -> MockResponse().setBody("""{"id":3,"title":"Alpha","labels":[]}""")
                "/boards/3/stacks" -> MockResponse().setBody("""[{"id":1,"title":"Ideas","order":1,"cards":[]}]""")
                "/boards/7" -> MockResponse().setBody("""{"id":7,"title":"Plan","labels":[]}""")
                "/boards/7/stacks" -> MockResponse().setBody("""[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write","order":1}]}]""")
                // The card answers once the tab's own load has shown the first board, so the link comes last
                "/cards/20" -> {
                    firstBoardShown.await(10, TimeUnit.SECONDS)
                    MockResponse().setBody("""{"id":20,"title":"Write","boardId":7}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val serverUrl = server.url("/").toString().trimEnd('/')
        AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", "alice", false))
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()

        val intent = Intent(app, MainActivity::class.java)
            .putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", "$serverUrl/index.php/apps/deck/#/board/7/card/20")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { "Ideas" in shown() }
        firstBoardShown.countDown()
        waitFor { "Write" in shown() }
        assertTrue(shown().toString(), "Todo" in shown() && "Ideas" !in shown())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
