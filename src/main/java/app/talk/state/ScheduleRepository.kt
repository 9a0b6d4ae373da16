@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talk.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.opengraph.Reference
import users.ConversationUser

/**
 * ScheduleState's schedule loads as flows of one boxed result each (LinkPreviewLoader stages 0 and 1 hand them to
 * ChatUpdateHandler kinds 0 and 2): the scheduled messages listed at a room's schedule URL for the current user.
 */
class ScheduleRepository(private val ncApi: NcApi, private val user: suspend () -> ConversationUser) {
    /** Loads the schedule at [url] for [userId]'s key; only whether it answered is kept. */
    fun getNextWeek(url: String, userId: String): Flow<pl.m_2> = result { list(url); Unit }

    /** The scheduled messages listed at [currentDate] (the schedule URL) for [classId]'s key. */
    fun loadPreviousWeek(currentDate: String, classId: String): Flow<pl.m_2> = result { list(currentDate) }

    private suspend fun list(url: String) = ncApi.getScheduledMessages(user().getCredentials(), url).ocs?.data.orEmpty()

    private fun result(block: suspend () -> Any?): Flow<pl.m_2> = flow {
        emit(try { pl.m_2(block()) } catch (e: Exception) { pl.m_2(kotlin.createFailure(e)) })
    }
}

/** The server's preview of [url] for [user] (LinkPreviewLoader); throws when it has none. */
internal suspend fun loadReference(viewModel: ScheduleState, user: ConversationUser, url: String): Reference =
    ReferenceRepository(viewModel.ncApi).getReference(user.getCredentials(), user.baseUrl.orEmpty(), url)
