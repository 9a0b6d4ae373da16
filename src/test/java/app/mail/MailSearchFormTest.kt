package app.mail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import testing.allNodes
import testing.rearmCompose

/** The mail tab's advanced search, opened from the search bar's filter button. */
@RunWith(RobolectricTestRunner::class)
class MailSearchFormTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun serve() {
        rearmCompose()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().substringAfter("/api")
                requests += request.method + " " + path
                return MockResponse().setBody(
                    when {
                        path == "/accounts" -> """[{"id":1,"emailAddress":"alice@test"}]"""
                        path == "/mailboxes?accountId=1" -> """[{"databaseId":5,"name":"INBOX","specialRole":"inbox"}]"""
                        path.startsWith("/messages?mailboxId=5") -> """[{"databaseId":12,"subject":"Quarterly report","dateInt":200}]"""
                        else -> "[]"
                    },
                )
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun frames(view: ComposeView, what: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if (what()) return
            Thread.sleep(25)
        }
    }

    private fun nodes(view: ComposeView): List<SemanticsNode> =
        allNodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) + testing.windowNodes()

    private fun click(all: List<SemanticsNode>, label: String) =
        all.last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
            .config[SemanticsActions.OnClick].action!!()

    @Test
    fun theAdvancedSearchSearchesTheOpenFolderBySubject() {
        val session = AuthSession(server.url("/").toString(), "alice", "secret", null, false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = ComposeView(controller.get())
        controller.get().setContentView(view)
        view.setContent { EditorScreen(session, Modifier, null, null, 0, false, {}, false, {}, {}, {}, {}) }
        frames(view) { nodes(view).any { "Quarterly report" in texts(it) } }
        try {
            click(nodes(view), "Фильтр")
            frames(view) { nodes(view).any { "Параметры поиска" in texts(it) } }
            // the form is a window of its own; its first field is the subject
            val form = testing.windowViews().filter { it !== controller.get().window.decorView }
                .mapNotNull { testing.findComposeRoot(it) }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            val subject = form.first { SemanticsActions.SetText in it.config }
            subject.config[SemanticsActions.SetText].action!!(AnnotatedString("report"))
            frames(view) { nodes(view).any { "report" in texts(it) } }
            click(testing.windowNodes(), "Поиск")
            frames(view) { requests.any { "&filter=subject" in it } }
        } finally {
            controller.pause().stop().destroy()
        }
        val filter = java.net.URLEncoder.encode("subject:report", "UTF-8")
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /messages?mailboxId=5") && "&filter=$filter" in it })
    }
}
