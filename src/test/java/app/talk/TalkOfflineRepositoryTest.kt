/*
 * Round-trips rooms and messages through TalkOfflineRepository on the Robolectric application,
 * checking their order, replacement by id and keeping each room apart.
 */
package app.talk

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The talk offline cache keeps rooms and each room's messages (reactions and parameters as JSON) in its Room database. */
@RunWith(RobolectricTestRunner::class)
class TalkOfflineRepositoryTest {

    @Test
    fun roomsAndMessagesComeBackFromTheCache() = runBlocking {
        val repository = TalkOfflineRepository(RuntimeEnvironment.getApplication())
        val room = TalkRoom("tok", "Team", 2, 3, false, true, false, 50L, "hi", 0L, "", "", 0L)
        repository.saveQueued(listOf(room, room.copy(token = "old", lastActivity = 10L)))
        // Loaded back as tok then old, which matches both the saved order and lastActivity falling
        // from 50 to 10.
        assertEquals(listOf("tok", "old"), repository.loadQueued().map { it.token })

        val message = TalkMessage(
            id = 7, actorDisplayName = "Anna", actorId = "anna", text = "{file}", timestamp = 5L, replyToId = 6,
            reactions = mapOf("👍" to 2), messageParameters = mapOf("file" to TalkMessageParameter("file", "a.pdf", "")),
        )
        repository.saveMessages("tok", listOf(message, message.copy(id = 8, replyToId = null, reactions = emptyMap())))
        // Saving id 7 again replaces its text, and id 8, absent from this save, is kept.
        repository.saveMessages("tok", listOf(message.copy(text = "edited")))
        val loaded = repository.loadMessages("tok")
        // Reactions and message parameters must come back equal to what was saved.
        assertEquals(listOf(message.copy(text = "edited"), message.copy(id = 8, replyToId = null, reactions = emptyMap())), loaded)
        // A token that was never saved loads an empty list.
        assertEquals(emptyList<TalkMessage>(), repository.loadMessages("other"))
    }
}
