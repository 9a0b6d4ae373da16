package app.talk.state

import ru.pelrotra.talk.models.json.chat.ChatOverallSingleMessage

/** Loading a thread of a chat: [ThreadLoading], [ThreadSuccess] or an [ExceptionError]. */
interface ThreadState

/** The thread is being fetched. */
object ThreadLoading : ThreadState

/** The thread was fetched; [chatItem] is its info as the chat screen keeps it. */
class ThreadSuccess(val chatItem: Any?) : ThreadState

/** A request failed (base of [ExceptionError]). */
abstract class Outcome : ThreadState

/** Result of a chat request: [ChatSuccessState] with the status code or [MessageError]. */
abstract class ResultState

/** Result of loading a user's absence: [Success] or [Failure]. */
abstract class AbsenceResult

/** A message was sent. */
class SendMessageSuccessState

/** Sending a message failed. */
class SendMessageErrorState

/** A single message was fetched. */
class GetMessageSuccessState(val message: ChatOverallSingleMessage)

/** Fetching a single message failed. */
object GetMessageErrorState
