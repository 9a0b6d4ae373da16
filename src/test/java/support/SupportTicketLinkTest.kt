package support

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

/** A link to a support ticket (/apps/f7support/?ticket={n}, as a notification carries it) opens its chat on the support tab. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketLinkTest {
    private val server = MockWebServer()
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun setUp() {
        testing.rearmCompose()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    private fun shown() = testing.windowNodes().flatMap { texts(it) }

    @Test
    fun aTicketLinkOpensItsChat() {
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
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val serverUrl = server.url("/").toString().trimEnd('/')
        AccountProvider(app).save(AuthSession(serverUrl, "alice", "app-password", "alice", false))
        app.getSharedPreferences("f7_app_lock", 0).edit().putBoolean("setup_offered", true).commit()

        val intent = Intent(app, MainActivity::class.java)
            .putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", "$serverUrl/index.php/apps/f7support/?ticket=7")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if ("Проверьте кабель" in shown()) break
            Thread.sleep(30)
        }
        assertTrue(shown().toString(), "Проверьте кабель" in shown())
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
