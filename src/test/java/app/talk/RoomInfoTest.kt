/*
 * Opens room Team on a scripted server and then its info sheet. It types a query into the sheet's
 * message search and checks both the server request and the shown hit, then taps the favourite
 * switch and waits for its POST. Every request is recorded as method plus path, so the assertions
 * match on the URL alone.
 */
package app.talk

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.allNodes

/** An open room's info sheet: the search in its messages, and the favourite switch. */
@RunWith(RobolectricTestRunner::class)
class RoomInfoTest : TalkRoomTestSupport() {

    @Test
    fun theInfoSheetFindsAMessageAndMarksTheRoomFavourite() {
        val requests = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            val path = request.path!!
            requests += request.method + " " + path
            // Order matters here: a search path also contains "/chat/tok1", so the search branch
            // must come before the general chat branch, or a search would get the room's normal
            // page.
            when {
                path.contains("/favorite") -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                // Type 3 makes Team a public room, so the sheet has a single text field.
                path.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":3}]}}""")
                path.contains("/chat/tok1?search=") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":5,"actorId":"bob","actorDisplayName":"Bob","message":"budget draft","timestamp":90}]}}""",
                )
                path.contains("/chat/tok1") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":7,"actorId":"bob","actorDisplayName":"Bob","message":"see you","timestamp":100}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "see you")
            control("О чате")
            // The sheet shows in a window of its own. The field is therefore sought among windows
            // other than the activity's, and the last node taking SetText is used.
            waitFor { "Поиск по сообщениям" in shown() }
            // The sheet's one text field is the message search (a public room has no participant field).
            testing.windowViews().filter { it !== controller.get().window.decorView }.mapNotNull { testing.findComposeRoot(it) }
                .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .last { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("budget"))
            // The typed query must appear in the field before the search is started.
            waitFor { "budget" in shown() }
            control("Найти")
            waitFor { "budget draft" in shown() }
            assertTrue(shown().toString(), "budget draft" in shown())
            // The query reaches the server as the search parameter of the room's chat URL.
            assertTrue(requests.toString(), requests.any { it.startsWith("GET ") && it.contains("/chat/tok1?search=budget") })

            // The favourite switch posts to the room's favorite path; an empty data answer is
            // enough.
            control("Избранное")
            waitFor { requests.any { it.startsWith("POST ") && it.contains("/room/tok1/favorite") } }
            assertTrue(requests.toString(), requests.any { it.startsWith("POST ") && it.contains("/room/tok1/favorite") })
            close(controller)
        }
    }
}
