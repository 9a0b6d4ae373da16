/*
 * Runs one of three room background tasks, chosen by kind, and writes each result into the view
 * model's state by copying its current value. As a Function2 over a continuation, an instance can
 * stand in for a suspend lambda passed to a coroutine builder, and invoke starts run() directly on
 * the caller's continuation. Each state write reads the value and then replaces it, so writes from
 * elsewhere between the two steps can be overwritten.
 */
package app.talk

import app.auth.AuthSession
import app.account.SessionExpiredException
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class TalkRefreshCoroutine(
    private val viewModel: RoomViewModel,
    private val account: AuthSession,
    private val conversationId: String,
    private val roomToken: String,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /** Java hands a null completion in the place before kind. */
    constructor(viewModel: RoomViewModel, account: AuthSession, conversationId: String, roomToken: String, completion: Continuation<*>?, kind: Int) :
        this(viewModel, account, conversationId, roomToken, kind)

    /** As a launch block: runs run() in the launching coroutine. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * This is a getter, so every use reads viewModel.state again rather than a copy taken at
     * construction.
     */
    private val uiState get() = viewModel.state

    // kind 0: add a participant, 1: load participants, otherwise: load mention candidates after a short delay
    suspend fun run() {
        when (kind) {
            0 -> {
                // On success the whole room is reloaded through retryLoad instead of patching
                // state locally.
                runCatching { account.addParticipant(conversationId, roomToken) }
                    .onSuccess { viewModel.retryLoad(account) }
                    .onFailure {
                        // unauthorized is set only for a SessionExpiredException; any other
                        // failure just shows its message.
                        uiState.value = uiState.value.copy(
                            error = it.message,
                            unauthorized = it is SessionExpiredException,
                        )
                    }
            }
            1 -> {
                // The loading flag is raised before the request and cleared on both outcomes, so
                // it cannot stay stuck after a failure.
                uiState.value = uiState.value.copy(participantsLoading = true)
                runCatching { account.getParticipants(conversationId) }
                    .onSuccess {
                        uiState.value = uiState.value.copy(
                            participants = it,
                            participantsLoading = false,
                        )
                    }
                    .onFailure {
                        uiState.value = uiState.value.copy(
                            error = it.message,
                            unauthorized = it is SessionExpiredException,
                            participantsLoading = false,
                        )
                    }
            }
            else -> {
                // If the coroutine is cancelled during this 200 ms wait, run ends before any
                // request is made.
                delay(200)
                // A failure here sets no error; it only clears the candidate list, so stale
                // suggestions are not shown.
                runCatching { account.getMentions(conversationId, roomToken) }
                    .onSuccess { uiState.value = uiState.value.copy(mentionCandidates = it) }
                    .onFailure { uiState.value = uiState.value.copy(mentionCandidates = emptyList()) }
            }
        }
    }
}
