/*
 * Checks that MainActivity, started with an OPEN_URL extra pointing into the stored account's
 * server, opens the linked item on its tab. Each test gives a MockWebServer a dispatcher keyed on
 * the request path. It then stores a session for that server, launches the activity with the link,
 * and polls the main looper until the expected texts show in any window's Compose tree. In the
 * card test, a latch holds back the card's answer until the tab's own first board is on screen.
 * The Choreographer is paused in setUp and put back to its earlier state in tearDown.
 */
package ru.torvanex.pelrotra.mobile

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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testing.texts
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A link into the account's server, as a notification carries it, opens its item on its tab. */
@RunWith(RobolectricTestRunner::class)
class NotificationLinkTest {
    /**
     * A new server for each test instance: startWithLink starts it and tearDown shuts it down.
     */
    private val server = MockWebServer()
    /**
     * Holds back the /cards/20 answer; the card test counts it down once the first board is shown.
     */
    private val firstBoardShown = CountDownLatch(1)
    /**
     * Read when the instance is built, so tearDown can restore whatever state the earlier tests
     * left.
     */
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun setUp() {
        testing.rearmCompose()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Releases a dispatcher thread still blocked in await when a test ends before its own
        // countDown.
        firstBoardShown.countDown()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    /**
     * Takes texts from every window, so dialogs and sheets count as well as the activity's own
     * view.
     */
    private fun shown() = testing.windowNodes().flatMap { texts(it) }

    /**
     * Polls up to 300 rounds of 20 ms looper time plus 30 ms real sleep, about 15 s of wall time.
     * The real sleep gives the server and client threads time to answer. On timeout the error
     * lists everything on screen.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out; shown: ${shown()}")
    }

    /** The main page started with a link to [path] of alice's stored account on the server, the app-lock offer made already. */
    private fun startWithLink(path: String): ActivityController<MainActivity> {
        // The server must be started before server.url, which needs the bound port.
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val serverUrl = server.url("/").toString().trimEnd('/')
        AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", "alice", false))
        // Uses commit rather than apply, so the flag is written before the activity reads it
        // during setup.
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()

        val intent = Intent(app, MainActivity::class.java).putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", "$serverUrl$path")
        // setup() runs create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun close(controller: ActivityController<MainActivity>) {
        controller.pause().stop().destroy()
        // Runs the work the lifecycle calls posted, so nothing carries over into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A link to a Deck card (/apps/deck/.../card/{id}) opens the card's board on the cards tab, and the card's dialog. */
    @Test
    fun aCardLinkOpensTheCardOnItsBoard() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringAfter("/apps/deck/api/v1.0")) {
                "/boards" -> MockResponse().setBody("""[{"id":3,"title":"Alpha"},{"id":7,"title":"Plan"}]""")
                "/boards/3" -> MockResponse().setBody("""{"id":3,"title":"Alpha","labels":[]}""")
                "/boards/3/stacks" -> MockResponse().setBody("""[{"id":1,"title":"Ideas","order":1,"cards":[]}]""")
                "/boards/7" -> MockResponse().setBody("""{"id":7,"title":"Plan","labels":[]}""")
                "/boards/7/stacks" -> MockResponse().setBody("""[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write","order":1}]}]""")
                // The card answers once the tab's own load has shown the first board, so the link comes last
                "/cards/20" -> {
                    // Blocks the server's thread, for at most 10 s, until the test has seen the
                    // first board.
                    firstBoardShown.await(10, TimeUnit.SECONDS)
                    MockResponse().setBody("""{"id":20,"title":"Write","boardId":7}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The link's fragment names board 7 and card 20.
        val controller = startWithLink("/index.php/apps/deck/#/board/7/card/20")
        // Board 3 is the first in the list; its "Ideas" stack shows that the tab's own load has
        // finished.
        waitFor { "Ideas" in shown() }
        firstBoardShown.countDown()
        waitFor { "Write" in shown() }
        assertTrue(shown().toString(), "Todo" in shown() && "Ideas" !in shown())
        // The card's dialog is recognised by one of its texts.
        waitFor { "В архив" in shown() }
        close(controller)
    }

    /** A link to a support ticket (/apps/f7support/?ticket={n}) opens its chat on the support tab. */
    @Test
    fun aTicketLinkOpensItsChat() {
        // The config points supportApiBase at /support on this same server, so the ticket calls
        // come back to this dispatcher.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.startsWith("/ocs/v2.php/apps/f7support/api/v1/config") -> MockResponse().setBody(
                        """{"ocs":{"data":{"supportApiBase":"${server.url("/support").toString().trimEnd('/')}"}}}""",
                    )
                    path == "/support/api/client/tickets" -> MockResponse().setBody(
                        """[{"ticketNumber":"7","number":7,"topic":"Принтер","subject":"Не печатает","status":"В работе"}]""",
                    )
                    path == "/support/api/client/tickets/7/messages" -> MockResponse().setBody("""[{"id":1,"text":"Проверьте кабель","outgoing":false}]""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // The ticket query value 7 matches the listed ticket's number 7.
        val controller = startWithLink("/index.php/apps/f7support/?ticket=7")
        // Unlike waitFor this loop does not throw; the assertion below reports what is shown if
        // the message never appears.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if ("Проверьте кабель" in shown()) break
            Thread.sleep(30)
        }
        assertTrue(shown().toString(), "Проверьте кабель" in shown())
        close(controller)
    }
}
