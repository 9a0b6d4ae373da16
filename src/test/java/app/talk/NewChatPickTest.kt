package app.talk

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.allNodes
import testing.windowNodes

/**
 * The new-chat sheet in one-to-one mode holds one picked user: a second pick replaces the first, and the chat starts with it;
 * its button is off while the server makes the room. Switching a group back to one-to-one clears the user search.
 */
@RunWith(RobolectricTestRunner::class)
class NewChatPickTest : TalkRoomTestSupport() {
    override val editableTextShown = false

    @Test
    fun aSecondPickReplacesTheFirstInAOneToOneChat() {
        val posts = CopyOnWriteArrayList<String>()
        val gets = CopyOnWriteArrayList<String>()
        withTalkServer({ request ->
            val path = request.path!!
            if (request.method == "POST") {
                posts += request.body.readUtf8()
                MockResponse().setBody("""{"ocs":{"data":{"token":"new","displayName":"Boris","type":1}}}""").setHeadersDelay(1, TimeUnit.SECONDS)
            } else {
                gets += path
                when {
                    path.contains("/autocomplete/get") -> MockResponse().setBody(
                        """{"ocs":{"data":[{"id":"bob","label":"Bob","source":"users"},{"id":"boris","label":"Boris","source":"users"}]}}""",
                    )
                    else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
                }
            }
        }) { server ->
            val controller = startTalkScreen(server)

            waitFor { "Новый чат" in shown() }
            control("Новый чат")
            waitFor { "Начать чат" in shown() }
            type("bo")
            waitFor { "Boris" in shown() }
            control("Bob")
            waitFor { shown().count { it == "Bob" } == 2 }
            control("Boris")
            waitFor { shown().count { it == "Boris" } == 2 }
            control("Начать чат")
            // createRoom's loading flag is the sheet's busy state: a second tap can't make another room.
            fun startOff() = windowNodes().any { SemanticsProperties.Disabled in it.config && allNodes(it).any { n -> "Начать чат" in texts(n) } }
            waitFor { posts.isNotEmpty() && startOff() }
            assertTrue(startOff())
            assertTrue(posts.toString(), posts.size == 1 && posts[0].contains("\"invite\":\"boris\""))
            // The new room opens and stores its messages; the store closes only after that write (loading ends after it).
            val viewModel = ViewModelProvider(controller.get())[RoomViewModel::class.java]
            waitFor { gets.any { it.contains("/chat/new?") } && viewModel.uiState.value.let { it.selectedRoomToken == "new" && !it.loading } }
            close(controller)
        }
    }

    @Test
    fun switchingAGroupBackToOneToOneStartsTheUserSearchAfresh() {
        withTalkServer({ request ->
            when {
                request.path!!.contains("/autocomplete/get") -> MockResponse().setBody(
                    """{"ocs":{"data":[{"id":"boris","label":"Boris","source":"users"}]}}""",
                )
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = startTalkScreen(server)
            waitFor { "Новый чат" in shown() }
            control("Новый чат")
            waitFor { "Группа" in shown() }
            control("Группа")
            waitFor { "Создать группу" in shown() }
            type("bo")
            waitFor { "Boris" in shown() }
            control("Личный")
            waitFor { "Начать чат" in shown() }
            val state = ViewModelProvider(controller.get())[RoomViewModel::class.java].uiState.value
            assertTrue(shown().toString(), "Boris" !in shown() && state.userSearchQuery.isEmpty())
            close(controller)
        }
    }
}
