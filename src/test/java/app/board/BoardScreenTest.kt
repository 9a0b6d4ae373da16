package app.board

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** The Deck tab: boards, the first board's stacks and cards load from the server; a card's box marks it done. */
@RunWith(RobolectricTestRunner::class)
class BoardScreenTest {

    /** As in MainActivityTest: clear the Compose main dispatcher's flags that an earlier test left set. */
    @Before
    fun rearmComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    @Test
    fun boardLoadsAndTheCardBoxMarksTheCardDone() {
        val requests = CopyOnWriteArrayList<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringAfter("/api/v1.0")
                requests += "${request.method} $path"
                return MockResponse().setBody(
                    when (path) {
                        "/boards" -> """[{"id":7,"title":"Plan"},{"id":8,"title":"Old","archived":true}]"""
                        "/boards/7" -> """{"id":7,"title":"Plan","labels":[]}"""
                        "/boards/7/stacks" -> """[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write","order":1,"done":null}]}]"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        val session = AuthSession(server.url("/").toString(), "anna", "pw", null, false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BoardScreen(session, Modifier, null, {}, {}) }
        val root = findComposeRoot(activity.window.decorView)!!

        fun shown() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }
        waitFor { "Write" in shown() }
        val texts = shown()
        assertTrue(texts.toString(), "Plan" in texts && "Todo" in texts && "Old" !in texts)

        val box = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
        box.config[SemanticsActions.OnClick].action!!()
        waitFor { requests.count { it == "GET /boards/7/stacks" } == 2 }
        server.shutdown()

        assertEquals(
            listOf("GET /boards", "GET /boards/7", "GET /boards/7/stacks", "PUT /cards/20/done", "GET /boards/7", "GET /boards/7/stacks"),
            requests,
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
