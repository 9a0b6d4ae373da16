/*
 * Turns each Result from a chat repository flow into a state change on a ChatController. The
 * caseIndex, fixed at construction, picks the target: case 0 feeds getMessageViewState with the
 * loaded message or an error state, and every other index feeds sendMessageViewState after logging
 * the message's referenceId. Nothing is kept between emissions.
 */
package app.talk.state

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import messages.ChatMessage

import ru.pelrotra.talk.models.json.chat.ChatOverallSingleMessage

/**
 * Publishes the results of the message requests of [viewModel]; [caseIndex] selects which request.
 */
class MessageCollector : FlowCollector<Result<Any?>> {
    /**
     * Set once by a constructor; the single-argument constructor always uses 0, the get-message
     * path.
     */
    val caseIndex: Int
    val viewModel: ChatController

    constructor(viewModel: ChatController) {
        caseIndex = 0
        this.viewModel = viewModel
    }

    constructor(viewModel: ChatController, text: String?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.viewModel = viewModel
    }

    override suspend fun emit(value: Result<Any?>) {
        when (caseIndex) {
            0 -> {
                val state = viewModel.getMessageViewState
                if (value.isSuccess) {
                    // A success holding null throws a NullPointerException here before any state
                    // is set.
                    val message = value.getOrNull()!! as ChatOverallSingleMessage
                    state.k(GetMessageSuccessState(message))
                } else {
                    state.k(GetMessageErrorState)
                }
            }
            1 -> {
                val state = viewModel.sendMessageViewState
                if (value.isSuccess) {
                    val chatMessage = value.getOrNull() as ChatMessage?
                    val referenceId = chatMessage?.referenceId ?: "none"
                    Log.d("j1", "temp message ref id: $referenceId")
                    state.k(SendMessageSuccessState())
                } else {
                    state.k(SendMessageErrorState())
                }
            }
            else -> {
                // Reached for caseIndex 1's sibling values, meaning any index except 0 and 1; only
                // the log text differs from case 1.
                val state = viewModel.sendMessageViewState
                if (value.isSuccess) {
                    val chatMessage = value.getOrNull() as ChatMessage?
                    val referenceId = chatMessage?.referenceId ?: "none"
                    Log.d("j1", "received ref id: $referenceId")
                    state.k(SendMessageSuccessState())
                } else {
                    state.k(SendMessageErrorState())
                }
            }
        }
    }
}
