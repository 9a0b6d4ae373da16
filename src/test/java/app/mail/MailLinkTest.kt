package app.mail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.allNodes
import testing.rearmCompose

/** A mail link whose mailbox the account does not list. */
@RunWith(RobolectricTestRunner::class)
class MailLinkTest {
    private val server = MockWebServer()

    @Before
    fun serve() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().substringAfter("/api")
                return MockResponse().setBody(
                    when {
                        path == "/accounts" -> """[{"id":1,"emailAddress":"alice@test"}]"""
                        path == "/mailboxes?accountId=1" -> """[{"databaseId":5,"name":"INBOX","specialRole":"inbox"}]"""
                        path == "/messages/12/body" -> """{"databaseId":12,"subject":"Moved away","from":[{"label":"Bob","email":"bob@test"}],"flags":{"seen":true}}"""
                        else -> "[]"
                    },
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aLinkToAMailboxNotListedStillOpensItsMessageInTheOpenFolder() {
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = ComposeView(controller.get())
        controller.get().setContentView(view)
        val detailOpen = mutableStateOf(false)
        val link = mutableStateOf<Pair<Int?, Int?>>(12 to 99)
        view.setContent {
            EditorScreen(
                session, Modifier, link.value.first, link.value.second, 0, detailOpen.value, { detailOpen.value = it }, false, {},
                { link.value = null to null }, {}, {},
            )
        }
        fun shown() = allNodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if ("Moved away" in shown()) break
            Thread.sleep(25)
        }
        val texts = shown()
        controller.pause().stop().destroy()
        assertTrue(texts.toString(), "Moved away" in texts)
        assertTrue(detailOpen.value)
        assertEquals(null to null, link.value)
    }
}
