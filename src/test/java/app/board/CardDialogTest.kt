/*
 * Drives the board screen end to end under Robolectric against a MockWebServer that logs each
 * request and answers from fixed JSON. The test opens a card, toggles a label, moves the card to
 * the other stack, edits and saves its title, then leaves the board and opens it again, checking
 * the recorded request lines after each step. The helpers share the semantics tree of all windows:
 * waitFor advances the paused main looper and lays the compose roots out again until a condition
 * holds, button picks the last enabled clickable node holding a text, and tap waits for that node
 * and invokes its click action. tearDown disposes the composition before it restores the
 * choreographer and stops the server.
 */
package app.board

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.auth.AuthSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.rearmCompose
import testing.texts
import java.time.Duration
import java.util.Collections

/** The Deck tab's opened card (BoardScreen -> the card dialog): a label toggled, the card moved, then edited and saved; then back from the board. */
@RunWith(RobolectricTestRunner::class)
class CardDialogTest {
    private val server = MockWebServer()
    /**
     * Each request becomes one line of method, path without the API prefix and body, trimmed. The
     * list is synchronized because the server's dispatcher thread appends while the test thread
     * reads.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Kept so tearDown can dispose the composition; it stays null if the test failed before
     * creating the view.
     */
    private var view: ComposeView? = null
    /**
     * Read at construction, before the test pauses the choreographer, so tearDown can put back the
     * state the next test expects.
     */
    private val paused = ShadowChoreographer.isPaused()

    @After
    fun tearDown() {
        view?.disposeComposition()
        // Runs whatever the disposal posted to the main looper before the pause state is restored.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
        server.shutdown()
    }

    private fun nodes(): List<SemanticsNode> = testing.windowNodes()

    private fun waitFor(condition: () -> Boolean) {
        // At most 200 rounds of 20 ms looper time plus 20 ms real sleep, about 4 s of each, before
        // the assertion error.
        for (i in 0 until 200) {
            // Moves the paused looper's clock, so posted work and delayed frames come due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The rows come in after the first layout: lay the windows out again as a frame's traversal would
            testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
            if (condition()) return
            // The real sleep gives the server thread and background loads time to finish between
            // rounds.
            Thread.sleep(20)
        }
        // Listing the requests so far shows which server call never came.
        throw AssertionError("timed out; requests: $requests")
    }

    // The last enabled clickable node holding the text: the dialog's window comes after the screen's.
    private fun button(text: String) = nodes().lastOrNull {
        // Disabled nodes are skipped, so a button still greyed out while loading isn't tapped; the
        // text may sit on any descendant of the clickable node.
        SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && allNodes(it).any { n -> text in texts(n) }
    }

    private fun tap(text: String) {
        waitFor { button(text) != null }
        // The node is looked up again after the wait because the tree may have changed; the !!
        // holds since waitFor only returns once the node exists.
        button(text)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun theOpenedCardTogglesALabelMovesAndSavesItsEdit() {
        // Unknown paths, such as the label and reorder calls, get an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Strips everything up to the API prefix, so a call to .../api/v1.0/boards/7 is
                // matched and logged as /boards/7.
                val path = request.path!!.substringAfter("/api/v1.0")
                // trim drops the trailing space when the body is empty, so a GET line ends with
                // its path.
                requests += "${request.method} $path ${request.body.readUtf8()}".trim()
                // Board 7 has one label, id 3, and two stacks: card 20 in stack 2, and stack 4
                // empty, which is where the move goes.
                return MockResponse().setBody(
                    when (path) {
                        "/boards" -> """[{"id":7,"title":"Plan"}]"""
                        "/boards/7" -> """{"id":7,"title":"Plan","labels":[{"id":3,"title":"Urgent","color":"ff0000"}]}"""
                        "/boards/7/stacks" -> """[{"id":2,"title":"Todo","order":1,"cards":[{"id":20,"title":"Write","order":1,"stackId":2}]},{"id":4,"title":"Review","order":2,"cards":[]}]"""
                        else -> "{}"
                    }
                )
            }
        }
        server.start()
        rearmCompose()
        // With the choreographer paused, frames are drawn only when waitFor advances the looper.
        ShadowChoreographer.setPaused(true)
        val session = AuthSession(server.url("/").toString(), "anna", "pw", null, false)
        // setup takes the activity to resumed, so the ComposeView set as its content can compose.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        view.setContent { BoardScreen(session, Modifier, null, {}, {}) }

        // Opens the card dialog by tapping the card's title.
        tap("Write")
        // Tapping the label in the dialog must post the link of card 20 to label 3.
        tap("Urgent")
        waitFor { requests.any { it.startsWith("POST /cards/20/label/3") } }
        // Tapping the other stack's name moves the card there.
        tap("Review")
        waitFor { requests.any { it.startsWith("PUT /cards/20/reorder") } }
        // The move sends card 20 to stack 4 at order 0, the first place in that empty stack.
        assertTrue(requests.toString(), requests.any { it == """PUT /cards/20/reorder {"stackId":4,"order":0}""" })

        // Waits for a text field; getOrElseNullable keeps the check from throwing while none is
        // there.
        waitFor { nodes().any { it.config.getOrElseNullable(SemanticsActions.SetText) { null } != null } }
        // The title gets spaces on both ends, so the saved body must show it trimmed.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(" Write more "))
        tap("Сохранить")
        // The space after the id tells the card update apart from PUT /cards/20/reorder.
        waitFor { requests.any { it.startsWith("PUT /cards/20 ") } }
        val edit = requests.first { it.startsWith("PUT /cards/20 ") }
        // The saved body must carry the trimmed title, the plain type and stack id 2.
        assertTrue(edit, """"title":"Write more"""" in edit && """"type":"plain"""" in edit && """"stackId":2""" in edit)

        // The board's bar, once the saved card's board is in again: back to the list of boards, then the board again
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[BoardViewModel::class.java]
        // The board must be done loading before its bar's buttons are tapped.
        waitFor { !viewModel.uiState.value.busy }
        tap("Закрыть")
        tap("Назад")
        // The stack name disappearing shows the board list replaced the board.
        waitFor { nodes().none { "Todo" in texts(it) } }
        tap("Plan")
        // Reopening board 7 by its title must load its stacks again.
        waitFor { nodes().any { "Todo" in texts(it) } }
    }
}
